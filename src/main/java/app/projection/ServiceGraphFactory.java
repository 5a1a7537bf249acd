/*
 * Assembles the StateUpdateDispatcher from twenty-one collaborators. They include a StateStore;
 * reducers for notifications, seat map, connection, car state, device list and request cooldown;
 * projectors; event mappers; request handlers; and a location listener. Each collaborator arrives
 * through its own provider field, and get() resolves all of them and hands them to the static
 * newInstance, which passes them unchanged to the dispatcher's constructor. The constructor,
 * create and newInstance list the dependencies in one fixed order, and that order is the only link
 * between a field and the parameter it fills.
 */
package app.projection;

import app.alarm2.AlarmEventProcessor;

import app.alert2.ChildLeftBehindMonitor;

import app.calrazo.projector.CalraZoStateProjector;

import app.connection.ConnectionReducer;

import app.cooldown.RequestCooldownReducer;

import app.devicestate.StateStore;

import app.devices3.DeviceListReducer;

import app.di.service.TakeBreakManager;

import app.di.tracking.RequestDispatcher;

import app.event2.EventToActionMapper;

import app.factory.api.SubscriptionHandler;

import app.factory.provider.CalraZoBatteryNotificationProjector;

import app.notifications.NotificationRequestHandler;

import app.scheduling.RequestHandler;

import car.state.CarStateReducer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.modules.EventMapper;

import location.di.LocationListener;

import notifications.NotificationReducer;

import javax.inject.Provider;

import seat.temperature.ClipTrendTracker;

