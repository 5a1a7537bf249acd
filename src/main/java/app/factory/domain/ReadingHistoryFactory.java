/*
 * Makes RideFinishedLogger instances around a FeedbackManager. get() pulls the manager from its
 * provider, and newInstance passes it to the RideFinishedLogger constructor.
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
public final class ReadingHistoryFactory implements Factory<RideFinishedLogger> {
  private final Provider<FeedbackManager> provider;

  public ReadingHistoryFactory(Provider<FeedbackManager> provider) {
    this.provider = provider;
  }

  /**
   * No instance is kept, so repeated calls return distinct loggers. They share one FeedbackManager
   * only if the provider returns the same one each time.
   */
  @Override
  public RideFinishedLogger get() {
    return newInstance(provider.get());
  }

  public static ReadingHistoryFactory create(Provider<FeedbackManager> provider) {
    return new ReadingHistoryFactory(provider);
  }

  public static RideFinishedLogger newInstance(FeedbackManager feedbackManager) {
    return new RideFinishedLogger(feedbackManager);
  }
}
