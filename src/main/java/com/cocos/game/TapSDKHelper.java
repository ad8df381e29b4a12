/*
 * Brings up the TapTap SDK: init configures it with compliance options, registers a compliance
 * result handler, logs the player in and then initializes ads through TapAdHelper. A successful
 * login leads to a compliance startup for the account's union id. The handler turns the resulting
 * codes into a script login callback, a logout or a toast. CallJs and showToast move work onto the
 * game and UI threads, so SDK callbacks can call them from any thread.
 */
package com.cocos.game;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;
import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.Map;

import org.json.JSONException;

public class TapSDKHelper {


    /**
     * Queues the script to be evaluated on the game thread, where the JavaScript engine runs; ad
     * and login callbacks call this instead of evaluating directly.
     */
    public static void CallJs(final String script){
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * clientId is also passed to the ad SDK by TapAdHelper.init.
     */
    public static final String clientId = "YOUR_CLIENT_ID";
    public static final String clientToken = "YOUR_CLIENT_TOKEN";

    public static void askPermission() {
        TapAdHelper.askPermission();
    }

    public static void init() throws JSONException {
        Activity activity=SDKWrapper.shared().getActivity();
        // 初始化 SDK
        TapTapSdkOptions opt = new TapTapSdkOptions(clientId, clientToken, 0);
        opt.setEnableLog(false);
        TapTapSdk.init(activity, opt, new TapTapComplianceOptions(true, true));

        // Registered before login so that the result of the compliance startup that login triggers
        // is handled. Codes not listed in the switch are ignored.
        TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
            @Override
            public void onComplianceResult(int code, @Nullable Map<String, ?> map) {
                switch (code) {
                    case 500: {
                        // The account is read again here. If none is logged in, neither event
                        // tracking nor the script is told.
                        TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();
                        if (currentAccount != null) {
                            TapTrackHelper.logUserId(currentAccount.getUnionId());
                            TapSDKHelper.CallJs(String.format("SDKManager.LoginSuccessCallBack(\"%s\")", currentAccount.getUnionId()));
                        }
                    }
                    break;
                    case 1001:
                        TapTapLogin.logout();
                        break;
                    case 1200: {
                        TapSDKHelper.showToast("网络连接失败，请稍后再试!");
                    }
                    break;
                    case 1030:
                    case 1050: {
                        TapSDKHelper.showToast("该用户已达每日游戏时长限制，请退出游戏或使用其他账号登录!");
                    }
                    break;
                    case 1100: {
                        TapSDKHelper.showToast("该用户年龄限制，请退出游戏或使用其他账号登录!");
                    }
                    break;
                }
            }
        });

        login(activity);

        TapAdHelper.init(activity);
    }

    /**
     * Starts the compliance check with the logged-in account's union id, and does nothing when no
     * account is logged in.
     */
    private static void StartCompliance(Activity activity){
        TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();
        if (currentAccount != null) {
            String openId = currentAccount.getUnionId();
            TapTapCompliance.startup(activity, openId);
        }
    }
    /**
     * Reuses an existing session; otherwise it logs in with the basic_info scope and starts
     * compliance only on success. Cancel and failure just show a toast, leaving the game to retry
     * through onLoginClick.
     */
    private static void login(Activity activity) throws JSONException {
        TapTapAccount currentAccount = TapTapLogin.getCurrentTapAccount();

        if (currentAccount == null) {
            TapTapLogin.loginWithScopes(activity,
                    new String[]{"basic_info"},
                    new TapTapCallback<TapTapAccount>() {
                        @Override
                        public void onSuccess(TapTapAccount tapTapAccount) {
                            StartCompliance(activity);
                        }

                        @Override
                        public void onCancel() {
                            showToast("登录取消");
                        }

                        @Override
                        public void onFail(@NonNull TapTapException exception) {
                            showToast("登录失败");
                        }
                    });
        } else {
            StartCompliance(activity);
        }
    }

    /**
     * Retry path for the game script: runs the same login flow without repeating SDK or ad setup.
     */
    public static void onLoginClick() throws JSONException {
        Activity activity=SDKWrapper.shared().getActivity();
        login(activity);
    }

    /**
     * Posts to the UI thread, so ad and login callbacks running on other threads can call it.
     */
    public static void showToast(String msg) {
        Activity activity=SDKWrapper.shared().getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
