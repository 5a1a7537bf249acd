/*
 * Checks TroubleshootingUrlsQuery both ways: the request it composes, and how it parses the
 * server's answers. A full answer yields both upload URLs through uploadUrls(). A null upload
 * field yields no URLs, while the error entry keeps its type. A null data object stays null.
 */
package app.family3

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TroubleshootingUrlsQueryTest {
    private val query = TroubleshootingUrlsQuery.builder().build()

    @Test fun asksForBothUploadUrlsWithoutVariables() {
        val body = query.composeRequestBody().utf8()
        assertTrue(body, body.contains("\"operationName\":\"TroubleshootingDataUpload\""))
        assertTrue(body, body.contains("\"variables\":{}"))
        // The selection set is matched as a literal substring, so any change to field order or
        // spacing breaks this check.
        assertTrue(body, body.contains("troubleshootingDataUpload { __typename databaseUrl metadataUrl }"))
    }

    @Test fun readsTheUrlsTheServerHandsOut() {
        val response = query.parse(Buffer().writeUtf8(
            """{"data":{"troubleshootingDataUpload":{"__typename":"TroubleshootingDataUpload",""" +
                """"databaseUrl":"http://h/uploads/u1/database","metadataUrl":"http://h/uploads/u1/metadata",""" +
                """"expiration":"2026-01-01T00:00:00Z"}}}"""))
        val urls = response.data!!.uploadUrls()!!
        assertEquals("http://h/uploads/u1/database", urls.databaseUrl())
        assertEquals("http://h/uploads/u1/metadata", urls.metadataUrl())
    }

    @Test fun aRefusedRequestHasNoUrls() {
        val refused = query.parse(Buffer().writeUtf8(
            """{"data":{"troubleshootingDataUpload":null},"errors":[{"message":"Sign in first","type":"unauthorized"}]}"""))
        // Here data is present but the upload field is null, so uploadUrls() is null, and the
        // error's type is still reachable through customAttributes.
        assertNull(refused.data!!.uploadUrls())
        assertEquals("unauthorized", refused.errors!!.single().customAttributes["type"])
        // With data null at the top level, the parsed response has no data object at all.
        assertNull(query.parse(Buffer().writeUtf8("""{"data":null,"errors":[{"message":"x"}]}""")).data)
    }
}
