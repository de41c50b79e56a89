package profile

/**
 * fetchProfile calls openHome only after the profile is stored.
 */
interface ProfileNavigator {
    fun openHome()
    fun openNextScreen()
    fun openPreviousScreen()
}
