/*
 * Declares the per-screen Dagger subcomponent for DescribeYourCarActivity. Its module receives the
 * activity together with the device and setup flow read from the intent. It exposes the device and
 * flow as SensorDevice and EllaRaFlow bindings, so injections made through this component receive
 * the values for this screen.
 */
package com.pelrano.sensorsafe.ui.onboarding.describecar

import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.Attachable

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(
    modules = [DescribeYourCarActivityComponent.DescribeYourCarActivityModule::class]
)
interface DescribeYourCarActivityComponent : Attachable<DescribeYourCarActivity> {

    @Module
    class DescribeYourCarActivityModule(
        activity: DescribeYourCarActivity,
        private val obdMacDevice: SensorDevice,
        private val flow: EllaRaFlow
    ) : BaseActivityModule<DescribeYourCarActivity>(activity) {

        /**
         * Returns the device handed to the module's constructor in initViews.
         */
        @Provides
        fun provideSensorDevice(): SensorDevice = obdMacDevice

        /**
         * Returns the setup flow handed to the module's constructor, which was read from the
         * product_setup_flow extra.
         */
        @Provides
        fun provideEllaRaFlow(): EllaRaFlow = flow
    }
}
