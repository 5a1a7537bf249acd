/*
 * Creates a HomePresenter, not a type named after OtherPhone, from three Providers: viewProvider
 * yields a DiscoverNewSS2DeviceRouter, bluetoothProvider a BluetoothServiceDelegate and
 * schedulerProvider a TrackingDispatcher. get asks each provider once and passes the values, in
 * that order, to newInstance, which calls the HomePresenter constructor. The per-screen tag is
 * metadata only and no instance is kept, so each get builds a new presenter.
 */
package devicehome;

import account4.DiscoverNewSS2DeviceRouter;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.tracking.TrackingDispatcher;

@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class OtherPhonePresenterFactory implements Factory<HomePresenter> {
    private final Provider<DiscoverNewSS2DeviceRouter> viewProvider;
    private final Provider<BluetoothServiceDelegate> bluetoothProvider;
    private final Provider<TrackingDispatcher> schedulerProvider;

    public OtherPhonePresenterFactory(Provider<DiscoverNewSS2DeviceRouter> viewProvider, Provider<BluetoothServiceDelegate> bluetoothProvider, Provider<TrackingDispatcher> schedulerProvider) {
        this.viewProvider = viewProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public HomePresenter get() {
        // Providers are queried in constructor-parameter order, router first, so any side effects
        // of their get calls happen in that order too.
        return newInstance(viewProvider.get(), bluetoothProvider.get(), schedulerProvider.get());
    }

    public static OtherPhonePresenterFactory create(Provider<DiscoverNewSS2DeviceRouter> viewProvider, Provider<BluetoothServiceDelegate> bluetoothProvider, Provider<TrackingDispatcher> schedulerProvider) {
        return new OtherPhonePresenterFactory(viewProvider, bluetoothProvider, schedulerProvider);
    }

    /** Proxies {@link HomePresenter#HomePresenter}. */
    public static HomePresenter newInstance(DiscoverNewSS2DeviceRouter view, BluetoothServiceDelegate bluetooth, TrackingDispatcher scheduler) {
        return new HomePresenter(view, bluetooth, scheduler);
    }
}
