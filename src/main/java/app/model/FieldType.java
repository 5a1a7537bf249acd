package app.model;

import r1.r_2;

/**
 * Implement the scalar type(s) for the GraphQL schema.
 */
public enum FieldType implements r_2 {
  /**
   * Maps GraphQL custom scalars to Java types: a() gives the schema name and c() gives the Java
   * class name.
   */
  DATETIME() {
  @Override
  public String a() {
    return "DateTime";
  }

  @Override
  public String c() {
    // DateTime has no specific Java mapping, so it is carried as Object.
    return "java.lang.Object";
  }
},

  EMAIL() {
  @Override
  public String a() {
    return "Email";
  }

  @Override
  public String c() {
    return "java.lang.String";
  }
},

  ID() {
  @Override
  public String a() {
    return "ID";
  }

  @Override
  public String c() {
    return "java.lang.String";
  }
},

  LIMITEDSTRING() {
  @Override
  public String a() {
    return "LimitedString";
  }

  @Override
  public String c() {
    return "java.lang.String";
  }
},

  URL() {
  @Override
  public String a() {
    return "URL";
  }

  @Override
  public String c() {
    return "java.lang.String";
  }
},

  UUID() {
  @Override
  public String a() {
    return "UUID";
  }

  @Override
  public String c() {
    return "java.lang.String";
  }
}
}
