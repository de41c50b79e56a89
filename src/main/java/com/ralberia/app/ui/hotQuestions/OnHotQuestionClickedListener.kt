/*
 * Callback fired when a hot-question item is chosen, receiving that question's model.
 */
package com.ralberia.app.ui.hotQuestions

import com.ralberia.app.model.HotQuestionModel

interface OnHotQuestionClickedListener {
    fun gotoDetail(question: HotQuestionModel)
}
