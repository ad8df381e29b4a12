// Stand-in for the TapAd SDK's manager: asks for the permissions that ads use and are not yet
// granted; uploads report success.
package com.tapsdk.tapad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class TapAdManager {
    private static final TapAdManager instance = new TapAdManager();

    public static TapAdManager get() {
        return instance;
    }

    public TapAdNative createAdNative(Context context) {
        return new TapAdNative(context);
    }

    public void requestPermissionIfNecessary(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    public void uploadUserAction(UserAction[] actions, Callback callback) {
        // Always succeeds without sending anything; the SDK uploads the actions.
        callback.onSuccess();
    }
}
