/*
 * Decodes a failed Retrofit response's error body into a BaseError using the instance's registered
 * converter, returning an empty BaseError if reading fails with IOException.
 */
package com.ralberia.app.data

import android.content.Context

import com.ralberia.app.base.BaseError

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

fun parseError(
    response: Response<*>,
    ctx: Context,
    retrofit: Retrofit
): BaseError {
    val converter: Converter<ResponseBody, BaseError> =
        retrofit.responseBodyConverter(BaseError::class.java, arrayOfNulls<Annotation>(0))
    return try {
        converter.convert(response.errorBody()!!)!!
    } catch (e: IOException) {
        BaseError()
    }
}
