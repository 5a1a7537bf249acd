package app.task

import cg.Single
import app.schedulers.Schedulers
import eg.AndroidSchedulers
import uj.Timber

/**
 * Single-value variant: prepare() runs on Schedulers.c(), the result arrives on the main thread.
 */
abstract class SingleTask<T> {

  open fun execute(): Single<T> = prepare()
      .subscribeOn(Schedulers.c())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.d(e)

  protected abstract fun prepare(): Single<T>
}
