/*
 * Runs the AR measuring screen: it gets camera permission, checks ARCore support, and only then
 * builds a presenter that owns the AR session and hands its tap helper, anchor list and motion
 * event to the GL view glRulerShow. Button taps go through onClick to the presenter. The presenter
 * calls back through the View contract, for example showPrompt, to switch between the plane-search
 * prompt and the measuring controls. The chosen tool, unit and circle type live in static
 * RenderConfig fields that the renderer also reads. Leaving the screen goes through
 * performLeaveOffARRuler, which may open an offer or an interstitial before finish logs how many
 * points were placed.
 */
package com.zalnovex.arruler.tapemeasure.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovex.arruler.tapemeasure.R;
import com.zalnovex.arruler.tapemeasure.adapter.IntroAutoSliderAdapter;
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp;
import com.zalnovex.arruler.tapemeasure.arpresenter.ArRulerPresenter;
import com.zalnovex.arruler.tapemeasure.callback.ArRulerCallBack;
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs;
import com.zalnovex.arruler.tapemeasure.databinding.ActivityArRulerBinding;
import com.zalnovex.arruler.tapemeasure.helper.FirebaseHelper;
import com.zalnovex.arruler.tapemeasure.helper.PermissionHelper;
import com.zalnovex.arruler.tapemeasure.render.RenderConfig;
import com.zalnovex.arruler.tapemeasure.spf.SPF;
import com.zalnovex.arruler.tapemeasure.utils.DisplayUtils;
import com.zalnovex.arruler.tapemeasure.utils.MyUtils;
import com.zalnovex.arruler.tapemeasure.utils.RunUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.ar.core.ArCoreApk;
import com.melvatra.ads.lib.AdsUtil;
import com.melvatra.ads.lib.CSCAds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ArRulerActivity extends AppCompatActivity implements ArRulerContract.View, View.OnClickListener, ArRulerCallBack {

    /**
     * Kept so selectTools can dismiss the picker once a tool is chosen.
     */
    PopupSelectTools popupSelectTools;
    private ActivityArRulerBinding binding;
    private ArRulerPresenter mArRulerPresenter;
    /**
     * Last index passed to clickTools; the try-tool popup callback selects this index later.
     */
    int selectPos = 0;
    /**
     * Set once the offer screen has been opened on leaving, so later back presses return early
     * instead of opening it again.
     */
    boolean flashShown = false;
    /**
     * Counts successful point placements in this activity; logTapeAnchorEvent turns it into a
     * bucketed event on finish.
     */
    long tapePoint = 0;

    /**
     * Six tips, matching the modulo 6 wrap in runnable; changing the count here means changing
     * that wrap too.
     */
    private ArrayList<String> getListString() {
        ArrayList<String> listTips = new ArrayList<>();
        listTips.add(getString(R.string.aim_the_camera_on_a_textured_surface));
        listTips.add(getString(R.string.select_appropriate_distance));
        listTips.add(getString(R.string.make_sure_the_lighting_is_good));
        listTips.add(getString(R.string.move_the_camera_farther_closer_to_the_surface));
        listTips.add(getString(R.string.try_to_change_the_viewing_angle));
        listTips.add(getString(R.string.try_to_recognize_another_surface));
        return listTips;
    }

    @Override
    @MainThread
    public void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLocked(final boolean show, final int toolsInt) {
        if(show) {
            binding.btnUnlock.setVisibility(View.VISIBLE);
        } else {
            binding.btnUnlock.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPrompt(boolean show) {
        showPrompt(show, "");
    }

    @Override
    public void showPrompt(final boolean show, final String message) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so this can be called from any thread.
        this.runOnUiThread(() -> {
            binding.groupRulerPrompt.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.groupRulerMeasure.setVisibility(!show ? View.VISIBLE : View.GONE);
            // The prompt state starts the tip slider; the measure state stops its auto-advance and
            // rebuilds the controls from the presenter's current counts.
            if (show) {
                showSlider();
            } else {
                handler.removeCallbacks(runnable);

                int mCurrentModeMeasure = RenderConfig.mCurrentModeMeasure;
                // Modes 6 and 8 (circle and cylinder in selectTools' labels) get the
                // radius/diameter toggle.
                if(mCurrentModeMeasure == 6 || mCurrentModeMeasure == 8) {
                    binding.selectCircleType.setVisibility(View.VISIBLE);
                } else binding.selectCircleType.setVisibility(View.GONE);

                // Redo shows only when the presenter holds undone steps to replay; undo shows only
                // when at least one point exists.
                if(mArRulerPresenter.getUndoTaskCount() == 0) {
                    binding.redoMeasure.setVisibility(View.GONE);
                } else binding.redoMeasure.setVisibility(View.VISIBLE);

                if(mArRulerPresenter.getAllPointCount() > 0) {
                    binding.undoMeasure.setVisibility(View.VISIBLE);
                } else binding.undoMeasure.setVisibility(View.GONE);
            }
        });
    }
    private void checkAREnable() {
        // The result arrives in onAvailabilityChecked, which is the only caller of init.
        ArCoreApk.getInstance().checkAvailabilityAsync(this, this::onAvailabilityChecked);
    }

    /**
     * Time of the last showSlider call, used to skip rebuilds that come within 5000 ms of each
     * other.
     */
    private long lastShowPlane = 0;
    /**
     * Built without a looper argument, so it uses the looper of the thread constructing the
     * activity, the main thread, and runnable can touch views.
     */
    Handler handler = new Handler();
    int curPager = 0;
    /**
     * Moves the slider one page and reposts itself every DELAY_SLIDER ms until removeCallbacks;
     * for example curPager 5 becomes 6 % 6 = 0, back to the first tip.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            curPager++;
            curPager = curPager % 6;
            binding.sliderIntro.slider.setCurrentItem(curPager);
            handler.postDelayed(this, DELAY_SLIDER);
        }
    };
    /**
     * Read only when runnable runs, so declaring it after runnable is fine; 3500 ms per tip.
     */
    long DELAY_SLIDER = 3500L;
    /**
     * The mediator and the page callback are kept so showSlider can detach and unregister the old
     * ones before making new ones, instead of stacking them.
     */
    private TabLayoutMediator sliderMediator;
    private ViewPager2.OnPageChangeCallback sliderPageCallback;

    private void openCaptureFile(File file) {
        showCapture(file.getAbsolutePath());
    }

    /**
     * Runs on the PixelCopier thread and writes a quality-100 JPEG to
     * files/ARRuler/IMG_<millis>.jpg. A file of 40 KB or less after integer division counts as a
     * failed capture: 41,000 bytes gives 40 and fails, and it takes at least 41,984 bytes to open
     * the preview.
     */
    private void saveScreenshot(Bitmap bitmap, int result) {
        String fileName = String.format("IMG_%s.jpg", System.currentTimeMillis());

        if (result == PixelCopy.SUCCESS) {

            File folder = new File(getFilesDir(), "ARRuler");
            if (!folder.exists()) {
                // Creates the folder on the first capture only.
                folder.mkdirs();
            }

            File file = new File(folder, fileName);

            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                long sizeInKB = file.length() / 1024;
                if (sizeInKB > 40) {
                    // Opening the preview starts an activity, so it is posted back to the UI
                    // thread.
                    runOnUiThread(() -> {
                        openCaptureFile(file);
                    });
                } else
                    Toast.makeText(ArRulerActivity.this, getString(R.string.failed_to_capture), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(ArRulerActivity.this, getString(R.string.failed_to_capture), Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(ArRulerActivity.this, getString(R.string.failed_to_capture), Toast.LENGTH_LONG).show();
        }
        // Each capture gets its own HandlerThread from takeScreenshotAR, which is stopped here
        // after its single result.
        handlerThread.quitSafely();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityArRulerBinding.inflate(LayoutInflater.from(this), null, false);
        setContentView(binding.getRoot());

        MyUtils.Companion.hideStatusBar(this);
        // Starts the chain permission, then ARCore check, then init; the banner below does not
        // wait for it.
        initPermission();
        showAds();
    }

    /**
     * Runs only after ARCore reports support. The presenter and its session must exist before the
     * view wiring, because glRulerShow is handed the presenter's tap helper, points and motion
     * event before updateSession.
     */
    private void init() {
        mArRulerPresenter = new ArRulerPresenter(this);
        mArRulerPresenter.initSession(this);
        binding.control.btnPoint.setOnClickListener(this);
        binding.undoMeasure.setOnClickListener(this);
        binding.redoMeasure.setOnClickListener(this);
        binding.btnBackHeader.setOnClickListener(this);

        // The tool picker opens only when the intent carries a non-null action other than
        // "quickMeasure".
        if(getIntent() != null && getIntent().getAction() != null && (!getIntent().getAction().equals("quickMeasure"))) {
            showPopupSelectTools("quickMeasure");
        }

        binding.tvUnlock.setOnClickListener(view -> showBestOfferPopup());
        binding.btnHelper.setOnClickListener(view -> showBestOfferPopup());


        binding.settingsMeasure.setOnClickListener(view -> showPopupSettings());
        binding.control.btnTools.setOnClickListener(view -> showPopupSelectTools("other"));
        binding.control.btnStop.setOnClickListener(this);
        binding.selectCircleType.setOnClickListener(this);
        binding.control.btnCapture.setOnClickListener(view -> {
            takeScreenshotAR();
        });


        binding.glRulerShow.setTapHelper(mArRulerPresenter.getTapHelper());
        binding.glRulerShow.setAnchors(mArRulerPresenter.getPoints());
        binding.glRulerShow.setMotionEvent(mArRulerPresenter.getMotionEvent());
        binding.glRulerShow.setArRulerCallBack(this);
        binding.glRulerShow.updateSession();

        // Valid unit indexes are 0 to 5; anything else is reset to 0 and saved before being copied
        // into RenderConfig.
        int mCurrentUnit = SPF.Companion.getCurrentUnit(this);

        if (mCurrentUnit > 5 || mCurrentUnit < 0) {
            mCurrentUnit = 0;
            SPF.Companion.setCurrentUnit(this, mCurrentUnit);
        }
        RenderConfig.mCurrentUnit = mCurrentUnit;

        // Here pos equals the current mode, so selectTools skips its try counting; the check below
        // counts a try for a locked starting tool instead.
        selectTools(RenderConfig.mCurrentModeMeasure);

        if(!Constants.Static.listTools.isEmpty() && !Constants.Static.listTools.get(RenderConfig.mCurrentModeMeasure).getFree()) {
            updateLockedTools(RenderConfig.mCurrentModeMeasure);
        }

        binding.glRulerShow.setSticking(SPF.Companion.isSticking(this));
    }

    /**
     * For tools 3 to 8 that are not free and have a try time above 0, adds one to that tool's
     * stored try counter. It then sums all six counters and compares the sum to the remote
     * maximum. For example counters 2,1,0,0,0,0 give 3: with a limit of 3 no popup shows, and one
     * more try makes 4 and sets it. Only mode "all" on a non-pro install can set showPopup, though
     * the mode and limit always go to the view.
     */
    public void updateLockedTools(int curTool) {
        if(!Constants.Static.listTools.get(curTool).getFree() && Constants.Static.listTools.get(curTool).getTryTime() > 0) {
            switch (curTool) {
                case 3:
                    SPF.Companion.setTryPolyline(this, 1 + SPF.Companion.getTryPolyline(this));
                    break;
                case 4:
                    SPF.Companion.setTryRectangle(this, 1 + SPF.Companion.getTryRectangle(this));
                    break;
                case 5:
                    SPF.Companion.setTryPolygon(this, 1 + SPF.Companion.getTryPolygon(this));
                    break;
                case 6:
                    SPF.Companion.setTryCircle(this, 1 + SPF.Companion.getTryCircle(this));
                    break;
                case 7:
                    SPF.Companion.setTryCube(this, 1 + SPF.Companion.getTryCube(this));
                    break;
                case 8:
                    SPF.Companion.setTryCylinder(this, 1 + SPF.Companion.getTryCylinder(this));
                    break;

            }
        }

        long totalTry = SPF.Companion.getTryPolyline(this) + SPF.Companion.getTryRectangle(this) + SPF.Companion.getTryPolygon(this)
                + SPF.Companion.getTryCircle(this) + SPF.Companion.getTryCube(this) + SPF.Companion.getTryCylinder(this);

        String mode = "all";
        // An empty remote value keeps the "all" default.
        if(!RemoteConfigs.Companion.getInstance().getConfigValue("android_try_tool_mode").asString().equals("")) {
            mode = RemoteConfigs.Companion.getInstance().getConfigValue("android_try_tool_mode").asString();
        }

        long limitTime = RemoteConfigs.Companion.getInstance().getConfigValue("android_try_tool_max").asLong();

        boolean showPopup = false;
        if (mode.equals("all")) {
            if (!SPF.Companion.isProApp(this)) {
                if (totalTry > limitTime) {
                    showPopup = true;
                }
            }
        }

        binding.glRulerShow.updateLockedTools(mode, showPopup, limitTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the slider chain; the presenter is null when init never ran, for example when
        // ARCore was unsupported.
        handler.removeCallbacks(runnable);
        if (mArRulerPresenter != null) {
            mArRulerPresenter.closeSession();
            mArRulerPresenter.onDetach();
        }
    }

    /**
     * Checked from the highest threshold down, so exactly one event is logged for 5 or more points
     * and none below 5; for example 23 points logs android_tape_anchor_20.
     */
    private void logTapeAnchorEvent() {
        if (tapePoint >= 50) {
            FirebaseHelper.Companion.getInstance(getApplicationContext()).logEventToFirebase("android_tape_anchor_50");
        } else if (tapePoint >= 30) {
            FirebaseHelper.Companion.getInstance(getApplicationContext()).logEventToFirebase("android_tape_anchor_30");
        } else if (tapePoint >= 20) {
            FirebaseHelper.Companion.getInstance(getApplicationContext()).logEventToFirebase("android_tape_anchor_20");
        } else if (tapePoint >= 15) {
            FirebaseHelper.Companion.getInstance(getApplicationContext()).logEventToFirebase("android_tape_anchor_15");
        } else if (tapePoint >= 10) {
            FirebaseHelper.Companion.getInstance(getApplicationContext()).logEventToFirebase("android_tape_anchor_10");
        } else if (tapePoint >= 5) {
            FirebaseHelper.Companion.getInstance(getApplicationContext()).logEventToFirebase("android_tape_anchor_5");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("jdoe public void onPause() { ------------ activity");
        // The view is paused before the session here; onResume uses the opposite order, resuming
        // the session before the view.
        if (mArRulerPresenter != null) {
            binding.glRulerShow.onPause();
            mArRulerPresenter.pauseSession();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Camera permission granted: check ARCore availability, otherwise ask again unless the user chose not to be asked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkAREnable();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            initPermission();
        } else {
            // Reached when permission is refused and no rationale should be shown; finish still
            // runs the tape-point logging.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        System.out.println("jdoe public void onResume() { ------------ activity");

        // Repeated on every resume.
        MyUtils.Companion.hideNavigationBar(this);

        if (mArRulerPresenter != null) {
            mArRulerPresenter.resumeSession();
            binding.glRulerShow.onResume();
        }
    }

    @Override
    public void finish() {
            // Logging is moved off the calling thread, and it runs on every path that closes the
            // screen, including the ad and offer callbacks.
            RunUtils.INSTANCE.runInBackground(() -> {
                logTapeAnchorEvent();
            });

        super.finish();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // With any fragment attached, back only acts when one of them is PopupGotIt, and then goes
        // to showInterAds; other fragments leave back without effect here because super is not
        // called. With no fragments, the leave flow starts.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (!fragmentList.isEmpty()) {
            for (Fragment f : fragmentList) {
                if (f instanceof PopupGotIt) {
                    showInterAds();
                    break;
                }
            }
        } else {
            performLeaveOffARRuler();
        }
    }

    /**
     * Pro installs, or a missing ad consent, finish at once. Otherwise the offer screen opens only
     * when a special sale is available, both remote flags are on and the stored count is below the
     * remote maximum. The count is raised before showing: with a maximum of 3 and a count of 2,
     * the offer shows and 3 is stored, so the next exit goes to the interstitial.
     */
    public void performLeaveOffARRuler() {

        final boolean isProApp = SPF.Companion.isProApp(ArRulerActivity.this);

        if (isProApp || !Constants.Static.isAcceptConsent) {
            finish();
            return;
        }

        if (flashShown) {
            return;
        }

        final long SPECIAL_COUNT = RemoteConfigs.Companion.getInstance().config.getValue("android_show_best_offer_after_ar_max").asLong();
        final long count = SPF.Companion.getShowBestOfferAfterAR(this);

        if (MyUtils.Companion.specialSaleEventAvailable(ArRulerActivity.this) && RemoteConfigs.Companion.getInstance().turnOn("android_show_best_offer_after_ar") && RemoteConfigs.Companion.getInstance().turnOn("android_turn_on_special_sale")
                && count < SPECIAL_COUNT) {
            flashShown = true;
            SPF.Companion.setShowBestOfferAfterAR(this, count + 1);

            MyUtils.Companion.gotoBestOffer(this, new BestOfferCallback() {
                @Override
                public void onBestOfferClosed() {
                    // Both closing the offer and completing a purchase end the screen.
                    finish();
                }

                @Override
                public void onBestOfferShown() {

                    MyUtils.Companion.logEventShowAdFull(ArRulerActivity.this);
                }

                @Override
                public void onPurchaseCompleted() {
                    finish();
                }
            });
            return;
        }

        showInterAds();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPoint:
                // A point is added only when the view reports a surface hit under the reticle.
                if (binding.glRulerShow.isHitTest()) {
                    mArRulerPresenter.addRuler();
                    tapePoint = tapePoint + 1;
                    binding.control.btnTools.setVisibility(View.VISIBLE);
                    binding.control.btnStop.setVisibility(View.GONE);

                    int mCurrentModeMeasure = RenderConfig.mCurrentModeMeasure;
                    // Polyline and polygon (3 and 5) collect several points, so the stop button
                    // replaces the tools button until btn_stop ends the shape.
                    if (mCurrentModeMeasure == 3 || mCurrentModeMeasure == 5) {
                        binding.glRulerShow.stopPolyProcess(false);
                        binding.control.btnTools.setVisibility(View.GONE);
                        binding.control.btnStop.setVisibility(View.VISIBLE);
                    }


                    // A new point drops the redo history, as in usual undo stacks.
                    mArRulerPresenter.clearUndoList();
                    binding.redoMeasure.setVisibility(View.GONE);

                }
                break;

            case R.id.btn_back_header:
                onBackPressed();
                break;

            case R.id.undo_measure:
                // Tracking is re-enabled before undoing.
                binding.glRulerShow.ignoreTracking = false;
                mArRulerPresenter.undoRuler();
                if(mArRulerPresenter.getUndoTaskCount() > 0) {
                    binding.redoMeasure.setVisibility(View.VISIBLE);
                } else binding.redoMeasure.setVisibility(View.GONE);
                break;


            case R.id.btn_stop:
                binding.control.btnTools.setVisibility(View.VISIBLE);
                binding.control.btnStop.setVisibility(View.GONE);
                // Ends the multi-point shape in the view first, then addRuler commits it.
                binding.glRulerShow.stopPolyProcess(true);
                mArRulerPresenter.addRuler();
                break;

            case R.id.select_circle_type:
                // Flips between 0 (radius icon) and 1 (diameter icon); only the switch to diameter
                // is logged.
                RenderConfig.mCurrentCircleType = 1 - RenderConfig.mCurrentCircleType;
                if(RenderConfig.mCurrentCircleType == 0) {
                    binding.avaSelectType.setImageResource(R.drawable.ic_circle_radius);
                } else {
                    binding.avaSelectType.setImageResource(R.drawable.ic_circle_diameter);
                    FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_select_circle_d");
                }
                break;

            case R.id.redo_measure:
                mArRulerPresenter.redoRuler();
                // Only hides redo once nothing is left to replay; the undo button is not updated
                // here.
                if(mArRulerPresenter.getUndoTaskCount() == 0) {
                    binding.redoMeasure.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initPermission() {
        if (!PermissionHelper.hasCameraPermission(this)) {
            // The answer arrives in onRequestPermissionsResult.
            PermissionHelper.requestCameraPermission(this);
        } else {
            checkAREnable();
        }
    }

    private void onAvailabilityChecked(ArCoreApk.Availability availability) {
        if (availability.isSupported()) {
            init();
        } else { // Unsupported or unknown.
            // The presenter is never built on this path, which is why the lifecycle methods check
            // it for null.
            showPopupGotIt();
        }
    }

    private void showPopupGotIt() {
        PopupGotIt popupGotIt = PopupGotIt.Companion.newInstance();
        popupGotIt.setCallback(new PopupCallback() {
            @Override
            public void onClose() {
                try {
                    // While the PopupGotIt fragment is still listed, onBackPressed routes to
                    // showInterAds and not straight to finish.
                    onBackPressed();
                    MyUtils.Companion.hideNavigationBar(ArRulerActivity.this);
                } catch (Exception exception) {
                    onBackPressed();
                }
            }

            @Override
            public void clickSettingItem(int item) {

            }
        });

        try {
            if (!popupGotIt.isAdded()) {
                popupGotIt.show(getSupportFragmentManager(), "");
            }
        } catch (Exception exception) {
            onBackPressed();
        }
    }

    /**
     * Positions match the tool indexes used by selectTools.
     */
    private void logEvent2Firebase(int pos) {
        switch (pos) {
            case 0: // line height
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_line_height");
                break;
            case 1: // angle
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_angle");
                break;
            case 2: // distance
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_distance");
                break;
            case 3: // polyline
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_polyline");
                break;
            case 4: // rectangle
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_rectangle");
                break;
            case 5: // polygon
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_polygon");
                break;
            case 6: // circle
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_circle");
                break;
            case 7: // cube
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_cube");
                break;
            case 8: // cylinder
                FirebaseHelper.Companion.getInstance(this).logEventToFirebase("android_click_tool_cylinder");
                break;
        }
    }

    /**
     * Ignores an empty tool list or an index out of range. Free tools and tools flagged showAd are
     * selected at once. Otherwise a try time of 0 is raised to 1 and the try popup opens, whose
     * callback selects selectPos.
     */
    public void clickTools(int pos) {
        MyUtils.Companion.hideNavigationBar(this);

        if (Constants.Static.listTools.isEmpty() || pos >= Constants.Static.listTools.size())
            return;

        selectPos = pos;

        logEvent2Firebase(pos);
        if(Constants.Static.listTools.get(pos).getFree() || Constants.Static.listTools.get(selectPos).getShowAd()) {
            selectTools(selectPos);
        } else {
            if(!Constants.Static.listTools.get(pos).getFree()
                    && Constants.Static.listTools.get(selectPos).getTryTime() == 0) {
                Constants.Static.listTools.get(selectPos).setTryTime(1);
            }
            showPopupTryTool();
        }
    }

    /**
     * Try counting runs only when the tool actually changes to a locked one; for example going
     * from 2 to 4 with 4 locked calls updateLockedTools(4), while picking 4 again does not.
     */
    public void selectTools(int pos) {
        if (Constants.Static.listTools.isEmpty() || pos >= Constants.Static.listTools.size())
            return;

        if (RenderConfig.mCurrentModeMeasure != pos) {
            if(!Constants.Static.listTools.get(pos).getFree()) {
                updateLockedTools(pos);
            }
        }

        RenderConfig.mCurrentModeMeasure = pos;
        try {
            // Dismissing allows state loss and any failure is swallowed, so choosing a tool never
            // throws here.
            if(popupSelectTools != null && popupSelectTools.isAdded()) {
                popupSelectTools.dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }

        // Hidden first so only case 6 turns the radius/diameter toggle back on.
        binding.selectCircleType.setVisibility(View.GONE);

        switch (pos) {
            case 0: // line height
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_line_white);
                break;
            case 1: // angle
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_angle_white);
                break;
            case 2: // distance
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_distance_white);
                break;
            case 3: // polyline
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_polyline_white);
                break;
            case 4: // rectangle
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_rectangle_white);
                break;
            case 5: // polygon
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_polygon_white);
                break;
            case 6: // circle
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_circle_white);
                binding.selectCircleType.setVisibility(View.VISIBLE);
                break;
            case 7: // cube
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_cube_white);
                break;
            case 8: // cylinder
                binding.control.avaTools.setImageResource(R.drawable.ic_tools_cylinder_white);
                break;
        }
    }

    private void showInterAds() {
        // With the remote flag on and no pro status, the ad's close callback ends the screen
        // through onInterAdClosed; otherwise the screen ends at once.
        if(RemoteConfigs.Companion.getInstance().turnOn("android_inter_ar_ruler") && !SPF.Companion.isProApp(this)) {
            CSCAds.Companion.getInstance(this).showInterAd(this, null, () -> onInterAdClosed(), () -> onInterAdShown());
        } else {
            finish();
        }
    }


    private void takeScreenshotAR() {
        MyUtils.Companion.blinking(binding.viewBlink);
        // The bitmap is sized to the device's pixel width and height. PixelCopy reads the GL
        // surface into it and delivers the result on a new HandlerThread, so the file is written
        // off the UI thread.
        Bitmap bitmap = Bitmap.createBitmap(DisplayUtils.Companion.getDeviceWidthPx(), DisplayUtils.Companion.getDeviceHeightPx(), Bitmap.Config.ARGB_8888);
        handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();

        android.view.PixelCopy.request(binding.glRulerShow, bitmap, copyResult -> saveScreenshot(bitmap, copyResult),
                new Handler(handlerThread.getLooper()));
    }

    /**
     * Replaced on each capture and stopped in saveScreenshot.
     */
    HandlerThread handlerThread;

    private void showPopupTryTool() {
        PopupTryTool popupTryTool = PopupTryTool.Companion.newInstance();
        popupTryTool.setCallback(new PopupCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void clickSettingItem(int item) {
                // Selecting from the try popup applies the tool chosen in clickTools.
                selectTools(selectPos);
            }
        });

        try {
            if (!popupTryTool.isAdded()) {
                popupTryTool.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {

        }
    }

    private void showPopupSettings() {
        PopupSetupShort popupSetupShort = PopupSetupShort.Companion.newInstance();
        popupSetupShort.setCallback(new PopupCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void clickSettingItem(int item) {
                // Items above 5 mean the sticking option changed; lower items mean a unit change,
                // which is read back and clamped to 0..5 as in init.
                if (item > 5) {
                    binding.glRulerShow.setSticking(SPF.Companion.isSticking(ArRulerActivity.this));
                } else {
                    int mCurrentUnit = SPF.Companion.getCurrentUnit(ArRulerActivity.this);
                    if (mCurrentUnit > 5 || mCurrentUnit < 0) {
                        mCurrentUnit = 0;
                        SPF.Companion.setCurrentUnit(ArRulerActivity.this, mCurrentUnit);
                    }
                    RenderConfig.mCurrentUnit = mCurrentUnit;
                }
            }
        });

        try {
            if (!popupSetupShort.isAdded()) {
                popupSetupShort.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {

        }
    }

    private void showSlider() {
        // The prompt animation starts whenever the prompt is showing and not already animating.
        if (binding.groupRulerPrompt.getVisibility() == View.VISIBLE && !binding.ivRulerPrompt.isAnimating()) {
            binding.ivRulerPrompt.playAnimation();
        }

        // Calls within 5000 ms of the last one only move the timestamp forward, so calls at 0 s, 3
        // s and 7 s rebuild only at 0 s. The first call always passes because lastShowPlane starts
        // at 0.
        if (System.currentTimeMillis() - lastShowPlane < 5000) {
            lastShowPlane = System.currentTimeMillis();
            return;
        }

        lastShowPlane = System.currentTimeMillis();

        // Any pending advance is removed before rebuilding, so only one chain of runnable posts
        // exists.
        handler.removeCallbacks(runnable);

        binding.sliderIntro.slider.setClipToPadding(false);
        binding.sliderIntro.slider.setClipChildren(false);

        // Child 0 of a ViewPager2 is its internal RecyclerView; this turns off its overscroll
        // effect.
        View recyclerView = binding.sliderIntro.slider.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        IntroAutoSliderAdapter autoSliderAdapter = new IntroAutoSliderAdapter(this, getListString());
        binding.sliderIntro.slider.setAdapter(autoSliderAdapter);

        if (sliderMediator != null) sliderMediator.detach();
        sliderMediator = new TabLayoutMediator(
                binding.sliderIntro.indicator,
                binding.sliderIntro.slider,
                (tab, position) -> {
                }
        );
        sliderMediator.attach();

        if (sliderPageCallback != null) binding.sliderIntro.slider.unregisterOnPageChangeCallback(sliderPageCallback);
        sliderPageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        };
        binding.sliderIntro.slider.registerOnPageChangeCallback(sliderPageCallback);
        // Restarts auto-advance; curPager keeps its old value and is not reset to the first page.
        handler.postDelayed(runnable, DELAY_SLIDER);
    }


    @Override
    public void showSnackBar(String title) {

    }

    private void showAds() {
        // The banner stays hidden on pro installs, without ad consent, or when its remote flag is
        // off.
        if (SPF.Companion.isProApp(this) || !Constants.Static.isAcceptConsent || !RemoteConfigs.Companion.getInstance().turnOn("android_banner_ar_ruler")) {
            binding.bannerView.setVisibility(View.GONE);
            return;
        }

        AdsUtil.createBanner(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", 2, binding.bannerView, null);
    }

    /**
     * Opens the capture preview with the saved path and the "arruler" source tag.
     */
    private void showCapture(String pathFile) {
        Intent intent = new Intent(this, ShowCaptureActivity.class);
        intent.putExtra("KEY_PATH_FILE", pathFile);
        intent.putExtra("KEY_FROM_ACTION", "arruler");
        startActivity(intent);
    }

    private void showPopupSelectTools(String from) {

        // Returns without showing unless the view's checkAlreadyShowTools returns true.
        if(!binding.glRulerShow.checkAlreadyShowTools()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("SHOW_TOOLS_FROM", from);
        popupSelectTools = PopupSelectTools.Companion.newInstance(bundle);

        try {
            if (!popupSelectTools.isAdded()) {
                popupSelectTools.show(getSupportFragmentManager(), "");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Opened from the unlock and helper buttons; unlike the exit path, closing or buying here
     * leaves the screen open.
     */
    private void showBestOfferPopup() {
        MyUtils.Companion.gotoBestOffer(this, new BestOfferCallback() {
            @Override
            public void onBestOfferClosed() {

            }

            @Override
            public void onBestOfferShown() {

                MyUtils.Companion.logEventShowAdFull(ArRulerActivity.this);
            }

            @Override
            public void onPurchaseCompleted() {

            }
        });
    }

    /**
     * Returns Unit so it can back a Kotlin lambda from Java; it clears the app-wide ad flag before
     * finishing.
     */
    private Unit onInterAdClosed() {
        ARRulerApp.Companion.setAdFullShowing(false);
        finish();
        return null;
    }

    /**
     * Sets the app-wide flag while the full-screen ad is showing and logs that it was shown.
     */
    private Unit onInterAdShown() {
        ARRulerApp.Companion.setAdFullShowing(true);
        MyUtils.Companion.logEventShowAdFull(getApplicationContext());
        return null;
    }
}
