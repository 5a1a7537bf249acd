/*
 * Creates the notification receiver from a Context, an IntentHelper and a Clock. The constructor
 * and the static create only store the three providers. get reads the providers and passes the
 * values to newInstance, which calls the receiver constructor.
 */
package app.notifications;

import android.content.Context;

import app.factory.context.IntentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * Builds a ZensaBexNotificationReceiver; the qualifier metadata marks the Context provider as
 * the application context, so no screen context is captured.
 */
@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionFactory implements Factory<ZensaBexNotificationReceiver> {
  private final Provider<Context> context;

  private final Provider<IntentHelper> intentHelper;

  // The receiver takes a java.time.Clock as a constructor argument. A caller using newInstance can
  // therefore pass a fixed clock such as Clock.fixed to control the time it sees.
  private final Provider<Clock> clock;

  public SessionFactory(Provider<Context> context, Provider<IntentHelper> intentHelper,
      Provider<Clock> clock) {
    this.context = context;
    this.intentHelper = intentHelper;
    this.clock = clock;
  }

  @Override
  public ZensaBexNotificationReceiver get() {
    // Each call resolves all three providers again and returns a new receiver; nothing is kept
    // between calls.
    return newInstance(context.get(), intentHelper.get(), clock.get());
  }

  public static SessionFactory create(Provider<Context> context,
      Provider<IntentHelper> intentHelper, Provider<Clock> clock) {
    return new SessionFactory(context, intentHelper, clock);
  }

  public static ZensaBexNotificationReceiver newInstance(Context context,
      IntentHelper intentHelper, Clock clock) {
    return new ZensaBexNotificationReceiver(context, intentHelper, clock);
  }
}
