/*
 * Supplies DisclaimerConfirmedState objects for injection, each built on the DisclaimerStore the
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
 * state object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreFactory implements Factory<DisclaimerConfirmedState> {
  private final Provider<DisclaimerStore> provider;

  public StoreFactory(Provider<DisclaimerStore> provider) {
    this.provider = provider;
  }

  @Override
  public DisclaimerConfirmedState get() {
    return newInstance(provider.get());
  }

  public static StoreFactory create(Provider<DisclaimerStore> provider) {
    return new StoreFactory(provider);
  }

  public static DisclaimerConfirmedState newInstance(DisclaimerStore store) {
    return new DisclaimerConfirmedState(store);
  }
}
