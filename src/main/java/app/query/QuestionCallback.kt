/*
 * Declares a callback that receives a selected question as a string.
 */
package app.query

interface QuestionCallback {

    fun onQuestionSelected(question:String)
}
