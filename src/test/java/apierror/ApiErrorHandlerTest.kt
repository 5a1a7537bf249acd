/*
 * Sends handmade 400 responses through ApiErrorHandler.parseError, converted with the same Gson
 * the account REST module provides, and compares the ApiError each one yields.
 */
package apierror

import app.support.ResourceStringProvider
import com.ralnetra.accountsdk.injection.CareeRestApiModule
import com.ralnetra.sensorsafe.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A failed account-server response becomes the server's code plus the app's text for it. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Never contacted; Retrofit needs a base URL to build, and the instance carries the Gson
     * converter the handler is given.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/")
        .addConverterFactory(GsonConverterFactory.create(CareeRestApiModule().provideGson())).build()
    private val handler = ApiErrorHandler(retrofit, ResourceStringProvider(app.resources))

    private fun parse(body: String) =
        handler.parseError(Response.error<Any>(400, body.toResponseBody("application/json".toMediaType())))

    @Test fun knownCodeGetsItsOwnText() {
        assertEquals(ApiError("invalid_grant", app.getString(R.string.error_invalid_grant)),
            parse("""{"error":"invalid_grant","error_description":"expired"}"""))
    }

    @Test fun unlistedOrMissingCodeGetsTheGenericText() {
        val generic = app.getString(R.string.error_unknown)
        assertEquals(ApiError("teapot", generic), parse("""{"error":"teapot"}"""))
        // An empty object has no error field, so the code falls back to the fixed text
        // ErrorHandler: Unknown error while the message is still the generic string.
        assertEquals(ApiError("ErrorHandler: Unknown error", generic), parse("{}"))
    }

    @Test fun unreadableBodyCountsAsAConnectionError() {
        // Malformed JSON fails to parse, and the handler reports that as io_exception with its own
        // text instead of throwing.
        assertEquals(ApiError("io_exception", app.getString(R.string.error_io_exception)), parse("{not json"))
    }
}
