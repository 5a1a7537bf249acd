/*
 * Supplies PickImageDialogFactory objects to Dagger from a ResourceProvider. get() takes one
 * ResourceProvider from the provider and passes it to newInstance, which runs the constructor. The
 * annotation records the Singleton scope, yet this class keeps nothing, so each get() builds a new
 * object.
 */
package image;

import resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourcesHolderFactory implements Factory<PickImageDialogFactory> {
  private final Provider<ResourceProvider> dependencyProvider;

  public ResourcesHolderFactory(Provider<ResourceProvider> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PickImageDialogFactory get() {
    return newInstance(dependencyProvider.get());
  }

  public static ResourcesHolderFactory create(Provider<ResourceProvider> dependencyProvider) {
    return new ResourcesHolderFactory(dependencyProvider);
  }

  public static PickImageDialogFactory newInstance(ResourceProvider dependency) {
    return new PickImageDialogFactory(dependency);
  }
}
