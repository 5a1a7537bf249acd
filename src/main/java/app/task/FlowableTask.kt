/*
 * execute() runs the Flowable from prepare() on Schedulers.io(), delivers items on the Android
 * main thread and logs any error through Timber.
 */
package app.task

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

abstract class FlowableTask<T> {

  open fun execute(): Flowable<T> = prepare()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.e(e)

  protected abstract fun prepare(): Flowable<T>
}
