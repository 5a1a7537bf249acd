package app.task

import cg.Flowable
import app.schedulers.Schedulers
import eg.AndroidSchedulers
import uj.Timber

/**
 * Wraps prepare() so emissions arrive on the main thread; errors are logged, not swallowed.
 */
abstract class FlowableTask<T> {

  open fun execute(): Flowable<T> = prepare()
      .subscribeOn(Schedulers.c())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.d(e)

  protected abstract fun prepare(): Flowable<T>
}
