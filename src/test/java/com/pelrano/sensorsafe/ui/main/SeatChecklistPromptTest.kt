package com.pelrano.sensorsafe.ui.main

import android.os.Looper
import app.car2.CarSeatCheckPolicy
import com.pelrano.sensorsafe.ui.checklist.daily.DailyCheckListDialogFragment
import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.PreferencesSource
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** The home screen asks for the monthly seat check when it is due, else for the daily one. */
@RunWith(RobolectricTestRunner::class)
class SeatChecklistPromptTest {

    @Before fun immediate() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }
    @After fun reset() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    private fun homeAsking(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        activity.showLogin()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun dailyDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("daily_checklist_tag") as DailyCheckListDialogFragment?

    @Test
    fun theDailyCheckIsAskedOncePerDayAndTheMonthlyOneWinsWhenDue() {
        // Nothing done yet: the monthly interval starts now, so the daily check is asked.
        val first = homeAsking()
        dailyDialog(first)!!.onConfirm(false)
        // Confirmed today: not asked again.
        assertNull(dailyDialog(homeAsking()))

        // Thirty days after the monthly interval began, the monthly checklist opens instead.
        val preferences = PreferencesSource(RuntimeEnvironment.getApplication())
        CarSeatCheckPolicy(preferences, Clock.fixed(Instant.now().minus(Duration.ofDays(40)), ZoneOffset.UTC)).recordSeatCheck()
        val due = homeAsking()
        // (A user who has not confirmed the disclaimer also gets that screen.)
        assertTrue(generateSequence { shadowOf(due).nextStartedActivity }.any { it.component!!.className == MonthlyCheckListActivity::class.java.name })
        assertNull(dailyDialog(due))
    }
}
