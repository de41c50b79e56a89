/*
 * Mutable request with three nullable string fields, each null until set.
 */
package com.ralberia.app.model

class PlaceQueryWithCreditRequest {
    var query:String?=null
    var for_senior_astrologer:String?=null
    var is_extension:String?=null
}
