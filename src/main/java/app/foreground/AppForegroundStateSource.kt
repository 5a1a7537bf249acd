/*
 * Exposes the app lifecycle state as a Flowable of Booleans; the use-case base class builds its
 * stream from buildObservable, which returns observeState directly.
 */
package app.foreground

import app.rx.BaseFlowableUseCase
import io.reactivex.Flowable
import com.pelrano.sensorsafe.tools.lifecycle.AppLifecycleObserver
import javax.inject.Inject

class AppForegroundStateSource @Inject constructor(private val appLifecycleObserver : AppLifecycleObserver) :
    BaseFlowableUseCase<Boolean>() {

    override fun buildObservable(): Flowable<Boolean> {
        return appLifecycleObserver.observeState()
    }
}
