package com.ralberia.app.data.api

// stores the current state of data whether we are loading or has success or is in error
sealed class DataState<out R> {
    // contains the response data
    data class Success<out T : Any>(val data: T) : DataState<T>()

    // contains the exception
    data class Error(val exception: Exception = UserException()) : DataState<Nothing>()
    /**
     * Unlike Error, this carries a typed payload instead of an exception.
     */
    data class DetailError<out T>(val data: T) : DataState<T>()

    // contains loading state
    object Loading : DataState<Nothing>()
    /**
     * Holds only a display message, with no exception attached.
     */
    data class ErrorMessage(val message: String) : DataState<Nothing>()
}
