/*
 * Holds a fixed list of authorization scopes containing only email.
 */
package scopes

object AuthScopes {
    val scopes = listOf("email")
}
