// Stand-in for a TapAd reward video: showing plays it through at once and grants the reward, or
// reports a video error offline.
package com.tapsdk.tapad;

import android.app.Activity;

import com.taptap.sdk.core.TapTapSdk;

public class TapRewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!TapTapSdk.isOnline(activity)) {
            listener.onVideoError();
            return;
        }
        listener.onAdShow();
        listener.onAdValidShow();
        listener.onVideoComplete();
        // Fixed reward values; the SDK passes the reward set up for the ad space.
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdValidShow();

        void onAdShow();

        void onAdClose();

        void onAdClick();

        void onVideoComplete();

        void onSkippedVideo();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }
}
