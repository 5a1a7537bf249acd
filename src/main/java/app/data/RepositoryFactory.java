/*
 * Dagger factory for DurationFormatter, which has no dependencies. Each get() builds a new
 * formatter, while create() always returns the same factory instance, made by the nested holder
 * class on first use.
 */
package app.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class RepositoryFactory implements Factory<DurationFormatter> {
  @Override
  public DurationFormatter get() {
    return newInstance();
  }

  public static RepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DurationFormatter newInstance() {
    return new DurationFormatter();
  }

  private static final class InstanceHolder {
    private static final RepositoryFactory INSTANCE = new RepositoryFactory();
  }
}
