/*
 * Checks the task base classes with RxJava. The main-thread scheduler is replaced by trampoline,
 * so work observed on it runs synchronously, and a Timber tree captures each logged throwable.
 * SingleTask delivers its result from a thread other than the caller's. A failing CompletableTask
 * logs the error once and still passes it to the subscriber.
 */
package app.task

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import timber.log.Timber

class TaskSchedulingTest {
    private val logged = mutableListOf<Throwable?>()
    private val tree = object : Timber.Tree() {
        // Collects only the throwable of each log call, so a log without one adds null.
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += t }
    }

    @Before fun setUp() {
        // Must be installed before anything asks for the main-thread scheduler, since this plain
        // JVM test has no Android main looper. reset in tearDown restores the default handler.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        Timber.plant(tree)
    }

    @After fun tearDown() {
        Timber.uproot(tree)
        RxAndroidPlugins.reset()
    }

    @Test fun singleTaskRunsOffTheCallerThreadAndDeliversItsResult() {
        val caller = Thread.currentThread()
        val task = object : SingleTask<Thread>() {
            override fun prepare() = Single.fromCallable { Thread.currentThread() }
        }
        // The callable reports the thread it ran on, so comparing it with the caller shows the
        // work was moved off the calling thread.
        val worker = task.execute().blockingGet()
        assert(worker != caller)
        assertEquals(emptyList<Throwable>(), logged)
    }

    @Test fun failuresAreLoggedAndStillReachTheSubscriber() {
        val failure = IllegalStateException("no device")
        val task = object : CompletableTask() {
            override fun prepare() = Completable.error(failure)
        }
        // On a Completable, blockingGet returns the error instead of throwing it, which lets the
        // test compare the error directly.
        assertEquals(failure, task.execute().blockingGet())
        assertEquals(listOf<Throwable?>(failure), logged)
    }
}
