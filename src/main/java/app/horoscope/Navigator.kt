/*
 * Callback through which the horoscope view model passes message text for display.
 */
package app.horoscope

interface Navigator {fun showMessage(msg: String)}
