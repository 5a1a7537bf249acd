/*
 * Keeps the car type the user has picked and drives the car type screen. Attaching starts an
 * account load, and its result shows the country code. Each selection or restore updates the
 * stored type and the selected marker. Confirming submits the stored type. showAllowedCarTypes
 * sets which options are visible from a list of allowed types, and detaching disposes the account
 * load.
 */
package cartype

import account4.DiscoverNewSS2DeviceRouter
import app.base.BasePresenter
import com.pelrano.sensorsafe.data.model.db.CarType
import com.pelrano.sensorsafe.data.model.response.Account
import javax.inject.Inject

class CarTypePresenter @Inject constructor(
    getAccountSingler: DiscoverNewSS2DeviceRouter
) : BasePresenter<CarTypeView>() {

    private val accountSingler: DiscoverNewSS2DeviceRouter = getAccountSingler
    /**
     * Null means nothing is selected, and onConfirmCarType then does nothing.
     */
    private var carType: CarType? = null

    /**
     * The view is updated before the field is written, and null clears the selection marker.
     */
    private fun setCarType(carType: CarType?) {
        if (carType != null) {
            view.markCarTypeSelected()
        } else {
            view.clearCarTypeSelection()
        }
        this.carType = carType
    }

    override fun detachView() {
        super.detachView()
        accountSingler.dispose()
    }

    override fun attachView(mvpView: CarTypeView) {
        super.attachView(mvpView)
        accountSingler.execute(AccountCountryObserver())
    }

    fun onConfirmCarType() {
        carType ?: return
        view.prepareCarTypeSubmit()
        view.submitCarType(carType!!)
    }

    /**
     * The checks are independent, so hideCarTypeOption can be called more than once. For example,
     * a list of [ELECTRIC] hides it because INCOMPATIBLE is absent, hides hybrid and it again
     * because HYBRID_WITH_PLUG is absent, then shows electric.
     */
    fun showAllowedCarTypes(allowedCarTypes: List<CarType>) {
        if (allowedCarTypes.contains(CarType.INCOMPATIBLE)) {
            view.showIncompatibleOption()
        } else {
            view.hideCarTypeOption()
        }

        if (allowedCarTypes.contains(CarType.SIMULATOR)) {
            view.showSimulatorOption()
        }

        if (!allowedCarTypes.contains(CarType.HYBRID_WITH_PLUG)) {
            view.hideHybridOption()
            view.hideCarTypeOption()
        }
        if (allowedCarTypes.contains(CarType.ELECTRIC)) {
            view.showElectricOption()
        } else {
            view.hideCarTypeOption()
        }
    }

    /**
     * The change is reported only when the new type differs from the stored one, including null to
     * a type. restoreCarType sets the type with no notification.
     */
    fun onCarTypeSelected(type: CarType?) {
        if (type != carType) view.notifyCarTypeChanged(type)
        setCarType(type)
    }

    fun restoreCarType(type: CarType?) {
        setCarType(type)
    }

    private inner class AccountCountryObserver : (Account) -> Unit {
        override fun invoke(p1: Account) = onCountryCodeLoaded(p1)
        private fun onCountryCodeLoaded(account: Account) {
            view.showCountryCode(account.countryCode)
        }
    }
}
