/*
 * Reports whether the active network has cellular, Wi-Fi or Ethernet transport, as a Single that
 * runs the check on subscribe through fromCallable, so each subscription checks again. No
 * ConnectivityManager, no active network or null capabilities all give false.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class ConnectivityObservable @Inject constructor(private val appContext: Context) :
    BaseSingleUseCase<Boolean>() {

    private fun checkConnectivity(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        return connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    override fun buildSingle(): Single<Boolean> = Single.fromCallable { checkConnectivity() }
}
