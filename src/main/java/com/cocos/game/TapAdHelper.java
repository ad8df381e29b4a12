/*
 * Manages banner, interstitial and rewarded video ads through the TapAd SDK, and reports reward
 * outcomes to the JavaScript side via TapSDKHelper.CallJs. All state is static: one ad native
 * created by init, plus one cached slot each for the banner, interstitial and reward ad. Each
 * public show method first runs init if it has not run yet. It then either shows the cached ad or
 * starts a load whose callback shows it. Closing or failing an interstitial or reward ad clears
 * its slot and starts a background load, so a later show can use the new ad at once.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.service.SDKWrapper;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.Callback;
import com.tapsdk.tapad.CustomUser;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.TapInterstitialAd;
import com.tapsdk.tapad.TapRewardVideoAd;
import com.tapsdk.tapad.UserAction;
import com.tapsdk.tapad.exceptions.AdException;

public class TapAdHelper {

    private static final String TAG = "TapAdHelper";

    /**
     * The media key, version, name and id identify the app to the ad SDK in init. The ad ids below
     * select the ad space in each AdRequest.
     */
    private static final String MediaAdKey = "YOUR_MEDIA_KEY";
    private static final String MediaAdVersion = "1";
    private static final String MediaAdName = "根本摆不完";
    private static final int MediaAdId = 1011556;
    private static final int RewardAdId = 1045046;
    private static final int BannerAdId = 1045047;
    private static final int FullScreenInstAdId=1045048;
    private static final int HalfScreenInstAdId=1045049;

    private static boolean needAskPermission=false;

    /**
     * Created by init, and every load method dereferences it. Loads must therefore start only
     * after init, which the public show methods ensure by checking inited first.
     */
    private static TapAdNative mTapAdNative;
    private static TapRewardVideoAd mRewardAd;
    private static TapBannerAd mBannerAd;

    private static TapInterstitialAd mInstAd;

    /**
     * Records the request in needAskPermission and asks the ad manager to request, from the
     * current activity, any permissions it still needs.
     */
    public static void askPermission(){
        needAskPermission=true;
        Activity activity=SDKWrapper.shared().getActivity();
        TapAdManager.get().requestPermissionIfNecessary(activity);
    }

    /**
     * Detaches the banner view but keeps mBannerAd, so a later showBannerAd re-attaches the same
     * view without a new load. The view is read on the calling thread and removed on the UI
     * thread, where view hierarchy changes must happen.
     */
    public static void hideBannerAd() {
        if (mBannerAd == null) {
            return;
        }
        View bannerView=mBannerAd.getBannerView();
        SDKWrapper.shared().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
            }
        });
    }


    /**
     * Set at the end of init. The three public show methods check it so they can initialize lazily
     * if they are reached before TapSDKHelper.init has run.
     */
    private static boolean inited=false;
    /**
     * Configures the ad SDK with the media identity above and the client id shared from
     * TapSDKHelper. It also installs a controller that returns true only for Wi-Fi state access
     * and reports a fixed real age of 18. It then creates the ad native that all loads go through.
     */
    public static void init(Activity activity){
        TapAdSdk.init(activity, new TapAdConfig.Builder()
                .withMediaId(MediaAdId)
                .withMediaName(MediaAdName)
                .withMediaKey(MediaAdKey)
                .withMediaVersion(MediaAdVersion)
                .withTapClientId(TapSDKHelper.clientId)
                .enableDebug(true)
                //渠道号
                .withGameChannel("taptap")
                //是否使用摇一摇功能
                .shakeEnabled(false)
                //自定义控制器
                .withCustomController(new TapAdCustomController() {
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public CustomUser provideCustomUser() {
                        return new CustomUser.Builder()
                                .withRealAge(18)
                                .build();
                    }
                })
                .build());
        mTapAdNative=TapAdManager.get().createAdNative(activity);

        inited=true;
    }

    /**
     * Requests a banner for BannerAdId. On success the ad is cached and showBannerAd runs again,
     * now taking its attach branch. On error the slot is cleared and nothing retries, so the next
     * showBannerAd starts another load.
     */
    private static void loadBannerAd() {
        AdRequest request = new AdRequest.Builder()
                .withSpaceId(BannerAdId)
                .build();

        mTapAdNative.loadBannerAd(request, new TapAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                mBannerAd = null;
            }

            @Override
            public void onBannerAdLoad(TapBannerAd ad) {
                mBannerAd = ad;
                showBannerAd();
            }
        });
    }

    /**
     * showIfSuccess is true when showInstAd found no cached ad and the player is waiting. It is
     * false for the background reload after a close or error, where a prefetched ad is only
     * stored.
     */
    private static void loadInstAd(boolean showIfSuccess) {
        AdRequest request = new AdRequest.Builder()
                .withSpaceId(FullScreenInstAdId)
                .build();

        mTapAdNative.loadInterstitialAd(request, new TapAdNative.InterstitialAdListener() {
            @Override
            public void onError(int code, String message) {
                mInstAd = null;
                TapSDKHelper.showToast("load inst ad failed:"+message);
            }

            @Override
            public void onInterstitialAdLoad(TapInterstitialAd ad) {
                mInstAd = ad;
                TapSDKHelper.showToast("load inst ad success");

                if(showIfSuccess){
                    showInst();
                }
            }
        });
    }


    /**
     * Follows the same pattern as loadInstAd. When the player is waiting (showIfSuccess true), a
     * load error is sent to the game as a reward failure so the script side still gets an answer.
     * A failed background reload only shows a toast.
     */
    private static void loadRewardAd(boolean showIfSuccess) {
        AdRequest request = new AdRequest.Builder()
                .withSpaceId(RewardAdId)
                .build();
        mTapAdNative.loadRewardVideoAd(request, new TapAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                mRewardAd = null;
                TapSDKHelper.showToast("load reward ad failed");
                if(showIfSuccess){
                    TapSDKHelper.CallJs("SDKManager.RewardAdFailCallBack()");
                }
            }

            @Override
            public void onRewardVideoAdLoad(TapRewardVideoAd ad) {
                mRewardAd = ad;
                TapSDKHelper.showToast("load reward ad success");

                if(showIfSuccess){
                    showReward();
                }
            }

            @Override
            public void onRewardVideoCached(TapRewardVideoAd ad) {
                // Also stores the ad reported here in mRewardAd, overwriting whatever the load
                // callback stored.
                mRewardAd = ad;
            }
        });
    }

    public static void showBannerAd() {
        if(!inited){
            Activity activity=SDKWrapper.shared().getActivity();
            init(activity);
        }

        // Without a banner this only starts a load; onBannerAdLoad calls back here to show it.
        if (mBannerAd == null) {
            loadBannerAd();
            return;
        }

        //设置广告监听
        mBannerAd.setBannerInteractionListener(new TapBannerAd.BannerInteractionListener() {
            @Override
            public void onAdValidShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onDownloadClick() {
            }
        });

        Activity activity=SDKWrapper.shared().getActivity();
        View bannerView=mBannerAd.getBannerView();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adding a view that already has a parent would make addView throw, so an attached
                // banner is left as is and repeat calls do nothing. The banner goes into the
                // activity's content frame, full width and pinned to the bottom.
                if (bannerView.getParent() == null) {
                    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(bannerView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
            }
        });
    }

    /**
     * Requires mInstAd to be non-null; both callers reach it only after an ad was stored. Installs
     * a listener that clears the slot and reloads on close or error, then shows the ad on the
     * current activity.
     */
    private static void showInst(){
        //添加交互监听
        mInstAd.setInteractionListener(new TapInterstitialAd.InterstitialAdInteractionListener() {

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose");
                // Reloads so the next showInstAd finds an ad; until it returns, showInstAd loads
                // one of its own rather than show this one again.
                mInstAd = null;
                loadInstAd(false);
            }

            @Override
            public void onAdError() {
                Log.d(TAG, "onAdError");
                // An ad that fails while showing is dropped and replaced the same way as a closed
                // one.
                mInstAd = null;
                loadInstAd(false);
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onShow");
            }

            @Override
            public void onAdValidShow() {
                Log.d(TAG, "onAdValidShow");
            }
        });
        //界面上需要展示Activity。
        Activity activity = SDKWrapper.shared().getActivity();
        mInstAd.show(activity);
    }

    /**
     * With no cached ad, this starts a load that shows the ad when it arrives and returns at once.
     * The ad therefore appears after the load delay or, on a load error, not at all apart from a
     * toast.
     */
    public static void showInstAd() {
        if(!inited){
            Activity activity=SDKWrapper.shared().getActivity();
            init(activity);
        }

        if (mInstAd == null) {
            loadInstAd(true);
            TapSDKHelper.showToast("ad is null");
            return;
        }

        showInst();
    }

    /**
     * Like showInst, this requires mRewardAd to be non-null. The listener turns ad events into
     * script callbacks: onRewardVerify decides success or failure, and onVideoError reports
     * failure directly.
     */
    private static void showReward(){
        mRewardAd.setRewardAdInteractionListener(new TapRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdValidShow() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                // Prepares the next reward ad; until it reports back, showRewardAd loads one of its
                // own rather than show the closed one again.
                mRewardAd = null;
                loadRewardAd(false);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onVideoError() {
                // Drops the broken ad, prefetches a replacement and tells the game the reward
                // failed.
                mRewardAd = null;
                loadRewardAd(false);
                TapSDKHelper.CallJs("SDKManager.RewardAdFailCallBack()");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Success needs both the verify flag and a zero error code. For example,
                // rewardVerify true with errorCode 3 still sends the fail callback.
                TapSDKHelper.CallJs(rewardVerify && errorCode == 0 ? "SDKManager.RewardAdSuccessCallBack()" : "SDKManager.RewardAdFailCallBack()");
            }
        });

        Activity activity=SDKWrapper.shared().getActivity();
        mRewardAd.showRewardVideoAd(activity);
    }

    /**
     * A missing ad triggers loadRewardAd(true), which shows the ad once it loads or sends
     * RewardAdFailCallBack on a load error. A load failure therefore still reaches the game as a
     * failure callback.
     */
    public static void showRewardAd() {
        if(!inited){
            Activity activity=SDKWrapper.shared().getActivity();
            init(activity);
        }

        if (mRewardAd == null) {
            loadRewardAd(true);
            return;
        }

        showReward();
    }

    /**
     * Builds three sample actions, one per loop index: types 0, 1 and 2, amounts 0, 1000 and 2000,
     * and win status 0, 1 and 0, all stamped with the current time. Uploads them with callbacks
     * that ignore the result.
     */
    private static void uploadUserAction(){
        //构建用户行为
        UserAction[] actions = new UserAction[3];
        for(int i=0;i<actions.length;i++){
            actions[i] = new UserAction.Builder()
                    .withActionType(i)
                    .withActionTime(System.currentTimeMillis())
                    .withAmount(i*1000)
                    .withWinStatus(i%2)
                    .build();
        }

        //上传
        TapAdManager.get().uploadUserAction(actions, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(AdException e) {
            }
        });
    }

}
