/*
 * Gives typed access to the twelve child views of the show_capture_activity layout. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind looks up every
 * child by id in a fixed order and either returns a binding holding all of them or throws on the
 * first one that is missing. Each field is set once in the private constructor and is never null
 * afterwards. bind casts the root to ConstraintLayout, so it expects a root view of that class.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class ShowCaptureActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avaBtnSave;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout btnBackHeader;

  @NonNull
  public final FrameLayout btnDeleteText;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final FrameLayout btnSave;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvAdDownload;

  @NonNull
  public final TextView tvAdShare;

  /**
   * Takes the root and every child already resolved by bind, in the same order bind looks them up.
   */
  private ShowCaptureActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avaBtnSave, @NonNull FrameLayout bannerView,
      @NonNull FrameLayout btnBackHeader, @NonNull FrameLayout btnDeleteText,
      @NonNull LinearLayout btnDownload, @NonNull FrameLayout btnSave,
      @NonNull LinearLayout btnShare, @NonNull ImageView imgCapture,
      @NonNull RelativeLayout loadingView, @NonNull TextView textTitle,
      @NonNull TextView tvAdDownload, @NonNull TextView tvAdShare) {
    this.rootView = rootView;
    this.avaBtnSave = avaBtnSave;
    this.bannerView = bannerView;
    this.btnBackHeader = btnBackHeader;
    this.btnDeleteText = btnDeleteText;
    this.btnDownload = btnDownload;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imgCapture = imgCapture;
    this.loadingView = loadingView;
    this.textTitle = textTitle;
    this.tvAdDownload = tvAdDownload;
    this.tvAdShare = tvAdShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCaptureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCaptureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; the add below is a separate step, so the
    // view is attached at most once.
    View root = inflater.inflate(R.layout.show_capture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCaptureActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The checks run in declaration order, so when several views are absent, only the first
    // missing one in this list is reported. For example, if both btn_save and text_title are
    // missing, the loop breaks at btn_save.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.ava_btn_save;
      ImageView avaBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (avaBtnSave == null) {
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

      id = R.id.btn_delete_text;
      FrameLayout btnDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteText == null) {
        break missingId;
      }

      id = R.id.btn_download;
      LinearLayout btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_save;
      FrameLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_download;
      TextView tvAdDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDownload == null) {
        break missingId;
      }

      id = R.id.tv_ad_share;
      TextView tvAdShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAdShare == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ShowCaptureActivityBinding((ConstraintLayout) rootView, avaBtnSave, bannerView,
          btnBackHeader, btnDeleteText, btnDownload, btnSave, btnShare, imgCapture, loadingView,
          textTitle, tvAdDownload, tvAdShare);
    }
    // getResourceName gives the full resource name, in the form package:type/entry, so the message
    // names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
