/*
 * Declares the typed view holder for the activity_video_preview layout, with nine final view
 * fields covering the header, the connect-device control, the video view and the share footer.
 * Callers get an instance in one of two ways: by inflating the layout through the inflate
 * overloads, or by wrapping an already inflated view with bind. Both routes pass
 * R.layout.activity_video_preview to ViewDataBinding, which picks the concrete subclass and fills
 * the fields through the protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnShareTo;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final TextView tvShareTo;

  @NonNull
  public final VideoView videoView;

  /**
   * The subclass passes in views it has already looked up; each is assigned once to a final field,
   * so the references never change for the binding's lifetime.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnBack, RippleView btnConnectDevice, RippleView btnShareTo,
      LinearLayout footerLayout, RelativeLayout headerLayout, TextView headerTitle,
      AppCompatImageView ivConnectDevice, TextView tvShareTo, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.btnShareTo = btnShareTo;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.ivConnectDevice = ivConnectDevice;
    this.tvShareTo = tvShareTo;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil.getDefaultComponent(), so any app-wide binding component
    // also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the inflated tree; the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and no parent layout
    // parameters are applied.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding resolves the concrete binding for this layout; the
    // cast holds because that binding extends this class.
    return (ActivityVideoPreviewBinding) bind(component, view, R.layout.activity_video_preview);
  }
}
