package app.model;

import com.apollographql.apollo.api.ScalarType;


/**
 * Implement the scalar type(s) for the GraphQL schema.
 */
public enum FieldType implements ScalarType {
  /**
   * Maps GraphQL custom scalars to Java types: typeName() gives the schema name and className() gives the Java
   * class name.
   */
  DATETIME() {
  @Override
  public String typeName() {
    return "DateTime";
  }

  @Override
  public String className() {
    // DateTime has no specific Java mapping, so it is carried as Object.
    return "java.lang.Object";
  }
},

  EMAIL() {
  @Override
  public String typeName() {
    return "Email";
  }

  @Override
  public String className() {
    return "java.lang.String";
  }
},

  ID() {
  @Override
  public String typeName() {
    return "ID";
  }

  @Override
  public String className() {
    return "java.lang.String";
  }
},

  LIMITEDSTRING() {
  @Override
  public String typeName() {
    return "LimitedString";
  }

  @Override
  public String className() {
    return "java.lang.String";
  }
},

  URL() {
  @Override
  public String typeName() {
    return "URL";
  }

  @Override
  public String className() {
    return "java.lang.String";
  }
},

  UUID() {
  @Override
  public String typeName() {
    return "UUID";
  }

  @Override
  public String className() {
    return "java.lang.String";
  }
}
}
