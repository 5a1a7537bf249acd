/*
 * Builds CarSeatAdjustFlagUseCase instances from a single CarSeatCheckPolicy provider. create and
 * the constructor store the provider; get reads it and hands the policy to newInstance, which
 * calls the use case constructor. The scope metadata carries no scope name.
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
public final class CarSeatAdjustFlagUseCase_Factory implements Factory<CarSeatAdjustFlagUseCase> {
    private final Provider<CarSeatCheckPolicy> provider;

    public CarSeatAdjustFlagUseCase_Factory(Provider<CarSeatCheckPolicy> provider2) {
        this.provider = provider2;
    }

    public static CarSeatAdjustFlagUseCase_Factory create(Provider<CarSeatCheckPolicy> provider2) {
        return new CarSeatAdjustFlagUseCase_Factory(provider2);
    }

    public static CarSeatAdjustFlagUseCase newInstance(CarSeatCheckPolicy carSeatCheckPolicy) {
        return new CarSeatAdjustFlagUseCase(carSeatCheckPolicy);
    }

    @Override
    public CarSeatAdjustFlagUseCase get() {
        // A new use case is built on every call, wrapping whatever policy the provider returns at
        // that moment.
        return newInstance(provider.get());
    }
}
