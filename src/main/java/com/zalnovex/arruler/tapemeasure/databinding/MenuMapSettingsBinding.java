/*
 * Binds the map settings menu layout and gives typed access to its unit and map-type controls, a
 * close icon, two unit labels and the dialog container. inflate builds the view tree and passes
 * its root to bind. bind looks up six children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The dialog container is the root itself, so
 * getRoot and vDialog return the same ConstraintLayout.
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

public final class MenuMapSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAreaUnit;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDistanceUnit;

  @NonNull
  public final TextView btnMapType;

  @NonNull
  public final TextView tvAreaUnit;

  @NonNull
  public final TextView tvDistanceUnit;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout vDialog;

  private MenuMapSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAreaUnit,
      @NonNull ImageView btnClose, @NonNull TextView btnDistanceUnit, @NonNull TextView btnMapType,
      @NonNull TextView tvAreaUnit, @NonNull TextView tvDistanceUnit,
      @NonNull ConstraintLayout vDialog) {
    this.rootView = rootView;
    this.btnAreaUnit = btnAreaUnit;
    this.btnClose = btnClose;
    this.btnDistanceUnit = btnDistanceUnit;
    this.btnMapType = btnMapType;
    this.tvAreaUnit = tvAreaUnit;
    this.tvDistanceUnit = tvDistanceUnit;
    this.vDialog = vDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done through addView below. When attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.menu_map_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMapSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If btn_area_unit and btn_close exist but btn_distance_unit does not, id still holds
      // R.id.btn_distance_unit at the break, and the message names it.
      id = R.id.btn_area_unit;
      TextView btnAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaUnit == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // For typed fields, a view of another class under this id throws ClassCastException at the
      // assignment instead of breaking out.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_distance_unit;
      TextView btnDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnDistanceUnit == null) {
        break missingId;
      }

      id = R.id.btn_map_type;
      TextView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.tv_area_unit;
      TextView tvAreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view cannot be found
      // that way and is cast instead. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout vDialog = (ConstraintLayout) rootView;

      return new MenuMapSettingsBinding((ConstraintLayout) rootView, btnAreaUnit, btnClose,
          btnDistanceUnit, btnMapType, tvAreaUnit, tvDistanceUnit, vDialog);
    }
    // Only a break reaches this line. The id from the last attempted lookup is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
