/*
 * Turns a failed Retrofit response into an ApiError. The error body is converted to ApiError
 * through the Retrofit instance's converter, its code is mapped to a string resource, and the
 * resolved text becomes the description. Codes not in the mapping fall back to the generic
 * unknown-error string.
 */
package apierror

import app.support.StringProvider
import com.ralnetra.accountsdk.R
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApiErrorHandler @Inject constructor(private var retrofit: Retrofit,
                                          private val resources: StringProvider) {

    private fun toErrorStringRes(errorCode: String): Int = when (errorCode) {
        "invalid_facebook_access_token" -> R.string.error_invalid_facebook_access_token
        "invalid_grant" -> R.string.error_invalid_grant
        "account_already_exists" -> R.string.error_account_already_exists
        "registration_required" -> R.string.error_registration_required
        "invalid_credentials" -> R.string.error_invalid_credentials
        "account_without_password" -> R.string.error_account_without_password
        "duplicate_email" -> R.string.error_duplicate_email
        "password_not_match" -> R.string.error_password_not_match
        "account_with_password" -> R.string.error_account_with_password
        "invalid_token" -> R.string.error_invalid_token
        "io_exception" -> R.string.error_io_exception
        "too_many_requests" -> R.string.error_too_many_requests
        else -> R.string.error_unknown
    }

    fun parseError(response: Response<*>): ApiError {
        val converter = retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOfNulls(0))
        return try {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                // A body that converts to null gives a placeholder code, which matches no mapping
                // and so yields the unknown-error text. For example, a body whose error is
                // "invalid_grant" gives ApiError("invalid_grant", text of
                // R.string.error_invalid_grant).
                val error = converter.convert(errorBody)?.error ?: "ErrorHandler: Unknown error"
                buildError(error)
            } else {
                buildError("unknown_error")
            }
        } catch (e: IOException) {
            buildError("io_exception")
        }
    }

    private fun buildError(error:String): ApiError {
        val errorString = resources.getString(toErrorStringRes(error))
        return ApiError(error, errorString)
    }
}
