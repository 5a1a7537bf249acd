package app.family3;

import java.util.Collections;
import java.util.List;
import model.CustomType;
import app.model.RelationshipType;

/**
 * Typed operation for the MyFamilyMemberships query. It takes no variables, and the same type
 * serves as both the raw and the wrapped result.
 */
public final class MyFamilyMembershipsQuery implements r1.o_2<MyFamilyMembershipsQuery.Data, MyFamilyMembershipsQuery.Data, r1.m_2.c_2> {
  /**
   * The query text must match the FIELDS tables of the nested classes below. A field added here
   * without a matching FIELDS entry and mapper read is never read into these objects.
   */
  public static final String OPERATION_DEFINITION = t1.k_2.a("query MyFamilyMemberships {\n"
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

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override
    public String name() {
      return "MyFamilyMemberships";
    }
  };

  /**
   * Every instance shares the same empty variables value, because the query declares no arguments.
   * Builder has nothing to set for the same reason.
   */
  private final r1.m_2.c_2 variables = r1.m_2.b;

  @Override
  public r1.n_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public String b() {
    // Fixed identifier string returned verbatim for this operation. It must change whenever
    // OPERATION_DEFINITION changes, or the two would no longer describe the same query.
    return "54d1a23c11aaa606d48dfab836bfa294dfdf3cd1ab3d93eef32f87482ba07d20";
  }

  @Override
  public String d() {
    return OPERATION_DEFINITION;
  }

  @Override
  public t1.m_2<Data> c() {
    return new Data.DataMapper();
  }

  @Override
  public r1.m_2.c_2 e() {
    return variables;
  }

