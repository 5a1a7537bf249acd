/*
 * Fills three fields of CreateAccountStep2Activity from providers: a custom-tab launcher, an error
 * dialog helper and a RegistrationPresenter. injectMembers fetches each dependency once per call
 * and assigns it through the static inject methods, which also accept instances built elsewhere.
 * The fields are written directly from another package, so the activity must expose them here.
 */
package registration;

import app.dialog.ErrorDialogHelper;
import app.screen.CustomTabLauncher;

import com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2Activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CreateAccountStep2ActivityInjector implements MembersInjector<CreateAccountStep2Activity> {
  private final Provider<CustomTabLauncher> customTabHelperProvider;

  private final Provider<ErrorDialogHelper> errorMaterialDialogProvider;

  private final Provider<RegistrationPresenter> presenterProvider;

  public CreateAccountStep2ActivityInjector(Provider<CustomTabLauncher> customTabHelperProvider,
      Provider<ErrorDialogHelper> errorMaterialDialogProvider,
      Provider<RegistrationPresenter> presenterProvider) {
    this.customTabHelperProvider = customTabHelperProvider;
    this.errorMaterialDialogProvider = errorMaterialDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes one fresh value from each provider per call, in a fixed order. If a provider throws, the
   * fields earlier in this sequence are already set and the later ones are not.
   */
  @Override
  public void injectMembers(CreateAccountStep2Activity instance) {
    injectCustomTabHelper(instance, customTabHelperProvider.get());
    injectErrorMaterialDialog(instance, errorMaterialDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that code holding its own CustomTabLauncher can set this one field without going
   * through the providers.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2Activity.customTabHelper")
  public static void injectCustomTabHelper(CreateAccountStep2Activity instance,
      CustomTabLauncher customTabHelper) {
    instance.customTabHelper = customTabHelper;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2Activity.errorMaterialDialog")
  public static void injectErrorMaterialDialog(CreateAccountStep2Activity instance,
      ErrorDialogHelper errorMaterialDialog) {
    instance.errorMaterialDialog = errorMaterialDialog;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2Activity.presenter")
  public static void injectPresenter(CreateAccountStep2Activity instance,
      RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
