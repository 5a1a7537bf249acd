/*
 * Sets three fields of a newly created VendorSelectionActivity: the resources, the vendor adapter
 * and the presenter. injectMembers takes one value from each provider and assigns it through a
 * static helper. Because the helpers write the fields directly, those fields must be visible to
 * this package. Each helper can also be called alone for a single field.
 */
package app.di.onboarding;

import com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import resources.ResourceProvider;

@QualifierMetadata
@DaggerGenerated
public final class VendorSelectionInjector implements MembersInjector<VendorSelectionActivity> {
  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<VendorSeatsAdapter> vendorsAdapterProvider;

  private final Provider<VendorSeatsPresenter> presenterProvider;

  public VendorSelectionInjector(Provider<ResourceProvider> resourcesProvider,
      Provider<VendorSeatsAdapter> vendorsAdapterProvider,
      Provider<VendorSeatsPresenter> presenterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.vendorsAdapterProvider = vendorsAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VendorSelectionActivity instance) {
    // Assignment runs in the order resources, adapter, presenter. If a provider throws partway,
    // the activity keeps only the fields set before it.
    injectResources(instance, resourcesProvider.get());
    injectVendorsAdapter(instance, vendorsAdapterProvider.get());
    // The presenter is requested at injection time, not when the injector is built, so each
    // activity gets the presenter its provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity.res")
  public static void injectResources(VendorSelectionActivity instance, ResourceProvider resources) {
    instance.res = resources;
  }

  /**
   * The annotation records which activity field this helper writes, here the vendorsAdapter field.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity.vendorsAdapter")
  public static void injectVendorsAdapter(VendorSelectionActivity instance,
      VendorSeatsAdapter vendorsAdapter) {
    instance.vendorsAdapter = vendorsAdapter;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.onboarding.seatselection.vendor.VendorSelectionActivity.presenter")
  public static void injectPresenter(VendorSelectionActivity instance,
      VendorSeatsPresenter presenter) {
    instance.presenter = presenter;
  }
}
