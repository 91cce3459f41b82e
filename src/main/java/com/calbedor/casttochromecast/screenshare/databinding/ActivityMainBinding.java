/*
 * Turns the main activity's layout into one object with a typed, final field for each view the
 * code needs. Both inflate overloads build the view tree from R.layout.activity_main and pass its
 * root to bind. bind looks up each required id below that root in a fixed order and wraps three
 * included sub-layouts in their own binding classes. It then either returns an instance with every
 * field filled or throws a NullPointerException naming the first id it could not find. The root
 * must be a DrawerLayout, because bind casts it to one. Fields are set once in the private
 * constructor and never reassigned, though the views they point to stay mutable.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

/**
 * Instances come only from bind, either directly or through inflate, so a caller holding an
 * ActivityMainBinding can rely on every public field being non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public drawerLayout
   * field, because both come from casting the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final MaterialCardView audioButton;

  /**
   * The RippleView fields are typed to the class from com.andexert.library, so code using them can
   * call that class's methods without a cast.
   */
  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnHelp;

  @NonNull
  public final RippleView btnMenu;

  @NonNull
  public final RippleView btnMoreApp;

  @NonNull
  public final RippleView btnPhoto;

  @NonNull
  public final RippleView btnPremium;

  @NonNull
  public final MaterialCardView btnScreenMirroring;

  @NonNull
  public final RippleView btnSearch;

  @NonNull
  public final RippleView btnSetting;

  /**
   * btnShowAll is a LinearLayout, not a button class, so any click handling relies on plain View
   * listeners.
   */
  @NonNull
  public final LinearLayout btnShowAll;

  @NonNull
  public final RelativeLayout buzzVideoButton;

  /**
   * Unlike the other fields, this one is not found by id: bind fills it with the root view itself.
   * Adding a second DrawerLayout with this id inside the layout would not change what this field
   * holds.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout espnButton;

  @NonNull
  public final RelativeLayout foxButton;

  @NonNull
  public final RelativeLayout googleButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout imdbButton;

  /**
   * The iv fields mix AppCompatImageView and ImageView, and each one's declared type must match
   * the class the layout actually creates under that id.
   */
  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ImageView ivRemote;

  @NonNull
  public final ImageView ivScreenMirroring;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWebCast;

  @NonNull
  public final ImageView ivWhiteBoard;

  @NonNull
  public final RelativeLayout liveStreamButton;

  /**
   * The three nav fields hold nested binding objects, not views. The view found under each id is
   * the root of an included layout, and its children are reached through the nested binding's own
   * fields.
   */
  @NonNull
  public final NavContentMainBinding navContent;

  @NonNull
  public final NavHeaderMainBinding navHeader;

  @NonNull
  public final NavPremiumBinding navPremium;

  /**
   * Found by id like the plain views. It is separate from the navHeader and navContent bindings
   * even if those layouts are placed inside it.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView proText;

  @NonNull
  public final RecyclerView recentRecycleView;

  @NonNull
  public final MaterialCardView remoteTVButton;

  @NonNull
  public final RelativeLayout soundCloudButton;

  /**
   * The textView fields come from snake_case ids such as text_view_espn, turned into camelCase.
   * Renaming an id in the layout changes the R.id constant that bind reads, not these field names.
   */
  @NonNull
  public final TextView textViewBuzzvideo;

  @NonNull
  public final TextView textViewEspn;

  @NonNull
  public final TextView textViewFox;

  @NonNull
  public final TextView textViewGoogle;

  @NonNull
  public final TextView textViewImdb;

  @NonNull
  public final TextView textViewLivestream;

  @NonNull
  public final TextView textViewSoundcloud;

  @NonNull
  public final TextView textViewTwitch;

  @NonNull
  public final TextView textViewVimeo;

  @NonNull
  public final TextView textViewYahoo;

  @NonNull
  public final TextView textViewYoutube;

  @NonNull
  public final TextView textViewYtbgame;

  /**
   * Declared as a RelativeLayout. The tv prefix does not make it a TextView, and casting it to one
   * would fail at run time.
   */
  @NonNull
  public final RelativeLayout tvRecentActivities;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final RelativeLayout twitchButton;

  @NonNull
  public final MaterialCardView videoButton;

  @NonNull
  public final RelativeLayout vimeoButton;

  @NonNull
  public final MaterialCardView webButton;

  @NonNull
  public final MaterialCardView whiteBoardButton;

  @NonNull
  public final RelativeLayout yahooButton;

  @NonNull
  public final RelativeLayout youtubeButton;

  @NonNull
  public final RelativeLayout ytbGameButton;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match bind's
   * call exactly. Many neighbouring parameters share a type (RippleView, RelativeLayout,
   * TextView), so swapping two of them still compiles and silently puts views in the wrong fields.
   * Adding a view means changing the field, this parameter list, the assignment and the bind call
   * together.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull MaterialCardView audioButton,
      @NonNull RippleView btnConnectDevice, @NonNull RippleView btnHelp, @NonNull RippleView btnMenu,
      @NonNull RippleView btnMoreApp, @NonNull RippleView btnPhoto, @NonNull RippleView btnPremium,
      @NonNull MaterialCardView btnScreenMirroring, @NonNull RippleView btnSearch,
      @NonNull RippleView btnSetting, @NonNull LinearLayout btnShowAll,
      @NonNull RelativeLayout buzzVideoButton, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout espnButton, @NonNull RelativeLayout foxButton,
      @NonNull RelativeLayout googleButton, @NonNull RelativeLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull RelativeLayout imdbButton,
      @NonNull AppCompatImageView ivConnectDevice, @NonNull AppCompatImageView ivHelp,
      @NonNull AppCompatImageView ivPhoto, @NonNull ImageView ivRemote,
      @NonNull ImageView ivScreenMirroring, @NonNull AppCompatImageView ivSearch,
      @NonNull ImageView ivShowAll, @NonNull ImageView ivVideo, @NonNull ImageView ivWebCast,
      @NonNull ImageView ivWhiteBoard, @NonNull RelativeLayout liveStreamButton,
      @NonNull NavContentMainBinding navContent, @NonNull NavHeaderMainBinding navHeader,
      @NonNull NavPremiumBinding navPremium, @NonNull NavigationView navView,
      @NonNull TextView proText, @NonNull RecyclerView recentRecycleView,
      @NonNull MaterialCardView remoteTVButton, @NonNull RelativeLayout soundCloudButton,
      @NonNull TextView textViewBuzzvideo, @NonNull TextView textViewEspn,
      @NonNull TextView textViewFox, @NonNull TextView textViewGoogle, @NonNull TextView textViewImdb,
      @NonNull TextView textViewLivestream, @NonNull TextView textViewSoundcloud,
      @NonNull TextView textViewTwitch, @NonNull TextView textViewVimeo,
      @NonNull TextView textViewYahoo, @NonNull TextView textViewYoutube,
      @NonNull TextView textViewYtbgame, @NonNull RelativeLayout tvRecentActivities,
      @NonNull TextView tvShowAll, @NonNull RelativeLayout twitchButton,
      @NonNull MaterialCardView videoButton, @NonNull RelativeLayout vimeoButton,
      @NonNull MaterialCardView webButton, @NonNull MaterialCardView whiteBoardButton,
      @NonNull RelativeLayout yahooButton, @NonNull RelativeLayout youtubeButton,
      @NonNull RelativeLayout ytbGameButton) {
    // Plain one-to-one copies of the arguments. No checks are made here, because bind has already
    // rejected every null before this constructor runs.
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.audioButton = audioButton;
    this.btnConnectDevice = btnConnectDevice;
    this.btnHelp = btnHelp;
    this.btnMenu = btnMenu;
    this.btnMoreApp = btnMoreApp;
    this.btnPhoto = btnPhoto;
    this.btnPremium = btnPremium;
    this.btnScreenMirroring = btnScreenMirroring;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.btnShowAll = btnShowAll;
    this.buzzVideoButton = buzzVideoButton;
    this.drawerLayout = drawerLayout;
    this.espnButton = espnButton;
    this.foxButton = foxButton;
    this.googleButton = googleButton;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.imdbButton = imdbButton;
    this.ivConnectDevice = ivConnectDevice;
    this.ivHelp = ivHelp;
    this.ivPhoto = ivPhoto;
    this.ivRemote = ivRemote;
    this.ivScreenMirroring = ivScreenMirroring;
    this.ivSearch = ivSearch;
    this.ivShowAll = ivShowAll;
    this.ivVideo = ivVideo;
    this.ivWebCast = ivWebCast;
    this.ivWhiteBoard = ivWhiteBoard;
    this.liveStreamButton = liveStreamButton;
    this.navContent = navContent;
    this.navHeader = navHeader;
    this.navPremium = navPremium;
    this.navView = navView;
    this.proText = proText;
    this.recentRecycleView = recentRecycleView;
    this.remoteTVButton = remoteTVButton;
    this.soundCloudButton = soundCloudButton;
    this.textViewBuzzvideo = textViewBuzzvideo;
    this.textViewEspn = textViewEspn;
    this.textViewFox = textViewFox;
    this.textViewGoogle = textViewGoogle;
    this.textViewImdb = textViewImdb;
    this.textViewLivestream = textViewLivestream;
    this.textViewSoundcloud = textViewSoundcloud;
    this.textViewTwitch = textViewTwitch;
    this.textViewVimeo = textViewVimeo;
    this.textViewYahoo = textViewYahoo;
    this.textViewYoutube = textViewYoutube;
    this.textViewYtbgame = textViewYtbgame;
    this.tvRecentActivities = tvRecentActivities;
    this.tvShowAll = tvShowAll;
    this.twitchButton = twitchButton;
    this.videoButton = videoButton;
    this.vimeoButton = vimeoButton;
    this.webButton = webButton;
    this.whiteBoardButton = whiteBoardButton;
    this.yahooButton = yahooButton;
    this.youtubeButton = youtubeButton;
    this.ytbGameButton = ytbGameButton;
  }

  /**
   * The override narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag. LayoutInflater therefore has no parent from which to
    // build layout params, and the layout_ attributes on the XML root are not applied until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs that
    // root. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null. The @Nullable parameter does not guard
    // against this, and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached. If a required view is missing, the exception
    // leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree holds the required ids, not only one built by
   * inflate. Views are checked in the order written below, and only the first missing one is
   * reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block used as a jump target. Each failed lookup breaks out with id still set to
    // the id it was checking, and control falls to the code after the block. Example: if every
    // view up to imdbButton is found but headerTitle is missing, id equals R.id.headerTitle when
    // the break runs.
    missingId: {
      id = R.id.adContainerView;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing has the id. Its generic result is cast to the local variable's type, so a view of
      // the wrong class under a valid id throws ClassCastException instead of the missing-view
      // message.
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.audioButton;
      MaterialCardView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.btnConnectDevice;
      RippleView btnConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectDevice == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      RippleView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      RippleView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMoreApp;
      RippleView btnMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApp == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      RippleView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      RippleView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnScreenMirroring;
      MaterialCardView btnScreenMirroring = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenMirroring == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      RippleView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      RippleView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      LinearLayout btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.buzzVideoButton;
      RelativeLayout buzzVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (buzzVideoButton == null) {
        break missingId;
      }

      // No lookup and no change to id. If rootView is not a DrawerLayout, this cast throws
      // ClassCastException, even though every earlier lookup succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.espnButton;
      RelativeLayout espnButton = ViewBindings.findChildViewById(rootView, id);
      if (espnButton == null) {
        break missingId;
      }

      id = R.id.foxButton;
      RelativeLayout foxButton = ViewBindings.findChildViewById(rootView, id);
      if (foxButton == null) {
        break missingId;
      }

      id = R.id.googleButton;
      RelativeLayout googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.imdbButton;
      RelativeLayout imdbButton = ViewBindings.findChildViewById(rootView, id);
      if (imdbButton == null) {
        break missingId;
      }

      id = R.id.ivConnectDevice;
      AppCompatImageView ivConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectDevice == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivRemote;
      ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote == null) {
        break missingId;
      }

      id = R.id.ivScreenMirroring;
      ImageView ivScreenMirroring = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMirroring == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShowAll;
      ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivWebCast;
      ImageView ivWebCast = ViewBindings.findChildViewById(rootView, id);
      if (ivWebCast == null) {
        break missingId;
      }

      id = R.id.ivWhiteBoard;
      ImageView ivWhiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteBoard == null) {
        break missingId;
      }

      id = R.id.liveStreamButton;
      RelativeLayout liveStreamButton = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamButton == null) {
        break missingId;
      }

      id = R.id.navContent;
      // Looked up as a plain View, since only the included layout's root is needed here. Checking
      // that layout's own children is left to NavContentMainBinding.bind on the next line.
      View navContent = ViewBindings.findChildViewById(rootView, id);
      if (navContent == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so any failure inside the nested bind happens before
      // the later ids, such as navHeader, are checked.
      NavContentMainBinding binding_navContent = NavContentMainBinding.bind(navContent);

      id = R.id.navHeader;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // Same pattern as navContent: find the included root by id, then hand it to the nested
      // binding class.
      NavHeaderMainBinding binding_navHeader = NavHeaderMainBinding.bind(navHeader);

      id = R.id.navPremium;
      View navPremium = ViewBindings.findChildViewById(rootView, id);
      if (navPremium == null) {
        break missingId;
      }
      // Last of the three nested bindings. It fills the navPremium field, so the views of that
      // include are reached through this binding and not found one by one here.
      NavPremiumBinding binding_navPremium = NavPremiumBinding.bind(navPremium);

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.recentRecycleView;
      RecyclerView recentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecycleView == null) {
        break missingId;
      }

      id = R.id.remoteTVButton;
      MaterialCardView remoteTVButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteTVButton == null) {
        break missingId;
      }

      id = R.id.soundCloudButton;
      RelativeLayout soundCloudButton = ViewBindings.findChildViewById(rootView, id);
      if (soundCloudButton == null) {
        break missingId;
      }

      // From here the R.id constants use snake_case names while the locals use camelCase. The
      // lookups work the same way, and only the name used for the id differs.
      id = R.id.text_view_buzzvideo;
      TextView textViewBuzzvideo = ViewBindings.findChildViewById(rootView, id);
      if (textViewBuzzvideo == null) {
        break missingId;
      }

      id = R.id.text_view_espn;
      TextView textViewEspn = ViewBindings.findChildViewById(rootView, id);
      if (textViewEspn == null) {
        break missingId;
      }

      id = R.id.text_view_fox;
      TextView textViewFox = ViewBindings.findChildViewById(rootView, id);
      if (textViewFox == null) {
        break missingId;
      }

      id = R.id.text_view_google;
      TextView textViewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoogle == null) {
        break missingId;
      }

      id = R.id.text_view_imdb;
      TextView textViewImdb = ViewBindings.findChildViewById(rootView, id);
      if (textViewImdb == null) {
        break missingId;
      }

      id = R.id.text_view_livestream;
      TextView textViewLivestream = ViewBindings.findChildViewById(rootView, id);
      if (textViewLivestream == null) {
        break missingId;
      }

      id = R.id.text_view_soundcloud;
      TextView textViewSoundcloud = ViewBindings.findChildViewById(rootView, id);
      if (textViewSoundcloud == null) {
        break missingId;
      }

      id = R.id.text_view_twitch;
      TextView textViewTwitch = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwitch == null) {
        break missingId;
      }

      id = R.id.text_view_vimeo;
      TextView textViewVimeo = ViewBindings.findChildViewById(rootView, id);
      if (textViewVimeo == null) {
        break missingId;
      }

      id = R.id.text_view_yahoo;
      TextView textViewYahoo = ViewBindings.findChildViewById(rootView, id);
      if (textViewYahoo == null) {
        break missingId;
      }

      id = R.id.text_view_youtube;
      TextView textViewYoutube = ViewBindings.findChildViewById(rootView, id);
      if (textViewYoutube == null) {
        break missingId;
      }

      id = R.id.text_view_ytbgame;
      TextView textViewYtbgame = ViewBindings.findChildViewById(rootView, id);
      if (textViewYtbgame == null) {
        break missingId;
      }

      id = R.id.tvRecentActivities;
      // Checked against RelativeLayout, so the layout must define this id on a RelativeLayout or
      // one of its subclasses.
      RelativeLayout tvRecentActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentActivities == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.twitchButton;
      RelativeLayout twitchButton = ViewBindings.findChildViewById(rootView, id);
      if (twitchButton == null) {
        break missingId;
      }

      id = R.id.videoButton;
      MaterialCardView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.vimeoButton;
      RelativeLayout vimeoButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoButton == null) {
        break missingId;
      }

      id = R.id.webButton;
      MaterialCardView webButton = ViewBindings.findChildViewById(rootView, id);
      if (webButton == null) {
        break missingId;
      }

      id = R.id.whiteBoardButton;
      MaterialCardView whiteBoardButton = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoardButton == null) {
        break missingId;
      }

      id = R.id.yahooButton;
      RelativeLayout yahooButton = ViewBindings.findChildViewById(rootView, id);
      if (yahooButton == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      RelativeLayout youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      id = R.id.ytbGameButton;
      RelativeLayout ytbGameButton = ViewBindings.findChildViewById(rootView, id);
      if (ytbGameButton == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null here. rootView is cast
      // again and passed as both the private root and the drawerLayout field, so the two refer to
      // the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, adContainerView, audioButton,
          btnConnectDevice, btnHelp, btnMenu, btnMoreApp, btnPhoto, btnPremium,
          btnScreenMirroring, btnSearch, btnSetting, btnShowAll, buzzVideoButton, drawerLayout,
          espnButton, foxButton, googleButton, headerLayout, headerTitle, imdbButton,
          ivConnectDevice, ivHelp, ivPhoto, ivRemote, ivScreenMirroring, ivSearch, ivShowAll,
          ivVideo, ivWebCast, ivWhiteBoard, liveStreamButton, binding_navContent, binding_navHeader,
          binding_navPremium, navView, proText, recentRecycleView, remoteTVButton, soundCloudButton,
          textViewBuzzvideo, textViewEspn, textViewFox, textViewGoogle, textViewImdb,
          textViewLivestream, textViewSoundcloud, textViewTwitch, textViewVimeo, textViewYahoo,
          textViewYoutube, textViewYtbgame, tvRecentActivities, tvShowAll, twitchButton,
          videoButton, vimeoButton, webButton, whiteBoardButton, yahooButton, youtubeButton,
          ytbGameButton);
    }
    // Runs only after a break, and id still holds the constant that failed, because each
    // successful lookup moves on to assign the next id. getResourceName gives the full name in the
    // form package:id/entry, for example ending in id/headerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with the resource name appended, so a
    // caller that catches NullPointerException around bind or inflate also catches this layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
