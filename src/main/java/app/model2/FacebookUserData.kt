/*
 * Names are non-null; email and both country fields may be null.
 */
package app.model2

data class FacebookUserData (
        val givenName: String,
        val familyName: String,
        val email: String?,
        val countryCode: String?,
        val countryName: String?
)