  @Override
  public bj.f_2 f(boolean autoPersistQuery, boolean withQueryDocument,
      r1.s_2 scalarTypeAdapters) {
    // Passes both flags and the scalar adapters straight through; this class adds no
    // request-building logic of its own.
    return t1.h_2.a(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Data a(Data data) {
    // The response data is returned unchanged; no wrapping or conversion happens at this step.
    return data;
  }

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
   * Root of the response: the list of memberships for the caller. The list must be non-null, but
   * it may be empty.
   */
  public static class Data implements r1.m_2.b_2 {
    /**
     * Index 0 is the only entry. The marshaller and the mapper both address it by that index.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.c("myFamilyMemberships", "myFamilyMemberships", null, false, Collections.emptyList())
    };

    final List<MyFamilyMembership> myFamilyMemberships;

    /**
     * The caches below are not serialized (transient) and are volatile so other threads see the
     * written value. This is sound only because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<MyFamilyMembership> myFamilyMemberships) {
      // The list is stored as given, not copied. Later changes made by the caller to that list
      // would show through this object.
      this.myFamilyMemberships = t1.r_2.b(myFamilyMemberships, "myFamilyMemberships == null");
    }

    public List<MyFamilyMembership> getMyFamilyMemberships() {
      return this.myFamilyMemberships;
    }

    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.a(FIELDS[0], myFamilyMemberships, new t1.p.b_2() {
            @Override
            public void a(List items, t1.p.a_2 listItemWriter) {
              // The cast is unchecked. It holds because this writer is only ever handed
              // myFamilyMemberships.
              for (MyFamilyMembership item : (List<MyFamilyMembership>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once, then reused. Two threads may both build it, but they produce equal strings, so
      // either result is fine.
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
        return this.myFamilyMemberships.equals(that.myFamilyMemberships);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The value is written before the flag is set. A reader that sees the flag set therefore
      // also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field step is h = (h * 1000003) ^ fieldHash. The first step turns 1 into 1000003
        // before the first XOR, so even a field hash of 0 still yields a nonzero result.
        h *= 1000003;
        h ^= myFamilyMemberships.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements t1.m_2<Data> {
      /**
       * One nested mapper is created per DataMapper and reused for every list item.
       */
      final MyFamilyMembership.MyFamilyMembershipMapper myFamilyMembershipFieldMapper = new MyFamilyMembership.MyFamilyMembershipMapper();

      @Override
      public Data a(t1.o_2 reader) {
        final List<MyFamilyMembership> myFamilyMemberships = reader.a(FIELDS[0], new t1.o_2.b_2<MyFamilyMembership>() {
          @Override
          public MyFamilyMembership a(t1.o_2.a_2 reader) {
            return reader.a(new t1.o_2.c_2<MyFamilyMembership>() {
              @Override
              public MyFamilyMembership a(t1.o_2 reader) {
                return myFamilyMembershipFieldMapper.a(reader);
              }
            });
          }
        });
        // The Data constructor rejects a null list, so a missing field fails here rather than
        // later.
        return new Data(myFamilyMemberships);
      }
    }
  }

  /**
   * One membership of the caller: their admin flag, their relationship value, and the family they
   * belong to.
   */
  public static class MyFamilyMembership {
    /**
     * The order of entries is fixed. The marshaller and the mapper read and write by index, so any
     * reordering must be applied in all three places together.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.a("admin", "admin", null, false, Collections.emptyList()),
      r1.q_2.e("relationshipToDependant", "relationshipToDependant", null, false, Collections.emptyList()),
      r1.q_2.d("family", "family", null, false, Collections.emptyList())
    };

    final String typename;

    final boolean admin;

    final RelationshipType relationshipToDependant;

    final Family family;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MyFamilyMembership(String typename, boolean admin, RelationshipType relationshipToDependant,
        Family family) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.admin = admin;
      this.relationshipToDependant = t1.r_2.b(relationshipToDependant, "relationshipToDependant == null");
      // All reference fields are required. Only admin is a primitive, so it cannot be null.
      this.family = t1.r_2.b(family, "family == null");
    }

    public Family getFamily() {
      return this.family;
    }

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          writer.c(FIELDS[1], admin);
          // The enum is written back as its raw string form, the reverse of fromValue in the
          // mapper.
          writer.b(FIELDS[2], relationshipToDependant.rawValue());
          writer.e(FIELDS[3], family.marshaller());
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
        // __typename takes part in equality, so two otherwise identical objects with different
        // type names are not equal.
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
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Boolean.valueOf(...).hashCode() gives fixed values for true and false, so admin
        // contributes a stable term.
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

    public static final class MyFamilyMembershipMapper implements t1.m_2<MyFamilyMembership> {
      final Family.FamilyMapper familyFieldMapper = new Family.FamilyMapper();

      @Override
      public MyFamilyMembership a(t1.o_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final boolean admin = reader.c(FIELDS[1]);
        final String relationshipToDependant = reader.b(FIELDS[2]);
        final Family family = reader.d(FIELDS[3], new t1.o_2.c_2<Family>() {
          @Override
          public Family a(t1.o_2 reader) {
            return familyFieldMapper.a(reader);
          }
        });
        // A missing relationship string is passed on as null instead of going through fromValue.
        // It then reaches the constructor's required-field check, the same as any other absent
        // field.
        return new MyFamilyMembership(__typename, admin, relationshipToDependant != null ? RelationshipType.fromValue(relationshipToDependant) : null, family);
      }
    }
  }

  /**
   * The family shared by a membership: current members, pending invitations, and its id.
   */
  public static class Family {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.c("members", "members", null, false, Collections.emptyList()),
      r1.q_2.c("invitations", "invitations", null, false, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, CustomType.UUID, Collections.emptyList())
    };

    final String typename;

    final List<Member> members;

    final List<Invitation> invitations;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Family(String typename, List<Member> members, List<Invitation> invitations, String id) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.members = t1.r_2.b(members, "members == null");
      // Both lists are required but may be empty; a family with no pending invitations carries an
      // empty list, not null.
      this.invitations = t1.r_2.b(invitations, "invitations == null");
      this.id = t1.r_2.b(id, "id == null");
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

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          writer.a(FIELDS[1], members, new t1.p.b_2() {
            @Override
            public void a(List items, t1.p.a_2 listItemWriter) {
              for (Member item : (List<Member>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
          writer.a(FIELDS[2], invitations, new t1.p.b_2() {
            @Override
            public void a(List items, t1.p.a_2 listItemWriter) {
              for (Invitation item : (List<Invitation>) items) {
                listItemWriter.b(item.marshaller());
              }
            }
          });
          // The cast holds because FIELDS[3] is built with the custom-type factory above. Changing
          // that entry's factory would break this line at runtime.
          writer.d((r1.q_2.d_2) FIELDS[3], id);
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
        return this.typename.equals(that.typename)
         && this.members.equals(that.members)
         && this.invitations.equals(that.invitations)
         && this.id.equals(that.id);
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
        // List hashes depend on element order, so the same members in a different order give a
        // different hash and are also unequal.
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

    public static final class FamilyMapper implements t1.m_2<Family> {
      final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();

      final Invitation.InvitationMapper invitationFieldMapper = new Invitation.InvitationMapper();

      @Override
      public Family a(t1.o_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final List<Member> members = reader.a(FIELDS[1], new t1.o_2.b_2<Member>() {
          @Override
          public Member a(t1.o_2.a_2 reader) {
            return reader.a(new t1.o_2.c_2<Member>() {
              @Override
              public Member a(t1.o_2 reader) {
                return memberFieldMapper.a(reader);
              }
            });
          }
        });
        final List<Invitation> invitations = reader.a(FIELDS[2], new t1.o_2.b_2<Invitation>() {
          @Override
          public Invitation a(t1.o_2.a_2 reader) {
            return reader.a(new t1.o_2.c_2<Invitation>() {
              @Override
              public Invitation a(t1.o_2 reader) {
                return invitationFieldMapper.a(reader);
              }
            });
          }
        });
        // The custom-scalar read returns Object, and the cast to String assumes the adapter for
        // this type yields a String.
        final String id = (String) reader.e((r1.q_2.d_2) FIELDS[3]);
        return new Family(__typename, members, invitations, id);
      }
    }
  }

  /**
   * A confirmed member of the family, with the linked account.
   */
  public static class Member {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.d("account", "account", null, false, Collections.emptyList()),
      r1.q_2.a("admin", "admin", null, false, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, CustomType.UUID, Collections.emptyList()),
      r1.q_2.e("relationshipToDependant", "relationshipToDependant", null, false, Collections.emptyList())
    };

    final String typename;

    final Account account;

    final boolean admin;

    final String id;

    final RelationshipType relationshipToDependant;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Member(String typename, Account account, boolean admin, String id,
        RelationshipType relationshipToDependant) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.account = t1.r_2.b(account, "account == null");
      this.admin = admin;
      this.id = t1.r_2.b(id, "id == null");
      this.relationshipToDependant = t1.r_2.b(relationshipToDependant, "relationshipToDependant == null");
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

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          writer.e(FIELDS[1], account.marshaller());
          writer.c(FIELDS[2], admin);
          writer.d((r1.q_2.d_2) FIELDS[3], id);
          writer.b(FIELDS[4], relationshipToDependant.rawValue());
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

    public static final class MemberMapper implements t1.m_2<Member> {
      final Account.AccountMapper accountFieldMapper = new Account.AccountMapper();

      @Override
      public Member a(t1.o_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final Account account = reader.d(FIELDS[1], new t1.o_2.c_2<Account>() {
          @Override
          public Account a(t1.o_2 reader) {
            return accountFieldMapper.a(reader);
          }
        });
        final boolean admin = reader.c(FIELDS[2]);
        final String id = (String) reader.e((r1.q_2.d_2) FIELDS[3]);
        final String relationshipToDependant = reader.b(FIELDS[4]);
        // Same null handling as the membership mapper: an absent relationship ends at the
        // constructor check, not inside fromValue.
        return new Member(__typename, account, admin, id, relationshipToDependant != null ? RelationshipType.fromValue(relationshipToDependant) : null);
      }
    }
  }

  /**
   * The account behind a member. Every field is required, including email, which uses its own
   * custom scalar.
   */
  public static class Account {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.e("givenName", "givenName", null, false, Collections.emptyList()),
      r1.q_2.e("familyName", "familyName", null, false, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, CustomType.UUID, Collections.emptyList()),
      r1.q_2.b("email", "email", null, false, CustomType.EMAIL, Collections.emptyList())
    };

    final String typename;

    final String givenName;

    final String familyName;

    final String id;

    final String email;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Account(String typename, String givenName, String familyName, String id, String email) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.givenName = t1.r_2.b(givenName, "givenName == null");
      this.familyName = t1.r_2.b(familyName, "familyName == null");
      this.id = t1.r_2.b(id, "id == null");
      // The check messages name the GraphQL field (for example, __typename), not the Java field,
      // so a failure points back at the query text.
      this.email = t1.r_2.b(email, "email == null");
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

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          writer.b(FIELDS[1], givenName);
          writer.b(FIELDS[2], familyName);
          writer.d((r1.q_2.d_2) FIELDS[3], id);
          writer.d((r1.q_2.d_2) FIELDS[4], email);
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

    public static final class AccountMapper implements t1.m_2<Account> {
      @Override
      public Account a(t1.o_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final String givenName = reader.b(FIELDS[1]);
        final String familyName = reader.b(FIELDS[2]);
        final String id = (String) reader.e((r1.q_2.d_2) FIELDS[3]);
        final String email = (String) reader.e((r1.q_2.d_2) FIELDS[4]);
        return new Account(__typename, givenName, familyName, id, email);
      }
    }
  }

  /**
   * A pending invitation. It carries names and an email directly, because it has no account yet.
   */
  public static class Invitation {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.e("givenName", "givenName", null, false, Collections.emptyList()),
      r1.q_2.e("familyName", "familyName", null, false, Collections.emptyList()),
      r1.q_2.a("admin", "admin", null, false, Collections.emptyList()),
      r1.q_2.b("email", "email", null, false, CustomType.EMAIL, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, CustomType.UUID, Collections.emptyList()),
      r1.q_2.e("relationshipToDependant", "relationshipToDependant", null, false, Collections.emptyList())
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
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.givenName = t1.r_2.b(givenName, "givenName == null");
      this.familyName = t1.r_2.b(familyName, "familyName == null");
      this.admin = admin;
      this.email = t1.r_2.b(email, "email == null");
      this.id = t1.r_2.b(id, "id == null");
      this.relationshipToDependant = t1.r_2.b(relationshipToDependant, "relationshipToDependant == null");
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

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          writer.b(FIELDS[1], givenName);
          writer.b(FIELDS[2], familyName);
          writer.c(FIELDS[3], admin);
          writer.d((r1.q_2.d_2) FIELDS[4], email);
          writer.d((r1.q_2.d_2) FIELDS[5], id);
          // Writes the raw enum value. fromValue in the mapper must accept whatever this produces,
          // for a round trip to return an equal object.
          writer.b(FIELDS[6], relationshipToDependant.rawValue());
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

    public static final class InvitationMapper implements t1.m_2<Invitation> {
      @Override
      public Invitation a(t1.o_2 reader) {
        final String __typename = reader.b(FIELDS[0]);
        final String givenName = reader.b(FIELDS[1]);
        final String familyName = reader.b(FIELDS[2]);
        final boolean admin = reader.c(FIELDS[3]);
        final String email = (String) reader.e((r1.q_2.d_2) FIELDS[4]);
        final String id = (String) reader.e((r1.q_2.d_2) FIELDS[5]);
        final String relationshipToDependant = reader.b(FIELDS[6]);
        // Every field except admin is required. A missing relationship reaches the constructor as
        // null, as in the other mappers.
        return new Invitation(__typename, givenName, familyName, admin, email, id, relationshipToDependant != null ? RelationshipType.fromValue(relationshipToDependant) : null);
      }
    }
  }
}
