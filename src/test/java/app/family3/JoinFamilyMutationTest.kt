/*
 * Exercises JoinFamilyMutation without a client or network. It checks that the code goes into the
 * request body's variables under operation name JoinFamily, and parses a successful answer and an
 * error answer straight from a Buffer.
 */
package app.family3

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class JoinFamilyMutationTest {
    private val mutation = JoinFamilyMutation("ABC123")

    @Test fun sendsTheCodeAsAVariable() {
        val body = mutation.composeRequestBody().utf8()
        // Passing the body as the failure message makes a mismatch print the actual JSON.
        assertTrue(body, body.contains("\"variables\":{\"invitationCode\":\"ABC123\"}"))
        assertTrue(body, body.contains("\"operationName\":\"JoinFamily\""))
    }

    @Test fun parsesAFullAnswer() {
        val response = mutation.parse(Buffer().writeUtf8("""{"data":{"joinFamily":{"__typename":"Family","id":"f-1"}}}"""))
        assertEquals("f-1", response.data!!.joinFamily.id)
        assertTrue(response.errors.isNullOrEmpty())
    }

    @Test fun parsesAnErrorAnswer() {
        val response = mutation.parse(Buffer().writeUtf8(
            """{"data":null,"errors":[{"message":"invalid code","locations":[{"line":1,"column":9}],"code":"NOT_FOUND"}]}"""))
        assertNull(response.data)
        val error = response.errors!!.single()
        assertEquals("invalid code", error.message)
        // Locations are parsed per entry, so the column given in the answer (9) is read back.
        assertEquals(9, error.locations.single().column)
        // Keys other than message and locations, such as code here, remain readable through
        // customAttributes.
        assertEquals("NOT_FOUND", error.customAttributes["code"])
    }
}
