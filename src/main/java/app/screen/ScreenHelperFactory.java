/*
 * Creates CustomTabLauncher objects for dependency injection from an activity-qualified Context
 * and a ResourceProvider. get resolves both providers, context first, and newInstance passes them
 * to the launcher constructor, producing a new launcher per call. The PerScreen scope named in the
 * metadata is not applied inside this class.
 */
package app.screen;

import android.content.Context;

import resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ActivityContext")
@DaggerGenerated
public final class ScreenHelperFactory implements Factory<CustomTabLauncher> {
  private final Provider<Context> context;

  private final Provider<ResourceProvider> resources;

  public ScreenHelperFactory(Provider<Context> context, Provider<ResourceProvider> resources) {
    this.context = context;
    this.resources = resources;
  }

  @Override
  public CustomTabLauncher get() {
    // The context is fetched from its provider at each call rather than captured when the factory
    // is built.
    return newInstance(context.get(), resources.get());
  }

  public static ScreenHelperFactory create(Provider<Context> context,
      Provider<ResourceProvider> resources) {
    return new ScreenHelperFactory(context, resources);
  }

  public static CustomTabLauncher newInstance(Context context, ResourceProvider resources) {
    return new CustomTabLauncher(context, resources);
  }
}
