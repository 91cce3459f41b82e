/*
 * Stores the app's flags, counters, purchase state and display prices in one private
 * SharedPreferences file named screen_mirroring, behind a single instance created lazily. Callers
 * get the object from getInstance and then use getter and setter pairs, each pair tied to one key
 * constant. A getter returns a fixed default until its key is first written. Every setter puts one
 * value into the shared Editor and commits it at once, so each write is persisted on its own
 * before the call returns. No method reads one key to work out another, so any link between values
 * is kept by the callers.
 */
package com.calbedor.casttochromecast.screenshare.help;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceManager {
    /**
     * These strings are the key names inside the preferences file. Changing a constant's text
     * orphans what earlier runs stored under the old name, and the getter then falls back to its
     * default.
     */
    private static final String CURRENT_DATE = "CURRENT_DATE";
    private static final String VERSION_CODE = "VERSION_CODE";
    private static final String UPDATED_APP = "UPDATED_APP";
    private static final String HAS_PURCHASED_FULL_VERSION = "HAS_PURCHASED_FULL_VERSION";
    private static final String NUMBER_ADS_SHOW = "NUMBER_ADS_SHOW";
    private static final String IS_FIRST_GO_HOME = "IS_FIRST_GO_HOME";
    private static final String IS_FIRST_INSTALL_APP = "IS_FIRST_INSTALL_APP";
    private static final String IS_FIRST_RUN_APP = "IS_FIRST_RUN_APP";
    private static final String IS_FIRST_REVIEW_APP = "IS_FIRST_REVIEW_APP";
    private static final String IS_FIRST_TIME_LAUNCH = "IS_FIRST_TIME_LAUNCH";
    private static final String POLICY_AGREED = "POLICY_AGREED";
    private static final String IS_VIP_ACCOUNT = "IS_VIP_ACCOUNT";
    private static final String BOUGHT_FREE_TRIAL = "BOUGHT_FREE_TRIAL";
    private static final String BOUGHT_LIFETIME = "BOUGHT_LIFETIME";
    private static final String TIME_FLASH_SALE_REMAINING = "TIME_FLASH_SALE_REMAINING";
    private static final String COUNT_SHOW_OPEN_ADS = "COUNT_SHOW_OPEN_ADS";
    private static final String COUNT_FREE_SCREEN_MIRRORING = "COUNT_FREE_SCREEN_MIRRORING";
    private static final String COUNT_REWARD_SCREEN_MIRRORING = "COUNT_REWARD_SCREEN_MIRRORING";
    private static final String COUNT_FREE_VIDEO = "COUNT_FREE_VIDEO";
    private static final String COUNT_REWARD_VIDEO = "COUNT_REWARD_VIDEO";
    private static final String COUNTRY_CODE = "COUNTRY_CODE";
    private static final String RATING_APP_INDEX = "RATING_APP_INDEX";
    private static final String ORDER_ID = "ORDER_ID";

    /**
     * Unlike the other keys this one is lowercase, and it must keep this exact text for values
     * already written under it to be read back.
     */
    private static final String IP_DEVICE = "ip_device";


    //    DATA PRE-BUY
    private static final String WEEKLY_SKU_PRICE = "WEEKLY_SKU_PRICE";
    private static final String WEEKLY_SALE_OFF_SKU_PRICE = "WEEKLY_SALE_OFF_SKU_PRICE";
    private static final String WEEKLY_NOTIFICATION_SKU_PRICE = "WEEKLY_NOTIFICATION_SKU_PRICE";

    /**
     * Weekly, monthly, yearly and free trial each have a regular, a sale-off and a notification
     * price key. Lifetime below has only the first two.
     */
    private static final String MONTHLY_SKU_PRICE = "MONTHLY_SKU_PRICE";
    private static final String MONTHLY_SALE_OFF_SKU_PRICE = "MONTHLY_SALE_OFF_SKU_PRICE";
    private static final String MONTHLY_NOTIFICATION_SKU_PRICE = "MONTHLY_NOTIFICATION_SKU_PRICE";

    private static final String YEARLY_SKU_PRICE = "YEARLY_SKU_PRICE";
    private static final String YEARLY_SALE_OFF_SKU_PRICE = "YEARLY_SALE_OFF_SKU_PRICE";
    private static final String YEARLY_NOTIFICATION_SKU_PRICE = "YEARLY_NOTIFICATION_SKU_PRICE";

    private static final String FREE_TRIAL_SKU_PRICE = "FREE_TRIAL_SKU_PRICE";
    private static final String FREE_TRIAL_SALE_OFF_SKU_PRICE = "FREE_TRIAL_SALE_OFF_SKU_PRICE";
    private static final String FREE_TRIAL_NOTIFICATION_SKU_PRICE = "FREE_TRIAL_NOTIFICATION_SKU_PRICE";

    private static final String LIFETIME_SKU_PRICE = "LIFETIME_SKU_PRICE";
    private static final String LIFETIME_SALE_OFF_SKU_PRICE = "LIFETIME_SALE_OFF_SKU_PRICE";

    //    COUNT PRE-BUY
    private static final String COUNT_WEEKLY_SKU = "COUNT_WEEKLY_SKU";
    private static final String COUNT_WEEKLY_SALE_OFF_SKU = "COUNT_WEEKLY_SALE_OFF_SKU";
    private static final String COUNT_WEEKLY_NOTIFICATION_SKU = "COUNT_WEEKLY_NOTIFICATION_SKU";

    /**
     * The counter keys follow the price keys, except that yearly has no notification counter even
     * though it has a notification price. Lifetime also has no notification counter.
     */
    private static final String COUNT_MONTHLY_SKU = "COUNT_MONTHLY_SKU";
    private static final String COUNT_MONTHLY_SALE_OFF_SKU = "COUNT_MONTHLY_SALE_OFF_SKU";
    private static final String COUNT_MONTHLY_NOTIFICATION_SKU = "COUNT_MONTHLY_NOTIFICATION_SKU";

    private static final String COUNT_YEARLY_SKU = "COUNT_YEARLY_SKU";
    private static final String COUNT_YEARLY_SALE_OFF_SKU = "COUNT_YEARLY_SALE_OFF_SKU";

    private static final String COUNT_FREE_TRIAL_SKU = "COUNT_FREE_TRIAL_SKU";
    private static final String COUNT_FREE_TRIAL_SALE_OFF_SKU = "COUNT_FREE_TRIAL_SALE_OFF_SKU";
    private static final String COUNT_FREE_TRIAL_NOTIFICATION_SKU = "COUNT_FREE_TRIAL_NOTIFICATION_SKU";

    private static final String COUNT_LIFETIME_SKU = "COUNT_LIFETIME_SKU";
    private static final String COUNT_LIFETIME_SALE_OFF_SKU = "COUNT_LIFETIME_SALE_OFF_SKU";

    /**
     * Set by the first getInstance call and kept for the life of the process, so every caller
     * shares one pref and one editor.
     */
    private static SharePreferenceManager instance = null;
    private final SharedPreferences pref;
    /**
     * One Editor is taken once and reused by every setter. Each setter commits right after its
     * put, which clears the pending change, so no edit is left over for a later setter to carry
     * along.
     */
    private final SharedPreferences.Editor editor;

    private SharePreferenceManager(Context context) {
        // MODE_PRIVATE limits the file to this app. The file name has to stay the same, or every
        // value read falls back to its getter's default.
        pref = context.getSharedPreferences("screen_mirroring", Context.MODE_PRIVATE); // 0 - for private mode
        editor = pref.edit();
    }

    /**
     * The Context given on the first call decides which file is opened. Contexts passed on later
     * calls are ignored, because instance is already set.
     */
    public static SharePreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new SharePreferenceManager(context);
        }
        return instance;
    }

    /**
     * Returns an empty string, not null, when no address has been stored, so a caller tests for
     * emptiness to detect the unset case.
     */
    public String getIpDevice() {
        return pref.getString(IP_DEVICE, "");
    }

    /**
     * commit writes synchronously on the calling thread and returns after the change is stored.
     * Every setter in this class uses the same put-then-commit steps.
     */
    public void setIpDevice(String value) {
        editor.putString(IP_DEVICE, value);
        editor.commit();
    }

    /**
     * Each is-first flag defaults to true, so a fresh install reports true until the matching
     * setter stores false.
     */
    public boolean isFirstGoHome() {
        return pref.getBoolean(IS_FIRST_GO_HOME, true);
    }

    public void setFirstGoHome(boolean isFirstGoHome) {
        editor.putBoolean(IS_FIRST_GO_HOME, isFirstGoHome);
        editor.commit();
    }

    public boolean isFirstInstallApp() {
        return pref.getBoolean(IS_FIRST_INSTALL_APP, true);
    }

    public void setFirstInstallApp(boolean isFirstInstallApp) {
        editor.putBoolean(IS_FIRST_INSTALL_APP, isFirstInstallApp);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTimeLaunch) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTimeLaunch);
        editor.commit();
    }

    public boolean isFirstRunApp() {
        return pref.getBoolean(IS_FIRST_RUN_APP, true);
    }

    public void setFirstRunApp(boolean isFirstRunApp) {
        editor.putBoolean(IS_FIRST_RUN_APP, isFirstRunApp);
        editor.commit();
    }

    /**
     * The VIP and bought flags default to false, so nothing counts as owned until a setter stores
     * true.
     */
    public boolean isVipMember() {
        return pref.getBoolean(IS_VIP_ACCOUNT, false);
    }

    public void setVipMember(boolean isVipAccount) {
        editor.putBoolean(IS_VIP_ACCOUNT, isVipAccount);
        editor.commit();
    }

    public boolean boughtFreeTrial() {
        return pref.getBoolean(BOUGHT_FREE_TRIAL, false);
    }

    public void setBoughtFreeTrial(boolean isBuyFreeTrial) {
        editor.putBoolean(BOUGHT_FREE_TRIAL, isBuyFreeTrial);
        editor.commit();
    }

    public boolean boughtLifetime() {
        return pref.getBoolean(BOUGHT_LIFETIME, false);
    }

    public void setBoughtLifetime(boolean isBuyLifetime) {
        editor.putBoolean(BOUGHT_LIFETIME, isBuyLifetime);
        editor.commit();
    }

    public boolean isFirstReviewApp() {
        return pref.getBoolean(IS_FIRST_REVIEW_APP, true);
    }

    public void setFirstReviewApp(boolean isFirstReviewApp) {
        editor.putBoolean(IS_FIRST_REVIEW_APP, isFirstReviewApp);
        editor.commit();
    }

    /**
     * Returns 0 until a rating index has been stored.
     */
    public int getRatingAppIndex() {
        return pref.getInt(RATING_APP_INDEX, 0);
    }

    public void setRatingAppIndex(int ratingAppIndex) {
        editor.putInt(RATING_APP_INDEX, ratingAppIndex);
        editor.commit();
    }

    /**
     * With nothing stored, the literal here is returned, so a fresh install reads $9.99. After
     * setWeeklySkuPrice stores a value, that value is returned instead.
     */
    public String getWeeklySkuPrice() {
        return pref.getString(WEEKLY_SKU_PRICE, "$9.99");
    }

    /**
     * The string is stored with no format check. Passing null to putString acts like removing the
     * key, so the next read returns the default again.
     */
    public void setWeeklySkuPrice(String skuPrice) {
        editor.putString(WEEKLY_SKU_PRICE, skuPrice);
        editor.commit();
    }

    /**
     * The sale-off and notification weekly prices share the default $4.99, so before anything is
     * stored the two reads give the same text.
     */
    public String getWeeklySaleOffSkuPrice() {
        return pref.getString(WEEKLY_SALE_OFF_SKU_PRICE, "$4.99");
    }

    public void setWeeklySaleOffSkuPrice(String skuPrice) {
        editor.putString(WEEKLY_SALE_OFF_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getWeeklyNotificationSkuPrice() {
        return pref.getString(WEEKLY_NOTIFICATION_SKU_PRICE, "$4.99");
    }

    public void setWeeklyNotificationSkuPrice(String skuPrice) {
        editor.putString(WEEKLY_NOTIFICATION_SKU_PRICE, skuPrice);
        editor.commit();
    }

    /**
     * Monthly defaults follow the same pattern: $19.99 regular, and $9.99 for both sale-off and
     * notification.
     */
    public String getMonthlySkuPrice() {
        return pref.getString(MONTHLY_SKU_PRICE, "$19.99");
    }

    public void setMonthlySkuPrice(String skuPrice) {
        editor.putString(MONTHLY_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getMonthlySaleOffSkuPrice() {
        return pref.getString(MONTHLY_SALE_OFF_SKU_PRICE, "$9.99");
    }

    public void setMonthlySaleOffSkuPrice(String skuPrice) {
        editor.putString(MONTHLY_SALE_OFF_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getMonthlyNotificationSkuPrice() {
        return pref.getString(MONTHLY_NOTIFICATION_SKU_PRICE, "$9.99");
    }

    public void setMonthlyNotificationSkuPrice(String skuPrice) {
        editor.putString(MONTHLY_NOTIFICATION_SKU_PRICE, skuPrice);
        editor.commit();
    }

    /**
     * Yearly defaults are $39.99 regular and $19.99 for both reduced variants.
     */
    public String getYearlySkuPrice() {
        return pref.getString(YEARLY_SKU_PRICE, "$39.99");
    }

    public void setYearlySkuPrice(String skuPrice) {
        editor.putString(YEARLY_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getYearlySaleOffSkuPrice() {
        return pref.getString(YEARLY_SALE_OFF_SKU_PRICE, "$19.99");
    }

    public void setYearlySaleOffSkuPrice(String skuPrice) {
        editor.putString(YEARLY_SALE_OFF_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getYearlyNotificationSkuPrice() {
        return pref.getString(YEARLY_NOTIFICATION_SKU_PRICE, "$19.99");
    }

    public void setYearlyNotificationSkuPrice(String skuPrice) {
        editor.putString(YEARLY_NOTIFICATION_SKU_PRICE, skuPrice);
        editor.commit();
    }

    /**
     * The free trial defaults repeat the yearly ones exactly: $39.99, $19.99 and $19.99.
     */
    public String getFreeTrialSkuPrice() {
        return pref.getString(FREE_TRIAL_SKU_PRICE, "$39.99");
    }

    public void setFreeTrialSkuPrice(String skuPrice) {
        editor.putString(FREE_TRIAL_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getFreeTrialSaleOffSkuPrice() {
        return pref.getString(FREE_TRIAL_SALE_OFF_SKU_PRICE, "$19.99");
    }

    public void setFreeTrialSaleOffSkuPrice(String skuPrice) {
        editor.putString(FREE_TRIAL_SALE_OFF_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getFreeTrialNotificationSkuPrice() {
        return pref.getString(FREE_TRIAL_NOTIFICATION_SKU_PRICE, "$19.99");
    }

    public void setFreeTrialNotificationSkuPrice(String skuPrice) {
        editor.putString(FREE_TRIAL_NOTIFICATION_SKU_PRICE, skuPrice);
        editor.commit();
    }

    /**
     * Lifetime has only a regular price, $49.99 by default, and a sale-off price, $24.99 by
     * default.
     */
    public String getLifetimeSkuPrice() {
        return pref.getString(LIFETIME_SKU_PRICE, "$49.99");
    }

    public void setLifetimeSkuPrice(String skuPrice) {
        editor.putString(LIFETIME_SKU_PRICE, skuPrice);
        editor.commit();
    }

    public String getLifetimeSaleOffSkuPrice() {
        return pref.getString(LIFETIME_SALE_OFF_SKU_PRICE, "$24.99");
    }

    public void setLifetimeSaleOffSkuPrice(String skuPrice) {
        editor.putString(LIFETIME_SALE_OFF_SKU_PRICE, skuPrice);
        editor.commit();
    }

    /**
     * Returns -1 when nothing is stored, which sets the unset case apart from a stored 0.
     */
    public long getTimeFlashSaleRemaining() {
        return pref.getLong(TIME_FLASH_SALE_REMAINING, -1);
    }

    /**
     * Stored as a long. If the same key were written with another type, getLong would throw
     * ClassCastException on the next read.
     */
    public void setTimeFlashSaleRemaining(long timeFlashSaleRemaining) {
        editor.putLong(TIME_FLASH_SALE_REMAINING, timeFlashSaleRemaining);
        editor.commit();
    }

    /**
     * Starts at 0. The setter overwrites the value, so counting is done by the caller: if get
     * returns 2, the caller calls set(3).
     */
    public int getCountShowOpenAds() {
        return pref.getInt(COUNT_SHOW_OPEN_ADS, 0);
    }

    public void setCountShowOpenAds(int countShowOpenAds) {
        editor.putInt(COUNT_SHOW_OPEN_ADS, countShowOpenAds);
        editor.commit();
    }

    /**
     * Kept as a plain string, empty when unset. The class neither parses nor compares it, so its
     * format is whatever the caller writes.
     */
    public String getCurrentDate() {
        return pref.getString(CURRENT_DATE, "");
    }

    public void setCurrentDate(String currentDate) {
        editor.putString(CURRENT_DATE, currentDate);
        editor.commit();
    }

    /**
     * Defaults to false until setUpdatedApp stores a value.
     */
    public boolean getUpdatedApp() {
        return pref.getBoolean(UPDATED_APP, false);
    }

    public void setUpdatedApp(boolean updatedApp) {
        editor.putBoolean(UPDATED_APP, updatedApp);
        editor.commit();
    }

    /**
     * Falls back to 41 when no version code is stored. The key holds a long, so it has to be
     * written through setVersionCode, because getLong throws ClassCastException if the key holds
     * another type.
     */
    public long getVersionCode() {
        return pref.getLong(VERSION_CODE, 41);
    }

    public void setVersionCode(long versionCode) {
        editor.putLong(VERSION_CODE, versionCode);
        editor.commit();
    }

    public String getCountryCode() {
        return pref.getString(COUNTRY_CODE, "");
    }

    public void setCountryCode(String countryCode) {
        editor.putString(COUNTRY_CODE, countryCode);
        editor.commit();
    }


    /**
     * Defaults to false, so a fresh install reads as not yet agreed.
     */
    public boolean policyAgreed() {
        return pref.getBoolean(POLICY_AGREED, false);
    }

    public void setPolicyAgreed(boolean policyAgreed) {
        editor.putBoolean(POLICY_AGREED, policyAgreed);
        editor.commit();
    }


    /**
     * Returns an empty string until an order id is stored.
     */
    public String getOrderId() {
        return pref.getString(ORDER_ID, "");
    }

    public void setOrderId(String orderId) {
        editor.putString(ORDER_ID, orderId);
        editor.commit();
    }


    /**
     * The free and reward counters for screen mirroring and video are four separate keys, each
     * starting at 0. Changing one never touches the others.
     */
    public int getCountFreeScreenMirroring() {
        return pref.getInt(COUNT_FREE_SCREEN_MIRRORING, 0);
    }

    public void setCountFreeScreenMirroring(int freeFunction) {
        editor.putInt(COUNT_FREE_SCREEN_MIRRORING, freeFunction);
        editor.commit();
    }

    public int getCountRewardScreenMirroring() {
        return pref.getInt(COUNT_REWARD_SCREEN_MIRRORING, 0);
    }

    public void setCountRewardScreenMirroring(int rewardFunction) {
        editor.putInt(COUNT_REWARD_SCREEN_MIRRORING, rewardFunction);
        editor.commit();
    }

    public int getCountFreeVideo() {
        return pref.getInt(COUNT_FREE_VIDEO, 0);
    }

    public void setCountFreeVideo(int freeFunction) {
        editor.putInt(COUNT_FREE_VIDEO, freeFunction);
        editor.commit();
    }

    public int getCountRewardVideo() {
        return pref.getInt(COUNT_REWARD_VIDEO, 0);
    }

    public void setCountRewardVideo(int rewardFunction) {
        editor.putInt(COUNT_REWARD_VIDEO, rewardFunction);
        editor.commit();
    }

    /**
     * Each SKU counter starts at 0, and its setter stores the given int as is. Any increment is a
     * read-add-write done by the caller, for example get returns 4 and then set(5).
     */
    public int getCountWeeklySku() {
        return pref.getInt(COUNT_WEEKLY_SKU, 0);
    }

    public void setCountWeeklySku(int countSku) {
        editor.putInt(COUNT_WEEKLY_SKU, countSku);
        editor.commit();
    }

    public int getCountWeeklySaleOffSku() {
        return pref.getInt(COUNT_WEEKLY_SALE_OFF_SKU, 0);
    }

    public void setCountWeeklySaleOffSku(int countSku) {
        editor.putInt(COUNT_WEEKLY_SALE_OFF_SKU, countSku);
        editor.commit();
    }

    public int getCountWeeklyNotificationSku() {
        return pref.getInt(COUNT_WEEKLY_NOTIFICATION_SKU, 0);
    }

    public void setCountWeeklyNotificationSku(int countSku) {
        editor.putInt(COUNT_WEEKLY_NOTIFICATION_SKU, countSku);
        editor.commit();
    }

    public int getCountMonthlySku() {
        return pref.getInt(COUNT_MONTHLY_SKU, 0);
    }

    public void setCountMonthlySku(int countSku) {
        editor.putInt(COUNT_MONTHLY_SKU, countSku);
        editor.commit();
    }

    public int getCountMonthlySaleOffSku() {
        return pref.getInt(COUNT_MONTHLY_SALE_OFF_SKU, 0);
    }

    public void setCountMonthlySaleOffSku(int countSku) {
        editor.putInt(COUNT_MONTHLY_SALE_OFF_SKU, countSku);
        editor.commit();
    }

    public int getCountMonthlyNotificationSku() {
        return pref.getInt(COUNT_MONTHLY_NOTIFICATION_SKU, 0);
    }

    public void setCountMonthlyNotificationSku(int countSku) {
        editor.putInt(COUNT_MONTHLY_NOTIFICATION_SKU, countSku);
        editor.commit();
    }

    public int getCountYearlySku() {
        return pref.getInt(COUNT_YEARLY_SKU, 0);
    }

    public void setCountYearlySku(int countSku) {
        editor.putInt(COUNT_YEARLY_SKU, countSku);
        editor.commit();
    }

    public int getCountYearlySaleOffSku() {
        return pref.getInt(COUNT_YEARLY_SALE_OFF_SKU, 0);
    }

    public void setCountYearlySaleOffSku(int countSku) {
        editor.putInt(COUNT_YEARLY_SALE_OFF_SKU, countSku);
        editor.commit();
    }

    public int getCountFreeTrialSku() {
        return pref.getInt(COUNT_FREE_TRIAL_SKU, 0);
    }

    public void setCountFreeTrialSku(int countSku) {
        editor.putInt(COUNT_FREE_TRIAL_SKU, countSku);
        editor.commit();
    }

    /**
     * The free trial counters include a notification variant, unlike the yearly and lifetime
     * counters.
     */
    public int getCountFreeTrialSaleOffSku() {
        return pref.getInt(COUNT_FREE_TRIAL_SALE_OFF_SKU, 0);
    }

    public void setCountFreeTrialSaleOffSku(int countSku) {
        editor.putInt(COUNT_FREE_TRIAL_SALE_OFF_SKU, countSku);
        editor.commit();
    }

    public int getCountFreeTrialNotificationSku() {
        return pref.getInt(COUNT_FREE_TRIAL_NOTIFICATION_SKU, 0);
    }

    public void setCountFreeTrialNotificationSku(int countSku) {
        editor.putInt(COUNT_FREE_TRIAL_NOTIFICATION_SKU, countSku);
        editor.commit();
    }

    public int getCountLifetimeSku() {
        return pref.getInt(COUNT_LIFETIME_SKU, 0);
    }

    public void setCountLifetimeSku(int countSku) {
        editor.putInt(COUNT_LIFETIME_SKU, countSku);
        editor.commit();
    }

    public int getCountLifetimeSaleOffSku() {
        return pref.getInt(COUNT_LIFETIME_SALE_OFF_SKU, 0);
    }

    public void setCountLifetimeSaleOffSku(int countSku) {
        editor.putInt(COUNT_LIFETIME_SALE_OFF_SKU, countSku);
        editor.commit();
    }

    /**
     * Stored under NUMBER_ADS_SHOW.
     */
    public int getNumberAdsFullScreenShowed() {
        return pref.getInt(NUMBER_ADS_SHOW, 0);
    }

    /**
     * Writes the same NUMBER_ADS_SHOW key the getter above reads. The key text differs from the
     * method names, so look up the constant when tracing where it is used.
     */
    public void setNumberAdsFullScreenShowed(int numberAdsShowed) {
        editor.putInt(NUMBER_ADS_SHOW, numberAdsShowed);
        editor.commit();
    }

    /**
     * Reads its own key, separate from IS_VIP_ACCOUNT, BOUGHT_FREE_TRIAL and BOUGHT_LIFETIME, and
     * defaults to false.
     */
    public boolean hasPurchaseFullVersion() {
        return pref.getBoolean(HAS_PURCHASED_FULL_VERSION, false);
    }

    /**
     * Writes only HAS_PURCHASED_FULL_VERSION. Callers that also need the VIP or bought flags
     * changed have to call those setters themselves.
     */
    public void setHasPurchasedFullVersion(boolean hasPurchasedFullVersion) {
        editor.putBoolean(HAS_PURCHASED_FULL_VERSION, hasPurchasedFullVersion);
        editor.commit();
    }


}
