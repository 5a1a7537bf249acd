/*
 * Builds CarModelSaveUseCase instances from a CarModelStore provider and a SensorStateStore
 * provider. get reads both providers and passes the values to newInstance, store first, which
 * calls the constructor; newInstance also serves callers that already hold the dependencies.
 * Unlike the fetch factory, its scope metadata names no scope.
 */
package app.car3;

import app.car2.CarModelStore;
import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CarModelSaveUseCase_Factory implements Factory<CarModelSaveUseCase> {
    /**
     * Despite its name, contextProvider supplies the SensorStateStore, while sourceProvider
     * supplies the CarModelStore.
     */
    private final Provider<SensorStateStore> contextProvider;
    private final Provider<CarModelStore> sourceProvider;

    public CarModelSaveUseCase_Factory(Provider<CarModelStore> provider, Provider<SensorStateStore> provider2) {
        this.sourceProvider = provider;
        this.contextProvider = provider2;
    }

    public static CarModelSaveUseCase_Factory create(Provider<CarModelStore> provider, Provider<SensorStateStore> provider2) {
        return new CarModelSaveUseCase_Factory(provider, provider2);
    }

    public static CarModelSaveUseCase newInstance(CarModelStore carModelStore, SensorStateStore obdBluetoothStore) {
        return new CarModelSaveUseCase(carModelStore, obdBluetoothStore);
    }

    @Override
    public CarModelSaveUseCase get() {
        // Each call reads both providers afresh and returns a new CarModelSaveUseCase.
        return newInstance(this.sourceProvider.get(), this.contextProvider.get());
    }
}
