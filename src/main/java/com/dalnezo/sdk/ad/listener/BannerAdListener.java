/*
 * Passed to AdManager.showTemplateBanner; load and show each get a success and a failure callback,
 * and failures carry a message.
 */
package com.dalnezo.sdk.ad.listener;

/**
 * Callbacks of a template banner request.
 */
public interface BannerAdListener {
    void onAdLoaded();

    void onAdLoadFailed(String msg);

    void onAdShown();

    void onAdShowFailed(String msg);

    void onAdClosed();
}
