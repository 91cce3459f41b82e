/*
 * Wraps Firebase Analytics and Remote Config behind static fields that only setContextFa fills. It
 * must run before any logging or config read, or those calls dereference null. Most helpers build
 * a Bundle of string parameters under fixed big_ keys and pass it to the two-argument logEvent,
 * which hands it to Analytics. getString and getLong read Remote Config. They are instance methods
 * reached through the lazily created singleton from getInstance, even though they only touch the
 * static config field.
 */
package com.calbedor.casttochromecast.screenshare.help;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseUtil {
  /**
   * This field is not final, so unlike the Constants fields its value is read at run time rather
   * than copied in.
   */
  public static String PURCHASE = "purchaseAndroid";
  private static FirebaseUtil instance;
  public static FirebaseAnalytics firebaseAnalytics;

  public static FirebaseRemoteConfig firebaseRemoteConfig;

  public static FirebaseUtil getInstance() {
    if (instance == null) {
      instance = new FirebaseUtil();
    }
    return instance;
  }

  private FirebaseUtil() {
  }

  /**
   * Only the Analytics instance needs a Context. Calling this again reassigns both fields.
   */
  public static void setContextFa(Context context) {
    firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
  }

  public static void logEvent(final String message) {
    // The name is used as the event, the key and the value. For example, "big_gg_home_access" logs
    // that event with big_gg_home_access="big_gg_home_access".
    Bundle params = new Bundle();
    params.putString(message, message);
    firebaseAnalytics.logEvent(message, params);
  }

  public static void logEvent(final String event, final Bundle params) {
    firebaseAnalytics.logEvent(event, params);
  }

  public static void logEvent(String event, String key, String message) {
    Bundle params = new Bundle();
    params.putString(key, message);
    logEvent(event, params);
  }

  public static void setUserProperty(String eventName, String value) {
    firebaseAnalytics.setUserProperty(eventName, value);
  }

  public String getString(String eventName) {
    return firebaseRemoteConfig.getString(eventName);
  }

  /**
   * Boxes the primitive result, so the returned Long is never null.
   */
  public Long getLong(String eventName) {
    return firebaseRemoteConfig.getLong(eventName);
  }

  public static void logEventScreenView(String trueReaderScreenTitle, String screenType) {
    Bundle params = new Bundle();
    params.putString("big_screen_title", trueReaderScreenTitle);
    params.putString("big_screen_type", screenType);
    logEvent("big_screen_view", params);
  }

  /**
   * The first argument becomes the event name, so one method serves the prompt, impression and
   * complete events.
   */
  public static void logEventRewardedAds(String bigRewardedAdPrompt, String screenTitle, String screenType, String btnId) {
    Bundle params = new Bundle();
    params.putString("big_screen_title", screenTitle);
    params.putString("big_screen_type", screenType);
    params.putString("big_button_id", btnId);
    logEvent(bigRewardedAdPrompt, params);
  }

  public static void logEventRewardedAdsSpendItem(String btnId) {
    Bundle params = new Bundle();
    params.putString("big_button_id", btnId);
    logEvent("big_rewarded_ad_spend_item", params);
  }

  public static void logEventLoadAdsError(String trueReaderAdTypeNative, String trueReaderAdUnitNative, String message) {
    Bundle params = new Bundle();
    params.putString("big_ad_type", trueReaderAdTypeNative);
    params.putString("big_ad_unit", trueReaderAdUnitNative);
    params.putString("big_ad_error_message", message);
    logEvent("big_load_ad_error", params);
  }

  public static void logEventSelectButton(String screenTitle, String screenType, String btnId) {
    Bundle params = new Bundle();
    params.putString("big_screen_title", screenTitle);
    params.putString("big_screen_type", screenType);
    params.putString("big_button_id", btnId);
    logEvent("big_select_button", params);
  }

  public static void logEventPurchase(String screenTitle, String btnId, String purchaseType, String sku,
      String case_function, int numberInventory) {
    Bundle params = new Bundle();
    params.putString("big_screen_title", screenTitle);
    params.putString("big_button_id", btnId);
    params.putString("big_purchase_type", purchaseType);
    params.putString("big_purchase_sku", sku);
    params.putString("big_purchase_from", case_function);
    // The only integer parameter, stored with putInt, while every other parameter here is a
    // string.
    params.putInt("number_of_attempts", numberInventory);
    logEvent("big_purchase", params);
  }

  public static void logEventPurchaseStatus(String screenTitle, String btnId, String purchaseType, String sku,
      String case_function, String status) {
    Bundle params = new Bundle();
    params.putString("big_screen_title", screenTitle);
    params.putString("big_button_id", btnId);
    params.putString("big_purchase_type", purchaseType);
    params.putString("big_purchase_sku", sku);
    params.putString("big_purchase_from", case_function);
    params.putString("big_purchase_status", status);
    logEvent("big_purchase_status", params);
  }

  public static void logEventBigGgClickSub(String sku) {
    Bundle params = new Bundle();
    params.putString("sku", sku);
    logEvent("big_gg_click_sub", params);
  }

  public static void logEventBigGgHomeAccess() {
    // Goes through the one-argument logEvent, so the event name is also logged as its own
    // parameter.
    logEvent("big_gg_home_access");
  }

  public static void logEventBigRcAdsFullScreen(String bigRcAdsFullScreen) {
    // The event name and its single parameter key are the same string.
    Bundle params = new Bundle();
    params.putString("big_rc_ads_full_screen", bigRcAdsFullScreen);
    logEvent("big_rc_ads_full_screen", params);
  }
}
