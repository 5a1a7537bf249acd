/*
 * Builds VinUseCase instances, not any type named after the class, from a SensorStateStore
 * provider. get reads the provider and passes the store to newInstance, which calls the VinUseCase
 * constructor. newInstance can also be used directly with a store already in hand.
 */
package app.car3;

import app.devices.SensorStateStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for VinUseCase, marked with the per-screen scope annotation.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
public final class IdentifiedClipInfo_Factory implements Factory<VinUseCase> {
    /**
     * Despite its name, presenterProvider supplies the SensorStateStore that each VinUseCase
     * receives.
     */
    private final Provider<SensorStateStore> presenterProvider;

    public IdentifiedClipInfo_Factory(Provider<SensorStateStore> provider) {
        this.presenterProvider = provider;
    }

    public static IdentifiedClipInfo_Factory create(Provider<SensorStateStore> provider) {
        return new IdentifiedClipInfo_Factory(provider);
    }

    public static VinUseCase newInstance(SensorStateStore obdBluetoothStore) {
        return new VinUseCase(obdBluetoothStore);
    }

    @Override
    public VinUseCase get() {
        // Every call reads the provider and returns a new VinUseCase, since the factory holds no
        // instance.
        return newInstance(this.presenterProvider.get());
    }
}
