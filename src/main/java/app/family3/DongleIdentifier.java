package app.family3;

import app.model.CustomType;
import java.util.Collections;
import org.jetbrains.annotations.NotNull;

/**
 * Despite the class name, this runs the TroubleshootingDataUpload query, which takes no variables.
 */
public final class DongleIdentifier implements r1.o_2<DongleIdentifier.Data, DongleIdentifier.Data, r1.m_2.c_2> {
  public static final String QUERY_DOCUMENT = t1.k_2.a(
      "query TroubleshootingDataUpload {\n"
          + "  troubleshootingDataUpload {\n"
          + "    __typename\n"
          + "    databaseUrl\n"
          + "    expiration\n"
          + "    metadataUrl\n"
          + "  }\n"
          + "}");

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override public String name() {
      return "TroubleshootingDataUpload";
    }
  };

  /**
   * The shared empty-variables value; nothing here needs per-instance variables.
   */
  private final r1.m_2.c_2 variables = r1.m_2.b;

  @Override
  public String b() {
    // Fixed hex digest tied to QUERY_DOCUMENT; change the document and this value no longer
    // matches it.
    return "aa82a9b9605b8474f5b1b5667c5ccc6c7737d04fe724bd60f5d947674c8ecda9";
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public r1.m_2.c_2 e() {
    return variables;
  }

  @Override
  public t1.m_2<Data> c() {
    return new Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public bj.f_2 f(boolean firstFlag, boolean secondFlag, r1.s_2 config) {
    return t1.h_2.a(this, firstFlag, secondFlag, config);
  }

  @Override
  public Data a(Data data) {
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
    Builder() {
    }

    /**
     * No fields to check, so build() always succeeds.
     */
    public DongleIdentifier build() {
      return new DongleIdentifier();
    }
  }

  public static class Data implements r1.m_2.b_2 {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.d("troubleshootingDataUpload", "troubleshootingDataUpload", null, false, Collections.emptyList())
    };

    final @NotNull TroubleshootingData troubleshootingDataUpload;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull TroubleshootingData troubleshootingDataUpload) {
      this.troubleshootingDataUpload = t1.r_2.b(troubleshootingDataUpload, "troubleshootingDataUpload == null");
    }

    public @NotNull TroubleshootingData getTroubleshootingDataUpload() {
      return this.troubleshootingDataUpload;
    }

    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.e(FIELDS[0], troubleshootingDataUpload.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "troubleshootingDataUpload=" + troubleshootingDataUpload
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
        return this.troubleshootingDataUpload.equals(that.troubleshootingDataUpload);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= troubleshootingDataUpload.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements t1.m_2<Data> {
      final TroubleshootingData.TroubleshootingDataMapper troubleshootingDataFieldMapper = new TroubleshootingData.TroubleshootingDataMapper();

      @Override
      public Data a(t1.o_2 reader) {
        final TroubleshootingData troubleshootingDataUpload = reader.d(FIELDS[0], new t1.o_2.c_2<TroubleshootingData>() {
          @Override
          public TroubleshootingData a(t1.o_2 reader) {
            return troubleshootingDataFieldMapper.a(reader);
          }
        });
        return new Data(troubleshootingDataUpload);
      }
    }
  }

  /**
   * Upload target returned by the server: two URLs and an expiration time, all required.
   */
  public static class TroubleshootingData {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.b("databaseUrl", "databaseUrl", null, false, CustomType.URL, Collections.emptyList()),
      r1.q_2.b("expiration", "expiration", null, false, CustomType.DATETIME, Collections.emptyList()),
      r1.q_2.b("metadataUrl", "metadataUrl", null, false, CustomType.URL, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String databaseUrl;

    /**
     * Held as Object because the DATETIME custom type's Java type is decided by its adapter, not
     * here. equals and hashCode therefore depend on that type's own implementations.
     */
    final @NotNull Object expiration;

    final @NotNull String metadataUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TroubleshootingData(@NotNull String typename, @NotNull String databaseUrl,
        @NotNull Object expiration, @NotNull String metadataUrl) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.databaseUrl = t1.r_2.b(databaseUrl, "databaseUrl == null");
      this.expiration = t1.r_2.b(expiration, "expiration == null");
      this.metadataUrl = t1.r_2.b(metadataUrl, "metadataUrl == null");
    }

    public @NotNull String getDatabaseUrl() {
      return this.databaseUrl;
    }

    public @NotNull String getMetadataUrl() {
      return this.metadataUrl;
    }

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          // URL and DATETIME fields go through the custom-type cast so their adapters run; writing
          // them as plain strings would skip conversion.
          writer.d((r1.q_2.d_2) FIELDS[1], databaseUrl);
          writer.d((r1.q_2.d_2) FIELDS[2], expiration);
          writer.d((r1.q_2.d_2) FIELDS[3], metadataUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TroubleshootingDataUpload{"
          + "__typename=" + typename + ", "
          + "databaseUrl=" + databaseUrl + ", "
          + "expiration=" + expiration + ", "
          + "metadataUrl=" + metadataUrl
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TroubleshootingData) {
        TroubleshootingData that = (TroubleshootingData) o;
        return this.typename.equals(that.typename)
         && this.databaseUrl.equals(that.databaseUrl)
         && this.expiration.equals(that.expiration)
         && this.metadataUrl.equals(that.metadataUrl);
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
        h ^= databaseUrl.hashCode();
        h *= 1000003;
        h ^= expiration.hashCode();
        h *= 1000003;
        h ^= metadataUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class TroubleshootingDataMapper implements t1.m_2<TroubleshootingData> {
      @Override
      public TroubleshootingData a(t1.o_2 reader) {
        final String typename = reader.b(FIELDS[0]);
        final String databaseUrl = reader.e((r1.q_2.d_2) FIELDS[1]);
        // The read must use the same custom-type field as the write so both sides agree on the
        // value's representation.
        final Object expiration = reader.e((r1.q_2.d_2) FIELDS[2]);
        final String metadataUrl = reader.e((r1.q_2.d_2) FIELDS[3]);

        return new TroubleshootingData(typename, databaseUrl, expiration, metadataUrl);
      }
    }
  }
}
