/*
 * Same pattern for Observable: prepare() builds the stream, and execute() subscribes on io,
 * observes on the main thread and logs errors before passing them on.
 */
package app.task

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

abstract class ObservableTask<T> {

  open fun execute(): Observable<T> = prepare()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.e(e)

  protected abstract fun prepare(): Observable<T>
}
