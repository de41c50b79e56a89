/*
 * Connects the birth-profile screen to the login and splash repositories. Each public method
 * launches a coroutine in viewModelScope and collects the repository's DataState flow. Every
 * Success becomes a matching LoginState, and every Error becomes LoginState.Error with the
 * exception's text. Loading emissions leave the state unchanged. All methods write the single
 * uiState inherited from BaseViewModel, so when calls overlap, observers see whichever emission
 * arrived last.
 */
package com.ralberia.app.ui.completebirthprofile

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.viewModelScope

import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse
import com.ralberia.app.model.SignupV2Request

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt supplies both repositories through the constructor; nothing here reassigns them despite
 * their being var.
 */
@HiltViewModel
class CompleteBirthProfileViewModel @Inject constructor(
    var repository: LoginRepository,
    var splashRepository: SplashRepository,
) : BaseViewModel<LoginState>() {

    fun doLogin(logInRequest: LogInRequest) {
        // Each call starts its own coroutine, so calling twice runs two requests side by side;
        // viewModelScope cancels them when the ViewModel is cleared.
        viewModelScope.launch {
            // collect suspends until the repository flow completes, so a flow that emits several
            // Success values posts each one in turn.
            repository.doLogin(logInRequest).collect { dataState ->
                when (dataState) {
                    is DataState.Success<LogInResponse> -> {
                        uiState.value = LoginState.LoginSuccess(dataState.data)
                    }

                    is DataState.Error -> {
                        // An error without a message is posted with its description.
                        uiState.value = LoginState.Error(dataState.exception.message ?: dataState.exception.toString())
                    }

                    is DataState.Loading -> {}
                }
            }
        }
    }

    fun signupV2(request: SignupV2Request) {
        viewModelScope.launch {
            // The signup result arrives as a LogInResponse, the same type as a login result.
            repository.postSignUpV2(request).collect { dataState ->
                when (dataState) {
                    is DataState.Success<LogInResponse> -> {
                        // A separate SignupSuccess state lets observers tell a signup apart from a
                        // login, even though both carry a LogInResponse.
                        uiState.value = LoginState.SignupSuccess(dataState.data)
                    }

                    is DataState.Error -> {
                        uiState.value = LoginState.Error(dataState.exception.message ?: dataState.exception.toString())
                    }

                    is DataState.Loading -> {}
                }
            }
        }
    }



    fun linkEmail(logInRequest: LinkEmailRequest) {
        viewModelScope.launch {
            repository.linkEmail(logInRequest).collect { dataState ->
                when (dataState) {
                    is DataState.Success<LogInResponse> -> {
                        // Linking an email posts the same LoginSuccess state as doLogin, so an
                        // observer handles it exactly like a completed login.
                        uiState.value = LoginState.LoginSuccess(dataState.data)
                    }

                    is DataState.Error -> {
                        uiState.value = LoginState.Error(dataState.exception.message ?: dataState.exception.toString())
                    }

                    is DataState.Loading -> {}
                }
            }
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            repository.getProfile().collect { dataState ->
                when (dataState) {
                    is DataState.Success<ProfileData> -> {
                        // Fetched profile data and uploaded-image results both carry ProfileData;
                        // only the state type, ProfileSuccess or ProfileImageUploadSuccess,
                        // distinguishes them.
                        uiState.value = LoginState.ProfileSuccess(dataState.data)
                    }

                    is DataState.Error -> {
                        uiState.value = LoginState.Error(dataState.exception.message ?: dataState.exception.toString())
                    }

                    is DataState.Loading -> {}
                }
            }
        }
    }

    fun uploadProfileImage(bitmap: Bitmap, context: Context) {
        viewModelScope.launch {
            // The bitmap and context go straight to the repository and are kept in no field here.
            repository.uploadImage(bitmap,context).collect { dataState ->
                when (dataState) {
                    is DataState.Success<ProfileData> -> {
                        uiState.value = LoginState.ProfileImageUploadSuccess(dataState.data)
                    }

                    is DataState.Error -> {
                        uiState.value = LoginState.Error(dataState.exception.message ?: dataState.exception.toString())
                    }

                    is DataState.Loading -> {}
                }
            }
        }
    }

    fun getSkuList() {
        viewModelScope.launch {
            // This is the only call that goes through splashRepository; its result still lands in
            // the shared LoginState stream.
            splashRepository.getSkuList().collect { dataState ->
                when (dataState) {
                    is DataState.Success<SKUListResponse> -> {
                        uiState.value = LoginState.SKUListSuccess(dataState.data)
                    }

                    is DataState.Error -> {
                        // Errors from the SKU request share the Error state with login and profile
                        // failures, so the message alone identifies the source.
                        uiState.value = LoginState.Error(dataState.exception.message ?: dataState.exception.toString())
                    }

                    is DataState.Loading -> {}
                }
            }
        }
    }

}
