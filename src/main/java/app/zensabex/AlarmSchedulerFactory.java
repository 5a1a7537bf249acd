/*
 * Assembles a ZensaBexNotifier from eight collaborators: Context, NotificationManagerCompat,
 * AlarmSoundPlayer, ZensaBexNotificationReceiver, AlarmManager, Clock, ZensaBexSequenceCalculator
 * and NotificationSoundHelper. Each comes from its own provider and is resolved in constructor
 * order inside get(). The calculator dependency can be met by ServiceSingletonFactory in this
 * package, which hands out a new calculator on every call.
 */
package app.zensabex;

import android.app.AlarmManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.notification2.AlarmSoundPlayer;
import app.notification2.NotificationSoundHelper;
import app.notifications.ZensaBexNotificationReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * get() creates a new ZensaBexNotifier on each call; the Singleton scope named in the metadata
 * is enforced by the component that caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class AlarmSchedulerFactory implements Factory<ZensaBexNotifier> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  /**
   * Field names do not match types here. schedulerProvider gives the AlarmSoundPlayer,
   * helperProvider the ZensaBexNotificationReceiver, entryProvider the sequence calculator and
   * dependencyProvider the sound helper.
   */
  private final Provider<AlarmSoundPlayer> schedulerProvider;

  private final Provider<ZensaBexNotificationReceiver> helperProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<ZensaBexSequenceCalculator> entryProvider;

  private final Provider<NotificationSoundHelper> dependencyProvider;

  /**
   * Every parameter has a distinct Provider type, so a call with arguments in the wrong order
   * fails to compile rather than wiring the wrong collaborator.
   */
  public AlarmSchedulerFactory(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<AlarmSoundPlayer> schedulerProvider,
      Provider<ZensaBexNotificationReceiver> helperProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<Clock> clockProvider,
      Provider<ZensaBexSequenceCalculator> entryProvider,
      Provider<NotificationSoundHelper> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.helperProvider = helperProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.clockProvider = clockProvider;
    this.entryProvider = entryProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ZensaBexNotifier get() {
    // The eight providers are queried left to right. If one throws, the ones before it have
    // already run and no notifier is built.
    return newInstance(contextProvider.get(), notificationManagerProvider.get(), schedulerProvider.get(), helperProvider.get(), alarmManagerProvider.get(), clockProvider.get(), entryProvider.get(), dependencyProvider.get());
  }

  public static AlarmSchedulerFactory create(Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider,
      Provider<AlarmSoundPlayer> schedulerProvider,
      Provider<ZensaBexNotificationReceiver> helperProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<Clock> clockProvider,
      Provider<ZensaBexSequenceCalculator> entryProvider,
      Provider<NotificationSoundHelper> dependencyProvider) {
    return new AlarmSchedulerFactory(contextProvider, notificationManagerProvider, schedulerProvider, helperProvider, alarmManagerProvider, clockProvider, entryProvider, dependencyProvider);
  }

  /**
   * This is the only place shown that knows the notifier's constructor argument order. get() and
   * any direct caller with already resolved values both go through it.
   */
  public static ZensaBexNotifier newInstance(Context context,
      NotificationManagerCompat notificationManager, AlarmSoundPlayer alarmSoundPlayer,
      ZensaBexNotificationReceiver zensaBexNotificationReceiver, AlarmManager alarmManager,
      Clock clock, ZensaBexSequenceCalculator zensaBexSequenceCalculator,
      NotificationSoundHelper notificationSoundHelper) {
    return new ZensaBexNotifier(context, notificationManager, alarmSoundPlayer, zensaBexNotificationReceiver, alarmManager, clock, zensaBexSequenceCalculator, notificationSoundHelper);
  }
}
