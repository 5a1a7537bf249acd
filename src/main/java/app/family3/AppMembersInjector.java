/*
 * Fills the dependency fields of an App instance from seven Provider objects handed in once at
 * construction. injectMembers pulls one value from each provider and passes it to a matching
 * static setter, which assigns the App field named in that setter's InjectedFieldSignature
 * annotation. The providers sit in final fields, so one injector can serve any number of
 * injectMembers calls. The static setters can also be called on their own to set a single field
 * without going through a provider.
 */
package app.family3;

import app.notification2.NotificationChannelSetup;
import app.notification2.PrerequisiteNotificationController;
import app.startup.FirstRunChecker;
import app.startup.UserAnalyticsSync;
import app.tracking.TrackingClient;
import app.tracking.TrackingDispatcher;
import com.pelrano.sensorsafe.App;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class AppMembersInjector implements MembersInjector<App> {
  /**
   * Each provider is stored as given and read only in injectMembers. The constructor does not
   * check for null, so a null provider only fails, with a NullPointerException, when injectMembers
   * calls its get().
   */
  private final Provider<UserAnalyticsSync> mixpanelResendUserInfoNeededMayberProvider;

  private final Provider<FirstRunChecker> checkAndSetFirstRunSinglerProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<TrackingDispatcher> trackerProvider;

  private final Provider<TrackingClient> trackingClientProvider;

  private final Provider<NotificationChannelSetup> notificationChannelHelperProvider;

  private final Provider<PrerequisiteNotificationController> permissionStateNotificationHelperProvider;

  public AppMembersInjector(Provider<UserAnalyticsSync> mixpanelResendUserInfoNeededMayberProvider,
      Provider<FirstRunChecker> checkAndSetFirstRunSinglerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<TrackingDispatcher> trackerProvider,
      Provider<TrackingClient> trackingClientProvider,
      Provider<NotificationChannelSetup> notificationChannelHelperProvider,
      Provider<PrerequisiteNotificationController> permissionStateNotificationHelperProvider) {
    this.mixpanelResendUserInfoNeededMayberProvider = mixpanelResendUserInfoNeededMayberProvider;
    this.checkAndSetFirstRunSinglerProvider = checkAndSetFirstRunSinglerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.trackerProvider = trackerProvider;
    this.trackingClientProvider = trackingClientProvider;
    this.notificationChannelHelperProvider = notificationChannelHelperProvider;
    this.permissionStateNotificationHelperProvider = permissionStateNotificationHelperProvider;
  }

  /**
   * Only forwards to the constructor. The seven parameter types are all different, so passing
   * arguments in the wrong order fails to compile instead of silently swapping dependencies.
   */
  public static MembersInjector<App> create(
      Provider<UserAnalyticsSync> mixpanelResendUserInfoNeededMayberProvider,
      Provider<FirstRunChecker> checkAndSetFirstRunSinglerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<TrackingDispatcher> trackerProvider,
      Provider<TrackingClient> trackingClientProvider,
      Provider<NotificationChannelSetup> notificationChannelHelperProvider,
      Provider<PrerequisiteNotificationController> permissionStateNotificationHelperProvider) {
    return new AppMembersInjector(mixpanelResendUserInfoNeededMayberProvider, checkAndSetFirstRunSinglerProvider, firebaseRemoteConfigProvider, trackerProvider, trackingClientProvider, notificationChannelHelperProvider, permissionStateNotificationHelperProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider's get() is called exactly once per injectMembers call, in this fixed order.
    // Whether repeated calls return the same object depends on each provider's binding. If a get()
    // throws, the fields assigned by earlier lines keep their new values and the later fields are
    // left untouched.
    injectMixpanelResendUserInfoNeeded(instance, mixpanelResendUserInfoNeededMayberProvider.get());
    injectCheckAndSetFirstRunSingler(instance, checkAndSetFirstRunSinglerProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTrackingClient(instance, trackingClientProvider.get());
    injectNotificationChannelHelper(instance, notificationChannelHelperProvider.get());
    injectPermissionStateNotificationHelper(instance, permissionStateNotificationHelperProvider.get());
  }

  /**
   * The setters write straight to App's fields. Because App lives in another package, each target
   * field must be public. The annotation records the fully qualified field that the method
   * assigns.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.App.mixpanelResendUserInfoNeededMayber")
  public static void injectMixpanelResendUserInfoNeeded(App instance,
      UserAnalyticsSync mixpanelResendUserInfoNeededMayber) {
    instance.mixpanelResendUserInfoNeededMayber = mixpanelResendUserInfoNeededMayber;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.App.checkAndSetFirstRunSingler")
  public static void injectCheckAndSetFirstRunSingler(App instance,
      FirstRunChecker checkAndSetFirstRunSingler) {
    instance.checkAndSetFirstRunSingler = checkAndSetFirstRunSingler;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.App.firebaseRemoteConfig")
  public static void injectFirebaseRemoteConfig(App instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.App.tracker")
  public static void injectTracker(App instance, TrackingDispatcher tracker) {
    instance.tracker = tracker;
  }

  /**
   * The Named qualifier records that this field takes the TrackingClient bound under that name.
   * The provider passed in for it has to come from that qualified binding, not from an unqualified
   * TrackingClient.
   */
  @InjectedFieldSignature("com.pelrano.sensorsafe.App.trackingClient")
  @Named("mixpanelTrackingClient")
  public static void injectTrackingClient(App instance, TrackingClient trackingClient) {
    instance.trackingClient = trackingClient;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.App.notificationChannelHelper")
  public static void injectNotificationChannelHelper(App instance,
      NotificationChannelSetup notificationChannelHelper) {
    instance.notificationChannelHelper = notificationChannelHelper;
  }

  @InjectedFieldSignature("com.pelrano.sensorsafe.App.permissionStateNotificationHelper")
  public static void injectPermissionStateNotificationHelper(App instance,
      PrerequisiteNotificationController permissionStateNotificationHelper) {
    instance.permissionStateNotificationHelper = permissionStateNotificationHelper;
  }
}
