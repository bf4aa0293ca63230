/*
 * Gives typed access to the views of the marker item layout. Either inflate method builds the view
 * tree from R.layout.item_marker_layout and passes its root to bind. bind finds fifteen required
 * child views by id and passes them, with the root, to the private constructor, which stores them
 * in final fields. A caller reads the views from those public fields and takes the top view from
 * getRoot, so every reference comes from one inflated tree. If any view is missing, bind throws
 * instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class ItemMarkerLayoutBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to ConstraintLayout; it is exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout avaNo;

    @NonNull
    public final ImageView avaPin;

    @NonNull
    public final View bgItem;

    @NonNull
    public final View bgItemExp;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final ImageView btnEdit;

    @NonNull
    public final ImageView btnEditDone;

    /**
     * Changing this Group's visibility applies to every view the layout lists in it, so setting
     * one of those views directly can be undone by the Group.
     */
    @NonNull
    public final Group showExpand;

    @NonNull
    public final TextView tvGuideTapeOpt;

    @NonNull
    public final TextView tvLat;

    @NonNull
    public final TextView tvLatLong;

    @NonNull
    public final TextView tvLatTitle;

    @NonNull
    public final TextView tvLng;

    @NonNull
    public final TextView tvLngTitle;

    @NonNull
    public final TextView tvMarkerNo;

    /**
     * Private, so instances come only from bind, which has checked that no argument is null.
     */
    private ItemMarkerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout avaNo, @NonNull ImageView avaPin, @NonNull View bgItem,
            @NonNull View bgItemExp, @NonNull ImageView btnDelete, @NonNull ImageView btnEdit,
            @NonNull ImageView btnEditDone, @NonNull Group showExpand,
            @NonNull TextView tvGuideTapeOpt, @NonNull TextView tvLat, @NonNull TextView tvLatLong,
            @NonNull TextView tvLatTitle, @NonNull TextView tvLng, @NonNull TextView tvLngTitle,
            @NonNull TextView tvMarkerNo) {
        this.rootView = rootView;
        this.avaNo = avaNo;
        this.avaPin = avaPin;
        this.bgItem = bgItem;
        this.bgItemExp = bgItemExp;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnEditDone = btnEditDone;
        this.showExpand = showExpand;
        this.tvGuideTapeOpt = tvGuideTapeOpt;
        this.tvLat = tvLat;
        this.tvLatLong = tvLatLong;
        this.tvLatTitle = tvLatTitle;
        this.tvLng = tvLng;
        this.tvLngTitle = tvLngTitle;
        this.tvMarkerNo = tvMarkerNo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params for the root, so the
     * root's XML layout attributes take effect only once a caller adds it to a container with
     * suitable params.
     */
    @NonNull
    public static ItemMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false, so layout params match the
     * parent's type but the view is not added yet; adding is done explicitly below only when
     * asked.
     */
    @NonNull
    public static ItemMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_marker_layout, parent, false);
        // Requires a non-null parent when attachToParent is true; a null parent here throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first miss; for example, if ava_no is found but
     * ava_pin is not, id still holds R.id.ava_pin at the break, and the lookups from bg_item
     * onward never run.
     */
    @NonNull
    public static ItemMarkerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Any break leaves this block early, skipping the return and falling through to the throw
        // below.
        missingId: {
            id = R.id.ava_no;
            ConstraintLayout avaNo = ViewBindings.findChildViewById(rootView, id);
            if (avaNo == null) {
                break missingId;
            }

            id = R.id.ava_pin;
            ImageView avaPin = ViewBindings.findChildViewById(rootView, id);
            if (avaPin == null) {
                break missingId;
            }

            id = R.id.bg_item;
            View bgItem = ViewBindings.findChildViewById(rootView, id);
            if (bgItem == null) {
                break missingId;
            }

            id = R.id.bg_item_exp;
            View bgItemExp = ViewBindings.findChildViewById(rootView, id);
            if (bgItemExp == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_edit_done;
            ImageView btnEditDone = ViewBindings.findChildViewById(rootView, id);
            if (btnEditDone == null) {
                break missingId;
            }

            id = R.id.show_expand;
            Group showExpand = ViewBindings.findChildViewById(rootView, id);
            if (showExpand == null) {
                break missingId;
            }

            id = R.id.tv_guide_tape_opt;
            TextView tvGuideTapeOpt = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTapeOpt == null) {
                break missingId;
            }

            id = R.id.tv_lat;
            TextView tvLat = ViewBindings.findChildViewById(rootView, id);
            if (tvLat == null) {
                break missingId;
            }

            id = R.id.tv_lat_long;
            TextView tvLatLong = ViewBindings.findChildViewById(rootView, id);
            if (tvLatLong == null) {
                break missingId;
            }

            id = R.id.tv_lat_title;
            TextView tvLatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLatTitle == null) {
                break missingId;
            }

            id = R.id.tv_lng;
            TextView tvLng = ViewBindings.findChildViewById(rootView, id);
            if (tvLng == null) {
                break missingId;
            }

            id = R.id.tv_lng_title;
            TextView tvLngTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLngTitle == null) {
                break missingId;
            }

            id = R.id.tv_marker_no;
            TextView tvMarkerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvMarkerNo == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout itself; any other type
            // throws ClassCastException even when all fifteen children were found.
            return new ItemMarkerLayoutBinding((ConstraintLayout) rootView, avaNo, avaPin, bgItem,
                    bgItemExp, btnDelete, btnEdit, btnEditDone, showExpand, tvGuideTapeOpt, tvLat,
                    tvLatLong, tvLatTitle, tvLng, tvLngTitle, tvMarkerNo);
        }
        // getResourceName returns the full name in package:type/entry form, so the message ends
        // with something like id/tv_lat rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
