/*
 * Opens the app from its launcher intent under Robolectric, follows every activity the app starts
 * on its own, then reports where it ends up. Each screen gets up to ten seconds of main-looper
 * idling to start another; when none comes, that screen is final, and it is printed with its shown
 * texts and drawn into a PNG.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import testsupport.ManifestProviders

/**
 * The start (scripts/start.sh runs it, with the stand-in servers up): the app from its launcher
 * intent, as the phone would open it. It lets the app route on its own, then prints the screen
 * it reaches (activity and visible texts) and saves it as target/start-screen.png. Its name keeps
 * it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The content providers the manifest declares, which a phone creates as the app's process starts.
        ManifestProviders.install()
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and the !!
        // then ends the run.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start and resume, as a launch would.
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        // Follow the screens the app starts by itself until it settles on one.
        while (true) {
            // Every screen, the last included, waits out the full ten seconds unless it starts
            // another.
            intent = awaitNextStarted(activity) ?: break
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }
        println("Screen: ${activity.javaClass.name}")
        visibleTexts(activity.window.decorView).forEach { println("  text: $it") }
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so a window that was never measured still
        // gives a 1x1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    /**
     * Idles the main looper every 50 ms so posted work runs, and returns the first intent the
     * activity started; returns null once 10_000 ms pass without one.
     */
    private fun awaitNextStarted(activity: Activity): android.content.Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * A hidden view drops its whole subtree; groups are walked in child order, and blank texts are
     * skipped.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
