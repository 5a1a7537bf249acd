/*
 * Runs a Maybe from buildObservable on the work scheduler and delivers its result on the result
 * scheduler. Each instance keeps a single subscription: execute and executeWithError both dispose
 * the previous one before subscribing again.
 */
package app.rx

import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class BaseMaybeUseCase<T> {
    /**
     * Starts out already disposed, so calling dispose() before any execute does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    protected abstract fun buildObservable(): Maybe<T>

    protected open fun getWorkScheduler(): Scheduler = Schedulers.io()
    protected open fun getResultScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun execute(onSuccess: (T) -> Unit) {
        dispose()
        buildObservable()
            .compose(this::composeSchedulers)
            .subscribe { onSuccess(it) }
            .also { disposable = it }
    }

    fun executeWithError(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        dispose()
        buildObservable()
            .compose(this::composeSchedulers)
            .subscribe({ onSuccess(it) }, {
                Timber.e(it)
                onError(it)
            }).also { disposable = it }
    }

    private fun composeSchedulers(observable: Maybe<T>): Maybe<T> {
        return observable
            .subscribeOn(getWorkScheduler())
            .observeOn(getResultScheduler())
    }
}
