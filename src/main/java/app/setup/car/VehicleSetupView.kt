/*
 * Callbacks driven by VehicleSetupPresenter: loading, form redraw, field validity flags, error
 * display, and navigation to car type selection, the next setup step, back or registration
 * complete.
 */
package app.setup.car

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow

interface VehicleSetupView : MvpView {

    fun showLoading()

    fun hideLoading()

    fun showSetupError()

    fun refreshCarForm()

    fun clearCarForm()

    fun setBrandInvalid(invalid: Boolean)

    fun setYearInvalid(invalid: Boolean)

    fun showRegistrationComplete()

    fun navigateToNextSetupStep(setupFlow: EllaRaFlow)

    fun navigateBack()

    fun hideCarDetailsForm()

    fun showCarDetailsScreen()

    /**
     * needsSensorSetup receives the presenter's first-time registration flag.
     */
    fun showCarTypeSelection(device: SensorDevice, carTypes: List<CarType>, setupFlow: EllaRaFlow, needsSensorSetup: Boolean)

    fun showNextStep()

    fun showBrandModelError()

    fun showCarDetails(brand: String?, model: String?, modelYear: String?)
}
