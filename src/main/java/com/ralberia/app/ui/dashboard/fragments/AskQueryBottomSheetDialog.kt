/*
 * A bottom sheet where the user types a question, sees either a price or their remaining free
 * query credits, and hands the trimmed text plus a product id to the listener. onCreateView
 * restores the saved draft, uses stored credits and the auth token to decide which price and
 * length controls appear, and wires the checkbox that switches between a 300 and a 500 character
 * limit. The draft and checkbox state go back into preferences when the sheet is closed by the
 * close icon or the back key. onViewCreated expands the sheet after first layout and installs the
 * back handler, which relies on the field that onCreateView stores.
 */
package com.ralberia.app.ui.dashboard.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout

import com.android.billingclient.api.ProductDetails
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.EnterQueryPopupBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Prices are read from skuDetailHashMap under the keys "regularquery" and "extendedquery". Asking,
 * profile completion and the FAQ screen are handed to mListener.
 */
class AskQueryBottomSheetDialog(var skuDetailHashMap: HashMap<String, ProductDetails>, var mListener: ShowIdeasWhattoAskListener) : BottomSheetDialogFragment(), OnFaqSelectedListener {

    private var edittext: EditText? = null
    private var chkExtended: CheckBox? = null
    /**
     * Product key passed with the query. It is "extendedquery" while the checkbox is checked and
     * "regularquery" otherwise.
     */
    private var query_id = "regularquery"
    /**
     * Limit for the current InputFilter. The checkbox switches it between 300 and 500.
     */
    private var maxLength = 300

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding =
            EnterQueryPopupBottomsheetBinding.inflate(inflater, container, false)

        edittext = binding.edtQuery
        chkExtended = binding.chkExtendLength

        binding.tvQueryCredit.visibility = View.VISIBLE
        // The draft written by the close icon or back key on an earlier showing.
        val prev =PreferencesHelper.getPreferences().getString("_query_txt","")

        if(!prev.equals("", ignoreCase = true)){
            binding.edtQuery.setText(prev)
        }else
            binding.edtQuery.setText("")

        // With credits the price reads $0.00 and the extended checkbox is hidden, so only the 300
        // limit applies. In that case the counter label is not set here and shows its layout value
        // until the text changes.
        val queryCredit = PreferencesHelper.getPreferences().getInt("_query_credit",0)
        if(queryCredit > 0)
        {
            binding.tvQueryPrice.text = "$0.00"
            binding.tvQueryCredit.text =  requireContext().getString(R.string.available_queries) + " " + queryCredit
            binding.chkExtendLength.visibility = View.GONE
        }
        else {
            query_id = "regularquery"
            if(skuDetailHashMap.isNotEmpty())
            {
                // A missing key yields an empty label. The !! throws if that product has no
                // one-time purchase offer.
                val details = skuDetailHashMap?.get(query_id)?.let { it.oneTimePurchaseOfferDetails!!.formattedPrice } ?: ""
                Log.e("Price text: ", details ?: "")
                binding.tvQueryPrice.text = details
            }

            binding.edtQuery.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            binding.tvMaxLength.text = binding.edtQuery.text.length.toString() + "/300"
            binding.tvQueryCredit.visibility = View.GONE
            binding.chkExtendLength.isChecked = false
            binding.chkExtendLength.visibility = View.VISIBLE
        }
        // This block overrides the visibility chosen above. Without an auth token all purchase
        // controls are hidden, whatever the credits. Otherwise credits decide whether the checkbox
        // shows.
        if( PreferencesHelper.getPreferences().getString("auth_token","")== "") {
            binding.chkExtendLength.visibility = View.GONE
            binding.tvQueryCredit.visibility = View.GONE
            binding.tvQueryPrice.visibility = View.GONE
        }
        else if(PreferencesHelper.getPreferences().getInt("_query_credit",0) > 0){
            binding.tvQueryPrice.text = "$0.00"
            binding.chkExtendLength.visibility = View.GONE
        }
        else {
            binding.tvQueryCredit.visibility = View.GONE
            binding.chkExtendLength.visibility = View.VISIBLE
        }

        // Applied on every path, because the credits branch above sets no filter.
        binding.edtQuery.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        // Each toggle updates the limit, the product key and the counter together. The price label
        // changes only when the user has no credits.
        binding.chkExtendLength.setOnCheckedChangeListener { button, isChecked ->

            val credits = PreferencesHelper.getPreferences().getInt("_query_credit",0)

            if(isChecked){
                maxLength = 500
                binding.edtQuery.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                query_id = "extendedquery"
                binding.tvMaxLength.text = binding.edtQuery.text.length.toString() + "/500"
                if(credits == 0) {
                    // A missing "extendedquery" entry blanks the price label.
                    val queryPrice = skuDetailHashMap?.get(query_id)?.let { it.oneTimePurchaseOfferDetails!!.formattedPrice } ?: ""
                    binding.tvQueryPrice.text = queryPrice
                }
            }
            else
            {
                maxLength = 300
                binding.edtQuery.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                query_id = "regularquery"
                // Narrowing the filter does not shorten text already entered, so longer text is
                // cut here before the counter is refreshed. For example, 450 characters are cut to
                // the first 300.
                if (binding.edtQuery.text.length > 300) {
                    binding.edtQuery.setText(binding.edtQuery.text.toString().substring(0, 300))
                }
                binding.tvMaxLength.text = binding.edtQuery.text.length.toString() + "/300"
                if(credits == 0) {
                    // Unlike the checked path, a missing price leaves the previous label in place.
                    val queryPrice = skuDetailHashMap?.get(query_id)?.let { it.oneTimePurchaseOfferDetails!!.formattedPrice }
                    if (queryPrice != null)
                        binding.tvQueryPrice.text = queryPrice
                }
            }

        }

