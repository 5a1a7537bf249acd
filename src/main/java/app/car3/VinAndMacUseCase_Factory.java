/*
 * Builds VinAndMacUseCase instances from a SensorStateStore provider, with the per-screen scope
 * name in its metadata. get reads the provider and hands the store to newInstance, which calls the
 * constructor.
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
public final class VinAndMacUseCase_Factory implements Factory<VinAndMacUseCase> {
    private final Provider<SensorStateStore> provider;

    public VinAndMacUseCase_Factory(Provider<SensorStateStore> provider2) {
        this.provider = provider2;
    }

    public static VinAndMacUseCase_Factory create(Provider<SensorStateStore> provider2) {
        return new VinAndMacUseCase_Factory(provider2);
    }

    public static VinAndMacUseCase newInstance(SensorStateStore obdBluetoothStore) {
        return new VinAndMacUseCase(obdBluetoothStore);
    }

    @Override
    public VinAndMacUseCase get() {
        // The provider is queried on every call, so each call returns a separate VinAndMacUseCase.
        return newInstance(this.provider.get());
    }
}
