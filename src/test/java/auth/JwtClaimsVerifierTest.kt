/*
 * Checks JwtClaimsVerifier against claims built from a small JSON template. Audience and issuer
 * must match exactly, and iat and exp are compared with the server Date header within a leeway.
 * Any refusal is a LoginFailedException. A last test strips x5c from a key set of the JWKS form.
 */
package auth

import com.google.gson.JsonParser
import com.ralnetra.accountsdk.exception.LoginFailedException
import org.junit.Assert.assertFalse
import org.junit.Test

class JwtClaimsVerifierTest {
    private val verifier = JwtClaimsVerifier()
    private val date = "Sun, 06 Nov 1994 08:49:37 GMT" // 784111777 s
    private fun claims(aud: String = "app", iss: String = "https://account.first-brand.example", iat: Long = 784111777, exp: Long = 784111777) =
        JsonParser.parseString("""{"aud":"$aud","iss":"$iss","iat":$iat,"exp":$exp}""").asJsonObject

    @Test fun acceptsClaimsWithinTheLeewayOfTheServerDate() {
        // Both limits sit exactly 1000 s off the server date and pass, while the 1001 s cases
        // below fail, so the leeway is 1000 s inclusive.
        verifier.verifyClaims("app", "", claims(iat = 784111777 + 1000, exp = 784111777 - 1000), date)
    }

    @Test(expected = LoginFailedException::class) fun refusesAnotherAudience() =
        verifier.verifyClaims("app", "", claims(aud = "other"), date)

    @Test(expected = LoginFailedException::class) fun refusesAnUnknownIssuer() =
        verifier.verifyClaims("app", "", claims(iss = "https://account.first-brand.example/"), date)

    @Test(expected = LoginFailedException::class) fun refusesAnExpiredToken() =
        verifier.verifyClaims("app", "", claims(exp = 784111777 - 1001), date)

    @Test(expected = LoginFailedException::class) fun refusesATokenIssuedInTheFuture() =
        verifier.verifyClaims("app", "", claims(iat = 784111777 + 1001), date)

    @Test fun removesX5cFromEveryKey() {
        val keys = JsonParser.parseString("""{"keys":[{"kid":"a","x5c":["c"]},{"kid":"b"}]}""").asJsonObject
        val out = verifier.removeX5cCertificates(keys)
        assertFalse(out.getAsJsonArray("keys")[0].asJsonObject.has("x5c"))
    }
}
