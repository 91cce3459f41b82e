/*
 * Holds typed references to the RecyclerView and TextView of the fragment_audio_queue layout. Its
 * static factories either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins pass R.layout.fragment_audio_queue to
 * ViewDataBinding, which returns the concrete binding.
 */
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

public abstract class FragmentAudioQueueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final TextView tvCountItem;

  protected FragmentAudioQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAudio, TextView tvCountItem) {
    // The superclass must be set up before the final view fields are assigned; _localFieldCount
    // tells it how many observable fields the concrete subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAudio = rvAudio;
    this.tvCountItem = tvCountItem;
  }

  @NonNull
  public static FragmentAudioQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentAudioQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it when attachToRoot is true; the
    // type argument gives a typed result without a cast.
    return ViewDataBinding.<FragmentAudioQueueBinding>inflateInternal(inflater, R.layout.fragment_audio_queue, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentAudioQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no LayoutParams from a container, so the caller must
    // add the returned view somewhere itself.
    return ViewDataBinding.<FragmentAudioQueueBinding>inflateInternal(inflater, R.layout.fragment_audio_queue, null, false, component);
  }

  public static FragmentAudioQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentAudioQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a plain ViewDataBinding for the given layout id, so the result
    // is cast back to this type.
    return (FragmentAudioQueueBinding)bind(component, view, R.layout.fragment_audio_queue);
  }
}
