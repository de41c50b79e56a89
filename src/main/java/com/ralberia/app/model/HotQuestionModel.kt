/*
 * Immutable hot question record with eight required fields; HotQuestionResponse holds these in a
 * list.
 */
package com.ralberia.app.model

data class HotQuestionModel(
    val background_color: String,
    val description: String,
    val hot_question: String,
    val id: Int,
    val image: String,
    val query: String,
    val screen: String,
    val title: String
)
