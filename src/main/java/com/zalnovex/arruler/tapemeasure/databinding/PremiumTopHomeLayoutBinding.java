/*
 * Gives typed access to three children of the premium_top_home_layout layout: an image, a
 * background view and a premium label. inflate builds the tree and passes its root to bind. bind
 * looks up img_sale, tv_bg and tv_premium in that order and constructs the binding only if all
 * three are found. If any one is absent, bind throws a NullPointerException that names it.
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

public final class PremiumTopHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSale;

  @NonNull
  public final View tvBg;

  @NonNull
  public final TextView tvPremium;

  private PremiumTopHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSale, @NonNull View tvBg, @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.imgSale = imgSale;
    this.tvBg = tvBg;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumTopHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumTopHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned, and a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.premium_top_home_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumTopHomeLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.img_sale;
      ImageView imgSale = ViewBindings.findChildViewById(rootView, id);
      if (imgSale == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      // tvBg is kept as a plain View, so any widget type with this id passes.
      View tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind receives any other root
      // type.
      return new PremiumTopHomeLayoutBinding((ConstraintLayout) rootView, imgSale, tvBg,
          tvPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
