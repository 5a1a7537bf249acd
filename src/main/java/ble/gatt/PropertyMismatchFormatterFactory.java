/*
 * Builds a PropertyMismatchFormatter around the CharacteristicPropertiesParser taken from
 * flagsProvider; that parser supplies the property text in the mismatch message.
 */
package ble.gatt;

import com.polidea.rxandroidble2.internal.util.CharacteristicPropertiesParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyMismatchFormatterFactory implements Factory<PropertyMismatchFormatter> {

    private final Provider<CharacteristicPropertiesParser> flagsProvider;

    public PropertyMismatchFormatterFactory(Provider<CharacteristicPropertiesParser> flagsProvider) {
        this.flagsProvider = flagsProvider;
    }

    public static PropertyMismatchFormatterFactory create(Provider<CharacteristicPropertiesParser> flagsProvider) {
        return new PropertyMismatchFormatterFactory(flagsProvider);
    }

    public static PropertyMismatchFormatter newInstance(CharacteristicPropertiesParser flags) {
        return new PropertyMismatchFormatter(flags);
    }

    @Override
    public PropertyMismatchFormatter get() {
        // Each call reads the provider once and returns a new formatter; nothing is cached.
        return newInstance(flagsProvider.get());
    }
}
