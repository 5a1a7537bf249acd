/*
 * Builds CarModelFetchUseCase instances for dependency injection from three providers: a
 * CarModelStore, a SensorStateStore and an ApolloClient. The constructor and create only keep the
 * providers. get pulls one value from each and hands them, in store, sensor-state, client order,
 * to newInstance, which calls the use case constructor. newInstance can also be called directly
 * with ready-made dependencies.
 */
package app.car3;

import com.apollographql.apollo.ApolloClient;
import app.car2.CarModelStore;
import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class CarModelFetchUseCase_Factory implements Factory<CarModelFetchUseCase> {
    /**
     * Field names do not match their types: contextProvider holds the SensorStateStore provider,
     * configProvider the ApolloClient one, and sourceProvider the CarModelStore one.
     */
    private final Provider<SensorStateStore> contextProvider;
    private final Provider<ApolloClient> configProvider;
    private final Provider<CarModelStore> sourceProvider;

    /**
     * provider goes to sourceProvider, provider2 to contextProvider and provider3 to
     * configProvider; the distinct generic types make swapped arguments a compile error.
     */
    public CarModelFetchUseCase_Factory(Provider<CarModelStore> provider, Provider<SensorStateStore> provider2, Provider<ApolloClient> provider3) {
        this.sourceProvider = provider;
        this.contextProvider = provider2;
        this.configProvider = provider3;
    }

    public static CarModelFetchUseCase_Factory create(Provider<CarModelStore> provider, Provider<SensorStateStore> provider2, Provider<ApolloClient> provider3) {
        return new CarModelFetchUseCase_Factory(provider, provider2, provider3);
    }

    public static CarModelFetchUseCase newInstance(CarModelStore carModelStore, SensorStateStore obdBluetoothStore, ApolloClient apolloClient) {
        return new CarModelFetchUseCase(carModelStore, obdBluetoothStore, apolloClient);
    }

    @Override
    public CarModelFetchUseCase get() {
        // Every call asks all three providers again and builds a new use case, because this
        // factory caches nothing itself.
        return newInstance(this.sourceProvider.get(), this.contextProvider.get(), this.configProvider.get());
    }
}
