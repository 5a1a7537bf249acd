package com.pelrano.sensorsafe.ui.manuals.web

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import testsupport.StandInApp
import testsupport.settle

/** The in-app browser for help pages: offline it offers a retry, online it opens the page under its title. */
@RunWith(RobolectricTestRunner::class)
class BrowserScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test fun offlineOffersRetryAndRetryOnlineOpensTheHelpPage() {
        app.rebuild()
        // Going offline before the activity is built means its first attempt to load already sees
        // no network.
        app.online(false)
        val url = app.graphql.url().replace("/graphql", "/files/faq/kestrel-rise.html")
        val screen = Robolectric.buildActivity(BrowserActivity::class.java, BrowserActivity.createIntent(app.app, url, "Help")).setup().get()
        val web = screen.findViewById<WebView>(R.id.browser_web_view)!!
        val noInternet = screen.findViewById<View>(R.id.no_internet_layout)!!
        app.await("the offline state") { noInternet.isShown }
        assertFalse(web.isShown)
        // A null URL shows that the offline screen never asked the WebView to load anything.
        assertEquals(null, shadowOf(web).lastLoadedUrl)

        app.online(true)
        Screens.settle()
        Screens.tap(screen, screen.findViewById(R.id.no_internet_try_again)!!)
        app.await("the help page") { shadowOf(web).lastLoadedUrl != null }
        // The loaded page must be exactly the URL passed in the intent, with nothing added to it.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.isShown && !noInternet.isShown)
        assertEquals("Help", screen.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
    }

    /** The toolbar is the screen's action bar: its Share item shares the shown page and its back arrow closes the screen. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theActionBarSharesTheShownPageAndItsBackArrowCloses() {
        app.rebuild()
        val url = app.graphql.url().replace("/graphql", "/files/faq/kestrel-rise.html")
        val screen = Robolectric.buildActivity(BrowserActivity::class.java, BrowserActivity.createIntent(app.app, url, "Help")).setup().get()
        app.await("the help page") { shadowOf(screen.findViewById<WebView>(R.id.browser_web_view)!!).lastLoadedUrl != null }
        // Runs the main-thread work still queued before the screenshot and before the toolbar is
        // searched for the Share item.
        shadowOf(Looper.getMainLooper()).idle()
        Screens.shot(screen, "browser")
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)!!
        // Yields a view and then all its descendants depth-first, so the Share item is found
        // however deeply the toolbar nests it.
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? android.view.ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
        val share = toolbar.all().first { it is TextView && it.text.toString() == screen.getString(R.string.manual_share) }
        Screens.tap(screen, share)
        // Sharing starts a chooser, whose EXTRA_INTENT carries the page URL as EXTRA_TEXT.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(url, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // The first ImageButton among the toolbar's direct children is taken as the back arrow,
        // and the tap must finish the screen.
        Screens.tap(screen, toolbar.children.first { it is ImageButton })
        assertTrue(screen.isFinishing)
    }
}
