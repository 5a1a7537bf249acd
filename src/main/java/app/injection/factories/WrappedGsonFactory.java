/*
 * Supplies a Gson by passing another Gson, taken from its provider, to the ApplicationModule's f,
 * and returns f's result after a null check that throws a NullPointerException. get resolves the
 * inner Gson on every call, so each call goes to both the provider and f again. Its metadata
 * records the BasicGson qualifier with the Singleton scope.
 */
package app.injection.factories;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.BasicGson")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WrappedGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  // The input Gson, passed unchanged to f; f alone decides whether the returned Gson is that same
  // object or a new one.
  private final Provider<Gson> gsonProvider;

  public WrappedGsonFactory(ApplicationModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    return provideWrappedGson(module, gsonProvider.get());
  }

  public static WrappedGsonFactory create(ApplicationModule module,
      Provider<Gson> gsonProvider) {
    return new WrappedGsonFactory(module, gsonProvider);
  }

  public static Gson provideWrappedGson(ApplicationModule instance,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.f(gson));
  }
}
