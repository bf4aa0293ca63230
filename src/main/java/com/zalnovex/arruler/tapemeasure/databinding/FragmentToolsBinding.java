/*
 * Binds the tools screen layout. inflate builds a view tree from R.layout.fragment_tools, and bind
 * looks up six child views by id in a fixed order and stores them with the ConstraintLayout root
 * in an immutable holder. A missing view ends binding with a NullPointerException naming the first
 * absent id in that order, and no holder is returned.
 */
package com.zalnovex.arruler.tapemeasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovex.arruler.tapemeasure.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout btnBackHeader;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RecyclerView rcTools;

  /**
   * ShimmerFrameLayout comes from the shimmer library, not the platform, so the view with id
   * shimmer_view must be of that class for the typed lookup to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvTools;

  private FragmentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout btnBackHeader,
      @NonNull TextView btnNext, @NonNull RecyclerView rcTools,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView tvTools) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBackHeader = btnBackHeader;
    this.btnNext = btnNext;
    this.rcTools = rcTools;
    this.shimmerView = shimmerView;
    this.tvTools = tvTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters here. Attaching is done by the addView
    // below, and a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if banner_view and btn_back_header exist but btn_next does not, id equals
    // R.id.btn_next at the break. The message then names btn_next even if rc_tools is also absent.
    missingId: {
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

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rc_tools;
      RecyclerView rcTools = ViewBindings.findChildViewById(rootView, id);
      if (rcTools == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tv_tools;
      TextView tvTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups pass. A root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentToolsBinding((ConstraintLayout) rootView, bannerView, btnBackHeader,
          btnNext, rcTools, shimmerView, tvTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
