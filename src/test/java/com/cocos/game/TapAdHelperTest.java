/*
 * Checks TapAdHelper's permission request, interstitial, reward and banner ads against TapAd
 * classes that answer at once and fail whenever no network is active. Each test builds a fresh
 * activity, registers it with SDKWrapper and runs TapAdHelper.init before its body. Results are
 * read back from the Android log that Robolectric keeps: scripts sent to the game come from the
 * CocosJavascriptJavaBridge tag, and listener events come from the TapAdHelper tag through logged.
 */
package com.cocos.game;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static com.cocos.game.TapSDKHelperTest.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.service.SDKWrapper;
import com.tapsdk.tapad.TapRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TapAdHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKWrapper.shared().init(activity);
        TapAdHelper.init(activity);
    }

    private void goOffline() {
        // With no active network, TapTapSdk.isOnline is false, so every later load or show reports
        // an error.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private long jsCalls(String script) {
        // Counts exact matches, not substrings, so a test can assert how many times the same
        // script reached the game.
        return ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").stream().filter(item -> item.msg.equals(script)).count();
    }

    @Test
    public void permissionRequestAsksOnlyForWhatIsMissing() {
        ShadowApplication application = shadowOf(activity.getApplication());
        // With READ_PHONE_STATE and ACCESS_COARSE_LOCATION both granted, nothing may be requested
        // at all.
        application.grantPermissions(READ_PHONE_STATE, ACCESS_COARSE_LOCATION);
        TapSDKHelper.askPermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Denying just one of them must produce a request for that one alone, checked as an exact
        // one-element array.
        application.denyPermissions(ACCESS_COARSE_LOCATION);
        TapSDKHelper.askPermission();
        assertArrayEquals(new String[]{ACCESS_COARSE_LOCATION}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void interstitialShowsAndClosesOnlineAndFailsOffline() {
        // Online, TapInterstitialAd.show calls show, valid show and close in a row, and the helper
        // is expected to log the last two under its own tag.
        TapAdHelper.showInstAd();
        assertTrue(logged("TapAdHelper", "onAdValidShow"));
        assertTrue(logged("TapAdHelper", "onAdClose"));

        goOffline();
        // Offline, the interstitial reports an error, which the helper must log as onAdError.
        TapAdHelper.showInstAd();
        assertTrue(logged("TapAdHelper", "onAdError"));
    }

    @Test
    public void rewardAdRewardsOnlineAndFailsOffline() {
        TapAdHelper.showRewardAd();
        // TapRewardVideoAd grants a verified reward before closing, so exactly one success script
        // is expected.
        assertEquals(1, jsCalls("SDKManager.RewardAdSuccessCallBack()"));

        goOffline();
        TapAdHelper.showRewardAd(); // the ad reloaded after the close fails as a video
        TapAdHelper.showRewardAd(); // no ad is left, so the load fails
        // Each offline attempt ends in one fail script, and the earlier success is not repeated.
        assertEquals(2, jsCalls("SDKManager.RewardAdFailCallBack()"));
        assertEquals(1, jsCalls("SDKManager.RewardAdSuccessCallBack()"));
    }

    @Test
    public void rewardAdFailsWhenTheRewardIsNotVerified() {
        // Reports an unverified reward and then closes, with no show or video callbacks in
        // between.
        TapRewardVideoAd unverified = new TapRewardVideoAd() {
            private RewardAdInteractionListener listener;

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showRewardVideoAd(Activity activity) {
                listener.onRewardVerify(false, 0, "reward", 1, "not verified");
                listener.onAdClose();
            }
        };
        // Replaces whatever ad the helper holds, so this test depends on the private static field
        // keeping the name mRewardAd and this type.
        ReflectionHelpers.setStaticField(TapAdHelper.class, "mRewardAd", unverified);
        TapAdHelper.showRewardAd();
        // An unverified reward must give one fail script and no success.
        assertEquals(1, jsCalls("SDKManager.RewardAdFailCallBack()"));
        assertEquals(0, jsCalls("SDKManager.RewardAdSuccessCallBack()"));
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndShowsAgain() {
        // The test activity sets no content view of its own, so the first child of the content
        // frame must be the banner.
        ViewGroup content = activity.findViewById(android.R.id.content);
        TapAdHelper.showBannerAd();
        View banner = content.getChildAt(0);
        // The cast assumes the banner is added with FrameLayout parameters.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);

        TapAdHelper.hideBannerAd();
        // Hiding must detach the view, not just change its visibility.
        assertNull(banner.getParent());

        // Showing twice must re-attach the same view exactly once: a second add would raise the
        // child count to 2, or throw because the view already has a parent.
        TapAdHelper.showBannerAd();
        TapAdHelper.showBannerAd();
        assertEquals(content, banner.getParent());
        assertEquals(1, content.getChildCount());
    }
}
