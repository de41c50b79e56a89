/*
 * Gathers string constants in one singleton: a name at the top, key strings that mostly begin with
 * an underscore, and product identifier strings after a blank line. Each is a const val, so its
 * value is inlined into callers at compile time. Editing a value only reaches code that is
 * recompiled against it.
 */
package com.ralberia.app.base

object PreferencesKey {
    const val PREFS_NAME = "AstrologerLitePreference"
    const val PROFILE_CREATED_DATE = "_profile_created_date"
    const val USER_NAME = "_user_name"
    const val USER_COUNTRY = "_user_country"
    const val INAPP_RATE_SHOWN = "_is_inapp_rate_showd"
    const val IS_NOTIFICATION_ALLOWED = "_is_notification_allowed"
    const val ZODIAC_ID = "_zodiac_id"
    /**
     * The four CONSUMABLE_ values have no leading underscore, unlike most entries around them.
     */
    const val CONSUMABLE_PRODUCT_ID = "regularquery"
    const val CONSUMABLE_PRODUCT_ID_EXTENDED = "extendedquery"
    const val CONSUMABLE_PRODUCT_ID_BIRTHDAY_PUJA = "birthdaypuja"
    const val CONSUMABLE_PRODUCT_ID_INDIA = "1525aq1"
    const val IS_FIRST_TIME = "_is_first_time"
    const val IS_USER_LOGGED_IN = "_is_user_logged_in"
    const val IS_NOTIFICATION_PERMISSION_ASKED = "_is_notification_permission_asked"
    const val PROFILE_WITHOUT_LOGIN_SIGNUP = "_profile_without_login_signup"
    const val PROFILE_WITH_SIGNUP_NO_EMAIL = "_profile_with_signup_no_email"
    const val PROFILE = "_profile_data"
    const val IS_FREE_QUERY_ADDED = "_is_free_query_added"
    const val IS_FCM_TOKEN_SEND = "_is_fcm_token_send"
    const val QUERY_CREDIT = "_query_credit"
    const val QUERY_COUNT = "_query_count"
    const val QUERY_TXT = "_query_txt"
    const val SAVED_QUERY = "_saved_query_data"
    const val SAVED_BIRTHDAY_QUERY = "_saved_bday_query_data"
    const val FCM_TOKEN = "_fcm_token"
    const val ADVERTISING_ID = "_advertising_id"
    const val IS_WELCOME_SHOWN = "_is_welcome_shown"
    /**
     * This differs from IS_WELCOME_SHOWN ("has_shown_welcome_msg" versus "_is_welcome_shown"), so
     * the two never name the same entry.
     */
    const val HAS_SHOWN_WELCOME_MSG = "has_shown_welcome_msg"
    const val TIME_ZONE = "_time_zone"
    const val IS_INDIAN = "_is_indian"
    const val HAS_INDIAN_ASKED_FIRST_QUERY = "_has_indian_asked_first_query"
    const val HAS_TOMORROW_VIDEO_WATCHED = "_has_tomorrow_video_watched"
    const val HAS_TRANSIT_VIDEO_WATCHED = "_has_transit_video_watched"
    const val BIRTHTIME_RECTIFICATION = "_birth_time_rectification"
    const val IS_BIRTHDAY_PUJA_PAID = "_is_birthday_puja_paid"
    /**
     * These four values drop the leading underscore that most neighbouring keys carry.
     */
    const val IS_EXTENDED_QUERY_SELECTED = "is_extended_query_selected"
    const val IS_PAID_FOR_QUERY = "is_query_paid"
    const val IS_GET_NATAL_CHART_PAID = "is_get_natal_chart_paid"
    const val IS_VIEW_FOR_NATAL_CHART_PAID = "is_view_for_natal_chart_paid"

    /**
     * Product identifiers are lowercase snake case without the underscore prefix.
     * PRODUCT_SUB_ACCESS_TO_PRO_SENIOR_GURU is the only one named with SUB.
     */
    const val PRODUCT_ID_5_QUERIES = "5_queries_to_guru"
    const val PRODUCT_ID_10_QUERIES = "10_queries_to_guru"
    const val PRODUCT_ID_FOR_INDIAN = "welcome_bonus"
    const val PRODUCT_ID_BIRTHTIME_RECTIFICATION = "birth_time_rectification"
    const val PRODUCT_ID_CHAKRA_HEALING = "chakra_healing"
    const val PRODUCT_ID_NAVAGRAHA_SHATI_PUJA = "navagraha_shanti_puja"
    const val PRODUCT_ID_THIS_MONTH_HOROSCOPE = "current_months_horoscope"
    const val PRODUCT_ID_NEXT_MONTH_HOROSCOPE = "upcoming_months_horoscope"
    const val PRODUCT_ID_ROMANCE_COMPATIBILITY = "romance_compatibility"
    const val PRODUCT_ID_YEARLY_HOROSCOPE = "yearly_horoscope"
    const val PRODUCT_SUB_ACCESS_TO_PRO_SENIOR_GURU = "access_to_pro_senior_guru"

/**
 * RATE_VALUE and IS_aCTIVE still belong to the object despite their indentation, since the closing
 * brace follows HAS_RATE. Only IS_aCTIVE of these three keeps the underscore prefix.
 */
const val RATE_VALUE = "rate_value"
const val IS_aCTIVE = "_is_active"
    const val HAS_RATE = "has_rate"

}
