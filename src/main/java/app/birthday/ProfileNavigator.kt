package app.birthday

import com.android.billingclient.api.Purchase
import com.ralberia.app.model.ProfileData

/**
 * What ProfileViewModel reports to the profile page (BirthdayPujaFragment).
 */
interface ProfileNavigator {
    /** The server booked the birthday puja paid with this purchase. */
    fun onPurchaseSuccess(purchase: Purchase)

    /** The profile came back with its new picture. */
    fun onProfileLoaded(profileData: ProfileData)

    fun showError(mErrorMessage: String)
}
