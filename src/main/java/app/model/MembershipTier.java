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

  public String getValue() {
    return this.value;
  }

  /**
   * Lookup is exact and case-sensitive. Any unmatched string, including null, yields $UNKNOWN
   * instead of throwing.
   */
  public static MembershipTier fromValue(String s) {
    for(MembershipTier item : values()) {
      if(item.getValue().equals(s)) {
        return item;
      }
    }
    return $UNKNOWN;
  }
}
