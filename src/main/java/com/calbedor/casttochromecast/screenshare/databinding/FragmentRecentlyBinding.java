/*
 * Gives typed access to the root RelativeLayout of fragment_recently and to its emptyLayout
 * LinearLayout and rv_recently RecyclerView. Inflation always goes through bind, so a layout
 * lacking either child fails with a NullPointerException naming the missing id. No binding with an
 * empty field is ever returned.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.casttochromecast.screenshare.R;

public final class FragmentRecentlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rvRecently;

  private FragmentRecentlyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView rvRecently) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvRecently = rvRecently;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only to give the root LayoutParams. The
    // view is added below when attaching is requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentlyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that returns null jumps past the return to the error. For instance, a missing
    // rv_recently leaves id at R.id.rv_recently, and getResourceName turns that id into the
    // message text.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_recently;
      RecyclerView rvRecently = ViewBindings.findChildViewById(rootView, id);
      if (rvRecently == null) {
        break missingId;
      }

      // The cast assumes fragment_recently has a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new FragmentRecentlyBinding((RelativeLayout) rootView, emptyLayout, rvRecently);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
