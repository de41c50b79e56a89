/*
 * Declares the profile fetch and a birthday puja request; the latter takes its billing Purchase
 * alongside the request and streams a BaseResponse as DataState.
 */
package com.ralberia.app.data.repository

import com.android.billingclient.api.Purchase
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.ProfileData

import kotlinx.coroutines.flow.Flow

interface IProfileRepository {

    suspend fun getProfile(): Flow<DataState<ProfileData>>
    suspend fun doBirthdayPuja(request: DoBirthdayPujaRequest, purchase: Purchase): Flow<DataState<BaseResponse>>

}
