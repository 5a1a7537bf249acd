package app.di.onboarding;

import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import resources.ResourceProvider;

/**
 * Writes fields directly, so the three target fields must stay accessible and non-final, and the
 * signature strings must track their names.
 */
@QualifierMetadata
@DaggerGenerated
public final class VendorSelectionInjector implements MembersInjector<VendorSelectionActivity> {
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity.res")
  public static void injectResources(VendorSelectionActivity instance, ResourceProvider resources) {
    instance.res = resources;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity.vendorsAdapter")
  public static void injectVendorsAdapter(VendorSelectionActivity instance,
      VendorSeatsAdapter vendorsAdapter) {
    // The adapter comes from the graph, so the activity must not replace it before injection runs.
    instance.vendorsAdapter = vendorsAdapter;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity.presenter")
  public static void injectPresenter(VendorSelectionActivity instance,
      VendorSeatsPresenter presenter) {
    instance.presenter = presenter;
  }
}
