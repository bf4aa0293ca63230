/*
 * Binds the countdown_flash_sale_top_home_layout tree to three typed fields: a background view, an
 * image and a time text view. inflate creates the tree and passes it to bind, which checks bg_tv,
 * img_sale and tv_time in that order and throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class CountdownFlashSaleTopHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View bgTv;

  @NonNull
  public final ImageView imgSale;

  @NonNull
  public final TextView tvTime;

  private CountdownFlashSaleTopHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTv, @NonNull ImageView imgSale, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgTv = bgTv;
    this.imgSale = imgSale;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller must add getRoot() to a parent for it to be shown.
   */
  @NonNull
  public static CountdownFlashSaleTopHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownFlashSaleTopHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.countdown_flash_sale_top_home_layout, parent, false);
    // The parent is only touched here, so it may be null whenever attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownFlashSaleTopHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.bg_tv;
      View bgTv = ViewBindings.findChildViewById(rootView, id);
      if (bgTv == null) {
        break missingId;
      }

      id = R.id.img_sale;
      ImageView imgSale = ViewBindings.findChildViewById(rootView, id);
      if (imgSale == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id, which leads to the break.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CountdownFlashSaleTopHomeLayoutBinding((ConstraintLayout) rootView, bgTv, imgSale,
          tvTime);
    }
    // Example: a tree missing both img_sale and tv_time fails at img_sale, since tv_time is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
