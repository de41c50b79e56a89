/*
 * Drives the login screen: logIn sends the request through the shared repository and publishes the
 * response on logInResult, while fetchProfile loads the profile, caches parts of it in app
 * preferences and then tells the navigator to go home. Failures in either call become a message
 * from the repository and go to the navigator's showError. Each request's subscription is added to
 * the inherited compositeDisposable.
 */
package login

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.network2.ResultCallback
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.base.base.BaseViewModel
import com.google.gson.Gson
import app.network.AppRepository
import com.ralberia.app.base.PreferencesHelper as AppPreferences

class LoginViewModel : BaseViewModel<LoginViewModel.LoginNavigator>() {
    /**
     * Only this class can replace the LiveData; it is written through value, which LiveData
     * requires on the main thread.
     */
    var logInResult = MutableLiveData<LogInResponse>()
        private set
    private val repository = AppRepository.getInstance()

    fun logIn(logInRequest: LogInRequest) {
        compositeDisposable.add(
            repository.login2(object : ResultCallback {
                override fun onSuccess(successData: Any) {
                    // The cast throws if login2 reports success with any other type.
                    logInResult.value = successData as LogInResponse
                }

                override fun onFailure(failData: Throwable) {
                    navigator.showError(repository.loginError(failData))
                }
            }, logInRequest)
        )
    }

    fun onCancel() {
        navigator.showCancel()
    }

    fun fetchProfile() {
        compositeDisposable.add(
            repository.fetchProfile(object : ResultCallback {
                override fun onSuccess(successData: Any) {
                    val profileData = successData as ProfileData
                    // Each edit block applies its change separately rather than batching all keys
                    // in one transaction.
                    AppPreferences.preferences().edit {
                        putInt("_query_credit", profileData.query_credit)
                    }
                    AppPreferences.preferences().edit {
                        putString("_profile_data", Gson().toJson(profileData))
                    }
                    AppPreferences.preferences().edit {
                        putBoolean("_is_active", profileData.active)
                    }

                    //put in SP
                    if (profileData.zodiac != null) {
                        // When the profile has no zodiac, any stored _zodiac_id is left as it was.
                        AppPreferences.preferences().edit {
                            putInt("_zodiac_id", profileData.zodiac!!.id)
                        }
                    }

                    AppPreferences.preferences()
                            .edit {
                                putString("_user_name", "${profileData.first_name} ${profileData.last_name}")
                            }


                    // Home navigation follows the preference writes, so later reads through
                    // AppPreferences see the new values.
                    navigator.navigateHome()
                }

                override fun onFailure(failData: Throwable) {
                    navigator.showError(repository.profileError(failData))
                }
            })
        )
    }

    fun onNext() {
        navigator.showSignUp()
    }

    interface LoginNavigator {
        fun showError(error: String)
        fun navigateHome()
        fun showSignUp()
        fun showCancel()
    }
}