import seatmap.SeatMapReducer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceGraphFactory implements Factory<StateUpdateDispatcher> {
  /**
   * Field names do not describe what they hold: contextProvider supplies the StateStore,
   * settingsProvider the CalraZoStateProjector, networkProvider the NotificationReducer, and so
   * on. Pair each field with its newInstance parameter by position, not by name.
   */
  private final Provider<StateStore> contextProvider;

  private final Provider<CalraZoStateProjector> settingsProvider;

  private final Provider<NotificationReducer> networkProvider;

  private final Provider<AlarmEventProcessor> repositoryProvider;

  private final Provider<EventMapper> alertPolicyProvider;

  private final Provider<TakeBreakManager> inviteServiceProvider;

  private final Provider<SeatMapReducer> syncProvider;

  private final Provider<ConnectionReducer> notificationProvider;

  private final Provider<CalraZoBatteryNotificationProjector> deviceRegistryProvider;

  private final Provider<ClipTrendTracker> familyProvider;

  private final Provider<CarStateReducer> trackingProvider;

  private final Provider<DeviceListReducer> locationProvider;

  private final Provider<RequestCooldownReducer> cacheProvider;

  private final Provider<ChildLeftBehindMonitor> analyticsProvider;

  private final Provider<EventToActionMapper> sessionProvider;

  /**
   * eventBusProvider carries the NotificationRequestHandler and taskQueueProvider the
   * LocationListener; as with the other fields, the name gives no hint of the type.
   */
  private final Provider<NotificationRequestHandler> eventBusProvider;

  private final Provider<LocationListener> taskQueueProvider;

  private final Provider<SubscriptionHandler> deviceProfileProvider;

  /**
   * commandLogDaoProvider yields a MaintenanceScheduler, a type from this same package and so not
   * imported.
   */
  private final Provider<MaintenanceScheduler> commandLogDaoProvider;

  private final Provider<RequestDispatcher> pushClientProvider;

  /**
   * biometricProvider, the last field, supplies the RequestHandler that newInstance takes as its
   * final argument.
   */
  private final Provider<RequestHandler> biometricProvider;

  /**
   * Stores the twenty-one providers without resolving any of them, so building this factory
   * creates no dependency; the work happens only when get() runs. Parameters must stay in the
   * order newInstance expects, since get() forwards them by position.
   */
  public ServiceGraphFactory(Provider<StateStore> contextProvider,
      Provider<CalraZoStateProjector> settingsProvider,
      Provider<NotificationReducer> networkProvider,
      Provider<AlarmEventProcessor> repositoryProvider,
      Provider<EventMapper> alertPolicyProvider,
      Provider<TakeBreakManager> inviteServiceProvider, Provider<SeatMapReducer> syncProvider,
      Provider<ConnectionReducer> notificationProvider,
      Provider<CalraZoBatteryNotificationProjector> deviceRegistryProvider,
      Provider<ClipTrendTracker> familyProvider, Provider<CarStateReducer> trackingProvider,
      Provider<DeviceListReducer> locationProvider,
      Provider<RequestCooldownReducer> cacheProvider,
      Provider<ChildLeftBehindMonitor> analyticsProvider,
      Provider<EventToActionMapper> sessionProvider,
      Provider<NotificationRequestHandler> eventBusProvider,
      Provider<LocationListener> taskQueueProvider,
      Provider<SubscriptionHandler> deviceProfileProvider,
      Provider<MaintenanceScheduler> commandLogDaoProvider,
      Provider<RequestDispatcher> pushClientProvider, Provider<RequestHandler> biometricProvider) {
    // These are plain assignments. A null provider is accepted here and fails only when get()
    // dereferences it.
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.alertPolicyProvider = alertPolicyProvider;
    this.inviteServiceProvider = inviteServiceProvider;
    this.syncProvider = syncProvider;
    this.notificationProvider = notificationProvider;
    this.deviceRegistryProvider = deviceRegistryProvider;
    this.familyProvider = familyProvider;
    this.trackingProvider = trackingProvider;
    this.locationProvider = locationProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.eventBusProvider = eventBusProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.deviceProfileProvider = deviceProfileProvider;
    this.commandLogDaoProvider = commandLogDaoProvider;
    this.pushClientProvider = pushClientProvider;
    this.biometricProvider = biometricProvider;
  }

  @Override
  public StateUpdateDispatcher get() {
    // Resolves every provider left to right, from contextProvider to biometricProvider, then
    // constructs the dispatcher. If any provider throws, the dispatcher is not built and the
    // exception propagates. No instance is cached here, so each call yields a new dispatcher built
    // from whatever the providers return.
    return newInstance(contextProvider.get(), settingsProvider.get(), networkProvider.get(), repositoryProvider.get(), alertPolicyProvider.get(), inviteServiceProvider.get(), syncProvider.get(), notificationProvider.get(), deviceRegistryProvider.get(), familyProvider.get(), trackingProvider.get(), locationProvider.get(), cacheProvider.get(), analyticsProvider.get(), sessionProvider.get(), eventBusProvider.get(), taskQueueProvider.get(), deviceProfileProvider.get(), commandLogDaoProvider.get(), pushClientProvider.get(), biometricProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same twenty-one providers in
   * the same order.
   */
  public static ServiceGraphFactory create(Provider<StateStore> contextProvider,
      Provider<CalraZoStateProjector> settingsProvider,
      Provider<NotificationReducer> networkProvider,
      Provider<AlarmEventProcessor> repositoryProvider,
      Provider<EventMapper> alertPolicyProvider,
      Provider<TakeBreakManager> inviteServiceProvider, Provider<SeatMapReducer> syncProvider,
      Provider<ConnectionReducer> notificationProvider,
      Provider<CalraZoBatteryNotificationProjector> deviceRegistryProvider,
      Provider<ClipTrendTracker> familyProvider, Provider<CarStateReducer> trackingProvider,
      Provider<DeviceListReducer> locationProvider,
      Provider<RequestCooldownReducer> cacheProvider,
      Provider<ChildLeftBehindMonitor> analyticsProvider,
      Provider<EventToActionMapper> sessionProvider,
      Provider<NotificationRequestHandler> eventBusProvider,
      Provider<LocationListener> taskQueueProvider,
      Provider<SubscriptionHandler> deviceProfileProvider,
      Provider<MaintenanceScheduler> commandLogDaoProvider,
      Provider<RequestDispatcher> pushClientProvider, Provider<RequestHandler> biometricProvider) {
    return new ServiceGraphFactory(contextProvider, settingsProvider, networkProvider, repositoryProvider, alertPolicyProvider, inviteServiceProvider, syncProvider, notificationProvider, deviceRegistryProvider, familyProvider, trackingProvider, locationProvider, cacheProvider, analyticsProvider, sessionProvider, eventBusProvider, taskQueueProvider, deviceProfileProvider, commandLogDaoProvider, pushClientProvider, biometricProvider);
  }

  /**
   * Lets callers that already hold resolved instances build the dispatcher without a factory
   * object. Arguments go straight to the constructor in the listed order, with no null checks.
   */
  public static StateUpdateDispatcher newInstance(StateStore stateStore,
      CalraZoStateProjector calraZoStateProjector,
      NotificationReducer notificationReducer, AlarmEventProcessor alarmEventProcessor,
      EventMapper eventMapper, TakeBreakManager takeBreakManager,
      SeatMapReducer seatMapReducer, ConnectionReducer connectionReducer,
      CalraZoBatteryNotificationProjector calraZoBatteryNotificationProjector,
      ClipTrendTracker clipTrendTracker, CarStateReducer carStateReducer,
      DeviceListReducer deviceListReducer, RequestCooldownReducer requestCooldownReducer,
      ChildLeftBehindMonitor childLeftBehindMonitor, EventToActionMapper eventToActionMapper,
      NotificationRequestHandler notificationRequestHandler,
      LocationListener locationListener, SubscriptionHandler subscriptionHandler,
      MaintenanceScheduler maintenanceScheduler, RequestDispatcher requestDispatcher,
      RequestHandler requestHandler) {
    // The twenty-one arguments are forwarded unchanged, in the order received, so the dispatcher's
    // constructor must take them in this same sequence.
    return new StateUpdateDispatcher(stateStore, calraZoStateProjector, notificationReducer, alarmEventProcessor, eventMapper, takeBreakManager, seatMapReducer, connectionReducer, calraZoBatteryNotificationProjector, clipTrendTracker, carStateReducer, deviceListReducer, requestCooldownReducer, childLeftBehindMonitor, eventToActionMapper, notificationRequestHandler, locationListener, subscriptionHandler, maintenanceScheduler, requestDispatcher, requestHandler);
  }
}
