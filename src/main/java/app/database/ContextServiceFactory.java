/*
 * Supplies DatabaseManager instances for injection by taking a Context and a
 * LoggedUserSnapshotWriter from the two providers stored at construction and passing them to the
 * DatabaseManager constructor. get() delegates to newInstance, so both paths build the object the
 * same way, and create is a static shorthand for the constructor.
 */
package app.database;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.factory.time.LoggedUserSnapshotWriter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextServiceFactory implements Factory<DatabaseManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LoggedUserSnapshotWriter> serviceProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<LoggedUserSnapshotWriter> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  // Each call resolves both providers and builds a new DatabaseManager. This class keeps no
  // instance, so any singleton reuse has to come from whatever wraps the factory.
  @Override
  public DatabaseManager get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<LoggedUserSnapshotWriter> serviceProvider) {
    return new ContextServiceFactory(contextProvider, serviceProvider);
  }

  public static DatabaseManager newInstance(Context context,
      LoggedUserSnapshotWriter service) {
    return new DatabaseManager(context, service);
  }
}
