/*
 * Holds app-wide string keys and a few mutable global settings in three nested classes, each
 * reached by qualified name such as Constants.Static.SERVICE_ACTION_START. Static mixes fixed
 * action strings with var fields that any caller can reassign at runtime, so those fields act as
 * process-wide shared state. EventFirebase lists analytics event names, and AdsKey lists
 * configuration key names. All of these are compile-time string constants, except one integer in
 * AdsKey.
 */
package com.zalnovex.arruler.tapemeasure.ui

import com.zalnovex.arruler.tapemeasure.model.ToolsModel

/**
 * Serves only as a namespace; the nested classes are not inner classes, so no Constants instance
 * is needed to reach them.
 */
class Constants {
    /**
     * All members live in the companion object, so Static never has to be instantiated for its
     * values to be used.
     */
    class Static {
        companion object {
            /**
             * As const val these action strings are fixed, unlike the var fields further down,
             * which can change while the app runs.
             */
            const val HOME_ACTION_RESTART: String = "show_from_restart_app"
            const val HOME_ACTION_FROM_NOTI_PUSH: String = "show_from_noti_push"
            const val HOME_ACTION_FROM_NOTI_FCM: String = "show_from_noti_push_fcm"
            const val HOME_ACTION_UPGRADE_PREMIUM: String = "upgrade_premium"
            const val HOME_ACTION_UPDATEUI_BLACK_FRIDAY: String = "update_ui_black_friday"
            const val SERVICE_ACTION_START = "action_start"

            // Subscription product ids
            var KEY_SUBS_YEARLY: String = "com.zalnovex.arruler.yearlyplan"
            var KEY_SUBS_YEARLY_SALE: String = "com.zalnovex.arruler.yearlyplansale"
            var KEY_SUBS_MONTHLY: String = "com.zalnovex.arruler.monthlyplan"
            var KEY_SUBS_WEEKLY: String = "com.zalnovex.arruler.weekly"
            var KEY_SUBS_LIFETIME: String = "com.zalnovex.arruler.lifetimeplan"

            @JvmField
            var listTools: ArrayList<ToolsModel> = ArrayList()

            /**
             * Defaults to true, so any read made before something assigns it sees consent as
             * given.
             */
            @JvmField
            var isAcceptConsent : Boolean = true;
            /**
             * Starts false, and nothing in this class sets or resets it.
             */
            @JvmField
            var adsInitialized = false

            /**
             * A mutable global that starts as en, so code can read the current choice without it
             * being passed around.
             */
            @JvmField
            var CURRENT_LANG = "en"

            /**
             * Starts empty, and no code in this class assigns or refreshes it.
             */
            @JvmField
            var accessTokenGSM: String = ""

            /**
             * In milliseconds, 60 * 60 * 1000 = 3,600,000, which is one hour. The product is
             * computed as Int and then widened to Long; this value fits, but a longer duration
             * written the same way could overflow Int before the widening.
             */
            @JvmField
            var FLASH_SALE_TIME : Long = 60 * 60 * 1000
            /**
             * 30 * 60 * 1000 = 1,800,000 ms, which is half an hour, so with the defaults this
             * value is half of FLASH_SALE_TIME; both can be reassigned at runtime.
             */
            @JvmField
            var FLASH_SALE_NOTIFY_TIME : Long = 30 * 60 * 1000
        }
    }

    /*
    * Event FireBase
    * */

    class EventFirebase {
        /**
         * Each value is a plain string event name that begins with android_ and uses lowercase
         * words joined by underscores.
         */
        companion object {
            const val EVENT_CLICK_QUICK_CYLINDER = "android_click_quick_cylinder"
            const val EVENT_CLICK_QUICK_RECTANGLE = "android_click_quick_rectangle"
            const val EVENT_CLICK_QUICK_LINE = "android_click_quick_line"
            const val EVENT_CLICK_QUICK_MORE = "android_click_quick_more"

            const val EVENT_CLICK_TOOL_DISTANCE = "android_click_tool_distance"
            const val EVENT_CLICK_TOOL_POLYLINE = "android_click_tool_polyline"
            const val EVENT_CLICK_TOOL_POLYGON = "android_click_tool_polygon"
            const val EVENT_CLICK_TOOL_LINE_HEIGHT = "android_click_tool_line_height"
            const val EVENT_CLICK_TOOL_ANGLE = "android_click_tool_angle"
            const val EVENT_CLICK_TOOL_RECTANGLE = "android_click_tool_rectangle"
            const val EVENT_CLICK_TOOL_CIRCLE= "android_click_tool_circle"
            const val EVENT_CLICK_TOOL_CUBE = "android_click_tool_cube"
            const val EVENT_CLICK_TOOL_CYLINDER = "android_click_tool_cylinder"
            const val EVENT_CLICK_IMAGE = "android_click_image"

            const val EVENT_CLICK_IMAGE_DOWNLOAD = "android_click_image_download"
            const val EVENT_CLICK_IMAGE_SHARE = "android_click_image_share"

            const val EVENT_CLICK_CAPTURE_SUCCESS = "android_click_capture_success"
            const val EVENT_CLICK_CAPTURE_FAIL = "android_click_capture_fail"
            const val EVENT_CLICK_ADD_PROJECT_IMAGE = "android_click_add_project_image"
            const val EVENT_CLICK_ADD_PROJECT_FAB = "android_click_add_project_fab"

            const val EVENT_CLICK_PREMIUM = "android_click_premium"
            const val EVENT_IN_APP_PURCHASE_CUSTOM = "android_in_app_purchase_custom"
            const val EVENT_CLICK_START_PLAN = "android_click_start_plan"
            const val EVENT_PURCHASE_YEARLY = "android_buy_yearly_success"
            const val EVENT_PURCHASE_MONTHLY = "android_buy_monthly_success"
            const val EVENT_PURCHASE_WEEKLY = "android_buy_weekly_success"
            const val EVENT_PURCHASE_LIFETIME = "android_buy_lifetime_success"
            const val EVENT_PURCHASE_YEAR_FLASH = "android_buy_year_flash_success"

            const val EVENT_CLICK_CANCEL_SUBS = "android_click_cancel_subs"

            /**
             * The suffixes 5, 10, 15, 20, 30 and 50 appear both in each constant's name and in its
             * string value.
             */
            const val EVENT_TAPE_ANCHOR_5 = "android_tape_anchor_5"
            const val EVENT_TAPE_ANCHOR_10 = "android_tape_anchor_10"
            const val EVENT_TAPE_ANCHOR_15 = "android_tape_anchor_15"
            const val EVENT_TAPE_ANCHOR_20 = "android_tape_anchor_20"
            const val EVENT_TAPE_ANCHOR_30 = "android_tape_anchor_30"
            const val EVENT_TAPE_ANCHOR_50 = "android_tape_anchor_50"

            const val EVENT_SELECT_CIRCLE_D = "android_select_circle_d"

            const val EVENT_WATCH_5_ADS_FULL = "android_show_ad_full_5"
            const val EVENT_WATCH_10_ADS_FULL = "android_show_ad_full_10"

            const val EVENT_CLICK_SUBMIT_RATING = "android_click_submit_rating"
            const val EVENT_CLICK_SUBMIT_RATING_NOT_GOOD = "android_click_submit_rating_not_good"

            /**
             * Each constant here carries the same day suffix (1, 3, 7, 14, 20 or 30) in its name
             * and in its value.
             */
            const val EVENT_RETENTION_DAY_1 = "android_retention_day_1"
            const val EVENT_RETENTION_DAY_3 = "android_retention_day_3"
            const val EVENT_RETENTION_DAY_7 = "android_retention_day_7"
            const val EVENT_RETENTION_DAY_14 = "android_retention_day_14"
            const val EVENT_RETENTION_DAY_20 = "android_retention_day_20"
            const val EVENT_RETENTION_DAY_30 = "android_retention_day_30"
        }
    }

