/*
 * Covers the response rules shared by GraphQL operations through two invitation mutations, parsed
 * straight from Buffers, plus GraphqlResponseParser.parseError on a raw map. Request bodies carry
 * the invitation code as a variable. Parsed responses keep data, errors and extensions together
 * and skip unknown top-level keys. Error entries get defaults for missing or null values.
 */
package app.graphql

import graphql.CancelInvitationMutation
import graphql.ResendInvitationMutation
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The response rules every family and manual operation goes through (GraphqlOperation.parse). */
class GraphqlResponseParserTest {

    @Test fun invitationOperationsSendTheInvitationAndReadTheAnsweredId() {
        val cancel = CancelInvitationMutation("7f9c2ba4-e88f-11e6-bf01-fe55135034f3")
        val body = cancel.composeRequestBody().utf8()
        // The invitation code is sent unchanged as the invitationCode variable.
        assertTrue(body, body.contains("\"invitationCode\":\"7f9c2ba4-e88f-11e6-bf01-fe55135034f3\""))
        assertTrue(body, body.contains("\"operationName\":\"CancelInvitation\""))

        val resend = ResendInvitationMutation("i-1").parse(Buffer().writeUtf8(
            """{"data":{"resendInvitation":{"__typename":"Invitation","id":"i-1"}}}"""))
        assertEquals("i-1", resend.data!!.resendInvitation.id)
        assertTrue(resend.errors.isNullOrEmpty())
    }

    @Test fun aPartialAnswerKeepsDataErrorsAndExtensionsAndSkipsUnknownFields() {
        val response = CancelInvitationMutation("i-2").parse(Buffer().writeUtf8(
            """{"debug":{"took":3},"data":{"cancelInvitation":{"__typename":"Invitation","id":"i-2"}},""" +
                """"errors":[{"message":"mail not sent","path":["cancelInvitation"]}],"extensions":{"cost":1}}"""))
        assertEquals("i-2", response.data!!.cancelInvitation.id)
        assertEquals("mail not sent", response.errors!!.single().message)
        // "path" is not a standard error field here, so it ends up in customAttributes as a list.
        assertEquals(listOf("cancelInvitation"), response.errors!!.single().customAttributes["path"])
        assertEquals(1, (response.extensions["cost"] as Number).toInt())
    }

    @Test fun anErrorEntryGetsEmptyMessageMissingCoordinatesAndNoNullExtensions() {
        val error = GraphqlResponseParser.parseError(mapOf(
            "message" to null,
            "locations" to listOf(mapOf("line" to 4)),
            "type" to "invitation_not_found",
            "hint" to null
        ))
        // A null message becomes an empty string, a missing column becomes -1, and null-valued
        // extra keys such as "hint" are dropped.
        assertEquals("", error.message)
        assertEquals(4L, error.locations.single().line)
        assertEquals(-1L, error.locations.single().column)
        assertEquals(mapOf("type" to "invitation_not_found"), error.customAttributes)
    }

    @Test fun anAnswerWithoutDataHasNoData() {
        // The answer has no "data" key at all, so data is null while hasErrors() is true.
        val response = ResendInvitationMutation("i-3").parse(Buffer().writeUtf8(
            """{"errors":[{"message":"not allowed"}]}"""))
        assertNull(response.data)
        assertTrue(response.hasErrors())
    }
}
