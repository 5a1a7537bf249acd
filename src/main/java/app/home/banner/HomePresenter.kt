/*
 * Drives the home screen view from several reactive sources subscribed in attachView: vehicle
 * state, seat list, family data, a brand-app check, a shutdown banner query and the Bluetooth
 * response stream. Results are cached in mutable fields that the tap handlers read later to decide
 * which view method to call, so each handler depends on its source having emitted first. The alarm
 * stream becomes an Option, is deduplicated, and drives a one-second ticker that rebuilds the
 * banner against the injected clock. Subscriptions are added to the inherited disposables
 * container.
 */
package app.home.banner

import app.base.BasePresenter
import app.defaults.FamilyLimitChecker
import app.devicestate.AlarmView
import app.devicestate.NotificationState
import app.devicestate.SS2CalraZoView
import app.devicestate.SS3CalraZoView
import app.devicestate.StateView
import app.di.bluetooth.SeatListSource
import app.di.bluetooth.VehicleStateSource
import app.extensions.onFirstEmission
import io.reactivex.rxkotlin.plusAssign
import app.startup.BrandAppChecker
import app.startup.ShutdownBannerRepository
import app.tracking.TrackingDispatcher
import account4.GetFamilyUseCase
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiZensaBexBanner
import com.pelrano.sensorsafe.data.model.ui.home.HomeUiDisabledZensaBexBanner
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import manual2.ManualScene
import home2.SeatItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import option.Option
import timber.log.Timber
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen
class HomePresenter @Inject constructor(
  private val bluetoothServiceDelegate: BluetoothServiceDelegate,
  private val getHomeCarObserver: VehicleStateSource,
  private val getHomeSeatsObservabler: SeatListSource,
  private val tracker: TrackingDispatcher,
  private val getCountryAndFamilySingler: GetFamilyUseCase,
  private val anotherAppInstalledSingler: BrandAppChecker,
  private val mandatoryContactsChecker: FamilyLimitChecker,
  private val clock: Clock,
  private val fetchShutDownBannerSingler: ShutdownBannerRepository
) : BasePresenter<HomeView>() {

  /**
   * Flips to true the first time a buckled device appears, so hideItems runs at most once per
   * presenter instance.
   */
  private var initialized = false
  private var family: Family? = null
  /**
   * Set only when the shutdown banner query reports true; while null, the clip handlers fall back
   * or do nothing.
   */
  private var clipId: String? = null
  private var carConnected: Boolean = false

  private var pendingSubscription: Disposable? = null

  fun onConnectClicked() {
    // Before any clip id or seat data arrives, clipId is null, so this takes the hideLoading
    // branch.
    if (clipId != null && !carConnected) {
      view().showError(clipId!!)
    } else {
      view().hideLoading()
    }
  }

  fun showLoading() {
    view().showLoading()
  }

  fun onRetryTapped() {
    view().hideProgress()
  }

  fun onBannerTapped() {
    view().clearItems()
  }

  fun onSeatsInfoTapped() {
    view().showOffline()
  }

  fun onHelpTapped() {
    view().showEmptyState()
  }

  fun onCarTapped() {
    view().onRetry()
  }

  fun onFamilyClicked() {
    // Does nothing until the family query has succeeded; UNSPECIFIED goes to showNoDevices, and
    // any other family passes its id to the view.
    family?.let {
      if (it == Family.UNSPECIFIED) {
        view().showNoDevices()
      } else {
        view().showMessage(it.id)
      }
    }
  }

  fun onConnectedClipTapped() {
    clipId?.let { view().showError(it) }
  }

  override fun detachView() {
    super.detachView()
    pendingSubscription?.dispose()
  }

  override fun attachView(mvpView: HomeView) {
    super.attachView(mvpView)
    // The Bluetooth lifecycle is registered before the subscriptions below read
    // bluetoothServiceDelegate.responses.
    bluetoothServiceDelegate.registerLifecycle()

    observeZensaBexState()
    observeCarWithSeats()
    disposables += getCountryAndFamilySingler.self().execute().subscribe({ pair ->
      family = pair.second
      // The refreshing flag follows canAddMember for the pair's first and second values; on error
      // it falls back to false.
      view().setRefreshing(mandatoryContactsChecker.canAddMember(pair.first, pair.second))
    }, { error ->
      view().setRefreshing(false)
      Timber.e(error)
    })

    disposables += anotherAppInstalledSingler.execute().subscribe({ result ->
      view().setTipsVisible(result)
    }, { error ->
      view().setTipsVisible(false)
    })

    observeConnectedDevices()
    // Only a true first value stores the id and shows progress; a false result leaves clipId
    // unchanged.
    disposables += fetchShutDownBannerSingler.execute()
        .subscribe({ pair ->
          if (pair.first) {
            clipId = pair.second
            view().showProgress()
          }}, { error -> Timber.e(error) })
  }

  private fun observeConnectedDevices() {
    // Keeps registered devices of either view type whose state reports buckled; a null state
    // counts as unbuckled, and empty lists are filtered out before the subscriber runs.
    disposables += bluetoothServiceDelegate.responses.map { it.registeredDevices.filter {
      (it is SS2CalraZoView && it.calraZoState?.isBuckled ?: false)
          ||
          (it is SS3CalraZoView && it.calraZoState?.isBuckled ?: false)
    } }
    .filter { !it.isEmpty() }.subscribe { devices ->  if (!initialized) { initialized = !initialized; view().hideItems() } }
  }

  private fun observeCarWithSeats() {
    disposables += getHomeCarObserver.execute().subscribe { showCar(it) }
    // The block passed to onFirstEmission is the only place carConnected is set; an empty seat
    // list marks it false and selects the no-clips tracking scene.
    disposables += getHomeSeatsObservabler.execute().onFirstEmission {
      carConnected = !it.seats.isEmpty()
      if (carConnected) {
        tracker.dispatch(ManualScene("home-connected-clips"))
      } else {
        tracker.dispatch(ManualScene("home-connected-no-clips"))
      }
    }.subscribe { showSeats(it) }
  }

  private fun observeZensaBexState() {
    // distinctUntilChanged drops equal repeated alarm Options, and switchMap disposes the previous
    // ticker, so only the latest alarm keeps ticking; results reach the view on the main thread.
    disposables += bluetoothServiceDelegate.responses
        .map { toZensaBexData(it) }
        .distinctUntilChanged()
        .switchMap { data -> createCountdown(data) }
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { updateZensaBexBanner(it) }
  }

  /**
   * Example: not WAITING, userNotificationAt at 60 s, familyNotificationAt at 120 s; now at 90 s
   * gives USER_NOTIFIED, now at 120 s or later gives FAMILY_NOTIFIED, and now at 40 s gives
   * WAITING spanning triggeredAt to userNotificationAt.
   */
  private fun updateZensaBexBanner(option: Option<AlarmView>) {
    val view = view()
    val now = clock.instant()
    val element = option.value
    // No alarm clears both banners.
    if (element == null) {
      view.showZensaBexBanner(null)
      view.showDisabledZensaBexBanner(null)
    } else if (element is AlarmView.ZensaBexAlarmView) {
      if (element.notifiedState != NotificationState.WAITING
          && !element.userNotificationAt.isAfter(now)) {
        if (element.familyNotificationAt.isAfter(now)) {
          view.showZensaBexBanner(HomeUiZensaBexBanner(HomeUiZensaBexBanner.State.USER_NOTIFIED, now,
              element.userNotificationAt, element.familyNotificationAt))
        } else {
          view.showZensaBexBanner(HomeUiZensaBexBanner(HomeUiZensaBexBanner.State.FAMILY_NOTIFIED, now,
              element.familyNotificationAt, element.familyNotificationAt))
        }
      } else {
        view.showZensaBexBanner(HomeUiZensaBexBanner(HomeUiZensaBexBanner.State.WAITING, now,
            element.triggeredAt, element.userNotificationAt))
      }
    } else if (element is AlarmView.DisabledZensaBexView) {
      // The end is triggeredAt plus duration, e.g. triggered at 30 s with a 300 s duration ends at
      // 330 s; this branch leaves the active banner untouched.
      view.showDisabledZensaBexBanner(HomeUiDisabledZensaBexBanner(now, element.triggeredAt,
          element.triggeredAt.plusMillis(element.duration.toMillis())))
    }
  }

  private fun showCar(it: SeatItem) {
    view().showCarStatus(it)
  }

  private fun showSeats(it: SeatListSource.GetHomeSeatsData) {
    view().showItems(it.seats, it.noAddedSeat)
  }

  // Re-emits the same alarm data every second so the banner countdown keeps refreshing.
  private fun createCountdown(data: Option<AlarmView>): Observable<Option<AlarmView>> {
    // An initial delay of zero makes the first tick immediate, so the banner updates without
    // waiting a second.
    return Observable
        .interval(0, 1, TimeUnit.SECONDS)
        .map { data }
  }

  private fun toZensaBexData(it: StateView): Option<AlarmView> {
    // A null alarm becomes an empty Option, which updateZensaBexBanner treats as clearing both
    // banners.
    return Option.fromNullable(it.zensaBexAlarm)
  }

}
