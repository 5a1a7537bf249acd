/*
 * Builds an HTTP Basic Authorization header value from the client id and secret in the injected
 * config. The two values are joined with a colon, encoded as UTF-8 bytes, Base64 encoded and
 * prefixed with "Basic ".
 */
package auth

import app.config.ClientConfig
import android.util.Base64 as Base64Encoder
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class BasicAuthHeaderProvider @Inject internal constructor(
        private val serverConfig: ClientConfig
) {

    private fun encodeCredentials(username: String, password: String): String? {
        val cre = "$username:$password"
        var encoded: String? = null
        try {
            val charset = Charset.forName("UTF-8")
            val dataBytes = cre.toByteArray(charset)
            encoded = String(Base64Encoder.encode(dataBytes, 2), Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            // The error is logged only when a Timber tree is planted; otherwise it is dropped
            // silently.
            if (Timber.treeCount() > 0) Timber.e(e, "UnsupportedEncodingException")
        }

        return encoded
    }

    /**
     * The credentials are read from the config and encoded again on every call, so nothing is
     * cached.
     */
    fun getBasicAuthHeader() =
            "Basic ${encodeCredentials(serverConfig.clientId, serverConfig.clientSecret)}"
}
