// Stand-in for the ad network SDK that the app shows its ads from; no ad service can be had here.
package adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The banner, interstitial and reward videos that QuotesApp asks for. A banner is a plain
 * placeholder view, there is no interstitial to fetch, and a reward video reports itself watched.
 * Every answer arrives later on the main thread, as a network's would. Only a test's own call to
 * setVideoOutcome makes videos end another way.
 */
public class AdNetwork {

    public enum VideoOutcome {WATCHED, CLOSED_EARLY, NO_FILL}

    public interface BannerListener {
        void onBannerLoaded(View banner);
    }

    public interface VideoListener {
        void onRewarded();

        void onClosedWithoutReward();

        void onFailedToLoad();
    }

    private static VideoOutcome videoOutcome = VideoOutcome.WATCHED;
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void setVideoOutcome(VideoOutcome outcome) {
        videoOutcome = outcome;
    }

    public static void requestBanner(final Context context, final BannerListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                TextView banner = new TextView(context);
                banner.setText("Ad");
                banner.setGravity(Gravity.CENTER);
                banner.setTextColor(Color.BLACK);
                banner.setBackgroundColor(Color.parseColor("#FFD54F"));
                banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
                listener.onBannerLoaded(banner);
            }
        });
    }

    /**
     * The placeholder network has no interstitial to fetch, and no screen shows one.
     */
    public static void loadInterstitial(Context context) {
    }

    public static void showRewardVideo(final VideoListener listener) {
        final VideoOutcome outcome = videoOutcome;
        main.post(new Runnable() {
            @Override
            public void run() {
                switch (outcome) {
                    case WATCHED:
                        listener.onRewarded();
                        break;
                    case CLOSED_EARLY:
                        listener.onClosedWithoutReward();
                        break;
                    case NO_FILL:
                        listener.onFailedToLoad();
                        break;
                }
            }
        });
    }
}
