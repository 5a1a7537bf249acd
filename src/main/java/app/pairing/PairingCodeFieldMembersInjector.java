/*
 * Fills the res and clipboardHelper fields of a PairingCodeField during Dagger member injection.
 * injectMembers takes one value from each provider and writes it through the static helpers. The
 * helpers assign the fields directly, so the target must already be constructed and both fields
 * must be reachable from this package.
 */
package app.pairing;

import resources.ResourceProvider;

import clipboard.ClipboardReader;

import com.pelrano.sensorsafe.ui.common.form.pairingcode.PairingCodeField;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PairingCodeFieldMembersInjector implements MembersInjector<PairingCodeField> {
  private final Provider<ResourceProvider> resProvider;

  private final Provider<ClipboardReader> clipboardHelperProvider;

  public PairingCodeFieldMembersInjector(Provider<ResourceProvider> resProvider,
      Provider<ClipboardReader> clipboardHelperProvider) {
    this.resProvider = resProvider;
    this.clipboardHelperProvider = clipboardHelperProvider;
  }

  @Override
  public void injectMembers(PairingCodeField instance) {
    // Res is fetched and assigned before the clipboard reader is requested. Each call draws new
    // values from the providers and overwrites whatever the fields held.
    injectRes(instance, resProvider.get());
    injectClipboardHelper(instance, clipboardHelperProvider.get());
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.common.form.pairingcode.PairingCodeField.res")
  public static void injectRes(PairingCodeField instance, ResourceProvider res) {
    instance.res = res;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.ui.common.form.pairingcode.PairingCodeField.clipboardHelper")
  public static void injectClipboardHelper(PairingCodeField instance,
      ClipboardReader clipboardHelper) {
    instance.clipboardHelper = clipboardHelper;
  }
}
