package com.feiyue.sdk.a;

import android.app.Activity;

/**
 * Stand-in for the ad SDK: no ad is fetched or drawn. init() fills every ad type, and showing a
 * filled ad runs its callbacks at once on the caller's thread, as a shown ad would report them.
 * The settings have nothing to act on here, so their setters do nothing.
 */
public class FYAdSDK {
    public static final boolean TEST_MODE = false;
    private static final FYAdSDK instance = new FYAdSDK();

    public enum AdType { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    public enum AdPlatform {
        STAND_IN(0);

        private final int value;

        AdPlatform(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface AdsUtilsListener {
        void onLoaded(AdType adType, AdPlatform adPlatform);

        void onError(AdType adType, AdPlatform adPlatform, String s);

        void onSkipped(AdType adType, AdPlatform adPlatform);

        void onImpression(AdType adType, AdPlatform adPlatform);

        void onClose(AdType adType, AdPlatform adPlatform);

        void onReward(AdType adType, AdPlatform adPlatform, int rewardCount);

        void onAdStatus(AdType adType, int status, String s);

        void onRequest(AdType adType, AdPlatform adPlatform, String s);
    }

    private AdsUtilsListener listener;
    private final boolean[] loaded = new boolean[AdType.values().length];
    private boolean bannerShown;

    public static FYAdSDK getInstance() {
        return instance;
    }

    public void setListener(AdsUtilsListener listener) {
        this.listener = listener;
    }

    public void setBannerSize(int bannerSize) {
    }

    public void setAutoShowConsent(boolean autoShowConsent) {
    }

    public void setPrivacyAndTeamService(String privacyUrl, String termsUrl) {
    }

    public void setAssetsConfigFileName(String assetsConfigFileName) {
    }

    public void setAdPlace(int adPlace) {
    }

    public void init(Activity activity) {
        for (AdType type : AdType.values()) {
            listener.onRequest(type, AdPlatform.STAND_IN, "");
            loaded[type.ordinal()] = true;
            listener.onAdStatus(type, 1, "");
        }
    }

    public boolean isLoadedBanner() {
        return loaded[AdType.BANNER.ordinal()];
    }

    public boolean isLoadedInterstitial() {
        return loaded[AdType.INTERSTITIAL.ordinal()];
    }

    public boolean isLoadedReawrdVideo() {
        return loaded[AdType.REWARDED_VIDEO.ordinal()];
    }

    public void showBannerAd() {
        if (show(AdType.BANNER)) {
            bannerShown = true;
        }
    }

    public void showInterstitialAd() {
        if (show(AdType.INTERSTITIAL)) {
            listener.onClose(AdType.INTERSTITIAL, AdPlatform.STAND_IN);
        }
    }

    public void showRewardeVideodAd() {
        if (show(AdType.REWARDED_VIDEO)) {
            listener.onReward(AdType.REWARDED_VIDEO, AdPlatform.STAND_IN, 1);
            listener.onClose(AdType.REWARDED_VIDEO, AdPlatform.STAND_IN);
        }
    }

    public void closeBannerAd() {
        if (bannerShown) {
            bannerShown = false;
            listener.onClose(AdType.BANNER, AdPlatform.STAND_IN);
        }
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    private boolean show(AdType type) {
        if (!loaded[type.ordinal()]) {
            return false;
        }
        listener.onImpression(type, AdPlatform.STAND_IN);
        return true;
    }
}
