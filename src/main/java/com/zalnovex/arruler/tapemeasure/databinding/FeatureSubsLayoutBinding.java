/*
 * Binds the feature_subs_layout tree, exposing five feature layouts, two image views and two text
 * views as final typed fields. Callers get an instance from inflate, which builds the tree and
 * calls bind, or from bind on an already inflated tree. bind walks the nine ids in declaration
 * order, stops at the first that is absent and throws a NullPointerException naming it, so a
 * returned binding always has every field set.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

/**
 * Each public field refers to a descendant of the view returned by getRoot, found once in bind and
 * never reassigned.
 */
public final class FeatureSubsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout feature1;

  @NonNull
  public final LinearLayout feature2;

  @NonNull
  public final LinearLayout feature3;

  @NonNull
  public final LinearLayout feature4;

  @NonNull
  public final LinearLayout feature5;

  @NonNull
  public final ImageView imgDotNot1;

  @NonNull
  public final ImageView imgDotNot2;

  @NonNull
  public final TextView tvArRuler;

  @NonNull
  public final TextView tvNotiSubs;

  /**
   * Private, so the only way in is through bind, after all nine lookups succeed.
   */
  private FeatureSubsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout feature1, @NonNull LinearLayout feature2,
      @NonNull LinearLayout feature3, @NonNull LinearLayout feature4,
      @NonNull LinearLayout feature5, @NonNull ImageView imgDotNot1, @NonNull ImageView imgDotNot2,
      @NonNull TextView tvArRuler, @NonNull TextView tvNotiSubs) {
    // The root is kept apart from the child fields and is exposed only through getRoot.
    this.rootView = rootView;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.imgDotNot1 = imgDotNot1;
    this.imgDotNot2 = imgDotNot2;
    this.tvArRuler = tvArRuler;
    this.tvNotiSubs = tvNotiSubs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root has no parent yet.
   */
  @NonNull
  public static FeatureSubsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureSubsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the add below is the single place
    // where the root joins parent.
    View root = inflater.inflate(R.layout.feature_subs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureSubsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    // Each failed check below breaks out of this block with id already set, skipping the
    // constructor call at its end.
    missingId: {
      id = R.id.feature_1;
      LinearLayout feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature_2;
      LinearLayout feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature_3;
      LinearLayout feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.feature_4;
      LinearLayout feature4 = ViewBindings.findChildViewById(rootView, id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.feature_5;
      LinearLayout feature5 = ViewBindings.findChildViewById(rootView, id);
      if (feature5 == null) {
        break missingId;
      }

      // This lookup runs only after all five feature layouts were found, so a missing
      // img_dot_not_1 is reported only when features 1 to 5 exist.
      id = R.id.img_dot_not_1;
      ImageView imgDotNot1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDotNot1 == null) {
        break missingId;
      }

      id = R.id.img_dot_not_2;
      ImageView imgDotNot2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDotNot2 == null) {
        break missingId;
      }

      id = R.id.tv_ar_ruler;
      TextView tvArRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvArRuler == null) {
        break missingId;
      }

      id = R.id.tv_noti_subs;
      TextView tvNotiSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiSubs == null) {
        break missingId;
      }

      return new FeatureSubsLayoutBinding((ConstraintLayout) rootView, feature1, feature2, feature3,
          feature4, feature5, imgDotNot1, imgDotNot2, tvArRuler, tvNotiSubs);
    }
    // Thrown as a NullPointerException rather than returned as null, so callers never receive a
    // half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
