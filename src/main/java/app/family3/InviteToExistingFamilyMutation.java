package app.family3;

import app.model.FieldType;
import app.model.Guardian;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GraphQL mutation that invites a guardian into a family identified by familyId. The result holds
 * only the typename and id of the returned object.
 */
public final class InviteToExistingFamilyMutation implements r1.l_2<InviteToExistingFamilyMutation.ExistingFamilyData, InviteToExistingFamilyMutation.ExistingFamilyData, InviteToExistingFamilyMutation.ExistingFamilyVariables> {

  /**
   * The document text must match the operation hash returned by b(). If the text changes without
   * updating the hash, the two disagree.
   */
  public static final String QUERY_DOCUMENT = t1.k_2.a(("mutation InviteToExistingFamily($familyId: UUID!, $invite: InviteInput!) {\n"
      + "  inviteToExistingFamily(familyId: $familyId, invite : $invite) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"));

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override
    public String name() {
      return "InviteToExistingFamily";
    }
  };

  private final ExistingFamilyVariables variables;

  public InviteToExistingFamilyMutation(String familyId, Guardian invite) {
    // Both arguments are checked for null here, so the variables class can assume they are
    // non-null.
    t1.r_2.b(familyId, "familyId == null");
    t1.r_2.b(invite, "invite == null");
    variables = new ExistingFamilyVariables(familyId, invite);
  }

  @Override
  public String b() {
    // Fixed identifier for this exact query document. It is tied to QUERY_DOCUMENT and must be
    // regenerated whenever that text changes.
    return "550a6c9d0b1d05c92b6b697958170a9f740584584aff11934f4976463c37f9bc";
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ExistingFamilyVariables e() {
    return variables;
  }

  @Override
  public t1.m_2<ExistingFamilyData> c() {
    return new ExistingFamilyData.ExistingFamilyDataMapper();
  }

  @Override
  public ExistingFamilyData a(ExistingFamilyData data) {
    // The parsed data is passed through unchanged.
    return data;
  }

  @Override
  public bj.f_2 f(boolean withCache, boolean withOptimistic,
      r1.s_2 scalarTypeAdapters) {
    return t1.h_2.a(this, withCache, withOptimistic, scalarTypeAdapters);
  }

  @Override
  public r1.n_2 name() {
    return OPERATION_NAME;
  }

  public static final class ExistingFamilyVariables extends r1.m_2.c_2 {
    private final String familyId;

    private final Guardian invite;

    /**
     * LinkedHashMap keeps the variables in insertion order: familyId, then invite. Transient keeps
     * the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    ExistingFamilyVariables(String familyId, Guardian invite) {
      this.familyId = familyId;
      this.invite = invite;
      this.valueMap.put("familyId", familyId);
      this.valueMap.put("invite", invite);
    }

    @Override
    public Map<String, Object> c() {
      // Callers get a read-only view, so the variables cannot be altered after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public t1.f_2 b() {
      return new t1.f_2() {
        @Override
        public void a(t1.g_2 writer) throws IOException {
          // familyId is written through the UUID custom scalar, not as a plain string.
          writer.b("familyId", FieldType.UUID, familyId);
          writer.a("invite", invite.a());
        }
      };
    }
  }

  public static class ExistingFamilyData implements r1.m_2.b_2 {
    /**
     * Arguments reference the operation's variables by name rather than embedding values. The
     * names must match the $familyId and $invite declared in QUERY_DOCUMENT.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.d("inviteToExistingFamily", "inviteToExistingFamily", new t1.q_2<String, Object>(2)
        .b("familyId", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "familyId")
          .a())
        .b("invite", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "invite")
          .a())
        .a(), false, Collections.emptyList())
    };

    final ExistingSolsaNex inviteToExistingFamily;

    /**
     * toString and hashCode are computed lazily and cached. This works because every field is
     * final and non-null. A race can only compute the same value twice.
     */
    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public ExistingFamilyData(ExistingSolsaNex inviteToExistingFamily) {
      this.inviteToExistingFamily = t1.r_2.b(inviteToExistingFamily, "inviteToExistingFamily == null");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExistingFamilyData) {
        ExistingFamilyData that = (ExistingFamilyData) o;
        return this.inviteToExistingFamily.equals(that.inviteToExistingFamily);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a single field, h works out to 1000003 XOR the field's hash.
        h ^= inviteToExistingFamily.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "inviteToExistingFamily=" + inviteToExistingFamily
          + "}";
      }
      return toString;
    }

    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.e(FIELDS[0], inviteToExistingFamily.marshaller());
        }
      };
    }

    public static final class ExistingFamilyDataMapper implements t1.m_2<ExistingFamilyData> {
      final ExistingSolsaNex.ExistingSolsaNexMapper fieldMapper = new ExistingSolsaNex.ExistingSolsaNexMapper();

      @Override
      public ExistingFamilyData a(t1.o_2 reader) {
        ExistingSolsaNex inviteToExistingFamily = reader.d(FIELDS[0], new t1.o_2.c_2<ExistingSolsaNex>() {
          @Override
          public ExistingSolsaNex a(t1.o_2 reader) {
            return fieldMapper.a(reader);
          }
        });
        return new ExistingFamilyData(inviteToExistingFamily);
      }
    }
  }

  public static class ExistingSolsaNex {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    final String typename;

    final String id;

    public ExistingSolsaNex(String typename, String id) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.id = t1.r_2.b(id, "id == null");
    }

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          writer.d((r1.q_2.d_2) FIELDS[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExistingSolsaNex) {
        ExistingSolsaNex that = (ExistingSolsaNex) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "InviteToExistingFamily{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return toString;
    }

    public static final class ExistingSolsaNexMapper implements t1.m_2<ExistingSolsaNex> {
      @Override
      public ExistingSolsaNex a(t1.o_2 reader) {
        String typename = reader.b(FIELDS[0]);
        // id is declared as the UUID custom scalar, and the value is read back as a String.
        String id = (String) reader.e((r1.q_2.d_2) FIELDS[1]);
        return new ExistingSolsaNex(typename, id);
      }
    }
  }
}
