package com.zalrario.quote.app;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalrario.quote.R;
import com.zalrario.quote.listner.onFullAdClick;

import adnetwork.AdNetwork;

/**
 * The application: holds the one banner that every screen shows, passes reward-video outcomes to
 * the screen that registered for them, asks before the app exits, and keeps the last saved card.
 */
public class QuotesApp extends Application {

    private View banner;
    private onFullAdClick rewardCallback;
    private Bitmap tempBitmap;

    public interface AdsCallBack {
        void checkAdLoaded(boolean isAdLoaded);
    }

    public boolean isAdLoaded() {
        return banner != null;
    }

    public void requestAd(final AdsCallBack adsCallBack) {
        AdNetwork.requestBanner(this, new AdNetwork.BannerListener() {
            @Override
            public void onBannerLoaded(View loaded) {
                banner = loaded;
                adsCallBack.checkAdLoaded(banner != null);
            }
        });
    }

    /**
     * Moves the banner into the layout, out of the screen that showed it before.
     */
    public void loadAd(LinearLayout layout) {
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
        layout.removeAllViews();
        layout.addView(banner);
    }

    public void loadInterstitial() {
        AdNetwork.loadInterstitial(this);
    }

    public void setRewardCallback(onFullAdClick callback) {
        rewardCallback = callback;
    }

    /**
     * A watched video ends in onAdClose, one closed early in onVideoAdsCloseWithoutReward, and one
     * that could not load in videoAdFailedToLoad, all on the screen registered last.
     */
    public void showRewardVideo() {
        AdNetwork.showRewardVideo(new AdNetwork.VideoListener() {
            @Override
            public void onRewarded() {
                rewardCallback.onAdClose();
            }

            @Override
            public void onClosedWithoutReward() {
                rewardCallback.onVideoAdsCloseWithoutReward();
            }

            @Override
            public void onFailedToLoad() {
                rewardCallback.videoAdFailedToLoad();
            }
        });
    }

    public void showExit(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void setTempBitmap(Bitmap bitmap) {
        tempBitmap = bitmap;
    }
}
