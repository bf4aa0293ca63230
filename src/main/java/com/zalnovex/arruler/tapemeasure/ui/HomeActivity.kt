/*
 * Runs the home screen, which swaps an archive list and a settings page in one fragment container
 * from a bottom navigation bar. A search box sends typed text to the archive fragment, and the top
 * of the screen shows either a flash-sale countdown or a premium button. A floating button opens a
 * ruler chooser, which may show an interstitial ad before it starts a ruler screen. All listener
 * and callback lambdas are assigned in the init block, so they exist before onCreate; onCreate
 * then sets binding, and controllerView wires the views and adds the first ArchiveFragment. Remote
 * config is refetched on create and on each new intent, and the fetch result rewrites the
 * flash-sale durations in Constants.Static that onResume's countdown reads.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.base.goneView
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.databinding.ActivityHomeBinding
import com.zalnovex.arruler.tapemeasure.helper.FirebaseHelper
import com.zalnovex.arruler.tapemeasure.model.ToolsModel
import com.zalnovex.arruler.tapemeasure.render.RenderConfig
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.utils.DisplayUtils
import com.zalnovex.arruler.tapemeasure.utils.MyUtils
import com.zalnovex.arruler.tapemeasure.utils.RunUtils
import com.zalnovex.arruler.tapemeasure.utils.SingleClick
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.melvatra.ads.lib.AdConfig
import com.melvatra.ads.lib.AdsUtil
import com.melvatra.ads.lib.CSCAds

/**
 * The lambda fields below are declared without initializers and assigned in the init block at the
 * end of the class; Kotlin accepts this because init runs during construction, before any
 * lifecycle callback can call them.
 */
class HomeActivity : BaseActivity() {
    private val onSearchBoxClick: (v: View) -> Unit

    private val onDeleteTextClick: (v: View) -> Unit

    /**
     * Differs from onSearchExitClick by also clearing focus from the search field, so the field
     * stops taking input.
     */
    private val onHideSearchClick: (v: View) -> Unit

    /**
     * Attached to the root view, so a tap outside the search controls hides the keyboard and the
     * exit button but keeps the field's text and focus.
     */
    private val onSearchExitClick: (v: View) -> Unit

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * every lambda that touches views must run after onCreate.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * At most one flash-sale timer is held: makeCountDownTimer cancels the previous one before
     * replacing it, and onDestroy cancels the last.
     */
    private var countDownTimer: CountDownTimer? = null

    private val onSearchRequestFocus: (v: View) -> Unit
    private val onSearchFocusChanged: (v: View, hasFocus: Boolean) -> Unit

    /**
     * Refreshed by tag lookup in beforeTextChanged; it is null when no ArchiveFragment is
     * attached, and afterTextChanged then skips forwarding the query.
     */
    var fragmentSearch: Fragment? = null

    /**
     * Ruler type picked in the popup (1, 3 or 4). showInterAds stores it here because the
     * interstitial callbacks take no arguments and read it to choose the screen to start.
     */
    var mTypeRuler: Int = 0

    /**
     * Set near the end of controllerView; onMenuItemSelected reads it to reset the other tab's
     * icon when a tab is chosen.
     */
    private lateinit var menu: Menu

    private val onMenuItemSelected: (item: MenuItem) -> Boolean

    /**
     * Empty, so tapping the tab already shown does not rebuild its fragment.
     */
    private val onMenuItemReSelected: (item: MenuItem) -> Unit

    /**
     * Stays true until the first banner callback finishes. While true, showBannerCollapseAds
     * reserves a 66 dp margin under the bottom bar before the ad loads, and a null adView in the
     * callback hides the banner.
     */
    private var firstOpenActivity: Boolean = true

    /**
     * Registered from init, that is during construction, because the Activity Result API needs
     * registration before the activity reaches STARTED.
     */
    private val resultActivityCallback: ActivityResultLauncher<Intent>

    private val onRemoteConfigFetched: (configs: FirebaseRemoteConfig, task: Task<Boolean>) -> Unit

    private val showBannerAdsCallback: (adView: AdView?) -> Unit

    private val showBannerCollapseAdsCallback: (adView: AdView?) -> Unit

    /**
     * Both interstitial callbacks restore the floating button and start the screen for mTypeRuler,
     * so the flow continues whether the ad shows or fails.
     */
    private val interAdLoadedCallback: () -> Unit

    private val interAdFailedCallback: () -> Unit

