// Stand-in for the TapAd SDK's entry point.
package com.tapsdk.tapad;

import android.content.Context;

public class TapAdSdk {
    /**
     * Does nothing here, while the TapAd SDK sets itself up from the config.
     */
    public static void init(Context context, TapAdConfig config) {
    }
}
