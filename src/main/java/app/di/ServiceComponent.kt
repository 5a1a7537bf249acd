/*
 * Declares a second @Singleton graph whose one entry point fills the injected members of
 * InternalBluetoothService. Its module list shares eight modules with AppComponent's, leaves out
 * the application, download, permissions and Firebase ones, and adds ServiceModule plus
 * event-sourcing, state-store, notification, location-provider, API-executor, device-tracking and
 * schedule-timer modules. Nothing here links it to AppComponent as parent or child.
 */
package app.di

import com.pelrano.sensorsafe.injection.module.BluetoothModule
import com.pelrano.sensorsafe.injection.module.CareeModule
import com.pelrano.sensorsafe.injection.module.FlavorModule
import com.pelrano.sensorsafe.injection.module.LocationModule
import com.pelrano.sensorsafe.injection.module.NetworkModule
import com.pelrano.sensorsafe.injection.module.SS2ServiceModule
import com.pelrano.sensorsafe.injection.module.ServiceModule
import com.pelrano.sensorsafe.injection.module.TrackingModule
import com.pelrano.sensorsafe.service.InternalBluetoothService
import com.pelrano.sensorsafe.ss3.api.ApiExecutorModule
import com.pelrano.sensorsafe.ss3.disablechildalone.ScheduleTimerProviderModule
import com.pelrano.sensorsafe.ss3.es.module.EventSourcingModule
import com.pelrano.sensorsafe.ss3.es.module.StateStoreModule
import com.pelrano.sensorsafe.ss3.location.LocationProviderModule
import com.pelrano.sensorsafe.ss3.notification.module.NotificationProcessorModule
import com.pelrano.sensorsafe.ss3.tracking.DeviceTrackingProcessorModule
import com.pelrano.sensorsafe.tools.taste.injection.module.TasteModule
import javax.inject.Singleton

@Singleton
@ServiceGraph(
    modules = arrayOf(
        ServiceModule::class,
        TasteModule::class,
        FlavorModule::class,
        BluetoothModule::class,
        TrackingModule::class,
        LocationModule::class,
        CareeModule::class,
        NetworkModule::class,
        EventSourcingModule::class,
        StateStoreModule::class,
        NotificationProcessorModule::class,
        LocationProviderModule::class,
        ApiExecutorModule::class,
        SS2ServiceModule::class,
        DeviceTrackingProcessorModule::class,
        ScheduleTimerProviderModule::class
    )
)
interface ServiceComponent {

    /**
     * The service is built outside this graph, so it must make this call before reading any
     * injected member; members declared only on a subclass are not filled.
     */
    fun injectInternalBluetoothService(target: InternalBluetoothService)
}
