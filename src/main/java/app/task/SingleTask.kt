package app.task

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Single-value variant: prepare() runs on Schedulers.io(), the result arrives on the main thread.
 */
abstract class SingleTask<T> {

  open fun execute(): Single<T> = prepare()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnError(::logError)

  private fun logError(e: Throwable) = Timber.e(e)

  protected abstract fun prepare(): Single<T>
}
