package settings

import com.ralberia.base.base.BaseViewModel

/**
 * The settings screen's entries, bound to its layout (databinding.SettingsBinding); each one hands
 * on to the navigator.
 */
class SettingsViewModel : BaseViewModel<SettingsNavigator>() {

    fun onAboutUsClicked() = navigator.openAboutUs()

    fun onPrivacyPolicyClicked() = navigator.openPrivacyPolicy()

    fun onWebsiteClicked() = navigator.openWebsite()

    fun onCompanionAppClicked() = navigator.openCompanionApp()

    fun onRateAppClicked() = navigator.showRateAppDialog()

    fun onCloseClicked() = navigator.closeScreen()
}
