/*
 * Builds a ManualUpdateTask around a ManualProductUpdater obtained from a provider; every get call
 * fetches the updater afresh and wraps it in a new task.
 */
package di.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.manual3.ManualProductUpdater;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataNodeFactory implements Factory<ManualUpdateTask> {
    private final Provider<ManualProductUpdater> source;

    public DataNodeFactory(Provider<ManualProductUpdater> source) {
        this.source = source;
    }

    @Override
    public ManualUpdateTask get() {
        return newInstance(this.source.get());
    }

    public static DataNodeFactory create(Provider<ManualProductUpdater> source) {
        return new DataNodeFactory(source);
    }

    /**
     * Given an updater directly, this builds a task without a factory instance; no null check is
     * made on the argument.
     */
    public static ManualUpdateTask newInstance(ManualProductUpdater manualTreeUpdater) {
        return new ManualUpdateTask(manualTreeUpdater);
    }
}
