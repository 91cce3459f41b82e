/*
 * Turns an Android layout resource id plus an inflated root view into the matching ViewDataBinding
 * object for the 65 layouts listed here, and maps tag strings back to layout ids. getDataBinder
 * first translates the R.layout id through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal id from
 * 1 to 65. It then checks that the root view carries a tag and picks one of two switch methods by
 * block of 50 ids; that method builds the binding only if the tag string matches the layout
 * exactly. getLayoutId and convertBrIdToString read two static tables held in nested classes,
 * which are built on first use. All tables are filled in static initializers and only read
 * afterwards, so the constants, the lookup puts, the tag map and the switch cases must be kept in
 * step whenever a layout is added or renamed.
 */
package com.calbedor.casttochromecast.screenshare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioAlbumBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioPreviewBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioRecorderBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityAudioShowBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBillingOfferBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBillingStandardBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBookmarksBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityBrowserBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityCloudBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityConfirmPolicyBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityDeviceBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityHelpBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityHistoryBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityImageSearchBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityMoreAppBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoAlbumBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoPreviewBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityPhotoShowBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityResourceShowBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityScreenMirroringBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivitySettingBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivitySplashBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoAlbumBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoPreviewBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityVideoShowBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ActivityWebCastBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.DialogAppReviewBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.DialogExitBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.DialogRewardBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.DialogSaveFileBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.DialogUpdateBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.DialogWarringResourceBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAlbumBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAudioBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentAudioQueueBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentHomePage1BindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentHomePage2BindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentPhotoBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentResourceBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentVideoBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.FragmentVideoQueueBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemAppBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioCloudBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemAudioQueueBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemBillingDescBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemBookmarksBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemCameraBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemDeviceBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemFolderBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoCloudBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemPhotoShowBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemRecentlyBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemResourceBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemSuggestBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoCloudBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.ItemVideoQueueBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.NavContentMainBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.NavHeaderMainBindingImpl;
import com.calbedor.casttochromecast.screenshare.databinding.SliderPhotoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers the same way from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 65 without gaps, one per layout, in the same order as the switch
   * cases. None is 0 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "layout not handled here"; a layout given id 0 could never be
   * reached.
   */
  private static final int LAYOUT_ACTIVITYAUDIO = 1;

  /**
   * The block split in getDataBinder works on this numbering, so inserting a layout in the middle
   * shifts every later id by one and can move a layout across the 50/51 boundary between the two
   * switch methods.
   */
  private static final int LAYOUT_ACTIVITYAUDIOALBUM = 2;

  private static final int LAYOUT_ACTIVITYAUDIOPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYAUDIORECORDER = 4;

  private static final int LAYOUT_ACTIVITYAUDIOSHOW = 5;

  private static final int LAYOUT_ACTIVITYBILLINGOFFER = 6;

  private static final int LAYOUT_ACTIVITYBILLINGSTANDARD = 7;

  private static final int LAYOUT_ACTIVITYBOOKMARKS = 8;

  private static final int LAYOUT_ACTIVITYBROWSER = 9;

  private static final int LAYOUT_ACTIVITYCLOUD = 10;

  private static final int LAYOUT_ACTIVITYCONFIRMPOLICY = 11;

  private static final int LAYOUT_ACTIVITYDEVICE = 12;

  private static final int LAYOUT_ACTIVITYHELP = 13;

  private static final int LAYOUT_ACTIVITYHISTORY = 14;

  private static final int LAYOUT_ACTIVITYIMAGESEARCH = 15;

  private static final int LAYOUT_ACTIVITYMOREAPP = 16;

  private static final int LAYOUT_ACTIVITYPHOTO = 17;

  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 18;

  private static final int LAYOUT_ACTIVITYPHOTOPREVIEW = 19;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 20;

  private static final int LAYOUT_ACTIVITYRESOURCESHOW = 21;

  private static final int LAYOUT_ACTIVITYSCREENMIRRORING = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYVIDEO = 25;

  private static final int LAYOUT_ACTIVITYVIDEOALBUM = 26;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYVIDEOSHOW = 28;

  private static final int LAYOUT_ACTIVITYWEBCAST = 29;

  /**
   * Dialog layouts take ids 30 to 35, directly after the activity layouts; the ids are private
   * keys and are used only as switch labels and as values in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_DIALOGAPPREVIEW = 30;

  private static final int LAYOUT_DIALOGEXIT = 31;

  private static final int LAYOUT_DIALOGREWARD = 32;

  private static final int LAYOUT_DIALOGSAVEFILE = 33;

  private static final int LAYOUT_DIALOGUPDATE = 34;

  private static final int LAYOUT_DIALOGWARRINGRESOURCE = 35;

  /**
   * Fragment layouts take ids 36 to 44, still inside the first block because each is below 51.
   */
  private static final int LAYOUT_FRAGMENTALBUM = 36;

  private static final int LAYOUT_FRAGMENTAUDIO = 37;

  private static final int LAYOUT_FRAGMENTAUDIOQUEUE = 38;

  private static final int LAYOUT_FRAGMENTHOMEPAGE1 = 39;

  private static final int LAYOUT_FRAGMENTHOMEPAGE2 = 40;

  private static final int LAYOUT_FRAGMENTPHOTO = 41;

  private static final int LAYOUT_FRAGMENTRESOURCE = 42;

  private static final int LAYOUT_FRAGMENTVIDEO = 43;

  private static final int LAYOUT_FRAGMENTVIDEOQUEUE = 44;

  private static final int LAYOUT_ITEMAPP = 45;

  private static final int LAYOUT_ITEMAUDIO = 46;

  private static final int LAYOUT_ITEMAUDIOCLOUD = 47;

  private static final int LAYOUT_ITEMAUDIOQUEUE = 48;

  private static final int LAYOUT_ITEMBILLINGDESC = 49;

  /**
   * LAYOUT_ITEMBOOKMARKS at 50 is the last id served by internalGetViewDataBinding0, since (50 -
   * 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMBOOKMARKS = 50;

  /**
   * LAYOUT_ITEMCAMERA at 51 is the first id served by internalGetViewDataBinding1, since (51 - 1)
   * / 50 = 1; its case lives in that method, so any renumbering across this boundary means moving
   * cases between the two methods.
   */
  private static final int LAYOUT_ITEMCAMERA = 51;

  private static final int LAYOUT_ITEMDEVICE = 52;

  private static final int LAYOUT_ITEMFOLDER = 53;

  private static final int LAYOUT_ITEMPHOTO = 54;

  private static final int LAYOUT_ITEMPHOTOCLOUD = 55;

  private static final int LAYOUT_ITEMPHOTOSHOW = 56;

  private static final int LAYOUT_ITEMRECENTLY = 57;

  private static final int LAYOUT_ITEMRESOURCE = 58;

  private static final int LAYOUT_ITEMSUGGEST = 59;

  private static final int LAYOUT_ITEMVIDEO = 60;

  private static final int LAYOUT_ITEMVIDEOCLOUD = 61;

  private static final int LAYOUT_ITEMVIDEOQUEUE = 62;

  private static final int LAYOUT_NAVCONTENTMAIN = 63;

  private static final int LAYOUT_NAVHEADERMAIN = 64;

  /**
   * The highest id, 65, gives (65 - 1) / 50 = 1, so the second block holds 15 layouts; ids up to
   * 100 would still land in block 1, while 101 would give quotient 2, for which getDataBinder has
   * no case.
   */
  private static final int LAYOUT_SLIDERPHOTOITEM = 65;

  /**
   * Maps each R.layout resource id to the internal id above; any R.layout id without an entry
   * reads back as 0. The initial capacity of 65 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Keys come from the R class of this package, so removing a layout resource makes this line
    // fail to compile rather than fail at run time. Every key has to be distinct, or a later put
    // would overwrite the earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_album, LAYOUT_ACTIVITYAUDIOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_preview, LAYOUT_ACTIVITYAUDIOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_recorder, LAYOUT_ACTIVITYAUDIORECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_show, LAYOUT_ACTIVITYAUDIOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_offer, LAYOUT_ACTIVITYBILLINGOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing_standard, LAYOUT_ACTIVITYBILLINGSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bookmarks, LAYOUT_ACTIVITYBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud, LAYOUT_ACTIVITYCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_policy, LAYOUT_ACTIVITYCONFIRMPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_search, LAYOUT_ACTIVITYIMAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_app, LAYOUT_ACTIVITYMOREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_preview, LAYOUT_ACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_show, LAYOUT_ACTIVITYRESOURCESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_mirroring, LAYOUT_ACTIVITYSCREENMIRRORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_album, LAYOUT_ACTIVITYVIDEOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_show, LAYOUT_ACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_cast, LAYOUT_ACTIVITYWEBCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_review, LAYOUT_DIALOGAPPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_file, LAYOUT_DIALOGSAVEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warring_resource, LAYOUT_DIALOGWARRINGRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_queue, LAYOUT_FRAGMENTAUDIOQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_1, LAYOUT_FRAGMENTHOMEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_2, LAYOUT_FRAGMENTHOMEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resource, LAYOUT_FRAGMENTRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_queue, LAYOUT_FRAGMENTVIDEOQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_cloud, LAYOUT_ITEMAUDIOCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_queue, LAYOUT_ITEMAUDIOQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_billing_desc, LAYOUT_ITEMBILLINGDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmarks, LAYOUT_ITEMBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera, LAYOUT_ITEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder, LAYOUT_ITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_cloud, LAYOUT_ITEMPHOTOCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_show, LAYOUT_ITEMPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently, LAYOUT_ITEMRECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resource, LAYOUT_ITEMRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggest, LAYOUT_ITEMSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_cloud, LAYOUT_ITEMVIDEOCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_queue, LAYOUT_ITEMVIDEOQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_content_main, LAYOUT_NAVCONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    // A layout listed here without a switch case would pass the positive-id check in getDataBinder
    // and then fall out of its switch method, giving null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_photo_item, LAYOUT_SLIDERPHOTOITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * one exact string for that layout and constructs the matching BindingImpl class with the given
   * component and view; any other tag for a known id throws IllegalArgumentException naming the
   * layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id, not the R.layout id, so the caller must pass the value already
    // read from INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAUDIO: {
        // The string constant is the receiver of equals, so a tag that is not a String, or is
        // null, simply fails the match instead of throwing NullPointerException; the tag must
        // equal "layout/activity_audio_0" exactly, with no case difference or extra characters.
        if ("layout/activity_audio_0".equals(tag)) {
          return new ActivityAudioBindingImpl(component, view);
        }
        // Reached when the layout id is known but the tag names something else, for example a tag
        // of "layout/activity_audio_album_0" arriving with the activity_audio id; string
        // concatenation prints the tag through String.valueOf, so any tag object can appear in the
        // message.
        throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOALBUM: {
        if ("layout/activity_audio_album_0".equals(tag)) {
          return new ActivityAudioAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOPREVIEW: {
        if ("layout/activity_audio_preview_0".equals(tag)) {
          return new ActivityAudioPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIORECORDER: {
        if ("layout/activity_audio_recorder_0".equals(tag)) {
          return new ActivityAudioRecorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_recorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUDIOSHOW: {
        if ("layout/activity_audio_show_0".equals(tag)) {
          return new ActivityAudioShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGOFFER: {
        if ("layout/activity_billing_offer_0".equals(tag)) {
          // The constructor runs only after the tag matches, so a view with a mismatched tag never
          // reaches a binding class constructor; every case in both methods keeps this
          // check-then-construct order.
          return new ActivityBillingOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILLINGSTANDARD: {
        if ("layout/activity_billing_standard_0".equals(tag)) {
          return new ActivityBillingStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_billing_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKMARKS: {
        if ("layout/activity_bookmarks_0".equals(tag)) {
          return new ActivityBookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSER: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUD: {
        if ("layout/activity_cloud_0".equals(tag)) {
          return new ActivityCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMPOLICY: {
        if ("layout/activity_confirm_policy_0".equals(tag)) {
          return new ActivityConfirmPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICE: {
        if ("layout/activity_device_0".equals(tag)) {
          return new ActivityDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGESEARCH: {
        if ("layout/activity_image_search_0".equals(tag)) {
          return new ActivityImageSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREAPP: {
        if ("layout/activity_more_app_0".equals(tag)) {
          return new ActivityMoreAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTO: {
        if ("layout/activity_photo_0".equals(tag)) {
          return new ActivityPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOALBUM: {
        if ("layout/activity_photo_album_0".equals(tag)) {
          return new ActivityPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOPREVIEW: {
        if ("layout/activity_photo_preview_0".equals(tag)) {
          return new ActivityPhotoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOSHOW: {
        if ("layout/activity_photo_show_0".equals(tag)) {
          return new ActivityPhotoShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESOURCESHOW: {
        if ("layout/activity_resource_show_0".equals(tag)) {
          return new ActivityResourceShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENMIRRORING: {
        if ("layout/activity_screen_mirroring_0".equals(tag)) {
          return new ActivityScreenMirroringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_mirroring is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOALBUM: {
        if ("layout/activity_video_album_0".equals(tag)) {
          return new ActivityVideoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSHOW: {
        if ("layout/activity_video_show_0".equals(tag)) {
          return new ActivityVideoShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBCAST: {
        if ("layout/activity_web_cast_0".equals(tag)) {
          return new ActivityWebCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_cast is invalid. Received: " + tag);
      }
      // Dialog cases start here with id 30; case order inside a switch has no effect on behavior,
      // but it mirrors the id order so the labels can be checked against the constants in
      // sequence.
      case  LAYOUT_DIALOGAPPREVIEW: {
        if ("layout/dialog_app_review_0".equals(tag)) {
          return new DialogAppReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_review is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXIT: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new DialogExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARD: {
        if ("layout/dialog_reward_0".equals(tag)) {
          return new DialogRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEFILE: {
        if ("layout/dialog_save_file_0".equals(tag)) {
          return new DialogSaveFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARRINGRESOURCE: {
        if ("layout/dialog_warring_resource_0".equals(tag)) {
          return new DialogWarringResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warring_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALBUM: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIO: {
        if ("layout/fragment_audio_0".equals(tag)) {
          return new FragmentAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOQUEUE: {
        if ("layout/fragment_audio_queue_0".equals(tag)) {
          return new FragmentAudioQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE1: {
        // The layout name fragment_home_page_1 already ends in a digit, and the tag still adds its
        // own "_0" after it, so the full string must be matched rather than a prefix.
        if ("layout/fragment_home_page_1_0".equals(tag)) {
          return new FragmentHomePage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE2: {
        if ("layout/fragment_home_page_2_0".equals(tag)) {
          return new FragmentHomePage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTO: {
        if ("layout/fragment_photo_0".equals(tag)) {
          return new FragmentPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESOURCE: {
        if ("layout/fragment_resource_0".equals(tag)) {
          return new FragmentResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOQUEUE: {
        if ("layout/fragment_video_queue_0".equals(tag)) {
          return new FragmentVideoQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_queue is invalid. Received: " + tag);
      }
      // Item layouts begin here at id 45 and continue in the second method from id 51 onward.
      case  LAYOUT_ITEMAPP: {
        if ("layout/item_app_0".equals(tag)) {
          return new ItemAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIO: {
        if ("layout/item_audio_0".equals(tag)) {
          return new ItemAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOCLOUD: {
        if ("layout/item_audio_cloud_0".equals(tag)) {
          return new ItemAudioCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUDIOQUEUE: {
        if ("layout/item_audio_queue_0".equals(tag)) {
          return new ItemAudioQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_audio_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBILLINGDESC: {
        if ("layout/item_billing_desc_0".equals(tag)) {
          return new ItemBillingDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_billing_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKMARKS: {
        if ("layout/item_bookmarks_0".equals(tag)) {
          return new ItemBookmarksBindingImpl(component, view);
        }
        // This is the last case of the first method, matching the block boundary at id 50; a case
        // for id 51 or above placed in this switch would never be reached because getDataBinder
        // sends those ids to internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for item_bookmarks is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above; every id from 1 to 50 has one, so an id that
    // getDataBinder routes here either returns a binding or throws.
    return null;
  }

  /**
   * Same check-then-construct pattern as internalGetViewDataBinding0, for internal ids 51 to 65;
   * splitting the switch this way keeps each method to at most 50 cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of the second block, id 51, reached through (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_ITEMCAMERA: {
        if ("layout/item_camera_0".equals(tag)) {
          return new ItemCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDER: {
        if ("layout/item_folder_0".equals(tag)) {
          return new ItemFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOCLOUD: {
        if ("layout/item_photo_cloud_0".equals(tag)) {
          return new ItemPhotoCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOSHOW: {
        if ("layout/item_photo_show_0".equals(tag)) {
          return new ItemPhotoShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTLY: {
        if ("layout/item_recently_0".equals(tag)) {
          return new ItemRecentlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recently is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESOURCE: {
        if ("layout/item_resource_0".equals(tag)) {
          return new ItemResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_resource is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGEST: {
        if ("layout/item_suggest_0".equals(tag)) {
          return new ItemSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if ("layout/item_video_0".equals(tag)) {
          return new ItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOCLOUD: {
        if ("layout/item_video_cloud_0".equals(tag)) {
          return new ItemVideoCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOQUEUE: {
        if ("layout/item_video_queue_0".equals(tag)) {
          return new ItemVideoQueueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_queue is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVCONTENTMAIN: {
        if ("layout/nav_content_main_0".equals(tag)) {
          return new NavContentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_content_main is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      // Last case, id 65; a layout added after it needs a new constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, an entry in InnerLayoutIdLookup and a case here.
      case  LAYOUT_SLIDERPHOTOITEM: {
        if ("layout/slider_photo_item_0".equals(tag)) {
          return new SliderPhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_photo_item is invalid. Received: " + tag);
      }
    }
    // As in the first method, null comes back only for an id with no case, and every id from 51 to
    // 65 has one.
    return null;
  }

  /**
   * Entry point for a single root view. Returns null for layouts not in the table, throws
   * RuntimeException for an untagged root of a known layout, and lets the block methods throw
   * IllegalArgumentException for a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any layoutId not put in the static block, so the single
    // positive check below separates layouts handled here from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so views of other layouts are
      // never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here, before any switch runs; the block methods
      // therefore never receive a null tag along this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, both sent to
        // the first method; id 51 gives 50 / 50 = 1 and id 65 gives 64 / 50 = 1, both sent to the
        // second. Subtracting 1 first is what keeps id 50 in block 0.
        case 0: {
          // Passes the internal id, not layoutId, because the switch labels in the block methods
          // are internal ids.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for layoutId; a quotient other than 0 or 1
    // would also end here, which no id from 1 to 65 produces.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. Returns null for a null or empty array,
   * throws RuntimeException when a handled layout's first view has no tag, and otherwise returns
   * null, as no branch in it constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is in the
    // table.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_video_0" to its R.layout id through
   * InnerLayoutIdLookup; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before sKeys is touched means a null query does not trigger the nested class's
    // static initializer.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, because
    // Java initializes a class on first use of a static field that is not a compile-time constant;
    // the 65-entry map is then built once and reused.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so testing for null before the conditional unboxes keeps a
    // missing key from throwing NullPointerException; a miss gives 0, the same "not found" value
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR field id to its name through InnerBrLookup, which holds only the entry 0 to "_all";
   * any other id yields null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys runs InnerBrLookup's static initializer on the first call only.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the mappers this one depends on: the list always holds exactly one mapper from
   * androidx.databinding.library.baseAdapters, and a new list and mapper instance are created on
   * each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because that class has the same simple name,
    // DataBinderMapperImpl, as this one, so importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id-to-name table in a nested class so it is built only when convertBrIdToString
   * first reads it, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString returns a non-null name for 0 alone.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, built lazily in the same way as InnerBrLookup; its keys
   * are exactly the tag strings tested in the two switch methods.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 65 up to 128 buckets, whose threshold at the default load
     * factor of 0.75 is 96, so the 65 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key is the exact string the matching switch case expects from view.getTag(); changing
      // one side without the other makes getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_audio_0", R.layout.activity_audio);
      sKeys.put("layout/activity_audio_album_0", R.layout.activity_audio_album);
      sKeys.put("layout/activity_audio_preview_0", R.layout.activity_audio_preview);
      sKeys.put("layout/activity_audio_recorder_0", R.layout.activity_audio_recorder);
      sKeys.put("layout/activity_audio_show_0", R.layout.activity_audio_show);
      sKeys.put("layout/activity_billing_offer_0", R.layout.activity_billing_offer);
      sKeys.put("layout/activity_billing_standard_0", R.layout.activity_billing_standard);
      sKeys.put("layout/activity_bookmarks_0", R.layout.activity_bookmarks);
      sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
      sKeys.put("layout/activity_cloud_0", R.layout.activity_cloud);
      sKeys.put("layout/activity_confirm_policy_0", R.layout.activity_confirm_policy);
      sKeys.put("layout/activity_device_0", R.layout.activity_device);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_image_search_0", R.layout.activity_image_search);
      sKeys.put("layout/activity_more_app_0", R.layout.activity_more_app);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/activity_photo_album_0", R.layout.activity_photo_album);
      sKeys.put("layout/activity_photo_preview_0", R.layout.activity_photo_preview);
      sKeys.put("layout/activity_photo_show_0", R.layout.activity_photo_show);
      sKeys.put("layout/activity_resource_show_0", R.layout.activity_resource_show);
      sKeys.put("layout/activity_screen_mirroring_0", R.layout.activity_screen_mirroring);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_album_0", R.layout.activity_video_album);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/activity_video_show_0", R.layout.activity_video_show);
      sKeys.put("layout/activity_web_cast_0", R.layout.activity_web_cast);
      sKeys.put("layout/dialog_app_review_0", R.layout.dialog_app_review);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_reward_0", R.layout.dialog_reward);
      sKeys.put("layout/dialog_save_file_0", R.layout.dialog_save_file);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_warring_resource_0", R.layout.dialog_warring_resource);
      sKeys.put("layout/fragment_album_0", R.layout.fragment_album);
      sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
      sKeys.put("layout/fragment_audio_queue_0", R.layout.fragment_audio_queue);
      // As in the switch, the home page keys end in the layout's own digit followed by "_0", so
      // "layout/fragment_home_page_1_0" belongs to fragment_home_page_1.
      sKeys.put("layout/fragment_home_page_1_0", R.layout.fragment_home_page_1);
      sKeys.put("layout/fragment_home_page_2_0", R.layout.fragment_home_page_2);
      sKeys.put("layout/fragment_photo_0", R.layout.fragment_photo);
      sKeys.put("layout/fragment_resource_0", R.layout.fragment_resource);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_video_queue_0", R.layout.fragment_video_queue);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_audio_0", R.layout.item_audio);
      sKeys.put("layout/item_audio_cloud_0", R.layout.item_audio_cloud);
      sKeys.put("layout/item_audio_queue_0", R.layout.item_audio_queue);
      sKeys.put("layout/item_billing_desc_0", R.layout.item_billing_desc);
      sKeys.put("layout/item_bookmarks_0", R.layout.item_bookmarks);
      sKeys.put("layout/item_camera_0", R.layout.item_camera);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_folder_0", R.layout.item_folder);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_photo_cloud_0", R.layout.item_photo_cloud);
      sKeys.put("layout/item_photo_show_0", R.layout.item_photo_show);
      sKeys.put("layout/item_recently_0", R.layout.item_recently);
      sKeys.put("layout/item_resource_0", R.layout.item_resource);
      sKeys.put("layout/item_suggest_0", R.layout.item_suggest);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/item_video_cloud_0", R.layout.item_video_cloud);
      sKeys.put("layout/item_video_queue_0", R.layout.item_video_queue);
      sKeys.put("layout/nav_content_main_0", R.layout.nav_content_main);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      // Final entry; this map and INTERNAL_LAYOUT_ID_LOOKUP each hold 65 layouts, and they list
      // the same layouts in the same order.
      sKeys.put("layout/slider_photo_item_0", R.layout.slider_photo_item);
    }
  }
}
