/*
 * Dagger module base that exposes a single activity, passed in by a subclass, under four bindings:
 * as Activity, as its concrete type T, as a Context qualified with ActivityContext, and as its
 * Lifecycle.
 */
package com.pelrano.sensorsafe.tools.taste.injection.module

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.base.BaseActivity
import com.pelrano.sensorsafe.tools.taste.injection.annotation.ActivityContext
import dagger.Module
import dagger.Provides

@Module
abstract class BaseActivityModule<T : BaseActivity>(private val activity: T) {
    @Provides
    fun provideActivity(): Activity = activity

    @Provides
    fun provideHostActivity(): T = activity

    @Provides
    @ActivityContext
    fun provideContext(): Context = activity

    @Provides
    fun provideActivityLifecycle(): Lifecycle = activity.lifecycle
}
