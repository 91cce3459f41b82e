/*
 * Holds the app's shared compile-time constants: permission request codes, layout and case
 * numbers, preference names and keys, key strings for configuration, store and download URLs, and
 * the screen titles, screen types, button ids, purchase values and event names that fit the string
 * arguments of FirebaseUtil's logging methods. The class has no methods or state, and every field
 * is public static final. Each field is a primitive or a String set from a literal, so Java copies
 * the value into each class that reads it. Changing a value therefore takes effect only in classes
 * that are recompiled afterwards.
 */
package com.calbedor.casttochromecast.screenshare.help;

public class Constants {
  /**
   * A branch on this flag is fixed when each reading class is compiled, because it is a constant
   * false.
   */
  public static final boolean USE_FAKE_SERVER = false;
  /**
   * Request codes 100 to 104 are all distinct, so a permission result, which carries the code
   * back, can be matched to its request. A new code must not reuse one of these values.
   */
  public static final int REQUEST_PERMISSIONS_PHOTO = 100;
  public static final int REQUEST_PERMISSIONS_CAMERA = 101;
  public static final int REQUEST_PERMISSIONS_AUDIO = 102;
  public static final int REQUEST_PERMISSIONS_STORAGE = 103;
  public static final int ACCESS_FINE_LOCATION_REQ_CODE = 104;
  /**
   * Layout selectors run from 1 to 4 with no zero. So 0, the default of an unset int field,
   * matches none of them.
   */
  public static final int NATIVE_LAYOUT_NORMAL = 1;
  public static final int NATIVE_LAYOUT_SMALL = 2;
  public static final int NATIVE_LAYOUT_MEDIUM = 3;
  public static final int NATIVE_LAYOUT_FULL = 4;
  /**
   * Declared int, not long. It widens on its own when mixed into long arithmetic, but int-only
   * sums with large operands can overflow past 2147483647.
   */
  public static final int ADD_AND_SUBTRACT_TIME = 15000;
  /**
   * Key and store-name strings for Dropbox and Google Drive. Data written under these exact
   * strings is found again only while the strings stay unchanged.
   */
  public static final String DROP_BOX_ACCESS_TOKEN = "access-token";
  public static final String SHARE_PREFERENCES_DROP_BOX = "drop-box-smart-cast";
  public static final String GOOGLE_DRIVE_SELECTED_ACCOUNT = "selected-account";
  public static final String SHARE_PREFERENCES_GOOGLE_DRIVE = "google-drive-smart-cast";
  /**
   * Each action string equals its constant's name. A received action can therefore be compared
   * with these fields by equals.
   */
  public static final String ACTION_CANCEL_PURCHASE = "ACTION_CANCEL_PURCHASE";
  public static final String ACTION_ERROR_PURCHASE = "ACTION_ERROR_PURCHASE";
  public static final String ACTION_SUCCESSFUL_PURCHASE = "ACTION_SUCCESSFUL_PURCHASE";


  /**
   * Every BIG_ key string equals its constant's name, so a key seen in a console or a log maps
   * straight back to its field. FirebaseUtil.getString and getLong take such a key and return the
   * Remote Config value stored under it.
   */
  public static final String BIG_NATIVE_CASE = "BIG_NATIVE_CASE";
  public static final String BIG_OPEN_ADS_SHOW = "BIG_OPEN_ADS_SHOW";
  public static final String BIG_INTERN_CASE = "BIG_INTERN_CASE";
  public static final String BIG_REWARD_CASE = "BIG_REWARD_CASE";
  public static final String BIG_INTERN_ADS_ID = "BIG_INTERN_ADS_ID";
  public static final String BIG_OPEN_ADS_ID = "BIG_OPEN_ADS_ID";
  public static final String BIG_REWARDED_ADS_ID = "BIG_REWARDED_ADS_ID";
  public static final String BIG_RC_ADS_FULL_SCREEN = "BIG_RC_ADS_FULL_SCREEN";
  public static final String BIG_INTERN_FREQUENCY = "BIG_INTERN_FREQUENCY";
  public static final String BIG_OPEN_ADS_LIMIT = "BIG_OPEN_ADS_LIMIT";
  public static final String BIG_NATIVE_ADS_ID = "BIG_NATIVE_ADS_ID";
  public static final String BIG_BANNER_ADS_ID = "BIG_BANNER_ADS_ID";
  /**
   * The only long among these values. It passes to long parameters without a cast.
   */
  public static final long CONFIG_EXPIRE_SECOND = 60;
  public static final String BIG_VERSION_NAME = "BIG_VERSION_NAME";
  public static final String BIG_VERSION_CODE = "BIG_VERSION_CODE";
  public static final String BIG_BASE_URL = "BIG_BASE_URL";

