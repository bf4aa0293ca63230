/*
 * Binds the bottom_control_measure_layout views. bind, which both inflate methods reach, resolves
 * one ImageView and four FrameLayout containers under a LinearLayout root in a fixed order and
 * passes them to the private constructor. The first id it cannot find stops the lookups and throws
 * a NullPointerException naming that id. A root of a type other than LinearLayout fails the cast
 * when the binding is built.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

@SuppressWarnings("UnusedCannedBinding")
public final class BottomControlMeasureLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avaTools;

    @NonNull
    public final FrameLayout btnCapture;

    @NonNull
    public final FrameLayout btnPoint;

    @NonNull
    public final FrameLayout btnStop;

    @NonNull
    public final FrameLayout btnTools;

    /**
     * Private and unchecked, so the only instances are those bind builds after every lookup has
     * succeeded.
     */
    private BottomControlMeasureLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avaTools, @NonNull FrameLayout btnCapture,
            @NonNull FrameLayout btnPoint, @NonNull FrameLayout btnStop,
            @NonNull FrameLayout btnTools) {
        this.rootView = rootView;
        this.avaTools = avaTools;
        this.btnCapture = btnCapture;
        this.btnPoint = btnPoint;
        this.btnStop = btnStop;
        this.btnTools = btnTools;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomControlMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomControlMeasureLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-derived layout params.
        // When attachToParent is true, the addView below requires parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_control_measure_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomControlMeasureLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ava_tools;
            ImageView avaTools = ViewBindings.findChildViewById(rootView, id);
            if (avaTools == null) {
                break missingId;
            }

            // The ids mix camelCase and snake_case, for example btnCapture next to btn_stop. Each
            // one must match the layout's android:id exactly, or this lookup returns null and the
            // binding fails.
            id = R.id.btnCapture;
            FrameLayout btnCapture = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture == null) {
                break missingId;
            }

            id = R.id.btnPoint;
            FrameLayout btnPoint = ViewBindings.findChildViewById(rootView, id);
            if (btnPoint == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            FrameLayout btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.btn_tools;
            FrameLayout btnTools = ViewBindings.findChildViewById(rootView, id);
            if (btnTools == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout, which is also the
            // type getRoot returns.
            return new BottomControlMeasureLayoutBinding((LinearLayout) rootView, avaTools,
                    btnCapture, btnPoint, btnStop, btnTools);
        }
        // id still holds the value from the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
