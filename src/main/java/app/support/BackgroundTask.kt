/*
 * Runs doInBackground on the IO scheduler inside a Single and delivers its Result on the
 * main-thread scheduler to the stored callback, then closes itself. Callers chain setData and
 * setCallback and then call execute. A Result with an error goes to onBackgroundError, as does any
 * exception thrown in the background. Otherwise the Result goes to onBackgroundSuccess. With
 * retainSubscription true, each execute cancels the previous run and keeps the new Disposable so
 * close can cancel it. With false the Disposable is not kept, so close only drops the callback.
 */
package app.support

import app.callbacks.CallbackBase
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import com.ralnetra.accountsdk.exception.ApiException
import com.ralnetra.accountsdk.exception.ApiUnknownException
import com.ralnetra.accountsdk.exception.LoginFailedException
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.Closeable
import java.io.IOException

abstract class BackgroundTask<C : CallbackBase, S, D>(private val retainSubscription: Boolean = true) :
    Closeable {

    private var data: D? = null

    private var callback: C? = null

    /**
     * Starts as already disposed, so close and disposeSubscription do nothing before the first
     * execute.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun setCallback(callback: C): BackgroundTask<C, S, D> {
        this.callback = callback
        return this
    }

    fun setData(data: D): BackgroundTask<C, S, D> {
        this.data = data
        return this
    }

    fun execute(): Closeable {
        if (retainSubscription) {
            disposeSubscription()
        }
        // fromCallable turns anything thrown by doInBackground, including getData's exception when
        // no data was set, into an error delivered to deliverError.
        val newSubscription = composeWithScheduling(Single.fromCallable { runInBackground() })
                .subscribe(this::deliverResult, this::deliverError)

        if (retainSubscription) {
            subscription = newSubscription
        }

        // Returns the task itself as the Closeable, so closing it cancels a retained run and drops
        // the callback.
        return this
    }

    override fun close() {
        disposeSubscription()
        callback = null
    }

    /**
     * A failed Result is re-typed to S and keeps its error. A Result without an error becomes an
     * ApiUnknownException, and its value is discarded.
     */
    fun <T> toResult(result: Result<T>): Result<S> =
            if (result.error != null) Result(result.error) else Result(ApiUnknownException())

    /**
     * Open so subclasses can choose the thread that results are delivered on.
     */
    protected open fun mainThreadScheduler(): Scheduler {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    }

    protected open fun ioScheduler(): Scheduler {
        return io.reactivex.schedulers.Schedulers.io()
    }

    @Throws(
        ApiException::class,
        ApiUnknownException::class,
        LoginFailedException::class,
        UserNotLoggedInException::class,
        IOException::class,
        InterruptedException::class
    )
    protected abstract fun doInBackground(data: D): Result<S>

    protected abstract fun onBackgroundSuccess(callback: C, result: Result<S>)

    protected abstract fun onBackgroundError(callback: C, error: Throwable)

    private fun runInBackground() = this.doInBackground(this.getData())

    private fun deliverResult(result: Result<S>) {
        this.notifyResult(result)
    }

    private fun deliverError(error: Throwable) {
        this.notifyError(error)
    }

    private fun notifyResult(result: Result<S>) {
        this.callback?.let {
            if (result.error != null) {
                onBackgroundError(it, result.error)
            } else {
                onBackgroundSuccess(it, result)
            }
        }
        // close runs after every delivery and nulls the callback, so a later delivery reaches no
        // callback.
        this.close()
    }

    private fun notifyError(error: Throwable?) {
        this.callback?.let { onBackgroundError(it, error!!) }
        this.close()
    }

    fun getData(): D {
        // A null field counts as unset, so when D is nullable a task given null data still throws
        // here.
        return this.data ?: throw UninitializedPropertyAccessException("lateinit property data has not been initialized")
    }

    private fun disposeSubscription() {
        if (!subscription.isDisposed) {
            subscription.dispose()
        }
    }

    private fun composeWithScheduling(single: Single<Result<S>>): Single<Result<S>> {
        return single.compose { scheduleOn(it) }
    }

    private fun scheduleOn(resultObservable: Single<Result<S>>): SingleSource<Result<S>> {
        return resultObservable.subscribeOn(this.ioScheduler())
            .observeOn(this.mainThreadScheduler())
    }
}
