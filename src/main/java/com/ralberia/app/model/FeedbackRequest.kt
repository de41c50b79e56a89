package com.ralberia.app.model

/**
 * Holds only the feedback text, which is null until set.
 */
class FeedbackRequest {

    var feedback: String? = null
}
