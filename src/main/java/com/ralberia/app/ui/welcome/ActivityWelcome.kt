/*
 * Runs a welcome carousel: a ViewPager of three fragments with a row of dot indicators, plus a
 * continue button that starts BillingClientService and opens MainActivityNew. onObserve marks the
 * welcome as shown, builds and attaches the adapter, wires the buttons, then calls
 * setUiPageViewController. That call must follow the adapter assignment because it sizes the dot
 * array from vpAdapter.count. The page-change listener repaints the dots on each selection and, on
 * the last page, swaps the pager controls for the continue button.
 */
package com.ralberia.app.ui.welcome

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.WelcomeLayoutBinding
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ActivityWelcome : Hilt_ActivityWelcome<WelcomeLayoutBinding, SplashViewModel>() {
    override fun getViewBinding() = WelcomeLayoutBinding.inflate(layoutInflater)

    override fun getViewModel(): SplashViewModel {
        return viewModelDelegate
    }

    private val viewModelDelegate by viewModels<SplashViewModel>()
    /**
     * Holds one dot per page and is filled by setUiPageViewController. onPageSelected indexes it
     * by page position, so it must be filled before the first page change.
     */
    private lateinit var bannerdots: Array<ImageView>
    private var bannerdotsCount: Int = 0
    lateinit var vpAdapter: WelcomeViewPager

    override fun onObserve() {
        val fragmentAdapterList = ArrayList<Fragment>()
        fragmentAdapterList.add(WelcomeFragmentOne())
        fragmentAdapterList.add(WelcomeFragmentTwo())
        fragmentAdapterList.add(WelcomeFragmentThree())
        // The flag is saved as soon as the screen is set up, not when continue is pressed. apply
        // writes it asynchronously.
        val editor = PreferencesHelper.preferences.edit()
        editor.putBoolean("_is_welcome_shown", true)
        editor.apply()
        vpAdapter = WelcomeViewPager(
            supportFragmentManager, fragmentAdapterList
        )

        binding.vpBanner.adapter = vpAdapter

        if (binding.layoutBannerDots.childCount > 0)
            binding.layoutBannerDots.removeAllViews()

        binding.llBtn.setOnClickListener(View.OnClickListener {
            // Moves one page forward. ViewPager clamps a position past the last page, so repeated
            // taps stay on the last page.
            binding.vpBanner.currentItem = binding.vpBanner.currentItem + 1
        })
         binding.btnContinue.setOnClickListener(View.OnClickListener {

            val bundle = intent.extras
             val serviceIntent = Intent(this, BillingClientService::class.java)
           startService(serviceIntent)
             val homeIntent = Intent(this, MainActivityNew::class.java)
             // Only the notification_code extra is forwarded to the home screen; no other extras
             // of this intent are passed on.
             if (bundle != null && bundle.containsKey("notification_code")) {
                 homeIntent.putExtra("notification_code", bundle.getString("notification_code"))
             }
             startActivity(homeIntent)
            // Finishing here means back from the home screen does not return to the welcome pages.
            finish()

         })
        // call this method to set the uI indicators
        setUiPageViewController(this)
        binding.vpBanner.pageMargin = this.dpToPx(this, 16)
        // addOnPageChangeListener event change the status of the indicators
        binding.vpBanner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
            // this event fires only when new page is selected & updates the
            // indicators status (selected / un -selected)
            override fun onPageSelected(position: Int) {
                // Resets every dot, then marks the one at the new position. With three pages,
                // selecting position 2 lights the last dot and shows the continue button.
                for (i in 0 until bannerdotsCount) {
                    bannerdots[i].setImageDrawable(resources.getDrawable(R.drawable.notselecteddots))
                }
                bannerdots[position].setImageDrawable(resources.getDrawable(R.drawable.selecteddots))
                if (position==bannerdotsCount-1) {
                    binding.btnContinue.visibility = View.VISIBLE
                    binding.pagerLl.visibility = View.GONE
                } else {
                    binding.btnContinue.visibility = View.GONE
                    binding.pagerLl.visibility = View.VISIBLE
                }
            }
        })
    }
    // this is a function which handles the ui of the
// indicator like giving back ground 1st indicators
// and remaining 0 indicators
    private fun setUiPageViewController(mContext: Context) {

        bannerdotsCount = vpAdapter.count
        // Creates one ImageView per page, so the array length equals the adapter's count.
        bannerdots = Array(bannerdotsCount) { ImageView(mContext) }

        for (i in 0 until bannerdotsCount) {
            bannerdots[i].setImageDrawable(mContext.resources.getDrawable(R.drawable.notselecteddots))
            val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(4, 0, 4, 0)
            binding.layoutBannerDots.addView(bannerdots[i], param)
        }
        // Highlights the first dot to match the pager's starting page, because onPageSelected is
        // not called for the initial page. With zero pages this index would be out of range.
        bannerdots[0].setImageDrawable(mContext.resources.getDrawable(R.drawable.selecteddots))
    }
    // to give margin for page preview
    fun dpToPx(mContext: Context, dp: Int): Int {
        var pixels = 0
        val r = mContext.resources
        // Scales by the screen's horizontal physical density (xdpi) relative to 160 dpi. For
        // example, 16 dp at an xdpi of 320 gives round(16 * 2.0) = 32 px.
        pixels = Math.round(dp * (r.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        return pixels
    }
}
