/*
 * Not an assertion test: one pass through start, banner, interstitial, a rewarded video, a toast,
 * the policy screen and quit, with every log line printed.
 */
package com.dalnezo.activity;

import com.dalnezo.sdk.core.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts GameAdActivity under Robolectric and plays the game engine's part in a few calls,
 * printing the log. Run with: mvn -B -q test -Dtest=GameAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdExample {
    @Test
    public void run() {
        // Set before the activity is built, so the start-up calls print too.
        ShadowLog.stream = System.out;
        GameAdActivity game = Robolectric.buildActivity(GameAdActivity.class).setup().get();

        game.showBannerAd();
        game.showInterstitialAd();
        game.showRewardVideoAd("coins");
        // The ad network's answer: the video was watched to the end and closed.
        AdManager.rewardVideoListener.onReward();
        AdManager.rewardVideoListener.onAdClosed();
        game.showToast("奖励已发放");
        game.showPrivacyPolicy();
        // quit ends in AdManager.exit, which finishes the activity.
        game.quit();
    }
}
