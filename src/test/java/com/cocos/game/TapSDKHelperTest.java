package com.cocos.game;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cocos.service.SDKWrapper;
import com.taptap.sdk.login.TapTapLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TapSDKHelperTest {
    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKWrapper.shared().init(activity);
        TapTapLogin.logout();
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startUpLogsInAndTellsGameAndTracking() throws Exception {
        TapSDKHelper.init();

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
        assertNotEquals(first, second);
        assertTrue(logged("CocosJavascriptJavaBridge", "SDKManager.LoginSuccessCallBack(\"" + second + "\")"));
    }
}
