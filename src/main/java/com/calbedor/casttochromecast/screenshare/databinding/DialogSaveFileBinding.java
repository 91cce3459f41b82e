package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

/**
 * Binding base for the dialog_save_file layout: two ripple buttons and a file-name field.
 */
public abstract class DialogSaveFileBinding extends ViewDataBinding {
  @NonNull
  public final RippleView btnClose;

  @NonNull
  public final RippleView btnOK;

  @NonNull
  public final AppCompatEditText edFileName;

  /**
   * The subclass passes btnClose, btnOK and edFileName in this order.
   */
  protected DialogSaveFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnClose, RippleView btnOK, AppCompatEditText edFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOK = btnOK;
    this.edFileName = edFileName;
  }

  /**
   * Uses the default binding component; attachToRoot is ignored when root is null.
   */
  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveFileBinding>inflateInternal(inflater, R.layout.dialog_save_file, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is never attached.
   */
  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSaveFileBinding>inflateInternal(inflater, R.layout.dialog_save_file, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_save_file.
   */
  public static DialogSaveFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static DialogSaveFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the implementation; a view from another layout fails this cast.
    return (DialogSaveFileBinding)bind(component, view, R.layout.dialog_save_file);
  }
}
