/*
 * Sets four fields of an existing MessagingService from providers: a DeviceRegistrar, a
 * NotificationManagerCompat, a CareeUserManager and a ForgottenKidNotifier. injectMembers resolves
 * and assigns them in declaration order. Each static setter can also be used alone when the value
 * is already at hand.
 */
package app.bluetooth;

import androidx.core.app.NotificationManagerCompat;

import com.pelrano.sensorsafe.service.MessagingService;

import app.device.registration.DeviceRegistrar;

import user.CareeUserManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MessagingServiceMembersInjector implements MembersInjector<MessagingService> {
  private final Provider<DeviceRegistrar> tokenStoreProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<CareeUserManager> careeUserManagerProvider;

  /**
   * This provider is typed ForgottenKidNotifier, while the field it fills is named
   * forgottenKidFamilyNotificationFactory. ContextDelegateFactory in this package builds that
   * type.
   */
  private final Provider<ForgottenKidNotifier> forgottenKidFamilyNotificationFactoryProvider;

  public MessagingServiceMembersInjector(Provider<DeviceRegistrar> tokenStoreProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<CareeUserManager> careeUserManagerProvider,
      Provider<ForgottenKidNotifier> forgottenKidFamilyNotificationFactoryProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.careeUserManagerProvider = careeUserManagerProvider;
    this.forgottenKidFamilyNotificationFactoryProvider = forgottenKidFamilyNotificationFactoryProvider;
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // The order is fixed, with tokenStore first and the notifier last. A throwing provider stops
    // injection with only the earlier fields set.
    injectTokenStore(instance, tokenStoreProvider.get());
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
    injectCareeUserManager(instance, careeUserManagerProvider.get());
    injectForgottenKidFamilyNotificationFactory(instance, forgottenKidFamilyNotificationFactoryProvider.get());
  }

  /**
   * tokenStore receives a DeviceRegistrar. Because the field name and type differ, search by the
   * annotation string when tracing where it is used.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.service.MessagingService.tokenStore")
  public static void injectTokenStore(MessagingService instance, DeviceRegistrar tokenStore) {
    instance.tokenStore = tokenStore;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.service.MessagingService.notificationManagerCompat")
  public static void injectNotificationManagerCompat(MessagingService instance,
      NotificationManagerCompat notificationManagerCompat) {
    instance.notificationManagerCompat = notificationManagerCompat;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.service.MessagingService.careeUserManager")
  public static void injectCareeUserManager(MessagingService instance,
      CareeUserManager careeUserManager) {
    instance.careeUserManager = careeUserManager;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.service.MessagingService.forgottenKidFamilyNotificationFactory")
  public static void injectForgottenKidFamilyNotificationFactory(MessagingService instance,
      ForgottenKidNotifier forgottenKidFamilyNotificationFactory) {
    instance.forgottenKidFamilyNotificationFactory = forgottenKidFamilyNotificationFactory;
  }
}