        binding.edtQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The suffix follows the checkbox, not maxLength. Both are changed together in the
            // checkbox listener.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val maxlen : String
                if(binding.chkExtendLength.isChecked) {
                    maxlen = "/500"
                }
                else
                    maxlen = "/300"
                binding.tvMaxLength.text = s.length.toString() + maxlen
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
        )

        // Checks run in order: logged in, products loaded, non-blank text, then length.
        binding.btnAskguru.setOnClickListener { view: View? ->

            if(PreferencesHelper.getPreferences().getString("auth_token","")==""){
                hideKeyboard(edittext!!)
                mListener.openCompleteProfile(this)
                return@setOnClickListener
            }

            // Without loaded product details the click does nothing and shows no message.
            if(skuDetailHashMap == null || skuDetailHashMap?.isEmpty() == true)
                return@setOnClickListener

            if( binding.edtQuery.text.toString().trim().isNotEmpty()){
                // A trimmed length under 30 asks for confirmation instead of sending. For example,
                // a 25-character query opens the dialog, while 30 characters send directly.
                if(binding.edtQuery.text.toString().trim().length < 30)
                    showMinQueryLenDialog()
                else
                    mListener.continueAskQuery(binding.edtQuery.text.toString().trim(), query_id)
            }else
            {
                binding.edtQuery.error = "Please enter your query"
            }
        }

        binding.edtQuery.requestFocus()
        showSoftKeyboard(binding.edtQuery)

        binding.imgClose.setOnClickListener { view ->

            val editor = PreferencesHelper.getPreferences().edit()
            // Saving the draft and checkbox state lets the next onCreateView restore the text. The
            // checkbox flag is stored, but the setup above does not read it back.
            editor.putString("_query_txt", binding.edtQuery.text.toString())
            editor.apply()
            val editor1 = PreferencesHelper.getPreferences().edit()
            editor1.putBoolean("is_extended_query_selected", binding.chkExtendLength.isChecked)
            editor1.apply()
            binding.edtQuery.clearFocus()
            hideKeyboard(binding.edtQuery)
            dismiss()
        }


        binding.imgIdeaToAsk.setOnClickListener { view ->
            mListener.openFaqScreen(this)
        }
        return binding.root
    }

    /**
     * The keyboard is shown only if the view actually takes focus.
     */
    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(view: View) {
        // Focus is requested before hiding. If the view refuses focus, the keyboard stays open.
        if (view.requestFocus()) {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun showMinQueryLenDialog() {
        // Yes sends the trimmed text even though it is short, using the current query_id. Edit
        // only closes the dialog so the user can keep typing.
        AlertDialog.Builder(activity as Context)
            .setTitle("Query Success")
            .setMessage(R.string.minimum_query_length_txt)
            .setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                mListener.continueAskQuery(edittext!!.text.toString().trim(), query_id)
                dialog.dismiss()
            }
            .setNegativeButton("Edit") { dialog , view->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Called back from the FAQ screen. It replaces the text, puts the cursor at the end and
     * reopens the keyboard.
     */
    override fun onFaqSelected(query: String) {
        edittext!!.setText(query)
        edittext!!.setSelection(query.length)
        edittext!!.requestFocus()
        showSoftKeyboard(edittext!!)
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogThemeDarkBg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the expansion run only on the first layout
                    // pass, so later layouts don't force the sheet open again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val dialog = dialog as BottomSheetDialog
                    val bottomSheet: FrameLayout =
                        dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
        setupBackPressListener()
    }

    private fun setupBackPressListener() {
        // Works only after onCreateView has stored the field. If it has not, no back handling is
        // installed.
        if (edittext != null) {
            edittext!!.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    Log.e("TAG", "Keycode: " + keyCode)
                    // Back key: keep the typed query and the extended flag, then close
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        val editor = PreferencesHelper.getPreferences().edit()
                        editor.putString("_query_txt", edittext!!.text.toString())
                        editor.apply()

                        val editor1 = PreferencesHelper.getPreferences().edit()
                        editor1.putBoolean("is_extended_query_selected", chkExtended!!.isChecked)
                        editor1.apply()

                        edittext!!.clearFocus()
                        hideKeyboard(edittext!!)
                        dismiss()
                        // Returning true consumes the back key so the default handling does not
                        // run. Any other key returns false and reaches the field as usual.
                        return true
                    }
                    return false
                }
            })
        }
    }

    override fun submitQuery(query: String) {

    }

}
