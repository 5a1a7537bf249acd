/*
 * Holds a fixed set of two country codes, "US" and "CA".
 */
package app.device

object CountryCodes {
    val countryCodes = setOf("US", "CA")
}
