/*
 * Robolectric tests of the country picker. Three tests drive CountryPresenter and CountryAdapter
 * directly, using a view double that records each call it gets in shown. The last test starts
 * CountryActivity from the app's Dagger graph and works it through its views. Countries come from
 * LoadCountriesTask over AccountStack's user manager, and a picked country persists through
 * CountryStore on StorageCache. Each test gets its own AccountStack, which stop closes afterwards.
 */
package ui.country

import android.location.Geocoder
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.di.DaggerAppComponent
import com.pelrano.sensorsafe.injection.module.ApplicationModule
import com.pelrano.sensorsafe.ui.country.CountryActivity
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
import android.os.Looper
import android.widget.TextView
import com.ralnetra.sensorsafe.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import com.pelrano.sensorsafe.App

/** The country picker: countries from the account server, search, the pinned location row, saving, a tapped row. */
@RunWith(RobolectricTestRunner::class)
class CountryPickerTest {
    /**
     * JUnit 4 builds a new instance of the class for every test method, so each test starts with
     * its own stack, store and record of calls.
     */
    private val stack = AccountStack()
    private val store = CountryStore(StorageCache(stack.app))
    /**
     * Holds every view call in order: a country list as a List, close as "close", and a selection
     * as "code:name". showLocationCountryCode adds nothing, so tests can compare the whole
     * sequence at once.
     */
    private val shown = mutableListOf<Any>()
    private val screen = object : CountryView {
        override fun showCountries(countries: List<Country>) { shown.add(countries) }
        override fun close() { shown += "close" }
        override fun showLocationCountryCode(format: String) {}
        override fun showSelectedCountry(code: String, name: String) { shown += "$code:$name" }
    }
    /**
     * Uses the same tasks the screen uses, with the recording view passed to setValue, so whatever
     * the presenter shows ends up in shown.
     */
    private val presenter = CountryPresenter(LoadCountriesTask(stack.userManager), CountrySearchTask(stack.userManager),
        LocationCountryLookup(RxLocation(stack.app), Geocoder(stack.app)), SaveCountryTask(store))
        .apply { setValue(screen) }

    @After fun stop() = stack.close()

    /**
     * loaded is read as soon as execute returns, so only a callback that has run by then is seen;
     * a later callback would leave this list empty.
     */
    private fun allCountries(): List<Country> {
        var loaded = emptyList<Country>()
        LoadCountriesTask(stack.userManager).execute { loaded = it }
        return loaded
    }

    /**
     * Each search adds exactly one list to shown. "GER" matches only Germany despite the case, and
     * the empty search gives the full loaded list in the same order.
     */
    @Test fun searchListsTheCountriesContainingItInAnyCaseAndAnEmptySearchListsAll() {
        presenter.searchCountries("GER")
        presenter.searchCountries("")
        assertEquals(listOf(listOf(Country("DE", "Germany")), allCountries()), shown)
    }

    /**
     * The store must already return Czechia for CZ, and shown must hold the selection before
     * close, so the pick is saved and shown before the screen is closed.
     */
    @Test fun aPickedCountryIsSavedThenReturned() {
        presenter.selectCountry(Country("CZ", "Czechia"))
        assertEquals(Country("CZ", "Czechia"), store.loadCountry("CZ"))
        assertEquals(listOf("CZ:Czechia", "close"), shown)
    }

    @Test fun theLocationCountryIsPinnedFirstOnlyWhenItIsInTheList() {
        val countries = allCountries()
        // The adapter starts with the full list; the assertions below expect no extra row until
        // updateLocationCountry names a code from that list.
        val adapter = CountryAdapter(presenter, "CZ").apply { setCountries(countries) }

        // XX is not in the list, so the count stays at the list size, for example 200 rows for 200
        // countries.
        adapter.updateLocationCountry("XX")
        assertEquals(countries.size, adapter.itemCount)

        // CZ is listed, so one row is added (200 becomes 201). Position 0 is the pinned row of
        // view type 1, position 1 is the first country of type 0. The pinned row's section text is
        // empty, while the next row's is the first letter of that country's name.
        adapter.updateLocationCountry("CZ")
        assertEquals(countries.size + 1, adapter.itemCount)
        assertEquals(1 to 0, adapter.getItemViewType(0) to adapter.getItemViewType(1))
        assertEquals("" to countries[0].name.take(1), adapter.getSectionText(0) to adapter.getSectionText(1))
    }

    /**
     * Opened as the sign-up and profile screens open it (the phone's location, Play Services, is asked
     * on open): typing part of a name lists the country, and the tapped row, which talks to the
     * screen's own presenter, is returned.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePickerFindsACountryByPartOfItsNameAndReturnsTheTappedOne() {
        // The app's graph, with its server addresses pointing at the stand-in.
        App.applicationComponent = DaggerAppComponent.builder().applicationModule(ApplicationModule(stack.app)).build()
        // Builds the activity from CountryContract's intent with no input; setup() takes it
        // through create, start and resume, so its views exist.
        val screen = Robolectric.buildActivity(CountryActivity::class.java, CountryContract().createIntent(stack.app, null)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.country_recycler)!!
        fun firstRow() = list.getChildAt(0)?.findViewById<TextView>(R.id.list_item_country_name)
        // Rows arrive asynchronously. Each round drains the main looper and sleeps 20 ms, up to
        // 100 rounds (about 2 s); once the list has a child, the remaining rounds do nothing.
        repeat(100) { if (list.childCount == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        Screens.shot(screen, "country-picker")
        assertEquals(allCountries()[0].name, firstRow()?.text?.toString())

        screen.findViewById<EditText>(R.id.country_search)!!.setText("ger")
        // Typing into the screen's own search field filters the list; this waits in the same way
        // until the first row reads Germany.
        repeat(100) { if (firstRow()?.text?.toString() != "Germany") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        Screens.tap(screen, firstRow()!!)
        // parseResult turns the activity's result code and intent into a code and name. DE/Germany
        // shows that the tapped filtered row was returned, and isFinishing shows that the screen
        // closed itself.
        val result = CountryContract().parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(CountryContract.CountryContractResult("DE", "Germany"), result)
        assertTrue(screen.isFinishing)
    }
}
