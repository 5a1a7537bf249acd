/*
 * Drives the product selection screen and decides whether setup can continue. On attach it starts
 * the Bluetooth lifecycle and loads the local account. It shows the account's country code, then
 * fetches the registered OBD devices and chest clips together. Empty device sets raise the two
 * flags. The view can also change the flags through the setters. Every flag change re-evaluates
 * the continue state, and onContinue turns the flags into an EllaRaFlow.
 */
package ellara

import account4.GetAccountUseCase
import app.base.BasePresenter
import io.reactivex.rxkotlin.plusAssign
import app.obd2.GetRegisteredClips
import app.obd2.GetRegisteredObdDevices
import io.reactivex.rxkotlin.Singles
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import javax.inject.Inject

class SS2ProductSelectionPresenter @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val getLocalAccountSingler: GetAccountUseCase,
    private val getRegisteredObdDevicesSingler: GetRegisteredObdDevices,
    private val getRegisteredChestClipsSingler: GetRegisteredClips
) : BasePresenter<SS2ProductSelectionView>() {

    /**
     * Both flags start false and feed the continue state and the EllaRaFlow built in onContinue;
     * loading can only raise them, while the setters can also clear them.
     */
    private var noObdDevices = false
    private var noChestClips = false

    override fun attachView(mvpView: SS2ProductSelectionView) {
        super.attachView(mvpView)
        bluetoothServiceDelegate.registerLifecycle()
        // The account must load first; its success shows the country code, and only then do both
        // device queries run, delivering a pair of OBD and clip sets.
        disposables += getLocalAccountSingler.execute()
            .doOnSuccess(::onAccountLoaded)
            .flatMap(::loadRegisteredDevices)
            .subscribe(::onRegisteredDevices)
    }

    private fun onAccountLoaded(account: Account) {
        view.showCountryCode(account.countryCode)
    }

    private fun loadRegisteredDevices(account: Account) = Singles.zip(
        getRegisteredObdDevicesSingler.execute(),
        getRegisteredChestClipsSingler.execute()
    )

    /**
     * Only empty sets raise flags, so when both sets are non-empty the flags keep their earlier
     * values; for example obd={} and clip={x} flags only OBD and shows its notice.
     */
    private fun onRegisteredDevices(devices: Pair<Set<*>, Set<*>>) {
        val (obd, clip) = devices
        if (obd.isEmpty() && clip.isEmpty()) {
            flagNoObdDevices()
            flagNoChestClips()
        } else if (obd.isEmpty() && clip.isNotEmpty()) {
            flagNoObdDevices()
        } else if (obd.isNotEmpty() && clip.isEmpty()) {
            flagNoChestClips()
        }
        updateContinueState()
    }

    /**
     * Called from the view; unlike flagNoObdDevices it can clear the flag and shows no notice.
     */
    fun setNoObdDevices(noObdDevices: Boolean) {
        this.noObdDevices = noObdDevices
        updateContinueState()
    }

    fun setNoChestClips(noChestClips: Boolean) {
        this.noChestClips = noChestClips
        updateContinueState()
    }

    private fun flagNoChestClips() {
        noChestClips = true
        view.showNoChestClips()
    }

    private fun flagNoObdDevices() {
        noObdDevices = true
        view.showNoObdDevices()
    }

    private fun updateContinueState() {
        // Complete once at least one device type is chosen to be added
        if (noChestClips || noObdDevices) {
            view.showSetupComplete()
        } else {
            view.showSetupIncomplete()
        }
    }

    fun onContinue() {
        // The flags are passed OBD first, then chest clips, and only the addObd value of the built
        // flow chooses between starting and closing.
        with(EllaRaFlow(noObdDevices, noChestClips)) {
            if (addObd) {
                view.startFlow(this)
            } else {
                view.closeFlow()
            }
        }
    }

    fun onCancel() = with(view) { cancel() }

}
