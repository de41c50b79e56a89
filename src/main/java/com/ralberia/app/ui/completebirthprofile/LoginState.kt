/*
 * Closed set of result states, each success wrapping its response model and Error carrying only a
 * message, so a when over it can cover every case without else.
 */
package com.ralberia.app.ui.completebirthprofile

import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse

sealed class LoginState {
    data class LoginSuccess(val response: LogInResponse) : LoginState()
    data class SignupSuccess(val response: LogInResponse) : LoginState()

    data class ProfileSuccess(val response: ProfileData) : LoginState()

    /**
     * Same payload type as ProfileSuccess; only the subclass tells an upload apart.
     */
    data class ProfileImageUploadSuccess(val response: ProfileData) : LoginState()
    data class SKUListSuccess(val userModel: SKUListResponse) : LoginState()
    data class Error(val message: String) : LoginState()
}
