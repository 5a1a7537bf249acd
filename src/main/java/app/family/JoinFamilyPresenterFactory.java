/*
 * Builds a JoinFamilyPresenter from five providers. The constructor and the static create only
 * store the providers, and nothing is resolved until get. get pulls one value from each provider
 * and passes them to newInstance, which calls the presenter constructor. Because get keeps no
 * result, each call asks every provider again and returns a separate presenter.
 */
package app.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.connectivity.ConnectivityObservable;

import app.family2.JoinFamilyUseCase;

import resources.ResourceProvider;

import app.tracking.TrackingDispatcher;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.JoinFamilyState")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinFamilyPresenterFactory implements Factory<JoinFamilyPresenter> {
  // The create provider supplies the String that becomes the presenter's first constructor
  // argument. All five fields keep constructor order, and get and newInstance rely on that order.
  private final Provider<String> create;

  private final Provider<JoinFamilyUseCase> userRepository;

  private final Provider<ConnectivityObservable> deviceRepository;

  private final Provider<ResourceProvider> resources;

  private final Provider<TrackingDispatcher> tracker;

  public JoinFamilyPresenterFactory(Provider<String> create,
      Provider<JoinFamilyUseCase> userRepository,
      Provider<ConnectivityObservable> deviceRepository, Provider<ResourceProvider> resources,
      Provider<TrackingDispatcher> tracker) {
    this.create = create;
    this.userRepository = userRepository;
    this.deviceRepository = deviceRepository;
    this.resources = resources;
    this.tracker = tracker;
  }

  @Override
  public JoinFamilyPresenter get() {
    // Providers are called left to right in argument order, so any side effect of getting one
    // dependency happens before the next. An exception from any provider stops construction.
    return newInstance(create.get(), userRepository.get(), deviceRepository.get(), resources.get(), tracker.get());
  }

  // Static equivalent of the constructor; the factory it returns holds nothing but the five
  // providers.
  public static JoinFamilyPresenterFactory create(Provider<String> create,
      Provider<JoinFamilyUseCase> userRepository,
      Provider<ConnectivityObservable> deviceRepository, Provider<ResourceProvider> resources,
      Provider<TrackingDispatcher> tracker) {
    return new JoinFamilyPresenterFactory(create, userRepository, deviceRepository, resources, tracker);
  }

  // Lets a caller that already holds the five values build a presenter without providers. get
  // delegates here, so both paths build the presenter the same way.
  public static JoinFamilyPresenter newInstance(String create, JoinFamilyUseCase userRepository,
      ConnectivityObservable deviceRepository, ResourceProvider resources,
      TrackingDispatcher tracker) {
    return new JoinFamilyPresenter(create, userRepository, deviceRepository, resources, tracker);
  }
}
