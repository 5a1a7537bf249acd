package obraria

import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Extracts account claims from a payload and delivers them
 * via [AccountDetailsListener].
 */
@Singleton
class ObraRiaParser @Inject constructor(
    private val listener: AccountDetailsListener?
) {

    /**
     * Parse a payload [JsonObject] and forward extracted fields
     * to the registered [AccountDetailsListener].
     */
    fun parsePayload(payload: JsonObject) {
        // sub and email are required; a missing key makes this throw before the listener is
        // called.
        val parentId = payload["sub"].asString
        val email = payload["email"].asString
        // A present but JSON-null given_name or family_name is guarded here, like
        // middle_name.
        val givenName = if (payload.has("given_name") && !payload["given_name"].isJsonNull) payload["given_name"].asString else null
        val middleName =
            if (payload.has("middle_name") && !payload["middle_name"].isJsonNull)
                payload["middle_name"].asString
            else null
        val familyName = if (payload.has("family_name") && !payload["family_name"].isJsonNull) payload["family_name"].asString else null

        // With no listener injected, the payload is parsed and the result dropped.
        listener?.onAccountDetails(parentId, email, givenName, middleName, familyName)
    }
}
