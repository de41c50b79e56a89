package com.ralberia.app.ui.dashboard

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.hotQuestions.HotQuestionActivity
import com.ralberia.app.ui.offers.OffersActivity
import com.ralberia.app.ui.quote.QuoteActivity
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.specialoffer.SpecialOfferActivity
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.ralberia.app.utils.AppUtils
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener,
    OnInAppRespondListener {
    private val viewModel: QueryViewModel by viewModels()
    var skuDetailHashMap = HashMap<String, ProductDetails>()

    var page=1
    var pagePerCount=0
    var isPrevouslyHistoryCalled=false
    var isSubscribed = false
    var queryStr = ""
    var purchaseHistory: ArrayList<Purchase> = arrayListOf()
    var selected_sku_id: String? = null
    var selected_query_id = -1
    private var notificaton_code = 0
    var isNotificationPopupShown=false

    public var updateViewOnly = false

    var isQueryExtendedSelected = false
    var shouldReload : Boolean = false

    val startForSubscriptionResult: ActivityResultLauncher<Intent>
    val startForResult: ActivityResultLauncher<Intent>
    val startForOfferResult: ActivityResultLauncher<Intent>
    val startForTransitResult: ActivityResultLauncher<Intent>
    val startForHotQuestionResult: ActivityResultLauncher<Intent>
    val startForResultIdea: ActivityResultLauncher<Intent>
    var startForResultNotifHoroscope: ActivityResultLauncher<Intent>

    public val startForProfileResult : ActivityResultLauncher<Intent>


    private fun checkIntent() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("IS_FROM_SPLASH")) {
                if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
                    viewModel.getInAppMessagesList()
                }

            }
            if (extras.containsKey("notification_code")) {
                notificaton_code =
                    extras.getString("notification_code")!!.toInt()
                if (notificaton_code == 105 || notificaton_code == 106) {
                    if (extras.containsKey("query_credit")) {
                        val query_credit: String =
                            extras.getString("query_credit")!!
                        PreferencesHelper.preferences.edit()
                            .putInt("_query_credit", query_credit.toInt())
                            .apply()
                    }
                } else if (notificaton_code == 104) {
                    val i = Intent(this, QuoteActivity::class.java)
                    startActivity(i)
                } else if (notificaton_code == 107) {
                    val i = Intent(this, OffersActivity::class.java)
                    startForOfferResult.launch(i)
                }
            }

        }

        if (notificaton_code != 0) {
            redirectScreen(notificaton_code)
        }
    }
    override fun getViewModel(): QueryViewModel {
        return viewModel
    }

    override fun getViewBinding(): QueryScreenActivityBinding {
        return QueryScreenActivityBinding.inflate(layoutInflater)
    }

    override fun onObserve() {
        observeApiData()
        if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
            viewModel.getSkuList()

        }
        prepareView()


        // Birthday Views
if (PreferencesHelper.preferences.getString("auth_token", "") != ""){

    val gson = Gson()
    val profileData = gson.fromJson(
        PreferencesHelper.preferences.getString("_profile_data", "")!!,
        ProfileData::class.java
    )

    if (profileData.date_time_of_birth!=null){
        val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            var mDate: java.util.Date? = format.parse(profileData.date_time_of_birth!!)

            if (AppUtils.isToday(mDate!!.time)) {
                binding.imgBirthdayPop.visibility = View.VISIBLE
                binding.imgBirthday.visibility = View.GONE
                binding.tvCount.visibility= View.GONE
            }else if(AppUtils.isBdayIn15Days(mDate.time)) {

                binding.imgBirthdayPop.visibility = View.GONE
                binding.imgBirthday.visibility = View.VISIBLE
                binding.tvCount.visibility= View.VISIBLE
                binding.tvCount.text= AppUtils.bdayDaysCount(profileData.date_time_of_birth!!).toString()

            } else {

                binding.imgBirthdayPop.visibility = View.GONE
                binding.imgBirthday.visibility = View.VISIBLE
                binding.tvCount.visibility= View.GONE
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

}else {


        binding.imgBirthdayPop.visibility = View.GONE
        binding.imgBirthday.visibility = View.VISIBLE
        binding.tvCount.visibility = View.GONE
    }
        handleBottomNavigationClicks()

        if (intent.hasExtra("IS_FROM_OFFER")) {
            val i = Intent(this, OffersActivity::class.java)
            startForOfferResult.launch(i)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        }else if (intent.hasExtra("IS_FROM_SPECIAL_OFFER")) {
            val i = Intent(this, SpecialOfferActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        }else if (intent.hasExtra("IS_FROM_HOT_QUESTION")) {
            val i = Intent(this, HotQuestionActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        }

        if (intent.hasExtra("WRITE_QUERY")){
            Handler(Looper.getMainLooper()).postDelayed({
                slideUp()
            },1000)
        }

    }


}
