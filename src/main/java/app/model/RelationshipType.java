package app.model;

/**
 * The types of relationship that a guardian can have with a dependant
 */
public enum RelationshipType {
  FATHER("FATHER"),

  MOTHER("MOTHER"),

  GRANDFATHER("GRANDFATHER"),

  GRANDMOTHER("GRANDMOTHER"),

  UNCLE("UNCLE"),

  AUNT("AUNT"),

  BABYSITTER("BABYSITTER"),

  /**
   * Any relationship type not listed here
   */
  OTHER("OTHER"),

  /**
   * Fallback for wire values this client does not know. OTHER is a real server value, distinct
   * from this one.
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  RelationshipType(String value) {
    this.value = value;
  }

  public String rawValue() {
    return this.value;
  }

  /**
   * Case-sensitive linear scan. A null or unrecognised input returns $UNKNOWN.
   */
  public static RelationshipType fromValue(String s) {
    for(RelationshipType item : values()) {
      if(item.rawValue().equals(s)) {
        return item;
      }
    }
    return $UNKNOWN;
  }
}
