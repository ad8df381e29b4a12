// Stand-in for the TapAd SDK's ad loader: offline each load reports an error, online it hands over
// a new ad.
package com.tapsdk.tapad;

import android.content.Context;

import com.taptap.sdk.core.TapTapSdk;

public class TapAdNative {
    private static final int NETWORK_ERROR = -1;
    private final Context context;

    TapAdNative(Context context) {
        this.context = context;
    }

    /**
     * Listeners are called before each load returns, unlike the SDK, which answers after a network
     * request.
     */
    public void loadBannerAd(AdRequest request, BannerAdListener listener) {
        if (!TapTapSdk.isOnline(context)) {
            listener.onError(NETWORK_ERROR, "network unavailable");
            return;
        }
        listener.onBannerAdLoad(new TapBannerAd(context));
    }

    public void loadInterstitialAd(AdRequest request, InterstitialAdListener listener) {
        if (!TapTapSdk.isOnline(context)) {
            listener.onError(NETWORK_ERROR, "network unavailable");
            return;
        }
        listener.onInterstitialAdLoad(new TapInterstitialAd());
    }

    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        if (!TapTapSdk.isOnline(context)) {
            listener.onError(NETWORK_ERROR, "network unavailable");
            return;
        }
        listener.onRewardVideoAdLoad(new TapRewardVideoAd());
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TapBannerAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(TapInterstitialAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);

        void onRewardVideoCached(TapRewardVideoAd ad);
    }
}
