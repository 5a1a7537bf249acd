/*
 * Supplies a LocationListener by handing a LocationTrackerImpl from the Provider to
 * LocationProviderModule.provideLocationSource. get fetches the tracker and calls the static
 * proxyProvideLocationSource with the stored module, and that method throws if the module returns
 * null. The singleton tag is only metadata, and this class keeps no copy of the result.
 */
package location.di;

import com.pelrano.sensorsafe.ss3.location.LocationProviderModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocationProviderFactory implements Factory<LocationListener> {
    private final LocationProviderModule module;

    private final Provider<LocationTrackerImpl> sourceProvider;

    public LocationProviderFactory(
            LocationProviderModule module,
            Provider<LocationTrackerImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override public LocationListener get() {
        return proxyProvideLocationSource(module, sourceProvider.get());
    }

    public static LocationProviderFactory create(
            LocationProviderModule module,
            Provider<LocationTrackerImpl> sourceProvider) {
        return new LocationProviderFactory(module, sourceProvider);
    }

    /** Proxies {@link LocationProviderModule#provideLocationSource}. */
    public static LocationListener proxyProvideLocationSource(LocationProviderModule instance,
            LocationTrackerImpl source) {
        // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
        // NullPointerException when provideLocationSource returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideLocationSource(source));
    }
}
