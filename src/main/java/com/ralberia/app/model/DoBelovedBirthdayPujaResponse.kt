/*
 * Extends BaseResponse; Gson reads the JSON key data into pujaInfo.
 */
package com.ralberia.app.model

import com.google.gson.annotations.SerializedName

class DoBelovedBirthdayPujaResponse : BaseResponse() {

    @SerializedName("data")
    var pujaInfo: DoBelovedPujaData? = null
}
