/*
 * Gives typed access to the views of the activity_browser layout: a WebView, a header with a
 * normal and a search state, a search field with a suggestion list, a progress bar and many
 * RippleView buttons. Most buttons have an AppCompatImageView with a matching suffix. The static
 * factories inflate R.layout.activity_browser or bind an existing view through ViewDataBinding,
 * using DataBindingUtil's default component unless one is passed. The protected constructor only
 * stores the views a subclass supplies, so all references are fixed once the binding exists.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Abstract because the rebinding methods ViewDataBinding requires are left to a subclass; this
 * class adds only view fields and factories.
 */
public abstract class ActivityBrowserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout browserLayout;

  /**
   * The 24 RippleView buttons are separate references from the 19 image views, so, for example,
   * btnRefresh and ivRefresh can be handled independently.
   */
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnBookmarks;

  @NonNull
  public final RippleView btnBuzzVideos;

  @NonNull
  public final RippleView btnCloseSearch;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnESPN;

  @NonNull
  public final RippleView btnFOX;

  @NonNull
  public final RippleView btnGetVideo;

  @NonNull
  public final RippleView btnGoBack;

  @NonNull
  public final RippleView btnGoForward;

  @NonNull
  public final RippleView btnGoHome;

  @NonNull
  public final RippleView btnGoogle;

  @NonNull
  public final RippleView btnIMDB;

  @NonNull
  public final RippleView btnLivestream;

  @NonNull
  public final RippleView btnRefresh;

  @NonNull
  public final RippleView btnResetSearch;

  @NonNull
  public final RippleView btnSearch;

  @NonNull
  public final RippleView btnSoundCloud;

  @NonNull
  public final RippleView btnSuggestGoogle;

  @NonNull
  public final RippleView btnTwitch;

  @NonNull
  public final RippleView btnVimeo;

  @NonNull
  public final RippleView btnYTBGame;

  @NonNull
  public final RippleView btnYahoo;

  @NonNull
  public final RippleView btnYoutube;

  /**
   * Declared as AppCompatEditText, so callers can read or change the search text without a cast.
   */
  @NonNull
  public final AppCompatEditText edSearch;

  /**
   * headerLayout, headerLayoutNormal and headerLayoutSearch are three distinct RelativeLayout
   * references; how they nest is set by the layout, not by this class.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout headerLayoutNormal;

  @NonNull
  public final RelativeLayout headerLayoutSearch;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final AppCompatImageView ivBookmarks;

  @NonNull
  public final AppCompatImageView ivBuzzVideos;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final AppCompatImageView ivESPN;

  @NonNull
  public final AppCompatImageView ivFOX;

  @NonNull
  public final AppCompatImageView ivGetVideo;

  @NonNull
  public final AppCompatImageView ivGoBack;

  @NonNull
  public final AppCompatImageView ivGoForward;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivIMDB;

  @NonNull
  public final AppCompatImageView ivIconSuggestGoogle;

  @NonNull
  public final AppCompatImageView ivLivestream;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivSoundCloud;

  @NonNull
  public final AppCompatImageView ivTwitch;

  @NonNull
  public final AppCompatImageView ivVimeo;

  @NonNull
  public final AppCompatImageView ivYTBGame;

  @NonNull
  public final AppCompatImageView ivYahoo;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout navigationWebLayout;

  /**
   * Typed as ProgressBar, so progress and visibility can be set directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSuggest;

  /**
   * Declared as CardView, while homeLayout and navigationWebLayout are LinearLayouts; code that
   * casts these must use the matching type.
   */
  @NonNull
  public final CardView suggestLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Typed only as View, like viewLineSuggest, so only base View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View viewLineSearch;

  @NonNull
  public final View viewLineSuggest;

  /**
   * This class applies no settings or clients to the WebView; it only holds the reference.
   */
  @NonNull
  public final WebView webView;

  /**
   * Takes 58 view arguments, each assigned to its same-named field in declaration order. Many
   * share a type, such as the 24 RippleViews and 19 AppCompatImageViews, so a subclass that passes
   * two of them out of order compiles but wires the wrong views.
   */
  protected ActivityBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout browserLayout, RippleView btnBack, RippleView btnBookmarks,
      RippleView btnBuzzVideos, RippleView btnCloseSearch, RippleView btnConnectDevice,
      RippleView btnESPN, RippleView btnFOX, RippleView btnGetVideo, RippleView btnGoBack,
      RippleView btnGoForward, RippleView btnGoHome, RippleView btnGoogle, RippleView btnIMDB,
      RippleView btnLivestream, RippleView btnRefresh, RippleView btnResetSearch,
      RippleView btnSearch, RippleView btnSoundCloud, RippleView btnSuggestGoogle,
      RippleView btnTwitch, RippleView btnVimeo, RippleView btnYTBGame, RippleView btnYahoo,
      RippleView btnYoutube, AppCompatEditText edSearch, RelativeLayout headerLayout,
      RelativeLayout headerLayoutNormal, RelativeLayout headerLayoutSearch, LinearLayout homeLayout,
      AppCompatImageView ivBookmarks, AppCompatImageView ivBuzzVideos,
      AppCompatImageView ivConnectDevice, AppCompatImageView ivESPN, AppCompatImageView ivFOX,
      AppCompatImageView ivGetVideo, AppCompatImageView ivGoBack, AppCompatImageView ivGoForward,
      AppCompatImageView ivGoogle, AppCompatImageView ivIMDB, AppCompatImageView ivIconSuggestGoogle,
      AppCompatImageView ivLivestream, AppCompatImageView ivRefresh,
      AppCompatImageView ivSoundCloud, AppCompatImageView ivTwitch, AppCompatImageView ivVimeo,
      AppCompatImageView ivYTBGame, AppCompatImageView ivYahoo, AppCompatImageView ivYoutube,
      LinearLayout navigationWebLayout, ProgressBar progressBar, RecyclerView rvSuggest,
      CardView suggestLayout, TextView tvSearch, TextView tvSuggest, View viewLineSearch,
      View viewLineSuggest, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserLayout = browserLayout;
    this.btnBack = btnBack;
    this.btnBookmarks = btnBookmarks;
    this.btnBuzzVideos = btnBuzzVideos;
    this.btnCloseSearch = btnCloseSearch;
    this.btnConnectDevice = btnConnectDevice;
    this.btnESPN = btnESPN;
    this.btnFOX = btnFOX;
    this.btnGetVideo = btnGetVideo;
    this.btnGoBack = btnGoBack;
    this.btnGoForward = btnGoForward;
    this.btnGoHome = btnGoHome;
    this.btnGoogle = btnGoogle;
    this.btnIMDB = btnIMDB;
    this.btnLivestream = btnLivestream;
    this.btnRefresh = btnRefresh;
    this.btnResetSearch = btnResetSearch;
    this.btnSearch = btnSearch;
    this.btnSoundCloud = btnSoundCloud;
    this.btnSuggestGoogle = btnSuggestGoogle;
    this.btnTwitch = btnTwitch;
    this.btnVimeo = btnVimeo;
    this.btnYTBGame = btnYTBGame;
    this.btnYahoo = btnYahoo;
    this.btnYoutube = btnYoutube;
    this.edSearch = edSearch;
    this.headerLayout = headerLayout;
    this.headerLayoutNormal = headerLayoutNormal;
    this.headerLayoutSearch = headerLayoutSearch;
    this.homeLayout = homeLayout;
    this.ivBookmarks = ivBookmarks;
    this.ivBuzzVideos = ivBuzzVideos;
    this.ivConnectDevice = ivConnectDevice;
    this.ivESPN = ivESPN;
    this.ivFOX = ivFOX;
    this.ivGetVideo = ivGetVideo;
    this.ivGoBack = ivGoBack;
    this.ivGoForward = ivGoForward;
    this.ivGoogle = ivGoogle;
    this.ivIMDB = ivIMDB;
    this.ivIconSuggestGoogle = ivIconSuggestGoogle;
    this.ivLivestream = ivLivestream;
    this.ivRefresh = ivRefresh;
    this.ivSoundCloud = ivSoundCloud;
    this.ivTwitch = ivTwitch;
    this.ivVimeo = ivVimeo;
    this.ivYTBGame = ivYTBGame;
    this.ivYahoo = ivYahoo;
    this.ivYoutube = ivYoutube;
    this.navigationWebLayout = navigationWebLayout;
    this.progressBar = progressBar;
    this.rvSuggest = rvSuggest;
    this.suggestLayout = suggestLayout;
    this.tvSearch = tvSearch;
    this.tvSuggest = tvSuggest;
    this.viewLineSearch = viewLineSearch;
    this.viewLineSuggest = viewLineSuggest;
    this.webView = webView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload letting the caller choose the binding component; the three-argument form
   * passes the default.
   */
  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() in a view tree itself.
   */
  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, like the parentless form, but with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserBinding>inflateInternal(inflater, R.layout.activity_browser, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_browser rather than inflating a new one.
   */
  public static ActivityBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this layout's binding type.
    return (ActivityBrowserBinding)bind(component, view, R.layout.activity_browser);
  }
}
