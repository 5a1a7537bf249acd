/*
 * Supplies a qualified token String read from the flavor module each time get() is called. The
 * constructor stores the module, get() forwards to the static provider method, and that method
 * calls the module and null-checks the result. No value is cached between calls.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.FlavorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MixpanelToken")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MixpanelTokenFactory implements Factory<String> {
  private final FlavorModule module;

  public MixpanelTokenFactory(FlavorModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideMixpanelToken(module);
  }

  public static MixpanelTokenFactory create(FlavorModule module) {
    return new MixpanelTokenFactory(module);
  }

  public static String provideMixpanelToken(FlavorModule instance) {
    // Throws a NullPointerException if the module returns null instead of a token.
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanelToken());
  }
}
