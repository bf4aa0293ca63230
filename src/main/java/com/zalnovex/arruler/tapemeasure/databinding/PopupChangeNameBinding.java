/*
 * Binds the rename popup layout: a text field for the name, a delete-text container, an OK label,
 * a large image and two text labels. inflate builds the tree and passes its root to bind. bind
 * resolves six children by id in a fixed order and throws with the resource name of the first one
 * absent. No listeners or text are set here; callers wire the field, the delete container and the
 * OK control through the public fields.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class PopupChangeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so any view inside it is reached through this container, not through
   * this binding.
   */
  @NonNull
  public final FrameLayout btnDeleteText;

  @NonNull
  public final TextView btnOk;

  /**
   * The one editable view in this binding.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView imgLargeSplash;

  @NonNull
  public final TextView tvEnterName;

  @NonNull
  public final TextView tvNoti;

  private PopupChangeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnDeleteText, @NonNull TextView btnOk, @NonNull EditText edtName,
      @NonNull ImageView imgLargeSplash, @NonNull TextView tvEnterName, @NonNull TextView tvNoti) {
    this.rootView = rootView;
    this.btnDeleteText = btnDeleteText;
    this.btnOk = btnOk;
    this.edtName = edtName;
    this.imgLargeSplash = imgLargeSplash;
    this.tvEnterName = tvEnterName;
    this.tvNoti = tvNoti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.popup_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeNameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_delete_text;
      FrameLayout btnDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteText == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_name;
      // For example, if btn_delete_text and btn_ok are found but edt_name is not, id holds
      // R.id.edt_name when the block is left, and the message names edt_name.
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.img_large_splash;
      ImageView imgLargeSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeSplash == null) {
        break missingId;
      }

      id = R.id.tv_enter_name;
      TextView tvEnterName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterName == null) {
        break missingId;
      }

      id = R.id.tv_noti;
      TextView tvNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvNoti == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopupChangeNameBinding((ConstraintLayout) rootView, btnDeleteText, btnOk, edtName,
          imgLargeSplash, tvEnterName, tvNoti);
    }
    // Only a break reaches this line. getResourceName turns the last attempted id into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
