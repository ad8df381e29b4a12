/*
 * Drives TapSDKHelper's login and compliance flow, where a login while online creates an account
 * with a random union id and compliance answers before startup returns. setUp logs out so that
 * each test starts with no current account in the static TapTapLogin. Outcomes are read from the
 * Android log lines for the script bridge and for TapTapEvent, and from the latest toast.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.cocos.service.SDKWrapper;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.login.TapTapLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TapSDKHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKWrapper.shared().init(activity);
        TapTapLogin.logout();
    }

    /**
     * Shared with the other test classes; a substring match lets a caller check a prefix such as
     * setUserId plus the id while ignoring the properties that follow it.
     */
    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startUpLogsInAndTellsGameAndTracking() throws Exception {
        TapSDKHelper.init();

        // The union id is random for each login, so it is read back after init instead of being
        // fixed in the test.
        String unionId = TapTapLogin.getCurrentTapAccount().getUnionId();
        assertTrue(logged("CocosJavascriptJavaBridge", "SDKManager.LoginSuccessCallBack(\"" + unionId + "\")"));
        assertTrue(logged("TapTapEvent", "setUserId " + unionId));
    }

    @Test
    public void loginButtonAfterLogoutLogsInAgain() throws Exception {
        TapSDKHelper.init();
        String first = TapTapLogin.getCurrentTapAccount().getUnionId();
        TapTapLogin.logout();

        TapSDKHelper.onLoginClick();

        String second = TapTapLogin.getCurrentTapAccount().getUnionId();
        // A different random id proves that the button made a second login after logout.
        assertNotEquals(first, second);
        assertTrue(logged("CocosJavascriptJavaBridge", "SDKManager.LoginSuccessCallBack(\"" + second + "\")"));
    }

    @Test
    public void playerSeesLoginFailureAndComplianceResults() throws Exception {
        TapSDKHelper.init();
        // Reads the callback that the helper registered during init from TapTapCompliance's
        // private static field, so compliance codes can be sent by hand.
        TapTapComplianceCallback callback = ReflectionHelpers.getStaticField(TapTapCompliance.class, "callback");
        // The test expects code 1001 to leave no current account.
        callback.onComplianceResult(1001, null);
        assertNull(TapTapLogin.getCurrentTapAccount());

        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TapSDKHelper.init();
        // Offline, loginWithScopes fails, and the player must see this login-failure toast.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        // Each code is paired by index with the toast it must produce; 1030 and 1050 expect the
        // same text.
        int[] codes = {1200, 1030, 1050, 1100};
        String[] messages = {"网络连接失败，请稍后再试!", "该用户已达每日游戏时长限制，请退出游戏或使用其他账号登录!",
                "该用户已达每日游戏时长限制，请退出游戏或使用其他账号登录!", "该用户年龄限制，请退出游戏或使用其他账号登录!"};
        for (int i = 0; i < codes.length; i++) {
            callback.onComplianceResult(codes[i], null);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
