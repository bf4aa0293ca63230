/*
 * Binds popup_edit_marker_layout to typed fields, among them two EditText views, edtLat and
 * edtLng, plus an apply text, a close image, a line view, a title and the root repeated as
 * rootViewPopup. Calls flow from inflate to bind to the private constructor. bind checks six
 * children by id and throws a NullPointerException naming the first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class PopupEditMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText edtLat;

  @NonNull
  public final EditText edtLng;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rootViewPopup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with views already checked for null; each argument goes into the final
   * field of the same name.
   */
  private PopupEditMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull ImageView btnClose, @NonNull EditText edtLat,
      @NonNull EditText edtLng, @NonNull View line, @NonNull ConstraintLayout rootViewPopup,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.edtLat = edtLat;
    this.edtLng = edtLng;
    this.line = line;
    this.rootViewPopup = rootViewPopup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the view is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_edit_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditMarkerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is reassigned before each search, so after a break it still names the lookup that
    // returned null.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edt_lat;
      // If the view with id edt_lat is not an EditText, this assignment throws a
      // ClassCastException instead of breaking out.
      EditText edtLat = ViewBindings.findChildViewById(rootView, id);
      if (edtLat == null) {
        break missingId;
      }

      id = R.id.edt_lng;
      EditText edtLng = ViewBindings.findChildViewById(rootView, id);
      if (edtLng == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root itself, so rootViewPopup and getRoot return the same object; the cast
      // fails with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootViewPopup = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupEditMarkerLayoutBinding((ConstraintLayout) rootView, btnApply, btnClose,
          edtLat, edtLng, line, rootViewPopup, tvTitle);
    }
    // getResourceName turns the saved id into text; a missing edt_lng gives a message ending in
    // id/edt_lng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
