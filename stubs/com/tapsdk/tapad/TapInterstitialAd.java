// Stand-in for a TapAd interstitial: show plays it through at once, or reports an error offline.
package com.tapsdk.tapad;

import android.app.Activity;

import com.taptap.sdk.core.TapTapSdk;

public class TapInterstitialAd {
    private InterstitialAdInteractionListener listener;

    public void setInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (!TapTapSdk.isOnline(activity)) {
            listener.onAdError();
            return;
        }
        listener.onAdShow();
        listener.onAdValidShow();
        listener.onAdClose();
    }

    public interface InterstitialAdInteractionListener {
        void onAdClose();

        void onAdError();

        void onAdShow();

        void onAdValidShow();
    }
}
