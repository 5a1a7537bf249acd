/*
 * Runs the device selection screen: bindView shows the chooser for owners, loads the local account
 * and records the scene, and loadRegisteredDevices decides whether continuing is enabled. All Rx
 * work goes into the base disposables, and errors are only logged.
 */
package app.obd

import account4.GetAccountUseCase
import app.base.BasePresenter
import io.reactivex.rxkotlin.plusAssign
import app.obd2.GetRegisteredClips
import app.obd2.GetRegisteredObdDevices
import app.tracking.TrackingDispatcher
import io.reactivex.rxkotlin.Singles
import com.pelrano.sensorsafe.data.model.response.Account
import kotlin.Pair
import javax.inject.Inject
import manual2.ManualScene
import timber.log.Timber

class AddObdPresenter @Inject constructor(
        private val getLocalAccountSingler: GetAccountUseCase,
        private val isOwner: Boolean,
        private val tracker: TrackingDispatcher,
        private val getRegisteredObdDevicesSingler: GetRegisteredObdDevices,
        private val getRegisteredChestClipsSingler: GetRegisteredClips
) : BasePresenter<AddObdView>() {

    fun bindView(mvpView: AddObdView) {
        super.setValue(mvpView)
        if (isOwner) {
            value.showChooser()
        }
        // The account's country code, not a name, is what reaches showAccountName.
        disposables += getLocalAccountSingler.execute()
                .subscribe({ this.onAccountLoaded(it) }, { error -> onError(error) })
        tracker.dispatch(ManualScene(sceneId = "select-device"))
    }

    /**
     * Owners go to adding a device; everyone else is told there is no account.
     */
    fun onAddDeviceClicked() {
        if (isOwner) {
            value.showAddDevice()
        } else {
            value.showNoAccount()
        }
    }

    fun loadRegisteredDevices() {
        // Loads both registered device sets together to tell whether any device is registered yet
        disposables += Singles.zip(getRegisteredObdDevicesSingler.create().execute(),
                getRegisteredChestClipsSingler.create().execute())
                .subscribe({ input ->
                    updateEmptyState(input)
                }, { error ->
                    onError(error)
                })
    }

    private fun onAccountLoaded(account: Account) {
        value.showAccountName(name = account.countryCode)
    }

    private fun updateEmptyState(input: Pair<Set<*>, Set<*>>) {
        val first = input.first
        val second = input.second
        // Enabled only when both sets are empty; for example, one registered OBD device and no
        // clips gives false.
        val enabled = first.isEmpty() && second.isEmpty()
        value.setContinueEnabled(enabled)
    }

    /**
     * Errors are logged and the view is left as it was.
     */
    private fun onError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Only shows loading; no request starts here.
     */
    fun onConfirmClicked() {
        value.showLoading()
    }

}
