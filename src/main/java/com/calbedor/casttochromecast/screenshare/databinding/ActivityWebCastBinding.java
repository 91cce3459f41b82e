/*
 * Declares the typed view holder for the activity_web_cast layout. It exposes 14 final view
 * fields: a header with back and search controls, a search card with its text input, bookmark and
 * recently tabs with their layouts and labels, and a ViewPager. Instances come from the inflate
 * overloads, which inflate R.layout.activity_web_cast, or from bind on an already inflated view.
 * In both cases ViewDataBinding resolves the concrete subclass, which passes its views into the
 * protected constructor.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.calbedor.casttochromecast.screenshare.R;

public abstract class ActivityWebCastBinding extends ViewDataBinding {
  /**
   * Keeps its name exactly as written, starting with a capital letter, so code that uses it must
   * match that spelling.
   */
  @NonNull
  public final CardView CvSearch;

  @NonNull
  public final RippleView btnBack;

  /**
   * Bookmark and recently act as tab cards; each has a RelativeLayout and a TextView field of its
   * own.
   */
  @NonNull
  public final CardView btnBookmark;

  @NonNull
  public final CardView btnRecently;

  @NonNull
  public final RippleView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout headerLayoutNormal;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout layoutBookmark;

  @NonNull
  public final RelativeLayout layoutRecently;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView tvRecently;

  /**
   * Holds the pager only; its adapter and page handling are set up outside this class.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order is fixed and must match the subclass's argument order. Since several
   * parameters share a type (three RelativeLayouts, two CardViews), a swapped pair still compiles
   * but binds the wrong views.
   */
  protected ActivityWebCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView CvSearch, RippleView btnBack, CardView btnBookmark, CardView btnRecently,
      RippleView btnSearch, EditText etSearch, RelativeLayout headerLayout,
      RelativeLayout headerLayoutNormal, TextView headerTitle, RelativeLayout layoutBookmark,
      RelativeLayout layoutRecently, TextView tvBookmark, TextView tvRecently, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CvSearch = CvSearch;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnRecently = btnRecently;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
    this.headerLayoutNormal = headerLayoutNormal;
    this.headerTitle = headerTitle;
    this.layoutBookmark = layoutBookmark;
    this.layoutRecently = layoutRecently;
    this.tvBookmark = tvBookmark;
    this.tvRecently = tvRecently;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityWebCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default DataBindingComponent, so any app-wide component is honoured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is added to root only when attachToRoot is true; otherwise root just provides
    // layout parameters.
    return ViewDataBinding.<ActivityWebCastBinding>inflateInternal(inflater, R.layout.activity_web_cast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree without parent layout
    // parameters.
    return ViewDataBinding.<ActivityWebCastBinding>inflateInternal(inflater, R.layout.activity_web_cast, null, false, component);
  }

  public static ActivityWebCastBinding bind(@NonNull View view) {
    // Binds to a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebCastBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the concrete binding for activity_web_cast is created; the cast
    // depends on it extending this class.
    return (ActivityWebCastBinding) bind(component, view, R.layout.activity_web_cast);
  }
}
