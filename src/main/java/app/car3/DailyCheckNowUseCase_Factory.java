/*
 * Builds DailyCheckNowUseCase instances from a DailySeatCheckPolicy provider, the same dependency
 * the other daily-check factories take. get reads the provider and gives the policy to
 * newInstance, which runs the use case constructor. The scope metadata carries no scope name.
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
public final class DailyCheckNowUseCase_Factory implements Factory<DailyCheckNowUseCase> {
    private final Provider<DailySeatCheckPolicy> provider;

    public DailyCheckNowUseCase_Factory(Provider<DailySeatCheckPolicy> provider2) {
        this.provider = provider2;
    }

    public static DailyCheckNowUseCase_Factory create(Provider<DailySeatCheckPolicy> provider2) {
        return new DailyCheckNowUseCase_Factory(provider2);
    }

    public static DailyCheckNowUseCase newInstance(DailySeatCheckPolicy dailySeatCheckPolicy) {
        return new DailyCheckNowUseCase(dailySeatCheckPolicy);
    }

    @Override
    public DailyCheckNowUseCase get() {
        // The provider is called on every get, and a new use case results each time.
        return newInstance(provider.get());
    }
}
