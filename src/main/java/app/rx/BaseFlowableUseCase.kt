/*
 * Runs a Flowable built by a subclass on a work scheduler and delivers its items on a result
 * scheduler; the defaults are io and the Android main thread. Each instance holds at most one
 * subscription, because execute disposes the previous one before starting again.
 */
package app.rx

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

abstract class BaseFlowableUseCase<T> {
    /**
     * Starts out already disposed, so calling dispose() before any execute does nothing.
     */
    private var disposable: Disposable = Disposables.disposed()

    protected open fun getWorkScheduler(): Scheduler = Schedulers.io()
    protected open fun getResultScheduler(): Scheduler = AndroidSchedulers.mainThread()

    protected abstract fun buildObservable(): Flowable<T>

    open fun dispose() {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    fun execute(onNext: (T) -> Unit) {
        dispose()
        buildObservable()
            .compose(this::composeSchedulers)
            .subscribe { onNext(it) }
            .also { disposable = it }
    }

    private fun composeSchedulers(observable: Flowable<T>): Flowable<T> {
        return observable
            .subscribeOn(getWorkScheduler())
            .observeOn(getResultScheduler())
    }
}