  /**
   * The plain subscriptions page. Unlike the deep-link form below, it takes no arguments.
   */
  public static final String PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions";
  /**
   * A format template with two %s slots, filled in order with the SKU first and the package
   * second. For example, String.format(this, "sku1", "app.id") gives
   * ...subscriptions?sku=sku1&package=app.id. The arguments are inserted as they are, with no URL
   * encoding.
   */
  public static final String PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

  /**
   * Configuration key names for the subscription screens, each equal to its constant's name.
   */
  public static final String BIG_SUBSCRIPTION_FUNCTION_CASE = "BIG_SUBSCRIPTION_FUNCTION_CASE";
  public static final String BIG_SUBSCRIPTION_SPLASH_CASE = "BIG_SUBSCRIPTION_SPLASH_CASE";
  public static final String BIG_SUBSCRIPTION_OLD_SKU = "BIG_SUBSCRIPTION_OLD_SKU";
  public static final String BIG_SUB_CUSTOM_PERCENT = "BIG_SUB_CUSTOM_PERCENT";
  public static final String BIG_SUB_TITLE_BANNER = "BIG_SUB_TITLE_BANNER";
  public static final String BIG_SUB_CUSTOM_BANNER = "BIG_SUB_CUSTOM_BANNER";
  public static final String BIG_SUB_CUSTOM_PRICE_DESCRIPTION = "BIG_SUB_CUSTOM_PRICE_DESCRIPTION";
  public static final String BIG_SUB_CUSTOM_FOOTER_POLICY = "BIG_SUB_CUSTOM_FOOTER_POLICY";

  /**
   * These hold their own names, not SKU ids. Weekly, monthly, yearly and free trial each have a
   * base, a notification and a sale-off key. Lifetime has only a base and a sale-off key, for 14
   * keys in all.
   */
  public static final String BIG_WEEKLY_SKU = "BIG_WEEKLY_SKU";
  public static final String BIG_MONTHLY_SKU = "BIG_MONTHLY_SKU";
  public static final String BIG_YEARLY_SKU = "BIG_YEARLY_SKU";
  public static final String BIG_LIFETIME_SKU = "BIG_LIFETIME_SKU";
  public static final String BIG_FREE_TRIAL_SKU = "BIG_FREE_TRIAL_SKU";
  public static final String BIG_FREE_TRIAL_NOTIFICATION_SKU = "BIG_FREE_TRIAL_NOTIFICATION_SKU";
  public static final String BIG_FREE_TRIAL_SALE_OFF_SKU = "BIG_FREE_TRIAL_SALE_OFF_SKU";
  public static final String BIG_WEEKLY_NOTIFICATION_SKU = "BIG_WEEKLY_NOTIFICATION_SKU";
  public static final String BIG_MONTHLY_NOTIFICATION_SKU = "BIG_MONTHLY_NOTIFICATION_SKU";
  public static final String BIG_YEARLY_NOTIFICATION_SKU = "BIG_YEARLY_NOTIFICATION_SKU";
  public static final String BIG_WEEKLY_SALE_OFF_SKU = "BIG_WEEKLY_SALE_OFF_SKU";
  public static final String BIG_MONTHLY_SALE_OFF_SKU = "BIG_MONTHLY_SALE_OFF_SKU";
  public static final String BIG_YEARLY_SALE_OFF_SKU = "BIG_YEARLY_SALE_OFF_SKU";
  public static final String BIG_LIFETIME_SALE_OFF_SKU = "BIG_LIFETIME_SALE_OFF_SKU";


