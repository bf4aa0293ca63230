/*
 * Wraps the activity_map_measure layout but exposes no child views: the binding holds only its
 * ConstraintLayout root. bind looks up no IDs; it only checks for null and casts.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnovex.arruler.tapemeasure.R;

public final class ActivityMapMeasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMapMeasureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapMeasureBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation here, since no child lookups follow. A null root
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws a ClassCastException here.
    return new ActivityMapMeasureBinding((ConstraintLayout) rootView);
  }
}
