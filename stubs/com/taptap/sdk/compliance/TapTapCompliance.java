// Stand-in for TapTap's compliance service: startup answers 500 (may play) online and 1200
// (network failure) offline.
package com.taptap.sdk.compliance;

import android.app.Activity;

import com.taptap.sdk.core.TapTapSdk;

import java.util.Collections;

public class TapTapCompliance {
    private static TapTapComplianceCallback callback;

    public static void registerComplianceCallback(TapTapComplianceCallback complianceCallback) {
        callback = complianceCallback;
    }

    public static void startup(Activity activity, String userId) {
        // Answers before returning and shows no verification screen, unlike TapTap's service.
        callback.onComplianceResult(TapTapSdk.isOnline(activity) ? 500 : 1200, Collections.emptyMap());
    }
}
