/*
 * Writes four injected dependencies into an existing MainActivity by direct field assignment, with
 * one static method per field: a presenter, a resource provider, a snackbar manager and an intent
 * helper. The fields must be accessible from this package for these assignments to compile.
 */
package alerts;

import app.factory.context.IntentHelper;
import resources.ResourceProvider;
import app.snackbar.SnackbarManager;

import com.pelrano.sensorsafe.ui.main.MainActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // Members are set through the static inject methods below.
  }

  /**
   * The annotation records which activity field this method fills. A null instance throws
   * NullPointerException on the assignment, while a null presenter is simply stored.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.main.MainActivity.presenter")
  public static void injectPresenter(MainActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.main.MainActivity.res")
  public static void injectRes(MainActivity instance, ResourceProvider res) {
    instance.res = res;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.main.MainActivity.snackbarHelper")
  public static void injectSnackbarHelper(MainActivity instance, SnackbarManager snackbarHelper) {
    instance.snackbarHelper = snackbarHelper;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.main.MainActivity.intentHelper")
  public static void injectIntentHelper(MainActivity instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
