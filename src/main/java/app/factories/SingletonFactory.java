/*
 * Dagger factory for VendorLogoResolver, which has no dependencies. Each get() constructs a new
 * resolver, and create() always returns the one factory instance from the nested holder, which the
 * JVM initialises on first access.
 */
package app.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class SingletonFactory implements Factory<VendorLogoResolver> {
  @Override
  public VendorLogoResolver get() {
    return newInstance();
  }

  public static SingletonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VendorLogoResolver newInstance() {
    return new VendorLogoResolver();
  }

  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
