/*
 * Robolectric tests of how GameAdActivity routes ads. Each test zeroes the shared AdSettings,
 * clears ShadowLog, starts a fresh activity, calls its engine-facing methods, and plays the ad
 * network's reply through the listener that AdManager kept from the latest request. Results are
 * read back from the log: calls counts AdManager lines by their first word, and lastResult takes
 * the latest AdMgr line. Close times in PreferenceUtils are written directly to put a show inside
 * or outside its 30-second gate.
 */
package com.dalnezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalnezo.R;
import com.dalnezo.common.utils.PreferenceUtils;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.sdk.ad.AdSettings;
import com.dalnezo.sdk.core.AdManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives GameAdActivity as the engine would and answers its ads as the network would, through
 * AdManager's kept listeners. GameAdActivity's counters are static and live across tests, so each
 * assertion holds from any starting count.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAdActivityTest {
    /**
     * This is the same singleton the activity reads, so a value set here applies from the
     * activity's next call.
     */
    private final AdSettings settings = AdSettings.getInstance();
    private ActivityController<GameAdActivity> controller;
    private GameAdActivity game;

    @Before
    public void launch() {
        // The singleton outlives each test, so every setting is reset to 0; strategy 0 selects the
        // template path.
        settings.setBannerStrategy(0);
        settings.setInterstitialStrategy(0);
        settings.setInterstitialVideoSwitch(0);
        settings.setInterstitialVideoInterval(0);
        settings.setExitAdSwitch(0);
        settings.setExitAdType(0);
        settings.setGameBoxSwitch(0);
        // Cleared before setup, so the counts cover exactly the calls made from this activity's
        // start onward, which the start and lifecycle tests rely on.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(GameAdActivity.class).setup();
        game = controller.get();
    }

    /** How many times AdManager was called by this name. */
    private static int calls(String name) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdManager")) {
            // Each AdManager line is the call name, optionally followed by a space and an ad unit
            // id, so the first word identifies the call; a null id logs as null and still counts.
            if (item.msg.split(" ")[0].equals(name)) {
                count++;
            }
        }
        return count;
    }

    private static String lastResult() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("AdMgr");
        // Gives the newest result, such as AdSuccess coins, or null when nothing has been reported
        // since the last clear.
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    private static void closedSecondsAgo(String key, int seconds) {
        // A value of 31 stores a time 31000 ms ago, and 0 stores now, a close that has just
        // happened; 1000L keeps the product in long arithmetic.
        PreferenceUtils.getInstance().putLong(key, System.currentTimeMillis() - seconds * 1000L);
    }

    @Test
    public void startInitsAdsRequestsBothSplashesThenPreloads() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdManager")) {
            names.add(item.msg.split(" ")[0]);
        }
        // init must come before every request and preload; subList leaves any later calls
        // unchecked.
        assertEquals(Arrays.asList("init", "requestSplashBanner", "requestSplashInterstitial", "preloadBanner",
                "preloadInterstitial", "preloadInterstitialVideo", "preloadRewardVideo"), names.subList(0, 7));
        // MiCommplatform logs only from requestPermission, so one line means the permission
        // request ran once during start.
        assertEquals(1, ShadowLog.getLogsForTag("MiCommplatform").size());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void splashFailureFallsBackUngatedAndClosedSplashIsRequestedAgain() {
        // Both close times are set to now, so an ordinary show would fall inside its gate; the
        // fallbacks still show, so a splash failure is not gated.
        closedSecondsAgo("banner_close_time_millis", 0);
        closedSecondsAgo("interstitial_close_time_millis", 0);
        AdManager.splashBannerListener.onAdFailed(-1, "no fill");
        AdManager.splashInterstitialListener.onAdFailed(-1, "no fill");
        assertEquals(1, calls("showTemplateBanner"));
        assertEquals(1, calls("showTemplateInterstitial"));

        AdManager.splashBannerListener.onAdClosed();
        AdManager.splashInterstitialListener.onAdClosed();
        // Each count of 2 includes the request made at start, so each close makes exactly one new
        // request.
        assertEquals(2, calls("requestSplashBanner"));
        assertEquals(2, calls("requestSplashInterstitial"));
    }

    @Test
    public void bannerShowsAndCloses() {
        game.showBannerAd();
        assertEquals(1, calls("showTemplateBanner"));
        ShadowLog.clear();
        game.closeBannerAd();
        game.HideBannerChannelAds();
        assertEquals(2, calls("closeBanner"));
    }

    @Test
    public void bannerFollowsStrategy() {
        // Strategy 1 gives a native banner and 2 a template banner; the position argument and
        // ShowBannerChannelAds follow the same routing.
        settings.setBannerStrategy(1);
        game.showBannerAd("TOP");
        assertEquals(1, calls("showNativeBanner"));
        settings.setBannerStrategy(2);
        game.ShowBannerChannelAds();
        assertEquals(1, calls("showTemplateBanner"));
        // Strategy 3 alternates, so two calls add one of each whatever came last, taking the
        // counts from 1 and 1 to 2 and 2.
        settings.setBannerStrategy(3);
        game.showBannerAd();
        game.showBannerAd();
        assertEquals(2, calls("showNativeBanner"));
        assertEquals(2, calls("showTemplateBanner"));
        // An unknown strategy such as 7 shows nothing.
        settings.setBannerStrategy(7);
        game.showBannerAd();
        assertEquals(2, calls("showNativeBanner"));
        assertEquals(2, calls("showTemplateBanner"));
    }

    @Test
    public void bannerGateSkipsOnlyWithin30SecondsOfClose() {
        game.showBannerAd();
        // The close stores the time the gate checks, so the next show, made at once, is skipped.
        AdManager.bannerListener.onAdClosed();
        game.showBannerAd();
        assertEquals(1, calls("showTemplateBanner"));
        // 31 seconds is just past the 30-second window, so this show goes through.
        closedSecondsAgo("banner_close_time_millis", 31);
        game.showBannerAd();
        assertEquals(2, calls("showTemplateBanner"));
    }

    @Test
    public void failedTemplateBannerFallsBackAtMostThreeTimesACallOnlyForStrategy2() {
        game.showBannerAd();
        AdManager.bannerListener.onAdLoadFailed("no fill");
        // Under strategy 0 a failed template banner gets no native fallback.
        assertEquals(0, calls("showNativeBanner"));

        settings.setBannerStrategy(2);
        game.showBannerAd();
        AdManager.bannerListener.onAdLoadFailed("no fill");
        AdManager.bannerListener.onAdShowFailed("error");
        AdManager.bannerListener.onAdLoadFailed("no fill");
        AdManager.bannerListener.onAdShowFailed("error");
        // Under strategy 2 both load and show failures fall back, at most three per show call, so
        // the fourth failure adds nothing.
        assertEquals(3, calls("showNativeBanner"));
        // A new show call resets that limit, so its first failure gives a fourth native banner.
        game.showBannerAd();
        AdManager.bannerListener.onAdShowFailed("error");
        assertEquals(4, calls("showNativeBanner"));
    }

    /** Calls showInterstitialAd the given number of times; answers which calls reached AdManager's name. */
    private List<Integer> callsShowing(String name, int count) {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int before = calls(name);
            game.showInterstitialAd();
            // Comparing counts around each call ties every new line to one index; for example, 8
            // calls that show every fourth give two indices 4 apart, such as 1 and 5.
            if (calls(name) > before) {
                shown.add(i);
            }
        }
        return shown;
    }

    @Test
    public void interstitialShowsInEachForm() {
        settings.setInterstitialStrategy(1);
        game.showInterstitialAd();
        game.showInterstitialAd("level");
        game.showInterstitialAd(1);
        game.showInterstitialAd(1, "level");
        game.ShowUpdateInterstitial();
        // Under strategy 1 every call shows a native interstitial at once, whatever the overload,
        // so 5 calls give 5.
        assertEquals(5, calls("showNativeInterstitial"));
    }

    @Test
    public void interstitialFollowsStrategy() {
        // Strategy 2 shows a template on the first call, with no every-fourth counting.
        settings.setInterstitialStrategy(2);
        game.showInterstitialAd();
        assertEquals(1, calls("showTemplateInterstitial"));
        settings.setInterstitialStrategy(3);
        game.showInterstitialAd();
        game.showInterstitialAd();
        assertEquals(1, calls("showNativeInterstitial"));
        // Strategy 3 alternates as for banners: native goes 0 to 1 and template 1 to 2.
        assertEquals(2, calls("showTemplateInterstitial"));
        settings.setInterstitialStrategy(7);
        game.showInterstitialAd();
        assertEquals(1, calls("showNativeInterstitial"));
        assertEquals(2, calls("showTemplateInterstitial"));
    }

    @Test
    public void defaultInterstitialShowsOnEveryFourthCallOutsideTheGate() {
        // The counter is static, so the first show may fall at any of indices 0 to 3, but 8 calls
        // always hold exactly two shows 4 apart.
        List<Integer> shown = callsShowing("showTemplateInterstitial", 8);
        assertEquals(2, shown.size());
        assertEquals(4, shown.get(1) - shown.get(0));
        AdManager.interstitialListener.onAdClosed();
        // 4 calls would reach a fourth-call slot, so zero shows means the 30-second gate after the
        // close blocks them.
        assertEquals(0, callsShowing("showTemplateInterstitial", 4).size());
    }

    @Test
    public void failedTemplateInterstitialFallsBackOnShowFailureAtMostThreeTimesACallOnlyForStrategy2() {
        // Four calls under strategy 0 make sure one template show ran and left its listener.
        for (int i = 0; i < 4; i++) {
            game.showInterstitialAd();
        }
        AdManager.interstitialListener.onAdShowFailed("error");
        assertEquals(0, calls("showNativeInterstitial"));

        settings.setInterstitialStrategy(2);
        game.showInterstitialAd();
        AdManager.interstitialListener.onAdLoadFailed("no fill");
        // Under strategy 2 a load failure gives no fallback here, unlike banners; only show
        // failures fall back, three at most, so four give 3.
        assertEquals(0, calls("showNativeInterstitial"));
        for (int i = 0; i < 4; i++) {
            AdManager.interstitialListener.onAdShowFailed("error");
        }
        assertEquals(3, calls("showNativeInterstitial"));
        game.showInterstitialAd();
        // A new show call resets the limit.
        AdManager.interstitialListener.onAdShowFailed("error");
        assertEquals(4, calls("showNativeInterstitial"));
    }

    @Test
    public void interstitialVideoShowsEveryNthCallOnlyWithItsSwitchOn() {
        settings.setInterstitialStrategy(1);
        settings.setInterstitialVideoInterval(3);
        // While the switch is off the interval has no effect: all 6 calls are native.
        assertEquals(0, callsShowing("showInterstitialVideo", 6).size());

        settings.setInterstitialVideoSwitch(1);
        // With the switch on and interval 3, every third call shows the video instead of the
        // native, so 6 calls give 2 videos and 4 natives, 10 natives in all.
        List<Integer> shown = callsShowing("showInterstitialVideo", 6);
        assertEquals(2, shown.size());
        assertEquals(3, shown.get(1) - shown.get(0));
        assertEquals(6 + 4, calls("showNativeInterstitial"));

        // Interval 0 falls back to every fourth call: 8 calls give 2 videos 4 apart.
        settings.setInterstitialVideoInterval(0);
        shown = callsShowing("showInterstitialVideo", 8);
        assertEquals(2, shown.size());
        assertEquals(4, shown.get(1) - shown.get(0));
    }

    @Test
    public void rewardVideoRewardedThenClosedReportsSuccessUnderItsScene() {
        game.showRewardVideoAd("coins");
        AdManager.rewardVideoListener.onReward();
        // A reward followed by a close reports AdSuccess with the scene passed to the show call.
        AdManager.rewardVideoListener.onAdClosed();
        assertEquals("AdSuccess coins", lastResult());

        game.showRewardVideoAd(2, "revive");
        AdManager.rewardVideoListener.onReward();
        AdManager.rewardVideoListener.onAdClosed();
        assertEquals("AdSuccess revive", lastResult());
        // The numeric argument is kept as the reward type.
        assertEquals(2, game.getRewardType());
    }

    @Test
    public void rewardVideoUnrewardedOrFailedReportsFailure() {
        game.showRewardVideoAd();
        // A close without a reward reports AdFail and shows no toast; the no-argument form reports
        // 1 as its scene.
        AdManager.rewardVideoListener.onAdClosed();
        assertEquals("AdFail 1", lastResult());
        assertNull(ShadowToast.getTextOfLatestToast());

        game.showRewardVideoAd(3, "chest");
        // A failed load reports AdFail with the scene and also shows a retry toast.
        AdManager.rewardVideoListener.onAdFailed("no fill");
        assertEquals("AdFail chest", lastResult());
        assertEquals("视频获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        game.showRewardVideoAd("coins");
        AdManager.rewardVideoListener.onReward();
        // The first request's reward does not carry over, so this second request, closed
        // unrewarded, fails.
        game.showRewardVideoAd("coins");
        AdManager.rewardVideoListener.onAdClosed();
        assertEquals("AdFail coins", lastResult());
    }

    @Test
    public void quitStampsSplashTimeAndExitsWithoutAdWhenSwitchOff() {
        // Setting an exit type alone shows no ad while the exit switch is 0.
        settings.setExitAdType(1);
        game.quit();
        assertEquals(1, calls("exit"));
        assertEquals(0, calls("showNativeInterstitial"));
        // quit stores the splash close time before exiting.
        assertTrue(PreferenceUtils.getInstance().getLong("splash_close_time_millis") > 0);
        assertTrue(game.isFinishing());
        game.onExit();
        game.exitGame();
        // onExit and exitGame also call AdManager.exit, which brings the count to 3.
        assertEquals(3, calls("exit"));
    }

    @Test
    public void exitShowsTheAdOfItsType() {
        // With the switch on, types 1, 2 and 3 show a native interstitial, a template interstitial
        // and an interstitial video; type 4 shows none, and every quit still exits.
        settings.setExitAdSwitch(1);
        settings.setExitAdType(1);
        game.quit();
        settings.setExitAdType(2);
        game.quit();
        settings.setExitAdType(3);
        game.quit();
        settings.setExitAdType(4);
        game.quit();
        assertEquals(1, calls("showNativeInterstitial"));
        assertEquals(1, calls("showTemplateInterstitial"));
        assertEquals(1, calls("showInterstitialVideo"));
        assertEquals(4, calls("exit"));
    }

    @Test
    public void backKeyQuitsOncePerPress() {
        // Only the first key-down, with repeat count 0, quits; the repeat and the key-up are
        // ignored.
        game.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        game.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        game.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        assertEquals(1, calls("exit"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void toastShowsMessageAndIgnoresEmpty() {
        // Empty and null text are dropped before any toast is made.
        game.showToast("");
        game.showToast(null);
        assertEquals(0, ShadowToast.shownToastCount());
        game.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensItsActivityShowingThePolicy() {
        game.showPrivacyPolicy();
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // The policy screen is built from the very intent the game started.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        // The content view is the ScrollView, and its only child is the TextView.
        TextView text = (TextView) ((ViewGroup) shadowOf(policy).getContentView()).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void analyticsEventIsReported() {
        game.onEventAnalytics("level_up", "hero");
        // The log was cleared at launch, so this is the only AppUtils line.
        assertEquals("event=level_up roles=hero", ShadowLog.getLogsForTag("AppUtils").get(0).msg);
    }

    @Test
    public void vibrateIsHandedToAdManager() {
        game.vibrateShort(50);
        assertEquals(1, calls("vibrate"));
    }

    @Test
    public void packageNameIsTheApps() {
        assertEquals("com.dalnezo", game.getApkPackageName());
    }

    @Test
    public void sdkConfCarriesTheSceneSettings() throws Exception {
        // getSDKConf returns JSON text whose scene interstitial stay time is 180.
        assertEquals(180, new JSONObject(game.getSDKConf()).getInt("scene_interstitial_stay_time"));
    }

    @Test
    public void gameBoxOpensOnlyForSwitchExactlyOne() {
        // Only a switch of exactly 1 opens the box; 0 and 2 both give false.
        assertFalse(game.isOpenGameBox());
        settings.setGameBoxSwitch(1);
        assertTrue(game.isOpenGameBox());
        settings.setGameBoxSwitch(2);
        assertFalse(game.isOpenGameBox());
    }

    @Test
    public void lifecycleIsHandedToAdManager() {
        // setup had already resumed once, so there are 2 onPause, 2 onResume (one from setup, one
        // here) and 1 onDestroy.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(2, calls("onPause"));
        assertEquals(2, calls("onResume"));
        assertEquals(1, calls("onDestroy"));
    }
}
