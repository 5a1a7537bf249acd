/*
 * Declares the per-screen Dagger subcomponent for DescribeCarTypeActivity. Its module is built
 * from the launch extras and provides each one as a binding, so anything built in this scope can
 * depend on the device, the flow and the boolean without reading the intent.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecartype

import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [DescribeCarTypeActivityComponent.DescribeCarTypeActivityModule::class]
)
interface DescribeCarTypeActivityComponent : Attachable<DescribeCarTypeActivity> {

    @Module
    class DescribeCarTypeActivityModule(
        activity: DescribeCarTypeActivity,
        private var obdDevice: SensorDevice,
        private val flow: EllaRaFlow,
        private val showSetupNotificationSensitivity: Boolean
    ) : BaseActivityModule<DescribeCarTypeActivity>(activity) {

        @Provides
        fun provideObdDevice() = obdDevice

        @Provides
        fun provideEllaRaFlow() = flow

        /**
         * This is an unqualified Boolean binding, so Dagger would report a conflict if a second
         * unqualified Boolean were provided in this graph.
         */
        @Provides
        fun provideShowSetupNotificationSensitivity() = showSetupNotificationSensitivity
    }
}
