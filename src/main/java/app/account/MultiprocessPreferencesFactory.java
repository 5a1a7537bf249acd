/*
 * Builds AccountStore objects for dependency injection. get() pulls one value from each of the
 * five providers and passes them, in constructor order, to newInstance, which calls the
 * AccountStore constructor directly. create and the public constructor only store the providers,
 * so nothing is resolved until get() runs.
 */
package app.account;

import app.persistence.StorageCache;

import com.pelrano.sensorsafe.data.parser.AccountParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.database2.DatabaseProvider;
import preferences.PreferencesSource;
import user.CareeUserManager;

/**
 * The scope and qualifier annotations are metadata read by the injection framework. This class
 * itself keeps no instance, so each get() call constructs a fresh AccountStore.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.MultiprocessPreferences")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MultiprocessPreferencesFactory implements Factory<AccountStore> {
  private final Provider<AccountParser> accountParserProvider;

  private final Provider<CareeUserManager> sourceProvider;

  private final Provider<StorageCache> settingsProvider;

  private final Provider<DatabaseProvider> storeProvider;

  private final Provider<PreferencesSource> cryptoProvider;

  public MultiprocessPreferencesFactory(Provider<AccountParser> accountParserProvider,
      Provider<CareeUserManager> sourceProvider, Provider<StorageCache> settingsProvider,
      Provider<DatabaseProvider> storeProvider, Provider<PreferencesSource> cryptoProvider) {
    this.accountParserProvider = accountParserProvider;
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.cryptoProvider = cryptoProvider;
  }

  @Override
  public AccountStore get() {
    // Providers are queried in constructor-parameter order, and one that throws aborts
    // construction before any AccountStore exists.
    return newInstance(accountParserProvider.get(), sourceProvider.get(), settingsProvider.get(), storeProvider.get(), cryptoProvider.get());
  }

  public static MultiprocessPreferencesFactory create(
      Provider<AccountParser> accountParserProvider, Provider<CareeUserManager> sourceProvider,
      Provider<StorageCache> settingsProvider, Provider<DatabaseProvider> storeProvider,
      Provider<PreferencesSource> cryptoProvider) {
    return new MultiprocessPreferencesFactory(accountParserProvider, sourceProvider, settingsProvider, storeProvider, cryptoProvider);
  }

  public static AccountStore newInstance(AccountParser accountParser, CareeUserManager source,
      StorageCache settings, DatabaseProvider store, PreferencesSource cryptoPrefs) {
    return new AccountStore(accountParser, source, settings, store, cryptoPrefs);
  }
}
