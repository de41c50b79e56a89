/*
 * Wraps a required, non-null list of SkuByIdResponseData entries that can be reassigned.
 */
package com.ralberia.app.model

class SkuByQueryIdResponse(
    var data: ArrayList<SkuByIdResponseData>
) {

}
