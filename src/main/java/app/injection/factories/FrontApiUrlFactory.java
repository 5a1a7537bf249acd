/*
 * Supplies the front API URL string under the FrontApiUrl qualifier, forwarding each get() to
 * FlavorModule.provideFrontApiUrl through the static provideFrontApiUrl. It works like the account
 * URL factory but has its own qualifier, which keeps the two String bindings distinct.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.FlavorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.FrontApiUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FrontApiUrlFactory implements Factory<String> {
  private final FlavorModule module;

  public FrontApiUrlFactory(FlavorModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideFrontApiUrl(module);
  }

  public static FrontApiUrlFactory create(FlavorModule module) {
    return new FrontApiUrlFactory(module);
  }

  public static String provideFrontApiUrl(FlavorModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFrontApiUrl());
  }
}
