/*
 * Builds a ManualsInsertTask around a DatabaseProvider taken from a provider; each get call
 * fetches that provider's current value and constructs a new task, keeping nothing between calls.
 */
package di.providers;

import app.database2.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataKeyFactory implements Factory<ManualsInsertTask> {
    private final Provider<DatabaseProvider> source;

    public DataKeyFactory(Provider<DatabaseProvider> source) {
        this.source = source;
    }

    @Override
    public ManualsInsertTask get() {
        return newInstance(this.source.get());
    }

    public static DataKeyFactory create(Provider<DatabaseProvider> source) {
        return new DataKeyFactory(source);
    }

    /**
     * Given an explicit DatabaseProvider, this bypasses the stored provider, so a task can be
     * built without a factory object.
     */
    public static ManualsInsertTask newInstance(DatabaseProvider databaseProvider) {
        return new ManualsInsertTask(databaseProvider);
    }
}
