/*
 * Builds a CalraZoStateProjector from three nested Factory types: one for seats, one for CalraZo
 * and one for dongles. It passes the factories themselves, not objects made from them, so anything
 * built from them is left to the projector. get() resolves the three providers and calls
 * newInstance.
 */
package projector;

import app.calrazo.projector.CalraZoProjectorComponent;
import app.calrazo.projector.CalraZoStateProjector;
import app.calrazo.projector.DongleProjectorComponent;
import app.calrazo.projector.SeatProjectorComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalraZoStateProjectorFactory implements Factory<CalraZoStateProjector> {
  /**
   * firstProvider, secondProvider and thirdProvider map positionally to the seat, CalraZo and
   * dongle factories. The newInstance parameter names follow that same position.
   */
  private final Provider<SeatProjectorComponent.Factory> firstProvider;

  private final Provider<CalraZoProjectorComponent.Factory> secondProvider;

  private final Provider<DongleProjectorComponent.Factory> thirdProvider;

  public CalraZoStateProjectorFactory(Provider<SeatProjectorComponent.Factory> firstProvider,
      Provider<CalraZoProjectorComponent.Factory> secondProvider,
      Provider<DongleProjectorComponent.Factory> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public CalraZoStateProjector get() {
    // The seat factory is resolved first, then the CalraZo factory, then the dongle factory. If
    // any provider throws, no projector is constructed.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static CalraZoStateProjectorFactory create(Provider<SeatProjectorComponent.Factory> firstProvider,
      Provider<CalraZoProjectorComponent.Factory> secondProvider,
      Provider<DongleProjectorComponent.Factory> thirdProvider) {
    return new CalraZoStateProjectorFactory(firstProvider, secondProvider, thirdProvider);
  }

  public static CalraZoStateProjector newInstance(SeatProjectorComponent.Factory family,
      CalraZoProjectorComponent.Factory segmentMapper, DongleProjectorComponent.Factory manager) {
    // All three parameter types are distinct nested Factory interfaces, so the compiler checks
    // this order against the CalraZoStateProjector constructor.
    return new CalraZoStateProjector(family, segmentMapper, manager);
  }
}
