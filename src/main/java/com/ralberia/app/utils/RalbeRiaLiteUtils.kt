/*
 * Holds one screen-height helper and three groups of string constants: product SKU ids, query
 * category ids, and deep-link URIs. The category values form a subset of the SKU values, so code
 * can pass a category where an SKU string is compared. Because they are const val, the strings are
 * inlined into callers at compile time, and a changed value takes effect only after callers are
 * recompiled.
 */
package com.ralberia.app.utils

import android.app.Activity
import android.util.DisplayMetrics

object RalbeRiaLiteUtils {

    /**
     * Takes an Activity and reads its own window manager's default display; the pixel height
     * matches DeviceUtil.getScreenHeight for the same display and orientation.
     */
    fun getHeight(ctx: Activity): Int {
        val mDisplayMetrics = DisplayMetrics()
        ctx.windowManager.defaultDisplay.getMetrics(mDisplayMetrics)
        return mDisplayMetrics.heightPixels
    }

    /**
     * SKU ids are hyphenated lowercase strings; some have no matching query category, such as
     * subscription, the puja ids, personalized-painting, natal-chart and bulk-query.
     */
    const val SKU_SUBSCRIPTION = "subscription"
    const val SKU_REGULAR_QUERY = "regular-query"
    const val SKU_REGULAR_SENIOR_QUERY = "regular-senior-query"
    const val SKU_REGULAR_EXTENDED_QUERY = "regular-extended-query"
    const val SKU_REGULAR_EXTENDED_SENIOR_QUERY = "regular-extended-senior-query"
    const val SKU_BIRTH_TIME_RECTIFICATION = "birth-time-rectification"
    const val SKU_TIP_HOROSCOPE = "tip-horoscope"
    const val SKU_CHAKRA_BALANCING = "chakra-balancing"
    const val SKU_ROMANCE_COMPATIBILITY = "romance-compatibility"
    const val SKU_BLOOM_MODE = "bloom-mode"
    const val SKU_DREAM_INTERPRETATION = "dream-interpretation"
    const val SKU_YEARLY_HOROSCOPE = "yearly-horoscope"
    /**
     * The current and next month are separate ids, so each is its own product.
     */
    const val SKU_MONTHLY_HOROSCOPE_THIS_MONTH = "monthly-horoscope-this-month"
    const val SKU_MONTHLY_HOROSCOPE_NEXT_MONTH = "monthly-horoscope-next-month"
    const val SKU_PERSONALIZED_VEDIC_MANTRA = "personalized-vedic-mantra"
    const val SKU_TRANSIT = "transit"
    const val SKU_HOT_QUESTION = "hot-questions"
    /**
     * The name and the value differ: this constant holds "report-from-senior-guru", the same text
     * as QUERY_CATEGORY_REEPORT_FROM_SENIOR_GURU.
     */
    const val SKU_DIVISIONAL_CHART = "report-from-senior-guru"
    const val SKU_LUCKY_NUMBER = "lucky-number"
    const val SKU_LUCKY_GEMSTONE = "lucky-gemstone"
    const val SKU_BIRTHDAY_PUJA = "birthday-puja"
    const val SKU_NAVAGRAHA_PUJA = "navagraha-puja"
    /**
     * The with-query variants are distinct strings from the plain puja ids, so matching on one
     * never matches the other.
     */
    const val SKU_BIRTHDAY_PUJA_WITH_QUERY = "birthday-puja-with-query"
    const val SKU_NAVAGRAHA_PUJA_WITH_QUERY = "navagraha-puja-with-query"
    const val SKU_PERSONALIZED_PAINTING = "personalized-painting"
    const val SKU_NATAL_CHART = "natal-chart"
    const val SKU_BULK_QUERY = "bulk-query"


