/*
 * Reports, as an empty list, that no type converter classes are required.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

public final class ConverterProviderImpl implements ConverterProvider {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
