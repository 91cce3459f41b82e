package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding for R.layout.fragment_video_queue; the two view fields are resolved once at construction
 * and never reassigned.
 */
public abstract class FragmentVideoQueueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvCountItem;

  protected FragmentVideoQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvVideo, TextView tvCountItem) {
    // The base constructor must run before the view fields are set, so the fields are assigned
    // after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
    this.tvCountItem = tvCountItem;
  }

  @NonNull
  public static FragmentVideoQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_queue, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVideoQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; root may be null only if
    // attachToRoot is false.
    return ViewDataBinding.<FragmentVideoQueueBinding>inflateInternal(inflater, R.layout.fragment_video_queue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_video_queue, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVideoQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoQueueBinding>inflateInternal(inflater, R.layout.fragment_video_queue, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from R.layout.fragment_video_queue.
   */
  public static FragmentVideoQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVideoQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class; a view from another layout
    // would not yield this type.
    return (FragmentVideoQueueBinding)bind(component, view, R.layout.fragment_video_queue);
  }
}
