/*
 * Exception with a login-required default message; DataState.Error uses it as its default.
 */
package com.ralberia.app.data.api

data class UserException(
    override var message: String = "You must login to perform this action",
) : Exception()
