/*
 * Callback set for full-screen ad events: close, video load failure, and close without reward.
 */
package com.zalrario.quote.listner;

public interface onFullAdClick {
    public void onAdClose();
    public void videoAdFailedToLoad();
    public void onVideoAdsCloseWithoutReward();
}
