/*
 * Looks up a string by its resource ID without exposing Android Resources.
 */
package app.support

interface StringProvider {

    fun getString(stringRes: Int): String

}
