/*
 * Sets the presenter field of a PermissionsActivity. injectMembers() rejects every call with
 * UnsupportedOperationException, so the field is filled only by calling the static injectPresenter
 * with a presenter the caller already holds.
 */
package app.home.items;

import com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PermissionsActivityMembersInjector implements MembersInjector<PermissionsActivity> {
  // No presenter provider is held here; injection goes through injectPresenter.
  @Override
  public void injectMembers(PermissionsActivity instance) {
    throw new UnsupportedOperationException();
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.permissions.PermissionsActivity.presenter")
  public static void injectPresenter(PermissionsActivity instance, PermissionPresenter presenter) {
    // Assigns the field directly with no null check, so a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
