/*
 * Collects a birth profile (first and last name, country, city, date and time of birth, gender,
 * optional photo) and submits it as a signup request through CompleteBirthProfileViewModel. Save
 * runs isValid, then a confirmation sheet, then continueSignup, which makes sure an FCM token is
 * present, taken from preferences or fetched, before calling signupV2. The uiState observer then
 * carries the flow on: signup success stores session values and either uploads the cropped photo
 * or waits four seconds, then fetches the profile, and profile success stores it and shows a sheet
 * that finishes with RESULT_OK. The photo path goes from the option dialog through a permission
 * check, then the gallery picker or the camera, then the cropper, with imgUri shared along the way
 * and read at signup time.
 */
package com.ralberia.app.ui.completebirthprofile

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.net.toUri
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.databinding.ActivityBirthProfileCompleteBinding
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SignupV2Request
import com.ralberia.app.utils.AppUtils
import com.ralberia.app.utils.DeviceUtil
import com.ralberia.app.utils.FileUtil
import com.ralberia.app.utils.PermissionUtils
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.Calendar

@AndroidEntryPoint(BaseActivity::class)
class CompleteBirthProfileActivity :
    Hilt_CompleteBirthProfileActivity<ActivityBirthProfileCompleteBinding, CompleteBirthProfileViewModel>(),
    OnCountrySelectedListener {

    /**
     * Holds the error text for the first field that failed in isValid; the save handler shows it
     * in a toast, and it keeps its old value until the next failure.
     */
    private var message: String = ""
    /**
     * Set only by the date picker as the current year minus the picked year, so month and day are
     * ignored: a birth year ten years back gives 10 even if the birthday is still to come.
     */
    private var age: Int = 0
    /**
     * Remembers whether the user asked for the gallery (true) or the camera (false), so the
     * permission launcher callback, which gets only the grant map, knows what to open once
     * everything is granted.
     */
    private var isChooseImage = false
    /**
     * Shared image URI: captureImage sets it to the camera output file, the gallery callback sets
     * it to the picked image, and handleCropImageResult replaces it with the cropped result;
     * onSignupSuccess uploads a photo only when it is non-null.
     */
    private var imgUri: Uri? = null
    /**
     * Used by captureImage and matched in onActivityResult to tell the camera result apart from
     * other results.
     */
    private val CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 101
    /**
     * The permission dialog that is currently shown, or null; its dismiss listener clears it so
     * that showPermissionDialog can build a new one.
     */
    var alertDialog: AlertDialog? = null
    var permissionsCount: Int = 0
    var permissionsList: ArrayList<String>? = null
    /**
     * The set requested on API 33 and above by checkPermissions; older versions use
     * PERMISSION_CAMERA instead.
     */
    var permissionsStr: Array<String> = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Receives a map from each requested permission to its grant result and decides among asking
     * again, sending the user to settings, or going on to the picker or camera.
     */
    var permissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Both are reset on every result so that counts from an earlier round cannot push this
        // round toward the settings dialog.
        permissionsList = ArrayList()
        permissionsCount = 0
        for (permission in it.keys) {
            // Each result is matched to the permission it was returned for. A permission that can
            // still show a rationale is asked for again. One that is denied without a rationale is
            // counted, and that count leads to the settings dialog.
            if (shouldShowRequestPermissionRationale(permission)) {
                // Collected here and requested again at once through askForPermissions, which
                // launches this same launcher, so the callback can run several times for one tap.
                permissionsList!!.add(permission)
            } else if (!hasPermission(this, permission)) {
                // A permission that was granted falls through both checks and is neither retried
                // nor counted.
                permissionsCount++
            }
        }

        // Order matters: retryable permissions go first, the settings dialog follows only when
        // none can be retried, and the chosen action runs only when nothing was retried and
        // nothing was denied.
        if (permissionsList!!.size > 0) {
            askForPermissions(permissionsList!!)
        } else if (permissionsCount > 0){
            showPermissionDialog()
        } else {
            if (isChooseImage)
                chooseImage()
            else
                captureImage()
        }
    }

    /**
     * Checks the current grant state of a single permission against PERMISSION_GRANTED.
     */
    private fun hasPermission(context: Context, permissionStr: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permissionStr) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Turns the list into an array for the launcher; the loop writes back the same elements in the
     * same order, so the array matches the list.
     */
    private fun askForPermissions(permissionsList: ArrayList<String>) {
        val newPermissionStr = permissionsList.toTypedArray()
        for (i in newPermissionStr.indices) {
            newPermissionStr[i] = permissionsList[i]
        }
        if (newPermissionStr.isNotEmpty()) {
            permissionsLauncher.launch(newPermissionStr)
        } else {
            // nothing left to request, send the user to the app settings
            showPermissionDialog()
        }
    }

    /**
     * The delegated property would otherwise compile to a getter named getViewModel, which clashes
     * on the JVM with the getViewModel override below; renaming the getter avoids that clash.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: CompleteBirthProfileViewModel by viewModels()

    override fun getViewModel(): CompleteBirthProfileViewModel = viewModel

    @SuppressLint("CommitPrefEdits")
    override fun onObserve() {
        observeApiData()
        binding.imgBack.setOnClickListener {
            finish()
            // Called after finish so that the closing animation replaces the default one.
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        binding.tvSave.setOnClickListener {
            // Only valid input reaches the confirmation sheet; the request itself is sent from
            // that sheet's Continue button.
            if (isValid()) {
                showConfirmationDialog()
            } else {
                Toasty.error(this, message, Toast.LENGTH_SHORT).show()
            }
        }
        binding.edtTob.setOnClickListener {
            chooseTob()
        }
        binding.edtDob.setOnClickListener {
            chooseDob()
        }
        binding.edtCountry.setOnClickListener {
            // Passes this activity as the listener, so the chosen country comes back through
            // onCountrySelected.
            val countryListPopUp = CountryListPopUp(this, AppUtils.countryList, this)
            countryListPopUp.show(supportFragmentManager, "Country List")
        }

        val tacString = getString(R.string.by_registering_you_agree_to_our_terms_and_conditions_and_privacy_policy)
        val spannableString = SpannableString(tacString)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openPrivacyPolicy()
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openPrivacyPolicy()
            }
        }
        // The spans sit at fixed character offsets (32 to 52, and 57 to the end) in the localized
        // string, so rewording or translating that string shifts which text is clickable.
        spannableString.setSpan(clickableSpan1, 32, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableSpan2, 57, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTermsCondition.text = spannableString
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
        binding.tvTermsCondition.movementMethod = LinkMovementMethod.getInstance()
        binding.imgProfile.setOnClickListener {
            showPhotoOptionDialog()
        }
    }

    /**
     * Opens the fixed terms address with ACTION_VIEW; both clickable spans call this same method.
     */
    private fun openPrivacyPolicy() {
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            "http://app-legal.example/terms_and_conditions".toUri()
        )
        startActivity(browserIntent)
    }

    @SuppressLint("SetTextI18n")
    fun isValid(): Boolean {
        val firstName = binding.edtFirstName.text.toString()
        val lastName = binding.edtLastName.text.toString()
        val countryName = binding.edtCountry.text.toString()
        val cityName = binding.edtCity.text.toString()
        val dob = binding.edtDob.text.toString()
        val tob = binding.edtTob.text.toString()

        if (firstName.trim().isEmpty()) {
            message = getString(R.string.empty_first_name)
            return false
        } else if (lastName.trim().isEmpty()) {
            message = getString(R.string.empty_last_name)
            return false
        } else if (countryName.trim().isEmpty()) {
            message = getString(R.string.empty_country_name)
            return false
        }  else if (cityName.trim().isEmpty()) {
            message = getString(R.string.empty_city_name)
            return false
        } else if (dob.trim().isEmpty()) {
            message = getString(R.string.empty_dob)
            return false
        } else if (tob.trim().isEmpty()) {
            message = getString(R.string.empty_tob)
            return false
        } else if (!(binding.rbFemale.isChecked || binding.rbMale.isChecked)) {
            message = getString(R.string.select_gender)
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    fun chooseDob() {
        val c: Calendar = Calendar.getInstance()
        val mYear = 2000
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            this,
            android.R.style.Theme_Holo_Light_Dialog, { view, year, monthOfYear, dayOfMonth ->
                var month = (monthOfYear + 1).toString()
                // Month comes in zero-based and day unpadded, so year 1995, monthOfYear 2 and day
                // 7 become "1995-03-07".
                month = if (month.length == 1)
                    "0$month"
                else
                    month
                var day = dayOfMonth.toString()
                day = if (day.length == 1)
                    "0$day"
                else
                    day
                age = c.get(Calendar.YEAR) - year
                binding.edtDob.setText("$year-$month-$day")
            }, mYear, mMonth, mDay
        )
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        // The non-null assertion relies on the dialog having a window once it is constructed; the
        // transparent background lets the Holo dialog theme show without the default frame.
        datePickerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        datePickerDialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun chooseTob() {
        val timePickerDialog = TimePickerDialog(
            this,
            android.R.style.Theme_Holo_Light_Dialog,
            { view, hourOfDay, minute ->
                var min = minute.toString()
                min = if (min.length == 1)
                    "0$min"
                else
                    min
                binding.edtTob.setText("$hourOfDay:$min:00")
            }, 11, 12, true
        )
        timePickerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        timePickerDialog.show()
    }

    /**
     * Builds the signup request from the form; isValid has already run through the confirmation
     * sheet, so every field used here is non-blank.
     */
    fun continueSignup() {
        val signupRequest = SignupV2Request()
        val firstName = binding.edtFirstName.text.toString()
        val lastName = binding.edtLastName.text.toString()
        signupRequest.first_name = firstName
        signupRequest.last_name = lastName

        // Date and time are joined with a single space, for example "1995-03-07 9:05:00", and
        // place is "city, country".
        signupRequest.date_time_of_birth = "${binding.edtDob.text.toString().trim()} ${binding.edtTob.text.toString().trim()}"
        signupRequest.place_of_birth = "${binding.edtCity.text.toString().trim()}, ${binding.edtCountry.text.toString().trim()}"

        // Any state other than female maps to "male"; isValid has already ensured that one of the
        // two buttons is checked.
        signupRequest.gender = if (binding.rbFemale.isChecked)
            "female" else "male"
        // The suffix is added to whatever DeviceUtil.getUniqueId returns.
        signupRequest.device_id = "${DeviceUtil.getUniqueId(this)}-lite"
        signupRequest.device_type = "android"

        // The loading indicator stays up until an Error state, a token failure, or
        // onProfileSuccess hides it.
        showLoading()

        // An empty cached token, including the default when the key is absent, triggers an
        // asynchronous fetch; otherwise the cached token is sent right away.
        val fcmToken = PreferencesHelper.preferences.getString("_fcm_token", "")
        if (fcmToken == "") {
            getFCMtoken(signupRequest)
        } else {
            signupRequest.notification_token = PreferencesHelper.preferences.getString("_fcm_token", "")
            viewModel.signupV2(signupRequest)
        }
    }

    /**
     * Fetches the FCM token asynchronously; on failure it hides loading and shows the exception
     * message or a generic one, and on success it caches the token under the same key
     * continueSignup reads, so later signups skip this fetch, and then submits.
     */
    fun getFCMtoken(request: SignupV2Request) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                hideLoading()
                showSnackBar(task.exception?.message ?: "Something went wrong, please try again")
                return@OnCompleteListener
            }
            val token = task.result!!
            Log.d("FCM TOKEN", "FCM token received")
            PreferencesHelper.preferences.edit {
                putString("_fcm_token", token)
            }
            request.notification_token = token
            viewModel.signupV2(request)
        })
    }

    /**
     * Item 0 (Camera) calls checkPermissions(false) and item 1 (Gallery) calls
     * checkPermissions(true).
     */
    fun showPhotoOptionDialog() {
        val options = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(this)
        val ssBuilder = SpannableStringBuilder("Select an option")
        val foregroundColorSpan = ForegroundColorSpan(Color.BLACK)
        // End index 16 is the length of "Select an option", so the span covers the whole title;
        // changing the title text means changing this index.
        ssBuilder.setSpan(foregroundColorSpan, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setTitle(ssBuilder)
        builder.setItems(options) { dialog, item ->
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

    fun checkPermissions(isChooseImage: Boolean) {
        // On API 33 and above the choice is stored for the launcher callback and the full
        // permissionsStr set is requested every time, even when it is already granted; older
        // versions take the PermissionUtils path, which carries the choice in the request code
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.isChooseImage = isChooseImage
            permissionsList = ArrayList()
            permissionsList!!.addAll(permissionsStr.toList())
            askForPermissions(permissionsList!!)
        } else {
            checkPermission(isChooseImage)
        }
    }

    /**
     * Gallery uses code 300 and camera uses 400, both with the same PERMISSION_CAMERA array; when
     * permission is missing, the same code comes back to onRequestPermissionsResult, which then
     * opens the matching screen.
     */
    fun checkPermission(isChooseImage: Boolean) {
        if (isChooseImage) {
            if (PermissionUtils().hasAllPermission(PERMISSION_CAMERA, this, 300)) {
                chooseImage()
            } else {
                PermissionUtils().requestPermissions(this, PERMISSION_CAMERA, 300)
            }
        } else {
            if (PermissionUtils().hasAllPermission(PERMISSION_CAMERA, this, 400)) {
                captureImage()
            } else {
                PermissionUtils().requestPermissions(this, PERMISSION_CAMERA, 400)
            }
        }
    }

    /**
     * On API 30 and above WRITE_EXTERNAL_STORAGE is left out; below it all three permissions are
     * requested.
     */
    val PERMISSION_CAMERA = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    ) else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Min and max count are both 1 and the picker closes at the limit, so exactly one URI comes
     * back, delivered to startForResultCallback.
     */
    fun chooseImage() {
        FishBun.with(this)
            .setImageAdapter(GlideAdapter())
            .setMaxCount(1)
            .setMinCount(1)
            .setPickerSpanCount(5)
            .setIsUseDetailView(false)
            .setActionBarColor(Color.parseColor("#043150"), Color.parseColor("#043150"), false)
            .setActionBarTitleColor(Color.parseColor("#ffffff"))
            .setAlbumSpanCount(2, 3)
            .setButtonInAlbumActivity(true)
            .hasCameraInPickerPage(true)
            .setReachLimitAutomaticClose(true)
            .setAllViewTitle("All")
            .setActionBarTitle(getString(R.string.app_name))
            .textOnNothingSelected("Please select anyone image!")
            .startAlbumWithActivityResultCallback(startForResultCallback)
    }

    private val startForResultCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // FishBun returns the selection as a URI list under "intent_path"; a missing extra
            // turns into an empty list.
            val photos = data?.getParcelableArrayListExtra<Uri?>("intent_path") ?: ArrayList()
            val uri = photos[0]
            imgUri = uri
            // The gallery crop asks for a fixed aspect ratio with a minimum window width of 1000
            // and a minimum result height of 650, which differs from the camera crop's 700 and
            // 600.
            cropImage.launch(
                CropImageContractOptions(
                    imgUri,
                    CropImageOptions(
                        fixAspectRatio = true,
                        minCropWindowWidth = 1000,
                        minCropResultHeight = 650
                    )
                )
            )
        }
    }

    private fun captureImage() {
        // Each capture writes to a new file named with the current millisecond time in the
        // external cache directory, so earlier captures are not overwritten.
        val file = File(externalCacheDir, "Ralberia" + System.currentTimeMillis() + ".jpg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Above API 23 a FileProvider content URI is used, with authority packageName plus
        // ".provider", and the camera app gets read access to it; older versions pass a plain file
        // URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imgUri = FileProvider.getUriForFile(
                this, "$packageName.provider",
                file
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
        } else {
            imgUri = Uri.fromFile(file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
        }
        // The result comes back in onActivityResult under CAMERA_CAPTURE_IMAGE_REQUEST_CODE, with
        // the photo already written to imgUri.
        startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only when verifyPermissions accepts the grant results does code 300 open the gallery and
        // code 400 open the camera; any other code is ignored here.
        if (PermissionUtils().verifyPermissions(grantResults)) {
            if (requestCode == 300)
                chooseImage()
            else if (requestCode == 400)
                captureImage()
        }
    }

    /**
     * Shows a dialog whose Settings button opens the app settings through AppUtils.openSettings.
     */
    private fun showPermissionDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Permission required")
            .setMessage("Some permissions are need to be allowed to use this app without any problems.")
            .setPositiveButton("Settings") { alertDialog, which ->
                AppUtils.openSettings(this)
                alertDialog.dismiss()
            }
            .setOnDismissListener { alertDialog = null }
        // A new dialog is built only when none is open. Calls do nothing while alertDialog is
        // still set.
        if (alertDialog == null) {
            // A newly created dialog is not showing yet, so this check passes every time it is
            // reached.
            alertDialog = alertDialogBuilder.create()
            if (!alertDialog!!.isShowing) {
                alertDialog!!.show()
            }
        }
    }

    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful camera result with imgUri already set by captureImage goes to the
        // cropper; super still runs for every result.
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                if (imgUri != null) {
                    cropImage.launch(
                        CropImageContractOptions(
                            imgUri,
                            CropImageOptions(
                                fixAspectRatio = true,
                                minCropWindowWidth = 700,
                                minCropResultHeight = 600
                            )
                        )
                    )
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Three outcomes: success hands over the cropped content URI, user cancellation and any other
     * failure each show their own snackbar, and in both failure cases imgUri keeps its earlier
     * value.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            handleCropImageResult(result.uriContent.toString())
        } else if (result is CropImage.CancelledResult) {
            showSnackBar("cropping image was cancelled by the user")
        } else {
            showSnackBar("cropping image failed")
        }
    }

    /**
     * Replaces imgUri with the cropped URI, so the image uploaded after signup is the cropped one,
     * and shows it in the profile view with the default icon as placeholder.
     */
    private fun handleCropImageResult(uri: String) {
        imgUri = uri.toUri()
        Glide.with(this)
            .load(uri)
            .placeholder(R.drawable.ic_profile)
            .into(binding.imgProfile)

    }

    override fun getViewBinding() = ActivityBirthProfileCompleteBinding.inflate(layoutInflater)

    /**
     * Callback from CountryListPopUp; it fills the field that isValid checks for the country.
     */
    override fun onCountrySelected(country: String) {
        binding.edtCountry.setText(country)
    }

    /**
     * Reacts to view model states in sequence: signup success leads on to an image upload or a
     * profile fetch, and upload success leads to a delayed profile fetch. Profile success finishes
     * the flow. States not listed are ignored.
     */
    private fun observeApiData() {
        viewModel.uiState().observe(this) {
            when (it) {
                is LoginState.SignupSuccess -> {
                    // The signup time is recorded before the SKU list is requested and the session
                    // values are stored.
                    val timestamp = System.currentTimeMillis()
                    PreferencesHelper.preferences.edit { putLong("_profile_created_date", timestamp) }
                    viewModel.getSkuList()
                    onSignupSuccess(it.response)
                }

                is LoginState.Error -> {
                    hideLoading()
                    showSnackBar(it.message)
                }

                is LoginState.ProfileImageUploadSuccess -> {
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main thread here because LiveData delivers to observers there; the profile
                    // is fetched 4000 ms after the upload succeeds.
                    val handler = Handler()
                    handler.postDelayed({
                        viewModel.getProfile()
                    }, 4000)
                }

                is LoginState.ProfileSuccess -> {
                    onProfileSuccess(it.response)
                }

                is LoginState.SKUListSuccess -> {
                    RalberiaApplication.setSkuListResponse(it.userModel)
                }

                else -> {}
            }
        }
    }

    /**
     * Used for every error outcome on this screen, shown with a red background and white text.
     */
    private fun showSnackBar(message: String) {
        val snackBar = Snackbar.make(
            binding.root, message,
            Snackbar.LENGTH_LONG
        )
            .setBackgroundTint(resources.getColor(R.color.red))
            .setTextColor(resources.getColor(R.color.white))
        snackBar.show()
    }

    @SuppressLint("CommitPrefEdits")
    private fun onSignupSuccess(response: LogInResponse) {
        val authToken = response.meta!!.access_token
        PreferencesHelper.preferences.edit { putString("auth_token", authToken) }

        val isActive = response.active
        PreferencesHelper.preferences.edit { putBoolean("_is_active", isActive) }

        val queryCredit = response.query_credit
        PreferencesHelper.preferences.edit { putInt("_query_credit", queryCredit) }

        PreferencesHelper.preferences.edit { putBoolean("_is_fcm_token_send", true) }

        PreferencesHelper.preferences.edit {
            putBoolean(
                "_profile_without_login_signup", false
            )
        }

        PreferencesHelper.preferences.edit {
            putBoolean(
                "_profile_with_signup_no_email", true
            )
        }

        // The zodiac id is stored only when the response includes a zodiac; otherwise any earlier
        // stored value stays.
        if (response.zodiac != null) {
            val zodiacId = response.zodiac!!.id
            PreferencesHelper.preferences.edit { putInt("_zodiac_id", zodiacId) }
        }


        // An active account with a chosen photo uploads it, and ProfileImageUploadSuccess then
        // fetches the profile; without a photo, the profile is fetched after the same 4000 ms
        // delay. An inactive account goes to SessionManager.userBlocked instead.
        if (response.active) {
            if (imgUri != null) {
                // FileUtil turns the URI into a File whose path BitmapFactory decodes into the
                // bitmap that is uploaded.
                val file = FileUtil().from(this@CompleteBirthProfileActivity, imgUri!!)
                val bMap = BitmapFactory.decodeFile(file!!.absolutePath)
                viewModel.uploadProfileImage(
                    bMap,
                    this@CompleteBirthProfileActivity
                )
            } else {
                val handler = Handler()
                handler.postDelayed({
                    viewModel.getProfile()
                }, 4000)
            }
        } else {
            SessionManager.userBlocked()
        }
    }

    @SuppressLint("CommitPrefEdits")
    private fun onProfileSuccess(profileData: ProfileData) {
        val queryCredit = profileData.query_credit
        PreferencesHelper.preferences.edit { putInt("_query_credit", queryCredit) }

        // The free-query flag is true only when credit is 1, count is 0 and duplication_flag is
        // not "critical" in any letter case; for example, credit 1, count 0 and "CRITICAL" gives
        // false, a null flag gives true, and credit 2 gives false.
        if(profileData.query_credit == 1 && profileData.query_count == 0){
            val isDuplicate = profileData.duplication_flag
            if(!isDuplicate.isNullOrEmpty() && isDuplicate.lowercase() == "critical"){
                PreferencesHelper.preferences.edit { putBoolean("_is_free_query_added", false) }
            } else {
                PreferencesHelper.preferences.edit { putBoolean("_is_free_query_added", true) }
            }
        } else {
            PreferencesHelper.preferences.edit { putBoolean("_is_free_query_added", false) }
        }

        // The whole profile is stored as Gson JSON under "_profile_data".
        val dataString = Gson().toJson(profileData)
         PreferencesHelper.preferences.edit { putString("_profile_data", dataString) }


        val active = profileData.active
        PreferencesHelper.preferences.edit { putBoolean("_is_active", active) }

        if (profileData.zodiac != null) {
            val zodiacId = profileData.zodiac!!.id
             PreferencesHelper.preferences.edit { putInt("_zodiac_id", zodiacId) }
        }

        val userName = profileData.first_name + " " + profileData.last_name
         PreferencesHelper.preferences.edit { putString("_user_name", userName) }

        // Hides the loading indicator that continueSignup started.
        hideLoading()

        showSuccessDialog()
    }

    private fun showSuccessDialog() {
        // Cannot be cancelled, so the only way out is Continue, which returns RESULT_OK to the
        // caller and closes the screen.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_successful_birth_profile_complete)
        bottomSheetDialog.setCancelable(false)
        val btnContinue = bottomSheetDialog.findViewById<Button>(R.id.btn_continue)!!
        btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()
            setResult(RESULT_OK)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        bottomSheetDialog.show()
    }

    private fun showConfirmationDialog() {
        // Close and Edit only dismiss the sheet and leave the form for editing; Continue starts
        // the signup and then dismisses it.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.complete_profile_confirmation_popup)
        val icClose = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val btnEdit = bottomSheetDialog.findViewById<Button>(R.id.btn_edit)!!
        val btnContinue = bottomSheetDialog.findViewById<Button>(R.id.btn_continue)!!

        icClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        btnEdit.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        btnContinue.setOnClickListener {
            continueSignup()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

}
