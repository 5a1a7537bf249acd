/*
 * Fills the temperatureUnitResolver field of HomeCarInfoLayout with a TemperatureFormatter through
 * a single static method that assigns it directly. The annotation on that method names the target
 * field.
 */
package ui.injectors.carinfo;

import com.pelrano.sensorsafe.ui.common.carinfo.HomeCarInfoLayout;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.temperature.TemperatureFormatter;

@DaggerGenerated
@QualifierMetadata
public final class HomeCarInfoLayoutMembersInjector implements MembersInjector<HomeCarInfoLayout> {
    @Override
    public void injectMembers(HomeCarInfoLayout instance) {
        // Fields are set through the static inject method.
        throw new UnsupportedOperationException();
    }

    @InjectedFieldSignature("com.pelrano.sensorsafe.ui.common.carinfo.HomeCarInfoLayout.temperatureUnitResolver")
    public static void injectTemperatureUnitResolver(HomeCarInfoLayout instance,
            TemperatureFormatter temperatureUnitResolver) {
        // No null check is made, and a second call overwrites the formatter already set.
        instance.temperatureUnitResolver = temperatureUnitResolver;
    }
}
