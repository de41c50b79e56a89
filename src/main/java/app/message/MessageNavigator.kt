/*
 * Lets MessageViewModel pass error text for the view to display.
 */
package app.message

interface MessageNavigator {
    fun showMessage(message: String)
}
