/*
 * Dagger factory for CountrySearchTask, recorded with a per-screen scope. It holds a provider of
 * CareeUserManager, resolves it on every get(), and passes it to newInstance(), which creates a
 * new search task.
 */
package app.di.location;

import user.CareeUserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class ScreenStateFactory implements Factory<CountrySearchTask> {
  private final Provider<CareeUserManager> screenContextProvider;

  public ScreenStateFactory(Provider<CareeUserManager> screenContextProvider) {
    this.screenContextProvider = screenContextProvider;
  }

  @Override
  public CountrySearchTask get() {
    // Each call yields a distinct CountrySearchTask; sharing within one screen relies on the scope
    // named in the annotation, not on this method.
    return newInstance(screenContextProvider.get());
  }

  public static ScreenStateFactory create(Provider<CareeUserManager> screenContextProvider) {
    return new ScreenStateFactory(screenContextProvider);
  }

  public static CountrySearchTask newInstance(CareeUserManager screenContext) {
    return new CountrySearchTask(screenContext);
  }
}
