/*
 * Covers naming a freshly paired clip on the personalize screen, with a StandInApp providing the
 * signed-up account, the running Bluetooth service and a GraphQL server. open() signs up, starts
 * the service, builds a ProductInfo whose image URLs point at that server's files path, and
 * launches the screen for a MAC address and sensor series. Tests fill the name fields and may pick
 * a gallery photo through the screen's picker dialog. saveAndGoHome then taps Save and waits for
 * MainActivity. The SS2 test finally reads the vehicle database on an io thread to check what the
 * service stored.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.database2.DatabaseProvider
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.seat.SensorSeries
import app.vehicle2.VehicleRepository
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import image.model.ImageResource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import testsupport.LottieAssets
import testsupport.Screens
import testsupport.StandInApp
import testsupport.settle
import testsupport.scrollIntoView

/**
 * Naming a newly paired clip and giving it a photo from the gallery (TalroZaPresenter through the
 * app's graph), with the monitoring service on the stand-in radio: the save goes to the service,
 * which stores the seat; then the app goes home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonalizeNewDeviceScreenTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own StandInApp, closed
     * again in stop.
     */
    private val phone = StandInApp().also { LottieAssets.preload() }

    @After fun stop() = phone.close()

    private fun open(mac: String, series: SensorSeries): PersonalizeNewDeviceActivity {
        phone.signUp("ann@example.com")
        // Called only for its effect of starting the monitoring service before the screen binds to
        // it; the result is unused.
        phone.bluetoothService()
        // The seat and its maker as the stand-in catalog serves them (an SS2 clip's seat is stored
        // with their pictures).
        fun images(path: String) = phone.graphql.url().removeSuffix("graphql").let { base ->
            fun url(size: Int) = "${base}files/$path/$size.png"
            ImageResource(url(152), url(304), url(350), url(456), url(700))
        }
        // The seat and the vendor logo get separate image paths on the same server.
        val seat = ProductInfo("Kestrel Rise", "kestrel-rise", images("images/kestrel-rise"), ProductVendor("cybex", images("logos/cybex")))
        return Robolectric.buildActivity(PersonalizeNewDeviceActivity::class.java,
            PersonalizeNewDeviceActivity.createIntent(phone.app, mac, seat, series)).setup().get()
    }

    /** A photo in the phone's gallery, picked through the screen's photo picker. */
    private fun pickPhoto(screen: Activity) {
        // Writes a 64×64 solid red PNG to the cache directory; the picker's result later points at
        // it through a file URI.
        val photo = File(phone.app.cacheDir, "gallery.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it) }
        Screens.tap(screen, screen.findViewById(R.id.image_holder))
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The gallery entry is the list's second child, index 1; the label check below fails if
        // the list order changes.
        val gallery = picker.listView.getChildAt(1)
        assertEquals(phone.app.getString(R.string.pickimage_gallery), (gallery as android.widget.TextView).text.toString())
        // The tap goes to the dialog's own decor view because the dialog is a separate window from
        // the screen.
        Screens.tap(picker.window!!.decorView, gallery)
        // A list runs its item's click once the pressed state has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        // The screen asks for the photo with ACTION_GET_CONTENT for a result. Answering that same
        // intent with RESULT_OK and the file URI is how the photo reaches the screen.
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The screen takes the photo: its add-photo hint gives way to it. (Robolectric cannot make
        // the thumbnail: ExifInterface's Os.dup of the file is not served, so no picture is drawn.)
        phone.await("the photo taken") { !screen.findViewById<View>(R.id.image_action)!!.isShown }
    }

    private fun PersonalizeNewDeviceActivity.saveAndGoHome() {
        // Save is the active_button inside the navigation button group, so it is looked up in two
        // steps.
        val save = findViewById<View>(R.id.navigation_button)!!.findViewById<View>(R.id.active_button)!!
        // A frame lays out the typed texts; then Save is scrolled into sight, as a user would.
        Screens.settle()
        save.scrollIntoView()
        Screens.shot(this, "personalize-clip")
        Screens.tap(this, save)
        // next is captured inside the await lambda because reading the started activity removes
        // it, and the value is needed for the assertion after the wait.
        var next: String? = null
        phone.await("the home screen") { next = shadowOf(this).nextStartedActivity?.component?.className; next != null }
        assertEquals(MainActivity::class.java.name, next)
    }

    @Test fun aNamedSs3ClipIsStoredByTheServiceAndTheAppGoesHome() {
        // The series passed with the MAC address decides which path the screen's save takes; here
        // it is SS3.
        val screen = open("C1:10:00:00:00:01", SensorSeries.SS3)
        screen.findViewById<EditText>(R.id.device_name_input)!!.setText("Mia")
        screen.findViewById<EditText>(R.id.car_description_input)!!.setText("Family car")
        // The screen goes on once the service reports the clip among the seats it has stored.
        screen.saveAndGoHome()
    }

    @Test fun aNamedSs2ClipIsStoredWithItsSeatAndPhotoForTheServicesNextStart() {
        // For SS2, the seat info and the picked photo are stored with the clip, which the database
        // check below reads back.
        val screen = open("C2:20:00:00:00:01", SensorSeries.SS2)
        screen.findViewById<EditText>(R.id.device_name_input)!!.setText("Mia")
        pickPhoto(screen)
        screen.saveAndGoHome()

        // What the service reads when it starts again (Room refuses the main thread).
        fun clips() = Single.fromCallable { VehicleRepository(DatabaseProvider(phone.app)).getClipSeats() }
            .subscribeOn(Schedulers.io()).blockingGet().map { Triple(it.identifier.macAddress, it.info.name, it.info.image) }
        // Polls because the service stores the seat asynchronously, after the screen has already
        // moved on.
        phone.await("the clip registered by the service") { clips().isNotEmpty() }
        // single also asserts that exactly one seat was stored.
        val (mac, name, photo) = clips().single()
        assertEquals("C2:20:00:00:00:01" to "Mia", mac to name)
        // isNullOrEmpty fails the test both when the image is missing and when its path is empty.
        assertFalse("the clip keeps its photo", photo?.path.isNullOrEmpty())
    }
}
