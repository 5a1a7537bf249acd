/*
 * Builds a ManualListLoader from three inputs: a DatabaseProvider, a ManualSectionBuilder and an
 * AccountStore. Each get call asks every provider once and hands the three results, in that order,
 * to the loader's constructor through newInstance, so each call yields a new loader. The static
 * create and newInstance methods let callers build the factory or a loader without going through
 * get.
 */
package di.providers;

import app.account.AccountStore;
import app.database2.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ui.manuals.ManualSectionBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataHolderFactory implements Factory<ManualListLoader> {
    private final Provider<DatabaseProvider> databaseProvider;

    /**
     * Holds the ManualSectionBuilder source; newInstance receives its value under the same name.
     */
    private final Provider<ManualSectionBuilder> categoryTreeProvider;

    private final Provider<AccountStore> accountStoreProvider;

    public DataHolderFactory(Provider<DatabaseProvider> databaseProvider,
                             Provider<ManualSectionBuilder> categoryTreeProvider,
                             Provider<AccountStore> accountStoreProvider) {
        this.databaseProvider = databaseProvider;
        this.categoryTreeProvider = categoryTreeProvider;
        this.accountStoreProvider = accountStoreProvider;
    }

    @Override
    public ManualListLoader get() {
        // Arguments are evaluated left to right, so the database provider is queried first and the
        // account store provider last.
        return newInstance(this.databaseProvider.get(), this.categoryTreeProvider.get(), this.accountStoreProvider.get());
    }

    public static DataHolderFactory create(Provider<DatabaseProvider> databaseProvider,
                                           Provider<ManualSectionBuilder> categoryTreeProvider,
                                           Provider<AccountStore> accountStoreProvider) {
        return new DataHolderFactory(databaseProvider, categoryTreeProvider, accountStoreProvider);
    }

    public static ManualListLoader newInstance(DatabaseProvider databaseProvider,
                                               ManualSectionBuilder categoryTreeProvider,
                                               AccountStore accountStoreProvider) {
        return new ManualListLoader(databaseProvider, categoryTreeProvider, accountStoreProvider);
    }
}
