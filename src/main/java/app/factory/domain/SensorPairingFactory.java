/*
 * Builds DialogOpenedLogger objects from a FeedbackManager. get() takes the manager from its
 * provider, and newInstance constructs the logger with it.
 */
package app.factory.domain;

import app.di.core.FeedbackManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SensorPairingFactory implements Factory<DialogOpenedLogger> {
  private final Provider<FeedbackManager> provider;

  public SensorPairingFactory(Provider<FeedbackManager> provider) {
    this.provider = provider;
  }

  @Override
  public DialogOpenedLogger get() {
    return newInstance(provider.get());
  }

  public static SensorPairingFactory create(Provider<FeedbackManager> provider) {
    return new SensorPairingFactory(provider);
  }

  /**
   * Constructs the logger directly, without a provider. The FeedbackManager argument is passed on
   * as is, with no null check.
   */
  public static DialogOpenedLogger newInstance(FeedbackManager feedbackManager) {
    return new DialogOpenedLogger(feedbackManager);
  }
}
