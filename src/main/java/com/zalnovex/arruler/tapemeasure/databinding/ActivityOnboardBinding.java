/*
 * Ties the onboarding layout, activity_onboard, to typed fields. bind looks up seven children by
 * id, and inflate parses the layout and then calls bind. The first id that cannot be found ends
 * the lookups and raises an error naming that id, so no instance ever exists with a field left
 * null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnovex.arruler.tapemeasure.R;

public final class ActivityOnboardBinding implements ViewBinding {
  /**
   * The root, cast from the bound view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The frame that holds this screen's ad slot.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView icTop;

  @NonNull
  public final ImageView imgLargeSplash;

  /**
   * A TabLayout used as the page indicator.
   */
  @NonNull
  public final TabLayout indicator;

  /**
   * A ViewPager2 for the onboarding pages, fed by whatever adapter the screen sets.
   */
  @NonNull
  public final ViewPager2 slider;

  @NonNull
  public final TextView tvTop;

  /**
   * Private: only bind builds an instance, once all seven views are in hand.
   */
  private ActivityOnboardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView btnNext, @NonNull ImageView icTop, @NonNull ImageView imgLargeSplash,
      @NonNull TabLayout indicator, @NonNull ViewPager2 slider, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnNext = btnNext;
    this.icTop = icTop;
    this.imgLargeSplash = imgLargeSplash;
    this.indicator = indicator;
    this.slider = slider;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout attributes stay unapplied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the tree is bound first, then added below when asked.
    View root = inflater.inflate(R.layout.activity_onboard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Every lookup stores its id first, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ic_top;
      ImageView icTop = ViewBindings.findChildViewById(rootView, id);
      if (icTop == null) {
        break missingId;
      }

      id = R.id.img_large_splash;
      ImageView imgLargeSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgLargeSplash == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.slider;
      ViewPager2 slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast fails if the root of activity_onboard is not a ConstraintLayout.
      return new ActivityOnboardBinding((ConstraintLayout) rootView, adView, btnNext, icTop,
          imgLargeSplash, indicator, slider, tvTop);
    }
    // Turns the failing id into its full name, such as package:id/slider, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
