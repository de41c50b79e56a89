/*
 * Mutable request whose fields all start null; for_senior_astrologer and is_extension are typed
 * String, not Boolean.
 */
package com.ralberia.app.model

class HotQuestionQueryPlaceRequest {

    var query: String? = null
    var hot_question_id: Int? = null
    var category: String? = null
    var for_senior_astrologer: String? = null
    var is_extension: String? = null
}
