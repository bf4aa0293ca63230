/*
 * Gives typed access to the views of the tool grid item layout. inflate builds
 * R.layout.item_tools_grid_layout and passes its root to bind. bind finds eight required children
 * by id in a fixed order, from adView to tv_pro. If all are present, it builds the binding with
 * the root cast to ConstraintLayout. If one is missing, it throws, and the message names the first
 * missing id.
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

public final class ItemToolsGridLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adView;

    /**
     * A ConstraintLayout nested below the root and found by id, so it is not the same view that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout bgItemView;

    /**
     * Typed only as View, so just View methods such as background or visibility are available
     * without a cast.
     */
    @NonNull
    public final View bgTool;

    @NonNull
    public final View bgTool2;

    /**
     * Required like every other field, so the layout must contain ic_pro even if the view is kept
     * hidden.
     */
    @NonNull
    public final ImageView icPro;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView tvPro;

    private ItemToolsGridLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adView, @NonNull ConstraintLayout bgItemView, @NonNull View bgTool,
            @NonNull View bgTool2, @NonNull ImageView icPro, @NonNull ImageView icon,
            @NonNull TextView titleName, @NonNull TextView tvPro) {
        this.rootView = rootView;
        this.adView = adView;
        this.bgItemView = bgItemView;
        this.bgTool = bgTool;
        this.bgTool2 = bgTool2;
        this.icPro = icPro;
        this.icon = icon;
        this.titleName = titleName;
        this.tvPro = tvPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolsGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since the view is added with
     * addView after inflation.
     */
    @NonNull
    public static ItemToolsGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tools_grid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolsGridLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // A layout that lacks adView fails at this first lookup, and the exception names
            // adView, not a later id.
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.bg_item_view;
            ConstraintLayout bgItemView = ViewBindings.findChildViewById(rootView, id);
            if (bgItemView == null) {
                break missingId;
            }

            id = R.id.bg_tool;
            View bgTool = ViewBindings.findChildViewById(rootView, id);
            if (bgTool == null) {
                break missingId;
            }

            id = R.id.bg_tool2;
            View bgTool2 = ViewBindings.findChildViewById(rootView, id);
            if (bgTool2 == null) {
                break missingId;
            }

            id = R.id.ic_pro;
            ImageView icPro = ViewBindings.findChildViewById(rootView, id);
            if (icPro == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.tv_pro;
            TextView tvPro = ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }

            // Reached only after all eight lookups return non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemToolsGridLayoutBinding((ConstraintLayout) rootView, adView, bgItemView,
                    bgTool, bgTool2, icPro, icon, titleName, tvPro);
        }
        // id holds the first missing view, so the message names exactly one id even if several
        // later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
