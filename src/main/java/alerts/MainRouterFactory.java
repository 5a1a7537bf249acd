/*
 * Supplies AlertDialogs for dependency injection. get resolves the ResourceProvider provider once
 * per call, and newInstance passes the result to the AlertDialogs constructor, producing a new
 * object on every call with no caching.
 */
package alerts;

import resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainRouterFactory implements Factory<AlertDialogs> {
  private final Provider<ResourceProvider> resources;

  public MainRouterFactory(Provider<ResourceProvider> resources) {
    this.resources = resources;
  }

  @Override
  public AlertDialogs get() {
    // The resource provider is resolved at each call, not when the factory is constructed.
    return newInstance(resources.get());
  }

  public static MainRouterFactory create(Provider<ResourceProvider> resources) {
    return new MainRouterFactory(resources);
  }

  public static AlertDialogs newInstance(ResourceProvider resources) {
    return new AlertDialogs(resources);
  }
}
