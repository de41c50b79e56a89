/*
 * Shows a discount offer screen with a countdown that ends one hour after the stored profile
 * creation time, then returns to MainActivityNew when the countdown expires or the user taps close
 * or ask. In onResume the screen binds to BillingClientService. Once that connection delivers the
 * service, it takes the service's BillingClient, queries two in-app products and fills
 * skuDetailHashMap. setUpPriceView then shows the regular price struck through beside the
 * discounted one, so the product query depends on the service connection coming first.
 */
package com.ralberia.app.ui.dashboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityCongratulationsDiscountBinding
import com.ralberia.app.ui.service.BillingClientService
import java.util.Calendar
import java.util.concurrent.TimeUnit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FreeQueryInfoForIndianActivity : Hilt_FreeQueryInfoForIndianActivity<ActivityCongratulationsDiscountBinding, MainViewModel>() {
    /**
     * A separate JVM getter name keeps this property's generated getter from clashing with the
     * getViewModel() override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: MainViewModel by viewModels()
    override fun getViewModel(): MainViewModel = viewModel
    override fun getViewBinding(): ActivityCongratulationsDiscountBinding
        = ActivityCongratulationsDiscountBinding.inflate(layoutInflater)
    private var billingClient: BillingClient? = null
    private var mService: BillingClientService? = null
    /**
     * Maps product id to its details; filled in loadAllSKUs and read by setUpPriceView.
     */
    var skuDetailHashMap = HashMap<String, ProductDetails>()
    private var timer: CountDownTimer? = null
    override fun onObserve() {
        // A missing key gives 0, so the deadline falls one hour after the epoch and diff is
        // negative; CountDownTimer then calls onFinish at once on start, sending the user straight
        // to the home screen.
        val createdTime = PreferencesHelper.preferences.getLong("_profile_created_date",0)
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        val future = Calendar.getInstance()
        // The deadline is creation time plus 3,600,000 ms; a profile created 40 minutes ago leaves
        // a diff of 20 minutes.
        future.timeInMillis = createdTime + 60* 60*1000
        val diff = future.timeInMillis - now.timeInMillis
        timer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Only hours, minutes and seconds are shown; subtracting the larger units first
                // makes each value a remainder, so 1,325,000 ms becomes 0 h, 22 min, 5 s and
                // displays as "00:22:05".
                val day: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hour: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(day))
                val minute: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hour))
                val second: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.DAYS.toMillis(day) - TimeUnit.HOURS.toMillis(hour) - TimeUnit.MINUTES.toMillis(minute))
                val hourText = String.format("%02d", hour)
                val minuteText = String.format("%02d", minute)
                val secondText = String.format("%02d", second)
                val time = "$hourText:$minuteText:$secondText"
                binding.tvTimer.text = time
            }

            // Expiry sends the user to the home screen and closes this offer.
            override fun onFinish() {
                startActivity(Intent(this@FreeQueryInfoForIndianActivity,MainActivityNew::class.java))
                finish()
            }
        }.start()

        binding.imgClose.setOnClickListener {
            startActivity(Intent(this,MainActivityNew::class.java))
            finish()
        }

        // Unlike the close button, this passes WRITE_QUERY=true to the home screen.
        binding.btnAsk.setOnClickListener {
            val intent = Intent(this,MainActivityNew::class.java)
            intent.putExtra("WRITE_QUERY",true)
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        val mIntent = Intent(this, BillingClientService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; the product query starts only later,
        // from onServiceConnected.
        bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A screen closed before the countdown ends must not open the home again on expiry.
        timer?.cancel()
        // mService is set only after a connection arrives, so unbinding is done only once the
        // connection has delivered a service.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /** Connection between activity and service. Allow our activity to give requests to the service for SKUs detail.  */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast expects the service's LocalBinder.
            val binder: BillingClientService.LocalBinder = service as BillingClientService.LocalBinder
            mService = binder.service
            // loadAllSKUs dereferences billingClient with !!, so it must run after this
            // assignment.
            billingClient = mService!!.getBillingClientInstance()
            loadAllSKUs()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Both branches yield Unit, which is why the declared type is Any; the result is not used.
     */
    private fun loadAllSKUs(): Any {
        val billingClient = billingClient
        return if (billingClient!!.isReady) {
            try {
                val productList = mutableListOf<QueryProductDetailsParams.Product>()
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("regularquery").setProductType(BillingClient.ProductType.INAPP).build())
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId("welcome_bonus").setProductType(BillingClient.ProductType.INAPP).build())
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                // Results may arrive off the main thread, so map and view updates are posted with
                // runOnUiThread.
                billingClient.queryProductDetailsAsync(queryProductDetailsParams){ billingResult, skuDetailsList ->
                    runOnUiThread {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (!skuDetailsList.isNullOrEmpty()) {
                                // The map is cleared only on a successful non-empty result, so a
                                // failed or empty query leaves earlier entries and views as they
                                // were.
                                skuDetailHashMap.clear()
                                for (skuDetails in skuDetailsList) {
                                    skuDetailHashMap[skuDetails.productId] = skuDetails
                                }
                                setUpPriceView()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else println("Billing Client not ready")
    }

    private fun setUpPriceView() {
        val regularQuery = skuDetailHashMap.get("regularquery")!!
        val welcomeBonus = skuDetailHashMap.get("welcome_bonus")!!
        var price = regularQuery.oneTimePurchaseOfferDetails!!.formattedPrice
        // Keeps only digits and dots, so "₹1,299.00" becomes "1299.00".
        price = price.replace("[^\\.0123456789]".toRegex(), "")
        var discountedPrice = welcomeBonus.oneTimePurchaseOfferDetails!!.formattedPrice
        discountedPrice = discountedPrice.replace("[^\\.0123456789]".toRegex(),"")
        price = price.replace(",".toRegex(),"") + ""
        discountedPrice = discountedPrice.replace(",".toRegex(),"") + ""
        binding.tvPriceCancel.text = price
        binding.tvPrice.text = discountedPrice
        // Both currency labels show the regular product's currency code, such as "INR".
        binding.tvCurrencyOne.text = regularQuery.oneTimePurchaseOfferDetails!!.priceCurrencyCode
        binding.tvCurrencyTwo.text = regularQuery.oneTimePurchaseOfferDetails!!.priceCurrencyCode
        // OR-ing in the flag adds strike-through while keeping the view's existing paint flags.
        binding.tvPriceCancel.paintFlags = binding.tvPriceCancel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
