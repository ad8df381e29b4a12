// Stand-in for a TapAd banner: its view is a plain placeholder, one solid colour, banner-high.
package com.tapsdk.tapad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TapBannerAd {
    private final View bannerView;

    TapBannerAd(Context context) {
        bannerView = new View(context);
        bannerView.setBackgroundColor(Color.rgb(255, 160, 0));
        bannerView.setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public View getBannerView() {
        return bannerView;
    }

    /**
     * Drops the listener; the SDK's banner reports shows and clicks through it.
     */
    public void setBannerInteractionListener(BannerInteractionListener listener) {
    }

    public interface BannerInteractionListener {
        void onAdValidShow();

        void onAdClose();

        void onAdShow();

        void onAdClick();

        void onDownloadClick();
    }
}
