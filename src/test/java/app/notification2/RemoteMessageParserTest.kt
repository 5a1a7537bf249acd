/*
 * Checks how the JSON string under a push message's "data" key becomes an app broadcast. Each
 * known "type" value selects a broadcast action. Unknown, absent or malformed data yields null.
 * Real RemoteMessage instances are built under Robolectric and fed to both buildMessageIntent and
 * getMessageType.
 */
package app.notification2

import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteMessageParserTest {

    /**
     * Builds a message whose only data entry is the given string under key "data". Passing null
     * leaves the data map empty, so the parser sees no payload at all.
     */
    private fun message(data: String?): RemoteMessage =
        RemoteMessage.Builder("family@fcm").apply { if (data != null) addData("data", data) }.build()

    @Test
    fun eachFamilyMessageTypeBecomesItsBroadcast() {
        val payload = """{"type":"WARNING","childLeftBehindId":"6b3f1a52-0d8e-4d0f-9d5c-1d9a3c2b7e11"}"""
        // The non-null assertion is safe here only because WARNING is a known type; the intent's
        // action is the show-warning broadcast.
        val warning = RemoteMessageParser.buildMessageIntent(message(payload))!!
        assertEquals("com.pelrano.sensorsafe.family_show_warning", warning.action)
        // The raw payload travels on for the family screen to parse.
        assertEquals(payload, warning.getStringExtra("data"))

        assertEquals("com.pelrano.sensorsafe.family_hide_warning",
            RemoteMessageParser.buildMessageIntent(message("""{"type":"HIDING"}"""))!!.action)
        assertEquals("com.pelrano.sensorsafe.family_notified",
            RemoteMessageParser.buildMessageIntent(message("""{"type":"FAMILY_NOTIFIED"}"""))!!.action)
        // getMessageType returns the raw "type" value as written in the JSON, without mapping it
        // to an action.
        assertEquals("FAMILY_NOTIFIED", RemoteMessageParser.getMessageType(message("""{"type":"FAMILY_NOTIFIED"}""")))
    }

    @Test
    fun unknownMissingOrBrokenMessagesAreNotBroadcast() {
        // An unrecognised type still parses but maps to no action. Missing data, text that is not
        // JSON, and JSON with no "type" field all give null as well.
        assertNull(RemoteMessageParser.buildMessageIntent(message("""{"type":"SOMETHING_ELSE"}""")))
        assertNull(RemoteMessageParser.buildMessageIntent(message(null)))
        assertNull(RemoteMessageParser.getMessageType(message("not json")))
        assertNull(RemoteMessageParser.getMessageType(message("""{"id":"1"}""")))
    }
}
