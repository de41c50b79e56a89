package profile

/**
 * fetchProfile calls openHome only after the profile is stored, or showError when it fails.
 */
interface ProfileNavigator {
    fun openHome()
    fun openNextScreen()
    fun openPreviousScreen()
    fun showError(message: String)
}
