package app.presenter.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.database2.DatabaseProvider;

/**
 * Creates a CalraZoMacWriter per get() call from the DatabaseProvider provider; nothing is
 * cached, so scoping must come from the component.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfilePresenterFactory implements Factory<CalraZoMacWriter> {
  private final Provider<DatabaseProvider> arg0Provider;

  public ProfilePresenterFactory(Provider<DatabaseProvider> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public CalraZoMacWriter get() {
    return newInstance(arg0Provider.get());
  }

  public static ProfilePresenterFactory create(Provider<DatabaseProvider> arg0Provider) {
    return new ProfilePresenterFactory(arg0Provider);
  }

  public static CalraZoMacWriter newInstance(DatabaseProvider arg0) {
    return new CalraZoMacWriter(arg0);
  }
}
