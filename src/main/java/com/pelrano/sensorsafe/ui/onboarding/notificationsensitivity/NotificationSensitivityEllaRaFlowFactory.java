package com.pelrano.sensorsafe.ui.onboarding.notificationsensitivity;

import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the notification-sensitivity screen's EllaRaFlow; it keeps only the
 * module reference and calls the module on each get(), so any single shared instance depends on
 * the module or component scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationSensitivityEllaRaFlowFactory implements Factory<EllaRaFlow> {
  private final SetupNotificationSensitivityActivityComponent.SetupNotificationSensitivityActivityModule module;

  public NotificationSensitivityEllaRaFlowFactory(
      SetupNotificationSensitivityActivityComponent.SetupNotificationSensitivityActivityModule module) {
    this.module = module;
  }

  @Override
  public EllaRaFlow get() {
    return provideEllaRaFlow(module);
  }

  public static NotificationSensitivityEllaRaFlowFactory create(
      SetupNotificationSensitivityActivityComponent.SetupNotificationSensitivityActivityModule module) {
    return new NotificationSensitivityEllaRaFlowFactory(module);
  }

  public static EllaRaFlow provideEllaRaFlow(
      SetupNotificationSensitivityActivityComponent.SetupNotificationSensitivityActivityModule instance) {
    // A null flow from the module throws NullPointerException here rather than reaching the
    // injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideEllaRaFlow());
  }
}
