/*
 * Produces the OkHttpClient bound under the ProgressOkHttpClient qualifier. get() first resolves a
 * ProgressListenerRegistry from its provider, then passes it with the stored DownloadModule to
 * provideOkHttpClient.
 */
package app.progress;

import com.pelrano.sensorsafe.injection.module.download.DownloadModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ProgressOkHttpClient")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProgressOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DownloadModule module;

  // The registry is resolved on each get() rather than at construction, so it is looked up only
  // when a client is requested.
  private final Provider<ProgressListenerRegistry> downloadClientProvider;

  public ProgressOkHttpClientFactory(DownloadModule module,
      Provider<ProgressListenerRegistry> downloadClientProvider) {
    this.module = module;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideProgressOkHttpClient(module, downloadClientProvider.get());
  }

  public static ProgressOkHttpClientFactory create(DownloadModule module,
      Provider<ProgressListenerRegistry> downloadClientProvider) {
    return new ProgressOkHttpClientFactory(module, downloadClientProvider);
  }

  public static OkHttpClient provideProgressOkHttpClient(DownloadModule instance,
      ProgressListenerRegistry downloadClient) {
    // If the module returns a null client, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(downloadClient));
  }
}
