/*
 * Wraps the inflated distance-unit list layout and exposes its five check icons and five unit
 * labels as typed fields. Callers get an instance from inflate, which inflates the layout and
 * passes the root to bind, or they call bind directly on a view tree they already hold. bind
 * resolves each child by id below the root and throws with the resource name of the first absent
 * view, so a finished binding has no null fields. The binding sets no text, images or visibility
 * itself; callers do all of that through the public fields.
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

public final class ListDistanceUnitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five icons and five labels are stored as separate fields with suffixes 0 to 4. bind fills
   * each one by its own id, and nothing else in this class ties an icon to a label.
   */
  @NonNull
  public final ImageView icCheckUnit0;

  @NonNull
  public final ImageView icCheckUnit1;

  @NonNull
  public final ImageView icCheckUnit2;

  @NonNull
  public final ImageView icCheckUnit3;

  @NonNull
  public final ImageView icCheckUnit4;

  @NonNull
  public final TextView unit0;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView unit3;

  @NonNull
  public final TextView unit4;

  /**
   * Private, so bind is the one path that builds an instance, and it calls this only after every
   * view has been found.
   */
  private ListDistanceUnitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCheckUnit0, @NonNull ImageView icCheckUnit1,
      @NonNull ImageView icCheckUnit2, @NonNull ImageView icCheckUnit3,
      @NonNull ImageView icCheckUnit4, @NonNull TextView unit0, @NonNull TextView unit1,
      @NonNull TextView unit2, @NonNull TextView unit3, @NonNull TextView unit4) {
    this.rootView = rootView;
    this.icCheckUnit0 = icCheckUnit0;
    this.icCheckUnit1 = icCheckUnit1;
    this.icCheckUnit2 = icCheckUnit2;
    this.icCheckUnit3 = icCheckUnit3;
    this.icCheckUnit4 = icCheckUnit4;
    this.unit0 = unit0;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.unit3 = unit3;
    this.unit4 = unit4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDistanceUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDistanceUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root. Attaching is done by
    // hand below, so when attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_distance_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDistanceUnitLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the missing view's id.
      // For example, if ic_check_unit_0 to ic_check_unit_2 are found but ic_check_unit_3 is not,
      // the later lookups are skipped and the exception names ic_check_unit_3.
      id = R.id.ic_check_unit_0;
      ImageView icCheckUnit0 = ViewBindings.findChildViewById(rootView, id);
      if (icCheckUnit0 == null) {
        break missingId;
      }

      id = R.id.ic_check_unit_1;
      ImageView icCheckUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (icCheckUnit1 == null) {
        break missingId;
      }

      id = R.id.ic_check_unit_2;
      ImageView icCheckUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (icCheckUnit2 == null) {
        break missingId;
      }

      id = R.id.ic_check_unit_3;
      ImageView icCheckUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (icCheckUnit3 == null) {
        break missingId;
      }

      id = R.id.ic_check_unit_4;
      ImageView icCheckUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (icCheckUnit4 == null) {
        break missingId;
      }

      id = R.id.unit_0;
      TextView unit0 = ViewBindings.findChildViewById(rootView, id);
      if (unit0 == null) {
        break missingId;
      }

      id = R.id.unit_1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit_2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.unit_3;
      TextView unit3 = ViewBindings.findChildViewById(rootView, id);
      if (unit3 == null) {
        break missingId;
      }

      id = R.id.unit_4;
      TextView unit4 = ViewBindings.findChildViewById(rootView, id);
      if (unit4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // every child was found.
      return new ListDistanceUnitLayoutBinding((ConstraintLayout) rootView, icCheckUnit0,
          icCheckUnit1, icCheckUnit2, icCheckUnit3, icCheckUnit4, unit0, unit1, unit2, unit3,
          unit4);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
