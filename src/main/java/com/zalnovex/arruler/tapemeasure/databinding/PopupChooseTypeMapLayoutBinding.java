/*
 * Binds the popup_choose_type_map_layout tree to typed fields: a close image, a line view, a
 * title, and one text and one image each for normal, satellite and terrain. inflate builds the
 * tree and hands it to bind; bind looks up nine children by id in a fixed order, aborts at the
 * first absent one, and otherwise passes them with the root to the private constructor.
 * rootViewPopup and getRoot return the same view.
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

public final class PopupChooseTypeMapLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View line;

  /**
   * Same object as rootView: bind fills it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootViewPopup;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvTerrain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView typeNormal;

  @NonNull
  public final ImageView typeSatellite;

  @NonNull
  public final ImageView typeTerrain;

  private PopupChooseTypeMapLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull View line, @NonNull ConstraintLayout rootViewPopup,
      @NonNull TextView tvNormal, @NonNull TextView tvSatellite, @NonNull TextView tvTerrain,
      @NonNull TextView tvTitle, @NonNull ImageView typeNormal, @NonNull ImageView typeSatellite,
      @NonNull ImageView typeTerrain) {
    // Plain assignments; all null checks happen in bind before this runs.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.line = line;
    this.rootViewPopup = rootViewPopup;
    this.tvNormal = tvNormal;
    this.tvSatellite = tvSatellite;
    this.tvTerrain = tvTerrain;
    this.tvTitle = tvTitle;
    this.typeNormal = typeNormal;
    this.typeSatellite = typeSatellite;
    this.typeTerrain = typeTerrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseTypeMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseTypeMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so root is always the layout's own top
    // view. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_choose_type_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseTypeMapLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Every lookup sets id before searching, so the code after this block reports exactly the view
    // that was missing.
    missingId: {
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

      // No lookup and no update of id here, since the root stands in for this field. If the root
      // is not a ConstraintLayout, this line throws a ClassCastException, but only after btn_close
      // and line were found.
      ConstraintLayout rootViewPopup = (ConstraintLayout) rootView;

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_terrain;
      TextView tvTerrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTerrain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_normal;
      ImageView typeNormal = ViewBindings.findChildViewById(rootView, id);
      if (typeNormal == null) {
        break missingId;
      }

      id = R.id.type_satellite;
      ImageView typeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (typeSatellite == null) {
        break missingId;
      }

      id = R.id.type_terrain;
      ImageView typeTerrain = ViewBindings.findChildViewById(rootView, id);
      if (typeTerrain == null) {
        break missingId;
      }

      // Casts the same rootView again; by now the cast above has already succeeded.
      return new PopupChooseTypeMapLayoutBinding((ConstraintLayout) rootView, btnClose, line,
          rootViewPopup, tvNormal, tvSatellite, tvTerrain, tvTitle, typeNormal, typeSatellite,
          typeTerrain);
    }
    // Runs only after a break; getResourceName turns the saved id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
