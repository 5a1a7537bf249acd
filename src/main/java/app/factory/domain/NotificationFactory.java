/*
 * Produces FeedbackPromptDelay objects from a FeedbackManager. get() reads the provider, and
 * newInstance wraps the result in a new FeedbackPromptDelay.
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
public final class NotificationFactory implements Factory<FeedbackPromptDelay> {
  private final Provider<FeedbackManager> provider;

  public NotificationFactory(Provider<FeedbackManager> provider) {
    this.provider = provider;
  }

  @Override
  public FeedbackPromptDelay get() {
    return newInstance(provider.get());
  }

  /**
   * This is a static alternative to the constructor. The provider is stored untouched and first
   * read on get(), so a provider failure shows up there, not here.
   */
  public static NotificationFactory create(Provider<FeedbackManager> provider) {
    return new NotificationFactory(provider);
  }

  public static FeedbackPromptDelay newInstance(FeedbackManager feedbackManager) {
    return new FeedbackPromptDelay(feedbackManager);
  }
}
