/*
 * Groups the app's fixed identifiers into nested static classes by use: build type names, remote
 * config parameter keys, remote config values, an intent key and notification identifiers. Each
 * member is a compile-time constant with no logic. Callers pass the RemoteConfigKey members to
 * RemoteConfig and choose how each value is read, as with getLong for the daily app open ad cap
 * and getString for ad unit IDs.
 */
package com.calbedor.casttochromecast.screenshare;

public class AppConstant {
    /**
     * These strings have the same form as BuildConfig.BUILD_TYPE, which holds "release" here, so a
     * build can be checked with a plain string comparison.
     */
    public static class BuildType{
        public static final String RELEASE = "release";
        public static final String DEBUG = "debug";
    }
    /**
     * Each member is only a parameter name. The value's type and meaning come from the reader:
     * AppOpenAdManager reads MAX_APP_OPEN_AD_PER_DAY as a long and compares it to a stored
     * counter, and the ad managers read the unit ID keys as strings.
     */
    public static class RemoteConfigKey{
        public static final String IS_SHOW_AD = "is_show_ad";
        public static final String UNIT_ID = "unit_id";

        public static final String INTERSTITIAL_AD_UNIT_ID = "interstitial_ad_unit_id";
        public static final String BANNER_AD_UNIT_ID = "banner_ad_unit_id";

        public static final String APP_OPEN_AD_UNIT_ID = "app_open_ad_unit_id";
        public static final String MIN_TIME_RELOAD = "min_time_reload";
        public static final String INTERVAL_RELOAD = "interval_reload";
        public static final String MAX_APP_OPEN_AD_PER_DAY = "max_app_open_ad_per_day";
        public static final String FREE_USES = "free_uses";
        public static final String IS_SHOW_ONLY_INTERSTITIAL_AD = "is_show_only_interstitial_ad";
        public static final String NATIVE_AD_DIALOG_UNIT_ID = "native_ad_dialog_unit_id";
        public static final String NATIVE_AD_HISTORY_UNIT_ID = "native_ad_history_unit_id";

        public static final String REWARDED_AD_UNIT_ID = "rewarded_ad_unit_id";
        public static final String REWARDED_AD_VIEWS = "rewarded_ad_views";
        /**
         * InterstitialAdManager reads this as seconds and multiplies it by 1000, so a remote value
         * of 30 becomes a 30000 ms minimum gap between interstitials.
         */
        public static final String INTERSTITIAL_AD_INTERVAL = "interstitial_ad_interval";
        public static final String SPLASH_FLOW = "splash_flow";
        public static final String IS_SHOW_NATIVE = "is_show_native";
        public static final String NATIVE_HOME = "native_home";
        public static final String NATIVE_AD_HOME = "native_ad_home";
        public static final String BUTTON_PREMIUM_HOME = "button_premium_home";
        public static final String IS_SHOW_BUTTON = "is_show_button";
        public static final String BUTTON_VIDEO = "button_video";
        public static final String BUTTON_SCREEN_MIRRORING = "button_screen_mirroring";
        public static final String BUTTON_PREMIUM_SETTING = "button_premium_setting";
        public static final String BILLING_SCREEN = "billing_screen";
        public static final String BILLING_STANDARD_WEEKLY_PRODUCT_ID = "billing_standard_weekly_product_id";
        public static final String BILLING_STANDARD_MONTHLY_PRODUCT_ID = "billing_standard_monthly_product_id";
        public static final String BILLING_STANDARD_YEARLY_PRODUCT_ID = "billing_standard_yearly_product_id";
        public static final String BILLING_STANDARD_ONE_TIME_PRODUCT_ID = "billing_standard_one_time_product_id";
        public static final String BILLING_OFFER_WEEKLY_PRODUCT_ID = "billing_offer_weekly_product_id";
        public static final String BILLING_OFFER_MONTHLY_PRODUCT_ID = "billing_offer_monthly_product_id";
        public static final String BILLING_OFFER_YEARLY_PRODUCT_ID = "billing_offer_yearly_product_id";
    }

    /**
     * These are possible values of a remote config parameter, not parameter names, so they are
     * kept apart from RemoteConfigKey.
     */
    public static class RemoteConfigValue{
        public static final String BILLING_STANDARD_SCREEN = "billing_standard_screen";
        public static final String BILLING_OFFER_SCREEN = "billing_offer_screen";
    }

    public static class Intent{
        public static final String FROM_SPLASH_SCREEN = "from_splash_screen";
    }

    /**
     * ID is an int and CHANNEL_ID a string with the same digits, but they are separate literals,
     * so changing one leaves the other unchanged.
     */
    public static class Notification{
        public static final int ID = 1234;
        public static final String CHANNEL_ID = "1234";
    }
}
