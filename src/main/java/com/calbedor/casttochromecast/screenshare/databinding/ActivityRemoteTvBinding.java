/*
 * View-binding holder for activity_remote_tv. inflate builds the view tree, and bind then looks up
 * each of the 24 required child views by id. bind passes those views, with the root cast to
 * ConstraintLayout, to the private constructor. No data-binding runtime is involved; the only
 * state is the final view references set once at construction. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a layout edit that removes or
 * renames a view shows up at bind time.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.casttochromecast.screenshare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityRemoteTvBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView backButton;

  @NonNull
  public final MaterialButton backRemoteButton;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final MaterialCardView downButton;

  @NonNull
  public final MaterialButton homeButton;

  @NonNull
  public final MaterialCardView leftButton;

  @NonNull
  public final MaterialButton muteButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialCardView okButton;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final MaterialButton powerButton;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final MaterialCardView remoteButton;

  @NonNull
  public final TextView remoteTextView;

  @NonNull
  public final MaterialCardView rightButton;

  @NonNull
  public final MaterialButton starButton;

  @NonNull
  public final MaterialCardView toggleButton;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final MaterialCardView touchButton;

  @NonNull
  public final MaterialCardView touchLayout;

  @NonNull
  public final TextView touchTextView;

  @NonNull
  public final MaterialCardView upButton;

  @NonNull
  public final MaterialButton volumDownButton;

  @NonNull
  public final MaterialButton volumUpButton;

  /**
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private ActivityRemoteTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView backButton, @NonNull MaterialButton backRemoteButton,
      @NonNull ConstraintLayout controlLayout, @NonNull MaterialCardView downButton,
      @NonNull MaterialButton homeButton, @NonNull MaterialCardView leftButton,
      @NonNull MaterialButton muteButton, @NonNull MaterialButton nextButton,
      @NonNull MaterialCardView okButton, @NonNull MaterialButton playButton,
      @NonNull MaterialButton powerButton, @NonNull MaterialButton previousButton,
      @NonNull MaterialCardView remoteButton, @NonNull TextView remoteTextView,
      @NonNull MaterialCardView rightButton, @NonNull MaterialButton starButton,
      @NonNull MaterialCardView toggleButton, @NonNull RelativeLayout topBar,
      @NonNull MaterialCardView touchButton, @NonNull MaterialCardView touchLayout,
      @NonNull TextView touchTextView, @NonNull MaterialCardView upButton,
      @NonNull MaterialButton volumDownButton, @NonNull MaterialButton volumUpButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backRemoteButton = backRemoteButton;
    this.controlLayout = controlLayout;
    this.downButton = downButton;
    this.homeButton = homeButton;
    this.leftButton = leftButton;
    this.muteButton = muteButton;
    this.nextButton = nextButton;
    this.okButton = okButton;
    this.playButton = playButton;
    this.powerButton = powerButton;
    this.previousButton = previousButton;
    this.remoteButton = remoteButton;
    this.remoteTextView = remoteTextView;
    this.rightButton = rightButton;
    this.starButton = starButton;
    this.toggleButton = toggleButton;
    this.topBar = topBar;
    this.touchButton = touchButton;
    this.touchLayout = touchLayout;
    this.touchTextView = touchTextView;
    this.upButton = upButton;
    this.volumDownButton = volumDownButton;
    this.volumUpButton = volumUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind was called with, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. With true, inflate would return parent
    // rather than the layout's own root, and bind would then search from the wrong view. Passing
    // parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.activity_remote_tv, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteTvBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Labeled block: each lookup either succeeds and falls through to the next one or breaks out,
    // skipping the return and reaching the error below. Lookups run in alphabetical order of id
    // name, which decides which id is reported when several views are missing.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id.
      MaterialCardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backRemoteButton;
      MaterialButton backRemoteButton = ViewBindings.findChildViewById(rootView, id);
      if (backRemoteButton == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.downButton;
      MaterialCardView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.homeButton;
      MaterialButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.leftButton;
      MaterialCardView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      MaterialButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialCardView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.powerButton;
      MaterialButton powerButton = ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      MaterialButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.remoteButton;
      MaterialCardView remoteButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteButton == null) {
        break missingId;
      }

      id = R.id.remoteTextView;
      TextView remoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (remoteTextView == null) {
        break missingId;
      }

      id = R.id.rightButton;
      MaterialCardView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.starButton;
      MaterialButton starButton = ViewBindings.findChildViewById(rootView, id);
      if (starButton == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialCardView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.touchButton;
      MaterialCardView touchButton = ViewBindings.findChildViewById(rootView, id);
      if (touchButton == null) {
        break missingId;
      }

      id = R.id.touchLayout;
      MaterialCardView touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.touchTextView;
      TextView touchTextView = ViewBindings.findChildViewById(rootView, id);
      if (touchTextView == null) {
        break missingId;
      }

      id = R.id.upButton;
      MaterialCardView upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.volumDownButton;
      MaterialButton volumDownButton = ViewBindings.findChildViewById(rootView, id);
      if (volumDownButton == null) {
        break missingId;
      }

      id = R.id.volumUpButton;
      MaterialButton volumUpButton = ViewBindings.findChildViewById(rootView, id);
      if (volumUpButton == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityRemoteTvBinding((ConstraintLayout) rootView, backButton, backRemoteButton,
          controlLayout, downButton, homeButton, leftButton, muteButton, nextButton, okButton,
          playButton, powerButton, previousButton, remoteButton, remoteTextView, rightButton,
          starButton, toggleButton, topBar, touchButton, touchLayout, touchTextView, upButton,
          volumDownButton, volumUpButton);
    }
    // For example, if okButton is absent, id still equals R.id.okButton here, and getResourceName
    // gives its full name in the form package:id/okButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; only the first missing view in lookup order is
    // named, even if others are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
