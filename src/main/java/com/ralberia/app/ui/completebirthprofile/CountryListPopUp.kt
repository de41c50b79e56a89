/*
 * Shows a searchable country list as a bottom sheet that opens fully expanded and closes once a
 * country is picked or the close icon is tapped. Every change to the search text filters the
 * adapter and swaps the search icon for a clear icon; clearing the text swaps them back. The
 * picked country goes to the listener given at construction, or else to the host activity when it
 * implements OnCountrySelectedListener, and a missing context falls back to requireContext().
 */
package com.ralberia.app.ui.completebirthprofile

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralberia.app.R
import com.ralberia.app.databinding.CountryListPopupBinding
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CountryListPopUp constructor(
    context: Context? = null,
    countries: ArrayList<String> = AppUtils.countryList,
    listener: OnCountrySelectedListener? = null
) : Hilt_CountryListPopUp() {

    // The system recreates the sheet without arguments (rotation, process restore); it then uses
    // the full list, its host as context and the host screen, which every caller passes, as
    // listener.
    private val mListener: OnCountrySelectedListener? = listener
    /**
     * Null when no context is passed in; each use falls back to requireContext().
     */
    private var mContext: Context? = context
    private val mCountries = countries


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet view can only be found after layout, so expansion waits for the first global
        // layout; the listener removes itself first so it runs once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog

                // open the bottom sheet fully expanded
                val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // Throws if the dialog has no design_bottom_sheet view.
                val behavior = BottomSheetBehavior.from(sheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = CountryListPopupBinding.inflate(inflater, container, false)

        binding.rvCountries.layoutManager =
            LinearLayoutManager(mContext ?: requireContext())

        val adapter = CountryAdapter(
            mCountries,
            mContext ?: requireContext()
        ) {
            (mListener ?: activity as? OnCountrySelectedListener)?.onCountrySelected(it);
            dismiss()
        }
       binding.rvCountries.adapter = adapter


        binding.edtSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Example: typing "Ca" gives a count of 2 and shows the clear icon; deleting back to
            // empty shows the search icon again.
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
                if(cs.count()>0){
                    binding.imgClear.visibility= View.VISIBLE
                    binding.imgSearch.visibility= View.GONE
                }else{
                    binding.imgClear.visibility= View.GONE
                    binding.imgSearch.visibility= View.VISIBLE
                }

                adapter.filter(cs.toString())
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.imgClose.setOnClickListener{
            dismiss()
        }

        binding.imgClear.setOnClickListener{
            // Setting empty text fires onTextChanged, which swaps the icons back and calls filter
            // with an empty string.
            binding.edtSearch.setText("");
        }

        return binding.root
        }

    override fun getTheme(): Int = R.style.BottomSheetDialogThemeDarkBg
}
