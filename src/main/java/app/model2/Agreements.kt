/*
 * Single-flag data holder; two instances are equal when analytics matches.
 */
package app.model2

data class Agreements (
    val analytics: Boolean
)
