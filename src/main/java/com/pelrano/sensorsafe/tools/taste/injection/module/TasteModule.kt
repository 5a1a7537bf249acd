/*
 * Provides one ResourceProvider built from the graph's unqualified Context and cached for the life
 * of the Singleton-scoped component.
 */
package com.pelrano.sensorsafe.tools.taste.injection.module

import android.content.Context
import resources.ResourceProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TasteModule {
    @Provides
    @Singleton
    fun provideTaste(context: Context) = ResourceProvider(context)
}
