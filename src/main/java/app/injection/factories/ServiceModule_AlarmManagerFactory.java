/*
 * Supplies android.app.AlarmManager by handing the ApplicationContext-qualified Context to
 * ServiceModule.provideAlarmManager. get() resolves the Context at call time, and the static
 * provideAlarmManager takes a Context directly. Both refuse a null manager.
 */
package app.injection.factories;

import android.app.AlarmManager;
import android.content.Context;

import com.pelrano.sensorsafe.injection.module.ServiceModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ServiceModule_AlarmManagerFactory implements Factory<AlarmManager> {
  private final ServiceModule module;

  /**
   * Expected to carry the ApplicationContext qualifier recorded in the metadata above.
   */
  private final Provider<Context> contextProvider;

  public ServiceModule_AlarmManagerFactory(
      ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    // The factory keeps no instance, since this class does not act on the Singleton metadata. Each
    // call reaches the module again.
    return Preconditions.checkNotNullFromProvides(module.provideAlarmManager(contextProvider.get()));
  }

  public static ServiceModule_AlarmManagerFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_AlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(ServiceModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAlarmManager(context));
  }
}