    /**
     * Each category value equals an SKU value exactly, for example this one and SKU_REGULAR_QUERY
     * are both "regular-query"; changing one side alone breaks any comparison between them.
     */
    const val QUERY_CATEGORY_REGULAR_QUERY = "regular-query"
    const val QUERY_CATEGORY_REGULAR_SENIOR_QUERY = "regular-senior-query"
    const val QUERY_CATEGORY_REGULAR_EXTENDED_QUERY = "regular-extended-query"
    const val QUERY_CATEGORY_REGULAR_EXTENDED_SENIOR_QUERY = "regular-extended-senior-query"
    const val QUERY_CATEGORY_ROMANCE_COMPATIBILITY = "romance-compatibility"
    const val QUERY_CATEGORY_BLOOM_MODE = "bloom-mode"
    const val QUERY_CATEGORY_CHAKRA_BALANCING = "chakra-balancing"
    const val QUERY_CATEGORY_BIRTH_TIME_RECTIFICATION = "birth-time-rectification"
    const val QUERY_CATEGORY_DREAM_INTERPRETATION = "dream-interpretation"
    const val QUERY_CATEGORY_YEARLY_HOROSCOPE = "yearly-horoscope"
    /**
     * Despite the shorter name, this holds the this-month id, equal to
     * SKU_MONTHLY_HOROSCOPE_THIS_MONTH.
     */
    const val QUERY_CATEGORY_MONTHLY_HOROSCOPE = "monthly-horoscope-this-month"
    const val QUERY_CATEGORY_MONTHLY_HOROSCOPE_NEXT_MONTH = "monthly-horoscope-next-month"
    const val QUERY_CATEGORY_PERSONALIZED_VEDIC_MANTRA = "personalized-vedic-mantra"
    const val QUERY_CATEGORY_TRANSIT = "transit"
    const val QUERY_CATEGORY_TIPE_HOROSCOPE = "tip-horoscope"
    /**
     * The value is plural, "hot-questions", like SKU_HOT_QUESTION.
     */
    const val QUERY_CATEGORY_HOT_QUESTION = "hot-questions"
    const val QUERY_CATEGORY_REEPORT_FROM_SENIOR_GURU = "report-from-senior-guru"
    const val QUERY_CATEGORY_LUCKY_NUMBER = "lucky-number"
    const val QUERY_CATEGORY_LUCKY_GEMSTONE = "lucky-gemstone"

    /**
     * Deep links use the "ralberia" scheme. Changing a string breaks links that were already sent
     * out, such as notification links.
     */
    const val ACTION_ASK_GURU = "ralberia://askguru"
    /**
     * Hosts are lowercase with no separators, unlike the hyphenated SKU values:
     * dreaminterpretation here versus dream-interpretation there.
     */
    const val ACTION_DREAM_INTERPRETATION = "ralberia://dreaminterpretation"
    const val ACTION_ROMANCE_COMPATIBILITY = "ralberia://romancecompatibility"
    const val ACTION_BIRTHTIME_RECTIFICATION = "ralberia://birthtimerectification"
    const val ACTION_CHAKRA_HEALING = "ralberia://chakrahealing"
    const val ACTION_PERSONALIZED_VEDIC_MANTRA = "ralberia://personalizedvedicmantra"
    const val ACTION_LUCKY_NUMBER = "ralberia://luckynumber"
    const val ACTION_NAVAGRAHAPUJA = "ralberia://navagrahapuja"
    const val ACTION_BIRTHDAY_PUJA = "ralberia://birthdaypuja"
    const val ACTION_WRITE_SOMETHING = "ralberia://writesomething"
    const val ACTION_HOROSCOPE = "ralberia://horoscope"
    const val ACTION_NATAL_CHART = "ralberia://natalchart"
    /**
     * The host is plural, "notifications", while the name is singular.
     */
    const val ACTION_NOTIFICATION = "ralberia://notifications"
    const val ACTION_OFFERS = "ralberia://offers"
    const val ACTION_QUOTE = "ralberia://quote"
}
