/*
 * Carries the same registration fields as the email variant, except that a Facebook access token
 * replaces the email and password.
 */
package app.userdata

import app.model2.Agreements as Agreements2

data class RegisterFacebookUserData(val facebookAccessToken: String,
                                    val givenName: String,
                                    val familyName: String,
                                    val countryCode: String,
                                    val agreements: Agreements2)
