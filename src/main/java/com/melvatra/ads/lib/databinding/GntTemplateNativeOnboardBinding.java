/*
 * Binds the views of the gnt_template_native_onboard layout into typed public final fields, so
 * callers can reach them without their own id lookups. inflate adds the layout to a
 * caller-supplied parent and then hands that parent to bind, so the parent itself becomes the
 * root. bind resolves every required id under the given root in a fixed order and builds the
 * binding only when all are found. The first id that resolves to nothing aborts with a
 * NullPointerException naming that resource. Instances hold no other state and do not change after
 * construction.
 */
package com.melvatra.ads.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvatra.ads.lib.R;

public final class GntTemplateNativeOnboardBinding implements ViewBinding {
  /**
   * The root given to bind; after inflate it is the caller's parent container, not a separately
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AdChoicesView adChoiceView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final View bodyShimmer;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final View ctaShimmer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout headerShimmer;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final View iconShimmer;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final View primaryShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private GntTemplateNativeOnboardBinding(@NonNull View rootView, @NonNull AdChoicesView adChoiceView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull View bodyShimmer, @NonNull AppCompatButton cta,
      @NonNull View ctaShimmer, @NonNull RelativeLayout header,
      @NonNull RelativeLayout headerShimmer, @NonNull ShapeableImageView icon,
      @NonNull View iconShimmer, @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull View primaryShimmer, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.adChoiceView = adChoiceView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.bodyShimmer = bodyShimmer;
    this.cta = cta;
    this.ctaShimmer = ctaShimmer;
    this.header = header;
    this.headerShimmer = headerShimmer;
    this.icon = icon;
    this.iconShimmer = iconShimmer;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.primaryShimmer = primaryShimmer;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GntTemplateNativeOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is only an annotation and does not stop a null at runtime;
    // this fails fast with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent; its
    // return value is ignored because bind searches from parent.
    inflater.inflate(R.layout.gnt_template_native_onboard, parent);
    return bind(parent);
  }

  @NonNull
  public static GntTemplateNativeOnboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup; e.g. if adChoiceView and adNotificationView are found
      // but background is not, id equals R.id.background when the break leaves the block. Lookups
      // run in this fixed order, so only the first missing view is reported even when several are
      // absent.
      id = R.id.ad_choice_view;
      AdChoicesView adChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (adChoiceView == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_shimmer;
      View bodyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bodyShimmer == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.cta_shimmer;
      View ctaShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ctaShimmer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_shimmer;
      RelativeLayout headerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerShimmer == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_shimmer;
      View iconShimmer = ViewBindings.findChildViewById(rootView, id);
      if (iconShimmer == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.primary_shimmer;
      View primaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (primaryShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views, so every field of the new
      // binding is set.
      return new GntTemplateNativeOnboardBinding(rootView, adChoiceView, adNotificationView,
          background, body, bodyShimmer, cta, ctaShimmer, header, headerShimmer, icon, iconShimmer,
          nativeAdView, primary, primaryShimmer, shimmerView);
    }
    // Reached only through a break; turns the failing numeric id into its full resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException, so a layout lacking any
    // listed id fails here at bind time rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
