/*
 * Republishes whether the app process is in the foreground as an Rx stream: start events push
 * true, stop events push false, and observeState exposes the newest value.
 */
package com.pelrano.sensorsafe.tools.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLifecycleObserver @Inject constructor() : LifecycleEventObserver {
    /**
     * Holds nothing until the first start or stop event, so earlier subscribers receive nothing
     * until then.
     */
    private val stateSubject = BehaviorSubject.create<Boolean>()

    init {
        // Adding the observer replays events up to the current process state, so an already
        // started app pushes true at once; this call must run on the main thread.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                stateSubject.onNext(true)
            }
            Lifecycle.Event.ON_STOP -> {
                stateSubject.onNext(false)
            }
            else -> {}
        }
    }

    fun observeState() =
        stateSubject.toFlowable(BackpressureStrategy.LATEST)
}
