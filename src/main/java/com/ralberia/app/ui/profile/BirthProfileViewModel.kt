/*
 * Profile screen view model that runs repository requests in viewModelScope and turns each
 * DataState emission into a BirthProfileState value on the shared uiState. Each public method
 * launches one coroutine that collects one repository flow. Success and Error replace uiState, and
 * Loading emissions are skipped, so the state keeps its previous value while a request is pending.
 * All methods write to the same uiState, so when calls overlap, the last emission from any of them
 * wins. Error states carry the exception message, or its toString() when the message is null.
 */
package com.ralberia.app.ui.profile

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.data.repository.ProfileRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BirthProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    var repository: LoginRepository,
    var queryRepository: QueryRepository,
    var splashRepository: SplashRepository,
    var  feedbackRepository: FeedbackRepository,
    private val apiservice: ApiService,
) : BaseViewModel<BirthProfileState>() {
    fun getProfile() {
        viewModelScope.launch {
            // return@collect leaves the lambda for this Loading emission only; collection goes on
            // and later Success or Error values still reach uiState.
            profileRepository.getProfile().collect { dataState ->
                when (dataState) {
                    is DataState.Success -> uiState.value =
                        BirthProfileState.Success(dataState.data)
                    is DataState.Error -> uiState.value =
                        BirthProfileState.Error(dataState.exception.message ?: dataState.exception.toString())
                    is DataState.Loading -> return@collect
                }
            }
        }
    }

    /**
     * Results map to dedicated upload states rather than the generic Error, so an upload failure
     * can be told apart from a profile load failure.
     */
    fun uploadProfileImage(bitmap: Bitmap,context: Context ) {
        viewModelScope.launch {
            repository.uploadImage(bitmap,context).collect { dataState ->
                when (dataState) {
                    is DataState.Success -> uiState.value =
                        BirthProfileState.ProfileImageUploadSuccess(dataState.data)
                    is DataState.Error -> uiState.value =
                        BirthProfileState.ProfileImageUploadError(dataState.exception.message ?: dataState.exception.toString())
                    is DataState.Loading -> return@collect
                }
            }
        }
    }

    /**
     * Failures here become SubscriptionError, not Error, so purchase problems stay separate from
     * other errors on the same uiState.
     */
    fun addSubscribePurchaseTokenToQuery(request: AndroidSubscriptionPurchaseRequest) {
        viewModelScope.launch {
            queryRepository.sendSubscribePurchaseToken(request).collect { dataState ->
                when (dataState) {
                    is DataState.Success -> uiState.value =
                        BirthProfileState.AddNonQuerySubscribedPurchaseTokenSuccess(dataState.data)
                    is DataState.Error -> uiState.value =
                        BirthProfileState.SubscriptionError(dataState.exception.message ?: dataState.exception.toString())
                    is DataState.Loading -> return@collect
                }
            }
        }
    }

    /**
     * A failed SKU fetch uses the same generic Error state as getProfile, so the screen cannot
     * tell these two failures apart by state type.
     */
    fun getSkuList() {
        viewModelScope.launch {
            splashRepository.getSkuList().collect { dataState ->
                when (dataState) {
                    is DataState.Success -> uiState.value =
                        BirthProfileState.SKUListSuccess(dataState.data)
                    is DataState.Error -> uiState.value =
                        BirthProfileState.Error(dataState.exception.message ?: dataState.exception.toString())
                    is DataState.Loading -> return@collect
                }
            }
        }
    }



    /**
     * The Success payload is dropped because FeedbackSuccess carries no data; only the fact that
     * the request succeeded reaches the screen.
     */
    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request).collect { dataState ->
                when (dataState) {
                    is DataState.Success -> uiState.value =
                        BirthProfileState.FeedbackSuccess
                    is DataState.Error -> uiState.value =
                        BirthProfileState.Error(dataState.exception.message ?: dataState.exception.toString())
                    is DataState.Loading -> return@collect
                }
            }
        }
    }
}
