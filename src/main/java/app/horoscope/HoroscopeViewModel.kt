/*
 * Loads the weekly horoscope and the user profile through the shared repository and publishes each
 * result on its LiveData. Each fetch passes a ResultCallback: on success it casts the untyped
 * payload to the expected model, and on failure it sends text to the navigator. The profile fetch
 * also writes several profile fields into shared preferences. Both requests add their disposable
 * to compositeDisposable.
 */
package app.horoscope

import androidx.lifecycle.MutableLiveData
import app.network.AppRepository
import app.network2.ResultCallback
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import com.ralberia.app.model.GetWeeklyHoroscopeResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.base.base.BaseViewModel
import com.google.gson.Gson

class HoroscopeViewModel : BaseViewModel<Navigator>() {

    private val repository = AppRepository.getInstance()

    /**
     * Set only by the weekly fetch's success callback, so it holds no value until that call
     * succeeds.
     */
    val weeklyHoroscopeData = MutableLiveData<GetWeeklyHoroscopeResponse>()
    val profile = MutableLiveData<ProfileData>()
    val errorMessage2 = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()

    fun fetchWeeklyHoroscope() {

        val disposable = repository.fetchWeeklyHoroscope(object : ResultCallback {
            override fun onSuccess(data: Any) {

                // The cast throws if the repository delivers another type, and assigning value
                // directly must happen on the main thread.
                weeklyHoroscopeData.value = data as GetWeeklyHoroscopeResponse

            }

            override fun onFailure(failData: Throwable) {
                // Falls back to toString() when the throwable has no message, so the navigator
                // always receives non-null text.
                navigator.showMessage(failData.message ?: failData.toString())
            }
        })

        // Adding it to compositeDisposable keeps the running request tracked alongside the view
        // model's other subscriptions.
        compositeDisposable.add(disposable)
    }

    fun fetchProfile() {
        val disposable = repository.fetchProfile(object : ResultCallback {
            override fun onSuccess(data: Any) {

                val profileData = data as ProfileData
                profile.value = profileData

                // Cache the profile in shared preferences, each key applied on its own
                val creditEditor = AppPreferences.sharedPreferences().edit()
                creditEditor.putInt("_query_credit", profileData.query_credit)
                creditEditor.apply()

                val profileEditor = AppPreferences.sharedPreferences().edit()
                profileEditor.putString("_profile_data", Gson().toJson(profileData))
                profileEditor.apply()

                val activeEditor = AppPreferences.sharedPreferences().edit()
                activeEditor.putBoolean("_is_active", profileData.active)
                activeEditor.apply()

                // A null zodiac skips this write, so any previously stored zodiac id stays in
                // preferences.
                if (profileData.zodiac != null) {
                    val zodiacEditor = AppPreferences.sharedPreferences().edit()
                    zodiacEditor.putInt("_zodiac_id", profileData.zodiac!!.id)
                    zodiacEditor.apply()
                }

                val nameEditor = AppPreferences.sharedPreferences().edit()
                // Stored as the first and last name joined by a single space.
                nameEditor.putString(
                    "_user_name",
                    profileData.first_name + " " + profileData.last_name
                )
                nameEditor.apply()
            }

            override fun onFailure(failData: Throwable) {

                // Unlike the weekly fetch, the text shown here comes from repository.parseError
                // rather than the throwable's own message.
                val error = repository.parseError(failData)
                navigator.showMessage(error)
            }
        })

        compositeDisposable.add(disposable)
    }
}
