/*
 * Creates a FeedbackSubmittedLogger around a FeedbackManager. get() obtains the manager from its
 * provider and passes it to newInstance, which runs the constructor.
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
public final class AlarmConfigFactory implements Factory<FeedbackSubmittedLogger> {
  private final Provider<FeedbackManager> provider;

  public AlarmConfigFactory(Provider<FeedbackManager> provider) {
    this.provider = provider;
  }

  @Override
  public FeedbackSubmittedLogger get() {
    return newInstance(provider.get());
  }

  public static AlarmConfigFactory create(Provider<FeedbackManager> provider) {
    return new AlarmConfigFactory(provider);
  }

  /**
   * This can be used without Dagger when a FeedbackManager is already at hand. The Singleton scope
   * recorded on the class does not apply to objects made here.
   */
  public static FeedbackSubmittedLogger newInstance(FeedbackManager feedbackManager) {
    return new FeedbackSubmittedLogger(feedbackManager);
  }
}
