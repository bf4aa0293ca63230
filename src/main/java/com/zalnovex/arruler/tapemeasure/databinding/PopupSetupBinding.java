/*
 * Gives typed handles to the views of the popup_setup layout. The inflate methods build the layout
 * and pass its root to bind. bind looks up twenty-seven child views by id in a fixed order, then
 * either creates an instance through the private constructor or throws, naming the first id not
 * found. Fields are final and set once, so a binding always refers to the view tree it was made
 * from. getRoot returns the root ConstraintLayout, which bind casts rather than looks up.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class PopupSetupBinding implements ViewBinding {
  /**
   * Root handed to bind; every lookup searches beneath it, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avaAutoFocus;

  @NonNull
  public final ImageView avaDrop;

  @NonNull
  public final ImageView avaDrop2;

  @NonNull
  public final ImageView avaShowPlane;

  @NonNull
  public final ImageView avaSticking;

  @NonNull
  public final ImageView avaUnit;

  @NonNull
  public final ImageView avaVideoTimer;

  /**
   * boxUnit, boxVideoTimer and every btn field except btnCloseHeader are typed as plain View. The
   * layout may use any widget class for them, and callers get only View methods without a cast.
   */
  @NonNull
  public final View boxUnit;

  @NonNull
  public final View boxVideoTimer;

  @NonNull
  public final View btnAutoFocus;

  /**
   * Unlike the other btn fields, this one is an ImageView, so the view with id btn_close_header
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnCloseHeader;

  @NonNull
  public final View btnShowPlane;

  @NonNull
  public final View btnSticking;

  @NonNull
  public final View btnUnit;

  @NonNull
  public final View btnVideoTimer;

  @NonNull
  public final ImageView imgBgPopup;

  /**
   * Typed as android.widget.Switch, so the view with this id must be a Switch or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swAutoFocus;

  @NonNull
  public final Switch swShowPlane;

  @NonNull
  public final Switch swSticking;

  @NonNull
  public final TextView titleAutoFocus;

  @NonNull
  public final TextView titleShowPlane;

  @NonNull
  public final TextView titleSticking;

  @NonNull
  public final TextView titleUnit;

  @NonNull
  public final TextView titleVideoTimer;

  @NonNull
  public final TextView tvSetup;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVideoTimer;

  /**
   * Takes the root plus twenty-seven views in the order bind finds them. It is private, so only
   * bind can call it, after its null checks.
   */
  private PopupSetupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avaAutoFocus,
      @NonNull ImageView avaDrop, @NonNull ImageView avaDrop2, @NonNull ImageView avaShowPlane,
      @NonNull ImageView avaSticking, @NonNull ImageView avaUnit, @NonNull ImageView avaVideoTimer,
      @NonNull View boxUnit, @NonNull View boxVideoTimer, @NonNull View btnAutoFocus,
      @NonNull ImageView btnCloseHeader, @NonNull View btnShowPlane, @NonNull View btnSticking,
      @NonNull View btnUnit, @NonNull View btnVideoTimer, @NonNull ImageView imgBgPopup,
      @NonNull Switch swAutoFocus, @NonNull Switch swShowPlane, @NonNull Switch swSticking,
      @NonNull TextView titleAutoFocus, @NonNull TextView titleShowPlane,
      @NonNull TextView titleSticking, @NonNull TextView titleUnit,
      @NonNull TextView titleVideoTimer, @NonNull TextView tvSetup, @NonNull TextView tvUnit,
      @NonNull TextView tvVideoTimer) {
    // Plain field assignments with no further checks; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.avaAutoFocus = avaAutoFocus;
    this.avaDrop = avaDrop;
    this.avaDrop2 = avaDrop2;
    this.avaShowPlane = avaShowPlane;
    this.avaSticking = avaSticking;
    this.avaUnit = avaUnit;
    this.avaVideoTimer = avaVideoTimer;
    this.boxUnit = boxUnit;
    this.boxVideoTimer = boxVideoTimer;
    this.btnAutoFocus = btnAutoFocus;
    this.btnCloseHeader = btnCloseHeader;
    this.btnShowPlane = btnShowPlane;
    this.btnSticking = btnSticking;
    this.btnUnit = btnUnit;
    this.btnVideoTimer = btnVideoTimer;
    this.imgBgPopup = imgBgPopup;
    this.swAutoFocus = swAutoFocus;
    this.swShowPlane = swShowPlane;
    this.swSticking = swSticking;
    this.titleAutoFocus = titleAutoFocus;
    this.titleShowPlane = titleShowPlane;
    this.titleSticking = titleSticking;
    this.titleUnit = titleUnit;
    this.titleVideoTimer = titleVideoTimer;
    this.tvSetup = tvSetup;
    this.tvUnit = tvUnit;
    this.tvVideoTimer = tvVideoTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static PopupSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the popup root is returned unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the popup root rather than the parent, which
    // is the view bind must receive. The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.popup_setup, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopupSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block to the throw below; only when all twenty-seven
    // lookups succeed does control reach the return.
    missingId: {
      // The order of these lookups decides which id is reported. If both ava_auto_focus and
      // tv_video_timer are absent, the message names ava_auto_focus.
      id = R.id.ava_auto_focus;
      ImageView avaAutoFocus = ViewBindings.findChildViewById(rootView, id);
      if (avaAutoFocus == null) {
        break missingId;
      }

      id = R.id.ava_drop;
      ImageView avaDrop = ViewBindings.findChildViewById(rootView, id);
      if (avaDrop == null) {
        break missingId;
      }

      id = R.id.ava_drop_2;
      ImageView avaDrop2 = ViewBindings.findChildViewById(rootView, id);
      if (avaDrop2 == null) {
        break missingId;
      }

      id = R.id.ava_show_plane;
      ImageView avaShowPlane = ViewBindings.findChildViewById(rootView, id);
      if (avaShowPlane == null) {
        break missingId;
      }

      id = R.id.ava_sticking;
      ImageView avaSticking = ViewBindings.findChildViewById(rootView, id);
      if (avaSticking == null) {
        break missingId;
      }

      id = R.id.ava_unit;
      ImageView avaUnit = ViewBindings.findChildViewById(rootView, id);
      if (avaUnit == null) {
        break missingId;
      }

      id = R.id.ava_video_timer;
      ImageView avaVideoTimer = ViewBindings.findChildViewById(rootView, id);
      if (avaVideoTimer == null) {
        break missingId;
      }

      // This View-typed lookup cannot fail on class, only on absence, so a changed widget type in
      // the layout still binds.
      id = R.id.box_unit;
      View boxUnit = ViewBindings.findChildViewById(rootView, id);
      if (boxUnit == null) {
        break missingId;
      }

      id = R.id.box_video_timer;
      View boxVideoTimer = ViewBindings.findChildViewById(rootView, id);
      if (boxVideoTimer == null) {
        break missingId;
      }

      id = R.id.btn_auto_focus;
      View btnAutoFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoFocus == null) {
        break missingId;
      }

      id = R.id.btn_close_header;
      ImageView btnCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHeader == null) {
        break missingId;
      }

      id = R.id.btn_show_plane;
      View btnShowPlane = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPlane == null) {
        break missingId;
      }

      id = R.id.btn_sticking;
      View btnSticking = ViewBindings.findChildViewById(rootView, id);
      if (btnSticking == null) {
        break missingId;
      }

      id = R.id.btn_unit;
      View btnUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnUnit == null) {
        break missingId;
      }

      id = R.id.btn_video_timer;
      View btnVideoTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTimer == null) {
        break missingId;
      }

      id = R.id.img_bg_popup;
      ImageView imgBgPopup = ViewBindings.findChildViewById(rootView, id);
      if (imgBgPopup == null) {
        break missingId;
      }

      // For this Switch lookup, a view with the id but of another class fails at the assignment
      // with ClassCastException, not the missing-view exception.
      id = R.id.sw_auto_focus;
      Switch swAutoFocus = ViewBindings.findChildViewById(rootView, id);
      if (swAutoFocus == null) {
        break missingId;
      }

      id = R.id.sw_show_plane;
      Switch swShowPlane = ViewBindings.findChildViewById(rootView, id);
      if (swShowPlane == null) {
        break missingId;
      }

      id = R.id.sw_sticking;
      Switch swSticking = ViewBindings.findChildViewById(rootView, id);
      if (swSticking == null) {
        break missingId;
      }

      id = R.id.title_auto_focus;
      TextView titleAutoFocus = ViewBindings.findChildViewById(rootView, id);
      if (titleAutoFocus == null) {
        break missingId;
      }

      id = R.id.title_show_plane;
      TextView titleShowPlane = ViewBindings.findChildViewById(rootView, id);
      if (titleShowPlane == null) {
        break missingId;
      }

      id = R.id.title_sticking;
      TextView titleSticking = ViewBindings.findChildViewById(rootView, id);
      if (titleSticking == null) {
        break missingId;
      }

      id = R.id.title_unit;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      id = R.id.title_video_timer;
      TextView titleVideoTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleVideoTimer == null) {
        break missingId;
      }

      id = R.id.tv_setup;
      TextView tvSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_video_timer;
      TextView tvVideoTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimer == null) {
        break missingId;
      }

      // The cast requires the popup_setup root itself to be a ConstraintLayout; otherwise it
      // throws ClassCastException even though every child was found.
      return new PopupSetupBinding((ConstraintLayout) rootView, avaAutoFocus, avaDrop, avaDrop2,
          avaShowPlane, avaSticking, avaUnit, avaVideoTimer, boxUnit, boxVideoTimer, btnAutoFocus,
          btnCloseHeader, btnShowPlane, btnSticking, btnUnit, btnVideoTimer, imgBgPopup, swAutoFocus,
          swShowPlane, swSticking, titleAutoFocus, titleShowPlane, titleSticking, titleUnit,
          titleVideoTimer, tvSetup, tvUnit, tvVideoTimer);
    }
    // Reached only by a break, so id still holds the lookup that returned null; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
