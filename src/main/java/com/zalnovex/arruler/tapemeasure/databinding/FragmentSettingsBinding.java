/*
 * Binds the settings screen layout to typed fields. inflate builds a view tree from
 * R.layout.fragment_settings, and bind walks that tree once, looking up thirty-three child views
 * by id and storing them with the root in one immutable holder. Callers read the public final
 * fields for the views and use getRoot for the top view. Lookups run in a fixed order, so when
 * several ids are absent the exception names the first one bind checks. Each bind call builds a
 * new holder, and each inflate call also builds a new view tree.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvatra.ads.lib.TemplateNativeView;

/**
 * Only holds references and never changes the views. Every field is final and the constructor is
 * private, so a holder can only come from bind, directly or through inflate, with every view
 * present.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the passed view to
   * NestedScrollView after all lookups succeed, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TemplateNativeView adView;

  /**
   * Field names follow the ids as bind uses them, with underscores dropped and the next letter
   * capitalised. For example, ava_1 becomes ava1 and bg_premium_2 becomes bgPremium2.
   */
  @NonNull
  public final ImageView ava;

  @NonNull
  public final ImageView ava1;

  @NonNull
  public final ImageView ava2;

  @NonNull
  public final ImageView ava3;

  @NonNull
  public final ImageView ava4;

  @NonNull
  public final ImageView ava5;

  /**
   * Typed as the Material library's ShapeableImageView rather than a plain ImageView, so its shape
   * and stroke methods can be called without a cast.
   */
  @NonNull
  public final ShapeableImageView bgBlackFriday;

  @NonNull
  public final ImageView bgBtnBuy;

  @NonNull
  public final ImageView bgPremium;

  @NonNull
  public final View bgPremium2;

  @NonNull
  public final View bgPremiumFix;

  /**
   * btnBlackFriday, btnPremium and btnPremiumNext are ConstraintLayout Groups. A Group draws
   * nothing itself and applies its own visibility to the views it references, so hiding one of
   * these fields hides several views at once.
   */
  @NonNull
  public final Group btnBlackFriday;

  @NonNull
  public final ImageView btnNextPremium;

  @NonNull
  public final Group btnPremium;

  @NonNull
  public final Group btnPremiumNext;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final RelativeLayout settingsLanguage;

  @NonNull
  public final RelativeLayout settingsManual;

  @NonNull
  public final RelativeLayout settingsMoreApp;

  @NonNull
  public final RelativeLayout settingsPrivacy;

  @NonNull
  public final RelativeLayout settingsRate;

  @NonNull
  public final RelativeLayout settingsRequest;

  @NonNull
  public final View spacePremium;

  @NonNull
  public final View spaceTop;

  @NonNull
  public final TextView subName1;

  @NonNull
  public final TextView subName2;

  @NonNull
  public final TextView subName3;

  @NonNull
  public final TextView subName4;

  @NonNull
  public final TextView subName5;

  @NonNull
  public final TextView tvBtnBuy;

  @NonNull
  public final TextView tvPremium2;

  @NonNull
  public final TextView tvTitlePremium;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view. It just stores each argument in its matching field.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TemplateNativeView adView, @NonNull ImageView ava, @NonNull ImageView ava1,
      @NonNull ImageView ava2, @NonNull ImageView ava3, @NonNull ImageView ava4,
      @NonNull ImageView ava5, @NonNull ShapeableImageView bgBlackFriday,
      @NonNull ImageView bgBtnBuy, @NonNull ImageView bgPremium, @NonNull View bgPremium2,
      @NonNull View bgPremiumFix, @NonNull Group btnBlackFriday,
      @NonNull ImageView btnNextPremium, @NonNull Group btnPremium, @NonNull Group btnPremiumNext,
      @NonNull ImageView imgPremium, @NonNull RelativeLayout settingsLanguage,
      @NonNull RelativeLayout settingsManual, @NonNull RelativeLayout settingsMoreApp,
      @NonNull RelativeLayout settingsPrivacy, @NonNull RelativeLayout settingsRate,
      @NonNull RelativeLayout settingsRequest, @NonNull View spacePremium,
      @NonNull View spaceTop, @NonNull TextView subName1, @NonNull TextView subName2,
      @NonNull TextView subName3, @NonNull TextView subName4, @NonNull TextView subName5,
      @NonNull TextView tvBtnBuy, @NonNull TextView tvPremium2,
      @NonNull TextView tvTitlePremium) {
    this.rootView = rootView;
    this.adView = adView;
    this.ava = ava;
    this.ava1 = ava1;
    this.ava2 = ava2;
    this.ava3 = ava3;
    this.ava4 = ava4;
    this.ava5 = ava5;
    this.bgBlackFriday = bgBlackFriday;
    this.bgBtnBuy = bgBtnBuy;
    this.bgPremium = bgPremium;
    this.bgPremium2 = bgPremium2;
    this.bgPremiumFix = bgPremiumFix;
    this.btnBlackFriday = btnBlackFriday;
    this.btnNextPremium = btnNextPremium;
    this.btnPremium = btnPremium;
    this.btnPremiumNext = btnPremiumNext;
    this.imgPremium = imgPremium;
    this.settingsLanguage = settingsLanguage;
    this.settingsManual = settingsManual;
    this.settingsMoreApp = settingsMoreApp;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsRate = settingsRate;
    this.settingsRequest = settingsRequest;
    this.spacePremium = spacePremium;
    this.spaceTop = spaceTop;
    this.subName1 = subName1;
    this.subName2 = subName2;
    this.subName3 = subName3;
    this.subName4 = subName4;
    this.subName5 = subName5;
    this.tvBtnBuy = tvBtnBuy;
    this.tvPremium2 = tvPremium2;
    this.tvTitlePremium = tvTitlePremium;
  }

  /**
   * Returns the same NestedScrollView instance that bind received, so this is the view to attach
   * to or hand to the host.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets parent only as the source of the root's layout parameters and is never
   * asked to attach the root. Attaching, when requested, is done by addView below.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // If attachToParent is true and parent is null, the call reaches parent.addView and throws
    // NullPointerException, so a null parent requires false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere. Each lookup
   * searches below rootView, and the first null stops the search before any holder is made.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      // findChildViewById returns null for an absent id instead of throwing, which lets each check
      // turn an absent view into a break. Its result takes the declared variable type, so a view
      // with this id but a different class throws ClassCastException rather than the missing-view
      // error.
      TemplateNativeView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Example: if adView is found but ava is not, id still holds R.id.ava at the break, so the
      // message ends with the resource name of ava, in the form package:id/ava, even if later ids
      // are also absent.
      id = R.id.ava;
      ImageView ava = ViewBindings.findChildViewById(rootView, id);
      if (ava == null) {
        break missingId;
      }

      id = R.id.ava_1;
      ImageView ava1 = ViewBindings.findChildViewById(rootView, id);
      if (ava1 == null) {
        break missingId;
      }

      id = R.id.ava_2;
      ImageView ava2 = ViewBindings.findChildViewById(rootView, id);
      if (ava2 == null) {
        break missingId;
      }

      id = R.id.ava_3;
      ImageView ava3 = ViewBindings.findChildViewById(rootView, id);
      if (ava3 == null) {
        break missingId;
      }

      id = R.id.ava_4;
      ImageView ava4 = ViewBindings.findChildViewById(rootView, id);
      if (ava4 == null) {
        break missingId;
      }

      id = R.id.ava_5;
      ImageView ava5 = ViewBindings.findChildViewById(rootView, id);
      if (ava5 == null) {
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

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.settings_language;
      RelativeLayout settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.settings_manual;
      RelativeLayout settingsManual = ViewBindings.findChildViewById(rootView, id);
      if (settingsManual == null) {
        break missingId;
      }

      id = R.id.settings_more_app;
      RelativeLayout settingsMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (settingsMoreApp == null) {
        break missingId;
      }

      id = R.id.settings_privacy;
      RelativeLayout settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_rate;
      RelativeLayout settingsRate = ViewBindings.findChildViewById(rootView, id);
      if (settingsRate == null) {
        break missingId;
      }

      id = R.id.settings_request;
      RelativeLayout settingsRequest = ViewBindings.findChildViewById(rootView, id);
      if (settingsRequest == null) {
        break missingId;
      }

      id = R.id.space_premium;
      View spacePremium = ViewBindings.findChildViewById(rootView, id);
      if (spacePremium == null) {
        break missingId;
      }

      id = R.id.space_top;
      View spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.sub_name_1;
      TextView subName1 = ViewBindings.findChildViewById(rootView, id);
      if (subName1 == null) {
        break missingId;
      }

      id = R.id.sub_name_2;
      TextView subName2 = ViewBindings.findChildViewById(rootView, id);
      if (subName2 == null) {
        break missingId;
      }

      id = R.id.sub_name_3;
      TextView subName3 = ViewBindings.findChildViewById(rootView, id);
      if (subName3 == null) {
        break missingId;
      }

      id = R.id.sub_name_4;
      TextView subName4 = ViewBindings.findChildViewById(rootView, id);
      if (subName4 == null) {
        break missingId;
      }

      id = R.id.sub_name_5;
      TextView subName5 = ViewBindings.findChildViewById(rootView, id);
      if (subName5 == null) {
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

      id = R.id.tv_title_premium;
      TextView tvTitlePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePremium == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The cast of rootView happens only
      // here, so a wrong root type is reported only after every child id was found.
      return new FragmentSettingsBinding((NestedScrollView) rootView, adView, ava, ava1, ava2, ava3,
          ava4, ava5, bgBlackFriday, bgBtnBuy, bgPremium, bgPremium2, bgPremiumFix,
          btnBlackFriday, btnNextPremium, btnPremium, btnPremiumNext, imgPremium, settingsLanguage,
          settingsManual, settingsMoreApp, settingsPrivacy, settingsRate, settingsRequest,
          spacePremium, spaceTop, subName1, subName2, subName3, subName4, subName5, tvBtnBuy,
          tvPremium2, tvTitlePremium);
    }
    // Runs only after a break, because the successful path returns inside the block.
    // getResourceName turns the int id into a readable name for the message, such as
    // package:id/tv_title_premium.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate and bind need no try
    // block. If it is caught, no holder exists and none of the fields can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