  //subscription
  public static final int SUBSCRIPTION_SPLASH_CASE_1 = 1;
  /**
   * Each splash case value equals its suffix, from 1 to 12. FirebaseUtil.getLong returns a Long,
   * so a fetched case must be narrowed, for example with intValue(), before it is compared with
   * these ints.
   */
  public static final int SUBSCRIPTION_SPLASH_CASE_2 = 2;
  public static final int SUBSCRIPTION_SPLASH_CASE_3 = 3;
  public static final int SUBSCRIPTION_SPLASH_CASE_4 = 4;
  public static final int SUBSCRIPTION_SPLASH_CASE_5 = 5;
  public static final int SUBSCRIPTION_SPLASH_CASE_6 = 6;
  public static final int SUBSCRIPTION_SPLASH_CASE_7 = 7;
  public static final int SUBSCRIPTION_SPLASH_CASE_8 = 8;
  public static final int SUBSCRIPTION_SPLASH_CASE_9 = 9;
  public static final int SUBSCRIPTION_SPLASH_CASE_10 = 10;
  public static final int SUBSCRIPTION_SPLASH_CASE_11 = 11;
  public static final int SUBSCRIPTION_SPLASH_CASE_12 = 12;


  /**
   * Each _PAGE string names a page group, and the _STYLE_ strings after it are that group's
   * variants. The splash page has four styles here, the offer page below has six, and the
   * notification page has one.
   */
  public static final String SUBSCRIPTION_SPLASH_PAGE = "subscription_splash";
  public static final String SUBSCRIPTION_SPLASH_STYLE_FREE_TRIAL_PAGE = "free_trial";
  public static final String SUBSCRIPTION_SPLASH_STYLE_FREE_TRIAL_TEXT = "free_trial_text";
  public static final String SUBSCRIPTION_SPLASH_STYLE_WEEKLY = "weekly";
  public static final String SUBSCRIPTION_SPLASH_STYLE_LIFETIME = "life_time";

  public static final String SUBSCRIPTION_OFFER_PAGE = "subscription_offer";
  public static final String SUBSCRIPTION_OFFER_STYLE_CUSTOM_SALE = "custom_sale";
  public static final String SUBSCRIPTION_OFFER_STYLE_GENERAL = "general";
  public static final String SUBSCRIPTION_OFFER_STYLE_HALLOWEEN = "halloween";
  public static final String SUBSCRIPTION_OFFER_STYLE_HIDE_TEXT = "hide_text";
  public static final String SUBSCRIPTION_OFFER_STYLE_XMAS = "xmas";
  public static final String SUBSCRIPTION_OFFER_STYLE_NEW_YEAR = "newyear";

  public static final String SUBSCRIPTION_NOTIFICATION_PAGE = "subscription_notification";
  public static final String SUBSCRIPTION_NOTIFICATION_STYLE_YEARLY_OFFER = "yearly_offer";

  /**
   * Lower-case values, separate from the BIG_SUBSCRIPTION_FUNCTION_CASE key. They fit the
   * case_function parameter of logEventPurchase and logEventPurchaseStatus, which log it under
   * big_purchase_from.
   */
  public static final String SUBSCRIPTION_FUNCTION_CASE_USE_FUNCTION = "use_function";
  public static final String SUBSCRIPTION_FUNCTION_CASE_HYBRID = "hybrid";
  public static final String SUBSCRIPTION_FUNCTION_CASE_ONLY_REWARD = "only_reward";

  //screen type

  public static final String SCREEN_TYPE_DIALOG = "dialog";

  /**
   * Together with dialog, these are the two values for the screenType argument of FirebaseUtil's
   * screen-view, select-button and rewarded-ad methods. That argument is logged as
   * big_screen_type.
   */
  public static final String SCREEN_TYPE_SCREEN = "screen";

