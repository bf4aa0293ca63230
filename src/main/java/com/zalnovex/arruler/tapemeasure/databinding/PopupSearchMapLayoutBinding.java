/*
 * Binds the views of the popup_search_map_layout layout to typed fields. inflate creates the
 * layout, optionally attaches it, and hands its root to bind. bind finds seven child views by id
 * and stops at the first missing one with an exception naming it. rootViewPopup is not looked up:
 * bind reuses the root itself, so rootViewPopup and getRoot refer to the same ConstraintLayout.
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

public final class PopupSearchMapLayoutBinding implements ViewBinding {
  /**
   * Root passed to bind; rootViewPopup below points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avaSearch;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText edtSearch;

  /**
   * Held as a plain View, so any widget class with id line satisfies the lookup; only absence can
   * fail it.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView, taken from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootViewPopup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  private PopupSearchMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avaSearch, @NonNull TextView btnApply, @NonNull ImageView btnClose,
      @NonNull EditText edtSearch, @NonNull View line, @NonNull ConstraintLayout rootViewPopup,
      @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.avaSearch = avaSearch;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.edtSearch = edtSearch;
    this.line = line;
    this.rootViewPopup = rootViewPopup;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_search_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the throw after this block; the return is reached only when
    // all seven lookups succeed.
    missingId: {
      id = R.id.ava_search;
      ImageView avaSearch = ViewBindings.findChildViewById(rootView, id);
      if (avaSearch == null) {
        break missingId;
      }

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

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this step can't reach the missing-view path, but
      // the cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootViewPopup = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new PopupSearchMapLayoutBinding((ConstraintLayout) rootView, avaSearch, btnApply,
          btnClose, edtSearch, line, rootViewPopup, tvTitle, tvWarning);
    }
    // id still holds the failed lookup's id when control lands here, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
