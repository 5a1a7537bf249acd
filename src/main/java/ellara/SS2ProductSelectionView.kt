/*
 * Callbacks the presenter uses to show device notices, the country code and setup state, and to
 * start, close or cancel the flow.
 */
package ellara

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow

interface SS2ProductSelectionView : MvpView {

    fun showNoObdDevices()

    fun showNoChestClips()

    fun showCountryCode(countryCode: String)

    fun showSetupComplete()

    fun cancel()

    fun closeFlow()

    fun showSetupIncomplete()

    fun startFlow(flow: EllaRaFlow)

}
