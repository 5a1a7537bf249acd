/*
 * Completes a constructed FeaturedFragment by writing three of its fields: a RelayPresenter, a
 * ChildSeatsAdapter and a DatabaseManager, each fetched from its own provider. injectMembers takes
 * one value from each provider per call and hands it to a static setter, so the setters can also
 * be called directly with hand-made objects. The fragment must not read these fields before
 * injection has run.
 */
package app.relay;

import com.pelrano.sensorsafe.ss3.ui.featured.ChildSeatsAdapter;
import com.pelrano.sensorsafe.ss3.ui.featured.FeaturedFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.database.DatabaseManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FeaturedFragmentMembersInjector implements MembersInjector<FeaturedFragment> {
    private final Provider<RelayPresenter> presenterProvider;

    private final Provider<ChildSeatsAdapter> adapterProvider;

    private final Provider<DatabaseManager> databaseProvider;

    public FeaturedFragmentMembersInjector(Provider<RelayPresenter> presenterProvider,
                                           Provider<ChildSeatsAdapter> adapterProvider,
                                           Provider<DatabaseManager> databaseProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public void injectMembers(FeaturedFragment instance) {
        // Providers are asked in the order presenter, adapter, database; if one throws, the fields
        // after it stay unset.
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectDatabase(instance, databaseProvider.get());
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.featured.FeaturedFragment.presenter")
    public static void injectPresenter(FeaturedFragment instance, RelayPresenter presenter) {
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.featured.FeaturedFragment.adapter")
    public static void injectAdapter(FeaturedFragment instance, ChildSeatsAdapter adapter) {
        instance.adapter = adapter;
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ss3.ui.featured.FeaturedFragment.database")
    public static void injectDatabase(FeaturedFragment instance, DatabaseManager database) {
        // Like the other setters, this writes a field in another package, so that field must
        // remain public; no null check is made.
        instance.database = database;
    }
}
