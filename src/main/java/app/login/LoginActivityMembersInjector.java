/*
 * Fills the errorMaterialDialog and presenter fields of an already created LoginActivity.
 * injectMembers reads one value from each provider and hands it to a static setter that assigns
 * the field directly. The static setters let a caller inject a value without holding a provider.
 */
package app.login;

import com.pelrano.sensorsafe.ui.login.LoginActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.dialog.ErrorDialogHelper;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ErrorDialogHelper> errorMaterialDialogProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityMembersInjector(Provider<ErrorDialogHelper> errorMaterialDialogProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.errorMaterialDialogProvider = errorMaterialDialogProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The dialog helper is assigned before the presenter. Each call draws new values from the
    // providers, so injecting the same activity twice overwrites both fields.
    injectErrorMaterialDialog(instance, errorMaterialDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.login.LoginActivity.errorMaterialDialog")
  public static void injectErrorMaterialDialog(LoginActivity instance,
      ErrorDialogHelper errorMaterialDialog) {
    instance.errorMaterialDialog = errorMaterialDialog;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.login.LoginActivity.presenter")
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
