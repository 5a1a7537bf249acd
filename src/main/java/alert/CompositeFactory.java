/*
 * Builds the ObdAnalyzerDispatcher, which takes twelve dependencies. Ten of them are types that
 * other factories in this package build, for example LeftKidInRunningCarAlert from
 * AlertGateFactory, ForgottenKidUsAnalyzer from ObdCompositeFactory and ClipRemovalTracker from
 * ThresholdFactory. The other two are a CarRepository and a RideStopDetector. Each get() call
 * resolves every provider, and each provider may build its own object graph, before the results go
 * to newInstance. One dispatcher request can therefore fan out into building the alerts and
 * notifiers below it, unless the providers handed in return cached instances.
 */
package alert;

import app.devices.CarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier metadata means no constructor parameter is qualified, unlike the alert
 * factories that take an ApplicationContext. The Singleton scope is recorded but not applied by
 * this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompositeFactory implements Factory<ObdAnalyzerDispatcher> {
  /**
   * The CarRepository is the only dependency here whose type is imported from outside this
   * package.
   */
  private final Provider<CarRepository> sensorRepositoryProvider;

  private final Provider<LeftKidInRunningCarAlert> alertGateProvider;

  private final Provider<ForgottenKidUsAnalyzer> obdCompositeProvider;

  private final Provider<CalraZoMonitor> tripStoreProvider;

  private final Provider<ForgottenKidAlert> permissionCheckerProvider;

  private final Provider<LowBatteryClipAlert> thresholdProvider;

  private final Provider<ConnectedToDifferentCarNotifier> scannerProvider;

  private final Provider<NumberOfClipsNotifier> trackerProvider;

  private final Provider<DrivingEventReporter> pairFactoryProvider;

  private final Provider<EmptyBatteryClipAlert> streamProvider;

  private final Provider<ClipRemovalTracker> loggerProvider;

  private final Provider<RideStopDetector> policyProvider;

  public CompositeFactory(Provider<CarRepository> sensorRepositoryProvider,
      Provider<LeftKidInRunningCarAlert> alertGateProvider,
      Provider<ForgottenKidUsAnalyzer> obdCompositeProvider,
      Provider<CalraZoMonitor> tripStoreProvider,
      Provider<ForgottenKidAlert> permissionCheckerProvider,
      Provider<LowBatteryClipAlert> thresholdProvider,
      Provider<ConnectedToDifferentCarNotifier> scannerProvider,
      Provider<NumberOfClipsNotifier> trackerProvider,
      Provider<DrivingEventReporter> pairFactoryProvider,
      Provider<EmptyBatteryClipAlert> streamProvider, Provider<ClipRemovalTracker> loggerProvider,
      Provider<RideStopDetector> policyProvider) {
    this.sensorRepositoryProvider = sensorRepositoryProvider;
    this.alertGateProvider = alertGateProvider;
    this.obdCompositeProvider = obdCompositeProvider;
    this.tripStoreProvider = tripStoreProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.thresholdProvider = thresholdProvider;
    this.scannerProvider = scannerProvider;
    this.trackerProvider = trackerProvider;
    this.pairFactoryProvider = pairFactoryProvider;
    this.streamProvider = streamProvider;
    this.loggerProvider = loggerProvider;
    this.policyProvider = policyProvider;
  }

  @Override
  public ObdAnalyzerDispatcher get() {
    // The twelve providers are resolved left to right in constructor order. Because each may
    // construct a whole alert with its own providers, this one call can do much work, and an
    // exception in any of them aborts the whole dispatcher.
    return newInstance(sensorRepositoryProvider.get(), alertGateProvider.get(), obdCompositeProvider.get(), tripStoreProvider.get(), permissionCheckerProvider.get(), thresholdProvider.get(), scannerProvider.get(), trackerProvider.get(), pairFactoryProvider.get(), streamProvider.get(), loggerProvider.get(), policyProvider.get());
  }

  public static CompositeFactory create(
      Provider<CarRepository> sensorRepositoryProvider,
      Provider<LeftKidInRunningCarAlert> alertGateProvider,
      Provider<ForgottenKidUsAnalyzer> obdCompositeProvider,
      Provider<CalraZoMonitor> tripStoreProvider,
      Provider<ForgottenKidAlert> permissionCheckerProvider,
      Provider<LowBatteryClipAlert> thresholdProvider,
      Provider<ConnectedToDifferentCarNotifier> scannerProvider,
      Provider<NumberOfClipsNotifier> trackerProvider,
      Provider<DrivingEventReporter> pairFactoryProvider,
      Provider<EmptyBatteryClipAlert> streamProvider, Provider<ClipRemovalTracker> loggerProvider,
      Provider<RideStopDetector> policyProvider) {
    return new CompositeFactory(sensorRepositoryProvider, alertGateProvider, obdCompositeProvider, tripStoreProvider, permissionCheckerProvider, thresholdProvider, scannerProvider, trackerProvider, pairFactoryProvider, streamProvider, loggerProvider, policyProvider);
  }

  /**
   * Names such as threshold, scanner and stream do not follow the parameter types; only position
   * and type matter. The order must mirror the ObdAnalyzerDispatcher constructor.
   */
  public static ObdAnalyzerDispatcher newInstance(CarRepository sensorRepository,
      LeftKidInRunningCarAlert alertGate, ForgottenKidUsAnalyzer obdComposite,
      CalraZoMonitor tripStore, ForgottenKidAlert permissionChecker,
      LowBatteryClipAlert threshold, ConnectedToDifferentCarNotifier scanner,
      NumberOfClipsNotifier tracker, DrivingEventReporter pairFactory, EmptyBatteryClipAlert stream,
      ClipRemovalTracker logger, RideStopDetector policy) {
    return new ObdAnalyzerDispatcher(sensorRepository, alertGate, obdComposite, tripStore, permissionChecker, threshold, scanner, tracker, pairFactory, stream, logger, policy);
  }
}
