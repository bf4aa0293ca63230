/*
 * Binds the best-offer popup layout, exposing its close and start controls, icons, background
 * image, countdown group and price and description labels as typed fields. inflate creates the
 * tree from the layout and passes the root to bind. bind checks ten children in a fixed order and
 * throws a NullPointerException naming the first absent id, so callers get either a fully
 * populated binding or an exception. The binding holds references only; timer text, prices and
 * click handling are set by whoever owns it.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PopupBestOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseHeader;

  /**
   * Typed as plain View, so only View methods such as setOnClickListener are available without a
   * cast. A view of any class under this id satisfies bind.
   */
  @NonNull
  public final View btnStartPlan;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icClock;

  /**
   * A Material ShapeableImageView, whose corner shape can be changed at run time through its shape
   * appearance model.
   */
  @NonNull
  public final ShapeableImageView imgBgPopup;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view listed in its
   * referenced ids, so they can be shown or hidden with one call.
   */
  @NonNull
  public final Group timerViewCountdown;

  @NonNull
  public final TextView tvDesBottom;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvStartPlan;

  @NonNull
  public final TextView tvTimer;

  private PopupBestOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseHeader, @NonNull View btnStartPlan, @NonNull ImageView icArrow,
      @NonNull ImageView icClock, @NonNull ShapeableImageView imgBgPopup,
      @NonNull Group timerViewCountdown, @NonNull TextView tvDesBottom,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvStartPlan, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnCloseHeader = btnCloseHeader;
    this.btnStartPlan = btnStartPlan;
    this.icArrow = icArrow;
    this.icClock = icClock;
    this.imgBgPopup = imgBgPopup;
    this.timerViewCountdown = timerViewCountdown;
    this.tvDesBottom = tvDesBottom;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvStartPlan = tvStartPlan;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBestOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.popup_best_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBestOfferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close_header;
      // A view of the wrong class under this id throws ClassCastException at this assignment
      // rather than breaking out of the block.
      ImageView btnCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHeader == null) {
        break missingId;
      }

      id = R.id.btn_start_plan;
      View btnStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPlan == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_clock;
      ImageView icClock = ViewBindings.findChildViewById(rootView, id);
      if (icClock == null) {
        break missingId;
      }

      id = R.id.img_bg_popup;
      ShapeableImageView imgBgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgBgPopup == null) {
        break missingId;
      }

      // Group is itself a View inside the ConstraintLayout, so it is found by id like any other
      // child.
      id = R.id.timer_view_countdown;
      Group timerViewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (timerViewCountdown == null) {
        break missingId;
      }

      // If btn_close_header through tv_des_bottom are all found but tv_des_bottom is absent, id
      // holds R.id.tv_des_bottom at the break, and the last three lookups never run.
      id = R.id.tv_des_bottom;
      TextView tvDesBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDesBottom == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_start_plan;
      TextView tvStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlan == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast requires the popup's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here after all ten lookups succeed.
      return new PopupBestOfferBinding((ConstraintLayout) rootView, btnCloseHeader, btnStartPlan,
          icArrow, icClock, imgBgPopup, timerViewCountdown, tvDesBottom, tvOriginalPrice,
          tvStartPlan, tvTimer);
    }
    // Only a break reaches this line, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
