/*
 * Carries a Facebook access token, name, country and agreements for one sign-up; type defaults to
 * "facebook".
 */
package app.registration

import app.model2.Agreements as Agreements2

data class FacebookRegistration(
    var facebookAccessToken: String,
    var name: RegistrationName,
    var country: String,
    val agreements: Agreements2,
    val type: String = "facebook"
)
