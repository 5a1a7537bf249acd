/*
 * Screen contract called by FirmwareUpdatePresenter to switch between ready, preparing, starting,
 * updating and complete states, show restart prompts and messages, and set progress.
 */
package app.firmware.update

import app.di.holder.MvpView

interface FirmwareUpdateView : MvpView {

    fun showProgress()

    fun showDownloadError()

    fun showRestartUsPrompt()

    fun showStarting()

    fun showCountryCode(countryCode: String)

    fun showMessage(message: Int)

    fun hideProgress()

    fun showPreparing()

    fun showRestartEuPrompt()

    fun setProgress2(value: Int)

    fun showReady()

    fun showConnected()

    fun showAlreadyUpdated()

    fun showObdNotice()

    fun showUpdateComplete()

    fun showUpdating()

}