  //purchase
  public static final String PURCHASE_STATUS_SUCCESS = "success";
  /**
   * Status values fit logEventPurchaseStatus, which logs them as big_purchase_status. They are
   * lower-case words, unlike the upper-case ACTION_*_PURCHASE strings above.
   */
  public static final String PURCHASE_STATUS_CANCEL = "cancel";
  public static final String PURCHASE_STATUS_ERROR = "error";

  /**
   * Purchase type values are logged as big_purchase_type. The lifetime type is logged as
   * one_time_payment.
   */
  public static final String PURCHASE_TYPE_INAPP = "in_app_purchase";
  public static final String PURCHASE_TYPE_SUBS = "subscription";
  public static final String PURCHASE_TYPE_LIFETIME = "one_time_payment";

  //screen title
  public static final String SCREEN_TITLE_HOME_PAGE = "home_page";
  /**
   * Screen titles are logged as big_screen_title. Several values differ from their field names.
   * For example, SCREEN_TITLE_SUB_OFFER_GENERAL_PAGE logs sub_offer_style_2 and
   * SCREEN_TITLE_SUB_HIDE_TEXT_PAGE logs sub_offer_style_1, so reports must be filtered by the
   * string value, not the field name.
   */
  public static final String SCREEN_TITLE_DEVICE_PAGE = "connect_device_page";
  public static final String SCREEN_TITLE_NOTIFICATION_PAGE = "notification_page";
  public static final String SCREEN_TITLE_SPLASH_PAGE = "splash_page";
  public static final String SCREEN_TITLE_SCREEN_MIRRORING_PAGE = "screen_mirroring_page";
  public static final String SCREEN_TITLE_STORE_PAGE = "store_page";
  public static final String SCREEN_TITLE_SETTING_PAGE = "setting_page";
  public static final String SCREEN_TITLE_SELECT_PHOTO_PAGE = "photo_select_page";
  public static final String SCREEN_TITLE_SELECT_AUDIO_PAGE = "audio_select_page ";
  public static final String SCREEN_TITLE_SELECT_VIDEO_PAGE = "video_select_page";
  public static final String SCREEN_TITLE_DROP_BOX_PAGE = "drop_box_page";
  public static final String SCREEN_TITLE_GOOGLE_DRIVE_PAGE = "google_drive_page";
  public static final String SCREEN_TITLE_IMAGE_SEARCH_PAGE = "image_search_page";
  public static final String SCREEN_TITLE_BROWSER_PAGE = "browser_page";
  public static final String SCREEN_TITLE_HISTORY_PAGE = "history_page";
  public static final String SCREEN_TITLE_BOOKMARKS_PAGE = "book_marks_page";
  public static final String SCREEN_TITLE_PERMISSION_PAGE = "permission_page";
  public static final String SCREEN_TITLE_SUB_OFFER_GENERAL_PAGE = "sub_offer_style_2";
  public static final String SCREEN_TITLE_SUB_HIDE_TEXT_PAGE = "sub_offer_style_1";
  public static final String SCREEN_TITLE_SUB_OFFER_HALLOWEEN_PAGE = "sub_splash_halloween_page";
  public static final String SCREEN_TITLE_SUB_OFFER_XMAS_PAGE = "sub_splash_xmas_page";
  public static final String SCREEN_TITLE_SUB_OFFER_CUSTOM_PAGE = "sub_offer_custom";
  public static final String SCREEN_TITLE_SUB_OFFER_NEW_YEAR_PAGE = "sub_splash_new_year_page";
  /**
   * The lifetime splash title logs sub_splash_free_trial_life_time, and the free-trial-text title
   * below logs a value ending in _2. Both keep the exact strings shown.
   */
  public static final String SCREEN_TITLE_SUB_SPLASH_LIFETIME_PAGE = "sub_splash_free_trial_life_time";
  public static final String SCREEN_TITLE_SUB_SPLASH_FREE_TRIAL_PAGE = "sub_splash_free_trial_page";
  public static final String SCREEN_TITLE_SUB_SPLASH_WEEKLY_PAGE = "sub_splash_weekly_page";
  public static final String SCREEN_TITLE_SUB_SPLASH_FREE_TRIAL_TEXT = "sub_splash_free_trial_text_2";
  public static final String SCREEN_TITLE_SHARE_AUDIO_PAGE = "share_audio_page";
  public static final String SCREEN_TITLE_SHARE_PHOTO_PAGE = "share_photo_page";
  public static final String SCREEN_TITLE_SHARE_VIDEO_PAGE = "share_video_page";
  public static final String SCREEN_TITLE_SUB_NOTIFICATION_PAGE = "sub_notification_page";
  public static final String SCREEN_TITLE_REWARD_1_PAGE = "reward_1";

