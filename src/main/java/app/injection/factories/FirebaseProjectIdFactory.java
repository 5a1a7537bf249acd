/*
 * Supplies the project ID string under the FirebaseProjectId qualifier, reading it from
 * FlavorModule on every get(). The ID depends on which module instance the constructor receives.
 * The factory only forwards each call to the static provideFirebaseProjectId.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.FlavorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.FirebaseProjectId")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseProjectIdFactory implements Factory<String> {
  private final FlavorModule module;

  public FirebaseProjectIdFactory(FlavorModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideFirebaseProjectId(module);
  }

  public static FirebaseProjectIdFactory create(FlavorModule module) {
    return new FirebaseProjectIdFactory(module);
  }

  public static String provideFirebaseProjectId(FlavorModule instance) {
    // Fails with a NullPointerException instead of returning a null ID.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseProjectId());
  }
}
