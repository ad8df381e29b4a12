// Stand-in for the TapTap SDK's entry point; isOnline is what the TapTap and TapAd stand-ins ask
// before they answer.
package com.taptap.sdk.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taptap.sdk.compliance.option.TapTapComplianceOptions;

public class TapTapSdk {
    /**
     * Empty here; the TapTap SDK starts its services from these options.
     */
    public static void init(Context context, TapTapSdkOptions options, TapTapComplianceOptions complianceOptions) {
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
