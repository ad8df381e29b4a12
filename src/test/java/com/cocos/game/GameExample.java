/*
 * Runs as a JUnit test under Robolectric so that the game's Java helpers can be driven by hand and
 * their effects printed. It builds one activity and registers it with SDKWrapper. It keeps that
 * activity's connectivity shadow and starting network info, then replays the calls in order. Each
 * call is echoed, followed by the text of every toast it raised.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.cocos.service.SDKWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Plays the host: the game's activity hands itself to SDKWrapper, then each word of -Dcalls calls
 * a static method of com.cocos.game, as the game's scripts do, e.g.
 * TapTrackHelper.logEvent:level_clear:level:3; the words offline and online switch the network.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() throws Exception {
        // Sends the Android log lines Robolectric captures to the console, so bridge scripts and
        // TapTapEvent lines appear next to each echoed call.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Done once, before the loop, so every call in the run shares this one activity.
        SDKWrapper.shared().init(activity);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The network info the test starts with, kept so that online can put it back after offline
        // replaced it with null.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();

        // With -Dcalls unset or blank, a default script runs: start-up, one event whose value
        // parses as an integer, then a reward ad.
        String calls = System.getProperty("calls", "");
        if (calls.isBlank()) {
            calls = "TapSDKHelper.init TapTrackHelper.logEvent:level_clear:level:3 TapAdHelper.showRewardAd";
        }
        // Words are split on any run of whitespace, and trimming first keeps a leading space from
        // yielding an empty first word.
        for (String call : calls.trim().split("\\s+")) {
            System.out.println("> " + call);
            if (call.equals("offline") || call.equals("online")) {
                // No active network makes TapTapSdk.isOnline return false.
                network.setActiveNetworkInfo(call.equals("online") ? online : null);
                continue;
            }
            // Size before the call; afterwards only toasts past this index are printed, so each
            // call shows just its own.
            int shown = toasts.size();
            // For example, TapTrackHelper.logEvent:level_clear:level:3 gives class TapTrackHelper,
            // method logEvent and args [level_clear, level, 3]; a word with no colon gets no args.
            String[] parts = call.split(":");
            String[] method = parts[0].split("\\.");
            String[] args = Arrays.copyOfRange(parts, 1, parts.length);
            Class<?>[] types = new Class<?>[args.length];
            // Every parameter is looked up as String, so the number of args picks the overload,
            // e.g. three args find logEvent(String, String, String).
            Arrays.fill(types, String.class);
            // invoke takes null because the method is static; the cast passes args as the argument
            // list rather than as one Object.
            Class.forName("com.cocos.game." + method[0]).getMethod(method[1], types).invoke(null, (Object[]) args);
            for (Toast toast : toasts.subList(shown, toasts.size())) {
                // The toast text is read from the shadow's private text field by reflection.
                System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
            }
        }
    }
}
