/*
 * Binds popup_got_it, whose ConstraintLayout root holds three children found by id (btn_positive,
 * img_bg_popup and title): inflate builds the tree, and bind checks each child before constructing
 * the binding.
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

public final class PopupGotItBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ImageView imgBgPopup;

  @NonNull
  public final TextView title;

  /**
   * Reached only through bind, which has already checked that all three children exist.
   */
  private PopupGotItBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPositive,
      @NonNull ImageView imgBgPopup, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.imgBgPopup = imgBgPopup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGotItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGotItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always receives the layout's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_got_it, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGotItBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The three lookups run in this order and each sets id first, so if several views are missing
    // only the first is named.
    missingId: {
      id = R.id.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.img_bg_popup;
      ImageView imgBgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgBgPopup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new PopupGotItBinding((ConstraintLayout) rootView, btnPositive, imgBgPopup, title);
    }
    // Reached only through a break; the message gives the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
