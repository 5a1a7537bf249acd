/*
 * Builds a PropertyCheckOperation around the PropertyChecker read from checkerProvider; that
 * checker decides what error, if any, a missing characteristic property produces.
 */
package ble.gatt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyCheckOperationFactory implements Factory<PropertyCheckOperation> {

    private final Provider<PropertyChecker> checkerProvider;

    public PropertyCheckOperationFactory(Provider<PropertyChecker> checkerProvider) {
        this.checkerProvider = checkerProvider;
    }

    public static PropertyCheckOperationFactory create(Provider<PropertyChecker> checkerProvider) {
        return new PropertyCheckOperationFactory(checkerProvider);
    }

    public static PropertyCheckOperation newInstance(PropertyChecker checker) {
        return new PropertyCheckOperation(checker);
    }

    @Override
    public PropertyCheckOperation get() {
        // Each call reads the provider again and returns a new operation.
        return newInstance(checkerProvider.get());
    }
}
