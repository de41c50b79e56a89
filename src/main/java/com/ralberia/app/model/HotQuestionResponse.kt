/*
 * Wraps a mutable list of HotQuestionModel that starts empty, never null.
 */
package com.ralberia.app.model

class HotQuestionResponse {
    var hot_questions: ArrayList<HotQuestionModel> = arrayListOf()
}
