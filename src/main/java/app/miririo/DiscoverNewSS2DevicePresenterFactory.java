/*
 * Builds the CalraZoPresenter that DiscoverNewSS2DeviceActivityMembersInjector assigns to
 * DiscoverNewSS2DeviceActivity, from five providers: tracking, routing, a Bluetooth service
 * delegate, a single OBD device lookup and a chest clip stream. get takes one value from each
 * provider on every call and passes them to newInstance, which calls the presenter constructor.
 * create builds the factory itself from the same five providers.
 */
package app.miririo;

import account4.DiscoverNewSS2DeviceRouter;

import app.obd2.GetSingleObdDevice;
import app.obd2.ObdChestClipsStream;

import app.tracking.TrackingDispatcher;

import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Per-screen scoped factory that yields a CalraZoPresenter for the discover screen.
 */
@ScopeMetadata("com.pelrano.sensorsafe.tools.taste.injection.annotation.PerScreen")
@QualifierMetadata
@DaggerGenerated
public final class DiscoverNewSS2DevicePresenterFactory implements Factory<CalraZoPresenter> {
    /**
     * Five providers, one for each CalraZoPresenter constructor argument.
     */
    private final Provider<TrackingDispatcher> tracker;

    private final Provider<DiscoverNewSS2DeviceRouter> router;

    private final Provider<BluetoothServiceDelegate> bluetoothService;

    private final Provider<GetSingleObdDevice> getSingleObdDevice;

    private final Provider<ObdChestClipsStream> obdChestClipsStream;

    /**
     * Providers are stored in the order they are passed and none is read until get, so a provider
     * that cannot supply a value fails only when a presenter is requested, not when the factory is
     * built.
     */
    public DiscoverNewSS2DevicePresenterFactory(Provider<TrackingDispatcher> provider,
                                                Provider<DiscoverNewSS2DeviceRouter> provider2, Provider<BluetoothServiceDelegate> provider3, Provider<GetSingleObdDevice> provider4, Provider<ObdChestClipsStream> provider5) {
        this.tracker = provider;
        this.router = provider2;
        this.bluetoothService = provider3;
        this.getSingleObdDevice = provider4;
        this.obdChestClipsStream = provider5;
    }

    /**
     * The PerScreen scope is not enforced here: get always constructs a new presenter, so any
     * reuse within one screen has to come from a caching wrapper around this factory.
     */
    @Override
    public CalraZoPresenter get() {
        // Order must match the CalraZoPresenter constructor: tracker, router, bluetooth service,
        // single-device lookup, chest clip stream.
        return newInstance(this.tracker.get(), this.router.get(), this.bluetoothService.get(), this.getSingleObdDevice.get(), this.obdChestClipsStream.get());
    }

    /**
     * Only wraps the constructor; no provider is read at this point.
     */
    public static DiscoverNewSS2DevicePresenterFactory create(Provider<TrackingDispatcher> provider, Provider<DiscoverNewSS2DeviceRouter> provider2, Provider<BluetoothServiceDelegate> provider3, Provider<GetSingleObdDevice> provider4, Provider<ObdChestClipsStream> provider5) {
        return new DiscoverNewSS2DevicePresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Skips the providers entirely; callers supply ready instances in constructor order.
     */
    public static CalraZoPresenter newInstance(TrackingDispatcher tracker, DiscoverNewSS2DeviceRouter router, BluetoothServiceDelegate bluetoothService, GetSingleObdDevice getSingleObdDevice, ObdChestClipsStream obdChestClipsStream) {
        return new CalraZoPresenter(tracker, router, bluetoothService, getSingleObdDevice, obdChestClipsStream);
    }
}
