/*
 * Supplies a String for the confirm-email-change screen by asking its activity module for
 * provideEmail each time get() runs; this class keeps no cached copy, and its metadata records no
 * qualifier.
 */
package com.pelrano.sensorsafe.ui.profile.email.confirm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmEmailChangeStringFactory implements Factory<String> {
  private final ConfirmEmailChangeActivityComponent.ConfirmEmailChangeActivityModule module;

  public ConfirmEmailChangeStringFactory(
      ConfirmEmailChangeActivityComponent.ConfirmEmailChangeActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideConfirmEmailValue(module);
  }

  public static ConfirmEmailChangeStringFactory create(
      ConfirmEmailChangeActivityComponent.ConfirmEmailChangeActivityModule module) {
    return new ConfirmEmailChangeStringFactory(module);
  }

  // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module's
  // provideEmail returns null, so a missing value fails while the graph is resolved rather than
  // inside the consumer.
  public static String provideConfirmEmailValue(
      ConfirmEmailChangeActivityComponent.ConfirmEmailChangeActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmail());
  }
}
