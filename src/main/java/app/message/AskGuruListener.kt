/*
 * Callback through which the message list reports an ask-guru button tap.
 */
package app.message

interface AskGuruListener {
    fun onAskGuru()
}
