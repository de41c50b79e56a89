/*
 * Extends BaseResponse; Gson reads the JSON key data into data.
 */
package com.ralberia.app.model

import com.google.gson.annotations.SerializedName

class GetWeeklyHoroscopeResponse : BaseResponse() {

    @SerializedName("data")
    var data: WeeklyHoroscopeData? = null
}
