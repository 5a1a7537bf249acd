/*
 * Builds CarSeatAdjustResetUseCase instances from a CarSeatCheckPolicy provider, the same
 * dependency the flag use case factory takes. get reads the provider and passes the policy to
 * newInstance, which runs the constructor. The scope metadata carries no scope name.
 */
package app.car3;

import app.car2.CarSeatCheckPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CarSeatAdjustResetUseCase_Factory implements Factory<CarSeatAdjustResetUseCase> {
    private final Provider<CarSeatCheckPolicy> provider;

    public CarSeatAdjustResetUseCase_Factory(Provider<CarSeatCheckPolicy> provider2) {
        this.provider = provider2;
    }

    public static CarSeatAdjustResetUseCase_Factory create(Provider<CarSeatCheckPolicy> provider2) {
        return new CarSeatAdjustResetUseCase_Factory(provider2);
    }

    public static CarSeatAdjustResetUseCase newInstance(CarSeatCheckPolicy carSeatCheckPolicy) {
        return new CarSeatAdjustResetUseCase(carSeatCheckPolicy);
    }

    @Override
    public CarSeatAdjustResetUseCase get() {
        // The provider is queried on each call, so every call yields a separate use case object.
        return newInstance(provider.get());
    }
}
