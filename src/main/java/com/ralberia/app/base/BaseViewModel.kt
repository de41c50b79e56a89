package com.ralberia.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The view models' common base: each publishes its screen state S. View models and collectors set
 * uiState; screens observe uiState().
 */
abstract class BaseViewModel<S> : ViewModel() {

    @get:JvmName("uiStateData")
    val uiState = MutableLiveData<S>()

    fun uiState(): LiveData<S> = uiState
}
