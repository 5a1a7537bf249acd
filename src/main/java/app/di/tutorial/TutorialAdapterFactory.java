/*
 * Supplies OnboardingTutorialAdapter objects without dependencies. create returns the single
 * factory kept by InstanceHolder, while get and newInstance build a new adapter on every call.
 */
package app.di.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class TutorialAdapterFactory implements Factory<OnboardingTutorialAdapter> {
  @Override
  public OnboardingTutorialAdapter get() {
    return newInstance();
  }

  public static TutorialAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingTutorialAdapter newInstance() {
    return new OnboardingTutorialAdapter();
  }

  private static final class InstanceHolder {
    private static final TutorialAdapterFactory INSTANCE = new TutorialAdapterFactory();
  }
}
