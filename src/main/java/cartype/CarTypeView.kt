/*
 * Display calls CarTypePresenter makes: showing or hiding type options, marking or clearing the
 * selection, showing the country code, and submitting the chosen type.
 */
package cartype

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.CarType

interface CarTypeView: MvpView {

    fun showSimulatorOption()

    fun hideHybridOption()

    fun showCountryCode(countryCode: String)

    fun markCarTypeSelected()

    fun hideCarTypeOption()

    fun notifyCarTypeChanged(carType: CarType?)

    fun showIncompatibleOption()

    fun showElectricOption()

    fun prepareCarTypeSubmit()

    fun submitCarType(carType: CarType)

    fun clearCarTypeSelection()
}
