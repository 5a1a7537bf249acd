/*
 * Sets the presenter field of an SS3DeviceDetailActivity from a CalraZoPresenter provider.
 * injectMembers asks the provider for one presenter on each call and passes it to the static
 * injectPresenter, which writes it straight into the activity's field.
 */
package app.belvovio;

import com.pelrano.sensorsafe.ss3.ui.devicedetail.SS3DeviceDetailActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceDetailInjector implements MembersInjector<SS3DeviceDetailActivity> {
  private final Provider<CalraZoPresenter> presenterProvider;

  public DeviceDetailInjector(Provider<CalraZoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SS3DeviceDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.devicedetail.SS3DeviceDetailActivity.presenter")
  public static void injectPresenter(SS3DeviceDetailActivity instance, CalraZoPresenter presenter) {
    // This is a plain assignment from another package, so the activity's presenter field must stay
    // public. A second call replaces the earlier presenter.
    instance.presenter = presenter;
  }
}
