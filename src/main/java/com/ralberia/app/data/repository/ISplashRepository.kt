/*
 * Declares the startup data loads: country, profile, pending birthday puja, SKU list and in-app
 * messages, each returned as a Flow of DataState. It also declares an operation that reports an
 * action on an in-app message, identified by its id, together with a device type.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.CountryData
import com.ralberia.app.model.InAppMessageResponse
import com.ralberia.app.model.PendingBirthdayPujaModel
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse
import kotlinx.coroutines.flow.Flow

interface ISplashRepository {
    suspend fun getCountry(): Flow<DataState<CountryData>>
    suspend fun getProfileDetail(): Flow<DataState<ProfileData>>
    suspend fun getPujaDetail(): Flow<DataState<PendingBirthdayPujaModel>>

    suspend fun getSkuList(): Flow<DataState<SKUListResponse>>

    suspend fun getInAppMessageList(): Flow<DataState<InAppMessageResponse>>

    /**
     * Reports one action on the in-app message with this id, and emits a String result.
     */
    suspend fun getInAppMessageAction(
        id:Int,
        action:String,
        device_type:String
    ): Flow<DataState<String>>


}
