/*
 * Supplies an AlarmManager whose metadata records the ApplicationContext qualifier. get passes a
 * Context from its provider, together with the ApplicationModule held since construction, to
 * provideAlarmManager. That method calls the module's a with the context and rejects a null result
 * through Dagger's checkNotNullFromProvides. The factory stores no AlarmManager, so each get calls
 * the module again.
 */
package app.injection.factories;

import android.app.AlarmManager;
import android.content.Context;

import com.pelrano.sensorsafe.injection.module.ApplicationModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmManagerFactory implements Factory<AlarmManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public AlarmManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static AlarmManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new AlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(ApplicationModule instance, Context context) {
    // A null from the module throws a NullPointerException here instead of being returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.a(context));
  }
}
