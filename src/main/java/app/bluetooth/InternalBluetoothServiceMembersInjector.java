/*
 * Fills six fields of an InternalBluetoothService that already exists, taking each value from its
 * own provider. injectMembers calls the six static setters in a fixed order, and any setter can
 * also be called alone with a value resolved elsewhere. The setters write the service's fields
 * directly from another package, so those fields must stay public and keep matching types.
 */
package app.bluetooth;

import com.pelrano.sensorsafe.service.InternalBluetoothService;

import app.dashboard.DashboardPresenter;
import app.di.receivers.AutoReconnectReceiver;
import app.di.receivers.PowerSaveModeReceiver;
import app.notification2.ConnectedCarNotificationFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InternalBluetoothServiceMembersInjector implements MembersInjector<InternalBluetoothService> {
  /**
   * Provider names follow the service's field names rather than their types. For example,
   * obdServicePresenterProvider supplies a DeviceConnectionPresenter and
   * ss3ServicePresenterProvider a DashboardPresenter.
   */
  private final Provider<DeviceConnectionPresenter> obdServicePresenterProvider;

  private final Provider<DashboardPresenter> ss3ServicePresenterProvider;

  private final Provider<KeepAliveManager> dontKillMyAppProvider;

  private final Provider<PowerSaveModeReceiver> powerSavingReceiverProvider;

  private final Provider<AutoReconnectReceiver> serviceReceiverProvider;

  private final Provider<ConnectedCarNotificationFactory> permanentNotificationBuilderProvider;

  /**
   * The constructor only stores the providers and queries none of them. Nothing is resolved until
   * injectMembers runs.
   */
  public InternalBluetoothServiceMembersInjector(
      Provider<DeviceConnectionPresenter> obdServicePresenterProvider,
      Provider<DashboardPresenter> ss3ServicePresenterProvider,
      Provider<KeepAliveManager> dontKillMyAppProvider,
      Provider<PowerSaveModeReceiver> powerSavingReceiverProvider,
      Provider<AutoReconnectReceiver> serviceReceiverProvider,
      Provider<ConnectedCarNotificationFactory> permanentNotificationBuilderProvider) {
    this.obdServicePresenterProvider = obdServicePresenterProvider;
    this.ss3ServicePresenterProvider = ss3ServicePresenterProvider;
    this.dontKillMyAppProvider = dontKillMyAppProvider;
    this.powerSavingReceiverProvider = powerSavingReceiverProvider;
    this.serviceReceiverProvider = serviceReceiverProvider;
    this.permanentNotificationBuilderProvider = permanentNotificationBuilderProvider;
  }

  @Override
  public void injectMembers(InternalBluetoothService instance) {
    // Each get() is resolved just before its assignment. If a provider throws, the earlier fields
    // stay set and the later ones are left untouched.
    injectObdServicePresenter(instance, obdServicePresenterProvider.get());
    injectSs3ServicePresenter(instance, ss3ServicePresenterProvider.get());
    injectDontKillMyApp(instance, dontKillMyAppProvider.get());
    injectPowerSavingReceiver(instance, powerSavingReceiverProvider.get());
    injectServiceReceiver(instance, serviceReceiverProvider.get());
    injectPermanentNotificationBuilder(instance, permanentNotificationBuilderProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Renaming that field in the service
   * means this signature string and the assignment must change together.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.service.InternalBluetoothService.obdServicePresenter")
  public static void injectObdServicePresenter(InternalBluetoothService instance,
      DeviceConnectionPresenter obdServicePresenter) {
    instance.obdServicePresenter = obdServicePresenter;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.service.InternalBluetoothService.ss3ServicePresenter")
  public static void injectSs3ServicePresenter(InternalBluetoothService instance,
      DashboardPresenter ss3ServicePresenter) {
    instance.ss3ServicePresenter = ss3ServicePresenter;
  }

  /**
   * The field name dontKillMyApp differs from its type KeepAliveManager. Whether the service gets
   * a fresh or a shared instance depends on the provider, because the setter just assigns the
   * reference.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.service.InternalBluetoothService.dontKillMyApp")
  public static void injectDontKillMyApp(InternalBluetoothService instance,
      KeepAliveManager dontKillMyApp) {
    instance.dontKillMyApp = dontKillMyApp;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.service.InternalBluetoothService.powerSavingReceiver")
  public static void injectPowerSavingReceiver(InternalBluetoothService instance,
      PowerSaveModeReceiver powerSavingReceiver) {
    instance.powerSavingReceiver = powerSavingReceiver;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.service.InternalBluetoothService.serviceReceiver")
  public static void injectServiceReceiver(InternalBluetoothService instance,
      AutoReconnectReceiver serviceReceiver) {
    instance.serviceReceiver = serviceReceiver;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.service.InternalBluetoothService.permanentNotificationBuilder")
  public static void injectPermanentNotificationBuilder(InternalBluetoothService instance,
      ConnectedCarNotificationFactory permanentNotificationBuilder) {
    instance.permanentNotificationBuilder = permanentNotificationBuilder;
  }
}
