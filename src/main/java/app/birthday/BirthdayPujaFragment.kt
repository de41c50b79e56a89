/*
 * Shows the user's profile, sells a one-time in-app birthday puja product through the billing
 * library, and lets the user replace the profile picture. initView binds the layout, creates the
 * ProfileViewModel with this fragment as its navigator, starts billing and observes the profile
 * LiveData. Once billing is ready, the product details are queried and stored in skuDetailsMap,
 * and only then is the buy click wired. A completed purchase becomes a DoBirthdayPujaRequest for
 * the view model, and onPurchaseSuccess stores a paid flag, consumes the purchase and hides m. A
 * picture change goes through a permission check, a camera or gallery pick, a square crop and then
 * an upload.
 */
package app.birthday

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.R
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.app.ui.settings.SettingsActivity
import com.ralberia.base.base.BaseFragment
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import config.PermissionList
import app.binding.BaseProfileBinding
import com.bumptech.glide.Glide
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import es.dmoral.toasty.Toasty
import app.utils.AndroidUtils
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class BirthdayPujaFragment : BaseFragment<BaseProfileBinding?>(), PurchasesUpdatedListener,
    ProfileNavigator {
    /**
     * Holds the picture being processed: first the camera's output target, or the gallery pick,
     * and then the cropped result, which is the Uri that gets uploaded.
     */
    private var imageUri: Uri? = null
    private lateinit var binding: BaseProfileBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Set by showProfile and onProfileLoaded; as a lateinit, reading it before either has run
     * throws.
     */
    private lateinit var profileData: ProfileData
    private lateinit var billingClient: BillingClient
    /**
     * Request code for the camera intent, which onActivityResult tells apart from FishBun's and
     * CropImage's codes.
     */
    private val requestCodeCapture = 101
    /**
     * Key for skuDetailsMap lookups and for matching purchases; it must equal the product id
     * queried in querySkuDetails, or the lookups in launchBillingFlow and onPurchasesUpdated find
     * no entry.
     */
    private var skuId = "birthdaypuja"
    /**
     * Filled by onSkuDetailsResponse and keyed by product id.
     */
    private val skuDetailsMap = HashMap<String, ProductDetails>()

    /**
     * Creates a target file in the external cache, named with the current time in milliseconds,
     * and asks the camera app to write the photo there through EXTRA_OUTPUT. The Uri is kept in
     * imageUri because with EXTRA_OUTPUT the camera result usually carries no image, so
     * onActivityResult crops this Uri instead.
     */
    private fun launchCamera() {
        val file = File(
            requireContext().externalCacheDir, "Ralberia" + System.currentTimeMillis() + ".jpg"
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(
                requireContext(), requireContext().packageName + ".provider", file
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        } else {
            imageUri = Uri.fromFile(file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        }
        startActivityForResult(intent, requestCodeCapture)
    }

    /**
     * Builds the client with this fragment as PurchasesUpdatedListener, then connects; only an OK
     * setup goes on to the product query.
     */
    private fun setupBillingClient() {
        billingClient = BillingClient.newBuilder(requireContext()).enablePendingPurchases().setListener(this).build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d("Purchase", "Setup Billing Done")
                    onBillingReady()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Clears the loading state raised in initView.
                loadingObservable.value = false
                Log.e("Purchase", "Setup Billing Failed")
            }
        })
    }

    /**
     * Check permission is available or not
     *
     * @param isChooseImage true for gallery, false for camera
     */
    fun checkPermissionAndPick(isChooseImage: Boolean) {
        // Both branches check the same permission list; the request code, 300 for gallery and 400
        // for camera, is what onRequestPermissionsResult uses to resume the chosen action once the
        // permissions are granted.
        if (isChooseImage) {
            if ((activity as MainScreen?)!!.permissionUtil.hasPermissions(
                    PermissionList.getPermissions(), requireContext(), 300
                )
            ) {
                openImagePicker()
            } else {
                (activity as MainScreen?)!!.permissionUtil.requestPermissions(
                    this, PermissionList.getPermissions(), 300
                )
            }
        } else {
            if ((activity as MainScreen?)!!.permissionUtil.hasPermissions(
                    PermissionList.getPermissions(), requireContext(), 400
                )
            ) {
                launchCamera()
            } else {
                (activity as MainScreen?)!!.permissionUtil.requestPermissions(
                    this, PermissionList.getPermissions(), 400
                )
            }
        }
    }

    /**
     * Opens the FishBun album picker for exactly one image; the result comes back to
     * onActivityResult under FishBun.FISHBUN_REQUEST_CODE.
     */
    fun openImagePicker() {
        FishBun.with(this).setImageAdapter(GlideAdapter()).setMaxCount(1).setMinCount(1)
            .setPickerSpanCount(5).setIsUseDetailView(false).setActionBarColor(
                Color.parseColor("#FFEF5467"), Color.parseColor("#FFEF5467"), false
            ).setActionBarTitleColor(Color.parseColor("#ffffff")).setAlbumSpanCount(2, 3).setButtonInAlbumActivity(true).hasCameraInPickerPage(true)
            .setReachLimitAutomaticClose(true).setAllViewTitle("All").setActionBarTitle(getString(R.string.app_name))
            .textOnNothingSelected("Please select anyone image!")
            .startAlbum()
    }

    /**
     * Sets things up in order: the binding, the view model and its navigator, loading plus
     * billing, the settings click, and finally the profile observer.
     */
    override fun initView(mRootView: View, mViewDataBinding: ViewDataBinding?) {
        binding = mViewDataBinding as BaseProfileBinding

        binding.setLifecycleOwner(this)

        // The factory always builds a plain ProfileViewModel; the provider caches it for this
        // fragment, so create runs only when no instance exists yet.
        viewModel = ViewModelProviders.of(
            this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel() as T
            }
        )[ProfileViewModel::class.java]

        // Registers this fragment so the view model can call back into the ProfileNavigator
        // overrides, such as onPurchaseSuccess and showError.
        viewModel.setNavigator(this)

        // Turned off again by the first non-null profile, by showError, or by a billing
        // disconnect.
        loadingObservable.value = true
        setupBillingClient()
        binding.s.setOnClickListener {
            openSettings()
        }

        observeProfile()
    }

    private fun onBillingReady() {
        querySkuDetails()
    }

    /**
     * Asks for the details of the single in-app product; the answer arrives asynchronously in
     * onSkuDetailsResponse. If the client is not ready, the query is skipped and only a message is
     * printed.
     */
    private fun querySkuDetails() {
        if (billingClient.isReady) {
            val skuList = ArrayList<QueryProductDetailsParams.Product>()
            skuList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId("birthdaypuja").setProductType("inapp").build()
            )

            val params = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()

            billingClient.queryProductDetailsAsync(params) { billingResult, skuDetailsList ->
                onSkuDetailsResponse(
                    billingResult,
                    skuDetailsList
                )
            }
        } else {
            println("Billing Client not ready")
        }
    }

    private fun onSkuDetailsResponse(
        billingResult: BillingResult, skuDetailsList: List<ProductDetails>
    ) {
        // The click handler on m is attached only after the details are stored, so
        // launchBillingFlow, which force-unwraps skuDetailsMap[skuId], can only run once the map
        // has been filled.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {
            for (skuDetails in skuDetailsList) {
                skuDetailsMap[skuDetails.productId] = skuDetails
            }

            binding.m.setOnClickListener {
                launchBillingFlow(it)
            }
        }
    }

    /**
     * Launches the purchase screen on the host activity; its outcome arrives in
     * onPurchasesUpdated.
     */
    private fun launchBillingFlow(view: View) {
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                                    skuDetailsMap[skuId]!!
                                ).build()
                        )
                ).build()

        billingClient.launchBillingFlow(
            requireActivity(), flowParams
        )
    }

    fun onEditInfoClicked() {
        showEditConfirmDialog(context)
    }

    /**
     * Yes opens ChangeProfileDialog in the child fragment manager, and No only dismisses the
     * dialog.
     */
    fun showEditConfirmDialog(context: Context?) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Edit Info")
        builder.setMessage("The change in birth time and place alters the predictions and other information related to your profile. Do you really want to proceed?")
        builder.setPositiveButton("Yes") { dialog: DialogInterface, _: Int ->
            ChangeProfileDialog().show(childFragmentManager, "ChangeProfileDialog")
            dialog.dismiss()
        }
        builder.setNegativeButton("No") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.create().show()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: List<Purchase>?
    ) {
        // For each matching purchase, the request carries the product's currency code, the price
        // as plain numeric text and the order id, and loading stays on until the view model
        // answers.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only purchases whose first product equals skuId are sent for verification. Any
                // others in the list are ignored.
                if (purchase.products[0] == skuId) {
                    val skuDetails: ProductDetails? = skuDetailsMap[skuId]
                    val request = DoBirthdayPujaRequest()
                    request.setCurrency(skuDetails!!.oneTimePurchaseOfferDetails!!.priceCurrencyCode)
                    // Keeps only digits and dots from the formatted price, so "₹1,299.00" becomes
                    // "1299.00".
                    request.setPaid_amount(
                        skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice.replace("[^.0123456789]".toRegex(), "")
                            .replace(",".toRegex(), "")
                    )
                    request.setPayment_method("in-app")
                    request.setPayment_transaction_code(purchase.orderId)
                    loadingObservable.value = true

                    viewModel.verifyPurchase(request, purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancelled purchase only clears loading; any response code other than OK,
            // USER_CANCELED and ITEM_ALREADY_OWNED changes nothing here.
            loadingObservable.value = false
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // When the item is already owned, owned in-app purchases are fetched and re-sent for
            // verification. Only those that match skuId and are purchased (state 1) are sent.
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build()
            ) { _, purchasesResult ->
                for (purchase in purchasesResult) {
                    if (purchase.products[0] == skuId && purchase.purchaseState == 1) {
                        val skuDetails: ProductDetails? = skuDetailsMap[skuId]
                        val request = DoBirthdayPujaRequest()
                        request.setCurrency(skuDetails!!.oneTimePurchaseOfferDetails!!.priceCurrencyCode)
                        request.setPaid_amount(
                            skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice.replace("[^.0123456789]".toRegex(), "")
                                .replace(",".toRegex(), "")
                        )
                        request.setPayment_method("in-app")
                        request.setPayment_transaction_code(purchase.orderId)
                        loadingObservable.value = true

                        viewModel.verifyPurchase(request, purchase)
                    }
                }
            }
        }
    }

    /**
     * ProfileNavigator callback that receives the verified purchase. The preference flag written
     * here is what showProfile reads to keep m hidden on later loads.
     */
    override fun onPurchaseSuccess(purchase: Purchase) {
        loadingObservable.value = false

        binding.m.visibility = View.GONE

        val edit: SharedPreferences.Editor =
            AppPreferences.getPreferences().edit()
        edit.putBoolean("_is_birthday_puja_paid", true)
        edit.apply()

        acknowledgePurchase(purchase)

        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.query_success)
        builder.setMessage(R.string.thank_you_msg_for_paid_query)
        builder.setPositiveButton(android.R.string.ok) { dialogInterface, i ->
            dialogInterface.dismiss()
        }
        builder.show()
    }

    /**
     * Consumes the purchase by its token, which for a one-time product also acknowledges it and
     * lets it be bought again; the listener ignores the result.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        billingClient.consumeAsync(params, ConsumeResponseListener { billingResult: BillingResult, purchaseToken: String ->

        })
    }

    fun showImageSourceDialog() {
        // The order of this array fixes the indices handled below: index 0 leads to the camera and
        // index 1 to the gallery.
        val selectList = arrayOf<CharSequence>("Camera", "Gallery")

        val builder = AlertDialog.Builder(context)

        // Change the color of the title
        val foregroundColorSpan = ForegroundColorSpan(Color.BLACK)
        val spannableTitle = SpannableStringBuilder("Select an option")

        // Apply the color span to the entire title
        spannableTitle.setSpan(foregroundColorSpan, 0, spannableTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set the spannable title to the dialog
        builder.setTitle(spannableTitle)

        // Set items with default text color
        builder.setItems(selectList) { _, i ->
            when (i) {
                0 -> checkPermissionAndPick(false)
                1 -> checkPermissionAndPick(true)
            }
        }
        builder.show()
    }

    /**
     * Handles three steps of the picture flow. A camera or FishBun result is sent to a 1:1
     * rectangular crop with this fragment as the target, and the crop result is uploaded through
     * the view model. A cancelled camera or picker leaves imageUri as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == requestCodeCapture) {
                imageUri?.let {
                    CropImage.activity(it)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setFixAspectRatio(true).setAspectRatio(1, 1).start(requireContext(), this)
                }
            } else if (requestCode == FishBun.FISHBUN_REQUEST_CODE) {
                if (data != null) {
                    // FishBun returns the picked Uris under "intent_path"; with a maximum count of
                    // 1, only the first is used.
                    imageUri = data.getParcelableArrayListExtra<Uri>("intent_path")
                        ?.get(0)
                    CropImage.activity(imageUri)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setFixAspectRatio(true)
                        .setAspectRatio(1, 1)
                        .start(requireContext(), this)
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)
                // Replaces the source Uri with the cropped file's Uri before the upload.
                imageUri = result.uri
                loadingObservable.value = true
                viewModel.uploadProfilePicture(imageUri!!, requireContext())
            }
        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            // The crop error code is checked only when the result is not OK, and the error is only
            // printed.
            val error = CropImage.getActivityResult(data).error
            error.printStackTrace()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        //if the permission granted
        if ((activity as MainScreen?)!!.permissionUtil.isAllGranted(grantResults)) {
            (activity as MainScreen?)!!.permissionUtil.setPermissionGranted(true)
            // If any permission is denied, nothing happens. Code 300 reopens the gallery picker;
            // every other code, in practice 400, launches the camera.
            if (requestCode == 300) {
                openImagePicker()
            } else {
                launchCamera()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the profile 500 ms after each resume, through a Handler on the calling (main)
        // thread; the reply reaches the screen through the profileData observer.
        Handler().postDelayed({
            viewModel.fetchProfile()
        }, 500)
    }

    fun observeProfile() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed; null values are
        // skipped and leave loading on.
        viewModel.profileData.observe(viewLifecycleOwner) { profileData ->
            if (profileData != null) {
                loadingObservable.value = false
                showProfile(profileData)
            }
        }
    }

    /**
     * show Profile Data
     *
     * @param mProfileData profile to display
     */
    private fun showProfile(mProfileData: ProfileData) {
        // Stores the profile, fills the views, and mirrors the name, place, email and birth
        // sentence into the view model's LiveData fields.
        profileData = mProfileData
        (activity as MainScreen?)!!.refreshAskGuru()
        binding.x.text = profileData.first_name + " " + profileData.last_name
        binding.t.text = profileData.place_of_birth
        binding.v.text = profileData.email
        binding.w.text = "You were born on " + profileData.date_time_of_birth + " in " + profileData.place_of_birth + " ."
        viewModel.message.value = profileData.first_name + " " + profileData.last_name
        viewModel.errorMessage3.value = profileData.place_of_birth
        viewModel.successMessage.value = profileData.email
        viewModel.statusMessage.value =
            "You were born on " + profileData.date_time_of_birth + " in " + profileData.place_of_birth + " ."
        Glide.with(this).load(profileData.avatar).placeholder(R.mipmap.ic_launcher).into(binding.p)
        // The paid flag decides whether m is shown; it defaults to false, so m stays visible until
        // onPurchaseSuccess stores true.
        val isPuja = AppPreferences.getPreferences().getBoolean("_is_birthday_puja_paid", false)
        if (isPuja) {
            binding.m.visibility = View.GONE
        } else {
            binding.m.visibility = View.VISIBLE
        }

        // Parses the birth field in this format, for example "1990-05-14 06:30:00". Only
        // ParseException is caught, and on a parse failure y and m keep their earlier text.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val date = dateFormat.parse(profileData.date_time_of_birth!!)
            // The outcome depends on AndroidUtils.isSameDay and isOneWeekLater, which receive the
            // parsed time in milliseconds; when neither holds, y and m are left unchanged.
            if (AndroidUtils.isSameDay(date!!.time)) {
                binding.y.setText(R.string.today_bday_puja_txt)
            } else if (AndroidUtils.isOneWeekLater(date.time)) {
                binding.y.setText(R.string.please_perform_birthday_puja_for_me)

                val paidText =
                    requireContext().getString(R.string.buy_birthday_puja) + "(7) days to go"
                binding.m.text = paidText
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // These listeners are set again on every showProfile call, replacing the previous ones.
        binding.u.setOnClickListener { onEditInfoClicked() }
        binding.n.setOnClickListener { showImageSourceDialog() }
    }

    /**
     * Navigator callback that only stores the profile and reloads the avatar; the text views are
     * filled by showProfile through the observer.
     */
    override fun onProfileLoaded(profileData: ProfileData) {
        loadingObservable.value = false
        this.profileData = profileData
        Glide.with(this).load(this.profileData.avatar).placeholder(R.mipmap.ic_launcher).into(binding.p)
    }

    override fun showError(mErrorMessage: String) {
        // Clears loading and shows the message as a long error toast.
        loadingObservable.value = false
        Toasty.error(requireContext(), mErrorMessage, Toast.LENGTH_LONG).show()
    }

    fun openSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    override fun getLayoutId(): Int
        = R.layout.profile_layout

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

}
