/*
 * Supplies a Gson, with the BasicGson qualifier in its metadata, by calling the
 * ApplicationModule's c, and uses no providers. get forwards to provideGson, which turns a null
 * result into a NullPointerException. The factory keeps no Gson of its own, so each get asks the
 * module again.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.BasicGson")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public GsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(ApplicationModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.c());
  }
}
