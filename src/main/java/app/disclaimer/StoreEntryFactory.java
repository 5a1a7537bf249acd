/*
 * Supplies DisclaimerConfirmAction objects for injection, each built on the DisclaimerStore the
 * provider returns at the moment get runs.
 */
package app.disclaimer;

import app.disclaimer2.DisclaimerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, and get keeps no state, so each call to get yields a new
 * action.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEntryFactory implements Factory<DisclaimerConfirmAction> {
  private final Provider<DisclaimerStore> provider;

  public StoreEntryFactory(Provider<DisclaimerStore> provider) {
    this.provider = provider;
  }

  @Override
  public DisclaimerConfirmAction get() {
    return newInstance(provider.get());
  }

  public static StoreEntryFactory create(Provider<DisclaimerStore> provider) {
    return new StoreEntryFactory(provider);
  }

  public static DisclaimerConfirmAction newInstance(DisclaimerStore store) {
    return new DisclaimerConfirmAction(store);
  }
}
