/*
 * Backs a profile screen: it sends a birthday puja request once a purchase's order id passes a
 * prefix check, shrinks and uploads a chosen profile picture, and reloads the profile. Outcomes
 * reach the UI through navigator callbacks and through the profileData LiveData. The upload and
 * fetch success paths both copy the same profile fields into app preferences. Repository calls are
 * added to compositeDisposable, while the picture upload goes through a Retrofit Call enqueued
 * directly.
 */
package app.birthday

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.repository.AppWebService
import com.ralberia.base.base.BaseError
import com.ralberia.base.base.BaseViewModel
import com.google.gson.Gson
import app.network.AppRepository
import app.network.ApiClient
import app.network.ErrorParser
import app.network2.ResultCallback
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import com.ralberia.app.utils.FileUtil as UriFileResolver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ProfileViewModel : BaseViewModel<ProfileNavigator>() {
    private val repository: AppRepository = AppRepository.getInstance()
    var message = MutableLiveData<String>()
        private set
    var errorMessage = MutableLiveData<String>()
        private set
    var successMessage = MutableLiveData<String>()
        private set
    var statusMessage = MutableLiveData<String>()
        private set
    var errorMessage3 = MutableLiveData<String>()
        private set
    /**
     * Both success paths update this with setValue, so their callbacks must run on the main
     * thread.
     */
    var profileData = MutableLiveData<ProfileData>()
        private set

    /**
     * On success the navigator receives the original Purchase rather than the server response. An
     * order id such as "GPA.1234" is sent, while any other prefix shows "Invalid Purchase id"
     * without a network call.
     */
    fun verifyPurchase(request: DoBirthdayPujaRequest, purchase: Purchase) {
        // Only Google Play order ids are accepted
        val id = purchase.orderId.startsWith("GPA")
        if (id) {
            compositeDisposable.add(repository.doBirthdayPuja2(object : ResultCallback {
                override fun onSuccess(successData: Any) {
                    val baseResponse: BaseResponse = successData as (BaseResponse)
                    navigator.onPurchaseSuccess(purchase)
                }

                override fun onFailure(failData: Throwable) {
                    // This failure path uses getFailureMessage, while the other two requests use
                    // getErrorMessage.
                    navigator.showError(repository.getFailureMessage(failData))
                }
            }, request))
        } else {
            navigator.showError("Invalid Purchase id")
        }
    }

    /**
     * The steps are: resolve the URI to a file, decode it, scale it, write a JPEG to the cache,
     * then upload it as multipart. Any failure before the upload returns quietly without a
     * navigator error.
     */
    fun uploadProfilePicture(imageUri: Uri, context: Context) {
        val file: File
        file = try {
            // A null result from the resolver ends the upload the same way an IOException does.
            UriFileResolver().from(context, imageUri) ?: return
        } catch (ex: IOException) {
            ex.printStackTrace()
            return
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
        // The output is always 200x200, so a 400x300 photo is stretched to a square. The false
        // argument turns off bilinear filtering.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false)
        // The millisecond timestamp gives each upload its own file in the external cache
        // directory.
        val scaledFile: File = File(context.externalCacheDir, "Starlume" + System.currentTimeMillis() + ".jpg")
        try {
            val stream: OutputStream = BufferedOutputStream(FileOutputStream(scaledFile))
            // use closes the stream even when compression throws. A false return from compress
            // becomes an IOException, and the catch below then deletes the partial file.
            stream.use {
                if (!scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                    throw IOException("Image compression failed")
                }
                stream.flush()
            }
            bitmap.recycle()
            scaledBitmap.recycle()
            // This only schedules removal for VM exit, so the file is still there when the request
            // body reads it.
            scaledFile.deleteOnExit()
        } catch (ex: Exception) {
            ex.printStackTrace()
            scaledFile.delete()
            return
        }
        try {
            val reqFile: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), scaledFile)
            // The field name "profile_picture" matches the key read from the parsed error below.
            // The part's filename comes from the resolved original file, but the bytes are the
            // scaled JPEG.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("profile_picture", file.name, reqFile)
            val webService: AppWebService = ApiClient(context).getWebService(context)!!
            val call: Call<ProfileData> = webService.uploadProfilePictureCall(body)
            call.enqueue(object : Callback<ProfileData> {
                override fun onResponse(call: Call<ProfileData>, response: Response<ProfileData>) {
                    if (response.isSuccessful()) {
                        val profileData: ProfileData = response.body()!!
                        this@ProfileViewModel.profileData.setValue(profileData)
                        // Each value uses its own editor and apply(), so the values are written
                        // asynchronously one after another. This block matches the one in
                        // fetchProfile.
                        val creditEditor = AppPreferences.getPreferences().edit()
                        creditEditor.putInt("_query_credit", profileData.query_credit)
                        creditEditor.apply()
                        val profileEditor = AppPreferences.getPreferences().edit()
                        profileEditor.putString("_profile_data", Gson().toJson(profileData))
                        profileEditor.apply()
                        val activeEditor = AppPreferences.getPreferences().edit()
                        activeEditor.putBoolean("_is_active", profileData.active)
                        activeEditor.apply()
                        // When zodiac is null, the previously stored "_zodiac_id" is left
                        // unchanged.
                        if (profileData.zodiac != null) {
                            val zodiacEditor = AppPreferences.getPreferences().edit()
                            zodiacEditor.putInt("_zodiac_id", profileData.zodiac!!.id)
                            zodiacEditor.apply()
                        }
                        val nameEditor = AppPreferences.getPreferences().edit()
                        nameEditor.putString("_user_name", profileData.first_name.toString() + " " + profileData.last_name)
                        nameEditor.apply()
                        navigator.onProfileLoaded(profileData)
                    } else {
                        // If the error body has no profile_picture message, the generic upload
                        // failure text is shown.
                        val error: BaseError? = ErrorParser.parseError(response, context)
                        navigator.showError(error?.errors?.profile_picture ?: "Profile picture upload failed")
                    }
                }

                override fun onFailure(call: Call<ProfileData>, t: Throwable) {
                    navigator.showError(repository.getErrorMessage(t))
                }
            })
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * Caches the same preference keys as a successful upload, but it reports only through
     * profileData and never calls navigator.onProfileLoaded.
     */
    fun fetchProfile() {
        compositeDisposable.add(repository.fetchProfile(object : ResultCallback {
            override fun onSuccess(successData: Any) {
                val data: ProfileData = successData as (ProfileData)
                profileData.setValue(data)
                val creditEditor = AppPreferences.getPreferences().edit()
                creditEditor.putInt("_query_credit", data.query_credit)
                creditEditor.apply()
                val profileEditor = AppPreferences.getPreferences().edit()
                profileEditor.putString("_profile_data", Gson().toJson(data))
                profileEditor.apply()
                val activeEditor = AppPreferences.getPreferences().edit()
                activeEditor.putBoolean("_is_active", data.active)
                activeEditor.apply()
                if (data.zodiac != null) {
                    val zodiacEditor = AppPreferences.getPreferences().edit()
                    zodiacEditor.putInt("_zodiac_id", data.zodiac!!.id)
                    zodiacEditor.apply()
                }
                val nameEditor = AppPreferences.getPreferences().edit()
                nameEditor.putString("_user_name", data.first_name.toString() + " " + data.last_name)
                nameEditor.apply()
            }

            override fun onFailure(throwable: Throwable) {
                navigator.showError(repository.getErrorMessage(throwable))
            }
        }))
    }
}
