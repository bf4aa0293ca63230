/*
 * Binds the eleven required child views of the popup_watch_ad layout to final fields, and hands
 * out the root ConstraintLayout through getRoot. Either inflate overload creates the tree and
 * delegates to bind. bind checks each child by id in declaration order and stops at the first one
 * not found. imgTop uses the Material ShapeableImageView type, and bgWatchAd and btnGotoSubs are
 * kept only as plain View, so their concrete widget type is not checked. Construction goes only
 * through bind, so an instance exists only when every field refers to a real view.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class PopupWatchAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgWatchAd;

  @NonNull
  public final ImageView btnCloseHeader;

  @NonNull
  public final View btnGotoSubs;

  @NonNull
  public final TextView btnWatch;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView icPro;

  @NonNull
  public final ImageView icWatch;

  @NonNull
  public final ShapeableImageView imgTop;

  @NonNull
  public final TextView tvAllFeature;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvUnlock;

  private PopupWatchAdBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWatchAd,
      @NonNull ImageView btnCloseHeader, @NonNull View btnGotoSubs, @NonNull TextView btnWatch,
      @NonNull TextView des, @NonNull ImageView icPro, @NonNull ImageView icWatch,
      @NonNull ShapeableImageView imgTop, @NonNull TextView tvAllFeature,
      @NonNull TextView tvPremium, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.bgWatchAd = bgWatchAd;
    this.btnCloseHeader = btnCloseHeader;
    this.btnGotoSubs = btnGotoSubs;
    this.btnWatch = btnWatch;
    this.des = des;
    this.icPro = icPro;
    this.icWatch = icWatch;
    this.imgTop = imgTop;
    this.tvAllFeature = tvAllFeature;
    this.tvPremium = tvPremium;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWatchAdBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the inflated root without a parent, so it gets no layout params from a
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWatchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false makes the call return the popup's own root rather
    // than the parent, which bind needs. Any parent given still sets the root's layout params.
    View root = inflater.inflate(R.layout.popup_watch_ad, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must supply a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWatchAdBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Each lookup searches the root's descendants for the id. The first id that yields null ends
      // the block, so later views are never looked up.
      id = R.id.bg_watch_ad;
      // Typed as View, so any widget carrying this id is accepted.
      View bgWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (bgWatchAd == null) {
        break missingId;
      }

      id = R.id.btn_close_header;
      ImageView btnCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHeader == null) {
        break missingId;
      }

      id = R.id.btn_goto_subs;
      View btnGotoSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSubs == null) {
        break missingId;
      }

      id = R.id.btn_watch;
      TextView btnWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.ic_pro;
      ImageView icPro = ViewBindings.findChildViewById(rootView, id);
      if (icPro == null) {
        break missingId;
      }

      id = R.id.ic_watch;
      ImageView icWatch = ViewBindings.findChildViewById(rootView, id);
      if (icWatch == null) {
        break missingId;
      }

      id = R.id.img_top;
      // findChildViewById is generic, so if a view with this id exists but is not a
      // ShapeableImageView, the assignment throws ClassCastException instead of the missing-view
      // error.
      ShapeableImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_all_feature;
      TextView tvAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvAllFeature == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new PopupWatchAdBinding((ConstraintLayout) rootView, bgWatchAd, btnCloseHeader,
          btnGotoSubs, btnWatch, des, icPro, icWatch, imgTop, tvAllFeature, tvPremium, tvUnlock);
    }
    // getResourceName turns the id left by the failing lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
