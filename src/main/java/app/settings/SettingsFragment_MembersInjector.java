/*
 * Assigns six dependencies to a SettingsFragment: adapter, custom-tab launcher, intent helper,
 * presenter, resource provider and tracker. Each has its own static method doing one direct field
 * write. The methods are independent, so they can run in any order, and a field stays unset if its
 * method is never called.
 */
package app.settings;

import com.pelrano.sensorsafe.ui.settings.settings.SettingsDeviceAdapter;
import com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment;

import app.factory.context.IntentHelper;

import resources.ResourceProvider;

import app.screen.CustomTabLauncher;

import app.tracking.TrackingDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  @Override
  public void injectMembers(SettingsFragment instance) {
    // Members are set only through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  // Only the fragment's reference to the adapter is set. The adapter's own presenter and res
  // fields come from its separate members injector, not from here.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment.adapter")
  public static void injectAdapter(SettingsFragment instance, SettingsDeviceAdapter adapter) {
    instance.adapter = adapter;
  }

  // The CustomTabLauncher is stored in the field named customTabHelper.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment.customTabHelper")
  public static void injectCustomTabHelper(SettingsFragment instance,
      CustomTabLauncher customTabHelper) {
    instance.customTabHelper = customTabHelper;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment.intentHelper")
  public static void injectIntentHelper(SettingsFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  // The adapter gets its presenter through a separate injector call. The fragment and its adapter
  // share one presenter only if both calls receive the same object.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment.presenter")
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  // Stores the resource provider as given, without any check.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment.res")
  public static void injectRes(SettingsFragment instance, ResourceProvider res) {
    instance.res = res;
  }

  // Like the other setters, it returns nothing and does not check for null.
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.settings.settings.SettingsFragment.tracker")
  public static void injectTracker(SettingsFragment instance, TrackingDispatcher tracker) {
    instance.tracker = tracker;
  }
}
