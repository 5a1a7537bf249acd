/*
 * Supplies the account API URL string by delegating to FlavorModule.provideAccountApiUrl each time
 * get() is called. The logic sits in the static provideAccountApiUrl, so a caller that holds a
 * module can bypass the factory. This class caches nothing itself.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.FlavorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.AccountApiUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountApiUrlFactory implements Factory<String> {
  private final FlavorModule module;

  public AccountApiUrlFactory(FlavorModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAccountApiUrl(module);
  }

  public static String provideAccountApiUrl(FlavorModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null URL.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApiUrl());
  }

  public static AccountApiUrlFactory create(FlavorModule module) {
    return new AccountApiUrlFactory(module);
  }
}
