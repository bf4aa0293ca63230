/*
 * Binds the bottom_intro_measure_layout_2 views: a TabLayout and a ViewPager2 under a
 * ConstraintLayout root. bind looks them up in that order, and both inflate methods reach it. If
 * either is absent, bind throws a NullPointerException naming the first missing id; otherwise the
 * private constructor stores the two references.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovex.arruler.tapemeasure.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("UnusedCannedBinding")
public final class BottomIntroMeasureLayout2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayout indicator;

    @NonNull
    public final ViewPager2 slider;

    /**
     * Only bind calls this, after confirming both views exist, which is why the fields are never
     * null.
     */
    private BottomIntroMeasureLayout2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout indicator, @NonNull ViewPager2 slider) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.slider = slider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomIntroMeasureLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomIntroMeasureLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root without being attached here. If
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.bottom_intro_measure_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomIntroMeasureLayout2Binding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.indicator;
            // indicator is checked first, so when both ids are absent the error names indicator
            // and slider is never looked up.
            TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.slider;
            ViewPager2 slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            // The root element must be a ConstraintLayout, or this cast throws even though both
            // children were found.
            return new BottomIntroMeasureLayout2Binding((ConstraintLayout) rootView, indicator,
                    slider);
        }
        // Converts the failing id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
