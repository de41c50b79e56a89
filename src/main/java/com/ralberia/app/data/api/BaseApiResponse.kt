/*
 * Converts Retrofit responses into DataState values and decodes error bodies into BaseError. When
 * decoding fails or yields null, it falls back to status 0 with the message Unknown Error.
 */
package com.ralberia.app.data.api

import com.ralberia.app.base.BaseError

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

abstract class BaseApiResponse {

    fun <T> safeApiCall(response: Response<T>): DataState<T> {
        return try {
            if (response.isSuccessful) {
                // The return inside let exits safeApiCall itself, so reaching the next line means
                // either a non-2xx status or a null body.
                response.body()?.let {
                    return DataState.Success(it)
                }
            }
            // This resolves to the member error below, not Kotlin's throwing error, so a 404
            // becomes an Error whose message is Api call failed 404 plus the status text.
            error("${response.code()} ${response.message()}")
        } catch (e: Exception) {
            error(e.message ?: e.toString())
        }
    }

    fun <T> error(errorMessage: String): DataState<T> =
        DataState.Error(Exception("Api call failed $errorMessage"))

    fun parseError(retrofit: Retrofit, response: Response<*>): BaseError {
        val converter: Converter<ResponseBody, BaseError> =
            retrofit.responseBodyConverter(BaseError::class.java, arrayOfNulls<Annotation>(0))
        val error: BaseError? = try {
            converter.convert(response.errorBody()!!)
        } catch (e: IOException) {
            BaseError().also {
                it.status_code = 0
                it.message = "Unknown Error"
            }
        }
        return error ?: BaseError().also {
            it.status_code = 0
            it.message = "Unknown Error"
        }
    }
}
