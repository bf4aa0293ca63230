/*
 * Gives typed access to the compare_table_subs_layout tree: its ConstraintLayout root, three
 * column layouts and an inner table layout. inflate builds the tree and hands it to bind, which
 * looks up each child by id and either returns a fully filled binding or throws naming the first
 * view it could not find.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class CompareTableSubsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout colum1;

  @NonNull
  public final LinearLayout colum2;

  @NonNull
  public final LinearLayout colum3;

  @NonNull
  public final ConstraintLayout table;

  private CompareTableSubsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout colum1, @NonNull LinearLayout colum2, @NonNull LinearLayout colum3,
      @NonNull ConstraintLayout table) {
    this.rootView = rootView;
    this.colum1 = colum1;
    this.colum2 = colum2;
    this.colum3 = colum3;
    this.table = table;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no parent layout params and is left
   * detached.
   */
  @NonNull
  public static CompareTableSubsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareTableSubsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent, while
    // attaching is done below only when asked.
    View root = inflater.inflate(R.layout.compare_table_subs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareTableSubsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message names the missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path after the
    // block.
    missingId: {
      id = R.id.colum_1;
      LinearLayout colum1 = ViewBindings.findChildViewById(rootView, id);
      if (colum1 == null) {
        break missingId;
      }

      id = R.id.colum_2;
      LinearLayout colum2 = ViewBindings.findChildViewById(rootView, id);
      if (colum2 == null) {
        break missingId;
      }

      id = R.id.colum_3;
      LinearLayout colum3 = ViewBindings.findChildViewById(rootView, id);
      if (colum3 == null) {
        break missingId;
      }

      id = R.id.table;
      ConstraintLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout; table is a separate
      // child and not the root.
      return new CompareTableSubsLayoutBinding((ConstraintLayout) rootView, colum1, colum2, colum3,
          table);
    }
    // getResourceName returns the package:type/entry form, for example ending in id/colum_2 when
    // that column is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
