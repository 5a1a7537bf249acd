/*
 * Provides the NotificationRequestHandler binding. get() resolves a NotificationRequestDispatcher
 * and passes it to provideNotificationProcessor on the NotificationProcessorModule held since
 * construction, returning that method's result after a null check.
 */
package notification;

import com.pelrano.sensorsafe.ss3.notification.module.NotificationProcessorModule;

import app.notifications.NotificationRequestHandler;
import app.notifications.NotificationRequestDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded only as metadata. The factory holds no cached handler and calls the
 * module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationProcessorFactory implements Factory<NotificationRequestHandler> {
  private final NotificationProcessorModule module;

  // The dispatcher is requested anew on each get(), just before the module method is invoked.
  private final Provider<NotificationRequestDispatcher> processorProvider;

  public NotificationProcessorFactory(NotificationProcessorModule module,
      Provider<NotificationRequestDispatcher> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public NotificationRequestHandler get() {
    return provideNotificationProcessor(module, processorProvider.get());
  }

  public static NotificationProcessorFactory create(NotificationProcessorModule module,
      Provider<NotificationRequestDispatcher> processorProvider) {
    return new NotificationProcessorFactory(module, processorProvider);
  }

  public static NotificationRequestHandler provideNotificationProcessor(
      NotificationProcessorModule instance, NotificationRequestDispatcher processor) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null, so a
    // null handler is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationProcessor(processor));
  }
}
