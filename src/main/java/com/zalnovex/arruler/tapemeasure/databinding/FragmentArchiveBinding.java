/*
 * Wraps the archive screen's layout: it inflates that layout, looks up each required child view by
 * resource id, and holds them as typed final fields. The two inflate methods lead into bind, which
 * is where every lookup happens. bind checks the ids in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. The object is built in only one place,
 * after all twenty-five children are found, so a binding never holds a null view.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvatra.ads.lib.TemplateNativeView;

/**
 * Callers reach the views through the public fields and the root through getRoot. The class holds
 * no other state, and nothing changes after construction.
 */
public final class FragmentArchiveBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind, so a layout whose root has any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TemplateNativeView adView;

  @NonNull
  public final ShapeableImageView bgBlackFriday;

  @NonNull
  public final ImageView bgBtnBuy;

  @NonNull
  public final ImageView bgNoProject;

  @NonNull
  public final ImageView bgPremium;

  @NonNull
  public final View bgPremium2;

  @NonNull
  public final View bgPremiumFix;

  /**
   * A ConstraintLayout Group has no content of its own: setting its visibility shows or hides
   * every view it references together. The same holds for the other Group fields.
   */
  @NonNull
  public final Group btnBlackFriday;

  @NonNull
  public final ImageView btnNextPremium;

  @NonNull
  public final View btnNextPremiumFix;

  @NonNull
  public final View btnNoProject;

  @NonNull
  public final Group btnPremium;

  @NonNull
  public final Group btnPremiumNext;

  @NonNull
  public final FrameLayout icAddProject;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final Group marginFixForBannerTop;

  /**
   * Only the binding is set up here; the adapter and layout manager for this list must be attached
   * by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcProjectList;

  @NonNull
  public final Group showNoProject;

  @NonNull
  public final View spaceTop;

  @NonNull
  public final View spaceTop2;

  @NonNull
  public final TextView tvAddProject;

  @NonNull
  public final TextView tvBtnBuy;

  @NonNull
  public final TextView tvPremium2;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTitlePremium;

  /**
   * Private, so bind is the only way to build one, and it passes views it has already checked for
   * null. Every argument is stored unchanged.
   */
  private FragmentArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateNativeView adView, @NonNull ShapeableImageView bgBlackFriday,
      @NonNull ImageView bgBtnBuy, @NonNull ImageView bgNoProject, @NonNull ImageView bgPremium,
      @NonNull View bgPremium2, @NonNull View bgPremiumFix, @NonNull Group btnBlackFriday,
      @NonNull ImageView btnNextPremium, @NonNull View btnNextPremiumFix, @NonNull View btnNoProject,
      @NonNull Group btnPremium, @NonNull Group btnPremiumNext, @NonNull FrameLayout icAddProject,
      @NonNull ImageView imgPremium, @NonNull Group marginFixForBannerTop,
      @NonNull RecyclerView rcProjectList, @NonNull Group showNoProject, @NonNull View spaceTop,
      @NonNull View spaceTop2, @NonNull TextView tvAddProject, @NonNull TextView tvBtnBuy,
      @NonNull TextView tvPremium2, @NonNull TextView tvProject, @NonNull TextView tvTitlePremium) {
    this.rootView = rootView;
    this.adView = adView;
    this.bgBlackFriday = bgBlackFriday;
    this.bgBtnBuy = bgBtnBuy;
    this.bgNoProject = bgNoProject;
    this.bgPremium = bgPremium;
    this.bgPremium2 = bgPremium2;
    this.bgPremiumFix = bgPremiumFix;
    this.btnBlackFriday = btnBlackFriday;
    this.btnNextPremium = btnNextPremium;
    this.btnNextPremiumFix = btnNextPremiumFix;
    this.btnNoProject = btnNoProject;
    this.btnPremium = btnPremium;
    this.btnPremiumNext = btnPremiumNext;
    this.icAddProject = icAddProject;
    this.imgPremium = imgPremium;
    this.marginFixForBannerTop = marginFixForBannerTop;
    this.rcProjectList = rcProjectList;
    this.showNoProject = showNoProject;
    this.spaceTop = spaceTop;
    this.spaceTop2 = spaceTop2;
    this.tvAddProject = tvAddProject;
    this.tvBtnBuy = tvBtnBuy;
    this.tvPremium2 = tvPremium2;
    this.tvProject = tvProject;
    this.tvTitlePremium = tvTitlePremium;
  }

  /**
   * Returns the same root on every call; this is the view a fragment would return as its content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asks to attach. The parent is still passed,
    // so LayoutInflater can build layout params suited to it. Attaching is then done by hand,
    // below.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached (or not) before the child lookup, so a missing id throws after the view
    // may already be in the parent.
    return bind(root);
  }

  /**
   * Can bind a view that was inflated elsewhere. The view must be the root of this layout and
   * contain every id looked up below.
   */
  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Breaking out of this labeled block skips the return statement and goes straight to the
    // exception below. Each id is written to the variable before its lookup, so the error always
    // names the first absent view. For example, if the first four views are found but bg_premium
    // is not, id holds R.id.bg_premium when the break runs.
    missingId: {
      id = R.id.adView;
      // The lookup returns null when no descendant has this id. The declared type of the local
      // variable fixes what the result is cast to, so a view of the wrong class would fail with a
      // ClassCastException rather than a null.
      TemplateNativeView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bg_black_friday;
      ShapeableImageView bgBlackFriday = ViewBindings.findChildViewById(rootView, id);
      if (bgBlackFriday == null) {
        break missingId;
      }

      id = R.id.bg_btn_buy;
      ImageView bgBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (bgBtnBuy == null) {
        break missingId;
      }

      id = R.id.bg_no_project;
      ImageView bgNoProject = ViewBindings.findChildViewById(rootView, id);
      if (bgNoProject == null) {
        break missingId;
      }

      id = R.id.bg_premium;
      ImageView bgPremium = ViewBindings.findChildViewById(rootView, id);
      if (bgPremium == null) {
        break missingId;
      }

      id = R.id.bg_premium_2;
      View bgPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (bgPremium2 == null) {
        break missingId;
      }

      id = R.id.bg_premium_fix;
      View bgPremiumFix = ViewBindings.findChildViewById(rootView, id);
      if (bgPremiumFix == null) {
        break missingId;
      }

      id = R.id.btn_black_friday;
      Group btnBlackFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnBlackFriday == null) {
        break missingId;
      }

      id = R.id.btn_next_premium;
      ImageView btnNextPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPremium == null) {
        break missingId;
      }

      id = R.id.btn_next_premium_fix;
      View btnNextPremiumFix = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPremiumFix == null) {
        break missingId;
      }

      id = R.id.btn_no_project;
      View btnNoProject = ViewBindings.findChildViewById(rootView, id);
      if (btnNoProject == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      Group btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_premium_next;
      Group btnPremiumNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumNext == null) {
        break missingId;
      }

      id = R.id.ic_add_project;
      FrameLayout icAddProject = ViewBindings.findChildViewById(rootView, id);
      if (icAddProject == null) {
        break missingId;
      }

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.margin_fix_for_banner_top;
      Group marginFixForBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (marginFixForBannerTop == null) {
        break missingId;
      }

      id = R.id.rc_project_list;
      RecyclerView rcProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rcProjectList == null) {
        break missingId;
      }

      id = R.id.show_no_project;
      Group showNoProject = ViewBindings.findChildViewById(rootView, id);
      if (showNoProject == null) {
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.space_top_2;
      View spaceTop2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop2 == null) {
        break missingId;
      }

      id = R.id.tv_add_project;
      TextView tvAddProject = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProject == null) {
        break missingId;
      }

      id = R.id.tv_btn_buy;
      TextView tvBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBuy == null) {
        break missingId;
      }

      id = R.id.tv_premium_2;
      TextView tvPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium2 == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_title_premium;
      TextView tvTitlePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePremium == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have returned non-null views. The arguments
      // follow the order of the constructor's parameters.
      return new FragmentArchiveBinding((ConstraintLayout) rootView, adView, bgBlackFriday,
          bgBtnBuy, bgNoProject, bgPremium, bgPremium2, bgPremiumFix, btnBlackFriday, btnNextPremium,
          btnNextPremiumFix, btnNoProject, btnPremium, btnPremiumNext, icAddProject, imgPremium,
          marginFixForBannerTop, rcProjectList, showNoProject, spaceTop, spaceTop2, tvAddProject,
          tvBtnBuy, tvPremium2, tvProject, tvTitlePremium);
    }
    // getResourceName gives the id's full name, which includes its package, type and entry, so the
    // message is easier to read than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at binding time, not later when a field would be used. The
    // exception is a NullPointerException, so callers that catch other exception types will not
    // stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
