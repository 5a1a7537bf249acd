package com.pelrano.sensorsafe.ui.manuals.web

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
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
import testsupport.StandInApp

/** The in-app browser for help pages: offline it offers a retry, online it opens the page under its title. */
@RunWith(RobolectricTestRunner::class)
class BrowserScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test fun offlineOffersRetryAndRetryOnlineOpensTheHelpPage() {
        app.rebuild()
        app.online(false)
        val url = app.graphql.url().replace("/graphql", "/files/faq/kestrel-rise.html")
        val screen = Robolectric.buildActivity(BrowserActivity::class.java, BrowserActivity.createIntent(app.app, url, "Help")).setup().get()
        val web = screen.findViewById<WebView>(R.id.browser_web_view)!!
        val noInternet = screen.findViewById<View>(R.id.no_internet_layout)!!
        app.await("the offline state") { noInternet.isShown }
        assertFalse(web.isShown)
        assertEquals(null, shadowOf(web).lastLoadedUrl)

        app.online(true)
        screen.findViewById<View>(R.id.no_internet_try_again)!!.performClick()
        app.await("the help page") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(web.isShown && !noInternet.isShown)
        assertEquals("Help", screen.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
    }
}
