/*
 * Fills the temperatureUnitResolver field of CarThermometer with a TemperatureFormatter through a
 * single static method that assigns it directly. The annotation on that method names the target
 * field.
 */
package ui.injectors.carinfo;

import com.pelrano.sensorsafe.ui.common.carinfo.CarThermometer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.temperature.TemperatureFormatter;

@DaggerGenerated
@QualifierMetadata
public final class CarThermometerMembersInjector implements MembersInjector<CarThermometer> {
    @Override
    public void injectMembers(CarThermometer instance) {
        // Fields are set through the static inject method.
        throw new UnsupportedOperationException();
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.common.carinfo.CarThermometer.temperatureUnitResolver")
    public static void injectTemperatureUnitResolver(CarThermometer instance,
            TemperatureFormatter temperatureUnitResolver) {
        // No null check is made, and a second call overwrites the formatter already set.
        instance.temperatureUnitResolver = temperatureUnitResolver;
    }
}
