package com.dalnezo.sdk.core;

import android.app.Activity;
import android.util.Log;

import com.dalnezo.sdk.ad.listener.BannerAdListener;
import com.dalnezo.sdk.ad.listener.InterstitialAdListener;
import com.dalnezo.sdk.ad.listener.InterstitialVideoListener;
import com.dalnezo.sdk.ad.listener.RewardVideoListener;
import com.dalnezo.sdk.ad.listener.SplashBannerListener;
import com.dalnezo.sdk.ad.listener.SplashInterstitialListener;

/**
 * Stand-in for the ad SDK, with no ad network behind it. Every call logs its name under the tag
 * AdManager. init answers onInitSuccess. Each ad request keeps its listener in the field of its
 * kind and answers nothing: a test or the example plays the network's answer through it.
 * exit finishes the activity.
 */
public class AdManager {
    private static final String TAG = "AdManager";

    public static BannerAdListener bannerListener;
    public static InterstitialAdListener interstitialListener;
    public static InterstitialVideoListener interstitialVideoListener;
    public static RewardVideoListener rewardVideoListener;
    public static SplashBannerListener splashBannerListener;
    public static SplashInterstitialListener splashInterstitialListener;

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void init(Activity activity, AdConfig config, AdInitListener listener) {
        log("init");
        listener.onInitSuccess();
    }

    public static void requestSplashBanner(Activity activity, AdConfig config, SplashBannerListener listener) {
        log("requestSplashBanner " + config.getSplashId());
        splashBannerListener = listener;
    }

    public static void requestSplashInterstitial(Activity activity, AdConfig config, SplashInterstitialListener listener) {
        log("requestSplashInterstitial " + config.getSplashId());
        splashInterstitialListener = listener;
    }

    public static void preloadBanner(Activity activity, AdConfig config) {
        log("preloadBanner " + config.getBannerId());
    }

    public static void preloadInterstitial(Activity activity, AdConfig config) {
        log("preloadInterstitial " + config.getInterstitialId());
    }

    public static void preloadInterstitialVideo(Activity activity, AdConfig config) {
        log("preloadInterstitialVideo " + config.getVideoId());
    }

    public static void preloadRewardVideo(Activity activity, AdConfig config) {
        log("preloadRewardVideo " + config.getVideoId());
    }

    public static void showTemplateBanner(Activity activity, AdConfig config, BannerAdListener listener) {
        log("showTemplateBanner " + config.getBannerId());
        bannerListener = listener;
    }

    public static void showNativeBanner(Activity activity) {
        log("showNativeBanner");
    }

    public static void closeBanner(Activity activity) {
        log("closeBanner");
    }

    public static void showTemplateInterstitial(Activity activity, AdConfig config, InterstitialAdListener listener) {
        log("showTemplateInterstitial " + config.getInterstitialId());
        interstitialListener = listener;
    }

    public static void showNativeInterstitial(Activity activity) {
        log("showNativeInterstitial");
    }

    public static void showInterstitialVideo(Activity activity, AdConfig config, InterstitialVideoListener listener) {
        log("showInterstitialVideo " + config.getVideoId());
        interstitialVideoListener = listener;
    }

    public static void showRewardVideo(Activity activity, AdConfig config, RewardVideoListener listener) {
        log("showRewardVideo " + config.getVideoId());
        rewardVideoListener = listener;
    }

    public static void vibrate(int millis) {
        log("vibrate " + millis);
    }

    public static void exit(Activity activity) {
        log("exit");
        activity.finish();
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }
}
