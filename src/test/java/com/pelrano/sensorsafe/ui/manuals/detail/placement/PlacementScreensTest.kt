package com.pelrano.sensorsafe.ui.manuals.detail.placement

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dao.VehicleDao
import app.database2.DatabaseProvider
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.db.MyVehicle
import com.pelrano.sensorsafe.data.model.db.Vehicle
import com.pelrano.sensorsafe.data.model.response.Product
import com.pelrano.sensorsafe.data.model.response.ProductDocument
import com.pelrano.sensorsafe.data.model.response.ProductImage
import com.pelrano.sensorsafe.ui.manuals.detail.placement.brand.VehicleBrandActivity
import com.pelrano.sensorsafe.ui.manuals.detail.placement.model.VehicleModelActivity
import com.pelrano.sensorsafe.ui.manuals.detail.placement.year.VehicleYearActivity
import com.ralnetra.sensorsafe.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Screens
import testsupport.StandInApp

/**
 * The seat placement screen, fed the product's placement document (its vehicle list) from the
 * stand-in server, and the year, brand and model pickers over the vehicle table.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlacementScreensTest {
    /**
     * rebuild runs while this field is initialised, so it happens before vehicles is built from
     * the same app.
     */
    private val app = StandInApp().apply { rebuild() }
    private val vehicles = VehicleDao(DatabaseProvider(app.app))

    @After fun stop() = app.close()

    /**
     * Reads the text of each row the RecyclerView has as a child. A row that is not a TextView
     * yields the string "null", because toString on a null CharSequence? returns "null".
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as? TextView)?.text.toString() }

    @Test fun thePlacementDocumentsVehicleListTellsWhetherThePickedVehicleIsApproved() {
        val url = app.graphql.url().replace("/graphql", "/files/placement/kestrel-rise.json")
        // The ProductDocument's URL is the placement document the fragment is expected to fetch
        // its vehicle list from.
        val product = Product("kestrel-rise", "Kestrel Rise", ProductImage("a", "b", "c", "d", "e", "h"), null, null,
            ProductDocument(url, "p1"), null, null, null, null, "PLATINUM", true, listOf("CZ"))
        // Room refuses the main thread.
        val manualId = Single.fromCallable { DatabaseProvider(app.app).database.manualDao().run { insertManual(Manual(product = product)); getManuals().single().id } }
            .subscribeOn(Schedulers.io()).blockingGet()
        // This saved vehicle is the one the verdict is about. Its model appears in the model field
        // and its year, 2019, is one of the document's years.
        vehicles.saveMyVehicle(MyVehicle(brand = "Skoda", model = "Octavia", year = "2019"))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its views can be looked up right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, PlacementFragment.newInstance(manualId)).commitNow()

        val seating = host.findViewById<TextView>(R.id.fragment_placement_outboard_seating_position_text)!!
        // The seating text becomes the listed string only after the document has been fetched and
        // the saved vehicle found in it.
        app.await("the verdict for the picked vehicle") { seating.text == host.getString(R.string.placement_seating_position_listed) }
        // The table now holds the document's vehicles. Their years are sorted here because the
        // order getYears returns is not what is checked.
        assertEquals(listOf("2019", "2021"), vehicles.getYears().sorted())
        assertEquals("Octavia", host.findViewById<TextView>(R.id.fragment_placement_vehicle_model_text)!!.text.toString())
        Screens.shot(host, "placement")

        Screens.tap(host, host.findViewById(R.id.fragment_placement_vehicle_brand_text)!!)
        // The tap starts the brand picker. The shadow records the started intent instead of
        // launching it.
        assertEquals(VehicleBrandActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test fun theYearPickerListsTheTablesYearsAndStoresThePickedOne() {
        // Two rows in different years; the saved vehicle belongs to the 2021 row.
        vehicles.replaceVehicles(listOf(Vehicle(make = "Skoda", model = "Octavia", year = "2019"), Vehicle(make = "Volvo", model = "XC60", year = "2021")))
        vehicles.saveMyVehicle(MyVehicle(brand = "Volvo", model = "XC60", year = "2021"))
        val screen = Robolectric.buildActivity(VehicleYearActivity::class.java, VehicleYearActivity.createIntent(app.app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.model_year_recycler_view)!!
        app.await("the years") { list.childCount == 2 }
        // The newest year comes first: 2021 above 2019, although the table was filled in the
        // opposite order.
        assertEquals(listOf("2021", "2019"), rows(list))
        Screens.shot(screen, "vehicle-year")

        Screens.tap(screen, list.getChildAt(1))
        app.await("the screen to close") { screen.isFinishing }
        // Picking the second row saves 2019 and empties the brand and model that went with the
        // 2021 vehicle.
        assertEquals(listOf("2019", "", ""), vehicles.getMyVehicle().run { listOf(year, brand, model) })
    }

    @Test fun theBrandPickerListsAndFiltersTheYearsBrandsAndStoresThePickedOne() {
        vehicles.replaceVehicles(listOf(Vehicle(make = "Skoda", model = "Octavia", year = "2019"), Vehicle(make = "Volvo", model = "XC60", year = "2019"),
            Vehicle(make = "Volkswagen", model = "Golf", year = "2021")))
        // Only the year is saved, so the brand list is limited to the makes of 2019: two of the
        // three rows.
        vehicles.saveMyVehicle(MyVehicle(brand = "", model = "", year = "2019"))
        val screen = Robolectric.buildActivity(VehicleBrandActivity::class.java, VehicleBrandActivity.createIntent(app.app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.brand_recycler_view)!!
        // A lambda, so each call re-reads the rows after the list rebinds; rows without a name
        // view are dropped by mapNotNull.
        val names = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.list_item_brand_name)?.text?.toString() } }
        app.await("the brands") { names() == listOf("Skoda", "Volvo") }
        // The lowercase query still matches a capitalised name, so the search ignores case. The
        // 2021 make also contains these letters but stays out, so the search filters within the
        // year's brands.
        screen.findViewById<EditText>(R.id.brand_toolbar_search)!!.setText("vol")
        app.await("the filtered brands") { names() == listOf("Volvo") }
        Screens.shot(screen, "vehicle-brand")

        Screens.tap(screen, list.getChildAt(0).findViewById(R.id.list_item_brand_name))
        app.await("the screen to close") { screen.isFinishing }
        // The year is kept, the picked brand is saved, and the model stays empty.
        assertEquals(listOf("2019", "Volvo", ""), vehicles.getMyVehicle().run { listOf(year, brand, model) })
    }

    @Test fun theModelPickerListsTheBrandsModelsAndStoresThePickedOne() {
        // Two models of one make in 2019, plus another make's 2019 model, which must not be
        // listed.
        vehicles.replaceVehicles(listOf(Vehicle(make = "Skoda", model = "Superb", year = "2019"), Vehicle(make = "Skoda", model = "Octavia", year = "2019"),
            Vehicle(make = "Volvo", model = "XC60", year = "2019")))
        vehicles.saveMyVehicle(MyVehicle(brand = "Skoda", model = "", year = "2019"))
        val screen = Robolectric.buildActivity(VehicleModelActivity::class.java, VehicleModelActivity.createIntent(app.app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.model_recycler_view)!!
        app.await("the models") { list.childCount == 2 }
        // The models are listed alphabetically, the reverse of the order in which they were
        // inserted.
        assertEquals(listOf("Octavia", "Superb"), rows(list))
        Screens.shot(screen, "vehicle-model")

        Screens.tap(screen, list.getChildAt(1))
        app.await("the screen to close") { screen.isFinishing }
        // Tapping the second row saves its model next to the kept year and brand.
        assertEquals(listOf("2019", "Skoda", "Superb"), vehicles.getMyVehicle().run { listOf(year, brand, model) })
    }
}
