/*
 * Creates a TroubleshootingUploader from an ApolloClient, a DatabaseManager, a File and a Clock.
 * On each get it resolves the four providers in that order and passes the results to the
 * constructor through newInstance.
 */
package app.factory.storage;

import app.database.DatabaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;
import java.time.Clock;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

/**
 * No scope is recorded and get caches nothing, so every call yields a separate uploader.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory implements Factory<TroubleshootingUploader> {
  private final Provider<ApolloClient> apiClient;

  private final Provider<DatabaseManager> store;

  /**
   * The File binding has no qualifier, so the uploader receives the single unqualified File that
   * the component binds.
   */
  private final Provider<File> file;

  private final Provider<Clock> clock;

  public StorageFactory(Provider<ApolloClient> apiClient, Provider<DatabaseManager> store,
      Provider<File> file, Provider<Clock> clock) {
    this.apiClient = apiClient;
    this.store = store;
    this.file = file;
    this.clock = clock;
  }

  @Override
  public TroubleshootingUploader get() {
    return newInstance(apiClient.get(), store.get(), file.get(), clock.get());
  }

  public static StorageFactory create(Provider<ApolloClient> apiClient,
      Provider<DatabaseManager> store, Provider<File> file, Provider<Clock> clock) {
    return new StorageFactory(apiClient, store, file, clock);
  }

  public static TroubleshootingUploader newInstance(ApolloClient apiClient, DatabaseManager store,
      File file, Clock clock) {
    return new TroubleshootingUploader(apiClient, store, file, clock);
  }
}
