/*
 * Supplies Gson by calling the rest-API module's provideGson; the module is its only input.
 */
package app.account.injection;

import com.ralnetra.accountsdk.injection.CareeRestApiModule;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GsonFactory implements Factory<Gson> {
  private final CareeRestApiModule module;

  public GsonFactory(CareeRestApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Calls the module again on every get() without storing the result.
    return provideGson(module);
  }

  public static GsonFactory create(CareeRestApiModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(CareeRestApiModule instance) {
    // A null Gson from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
