/*
 * Gives typed access to the views of the popup_type_name_project layout, including the EditText
 * named edtName and the warning TextView. inflate builds the tree and hands its root to bind. bind
 * resolves six children by id in a fixed order, reuses the root itself as rootViewPopup, and then
 * calls the private constructor. If any of those children is missing from the tree, bind throws a
 * NullPointerException that names its resource, so the layout and these fields have to change
 * together.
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

public final class PopupTypeNameProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rootViewPopup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  private PopupTypeNameProjectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull ImageView btnClose, @NonNull EditText edtName, @NonNull View line,
      @NonNull ConstraintLayout rootViewPopup, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.edtName = edtName;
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
  public static PopupTypeNameProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTypeNameProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout root itself, while a non-null
    // parent still shapes its layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.popup_type_name_project, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTypeNameProjectBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Order matters for the error message: the first id missing among btn_apply, btn_close,
      // edt_name, line, tv_title and tv_warning is the one reported.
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

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rootViewPopup is not looked up. It is the root view cast again, so it is the same object
      // as rootView and needs no null check. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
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

      return new PopupTypeNameProjectBinding((ConstraintLayout) rootView, btnApply, btnClose,
          edtName, line, rootViewPopup, tvTitle, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name from the line above is appended so the failure points at the exact
    // view id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
