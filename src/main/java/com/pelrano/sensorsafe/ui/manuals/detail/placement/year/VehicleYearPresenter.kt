/*
 * Loads the years on an IO thread and shows them on the main thread. Picking one writes a new
 * vehicle in which only the year is set, then closes the screen once the write is done.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.year

import app.base.BasePresenter
import app.dao.VehicleDao
import com.pelrano.sensorsafe.data.model.db.MyVehicle
import com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Lists the model years of the vehicle table, newest first; a picked year becomes the year of the
 * stored vehicle, whose brand and model are then picked again. One instance per screen, shared by
 * the screen and its list adapter.
 */
@PerScreen
class VehicleYearPresenter @Inject constructor(
    private val vehicleDao: VehicleDao
) : BasePresenter<VehicleYearView>() {

    override fun attachView(mvpView: VehicleYearView) {
        super.attachView(mvpView)
        // Years that are not numbers are dropped, the rest are sorted newest first, and toSet
        // removes duplicates while keeping that order: 2019, abc, 2021, 2019 becomes 2021, 2019.
        disposables += Single.fromCallable { vehicleDao.getYears().mapNotNull(String::toIntOrNull).sortedDescending().toSet() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showModelYears(it) }, { Timber.e(it) })
    }

    fun onBackClicked() = view.close()

    fun onYearSelected(year: Int) {
        // Builds a new vehicle instead of copying one, so brand and model are emptied; a failed
        // write is logged and the screen stays open.
        disposables += Completable.fromAction { vehicleDao.saveMyVehicle(MyVehicle(brand = "", model = "", year = year.toString())) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.close() }, { Timber.e(it) })
    }
}
