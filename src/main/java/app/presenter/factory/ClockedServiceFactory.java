/*
 * Builds a SeatCreator from a DatabaseProvider, a BluetoothCommandSender and a Clock, with no
 * scope or qualifier in its metadata. Every get() pulls one value from each provider in
 * constructor argument order and returns a new SeatCreator, caching nothing. Because Clock is
 * injected, the component decides which clock the creator uses.
 */
package app.presenter.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.time.Clock;

import javax.inject.Provider;

import app.database2.DatabaseProvider;
import app.sync.BluetoothCommandSender;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClockedServiceFactory implements Factory<SeatCreator> {
  private final Provider<DatabaseProvider> arg0Provider;

  private final Provider<BluetoothCommandSender> arg1Provider;

  private final Provider<Clock> arg2Provider;

  public ClockedServiceFactory(Provider<DatabaseProvider> arg0Provider,
      Provider<BluetoothCommandSender> arg1Provider, Provider<Clock> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public SeatCreator get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static ClockedServiceFactory create(Provider<DatabaseProvider> arg0Provider,
      Provider<BluetoothCommandSender> arg1Provider, Provider<Clock> arg2Provider) {
    return new ClockedServiceFactory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static SeatCreator newInstance(DatabaseProvider arg0, BluetoothCommandSender arg1,
      Clock arg2) {
    // The constructor takes the database, then the Bluetooth sender, then the clock, and
    // newInstance passes them in that order.
    return new SeatCreator(arg0, arg1, arg2);
  }
}