    /**
     * Shows the flash-sale banner with a live countdown in place of the premium button while the
     * window of FLASH_SALE_TIME ms after the stored start time is open. Example: start 1,000,000,
     * FLASH_SALE_TIME 3,600,000, now 2,000,000: elapsed 1,000,000 is under the limit, so the timer
     * runs 2,600,000 ms. Once the window has passed, the views are left unchanged.
     */
    private fun calcuCountDownFlashSale() {
        // Skip the flash sale countdown while Black Friday is running
        if (RemoteConfigs.getInstance().config.getBoolean("android_turn_on_black_friday")) {
            // The flash sale is skipped only when both the remote flag is on and the Black Friday
            // check passes; either one alone does not stop it.
            if (MyUtils.blackFridayAvailable()) {
                return
            }
        }

        val startTime = SPF.getStartFlashSale(this)
        if (System.currentTimeMillis() - startTime < Constants.Static.FLASH_SALE_TIME) {
            // Remaining time is the window minus the elapsed time; currentTimeMillis is read again
            // here, so the value can differ slightly from the check above.
            val time = Constants.Static.FLASH_SALE_TIME - System.currentTimeMillis() + startTime

            // The clock is read twice, so this keeps a zero or negative duration from reaching
            // CountDownTimer.
            if (time > 0) {

                binding.btnPremiumTop.root.visibility = GONE
                binding.flashSaleTop.root.visibility = VISIBLE

                makeCountDownTimer(time, binding.flashSaleTop.tvTime)
            }
        }
    }

    private val showSubscription: () -> Unit

    private val loadInterAds: () -> Unit

    private val reloadConfigs: () -> Unit

    private val handleAction: (intent: Intent?) -> Unit

