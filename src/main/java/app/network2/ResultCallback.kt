/*
 * Receives either an untyped success value or the Throwable that caused failure.
 */
package app.network2

interface ResultCallback {
    fun onSuccess(successData: Any)
    fun onFailure(failData: Throwable)
}
