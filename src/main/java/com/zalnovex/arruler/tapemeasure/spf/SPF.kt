/*
 * Keeps the app's persisted settings and counters in one private SharedPreferences file, with each
 * value behind a getter/setter pair keyed by a fixed string. Every write goes through edit, which
 * applies asynchronously. The isLocked* checks combine a tool's stored try counter, the pro flag
 * and a remotely configured limit, so their result changes as the counter grows or the user goes
 * pro.
 */
package com.zalnovex.arruler.tapemeasure.spf

import android.content.Context
import android.content.SharedPreferences
import com.zalnovex.arruler.tapemeasure.config.RemoteConfigs
import com.zalnovex.arruler.tapemeasure.ui.Constants

class SPF {
    /**
     * Members live in the companion, so callers use SPF.getX(ctx) with no instance.
     */
    companion object {
        private const val PREFS_NAME = "ar_ruler_prefs"

        private fun sp(ctx: Context): SharedPreferences =
            ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /**
         * apply updates the in-memory values at once and writes to disk in the background, so a
         * get right after a set already sees the new value.
         */
        private inline fun edit(ctx: Context, block: SharedPreferences.Editor.() -> Unit) {
            val editor = sp(ctx).edit()
            editor.block()
            editor.apply()
        }

        // A premium tool is locked once its tries pass the remote limit (same rule as ArRulerSurface)
        private fun locked(ctx: Context, tries: Int): Boolean = !isProApp(ctx) && tries >
                /**
                 * The check is strictly greater: with a limit of 3, counts 0 to 3 stay open and 4
                 * locks; a pro user is never locked.
                 */
                RemoteConfigs.getInstance().getConfigValue(Constants.AdsKey.KEY_TRY_PREMIUM_TOOL_MAX).asLong()

        fun getLanguage(ctx: Context): String? = sp(ctx).getString("language", null)
        fun setLanguage(ctx: Context, value: String) = edit(ctx) { putString("language", value) }

        /**
         * Returns true until something stores false; GrantPermissionActivity does so when it
         * leaves for Home.
         */
        fun isFirstOpenApp(ctx: Context): Boolean = sp(ctx).getBoolean("first_open_app", true)
        fun setFirstOpenApp(ctx: Context, value: Boolean) = edit(ctx) { putBoolean("first_open_app", value) }

        fun setStartTimeOpenApp(ctx: Context, value: Long) = edit(ctx) { putLong("start_time_open_app", value) }

        /**
         * Read by locked and by the screens' ad checks; false by default.
         */
        fun isProApp(ctx: Context): Boolean = sp(ctx).getBoolean("pro_app", false)
        fun setProApp(ctx: Context, value: Boolean) = edit(ctx) { putBoolean("pro_app", value) }

        fun getCurrentSub(ctx: Context): String? = sp(ctx).getString("current_sub", null)
        fun setCurrentSub(ctx: Context, value: String) = edit(ctx) { putString("current_sub", value) }

        fun getStartFlashSale(ctx: Context): Long = sp(ctx).getLong("start_flash_sale", 0L)
        fun setStartFlashSale(ctx: Context, value: Long) = edit(ctx) { putLong("start_flash_sale", value) }

        fun getCountShowAdFull(ctx: Context): Int = sp(ctx).getInt("count_show_ad_full", 0)
        fun setCountShowAdFull(ctx: Context, value: Int) = edit(ctx) { putInt("count_show_ad_full", value) }

        // 0 mm, 1 cm, 2 m, 3 in, 4 ft, 5 yd
        fun getCurrentUnit(ctx: Context): Int = sp(ctx).getInt("current_unit", 1)
        /**
         * Takes the same 0..5 codes as the getter, which returns 1 (cm) until a code is set.
         */
        fun setCurrentUnit(ctx: Context, value: Int) = edit(ctx) { putInt("current_unit", value) }

        fun isSticking(ctx: Context): Boolean = sp(ctx).getBoolean("sticking", true)
        fun setSticking(ctx: Context, value: Boolean) = edit(ctx) { putBoolean("sticking", value) }

        /**
         * Each counter starts at 0 and its setter stores the given total, so a caller counts a try
         * by setting get + 1.
         */
        fun getTryPolyline(ctx: Context): Int = sp(ctx).getInt("try_polyline", 0)
        fun setTryPolyline(ctx: Context, value: Int) = edit(ctx) { putInt("try_polyline", value) }
        fun getTryRectangle(ctx: Context): Int = sp(ctx).getInt("try_rectangle", 0)
        fun setTryRectangle(ctx: Context, value: Int) = edit(ctx) { putInt("try_rectangle", value) }
        fun getTryPolygon(ctx: Context): Int = sp(ctx).getInt("try_polygon", 0)
        fun setTryPolygon(ctx: Context, value: Int) = edit(ctx) { putInt("try_polygon", value) }
        fun getTryCircle(ctx: Context): Int = sp(ctx).getInt("try_circle", 0)
        fun setTryCircle(ctx: Context, value: Int) = edit(ctx) { putInt("try_circle", value) }
        fun getTryCube(ctx: Context): Int = sp(ctx).getInt("try_cube", 0)
        fun setTryCube(ctx: Context, value: Int) = edit(ctx) { putInt("try_cube", value) }
        fun getTryCylinder(ctx: Context): Int = sp(ctx).getInt("try_cylinder", 0)
        fun setTryCylinder(ctx: Context, value: Int) = edit(ctx) { putInt("try_cylinder", value) }

        /**
         * Each check rereads the counter, the pro flag and the remote limit, so no result is
         * cached.
         */
        fun isLockedPolyline(ctx: Context): Boolean = locked(ctx, getTryPolyline(ctx))
        fun isLockedRectangle(ctx: Context): Boolean = locked(ctx, getTryRectangle(ctx))
        fun isLockedPolygon(ctx: Context): Boolean = locked(ctx, getTryPolygon(ctx))
        fun isLockedCircle(ctx: Context): Boolean = locked(ctx, getTryCircle(ctx))
        fun isLockedCube(ctx: Context): Boolean = locked(ctx, getTryCube(ctx))
        fun isLockedCylinder(ctx: Context): Boolean = locked(ctx, getTryCylinder(ctx))

        fun getShowBestOfferAfterAR(ctx: Context): Long = sp(ctx).getLong("show_best_offer_after_ar", 0L)
        fun setShowBestOfferAfterAR(ctx: Context, value: Long) = edit(ctx) { putLong("show_best_offer_after_ar", value) }

        fun getShowSubsInFrontOfHome(ctx: Context): Long = sp(ctx).getLong("show_subs_in_front_of_home", 0L)
        fun setShowSubsInFrontOfHome(ctx: Context, value: Long) = edit(ctx) { putLong("show_subs_in_front_of_home", value) }

        /**
         * PopupRating sets this as soon as its view is created.
         */
        fun isShownRatingApp(ctx: Context): Boolean = sp(ctx).getBoolean("shown_rating_app", false)
        fun setShownRatingApp(ctx: Context, value: Boolean) = edit(ctx) { putBoolean("shown_rating_app", value) }
    }
}
