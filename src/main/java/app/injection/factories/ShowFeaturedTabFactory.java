/*
 * Supplies the ShowFeaturedTab flag as a Boolean, reading it from FlavorModule on every get().
 * Unlike the String factories, it makes no Preconditions null check, because the static method
 * returns a primitive boolean, which cannot be null.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.FlavorModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.ShowFeaturedTab")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShowFeaturedTabFactory implements Factory<Boolean> {
  private final FlavorModule module;

  public ShowFeaturedTabFactory(FlavorModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive returned by the static method is autoboxed to Boolean here.
    return provideShowFeaturedTab(module);
  }

  public static ShowFeaturedTabFactory create(FlavorModule module) {
    return new ShowFeaturedTabFactory(module);
  }

  public static boolean provideShowFeaturedTab(FlavorModule instance) {
    return instance.provideShowFeaturedTab();
  }
}
