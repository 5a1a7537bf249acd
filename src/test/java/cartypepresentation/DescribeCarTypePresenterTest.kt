/*
 * Runs DescribeCarTypePresenter with the app's real use cases over one SensorStateStore and
 * BluetoothServiceDelegate; only the dongle service is replaced, by a recording proxy. Selecting a
 * type first waits for the dongle's current vehicle type in the store. It switches the dongle mode
 * only if that type differs, saves the car through the service, then opens the next setup step. A
 * missing service, or a dongle that stays silent past the timeout, shows the connection error
 * instead. Every view and service call is logged as a string, so whole sequences can be compared.
 */
package cartypepresentation

import app.car.ConnectToCarCompletable
import app.car.FindCarDetailByMac
import app.car2.CarModelStore
import app.car3.VehicleTypeUseCase
import app.device2.UpdateDeviceTypeAction
import app.devices.SensorStateStore
import app.family3.InternalBluetoothBinder
import app.obd2.SetVehicleType
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesSource

/**
 * The car type step of the OBD dongle setup, run through the app's own use cases and state store
 * against a dongle service that answers (or is gone).
 */
@RunWith(RobolectricTestRunner::class)
class DescribeCarTypePresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val dongle = SensorDevice("AA:BB:CC:DD:EE:01", DeviceType.OBD_US)
    private val flow = EllaRaFlow(addObd = true, addClip = true)
    private val store = SensorStateStore()
    /**
     * The null first argument leaves the service unset until a test assigns delegate.service;
     * leaving it unset is how the lost-service case is made.
     */
    private val delegate = BluetoothServiceDelegate(null, store, app)
    private val serviceCalls = mutableListOf<String>()
    private val shown = mutableListOf<String>()
    /**
     * Installed as the computation scheduler, so the presenter's timeout only moves when the test
     * advances it.
     */
    private val timer = TestScheduler()

    private val view = object : DescribeCarTypeView {
        override fun showCarTypeSelection(type: CarType?) { shown += "selection $type" }
        override fun showCantConnectToObdDialog() { shown += "cant connect" }
        override fun openSetupNotificationSensitivity(flow: EllaRaFlow) { shown += "sensitivity $flow" }
        override fun openDiscoverNewDevice() { shown += "discover" }
        override fun openMain() { shown += "main" }
    }

    /** The dongle service as the app's binder interface; it accepts every vehicle mode. */
    private val service = Proxy.newProxyInstance(
        InternalBluetoothBinder::class.java.classLoader, arrayOf(InternalBluetoothBinder::class.java)
    ) { _, method, args ->
        serviceCalls += "${method.name} ${args?.drop(1)?.joinToString() ?: ""}".trim()
        // Boolean methods return true, so every request is accepted; all others return null, which
        // Proxy allows for object and void returns.
        if (method.returnType == Boolean::class.javaPrimitiveType) true else null
    } as InternalBluetoothBinder

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun presenter(showSensitivity: Boolean) = DescribeCarTypePresenter(
        dongle, flow, showSensitivity, delegate,
        FindCarDetailByMac(store), CarModelStore(PreferencesSource(app)), VehicleTypeUseCase(store),
        UpdateDeviceTypeAction(delegate), SetVehicleType(delegate), ConnectToCarCompletable(delegate)
    ).also { it.attachView(view) }

    /** The dongle reports the vehicle type it runs now (0 = combustion engine). */
    private fun dongleReportsCombustionEngine() =
        store.callbacks.pairDeviceWithCar(dongle, Car.EMPTY.copy(type = 0, obdDeviceMac = dongle.macAddress))

    @Test
    fun choosingHybridSwitchesTheDongleSavesTheCarAndMovesToSensitivity() {
        delegate.service = service
        dongleReportsCombustionEngine()

        presenter(showSensitivity = true).onCarTypeSelected(CarType.HYBRID)

        assertEquals(
            listOf("updateDeviceType", "checkDeviceStatus 1", "registerCar -, HYBRID"),
            serviceCalls.map { it.replace(Regex(" DeviceTypeWrapper.*"), "") }
        )
        // The selection is shown with no type on attach, before anything is chosen.
        assertEquals(listOf("selection null", "sensitivity $flow"), shown)
    }

    @Test
    fun withoutSensitivityStepTheNextStepIsTheClip() {
        delegate.service = service
        dongleReportsCombustionEngine()

        presenter(showSensitivity = false).onCarTypeSelected(CarType.STANDARD)

        // The dongle already runs in the combustion-engine mode, so only the car is saved.
        assertEquals(listOf("registerCar -, STANDARD"), serviceCalls)
        assertEquals(listOf("selection null", "discover"), shown)
    }

    @Test
    fun lostDongleServiceShowsTheConnectionError() {
        // No service is set here, so the delegate has nothing to send to and no service call is
        // logged.
        dongleReportsCombustionEngine()

        presenter(showSensitivity = true).onCarTypeSelected(CarType.HYBRID)

        assertEquals(listOf("selection null", "cant connect"), shown)
    }

    @Test
    fun dongleThatNeverReportsItsVehicleTypeTimesOut() {
        delegate.service = service
        val presenter = presenter(showSensitivity = true)

        presenter.onCarTypeSelected(CarType.HYBRID)
        // After 9 s nothing has happened; the next second reaches the 10 s timeout.
        timer.advanceTimeBy(9, TimeUnit.SECONDS)
        assertEquals(listOf("selection null"), shown)
        timer.advanceTimeBy(1, TimeUnit.SECONDS)

        assertEquals(listOf("selection null", "cant connect"), shown)
        // The presenter never reaches the service when the dongle's type never arrives.
        assertEquals(emptyList<String>(), serviceCalls)
    }
}
