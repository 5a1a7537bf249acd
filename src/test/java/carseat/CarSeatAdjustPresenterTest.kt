/*
 * Runs the monthly seat check through CarSeatAdjustPresenter, with a real CarSeatCheckPolicy over
 * shared preferences. Once the 30-day interval has run out, attaching the view tracks the reminder
 * event and shows the main text and three recommendations. Pressing done closes the view and
 * restarts the interval from now. Policies built with different fixed clocks over the same
 * preferences let one test move through time.
 */
package carseat

import app.car2.CarSeatCheckPolicy
import app.car3.CarSeatAdjustResetUseCase
import app.tracking.TrackingClient
import app.tracking.TrackingDispatcher
import app.tracking2.TrackedEvent
import app.tracking.TrackingEvent
import com.ralnetra.sensorsafe.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class CarSeatAdjustPresenterTest {

    @Before
    fun immediateSchedulers() {
        // Trampoline runs io and main-thread work inline, so the results of the presenter's Rx
        // chains are visible as soon as each call returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Reset so that the inline schedulers do not leak into other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun finishingTheMonthlyChecklistRestartsItsThirtyDays() {
        val preferences = PreferencesSource(RuntimeEnvironment.getApplication())
        val now = Instant.parse("2024-06-01T09:00:00Z")
        fun policyAt(at: Instant) = CarSeatCheckPolicy(preferences, Clock.fixed(at, ZoneOffset.UTC))
        // Starts the interval, then lets it run out.
        policyAt(now.minus(Duration.ofDays(40))).isSeatCheckDue()
        assertTrue(policyAt(now).isSeatCheckDue())

        val tracked = mutableListOf<String>()
        val client = object : TrackingClient {
            override fun reset() {}
            override fun trackEvent(trackedEvent: TrackedEvent) { tracked += trackedEvent.eventName }
            override fun identify(trackingUserInfo: TrackingEvent) {}
        }
        val presenter = CarSeatAdjustPresenter(CarSeatAdjustResetUseCase(policyAt(now)), TrackingDispatcher(listOf(client)))
        val shown = mutableListOf<List<Int>>()
        var closed = false
        presenter.attachView(object : CarSeatAdjustView {
            override fun showMainText(mainTextIds: List<Int>) { shown += mainTextIds }
            override fun showRecommendations(recommendationIds: List<Int>) { shown += recommendationIds }
            override fun close() { closed = true }
        })
        assertEquals(listOf("alert seat settings reminder"), tracked)
        // attachView shows the main text first and the recommendations second, so index 1 holds
        // the three recommendation ids.
        assertEquals(3, shown[1].size)
        assertEquals(R.string.monthly_check_list_main_text, shown[0].single())

        presenter.onDoneClicked()
        assertTrue(closed)
        // After done at now, day 29 is not yet due and day 30 is, so the 30 days end inclusively.
        assertFalse(policyAt(now.plus(Duration.ofDays(29))).isSeatCheckDue())
        assertTrue(policyAt(now.plus(Duration.ofDays(30))).isSeatCheckDue())
    }
}
