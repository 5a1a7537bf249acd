/*
 * Supplies DialogDismissedLogger instances built on a FeedbackManager. get() reads the provider
 * and delegates construction to the static newInstance.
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
public final class DeviceSetupFactory implements Factory<DialogDismissedLogger> {
  private final Provider<FeedbackManager> provider;

  public DeviceSetupFactory(Provider<FeedbackManager> provider) {
    this.provider = provider;
  }

  /**
   * Each call asks the provider anew and builds a fresh logger. The class holds no instance
   * despite its Singleton metadata.
   */
  @Override
  public DialogDismissedLogger get() {
    return newInstance(provider.get());
  }

  public static DeviceSetupFactory create(Provider<FeedbackManager> provider) {
    return new DeviceSetupFactory(provider);
  }

  public static DialogDismissedLogger newInstance(FeedbackManager feedbackManager) {
    return new DialogDismissedLogger(feedbackManager);
  }
}
