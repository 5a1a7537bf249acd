package app.family3;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;

/**
 * Mutation that sends a Firebase token and returns only a boolean from unregisterDevice.
 */
public final class UnregisterDeviceMutation implements r1.l_2<UnregisterDeviceMutation.Data, UnregisterDeviceMutation.Data, UnregisterDeviceMutation.Variables> {
  public static final String QUERY_DOCUMENT = t1.k_2.a(
      "mutation UnregisterDevice($firebaseToken: String!) {\n"
          + "  unregisterDevice(firebaseToken: $firebaseToken)\n"
          + "}");

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override public String name() {
      return "UnregisterDevice";
    }
  };

  private final UnregisterDeviceMutation.Variables variables;

  public UnregisterDeviceMutation(@NotNull String firebaseToken) {
    t1.r_2.b(firebaseToken, "firebaseToken == null");
    variables = new UnregisterDeviceMutation.Variables(firebaseToken);
  }

  @Override
  public String b() {
    // Fixed hex digest tied to QUERY_DOCUMENT; edit the document and this value no longer matches
    // it.
    return "651e4bed715cdb75f8b1f80283dc88ebdbf64e5506e15f8e007e5961934bb4de";
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UnregisterDeviceMutation.Variables e() {
    return variables;
  }

  @Override
  public t1.m_2<UnregisterDeviceMutation.Data> c() {
    return new UnregisterDeviceMutation.Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public bj.f_2 f(boolean firstFlag, boolean secondFlag, r1.s_2 config) {
    return t1.h_2.a(this, firstFlag, secondFlag, config);
  }

  @Override
  public UnregisterDeviceMutation.Data a(UnregisterDeviceMutation.Data data) {
    return data;
  }

  @Override
  public r1.n_2 name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends r1.m_2.c_2 {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String firebaseToken;

    Variables(@NotNull String firebaseToken) {
      this.firebaseToken = firebaseToken;
      this.valueMap.put("firebaseToken", firebaseToken);
    }

    @Override
    public t1.f_2 b() {
      return new t1.f_2() {
        @Override
        public void a(t1.g_2 writer) throws IOException {
          // Written as a plain string, matching the String! declaration in the document.
          writer.writeString("firebaseToken", firebaseToken);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements r1.m_2.b_2 {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.a("unregisterDevice", "unregisterDevice", new t1.q_2<String, Object>(1)
        .b("firebaseToken", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "firebaseToken")
        .a())
      .a(), false, Collections.emptyList())
    };

    /**
     * A primitive boolean cannot be null, so the NotNull annotation adds no check; a missing
     * response value must fail inside reader.c.
     */
    final @NotNull boolean unregisterDevice;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull boolean unregisterDevice) {
      this.unregisterDevice = unregisterDevice;
    }

    public @NotNull boolean getUnregisterDevice() {
      return this.unregisterDevice;
    }

    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.c(FIELDS[0], unregisterDevice);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "unregisterDevice=" + unregisterDevice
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
        return this.unregisterDevice == that.unregisterDevice;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Boxing gives Boolean's fixed hash for true or false, so the result stays stable across
        // runs.
        h ^= Boolean.valueOf(unregisterDevice).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements t1.m_2<Data> {
      @Override
      public Data a(t1.o_2 reader) {
        final boolean unregisterDevice = reader.c(FIELDS[0]);
        return new Data(unregisterDevice);
      }
    }
  }
}
