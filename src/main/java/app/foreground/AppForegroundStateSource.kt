package app.foreground

import app.rx.BaseFlowableUseCase
import cg.i_2
import com.pelrano.sensorsafe.tools.lifecycle.AppLifecycleObserver
import javax.inject.Inject

/**
 * Exposes the app lifecycle state as a stream of booleans for use-case consumers.
 */
class AppForegroundStateSource @Inject constructor(private val appLifecycleObserver : AppLifecycleObserver) :
    BaseFlowableUseCase<Boolean>() {

    override fun buildObservable(): i_2<Boolean> {
        return appLifecycleObserver.observeState()
    }
}
