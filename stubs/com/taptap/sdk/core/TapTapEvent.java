// Stand-in for the TapTap SDK's event tracking: each call writes one line to the Android log.
package com.taptap.sdk.core;

import android.util.Log;

import org.json.JSONObject;

public class TapTapEvent {
    private static final String TAG = "TapTapEvent";

    public static void setUserId(String userId, JSONObject properties) {
        Log.i(TAG, "setUserId " + userId + " " + properties);
    }

    public static void clearUser() {
        Log.i(TAG, "clearUser");
    }

    public static void logEvent(String name, JSONObject properties) {
        Log.i(TAG, "logEvent " + name + " " + properties);
    }
}
