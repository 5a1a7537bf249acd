/*
 * Token bundle keeping expiresAt as Long and expiresIn as Int.
 */
package app.model2

data class OpenIdToken (
    val expiresAt: Long,
    val tokenType: String,
    val refreshToken: String,
    val accessToken: String,
    val idToken: String,
    val expiresIn: Int
)
