/*
 * Exposes the fragment_home_page_1 layout as twelve typed views: six RippleView buttons, each
 * matched by name to an AppCompatImageView. The static inflate and bind factories hand the layout
 * id to ViewDataBinding and return the result as this class. FragmentHomePage1BindingImpl extends
 * this class and supplies the views from its binding array. The fields are final, so callers can
 * set listeners or images on the views but cannot replace them.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

public abstract class FragmentHomePage1Binding extends ViewDataBinding {
  @NonNull
  public final RippleView btnESPN;

  @NonNull
  public final RippleView btnGoogle;

  @NonNull
  public final RippleView btnLivestream;

  @NonNull
  public final RippleView btnTwitch;

  @NonNull
  public final RippleView btnYTBGame;

  @NonNull
  public final RippleView btnYoutube;

  @NonNull
  public final AppCompatImageView ivESPN;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivLivestream;

  @NonNull
  public final AppCompatImageView ivTwitch;

  @NonNull
  public final AppCompatImageView ivYTBGame;

  @NonNull
  public final AppCompatImageView ivYoutube;

  protected FragmentHomePage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleView btnESPN, RippleView btnGoogle, RippleView btnLivestream, RippleView btnTwitch,
      RippleView btnYTBGame, RippleView btnYoutube, AppCompatImageView ivESPN,
      AppCompatImageView ivGoogle, AppCompatImageView ivLivestream, AppCompatImageView ivTwitch,
      AppCompatImageView ivYTBGame, AppCompatImageView ivYoutube) {
    // FragmentHomePage1BindingImpl passes 0 here because it tracks no observable fields, which
    // matches its onFieldChange that always returns false.
    super(_bindingComponent, _root, _localFieldCount);
    // The twelve parameters share only two types, so the subclass must pass its array entries in
    // exactly this order; swapping two RippleView arguments would still compile but wire the wrong
    // button to each field.
    this.btnESPN = btnESPN;
    this.btnGoogle = btnGoogle;
    this.btnLivestream = btnLivestream;
    this.btnTwitch = btnTwitch;
    this.btnYTBGame = btnYTBGame;
    this.btnYoutube = btnYoutube;
    this.ivESPN = ivESPN;
    this.ivGoogle = ivGoogle;
    this.ivLivestream = ivLivestream;
    this.ivTwitch = ivTwitch;
    this.ivYTBGame = ivYTBGame;
    this.ivYoutube = ivYoutube;
  }

  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both overload families take a single path into
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated into root and attached when attachToRoot is true; the type argument
    // gives a typed result without a cast.
    return ViewDataBinding.<FragmentHomePage1Binding>inflateInternal(inflater, R.layout.fragment_home_page_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentHomePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentHomePage1Binding>inflateInternal(inflater, R.layout.fragment_home_page_1, null, false, component);
  }

  public static FragmentHomePage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentHomePage1Binding bind(@NonNull View view, @Nullable Object component) {
    // Matches the existing view to the fragment_home_page_1 layout id; the base call returns
    // ViewDataBinding, hence the cast.
    return (FragmentHomePage1Binding)bind(component, view, R.layout.fragment_home_page_1);
  }
}
