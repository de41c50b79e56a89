/*
 * Fetches profile, country and birthday-puja status, stores the results in app preferences, and
 * drives navigation. Each fetch method starts a repository call, adds the returned disposable to
 * compositeDisposable, and lets a callback write values under fixed keys. fetchProfile stores the
 * profile fields, then calls openHome, or shows the repository's error text. checkIndianCountry
 * and fetchBirthdayPujaStatus only write flags and never navigate.
 */
package profile

import android.content.Context
import app.network2.ResultCallback
import com.ralberia.app.model.CountryData
import com.ralberia.app.model.PendingBirthdayPujaModel
import com.ralberia.app.model.ProfileData
import com.ralberia.base.base.BaseViewModel
import com.google.gson.Gson
import app.network.AppRepository
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import app.utils.AndroidUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfileViewModel : BaseViewModel<ProfileNavigator>() {
    private val repository = AppRepository.getInstance()

    /**
     * The result lands in the "_is_indian" flag; the context is used only on the failure path.
     */
    fun checkIndianCountry(context: Context) {
        compositeDisposable.add(repository.fetchCountry(CountryCheckCallback(context)))
    }


    fun fetchProfile() {

        val disposable = repository.fetchProfile(object : ResultCallback {
            override fun onSuccess(successData: Any) {

                val data = successData as ProfileData
                AppPreferences.preferences.edit().putInt("_query_credit", data.query_credit).apply()
                AppPreferences.preferences.edit().putString("_profile_data", Gson().toJson(data)).apply()
                AppPreferences.preferences.edit().putBoolean("_is_active", data.active).apply()
                // When zodiac is null, any earlier "_zodiac_id" is left in place, not cleared.
                if (data.zodiac != null) {
                    AppPreferences.preferences.edit().putInt("_zodiac_id", data.zodiac!!.id).apply()
                }

                val fullname = data.first_name + " " + data.last_name
                AppPreferences.preferences.edit().putString("_user_name", fullname).apply()
                // Called after every write above, so the home screen sees the new values.
                navigator.openHome()

            }

            override fun onFailure(failData: Throwable) {
                navigator.showError(repository.showError(failData))
            }
        })


        // Registering the disposable lets the base class dispose of the request along with the
        // rest of compositeDisposable.
        compositeDisposable.add(disposable)

    }

    fun fetchBirthdayPujaStatus() {

        val disposable = repository.fetchPujaDetails(BirthdayPujaCallback())


        compositeDisposable.add(disposable)

    }

    class CountryCheckCallback(private val context: Context) : ResultCallback {

        override fun onSuccess(successData: Any) {


            val country = (successData as CountryData).country;
            // The match ignores case, so "India" or "INDIA" also set true.
            if (country.equals("india", true)) {
                AppPreferences.preferences.edit().putBoolean("_is_indian", true).apply()
            } else {
                AppPreferences.preferences.edit().putBoolean("_is_indian", false).apply()
            }
        }

        override fun onFailure(failData: Throwable) {


            // Without a server answer, the flag takes the value AndroidUtils.isNepalCountry gives
            // for this context.
            AppPreferences.preferences.edit().putBoolean("_is_indian", AndroidUtils.isNepalCountry(context)).apply()
        }

    }

    class BirthdayPujaCallback() : ResultCallback {

        override fun onSuccess(successData: Any) {

            val pendingBirthdayPujaModel = successData as PendingBirthdayPujaModel

            // Only a "completed" status depends on the time; any other status marks the puja as
            // paid.
            if (pendingBirthdayPujaModel.status.equals("completed", true)) {

                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                try {
                    val pujaDate = sdf.parse(pendingBirthdayPujaModel.puja_for!!)

                    val calendar: Calendar = Calendar.getInstance()
                    val currentDate: Date = calendar.time


                    // after is strict, so a puja time one minute ahead stores true, and one equal
                    // to now or earlier stores false.
                    if (pujaDate!!.after(currentDate)) {
                        // It means puja date is in the future
                        AppPreferences.preferences.edit().putBoolean("_is_birthday_puja_paid", true).apply()

                    } else {
                        // It means puja date is not in future
                        AppPreferences.preferences.edit().putBoolean("_is_birthday_puja_paid", false).apply()

                    }

                } catch (e: ParseException) {
                    // On a bad date format no flag is written, so the previous value stays.
                    e.printStackTrace()
                }

            }else{
                AppPreferences.preferences.edit().putBoolean("_is_birthday_puja_paid", true).apply()
            }
        }

        override fun onFailure(failData: Throwable) {
            // A failed request counts as unpaid.
            AppPreferences.preferences.edit().putBoolean("_is_birthday_puja_paid", false).apply()
        }
    }

    fun goBack() {
        navigator.openPreviousScreen()
    }

    fun goNext() {
        navigator.openNextScreen()
    }
}
