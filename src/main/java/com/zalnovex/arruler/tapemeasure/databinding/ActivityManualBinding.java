/*
 * Wraps the activity_manual layout: a ConstraintLayout root holding an ad container, a gradient
 * background view, a back control and a VideoView. inflate creates the tree, and bind checks the
 * four required IDs in order. It builds the binding only when all four are present; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;

public final class ActivityManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final FrameLayout btnBackHeader;

  /**
   * Holds a platform VideoView by reference only; callers set any video source or playback.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityManualBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull View bgGradient, @NonNull FrameLayout btnBackHeader, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.adView = adView;
    this.bgGradient = bgGradient;
    this.btnBackHeader = btnBackHeader;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches on its own. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if bg_gradient is absent, the break leaves id as R.id.bg_gradient, and
    // btn_back_header and video_view are not searched.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bg_gradient;
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.btn_back_header;
      FrameLayout btnBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHeader == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws a ClassCastException at this
      // cast.
      return new ActivityManualBinding((ConstraintLayout) rootView, adView, bgGradient,
          btnBackHeader, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
