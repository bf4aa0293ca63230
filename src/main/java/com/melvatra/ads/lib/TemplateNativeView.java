/*
 * A frame view that inflates a native-ad layout chosen through XML attributes, shows a shimmer
 * placeholder, then fills that layout from a NativeAd. initView reads two layout ids and inflates
 * the main one, and onFinishInflate caches the child views by id and starts the shimmer.
 * changeTemplate swaps layouts and repeats that lookup, and setNativeAd shortens the texts, binds
 * the views and reveals the content. Every looked-up view except body is used without a null
 * check, so each layout needs those ids.
 */
package com.melvatra.ads.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateNativeView extends FrameLayout {
    private TextView primaryView;
    /**
     * Layout resource ids; initView replaces these starting values before anything is inflated.
     */
    private int mTemplateType = 1;
    private int mStartTemplateType = 1;
    private ImageView iconView;
    private TextView tertiaryView;
    private Button callToActionView;
    private Context mContext;
    private NativeAdView nativeAdView;

    private MediaView mediaView;
    private ConstraintLayout background;
    private NativeAd nativeAd;
    private NativeTemplateStyle styles;
    private AdChoicesView adChoicesView;

    private ShimmerFrameLayout shimmer;


    public TemplateNativeView(Context context) {
        this(context, null);
    }

    public TemplateNativeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context, attrs);
    }

    public TemplateNativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context, attrs);
    }

    public TemplateNativeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The defaults are the large template layout for the main type and -1 when
        // gnt_template_start is absent.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView, 0, 0);

        try {
            mTemplateType = ta.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_large_template_view);
            mStartTemplateType = ta.getResourceId(R.styleable.TemplateView_gnt_template_start, -1);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a value throws.
            ta.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the template's views directly as children of this frame.
        inflater.inflate(mTemplateType, this);


    }


    public void changeTemplate(boolean isStartTemplate) {
        // Clears the old template so the id lookups that follow find only views of the new one.
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isStartTemplate) {
            inflater.inflate(mStartTemplateType, this);
        } else {
            inflater.inflate(mTemplateType, this);
        }
        // Re-runs the lookup and restarts the shimmer; without it the cached fields would still
        // point at the removed views.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nativeAdView = (NativeAdView) findViewById(R.id.native_ad_view);
        primaryView = (TextView) findViewById(R.id.primary);
        tertiaryView = (TextView) findViewById(R.id.body);
        callToActionView = (Button) findViewById(R.id.cta);
        iconView = (ImageView) findViewById(R.id.icon);
        mediaView = (MediaView) findViewById(R.id.media_view);
        background = (ConstraintLayout) findViewById(R.id.background);
        adChoicesView = findViewById(R.id.ad_choice_view);
        shimmer = findViewById(R.id.shimmer_view);
        preLoadView();
    }


    public void destroyNativeAd() {
        if (nativeAd != null) {
            // Clearing the field makes a second call a no-op, and getNativeAd then returns null.
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void preLoadView() {
        // Content stays hidden behind the animated shimmer until setNativeAd swaps them.
        background.setVisibility(View.GONE);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        NativeAd.Image icon = nativeAd.getIcon();

        // Long texts are cut, trimmed back to the word boundary when the cut falls inside a word, and ended with "..."
        if (headline != null && !TextUtils.isEmpty(headline) && headline.length() > 26) {
            String cutHeadline = headline.substring(0, 26);
            if (headline.charAt(26) != ' ' && cutHeadline.lastIndexOf(" ") > 0) {
                cutHeadline = cutHeadline.substring(0, cutHeadline.lastIndexOf(" "));
            }
            headline = cutHeadline + "...";
        }

        // Same rule for the body with a limit of 91 characters.
        if (body != null && !TextUtils.isEmpty(body) && body.length() > 91) {
            String cutBody = body.substring(0, 91);
            if (body.charAt(91) != ' ' && cutBody.lastIndexOf(" ") > 0) {
                cutBody = cutBody.substring(0, cutBody.lastIndexOf(" "));
            }
            body = cutBody + "...";
        }

        // Registers the asset views with the NativeAdView so the ads SDK tracks clicks on them.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setAdChoicesView(adChoicesView);
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);

        primaryView.setText(headline);
        callToActionView.setText(cta);

        // The icon view is hidden when the ad has no icon, rather than keeping an old image.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }


        // Some templates have no body view, so the body is set and registered only when present.
        if (tertiaryView != null) {
            tertiaryView.setText(body);
            nativeAdView.setBodyView(tertiaryView);
        }

        // Called after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);

        // Stops the placeholder animation and shows the filled ad in its place.
        shimmer.stopShimmer();
        shimmer.setVisibility(GONE);
        background.setVisibility(VISIBLE);


    }

}