    /**
     * Home tab: fades the search box in, sets the title, replaces the container with a new
     * ArchiveFragment, hides the banner and sets the bottom bar margin to 6 px.
     */
    private fun clickMenuHome() {
        //Hiển thị ô tìm
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        // Overrides the duration loaded from the animation resource, so the fade lasts 300 ms.
        animation.duration = 300
        animation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The box is made visible only when the fade ends.
                binding.boxSearch.visibility = VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.boxSearch.startAnimation(animation)

        //Hiển thị Title home
        binding.titleHome.text = getString(R.string.archive)

        //Replace fragment Archive
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
        // A new instance is made on each selection; its canonical class-name tag is what the
        // TextWatcher and reloadData use to find it.
        val archiveFragment = ArchiveFragment()
        fragmentTransaction.replace(
            binding.containerFragmentLayout.id,
            archiveFragment,
            ArchiveFragment::class.java.canonicalName
        )
        // commit only schedules the transaction, so a tag lookup made before the main thread runs
        // it still sees the previous fragment.
        fragmentTransaction.commit()
        binding.bannerView.goneView()
        (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin = 6
    }

    /**
     * Settings tab: sets the title, hides the add-project hint, fades out and hides the search
     * box, swaps in SettingsFragment and asks for the collapsible banner.
     */
    private fun clickMenuSettings() {
        //Hiển thị Title Settings
        binding.titleHome.text = getString(R.string.settings)
        binding.showcaseAddProject.visibility = GONE

        //Ẩn thanh tìm kiếm
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        animation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.boxSearch.visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.boxSearch.startAnimation(animation)

        //Replace Settings
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
        val bundle = Bundle()
        val settingsFragment = SettingsFragment::class.java
        // This overload lets the FragmentManager create the fragment from its class. No tag is
        // given, so findFragmentByTag cannot find it, and updateViewPremium finds it by type
        // instead.
        fragmentTransaction.replace(binding.containerFragmentLayout.id, settingsFragment, bundle)
        fragmentTransaction.commit()

        showBannerCollapseAds()
    }

    /**
     * Runs once from onCreate after binding is set. It wires the search, navigation,
     * floating-button and premium listeners, adds the first ArchiveFragment and rounds the bottom
     * bar.
     */
    private fun controllerView() {
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            // Sends each edit to the archive fragment found in beforeTextChanged. With text
            // present the delete button shows; with empty text it hides, and the exit button
            // appears only if the keyboard is open.
            override fun afterTextChanged(s: Editable) {
                // Removes the IME composing span before the text is read.
                binding.edtSearch.clearComposingText()
                // Whatever fragment holds that tag is cast to ArchiveFragment here.
                if (fragmentSearch != null) (fragmentSearch as ArchiveFragment).onSearching(
                    s.toString()
                )
                if (binding.edtSearch.text.toString() != "") {
                    binding.btnDeleteText.visibility = VISIBLE
                    binding.btnExitSearch.visibility = GONE
                } else {
                    if (MyUtils.checkKeyboardShown(this@HomeActivity)) {
                        binding.btnExitSearch.visibility = VISIBLE
                    }
                    binding.btnDeleteText.visibility = GONE
                }
            }

            // The lookup runs before every change, so it picks up a fragment that clickMenuHome
            // has swapped in.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                fragmentSearch =
                    supportFragmentManager.findFragmentByTag(ArchiveFragment::class.java.canonicalName)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                MyUtils.hideSoftInput(binding.edtSearch)
                binding.btnExitSearch.visibility = GONE
                // Returning true marks the search action as handled; any other action returns
                // false and keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }

        binding.edtSearch.setOnFocusChangeListener(onSearchFocusChanged)

        binding.edtSearch.setOnClickListener(onSearchBoxClick)

        binding.avaSearch.setOnClickListener(onSearchRequestFocus)

        binding.btnDeleteText.setOnClickListener(onDeleteTextClick)

        binding.btnExitSearch.setOnClickListener(onHideSearchClick)

        binding.root.setOnClickListener(onSearchExitClick)

        // Hidden at start, even though the archive list is shown; the search box appears only
        // after the home tab is chosen.
        binding.boxSearch.visibility = GONE

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        val bundle = Bundle()
        // ArchiveFragment reads this flag from its arguments; the replace in clickMenuHome passes
        // no arguments.
        bundle.putBoolean("KEY_ADD_FRAGMENT", true)
        // Added with the canonical class name as tag, the same tag clickMenuHome uses, so the
        // search lookups work on the first fragment too.
        fragmentTransaction.add(
            binding.containerFragmentLayout.id,
            ArchiveFragment::class.java,
            bundle,
            ArchiveFragment::class.java.canonicalName
        )
        fragmentTransaction.commit()

        //bottomNavigation
        binding.fab.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                showPopupChooseRuler()
                FirebaseHelper.getInstance(this@HomeActivity)
                    .logEventToFirebase("android_click_add_project_fab")
            }
        })

        // A null tint keeps the drawables' own colours; the active tab is shown by swapping icons,
        // not by tint.
        binding.bottomNavigationView.itemIconTintList = null

        binding.bottomNavigationView.setOnItemReselectedListener(onMenuItemReSelected)
        // The initial selection is made before the selected listener is attached, so choosing
        // menu_center here runs neither clickMenuHome nor clickMenuSettings.
        binding.bottomNavigationView.selectedItemId = R.id.menu_center
        binding.bottomNavigationView.setOnItemSelectedListener(onMenuItemSelected)

        val bottomAppBar = findViewById<BottomAppBar>(R.id.bottomAppBar)!!
        // Casts the bar's background to MaterialShapeDrawable and rebuilds its shape with a 30 px
        // rounded radius on all four corners.
        val background = bottomAppBar.background as MaterialShapeDrawable
        background.shapeAppearanceModel =
            background.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 30f)
                .setTopRightCorner(CornerFamily.ROUNDED, 30f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 30f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 30f)
                .build()

        menu = binding.bottomNavigationView.menu
        // Both tabs start with their inactive icons; onMenuItemSelected swaps in the active
        // drawable for the chosen tab.
        menu.findItem(R.id.menu_settings).setIcon(R.drawable.ic_category_2)
        menu.findItem(R.id.menu_search).setIcon(R.drawable.ic_menu_home)

        binding.flashSaleTop.root.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                // For pro users the tap does nothing.
                if (!SPF.isProApp(this@HomeActivity)) {
                    MyUtils.gotoBestOffer(this@HomeActivity)
                }
            }
        })

        binding.btnPremiumTop.root.setOnClickListener(object : SingleClick() {
            override fun onSingleClick(v: View?) {
                if (!SPF.isProApp(this@HomeActivity)) {
                    MyUtils.gotoSubscriptions(this@HomeActivity)
                }
            }
        })
    }

    /**
     * Builds the nine measuring tools in a fixed order whose list index equals the id given as the
     * first ToolsModel argument, because the lines below and RenderConfig.mCurrentModeMeasure
     * address entries by index. The last constructor argument is true for tools 0 to 2 and false
     * for 3 to 8.
     */
    private fun getTools(): ArrayList<ToolsModel> {
        val tools: ArrayList<ToolsModel> = ArrayList()

        tools.add(
            ToolsModel(
                0,
                getString(R.string.line_amp_height),
                R.drawable.ic_tools_line_white,
                R.drawable.ic_tools_line,
                true
            )
        )
        tools.add(
            ToolsModel(
                1,
                getString(R.string.angle),
                R.drawable.ic_tools_angle_white,
                R.drawable.ic_tools_angle, true
            )
        )
        tools.add(
            ToolsModel(
                2,
                getString(R.string.distance),
                R.drawable.ic_tools_distance_white,
                R.drawable.ic_tools_distance, true
            )
        )
        tools.add(
            ToolsModel(
                3,
                getString(R.string.polyline),
                R.drawable.ic_tools_polyline_white,
                R.drawable.ic_tools_polyline, false
            )
        )
        tools.add(
            ToolsModel(
                4,
                getString(R.string.rectangle),
                R.drawable.ic_tools_rectangle_white,
                R.drawable.ic_tools_rectangle, false
            )
        )
        tools.add(
            ToolsModel(
                5,
                getString(R.string.polygon),
                R.drawable.ic_tools_polygon_white,
                R.drawable.ic_tools_polygon, false
            )
        )
        tools.add(
            ToolsModel(
                6,
                getString(R.string.circle),
                R.drawable.ic_tools_circle_white,
                R.drawable.ic_tools_circle, false
            )
        )
        tools.add(
            ToolsModel(
                7,
                getString(R.string.cube),
                R.drawable.ic_tools_cube_white,
                R.drawable.ic_tools_cube, false
            )
        )
        tools.add(
            ToolsModel(
                8,
                getString(R.string.cylinder),
                R.drawable.ic_tools_cylinder_white,
                R.drawable.ic_tools_cylinder, false
            )
        )

        // Only tools 3 to 8 take try counts and lock flags from SPF; tools 0 to 2 keep their
        // defaults.
        tools[3].setTryTime(SPF.getTryPolyline(this))
        tools[4].setTryTime(SPF.getTryRectangle(this))
        tools[5].setTryTime(SPF.getTryPolygon(this))
        tools[6].setTryTime(SPF.getTryCircle(this))
        tools[7].setTryTime(SPF.getTryCube(this))
        tools[8].setTryTime(SPF.getTryCylinder(this))

        if (SPF.isLockedPolyline(this)) {
            tools[3].setShowAd(true)
        }
        if (SPF.isLockedRectangle(this)) {
            tools[4].setShowAd(true)
        }
        if (SPF.isLockedPolygon(this)) {
            tools[5].setShowAd(true)
        }
        if (SPF.isLockedCircle(this)) {
            tools[6].setShowAd(true)
        }
        if (SPF.isLockedCube(this)) {
            tools[7].setShowAd(true)
        }
        if (SPF.isLockedCylinder(this)) {
            tools[8].setShowAd(true)
        }

        // Applied after the per-tool values, so for pro users every tool ends with try count 0,
        // free set to true and no ad, whatever the stored locks are.
        if (SPF.isProApp(this)) {
            for (toolsModel in tools) {
                toolsModel.setTryTime(0)
                toolsModel.setFree(true)
                toolsModel.setShowAd(false)
            }
        }

        val toolSelected = RenderConfig.mCurrentModeMeasure
        // The mode is used directly as an index, so it must lie in 0..8 or get throws
        // IndexOutOfBoundsException.
        tools[toolSelected].setSelected(true)
        return tools
    }

    private fun loadData() {
        // Replaces the shared list with a fresh one, so pro status, try counts and lock flags are
        // read again; updateViewPremium calls this on every resume.
        Constants.Static.listTools = getTools()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }

    /**
     * Ticks every 1000 ms and writes the remaining time into tvTime through convertLong2Time. On
     * finish it hides the flash-sale banner and shows the premium button again.
     */
    private fun makeCountDownTimer(time: Long, tvTime: TextView) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvTime.text = convertLong2Time(millisUntilFinished)
            }

            override fun onFinish() {
                binding.flashSaleTop.root.visibility = GONE
                binding.btnPremiumTop.root.visibility = VISIBLE
            }
        }
        countDownTimer?.start()
    }

    private fun openFromFCM() {
        // Black Friday takes precedence over the special sale; if neither is available, nothing
        // opens. Only the Black Friday path resets the app's ignore-open-ad flag.
        if (MyUtils.blackFridayAvailable()) {
            MyUtils.gotoSubscriptions(this)
            ARRulerApp.setIgnoreOpenAd(false)
        } else if (MyUtils.specialSaleEventAvailable(this)) {
            MyUtils.gotoBestOffer(this)
        }
    }

    private fun showBannerAds() {
        if (!SPF.isProApp(this) && RemoteConfigs.getInstance().config.getBoolean("android_banner_home") && Constants.Static.isAcceptConsent) {
            if (firstOpenActivity)
                (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin =
                    DisplayUtils.dpToPx(66f)
            binding.bannerView.visibility = VISIBLE
            AdsUtil.createBanner(
                this, "YOUR_BANNER_AD_UNIT_ID", 1, binding.bannerView, showBannerAdsCallback
            )
        } else {
            (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin = 8
            binding.bannerView.visibility = GONE
        }
    }

    /**
     * Shows the collapsible banner when the user is not pro, the remote banner flag is on and
     * consent was given. Otherwise it hides the banner and sets an 8 px margin under the bottom
     * bar. On first open a 66 dp margin is reserved at once, and showBannerCollapseAdsCallback
     * adjusts it when the result arrives.
     */
    private fun showBannerCollapseAds() {
        if (!SPF.isProApp(this) && RemoteConfigs.getInstance().config.getBoolean("android_banner_home") && Constants.Static.isAcceptConsent) {
            if (firstOpenActivity)
                (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin =
                    DisplayUtils.dpToPx(66f)
            binding.bannerView.visibility = VISIBLE
            AdsUtil.createBanner(
                this,
                "YOUR_COLLAPSE_BANNER_AD_UNIT_ID",
                2,
                binding.bannerView,
                showBannerCollapseAdsCallback
            )
        } else {
            (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin = 8
            binding.bannerView.visibility = GONE
        }
    }

    /**
     * Opens the best-offer screen during a special sale, otherwise the subscription screen; in
     * both cases it resets the app's ignore-open-ad flag.
     */
    private fun showFlashSale() {
        if (MyUtils.specialSaleEventAvailable(this)) {
            MyUtils.gotoBestOffer(this)
        } else {
            MyUtils.gotoSubscriptions(this)
        }

        ARRulerApp.setIgnoreOpenAd(false)
    }

    /**
     * Stores the ruler type, then shows an interstitial if the user is not pro and the remote flag
     * is on; loadInterAds also requires consent. While the ad is pending, the floating button is
     * dimmed and disabled so a second flow cannot start. Without the ad, type 1 starts the AR
     * ruler with action clickPlus, types 3 and 4 start the physical ruler, and other types start
     * nothing.
     */
    @SuppressLint("CommitTransaction")
    private fun showInterAds(type: Int) {
        mTypeRuler = type
        if (!SPF.isProApp(this) && RemoteConfigs.getInstance().config.getBoolean("android_inter_physical_ruler")) {
            binding.fab.alpha = 0.7f
            binding.fab.isEnabled = false
            CSCAds.getInstance(this).showInterAd(
                this, null, interAdLoadedCallback, interAdFailedCallback
            )
        } else {
            binding.fab.alpha = 1f
            binding.fab.isEnabled = true

            if (mTypeRuler == 1) {
                val intent = Intent(this, ArRulerActivity::class.java)
                intent.action = "clickPlus"
                startActivity(intent)
            }
            if (mTypeRuler == 3 || mTypeRuler == 4) {
                val intent = Intent(this, PhysicalRulerActivity::class.java)
                startActivity(intent)
            }

        }
    }

    /**
     * Rebuilds the tool list, then scans fragments from newest to oldest and notifies only the
     * first SettingsFragment or ArchiveFragment it finds, then stops.
     */
    private fun updateViewPremium() {
        loadData()

        val fragments = supportFragmentManager.fragments
        for (i in fragments.size - 1 downTo 0) {
            if (fragments[i] is SettingsFragment) {
                (fragments[i] as SettingsFragment).showNotePremium()
                break
            }

            if (fragments[i] is ArchiveFragment) {
                (fragments[i] as ArchiveFragment).updatePremium()
                break
            }
        }
    }

    /**
     * Formats a duration as hh:mm:ss, with hours taken modulo 24. Example: 3,725,000 ms gives ss =
     * 3725 % 60 = 5, mm = 62 % 60 = 2 and hh = 1, so "01:02:05". 90,000,000 ms (25 h) gives hh =
     * 1. Both branches print "00" when hh is 0.
     */
    @SuppressLint("DefaultLocale")
    fun convertLong2Time(durationInMillis: Long): String {
        val ss = durationInMillis / 1000 % 60
        val mm = durationInMillis / (60 * 1000) % 60
        val hh = durationInMillis / (60 * 60 * 1000) % 24
        return if (hh == 0L) {
            String.format("00:%02d:%02d", mm, ss)
        } else String.format("%02d:%02d:%02d", hh, mm, ss)
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Finishes without calling super, so back never pops fragment transactions; none of the
        // transactions here are put on the back stack.
        finish()
    }

    /**
     * Order matters: binding must exist before controllerView and before any lambda that touches
     * views. loadInterAds reads whatever config RemoteConfigs holds before reloadConfigs runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadInterAds()

        loadData()

        MyUtils.hideStatusBar(this)

        controllerView()

        // Handed to RunUtils.runInBackground; the fetch completes asynchronously, and
        // onRemoteConfigFetched then updates the flash-sale times.
        RunUtils.runInBackground(reloadConfigs)

        if (intent?.action == "show_from_restart_app") {
            // The 150 ms delay posts showSubscription to the main looper after onCreate finishes,
            // so it does not run during creation.
            Handler(Looper.getMainLooper()).postDelayed(showSubscription, 150)
        }

        if (MyUtils.blackFridayAvailable()) {
            MyUtils.scheduleWork(this)
        }

        // Handles launch actions such as notification taps; onNewIntent does the same for intents
        // that reach an existing instance.
        handleAction(intent)
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        RunUtils.runInBackground(reloadConfigs)
        // The new intent is passed explicitly; the activity's own intent property still holds the
        // one it was launched with.
        handleAction(intent)
    }

    /**
     * Refreshes the archive data, then the tool list and premium views, then the countdown. Pro
     * users see neither top button.
     */
    override fun onResume() {
        super.onResume()
        MyUtils.hideNavigationBar(this)
        reloadData()
        updateViewPremium()

        if (!SPF.isProApp(this))
            calcuCountDownFlashSale()
        else {
            binding.flashSaleTop.root.visibility = GONE
            binding.btnPremiumTop.root.visibility = GONE
        }
    }

    /**
     * Reloads the newest ArchiveFragment and reapplies any query still in the search box, so the
     * filter survives the reload.
     */
    fun reloadData() {
        val fragments = supportFragmentManager.fragments
        for (i in fragments.size - 1 downTo 0) {
            if (fragments[i] is ArchiveFragment) {
                (fragments[i] as ArchiveFragment).loadData()
                if (binding.edtSearch.text.toString().isNotEmpty()) {
                    (fragments[i] as ArchiveFragment).onSearching(binding.edtSearch.text.toString())
                }
                break
            }
        }
    }

    /**
     * Called from outside this class to show or hide the add-project hint.
     */
    fun showAddProjectHome(show: Boolean) {
        if (show)
            binding.showcaseAddProject.visibility = VISIBLE
        else binding.showcaseAddProject.visibility = GONE
    }

    /**
     * Logs the tap, then opens the capture viewer with the file path and "home" as the source
     * action.
     */
    fun showImage(imagePath: String) {
        FirebaseHelper.getInstance(this).logEventToFirebase("android_click_image")
        val intent = Intent(this, ShowCaptureActivity::class.java)
        intent.putExtra("KEY_PATH_FILE", imagePath)
        intent.putExtra("KEY_FROM_ACTION", "home")
        startActivity(intent)
    }

    /**
     * Launched through resultActivityCallback, so a CHANGE_LANGUAGE result restarts this activity.
     */
    fun showLanguage() {
        val intent = Intent(
            this,
            ChangeLanguageActivity::class.java
        )
        intent.action = "settings"
        resultActivityCallback.launch(intent)
    }

    fun showPopupChooseRuler() {
        // Type 1 opens the AR ruler. Types 3 and 4 first set the manual ruler unit to 0 or 3 and
        // then go to the physical ruler. Every type passes through showInterAds.
        val fragment = PopupChooseRuler.newInstance(object : PopupChooseRuler.TakeRulerOptionCallback {
            override fun clickARRuler(type: Int) {
                if (type == 1) showInterAds(type)
                if (type == 3) {
                    RenderConfig.mCurrentUnitManualRuler = 0
                    showInterAds(type)
                }
                if (type == 4) {
                    RenderConfig.mCurrentUnitManualRuler = 3
                    showInterAds(type)
                }
            }
        })
        try {
            // isAdded is checked on an instance that was just created. Exceptions from show are
            // caught and ignored, so if show fails, no popup appears and nothing else happens.
            if (!fragment.isAdded) fragment.show(supportFragmentManager, "")
        } catch (e: Exception) {

        }
    }

    init {
        // Tab selection swaps both tab icons, then builds the page. Returning true lets the bar
        // mark the item as selected.
        onMenuItemSelected = { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_search -> {
                    menu.findItem(R.id.menu_settings).setIcon(R.drawable.ic_category_2)
                    item.setIcon(R.drawable.ic_menu_home_active)
                    //Click menu home
                    clickMenuHome()
                }

                R.id.menu_settings -> {
                    menu.findItem(R.id.menu_search).setIcon(R.drawable.ic_menu_home)
                    item.setIcon(R.drawable.ic_category)
                    //Click menu settings
                    clickMenuSettings()
                }
            }
            true
        }

        onMenuItemReSelected = {
            //Ignore menu reselected
        }

        // On CHANGE_LANGUAGE, the activity finishes and relaunches itself from its own intent with
        // action settings.
        resultActivityCallback = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Constants.AdsKey.CHANGE_LANGUAGE) {
                finish()
                intent.action = "settings"
                startActivity(intent)
            }
        }

        // Only a successful fetch replaces the stored config and durations. Remote values are in
        // minutes: a duration of 30 gives 60 × 1000 × 30 = 1,800,000 ms.
        onRemoteConfigFetched = { config, task ->
            if (task.isSuccessful) {
                RemoteConfigs.getInstance().config = config
                Constants.Static.FLASH_SALE_TIME = 60L * 1000 * config.getValue("android_flash_sale_duration").asLong()
                Constants.Static.FLASH_SALE_NOTIFY_TIME = 60L * 1000 * config.getValue("android_flash_sale_push_time").asLong()
            }
        }

        // A minimum fetch interval of 0 makes every call fetch from the server instead of using
        // cached values. The instance is stored in RemoteConfigs at once, so reads made before the
        // fetch completes see the defaults or the values activated earlier.
        reloadConfigs = {
            //////////// Load config file
            val config = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build()
            config.setConfigSettingsAsync(configSettings)
            config.setDefaultsAsync(R.xml.remote_config_defaults)
            config.fetchAndActivate().addOnCompleteListener { task -> onRemoteConfigFetched(config, task) }
            RemoteConfigs.getInstance().config = config
        }

        // Shows the subscription screen at most android_show_subs_in_home_max times for non-pro
        // users. Example: max 3 and stored count 2 shows the screen and stores 3; on the next
        // call, 3 < 3 fails and nothing shows.
        showSubscription = {
            val showSubsInFrontOfHome =
                RemoteConfigs.getInstance().config.getValue("android_show_subs_in_home_max")
                    .asLong()
            var time = SPF.getShowSubsInFrontOfHome(this)

            if (!SPF.isProApp(this) && time < showSubsInFrontOfHome) {
                MyUtils.gotoSubscriptions(this)
                ++time
                SPF.setShowSubsInFrontOfHome(this, time)
            }
        }

        showBannerAdsCallback = { adView ->
            if (adView != null) {
                if (adView.adSize != null) {
                    binding.bottomAppBar.let {
                        (it.layoutParams as MarginLayoutParams).bottomMargin =
                            DisplayUtils.dpToPx(66f)
                    }
                } else {
                    (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin = 6
                    binding.bannerView.visibility = GONE
                }
            } else {
                if (firstOpenActivity) {
                    (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin = 6
                    binding.bannerView.visibility = GONE
                }
            }
            firstOpenActivity = false
        }

        // With an ad of known size it keeps a 66 dp margin under the bottom bar; with no size it
        // hides the banner and sets a 6 px margin. A null adView hides the banner only on first
        // open. In every case it clears firstOpenActivity.
        showBannerCollapseAdsCallback = { adView ->
            if (adView != null) {
                if (adView.adSize != null) {
                    (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin =
                        DisplayUtils.dpToPx(66f)
                } else {
                    (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin = 6
                    binding.bannerView.visibility = GONE
                }
            } else {
                if (firstOpenActivity) {
                    (binding.bottomAppBar.layoutParams as MarginLayoutParams).bottomMargin = 6
                    binding.bannerView.visibility = GONE
                }
            }
            firstOpenActivity = false
        }

        // Preloads an interstitial only for non-pro users with the remote flag on and consent
        // given. Both load callbacks are empty, and showInterAds later calls showInterAd whether
        // or not this ran.
        loadInterAds = {
            if (!SPF.isProApp(this) && RemoteConfigs.getInstance().config.getBoolean("android_inter_physical_ruler") && Constants.Static.isAcceptConsent) {
                CSCAds.getInstance(applicationContext)
                    .loadInterAd(AdConfig("YOUR_INTER_AD_UNIT_ID"), {}, {})
            }
        }

        // Gaining focus on an empty field shows the exit button; with text present, the delete
        // button logic in afterTextChanged decides what shows.
        onSearchFocusChanged = { _, hasFocus ->
            if (hasFocus) {
                if (binding.edtSearch.text == null || binding.edtSearch.text.toString() == "")
                    binding.btnExitSearch.visibility = VISIBLE
            }
        }

        // Focuses the field and opens the keyboard when the search icon is tapped.
        onSearchRequestFocus = {
            binding.edtSearch.requestFocus()
            MyUtils.showSoftInput(binding.edtSearch)
            binding.edtSearch.isFocusable = true
        }

        onSearchExitClick = {
            MyUtils.hideSoftInput(binding.edtSearch)
            binding.btnExitSearch.visibility = GONE
        }

        onHideSearchClick = {
            MyUtils.hideSoftInput(binding.edtSearch)
            binding.edtSearch.clearFocus()
            binding.btnExitSearch.visibility = GONE
        }

        // setText("") fires afterTextChanged, which also clears the archive filter; the exit
        // button is then shown so the user can leave search.
        onDeleteTextClick = {
            binding.edtSearch.setText("")
            binding.btnDeleteText.visibility = GONE
            binding.btnExitSearch.visibility = VISIBLE
        }

        // Same check as onSearchFocusChanged, for taps on a field that already has focus.
        onSearchBoxClick = {
            if (binding.edtSearch.text == null || binding.edtSearch.text.toString() == "")
                binding.btnExitSearch.visibility = VISIBLE
        }

        // The checks are independent ifs, so each one runs for its own action. The flash-sale,
        // Black Friday and notification actions apply only to non-pro users, while upgrade_premium
        // refreshes views only once the user is pro.
        handleAction = { intent ->

            if (intent?.action == "show_from_noti_push" && !SPF.isProApp(this)) {
                // Khi nhận thông báo xong. SHow flash sale luôn
                showFlashSale()
            }

            if (intent?.action == "upgrade_premium" && SPF.isProApp(this)
            ) {
                updateViewPremium()
            }

            if (intent?.action == "update_ui_black_friday" && !SPF.isProApp(this)) {
                updateViewPremium()
            }

            if (intent?.action == "show_from_noti_push_fcm" && !SPF.isProApp(this)) {
                openFromFCM()
            }
        }

        // Restores the dimmed floating button, then starts the physical ruler for types 3 and 4 or
        // the AR ruler with action clickPlus for type 1.
        interAdLoadedCallback = {
            binding.fab.alpha = 1f
            binding.fab.isEnabled = true
            if (mTypeRuler == 3 || mTypeRuler == 4) {
                val intent = Intent(this@HomeActivity, PhysicalRulerActivity::class.java)
                startActivity(intent)
            } else if (mTypeRuler == 1) {
                val intent = Intent(this@HomeActivity, ArRulerActivity::class.java)
                intent.action = "clickPlus"
                startActivity(intent)
            }
        }

        // Same steps as interAdLoadedCallback, so a failed ad still leads to the chosen ruler.
        interAdFailedCallback = {
            binding.fab.alpha = 1f
            binding.fab.isEnabled = true
            if (mTypeRuler == 3 || mTypeRuler == 4) {
                val intent = Intent(this@HomeActivity, PhysicalRulerActivity::class.java)
                startActivity(intent)
            } else if (mTypeRuler == 1) {
                val intent = Intent(this@HomeActivity, ArRulerActivity::class.java)
                intent.action = "clickPlus"
                startActivity(intent)
            }

        }
    }
}
