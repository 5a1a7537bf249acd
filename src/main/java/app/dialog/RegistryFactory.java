/*
 * Hands out ErrorDialogHelper objects that take no constructor arguments, through a single lazily
 * created factory.
 */
package app.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RegistryFactory implements Factory<ErrorDialogHelper> {
  @Override
  public ErrorDialogHelper get() {
    // The factory is shared but its products are not: every call constructs a separate
    // ErrorDialogHelper.
    return newInstance();
  }

  public static RegistryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorDialogHelper newInstance() {
    return new ErrorDialogHelper();
  }

  private static final class InstanceHolder {
    private static final RegistryFactory INSTANCE = new RegistryFactory();
  }
}
