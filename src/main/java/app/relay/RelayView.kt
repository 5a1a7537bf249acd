/*
 * Calls RelayPresenter makes on its screen to show relay state, messages and copied database
 * files.
 */
package app.relay

import app.devicestate.StateView
import app.di.holder.MvpView
import java.io.File

interface RelayView : MvpView {
    fun showRelayOff()
    fun renderState(stateView: StateView)
    fun showFiles(files: List<File>)
    fun showMessage(message: String)
    fun showRelayOn()
}
