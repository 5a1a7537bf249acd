/*
 * Immutable GraphQL input describing a guardian by given name, family name, email, relationship
 * and admin flag. GuardianBuilder collects the values, and build() rejects a missing name, email
 * or relationship, so equals and hashCode can dereference those fields without null checks.
 * marshaller() writes the fields in declaration order, sending the names and email as custom
 * scalars and the relationship as its raw string.
 */
package app.model;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;


/**
 * A guardian of a dependant.
 */
public final class Guardian implements InputType {
  private final String givenName;

  private final String familyName;

  private final String email;

  private final RelationshipType relationship;

  private final boolean admin;

  private transient volatile boolean hashComputed;

  private transient volatile int hashValue;

  Guardian(String givenName, String familyName, String email, RelationshipType relationship,
      boolean admin) {
    this.givenName = givenName;
    this.familyName = familyName;
    this.email = email;
    this.relationship = relationship;
    this.admin = admin;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Guardian) {
      Guardian that = (Guardian) o;
      // Compares field by field; relationship is an enum, so its equals is identity.
      return this.givenName.equals(that.givenName)
       && this.familyName.equals(that.familyName)
       && this.email.equals(that.email)
       && this.relationship.equals(that.relationship)
       && this.admin == that.admin;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and cached. Each step multiplies by 1000003 and then XORs in one field's hash,
    // so the first step gives 1 * 1000003 = 1000003 before givenName's hash is mixed in, and the
    // admin flag adds Boolean's hash of 1231 for true or 1237 for false.
    if (!hashComputed) {
      int h = 1;
      h *= 1000003;
      h ^= givenName.hashCode();
      h *= 1000003;
      h ^= familyName.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= relationship.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(admin).hashCode();
      hashValue = h;
      hashComputed = true;
    }
    return hashValue;
  }

  public static GuardianBuilder builder() {
    return new GuardianBuilder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("givenName", FieldType.LIMITEDSTRING, givenName);
        writer.writeCustom("familyName", FieldType.LIMITEDSTRING, familyName);
        writer.writeCustom("email", FieldType.EMAIL, email);
        // The schema key is relationshipToDependant rather than relationship, and the enum is sent
        // as its rawValue() string, such as "MOTHER".
        writer.writeString("relationshipToDependant", relationship.rawValue());
        writer.writeBoolean("admin", admin);
      }
    };
  }
  public static final class GuardianBuilder {
    private String givenName;

    private String familyName;

    private String email;

    private RelationshipType relationship;

    /**
     * Stays false if setAdmin is never called; build() does not check it.
     */
    private boolean admin;

    GuardianBuilder() {
    }

    /**
     * The first name(s) of the guardian
     */
    public GuardianBuilder setGivenName(String givenName) {
      this.givenName = givenName;
      return this;
    }

    /**
     * The last name of the guardian
     */
    public GuardianBuilder setFamilyName(String familyName) {
      this.familyName = familyName;
      return this;
    }

    /**
     * The guardian's email
     */
    public GuardianBuilder setEmail(String email) {
      this.email = email;
      return this;
    }

    /**
     * The guardian's relationship to the dependant i.e. father, mother, babysitter
     */
    public GuardianBuilder setRelationship(RelationshipType relationship) {
      this.relationship = relationship;
      return this;
    }

    /**
     * Determines if the guardian is an admin.
     */
    public GuardianBuilder setAdmin(boolean admin) {
      this.admin = admin;
      return this;
    }

    public Guardian build() {
      // Checks run in field order, so when several values are missing the failure names the first,
      // givenName before email.
      Utils.checkNotNull(givenName, "givenName == null");
      Utils.checkNotNull(familyName, "familyName == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(relationship, "relationshipToDependant == null");
      return new Guardian(givenName, familyName, email, relationship, admin);
    }
  }
}
