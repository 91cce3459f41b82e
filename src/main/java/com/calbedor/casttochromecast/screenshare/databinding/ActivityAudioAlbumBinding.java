/*
 * Gives typed access to fourteen views of the activity_audio_album layout: six RippleViews, a
 * search text field, three RelativeLayouts, a title TextView, two image views and a RecyclerView.
 * Callers get an instance through one of the static inflate or bind methods, and each of them ends
 * in a ViewDataBinding helper keyed by R.layout.activity_audio_album. The concrete subclass then
 * supplies the located views to the protected constructor. Every field is final and set once
 * there, so a binding stays tied to the single view tree it was built from.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

public abstract class ActivityAudioAlbumBinding extends ViewDataBinding {

  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnCloseSearch;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnRecorder;

  @NonNull
  public final RippleView btnResetSearch;

  @NonNull
  public final RippleView btnSearch;

  @NonNull
  public final AppCompatEditText edSearch;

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
  public final RecyclerView rvAudio;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the view slots,
   * so a subclass must match each argument by type and name. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ActivityAudioAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnCloseSearch, RippleView btnConnectDevice,
      RippleView btnRecorder, RippleView btnResetSearch, RippleView btnSearch,
      AppCompatEditText edSearch, RelativeLayout headerLayout, RelativeLayout headerLayoutNormal,
      RelativeLayout headerLayoutSearch, TextView headerTitle, AppCompatImageView icResetSearch,
      AppCompatImageView ivConnectDevice, RecyclerView rvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCloseSearch = btnCloseSearch;
    this.btnConnectDevice = btnConnectDevice;
    this.btnRecorder = btnRecorder;
    this.btnResetSearch = btnResetSearch;
    this.btnSearch = btnSearch;
    this.edSearch = edSearch;
    this.headerLayout = headerLayout;
    this.headerLayoutNormal = headerLayoutNormal;
    this.headerLayoutSearch = headerLayoutSearch;
    this.headerTitle = headerTitle;
    this.icResetSearch = icResetSearch;
    this.ivConnectDevice = ivConnectDevice;
    this.rvAudio = rvAudio;
  }

  /**
   * Uses the component registered through DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static ActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Every inflate overload ends here or in the no-root variant below.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_album, root, attachToRoot, component);
  }

  /**
   * For callers that have no parent yet; the tree is inflated detached, with the default
   * component.
   */
  @NonNull
  public static ActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the returned root has no parent layout
   * parameters until it is added to a container.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_audio_album, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_audio_album, using the default
   * component.
   */
  public static ActivityAudioAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the library returning the binding class registered for
   * R.layout.activity_audio_album.
   */
  @Deprecated
  public static ActivityAudioAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioAlbumBinding)bind(component, view, R.layout.activity_audio_album);
  }
}
