/*
 * Dagger module base that binds a fragment passed in by a subclass as its concrete type T and
 * exposes that fragment's Lifecycle.
 */
package com.pelrano.sensorsafe.tools.taste.injection.module

import androidx.lifecycle.Lifecycle
import com.pelrano.sensorsafe.ui.base.BaseFragment
import dagger.Module
import dagger.Provides

@Module
abstract class BaseFragmentModule<T : BaseFragment>(private val fragment: T) {
    @Provides
    fun provideFragment(): T = fragment

    @Provides
    fun provideFragmentLifecycle(): Lifecycle = fragment.lifecycle
}
