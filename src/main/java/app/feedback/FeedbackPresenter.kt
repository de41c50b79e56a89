package app.feedback

/**
 * Receives the feedback form's submit click from its binding (FeedbackBinding2, FeedbackBindingImpl,
 * ContactFormBindingImpl).
 */
interface FeedbackPresenter {
    fun onSubmitClick()
}
