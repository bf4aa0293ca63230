/*
 * Binds popup_confirm_delete_layout to typed fields: a FrameLayout with id adView, a close image,
 * a delete text, two more texts, and the root repeated as rootViewPopup. inflate creates the tree
 * and calls bind. bind finds five children by id, throws a NullPointerException naming the first
 * missing one, and otherwise builds the binding through the private constructor.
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

public final class PopupConfirmDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as TextView, so the view behind btn_delete must be a TextView or a subclass; any other
   * type makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final TextView btnDelete;

  /**
   * Refers to the same view as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout rootViewPopup;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private PopupConfirmDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull ImageView btnClose, @NonNull TextView btnDelete,
      @NonNull ConstraintLayout rootViewPopup, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.rootViewPopup = rootViewPopup;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_confirm_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmDeleteLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in field order, and id always holds the one being checked, so the error names
    // the first absent view.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root doubles as this field, so id is left untouched and no lookup can fail here.
      ConstraintLayout rootViewPopup = (ConstraintLayout) rootView;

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

      return new PopupConfirmDeleteLayoutBinding((ConstraintLayout) rootView, adView, btnClose,
          btnDelete, rootViewPopup, tvDes, tvTitle);
    }
    // Only reachable by break; the message carries the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
