/*
 * Fills the injectable fields of an already created IntroActivity: the error dialog helper,
 * resources, presenter and authenticator. injectMembers takes one value from each provider and
 * writes it through a static helper. Each helper assigns the field directly, so those fields
 * cannot be private. The helpers can also set a single field without an injector instance.
 */
package app.di.injection;

import com.pelrano.sensorsafe.ui.facebook.IntroActivity;

import app.dialog.ErrorDialogHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import auth.CareeClient;

import resources.ResourceProvider;

@QualifierMetadata
@DaggerGenerated
public final class IntroActivityInjector implements MembersInjector<IntroActivity> {
  private final Provider<ErrorDialogHelper> errorDialogProvider;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<CareeClient> facebookAuthenticatorProvider;

  public IntroActivityInjector(Provider<ErrorDialogHelper> errorDialogProvider,
      Provider<ResourceProvider> resourcesProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<CareeClient> facebookAuthenticatorProvider) {
    this.errorDialogProvider = errorDialogProvider;
    this.resourcesProvider = resourcesProvider;
    this.presenterProvider = presenterProvider;
    this.facebookAuthenticatorProvider = facebookAuthenticatorProvider;
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Fields are set in this fixed order. If a provider throws, the fields after it stay
    // unassigned on the activity.
    injectErrorDialog(instance, errorDialogProvider.get());
    injectResources(instance, resourcesProvider.get());
    // Each injection asks presenterProvider again, so whether two activities share a presenter
    // depends entirely on that provider.
    injectPresenter(instance, presenterProvider.get());
    injectFacebookAuthenticator(instance, facebookAuthenticatorProvider.get());
  }

  /**
   * The annotation records the fully qualified activity field that this helper writes.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.facebook.IntroActivity.errorMaterialDialog")
  public static void injectErrorDialog(IntroActivity instance, ErrorDialogHelper errorDialog) {
    instance.errorMaterialDialog = errorDialog;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.facebook.IntroActivity.res")
  public static void injectResources(IntroActivity instance, ResourceProvider resources) {
    instance.res = resources;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.facebook.IntroActivity.presenter")
  public static void injectPresenter(IntroActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The helper's name differs from its target field; the annotation and the assignment below both
   * refer to careeFacebookAuthenticator.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.facebook.IntroActivity.careeFacebookAuthenticator")
  public static void injectFacebookAuthenticator(IntroActivity instance,
      CareeClient facebookAuthenticator) {
    instance.careeFacebookAuthenticator = facebookAuthenticator;
  }
}
