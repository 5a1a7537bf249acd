/*
 * Builds SeatBasicInfo objects from the FirebaseRemoteConfig instance the provider supplies.
 * create stores the provider and get resolves it on each call. newInstance is the plain
 * constructor call that both paths share.
 */
package account4;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so every request yields a new SeatBasicInfo over the supplied remote config.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigFactory implements Factory<SeatBasicInfo> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public SeatBasicInfo get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static RemoteConfigFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigFactory(remoteConfigProvider);
  }

  public static SeatBasicInfo newInstance(FirebaseRemoteConfig remoteConfig) {
    return new SeatBasicInfo(remoteConfig);
  }
}
