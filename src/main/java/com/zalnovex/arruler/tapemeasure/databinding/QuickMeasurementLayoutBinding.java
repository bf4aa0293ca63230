/*
 * Gives typed access to the thirteen required children of the quick_measurement_layout layout,
 * whose root is a LinearLayout rather than a ConstraintLayout. inflate creates the tree and passes
 * its root to bind. bind walks the ids in a fixed order, from ic_more through tv_pro_2, and builds
 * the instance through the private constructor only after every lookup succeeds. The children
 * include two ConstraintLayout Group helpers, showProCylinder and showProRectangle, which are
 * bound like ordinary views. Several entries, such as the quick_* views and tvPro, are held only
 * as View, so their widget type is not checked.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class QuickMeasurementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final ImageView icPro;

  @NonNull
  public final ImageView icPro2;

  @NonNull
  public final View marginBottom;

  @NonNull
  public final View quickCylinder;

  @NonNull
  public final View quickLineHeight;

  @NonNull
  public final View quickMore;

  @NonNull
  public final View quickRectangle;

  @NonNull
  public final Group showProCylinder;

  @NonNull
  public final Group showProRectangle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View tvPro;

  @NonNull
  public final TextView tvPro2;

  private QuickMeasurementLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icMore,
      @NonNull ImageView icPro, @NonNull ImageView icPro2, @NonNull View marginBottom,
      @NonNull View quickCylinder, @NonNull View quickLineHeight, @NonNull View quickMore,
      @NonNull View quickRectangle, @NonNull Group showProCylinder,
      @NonNull Group showProRectangle, @NonNull TextView tvMore, @NonNull View tvPro,
      @NonNull TextView tvPro2) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.icPro = icPro;
    this.icPro2 = icPro2;
    this.marginBottom = marginBottom;
    this.quickCylinder = quickCylinder;
    this.quickLineHeight = quickLineHeight;
    this.quickMore = quickMore;
    this.quickRectangle = quickRectangle;
    this.showProCylinder = showProCylinder;
    this.showProRectangle = showProRectangle;
    this.tvMore = tvMore;
    this.tvPro = tvPro;
    this.tvPro2 = tvPro2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMeasurementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root created here has no parent and no container layout params until the caller adds it
    // to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMeasurementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate returns the LinearLayout root itself. A non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.quick_measurement_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickMeasurementLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.ic_more;
      // The lookups search the root's whole subtree, so a view nested inside an inner container is
      // still found by id.
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ic_pro;
      ImageView icPro = ViewBindings.findChildViewById(rootView, id);
      if (icPro == null) {
        break missingId;
      }

      id = R.id.ic_pro_2;
      ImageView icPro2 = ViewBindings.findChildViewById(rootView, id);
      if (icPro2 == null) {
        break missingId;
      }

      id = R.id.margin_bottom;
      View marginBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.quick_cylinder;
      View quickCylinder = ViewBindings.findChildViewById(rootView, id);
      if (quickCylinder == null) {
        break missingId;
      }

      id = R.id.quick_line_height;
      View quickLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (quickLineHeight == null) {
        break missingId;
      }

      id = R.id.quick_more;
      View quickMore = ViewBindings.findChildViewById(rootView, id);
      if (quickMore == null) {
        break missingId;
      }

      id = R.id.quick_rectangle;
      View quickRectangle = ViewBindings.findChildViewById(rootView, id);
      if (quickRectangle == null) {
        break missingId;
      }

      id = R.id.show_pro_cylinder;
      // A Group is a View, so it is resolved like any other child. A view with this id of any
      // other type makes the assignment throw ClassCastException.
      Group showProCylinder = ViewBindings.findChildViewById(rootView, id);
      if (showProCylinder == null) {
        break missingId;
      }

      id = R.id.show_pro_rectangle;
      Group showProRectangle = ViewBindings.findChildViewById(rootView, id);
      if (showProRectangle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      // tvPro is typed as View, unlike tvPro2, so any widget with this id is accepted here.
      View tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_pro_2;
      TextView tvPro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPro2 == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new QuickMeasurementLayoutBinding((LinearLayout) rootView, icMore, icPro, icPro2,
          marginBottom, quickCylinder, quickLineHeight, quickMore, quickRectangle, showProCylinder,
          showProRectangle, tvMore, tvPro, tvPro2);
    }
    // Only a break reaches this line. id then holds the first missing id in lookup order, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
