/*
 * Declares the typed handles for the item_video_queue layout's four views, among them the
 * RippleView btnDelete, and the static calls that build them. inflate creates a new tree through
 * inflateInternal and bind wraps an existing one, both keyed by R.layout.item_video_queue. The
 * forms without a component pass DataBindingUtil.getDefaultComponent(), and the constructor stores
 * each view once in a final field.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.item_video_queue: one queue row with a delete button.
 */
public abstract class ItemVideoQueueBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnDelete;

  @NonNull
  public final LinearLayout itemVideo;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order matters to subclasses: btnDelete comes first, before the root layout itemVideo.
   */
  protected ItemVideoQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnDelete, LinearLayout itemVideo, AppCompatImageView ivThumb, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.itemVideo = itemVideo;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemVideoQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component form so both reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video_queue, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoQueueBinding>inflateInternal(inflater, R.layout.item_video_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the tree stands alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video_queue, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoQueueBinding>inflateInternal(inflater, R.layout.item_video_queue, null, false, component);
  }

  public static ItemVideoQueueBinding bind(@NonNull View view) {
    // Delegates with the default component supplied by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated R.layout.item_video_queue.
   */
  @Deprecated
  public static ItemVideoQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding registered for
    // R.layout.item_video_queue.
    return (ItemVideoQueueBinding)bind(component, view, R.layout.item_video_queue);
  }
}
