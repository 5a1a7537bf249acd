/*
 * Wraps a string-to-string map and exposes lookup and the key set; EMPTY is backed by an immutable
 * empty map.
 */
package app.settings2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class KeyValueMap {
  public static final KeyValueMap EMPTY = new KeyValueMap(Collections.emptyMap());

  private final Map<String, String> entries;

  /**
   * Stores the given map without copying it, so later changes to that map show through get(),
   * which returns null for absent keys, and keys().
   */
  KeyValueMap(Map<String, String> entries) {
    this.entries = entries;
  }

  public String get(String key) {
    return entries.get(key);
  }

  public Set<String> keys() {
    return entries.keySet();
  }
}
