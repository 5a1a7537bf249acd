/*
 * Supplies RxLocationSchedulers by calling provideSchedulers on the stored LocationProviderModule
 * each time get runs, with no other inputs. The static proxyProvideSchedulers makes that call and
 * rejects a null result with a NullPointerException. No scope is recorded and nothing is cached,
 * so each get asks the module again.
 */
package location.di;

import com.pelrano.sensorsafe.ss3.location.LocationProviderModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.pelrano.sensorsafe.ss3.location.LocationSchedulers")
@DaggerGenerated
public final class LocationSchedulersFactory implements Factory<RxLocationSchedulers> {
    private final LocationProviderModule module;

    public LocationSchedulersFactory(LocationProviderModule module) {
        this.module = module;
    }

    @Override public RxLocationSchedulers get() {
        return proxyProvideSchedulers(module);
    }

    public static LocationSchedulersFactory create(LocationProviderModule module) {
        return new LocationSchedulersFactory(module);
    }

    /** Proxies {@link LocationProviderModule#provideSchedulers}. */
    public static RxLocationSchedulers proxyProvideSchedulers(LocationProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
    }
}
