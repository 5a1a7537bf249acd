package ui.country

import android.location.Geocoder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.DaggerAppComponent
import com.pelrano.sensorsafe.injection.module.ApplicationModule
import com.pelrano.sensorsafe.ui.country.CountryActivity
import com.pelrano.sensorsafe.ui.country.CountryActivityComponent
import app.country.CountryStore
import app.di.location.CountrySearchTask
import app.di.location.LoadCountriesTask
import app.di.location.LocationCountryLookup
import app.di.location.SaveCountryTask
import app.model2.Country
import app.persistence.StorageCache
import com.patloew.rxlocation.RxLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AccountStack

/** The country picker: countries from the account server, search, the pinned location row, saving, a tapped row. */
@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {
    private val stack = AccountStack()
    private val store = CountryStore(StorageCache(stack.app))
    private val shown = mutableListOf<Any>()
    private val screen = object : CountryView {
        override fun showCountries(countries: List<Country>) { shown.add(countries) }
        override fun close() { shown += "close" }
        override fun showLocationCountryCode(format: String) {}
        override fun showSelectedCountry(code: String, name: String) { shown += "$code:$name" }
    }
    private val presenter = CountryPresenter(LoadCountriesTask(stack.userManager), CountrySearchTask(stack.userManager),
        LocationCountryLookup(RxLocation(stack.app), Geocoder(stack.app)), SaveCountryTask(store))
        .apply { setValue(screen) }

    @After fun stop() = stack.close()

    private fun allCountries(): List<Country> {
        var loaded = emptyList<Country>()
        LoadCountriesTask(stack.userManager).execute { loaded = it }
        return loaded
    }

    @Test fun searchListsTheCountriesContainingItInAnyCaseAndAnEmptySearchListsAll() {
        presenter.searchCountries("GER")
        presenter.searchCountries("")
        assertEquals(listOf(listOf(Country("DE", "Germany")), allCountries()), shown)
    }

    @Test fun aTappedRowPicksTheCountryThroughTheScreensOwnPresenter() {
        // The adapter and presenter as CountryActivity gets them from the app's graph (opening the
        // screen itself also looks up the phone's location through Play Services).
        val picker = Robolectric.buildActivity(CountryActivity::class.java).get()
        DaggerAppComponent.builder().applicationModule(ApplicationModule(stack.app)).build()
            .createCountryActivityComponent(CountryActivityComponent.CountryActivityModule(picker, null)).inject(picker)
        picker.presenter.setValue(screen)
        picker.adapter.setCountries(listOf(Country("DE", "Germany")))
        val list = RecyclerView(stack.app).apply {
            layoutManager = LinearLayoutManager(stack.app)
            adapter = picker.adapter
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("DE:Germany", "close"), shown)
    }

    @Test fun aPickedCountryIsSavedThenReturned() {
        presenter.selectCountry(Country("CZ", "Czechia"))
        assertEquals(Country("CZ", "Czechia"), store.loadCountry("CZ"))
        assertEquals(listOf("CZ:Czechia", "close"), shown)
    }

    @Test fun theLocationCountryIsPinnedFirstOnlyWhenItIsInTheList() {
        val countries = allCountries()
        val adapter = CountryAdapter(presenter, "CZ").apply { setCountries(countries) }

        adapter.updateLocationCountry("XX")
        assertEquals(countries.size, adapter.itemCount)

        adapter.updateLocationCountry("CZ")
        assertEquals(countries.size + 1, adapter.itemCount)
        assertEquals(1 to 0, adapter.getItemViewType(0) to adapter.getItemViewType(1))
        assertEquals("" to countries[0].name.take(1), adapter.getSectionText(0) to adapter.getSectionText(1))
    }
}
