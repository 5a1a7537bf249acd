/*
 * Loads the country list through careeUserManager and emits, as a Single, only the countries whose
 * name contains the configured search text.
 */
package app.di.location

import app.callbacks.ListView
import app.model2.Country
import app.rx.BaseSingleUseCase
import user.CareeUserManager
import io.reactivex.Single
import javax.inject.Inject

class CountrySearchTask @Inject constructor(
    private val careeUserManager: CareeUserManager) : BaseSingleUseCase<List<Country>>() {

  /**
   * Empty by default, so without setSearch every country matches.
   */
  private var search: String = ""

  override fun buildSingle(): Single<List<Country>> {
    // Bridges the callback API to a Single. A result or error is forwarded only while the
    // subscriber is still attached, and disposing closes the loader through setCancellable.
    return Single.create<List<Country>> { emitter ->
      val closeable = careeUserManager.loadCountries(object : ListView {
        override fun onLoaded(loadedCountries: List<Country>) {
          if (!emitter.isDisposed) {
            // Part-of-name match ignoring case: "fra" matches "France", and "" matches all.
            emitter.onSuccess(loadedCountries.filter { it.name.contains(search, true) })
          }
        }

        override fun onError(error: Throwable) {
          if (!emitter.isDisposed) { emitter.onError(error) }
        }
      })

      emitter.setCancellable { closeable.close() }
    }
  }


  /**
   * Returns this so the call can be chained before the use case runs. search is read when loading
   * finishes, not when the Single is built.
   */
  fun setSearch(search: String): CountrySearchTask {
    this.search = search
    return this
  }
}
