/*
 * Builds DailyCheckShouldShowUseCase instances from a DailySeatCheckPolicy provider. The
 * constructor and create store that provider; get reads it and hands the policy to newInstance,
 * which calls the use case constructor. The scope metadata names no scope, unlike the car model
 * and VIN factories.
 */
package app.car3;

import app.car2.DailySeatCheckPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DailyCheckShouldShowUseCase_Factory implements Factory<DailyCheckShouldShowUseCase> {
    private final Provider<DailySeatCheckPolicy> provider;

    public DailyCheckShouldShowUseCase_Factory(Provider<DailySeatCheckPolicy> provider2) {
        this.provider = provider2;
    }

    public static DailyCheckShouldShowUseCase_Factory create(Provider<DailySeatCheckPolicy> provider2) {
        return new DailyCheckShouldShowUseCase_Factory(provider2);
    }

    public static DailyCheckShouldShowUseCase newInstance(DailySeatCheckPolicy dailySeatCheckPolicy) {
        return new DailyCheckShouldShowUseCase(dailySeatCheckPolicy);
    }

    @Override
    public DailyCheckShouldShowUseCase get() {
        // Nothing is cached here: each call reads the provider and constructs a new use case.
        return newInstance(provider.get());
    }
}
