/*
 * Runs the Completable from buildObservable2 on workScheduler and reports completion on
 * resultScheduler. execute and executeWithError each dispose the previous subscription first, so
 * only one run per instance stays live.
 */
package app.rx

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class BaseObservableUseCase {

    private var disposable: Disposable = Disposables.disposed()

    /**
     * Both scheduler vals are read when execute composes the chain. The defaults are io for work
     * and the Android main thread for results.
     */
    protected open val workScheduler = Schedulers.io()

    protected open val resultScheduler = AndroidSchedulers.mainThread()

    protected abstract fun buildObservable2(): Completable

    fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun execute(onComplete: () -> Unit) {
        dispose()
        buildObservable2()
            .compose(this::composeSchedulers)
            .subscribe { onComplete() }
            .also { disposable = it }
    }

    fun executeWithError(onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        dispose()
        buildObservable2()
            .compose(this::composeSchedulers)
            .subscribe({ onComplete() }, {
                Timber.e(it)
                onError(it)
            }).also { disposable = it }
    }

    private fun composeSchedulers(observable: Completable): Completable {
        return observable
            .subscribeOn(workScheduler)
            .observeOn(resultScheduler)
    }
}
