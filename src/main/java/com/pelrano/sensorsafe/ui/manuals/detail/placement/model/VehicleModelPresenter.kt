/*
 * attachView reads the stored vehicle and its models off the main thread, caches both and shows
 * them through the current filter. Typing updates query and re-filters the cache, so text entered
 * before the load ends still applies once the models arrive. A picked model is saved onto the
 * cached vehicle, and the screen closes after the write.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.placement.model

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
 * Lists the models the vehicle table holds for the stored vehicle's year and brand, filtered by
 * the search text; a picked model completes the stored vehicle. One instance per screen, shared
 * by the screen and its list adapter.
 */
@PerScreen
class VehicleModelPresenter @Inject constructor(
    private val vehicleDao: VehicleDao
) : BasePresenter<VehicleModelView>() {

    private var myVehicle = MyVehicle.EMPTY
    private var models = listOf<String>()
    /**
     * Trimmed search text; an empty query matches every model.
     */
    private var query = ""

    override fun attachView(mvpView: VehicleModelView) {
        super.attachView(mvpView)
        disposables += Single.fromCallable { vehicleDao.getMyVehicle().let { it to vehicleDao.getModels(it.year, it.brand) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (vehicle, models) ->
                myVehicle = vehicle
                this.models = models
                showFiltered()
            }, { Timber.e(it) })
    }

    fun onBackClicked() = view.close()

    /** The search field's button: voice input, whose result replaces the search text. */
    fun onClearClicked() = view.startSpeechRecognition()

    fun onSearchQueryChanged(text: CharSequence) {
        query = text.toString().trim()
        showFiltered()
    }

    /**
     * Keeps the cached year and brand and replaces only the model; a failed write is logged and
     * the picker stays open.
     */
    fun onModelSelected(model: String) {
        disposables += Completable.fromAction { vehicleDao.saveMyVehicle(myVehicle.copy(model = model)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.close() }, { Timber.e(it) })
    }

    /**
     * Case-insensitive substring match: with models Golf and Polo, the query "ol" keeps both and
     * "GO" keeps only Golf.
     */
    private fun showFiltered() = view.showModels(models.filter { it.contains(query, ignoreCase = true) })
}
