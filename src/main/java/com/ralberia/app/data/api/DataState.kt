package com.ralberia.app.data.api

// stores the current state of data whether we are loading or has success or is in error
sealed class DataState<out R> {
    // contains the response data
    data class Success<out T : Any>(val data: T) : DataState<T>()

    // contains the exception
    data class Error(val exception: Exception = UserException()) : DataState<Nothing>()
    // contains loading state
    object Loading : DataState<Nothing>()
}
