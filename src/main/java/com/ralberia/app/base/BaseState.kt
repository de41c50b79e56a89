/*
 * Models UI state as Success, Loading or Error subclasses; only Loading keeps a field, refreshing,
 * defaulting to false.
 */
package com.ralberia.app.base

open class BaseState<T> {
    class Success<T>(data: T) : BaseState<T>()
    class Loading<T>(data: T? = null,refreshing:Boolean = false) : BaseState<T>()
    {
        var refreshing = refreshing
    }
    class Error<T>(data: T? = null, message: String) : BaseState<T>()

}
