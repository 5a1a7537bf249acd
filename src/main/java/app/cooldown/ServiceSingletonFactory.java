/*
 * Supplies RequestCooldownReducer objects through Dagger's Factory interface. The reducer takes no
 * dependencies, so one stateless factory object is shared, while get() and newInstance() still
 * build a new reducer on every call.
 */
package app.cooldown;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceSingletonFactory implements Factory<RequestCooldownReducer> {
  @Override
  public RequestCooldownReducer get() {
    return newInstance();
  }

  public static ServiceSingletonFactory create() {
    return InstanceHolder.instance();
  }

  public static RequestCooldownReducer newInstance() {
    return new RequestCooldownReducer();
  }

  /**
   * The JVM initialises this holder class only on the first create() call, which builds the shared
   * factory lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ServiceSingletonFactory INSTANCE = new ServiceSingletonFactory();

    static ServiceSingletonFactory instance() {
      return INSTANCE;
    }
  }
}
