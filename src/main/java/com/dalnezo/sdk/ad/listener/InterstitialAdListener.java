/*
 * Passed to AdManager.showTemplateInterstitial; it has the same five callbacks as
 * BannerAdListener, and failures carry a message.
 */
package com.dalnezo.sdk.ad.listener;

/**
 * Callbacks of a template interstitial request.
 */
public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdLoadFailed(String msg);

    void onAdShown();

    void onAdShowFailed(String msg);

    void onAdClosed();
}
