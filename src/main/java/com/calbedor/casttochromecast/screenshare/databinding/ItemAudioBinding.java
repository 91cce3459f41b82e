/*
 * Holds typed references to the five views of the item_audio layout and gives the static ways to
 * obtain them. The inflate overloads fill in the default component from DataBindingUtil, or a null
 * parent with attachToRoot false, before calling ViewDataBinding.inflateInternal with
 * R.layout.item_audio. The bind methods attach a binding to a view that is already inflated. The
 * concrete subclass supplies every view through the constructor.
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

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the subclass built for
 * item_audio.
 */
public abstract class ItemAudioBinding extends ViewDataBinding {
  @NonNull
  public final RippleView itemAudio;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field-name order. Because tvDuration and tvName are both TextView,
   * exchanging them compiles and would show the duration where the name belongs.
   */
  protected ItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView itemAudio, CardView layoutImage, LinearLayout layoutText, TextView tvDuration,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAudio = itemAudio;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component for the three-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_audio, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a container; the
    // caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_audio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, null, false, component);
  }

  public static ItemAudioBinding bind(@NonNull View view) {
    // The view must be the root of an item_audio inflation, since the layout id is what the
    // runtime checks against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioBinding)bind(component, view, R.layout.item_audio);
  }
}
