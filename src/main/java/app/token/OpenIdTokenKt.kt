package app.token

import app.model2.OpenIdToken

/**
 * Stamps a token received from the auth server with the time it expires: [currentTimeMillis] plus
 * expiresIn seconds.
 */
fun OpenIdToken.toOpenIdToken(currentTimeMillis: Long): OpenIdToken =
    copy(expiresAt = currentTimeMillis + expiresIn * 1000L)
