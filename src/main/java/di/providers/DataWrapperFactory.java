/*
 * Builds a ManualByIdLoader from a DatabaseProvider drawn from a provider on every get call,
 * returning a new loader each time and keeping no state besides the stored provider.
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
public final class DataWrapperFactory implements Factory<ManualByIdLoader> {
    private final Provider<DatabaseProvider> source;

    public DataWrapperFactory(Provider<DatabaseProvider> source) {
        // The provider is stored as given and only queried later in get, so creating the factory
        // does not touch the database provider.
        this.source = source;
    }

    @Override
    public ManualByIdLoader get() {
        return newInstance(this.source.get());
    }

    public static DataWrapperFactory create(Provider<DatabaseProvider> source) {
        return new DataWrapperFactory(source);
    }

    public static ManualByIdLoader newInstance(DatabaseProvider databaseProvider) {
        return new ManualByIdLoader(databaseProvider);
    }
}
