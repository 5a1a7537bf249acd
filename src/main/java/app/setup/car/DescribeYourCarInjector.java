/*
 * Fills two fields of a DescribeYourCarActivity: its VehicleSetupPresenter and its
 * SnackbarManager. injectMembers asks each provider for one value per call and hands the values to
 * the static setters, presenter first. Each setter assigns its field directly.
 */
package app.setup.car;

import app.snackbar.SnackbarManager;

import com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DescribeYourCarInjector implements MembersInjector<DescribeYourCarActivity> {
  private final Provider<VehicleSetupPresenter> presenterProvider;

  private final Provider<SnackbarManager> snackbarHelperProvider;

  public DescribeYourCarInjector(Provider<VehicleSetupPresenter> presenterProvider,
      Provider<SnackbarManager> snackbarHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.snackbarHelperProvider = snackbarHelperProvider;
  }

  @Override
  public void injectMembers(DescribeYourCarActivity instance) {
    // The presenter comes before the snackbar manager. If the presenter provider throws, the
    // snackbar provider is never asked and both fields keep their old values.
    injectPresenter(instance, presenterProvider.get());
    injectSnackbarHelper(instance, snackbarHelperProvider.get());
  }

  /**
   * This setter and injectSnackbarHelper write straight into the activity from another package, so
   * both fields must be public. A repeated call overwrites the earlier value.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivity.presenter")
  public static void injectPresenter(DescribeYourCarActivity instance,
      VehicleSetupPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.describecar.DescribeYourCarActivity.snackbarHelper")
  public static void injectSnackbarHelper(DescribeYourCarActivity instance,
      SnackbarManager snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }
}
