/*
 * Wraps the activity_language layout in a holder whose fields expose a back control, a done
 * control, a title, an ad container and one text view per language option. inflate builds the tree
 * and calls bind, which resolves each ID in a fixed order and hands the results to the private
 * constructor. The first absent ID stops binding with a NullPointerException naming it. The root
 * must be a ConstraintLayout, because bind casts it.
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

import com.zalnovex.arruler.tapemeasure.R;

/**
 * Unchangeable after construction: every field is final and set once, from the views bind finds.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a FrameLayout, a plain container into which other views can be added.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout btnBackHeader;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final TextView title;

  /**
   * Each language option is its own field rather than an entry in a collection, so code that
   * touches all of them must name each one.
   */
  @NonNull
  public final TextView tvGermany;

  @NonNull
  public final TextView tvHindi;

  @NonNull
  public final TextView tvJapan;

  @NonNull
  public final TextView tvKorean;

  @NonNull
  public final TextView tvPolish;

  @NonNull
  public final TextView tvPortuguese;

  @NonNull
  public final TextView tvSpanish;

  @NonNull
  public final TextView tvUsa;

  @NonNull
  public final TextView tvVietnam;

  /**
   * Takes views that bind has already checked for null; it only stores them.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull FrameLayout btnBackHeader, @NonNull ImageView btnDone, @NonNull TextView title,
      @NonNull TextView tvGermany, @NonNull TextView tvHindi, @NonNull TextView tvJapan,
      @NonNull TextView tvKorean, @NonNull TextView tvPolish, @NonNull TextView tvPortuguese,
      @NonNull TextView tvSpanish, @NonNull TextView tvUsa, @NonNull TextView tvVietnam) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBackHeader = btnBackHeader;
    this.btnDone = btnDone;
    this.title = title;
    this.tvGermany = tvGermany;
    this.tvHindi = tvHindi;
    this.tvJapan = tvJapan;
    this.tvKorean = tvKorean;
    this.tvPolish = tvPolish;
    this.tvPortuguese = tvPortuguese;
    this.tvSpanish = tvSpanish;
    this.tvUsa = tvUsa;
    this.tvVietnam = tvVietnam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand only when asked, so the parent
   * otherwise only shapes the root's layout params. If attachToParent is true, parent must not be
   * null, or addView throws.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the listed IDs are required. The root may hold other views as well, and each lookup
   * searches its whole subtree.
   */
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the first missing ID in this
    // order. For example, with title present and tv_germany absent, the message names tv_germany,
    // and tv_hindi onward are never searched.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_back_header;
      FrameLayout btnBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHeader == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_germany;
      TextView tvGermany = ViewBindings.findChildViewById(rootView, id);
      if (tvGermany == null) {
        break missingId;
      }

      id = R.id.tv_hindi;
      TextView tvHindi = ViewBindings.findChildViewById(rootView, id);
      if (tvHindi == null) {
        break missingId;
      }

      id = R.id.tv_japan;
      TextView tvJapan = ViewBindings.findChildViewById(rootView, id);
      if (tvJapan == null) {
        break missingId;
      }

      id = R.id.tv_korean;
      TextView tvKorean = ViewBindings.findChildViewById(rootView, id);
      if (tvKorean == null) {
        break missingId;
      }

      id = R.id.tv_polish;
      TextView tvPolish = ViewBindings.findChildViewById(rootView, id);
      if (tvPolish == null) {
        break missingId;
      }

      id = R.id.tv_portuguese;
      TextView tvPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (tvPortuguese == null) {
        break missingId;
      }

      id = R.id.tv_spanish;
      TextView tvSpanish = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanish == null) {
        break missingId;
      }

      id = R.id.tv_usa;
      TextView tvUsa = ViewBindings.findChildViewById(rootView, id);
      if (tvUsa == null) {
        break missingId;
      }

      id = R.id.tv_vietnam;
      TextView tvVietnam = ViewBindings.findChildViewById(rootView, id);
      if (tvVietnam == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups found a view. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, adView, btnBackHeader,
          btnDone, title, tvGermany, tvHindi, tvJapan, tvKorean, tvPolish, tvPortuguese, tvSpanish,
          tvUsa, tvVietnam);
    }
    // Converts the numeric ID to its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
