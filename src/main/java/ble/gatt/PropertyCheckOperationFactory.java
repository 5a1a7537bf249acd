package ble.gatt;

import factory.InjectionFactory;

import provider.ProviderSource;

public final class PropertyCheckOperationFactory implements InjectionFactory<PropertyCheckOperation> {

    private final ProviderSource<PropertyChecker> checkerProvider;

    public PropertyCheckOperationFactory(ProviderSource<PropertyChecker> checkerProvider) {
        this.checkerProvider = checkerProvider;
    }

    public static PropertyCheckOperationFactory create(ProviderSource<PropertyChecker> checkerProvider) {
        return new PropertyCheckOperationFactory(checkerProvider);
    }

    public static PropertyCheckOperation newInstance(PropertyChecker checker) {
        return new PropertyCheckOperation(checker);
    }

    @Override
    public PropertyCheckOperation get() {
        // Creates a new operation per get(), using whichever PropertyChecker the provider yields
        // at that time.
        return newInstance(checkerProvider.get());
    }
}
