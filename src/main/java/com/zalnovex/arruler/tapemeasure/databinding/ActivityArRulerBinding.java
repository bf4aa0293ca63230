/*
 * Ties the AR ruler screen's layout to typed fields. inflate parses activity_ar_ruler, and bind
 * looks up each required child by id once, so screen code uses fields instead of repeated lookups.
 * The control and slider_intro children are wrapped in bindings of their own layouts. bind stops
 * at the first id it cannot find and throws an error naming it, so a layout that loses one of
 * these views fails as soon as it is inflated.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnovex.arruler.tapemeasure.R;
import com.zalnovex.arruler.tapemeasure.ui.ArRulerSurface;

public final class ActivityArRulerBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avaSelectType;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout btnBackHeader;

  @NonNull
  public final ImageView btnHelper;

  @NonNull
  public final LinearLayout btnUnlock;

  /**
   * A nested binding over the included bottom control layout, reached through its own fields.
   */
  @NonNull
  public final BottomControlMeasureLayoutBinding control;

  /**
   * The app's own AR drawing surface, typed as ArRulerSurface so no cast is needed at the caller.
   */
  @NonNull
  public final ArRulerSurface glRulerShow;

  /**
   * Group views switch the visibility of all their referenced views together.
   */
  @NonNull
  public final Group groupRulerMeasure;

  @NonNull
  public final Group groupRulerPrompt;

  @NonNull
  public final LottieAnimationView ivRulerPrompt;

  @NonNull
  public final FrameLayout redoMeasure;

  @NonNull
  public final FrameLayout selectCircleType;

  @NonNull
  public final ImageView settingsMeasure;

  /**
   * A nested binding over the included intro slider layout.
   */
  @NonNull
  public final BottomIntroMeasureLayoutBinding sliderIntro;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final FrameLayout undoMeasure;

  @NonNull
  public final View viewBlink;

  /**
   * Private, so an instance comes only from bind, and only after every view has been found.
   */
  private ActivityArRulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avaSelectType, @NonNull FrameLayout bannerView,
      @NonNull FrameLayout btnBackHeader, @NonNull ImageView btnHelper,
      @NonNull LinearLayout btnUnlock, @NonNull BottomControlMeasureLayoutBinding control,
      @NonNull ArRulerSurface glRulerShow, @NonNull Group groupRulerMeasure,
      @NonNull Group groupRulerPrompt, @NonNull LottieAnimationView ivRulerPrompt,
      @NonNull FrameLayout redoMeasure, @NonNull FrameLayout selectCircleType,
      @NonNull ImageView settingsMeasure, @NonNull BottomIntroMeasureLayoutBinding sliderIntro,
      @NonNull TextView tvUnlock, @NonNull FrameLayout undoMeasure, @NonNull View viewBlink) {
    this.rootView = rootView;
    this.avaSelectType = avaSelectType;
    this.bannerView = bannerView;
    this.btnBackHeader = btnBackHeader;
    this.btnHelper = btnHelper;
    this.btnUnlock = btnUnlock;
    this.control = control;
    this.glRulerShow = glRulerShow;
    this.groupRulerMeasure = groupRulerMeasure;
    this.groupRulerPrompt = groupRulerPrompt;
    this.ivRulerPrompt = ivRulerPrompt;
    this.redoMeasure = redoMeasure;
    this.selectCircleType = selectCircleType;
    this.settingsMeasure = settingsMeasure;
    this.sliderIntro = sliderIntro;
    this.tvUnlock = tvUnlock;
    this.undoMeasure = undoMeasure;
    this.viewBlink = viewBlink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This root is what the screen passes to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityArRulerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not applied until the view is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the tree can be bound before it joins the parent. It
    // is added by hand below only when asked.
    View root = inflater.inflate(R.layout.activity_ar_ruler, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArRulerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup writes its id into id before the null check, so a break carries the id that
    // failed out of the block to the error.
    missingId: {
      id = R.id.ava_select_type;
      ImageView avaSelectType = ViewBindings.findChildViewById(rootView, id);
      if (avaSelectType == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_back_header;
      FrameLayout btnBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHeader == null) {
        break missingId;
      }

      id = R.id.btn_helper;
      ImageView btnHelper = ViewBindings.findChildViewById(rootView, id);
      if (btnHelper == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      LinearLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.control;
      // Found as a plain View, because the included layout is wrapped rather than used directly.
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children, and it can throw its own
      // missing-view error.
      BottomControlMeasureLayoutBinding binding_control = BottomControlMeasureLayoutBinding.bind(control);

      id = R.id.gl_ruler_show;
      ArRulerSurface glRulerShow = ViewBindings.findChildViewById(rootView, id);
      if (glRulerShow == null) {
        break missingId;
      }

      id = R.id.group_ruler_measure;
      Group groupRulerMeasure = ViewBindings.findChildViewById(rootView, id);
      if (groupRulerMeasure == null) {
        break missingId;
      }

      id = R.id.group_ruler_prompt;
      Group groupRulerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (groupRulerPrompt == null) {
        break missingId;
      }

      id = R.id.iv_ruler_prompt;
      LottieAnimationView ivRulerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivRulerPrompt == null) {
        break missingId;
      }

      id = R.id.redo_measure;
      FrameLayout redoMeasure = ViewBindings.findChildViewById(rootView, id);
      if (redoMeasure == null) {
        break missingId;
      }

      id = R.id.select_circle_type;
      FrameLayout selectCircleType = ViewBindings.findChildViewById(rootView, id);
      if (selectCircleType == null) {
        break missingId;
      }

      id = R.id.settings_measure;
      ImageView settingsMeasure = ViewBindings.findChildViewById(rootView, id);
      if (settingsMeasure == null) {
        break missingId;
      }

      id = R.id.slider_intro;
      View sliderIntro = ViewBindings.findChildViewById(rootView, id);
      if (sliderIntro == null) {
        break missingId;
      }
      // Same as control: slider_intro's children are bound and checked through
      // BottomIntroMeasureLayoutBinding.
      BottomIntroMeasureLayoutBinding binding_sliderIntro = BottomIntroMeasureLayoutBinding.bind(sliderIntro);

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.undo_measure;
      FrameLayout undoMeasure = ViewBindings.findChildViewById(rootView, id);
      if (undoMeasure == null) {
        break missingId;
      }

      id = R.id.viewBlink;
      View viewBlink = ViewBindings.findChildViewById(rootView, id);
      if (viewBlink == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws if the layout's root is
      // not a ConstraintLayout.
      return new ActivityArRulerBinding((ConstraintLayout) rootView, avaSelectType, bannerView,
          btnBackHeader, btnHelper, btnUnlock, binding_control, glRulerShow, groupRulerMeasure,
          groupRulerPrompt, ivRulerPrompt, redoMeasure, selectCircleType, settingsMeasure,
          binding_sliderIntro, tvUnlock, undoMeasure, viewBlink);
    }
    // getResourceName gives the full name, in the form package:id/name, so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here stops the screen from starting with a half-bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
