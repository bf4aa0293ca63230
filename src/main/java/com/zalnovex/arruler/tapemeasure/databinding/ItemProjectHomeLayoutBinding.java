/*
 * Gives typed access to the views of the home project item layout. inflate builds
 * R.layout.item_project_home_layout and passes its root to bind. bind finds six required children
 * by id in a fixed order and stops at the first missing one. The found views go to the private
 * constructor and are held in final public fields, and getRoot returns the outer ConstraintLayout.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemProjectHomeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FrameLayout container, so whatever fills it must be added to it as a child view.
     */
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ShapeableImageView avaProject;

    @NonNull
    public final ImageView btnDelete;

    /**
     * A ConstraintLayout found by id below the root, so it is a different object from the one
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootItemView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    private ItemProjectHomeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adView, @NonNull ShapeableImageView avaProject,
            @NonNull ImageView btnDelete, @NonNull ConstraintLayout rootItemView,
            @NonNull TextView tvDate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.avaProject = avaProject;
        this.btnDelete = btnDelete;
        this.rootItemView = rootItemView;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; the view is added to it only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ItemProjectHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_project_home_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectHomeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // A null from any lookup jumps past the return to the throw, with id left on the view that
        // was not found.
        missingId: {
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.ava_project;
            ShapeableImageView avaProject = ViewBindings.findChildViewById(rootView, id);
            if (avaProject == null) {
                break missingId;
            }

            // Another layout also uses the btn_delete id; each bind searches only below its own
            // root, so the two do not clash.
            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.root_item_view;
            ConstraintLayout rootItemView = ViewBindings.findChildViewById(rootView, id);
            if (rootItemView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or the cast throws ClassCastException
            // after all six lookups have passed.
            return new ItemProjectHomeLayoutBinding((ConstraintLayout) rootView, adView, avaProject,
                    btnDelete, rootItemView, tvDate, tvTitle);
        }
        // Turns the failing id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
