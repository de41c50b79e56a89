/*
 * Extends BaseResponse; Gson reads the JSON key data into pujaDetail.
 */
package com.ralberia.app.model

import com.google.gson.annotations.SerializedName

class GetPujaDetailsResponse : BaseResponse() {

    @SerializedName("data")
    var pujaDetail: GetPujaDetailResponseData? = null
}
