/*
 * Holds the endpoint strings used by ApiService's Retrofit annotations and by callers building
 * URLs. Entries without a scheme are relative and resolve against the base URL the Retrofit
 * instance is built with. Entries with a scheme are used exactly as written. Several paths are
 * shared by more than one endpoint and are told apart only by HTTP method or body type.
 */
package com.ralberia.app.data.api

object ApiConstants {
    const val BASE_URL = "https://api.vendor.example/"
    const val OLD_BASE_URL = "http://legacy.example/"
    const val MESSAGE_URL = "messages"
    const val REDIRECT_URL = "http://vendor.example/playurl/matchapp"
    const val RALBERIA_PRO_URL = "http://vendor.example/app/pro.php"
    const val ASTROPOD_URL = "http://matchapp.example/matchapp"
    const val ABOUT_US_URL = "http://legacy.example/terms_and_conditions"
    const val SIGNUP_URL = "signup"
    const val LOG_IN_URL = "login"
    const val PROFILE_URL = "profile"
    const val SIGNUP_V2_URL = "v3/signup"
    const val UPLOAD_PROFILE_IMG_URL = "profile/picture"
    const val TERMS_N_CONDITION = "http://legacy.example/terms_and_conditions"
    const val FORGOT_PASSWORD_URL =
        "https://app.vendor.example/forgot-password"
    const val HOT_QUESTIONS_URL = "hot-questions"
    const val GET_QUERY_URL = "queries"
    const val GET_QUERY_DETAIL_URL = "queries/{id}"
    const val RATE_QUERY_ANSWER_URL = "queries/{id}/rating"
    /**
     * Identical to GET_QUERY_URL, so the server separates asking from listing only by POST versus
     * GET.
     */
    const val ASK_QUERY_WITH_CREDIT_URL = "queries"
    const val ASK_QUERY_URL = "queries/pay-and-ask"
    const val BIRTHDAY_PUJA_URL = "pujas/birthday"
    /**
     * Same path as BIRTHDAY_PUJA_URL; ApiService uses it with GET rather than POST.
     */
    const val GET_BIRTHDAY_PUJA_DETAIL_URL = "pujas/birthday"
    const val BELOVED_BIRTHDAY_PUJA_URL = "birthday_puja/beloved_birthday_puja"
    const val FEEDBACK_URL = "feedback"
    const val DAILY_HOROSCOPE_URL = "daily-horoscope"
    const val WEEKLY_HOROSCOPE_URL = "api/horoscopes/weekly"
    const val SKULIST_URL = "sku/list"
    const val LINK_EMAIL_URL = "v3/link-email"
    const val TRANSITS_URL = "transits"
    const val IN_APP_MESSAGING_URL = "in-app-messages"
    const val UPDATE_DEVICE_TOKEN_URL = "notification-token"
    const val IN_APP_MESSAGING_ANALYTICS_URL = "in-app-messages/{id}"
    const val BUY_GOOGLE_GIFT_CARD_VIA_PAYTM_URL = "https://paytm.com/google-play-gift-card-recharge"
    const val ANDROID_CONSUMABLE_URL = "android-transaction"
    const val ANDROID_SUBSCRIPTION_URL = "android-subscription"
    const val BASE_IP_ADDRESS = "http://ip-api.com/json"
    const val BASE_IP_ADDRESS_JSON = "json"
    const val VIEW_PUJA_IMAGE_URL = "http://legacy.example/pujaimg"
    const val SKU_BY_QUERY_ID_URL = "sku-by-query/{id}"
    const val CREDIT_QUERY_PLACE_URL = "queries/v2/ask-with-credit"
    const val QUERY_PLACE_URL = "queries/v2/ask"
    const val QUOTE_URL = "daily-quote"
}
