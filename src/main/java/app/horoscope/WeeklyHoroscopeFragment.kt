/*
 * Shows a weekly horoscope prediction for the user's zodiac sign, or a static text with an edit
 * button when no sign is known. initView binds the view model, seeds errorMessage2 with the static
 * text and registers the observers before any fetch starts. It then reads a cached profile JSON
 * from preferences: a nonzero zodiac id starts the weekly horoscope fetch directly, and anything
 * else fetches the profile first. The profile observer repeats that same choice once the profile
 * arrives. The horoscope observer picks one sign's prediction by the stored "_zodiac_id"
 * preference and writes it into errorMessage2.
 */
package app.horoscope

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ralberia.app.R
import app.binding.AbstractProfileHeaderBinding as LayoutHoroscopeBinding
import com.ralberia.app.model.ProfileData
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.base.base.BaseFragment
import com.google.gson.Gson

class WeeklyHoroscopeFragment :
    BaseFragment<LayoutHoroscopeBinding>(), Navigator {
    /**
     * Assigned in initView; any access before that throws because of lateinit.
     */
    private lateinit var binding: LayoutHoroscopeBinding
    private lateinit var viewModel: HoroscopeViewModel
    /**
     * Starts as a default ProfileData and is replaced by the cached JSON or by the fetched
     * profile; the horoscope observer only checks that its zodiac is non-null.
     */
    var profile: ProfileData = ProfileData()

    /**
     * Hands the page address to whichever activity handles ACTION_VIEW, usually a browser.
     */
    private fun openWebsite(view: View) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://horoscope-match.example/matchapp")),
        )
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they detach when the view is destroyed;
     * viewModel must already be set when this runs.
     */
    fun observeData() {
        viewModel.profile.observe(viewLifecycleOwner, Observer { it ->
            it?.let {
                profile = it

                // An id of 0 means no sign is set, so the static text stays and the edit button
                // lets the user go and set one. A null zodiac is treated the same way.
                when (it.zodiac?.id ?: 0) {
                    0 -> {
                        // No fetch follows on this path, so the loading indicator is cleared here.
                        loadingObservable.setValue(false)
                        viewModel.errorMessage2.value = getString(R.string.weekly_horoscope_static_data)
                        binding.editButton.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.editButton.visibility = View.GONE
                        // The loading indicator is cleared only when the horoscope observer
                        // receives a response.
                        viewModel.fetchWeeklyHoroscope()
                    }
                }
            }
        })
        viewModel.weeklyHoroscopeData.observe(
            viewLifecycleOwner,
            Observer { it ->
                it?.let { reponse ->
                    loadingObservable.setValue(false)
                    // With a null zodiac the response is ignored and the current text stays.
                    profile.zodiac?.let {
                        // The sign is taken from the stored zodiac id, not from the profile
                        when (AppPreferences.sharedPreferences().getInt("_zodiac_id", 0)) {
                            1 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.aries!!.prediction
                            }
                            2 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.taurus!!.prediction
                            }
                            3 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.gemini!!.prediction
                            }
                            4 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.cancer!!.prediction
                            }
                            5 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.leo!!.prediction
                            }
                            6 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.virgo!!.prediction
                            }
                            7 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.libra!!.prediction
                            }
                            8 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.scorpio!!.prediction
                            }
                            9 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.sagittarius!!.prediction
                            }
                            10 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.capricorn!!.prediction
                            }
                            11 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.aquarius!!.prediction
                            }
                            12 -> {
                                viewModel.errorMessage2.value =
                                    reponse.data!!.horoscope!!.pisces!!.prediction
                            }
                            else ->
                                binding.editButton.visibility = View.VISIBLE
                        }
                    }
                }
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called through the Navigator the view model was given; it shows a fixed text in nameText
     * instead of the passed msg and hides the edit button.
     */
    override fun showMessage(msg: String) {
        loadingObservable.setValue(false)
        binding.nameText.text = "No Horoscope found. Please try again later."
        binding.editButton.visibility = View.GONE
    }

    override fun initView(mRootView: View?, mViewDataBinding: ViewDataBinding?) {
        // The cast relies on the base class inflating R.layout.layout_horoscope, the layout named
        // by getLayoutId.
        binding = mViewDataBinding as LayoutHoroscopeBinding
        viewModel = ViewModelProviders.of(this).get(HoroscopeViewModel::class.java)
        binding.setProfileData(viewModel)
        binding.lifecycleOwner = this
        viewModel.setNavigator(this)
        // The static text stays visible until a prediction replaces it.
        viewModel.errorMessage2.value = getString(R.string.weekly_horoscope_static_data)
        observeData()
        // An empty string is the default, meaning no profile has been cached.
        val storeddata =
            AppPreferences.sharedPreferences().getString("_profile_data", "")
        if (storeddata != "") {
            val profileData = Gson().fromJson(storeddata, ProfileData::class.java)
            profile = profileData
            // Example: a cached zodiac id of 3 fetches the horoscope at once, while an id of 0 or
            // a null zodiac fetches the profile and leaves the choice to the profile observer.
            when (profile.zodiac?.id ?: 0) {
                0 -> {
                    viewModel.fetchProfile()
                }
                else -> {
                    // Shown here and cleared by the horoscope observer once data arrives.
                    loadingObservable.setValue(true)
                    binding.editButton.visibility = View.GONE
                    viewModel.fetchWeeklyHoroscope()
                }
            }
        } else {
            viewModel.fetchProfile()
        }

        // The edit button hands off to MainScreen's openAskGuru, which needs the host activity to
        // be a MainScreen.
        binding.editButton.setOnClickListener {
            navigateHome(it)
        }
        binding.profileImage.setOnClickListener {
            openWebsite(it)
        }
    }

    private fun navigateHome(view: View) {
        (activity as MainScreen).openAskGuru()
    }

    override fun getLayoutId(): Int = R.layout.layout_horoscope
}
