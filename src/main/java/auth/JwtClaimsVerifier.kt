/*
 * Holds two checks on OpenID data. One removes the "x5c" certificate-chain entry from every key in
 * a JWK set's "keys" array. The other checks an ID token payload's aud, iss, iat and exp claims in
 * that order and throws LoginFailedException at the first one that fails. The reference time comes
 * from the HTTP Date header when one is given, so the server's clock is used; otherwise it comes
 * from the device clock, and in both cases it is in whole seconds.
 */
package auth

import com.ralnetra.accountsdk.exception.LoginFailedException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException
import timber.log.Timber

@Singleton
class JwtClaimsVerifier @Inject internal constructor() {

    /**
     * Mutates the given object in place and returns that same instance; if "keys" is missing or is
     * not an array, the object is returned untouched.
     */
    fun removeX5cCertificates(jsonObject: JsonObject): JsonObject {
        if (jsonObject.has("keys")) {
            val keys = jsonObject.get("keys") as? JsonArray

            keys?.let {
                for (i in 0 until keys.size()) {
                    // Each element of "keys" must be a JSON object, because asJsonObject throws
                    // for any other kind of element.
                    val jwk = keys[i].asJsonObject
                    if (jwk.has("x5c")) {
                        jwk.remove("x5c")
                    }
                }
            }
        }

        return jsonObject
    }

    @Throws(LoginFailedException::class)
    fun verifyClaims(clientId: String, serverUrl: String, obj: JsonObject, dateHeader: String?) {

        run {

            try {
                val now = if (dateHeader == null) {
                    System.currentTimeMillis() / 1000
                } else {
                    // The pattern matches the HTTP date form; Locale.US keeps day and month names
                    // parseable whatever the device locale is.
                    val df = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                    // Text that cannot be parsed throws ParseException here, and the catch below
                    // turns it into LoginFailedException.
                    val date = df.parse(dateHeader) ?: throw LoginFailedException("Wrong date: $dateHeader")
                    date.time / 1000
                }

                //Verify aud
                val aud = obj.get("aud").asString
                // The audience must equal the client id exactly.
                if (clientId != aud) {
                    if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "Wrong aud: $aud")
                    throw LoginFailedException("Wrong aud: $aud")
                }

                //Verify iss
                val iss = obj.get("iss").asString
                // The issuer must match one of these strings exactly, including the scheme, and
                // with no trailing slash.
                val issoList = listOf(
                        "https://account.first-brand.example",
                        "https://staging.account.company.example",
                        "https://dev.account.company.example",
                        "https://account.second-brand.example",
                        "https://account.staging.second-brand-cloud.example",
                        "https://account.dev.second-brand-cloud.example")
                if (!issoList.contains(iss)) {
                    if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "Wrong iss: $iss")
                    throw LoginFailedException("Wrong iss: $iss")
                }

                //Verify iat
                val iat = obj.get("iat").asLong
                // Allows iat to be up to 1000 seconds ahead of now: with now = 5000, iat 6000
                // passes and 6001 fails.
                if (iat > now + 1000) {
                    if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "Wrong iat: $iat")
                    throw LoginFailedException("Wrong iat: $iat")
                }

                //Verify exp
                val exp = obj.get("exp").asLong
                // Allows exp to be up to 1000 seconds in the past: with now = 5000, exp 4000
                // passes since 5000 is not below 5000, while exp 3999 fails.
                if (exp + 1000 < now) {
                    if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "Wrong exp: $exp")
                    throw LoginFailedException("Wrong exp: $exp")
                } else {
                    if (Timber.treeCount() > 0) Timber.d(null as Throwable?, "JWS payload: $obj")
                    // Reaching this line means all four claims passed; a normal return is the only
                    // success signal.
                    return
                }

            } catch (e: JSONException) {
                throw LoginFailedException("check authenticate claims failed", e)
            } catch (e: ParseException) {
                // The original exception is kept as the cause.
                throw LoginFailedException("check authenticate claims failed", e)
            }

        }
    }
}
