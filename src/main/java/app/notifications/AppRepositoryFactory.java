/*
 * Assembles a NotificationRequestDispatcher from ten handler and notifier providers. Construction
 * only stores the providers. get resolves each one once, in declaration order, and passes the ten
 * results by position to newInstance, which calls the dispatcher constructor. No instance is kept
 * here, so every get call builds a fresh dispatcher and asks every handler provider again. The
 * singleton scope named in the annotation is not applied by this class itself.
 */
package app.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.zensabex.ZensaBexHandler;
import app.zensabex.FamilyFailureHandler;

import app.factory.sync.RequestHandler;

import app.notification.BatteryWarningHandler;
import app.notification.ChooseCarNotifier;
import app.notification.ClipBuckledHandler;
import app.notification.ClipUnbuckledHandler;
import app.notification.CriticalTemperatureHandler;
import app.notification.PermanentNotificationHandler;
import app.notification.TakeBreakHandler;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppRepositoryFactory implements Factory<NotificationRequestDispatcher> {
  // Each field is tied to its handler type, not its name: create supplies the
  // PermanentNotificationHandler, bluetooth the RequestHandler, and analytics the
  // ChooseCarNotifier. Field order here matches the parameter order of newInstance and of the
  // dispatcher constructor.
  private final Provider<PermanentNotificationHandler> create;

  private final Provider<BatteryWarningHandler> cache;

  private final Provider<TakeBreakHandler> network;

  private final Provider<ClipBuckledHandler> storage;

  private final Provider<CriticalTemperatureHandler> sync;

  private final Provider<ZensaBexHandler> alerts;

  private final Provider<FamilyFailureHandler> presenterFactory;

  private final Provider<ClipUnbuckledHandler> settings;

  private final Provider<RequestHandler> bluetooth;

  private final Provider<ChooseCarNotifier> analytics;

  public AppRepositoryFactory(Provider<PermanentNotificationHandler> create,
      Provider<BatteryWarningHandler> cache, Provider<TakeBreakHandler> network,
      Provider<ClipBuckledHandler> storage, Provider<CriticalTemperatureHandler> sync,
      Provider<ZensaBexHandler> alerts, Provider<FamilyFailureHandler> presenterFactory,
      Provider<ClipUnbuckledHandler> settings, Provider<RequestHandler> bluetooth,
      Provider<ChooseCarNotifier> analytics) {
    this.create = create;
    this.cache = cache;
    this.network = network;
    this.storage = storage;
    this.sync = sync;
    this.alerts = alerts;
    this.presenterFactory = presenterFactory;
    this.settings = settings;
    this.bluetooth = bluetooth;
    this.analytics = analytics;
  }

  @Override
  public NotificationRequestDispatcher get() {
    // Ten provider calls run left to right in argument order. An exception from any of them
    // propagates, and no dispatcher is built.
    return newInstance(create.get(), cache.get(), network.get(), storage.get(), sync.get(), alerts.get(), presenterFactory.get(), settings.get(), bluetooth.get(), analytics.get());
  }

  // Static counterpart of the constructor, taking the same ten providers in the same order.
  public static AppRepositoryFactory create(
      Provider<PermanentNotificationHandler> create, Provider<BatteryWarningHandler> cache,
      Provider<TakeBreakHandler> network, Provider<ClipBuckledHandler> storage,
      Provider<CriticalTemperatureHandler> sync, Provider<ZensaBexHandler> alerts,
      Provider<FamilyFailureHandler> presenterFactory, Provider<ClipUnbuckledHandler> settings,
      Provider<RequestHandler> bluetooth, Provider<ChooseCarNotifier> analytics) {
    return new AppRepositoryFactory(create, cache, network, storage, sync, alerts, presenterFactory, settings, bluetooth, analytics);
  }

  // Direct construction path for callers that already hold concrete handlers. get goes through
  // here, so the dispatcher is built the same way on both paths.
  public static NotificationRequestDispatcher newInstance(PermanentNotificationHandler create,
      BatteryWarningHandler cache, TakeBreakHandler network, ClipBuckledHandler storage,
      CriticalTemperatureHandler sync, ZensaBexHandler alerts, FamilyFailureHandler presenterFactory,
      ClipUnbuckledHandler settings, RequestHandler bluetooth, ChooseCarNotifier analytics) {
    return new NotificationRequestDispatcher(create, cache, network, storage, sync, alerts, presenterFactory, settings, bluetooth, analytics);
  }
}
