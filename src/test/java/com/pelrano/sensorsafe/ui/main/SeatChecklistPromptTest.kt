/*
 * Checks MainActivity's checklist prompts against the application's real preferences. homeAsking
 * creates the activity, calls showLogin and idles the main looper. Afterwards the daily dialog is
 * present under its tag, or the monthly checklist activity has been started. The steps share those
 * preferences, so their order matters: confirming the daily check suppresses it on the next visit,
 * and a seat check recorded forty days back makes the monthly one due. Rx schedulers are
 * trampolined so the prompt decision finishes within that idle.
 */
package com.pelrano.sensorsafe.ui.main

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.car2.CarSeatCheckPolicy
import com.pelrano.sensorsafe.ui.checklist.daily.DailyCheckListDialogFragment
import com.pelrano.sensorsafe.ui.checklist.monthly.MonthlyCheckListActivity
import com.ralnetra.sensorsafe.R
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
import org.robolectric.annotation.GraphicsMode
import preferences.PreferencesSource
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import testsupport.LottieAssets
import testsupport.Screens

/** The home screen asks for the monthly seat check when it is due, else for the daily one; the monthly one lists its checks. */
@RunWith(RobolectricTestRunner::class)
class SeatChecklistPromptTest {

    @Before fun immediate() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }
    @After fun reset() { RxJavaPlugins.reset(); RxAndroidPlugins.reset() }

    /**
     * Only create runs, and showLogin is called directly to bring up the prompt decision.
     */
    private fun homeAsking(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        activity.showLogin()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Nullable cast, so that null means no daily dialog was added under that tag.
     */
    private fun dailyDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag("daily_checklist_tag") as DailyCheckListDialogFragment?

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDailyCheckIsAskedOncePerDayAndTheMonthlyOneWinsWhenDueListingItsChecks() {
        // Nothing done yet: the monthly interval starts now, so the daily check is asked.
        val first = homeAsking()
        // Confirms without a tap, leaving today's confirmation in the preferences the next
        // homeAsking reads.
        dailyDialog(first)!!.onConfirm(false)
        // Confirmed today: not asked again.
        assertNull(dailyDialog(homeAsking()))

        // Thirty days after the monthly interval began, the monthly checklist opens instead.
        val preferences = PreferencesSource(RuntimeEnvironment.getApplication())
        // A clock fixed forty days back makes recordSeatCheck store that moment, so from the real
        // now the interval has passed the thirty days the monthly check waits.
        CarSeatCheckPolicy(preferences, Clock.fixed(Instant.now().minus(Duration.ofDays(40)), ZoneOffset.UTC)).recordSeatCheck()
        val due = homeAsking()
        // (A user who has not confirmed the disclaimer also gets that screen.)
        val monthly = generateSequence { shadowOf(due).nextStartedActivity }.first { it.component!!.className == MonthlyCheckListActivity::class.java.name }
        // When the monthly check is due, no daily dialog is added.
        assertNull(dailyDialog(due))

        // The checklist lists the month's checks, one a row.
        LottieAssets.preload()
        // Built from the intent the home screen started, so it gets the extras the prompt passes.
        val checklist = Robolectric.buildActivity(MonthlyCheckListActivity::class.java, monthly).setup().get()
        // Each child of the holder is one check row, read through its requirement text.
        val checks = checklist.findViewById<ViewGroup>(R.id.monthly_check_list_requirements_holder)!!.children
            .map { it.findViewById<TextView>(R.id.check_list_item_clothing_requirement)!!.text.toString() }.toList()
        // At least four rows, none blank and none ending in a colon; the list's text is the
        // failure message.
        assertTrue(checks.toString(), checks.size >= 4 && checks.none { it.isBlank() || it.endsWith(":") })
        Screens.shot(checklist, "monthly_check_list")
    }
}
