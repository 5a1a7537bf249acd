/*
 * Drives the manual detail screen under Robolectric in two ways. In the first it is opened
 * directly by slug, and the test waits for three tabs, the PDF reader and each tab's web page. In
 * the second it is opened from the intent a clip-count notification carries, and the FAQ page must
 * already be the selected page. Each test signs up a user on its own StandInApp, which is closed
 * after every test. Database reads run on the io scheduler and are blocked on, so the assertions
 * see the stored rows.
 */
package com.pelrano.sensorsafe.ui.manuals.detail

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.ralnetra.sensorsafe.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import testsupport.StandInApp
import alert.ClipCountNotificationFactory
import app.database2.DatabaseProvider
import app.notification2.NotificationSoundHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import androidx.viewpager2.widget.ViewPager2

/** A manual's detail: the product fetched by slug from the stand-in GraphQL server, its PDF downloaded, FAQ and video pages opened by their tabs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManualDetailScreenTest {
    private val app = StandInApp()

    @After fun stop() = app.close()

    @Test fun theProductsPdfFaqAndVideoAreShownInTheirTabs() {
        app.signUp("ann@example.com")
        val screen = Robolectric.buildActivity(ManualDetailActivity::class.java,
            ManualDetailActivity.createIntent(app.app, "kestrel-rise")).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.manual_detail_tab_layout)!!
        app.await("the three tabs") { tabs.tabCount == 3 }
        // Both sides are lowercased, so the check does not depend on the letter case of the label
        // strings.
        assertEquals(listOf("Manual", "FAQ", "Video").map { it.lowercase() },
            (0..2).map { tabs.getTabAt(it)!!.text.toString().lowercase() })

        app.await("the downloaded PDF") { screen.findViewById<View>(R.id.manual_pdf_reader)?.isShown == true }
        Screens.shot(screen, "manual_detail")
        // Taps the tab's TextView child rather than the tab view itself; first throws if the tab
        // has no TextView child.
        fun tab(index: Int) = Screens.tap(screen, tabs.getTabAt(index)!!.view.children.first { it is TextView })
        tab(1)
        // The elvis return makes the condition false while the FAQ WebView does not exist yet,
        // instead of throwing.
        app.await("the FAQ page") { shadowOf(screen.findViewById<WebView>(R.id.faq_web_view) ?: return@await false).lastLoadedUrl != null }
        assertTrue(shadowOf(screen.findViewById<WebView>(R.id.faq_web_view)!!).lastLoadedUrl.endsWith("/files/faq/kestrel-rise.html"))
        tab(2)
        app.await("the video page") { shadowOf(screen.findViewById<WebView>(R.id.video_web_view) ?: return@await false).lastLoadedUrl != null }
    }

    @Test fun theClipCountNotificationOpensTheSensorSafeManualOnItsFaqOnce() {
        app.signUp("ben@example.com")
        val notification = ClipCountNotificationFactory(app.app, NotificationSoundHelper()).buildNotification(1, 2)
        // The content intent is a PendingIntent, and its shadow keeps the intents it wraps. The
        // last one builds the screen as a tap on the notification would.
        val manual = shadowOf(notification.contentIntent).savedIntents.last()
        val screen = Robolectric.buildActivity(ManualDetailActivity::class.java, manual).setup().get()
        val pager = screen.findViewById<ViewPager2>(R.id.manual_detail_viewpager)!!
        app.await("the FAQ page") { shadowOf(screen.findViewById<WebView>(R.id.faq_web_view) ?: return@await false).lastLoadedUrl != null }
        Screens.shot(screen, "manual-sensor-safe-2.0")
        // The pager's page 1 is the FAQ, the second of the three tabs, so the notification opens
        // the screen on it.
        assertEquals(1, pager.currentItem)
        assertTrue(shadowOf(screen.findViewById<WebView>(R.id.faq_web_view)!!).lastLoadedUrl.endsWith("/files/faq/sensor-safe-2.0.html"))
        // The catalog was fetched and stored once.
        val slugs = Single.fromCallable { DatabaseProvider(app.app).database.manualDao().getManuals().map { it.product.slug } }
            .subscribeOn(Schedulers.io()).blockingGet()
        // The list equals its distinct form only when no slug repeats. For example, [a, b, a]
        // becomes [a, b], and the assertion fails.
        assertEquals(slugs.distinct(), slugs)
        assertTrue(slugs.contains("sensor-safe-2.0"))
    }
}
