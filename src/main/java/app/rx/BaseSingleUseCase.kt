/*
 * Wraps a Single built by a subclass: the work subscribes on getWorkScheduler and the result
 * arrives on getResultScheduler. One subscription is held per instance, and each execute call
 * disposes the last one before subscribing.
 */
package app.rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class BaseSingleUseCase<T> {
    private var disposable: Disposable = Disposables.disposed()

    protected open fun getWorkScheduler(): Scheduler = Schedulers.io()
    protected open fun getResultScheduler(): Scheduler = AndroidSchedulers.mainThread()

    protected abstract fun buildSingle(): Single<T>

    /**
     * The isDisposed check makes repeat calls harmless. The initial placeholder is already
     * disposed, so a call before any execute does nothing.
     */
    open fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun execute(onSuccess: (T) -> Unit) {
        dispose()
        buildSingle()
            .applySchedulersTo()
            .subscribe { onSuccess(it) }
            .also { disposable = it }
    }

    fun executeWithError(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        dispose()
        buildSingle()
            .applySchedulersTo()
            .subscribe({ onSuccess(it) }, {
                Timber.e(it)
                onError(it)
            }).also { disposable = it }
    }

    /**
     * As a member extension, this calls this instance's overridable scheduler getters each time a
     * chain is built.
     */
    private fun Single<T>.applySchedulersTo(): Single<T> {
        return subscribeOn(getWorkScheduler())
            .observeOn(getResultScheduler())
    }
}
