/*
 * Binds the fragment_archive_2 tree: an ad container, a list, a visibility group, spacer views,
 * three labels and an included quick-measure section. inflate builds the tree and calls bind,
 * which looks up each id in turn. For the included section it passes the found view to
 * QuickMeasurementLayoutBinding.bind and keeps that nested binding instead of the raw view. Any id
 * not found stops the walk and throws naming it, so every field of a returned binding is set.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class FragmentArchive2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  /**
   * A nested binding, so callers reach the included section's children through quickMeasure's
   * fields rather than a second lookup.
   */
  @NonNull
  public final QuickMeasurementLayoutBinding quickMeasure;

  @NonNull
  public final RecyclerView rcProjectList;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to each view it references.
   */
  @NonNull
  public final Group showNoProject;

  /**
   * Typed as a plain View, like spaceTop2, so only generic View methods apply.
   */
  @NonNull
  public final View spaceTop;

  @NonNull
  public final View spaceTop2;

  @NonNull
  public final TextView tvNoProject;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvQuickMeasurement;

  /**
   * Private; bind is the only caller and passes in the nested binding it has already built.
   */
  private FragmentArchive2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull QuickMeasurementLayoutBinding quickMeasure, @NonNull RecyclerView rcProjectList,
      @NonNull Group showNoProject, @NonNull View spaceTop, @NonNull View spaceTop2,
      @NonNull TextView tvNoProject, @NonNull TextView tvProject,
      @NonNull TextView tvQuickMeasurement) {
    this.rootView = rootView;
    this.adView = adView;
    this.quickMeasure = quickMeasure;
    this.rcProjectList = rcProjectList;
    this.showNoProject = showNoProject;
    this.spaceTop = spaceTop;
    this.spaceTop2 = spaceTop2;
    this.tvNoProject = tvNoProject;
    this.tvProject = tvProject;
    this.tvQuickMeasurement = tvQuickMeasurement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true; the add below does that, and a null
    // parent there throws.
    View root = inflater.inflate(R.layout.fragment_archive_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchive2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.quick_measure;
      // Found as a plain View because the nested binding needs the included section's root, not a
      // specific widget type.
      View quickMeasure = ViewBindings.findChildViewById(rootView, id);
      if (quickMeasure == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later id such
      // as rc_project_list turns out missing and the method then throws.
      QuickMeasurementLayoutBinding binding_quickMeasure = QuickMeasurementLayoutBinding.bind(quickMeasure);

      id = R.id.rc_project_list;
      RecyclerView rcProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rcProjectList == null) {
        break missingId;
      }

      id = R.id.show_no_project;
      Group showNoProject = ViewBindings.findChildViewById(rootView, id);
      if (showNoProject == null) {
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.space_top_2;
      View spaceTop2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop2 == null) {
        break missingId;
      }

      id = R.id.tv_no_project;
      TextView tvNoProject = ViewBindings.findChildViewById(rootView, id);
      if (tvNoProject == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_quick_measurement;
      TextView tvQuickMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMeasurement == null) {
        break missingId;
      }

      return new FragmentArchive2Binding((ConstraintLayout) rootView, adView, binding_quickMeasure,
          rcProjectList, showNoProject, spaceTop, spaceTop2, tvNoProject, tvProject,
          tvQuickMeasurement);
    }
    // Because id is reassigned before every lookup, a missing tv_quick_measurement gives a message
    // ending in id/tv_quick_measurement even though the eight earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
