/*
 * get pulls an RxLocation, a Clock and the RxLocationSchedulers from their Providers and hands
 * them, in that order, to newInstance, which only calls the LocationTrackerImpl constructor. The
 * qualifier named in the annotation is the same one that LocationSchedulersFactory carries when it
 * supplies RxLocationSchedulers. Nothing here caches the tracker, so every get builds a new one.
 */
package location.di;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

/**
 * This factory builds LocationTrackerImpl with the singleton scope. It takes an RxLocation instance, a
 * Clock and the schedulers.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.ss3.location.LocationSchedulers")
@DaggerGenerated
public final class LocationRepositoryFactory implements Factory<LocationTrackerImpl> {
    private final Provider<RxLocation> rxLocationProvider;
    /**
     * The Clock arrives through a Provider like the other inputs, so a fixed clock can stand in
     * for the system clock without changing this class.
     */
    private final Provider<Clock> clockProvider;
    private final Provider<RxLocationSchedulers> schedulersProvider;

    public LocationRepositoryFactory(Provider<RxLocation> rxLocationProvider, Provider<Clock> clockProvider, Provider<RxLocationSchedulers> schedulersProvider) {
        this.rxLocationProvider = rxLocationProvider;
        this.clockProvider = clockProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public LocationTrackerImpl get() {
        return newInstance(rxLocationProvider.get(), clockProvider.get(), schedulersProvider.get());
    }

    public static LocationRepositoryFactory create(Provider<RxLocation> rxLocationProvider, Provider<Clock> clockProvider, Provider<RxLocationSchedulers> schedulersProvider) {
        return new LocationRepositoryFactory(rxLocationProvider, clockProvider, schedulersProvider);
    }

    /** Proxies {@link LocationTrackerImpl#LocationTrackerImpl}. */
    public static LocationTrackerImpl newInstance(RxLocation rxLocation, Clock clock, RxLocationSchedulers schedulers) {
        return new LocationTrackerImpl(rxLocation, clock, schedulers);
    }
}
