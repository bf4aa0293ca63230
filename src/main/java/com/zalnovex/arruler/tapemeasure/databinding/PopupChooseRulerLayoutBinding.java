/*
 * Wraps the view tree of the popup_choose_ruler_layout resource in one object, with a typed field
 * for each child the code reads. Either inflate overload builds the tree and passes it to bind, or
 * a caller gives bind a tree it already has. bind looks up thirteen children by id and stops at
 * the first one that is absent; only when all are found does it call the private constructor. The
 * fields are final and set once, so a binding always refers to the views of the single tree it was
 * built from.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PopupChooseRulerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout btnDown;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final View markClick;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvAngleRuler;

  @NonNull
  public final TextView tvArRuler;

  @NonNull
  public final TextView tvMapMeasure;

  @NonNull
  public final TextView tvPhysicalRuler;

  /**
   * Unlike rootView, this comes from an id lookup among the root's descendants, so it is a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Only bind calls this, and only after every argument has been checked for null, which keeps the
   * NonNull annotations true.
   */
  private PopupChooseRulerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout btnDown, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull View markClick, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull TextView tvAngleRuler, @NonNull TextView tvArRuler, @NonNull TextView tvMapMeasure,
      @NonNull TextView tvPhysicalRuler, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnDown = btnDown;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.markClick = markClick;
    this.shimmerView = shimmerView;
    this.tvAngleRuler = tvAngleRuler;
    this.tvArRuler = tvArRuler;
    this.tvMapMeasure = tvMapMeasure;
    this.tvPhysicalRuler = tvPhysicalRuler;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseRulerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller gets a detached tree and must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseRulerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand makes inflate return the layout's own root
    // rather than the parent, which bind needs; parent, when given, still supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_choose_ruler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseRulerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup stores its id in id first, so when a break leaves this block id names the
    // missing view. Lookups run in a fixed order, so if both banner_view and btn_down are absent
    // only banner_view is reported.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_down;
      FrameLayout btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.mark_click;
      View markClick = ViewBindings.findChildViewById(rootView, id);
      if (markClick == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tv_angle_ruler;
      TextView tvAngleRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleRuler == null) {
        break missingId;
      }

      id = R.id.tv_ar_ruler;
      TextView tvArRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvArRuler == null) {
        break missingId;
      }

      id = R.id.tv_map_measure;
      TextView tvMapMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMapMeasure == null) {
        break missingId;
      }

      id = R.id.tv_physical_ruler;
      TextView tvPhysicalRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalRuler == null) {
        break missingId;
      }

      id = R.id.view_root;
      ConstraintLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new PopupChooseRulerLayoutBinding((ConstraintLayout) rootView, bannerView, btnDown,
          img1, img2, img3, img4, markClick, shimmerView, tvAngleRuler, tvArRuler, tvMapMeasure,
          tvPhysicalRuler, viewRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing btn_down gives a message ending in id/btn_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
