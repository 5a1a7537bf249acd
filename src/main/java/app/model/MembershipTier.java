/*
 * Membership tiers as GraphQL enum values; safeValueOf maps a raw string to its tier by exact,
 * case-sensitive match.
 */
package app.model;

public enum MembershipTier {
  PLATINUM("PLATINUM"),

  GOLD("GOLD"),

  SILVER("SILVER"),

  $UNKNOWN("$UNKNOWN");

  private final String value;

  MembershipTier(String value) {
    this.value = value;
  }

  public String rawValue() {
    return this.value;
  }

  public static MembershipTier safeValueOf(String s) {
    for(MembershipTier item : values()) {
      if(item.rawValue().equals(s)) {
        return item;
      }
    }
    // Any string that matches no tier, such as "gold" or null, falls back to $UNKNOWN instead of
    // throwing.
    return $UNKNOWN;
  }
}
