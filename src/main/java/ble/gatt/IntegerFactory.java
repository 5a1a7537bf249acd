/*
 * Supplies the retry count from GattUtils, which is 3, as a boxed Integer through a single shared
 * factory instance.
 */
package ble.gatt;

import factory.InjectionFactory;

public final class IntegerFactory implements InjectionFactory<Integer> {

    private static final class SingletonHolder {
        private static final IntegerFactory INSTANCE = new IntegerFactory();
    }

    public static IntegerFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static int provideRetryCount() {
        return GattUtils.getRetryCount();
    }

    @Override
    public Integer get() {
        return provideRetryCount();
    }
}
