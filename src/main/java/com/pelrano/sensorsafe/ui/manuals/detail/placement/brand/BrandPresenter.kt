/*
 * attachView reads the stored vehicle and the makes for its year on an IO thread, then builds and
 * caches a sectioned list on the main thread. Search and clear only re-filter or resend that
 * cache, so before the load finishes they work on an empty list. selectBrand writes the vehicle
 * back and closes the picker.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.brand

import app.base.BasePresenter
import app.dao.VehicleDao
import app.extensions.filterBrandNames
import com.pelrano.sensorsafe.data.model.db.MyVehicle
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import ui.brand.BrandDividerListItem
import ui.brand.BrandNameListItem
import ui.brand.FirstBrandNameListItem
import ui.brand.ListItem
import java.util.Locale
import javax.inject.Inject

/**
 * Lists the brands the vehicle table holds for the stored vehicle's year, grouped by first letter
 * as the manufacturer picker groups them, and filtered by the search text; a picked brand becomes
 * the stored vehicle's brand, whose model is then picked again.
 */
class BrandPresenter @Inject constructor(
    private val vehicleDao: VehicleDao
) : BasePresenter<VehicleBrandView>() {

    /**
     * Read in attachView; selectBrand copies it, so a pick made before that read finishes starts
     * from MyVehicle.EMPTY.
     */
    private var myVehicle = MyVehicle.EMPTY
    private var brands = listOf<ListItem>()

    override fun attachView(mvpView: VehicleBrandView) {
        super.attachView(mvpView)
        disposables += Single.fromCallable { vehicleDao.getMyVehicle().let { it to vehicleDao.getMakes(it.year) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (vehicle, makes) ->
                myVehicle = vehicle
                // groupBy keeps the order in which first letters appear and compares them
                // case-sensitively, and every group ends with a divider: makes Audi, Alfa, BMW
                // give First(Audi), Brand(Alfa), Divider, First(BMW), Divider.
                brands = makes.groupBy { it.firstOrNull() }.flatMap { (_, group) ->
                    group.mapIndexed { index, make -> if (index == 0) FirstBrandNameListItem(make) else BrandNameListItem(make) } +
                        BrandDividerListItem()
                }
                view.showBrands(brands)
            }, { Timber.e(it) })
    }

    fun onSearchTextChanged(text: CharSequence) {
        // The query is trimmed and lower-cased with Locale.ROOT, so " AUDI " is passed on as
        // "audi".
        view.showBrands(brands.filterBrandNames(text.toString().trim().lowercase(Locale.ROOT)))
    }

    /** Shows every brand again. */
    fun onClearClicked() = view.showBrands(brands)

    fun onVoiceSearchClicked() = view.openVoiceSearch()

    fun selectBrand(name: String) {
        // The model is emptied along with the brand change; the picker closes only after the write
        // succeeds, and a failure is only logged.
        disposables += Completable.fromAction { vehicleDao.saveMyVehicle(myVehicle.copy(brand = name, model = "")) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.close() }, { Timber.e(it) })
    }
}
