/*
 * Builds a RegistrationPresenter from six dependencies: a registration task, a tracking client, a
 * tracking dispatcher, a Bluetooth service delegate, a UUID generator and a java.time Clock. get()
 * resolves every provider on each call and passes the results, in constructor order, to
 * newSignupPresenter, which calls the RegistrationPresenter constructor. create only wraps the
 * providers in a new factory.
 */
package registration;

import app.di.singleton.UuidGenerator;
import app.registration3.RegistrationTask;
import app.tracking.TrackingClient;
import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({
    "javax.inject.Named"
})
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class SignupPresenterFactory implements Factory<RegistrationPresenter> {
  // Each provider field feeds the constructor argument in the same position; the parameter names
  // of newSignupPresenter describe the values.
  private final Provider<RegistrationTask> sessionProvider;

  private final Provider<TrackingClient> accountProvider;

  private final Provider<TrackingDispatcher> validatorProvider;

  private final Provider<BluetoothServiceDelegate> bluetoothProvider;

  private final Provider<UuidGenerator> tabHelperProvider;

  // Because the Clock is injected, the presenter's time source can be replaced, for example with
  // Clock.fixed, without changing the presenter.
  private final Provider<Clock> clockProvider;

  public SignupPresenterFactory(
      Provider<RegistrationTask> sessionProvider,
      Provider<TrackingClient> accountProvider,
      Provider<TrackingDispatcher> validatorProvider,
      Provider<BluetoothServiceDelegate> bluetoothProvider,
      Provider<UuidGenerator> tabHelperProvider,
      Provider<Clock> clockProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.validatorProvider = validatorProvider;
    this.bluetoothProvider = bluetoothProvider;
    this.tabHelperProvider = tabHelperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Every call builds a new presenter, so this factory itself does not give one instance per
    // screen.
    return newSignupPresenter(sessionProvider.get(), accountProvider.get(), validatorProvider.get(), bluetoothProvider.get(), tabHelperProvider.get(), clockProvider.get());
  }

  public static SignupPresenterFactory create(
      Provider<RegistrationTask> sessionProvider,
      Provider<TrackingClient> accountProvider,
      Provider<TrackingDispatcher> validatorProvider,
      Provider<BluetoothServiceDelegate> bluetoothProvider,
      Provider<UuidGenerator> tabHelperProvider,
      Provider<Clock> clockProvider) {
    return new SignupPresenterFactory(sessionProvider, accountProvider, validatorProvider, bluetoothProvider, tabHelperProvider, clockProvider);
  }

  public static RegistrationPresenter newSignupPresenter(
      RegistrationTask registerUserInteractor, TrackingClient trackingClient,
      TrackingDispatcher analyticsTracker, BluetoothServiceDelegate bluetoothServiceDelegate,
      UuidGenerator uuidGenerator, Clock clock) {
    return new RegistrationPresenter(registerUserInteractor, trackingClient, analyticsTracker, bluetoothServiceDelegate, uuidGenerator, clock);
  }
}
