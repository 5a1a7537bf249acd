/*
 * Dagger factory for EventToActionMapper, which has no dependencies. get() and newInstance() both
 * construct a new mapper each time, and create() returns the single factory instance held in a
 * nested holder class.
 */
package app.event2;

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
public final class ModelFactory implements Factory<EventToActionMapper> {
  @Override
  public EventToActionMapper get() {
    return newInstance();
  }

  public static ModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventToActionMapper newInstance() {
    return new EventToActionMapper();
  }

  private static final class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();
  }
}
