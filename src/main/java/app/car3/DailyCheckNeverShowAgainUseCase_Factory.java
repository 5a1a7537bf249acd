/*
 * Builds DailyCheckNeverShowAgainUseCase instances from a DailySeatCheckPolicy provider. create
 * and the constructor only store the provider. get reads it and passes the policy to newInstance,
 * which calls the constructor, and newInstance can also be called directly. The scope metadata
 * names no scope.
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
public final class DailyCheckNeverShowAgainUseCase_Factory implements Factory<DailyCheckNeverShowAgainUseCase> {
    private final Provider<DailySeatCheckPolicy> provider;

    public DailyCheckNeverShowAgainUseCase_Factory(Provider<DailySeatCheckPolicy> provider2) {
        this.provider = provider2;
    }

    public static DailyCheckNeverShowAgainUseCase_Factory create(Provider<DailySeatCheckPolicy> provider2) {
        return new DailyCheckNeverShowAgainUseCase_Factory(provider2);
    }

    public static DailyCheckNeverShowAgainUseCase newInstance(DailySeatCheckPolicy dailySeatCheckPolicy) {
        return new DailyCheckNeverShowAgainUseCase(dailySeatCheckPolicy);
    }

    @Override
    public DailyCheckNeverShowAgainUseCase get() {
        // This factory keeps no instance, so each call builds a fresh use case around the
        // provider's current policy.
        return newInstance(provider.get());
    }
}
