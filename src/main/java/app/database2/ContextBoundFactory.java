/*
 * Builds DatabaseProvider instances from a Context provider. The qualifier metadata names an
 * application-context qualifier for that Context, and the scope metadata names
 * javax.inject.Singleton. get reads the provider and passes the context to newInstance, which
 * calls the DatabaseProvider constructor.
 */
package app.database2;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ContextBoundFactory implements Factory<DatabaseProvider> {
    private final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextBoundFactory create(Provider<Context> provider) {
        return new ContextBoundFactory(provider);
    }

    public static DatabaseProvider newInstance(Context context) {
        return new DatabaseProvider(context);
    }

    @Override
    public DatabaseProvider get() {
        // This factory constructs a new DatabaseProvider on every call; it holds no single
        // instance of its own.
        return newInstance(this.contextProvider.get());
    }
}
