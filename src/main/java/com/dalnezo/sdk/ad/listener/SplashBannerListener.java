/*
 * Passed to AdManager.requestSplashBanner; a failure carries a numeric code as well as a message.
 */
package com.dalnezo.sdk.ad.listener;

/**
 * Callbacks of a splash request that falls back to a banner.
 */
public interface SplashBannerListener {
    void onAdShown();

    void onAdFailed(int code, String msg);

    void onAdClosed();

    void onAdClicked();
}
