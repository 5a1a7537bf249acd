/*
 * Reads the car brand list from a bundled raw JSON resource with Gson and turns it into rows for a
 * brand picker, grouped by first letter. prepare chains the read and the grouping in one Single,
 * so nothing is read until subscription.
 */
package app.vehicle

import resources.ResourceProvider
import app.task.SingleTask
import io.reactivex.Single
import com.pelrano.sensorsafe.data.model.json.Brand
import com.pelrano.sensorsafe.data.model.json.Manufacturers
import com.ralnetra.sensorsafe.R
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import ui.brand.BrandDividerListItem
import ui.brand.BrandNameListItem
import ui.brand.FirstBrandNameListItem
import ui.brand.ListItem

class ManufacturersLoader @Inject constructor(
    private val tRes: ResourceProvider,
    private val gson: Gson
) : SingleTask<List<ListItem>>() {

    private fun getManufacturers(): Single<List<Brand>> {
        return Single.fromCallable {
            val br = BufferedReader(
                InputStreamReader(tRes.getResources().openRawResource(R.raw.manufacturers))
            )
            // Only data.carBrands is kept from the parsed Manufacturers object.
            return@fromCallable gson.fromJson(br, Manufacturers::class.java).data.carBrands
        }
    }

    public override fun prepare(): Single<List<ListItem>> {
        return getManufacturers().map { manufacturers ->
            manufacturers
                .groupBy { it.name.firstOrNull() }
                .flatMap { brands ->
                    brands.value.mapIndexed { index, brand ->
                        if (index == 0) FirstBrandNameListItem(brand.name, 1)
                        else BrandNameListItem(brand.name)
                    }.toMutableList().apply { add(BrandDividerListItem()) }
                }
        }
    }

    fun setUp(): ManufacturersLoader {
        return this
    }
}
