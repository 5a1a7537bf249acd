/*
 * Builds a ConnectivityObservable from an Android Context that a Provider supplies. get pulls a
 * Context and passes it to the static newConnectivityObservable, which only calls the constructor.
 * Nothing is cached here, so each get call yields a new object even though the class carries a
 * per-screen scope tag.
 */
package app.connectivity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class ScreenContextFactory implements Factory<ConnectivityObservable> {
    /**
     * Read on every get call, never at construction.
     */
    private final Provider<Context> contextProvider;

    public ScreenContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityObservable get() {
        return newConnectivityObservable(contextProvider.get());
    }

    public static ScreenContextFactory create(Provider<Context> contextProvider) {
        return new ScreenContextFactory(contextProvider);
    }

    /** Proxies {@link ConnectivityObservable#ConnectivityObservable}. */
    public static ConnectivityObservable newConnectivityObservable(Context context) {
        return new ConnectivityObservable(context);
    }
}
