/*
 * Builds a ManualIdBySlugLoader from a DatabaseProvider, fetching the provider's current value on
 * every get call and passing it to the loader's constructor; no loader is cached, so each call
 * yields a new one.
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
public final class DataEntryFactory implements Factory<ManualIdBySlugLoader> {
    private final Provider<DatabaseProvider> source;

    public DataEntryFactory(Provider<DatabaseProvider> source) {
        this.source = source;
    }

    @Override
    public ManualIdBySlugLoader get() {
        // An exception thrown by the stored provider propagates unchanged out of get.
        return newInstance(this.source.get());
    }

    public static DataEntryFactory create(Provider<DatabaseProvider> source) {
        return new DataEntryFactory(source);
    }

    public static ManualIdBySlugLoader newInstance(DatabaseProvider databaseProvider) {
        return new ManualIdBySlugLoader(databaseProvider);
    }
}
