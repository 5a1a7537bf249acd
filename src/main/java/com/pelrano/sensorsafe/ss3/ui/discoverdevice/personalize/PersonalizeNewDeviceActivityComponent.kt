/*
 * Declares the per-screen Dagger subcomponent that injects PersonalizeNewDeviceActivity. Its
 * module is built for each activity instance and carries the Intent values into the graph. The
 * activity creates the module in initViews and hands it to the application component, so these
 * bindings exist only for that screen.
 */
package com.pelrano.sensorsafe.ss3.ui.discoverdevice.personalize

import app.di.base.Attachable
import app.factories.ProductInfo
import app.seat.SensorSeries
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import java.io.File

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [PersonalizeNewDeviceActivityComponent.PersonalizeNewDeviceActivityModule::class])
interface PersonalizeNewDeviceActivityComponent : Attachable<PersonalizeNewDeviceActivity> {

    @Module
    class PersonalizeNewDeviceActivityModule(
        activity: PersonalizeNewDeviceActivity,
        private val deviceIdentifier: String,
        private val productInfo: ProductInfo,
        private val deviceType: SensorSeries
    ) : BaseActivityModule<PersonalizeNewDeviceActivity>(
        activity
    ) {

        @Provides
        fun provideProductInfo(): ProductInfo {
            return productInfo
        }

        @Provides
        fun provideDeviceIdentifier(): String {
            return deviceIdentifier
        }

        @Provides
        fun provideDeviceType(): SensorSeries {
            return deviceType
        }

        @Provides
        fun provideFilesDir(): File {
            return provideActivity().filesDir
        }
    }
}
