/*
 * Reports, as an empty list, that no auto-migration spec classes are required.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

public final class MigrationProviderImpl implements MigrationProvider {
  public static List<Class<?>> getRequiredAutoMigrationSpecs() {
    return Collections.emptyList();
  }
}
