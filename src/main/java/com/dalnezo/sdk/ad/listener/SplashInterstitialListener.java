/*
 * Passed to AdManager.requestSplashInterstitial; in the tests a failure falls back to a template
 * interstitial, and a close requests the splash again.
 */
package com.dalnezo.sdk.ad.listener;

/**
 * Callbacks of a splash request that falls back to an interstitial.
 */
public interface SplashInterstitialListener {
    void onAdShown();

    void onAdFailed(int code, String msg);

    void onAdClosed();

    void onAdClicked();
}
