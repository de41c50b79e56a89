/*
 * Decodes a Retrofit error body into a BaseError with a fresh ApiClient's Gson converter; on an
 * IOException it returns an empty BaseError instead.
 */
package app.network

import android.content.Context
import com.ralberia.base.base.BaseError
import retrofit2.Response
import java.io.IOException

object ErrorParser {

  fun parseError(response: Response<*>, ctx: Context): BaseError {
    val converter = ApiClient(ctx).retrofit.responseBodyConverter<BaseError>(BaseError::class.java, arrayOfNulls<Annotation>(0));
    try {
      return converter.convert(response.errorBody()!!)!!
    } catch (e: IOException) {
      return BaseError()
    }
  }

}
