/*
 * Hands out GattHolder objects. create returns one shared factory, while get and newInstance build
 * a new empty holder on every call, so holders are not shared through this factory.
 */
package ble.gatt;

import dagger.internal.Factory;

public final class GattHolderFactory implements Factory<GattHolder> {

    private static final class SingletonHolder {
        private static final GattHolderFactory INSTANCE = new GattHolderFactory();
    }

    public static GattHolderFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static GattHolder newInstance() {
        return new GattHolder();
    }

    @Override
    public GattHolder get() {
        return newInstance();
    }
}
