/*
 * Covers several top-level helpers: raw resource URIs, turning a received OpenIdToken into one
 * with an absolute expiry, picking the temperature nearest comfort, and a fragment view-binding
 * delegate that must follow the fragment's view lifecycle.
 */
package app.extensions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.devicestate.Temperature
import app.devicestate.TemperatureLevel
import app.fragmentbinding.viewBinding
import app.model2.OpenIdToken
import app.token.toOpenIdToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seat.temperature.closestToComfort

@RunWith(RobolectricTestRunner::class)
class TopLevelFunctionsTest {

    @Test
    fun notificationSoundIsARawResourceUriOfTheAppPackage() {
        val context = RuntimeEnvironment.getApplication()

        // The URI joins the android.resource scheme, the package name and the integer id exactly
        // as given.
        assertEquals(
            "android.resource://${context.packageName}/2131820544",
            2131820544.toRawUri(context).toString()
        )
    }

    @Test
    fun receivedTokenExpiresExpiresInSecondsAfterNow() {
        val received = OpenIdToken(0L, "Bearer", "refresh", "access", "id", 3600)

        // 1_000 ms plus 3600 s × 1000 gives 3_601_000 ms.
        assertEquals(3_601_000L, received.toOpenIdToken(currentTimeMillis = 1_000L).expiresAt)
    }

    @Test
    fun carStateIsTheTemperatureNearest21WithTheEarlierWinningTies() {
        val hot = Temperature(TemperatureLevel.HOT, 35)
        val warm = Temperature(TemperatureLevel.COMFORT, 22)
        val cool = Temperature(TemperatureLevel.COMFORT, 20)

        // 22 and 20 are both 1 away from 21, and 35 is 14 away; warm wins because it comes first.
        // assertSame requires that very instance.
        assertSame(warm, listOf(hot, warm, cool).closestToComfort())
    }

    @Test
    fun fragmentBindingIsKeptForOneViewAndRebuiltForTheNext() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BoundFragment()
        // commitNow runs the transaction at once, so the fragment has a view before the binding is
        // read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val first = fragment.binding
        // A second read returns the cached binding.
        assertSame(first, fragment.binding)
        assertSame(fragment.requireView(), first.root)

        // Detaching destroys the fragment's view but keeps the fragment; attaching builds a new
        // view, so the delegate must drop the binding of the old one.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        val second = fragment.binding
        assertNotSame(first, second)
        assertSame(fragment.requireView(), second.root)
    }

    /**
     * A minimal ViewBinding around whatever view it is given, so its constructor fits the (View)
     * -> binding factory the delegate expects.
     */
    class RootBinding(private val view: View) : ViewBinding {
        override fun getRoot(): View = view
    }

    class BoundFragment : Fragment() {
        val binding by viewBinding(::RootBinding)

        /**
         * A bare FrameLayout serves as the view, so no layout needs inflating.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }
}
