/*
 * Saves the country given to setCountry into countryStore when the returned Completable is
 * subscribed.
 */
package app.di.location

import app.country.CountryStore
import app.model2.Country
import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveCountryTask @Inject constructor(
    private val countryStore: CountryStore) : BaseObservableUseCase() {

  /**
   * Must be set before subscribing because fromCallable reads it at that time. The task is a
   * singleton, so all callers share this value.
   */
  private lateinit var country: Country

  override fun buildObservable2(): Completable = Completable.fromCallable {
    countryStore.saveCountry(country)
  }

  fun setCountry(country: Country): SaveCountryTask {
    this.country = country
    return this
  }


}
