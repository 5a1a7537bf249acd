/*
 * Dagger factory that assembles a CarRepository from five collaborators: a DatabaseProvider, two
 * parsers, a CalraZoDeviceStore and a SeatListener. The constructor and create() only store the
 * providers. Each get() pulls one value from every provider and passes them to newInstance(),
 * which calls the CarRepository constructor and returns a new object. A caller that already has
 * all five values can use newInstance() directly and bypass the providers.
 */
package app.devices;

import com.pelrano.sensorsafe.data.parser.CarParser;
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.ble.SeatListener;
import app.database2.DatabaseProvider;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ObdDataSourceFactory implements Factory<CarRepository> {
  /**
   * Providers are kept unresolved until get(), so building the factory constructs none of its
   * dependencies.
   */
  private final Provider<DatabaseProvider> repositoryProvider;

  private final Provider<CarParser> carParserProvider;

  private final Provider<ChestClipsObdParser> obdParserProvider;

  private final Provider<CalraZoDeviceStore> tripRecorderProvider;

  private final Provider<SeatListener> settingsProvider;

  public ObdDataSourceFactory(Provider<DatabaseProvider> repositoryProvider,
      Provider<CarParser> carParserProvider, Provider<ChestClipsObdParser> obdParserProvider,
      Provider<CalraZoDeviceStore> tripRecorderProvider,
      Provider<SeatListener> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.carParserProvider = carParserProvider;
    this.obdParserProvider = obdParserProvider;
    this.tripRecorderProvider = tripRecorderProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CarRepository get() {
    // Each call asks every provider for a value and builds a new CarRepository. The order here
    // must match newInstance(), which passes the values positionally to the CarRepository
    // constructor.
    return newInstance(repositoryProvider.get(), carParserProvider.get(), obdParserProvider.get(), tripRecorderProvider.get(), settingsProvider.get());
  }

  public static ObdDataSourceFactory create(Provider<DatabaseProvider> repositoryProvider,
      Provider<CarParser> carParserProvider, Provider<ChestClipsObdParser> obdParserProvider,
      Provider<CalraZoDeviceStore> tripRecorderProvider,
      Provider<SeatListener> settingsProvider) {
    return new ObdDataSourceFactory(repositoryProvider, carParserProvider, obdParserProvider, tripRecorderProvider, settingsProvider);
  }

  public static CarRepository newInstance(DatabaseProvider repository, CarParser carParser,
      ChestClipsObdParser obdParser, CalraZoDeviceStore tripRecorder, SeatListener settings) {
    return new CarRepository(repository, carParser, obdParser, tripRecorder, settings);
  }
}
