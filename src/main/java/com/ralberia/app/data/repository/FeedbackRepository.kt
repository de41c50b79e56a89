package com.ralberia.app.data.repository

import com.ralberia.app.RalberiaApplication
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.utils.DeviceUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class FeedbackRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
) : BaseApiResponse(),
    IFeedbackRepository {
    override suspend fun sendFeedback(request: FeedbackRequest): Flow<DataState<String>> = flow {
        emit(DataState.Loading)
        try {
            // Append device details to the user's feedback text
            val feedback = request.feedback
            val deviceName = DeviceUtil.getDeviceName()
            // The app version needs a Context, which is taken from the application rather than
            // passed in by the caller.
            val appVersion = DeviceUtil.getAppVersion(RalberiaApplication.getBaseApplicationContext())
            val deviceOSVersion = DeviceUtil.deviceOSVersion()
            val deviceLanguage = DeviceUtil.deviceLanguage()
            val deviceTimeZone = DeviceUtil.deviceTimeZone()
            // This sets request.feedback in place only for the send and restores it afterwards, so
            // collecting again starts from the original text. For example, Hi
            // becomes 'Hi' ,Device: <name>, App version: <version>, ... Device timezone: <zone>.
            request.feedback =
                "'$feedback' ,Device: $deviceName, App version: $appVersion, Android version: $deviceOSVersion, Device language: $deviceLanguage, Device timezone: $deviceTimeZone"
            val response = try {
                apiService.sendFeedback(request)
            } finally {
                request.feedback = feedback
            }
            if (response.isSuccessful) {
                // The response body is ignored, and success always emits the fixed string
                // "Success".
                emit(DataState.Success("Success"))
            } else if (response.code() == 401) {
                // Unauthorized: wipe stored data and end the session
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                val result = parseError(retrofit, response)
                emit(DataState.Error(Exception(result.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }
}
