package app.family3;

import app.model.FieldType;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One JoinFamily mutation with a single required String variable; Data is both the wire shape and
 * the value a caller gets back, so a(Data) passes it through unchanged.
 */
public final class JoinFamilyMutation implements r1.l_2<JoinFamilyMutation.Data, JoinFamilyMutation.Data, JoinFamilyMutation.Variables> {
  public static final String DOCUMENT = t1.k_2
      .a(
        "mutation JoinFamily($invitationCode: String!) {\n"
            + "  joinFamily(invitationCode : $invitationCode) {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "}"
      );

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override
    public String name() {
      return "JoinFamily";
    }
  };

  private final JoinFamilyMutation.Variables variables;

  public JoinFamilyMutation(String invitationCode) {
    // Rejects a null code at construction, so Variables never holds a null; the GraphQL type
    // String! would fail on the server anyway.
    t1.r_2.b(invitationCode, "invitationCode == null");
    variables = new JoinFamilyMutation.Variables(invitationCode);
  }

  // Operation id
  @Override
  public String b() {
    // Must stay in step with DOCUMENT: if the query text changes, this id has to be regenerated
    // too, or a server matching on it will resolve a different or unknown operation.
    return "0855d0406b4af81faa6934caf16b3d7cd9846e28653de855d7d4120c9a3f616f";
  }

  // Query document
  @Override
  public String d() {
    return DOCUMENT;
  }

  // Wraps the response data
  @Override
  public JoinFamilyMutation.Data a(JoinFamilyMutation.Data data) {
    return data;
  }

  // Variables of this operation
  @Override
  public JoinFamilyMutation.Variables e() {
    return variables;
  }

  // Response field mapper
  @Override
  public t1.m_2<JoinFamilyMutation.Data> c() {
    return new JoinFamilyMutation.Data.DataMapper();
  }

  // Composes the request body
  @Override
  public bj.f_2 f(boolean withNulls, boolean autoTypeNames, r1.s_2 customTypeAdapters) {
    return t1.h_2.a(this, withNulls, autoTypeNames, customTypeAdapters);
  }

  @Override
  public r1.n_2 name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends r1.m_2.c_2 {
    /**
     * Transient and insertion-ordered, so c() yields keys in the same order the marshaller writes
     * them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String invitationCode;

    Variables(String invitationCode) {
      this.invitationCode = invitationCode;
      this.valueMap.put("invitationCode", invitationCode);
    }

    // Value map
    @Override
    public Map<String, Object> c() {
      // Read-only view; callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    // Marshaller
    @Override
    public t1.f_2 b() {
      return new t1.f_2() {
        @Override
        public void a(t1.g_2 writer) throws IOException {
          writer.writeString("invitationCode", invitationCode);
        }
      };
    }
  }

  @SuppressWarnings("unused")
  public static class Data implements r1.m_2.b_2 {
    /**
     * The argument map points joinFamily's invitationCode at the $invitationCode variable rather
     * than a literal, matching the document text.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.d("joinFamily", "joinFamily", new t1.q_2<String, Object>(1)
        .b("invitationCode", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "invitationCode")
        .a())
      .a(), false, Collections.emptyList())
    };

    final JoinFamilyMutation.JoinFamily joinFamily;

    /**
     * These caches are safe to fill lazily because every field is final and non-null; a race only
     * computes the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(JoinFamilyMutation.JoinFamily joinFamily) {
      // joinFamily is declared non-optional (false), so a response missing it fails here instead
      // of producing a Data with a null field.
      this.joinFamily = t1.r_2.b(joinFamily, "joinFamily == null");
    }

    public JoinFamilyMutation.JoinFamily getJoinFamily() {
      return this.joinFamily;
    }

    // Marshaller
    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.e(FIELDS[0], joinFamily.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "joinFamily=" + joinFamily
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
        return this.joinFamily.equals(that.joinFamily);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized flag is set after the value, so a reader that sees it true also sees the stored
      // hash; a real hash of 0 is still cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Seed 1 times 1000003 then XOR each field, in declaration order; reordering the steps
        // changes every hash.
        h *= 1000003;
        h ^= joinFamily.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements t1.m_2<JoinFamilyMutation.Data> {
      final JoinFamilyMutation.JoinFamily.JoinFamilyMapper joinFamilyMapper = new JoinFamilyMutation.JoinFamily.JoinFamilyMapper();

      @Override
      public JoinFamilyMutation.Data a(t1.o_2 reader) {
        final JoinFamilyMutation.JoinFamily joinFamily = reader.d(FIELDS[0], new t1.o_2.c_2<JoinFamilyMutation.JoinFamily>() {
          @Override
          public JoinFamilyMutation.JoinFamily a(t1.o_2 reader) {
            return joinFamilyMapper.a(reader);
          }
        });

        return new JoinFamilyMutation.Data(joinFamily);
      }
    }
  }

  @SuppressWarnings("unused")
  public static class JoinFamily {
    /**
     * __typename comes first and both fields are required; id is read and written through the UUID
     * custom type, so a custom type adapter for it must be registered.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public JoinFamily(String typename, String id) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.id = t1.r_2.b(id, "id == null");
    }

    public String getId() {
      return this.id;
    }

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          // The cast is needed because only custom-type fields accept a custom-typed value;
          // FIELDS[1] is built with q_2.b for that reason.
          writer.d((r1.q_2.d_2) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "JoinFamily{"
          + "__typename=" + typename + ", "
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
      if (o instanceof JoinFamily) {
        JoinFamily that = (JoinFamily) o;
        // Two JoinFamily values are equal only if both typename and id match.
        return this.typename.equals(that.typename)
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
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class JoinFamilyMapper implements t1.m_2<JoinFamilyMutation.JoinFamily> {
      @Override
      public JoinFamilyMutation.JoinFamily a(t1.o_2 reader) {
        final String typename = reader.b(FIELDS[0]);
        // Same cast as the marshaller; the reader returns the UUID as a String here, which the
        // constructor then null-checks.
        final String id = reader.e((r1.q_2.d_2) FIELDS[1]);
        return new JoinFamilyMutation.JoinFamily(typename, id);
      }
    }
  }
}
