/*
 * Static helpers shared across the app's screens, kept in a companion object so callers use them
 * without an instance and can import the View and ViewPager2 extensions. They cover height and
 * pager animations, ripple touch effects, system bar and soft keyboard control, store, share,
 * email and deep-link intents, image export to MediaStore, and sale-timing checks that drive a
 * WorkManager job and an AlarmManager reminder. The class keeps no state of its own. Persistent
 * values such as the flash-sale start time, the pro flag and the full-screen ad count are read and
 * written through SPF. Entry points that leave the app usually call ARRulerApp.setIgnoreOpenAd
 * first, and premium entry points return early for pro users.
 */
package com.zalnovex.arruler.tapemeasure.utils

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.zalnovex.arruler.tapemeasure.R
import com.zalnovex.arruler.tapemeasure.application.ARRulerApp
import com.zalnovex.arruler.tapemeasure.application.VibrationHelper
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.helper.FirebaseHelper
import com.zalnovex.arruler.tapemeasure.helper.NotificationBroadcastReceiver
import com.zalnovex.arruler.tapemeasure.helper.WorkUpdateUI
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.ui.BestOfferCallback
import com.zalnovex.arruler.tapemeasure.ui.Constants
import com.zalnovex.arruler.tapemeasure.ui.GrantPermissionActivity
import com.zalnovex.arruler.tapemeasure.ui.HomeActivity
import com.zalnovex.arruler.tapemeasure.ui.PopupBestOffer
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import com.google.android.material.snackbar.Snackbar
import com.melvatra.ads.lib.AdjustUtil
import com.melvatra.ads.lib.Configs

import java.io.File
import java.io.OutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

/**
 * Deprecation warnings are suppressed for the whole class because several helpers still call
 * legacy window, vibrator and activity-manager APIs.
 */
@Suppress("DEPRECATION")
class MyUtils {
    /**
     * Every helper lives here, so nothing is created per instance and the extension functions
     * become importable members.
     */
    companion object {
        /**
         * Runs on each frame of the animator built in expandView. The BooleanRef is created once
         * per expandView call, so the view is set VISIBLE only once, on the first frame whose
         * value is above zero. That lets a GONE view at height 0 stay hidden until it actually has
         * height. Every frame copies the animated pixel value into layoutParams.height, and
         * requestLayout applies it.
         */
        private fun onExpandAnimationUpdate(
            inProcess: Ref.BooleanRef,
            v: View,
            animation: ValueAnimator
        ) {
            if ((animation.animatedValue as Int) > 0 && !inProcess.element) {
                inProcess.element = true
                v.visibility = View.VISIBLE
            }
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }

        /**
         * Turns the animator's absolute progress into per-frame deltas, because fakeDragBy takes a
         * relative offset. Example: the previous value is 120 and the current value is 200, so the
         * pager is dragged by -80 px. The sign is negated because dragging content to the left
         * moves toward higher item indexes.
         */
        private fun onSetCurrentItemAnimationUpdate(
            previousValue: Ref.IntRef,
            pager: ViewPager2,
            valueAnimator: ValueAnimator
        ) {
            val currentValue = valueAnimator.animatedValue as Int
            val currentPxToDrag = (currentValue - previousValue.element).toFloat()
            pager.fakeDragBy(-currentPxToDrag)
            // Storing the value here makes the next frame's delta relative to this frame, not to
            // the start.
            previousValue.element = currentValue
        }

        /**
         * Runs on each frame of collapseView and writes the animated pixel height. The view is
         * switched to GONE only when a frame lands exactly on 0, so only a collapse toward 0 dp
         * hides it. Other targets leave it visible at the smaller height.
         */
        private fun onCollapseAnimationUpdate(
            animator: ValueAnimator,
            v: View
        ) {
            val layoutParams = v.layoutParams
            layoutParams.height = animator.animatedValue as Int
            if (animator.animatedValue as Int == 0) {
                v.visibility = View.GONE
            }
            v.requestLayout()
        }

        /**
         * On ACTION_DOWN it replaces the foreground with a ripple tinted by the parsed colour
         * string. The current background is used as the ripple's content, and the hotspot is set
         * to the touch point so the ripple starts under the finger. Color.parseColor throws
         * IllegalArgumentException for an unparseable string, and this happens at touch time, not
         * when the listener is installed.
         */
        private fun onRippleTouchWithColor(
            color: String,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                view.foreground = RippleDrawable(
                    ColorStateList.valueOf(Color.parseColor(color)),
                    null,
                    view.background
                )
                view.foreground.setHotspot(event.x, event.y)
            }

            // Returning false leaves the event unconsumed, so the view's own touch handling and
            // click listeners still run.
            return false
        }

