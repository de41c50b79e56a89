/*
 * Declares the sign-in and account calls: login, V2 signup and email linking each stream a
 * LogInResponse, while image upload and the profile fetch stream ProfileData. Every result is
 * wrapped in DataState, and uploadImage takes a Bitmap plus an Android Context.
 */
package com.ralberia.app.data.repository

import android.content.Context
import android.graphics.Bitmap

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SignupV2Request

import kotlinx.coroutines.flow.Flow

interface ILoginRepository {

    suspend fun doLogin(logInRequest: LogInRequest): Flow<DataState<LogInResponse>>
    suspend fun uploadImage(bitmap: Bitmap, context: Context): Flow<DataState<ProfileData>>
    suspend fun postSignUpV2(request: SignupV2Request): Flow<DataState<LogInResponse>>
    suspend fun linkEmail(logInRequest: LinkEmailRequest): Flow<DataState<LogInResponse>>
    suspend fun getProfile(): Flow<DataState<ProfileData>>
}
