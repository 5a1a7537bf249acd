/*
 * Creates RelayPresenter objects from four inputs: an Android Context, a BluetoothServiceDelegate,
 * a BluetoothCommandSender and a java.time.Clock. The factory holds one provider for each, and on
 * every get call it asks each provider once and passes the results to the presenter's constructor
 * through newInstance. The scope metadata names a per-screen scope, but this class keeps no
 * presenter itself and builds a new one on each get.
 */
package app.relay;

import android.content.Context;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.sync.BluetoothCommandSender;

import java.time.Clock;

import javax.inject.Provider;

/**
 * The qualifier metadata lists ApplicationContext as a qualifier used on one of this factory's
 * inputs.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.ApplicationContext")
@DaggerGenerated
public final class FeaturedPresenterFactory implements Factory<RelayPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<BluetoothServiceDelegate> delegateProvider;

    /**
     * Supplies the BluetoothCommandSender, which newInstance receives as its settings argument.
     */
    private final Provider<BluetoothCommandSender> settingsProvider;

    private final Provider<Clock> clockProvider;

    public FeaturedPresenterFactory(Provider<Context> contextProvider,
                                    Provider<BluetoothServiceDelegate> delegateProvider,
                                    Provider<BluetoothCommandSender> settingsProvider,
                                    Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.delegateProvider = delegateProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public RelayPresenter get() {
        // Java evaluates arguments left to right, so the providers are called in the order
        // context, delegate, sender, clock; an exception from any of them aborts construction
        // before the later providers run.
        return newInstance(contextProvider.get(), delegateProvider.get(), settingsProvider.get(), clockProvider.get());
    }

    public static FeaturedPresenterFactory create(Provider<Context> contextProvider,
                                                  Provider<BluetoothServiceDelegate> delegateProvider,
                                                  Provider<BluetoothCommandSender> settingsProvider,
                                                  Provider<Clock> clockProvider) {
        return new FeaturedPresenterFactory(contextProvider, delegateProvider, settingsProvider, clockProvider);
    }

    public static RelayPresenter newInstance(Context context,
                                             BluetoothServiceDelegate delegate,
                                             BluetoothCommandSender settings,
                                             Clock clock) {
        return new RelayPresenter(context, delegate, settings, clock);
    }
}