        /**
         * Same as onRippleTouchWithColor, but with a fixed white tint and no string parsing.
         */
        private fun onRippleTouch(view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                view.foreground = RippleDrawable(
                    ColorStateList.valueOf(Color.WHITE),
                    null,
                    view.background
                )
                view.foreground.setHotspot(event.x, event.y)
            }

            return false
        }

        /**
         * Builds a VIEW intent for "<url>?id=<packageName>", so one helper serves both the market
         * scheme and the web store pages. NO_HISTORY keeps the opened page off the back stack.
         * MULTIPLE_TASK together with the document flag lets it open as a separate task instead of
         * inside the app's own task.
         */
        private fun rateIntentForUrl(context: Context, url: String): Intent {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, context.packageName)))
            var flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            } else {
                @Suppress("DEPRECATION")
                flags = flags or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
            }
            intent.addFlags(flags)
            return intent
        }

        /**
         * Returns true while the current time is before a cutoff built from fixed calendar fields
         * in the default time zone. Milliseconds are not reset, so the cutoff keeps the current
         * millisecond. scheduleWork builds the same cutoff to time its worker, and
         * specialSaleEventAvailable combines this check with flashSaleAvailable.
         */
        fun blackFridayAvailable(): Boolean {
            val currentTime = Calendar.getInstance().timeInMillis
            val calendar = Calendar.getInstance()
            calendar[Calendar.YEAR] = 2023
            calendar[Calendar.MONTH] = Calendar.NOVEMBER
            calendar[Calendar.DAY_OF_MONTH] = 26
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            val endTime = calendar.timeInMillis

            return currentTime < endTime
        }

        /**
         * Fades the view once from opaque to transparent over 500 ms. With repeatCount 0 there is
         * no second pass, so the REVERSE mode never comes into play. Without fillAfter the view
         * snaps back to full alpha when the animation ends. Any further behaviour is left to
         * BlinkingAnimationListener.
         */
        fun View.blinking() {
            val anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 500
            anim.interpolator = LinearInterpolator()
            anim.repeatCount = 0
            anim.repeatMode = Animation.REVERSE
            anim.setAnimationListener(BlinkingAnimationListener(this))
            startAnimation(anim)
        }

        /**
         * Returns early for a finishing activity or a missing window. The translucent-status flag
         * is cleared because it would otherwise cover the colour. DRAWS_SYSTEM_BAR_BACKGROUNDS is
         * added because the window applies statusBarColor only while that flag is set.
         */
        fun changeStatusBarColor(
            activity: Activity,
            @ColorInt color: Int
        ) {
            if (activity.isFinishing) {
                return
            }
            val window = activity.window ?: return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
                window.statusBarColor = color
            }
        }

        /**
         * The hidden method on InputMethodManager is called by reflection. Any failure, such as
         * the method being missing or access being blocked, yields 0 and so returns false. A
         * height above 0 px counts as shown. The lazy delegate means the service is looked up only
         * when the reflective call needs its receiver.
         */
        fun checkKeyboardShown(context: Context): Boolean {
            val inputMethodManager by lazy {
                context.applicationContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            val softKeyboardHeight = try {
                InputMethodManager::class.java
                    .getMethod("getInputMethodWindowVisibleHeight")
                    .invoke(inputMethodManager) as Int
            } catch (e: Exception) {
                0
            }

            println("devlog checkKeyboardShown ===== ${softKeyboardHeight > 0}")

            return softKeyboardHeight > 0
        }

        /**
         * Animates from the view's current measured height to the dp target converted to pixels. A
         * view that has not been laid out reports height 0, so the animation then starts from 0.
         * Passing 0 dp is the only target that ends with the view GONE.
         */
        fun collapseView(
            v: View,
            durationMs: Int,
            targetHeightDp: Int
        ) {
            val pxHeight = DisplayUtils.dpToPx(targetHeightDp)
            val collapseAnimator = ValueAnimator.ofInt(
                v.height,
                pxHeight
            )
            collapseAnimator.interpolator = DecelerateInterpolator()
            collapseAnimator.addUpdateListener { animation: ValueAnimator ->
                onCollapseAnimationUpdate(animation, v)
            }
            collapseAnimator.interpolator = DecelerateInterpolator()
            collapseAnimator.duration = durationMs.toLong()
            collapseAnimator.start()
        }

        /**
         * Sets the ignore-open-ad flag before the email chooser opens. The recipient comes from
         * remote config, and the subject and body come from string resources. The message/rfc822
         * type narrows the chooser to mail-capable apps. When no app can handle it,
         * ActivityNotFoundException is swallowed and nothing is shown.
         */
        fun contactUs(context: Context) {
            ARRulerApp.setIgnoreOpenAd(true)

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf(
                    RemoteConfigs.getInstance().appConfigs.emailSupport
                )
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                context.getString(R.string.subject)
            )
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                context.getString(R.string.give_us_your_feedback)
            )
            try {
                context.startActivity(
                    Intent.createChooser(
                        emailIntent,
                        context.getString(R.string.send_feed_back)
                    )
                )
            } catch (ex: ActivityNotFoundException) {
            }
        }

        /**
         * Animates from the current height, which is 0 for a GONE view, to the dp target in
         * pixels. It relies on onExpandAnimationUpdate to make the view visible only once it has a
         * positive height.
         */
        fun expandView(
            v: View,
            durationMs: Int,
            targetHeightDp: Int
        ) {
            val prevHeight = v.height
            val inProcess = Ref.BooleanRef()
            val valueAnimator = ValueAnimator.ofInt(
                prevHeight,
                DisplayUtils.dpToPx(targetHeightDp)
            )
            valueAnimator.addUpdateListener { animation: ValueAnimator ->
                onExpandAnimationUpdate(
                    inProcess,
                    v,
                    animation
                )
            }
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.duration = durationMs.toLong()
            valueAnimator.start()
        }

        /**
         * Compares the time elapsed since the stored start with FLASH_SALE_TIME, both in
         * milliseconds. Example: the start is 1,000,000 and now is 1,500,000, so 500,000 ms have
         * elapsed and the sale is active only if FLASH_SALE_TIME is larger. A start time in the
         * future gives a negative elapsed value and also counts as active.
         */
        fun flashSaleAvailable(context: Context): Boolean {
            val startFlashSale = SPF.getStartFlashSale(context)
            val currentTime = System.currentTimeMillis()

            return currentTime.minus(startFlashSale) < Constants.Static.FLASH_SALE_TIME
        }

        /**
         * Uses a folder inside the app's private files directory and creates it on first use. The
         * absolute path is returned whether or not mkdirs succeeded.
         */
        fun getAppStorageDirectory(context: Context): String? {
            val appImageDir = File(context.filesDir, "AppARRuler")
            if (!appImageDir.exists()) {
                appImageDir.mkdirs()
            }
            return appImageDir.absolutePath
        }

        /**
         * ANDROID_ID from Settings.Secure. On API 26 and later it is scoped to the app's signing
         * key and the user. The lint warning about hardware identifiers is suppressed for this
         * call.
         */
        @SuppressLint("HardwareIds")
        fun getDeviceID(context: Context): String? {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        /**
         * Returns the text from the last dot to the end, including the dot. For example,
         * "photos/a.jpg" gives ".jpg", and a path with no dot gives "". The dot is searched for in
         * the whole path, not just the file name, so "dir.v2/file" gives ".v2/file".
         */
        fun getExtensionFile(path: String): String {
            return if (TextUtils.isEmpty(path) || path.lastIndexOf(".") < 0) {
                ""
            } else path.substring(path.lastIndexOf("."))
        }

        /**
         * Removes every occurrence of the extension from the file name, not just the trailing one.
         * For example, "a.jpg.jpg" has the extension ".jpg" and becomes "a". When the dot belongs
         * to a folder, as in "dir.v2/file", the name "file" contains no match and comes back
         * unchanged.
         */
        fun getFileNameWithoutExtension(path: String): String {
            if (TextUtils.isEmpty(path)) {
                return ""
            }
            val ext = getExtensionFile(path)
            val file = File(path)
            val fileName = file.name
            return fileName.replace(ext, "")
        }

        /**
         * Takes a SHA-1 digest ("SHA") of each signing signature and Base64-encodes it.
         * Base64.DEFAULT ends the text with a newline. With several signatures, only the last hash
         * is returned. It returns null when the package lookup fails, the digest is unavailable,
         * any other exception occurs, or there are no signatures. Every step is printed to
         * standard output.
         */
        fun getKeyHash(context: Context): String? {
            var keyHash: String? = null
            try {
                val info = context.packageManager.getPackageInfo(
                    context.applicationContext.packageName,
                    PackageManager.GET_SIGNATURES
                )

                println("devlog ================================================================")
                println("devlog ====== Package Name: " + context.applicationContext.packageName)
                for (signature in info.signatures.orEmpty()) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    val keyHashBase64 = Base64.encode(md.digest(), Base64.DEFAULT)
                    keyHash = String(keyHashBase64)
                    println("devlog ====== Key Hash: $keyHash")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                println("devlog ======== Name not found$e")
            } catch (e: NoSuchAlgorithmException) {
                println("devlog ======== No such an algorithm$e")
            } catch (e: Exception) {
                println("devlog ======== Exception$e")
            }

            println("devlog ================================================================")

            return keyHash
        }

        /**
         * Computes the number of columns as device width divided by item width, plus one,
         * truncated to an int. Example: 360 dp wide with 100 dp items gives 4. widthDpItem must be
         * positive.
         */
        fun getSpanCount(widthDpItem: Int): Int {
            val deviceWidth = DisplayUtils.deviceWidthDp
            return (deviceWidth / widthDpItem + 1).toInt()
        }

        /**
         * Does nothing for pro users, when offline, or when the remote flag
         * android_turn_on_special_sale is off. Otherwise it logs the premium click and shows
         * PopupBestOffer. The context must be an AppCompatActivity. A failed cast or a failed show
         * is swallowed, so the popup simply does not appear.
         */
        fun gotoBestOffer(context: Context) {
            if (SPF.isProApp(context)) return

            if (!NetworkUtils.isNetworkAvailable(context)) return

            val turnOnSpecialSale = RemoteConfigs.getInstance()
                .config
                .getValue("android_turn_on_special_sale")
                .asBoolean()

            if (turnOnSpecialSale) {
                val firebaseHelper = FirebaseHelper.getInstance(context)
                firebaseHelper.logEventToFirebase("android_click_premium")

                val dialog = PopupBestOffer.newInstance()
                try {
                    if (!dialog.isAdded) {
                        val fragmentManager =
                            (context as AppCompatActivity).supportFragmentManager
                        dialog.show(fragmentManager, "")
                    }
                } catch (_: Exception) {
                }
            }
        }

        /**
         * Logs the event, then opens the store's subscriptions page through rateIntentForUrl,
         * which also appends this package's id. If no app can open it, the failure is ignored.
         */
        fun gotoCancelSubscriptionsOnStore(context: Context) {
            try {
                val firebaseHelper = FirebaseHelper.getInstance(context)
                firebaseHelper.logEventToFirebase("android_click_cancel_subs")
                context.startActivity(rateIntentForUrl(context, "https://play.google.com/store/account/subscriptions/"))
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * Tries the market scheme first and falls back to the web listing. The fallback is not
         * wrapped in a try, so if no browser can handle it, ActivityNotFoundException reaches the
         * caller.
         */
        fun gotoStore(context: Context, ignoreOpenAd: Boolean) {
            ARRulerApp.setIgnoreOpenAd(ignoreOpenAd)
            try {
                context.startActivity(rateIntentForUrl(context, "market://details"))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(rateIntentForUrl(context, "https://play.google.com/store/apps/details"))
            }
        }

        /**
         * Pro users never reach SubscriptionsActivity. Clicks coming from GrantPermissionActivity
         * open it without logging the premium-click event.
         */
        fun gotoSubscriptions(context: Context) {
            if (SPF.isProApp(context)) {
                return
            }

            if (context !is GrantPermissionActivity) {
                val firebaseHelper = FirebaseHelper.getInstance(context)
                firebaseHelper.logEventToFirebase("android_click_premium")
            }

            context.startActivity(Intent(context, SubscriptionsActivity::class.java))
        }

        /**
         * On API 30 and later it hides the navigation bar through the insets controller, and a
         * swipe brings it back temporarily. The legacy immersive-sticky flags are applied on every
         * API level, including after the controller path.
         */
        fun hideNavigationBar(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.insetsController!!.hide(WindowInsets.Type.navigationBars())
                activity.window.insetsController!!
                    .systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        /**
         * Delegates to the Window overload so the activity's current focus, or a fallback view,
         * supplies the window token.
         */
        fun hideSoftInput(activity: Activity) {
            hideSoftInput(activity.window)
        }

        /**
         * hideSoftInputFromWindow needs a view attached to the window. When nothing has focus, it
         * reuses or creates an EditText with zero width and height, tagged so later calls find it,
         * and adds it to the decor view. That view is focused first, so the keyboard request has a
         * token to act on.
         */
        fun hideSoftInput(window: Window) {
            var focusView = window.currentFocus
            if (focusView == null) {
                val decorView = window.decorView
                focusView = decorView.findViewWithTag("keyboardTagView")
                if (focusView == null) {
                    focusView = EditText(window.context)
                    focusView.tag = "keyboardTagView"
                    (decorView as ViewGroup).addView(focusView, 0, 0)
                }
                focusView.requestFocus()
            }
            hideSoftInput(focusView)
        }

        /**
         * Works only while the view is attached, because the request is made through its window
         * token.
         */
        fun hideSoftInput(view: View) {
            val inputMethodManager = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * LAYOUT_NO_LIMITS lets the window extend into the screen areas normally reserved for
         * system bars. setFullscreen then hides those bars.
         */
        fun hideStatusBar(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }

            setFullscreen(activity)
        }

        /**
         * Matches the service by class name against the list the activity manager reports. On API
         * 26 and later that list contains only the caller's own services, so it can only detect
         * services of this app.
         */
        fun isMyServiceRunning(
            context: Context,
            serviceClass: Class<*>
        ): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * Increments the persisted full-screen ad counter and saves it on every call. The
         * AdjustUtil and Firebase milestone events fire only when the new count equals exactly 5
         * or 10. Example: a stored 4 becomes 5, both 5-ad events fire, and 5 is saved. The counter
         * has no upper limit, so each milestone fires once unless SPF is reset.
         */
        fun logEventShowAdFull(context: Context) {
            var count = SPF.getCountShowAdFull(context)
            count++
            if (count == 5) {
                AdjustUtil.trackingEvent(Configs.ADJUST_WATCH_5_ADS_FULL_TOKEN)
                FirebaseHelper.getInstance(context)
                    .logEventToFirebase("android_show_ad_full_5")
            }
            if (count == 10) {
                AdjustUtil.trackingEvent(Configs.ADJUST_WATCH_10_ADS_FULL_TOKEN)
                FirebaseHelper.getInstance(context)
                    .logEventToFirebase("android_show_ad_full_10")
            }
            SPF.setCountShowAdFull(context, count)
        }

        fun openDeeplink(
            context: Context,
            url: String?
        ) {
            if (url == null || url.isEmpty()) {
                return
            }

            ARRulerApp.setIgnoreOpenAd(true)
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW)
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    intent.data = Uri.parse("http://$url")
                } else {
                    intent.data = Uri.parse(url)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }

        /**
         * Splits the duration into hour, minute and second fields. Example: 3,725,000 ms gives
         * "01:02:05", and 125,000 ms gives "02:05" because the hour is 0. Hours wrap modulo 24, so
         * 90,000,000 ms (25 h) gives "01:00:00". Formatting uses the default locale.
         */
        @SuppressLint("DefaultLocale")
        fun parseLongToTime(durationInMillis: Long): String? {
            val second = durationInMillis / 1000 % 60
            val minute = durationInMillis / (1000 * 60) % 60
            val hour = durationInMillis / (1000 * 60 * 60) % 24

            return if (hour == 0L)
                String.format("%02d:%02d", minute, second)
            else String.format("%02d:%02d:%02d", hour, minute, second)
        }

        /**
         * Requires API 26 because vibrate takes a VibrationEffect, here built by VibrationHelper.
         * The view only supplies a context. Any exception, such as a missing vibrate permission,
         * is ignored.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        fun View.ringEffect() {
            try {
                val v = context
                    .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                v.vibrate(VibrationHelper.createRingEffect())
            } catch (e: Exception) {
            }
        }

        /**
         * Replaces any existing touch listener on the view with the white ripple handler.
         * isClickable is set so the view's own onTouchEvent keeps receiving the gesture after the
         * listener returns false.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun View.rippleEffect() {
            setOnTouchListener { v: View, event: MotionEvent ->
                onRippleTouch(
                    v,
                    event
                )
            }
            isClickable = true
        }

        /**
         * Decodes the file to a bitmap, then inserts a MediaStore row named after the file's base
         * name with a .jpg suffix. The decoded width and height are added only when decoding
         * succeeded.
         */
        fun saveImageToGallery(context: Context, imagePath: String) {
            val file = File(imagePath)
            val fileName = file.nameWithoutExtension
            var outputStream: OutputStream?
            val bitmap: Bitmap? = BitmapFactory.decodeFile(imagePath)

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$fileName.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                bitmap?.run {
                    put(MediaStore.MediaColumns.WIDTH, width)
                    put(MediaStore.MediaColumns.HEIGHT, height)
                }
            }

            // From API 29 the row gets a relative path under Pictures/ARRuler on the primary
            // external volume. Older versions use the legacy external images URI without a folder.
            val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.apply {
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES +
                                File.separator + "ARRuler"
                    )
                }

                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            // The output stream is closed by use. requireNonNull throws when the insert or the
            // stream open returned null, which routes to the error toast instead of the success
            // toast.
            try {
                val uri = context.contentResolver.insert(imageUri, contentValues)
                outputStream = uri?.let {
                    context.contentResolver.openOutputStream(uri)
                }
                outputStream?.use {
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                Objects.requireNonNull(outputStream)
                Toast.makeText(
                    context,
                    String.format(context.getString(R.string.file_s_downloaded), fileName),
                    Toast.LENGTH_LONG
                )
                    .show()
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    String.format(
                        context.getString(R.string.download_file_s_error),
                        fileName
                    ),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

        /**
         * Expanding scales X from 3 to 1 and Y from 0 to 1. Collapsing scales X from 1 to 2 and Y
         * from 1 to 0. Both pivot at (0,0) in absolute pixels, so the change is anchored at the
         * view's top-left corner. ScaleAnimationListener receives the expand flag to react when
         * the animation ends.
         */
        fun scaleAnim(
            v: View,
            duration: Int,
            expand: Boolean
        ) {
            var anim: Animation = ScaleAnimation(
                3.0f, 1f, 0f, 1f,
                0f, 0f
            )
            if (!expand) {
                anim = ScaleAnimation(
                    1.0f, 2f, 1f, 0f,
                    0f, 0f
                )
            }
            anim.duration = duration.toLong()
            anim.setAnimationListener(ScaleAnimationListener(v, expand))
            v.startAnimation(anim)
        }

        /**
         * Runs only while the flash sale is active. The alarm fires at the stored start plus
         * FLASH_SALE_NOTIFY_TIME, for example 1,000,000 + 600,000 = 1,600,000 ms, and wakes the
         * device. The same request code and intent give an equal PendingIntent each time, so
         * AlarmManager replaces any earlier alarm instead of adding another. A trigger time
         * already in the past fires right away.
         */
        fun scheduleRemindFlashSale(context: Context) {
            if (!flashSaleAvailable(context)) return

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(
                context,
                NotificationBroadcastReceiver::class.java
            )
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )

            //Set time
            val startTime = SPF.getStartFlashSale(context)
            val futureTime = startTime + Constants.Static.FLASH_SALE_NOTIFY_TIME

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = futureTime
            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] =
                pendingIntent
        }

        /**
         * cancelAllWork removes every WorkManager job of the app, not just earlier copies of this
         * one. The delay is the number of whole minutes left until the same cutoff used by
         * blackFridayAvailable, plus one, so the worker runs just after it. Example: 90,500 ms
         * left gives 1 + 1 = 2 minutes. Once the cutoff has passed, the delay is 0 and
         * WorkUpdateUI runs as soon as possible.
         */
        fun scheduleWork(context: Context) {
            WorkManager.getInstance(context).cancelAllWork()

            val currentDate = Calendar.getInstance()
            val currentTimeMillis = currentDate.timeInMillis

            val futureDate = Calendar.getInstance()
            futureDate[Calendar.YEAR] = 2023
            futureDate[Calendar.MONTH] = Calendar.NOVEMBER
            futureDate[Calendar.DAY_OF_MONTH] = 26
            futureDate[Calendar.HOUR_OF_DAY] = 0
            futureDate[Calendar.MINUTE] = 0
            futureDate[Calendar.SECOND] = 0
            val futureTimeMillis = futureDate.timeInMillis

            val timeDiff =
                if (futureTimeMillis - currentTimeMillis > 0)
                    ((futureTimeMillis - currentTimeMillis) / (1000 * 60) + 1) else 0L
            val myWorkRequest = OneTimeWorkRequest.Builder(WorkUpdateUI::class.java)
                .setInitialDelay(timeDiff, TimeUnit.MINUTES)
                .build()
            WorkManager.getInstance(context).enqueue(myWorkRequest)
        }

        /**
         * Scrolls by dragging one page width per item of distance. Example: a pager 1080 px wide
         * moving from item 0 to item 2 drags 2160 px over the given duration. A negative distance
         * scrolls backward. The Long duration parameter keeps this apart from ViewPager2's own
         * setCurrentItem(Int, Boolean). SetCurrentItemAnimatorListener is given the pager to
         * handle the animation's lifecycle.
         */
        fun ViewPager2.setCurrentItem(item: Int, duration: Long) {
            val pxToDrag = width * (item - currentItem)
            val interpolator = AccelerateDecelerateInterpolator()

            val animator = ValueAnimator.ofInt(0, pxToDrag)
            val previousValue = Ref.IntRef()
            animator.addUpdateListener { valueAnimator: ValueAnimator ->
                onSetCurrentItemAnimationUpdate(previousValue, this, valueAnimator)
            }
            animator.addListener(SetCurrentItemAnimatorListener(this))
            animator.interpolator = interpolator
            animator.duration = duration
            animator.start()
        }

        /**
         * On API 28 and later, content may extend into short-edge display cutouts. On API 30 and
         * later, the decor stops fitting system windows, both bar types are hidden, and a swipe
         * shows them temporarily. Older versions get the equivalent combination of legacy layout
         * and immersive flags.
         */
        fun setFullscreen(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.setDecorFitsSystemWindows(false)
                activity.window.insetsController!!.hide(
                    WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                )
                activity.window.insetsController!!.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }

        /**
         * The shared text is the remote-config share message, a newline, and the store listing for
         * this package.
         */
        fun shareApp(context: Context) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val shareMessage = RemoteConfigs.getInstance().appConfigs.shareText + "\n" +
                    String.format("https://play.google.com/store/apps/details?id=%s", context.packageName)
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            shareIntent.type = "text/plain"
            context.startActivity(Intent.createChooser(shareIntent, "Share App"))
        }

        /**
         * Opens the remote-config URL directly. If no app handles it, the same intent is retried
         * through a chooser with no title, and that retry is not caught.
         */
        fun showMoreApp(context: Context) {
            ARRulerApp.setIgnoreOpenAd(true)
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RemoteConfigs.getInstance().appConfigs.moreAppURL)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent.createChooser(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RemoteConfigs.getInstance().appConfigs.moreAppURL)
                    ), null)
                )
            }
        }

        /**
         * Both arguments are asserted non-null, so a null view or message throws before any
         * snackbar is made.
         */
        fun showSnackBarNotification(
            view: View?,
            msg: String?,
            length: Int
        ) {
            Snackbar.make(view!!, msg!!, length).show()
        }

        /**
         * Flags 0 request a normal, non-forced display.
         */
        fun showSoftInput(view: View) {
            val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }

        /**
         * Treats either sale as enough to count as an active special sale event.
         */
        fun specialSaleEventAvailable(context: Context): Boolean {
            return (flashSaleAvailable(context) || blackFridayAvailable())
        }

        /**
         * The only data sent to HomeActivity is the action string "upgrade_premium"; no extras or
         * flags are added.
         */
        fun upgradePremiumApp(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.action = "upgrade_premium"
            context.startActivity(intent)

            println("devlog ---------------- refresh app")
        }

        /**
         * Like the parameterless rippleEffect, but the colour string is parsed on every
         * ACTION_DOWN, so an invalid colour fails at the first touch.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun View.rippleEffect(color: String) {
            setOnTouchListener { v: View, event: MotionEvent ->
                onRippleTouchWithColor(color, v, event)
            }
            isClickable = true
        }

        /**
         * Uses the same guards as the other gotoBestOffer overload. It also forwards the popup's
         * close click to onBestOfferClosed, while the start-plan click is ignored here.
         * onBestOfferShown is called only after show returns without an exception. When a guard
         * returns early or the show fails, neither callback is called.
         */
        fun gotoBestOffer(context: Context, callback: BestOfferCallback) {
            if (SPF.isProApp(context)) return

            if (!NetworkUtils.isNetworkAvailable(context)) return

            val turnOnSpecialSale = RemoteConfigs.getInstance()
                .config
                .getValue("android_turn_on_special_sale")
                .asBoolean()

            if (turnOnSpecialSale) {
                val firebaseHelper = FirebaseHelper.getInstance(context)
                firebaseHelper.logEventToFirebase("android_click_premium")

                val dialog = PopupBestOffer.newInstance()
                dialog.setCallback(object : PopupBestOffer.StartPlanCallback {
                    override fun clickStartPlan() {}
                    override fun clickClose() { callback.onBestOfferClosed() }
                })
                try {
                    if (!dialog.isAdded) {
                        val fragmentManager =
                            (context as AppCompatActivity).supportFragmentManager
                        dialog.show(fragmentManager, "")
                        callback.onBestOfferShown()
                    }
                } catch (_: Exception) {
                }
            }
        }
    }


}
