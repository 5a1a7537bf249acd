package app.obd

import account4.GetAccountUseCase
import app.base.BasePresenter
import app.extensions.plusAssign
import app.obd2.GetRegisteredClips
import app.obd2.GetRegisteredObdDevices
import app.tracking.TrackingDispatcher
import bh.d_2
import com.pelrano.sensorsafe.data.model.response.Account
import eh.m_2
import javax.inject.Inject
import manual2.ManualScene
import uj.a_2

/**
 * The chooser and the add-device screen are offered only when isOwner is true; otherwise adding a
 * device shows the no-account screen.
 */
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
        disposables += getLocalAccountSingler.get()
                .O { this.onAccountLoaded(it) }
        tracker.dispatch(ManualScene(name = "select-device"))
    }

    fun onAddDeviceClicked() {
        if (isOwner) {
            value.showAddDevice()
        } else {
            value.showNoAccount()
        }
    }

    fun loadRegisteredDevices() {
        // Loads both registered device sets together to tell whether any device is registered yet
        disposables += d_2.a_5.a(getRegisteredObdDevicesSingler.create().single(),
                getRegisteredChestClipsSingler.create().single())
                .P({ input ->
                    updateEmptyState(input)
                }, { error ->
                    onError(error)
                })
    }

    private fun onAccountLoaded(account: Account) {
        // The view receives the account's country code, not a person's name.
        value.showAccountName(name = account.countryCode)
    }

    /**
     * Continue is enabled only when both registered sets are empty, so any registered device or
     * clip disables it.
     */
    private fun updateEmptyState(input: m_2<Set<*>, Set<*>>) {
        val first = input.c()
        val second = input.d()
        val enabled = first.isEmpty() && second.isEmpty()
        value.setContinueEnabled(enabled)
    }

    private fun onError(error: Throwable) {
        a_2.e(error)
    }

    fun onConfirmClicked() {
        value.showLoading()
    }

}
