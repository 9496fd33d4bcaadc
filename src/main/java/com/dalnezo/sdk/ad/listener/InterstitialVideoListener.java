/*
 * Passed to AdManager.showInterstitialVideo; it adds click and video-complete callbacks to the
 * load, show and close callbacks of the template listeners.
 */
package com.dalnezo.sdk.ad.listener;

/**
 * Callbacks of an interstitial video request.
 */
public interface InterstitialVideoListener {
    void onAdLoaded();

    void onAdLoadFailed(String msg);

    void onAdShown();

    void onAdShowFailed(String msg);

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();
}
