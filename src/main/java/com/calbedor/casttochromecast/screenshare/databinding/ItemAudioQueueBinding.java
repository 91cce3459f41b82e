/*
 * Holds typed references to the five views of the item_audio_queue layout and the static ways to
 * obtain them. Each inflate overload adds either the default component from DataBindingUtil or a
 * null parent with attachToRoot false, then calls ViewDataBinding.inflateInternal with
 * R.layout.item_audio_queue. The bind methods attach a binding to a view that is already inflated.
 * The concrete subclass passes in the views, and every field is assigned once in the constructor.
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
 * Abstract, so instances come only from inflate or bind, which return the subclass for this
 * layout.
 */
public abstract class ItemAudioQueueBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnDelete;

  @NonNull
  public final LinearLayout itemAudio;

  @NonNull
  public final CardView layoutImage;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field-name order, so btnDelete comes first even though it has the last table
   * slot. The two LinearLayout arguments, itemAudio and layoutText, share a type, and swapping
   * them would still compile.
   */
  protected ItemAudioQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnDelete, LinearLayout itemAudio, CardView layoutImage, LinearLayout layoutText,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.itemAudio = itemAudio;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAudioQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that the three-argument call uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_audio_queue, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioQueueBinding>inflateInternal(inflater, R.layout.item_audio_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays unattached and gets no container layout params; the caller
    // adds it to a list or another parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_audio_queue, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioQueueBinding>inflateInternal(inflater, R.layout.item_audio_queue, null, false, component);
  }

  public static ItemAudioQueueBinding bind(@NonNull View view) {
    // The view must come from an item_audio_queue inflation, because the layout id is sent along
    // for the runtime to check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAudioQueueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioQueueBinding)bind(component, view, R.layout.item_audio_queue);
  }
}