  //btn id
  public static final String BTN_ESPN = "btn_espn";
  /**
   * Button ids fill the big_button_id parameter of the select-button, rewarded-ad, spend-item,
   * purchase and purchase-status log methods.
   */
  public static final String BTN_STORE = "btn_store";
  public static final String BTN_SETTING = "btn_setting";
  public static final String BTN_UPGRADE_TO_PREMIUM = "btn_upgrade_to_premium";
  public static final String BTN_HELP = "btn_help";
  public static final String BTN_CONTACT_US = "btn_contact_us";
  public static final String BTN_RATE = "btn_rate";
  public static final String BTN_SHARE_APP = "btn_share";
  public static final String BTN_CONNECT_DEVICE = "btn_connect_device";
  public static final String BTN_ICON_PREMIUM = "btn_icon_premium";
  public static final String BTN_PHOTO = "btn_photo";
  public static final String BTN_VIDEO = "btn_video";
  public static final String BTN_LIVESTREAM = "btn_livestream";
  public static final String BTN_SCREEN_MIRRORING = "btn_screen_mirroring";
  public static final String BTN_CLOSE_SUB_OFFER_GENERAL = "btn_close_sub_offer_general";
  public static final String BTN_CLOSE_SUB_OFFER_HIDE_TEXT = "btn_close_sub_offer_hide_text";
  public static final String BTN_CLOSE_SUB_OFFER_HALLOWEEN = "btn_close_sub_offer_halloween";
  public static final String BTN_CLOSE_SUB_OFFER_XMAS = "btn_close_sub_offer_xmas";
  public static final String BTN_CLOSE_SUB_OFFER_NEW_YEAR = "btn_close_sub_offer_newyear";
  public static final String BTN_CLOSE_SUB_OFFER_CUSTOM_SALES = "btn_close_sub_offer_custom_sales";
  public static final String BTN_CLOSE_SUB_SPLASH_LIFETIME_PAGE = "btn_close_sub_splash_lifetime";
  public static final String BTN_CLOSE_SUB_SPLASH_FREE_TRIAL_PAGE= "btn_close_sub_splash_free_trial_page";
  public static final String BTN_CLOSE_SUB_SPLASH_FREE_TRIAL_TEXT= "btn_close_sub_splash_free_trial_text";
  /**
   * Each continue id starts with btn_click_continue_free_trail_ followed by the offer style.
   * Analytics sees exactly these spellings.
   */
  public static final String BTN_CONTINUE_SUB_OFFER_GENERAL = "btn_click_continue_free_trail_sub_offer_general";
  public static final String BTN_CONTINUE_SUB_OFFER_HIDE_TEXT = "btn_click_continue_free_trail_sub_offer_hide_text";
  public static final String BTN_CONTINUE_SUB_OFFER_HALLOWEEN = "btn_click_continue_free_trail_sub_offer_halloween";
  public static final String BTN_CONTINUE_SUB_OFFER_XMAS = "btn_click_continue_free_trail_sub_offer_xmas";
  public static final String BTN_CONTINUE_SUB_OFFER_NEW_YEAR = "btn_click_continue_free_trail_sub_offer_newyear";
  public static final String BTN_CONTINUE_SUB_OFFER_CUSTOM_SALES = "btn_click_continue_free_trail_sub_offer_custom_sales";
  public static final String BTN_CLOSE_SUB_OFFER_NOTIFICATION = "btn_close_sub_offer_notification";
  /**
   * This continue id logs btn_upgrade_sub_offer_notification, so it does not share the
   * btn_click_continue_ prefix of the other continue ids.
   */
  public static final String BTN_CONTINUE_SUB_OFFER_NOTIFICATION = "btn_upgrade_sub_offer_notification";
  public static final String BTN_MONTHLY_SUBS = "btn_monthly";
  public static final String BTN_WEEKLY_SUBS = "btn_weekly";
  public static final String BTN_LIFETIME_SUBS = "btn_lifetime ";
  public static final String BTN_FREE_TRIAL_SUBS = "btn_free_trail";

