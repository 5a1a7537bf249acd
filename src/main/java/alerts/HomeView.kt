/*
 * Methods a home screen implements to switch between progress, offline, empty, welcome, loading
 * and retry states. It also shows dialogs described by DialogSpec, firmware update prompts and
 * members, and opens settings, login, help or pairing.
 */
package alerts

import alerts.AlertDialogs.DialogSpec
import android.content.IntentSender
import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.model.notification.QuasaNorData
import com.pelrano.sensorsafe.data.model.response.Firmware
import com.google.android.play.core.appupdate.AppUpdateInfo

interface HomeView : MvpView {

    fun hideProgress()

    fun showProgress()

    fun showNoInternet()

    fun showDevices()

    fun showAlerts()

    fun showEmpty()

    fun showWelcome()

    fun showQuasaNor(data: QuasaNorData)

    fun showEmptyState()

    fun showMembers(members: List<String>)

    fun showFirmwareUpdate(device: SensorDevice, firmware: Firmware)

    fun showHelp()

    fun showMessage(message: String)

    @Throws(IntentSender.SendIntentException::class)
    fun startUpdate(update: AppUpdateInfo)

    fun hideBanner()

    fun showSettings()

    fun showLogin()

    fun showDialog(dialog: DialogSpec)

    fun showOffline()

    fun showSync()

    fun showPairing()

    fun showLoading()

    fun showRetry()

    fun showTemperature()

    fun showBattery()
}
