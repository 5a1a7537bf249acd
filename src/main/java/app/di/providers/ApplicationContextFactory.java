/*
 * Creates RelationshipTypeLoader objects from a Context supplied by the held provider. get()
 * resolves the provider and delegates to newInstance, and create is a static equivalent of the
 * constructor.
 */
package app.di.providers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationContextFactory implements Factory<RelationshipTypeLoader> {
  private final Provider<Context> contextProvider;

  public ApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Returns a fresh RelationshipTypeLoader on each call, and the context provider is queried each
  // time rather than its result being remembered.
  @Override
  public RelationshipTypeLoader get() {
    return newInstance(contextProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationContextFactory(contextProvider);
  }

  public static RelationshipTypeLoader newInstance(Context context) {
    return new RelationshipTypeLoader(context);
  }
}
