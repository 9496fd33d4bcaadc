/*
 * Passed to AdManager.showRewardVideo; a single onAdFailed covers every failure, and in the tests
 * a close that comes without onReward counts as unrewarded.
 */
package com.dalnezo.sdk.ad.listener;

/**
 * Callbacks of a reward video request. onReward grants the reward; onAdClosed follows it.
 */
public interface RewardVideoListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onReward();

    void onVideoComplete();
}
