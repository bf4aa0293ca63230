/*
 * Wraps the activity_home layout in a typed holder, so callers reach its views through fields
 * instead of repeated ID lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up every required child by ID, turns the two included sub-layouts into their
 * own binding objects, and passes everything to the private constructor. Every field is final and
 * set once there, so a binding describes one fixed tree; another tree needs a fresh inflate or
 * bind. If any required child is absent, binding stops with a NullPointerException naming that ID.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnovex.arruler.tapemeasure.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, because the constructor is private. getRoot returns the top-level
 * CoordinatorLayout, which contains the view behind every other field.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as a CoordinatorLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animRipplePlus;

  @NonNull
  public final ImageView avaSearch;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final View bgSearchBox;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * A ConstraintLayout Group is a helper, not a visible view. It ties together other views in the
   * layout, for example so their visibility can be changed as one.
   */
  @NonNull
  public final Group boxSearch;

  @NonNull
  public final ImageView btnDeleteText;

  @NonNull
  public final TextView btnExitSearch;

  /**
   * Holds not a view but the binding of the included sub-layout found at btn_premium_top, so that
   * sub-layout's own children are reached through this object.
   */
  @NonNull
  public final PremiumTopHomeLayoutBinding btnPremiumTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout containerFragmentLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Likewise a nested binding, built from the view found at flash_sale_top.
   */
  @NonNull
  public final CountdownFlashSaleTopHomeLayoutBinding flashSaleTop;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final View markerAddProject;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final RelativeLayout showcaseAddProject;

  @NonNull
  public final View spaceHeader;

  @NonNull
  public final TextView titleHome;

  /**
   * Receives views that bind has already checked for null. It only stores them and does no lookup
   * or validation of its own.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animRipplePlus, @NonNull ImageView avaSearch,
      @NonNull FrameLayout bannerView, @NonNull View bgSearchBox, @NonNull BottomAppBar bottomAppBar,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Group boxSearch,
      @NonNull ImageView btnDeleteText, @NonNull TextView btnExitSearch,
      @NonNull PremiumTopHomeLayoutBinding btnPremiumTop, @NonNull ConstraintLayout constraintLayout,
      @NonNull FrameLayout containerFragmentLayout, @NonNull EditText edtSearch,
      @NonNull FloatingActionButton fab, @NonNull CountdownFlashSaleTopHomeLayoutBinding flashSaleTop,
      @NonNull ImageView imgTop, @NonNull View markerAddProject,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull RelativeLayout showcaseAddProject,
      @NonNull View spaceHeader, @NonNull TextView titleHome) {
    this.rootView = rootView;
    this.animRipplePlus = animRipplePlus;
    this.avaSearch = avaSearch;
    this.bannerView = bannerView;
    this.bgSearchBox = bgSearchBox;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigationView = bottomNavigationView;
    this.boxSearch = boxSearch;
    this.btnDeleteText = btnDeleteText;
    this.btnExitSearch = btnExitSearch;
    this.btnPremiumTop = btnPremiumTop;
    this.constraintLayout = constraintLayout;
    this.containerFragmentLayout = containerFragmentLayout;
    this.edtSearch = edtSearch;
    this.fab = fab;
    this.flashSaleTop = flashSaleTop;
    this.imgTop = imgTop;
    this.markerAddProject = markerAddProject;
    this.shimmerView = shimmerView;
    this.showcaseAddProject = showcaseAddProject;
    this.spaceHeader = spaceHeader;
    this.titleHome = titleHome;
  }

  /**
   * Returns the same root that was passed to bind, so it is the view whose subtree holds every
   * other field's view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: no parent is supplied, so the root gets no parent-derived
   * layout params and is attached nowhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so the root gets
    // layout params that suit it. Attaching is done by hand below, so this method always returns
    // the binding, never the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true the parent must not be null; a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required IDs. The root itself must be a
   * CoordinatorLayout, or the cast before construction throws a ClassCastException.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so when a break leaves this block, id
    // holds the first missing ID in this order. For example, if anim_ripple_plus is found but
    // ava_search is not, the second check breaks with id equal to R.id.ava_search, and no later ID
    // is searched.
    missingId: {
      id = R.id.anim_ripple_plus;
      LottieAnimationView animRipplePlus = ViewBindings.findChildViewById(rootView, id);
      if (animRipplePlus == null) {
        break missingId;
      }

      id = R.id.ava_search;
      ImageView avaSearch = ViewBindings.findChildViewById(rootView, id);
      if (avaSearch == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bg_search_box;
      View bgSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (bgSearchBox == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.box_search;
      Group boxSearch = ViewBindings.findChildViewById(rootView, id);
      if (boxSearch == null) {
        break missingId;
      }

      id = R.id.btn_delete_text;
      ImageView btnDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteText == null) {
        break missingId;
      }

      id = R.id.btn_exit_search;
      TextView btnExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnExitSearch == null) {
        break missingId;
      }

      id = R.id.btn_premium_top;
      // Looked up as a plain View, since only its subtree matters here; it becomes its own binding
      // right after the null check.
      View btnPremiumTop = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumTop == null) {
        break missingId;
      }
      // The nested bind runs only after the null check has passed, so it never receives null.
      PremiumTopHomeLayoutBinding binding_btnPremiumTop = PremiumTopHomeLayoutBinding.bind(btnPremiumTop);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.container_fragment_layout;
      FrameLayout containerFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFragmentLayout == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.flash_sale_top;
      View flashSaleTop = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleTop == null) {
        break missingId;
      }
      CountdownFlashSaleTopHomeLayoutBinding binding_flashSaleTop = CountdownFlashSaleTopHomeLayoutBinding.bind(flashSaleTop);

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.marker_add_project;
      View markerAddProject = ViewBindings.findChildViewById(rootView, id);
      if (markerAddProject == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.showcase_add_project;
      RelativeLayout showcaseAddProject = ViewBindings.findChildViewById(rootView, id);
      if (showcaseAddProject == null) {
        break missingId;
      }

      id = R.id.space_header;
      View spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.title_home;
      TextView titleHome = ViewBindings.findChildViewById(rootView, id);
      if (titleHome == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, animRipplePlus, avaSearch,
          bannerView, bgSearchBox, bottomAppBar, bottomNavigationView, boxSearch, btnDeleteText,
          btnExitSearch, binding_btnPremiumTop, constraintLayout, containerFragmentLayout,
          edtSearch, fab, binding_flashSaleTop, imgTop, markerAddProject, shimmerView,
          showcaseAddProject, spaceHeader, titleHome);
    }
    // Turns the numeric ID into its full resource name (package:type/entry), so the message names
    // the missing view, for example ending in id/ava_search in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