    /*
    * ADS
    * */
    class AdsKey {
        /**
         * Except CHANGE_LANGUAGE, every entry is a String key whose value begins with android_.
         */
        companion object {
            /**
             * This is an Int, unlike the keys below it, so it cannot be passed where a String key
             * is expected.
             */
            const val CHANGE_LANGUAGE = 1122

            //ads in-app
            const val KEY_APP_CONFIGS = "android_appConfigs"
            const val KEY_TURN_ON_BLACK_FRIDAY = "android_turn_on_black_friday"
            const val KEY_TURN_ON_LIFETIME_FLASH_SALE = "android_turn_on_lifetime_flash_sale"
            const val KEY_SUBS_SHOW_WEEKLY = "android_show_weekly_plan"
            const val KEY_SUBS_FLASH_SALE_PUSH = "android_flash_sale_push_time"
            const val KEY_SUBS_FLASH_SALE_DURATION = "android_flash_sale_duration"
            const val KEY_SUBS_TURN_ON_SPECIAL_SALE = "android_turn_on_special_sale"
            const val KEY_TRY_PREMIUM_TOOL_MODE = "android_try_tool_mode"
            const val KEY_TRY_PREMIUM_TOOL_MAX = "android_try_tool_max"
            const val KEY_SUBS_SHOW_IN_HOME_MAX = "android_show_subs_in_home_max"
            const val KEY_GOTO_SUBS_ON_STORE = "android_goto_subscription_on_store"
            const val KEY_SHOW_SUBS_FORCE_FREE_TRIAL = "android_show_subs_force_free_trial"

            //Best offer
            const val KEY_SHOW_BEST_OFFER_AFTER_AR = "android_show_best_offer_after_ar"
            const val KEY_BEST_OFFER_SHOW_AFTER_AR_MAX = "android_show_best_offer_after_ar_max"
            const val KEY_SHOW_BEST_OFFER = "android_showBestOffer"

            //Ads Showing
            const val KEY_AD_OPEN_APP = "android_ad_open_app"
            const val KEY_AD_INTER_PHYSICAL_RULER = "android_inter_physical_ruler"
            const val KEY_AD_INTER_AR_RULER = "android_inter_ar_ruler"
            const val KEY_AD_INTER_SHOW_CAPTURE = "android_inter_show_capture"
            const val KEY_AD_REWARD_SHOW_CAPTURE = "android_reward_show_capture"
            /**
             * This value has an extra ad_ segment that the other banner keys lack, so it must be
             * spelled exactly when matched.
             */
            const val KEY_AD_BANNER_SHOW_CAPTURE = "android_ad_banner_show_capture"
            const val KEY_AD_BANNER_AR_RULER = "android_banner_ar_ruler"
            const val KEY_AD_BANNER_HOME = "android_banner_home"
            const val KEY_AD_BANNER_PROTRACTOR = "android_banner_protractor"
            const val KEY_AD_BANNER_SELECT_UNIT = "android_banner_select_unit"
            const val KEY_AD_NATIVE_HOME = "android_native_home"
            const val KEY_AD_NATIVE_LANGUAGE = "android_native_language"
            const val KEY_AD_NATIVE_SELECT_UNIT = "android_native_select_unit"
            const val KEY_AD_NATIVE_ONBOARD = "android_native_onboard"
            const val KEY_AD_NATIVE_MANUAL = "android_native_manual"
            const val KEY_AD_NATIVE_GRANT_PERMISSION  = "android_native_grant_permission"
            const val KEY_AD_NATIVE_LIST_IMAGE = "android_native_list_image"
        }
    }
}
