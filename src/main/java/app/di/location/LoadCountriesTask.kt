/*
 * Wraps careeUserManager.loadCountries in a Single that emits the unfiltered country list or the
 * loader's error.
 */
package app.di.location

import app.callbacks.ListView
import app.model2.Country
import app.rx.BaseSingleUseCase
import user.CareeUserManager
import io.reactivex.Single
import javax.inject.Inject

class LoadCountriesTask @Inject constructor(
    private val careeUserManager: CareeUserManager) : BaseSingleUseCase<List<Country>>() {

  override fun buildSingle(): Single<List<Country>> {
    return Single.create<List<Country>> { emitter ->
      val closeable = careeUserManager.loadCountries(object : ListView {
        override fun onLoaded(loadedCountries: List<Country>) {
          if (!emitter.isDisposed) {
            emitter.onSuccess(loadedCountries)
          }
        }

        override fun onError(error: Throwable) {
          if (!emitter.isDisposed) { emitter.onError(error) }
        }
      })

      // Disposing closes the load handle. The isDisposed checks drop any callback that arrives
      // after that.
      emitter.setCancellable { closeable.close() }
    }
  }

}
