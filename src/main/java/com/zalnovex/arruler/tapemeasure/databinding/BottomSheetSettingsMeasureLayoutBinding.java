/*
 * Wraps the bottom_sheet_settings_measure_layout view tree so callers reach its root, close image,
 * two settings views and title text through typed final fields instead of repeated lookups.
 * Callers either inflate the layout, which then calls bind, or pass an existing tree to bind. bind
 * finds every child once, and either all fields are set or construction fails, so no field of a
 * built object is null.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class BottomSheetSettingsMeasureLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ImageView btnCloseHeader;

  @NonNull
  public final View btnSettingsSticking;

  @NonNull
  public final View btnSettingsUnit;

  @NonNull
  public final TextView tvSettings;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private BottomSheetSettingsMeasureLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull ImageView btnCloseHeader,
      @NonNull View btnSettingsSticking, @NonNull View btnSettingsUnit,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnCloseHeader = btnCloseHeader;
    this.btnSettingsSticking = btnSettingsSticking;
    this.btnSettingsUnit = btnSettingsUnit;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent can still supply layout params, then adds the
   * root by hand; a null parent with attachToParent true throws from addView.
   */
  @NonNull
  public static BottomSheetSettingsMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_settings_measure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsMeasureLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a RelativeLayout, and it runs
      // before any lookup.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.btn_close_header;
      ImageView btnCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHeader == null) {
        break missingId;
      }

      id = R.id.btn_settings_sticking;
      View btnSettingsSticking = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsSticking == null) {
        break missingId;
      }

      id = R.id.btn_settings_unit;
      View btnSettingsUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsUnit == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      return new BottomSheetSettingsMeasureLayoutBinding((RelativeLayout) rootView, bottomSheet,
          btnCloseHeader, btnSettingsSticking, btnSettingsUnit, tvSettings);
    }
    // Reached only through a break, with id still holding the first missing view in lookup order:
    // if btn_settings_sticking and tv_settings are both absent, the message names only
    // btn_settings_sticking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
