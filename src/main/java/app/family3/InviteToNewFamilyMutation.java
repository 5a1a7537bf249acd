package app.family3;

import app.model.FieldType;
import app.model.Guardian;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GraphQL mutation that invites a guardian and creates a new family in the same call. It takes
 * only the invite, with no family id.
 */
public final class InviteToNewFamilyMutation implements r1.l_2<InviteToNewFamilyMutation.NewFamilyData, InviteToNewFamilyMutation.NewFamilyData, InviteToNewFamilyMutation.NewFamilyVariables> {

  /**
   * The document text must match the hash returned by b(). Any edit to it needs a new hash.
   */
  public static final String QUERY_DOCUMENT = t1.k_2.a(("mutation InviteToNewFamily($invite: InviteInput!) {\n"
      + "  inviteToNewFamily(invite : $invite) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"));

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override
    public String name() {
      return "InviteToNewFamily";
    }
  };

  private final NewFamilyVariables variables;

  public InviteToNewFamilyMutation(Guardian invite) {
    // The null check happens here, so the variables class never receives a null invite.
    t1.r_2.b(invite, "invite == null");
    variables = new NewFamilyVariables(invite);
  }

  @Override
  public String b() {
    // Fixed identifier for this exact query document. It must be regenerated together with
    // QUERY_DOCUMENT.
    return "303f254b64f1c4e8edbabe8935d0a40b9f55907b4bc8cd150acc3e43e4b06655";
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NewFamilyVariables e() {
    return variables;
  }

  @Override
  public t1.m_2<NewFamilyData> c() {
    return new NewFamilyData.NewFamilyDataMapper();
  }

  @Override
  public NewFamilyData a(NewFamilyData data) {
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

  public static final class NewFamilyVariables extends r1.m_2.c_2 {
    private final Guardian invite;

    /**
     * Transient and insertion-ordered. It is exposed only as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    NewFamilyVariables(Guardian invite) {
      this.invite = invite;
      this.valueMap.put("invite", invite);
    }

    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public t1.f_2 b() {
      return new t1.f_2() {
        @Override
        public void a(t1.g_2 writer) throws IOException {
          // Serialization of the invite input is delegated to the Guardian value's own writer.
          writer.a("invite", invite.a());
        }
      };
    }
  }

  public static class NewFamilyData implements r1.m_2.b_2 {
    /**
     * The single argument references the $invite variable by name. It must match the name declared
     * in QUERY_DOCUMENT.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.d("inviteToNewFamily", "inviteToNewFamily", new t1.q_2<String, Object>(1)
        .b("invite", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "invite")
          .a())
        .a(), false, Collections.emptyList())
    };

    final NewSolsaNex inviteToNewFamily;

    /**
     * Memoized values stay valid because all fields are final and checked for non-null.
     */
    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    public NewFamilyData(NewSolsaNex inviteToNewFamily) {
      this.inviteToNewFamily = t1.r_2.b(inviteToNewFamily, "inviteToNewFamily == null");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewFamilyData) {
        NewFamilyData that = (NewFamilyData) o;
        return this.inviteToNewFamily.equals(that.inviteToNewFamily);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= inviteToNewFamily.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "inviteToNewFamily=" + inviteToNewFamily
          + "}";
      }
      return toString;
    }

    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.e(FIELDS[0], inviteToNewFamily.marshaller());
        }
      };
    }

    public static final class NewFamilyDataMapper implements t1.m_2<NewFamilyData> {
      final NewSolsaNex.NewSolsaNexMapper fieldMapper = new NewSolsaNex.NewSolsaNexMapper();

      @Override
      public NewFamilyData a(t1.o_2 reader) {
        // Reads the nested object and maps it with the shared field mapper. A null result is
        // rejected by the NewFamilyData constructor.
        NewSolsaNex inviteToNewFamily = reader.d(FIELDS[0], new t1.o_2.c_2<NewSolsaNex>() {
          @Override
          public NewSolsaNex a(t1.o_2 reader) {
            return fieldMapper.a(reader);
          }
        });
        return new NewFamilyData(inviteToNewFamily);
      }
    }
  }

  public static class NewSolsaNex {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    final String typename;

    final String id;

    public NewSolsaNex(String typename, String id) {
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
      if (o instanceof NewSolsaNex) {
        NewSolsaNex that = (NewSolsaNex) o;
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
        toString = "InviteToNewFamily{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return toString;
    }

    public static final class NewSolsaNexMapper implements t1.m_2<NewSolsaNex> {
      @Override
      public NewSolsaNex a(t1.o_2 reader) {
        String typename = reader.b(FIELDS[0]);
        // id uses the UUID custom scalar, and the value is read back as a String.
        String id = (String) reader.e((r1.q_2.d_2) FIELDS[1]);
        return new NewSolsaNex(typename, id);
      }
    }
  }
}
