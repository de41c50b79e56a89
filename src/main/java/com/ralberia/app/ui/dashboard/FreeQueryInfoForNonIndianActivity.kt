/*
 * Shows a countdown to one hour after the stored profile-creation time and then opens
 * MainActivityNew. The close button and back do the same, and the ask button adds a WRITE_QUERY
 * extra. Each resume binds BillingClientService. When it connects, the activity takes its
 * BillingClient, queries one in-app product, stores the results in skuDetailHashMap and shows that
 * product's price struck through with its currency code. onDestroy cancels the timer and unbinds
 * the service.
 */
package com.ralberia.app.ui.dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.os.CountDownTimer
import android.os.IBinder
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityCongratulationsFreeBinding
import com.ralberia.app.ui.service.BillingClientService
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FreeQueryInfoForNonIndianActivity :
    Hilt_FreeQueryInfoForNonIndianActivity<ActivityCongratulationsFreeBinding, MainViewModel>() {
    private var mService: BillingClientService? = null
    private var billingClient: BillingClient? = null
    /**
     * Keyed by productId. loadAllSKUs refills it and setUpPriceView reads from it.
     */
    var skuDetailHashMap = HashMap<String, ProductDetails>()
    /**
     * Kept so onDestroy can cancel the running countdown.
     */
    private var timer: CountDownTimer? = null

    @get:JvmName("lazyViewModel")
    private val viewModel: MainViewModel by viewModels()

    override fun getViewModel(): MainViewModel = viewModel

    override fun getViewBinding(): ActivityCongratulationsFreeBinding {
        return ActivityCongratulationsFreeBinding.inflate(
            layoutInflater
        )
    }

    override fun onObserve() {
        // With no stored value the default 0 puts the target one hour after the epoch, so the
        // remaining time is negative.
        val date: Long = PreferencesHelper.preferences.getLong("_profile_created_date", 0L)

        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()

        val scheduleDate = Calendar.getInstance()
        scheduleDate.timeInMillis = date + 3600000 // 1 hour after the profile was created

        val startTime = Calendar.getInstance()
        startTime.timeInMillis = scheduleDate.timeInMillis
        // For example, a profile created at 10:00:00 and checked at 10:20:00 leaves 2,400,000 ms
        // (40 minutes). A zero or negative value makes CountDownTimer call onFinish right away.
        val millisUntilFinished = startTime.timeInMillis - now.timeInMillis

        // Ticks about once a second until the computed end time.
        timer = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var millisUntilFinished = millisUntilFinished
                // Whole days are removed first so the hours stay below 24. For 2,400,000 ms that
                // gives 0 days, 0 hours, 40 minutes and 0 seconds, which shows as "00:40:00".
                millisUntilFinished -= TimeUnit.DAYS.toMillis(
                    TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                )
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                // Each part is zero-padded to two digits.
                val hoursString = String.format("%02d", hours)
                val minutesString = String.format("%02d", minutes)
                val secondsString = String.format("%02d", seconds)
                binding.tvTimer.text = "$hoursString:$minutesString:$secondsString"
            }

            // Runs when the countdown reaches zero, or at once if the target time has already
            // passed.
            override fun onFinish() {
                val i = Intent(this@FreeQueryInfoForNonIndianActivity, MainActivityNew::class.java)
                startActivity(i)
                finish()
            }
        }.start()

        binding.imgClose.setOnClickListener {
            val intent = Intent(this@FreeQueryInfoForNonIndianActivity, MainActivityNew::class.java)
            startActivity(intent)
            finish()
        }

        binding.btnAskQuery.setOnClickListener {
            val intent = Intent(this@FreeQueryInfoForNonIndianActivity, MainActivityNew::class.java)
            // Same navigation as close, plus a boolean extra for the receiving screen to read.
            intent.putExtra("WRITE_QUERY", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        val mIntent = Intent(this, BillingClientService::class.java)
        // The binding is requested on every resume, and each connection reloads the product
        // details through mConnection.
        bindService(mIntent, mConnection, BIND_AUTO_CREATE)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen closed before the countdown ends must not open the home again on expiry.
        timer?.cancel()
        // mService is set only between onServiceConnected and onServiceDisconnected, so unbinding
        // happens only after a connection was delivered.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * Back behaves like the close button.
     */
    override fun onBackPressed() {
        val intent = Intent(this@FreeQueryInfoForNonIndianActivity, MainActivityNew::class.java)
        startActivity(intent)
        finish()
    }

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder =
                service as BillingClientService.LocalBinder
            mService = binder.service
            // loadAllSKUs dereferences billingClient, so it must be called only after this
            // assignment.
            billingClient = mService!!.getBillingClientInstance()
            loadAllSKUs()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    private fun loadAllSKUs() {
        // If the client is not ready, nothing is queried and the price views keep their layout
        // values until a later connection.
        if (billingClient!!.isReady) {
            try {
                val queryProductDetailsParams: QueryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(
                        listOf<QueryProductDetailsParams.Product>(
                            QueryProductDetailsParams.Product.newBuilder().setProductId(
                                RalberiaApplication.getSkuData("regular-extended-query")!!
                            ).setProductType(
                                BillingClient.ProductType.INAPP
                            ).build()
                        )
                    )
                        .build()
                // The results are moved to the UI thread because the map and the views are changed
                // there.
                billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResults ->
                    runOnUiThread {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (queryProductDetailsResults.isNotEmpty()) {
                                // The map is replaced only on an OK response with at least one
                                // result. A failure or an empty result leaves the earlier entries
                                // and views unchanged.
                                skuDetailHashMap.clear()
                                for (skuDetails in queryProductDetailsResults) {
                                    skuDetailHashMap[skuDetails.productId] = skuDetails
                                }
                                setUpPriceView()
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            println("Billing Client not ready")
        }
    }

    private fun setUpPriceView() {
        // Uses the same product id as the query, so it expects that id to be a key in the map.
        val details = skuDetailHashMap[RalberiaApplication.getSkuData("regular-extended-query")!!]!!
        val localizedPrice = details.oneTimePurchaseOfferDetails!!.formattedPrice.toString()
        // Keeps only digits and dots. For example, "$1,299.00" becomes "1299.00".
        val nonDigitPattern = Pattern.compile("[^\\.0123456789]")
        val keepNumbersMatcher = nonDigitPattern.matcher(localizedPrice)
        val numbersOnly = keepNumbersMatcher.replaceAll("")
        val commmaPattern = Pattern.compile(",")
        binding.tvPriceCancel.text = commmaPattern.matcher(numbersOnly).replaceAll("")
        binding.tvCurrencyOne.text = details.oneTimePurchaseOfferDetails!!.priceCurrencyCode
        binding.tvCurrencyTwo.text = details.oneTimePurchaseOfferDetails!!.priceCurrencyCode
        // ORs in strike-through so the other paint flags stay as they were.
        binding.tvPriceCancel.paintFlags = binding.tvPriceCancel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
