/*
 * Defines a GraphQL query with no variables that fetches the myFamilyMemberships list and maps the
 * JSON response into immutable value objects. For each membership it also fetches the family, the
 * family's members with their accounts, and the family's invitations. The Apollo client gets a
 * DataMapper from responseFieldMapper, and that mapper walks the response through nested mappers:
 * DataMapper calls MyFamilyMembershipMapper, which calls FamilyMapper, which in turn uses
 * MemberMapper (with its AccountMapper) and InvitationMapper. Each value class keeps a FIELDS
 * array of its response keys, and both its mapper and its marshaller refer to those keys by array
 * index, so the array order, the reads and the writes must stay aligned. Marshallers walk the same
 * tree in reverse to write the objects out, turning enum values back into raw strings. Every value
 * class computes its toString and hashCode once and then caches them.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import java.util.Collections;
import java.util.List;
import app.model.FieldType;
import app.model.RelationshipType;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import okio.ByteString;

/**
 * Acts as the operation description handed to the client, and its nested types parse the response.
 * Data is both the raw and the wrapped result type, so nothing is converted between the two.
 */
public final class MyFamilyMembershipsQuery extends GraphqlOperation<MyFamilyMembershipsQuery.Data, MyFamilyMembershipsQuery.Data, Operation.Variables> implements Query<MyFamilyMembershipsQuery.Data, MyFamilyMembershipsQuery.Data, Operation.Variables> {
  /**
   * Document text sent to the server, minified once at class load by collapsing whitespace. Every
   * field selected here needs a matching entry in the FIELDS array of the class that reads it, and
   * the nesting must match the mapper nesting below.
   */
  public static final String OPERATION_DEFINITION = QueryDocumentMinifier.minify("query MyFamilyMemberships {\n"
      + "  myFamilyMemberships {\n"
      + "    __typename\n"
      + "    admin\n"
      + "    relationshipToDependant\n"
      + "    family {\n"
      + "      __typename\n"
      + "      members {\n"
      + "        __typename\n"
      + "        account {\n"
      + "          __typename\n"
      + "          givenName\n"
      + "          familyName\n"
      + "          id\n"
      + "          email\n"
      + "        }\n"
      + "        admin\n"
      + "        id\n"
      + "        relationshipToDependant\n"
      + "      }\n"
      + "      invitations {\n"
      + "        __typename\n"
      + "        givenName\n"
      + "        familyName\n"
      + "        admin\n"
      + "        email\n"
      + "        id\n"
      + "        relationshipToDependant\n"
      + "      }\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * Name reported for the operation; it is the same name used in the document's query header.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MyFamilyMemberships";
    }
  };

  /**
   * The query declares no variables, so the library's shared empty instance is returned from
   * variables().
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Constant identifier returned for every instance of this query; the request body composer
    // reads it through this method when building a request.
    return "54d1a23c11aaa606d48dfab836bfa294dfdf3cd1ab3d93eef32f87482ba07d20";
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new DataMapper is built on each call, and that mapper creates its child mappers once and
    // reuses them for every list element it reads.
    return new Data.DataMapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer. autoPersistQuery and withQueryDocument control whether
    // the identifier, the document text or both are placed in the body, and scalarTypeAdapters
    // encodes any custom scalar values.
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Data already is the result type, so it is returned unchanged.
    return data;
  }

  /**
   * Builder has nothing to set because the query takes no variables; each build call returns a new
   * query whose only state is the empty variables.
   */
  public static MyFamilyMembershipsQuery.Builder newBuilder() {
    return new MyFamilyMembershipsQuery.Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public MyFamilyMembershipsQuery build() {
      return new MyFamilyMembershipsQuery();
    }
  }

  /**
   * Root of the parsed response; it holds the list found under the single top-level field and has
   * no __typename of its own.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry, declared non-optional; index 0 is read by DataMapper and written by the
     * marshaller.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("myFamilyMemberships", "myFamilyMemberships", null, false, Collections.emptyList())
    };

    final List<MyFamilyMembership> myFamilyMemberships;

    /**
     * Filled on the first toString call; transient keeps it out of serialization, and volatile
     * makes the stored string visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separately from $hashCode so that a computed hash of 0 is not taken to mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<MyFamilyMembership> myFamilyMemberships) {
      // A null list is rejected by checkNotNull, but an empty list is accepted, for example when
      // the response contains no memberships.
      this.myFamilyMemberships = Utils.checkNotNull(myFamilyMemberships, "myFamilyMemberships == null");
    }

    public List<MyFamilyMembership> getMyFamilyMemberships() {
      return this.myFamilyMemberships;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under field 0 and passes each item's own marshaller to the item
          // writer, so nested families, members and accounts are written recursively.
          writer.writeList(FIELDS[0], myFamilyMemberships, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List parameter is the same list passed to writeList above, so it is cast
              // back to its element type.
              for (MyFamilyMembership item : (List<MyFamilyMembership>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; later calls return the cached string even if the list's
      // contents change in the meantime.
      if ($toString == null) {
        $toString = "Data{"
          + "myFamilyMemberships=" + myFamilyMemberships
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Only the list takes part in equality, because the root has no other fields.
        return this.myFamilyMemberships.equals(that.myFamilyMemberships);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with h starting at 1, the result is 1000003 ^ list.hashCode(); an empty
        // list hashes to 1, which gives 1000003 ^ 1 = 1000002.
        int h = 1;
        h *= 1000003;
        h ^= myFamilyMemberships.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so a thread that sees the flag as true also sees
        // the stored hash; two threads racing here each compute the value from the same fields.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every element of the membership list.
       */
      final MyFamilyMembership.MyFamilyMembershipMapper myFamilyMembershipFieldMapper = new MyFamilyMembership.MyFamilyMembershipMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads field 0 as a list; for each element the item reader opens a nested object and
        // passes a reader scoped to it to the shared membership mapper.
        final List<MyFamilyMembership> myFamilyMemberships = reader.readList(FIELDS[0], new ResponseReader.ListReader<MyFamilyMembership>() {
          @Override
          public MyFamilyMembership read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<MyFamilyMembership>() {
              @Override
              public MyFamilyMembership read(ResponseReader reader) {
                return myFamilyMembershipFieldMapper.map(reader);
              }
            });
          }
        });
        // The list itself is not null-checked here; if the reader returns null, the Data
        // constructor rejects it.
        return new Data(myFamilyMemberships);
      }
    }
  }

  /**
   * One element of the top-level list: the admin flag, the relationship value and the family it
   * belongs to.
   */
  public static class MyFamilyMembership {
    /**
     * Positions are fixed: 0 typename, 1 admin, 2 relationship, 3 family. The marshaller and
     * MyFamilyMembershipMapper both depend on this order, and all four fields are declared
     * non-optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("admin", "admin", null, false, Collections.emptyList()),
      ResponseField.forString("relationshipToDependant", "relationshipToDependant", null, false, Collections.emptyList()),
      ResponseField.forObject("family", "family", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * Primitive, so it cannot be null and needs no check in the constructor.
     */
    final boolean admin;

    /**
     * Held as the enum type; the marshaller writes its raw string, and the mapper converts the
     * incoming string to the enum.
     */
    final RelationshipType relationshipToDependant;

    final Family family;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MyFamilyMembership(String typename, boolean admin, RelationshipType relationshipToDependant,
        Family family) {
      // The checks run in parameter order, so when several arguments are null the error names
      // typename first.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.admin = admin;
      this.relationshipToDependant = Utils.checkNotNull(relationshipToDependant, "relationshipToDependant == null");
      this.family = Utils.checkNotNull(family, "family == null");
    }

    public Family getFamily() {
      return this.family;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeBoolean(FIELDS[1], admin);
          // Writes the enum's raw string form, the reverse of the string-to-enum step in
          // MyFamilyMembershipMapper.
          writer.writeString(FIELDS[2], relationshipToDependant.rawValue());
          // The family is written as a nested object through its own marshaller, which in turn
          // writes its members and invitations.
          writer.writeObject(FIELDS[3], family.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MyFamilyMembership{"
          + "__typename=" + typename + ", "
          + "admin=" + admin + ", "
          + "relationshipToDependant=" + relationshipToDependant + ", "
          + "family=" + family
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyFamilyMembership) {
        MyFamilyMembership that = (MyFamilyMembership) o;
        // Field-by-field value equality; the family comparison recurses into the members and
        // invitations lists.
        return this.typename.equals(that.typename)
         && this.admin == that.admin
         && this.relationshipToDependant.equals(that.relationshipToDependant)
         && this.family.equals(that.family);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash, so the
        // order of the fields changes the result. Boolean.valueOf(admin).hashCode() adds 1231 for
        // true and 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(admin).hashCode();
        h *= 1000003;
        h ^= relationshipToDependant.hashCode();
        h *= 1000003;
        h ^= family.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MyFamilyMembershipMapper implements ResponseFieldMapper<MyFamilyMembership> {
      /**
       * Created once per membership mapper and reused for every family it reads.
       */
      final Family.FamilyMapper familyFieldMapper = new Family.FamilyMapper();

      @Override
      public MyFamilyMembership map(ResponseReader reader) {
        // Each index selects the matching FIELDS entry, so the key looked up for each variable
        // depends on the array order.
        final String __typename = reader.readString(FIELDS[0]);
        // Assigned to a primitive, so a null Boolean coming from the reader would fail when
        // unboxed here rather than in the constructor.
        final boolean admin = reader.readBoolean(FIELDS[1]);
        final String relationshipToDependant = reader.readString(FIELDS[2]);
        // Nested object: the reader opens the family object and hands a reader scoped to it to the
        // shared FamilyMapper.
        final Family family = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Family>() {
          @Override
          public Family read(ResponseReader reader) {
            return familyFieldMapper.map(reader);
          }
        });
        // A missing relationship string becomes null, and the constructor's null check then
        // rejects it. A string that is present is converted with RelationshipType.fromValue.
        return new MyFamilyMembership(__typename, admin, relationshipToDependant != null ? RelationshipType.fromValue(relationshipToDependant) : null, family);
      }
    }
  }

  /**
   * A family with its members, its invitations and its id.
   */
  public static class Family {
    /**
     * Positions are 0 typename, 1 members, 2 invitations, 3 id. The id is declared with the UUID
     * custom type, so it is read and written through the custom-type calls.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("members", "members", null, false, Collections.emptyList()),
      ResponseField.forList("invitations", "invitations", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    final String typename;

    final List<Member> members;

    final List<Invitation> invitations;

    /**
     * Stored as a String even though the field is declared as UUID; the mapper casts the value it
     * reads to String.
     */
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Family(String typename, List<Member> members, List<Invitation> invitations, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // Both lists must be non-null but may be empty, for example a family with one member and no
      // invitations.
      this.members = Utils.checkNotNull(members, "members == null");
      this.invitations = Utils.checkNotNull(invitations, "invitations == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String getId() {
      return this.id;
    }

    public List<Member> getMembers() {
      return this.members;
    }

    public List<Invitation> getInvitations() {
      return this.invitations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Members and then invitations are written as lists, each element through its own
          // marshaller, and the id is written last. These writes use the same indices that
          // FamilyMapper reads.
          writer.writeList(FIELDS[1], members, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Member item : (List<Member>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[2], invitations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Invitation item : (List<Invitation>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // writeCustom takes a CustomTypeField, so the cast is needed; it holds because FIELDS[3]
          // was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Family{"
          + "__typename=" + typename + ", "
          + "members=" + members + ", "
          + "invitations=" + invitations + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Family) {
        Family that = (Family) o;
        // List equality is positional, so two families whose members are the same but listed in a
        // different order compare as unequal.
        return this.typename.equals(that.typename)
         && this.members.equals(that.members)
         && this.invitations.equals(that.invitations)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same caching scheme as Data, mixing in four fields in declaration order; since the lists
      // take part, the hash depends on their order too.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= members.hashCode();
        h *= 1000003;
        h ^= invitations.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class FamilyMapper implements ResponseFieldMapper<Family> {
      /**
       * Both child mappers are created once per FamilyMapper and shared across every element of
       * their lists.
       */
      final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();

      final Invitation.InvitationMapper invitationFieldMapper = new Invitation.InvitationMapper();

      @Override
      public Family map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // Each element is read as a nested object and mapped by the shared MemberMapper.
        final List<Member> members = reader.readList(FIELDS[1], new ResponseReader.ListReader<Member>() {
          @Override
          public Member read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Member>() {
              @Override
              public Member read(ResponseReader reader) {
                return memberFieldMapper.map(reader);
              }
            });
          }
        });
        // Invitations are read the same way through the shared InvitationMapper; both lists are
        // read before the id.
        final List<Invitation> invitations = reader.readList(FIELDS[2], new ResponseReader.ListReader<Invitation>() {
          @Override
          public Invitation read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Invitation>() {
              @Override
              public Invitation read(ResponseReader reader) {
                return invitationFieldMapper.map(reader);
              }
            });
          }
        });
        // The cast assumes the UUID custom scalar is returned as a String; any other type would
        // throw ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        return new Family(__typename, members, invitations, id);
      }
    }
  }

  /**
   * A member of a family: the account, the admin flag, the member's own id and the relationship
   * value.
   */
  public static class Member {
    /**
     * Positions are 0 typename, 1 account, 2 admin, 3 id, 4 relationship; the marshaller and
     * MemberMapper index into this array.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("account", "account", null, false, Collections.emptyList()),
      ResponseField.forBoolean("admin", "admin", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList()),
      ResponseField.forString("relationshipToDependant", "relationshipToDependant", null, false, Collections.emptyList())
    };

    final String typename;

    final Account account;

    final boolean admin;

    /**
     * The member's id, held separately from the id inside account.
     */
    final String id;

    final RelationshipType relationshipToDependant;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Member(String typename, Account account, boolean admin, String id,
        RelationshipType relationshipToDependant) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // The account is required; a member without account data is rejected here.
      this.account = Utils.checkNotNull(account, "account == null");
      this.admin = admin;
      this.id = Utils.checkNotNull(id, "id == null");
      this.relationshipToDependant = Utils.checkNotNull(relationshipToDependant, "relationshipToDependant == null");
    }

    public Account getAccount() {
      return this.account;
    }

    public boolean getAdmin() {
      return this.admin;
    }

    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The account is written as a nested object through its own marshaller under field 1,
          // between typename and admin.
          writer.writeObject(FIELDS[1], account.marshaller());
          writer.writeBoolean(FIELDS[2], admin);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], id);
          writer.writeString(FIELDS[4], relationshipToDependant.rawValue());
        }
      };
    }

    public RelationshipType getRelationshipToDependant() {
      return this.relationshipToDependant;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Member{"
          + "__typename=" + typename + ", "
          + "account=" + account + ", "
          + "admin=" + admin + ", "
          + "id=" + id + ", "
          + "relationshipToDependant=" + relationshipToDependant
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Member) {
        Member that = (Member) o;
        // Equality covers the nested account as well, so two members with the same id but
        // different account details compare as unequal.
        return this.typename.equals(that.typename)
         && this.account.equals(that.account)
         && this.admin == that.admin
         && this.id.equals(that.id)
         && this.relationshipToDependant.equals(that.relationshipToDependant);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= account.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(admin).hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= relationshipToDependant.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MemberMapper implements ResponseFieldMapper<Member> {
      /**
       * Created once per MemberMapper, so every member of a family reuses the same AccountMapper.
       */
      final Account.AccountMapper accountFieldMapper = new Account.AccountMapper();

      @Override
      public Member map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The reader scopes a reader to the nested account object and hands it to the shared
        // AccountMapper.
        final Account account = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Account>() {
          @Override
          public Account read(ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        // If readBoolean returns a null Boolean, unboxing into the primitive fails here.
        final boolean admin = reader.readBoolean(FIELDS[2]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String relationshipToDependant = reader.readString(FIELDS[4]);
        // Same conversion as in MyFamilyMembershipMapper: a null string is passed on as null and
        // then rejected by the constructor.
        return new Member(__typename, account, admin, id, relationshipToDependant != null ? RelationshipType.fromValue(relationshipToDependant) : null);
      }
    }
  }

  /**
   * Account details of a member: the two names, the id and the email.
   */
  public static class Account {
    /**
     * Positions are 0 typename, 1 givenName, 2 familyName, 3 id (UUID), 4 email (EMAIL custom
     * type).
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("givenName", "givenName", null, false, Collections.emptyList()),
      ResponseField.forString("familyName", "familyName", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList()),
      ResponseField.forCustomType("email", "email", null, false, FieldType.EMAIL, Collections.emptyList())
    };

    final String typename;

    final String givenName;

    final String familyName;

    final String id;

    /**
     * Email is declared as a custom scalar but, like the ids, is stored as a String.
     */
    final String email;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Account(String typename, String givenName, String familyName, String id, String email) {
      // All five arguments must be non-null; an empty string still passes the check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.givenName = Utils.checkNotNull(givenName, "givenName == null");
      this.familyName = Utils.checkNotNull(familyName, "familyName == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.email = Utils.checkNotNull(email, "email == null");
    }

    public String getGivenName() {
      return this.givenName;
    }

    public String getFamilyName() {
      return this.familyName;
    }

    public String getEmail() {
      return this.email;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], givenName);
          writer.writeString(FIELDS[2], familyName);
          // Custom-typed fields go through writeCustom, so the writer can apply the scalar adapter
          // registered for their type.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], id);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], email);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Account{"
          + "__typename=" + typename + ", "
          + "givenName=" + givenName + ", "
          + "familyName=" + familyName + ", "
          + "id=" + id + ", "
          + "email=" + email
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Account) {
        Account that = (Account) o;
        return this.typename.equals(that.typename)
         && this.givenName.equals(that.givenName)
         && this.familyName.equals(that.familyName)
         && this.id.equals(that.id)
         && this.email.equals(that.email);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five fields are mixed in, in declaration order; swapping givenName and familyName values
        // between two accounts generally changes the hash because each step multiplies before it
        // XORs.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= givenName.hashCode();
        h *= 1000003;
        h ^= familyName.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no child mappers because an account has no nested objects.
     */
    public static final class AccountMapper implements ResponseFieldMapper<Account> {
      @Override
      public Account map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String givenName = reader.readString(FIELDS[1]);
        final String familyName = reader.readString(FIELDS[2]);
        // Both custom-typed reads are cast to String and assume the adapters for UUID and EMAIL
        // return Strings.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String email = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        return new Account(__typename, givenName, familyName, id, email);
      }
    }
  }

  /**
   * A family invitation entry: names, admin flag, email, id and relationship value.
   */
  public static class Invitation {
    /**
     * Positions are 0 typename, 1 givenName, 2 familyName, 3 admin, 4 email, 5 id, 6 relationship;
     * both the marshaller and InvitationMapper index into this array.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("givenName", "givenName", null, false, Collections.emptyList()),
      ResponseField.forString("familyName", "familyName", null, false, Collections.emptyList()),
      ResponseField.forBoolean("admin", "admin", null, false, Collections.emptyList()),
      ResponseField.forCustomType("email", "email", null, false, FieldType.EMAIL, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList()),
      ResponseField.forString("relationshipToDependant", "relationshipToDependant", null, false, Collections.emptyList())
    };

    final String typename;

    final String givenName;

    final String familyName;

    final boolean admin;

    final String email;

    final String id;

    final RelationshipType relationshipToDependant;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Invitation(String typename, String givenName, String familyName, boolean admin,
        String email, String id, RelationshipType relationshipToDependant) {
      // Every reference argument is null-checked in parameter order; admin is a primitive and
      // needs no check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.givenName = Utils.checkNotNull(givenName, "givenName == null");
      this.familyName = Utils.checkNotNull(familyName, "familyName == null");
      this.admin = admin;
      this.email = Utils.checkNotNull(email, "email == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.relationshipToDependant = Utils.checkNotNull(relationshipToDependant, "relationshipToDependant == null");
    }

    public String getGivenName() {
      return this.givenName;
    }

    public String getFamilyName() {
      return this.familyName;
    }

    public String getEmail() {
      return this.email;
    }

    public String getId() {
      return this.id;
    }

    public RelationshipType getRelationshipToDependant() {
      return this.relationshipToDependant;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], givenName);
          writer.writeString(FIELDS[2], familyName);
          writer.writeBoolean(FIELDS[3], admin);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], email);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], id);
          // The enum goes out as its raw string, matching the string that InvitationMapper
          // converts on read.
          writer.writeString(FIELDS[6], relationshipToDependant.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Invitation{"
          + "__typename=" + typename + ", "
          + "givenName=" + givenName + ", "
          + "familyName=" + familyName + ", "
          + "admin=" + admin + ", "
          + "email=" + email + ", "
          + "id=" + id + ", "
          + "relationshipToDependant=" + relationshipToDependant
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Invitation) {
        Invitation that = (Invitation) o;
        // Value equality over all seven fields, with admin compared as a primitive.
        return this.typename.equals(that.typename)
         && this.givenName.equals(that.givenName)
         && this.familyName.equals(that.familyName)
         && this.admin == that.admin
         && this.email.equals(that.email)
         && this.id.equals(that.id)
         && this.relationshipToDependant.equals(that.relationshipToDependant);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The multiply-then-XOR step runs seven times here; 1000003 is odd, so the multiplication
        // never drops the lowest bit of the running value.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= givenName.hashCode();
        h *= 1000003;
        h ^= familyName.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(admin).hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= relationshipToDependant.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no child mappers because every invitation field is a plain or custom scalar.
     */
    public static final class InvitationMapper implements ResponseFieldMapper<Invitation> {
      @Override
      public Invitation map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String givenName = reader.readString(FIELDS[1]);
        final String familyName = reader.readString(FIELDS[2]);
        // If readBoolean returns a null Boolean, unboxing into the primitive fails here.
        final boolean admin = reader.readBoolean(FIELDS[3]);
        // Email and id are both cast to String, on the assumption that their custom scalar
        // adapters return Strings.
        final String email = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String relationshipToDependant = reader.readString(FIELDS[6]);
        // A missing relationship string becomes null, and the constructor's null check rejects it;
        // a present string is converted with RelationshipType.fromValue.
        return new Invitation(__typename, givenName, familyName, admin, email, id, relationshipToDependant != null ? RelationshipType.fromValue(relationshipToDependant) : null);
      }
    }
  }
}
