/*
 * Code-and-name pair; generated equality and hashCode use both fields.
 */
package app.model2

data class Country (
    val code: String,
    val name: String
)
