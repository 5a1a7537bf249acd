/*
 * Builds a ConnectedToDifferentCarNotifier from five providers: a StorageCache, a notification
 * manager, the ConnectedToDifferentCarNotificationFactory that ContextServiceFactory builds, a
 * context and a DeviceConnectionManager. The constructor and create only store the providers.
 * get() resolves them on each call in that order and passes them through newInstance. The notifier
 * is one of the inputs CompositeFactory hands to ObdAnalyzerDispatcher.
 */
package alert;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.devices.DeviceConnectionManager;
import app.persistence.StorageCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded, not enforced here. The qualifier applies to the Context
 * parameter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class NotifierFactory implements Factory<ConnectedToDifferentCarNotifier> {
  private final Provider<StorageCache> safetyMonitorProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<ConnectedToDifferentCarNotificationFactory> parserProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceConnectionManager> configProvider;

  /**
   * The StorageCache comes first and the Context fourth, so this order differs from the factories
   * that start with the Context. Match it to this notifier's constructor only.
   */
  public NotifierFactory(Provider<StorageCache> safetyMonitorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ConnectedToDifferentCarNotificationFactory> parserProvider,
      Provider<Context> contextProvider, Provider<DeviceConnectionManager> configProvider) {
    this.safetyMonitorProvider = safetyMonitorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.parserProvider = parserProvider;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConnectedToDifferentCarNotifier get() {
    return newInstance(safetyMonitorProvider.get(), notificationManagerProvider.get(), parserProvider.get(), contextProvider.get(), configProvider.get());
  }

  public static NotifierFactory create(Provider<StorageCache> safetyMonitorProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<ConnectedToDifferentCarNotificationFactory> parserProvider,
      Provider<Context> contextProvider, Provider<DeviceConnectionManager> configProvider) {
    return new NotifierFactory(safetyMonitorProvider, notificationManagerProvider, parserProvider, contextProvider, configProvider);
  }

  /**
   * The names safetyMonitor, parser and config do not follow their types; only position and type
   * decide which argument goes where.
   */
  public static ConnectedToDifferentCarNotifier newInstance(StorageCache safetyMonitor,
      NotificationManagerCompat notificationManager,
      ConnectedToDifferentCarNotificationFactory parser, Context context,
      DeviceConnectionManager config) {
    return new ConnectedToDifferentCarNotifier(safetyMonitor, notificationManager, parser, context, config);
  }
}
