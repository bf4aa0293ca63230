/*
 * Gives typed access to the views of the popup_try_tool layout, so callers avoid repeated id
 * lookups. Each inflate overload builds the view tree and passes its root to bind. bind finds the
 * seven required children by id, in a fixed order, and builds the instance through the private
 * constructor only if all of them exist. A missing child stops bind with a NullPointerException
 * that names that view's resource. The fields never change after construction, and getRoot returns
 * the root ConstraintLayout.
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

public final class PopupTryToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageView btnCloseHeader;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final ImageView imgBgPopup;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private PopupTryToolBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuy,
      @NonNull ImageView btnCloseHeader, @NonNull TextView btnTry, @NonNull ImageView imgBgPopup,
      @NonNull ImageView imgTop, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCloseHeader = btnCloseHeader;
    this.btnTry = btnTry;
    this.imgBgPopup = imgBgPopup;
    this.imgTop = imgTop;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTryToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTryToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies the root's layout params,
    // and inflate returns the layout's own root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.popup_try_tool, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTryToolBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are absent, the error names the first
      // one missing in this sequence.
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close_header;
      ImageView btnCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHeader == null) {
        break missingId;
      }

      id = R.id.btn_try;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.img_bg_popup;
      ImageView imgBgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgBgPopup == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and it throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new PopupTryToolBinding((ConstraintLayout) rootView, btnBuy, btnCloseHeader, btnTry,
          imgBgPopup, imgTop, tvDes, tvTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
