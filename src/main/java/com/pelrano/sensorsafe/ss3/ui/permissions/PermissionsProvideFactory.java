/*
 * Supplies a PermissionEntryPoint by asking the held PermissionsActivityModule for it on every
 * get() call; the factory keeps no instance of its own. The binding is marked with a
 * javax.inject.Named qualifier, so only injection points carrying a matching @Named receive it.
 */
package com.pelrano.sensorsafe.ss3.ui.permissions;

import app.home.items.PermissionEntryPoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PermissionsProvideFactory implements Factory<PermissionEntryPoint> {
  private final PermissionsActivityComponent.PermissionsActivityModule module;

  public PermissionsProvideFactory(PermissionsActivityComponent.PermissionsActivityModule module) {
    this.module = module;
  }

  @Override
  public PermissionEntryPoint get() {
    return providePermissions(module);
  }

  public static PermissionsProvideFactory create(
      PermissionsActivityComponent.PermissionsActivityModule module) {
    return new PermissionsProvideFactory(module);
  }

  public static PermissionEntryPoint providePermissions(
      PermissionsActivityComponent.PermissionsActivityModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when provideInContext returns null,
    // so a null entry point never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInContext());
  }
}
