package app.task

import cg.Observable
import app.schedulers.Schedulers
import eg.AndroidSchedulers
import uj.Timber

/**
 * Same threading and error logging as CompletableTask, for streams of values.
 */
abstract class ObservableTask<T> {

  /**
   * Errors are logged and then still passed on to the subscriber.
   */
  open fun execute(): Observable<T> = prepare()
      .subscribeOn(Schedulers.c())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.d(e)

  protected abstract fun prepare(): Observable<T>
}
