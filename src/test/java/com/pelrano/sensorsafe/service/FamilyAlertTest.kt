/*
 * Runs the family alert flow end to end under Robolectric. MessagingService turns a WARNING push
 * into a broadcast, and MainActivity, started with that broadcast's intent, starts
 * FamilyZensaBexActivity. The test then checks the alert's text and map button. The second test
 * has MainActivity turn a SHOW_DIALOG intent into an AlertDialog. Its positive button sends a
 * dismissal command to a RecordingBluetoothService bound for the app.
 */
package com.pelrano.sensorsafe.service

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.RemoteMessage
import com.pelrano.sensorsafe.ui.home.familychildalone.FamilyZensaBexActivity
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testsupport.RecordingBluetoothService
import testsupport.Screens

/**
 * A family member's phone: the WARNING push becomes the full-screen child-alone alert. And the
 * in-car alerts the home screen is asked to show are dialogs that a user dismisses by their button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyAlertTest {

    /**
     * The Robolectric application, used for the shadow lookups of broadcasts and started
     * activities and as the context of every intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aWarningPushOpensTheAlertWithChildCarAndAddressAndItsMap() {
        // trimMargin strips the leading | of the continuation line, so the payload is one valid
        // JSON object sent under the single data key.
        val payload = """{"type":"WARNING","childLeftBehindId":"6b3f1a52-0d8e-4d0f-9d5c-1d9a3c2b7e11","latitude":48.1,
            |"longitude":11.5,"address":"Main Street 1","carDescription":"Blue van","children":"Mia"}""".trimMargin()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("family@fcm").addData("data", payload).build())
        // single() requires the push to produce exactly one broadcast.
        val broadcast = shadowOf(app).broadcastIntents.single()

        // The home screen receives it (as a launch intent here) and opens the family alert; as on a
        // phone, the screens it starts must be declared in the manifest.
        shadowOf(app).checkActivities(true)
        // Copying the broadcast keeps its action and extras, while setClass turns it into an
        // explicit launch of MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(broadcast).setClass(app, MainActivity::class.java)).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Manifest checking is switched off again once the home screen has started its screens, so
        // the later launches in this test are not held to it.
        shadowOf(app).checkActivities(false)
        // (A user who has not confirmed the disclaimer also gets that screen first.)
        val alertIntent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component!!.className == FamilyZensaBexActivity::class.java.name }

        // setup runs create, start and resume, so the layout is inflated before its text is read.
        val alert = Robolectric.buildActivity(FamilyZensaBexActivity::class.java, alertIntent).setup().get()
        // The children, the sentence with the address, and the car description are joined by line
        // breaks.
        assertEquals("Mia\nhas been left alone in the car at Main Street 1.\nBlue van",
            alert.findViewById<TextView>(R.id.home_zensabex_text)!!.text.toString())
        Screens.shot(alert, "family_alert")
        Screens.tap(alert, alert.findViewById<View>(R.id.home_childalonefamily_showmap_button)!!)
        // The map intent is a geo URI at the pushed latitude and longitude, with the same pair as
        // its query: 48.1 and 11.5 give geo:48.1,11.5?q=48.1,11.5.
        assertEquals("geo:48.1,11.5?q=48.1,11.5", shadowOf(alert).nextStartedActivity.data.toString())
        // Back does not close the alert; only dismissing it does.
        alert.onBackPressedDispatcher.onBackPressed()
        assertFalse(alert.isFinishing)
    }

    @Test
    fun anUnbuckledClipsDialogIsDismissedByItsButtonAndTheServiceIsTold() {
        // The recording service is bound before MainActivity starts, so the commands the dialog
        // sends can be read back from it.
        val service = RecordingBluetoothService().bindFor(app)
        // The action selects the unbuckled-clip dialog, and device_identifier names the clip whose
        // dismissal is reported.
        val intent = Intent("com.pelrano.sensorsafe.SHOW_DIALOG_SS3_CLIP_UNBUCKLED").setClass(app, MainActivity::class.java)
            .putExtra("device_identifier", "C1:10:00:00:00:01")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        Screens.shot(dialog.window!!.decorView, "in_car_unbuckled_dialog")
        Screens.tap(dialog.window!!.decorView, dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // The command may arrive after the tap returns, so this polls up to 100 times, 10 ms
        // apart, idling the main looper each time; once a command is recorded, the remaining turns
        // do nothing.
        repeat(100) { if (service.commands.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // The dismissal command carries the clip identifier taken from the intent extra.
        assertEquals("C1:10:00:00:00:01", service.commands.single().notifyClipUnbuckledDialogDismissedCommand.ss3ClipIdentifier.identifier)
    }
}
