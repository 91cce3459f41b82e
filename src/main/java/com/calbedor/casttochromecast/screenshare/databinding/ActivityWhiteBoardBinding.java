/*
 * Holds typed references to the whiteboard screen's views: the drawing surface, the tool, colour
 * and pen-size cards with their icons, two Flow helpers, the top and bottom bars and an ad
 * container. inflate builds the tree from the activity_white_board layout and passes it to bind.
 * bind looks up each required view by id in a fixed order. It then either builds the binding in
 * one constructor call or throws, naming the first id it could not find. getRoot returns the
 * ConstraintLayout at the top of that tree.
 */
package com.calbedor.casttochromecast.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.casttochromecast.screenshare.R;
import com.google.android.material.card.MaterialCardView;
import com.redhoodhan.draw.DrawView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding always refers to the views it was built with.
 */
public final class ActivityWhiteBoardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only checks that this container exists and has the right type. Nothing here puts content
   * into it.
   */
  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final MaterialCardView backButton;

  @NonNull
  public final MaterialCardView blackColorButton;

  @NonNull
  public final MaterialCardView blueColorButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialCardView colorButton;

  @NonNull
  public final ImageView colorImageView;

  /**
   * A ConstraintLayout helper that arranges the views it references rather than holding children.
   * bind still requires it by id like any other view.
   */
  @NonNull
  public final Flow colorOptionLayout;

  /**
   * Drawing surface from an external library. The lookup in bind is typed to DrawView, so a
   * different view type under this id throws at the assignment.
   */
  @NonNull
  public final DrawView drawView;

  @NonNull
  public final MaterialCardView eraserButton;

  @NonNull
  public final ImageView eraserImageView;

  @NonNull
  public final MaterialCardView fullScreen;

  @NonNull
  public final ImageView fullScreenImageView;

  @NonNull
  public final MaterialCardView greenColorButton;

  /**
   * The generic name comes from the layout id. bind treats it as required like every other view.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView largePenSizeButton;

  @NonNull
  public final ImageView largePenSizeImageView;

  @NonNull
  public final MaterialCardView mediumPenSizeButton;

  @NonNull
  public final ImageView mediumPenSizeImageView;

  @NonNull
  public final MaterialCardView penButton;

  @NonNull
  public final ImageView penImageView;

  @NonNull
  public final MaterialCardView penSizeButton;

  @NonNull
  public final ImageView penSizeImageView;

  @NonNull
  public final Flow penSizeOptionLayout;

  @NonNull
  public final MaterialCardView pickImageButton;

  @NonNull
  public final MaterialCardView purpleColorButton;

  @NonNull
  public final MaterialCardView redColorButton;

  @NonNull
  public final MaterialCardView smallPenSizeButton;

  @NonNull
  public final ImageView smallPenSizeImageView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final MaterialCardView undoButton;

  @NonNull
  public final MaterialCardView yellowColorButton;

  /**
   * Takes one argument per field, in the same order the fields are declared. bind is the only
   * caller, and it has already checked that none of them is null.
   */
  private ActivityWhiteBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull MaterialCardView backButton,
      @NonNull MaterialCardView blackColorButton, @NonNull MaterialCardView blueColorButton,
      @NonNull ConstraintLayout bottomLayout, @NonNull MaterialCardView colorButton,
      @NonNull ImageView colorImageView, @NonNull Flow colorOptionLayout,
      @NonNull DrawView drawView, @NonNull MaterialCardView eraserButton,
      @NonNull ImageView eraserImageView, @NonNull MaterialCardView fullScreen,
      @NonNull ImageView fullScreenImageView, @NonNull MaterialCardView greenColorButton,
      @NonNull ImageView imageView, @NonNull MaterialCardView largePenSizeButton,
      @NonNull ImageView largePenSizeImageView, @NonNull MaterialCardView mediumPenSizeButton,
      @NonNull ImageView mediumPenSizeImageView, @NonNull MaterialCardView penButton,
      @NonNull ImageView penImageView, @NonNull MaterialCardView penSizeButton,
      @NonNull ImageView penSizeImageView, @NonNull Flow penSizeOptionLayout,
      @NonNull MaterialCardView pickImageButton, @NonNull MaterialCardView purpleColorButton,
      @NonNull MaterialCardView redColorButton, @NonNull MaterialCardView smallPenSizeButton,
      @NonNull ImageView smallPenSizeImageView, @NonNull RelativeLayout topBar,
      @NonNull MaterialCardView undoButton, @NonNull MaterialCardView yellowColorButton) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.backButton = backButton;
    this.blackColorButton = blackColorButton;
    this.blueColorButton = blueColorButton;
    this.bottomLayout = bottomLayout;
    this.colorButton = colorButton;
    this.colorImageView = colorImageView;
    this.colorOptionLayout = colorOptionLayout;
    this.drawView = drawView;
    this.eraserButton = eraserButton;
    this.eraserImageView = eraserImageView;
    this.fullScreen = fullScreen;
    this.fullScreenImageView = fullScreenImageView;
    this.greenColorButton = greenColorButton;
    this.imageView = imageView;
    this.largePenSizeButton = largePenSizeButton;
    this.largePenSizeImageView = largePenSizeImageView;
    this.mediumPenSizeButton = mediumPenSizeButton;
    this.mediumPenSizeImageView = mediumPenSizeImageView;
    this.penButton = penButton;
    this.penImageView = penImageView;
    this.penSizeButton = penSizeButton;
    this.penSizeImageView = penSizeImageView;
    this.penSizeOptionLayout = penSizeOptionLayout;
    this.pickImageButton = pickImageButton;
    this.purpleColorButton = purpleColorButton;
    this.redColorButton = redColorButton;
    this.smallPenSizeButton = smallPenSizeButton;
    this.smallPenSizeImageView = smallPenSizeImageView;
    this.topBar = topBar;
    this.undoButton = undoButton;
    this.yellowColorButton = yellowColorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWhiteBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached. With no parent to build layout params
    // from, the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root.
    // Attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_white_board, parent, false);
    if (attachToParent) {
      // Adding the view here keeps root as the view handed to bind. With attachToRoot true,
      // inflate would return the parent instead of the layout root.
      parent.addView(root);
    }
    // The tree is checked the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id just sought.
    // Lookups run in alphabetical order of id name. If drawView and topBar were both absent, for
    // example, the message would name drawView.
    missingId: {
      id = R.id.adContainerView;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // generic result is cast to the declared type at the assignment, so a view of the wrong type
      // throws ClassCastException instead of breaking out.
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialCardView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blackColorButton;
      MaterialCardView blackColorButton = ViewBindings.findChildViewById(rootView, id);
      if (blackColorButton == null) {
        break missingId;
      }

      id = R.id.blueColorButton;
      MaterialCardView blueColorButton = ViewBindings.findChildViewById(rootView, id);
      if (blueColorButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      // This is a nested ConstraintLayout, separate from the root that is cast at the end.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.colorButton;
      MaterialCardView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.colorImageView;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.colorOptionLayout;
      Flow colorOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorOptionLayout == null) {
        break missingId;
      }

      id = R.id.drawView;
      // Found by id like the plain widgets; the surface itself is not set up here.
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.eraserButton;
      MaterialCardView eraserButton = ViewBindings.findChildViewById(rootView, id);
      if (eraserButton == null) {
        break missingId;
      }

      id = R.id.eraserImageView;
      ImageView eraserImageView = ViewBindings.findChildViewById(rootView, id);
      if (eraserImageView == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      MaterialCardView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.fullScreenImageView;
      ImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.greenColorButton;
      MaterialCardView greenColorButton = ViewBindings.findChildViewById(rootView, id);
      if (greenColorButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.largePenSizeButton;
      MaterialCardView largePenSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (largePenSizeButton == null) {
        break missingId;
      }

      id = R.id.largePenSizeImageView;
      ImageView largePenSizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (largePenSizeImageView == null) {
        break missingId;
      }

      id = R.id.mediumPenSizeButton;
      MaterialCardView mediumPenSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumPenSizeButton == null) {
        break missingId;
      }

      id = R.id.mediumPenSizeImageView;
      ImageView mediumPenSizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediumPenSizeImageView == null) {
        break missingId;
      }

      id = R.id.penButton;
      MaterialCardView penButton = ViewBindings.findChildViewById(rootView, id);
      if (penButton == null) {
        break missingId;
      }

      id = R.id.penImageView;
      ImageView penImageView = ViewBindings.findChildViewById(rootView, id);
      if (penImageView == null) {
        break missingId;
      }

      id = R.id.penSizeButton;
      MaterialCardView penSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (penSizeButton == null) {
        break missingId;
      }

      id = R.id.penSizeImageView;
      ImageView penSizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (penSizeImageView == null) {
        break missingId;
      }

      id = R.id.penSizeOptionLayout;
      // The second Flow. Like colorOptionLayout, it is found by id even though it draws no content
      // of its own.
      Flow penSizeOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (penSizeOptionLayout == null) {
        break missingId;
      }

      id = R.id.pickImageButton;
      MaterialCardView pickImageButton = ViewBindings.findChildViewById(rootView, id);
      if (pickImageButton == null) {
        break missingId;
      }

      id = R.id.purpleColorButton;
      MaterialCardView purpleColorButton = ViewBindings.findChildViewById(rootView, id);
      if (purpleColorButton == null) {
        break missingId;
      }

      id = R.id.redColorButton;
      MaterialCardView redColorButton = ViewBindings.findChildViewById(rootView, id);
      if (redColorButton == null) {
        break missingId;
      }

      id = R.id.smallPenSizeButton;
      MaterialCardView smallPenSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (smallPenSizeButton == null) {
        break missingId;
      }

      id = R.id.smallPenSizeImageView;
      ImageView smallPenSizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (smallPenSizeImageView == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.undoButton;
      MaterialCardView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.yellowColorButton;
      MaterialCardView yellowColorButton = ViewBindings.findChildViewById(rootView, id);
      if (yellowColorButton == null) {
        // This is the last of 32 lookups, so reaching the return means every field has a non-null
        // view.
        break missingId;
      }

      // Every child lookup succeeded. The cast of rootView is the only check made on the root's
      // own type.
      return new ActivityWhiteBoardBinding((ConstraintLayout) rootView, adContainerView, backButton,
          blackColorButton, blueColorButton, bottomLayout, colorButton, colorImageView,
          colorOptionLayout, drawView, eraserButton, eraserImageView, fullScreen, fullScreenImageView,
          greenColorButton, imageView, largePenSizeButton, largePenSizeImageView,
          mediumPenSizeButton, mediumPenSizeImageView, penButton, penImageView, penSizeButton,
          penSizeImageView, penSizeOptionLayout, pickImageButton, purpleColorButton, redColorButton,
          smallPenSizeButton, smallPenSizeImageView, topBar, undoButton, yellowColorButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, ending for example in id/drawView. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned; a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
