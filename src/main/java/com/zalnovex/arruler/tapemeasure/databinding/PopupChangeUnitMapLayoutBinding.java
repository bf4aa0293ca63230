/*
 * Binds the unit-change popup, which embeds the area-unit and distance-unit lists as nested
 * bindings alongside an apply label, a close icon, a plain view under line, and a title. bind
 * finds each included layout's root by id and hands it to that list's own bind. The popup is
 * therefore built only when both lists also resolve their children. The popup root also serves as
 * rootViewPopup. A failure inside a nested bind escapes as that bind's own exception, not through
 * the missingId break.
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

public final class PopupChangeUnitMapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View line;

  /**
   * Nested bindings: their fields reach the list views, and getRoot on each returns the included
   * layout's root.
   */
  @NonNull
  public final ListAreaUnitLayoutBinding listUnitArea;

  @NonNull
  public final ListDistanceUnitLayoutBinding listUnitDistance;

  /**
   * This is the same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout rootViewPopup;

  @NonNull
  public final TextView tvTitle;

  private PopupChangeUnitMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull ImageView btnClose, @NonNull View line,
      @NonNull ListAreaUnitLayoutBinding listUnitArea,
      @NonNull ListDistanceUnitLayoutBinding listUnitDistance,
      @NonNull ConstraintLayout rootViewPopup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.line = line;
    this.listUnitArea = listUnitArea;
    this.listUnitDistance = listUnitDistance;
    this.rootViewPopup = rootViewPopup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeUnitMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangeUnitMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so the parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_change_unit_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangeUnitMapLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_unit_area;
      // Found as a plain View, so any class passes here. Its type is checked by the nested bind
      // that follows.
      View listUnitArea = ViewBindings.findChildViewById(rootView, id);
      if (listUnitArea == null) {
        break missingId;
      }
      // ListAreaUnitLayoutBinding.bind receives the included root found under list_unit_area. Any
      // exception it throws is not caught here and leaves this method directly.
      ListAreaUnitLayoutBinding binding_listUnitArea = ListAreaUnitLayoutBinding.bind(listUnitArea);

      id = R.id.list_unit_distance;
      View listUnitDistance = ViewBindings.findChildViewById(rootView, id);
      if (listUnitDistance == null) {
        break missingId;
      }
      // ListDistanceUnitLayoutBinding.bind casts this view to ConstraintLayout and requires all
      // ten of its children. If unit_2 is absent there, for example, the message names unit_2
      // rather than list_unit_distance.
      ListDistanceUnitLayoutBinding binding_listUnitDistance = ListDistanceUnitLayoutBinding.bind(listUnitDistance);

      // findChildViewById covers only the root's descendants, so the root itself is reused here.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootViewPopup = (ConstraintLayout) rootView;

      // Checked after both lists, so a list failure is reported first even when the title is also
      // absent.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupChangeUnitMapLayoutBinding((ConstraintLayout) rootView, btnApply, btnClose,
          line, binding_listUnitArea, binding_listUnitDistance, rootViewPopup, tvTitle);
    }
    // Only a break reaches this line, with id naming the last top-level lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
