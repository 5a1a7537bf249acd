/*
 * Manages notification and indication subscriptions for GATT characteristics and shares one stream
 * per characteristic. queueNotification defers to setupNotification, which locks
 * activeNotifications and then either reuses the stream already registered for the same UUID and
 * instance id or builds a new one: a local enable, a descriptor write chosen by
 * NotificationSetupMode, and sharing through replay(1).refCount(). When the shared upstream ends
 * or loses its last subscriber, doFinally runs disposeNotification, which ends the inner value
 * streams, drops the map entry and disables the characteristic again. activeNotifications is the
 * only mutable state, and it is touched only inside synchronized blocks.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import ble.api.NotificationSetupMode;
import ble.util.DescriptorValue;
import ble.util.NotificationEntry;
import ble.util.NotificationKey;
import ble.util.ValueWrapper;

import com.polidea.rxandroidble2.exceptions.BleCannotSetCharacteristicNotificationException;
import com.polidea.rxandroidble2.exceptions.BleConflictingNotificationAlreadySetException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class CharacteristicNotifier {

    /**
     * This is the descriptor that buildDescriptorWrite looks up on each characteristic and writes
     * the mode bytes into; a characteristic without it fails setup.
     */
    static final UUID clientConfigUuid =
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    final byte[] disableValue;
    final byte[] enableValue;
    final byte[] indicateValue;
    final BluetoothGatt gatt;
    final RxConnection connection;
    final DongleIdentifier descriptorWriter;
    /**
     * The key is the characteristic UUID plus its instance id, so two characteristics that share a
     * UUID keep separate streams; each entry also records whether it is an indication.
     */
    final Map<NotificationKey, NotificationEntry> activeNotifications = new HashMap<>();

    CharacteristicNotifier(
        byte[] disableValue,
        byte[] enableValue,
        byte[] indicateValue,
        BluetoothGatt gatt,
        RxConnection connection,
        DongleIdentifier descriptorWriter) {
        this.disableValue = disableValue;
        this.enableValue = enableValue;
        this.indicateValue = indicateValue;
        this.gatt = gatt;
        this.connection = connection;
        this.descriptorWriter = descriptorWriter;
    }

    private static void setNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) throws Exception {
        // setCharacteristicNotification reports failure by returning false. That result becomes an
        // error with code 1, so the enclosing Completable fails.
        if (!gatt.setCharacteristicNotification(characteristic, enable)) {
            throw new BleCannotSetCharacteristicNotificationException(
                characteristic,
                1,
                null);
        }
    }

    private static ObservableSource<Observable<byte[]>> applyNotificationMode(
        NotificationSetupMode setupMode,
        BluetoothGattCharacteristic characteristic,
        DongleIdentifier descriptorWriter,
        byte[] value,
        Observable<Observable<byte[]>> upstream
    ) {
        switch (setupMode) {
            // COMPAT writes no descriptor; only the local enable done upstream applies.
            case COMPAT:
                return upstream;
            case QUICK_SETUP:
                // autoConnect(2) holds the write until two subscribers attach. The outer mergeWith
                // below is the first, and the concatComplete merge of the inner stream is the
                // second, so the write runs once and starts when a consumer subscribes to the
                // emitted value stream.
                Completable modeCompletable = buildDescriptorWrite(characteristic, descriptorWriter, value)
                    .toObservable()
                    .publish()
                    .autoConnect(2)
                    .ignoreElements();
                // The value stream is emitted without waiting for the write to finish.
                return upstream
                    .mergeWith(modeCompletable)
                    .map(it -> concatComplete(modeCompletable, it));
            default:
                // Any other mode writes the descriptor first, so no value stream is emitted until
                // the write completes, and a failed write fails the whole setup.
                return buildDescriptorWrite(characteristic, descriptorWriter, value).andThen(upstream);
        }
    }

    private static Observable<byte[]> setRegistrationAndAddNotification(final PublishSubject<?> clientSource, Observable<byte[]> upstream) throws Exception {
        // amb keeps whichever source signals first. Completing clientSource in disposeNotification
        // therefore ends a value stream that has not emitted yet, and takeUntil bounds an already
        // running one by the same subject.
        return Observable.amb(Arrays.asList(
            clientSource.cast(byte[].class),
            upstream.takeUntil(clientSource)
        ));
    }

    private void disposeNotification(PublishSubject<?> clientSource,
                                     NotificationKey notificationKey,
                                     BluetoothGattCharacteristic characteristic,
                                     NotificationSetupMode setupMode) throws Exception {
        clientSource.onComplete();

        synchronized (activeNotifications) {
            // Removing the entry lets a later queueNotification build a fresh setup instead of
            // getting this finished stream.
            activeNotifications.remove(notificationKey);
        }

        // Teardown runs on its own subscription, and its errors are dropped by the empty consumer,
        // so a failed disable never reaches the former subscribers.
        createNotificationCompletable(gatt, characteristic, false) /* disable */
            .compose(
                createOperationTransformer(descriptorWriter, characteristic, disableValue, setupMode)
            )
            .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    private ObservableSource<Observable<byte[]>> setupNotification(
        final BluetoothGattCharacteristic characteristic,
        boolean isIndication,
        NotificationSetupMode setupMode) throws Exception {

        // Lookup and insertion share one lock, so two concurrent subscribers for the same key
        // cannot both build a setup.
        synchronized (activeNotifications) {

            final NotificationKey notificationKey =
                new NotificationKey(characteristic.getUuid(), characteristic.getInstanceId());

            final NotificationEntry oldSources = activeNotifications.get(notificationKey);

            if (oldSources != null) {
                // A request of the same kind reuses the shared stream. A notification requested
                // while an indication is active, or the reverse, fails with the conflict error,
                // which carries the kind already set.
                return (oldSources.indication == isIndication)
                    ? oldSources.observable
                    : Observable.error(new BleConflictingNotificationAlreadySetException(
                    characteristic.getUuid(),
                    !isIndication));
            }

            //- Select mode
            final byte[] mode = (isIndication) ? indicateValue : enableValue;
            //- Create a notification emitter
            final PublishSubject<?> clientSource = PublishSubject.create();

            // The steps run in order: local enable, wrapping the value changes for this key, the
            // descriptor write for the mode, then binding to clientSource. doFinally sits above
            // replay(1).refCount(), so it fires once that upstream ends or is disposed, which
            // refCount does when the last subscriber leaves.
            final Observable<Observable<byte[]>> notificationSource = createNotificationCompletable(gatt, characteristic, true) /* enable */
                .andThen(ValueWrapper.wrap(readDescriptorValue(connection, notificationKey)))
                .compose(createWriteTransformer(descriptorWriter, characteristic, mode, setupMode))
                .map(upstream -> setRegistrationAndAddNotification(clientSource, upstream))
                .doFinally(() -> disposeNotification(clientSource, notificationKey, characteristic, setupMode))
                .mergeWith(connection.getDisconnectEvents())
                .replay(1)
                .refCount();

            // The stream is registered before anyone subscribes, so a second call in the meantime
            // reuses it rather than enabling the characteristic twice.
            activeNotifications.put(notificationKey, new NotificationEntry(notificationSource, isIndication));

            return notificationSource;
        }
    }

    private static CompletableSource applyMode(
        NotificationSetupMode setupMode,
        BluetoothGattCharacteristic characteristic,
        DongleIdentifier descriptorWriter,
        byte[] mode, Completable upstream) {
        // This is the teardown counterpart of applyNotificationMode. COMPAT only disables locally;
        // every other mode then writes the given bytes, disableValue when called from
        // disposeNotification, to the descriptor.
        return setupMode == NotificationSetupMode.COMPAT
            ? upstream
            : upstream.andThen(buildDescriptorWrite(characteristic, descriptorWriter, mode));
    }

    static Observable<byte[]> readDescriptorValue(RxConnection rxConnection, NotificationKey notificationKey) {
        // Keeps only the value-change events for which DescriptorValue.equals returns true against
        // the key, and emits their raw value bytes.
        return rxConnection.getValueChanges().filter((DescriptorValue descriptorValue) -> descriptorValue.equals(notificationKey))
            .map((DescriptorValue descriptorValue) -> descriptorValue.value);
    }

    static Completable buildDescriptorWrite(BluetoothGattCharacteristic characteristic, DongleIdentifier descriptorWriter, byte[] value) {
        final BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(clientConfigUuid);

        // A missing descriptor fails with code 2 before any write is attempted.
        if (clientConfig == null) {
            return Completable.error(new BleCannotSetCharacteristicNotificationException(
                characteristic, 2, null));
        }

        // Write failures are rewrapped by notificationError with code 3, keeping the original
        // cause.
        return descriptorWriter.writeDescriptor(clientConfig, value)
            .onErrorResumeNext((Throwable throwable) -> notificationError(characteristic, throwable));
    }

    private static Observable<byte[]> concatComplete(Completable modeCompletable, Observable<byte[]> it) throws Exception {
        // onErrorComplete stops a write failure from ending the value stream; the outer merge in
        // applyNotificationMode still reports it.
        return it.mergeWith(modeCompletable.onErrorComplete());
    }

    private static CompletableSource notificationError(BluetoothGattCharacteristic characteristic, Throwable throwable) throws Exception {
        return Completable.error(new BleCannotSetCharacteristicNotificationException(
            characteristic,
            3,
            throwable
        ));
    }

    static Completable createNotificationCompletable(final BluetoothGatt gatt,
                                                     final BluetoothGattCharacteristic characteristic, final boolean enable) {
        return Completable.fromAction(() -> setNotification(gatt, characteristic, enable));
    }

    static ObservableTransformer<Observable<byte[]>, Observable<byte[]>> createWriteTransformer(
        final DongleIdentifier descriptorWriter, final BluetoothGattCharacteristic characteristic, final byte[] value, NotificationSetupMode setupMode) {
        return upstream -> applyNotificationMode(setupMode, characteristic, descriptorWriter, value, upstream);
    }

    static CompletableTransformer createOperationTransformer(final DongleIdentifier descriptorWriter,
                                                             final BluetoothGattCharacteristic characteristic,
                                                             final byte[] value,
                                                             final NotificationSetupMode setupMode) {
        return completable -> applyMode(setupMode, characteristic, descriptorWriter, value, completable);
    }

    Observable<Observable<byte[]>> queueNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode setupMode, boolean isIndication) {
        // defer postpones the map lookup and setup to subscription time, so each subscriber sees
        // the registry as it is at that moment.
        return Observable.defer(() -> this.setupNotification(characteristic, isIndication, setupMode));
    }
}
