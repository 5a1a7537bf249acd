/*
 * Arms a one-shot restart once the process has run for more than a day: start sets a 30-minute
 * timer that purges old events and then exits the process, and stop cancels that timer.
 */
package app.projection

import app.sync.OldEventCleaner
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.system.exitProcess
import timber.log.Timber

@Singleton
class RestartScheduler @Inject constructor(
        private val clock: Clock,
        private val cleanupManager: OldEventCleaner
) : MaintenanceScheduler {

    private val startedAt: Instant = clock.instant()
    private var restartTimer: Disposable? = null

    override fun start() {
        if (isRestartDue()) {
            // Disposing the pending timer first means each start call while due restarts the
            // 30-minute countdown instead of stacking timers.
            restartTimer?.dispose()
            // fires once, 30 minutes from now
            restartTimer = Single.timer(30, TimeUnit.MINUTES).subscribe { _ -> restartApp() }
        }
    }

    override fun stop() {
        restartTimer?.dispose()
    }

    private fun isRestartDue() : Boolean {
        // Strictly after, so a process started at 08:00 becomes due only once the clock passes
        // 08:00 the next day.
        return clock.instant().minus(1, ChronoUnit.DAYS).isAfter(startedAt)
    }

    private fun restartApp() {
        Timber.i("Maintenance cleanup and restart")
        cleanupManager.purgeOldEvents()
        exitProcess(665)
    }
}
