/*
 * Shows the signed-in user's birth profile and lets them change the profile photo, connect an
 * email or open the subscription screens. Every onResume asks the view model for the profile, and
 * observeApiData turns each BirthProfileState into view updates, with setUpView filling the fields
 * and writing several profile values to PreferencesHelper. A photo change runs from the option
 * dialog through a permission check to the gallery picker or the camera, then the crop contract,
 * then handleCropImageResult, which decodes the cropped file and hands the bitmap to the view
 * model for upload. imgUri is shared by these steps and holds in turn the picked Uri, the camera
 * output Uri and the cropped Uri. A subscription result that carries both an SKU id and a purchase
 * token is sent on through continueSubscribedQuery, and its success state reloads the profile and
 * SKU list and resets the stored query flags.
 */
package com.ralberia.app.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.app.AlertDialog
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityBirthProfileBinding
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.dashboard.SubscriptionInfoActivity
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.utils.AppUtils
import com.ralberia.app.utils.FileUtil
import com.ralberia.app.utils.PermissionUtils
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(BaseActivity::class)
class BirthProfileActivity :
    Hilt_BirthProfileActivity<ActivityBirthProfileBinding, BirthProfileViewModel>() {


    /**
     * Remembers between checkPermissions and the permissionsLauncher callback which source was
     * picked: true opens the gallery, false the camera.
     */
    private var isChooseImage: Boolean = false
    /**
     * Written by the gallery callback, captureImage and handleCropImageResult; onActivityResult
     * reads it because the camera writes to this Uri rather than returning it.
     */
    private var imgUri: Uri? = null
    /**
     * onActivityResult only acts on results that arrive with this request code.
     */
    private val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 101
    /**
     * Holds the open permission dialog; the dialog's dismiss listener sets it back to null.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Reset to 0 in each permissionsLauncher callback; counts permissions that are denied and
     * offer no rationale.
     */
    var permissionsCount = 0
    /**
     * The set requested through permissionsLauncher on API 33 and above.
     */
    var permissionsStr = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    /**
     * Rebuilt in checkPermissions and again in each launcher callback, where it holds the
     * permissions to request once more.
     */
    var permissionsList: ArrayList<String>? = null

    /**
     * Used below API 33 with request code 400 for the camera; WRITE_EXTERNAL_STORAGE is included
     * only below API 30.
     */
    val PERMISSION_CAMERA = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA
    ) else arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA
    )

    /**
     * Holds the same lists as PERMISSION_CAMERA but is used with request code 300 for the gallery.
     */
    val STORAGE_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA
    ) else arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA
    )
    /**
     * SKU id taken from the subscription result and copied into the purchase request in
     * continueSubscribedQuery.
     */
    var query_id: String = ""

    /**
     * The property getter would otherwise compile to getViewModel() and clash on the JVM with the
     * override below, so it gets another JVM name.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: BirthProfileViewModel by viewModels()

    override fun getViewModel(): BirthProfileViewModel = viewModel

    override fun getViewBinding(): ActivityBirthProfileBinding =
        ActivityBirthProfileBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onObserve() {
        observeApiData()
        binding.icClose.setOnClickListener {
            finish()
            // Same exit animation pair as onBackPressed, so closing by the icon and closing by
            // back look alike.
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }

        binding.tvedit.setOnClickListener {
            val intent = Intent(this, EditProfileActivity::class.java)
            startActivity(intent)
        }

        binding.imgEditProfile.setOnClickListener {
            showPhotoOptionDialog()
        }
        if (!PreferencesHelper.preferences.getString("auth_token", "").equals("")) {
            val isEmptyEmail = PreferencesHelper.preferences.getBoolean(
                "_profile_with_signup_no_email", false
            )
            // When the stored flag is true the email row is hidden and the connect button is
            // shown; a missing flag counts as false.
            if (isEmptyEmail) {
                binding.llEmail.visibility = View.GONE
                binding.llConnect.visibility = View.VISIBLE
            } else {
                binding.llEmail.visibility = View.VISIBLE
                binding.llConnect.visibility = View.GONE
            }
        }

        binding.btnConnect.setOnClickListener {
            showConnectEmail()
        }
    }

    override fun onResume() {
        // The profile is requested on every resume, so returning from EditProfileActivity
        // refreshes the fields through the Success state.
        viewModel.getProfile()
        super.onResume()
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }


    @SuppressLint("UnsafeImplicitIntentLaunch", "QueryPermissionsNeeded")
    private fun showConnectEmail() {
        val intent = Intent(this, ConnectEmailActivity::class.java)
        startForResult.launch(intent)
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * Only RESULT_OK restarts the app; any other result leaves this screen as it is.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                restartCurrentActivity()
            }
        }

    private fun restartCurrentActivity() {
        val intent = Intent(this, MainActivityNew::class.java)
        startActivity(intent)
        // Finishes this activity and the ones below it in the task that share its affinity, so
        // MainActivityNew is left as a fresh entry point.
        finishAffinity()
    }

    @SuppressLint("CheckResult")
    fun observeApiData() {
        val uiStateLiveData = viewModel.uiState()
        uiStateLiveData.observe(this) {
            if (it is BirthProfileState.Error) {
                showSnackBar(it.message)
            } else if (it is BirthProfileState.SubscriptionError) {
                showErrorDialog(it.message)
            } else if (it is BirthProfileState.Success) {
                Log.e("Tag", "called")
                setUpView(it.profile)
            } else if (it is BirthProfileState.ProfileImageUploadSuccess) {
                // Both upload states hide the loading that handleCropImageResult showed before it
                // started the upload.
                hideLoading()
                Glide.with(this).load(it.response.avatar).placeholder(R.drawable.ic_profile)
                    .into(binding.imgProfile)
            } else if (it is BirthProfileState.ProfileImageUploadError) {
                hideLoading()
                showSnackBar(it.response)
            } else if (it is BirthProfileState.SKUListSuccess) {
                // The SKU list is kept on RalberiaApplication rather than in this activity.
                RalberiaApplication.skuListResponse = it.userModel
            } else if (it is BirthProfileState.AddNonQuerySubscribedPurchaseTokenSuccess) {
                hideLoading()
                // After the purchase token is accepted, the profile and SKU list are reloaded and
                // the query flags below are reset to their starting values.
                viewModel.getProfile()
                viewModel.getSkuList()
                PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false)
                    .apply()
                PreferencesHelper.preferences.edit().putString("_query_txt", "").apply()
                PreferencesHelper.preferences.edit().putBoolean("is_query_paid", false).apply()
                PreferencesHelper.preferences.edit()
                    .putBoolean("_has_indian_asked_first_query", true).apply()
            }

        }
    }

    @SuppressLint("SetTextI18n")
    fun setUpView(profileData: ProfileData) {
        PreferencesHelper.preferences.edit().putInt("_query_credit", profileData.query_credit)
            .apply()
        PreferencesHelper.preferences.edit().putInt("_query_count", profileData.query_count)
            .apply()

        val gson = Gson()
        val json = gson.toJson(profileData)

        PreferencesHelper.preferences.edit().putString("_profile_data", json).apply()

        PreferencesHelper.preferences.edit().putBoolean("_is_active", profileData.active).apply()


        binding.tvName.text = profileData.first_name

        binding.tvLastName.text = profileData.last_name
        // Any gender other than exactly "male", null included, checks the female button.
        if (profileData.gender == "male") {
            binding.radioMale.isChecked = true
        } else {
            binding.radioFemale.isChecked = true
        }
        // The value is split on a space, so "1990-05-12 08:30" shows date "1990-05-12" and time
        // "08:30"; a value without a space has no index 1.
        binding.tvDate.text = profileData.date_time_of_birth!!.split(" ")[0]
        binding.tvTime.text = profileData.date_time_of_birth!!.split(" ")[1]
        val countryArr = profileData.place_of_birth!!.split(",")
        var country = "N/A"
        val cityString: StringBuilder = StringBuilder()
        val countryNames = AppUtils.getCountryList()
        // Each comma-separated piece is checked trimmed against the country list but stored
        // untrimmed. For example, "Pune, Maharashtra, India" gives city "Pune, Maharashtra" (pieces
        // joined by commas) and country " India". If no piece matches, the country
        // stays "N/A".
        countryArr.forEachIndexed { index, data ->

            if (countryNames.contains(data.trim())) {
                country = data
            } else {
                if (cityString.isNotEmpty())
                    cityString.append(",")
                cityString.append(data)
            }
        }
        // trim only strips the ends, so "Pune, Maharashtra" keeps the space after its inner comma.
        binding.tvCity.text = cityString.toString().trim()
        binding.tvCountry.text = country
        binding.tvEmail.text = profileData.email

        Glide.with(this).load(profileData.avatar).placeholder(R.drawable.ic_profile)
            .into(binding.imgProfile)

        // The listener is replaced on every Success state, so it always uses the customer_type of
        // the latest profile.
        binding.tvMySubscription.setOnClickListener {
            if (profileData.customer_type == "subscribed") {
                val i = Intent(this, SubscribedInfoActivity::class.java)
                startActivity(i)
            } else {
                val i = Intent(this, SubscriptionInfoActivity::class.java)
                startForSubscriptionResult.launch(i)
            }
        }
    }

    /**
     * Continues only for RESULT_OK with both SKU_ID and PURCHASE_TOKEN extras; otherwise nothing
     * is sent.
     */
    val startForSubscriptionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                if (data != null) {
                    if (data.hasExtra("SKU_ID")) {
                        if (data.hasExtra("PURCHASE_TOKEN")) {
                            query_id = data.getStringExtra("SKU_ID")!!
                            val token = data.getStringExtra("PURCHASE_TOKEN")!!
                            // The SKU list refresh is requested before the purchase token is sent
                            // on.
                            viewModel.getSkuList()
                            continueSubscribedQuery(token)
                        }
                    }
                }
            }
        }

    /**
     * A feedback note carrying the token is sent first; then the request is built from query_id,
     * the token and the package name. If building or sending it throws, a second feedback note is
     * sent instead.
     */
    private fun continueSubscribedQuery(purchase: String) {
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.feedback =
            "Im trying to buy subscribe query. With purchase token $purchase consume success"
        viewModel.sendFeedBack(feedbackRequest)
        try {
            val androidSubscriptionPurchaseRequest: AndroidSubscriptionPurchaseRequest =
                AndroidSubscriptionPurchaseRequest()
            androidSubscriptionPurchaseRequest.sku = query_id
            androidSubscriptionPurchaseRequest.purchase_token = purchase
            androidSubscriptionPurchaseRequest.app_package_name = packageName
            viewModel.addSubscribePurchaseTokenToQuery(androidSubscriptionPurchaseRequest)
        } catch (e: java.lang.Exception) {
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "Im trying to buy subscription. With purchase token $purchase error while parsing data"
            viewModel.sendFeedBack(feedbackRequest)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPhotoOptionDialog() {
        // Item index 0 (Camera) calls checkPermissions(false) and index 1 (Gallery) calls
        // checkPermissions(true).
        val options = arrayOf<CharSequence>(
            "Camera", "Gallery"
        )
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        val foregroundColorSpan: ForegroundColorSpan = ForegroundColorSpan(Color.BLACK)
        val spannableStringBuilder = SpannableStringBuilder("Select an option")
        // Colours the whole title black, from index 0 to the title's length.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, "Select an option".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setTitle(spannableStringBuilder)
        builder.setItems(options) { dialog: DialogInterface, item: Int ->
            when (item) {
                0 -> {
                    checkPermissions(false)
                }

                1 -> {
                    checkPermissions(true)
                }
            }
        }
        builder.show()
    }

    /**
     * On API 33 and above the choice is stored in isChooseImage and permissionsStr is requested
     * through permissionsLauncher; below that, PermissionUtils checks or requests with a request
     * code.
     */
    fun checkPermissions(isChooseImage: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.isChooseImage = isChooseImage
            permissionsList = ArrayList()
            permissionsList!!.addAll(listOf(*permissionsStr))
            askForPermissions(permissionsList!!)
        } else {
            checkPermission(isChooseImage)
        }
    }

    /**
     * Request code 300 stands for the gallery and 400 for the camera; onRequestPermissionsResult
     * matches these same numbers to continue once access is granted.
     */
    fun checkPermission(isChooseImage: Boolean) {
        if (isChooseImage) {
            val hasAllPermissions =
                PermissionUtils().hasAllPermission(STORAGE_PERMISSION, this, 300)
            if (hasAllPermissions) {
                chooseImage()
            } else {
                PermissionUtils().requestPermissions(
                    this, STORAGE_PERMISSION, 300
                )
            }
        } else {
            val hasAllPermissions =
                PermissionUtils().hasAllPermission(PERMISSION_CAMERA, this, 400)
            if (hasAllPermissions) {
                captureImage()
            } else {
                PermissionUtils().requestPermissions(
                    this, PERMISSION_CAMERA, 400
                )
            }
        }
    }

    fun chooseImage() {

        // Opens a single-image picker (max and min count 1) that closes itself once one image is
        // chosen and has no camera tile; the result arrives in startForResultCallback.
        FishBun.with(this as Activity).setImageAdapter(GlideAdapter())
            .setMaxCount(1)
            .setMinCount(1)
            .setPickerSpanCount(5)
            .setIsUseDetailView(false)
            .setActionBarColor(
                Color.parseColor("#043150"),
                Color.parseColor("#043150"),
                false
            )
            .setActionBarTitleColor(Color.parseColor("#ffffff"))
            .setAlbumSpanCount(2, 3)
            .setButtonInAlbumActivity(true)
            .hasCameraInPickerPage(false)
            .setReachLimitAutomaticClose(true)
            .setAllViewTitle("All")
            .setActionBarTitle(getString(R.string.app_name))
            .textOnNothingSelected("Please select anyone image!")
            .startAlbumWithActivityResultCallback(startForResultCallback)

    }

    private val startForResultCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only the first returned Uri is used, and the crop has a fixed aspect ratio with
                // a minimum window width of 700 and a minimum result height of 600, lower than the
                // camera path's 1000 and 650.
                val imagePath = result.data?.getParcelableArrayListExtra<Uri>("intent_path") ?: arrayListOf()
                imgUri = imagePath[0]
                cropImage.launch(
                    CropImageContractOptions(
                        imgUri, CropImageOptions(
                            fixAspectRatio = true,
                            minCropWindowWidth = 700,
                            minCropResultHeight = 600,
                        )
                    )
                )
            }
        }

    /**
     * Shared by the gallery and camera paths; a success hands the cropped Uri on as a string, and
     * a user cancel gets its own message apart from other failures.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            handleCropImageResult(result.uriContent.toString())
        } else if (result is CropImage.CancelledResult) {
            showSnackBar("cropping image was cancelled by the user")
        } else {
            showSnackBar("cropping image failed")
        }
    }

    private fun askForPermissions(permissionsList: java.util.ArrayList<String>) {
        // Copies the list into an array for the launcher; every slot is filled in the loop, so the
        // cast below holds no nulls. An empty list shows the settings dialog instead.
        val newPermissionStr = arrayOfNulls<String>(permissionsList.size)
        for (i in newPermissionStr.indices) {
            newPermissionStr[i] = permissionsList[i]
        }
        if (newPermissionStr.isNotEmpty()) {
            permissionsLauncher.launch(newPermissionStr as Array<String>)
        } else {
            showPermissionDialog()
        }
    }

    var permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {

        // Example: CAMERA granted and READ_MEDIA_IMAGES denied with a rationale gives
        // permissionsList [READ_MEDIA_IMAGES] and asks again; the same denial without a rationale
        // gives permissionsCount 1 and the settings dialog; both granted goes to the picker or
        // camera.
        val grantResults = ArrayList(it.values)
        val askedPermissions = ArrayList(it.keys)
        permissionsList = ArrayList()
        permissionsCount = 0
        for (i in grantResults.indices) {
            // Each result is matched to the asked permission by position. A permission that still allows
            // a rationale is queued to be asked again. One denied without a rationale is counted
            // and leads to the settings dialog. When none is left either way, the flow goes on to
            // the gallery or the camera, chosen by isChooseImage.
            if (shouldShowRequestPermissionRationale(askedPermissions[i])) {
                //Show the permission description and re-request
                permissionsList!!.add(askedPermissions[i])

            } else if (!hasPermission(this, askedPermissions[i])) {
                permissionsCount++
            }
        }
        if (permissionsList!!.size > 0) {

            //Some permissions are denied and can be asked again.
            askForPermissions(permissionsList!!)
        } else if (permissionsCount > 0) {

            //Show alert dialog
            showPermissionDialog()
        } else {
            if (isChooseImage) {
                chooseImage()
            } else {
                captureImage()
            }
        }
    }

    /**
     * True only when the permission is currently granted to this app.
     */
    private fun hasPermission(context: Context, permissionStr: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permissionStr
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun captureImage() {
        // The file name is made unique by the current time in milliseconds and placed in the
        // external cache directory.
        val mediaStorageDir = File(
            externalCacheDir, "Ralberia" + System.currentTimeMillis() + ".jpg"
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From API 24 the file is shared through a FileProvider Uri whose authority is the package
        // name plus ".provider"; older versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imgUri = FileProvider.getUriForFile(
                this, this.packageName + ".provider", mediaStorageDir
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
        } else {

            imgUri = Uri.fromFile(mediaStorageDir)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
        }

        // The result comes back through onActivityResult with CAMERA_CAPTURE_IMAGE_REQUEST_CODE,
        // not through a registered launcher.
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE)
    }

    /**
     * Handles the PermissionUtils requests made below API 33; it continues only when
     * verifyPermissions reports a grant, and a denial ends the flow here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val hasPermission = PermissionUtils().verifyPermissions(grantResults)
        if (hasPermission) {
            when (requestCode) {
                400 -> {
                    captureImage()
                }

                300 -> {
                    chooseImage()
                }
            }
        }
    }

    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        // The Settings button opens the app settings through AppUtils and then dismisses, which
        // sets alertDialog back to null.
        builder.setTitle("Permission required").setMessage(
                "Some permissions are need to be allowed to use this app without any problems."
            ).setPositiveButton("Settings") { dialog, which ->
                AppUtils.openSettings(this)
                dialog.dismiss()
            }
            .setOnDismissListener { alertDialog = null }
        // A new dialog is created and shown only when none is open. Calls do nothing while
        // alertDialog is still set.
        if (alertDialog == null) {
            alertDialog = builder.create()
            if (alertDialog?.isShowing == false) {
                alertDialog?.show()
            }
        }
    }

    /**
     * Only a successful camera result with a stored imgUri goes to cropping; every result is also
     * passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                if (imgUri != null) {
                    // The camera path crops with a minimum window width of 1000 and a minimum
                    // result height of 650.
                    cropImage.launch(
                        CropImageContractOptions(
                            imgUri, CropImageOptions(
                                fixAspectRatio = true,
                                minCropWindowWidth = 1000,
                                minCropResultHeight = 650,
                            )
                        )
                    )
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleCropImageResult(uri: String) {
        // The cropped image is shown at once, then loading is shown while FileUtil copies the Uri
        // into a file that is decoded to a bitmap and uploaded; an upload state hides the loading.
        imgUri = uri.toUri()

        Glide.with(this).load(uri)
            .placeholder(R.drawable.ic_profile).into(binding.imgProfile)
        showLoading()
        val file = FileUtil().from(this, imgUri!!)!!
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        viewModel.uploadProfileImage(bitmap, this)
    }

    private fun showSnackBar(message: String) {
        // Used for every error message here: a long snackbar with a red background and white text.
        Snackbar.make(
            binding.root, message, Snackbar.LENGTH_LONG
        ).setBackgroundTint(
                resources.getColor(
                    R.color.red, null
                )
            ).setTextColor(resources.getColor(R.color.white, null)).show()
    }

    private fun showErrorDialog(message: String) {
        // Shows the subscription error message in a bottom sheet; Contact opens FeedbackActivity
        // and closes the sheet, and the close icon only closes it.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.subscription_error_pop_up)
        val closeBtn: ImageView = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val contact: Button = bottomSheetDialog.findViewById<Button>(R.id.btn_contact)!!
        val tvInfo: TextView = bottomSheetDialog.findViewById<TextView>(R.id.tv_info)!!
        tvInfo.text = message
        contact.setOnClickListener {
            val i = Intent(this, FeedbackActivity::class.java)
            startActivity(i)
            bottomSheetDialog.dismiss()
        }

        closeBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }
}
