package com.dalnezo.sdk.ad;

/**
 * Stand-in for the ad server's strategy settings. There is no strategy server here: every value
 * is 0, the activity's own fallback path, until a test or the example sets it.
 */
public class AdSettings {
    private static final AdSettings INSTANCE = new AdSettings();

    private int bannerStrategy;
    private int interstitialStrategy;
    private int interstitialVideoSwitch;
    private int interstitialVideoInterval;
    private int exitAdSwitch;
    private int exitAdType;
    private int gameBoxSwitch;

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public int getBannerStrategy() {
        return bannerStrategy;
    }

    public void setBannerStrategy(int bannerStrategy) {
        this.bannerStrategy = bannerStrategy;
    }

    public int getInterstitialStrategy() {
        return interstitialStrategy;
    }

    public void setInterstitialStrategy(int interstitialStrategy) {
        this.interstitialStrategy = interstitialStrategy;
    }

    public int getInterstitialVideoSwitch() {
        return interstitialVideoSwitch;
    }

    public void setInterstitialVideoSwitch(int interstitialVideoSwitch) {
        this.interstitialVideoSwitch = interstitialVideoSwitch;
    }

    public int getInterstitialVideoInterval() {
        return interstitialVideoInterval;
    }

    public void setInterstitialVideoInterval(int interstitialVideoInterval) {
        this.interstitialVideoInterval = interstitialVideoInterval;
    }

    public int getExitAdSwitch() {
        return exitAdSwitch;
    }

    public void setExitAdSwitch(int exitAdSwitch) {
        this.exitAdSwitch = exitAdSwitch;
    }

    public int getExitAdType() {
        return exitAdType;
    }

    public void setExitAdType(int exitAdType) {
        this.exitAdType = exitAdType;
    }

    public int getGameBoxSwitch() {
        return gameBoxSwitch;
    }

    public void setGameBoxSwitch(int gameBoxSwitch) {
        this.gameBoxSwitch = gameBoxSwitch;
    }
}
