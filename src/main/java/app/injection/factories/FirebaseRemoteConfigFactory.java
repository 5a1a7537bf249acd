/*
 * Hands out the FirebaseRemoteConfig object produced by
 * FirebaseModule.provideFirebaseRemoteConfig. The factory stores only the module, and get()
 * forwards to the static provideFirebaseRemoteConfig, which runs the module method and checks the
 * result. As a result, each get() runs the module method again.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.FirebaseModule;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  public FirebaseRemoteConfigFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static FirebaseRemoteConfigFactory create(FirebaseModule module) {
    return new FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(FirebaseModule instance) {
    // A null from the module throws a NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig());
  }
}
