// Stand-in for a TapTap account: only its union id is read.
package com.taptap.sdk.login;

public class TapTapAccount {
    private final String unionId;

    TapTapAccount(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }
}
