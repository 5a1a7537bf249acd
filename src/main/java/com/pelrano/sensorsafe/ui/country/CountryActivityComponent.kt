/*
 * Dagger subcomponent, scoped per screen, that injects CountryActivity through a module extending
 * the shared activity module with the optional country code.
 */
package com.pelrano.sensorsafe.ui.country

import app.di.base.Attachable
import com.pelrano.sensorsafe.tools.taste.injection.module.BaseActivityModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Named

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
@Subcomponent(modules = [CountryActivityComponent.CountryActivityModule::class])
interface CountryActivityComponent : Attachable<CountryActivity> {

    @Module
    class CountryActivityModule(
        activity: CountryActivity,
        private val countryCode: String?
    ) : BaseActivityModule<CountryActivity>(activity) {
        /**
         * The Named qualifier lets consumers ask for this nullable code in particular rather than
         * any String.
         */
        @Provides
        @Named("countryCode")
        fun provideCountryCode(): String? = countryCode
    }
}
