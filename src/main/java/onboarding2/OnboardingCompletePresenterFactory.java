/*
 * Supplies OnboardingPresenter instances to Dagger from four collaborators: a
 * BluetoothServiceDelegate, an OnboardingStateSaver, a DiscoverNewSS2DeviceRouter and a
 * TrackingDispatcher. create() stores the four providers, get() draws one value from each, and
 * newInstance passes them to the presenter constructor in that same order.
 */
package onboarding2;

import account4.DiscoverNewSS2DeviceRouter;
import app.di.core2.OnboardingStateSaver;
import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingCompletePresenterFactory implements Factory<OnboardingPresenter> {
  private final Provider<BluetoothServiceDelegate> delegateProvider;

  // Provider of the OnboardingStateSaver. newInstance names its value connection, and it fills the
  // presenter's second constructor argument.
  private final Provider<OnboardingStateSaver> connectionProvider;

  private final Provider<DiscoverNewSS2DeviceRouter> repositoryProvider;

  // Supplies the TrackingDispatcher, which is passed to the presenter as its fourth argument under
  // the name helper.
  private final Provider<TrackingDispatcher> helperProvider;

  public OnboardingCompletePresenterFactory(Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<OnboardingStateSaver> connectionProvider,
      Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
      Provider<TrackingDispatcher> helperProvider) {
    this.delegateProvider = delegateProvider;
    this.connectionProvider = connectionProvider;
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // The providers are asked left to right, delegate first and tracking dispatcher last. The
    // presenter is not cached, so a repeated call pulls four fresh values and builds a new
    // presenter.
    return newInstance(delegateProvider.get(), connectionProvider.get(), repositoryProvider.get(), helperProvider.get());
  }

  public static OnboardingCompletePresenterFactory create(
      Provider<BluetoothServiceDelegate> delegateProvider,
      Provider<OnboardingStateSaver> connectionProvider,
      Provider<DiscoverNewSS2DeviceRouter> repositoryProvider,
      Provider<TrackingDispatcher> helperProvider) {
    return new OnboardingCompletePresenterFactory(delegateProvider, connectionProvider, repositoryProvider, helperProvider);
  }

  public static OnboardingPresenter newInstance(BluetoothServiceDelegate delegate,
      OnboardingStateSaver connection, DiscoverNewSS2DeviceRouter repository,
      TrackingDispatcher helper) {
    return new OnboardingPresenter(delegate, connection, repository, helper);
  }
}
