/*
 * Gives typed access to the views of the popup_rating layout. The inflate methods build the layout
 * from a LayoutInflater, optionally attach it to a parent, and pass its root to bind. bind looks
 * up fourteen child views by id and hands them to the private constructor, so an instance exists
 * only when every view was found. All fields are final and set once, and getRoot returns the
 * ConstraintLayout that was bound. A missing child stops bind with an exception naming the first
 * id that was not found.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class PopupRatingBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; every child below was found by
   * searching under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTop2;

  /**
   * ratingView and showThanks are two ConstraintLayouts found under the root, held as handles
   * separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout ratingView;

  @NonNull
  public final ConstraintLayout showThanks;

  /**
   * Typed as the AppCompat rating bar, so the view with id star_rating must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final AppCompatRatingBar starRating;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvPleaseGoStore;

  @NonNull
  public final TextView tvThanks;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private PopupRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull EditText edtFeedback, @NonNull ImageView icArrow,
      @NonNull ImageView imgTop, @NonNull ImageView imgTop2, @NonNull ConstraintLayout ratingView,
      @NonNull ConstraintLayout showThanks, @NonNull AppCompatRatingBar starRating,
      @NonNull TextView tv2, @NonNull TextView tvArrow, @NonNull TextView tvPleaseGoStore,
      @NonNull TextView tvThanks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtFeedback = edtFeedback;
    this.icArrow = icArrow;
    this.imgTop = imgTop;
    this.imgTop2 = imgTop2;
    this.ratingView = ratingView;
    this.showThanks = showThanks;
    this.starRating = starRating;
    this.tv2 = tv2;
    this.tvArrow = tvArrow;
    this.tvPleaseGoStore = tvPleaseGoStore;
    this.tvThanks = tvThanks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent then only supplies layout params,
    // and inflate returns the layout's own root rather than the parent. That is the view bind
    // needs, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.popup_rating, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a complete set of
    // fourteen views reaches the return.
    missingId: {
      // Lookups run in a fixed order, so if several views are missing the exception names the
      // first in this order, for example btn_negative before tv_title.
      id = R.id.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.img_top_2;
      ImageView imgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.rating_view;
      ConstraintLayout ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.show_thanks;
      ConstraintLayout showThanks = ViewBindings.findChildViewById(rootView, id);
      if (showThanks == null) {
        break missingId;
      }

      id = R.id.star_rating;
      AppCompatRatingBar starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_please_go_store;
      TextView tvPleaseGoStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseGoStore == null) {
        break missingId;
      }

      id = R.id.tv_thanks;
      TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new PopupRatingBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          edtFeedback, icArrow, imgTop, imgTop2, ratingView, showThanks, starRating, tv2, tvArrow,
          tvPleaseGoStore, tvThanks, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that returned null, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
