/*
 * On attach, runs a two-step load: ManualByIdLoader fetches the manual, then on the io scheduler
 * the placement JSON is downloaded to a cache file, parsed and written to the stored vehicles.
 * After that, and on every onResume, it reads the user's picked vehicle and whether it is in the
 * list, and maps that to one of three seating and installation verdicts. myVehicle holds the last
 * vehicle read and steers which picker each click opens.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement

import app.base.BasePresenter
import app.dao.VehicleDao
import app.download.FileDownloader
import app.storage.CacheFileProvider
import com.pelrano.sensorsafe.data.model.db.Manual
import com.pelrano.sensorsafe.data.model.db.MyVehicle
import com.pelrano.sensorsafe.data.parser.VehicleParser
import com.ralnetra.sensorsafe.R
import di.providers.ManualByIdLoader
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import resources.ResourceProvider
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads the manual's placement document, the list of vehicles the seat is approved for, into the
 * vehicle table, and tells for the vehicle the user picked (year, brand, model) whether the seat
 * may be placed and installed in it.
 */
class PlacementPresenter @Inject constructor(
    private val manualId: Int,
    private val getManualById: ManualByIdLoader,
    private val fileDownloader: FileDownloader,
    private val cacheFileProvider: CacheFileProvider,
    private val vehicleParser: VehicleParser,
    private val vehicleDao: VehicleDao,
    private val res: ResourceProvider
) : BasePresenter<PlacementView>() {

    /**
     * Until the first read finishes this stays MyVehicle.EMPTY, and picker clicks are decided from
     * that value.
     */
    private var myVehicle = MyVehicle.EMPTY

    override fun attachView(mvpView: PlacementView) {
        super.attachView(mvpView)
        // A failed manual load and a failed download end in the same no-internet state.
        getManualById.setManualId(manualId).executeWithError(::loadVehicleList) { view.showNoInternet() }
    }

    override fun detachView() {
        getManualById.dispose()
        super.detachView()
    }

    /** Shows the picked vehicle again; the pickers store their choice while this screen waits. */
    fun onResume() {
        // Both reads run together on the io scheduler and come back as a pair on the main thread;
        // each call adds a new subscription to disposables.
        disposables += Single.fromCallable { vehicleDao.getMyVehicle().let { it to vehicleDao.isListed(it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (vehicle, listed) -> showVehicle(vehicle, listed) }, { Timber.e(it) })
    }

    fun onVehicleInfoClick() = view.openYearPicker()

    fun onYearClick() = view.openYearPicker()

    /** Brands are listed for the picked year, so a year comes first. */
    fun onBrandClick() = if (myVehicle.year.isEmpty()) view.openYearPicker() else view.openBrandPicker()

    /**
     * Example: year "2019" with an empty brand opens the brand picker; a missing year always comes
     * first and opens the year picker.
     */
    fun onModelClick() = when {
        myVehicle.year.isEmpty() -> view.openYearPicker()
        myVehicle.brand.isEmpty() -> view.openBrandPicker()
        else -> view.openModelPicker()
    }

    private fun loadVehicleList(manual: Manual) {
        // A manual whose product has no placement document shows the no-internet state and loads
        // nothing.
        val placement = manual.product.placement ?: return view.showNoInternet()
        // Download, parse and store run in that order on the io thread; an exception from any of
        // them lands in the error callback below.
        disposables += Completable.fromAction {
            val file = cacheFileProvider.getCacheFile(manual.product.slug + "-placement", ".json")
            fileDownloader.download(placement.url, file)
            vehicleDao.replaceVehicles(vehicleParser.parse(file.readText()))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showContent()
                // Reads the picked vehicle again now that the list is stored, so listed reflects
                // the new data.
                onResume()
            }, {
                Timber.e(it)
                view.showNoInternet()
            })
    }

    private fun showVehicle(vehicle: MyVehicle, listed: Boolean) {
        myVehicle = vehicle
        view.showVehicleInfo(vehicle)
        // The model row shows its arrow only once a brand is set, which matches when onModelClick
        // opens the model picker.
        view.setModelArrowVisible(vehicle.brand.isNotEmpty())
        when {
            // An unset model gives the unknown verdict whatever listed says; only a complete
            // vehicle is judged listed or not listed.
            vehicle.model.isEmpty() -> {
                view.showSeatingPosition(res.getString(R.string.placement_seating_position_unknown), R.drawable.ic_question_mark, res[R.color.bluish_grey])
                view.showSeatInstallation(res.getString(R.string.placement_seat_installation_unknown), R.drawable.ic_question_mark, res[R.color.bluish_grey])
            }
            listed -> {
                view.showSeatingPosition(res.getString(R.string.placement_seating_position_listed), R.drawable.ic_check_mark, res[R.color.green_blue])
                view.showSeatInstallation(res.getString(R.string.placement_seat_installation_listed), R.drawable.ic_check_mark, res[R.color.green_blue])
            }
            else -> {
                view.showSeatingPosition(res.getString(R.string.placement_seating_position_not_listed), R.drawable.ic_exclamation_mark, res[R.color.reddish_pink])
                view.showSeatInstallation(res.getString(R.string.placement_seat_installation_not_listed), R.drawable.ic_exclamation_mark, res[R.color.reddish_pink])
            }
        }
    }
}
