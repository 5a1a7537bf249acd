/*
 * Fills the presenter field of SS3ProductSelectionActivity with an AddObdPresenter taken from the
 * provider given at construction.
 */
package app.obd;

import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProductSelectionPresenterInjector implements MembersInjector<SS3ProductSelectionActivity> {
  @Override
  public void injectMembers(SS3ProductSelectionActivity instance) {
    // Each call asks the provider for a presenter, so whether the activity gets a shared or a new
    // presenter is up to that provider.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity.presenter")
  public static void injectPresenter(SS3ProductSelectionActivity instance,
      AddObdPresenter presenter) {
    // Writes the field directly, so presenter has to stay non-private and visible from this
    // package.
    instance.presenter = presenter;
  }

  private final Provider<AddObdPresenter> presenterProvider;

  public ProductSelectionPresenterInjector(Provider<AddObdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

}
