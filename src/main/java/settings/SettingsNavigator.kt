package settings

/**
 * Where the settings screen's entries lead (SettingsActivity).
 */
interface SettingsNavigator {
    fun openAboutUs()

    fun openPrivacyPolicy()

    fun openWebsite()

    fun openCompanionApp()

    fun closeScreen()

    fun showRateAppDialog()
}
