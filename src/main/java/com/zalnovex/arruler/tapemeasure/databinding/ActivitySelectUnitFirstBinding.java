/*
 * Ties the first-run unit choice layout, activity_select_unit_first, to typed fields: an ad frame,
 * a next button and six unit labels named textMm, textCm, textM, textIn, textFt and textYd. bind
 * finds each child by id in turn and builds the instance only when all eight are present.
 * Otherwise it throws an error that names the first absent id. inflate parses the layout and then
 * delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class ActivitySelectUnitFirstBinding implements ViewBinding {
  /**
   * The root, taken from the bound view by a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The frame that holds this screen's ad slot.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView btnNext;

  /**
   * Each unit label is a plain TextView, so a choice is shown and tapped through these fields.
   */
  @NonNull
  public final TextView textCm;

  @NonNull
  public final TextView textFt;

  @NonNull
  public final TextView textIn;

  @NonNull
  public final TextView textM;

  @NonNull
  public final TextView textMm;

  @NonNull
  public final TextView textYd;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySelectUnitFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull TextView btnNext, @NonNull TextView textCm,
      @NonNull TextView textFt, @NonNull TextView textIn, @NonNull TextView textM,
      @NonNull TextView textMm, @NonNull TextView textYd) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnNext = btnNext;
    this.textCm = textCm;
    this.textFt = textFt;
    this.textIn = textIn;
    this.textM = textM;
    this.textMm = textMm;
    this.textYd = textYd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivitySelectUnitFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes from the XML are dropped until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUnitFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so binding comes before any attach. The parent is added to below only on
    // request.
    View root = inflater.inflate(R.layout.activity_select_unit_first, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUnitFirstBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup break straight to the error, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.text_cm;
      TextView textCm = ViewBindings.findChildViewById(rootView, id);
      if (textCm == null) {
        break missingId;
      }

      id = R.id.text_ft;
      TextView textFt = ViewBindings.findChildViewById(rootView, id);
      if (textFt == null) {
        break missingId;
      }

      id = R.id.text_in;
      TextView textIn = ViewBindings.findChildViewById(rootView, id);
      if (textIn == null) {
        break missingId;
      }

      id = R.id.text_m;
      TextView textM = ViewBindings.findChildViewById(rootView, id);
      if (textM == null) {
        break missingId;
      }

      id = R.id.text_mm;
      TextView textMm = ViewBindings.findChildViewById(rootView, id);
      if (textMm == null) {
        break missingId;
      }

      id = R.id.text_yd;
      TextView textYd = ViewBindings.findChildViewById(rootView, id);
      if (textYd == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view. The root cast fails if the layout's
      // top view is not a ConstraintLayout.
      return new ActivitySelectUnitFirstBinding((ConstraintLayout) rootView, adView, btnNext,
          textCm, textFt, textIn, textM, textMm, textYd);
    }
    // Resolves the failing id to its full package:id/name form, so the error shows which label or
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so the screen never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
