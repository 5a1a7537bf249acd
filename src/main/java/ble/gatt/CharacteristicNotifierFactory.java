/*
 * Builds CharacteristicNotifier objects from six ProviderSource inputs: the disable, enable and
 * indicate descriptor bytes, the BluetoothGatt, the RxConnection and the DongleIdentifier used for
 * descriptor writes. The constructor and create only store the sources; nothing is read until get
 * runs.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

import factory.InjectionFactory;

import provider.ProviderSource;

public final class CharacteristicNotifierFactory implements InjectionFactory<CharacteristicNotifier> {

    /**
     * The three byte-array sources share one type, so only their position tells them apart.
     * Swapping two of them at a call site still compiles but writes the wrong descriptor value.
     */
    private final ProviderSource<byte[]> disableValueProvider;
    private final ProviderSource<byte[]> enableValueProvider;
    private final ProviderSource<byte[]> indicateValueProvider;
    private final ProviderSource<BluetoothGatt> gattProvider;
    private final ProviderSource<RxConnection> connectionProvider;
    private final ProviderSource<DongleIdentifier> descriptorWriterProvider;

    /**
     * Arguments are stored as given, with no null checks; a null source fails only when get calls
     * it.
     */
    public CharacteristicNotifierFactory(
        ProviderSource<byte[]> disableValueProvider,
        ProviderSource<byte[]> enableValueProvider,
        ProviderSource<byte[]> indicateValueProvider,
        ProviderSource<BluetoothGatt> gattProvider,
        ProviderSource<RxConnection> connectionProvider,
        ProviderSource<DongleIdentifier> descriptorWriterProvider) {
        this.disableValueProvider = disableValueProvider;
        this.enableValueProvider = enableValueProvider;
        this.indicateValueProvider = indicateValueProvider;
        this.gattProvider = gattProvider;
        this.connectionProvider = connectionProvider;
        this.descriptorWriterProvider = descriptorWriterProvider;
    }

    public static CharacteristicNotifierFactory create(
        ProviderSource<byte[]> disableValueProvider,
        ProviderSource<byte[]> enableValueProvider,
        ProviderSource<byte[]> indicateValueProvider,
        ProviderSource<BluetoothGatt> gattProvider,
        ProviderSource<RxConnection> connectionProvider,
        ProviderSource<DongleIdentifier> descriptorWriterProvider) {
        return new CharacteristicNotifierFactory(
            disableValueProvider,
            enableValueProvider,
            indicateValueProvider,
            gattProvider,
            connectionProvider,
            descriptorWriterProvider);
    }

    /**
     * descriptorWriter arrives as Object and is cast to DongleIdentifier here, at construction;
     * any other type throws ClassCastException.
     */
    public static CharacteristicNotifier newInstance(byte[] disableValue,
                                                     byte[] enableValue,
                                                     byte[] indicateValue,
                                                     BluetoothGatt gatt,
                                                     RxConnection connection,
                                                     Object descriptorWriter) {
        return new CharacteristicNotifier(
            disableValue,
            enableValue,
            indicateValue,
            gatt,
            connection,
            (DongleIdentifier) descriptorWriter);
    }

    @Override
    public CharacteristicNotifier get() {
        // Each get reads every source once, in constructor order, and returns a new notifier, so
        // notifiers from the same factory do not share their activeNotifications registry.
        return newInstance(
            disableValueProvider.get(),
            enableValueProvider.get(),
            indicateValueProvider.get(),
            gattProvider.get(),
            connectionProvider.get(),
            descriptorWriterProvider.get());
    }
}
