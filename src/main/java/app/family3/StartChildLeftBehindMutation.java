package app.family3;

import app.model.CustomType;
import app.model.PickupRequest;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;

/**
 * Operation for the StartChildLeftBehind mutation: holds the two required variables, the request
 * document, and the mappers that turn the response into Data.
 */
public final class StartChildLeftBehindMutation
    implements r1.l_2<StartChildLeftBehindMutation.Data, StartChildLeftBehindMutation.Data, StartChildLeftBehindMutation.Variables> {
  /**
   * The literal must stay in step with FIELDS, the marshallers and the hash returned by b();
   * changing one without the others sends text that no longer matches what the response mappers
   * read.
   */
  public static final String QUERY_DOCUMENT = t1.k_2.a(
      "mutation StartChildLeftBehind($familyId: UUID!, $info: ChildLeftBehindInput!) {\n"
          + "  startChildLeftBehind(familyId: $familyId, info: $info) {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "}");

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override public String name() {
      return "StartChildLeftBehind";
    }
  };

  private final StartChildLeftBehindMutation.Variables variables;

  /**
   * Both arguments are checked for null here rather than in Variables, so a Variables built
   * through this constructor never holds a null.
   */
  public StartChildLeftBehindMutation(@NotNull String familyId, @NotNull PickupRequest info) {
    t1.r_2.b(familyId, "familyId == null");
    t1.r_2.b(info, "info == null");
    variables = new StartChildLeftBehindMutation.Variables(familyId, info);
  }

  @Override
  public String b() {
    // Fixed hex digest tied to QUERY_DOCUMENT; if the document text changes, this value no longer
    // matches it.
    return "50a80e0611b7442bb2a5f59516a4dce12ad6dbe116f222913c24cc121f9da9cf";
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public StartChildLeftBehindMutation.Variables e() {
    return variables;
  }

  @Override
  public t1.m_2<StartChildLeftBehindMutation.Data> c() {
    return new StartChildLeftBehindMutation.Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public bj.f_2 f(boolean firstFlag, boolean secondFlag, r1.s_2 config) {
    return t1.h_2.a(this, firstFlag, secondFlag, config);
  }

  @Override
  public StartChildLeftBehindMutation.Data a(StartChildLeftBehindMutation.Data data) {
    return data;
  }

  @Override
  public r1.n_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String familyId;

    private @NotNull PickupRequest info;

    Builder() {
    }

    public StartChildLeftBehindMutation.Builder setFamilyId(@NotNull String familyId) {
      this.familyId = familyId;
      return this;
    }

    public StartChildLeftBehindMutation.Builder setInfo(@NotNull PickupRequest info) {
      this.info = info;
      return this;
    }

    /**
     * The setters accept null, so a builder with a field never set fails here on the same null
     * checks the constructor uses, not later during the request.
     */
    public StartChildLeftBehindMutation build() {
      t1.r_2.b(familyId, "familyId == null");
      t1.r_2.b(info, "info == null");
      return new StartChildLeftBehindMutation(familyId, info);
    }
  }

  /**
   * Holds the mutation's variables twice: as fields for writing the request and in valueMap for
   * c(). The map is transient, so it is not serialized with the object.
   */
  public static final class Variables extends r1.m_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so c() lists familyId before info, matching the order
     * in the document.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String familyId;

    private final @NotNull PickupRequest info;

    Variables(@NotNull String familyId, @NotNull PickupRequest info) {
      this.familyId = familyId;
      this.info = info;
      this.valueMap.put("familyId", familyId);
      this.valueMap.put("info", info);
    }

    @Override
    public t1.f_2 b() {
      return new t1.f_2() {
        @Override
        public void a(t1.g_2 writer) throws IOException {
          // familyId is written as the UUID custom type, not as a plain string, matching the UUID!
          // declaration in the document.
          writer.b("familyId", CustomType.UUID, familyId);
          // info writes itself through its own marshaller; this call fails if info is null, which
          // the outer constructor rules out.
          writer.a("info", info.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      // Read-only view of the live map, not a copy; callers cannot change the variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements r1.m_2.b_2 {
    /**
     * The argument map names the variables by kind "Variable", so the field's arguments are
     * resolved from Variables rather than embedded as literal values.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.d("startChildLeftBehind", "startChildLeftBehind", new t1.q_2<String, Object>(2)
        .b("familyId", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "familyId")
        .a())
        .b("info", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "info")
        .a())
      .a(), false, Collections.emptyList())
    };

    final @NotNull StartChildLeftBehindMutation.ChildLeftBehind startChildLeftBehind;

    /**
     * These caches are filled lazily and never reset; that stays correct only because every field
     * they read is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull StartChildLeftBehindMutation.ChildLeftBehind startChildLeftBehind) {
      this.startChildLeftBehind = t1.r_2.b(startChildLeftBehind, "startChildLeftBehind == null");
    }

    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.e(FIELDS[0], startChildLeftBehind.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "startChildLeftBehind=" + startChildLeftBehind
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
        return this.startChildLeftBehind.equals(that.startChildLeftBehind);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both compute the hash at once; both get the same value, so the race is
      // harmless. $hashCode is written before the flag, so a thread that sees the flag set also
      // sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiply, then XOR, per field; 1000003 is the multiplier for each step, so swapping the
        // field order changes the result.
        h *= 1000003;
        h ^= startChildLeftBehind.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements t1.m_2<Data> {
      final StartChildLeftBehindMutation.ChildLeftBehind.ChildLeftBehindMapper childLeftBehindFieldMapper = new StartChildLeftBehindMutation.ChildLeftBehind.ChildLeftBehindMapper();

      @Override
      public StartChildLeftBehindMutation.Data a(t1.o_2 reader) {
        final StartChildLeftBehindMutation.ChildLeftBehind startChildLeftBehind = reader.d(FIELDS[0], new t1.o_2.c_2<StartChildLeftBehindMutation.ChildLeftBehind>() {
          @Override
          public StartChildLeftBehindMutation.ChildLeftBehind a(t1.o_2 reader) {
            return childLeftBehindFieldMapper.a(reader);
          }
        });
        return new StartChildLeftBehindMutation.Data(startChildLeftBehind);
      }
    }
  }

  /**
   * Result of startChildLeftBehind: only the type name and the id of the created record.
   */
  public static class ChildLeftBehind {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.b("id", "id", null, false, CustomType.UUID, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChildLeftBehind(@NotNull String typename, @NotNull String id) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.id = t1.r_2.b(id, "id == null");
    }

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          // The cast to the custom-type field form lets id be written as a UUID scalar, not as a
          // plain string.
          writer.d((r1.q_2.d_2) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StartChildLeftBehind{"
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
      if (o instanceof ChildLeftBehind) {
        ChildLeftBehind that = (ChildLeftBehind) o;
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

    public static final class ChildLeftBehindMapper implements t1.m_2<ChildLeftBehind> {
      @Override
      public ChildLeftBehind a(t1.o_2 reader) {
        final String typename = reader.b(FIELDS[0]);
        // Must read id through the same custom-type field it was written with, or the UUID
        // conversion is skipped.
        final String id = reader.e((r1.q_2.d_2) FIELDS[1]);

        return new ChildLeftBehind(typename, id);
      }
    }
  }
}
