/*
 * Holds typed references to the views of the activity_subscriptions layout so callers use fields
 * instead of repeated lookups. Both inflate methods end in bind, and bind can also be called on a
 * view that is already inflated. bind looks up each required id under the root in a fixed order.
 * If all are found, it passes them to the private constructor, which only stores them. The first
 * absent id instead ends in a NullPointerException that names that resource. The nested feature
 * section is held as its own binding object rather than as a raw view.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

@SuppressWarnings("UnusedCannedBinding")
public final class ActivitySubscriptionsBinding implements ViewBinding {
    /**
     * Top-level view of the layout. It is private and reached only through getRoot, the
     * ViewBinding method that returns the whole inflated tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a view that bind has already
     * checked. None of them can be null on a constructed binding.
     */
    @NonNull
    public final FrameLayout btnBackHeader;

    @NonNull
    public final TextView btnLifetime;

    @NonNull
    public final TextView btnMonthly;

    /**
     * Held as a plain View rather than a widget subclass, so callers get only View methods such as
     * listeners and visibility unless they cast.
     */
    @NonNull
    public final View btnStartPlan;

    @NonNull
    public final TextView btnYearly;

    @NonNull
    public final CircularProgressIndicator circularProgress;

    /**
     * Not a view but the binding for the nested section with id feature, created in bind. Views
     * inside that section are reached through this object's own fields.
     */
    @NonNull
    public final FeatureSubsLayoutBinding feature;

    @NonNull
    public final ImageView icArrow;

    @NonNull
    public final ImageView imgLabelBlackFriday;

    @NonNull
    public final RelativeLayout loadingView;

    @NonNull
    public final ImageView tickLifetime;

    @NonNull
    public final ImageView tickMonthly;

    @NonNull
    public final ImageView tickYearly;

    @NonNull
    public final TextView titleHeader;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLifetime;

    @NonNull
    public final TextView tvLifetimeDes;

    @NonNull
    public final TextView tvLifetimePrice;

    @NonNull
    public final TextView tvLifetimePriceOriginal;

    @NonNull
    public final TextView tvMonthly;

    @NonNull
    public final TextView tvMonthlyDes;

    @NonNull
    public final TextView tvMonthlyPrice;

    @NonNull
    public final TextView tvStartPlan;

    @NonNull
    public final TextView tvYearly;

    @NonNull
    public final TextView tvYearlyDes;

    @NonNull
    public final TextView tvYearlyDiscountPercent;

    @NonNull
    public final TextView tvYearlyPrice;

    @NonNull
    public final TextView tvYearlyPriceOriginal;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind, directly or through inflate. It stores the
     * references without checking them and relies on bind having rejected nulls. The argument
     * order must match the call in bind: most parameters share the TextView type, so swapping two
     * would still compile and would wire the wrong views to the fields.
     */
    private ActivitySubscriptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnBackHeader, @NonNull TextView btnLifetime,
            @NonNull TextView btnMonthly, @NonNull View btnStartPlan, @NonNull TextView btnYearly,
            @NonNull CircularProgressIndicator circularProgress,
            @NonNull FeatureSubsLayoutBinding feature, @NonNull ImageView icArrow,
            @NonNull ImageView imgLabelBlackFriday, @NonNull RelativeLayout loadingView,
            @NonNull ImageView tickLifetime, @NonNull ImageView tickMonthly,
            @NonNull ImageView tickYearly, @NonNull TextView titleHeader, @NonNull TextView tvDes,
            @NonNull TextView tvLabel, @NonNull TextView tvLifetime, @NonNull TextView tvLifetimeDes,
            @NonNull TextView tvLifetimePrice, @NonNull TextView tvLifetimePriceOriginal,
            @NonNull TextView tvMonthly, @NonNull TextView tvMonthlyDes,
            @NonNull TextView tvMonthlyPrice, @NonNull TextView tvStartPlan,
            @NonNull TextView tvYearly, @NonNull TextView tvYearlyDes,
            @NonNull TextView tvYearlyDiscountPercent, @NonNull TextView tvYearlyPrice,
            @NonNull TextView tvYearlyPriceOriginal, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.btnBackHeader = btnBackHeader;
        this.btnLifetime = btnLifetime;
        this.btnMonthly = btnMonthly;
        this.btnStartPlan = btnStartPlan;
        this.btnYearly = btnYearly;
        this.circularProgress = circularProgress;
        this.feature = feature;
        this.icArrow = icArrow;
        this.imgLabelBlackFriday = imgLabelBlackFriday;
        this.loadingView = loadingView;
        this.tickLifetime = tickLifetime;
        this.tickMonthly = tickMonthly;
        this.tickYearly = tickYearly;
        this.titleHeader = titleHeader;
        this.tvDes = tvDes;
        this.tvLabel = tvLabel;
        this.tvLifetime = tvLifetime;
        this.tvLifetimeDes = tvLifetimeDes;
        this.tvLifetimePrice = tvLifetimePrice;
        this.tvLifetimePriceOriginal = tvLifetimePriceOriginal;
        this.tvMonthly = tvMonthly;
        this.tvMonthlyDes = tvMonthlyDes;
        this.tvMonthlyPrice = tvMonthlyPrice;
        this.tvStartPlan = tvStartPlan;
        this.tvYearly = tvYearly;
        this.tvYearlyDes = tvYearlyDes;
        this.tvYearlyDiscountPercent = tvYearlyDiscountPercent;
        this.tvYearlyPrice = tvYearlyPrice;
        this.tvYearlyPriceOriginal = tvYearlyPriceOriginal;
        this.videoView = videoView;
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout, which is the same type bind
     * casts the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so layout_
     * attributes on the root element are not applied until the view is added somewhere.
     */
    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // while leaving the attach to the explicit addView below. parent may be null only when
        // attachToParent is false, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths funnel here. A layout missing any required id therefore fails at
        // inflation time rather than when a field is first used.
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout root of this layout. The success path casts it, so a
     * root of another type throws ClassCastException even when every id is found.
     */
    @NonNull
    public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in the order the fields are declared, so only the first absent id is
        // reported. For example, with btn_lifetime and tv_des both missing, the block exits at
        // btn_lifetime and tv_des is never checked.
        missingId: {
            id = R.id.btn_back_header;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches. The result is cast to the declared local type, so
            // a view with the right id but another class throws ClassCastException here instead of
            // reaching the missing-id path.
            FrameLayout btnBackHeader = ViewBindings.findChildViewById(rootView, id);
            if (btnBackHeader == null) {
                break missingId;
            }

            id = R.id.btn_lifetime;
            TextView btnLifetime = ViewBindings.findChildViewById(rootView, id);
            if (btnLifetime == null) {
                break missingId;
            }

            id = R.id.btn_monthly;
            TextView btnMonthly = ViewBindings.findChildViewById(rootView, id);
            if (btnMonthly == null) {
                break missingId;
            }

            id = R.id.btn_start_plan;
            View btnStartPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnStartPlan == null) {
                break missingId;
            }

            id = R.id.btn_yearly;
            TextView btnYearly = ViewBindings.findChildViewById(rootView, id);
            if (btnYearly == null) {
                break missingId;
            }

            id = R.id.circular_progress;
            CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
            if (circularProgress == null) {
                break missingId;
            }

            id = R.id.feature;
            // Fetched as a plain View because it is handed to the nested binding's bind instead of
            // being stored directly.
            View feature = ViewBindings.findChildViewById(rootView, id);
            if (feature == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates out of this method before the
            // remaining ids are checked.
            FeatureSubsLayoutBinding binding_feature = FeatureSubsLayoutBinding.bind(feature);

            id = R.id.ic_arrow;
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.img_label_black_friday;
            ImageView imgLabelBlackFriday = ViewBindings.findChildViewById(rootView, id);
            if (imgLabelBlackFriday == null) {
                break missingId;
            }

            id = R.id.loading_view;
            RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tick_lifetime;
            ImageView tickLifetime = ViewBindings.findChildViewById(rootView, id);
            if (tickLifetime == null) {
                break missingId;
            }

            id = R.id.tick_monthly;
            ImageView tickMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tickMonthly == null) {
                break missingId;
            }

            id = R.id.tick_yearly;
            ImageView tickYearly = ViewBindings.findChildViewById(rootView, id);
            if (tickYearly == null) {
                break missingId;
            }

            id = R.id.title_header;
            TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
            if (titleHeader == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_lifetime;
            TextView tvLifetime = ViewBindings.findChildViewById(rootView, id);
            if (tvLifetime == null) {
                break missingId;
            }

            id = R.id.tv_lifetime_des;
            TextView tvLifetimeDes = ViewBindings.findChildViewById(rootView, id);
            if (tvLifetimeDes == null) {
                break missingId;
            }

            id = R.id.tv_lifetime_price;
            TextView tvLifetimePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLifetimePrice == null) {
                break missingId;
            }

            id = R.id.tv_lifetime_price_original;
            TextView tvLifetimePriceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvLifetimePriceOriginal == null) {
                break missingId;
            }

            id = R.id.tv_monthly;
            TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthly == null) {
                break missingId;
            }

            id = R.id.tv_monthly_des;
            TextView tvMonthlyDes = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyDes == null) {
                break missingId;
            }

            id = R.id.tv_monthly_price;
            TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPrice == null) {
                break missingId;
            }

            id = R.id.tv_start_plan;
            TextView tvStartPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvStartPlan == null) {
                break missingId;
            }

            id = R.id.tv_yearly;
            TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvYearly == null) {
                break missingId;
            }

            id = R.id.tv_yearly_des;
            TextView tvYearlyDes = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyDes == null) {
                break missingId;
            }

            id = R.id.tv_yearly_discount_percent;
            TextView tvYearlyDiscountPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyDiscountPercent == null) {
                break missingId;
            }

            id = R.id.tv_yearly_price;
            TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyPrice == null) {
                break missingId;
            }

            id = R.id.tv_yearly_price_original;
            TextView tvYearlyPriceOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyPriceOriginal == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Every local is non-null at this point, which is what allows every field to carry
            // @NonNull.
            return new ActivitySubscriptionsBinding((ConstraintLayout) rootView, btnBackHeader,
                    btnLifetime, btnMonthly, btnStartPlan, btnYearly, circularProgress,
                    binding_feature, icArrow, imgLabelBlackFriday, loadingView, tickLifetime,
                    tickMonthly, tickYearly, titleHeader, tvDes, tvLabel, tvLifetime, tvLifetimeDes,
                    tvLifetimePrice, tvLifetimePriceOriginal, tvMonthly, tvMonthlyDes,
                    tvMonthlyPrice, tvStartPlan, tvYearly, tvYearlyDes, tvYearlyDiscountPercent,
                    tvYearlyPrice, tvYearlyPriceOriginal, videoView);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout without a required view cannot produce a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
