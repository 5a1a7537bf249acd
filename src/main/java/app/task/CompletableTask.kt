package app.task

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Subclasses supply the work in prepare(); execute() runs it on Schedulers.io() and delivers
 * results on the Android main thread.
 */
abstract class CompletableTask {

  open fun execute(): Completable = prepare()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.e(e)

  /**
   * Build the work lazily here; execute() decides which threads it runs on.
   */
  protected abstract fun prepare(): Completable
}