  /**
   * Menu ids end in _menu, which keeps them apart from the matching non-menu ids above. For
   * example, BTN_HELP logs btn_help while BTN_HELP_MENU logs btn_help_menu.
   */
  public static final String BTN_SEARCH = "btn_search";
  public static final String BTN_HELP_MENU = "btn_help_menu";
  public static final String BTN_RATE_MENU = "btn_rate_menu";
  public static final String BTN_SHARE_MENU = "btn_share_menu";
  public static final String BTN_PHOTO_MENU = "btn_photo_menu";
  public static final String BTN_AUDIO_MENU = "btn_audio_menu";
  public static final String BTN_VIDEO_MENU = "btn_video_menu";
  public static final String BTN_GOOGLE_DRIVE_MENU = "btn_google_drive_menu";
  public static final String BTN_DROPBOX_MENU = "btn_dropbox_menu";
  public static final String BTN_IMAGE_SEARCH_MENU = "btn_image_search_menu";
  public static final String BTN_SETTING_MENU = "btn_setting_menu";
  public static final String BTN_ICON_PREMIUM_MENU = "btn_icon_premium_menu";
  public static final String BTN_HISTORY_MENU = "btn_history_menu";
  public static final String BTN_BOOKMARKS_MENU = "btn_bookmarks_menu";
  public static final String BTN_WEB_MENU = "btn_web_menu";
  /**
   * Ids for the service shortcut buttons. Each value is btn_ followed by a short lower-case name.
   */
  public static final String BTN_VIMEO = "btn_vimeo";
  public static final String BTN_IMDB = "btn_imdb";
  public static final String BTN_FOX = "btn_fox";
  public static final String BTN_YOUTUBE = "btn_youtube";
  public static final String BTN_YAHOO = "btn_yahoo";
  public static final String BTN_SOUND_CLOUD = "btn_sound_cloud";
  public static final String BTN_BUZZ_VIDEOS = "btn_buzz_videos";
  public static final String BTN_TWITCH = "btn_twitch";
  public static final String BTN_GOOGLE = "btn_google";
  public static final String BTN_YTB_GAME = "btn_ytb_game";



  /**
   * These start with big_ like the other event names. logEventRewardedAds logs its first argument
   * as the event name, so passing KEY_REWARDED_AD_PROMPT logs event big_rewarded_ad_prompt.
   */
  public static final String KEY_REWARDED_AD_PROMPT = "big_rewarded_ad_prompt";
  public static final String KEY_REWARDED_AD_IMPRESSION = "big_rewarded_ad_impression";
  public static final String KEY_REWARDED_AD_COMPLETE = "big_rewarded_ad_complete";


  /**
   * Time limits in the units their names give. The Google Drive value of 300 seconds is five
   * minutes, against 90 seconds otherwise.
   */
  public static final int SCROLL_TIME_IN_SEC = 90;
  public static final int SCROLL_TIME_IN_SEC_GOOGLE_DRIVE = 300;
  /**
   * The string ends with id=, so the file id is appended directly. For example, this URL +
   * "abc123" gives ...export=download&id=abc123.
   */
  public static final String GOOGLE_DRIVE_URL_DOWNLOAD = "https://drive.google.com/uc?export=download&id=";
}
