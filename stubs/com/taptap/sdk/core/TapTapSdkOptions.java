// Stand-in for the TapTap SDK's start-up options; nothing reads them here.
package com.taptap.sdk.core;

public class TapTapSdkOptions {
    public TapTapSdkOptions(String clientId, String clientToken, int region) {
    }

    public void setEnableLog(boolean enableLog) {
    }
}
