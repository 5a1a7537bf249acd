/*
 * Lists what DescribeCarTypePresenter asks of its screen: showing the choice, reporting a failed
 * dongle update, and the three next destinations.
 */
package cartypepresentation

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow

/**
 * The onboarding screen where the car type of a newly paired OBD dongle is chosen.
 */
interface DescribeCarTypeView : MvpView {

    /** Shows the car type choice, with the type already saved for this car (null for none). */
    fun showCarTypeSelection(type: CarType?)

    /** The dongle did not take the new vehicle mode. */
    fun showCantConnectToObdDialog()

    /**
     * Receives the same flow the presenter was built with.
     */
    fun openSetupNotificationSensitivity(flow: EllaRaFlow)

    fun openDiscoverNewDevice()

    fun openMain()
}
