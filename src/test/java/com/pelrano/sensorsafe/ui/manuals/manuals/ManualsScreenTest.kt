package com.pelrano.sensorsafe.ui.manuals.manuals

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.database2.DatabaseProvider
import com.pelrano.sensorsafe.ui.manuals.detail.ManualDetailActivity
import com.ralnetra.sensorsafe.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import testsupport.StandInApp

/** The manuals tab: products with manuals from the stand-in GraphQL server, stored and listed, one opened by touch. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManualsScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    /** Room refuses the main thread. */
    private fun storedSlugs() = Single.fromCallable { DatabaseProvider(app.app).database.manualDao().getManuals().map { it.product.slug } }
        .subscribeOn(Schedulers.io()).blockingGet()

    @Test fun theServersManualsAreStoredListedAndOpenedByTheirSlug() {
        app.signUp("ann@example.com")
        app.bluetoothService()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ManualsFragment.create()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.manuals_recycler_view)!!
        // Only waits for a first row; the stored catalog is read after this point.
        app.await("the manuals list") { list.childCount > 0 }

        val stored = storedSlugs()
        // Stored rows keep the order shown here, while the list on screen orders its cards
        // differently.
        assertEquals(listOf("kestrel-rise", "lumo-twist", "the-best-seat-ever", "seat-cushion", "sensor-safe-2.0"), stored)
        // A user in CZ is offered the Sensor Safe manual first, then the Cybex manual sold there, under its product line's title.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.manual_name)?.text?.toString() }
        // A null entry is a row with no manual_name view; only the first four rows are compared.
        assertEquals(listOf(null, "Sensor Safe 2.0", null, "Kestrel Rise"), names.take(4))
        // Row 3 is the card whose slug the opened intent must carry.
        val card = list.getChildAt(3)
        Screens.shot(host, "manuals_tab")
        Screens.tap(host, card.findViewById<TextView>(R.id.manual_name)!!)
        // Robolectric records the intent the tap started instead of launching the activity, and
        // nextStartedActivity returns it.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(ManualDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("kestrel-rise", opened.getStringExtra("manual_slug"))
    }
}
