/*
 * Finds every compiled ViewBinding class under target/classes by reflection and calls its
 * three-argument inflate. The inflater comes from an activity carrying the app theme, so theme
 * attributes in the layouts can resolve, and the parent is a FrameLayout. Each failure is recorded
 * as the class name with its deepest cause.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Every binding class that inflates a layout finds in it each view it requires, of the type it
 * casts the view to; otherwise the screen or view built on it fails as it opens.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test fun everyBindingInflatesAndBindsItsLayout() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.Theme_Main) }.create().get()
        val classes = File("target/classes")
        // Class file paths become class names. Names ending in Binding and those with a numeric
        // suffix after Binding are both included, then interfaces and classes that are not
        // ViewBindings are dropped.
        val bindings = classes.walk().filter { it.name.endsWith("Binding.class") || it.name.matches(Regex(".*Binding\\d+\\.class")) }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }
            .mapNotNull { type -> type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 } }
            .toList()
        // Passing false as the last argument inflates with the parent's layout parameters without
        // adding the view. Each failure is reduced to the last cause in its chain, so it names the
        // underlying error rather than the reflection wrapper.
        val failures = bindings.mapNotNull { inflate ->
            runCatching { inflate.invoke(null, LayoutInflater.from(screen), FrameLayout(screen), false) }.exceptionOrNull()
                ?.let { "${inflate.declaringClass.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Failures are collected rather than thrown, so one run reports every broken binding. The
        // size check that follows keeps an empty class walk from passing trivially.
        assertEquals(emptyList<String>(), failures)
        // The bindings of the project's screens and views are all there.
        assertEquals(true, bindings.size > 90)
    }
}
