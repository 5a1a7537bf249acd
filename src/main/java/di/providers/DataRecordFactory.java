/*
 * Builds a ProductsUpdateTask around a ManualSynchronizer; the factory stores a provider of the
 * synchronizer, and each get call fetches one from it and constructs a new task, so no task is
 * shared between calls.
 */
package di.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.manual3.ManualSynchronizer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataRecordFactory implements Factory<ProductsUpdateTask> {
    private final Provider<ManualSynchronizer> synchronizerProvider;

    public DataRecordFactory(Provider<ManualSynchronizer> synchronizerProvider) {
        this.synchronizerProvider = synchronizerProvider;
    }

    @Override
    public ProductsUpdateTask get() {
        // Whether successive tasks share one synchronizer depends only on what the stored provider
        // returns, since this call asks it each time.
        return newInstance(this.synchronizerProvider.get());
    }

    public static DataRecordFactory create(Provider<ManualSynchronizer> synchronizerProvider) {
        return new DataRecordFactory(synchronizerProvider);
    }

    public static ProductsUpdateTask newInstance(ManualSynchronizer manualSynchronizer) {
        return new ProductsUpdateTask(manualSynchronizer);
    }
}
