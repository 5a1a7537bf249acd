/*
 * Fills the presenter field of an existing FirstUserRequiredAdjustmentActivity with an
 * AdjustmentPresenter drawn from a Provider. injectMembers resolves the presenter and hands it to
 * the static injectPresenter, which writes the field.
 */
package app.onboarding.injection;

import com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FirstUserAdjustmentMembersInjector implements MembersInjector<FirstUserRequiredAdjustmentActivity> {
  private final Provider<AdjustmentPresenter> presenterProvider;

  public FirstUserAdjustmentMembersInjector(Provider<AdjustmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FirstUserRequiredAdjustmentActivity instance) {
    // The provider is resolved on each call, so injecting a second activity asks it for a
    // presenter again.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity.presenter")
  public static void injectPresenter(FirstUserRequiredAdjustmentActivity instance,
      AdjustmentPresenter presenter) {
    // Overwrites any presenter already set on the instance.
    instance.presenter = presenter;
  }
}
