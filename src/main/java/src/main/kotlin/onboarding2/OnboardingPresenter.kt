/*
 * Attaching a view starts the Bluetooth lifecycle, tracks a setup-done scene, stores pending state
 * 3 and watches Bluetooth responses for registered devices; pressing continue stores state 4, then
 * opens the setup prompt or home. clear disposes this work.
 */
package onboarding2

import app.di.core2.OnboardingStateSaver
import app.di.holder.ValueHolder
import account4.DiscoverNewSS2DeviceRouter
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import manual2.ManualScene

class OnboardingPresenter @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val setOnboardingStateInteractor: OnboardingStateSaver,
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val tracker: TrackingDispatcher
) : ValueHolder<OnboardingView>() {
  private var bluetoothSubscription: Disposable? = null
  /**
   * Set true only by the first Bluetooth response with any registered device, and never reset.
   */
  private var deviceConnected: Boolean = false

  override fun clear() {
    getAccountSingler.dispose()

    bluetoothSubscription?.dispose()

    setOnboardingStateInteractor.dispose()
    super.clear()
  }

  override fun attachView(mvpView: OnboardingView) {
    super.attachView(mvpView)

    bluetoothServiceDelegate.registerLifecycle()
    tracker.dispatch(ManualScene("setup-done"))


    setOnboardingStateInteractor
            .setPendingState(3)
            .execute {}


    bluetoothSubscription = bluetoothServiceDelegate.responses
        .filter { stateView ->
            !stateView.registeredDevices.isEmpty()
        }
      .take(1)
        .subscribe {
          deviceConnected = true
        }

        getAccountSingler.execute { acc ->
            val countryCode = acc.countryCode
            view.showError(countryCode)
        }

  }

  fun onContinueClicked() {
      setOnboardingStateInteractor
              .setPendingState(4)
              .execute {
                  // The choice uses the flag as it is when the state save completes; before any
                  // device response it is still false, so home is shown.
                  if (deviceConnected) {
                      view.showSetupPrompt()
                  } else {
                      view.showHome()
                  }
              }

  }
}
