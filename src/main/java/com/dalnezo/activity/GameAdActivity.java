/*
 * Runs a game's ad flow on top of FakerActivity. onCreate stores the instance in a static field,
 * asks the game center SDK for permissions, initialises PreferenceUtils and builds one AdConfig;
 * once AdManager init succeeds, two splash ads are requested and banner, interstitial,
 * interstitial-video and reward-video ads are preloaded. Game-facing entry points such as
 * showBannerAd, showInterstitialAd, showRewardVideoAd and quit choose a template or channel ad.
 * The choice comes from AdSettings strategies, static round-robin counters and per-request failure
 * counters. Banner and interstitial close times are kept in PreferenceUtils so later calls can
 * enforce a 30-second gap, and reward outcomes go back to the game through AdMgr.
 */
package com.dalnezo.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.AdInterface.AdMgr;
import com.fakerandroid.boot.FakerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.dalnezo.common.utils.AppUtils;
import com.dalnezo.common.utils.DisplayUtils;
import com.dalnezo.common.utils.Logger;
import com.dalnezo.common.utils.PreferenceUtils;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;
import com.dalnezo.sdk.ad.AdSettings;
import com.dalnezo.sdk.ad.BannerStrategy;
import com.dalnezo.sdk.ad.InterstitialStrategy;
import com.dalnezo.sdk.ad.listener.BannerAdListener;
import com.dalnezo.sdk.ad.listener.InterstitialAdListener;
import com.dalnezo.sdk.ad.listener.InterstitialVideoListener;
import com.dalnezo.sdk.ad.listener.RewardVideoListener;
import com.dalnezo.sdk.ad.listener.SplashBannerListener;
import com.dalnezo.sdk.ad.listener.SplashInterstitialListener;
import com.dalnezo.sdk.core.AdConfig;
import com.dalnezo.sdk.core.AdInitListener;
import com.dalnezo.sdk.core.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAdActivity extends FakerActivity {
    private static final String TAG = "GameAdActivity";
    /**
     * Set in onCreate before initAds runs; every AdManager call and listener in this class passes
     * this static reference instead of this.
     */
    private static GameAdActivity activity;
    /**
     * Reset by each showRewardVideoAd call and set true only by that video's onReward;
     * notifyRewardResult reads it to pick success or failure.
     */
    private static boolean rewardGranted = false;
    private static int fallbackCount = 0; // 默认模板插屏的展示频次计数
    private static int interstitialRoundRobin = 1; // 插屏展示策略轮循展示
    private static int bannerRoundRobin = 1; // banner展示策略轮循展示
    private static int videoRotation = 1; // 插屏视频轮循展示
    /**
     * Holds the rewardId of the most recent showRewardVideoAd call, returned unchanged by
     * getRewardType.
     */
    private static int pendingRewardType;
    private static int bannerFailCount = 0; // banner展示失败次数，用于banner展示失败降级展示
    private static int interstitialFailCount = 0; // 插屏展示失败次数，用于插屏展示失败降级展示

    /**
     * Both ID lists are rebuilt on every initAds call and handed to the AdConfig builder as
     * primary and secondary IDs.
     */
    private static List<String> primaryAdIds = null;
    private static List<String> secondaryAdIds = null;
    /**
     * The one configuration built in initAds and passed to every ad request and preload below;
     * null until initAds has run.
     */
    private static AdConfig adConfig;
    private static String rewardScene = ""; // 激励视频场景值

    /**
     * Reports the latest reward video's outcome through AdMgr with the scene stored in
     * rewardScene. It reports success only if onReward fired since the last reset. Both onAdFailed
     * and onAdClosed of the reward listener call it.
     */
    protected static void notifyRewardResult() {
        Logger.info(TAG, "执行RewardOnClickListener发放奖励");

        if (rewardGranted) {
            AdMgr.AdSuccess(rewardScene);
        } else {
            AdMgr.AdFail(rewardScene);
        }
    }

    /**
     * 加载Banner广告
     *
     * @param checkCloseInterval 为true时，距上次关闭不足30秒则不展示
     */
    private void loadBannerAd(final boolean checkCloseInterval) {
        // Reads the close time written by this listener's onAdClosed.
        long oldTimestamp = PreferenceUtils.getInstance().getLong("banner_close_time_millis");
        // Integer division truncates. A banner closed 29,999 ms ago gives 29 seconds and is still
        // skipped when checkCloseInterval is true.
        long deltaSeconds = (System.currentTimeMillis() - oldTimestamp) / 1000;
        if (checkCloseInterval && deltaSeconds < 30) {
            return;
        }
        // Closes any current banner before requesting the template one, the same step
        // showChannelBanner takes before its own request.
        closeBannerAd();
        AdManager.showTemplateBanner(activity, adConfig, new BannerAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(String msg) {
                // The channel fallback runs only while the failure count is 0, 1 or 2 since
                // showBannerAd last reset it. The fourth failure and later ones only preload. It
                // also runs only under the template-first strategy.
                if (bannerFailCount < 3 && AdSettings.getInstance().getBannerStrategy() == BannerStrategy.TEMPLATE_NATIVE.getValue()) {
                    showChannelBanner();
                }
                bannerFailCount++;
                AdManager.preloadBanner(activity, adConfig);
            }

            @Override
            public void onAdShown() {
                PreferenceUtils.getInstance().putLong("splash_close_time_millis", System.currentTimeMillis());
            }

            @Override
            public void onAdShowFailed(String msg) {
                if (bannerFailCount < 3 && AdSettings.getInstance().getBannerStrategy() == BannerStrategy.TEMPLATE_NATIVE.getValue()) {
                    showChannelBanner();
                }
                bannerFailCount++;
                AdManager.preloadBanner(activity, adConfig);
            }

            @Override
            public void onAdClosed() {
                // Stores the time that loadBannerAd compares against when checkCloseInterval is
                // true, then preloads the next banner.
                PreferenceUtils.getInstance().putLong("banner_close_time_millis", System.currentTimeMillis());
                AdManager.preloadBanner(activity, adConfig);
            }
        });
    }

    /**
     * 加载插屏广告，默认插屏
     *
     * @param checkCloseInterval 为true时，距上次关闭不足30秒则不展示
     */
    private void loadInterstitialAd(final boolean checkCloseInterval) {
        Logger.debug(TAG, "展示默认插屏");
        // Same 30-second rule as loadBannerAd, using the interstitial close time; for example, a
        // close 45,000 ms ago gives 45 seconds, and the ad is shown.
        long oldTimestamp = PreferenceUtils.getInstance().getLong("interstitial_close_time_millis");
        long deltaSeconds = (System.currentTimeMillis() - oldTimestamp) / 1000;
        if (checkCloseInterval && deltaSeconds < 30) {
            return;
        }
        AdManager.showTemplateInterstitial(activity, adConfig, new InterstitialAdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(String msg) {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdShowFailed(String msg) {
                // Only a show failure triggers the channel fallback here. Because
                // showInterstitialAd resets the counter, at most three fallbacks happen before the
                // next reset.
                if (interstitialFailCount < 3 && AdSettings.getInstance().getInterstitialStrategy() == InterstitialStrategy.TEMPLATE_NATIVE.getValue()) {
                    showChannelInterstitial();
                }
                interstitialFailCount++;
                AdManager.preloadInterstitial(activity, adConfig);
            }

            @Override
            public void onAdClosed() {
                PreferenceUtils.getInstance().putLong("interstitial_close_time_millis", System.currentTimeMillis());
                AdManager.preloadInterstitial(activity, adConfig);
            }
        });
    }

    /**
     * 初始化广告
     */
    private void initAds() {
        // Banner bottom margin is one seventh of the screen height reported by DisplayUtils,
        // rounded.
        int bottomMargin = Math.round(DisplayUtils.getScreenHeight(activity) / 7);

        primaryAdIds = new ArrayList<>();
        secondaryAdIds = new ArrayList<>();
        primaryAdIds.add("YOUR_PRIMARY_AD_ID");
        secondaryAdIds.add("YOUR_SECONDARY_AD_ID_1");
        secondaryAdIds.add("YOUR_SECONDARY_AD_ID_2");

        // Every later ad request reuses this object, so a value set here applies to all ad types.
        adConfig = new AdConfig.AdConfigBuilder()
                .setAdSwitch(1)
                .setAdProbability(80)
                .setVideoMinutes(30)
                .setOrientation(-1)
                .setBottomMargin(bottomMargin)
                .setSplashId("YOUR_SPLASH_AD_ID")
                .setBannerId("YOUR_BANNER_AD_ID")
                .setInterstitialId("YOUR_INTERSTITIAL_AD_ID")
                .setVideoId("YOUR_VIDEO_AD_ID")
                .setPrimaryIds(primaryAdIds)
                .setSecondaryIds(secondaryAdIds)
                .build();

        // Nothing is requested or preloaded unless init reports success; onInitFailed does
        // nothing.
        AdManager.init(activity, adConfig, new AdInitListener() {
            @Override
            public void onInitSuccess() {
                // Both splash requests start together. Each one requests itself again when closed
                // and falls back to a template banner or interstitial when it fails.
                loadSplashAd();
                loadSecondarySplashAd();
                AdManager.preloadBanner(activity, adConfig);
                AdManager.preloadInterstitial(activity, adConfig);
                AdManager.preloadInterstitialVideo(activity, adConfig);
                AdManager.preloadRewardVideo(activity, adConfig);
            }

            @Override
            public void onInitFailed(String msg) {
            }
        });
    }

    /**
     * 请求开屏广告，失败时展示模板Banner
     */
    private void loadSplashAd() {
        // The splash cycles: closing it requests the next one through onAdClosed, and the chain
        // ends when a request fails and the template banner is shown instead.
        AdManager.requestSplashBanner(activity, adConfig, new SplashBannerListener() {
            @Override
            public void onAdShown() {
                PreferenceUtils.getInstance().putLong("splash_close_time_millis", System.currentTimeMillis());
            }

            @Override
            public void onAdFailed(int code, String msg) {
                // false skips the 30-second close check, so the fallback banner appears even right
                // after a banner was closed.
                loadBannerAd(false);
            }

            @Override
            public void onAdClosed() {
                loadSplashAd();
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * 请求开屏广告，失败时展示默认插屏
     */
    private void loadSecondarySplashAd() {
        AdManager.requestSplashInterstitial(activity, adConfig, new SplashInterstitialListener() {

            @Override
            public void onAdShown() {
                PreferenceUtils.getInstance().putLong("splash_close_time_millis", System.currentTimeMillis());
            }

            @Override
            public void onAdFailed(int code, String msg) {
                // false skips the 30-second interstitial gap, so the fallback shows at once.
                loadInterstitialAd(false);
            }

            @Override
            public void onAdClosed() {
                loadSecondarySplashAd();
            }

            @Override
            public void onAdClicked() {
            }

        });
    }

    /**
     * 展示渠道横幅广告，调用渠道横幅
     */
    private void showChannelBanner() {
        // Closes the current banner before asking for the channel banner, matching loadBannerAd.
        closeBannerAd();
        AdManager.showNativeBanner(activity);
    }

    /**
     * 展示渠道插屏，调用渠道插屏
     */
    private void showChannelInterstitial() {
        AdManager.showNativeInterstitial(activity);
    }

    /**
     * 展示插屏视频
     */
    private void showVideoInterstitial() {
        Logger.debug(TAG, "展示插屏视频");
        // Interstitial video has no fallback: both a failed show and a close only preload the next
        // video.
        AdManager.showInterstitialVideo(activity, adConfig, new InterstitialVideoListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(String msg) {
                Logger.info(TAG, "激励视频，errorMsg" + msg);
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdShowFailed(String msg) {
                AdManager.preloadInterstitialVideo(activity, adConfig);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                AdManager.preloadInterstitialVideo(activity, adConfig);
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    /**
     * 按广告策略展示插屏广告
     */
    private void showInterstitialByStrategy() {
        Logger.debug(TAG, "按广告策略展示插屏广告");
        // A strategy of zero or less means none is configured, and the else branch shows a
        // frequency-filtered template interstitial. A positive value matching none of the three
        // strategies shows nothing.
        if (AdSettings.getInstance().getInterstitialStrategy() > 0) {

            // Channel-first: the channel interstitial is shown directly, with no template fallback
            // in this class.
            if (AdSettings.getInstance().getInterstitialStrategy() == InterstitialStrategy.NATIVE_TEMPLATE.getValue()) {
                Logger.debug(TAG, "按广告策略展示插屏广告，原生为主，模板填充");
                showChannelInterstitial();
            } else if (AdSettings.getInstance().getInterstitialStrategy() == InterstitialStrategy.TEMPLATE_NATIVE.getValue()) {
                Logger.debug(TAG, "按广告策略展示插屏广告，模板为主，原生填充");
                // Template-first: a show failure of this template interstitial falls back to the
                // channel ad through its listener.
                loadInterstitialAd(false);
            } else if (AdSettings.getInstance().getInterstitialStrategy() == InterstitialStrategy.ROUND_ROBIN.getValue()) {
                Logger.debug(TAG, "按广告策略展示插屏广告，轮循展示");
                // 原生和模板轮循展示
                if (interstitialRoundRobin % 2 == 0) {
                    loadInterstitialAd(false);
                } else {
                    showChannelInterstitial();
                }
                interstitialRoundRobin++;
            }
        } else {
            // 默认插屏(模板)
            Logger.debug(TAG, "按广告策略展示插屏广告，模板插屏(服务器异常、提测)");
            // Only counts 0, 4, 8 and so on pass, so the first call shows and the next three are
            // skipped. Passing calls are still dropped if an interstitial closed less than 30
            // seconds ago.
            if (fallbackCount % 4 == 0) {
                // 频次过滤
                loadInterstitialAd(true);
            }
            fallbackCount++;
        }
    }

    /**
     * Returns a constant, as do the next two load checks.
     */
    public boolean IsVideoLoaded() {
        return true;
    }

    public boolean IsFullVideoLoaded() {
        return true;
    }

    public boolean IsInterstitialLoaded() {
        return true;
    }

    /**
     * These Load, Show and Close methods only log; ads are shown through the lower-case entry
     * points such as showBannerAd and showInterstitialAd.
     */
    public void LoadVideo() {
        Logger.debug(TAG, "加载激励视频");
    }

    public void LoadBanner() {
        Logger.debug(TAG, "加载Banner");
    }

    public void LoadInterstitial() {
        Logger.debug(TAG, "加载插屏");
    }

    public void LoadFullVideo() {
        Logger.debug(TAG, "加载全屏视频");
    }

    public void ShowVideo() {
        Logger.debug(TAG, "展示激励视频");
    }

    public void ShowBanner() {
        Logger.debug(TAG, "展示Banner");
    }

    public void ShowInterstitial() {
        Logger.debug(TAG, "展示插屏");
    }

    public void ShowFullVideo() {
        Logger.debug(TAG, "展示全屏视频");
    }

    public void CloseVideo() {
        Logger.debug(TAG, "关闭激励视频");
    }

    public void CloseBanner() {
        Logger.debug(TAG, "关闭Banner");
    }

    public void CloseInterstitial() {
        Logger.debug(TAG, "关闭插屏");
    }

    public void CloseFullVideo() {
        Logger.debug(TAG, "关闭全屏视频");
    }

    public boolean isOpenAdCheckbox() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only forwards to super and logs the request code.
        Logger.debug(TAG, "onActivityResult onActivityResult=" + requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // layoutInDisplayCutoutMode exists only from API 28 (P), hence the version check before
        // using the short-edges cutout mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 设置异型屏支持模式(允许使用刘海屏区域)
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Order matters here. activity must be set before initAds, because every listener uses the
        // static field. PreferenceUtils must be initialised before any ad callback reads or writes
        // close times.
        activity = this;
        MiCommplatform.getInstance().requestPermission(activity);
        PreferenceUtils.init(activity);
        initAds();
    }

    public String getVersionName() {
        return "";
    }

    public void onRenderMain() {
    }

    public boolean isShowISBN() {
        return false;
    }

    public void doPay(String payChannel, String consumeCode, String payCode) {
    }

    public void onExit() {
        // Same exit path as the back key and exitGame.
        quit();
    }

    public void quit() {
        // Records the current time under the splash close key before any exit ad is requested.
        PreferenceUtils.getInstance().putLong("splash_close_time_millis", System.currentTimeMillis());
        // Exit ad type 1 shows a channel interstitial, 2 a template interstitial without the
        // 30-second check, and 3 an interstitial video; any other type shows nothing.
        if (AdSettings.getInstance().getExitAdSwitch() > 0) {
            switch (AdSettings.getInstance().getExitAdType()) {
                case 1:
                    showChannelInterstitial();
                    break;
                case 2:
                    loadInterstitialAd(false);
                    break;
                case 3:
                    showVideoInterstitial();
                    break;
            }
        }

        // Runs right after the exit ad request, not from that ad's close callback.
        AdManager.exit(this);
    }

    public void showRewardVideoAd(String scene) {
        rewardScene = scene;
        // Uses reward id 1 for the single-scene overload.
        showRewardVideoAd(1, scene);
    }

    public void showRewardVideoAd() {
        // Uses "1" as the scene when the game passes none.
        showRewardVideoAd("1");
    }

    /**
     * Resets the reward flag before every show, so a reward granted by an earlier video can never
     * carry into this one. If the video fails before onReward, the result is reported as a
     * failure. The reported scene is read from rewardScene, which this overload sets to scene.
     */
    public void showRewardVideoAd(final int rewardId, final String scene) {
        pendingRewardType = rewardId;
        rewardScene = scene;
        rewardGranted = false;
        AdManager.showRewardVideo(activity, adConfig, new RewardVideoListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(String msg) {
                // Reports the outcome at once, tells the user to retry later and preloads, so a
                // retry has a fresh video requested.
                notifyRewardResult();
                AppUtils.showToast(activity, "视频获取失败，请稍后重试");
                AdManager.preloadRewardVideo(activity, adConfig);
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                // The outcome goes to the game only on close, not in onReward, so a granted reward
                // arrives after the viewer closes the video.
                notifyRewardResult();
                AdManager.preloadRewardVideo(activity, adConfig);
            }

            @Override
            public void onReward() {
                // Only marks the reward; notifyRewardResult sends it when the video closes.
                rewardGranted = true;
            }

            @Override
            public void onVideoComplete() {
            }
        });
    }

    public int getRewardType() {
        return pendingRewardType;
    }

    public String getApkVersion() {
        return "v1.0.0";
    }

    public String getSDKConf() {
        // All values are constants. A JSONException is only logged, and the object built so far is
        // still returned as a string.
        JSONObject conf = new JSONObject();
        try {
            conf.put("scene_interstitial_show", false);
            conf.put("scene_interstitial_stay_time", 180);
            conf.put("scene_interstitial_task_show_time", 30);
            conf.put("scene_interstitial_delay_show_time", 500);
            conf.put("scene_banner_refresh_interval_time", 0);
            conf.put("scene_float_icon_delay_show_time", 0);
            conf.put("scene_float_icon_refresh_interval_time", 0);
        } catch (JSONException e) {
            Logger.debug(TAG, e.getMessage());
        }
        return conf.toString();
    }

    public void showInterstitialAd(int adId, String scene) {
        interstitialFailCount = 0; // 每次插屏开始展示时，初始化展示失败次数
        // Defaults to every fourth call and is replaced by any positive server value.
        int videoInterval = 4;
        if (AdSettings.getInstance().getInterstitialVideoInterval() > 0) {
            videoInterval = AdSettings.getInstance().getInterstitialVideoInterval();
        }

        // With the switch on and interval 4, videoRotation starts at 1. Calls 1 to 3 use the
        // interstitial strategy, call 4 shows a video, calls 5 to 7 use the strategy again and
        // call 8 shows a video.
        if (AdSettings.getInstance().getInterstitialVideoSwitch() > 0) {
            // 插屏视频展示控制
            if (videoRotation % videoInterval == 0) {
                // 按配置间隔轮循展示插屏视频
                showVideoInterstitial();
            } else {
                // 插屏广告展示控制
                showInterstitialByStrategy();
            }
            // The counter advances only while the video switch is on, so turning it off pauses the
            // rotation.
            videoRotation++;
        } else {
            // 插屏广告展示控制
            showInterstitialByStrategy();
        }
    }

    public void showInterstitialAd(String scene) {
        showInterstitialAd(1);
    }

    public void showInterstitialAd(int adId) {
        showInterstitialAd(adId, "");
    }

    public void showInterstitialAd() {
        showInterstitialAd(1);
    }

    public void closeBannerAd() {
        Logger.debug(TAG, "关闭Banner");
        // Closes whichever banner is showing, template or channel; loadBannerAd and
        // showChannelBanner call this before showing their own.
        AdManager.closeBanner(activity);
    }

    public void showBannerAd() {
        showBannerAd("TOP");
    }

    public void showBannerAd(String position) {
        Logger.debug(TAG, "按广告策略展示Banner广告");
        bannerFailCount = 0; // 每次banner开始展示时，初始化展示失败次数
        // A positive strategy shows a channel, template or alternating banner and returns, always
        // skipping the 30-second check. Only when no strategy is set does the template banner
        // honour the close gap.
        if (AdSettings.getInstance().getBannerStrategy() > 0) {
            if (AdSettings.getInstance().getBannerStrategy() == BannerStrategy.NATIVE_TEMPLATE.getValue()) {
                Logger.debug(TAG, "展示Banner广告, 原生为主，模板填充");
                showChannelBanner();
            } else if (AdSettings.getInstance().getBannerStrategy() == BannerStrategy.TEMPLATE_NATIVE.getValue()) {
                Logger.debug(TAG, "展示Banner广告, 模板为主，原生填充");
                loadBannerAd(false);
            } else if (AdSettings.getInstance().getBannerStrategy() == BannerStrategy.ROUND_ROBIN.getValue()) {
                // 原生和模板轮循展示
                Logger.debug(TAG, "展示Banner广告, 轮循展示");
                // Same alternation as the interstitial: starting at 1 it shows channel, template,
                // channel, and so on.
                if (bannerRoundRobin % 2 == 0) {
                    loadBannerAd(false);
                } else {
                    showChannelBanner();
                }
                bannerRoundRobin++;
            }
            return;
        }

        // Banner广告
        loadBannerAd(true);
    }

    public boolean isShowAdButton() {
        return true;
    }

    public String getApkPackageName() {
        Logger.info(TAG, "包名");
        // Reads the package name through AppUtils with this activity as context.
        return AppUtils.getPackageName(this);
    }

    public String getApkChannel() {
        Logger.debug(TAG, "平台号");
        // Returns a fixed channel string.
        return "xiaomi";
    }

    public void ShowUpdateInterstitial() {
        // Goes through showInterstitialAd(), so it resets the failure count and advances the same
        // rotation counters.
        showInterstitialAd(1);
    }

    public void showFloatIconAd() {
    }

    public void closeFloatIconAd() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The repeat count check means holding the back key calls quit once, not once per repeat.
        // The event is still passed on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            quit();
        }
        return super.dispatchKeyEvent(event);
    }

    public void payOrderAttachStart() {
        Logger.debug(TAG, "开始补单");
    }

    public boolean isOpenShare() {
        return false;
    }

    public boolean isOpenGameBox() {
        // True only when the server switch is exactly 1; any other value, including other
        // positives, gives false.
        if (AdSettings.getInstance().getGameBoxSwitch() == 1)
            return true;
        else
            return false;
    }

    public boolean isOpenGiftCode() {
        return false;
    }

    public void showFeedback() {
    }

    public void initCollection(int collectionId) {
        Logger.debug(TAG, "合集collectionId=" + collectionId);
    }

    public boolean isTytBool() {
        return true;
    }

    public boolean isOppoBool() {
        return false;
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped. The toast is posted to the UI thread, so this method
        // may be called from any thread.
        if (!TextUtils.isEmpty(msg)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void showPrivacyPolicy() {
        Intent intent = new Intent();
        // Opens the privacy policy screen with the static activity as context.
        intent.setClass(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }

    public boolean isShowPrivacyPolicy() {
        return false;
    }

    public boolean isShowFeedback() {
        return false;
    }

    public boolean isShowMoreGame() {
        return false;
    }

    public void showMoreGame() {
    }

    public boolean isShowShopButton() {
        return false;
    }

    public String isChangeSplashTexture() {
        return "default";
    }

    public String isChangeSplashLogo() {
        return "default";
    }

    public void onEventAnalytics(String event, String roles) {
        // Forwards the event and roles to AppUtils with this activity as context.
        AppUtils.reportEvent(this, event, roles);
    }

    public boolean buydnuGlobalData() {
        return false;
    }

    public void CreateChannelAds(String position) {
    }

    public void HideBannerChannelAds() {
        // Closes any banner, template or channel.
        closeBannerAd();
    }

    public void ShowBannerChannelAds() {
        // Goes through the full banner strategy with the default position, not only the channel
        // banner.
        showBannerAd();
    }

    public void exitGame() {
        // Same as the back key: exit ad by server setting, then AdManager.exit.
        quit();
    }

    public void vibrateShort(int time) {
        // Passes the duration through to AdManager unchanged.
        AdManager.vibrate(time);
    }

    public boolean isShowDeathFx() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle callback calls super first and then forwards to AdManager.
        AdManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the static activity rather than this to AdManager.
        AdManager.onDestroy(activity);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
