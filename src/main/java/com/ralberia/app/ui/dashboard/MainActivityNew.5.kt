package com.ralberia.app.ui.dashboard

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.edit
import androidx.core.view.isVisible
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.model.SavedQuery
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.horoscope.WeeklyHoroscopeActivity
import com.ralberia.app.ui.notification.NotificationActivity
import com.ralberia.app.ui.profile.BirthProfileActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.specialoffer.SpecialOfferActivity
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.ralberia.app.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew : Hilt_MainActivityNew<QueryScreenActivityBinding,QueryViewModel>(), OnQuerySelectionListener,
    PurchaseResponseListener, OnInAppRespondListener {
   private var mService: BillingClientService? = null
    private var selected_sku_id = ""
    /**
     * A value of -1 means no row is selected.
     */
    private var selected_position = -1
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            mService = (service as BillingClientService.LocalBinder).getService()
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            mService = null
        }
    }
    private var selected_query_id = -1
    private var isInBackground =false
    override fun onResume() {

        isInBackground =false
        val mIntent = Intent(this, BillingClientService::class.java)
        bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE)
        // Binding is asynchronous and onServiceConnected runs later, so on the first resume
        // mService is still null and this call does nothing. It reaches the service only when a
        // connection from an earlier resume is still held.
        mService?.setPurchaseListener(this)
        checkProfile()
        checkNotificationInfo()
        // A missing token reads as "", so the list is set up here only when no auth token is
        // stored.
        if(PreferencesHelper.preferences.getString("auth_token","").equals("")){
            setUpList()
        }
        super.onResume()
    }

    override fun onBackPressed() {
        // While the message panel is open, back saves the draft under the same keys as onPause and
        // closes the panel instead of leaving the screen.
        if(binding.llMessage.isVisible){
            val query_data = binding.edtQuery.text.toString()
            PreferencesHelper.preferences.edit{putString("_query_txt",query_data)}
              val isExtendedSelected = binding.chkExtendLength.isChecked
            PreferencesHelper.preferences.edit{putBoolean("is_extended_query_selected",isExtendedSelected)}
            binding.edtQuery.clearFocus()
            hideKeyboard(binding.edtQuery)
            slideDown()
        }else{
            super.onBackPressed()
        }
    }
    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(view: View) {
        // The keyboard is hidden only if the view accepts focus, because the window token is taken
        // from that view.
        if (view.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    private lateinit var mQueryAdapter: QueryAdapterNew
    override fun rateQuery(request: RateQueryRequest, queryDetail: QueryDetail, position: Int) {
       val mRequest = FeedbackRequest()
        mRequest.feedback = "I have rated the answer "+request.rating+" stars"
        viewModel.sendFeedBack(mRequest)
        viewModel.rateAnswer(request,queryDetail,position)
    }

    override fun onDeleteQuery(queryId: Int, position: Int) {
        viewModel.deleteQuery(queryId,position)
    }

    override fun onQueryResend(query: QueryDetail, position: Int) {
        val savedQueryData = PreferencesHelper.preferences.getString("_saved_query_data",null)
        if(savedQueryData!=null){
            val empMapType = object : TypeToken<HashMap<String, SavedQuery>>() {}.type
            val hashMap = Gson().fromJson<HashMap<String, SavedQuery>>(savedQueryData,empMapType)
            // Saved queries are a JSON map under "_saved_query_data", keyed by purchase token. If
            // there is no stored map or no entry for this token, nothing happens.
            if(hashMap.containsKey(query.purchase_token)){
                // The position is stored before the purchase flow starts, so later handling knows
                // which row it belongs to.
                selected_position = position
                resendSaveQueryForPurchaseFlow(hashMap[query.purchase_token]!!)
            }
        }
    }
    override fun onResendQuery(query: QueryDetail, position: Int) {
       selected_query_id = query.id
        // Special queries and subscribed users go straight to the SKU lookup. Everyone else sees
        // the subscription screen first, with any earlier SKU choice cleared.
        if (query.is_special_query.equals("yes") || isSubscribed){
            viewModel.getSkuByQueryId(selected_query_id)
        }else{
            selected_sku_id = ""
            val mIntent = Intent(this, SubscriptionInfoActivity::class.java)
            mIntent.putExtra("QUERY_ID", selected_query_id)
            startForSubscriptionResult.launch(mIntent)
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            ) } }
    override fun onConnectCLicked() {
        startForResult.launch(Intent(this,ConnectEmailActivity::class.java))
        overridePendingTransition(
            R.anim.bottom_up,
            R.anim.nothing
        )
    }
    override fun onConnectLaterClicked() {
        // This only runs while the connect row is still offered, and the flag is cleared first so
        // a second tap removes nothing.
        if(RalberiaApplication.shouldShowConnect){
            RalberiaApplication.shouldShowConnect = false
            val isNotificationEnable = AppUtils.isNotificationEnabled(this)
            if(!isNotificationEnable){
                // When notifications are off and their enable row is still shown, the row removed
                // is at index 1. Otherwise it is at index 0.
                if(RalberiaApplication.shouldShowNotificationEnable){
                    mQueryAdapter.removeData(1)
                }else{
                    mQueryAdapter.removeData(0)
                    binding.rvQuery.requestFocus()
                }
            }else{
                mQueryAdapter.removeData(0)
            }
            runOnUiThread {
                binding.rvQuery.requestLayout()
                binding.rvQuery.scrollToPosition(0)
            } } }
    override fun onNotificationEnableClicked() {
        AppUtils.openNotificationSettings(this)
    }
    override fun onNotificationEnableLaterClicked() {
        // Clearing the flag keeps the enable row from being offered again while this flag stays
        // false. The whole list is refreshed after the first row is removed.
        RalberiaApplication.shouldShowNotificationEnable = false
        runOnUiThread {
            mQueryAdapter.removeData(0)
            mQueryAdapter.notifyDataSetChanged()
        } }
    fun showDialog() {

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Sky Reading")
        // The dialog can't be dismissed by back or an outside tap. Only OK closes it, and OK then
        // opens the birth profile screen.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage("We humbly request you to use your original profile as you already are assigned with a dedicated Astrologer. Using single profile that you have already registered with and using our premium service would support us. This would help us make precise predictions for you as well. Thank you.")
        alertDialogBuilder.setPositiveButton("OK"
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            startActivity(Intent(this, BirthProfileActivity::class.java))
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }

        alertDialogBuilder.create().show()
    }

    private var notificaton_code = 0
    /**
     * The draft text and the extended-length choice are saved on every pause, so they survive
     * leaving the screen.
     */
    override fun onPause() {
        super.onPause()
        isInBackground =true
        val query_data = binding.edtQuery.text.toString()
        PreferencesHelper.preferences.edit{putString("_query_txt",query_data)}
        val isExtendedSelected = binding.chkExtendLength.isChecked
        PreferencesHelper.preferences.edit{putBoolean("is_extended_query_selected",isExtendedSelected)}
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null mService means no connection has been delivered, so there is nothing to unbind.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    fun setPurchaseListener(listener: PurchaseResponseListener?){
        mService?.setPurchaseListener(listener)
    }

    // 101: weekly horoscope, 102/103: chat notifications, 109: special offers
    private fun redirectScreen(notification_code: Int) {
        runOnUiThread {
            when (notification_code) {
                101 -> {
                    startForResultNotifHoroscope!!.launch(
                        Intent(
                            this,
                            WeeklyHoroscopeActivity::class.java
                        )
                    )

                }
                102,
                103 -> {
                    startForResultNotifHoroscope!!.launch(
                        Intent(
                            this,
                            NotificationActivity::class.java
                        )
                    )
                }
                109 -> {
                    val specialOfferIntent = Intent(this, SpecialOfferActivity::class.java)
                    startActivity(specialOfferIntent)
                    overridePendingTransition(
                        R.anim.bottom_up,
                        R.anim.nothing
                    )

                }
            }
            // The code is reset after each redirect so the same notification does not redirect
            // twice. Unknown codes open nothing but are still reset.
            notificaton_code =0

        }


    }
    private val startForResult: ActivityResultLauncher<Intent>
    private val startForSubscriptionResult: ActivityResultLauncher<Intent>
    private var isSubscribed = false
    private var startForResultNotifHoroscope: ActivityResultLauncher<Intent>? = null

}
