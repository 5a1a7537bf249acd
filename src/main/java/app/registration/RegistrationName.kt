/*
 * Given and family name, plus an optional middle name that defaults to null.
 */
package app.registration

data class RegistrationName(
    var given: String,
    var family: String,
    var middle: String? = null
)
