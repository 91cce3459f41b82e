/*
 * Gives typed access to the twelve views of the screen mirroring layout, including a
 * SegmentedControl and a VideoView. Static methods create the binding or attach it to an existing
 * root. The three-argument and one-argument inflate methods add
 * DataBindingUtil.getDefaultComponent() and forward to their component-taking twins. Those twins
 * call ViewDataBinding.inflateInternal with R.layout.activity_screen_mirroring. The bind pair
 * follows the same pattern over an already inflated root, and the runtime chooses the concrete
 * type returned.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.activity_screen_mirroring; each field is a view from that layout, fixed at
 * construction and never reassigned.
 */
public abstract class ActivityScreenMirroringBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnBack;

  @NonNull
  public final RippleView btnConnectDevice;

  @NonNull
  public final RippleView btnHelp;

  @NonNull
  public final RippleView btnStart;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatImageView ivConnectDevice;

  @NonNull
  public final SegmentedControl segmentedControl;

  @NonNull
  public final TextView tvLabelBtnStart;

  @NonNull
  public final TextView tvMirroringDesc;

  @NonNull
  public final RelativeLayout videoTutorialLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are taken by position. headerLayout and videoTutorialLayout are both RelativeLayout
   * and four parameters are RippleView, so a subclass that reorders them still compiles but wires
   * fields to the wrong views.
   */
  protected ActivityScreenMirroringBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnBack, RippleView btnConnectDevice, RippleView btnHelp, RippleView btnStart, RelativeLayout headerLayout, TextView headerTitle, AppCompatImageView ivConnectDevice, SegmentedControl segmentedControl, TextView tvLabelBtnStart, TextView tvMirroringDesc, RelativeLayout videoTutorialLayout, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConnectDevice = btnConnectDevice;
    this.btnHelp = btnHelp;
    this.btnStart = btnStart;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.ivConnectDevice = ivConnectDevice;
    this.segmentedControl = segmentedControl;
    this.tvLabelBtnStart = tvLabelBtnStart;
    this.tvMirroringDesc = tvMirroringDesc;
    this.videoTutorialLayout = videoTutorialLayout;
    this.videoView = videoView;
  }

  /**
   * root may be null. When it is not, attachToRoot true adds the inflated tree as its child, and
   * false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenMirroringBinding>inflateInternal(inflater, R.layout.activity_screen_mirroring, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attaching off, leaving placement of the root to the
   * caller.
   */
  @NonNull
  public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenMirroringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityScreenMirroringBinding>inflateInternal(inflater, R.layout.activity_screen_mirroring, null, false, component);
  }

  public static ActivityScreenMirroringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenMirroringBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the runtime for this layout's binding on the given view and casts the result to this
    // type.
    return (ActivityScreenMirroringBinding)bind(component, view, R.layout.activity_screen_mirroring);
  }
}
