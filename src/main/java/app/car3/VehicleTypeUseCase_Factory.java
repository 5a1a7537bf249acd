/*
 * Builds VehicleTypeUseCase instances from a SensorStateStore provider, and carries the per-screen
 * scope name in its metadata. get reads the provider and passes the store to newInstance, which
 * runs the use case constructor.
 */
package app.car3;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class VehicleTypeUseCase_Factory implements Factory<VehicleTypeUseCase> {
    private final Provider<SensorStateStore> provider;

    public VehicleTypeUseCase_Factory(Provider<SensorStateStore> provider2) {
        this.provider = provider2;
    }

    public static VehicleTypeUseCase_Factory create(Provider<SensorStateStore> provider2) {
        return new VehicleTypeUseCase_Factory(provider2);
    }

    public static VehicleTypeUseCase newInstance(SensorStateStore obdBluetoothStore) {
        return new VehicleTypeUseCase(obdBluetoothStore);
    }

    @Override
    public VehicleTypeUseCase get() {
        // A new VehicleTypeUseCase is built on each call around the store the provider returns
        // then; this class itself does no reuse.
        return newInstance(this.provider.get());
    }
}
