/*
 * Holds typed references to the three views of the item_audio_cloud layout and exposes the static
 * ways to obtain them. The inflate overloads add the default component from DataBindingUtil, or a
 * null parent with attachToRoot false, and then call ViewDataBinding.inflateInternal with
 * R.layout.item_audio_cloud. The bind methods wrap a view that is already inflated. The concrete
 * subclass passes in each view, and every field is set once in the constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbedor.casttochromecast.screenshare.R;

/**
 * Abstract, so instances come from inflate or bind, which return the subclass made for this
 * layout.
 */
public abstract class ItemAudioCloudBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemAudio;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field-name order, so itemAudio, the root LinearLayout, comes first, followed
   * by the CardView and the TextView.
   */
  protected ItemAudioCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemAudio, CardView layoutImage, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAudio = itemAudio;
    this.layoutImage = layoutImage;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAudioCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that the three-argument form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_audio_cloud, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioCloudBinding>inflateInternal(inflater, R.layout.item_audio_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params; the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_audio_cloud, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioCloudBinding>inflateInternal(inflater, R.layout.item_audio_cloud, null, false, component);
  }

  public static ItemAudioCloudBinding bind(@NonNull View view) {
    // The view passed in must come from item_audio_cloud, because the layout id is passed along
    // for the runtime to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAudioCloudBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioCloudBinding)bind(component, view, R.layout.item_audio_cloud);
  }
}
