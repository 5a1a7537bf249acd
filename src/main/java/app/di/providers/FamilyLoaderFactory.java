package app.di.providers;

import com.pelrano.sensorsafe.data.parser.FamilyParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.apollo.b_2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyLoaderFactory implements Factory<FamilyLoader> {
  private final Provider<FamilyParser> parserProvider;

  private final Provider<b_2> clientProvider;

  public FamilyLoaderFactory(Provider<FamilyParser> parserProvider,
      Provider<b_2> clientProvider) {
    this.parserProvider = parserProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public FamilyLoader get() {
    // Both providers are resolved on every call, in parser-then-client order.
    return newInstance(parserProvider.get(), clientProvider.get());
  }

  public static FamilyLoaderFactory create(Provider<FamilyParser> parserProvider,
      Provider<b_2> clientProvider) {
    return new FamilyLoaderFactory(parserProvider, clientProvider);
  }

  public static FamilyLoader newInstance(FamilyParser parser, b_2 client) {
    return new FamilyLoader(parser, client);
  }
}
