/*
 * A holder for ad settings: AdConfigBuilder fills one private instance field by field, and build
 * hands out that instance. Only the four ad unit ids have getters, which AdManager reads to name
 * the unit each call targets; the numeric settings and id lists have no reader here. A setting
 * that is never set keeps Java's default, 0 for ints and null for ids and lists.
 */
package com.dalnezo.sdk.core;

import java.util.List;

/**
 * Ad settings handed to every AdManager call. Built with AdConfigBuilder.
 */
public class AdConfig {
    private int adSwitch;
    private int adProbability;
    private int videoMinutes;
    private int orientation;
    private int bottomMargin;
    private String splashId;
    private String bannerId;
    private String interstitialId;
    private String videoId;
    private List<String> primaryIds;
    private List<String> secondaryIds;

    /**
     * Private, so the builder is the only way to get an instance.
     */
    private AdConfig() {
    }

    public String getSplashId() {
        return splashId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Each setter writes straight into the builder's single config and returns the builder for
     * chaining, so calls may come in any order and a repeated setter keeps its last value.
     */
    public static class AdConfigBuilder {
        /**
         * Created once per builder. build returns this same object every time, so a setter called
         * after build still changes a config already handed out, and two builds from one builder
         * give the same instance.
         */
        private final AdConfig config = new AdConfig();

        public AdConfigBuilder setAdSwitch(int adSwitch) {
            config.adSwitch = adSwitch;
            return this;
        }

        public AdConfigBuilder setAdProbability(int adProbability) {
            config.adProbability = adProbability;
            return this;
        }

        public AdConfigBuilder setVideoMinutes(int videoMinutes) {
            config.videoMinutes = videoMinutes;
            return this;
        }

        public AdConfigBuilder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public AdConfigBuilder setBottomMargin(int bottomMargin) {
            config.bottomMargin = bottomMargin;
            return this;
        }

        public AdConfigBuilder setSplashId(String splashId) {
            config.splashId = splashId;
            return this;
        }

        public AdConfigBuilder setBannerId(String bannerId) {
            config.bannerId = bannerId;
            return this;
        }

        public AdConfigBuilder setInterstitialId(String interstitialId) {
            config.interstitialId = interstitialId;
            return this;
        }

        public AdConfigBuilder setVideoId(String videoId) {
            config.videoId = videoId;
            return this;
        }

        /**
         * The list reference is stored as passed, so later changes to the caller's list show
         * through the config; the same holds for setSecondaryIds.
         */
        public AdConfigBuilder setPrimaryIds(List<String> primaryIds) {
            config.primaryIds = primaryIds;
            return this;
        }

        public AdConfigBuilder setSecondaryIds(List<String> secondaryIds) {
            config.secondaryIds = secondaryIds;
            return this;
        }

        /**
         * No check is made that any id or setting was set before the config is returned.
         */
        public AdConfig build() {
            return config;
        }
    }
}
