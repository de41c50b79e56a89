package com.ralberia.app.ui.dashboard

import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.ui.about.AboutActivity
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.profile.BirthProfileActivity
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.ralberia.app.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

// prepareView builds and wires the query screen: the list adapter and layout manager, the
// banners and info panels, the query text field with its length limit, and the buttons that
// submit or navigate.
// Members used here but declared elsewhere in this class:
//   fun getViewModel(): QueryViewModel
//   private fun loadAllSKUs(): Any
//   fun hideKeyboard(view: View)
//   fun showDialog()
//   fun updateView()
//   private fun showSignInSignupDialog()
//   private fun showConnectEmail()
//   private fun slideUp()
//   private fun slideDown()
//   private fun showMinQueryLenDialog()
//   private fun continueQuery(query: String)
@AndroidEntryPoint
class MainActivityNew :
    Hilt_MainActivityNew<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener,
    PurchaseResponseListener,
    OnInAppRespondListener {

    private var isQueryExtendedSelected = false

    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mQueryAdapter: QueryAdapterNew
    private var pagePerCount = 0
    private var page = 1
    private var queries: java.util.ArrayList<QueryDetail> = java.util.ArrayList()
    private var query_id = ""
    private var maxLength =
        300
    private var skuDetailHashMap = hashMapOf<String, ProductDetails>()
    private var queryStr = ""

    // Launches the ideas-on-what-to-ask screen.
    private val startForResultIdea: ActivityResultLauncher<Intent>

    private fun prepareView() {
        binding.tvQueryCredit.visibility = View.VISIBLE
        val query_ =
            PreferencesHelper.getPreferences().getString(
                "_query_txt",
                ""
            )

        val isQueryExtended =
            PreferencesHelper.getPreferences().getBoolean(
                "is_extended_query_selected",
                true
            )

        if (!query_.equals("", true)) {
            binding.chkExtendLength.isChecked = isQueryExtended
            binding.edtQuery.setText(query_)
            // The cursor goes to the end of the restored draft.
            binding.edtQuery.setSelection(query_!!.length)
            binding.chkExtendLength.isEnabled = true
            if (isQueryExtended) {
                // A restored draft over 300 characters in extended mode locks the checkbox, so the
                // user cannot switch back to the 300 limit, which would cut the text.
                if (query_.length > 300) {
                    binding.chkExtendLength.isEnabled = false
                }

            }
        } else {
            binding.chkExtendLength.isChecked = isQueryExtended
            binding.edtQuery.setText("")
        }
        mQueryAdapter =
            QueryAdapterNew(this, ArrayList(), this)
        binding.rvQuery.layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                true
            )
        binding.rvQuery.adapter = mQueryAdapter
        binding.swiperefresh.setOnRefreshListener {
            binding.swiperefresh.isRefreshing = true
            // Pulling to refresh loads the next page only while pagePerCount is greater than the
            // adapter's item count. Otherwise the spinner is turned off at once, because no
            // request will clear it.
            if (pagePerCount > mQueryAdapter.itemCount) {
                page++
                viewModel.getQueryHistories(page)
            } else {
                binding.swiperefresh.isRefreshing = false
            }
        }
        binding.imgBonusClos.setOnClickListener {
            binding.llBonusQueryInfo.visibility = View.GONE
        }
        binding.llBonusQueryInfo.setOnClickListener {
            slideUp()
        }
        binding.imgConnectLater.setOnClickListener {
            binding.llNoSignupInfo.visibility = View.GONE
            // The flag is cleared only if it is currently set.
            if (RalberiaApplication.shouldShowConnect()) {
                RalberiaApplication.setShouldShowConnect(false)
            }
        }
        binding.btnClaimFirstQuery.setOnClickListener {
            showSignInSignupDialog()
        }
        binding.llNoSignupInfo.setOnClickListener {
            val withOutEmailSignUp = PreferencesHelper.getPreferences().getBoolean(
                "_profile_with_signup_no_email",
                false
            )
            if (withOutEmailSignUp) {
                showConnectEmail()
            } else {
                showSignInSignupDialog()
            }

        }
        binding.llNoNotificationEnableInfo.setOnClickListener {
            AppUtils.openNotificationSettings(this)

        }
        binding.imgLaterNotif.setOnClickListener {
            binding.llNoNotificationEnableInfo.visibility = View.GONE
            if (RalberiaApplication.shouldShowNotificationEnable()) {
                RalberiaApplication.setShouldShowNotificationEnable(false)
            }
        }
        binding.cvLogo.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AboutActivity::class.java
                )
            )
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }
        binding.cvProfile.setOnClickListener {
            val token = PreferencesHelper.getPreferences().getString(
                "auth_token",
                ""
            )

            if (token.equals("")) {
                showSignInSignupDialog()
            } else {
                startActivity(
                    Intent(
                        this,
                        BirthProfileActivity::class.java
                    )
                )
                overridePendingTransition(
                    R.anim.bottom_up,
                    R.anim.nothing
                )
            }
        }

        updateView()


        val token = PreferencesHelper.getPreferences().getString(
            "auth_token",
            ""
        )

        // A signed-in user whose "_is_active" flag is false or not stored gets the dialog.
        if (!token.equals("") && !PreferencesHelper.getPreferences().getBoolean("_is_active", false)) {
            showDialog()
        }

        // These replace the layout manager and adapter set earlier in this method, so the list
        // keeps the adapter built on queries. With reverseLayout and stackFromEnd both true,
        // position 0 is drawn at the bottom and the list opens at that end.
        mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.stackFromEnd =
            true
        mLayoutManager.reverseLayout =
            true
        binding.rvQuery.setLayoutManager(mLayoutManager)
        mQueryAdapter =
            QueryAdapterNew(this, queries, this)
        binding.rvQuery.setAdapter(mQueryAdapter)
        page = 1
        // The isChecked values set above ran before the checkbox listener below was attached, so
        // this filter takes maxLength as it stands, not the value a checked box would set.
        binding.edtQuery.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        binding.chkExtendLength.setOnCheckedChangeListener { buttonView, isChecked ->
            val queryCredit =
                PreferencesHelper.getPreferences().getInt(
                    "_query_credit",
                    0
                )

            val editor = PreferencesHelper.getPreferences().edit()
            // The choice is saved at once, so a later prepareView restores the checkbox state.
            editor.putBoolean(
                "is_extended_query_selected",
                isChecked
            )
            editor.apply()

            val amt: String

            if (isChecked) {
                maxLength = 500
                binding.edtQuery.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                // query_id moves to the extended SKU only when it is already non-empty. An empty
                // query_id stays empty.
                if (!query_id.equals("")) {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-extended-query"
                        )!!
                }

                binding.tvMaxLength.text =
                    binding.edtQuery.text.length.toString() + "/500"
                // Prices are shown only when the stored query credit is 0. If the product details
                // are not loaded, the checked branch blanks both price texts, while the unchecked
                // branch leaves them as they were.
                if (queryCredit == 0) {
                    amt = if (skuDetailHashMap.get(query_id) != null) {
                        val skuDetails =
                            skuDetailHashMap.get(query_id)
                        // The !! throws if the loaded product has no one-time purchase offer.
                        skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice!!
                    } else {
                        ""
                    }
                    binding.tvPrice.text = amt
                    binding.tvQueryPrice.text = amt

                }


            } else {


                if (isQueryExtendedSelected) {
                    isQueryExtendedSelected = false

                }
                maxLength = 300
                binding.edtQuery.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                if (!query_id.equals("")) {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-query"
                        )!!

                }
                // Switching back to the short limit cuts longer text. For example, a 420-character
                // draft keeps its first 299 characters.
                if (binding.edtQuery.getText().length > 300) {
                    binding.edtQuery.setText(
                        binding.edtQuery.getText().toString().substring(0, 299)
                    )
                }
                binding.tvMaxLength.text =
                    binding.edtQuery.getText().length.toString() + "/300"
                if (queryCredit == 0) {

                    if (skuDetailHashMap.get(query_id) != null) {
                        val skuDetails =
                            skuDetailHashMap.get(query_id)
                        amt = skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice!!
                        binding.tvQueryPrice.text = amt
                        binding.tvPrice.text = amt
                    }
                }

            }
        }
        binding.edtQuery.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val value =
                        if (binding.chkExtendLength.isChecked) "/500" else "/300"
                    binding.tvMaxLength.text = s.length.toString() + value
                }

                // This keeps the same rule while typing. In extended mode, going past 300
                // characters disables the checkbox, and deleting back to 300 or fewer enables it
                // again.
                override fun afterTextChanged(s: Editable) {
                    if (binding.chkExtendLength.isChecked) {
                        if (s.length > 300) {
                            binding.chkExtendLength.isEnabled = false

                        } else {
                            binding.chkExtendLength.isEnabled = true

                        }

                    }
                }
            }
        )
        binding.btnAskguru.setOnClickListener {


            // Empty text only flags an error. Whitespace-only text passes this check and is caught
            // by the trimmed check below, but only when signed in and with products loaded.
            if (binding.edtQuery.getText().toString().length == 0) {
                binding.edtQuery.error = "Please enter your query"
            } else {
                // On submit the SKU always follows the checkbox, whatever query_id held before.
                isQueryExtendedSelected =
                    binding.chkExtendLength.isChecked
                if (isQueryExtendedSelected) {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-extended-query"
                        )!!

                } else {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-query"
                        )!!

                }
                val isChecked = binding.chkExtendLength.isChecked

                val editor = PreferencesHelper.getPreferences().edit()
                editor.putBoolean(
                    "is_extended_query_selected",
                    isChecked
                )
                editor.apply()

                val token = PreferencesHelper.getPreferences().getString(
                    "auth_token",
                    ""
                )

                // Without a token the typed text is kept in queryStr before the sign-in dialog
                // opens.
                if (token.equals("")) {
                    queryStr = binding.edtQuery.getText().toString()
                    showSignInSignupDialog()
                } else {
                    if (skuDetailHashMap.isNotEmpty()) {
                        if (binding.edtQuery.getText().toString().trim()
                                .length > 0
                        ) {

                            // A trimmed length under 30 shows the minimum-length dialog instead of
                            // submitting. For example, "  abc  " trims to 3. When the length is
                            // enough, the untrimmed text is what gets passed on.
                            if (binding.edtQuery.getText().toString()
                                    .trim().length < 30
                            ) {
                                showMinQueryLenDialog()
                            } else {
                                continueQuery(binding.edtQuery.getText().toString())
                            }

                        } else {
                            binding.edtQuery.setError(
                                "Please enter your query"
                            )
                        }
                    } else {
                        // With no product details yet, the tap only starts loading the SKUs, and a
                        // further tap is needed to submit.
                        loadAllSKUs()
                    }
                }
                // This runs on every tap with non-empty text, including the sign-in, short-query
                // and SKU-loading paths.
                slideDown()
            }
        }




        binding.cvQuery.setOnClickListener {

            val token =
                PreferencesHelper.getPreferences().getString(
                    "auth_token",
                    ""
                )

            if (token.equals("")) {
                queryStr = binding.edtQuery.getText().toString()
                showSignInSignupDialog()
            } else {
                slideUp()
            }


        }
        // Closing stores the draft under "_query_txt", which the start of this method restores
        // along with the saved extended-length choice.
        binding.imgClose.setOnClickListener {
            val query = binding.edtQuery.getText().toString()

            val editor = PreferencesHelper.getPreferences().edit()
            editor.putString(
                "_query_txt",
                query
            )
            editor.apply()
            binding.edtQuery.clearFocus()
            hideKeyboard(binding.edtQuery)
            slideDown()
        }


        binding.imgIdeaToAsk.setOnClickListener {
            startForResultIdea.launch(
                Intent(
                    this,
                    IdesOnWhatToAsk::class.java
                )
            )
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )

        }
        binding.btnIdeasWhatToAsk.setOnClickListener {
            startForResultIdea.launch(
                Intent(
                    this,
                    IdesOnWhatToAsk::class.java
                )
            )
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }


    }

}
