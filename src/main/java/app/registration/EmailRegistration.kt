/*
 * Carries an email, password, name, country and agreements for one sign-up; type defaults to
 * "password".
 */
package app.registration

import app.model2.Agreements as Agreements2

data class EmailRegistration(
    var email: String,
    var password: String,
    var name: RegistrationName,
    var country: String,
    val agreements: Agreements2,
    val type: String = "password"
)
