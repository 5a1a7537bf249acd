/*
 * Data holder pairing account profile fields with an OpenIdToken and nullable Agreements.
 */
package app.model2

data class Account (
    val email: String,
    val givenName: String,
    val familyName: String,
    val countryCode: String,
    val type: String,
    val sub: String,
    val hasPassword: Boolean,
    val token: OpenIdToken,
    val agreements: Agreements?
)
