package app.home.banner

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiZensaBexBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiDisabledZensaBexBanner
import home2.HomeSeat
import home2.SeatItem

/**
 * Contract the home screen's view fulfils so a presenter can drive it: showing and clearing the
 * seat list, the refresh, loading and progress indicators, errors, messages and retry, the
 * no-devices and offline states, car status, and the two countdown banners, which take nullable
 * items.
 */
interface HomeView : MvpView {
    fun setRefreshing(refreshing: Boolean)
    fun showItems(items: List<HomeSeat>, isAnimating: Boolean)
    fun hideItems()
    fun showEmptyState()
    fun clearItems()
    fun showLoading()
    fun hideLoading()
    fun showProgress()
    fun hideProgress()
    fun showError(message: String)
    fun showMessage(message: String)
    fun onRetry()
    fun showNoDevices()
    fun setTipsVisible(visible: Boolean)
    fun showCarStatus(item: SeatItem)
    fun showOffline()
    fun showZensaBexBanner(homeUiZensaBexBanner: HomeUiZensaBexBanner?)
    fun showDisabledZensaBexBanner(banner: HomeUiDisabledZensaBexBanner?)
}
