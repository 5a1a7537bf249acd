package app.task

import cg.Completable
import app.schedulers.Schedulers
import eg.AndroidSchedulers
import uj.Timber

/**
 * Subclasses supply the work in prepare(); execute() runs it on Schedulers.c() and delivers
 * results on the Android main thread.
 */
abstract class CompletableTask {

  open fun execute(): Completable = prepare()
      .subscribeOn(Schedulers.c())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.d(e)

  /**
   * Build the work lazily here; execute() decides which threads it runs on.
   */
  protected abstract fun prepare(): Completable
}
