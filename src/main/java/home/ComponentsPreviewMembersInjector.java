/*
 * Gives a ComponentsPreviewActivity its HomePresenter during Dagger member injection.
 * injectMembers asks the provider for a presenter and stores it through injectPresenter, which
 * assigns the activity's presenter field directly. Running it again replaces the field with
 * whatever the provider returns next.
 */
package home;

import com.pelrano.sensorsafe.ss3.ui.components.ComponentsPreviewActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComponentsPreviewMembersInjector implements MembersInjector<ComponentsPreviewActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public ComponentsPreviewMembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ComponentsPreviewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.components.ComponentsPreviewActivity.presenter")
  public static void injectPresenter(ComponentsPreviewActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
