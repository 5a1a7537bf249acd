/*
 * Bundles what an email sign-up sends: credentials, given and family name, country code and the
 * agreements value, with data-class equality and copy.
 */
package app.userdata

import app.model2.Agreements as Agreements2

data class RegisterEmailUserData(val email: String,
                                 val password: String,
                                 val givenName: String,
                                 val familyName: String,
                                 val countryCode: String,
                                 val agreements: Agreements2)
