/*
 * Defines a GraphQL query with no variables that asks the server for troubleshootingDataUpload, an
 * object holding a database URL, an expiration time and a metadata URL. The operation object gives
 * the library its minified query text, its operation id, empty variables and a DataMapper. The
 * library builds the request through composeRequestBody and later hands the response to
 * DataMapper. DataMapper reads the one top-level object with TroubleshootingDataMapper and wraps
 * it in Data. Data and TroubleshootingData are immutable holders whose marshallers write the same
 * fields back in FIELDS order, and whose toString and hashCode are computed once and then cached.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
import java.util.Collections;
import org.jetbrains.annotations.NotNull;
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

public final class DongleIdentifier extends GraphqlOperation<DongleIdentifier.Data, DongleIdentifier.Data, Operation.Variables> implements Query<DongleIdentifier.Data, DongleIdentifier.Data, Operation.Variables> {
  /**
   * Minified once, when the class loads. The selection set must match TroubleshootingData.FIELDS,
   * because the mapper reads exactly those four names from the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query TroubleshootingDataUpload {\n"
          + "  troubleshootingDataUpload {\n"
          + "    __typename\n"
          + "    databaseUrl\n"
          + "    expiration\n"
          + "    metadataUrl\n"
          + "  }\n"
          + "}");

  /**
   * Returns the operation name as it is declared in the query text; every instance shares it
   * through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "TroubleshootingDataUpload";
    }
  };

  /**
   * The query declares no variables, so the library's shared EMPTY_VARIABLES is used and no
   * constructor argument is needed.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // Fixed id string tied to this exact query text; editing QUERY_DOCUMENT without changing this
    // value leaves the two out of step.
    return "aa82a9b9605b8474f5b1b5667c5ccc6c7737d04fe724bd60f5d947674c8ecda9";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call; its only state is a child mapper that keeps nothing
    // between calls.
    return new Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public ByteString composeRequestBody(boolean firstFlag, boolean secondFlag, ScalarTypeAdapters config) {
    // Both flags and the adapters are forwarded unchanged and in the same order.
    return OperationRequestBodyComposer.compose(this, firstFlag, secondFlag, config);
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves directly as the wrapped result, so the wrapping step returns the parsed object
    // unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There is nothing to set, so build() just returns a new operation. The constructor is
   * package-private, so code outside app.family3 reaches it only through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public DongleIdentifier build() {
      return new DongleIdentifier();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the top-level field: no arguments (null map), not optional (false), no
     * conditions. Both the marshaller and DataMapper address it as index 0.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("troubleshootingDataUpload", "troubleshootingDataUpload", null, false, Collections.emptyList())
    };

    final @NotNull TroubleshootingData troubleshootingDataUpload;

    /**
     * Transient caches, skipped by serialization and rebuilt on first use; volatile makes a value
     * written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a valid hash; without it, a real hash of 0 would be
     * recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull TroubleshootingData troubleshootingDataUpload) {
      // checkNotNull throws NullPointerException with this message, so a Data never holds null.
      // equals and hashCode rely on that and call the field without a null test.
      this.troubleshootingDataUpload = Utils.checkNotNull(troubleshootingDataUpload, "troubleshootingDataUpload == null");
    }

    public @NotNull TroubleshootingData getTroubleshootingDataUpload() {
      return this.troubleshootingDataUpload;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the same field entry that is used for reading, and
          // leaves its contents to TroubleshootingData's marshaller.
          writer.writeObject(FIELDS[0], troubleshootingDataUpload.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call. Two threads racing here may each build the string, but both
      // produce the same text because the field is final.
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
        // Starts at 1 and multiplies by 1000003 to get 1000003, then XORs in the child's hash.
        // With one field the result is 1000003 ^ child hash.
        int h = 1;
        h *= 1000003;
        h ^= troubleshootingDataUpload.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call; it keeps no state between
       * calls.
       */
      final TroubleshootingData.TroubleshootingDataMapper troubleshootingDataFieldMapper = new TroubleshootingData.TroubleshootingDataMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes this callback a reader positioned on the nested object, and the child
        // mapper builds TroubleshootingData from it.
        final TroubleshootingData troubleshootingDataUpload = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<TroubleshootingData>() {
          @Override
          public TroubleshootingData read(ResponseReader reader) {
            return troubleshootingDataFieldMapper.map(reader);
          }
        });
        // If readObject yields null, the Data constructor's check throws NullPointerException.
        return new Data(troubleshootingDataUpload);
      }
    }
  }

  public static class TroubleshootingData {
    /**
     * Order matters, because the marshaller and mapper address these entries by index 0 to 3.
     * Entries 1 to 3 are custom scalars, so they go through the adapters for URL and DATETIME; all
     * four are marked not optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("databaseUrl", "databaseUrl", null, false, FieldType.URL, Collections.emptyList()),
      ResponseField.forCustomType("expiration", "expiration", null, false, FieldType.DATETIME, Collections.emptyList()),
      ResponseField.forCustomType("metadataUrl", "metadataUrl", null, false, FieldType.URL, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String databaseUrl;

    /**
     * Held as Object because the DATETIME adapter decides the Java type. equals and hashCode
     * therefore depend on that type's own equals and hashCode.
     */
    final @NotNull Object expiration;

    final @NotNull String metadataUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All four values are required; each checkNotNull throws NullPointerException with a message
     * naming the missing field.
     */
    public TroubleshootingData(@NotNull String typename, @NotNull String databaseUrl,
        @NotNull Object expiration, @NotNull String metadataUrl) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.databaseUrl = Utils.checkNotNull(databaseUrl, "databaseUrl == null");
      this.expiration = Utils.checkNotNull(expiration, "expiration == null");
      this.metadataUrl = Utils.checkNotNull(metadataUrl, "metadataUrl == null");
    }

    public @NotNull String getDatabaseUrl() {
      return this.databaseUrl;
    }

    public @NotNull String getMetadataUrl() {
      return this.metadataUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The casts hold only because FIELDS[1] to [3] were built with forCustomType. Reordering
          // FIELDS without updating these indexes gives ClassCastException or writes values under
          // the wrong names.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], databaseUrl);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], expiration);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], metadataUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Example: typename T, databaseUrl a, expiration e and metadataUrl m give
        // TroubleshootingDataUpload{__typename=T, databaseUrl=a, expiration=e, metadataUrl=m};
        // expiration is printed through its own toString.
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
        // Compares all four fields, typename included. No null tests are needed because the
        // constructor rejects nulls.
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
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, in FIELDS order. The int
        // multiplication overflows and wraps silently, which is harmless for a hash.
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

    public static final class TroubleshootingDataMapper implements ResponseFieldMapper<TroubleshootingData> {
      @Override
      public TroubleshootingData map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The generic result type comes from this assignment, so the adapter set for URL must
        // produce a String, or this line throws ClassCastException.
        final String databaseUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Object expiration = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String metadataUrl = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);

        // Reads happen in FIELDS order, and any null that reaches the constructor surfaces as a
        // NullPointerException.
        return new TroubleshootingData(typename, databaseUrl, expiration, metadataUrl);
      }
    }
  }
}
