/*
 * Binding type for the main video screen that holds seventeen final view references: two header
 * modes, album and all tabs, and a ViewPager. The constructor only stores the views the
 * implementation hands over. The inflate overloads without a component substitute
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.activity_video. bind attaches to an already
 * inflated view through ViewDataBinding.bind.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_video: normal and search headers, the all/album tabs and the pager.
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {
  /**
   * btnAlbum and btnAll are CardViews, while tvAlbum and tvAll are TextViews from the same layout.
   */
  @NonNull
  public final CardView btnAlbum;

  @NonNull
  public final CardView btnAll;

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnCloseSearch;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnResetSearch;

  @NonNull
  public final RippleView btnSearch;

  @NonNull
  public final AppCompatEditText edSearch;

  /**
   * headerLayout is a separate field from headerLayoutNormal and headerLayoutSearch.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout headerLayoutNormal;

  @NonNull
  public final RelativeLayout headerLayoutSearch;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView icResetSearch;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view parameters are in alphabetical name order. Any new view must be added here and cast
   * at the same position by the implementation, or the fields will receive the wrong views.
   */
  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnAlbum, CardView btnAll, RippleView btnBack, RippleView btnCloseSearch,
      RippleView btnConnectDevice, RippleView btnResetSearch, RippleView btnSearch,
      AppCompatEditText edSearch, RelativeLayout headerLayout, RelativeLayout headerLayoutNormal,
      RelativeLayout headerLayoutSearch, TextView headerTitle, AppCompatImageView icResetSearch,
      AppCompatImageView ivConnectDevice, TextView tvAlbum, TextView tvAll, ViewPager viewPager) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbum = btnAlbum;
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    this.btnCloseSearch = btnCloseSearch;
    this.btnConnectDevice = btnConnectDevice;
    this.btnResetSearch = btnResetSearch;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.headerLayout = headerLayout;
    this.headerLayoutNormal = headerLayoutNormal;
    this.headerLayoutSearch = headerLayoutSearch;
    this.headerTitle = headerTitle;
    this.icResetSearch = icResetSearch;
    this.ivConnectDevice = ivConnectDevice;
    this.tvAlbum = tvAlbum;
    this.tvAll = tvAll;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view joins root. Otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type of the binding that inflateInternal creates for the
    // inflated root.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_video, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached.
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    // Fills in the default component for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.activity_video.
   */
  @Deprecated
  public static ActivityVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is the only type check made at this point.
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
