/*
 * Builds DongleVehicleType objects from a name, a ScanFilter and an Observable of
 * ConnectionEvents.NotificationOption, each taken from its ProviderSource when get runs.
 */
package ble.gatt;

import ble.api.ConnectionEvents;
import ble.util.ScanFilter;

import factory.InjectionFactory;

import io.reactivex.Observable;

import provider.ProviderSource;

public final class ConnectionParamsFactory implements InjectionFactory<DongleVehicleType> {

    private final ProviderSource<String> nameProvider;
    private final ProviderSource<ScanFilter> configProvider;
    /**
     * It holds a stream of NotificationOption values, which is passed as the third constructor
     * argument.
     */
    private final ProviderSource<Observable<ConnectionEvents.NotificationOption>> timeoutProvider;

    public ConnectionParamsFactory(
        ProviderSource<String> nameProvider,
        ProviderSource<ScanFilter> configProvider,
        ProviderSource<Observable<ConnectionEvents.NotificationOption>> timeoutProvider) {
        this.nameProvider = nameProvider;
        this.configProvider = configProvider;
        this.timeoutProvider = timeoutProvider;
    }

    public static ConnectionParamsFactory create(
        ProviderSource<String> nameProvider,
        ProviderSource<ScanFilter> configProvider,
        ProviderSource<Observable<ConnectionEvents.NotificationOption>> timeoutProvider) {
        return new ConnectionParamsFactory(nameProvider, configProvider, timeoutProvider);
    }

    public static DongleVehicleType newInstance(String name,
                                                ScanFilter config,
                                                Observable<ConnectionEvents.NotificationOption> timeout) {
        return new DongleVehicleType(name, config, timeout);
    }

    @Override
    public DongleVehicleType get() {
        // Each call returns a new DongleVehicleType. The Observable is passed through as returned,
        // so whether instances share a stream depends on that provider.
        return newInstance(nameProvider.get(), configProvider.get(), timeoutProvider.get());
    }
}
