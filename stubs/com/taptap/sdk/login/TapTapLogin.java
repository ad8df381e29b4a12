// Stand-in for TapTap's sign-in service: a login while online makes a new account with a fresh
// union id the current one.
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.UUID;

public class TapTapLogin {
    private static TapTapAccount current;

    public static TapTapAccount getCurrentTapAccount() {
        return current;
    }

    /**
     * Ignores scopes and opens no authorization page, unlike the TapTap SDK.
     */
    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        if (!TapTapSdk.isOnline(activity)) {
            callback.onFail(new TapTapException("network unavailable"));
            return;
        }
        current = new TapTapAccount(UUID.randomUUID().toString());
        callback.onSuccess(current);
    }

    public static void logout() {
        current = null;
    }
}
