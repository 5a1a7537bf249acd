/*
 * Creates a PermissionPresenter from a PermissionEntryPoint and a TrackingDispatcher, with
 * metadata marking the binding as Named and PerScreen. Each get() resolves both providers in
 * argument order and constructs a new presenter, keeping no instance between calls. newInstance()
 * builds the presenter from values that are already resolved.
 */
package app.home.items;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.tracking.TrackingDispatcher;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NamedPresenterFactory implements Factory<PermissionPresenter> {
  private final Provider<PermissionEntryPoint> arg0Provider;

  private final Provider<TrackingDispatcher> arg1Provider;

  public NamedPresenterFactory(Provider<PermissionEntryPoint> arg0Provider,
      Provider<TrackingDispatcher> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public PermissionPresenter get() {
    // Both dependencies are pulled from their providers when get() runs, not at construction, so
    // the factory can be built before they are available.
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static NamedPresenterFactory create(Provider<PermissionEntryPoint> arg0Provider,
      Provider<TrackingDispatcher> arg1Provider) {
    return new NamedPresenterFactory(arg0Provider, arg1Provider);
  }

  public static PermissionPresenter newInstance(PermissionEntryPoint arg0,
      TrackingDispatcher arg1) {
    return new PermissionPresenter(arg0, arg1);
  }
}
