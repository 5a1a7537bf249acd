/*
 * Checks how UserAdjustmentGuidePresenter picks its guide URL from a RequiredAdjustmentLoader.
 * Remote config holds an ordered rule list keyed by manufacturer and an optional model pattern.
 * Build's manufacturer and model are set through ShadowBuild. Rx schedulers are trampolined, but
 * results are posted to the main looper, so each check idles the looper before reading what the
 * view received. The remote-config value and the scheduler overrides are reset after each test.
 */
package app.guide

import android.os.Looper
import app.di.core2.RequiredAdjustmentLoader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelrano.sensorsafe.data.parser.UserRequiredAdjustmentParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The adjustment guide picks the first remote-config rule matching the phone's maker and model. */
@RunWith(RobolectricTestRunner::class)
class UserAdjustmentGuidePresenterTest {

    private val shown = mutableListOf<String>()
    private val view = object : UserAdjustmentGuideView {
        override fun showGuideDetails(url: String) { shown += url }
        override fun showError() { shown += "error" }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The first rule narrows the model with the pattern "SM-A.*" and the second matches the
        // manufacturer alone. A model matching both, such as SM-A515F, takes the first because
        // rule order decides.
        FirebaseRemoteConfig.getInstance().setValue(
            "user_required_adjustment",
            """{"rules":[
                {"url":"https://guide.example/samsung-a","manufacturer":"samsung","model":"SM-A.*"},
                {"url":"https://guide.example/samsung","manufacturer":"samsung"}]}"""
        )
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        FirebaseRemoteConfig.getInstance().reset()
    }

    private fun loader() = RequiredAdjustmentLoader(
        RuntimeEnvironment.getApplication(), FirebaseRemoteConfig.getInstance(), UserRequiredAdjustmentParser()
    )

    /**
     * shown is cleared for each device. single() fails if the view got no call or more than one.
     */
    private fun guideFor(manufacturer: String, model: String): String {
        ShadowBuild.setManufacturer(manufacturer)
        ShadowBuild.setModel(model)
        shown.clear()
        UserAdjustmentGuidePresenter(loader()).attachView(view)
        // Idling the main looper delivers the posted result before shown is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shown.single()
    }

    @Test
    fun firstMatchingRuleWinsAndOtherPhonesGetTheErrorState() {
        // The chosen URL gets "?client-name=sensorsafe-android" appended. SM-G991B does not fit
        // "SM-A.*", so it falls to the second rule.
        assertEquals("https://guide.example/samsung-a?client-name=sensorsafe-android", guideFor("samsung", "SM-A515F"))
        assertEquals("https://guide.example/samsung?client-name=sensorsafe-android", guideFor("samsung", "SM-G991B"))
        // A manufacturer with no rule leads to showError.
        assertEquals("error", guideFor("Google", "Pixel 8"))
    }

    @Test
    fun aRetryBeforeTheFetchReturnsShowsTheGuideOnce() {
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setModel("SM-G991B")
        val presenter = UserAdjustmentGuidePresenter(loader())
        presenter.attachView(view)
        // refresh is called before the looper idles, while the first load is still pending, and
        // the view must still receive the guide exactly once.
        presenter.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("https://guide.example/samsung?client-name=sensorsafe-android"), shown)
    }
}
