package ble.gatt;

import ble.util.PropertyFlags;

import factory.InjectionFactory;

import provider.ProviderSource;

public final class PropertyMismatchFormatterFactory implements InjectionFactory<PropertyMismatchFormatter> {

    private final ProviderSource<PropertyFlags> flagsProvider;

    public PropertyMismatchFormatterFactory(ProviderSource<PropertyFlags> flagsProvider) {
        this.flagsProvider = flagsProvider;
    }

    public static PropertyMismatchFormatterFactory create(ProviderSource<PropertyFlags> flagsProvider) {
        return new PropertyMismatchFormatterFactory(flagsProvider);
    }

    public static PropertyMismatchFormatter newInstance(PropertyFlags flags) {
        return new PropertyMismatchFormatter(flags);
    }

    @Override
    public PropertyMismatchFormatter get() {
        // Creates a new formatter per get(). The flags provider is read each time, so the
        // formatter uses whatever PropertyFlags it yields then.
        return newInstance(flagsProvider.get());
    }
}
