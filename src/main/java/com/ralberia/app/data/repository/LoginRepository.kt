/*
 * Wraps the login, sign-up, email-linking, profile-fetch and profile-picture-upload API calls as
 * cold Kotlin flows that report progress and outcome through DataState. Each flow runs its request
 * only when collected, emits Loading first and then at most one Success or Error. Error bodies
 * from unsuccessful responses are turned into a BaseError with the inherited parseError, using the
 * injected Retrofit instance. The profile and email-link calls also share global state: on HTTP
 * 401 they wipe PreferencesHelper and SessionManager.
 */
package com.ralberia.app.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.ralberia.app.base.BaseError
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SignupV2Request
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit

class LoginRepository @Inject constructor(
    val apiService: ApiService,
    private val retrofit: Retrofit
) : ILoginRepository, BaseApiResponse() {

    /**
     * Network and cast exceptions are caught and emitted as DataState.Error, so collecting this
     * flow does not throw for a failed request.
     */
    override suspend fun doLogin(logInRequest: LogInRequest): Flow<DataState<LogInResponse>> =
        flow {
            emit(DataState.Loading)
            try {
                val response = apiService.login(logInRequest)
                if (response.isSuccessful) {
                    // The unsafe cast throws if the body is null; the catch below turns that into
                    // an Error emission.
                    emit(DataState.Success(response.body() as LogInResponse))
                } else {
                    // The server's message from the parsed error body becomes the Exception
                    // message the UI receives.
                    val errorResponse: BaseError = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorResponse.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }

    override suspend fun linkEmail(logInRequest: LinkEmailRequest): Flow<DataState<LogInResponse>> =
        flow {
            emit(DataState.Loading)
            try {
                val response = apiService.linkEmail(logInRequest)
                if (response.isSuccessful) {
                    emit(DataState.Success(response.body() as LogInResponse))
                } else if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val errorResponse: BaseError = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorResponse.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }

    override suspend fun postSignUpV2(request: SignupV2Request): Flow<DataState<LogInResponse>> =
        flow {
            emit(DataState.Loading)

            try {
                // The country stays null when it was never saved, and it is passed to the signup
                // call as it is.
                val country = PreferencesHelper.preferences.getString("_user_country", null)
                val response = apiService.noEmailSignup(country, request)
                if (response.isSuccessful) {
                    emit(DataState.Success(response.body() as LogInResponse))
                } else {
                    val errorResponse: BaseError = parseError(retrofit, response)
                    emit(DataState.Error(Exception(errorResponse.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }

    override suspend fun getProfile(): Flow<DataState<ProfileData>> = flow {
        emit(DataState.Loading)
        try {
            // The value falls back to an empty string when the key is absent, so the !! below does
            // not fail for a missing entry.
            val ads_id = PreferencesHelper.preferences.getString("_advertising_id", "")
            val response = apiService.getProfileDetail(ads_id!!)
            if (response.isSuccessful) {
                emit(DataState.Success(response.body() as ProfileData))
            } else if (response.code() == 401) {
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                val errorResponse: BaseError = parseError(retrofit, response)
                emit(DataState.Error(Exception(errorResponse.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Writes the bitmap to a timestamped JPEG in the external cache and uploads it as multipart
     * form data, emitting the returned profile on success.
     */
    override suspend fun uploadImage(bitmap: Bitmap
                                     , context: Context): Flow<DataState<ProfileData>> =
        flow {
            emit(DataState.Loading)
            try {
                     val file=File(context.externalCacheDir, "Kiki" + System.currentTimeMillis() + ".jpg")
                try {
                    val out = BufferedOutputStream(FileOutputStream(file))
                    // Quality is 70 on a 0 to 100 scale. Recycling the bitmap afterwards means the
                    // caller must not draw or reuse it once this flow runs.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                    out.flush()
                    out.close()
                    bitmap.recycle()
                    file.deleteOnExit()
                } catch (e: Exception) {
                    emit(DataState.Error(e))
                    // Ends the flow after the Error, so no upload is attempted when the local file
                    // could not be written.
                    return@flow
                }

                // The file is sent under the form field "profile_picture", with its generated name
                // as the filename.
                val requestFile: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
                val body = MultipartBody.Part.createFormData(
                    "profile_picture",
                    file.name,
                    requestFile
                )

                val response = apiService.uploadProfilePicture(body)

                // A non-success status and an empty body both produce an Error carrying the HTTP
                // status message, not a parsed BaseError.
                if(!response.isSuccessful) {

                    emit(DataState.Error(Exception(response.message())))
                } else if(response.body() == null) {
                    emit(DataState.Error(Exception(response.message())))
                } else {
                    emit(DataState.Success(response.body() as ProfileData))
                }

            } catch (e: IOException) {
                // Only IOException is caught here, so other exceptions from the upload reach the
                // collector.
                Log.e("TAG", e.toString())
                emit(DataState.Error(e))
            }
        }
}
