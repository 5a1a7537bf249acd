/*
 * Defines a GraphQL mutation that sends one token string and gets back a single boolean from
 * unregisterDevice. The constructor checks the token and keeps it in Variables, which writes it as
 * the firebaseToken variable. DataMapper reads the boolean straight from the top-level field, with
 * no nested object or child mapper, and Data holds it. There is no Builder, so the public
 * constructor is the only way to create an instance.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import okio.ByteString;

public final class UnregisterDeviceMutation extends GraphqlOperation<UnregisterDeviceMutation.Data, UnregisterDeviceMutation.Data, UnregisterDeviceMutation.Variables> implements Mutation<UnregisterDeviceMutation.Data, UnregisterDeviceMutation.Data, UnregisterDeviceMutation.Variables> {
  /**
   * The mutation returns a scalar, so the text has no selection set and no __typename, and
   * Data.FIELDS has a single boolean entry.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation UnregisterDevice($firebaseToken: String!) {\n"
          + "  unregisterDevice(firebaseToken: $firebaseToken)\n"
          + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "UnregisterDevice";
    }
  };

  private final UnregisterDeviceMutation.Variables variables;

  /**
   * Checked before Variables is built, because Variables does no null check of its own.
   */
  public UnregisterDeviceMutation(@NotNull String firebaseToken) {
    Utils.checkNotNull(firebaseToken, "firebaseToken == null");
    variables = new UnregisterDeviceMutation.Variables(firebaseToken);
  }

  @Override
  public String operationId() {
    // Fixed id string for this exact mutation text; it must change whenever QUERY_DOCUMENT does.
    return "651e4bed715cdb75f8b1f80283dc88ebdbf64e5506e15f8e007e5961934bb4de";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UnregisterDeviceMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UnregisterDeviceMutation.Data> responseFieldMapper() {
    // Stateless mapper with no child; a new one is returned on each call.
    return new UnregisterDeviceMutation.Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public ByteString composeRequestBody(boolean firstFlag, boolean secondFlag, ScalarTypeAdapters config) {
    return OperationRequestBodyComposer.compose(this, firstFlag, secondFlag, config);
  }

  @Override
  public UnregisterDeviceMutation.Data wrapData(UnregisterDeviceMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds the token under its variable name for valueMap(); transient, so it is left out of
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String firebaseToken;

    Variables(@NotNull String firebaseToken) {
      this.firebaseToken = firebaseToken;
      this.valueMap.put("firebaseToken", firebaseToken);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain string under the same name as the $firebaseToken declaration.
          writer.writeString("firebaseToken", firebaseToken);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of a map that is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Built with forBoolean and an argument map that ties firebaseToken to its variable. It is
     * marked not optional (false).
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forBoolean("unregisterDevice", "unregisterDevice", new UnmodifiableMapBuilder<String, Object>(1)
        .put("firebaseToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "firebaseToken")
        .build())
      .build(), false, Collections.emptyList())
    };

    /**
     * A primitive boolean cannot be null, so the NotNull annotation adds no check; a missing
     * response value must fail inside reader.readBoolean.
     */
    final @NotNull boolean unregisterDevice;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The value is a primitive, so no null check is possible or needed; either boolean is
     * accepted.
     */
    public Data(@NotNull boolean unregisterDevice) {
      this.unregisterDevice = unregisterDevice;
    }

    public @NotNull boolean getUnregisterDevice() {
      return this.unregisterDevice;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(FIELDS[0], unregisterDevice);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Prints either Data{unregisterDevice=true} or Data{unregisterDevice=false}.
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
        // A primitive comparison, so there are exactly two equality classes.
        return this.unregisterDevice == that.unregisterDevice;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false, giving 1000003 ^ 1231 = 1001100 and
        // 1000003 ^ 1237 = 1001110.
        h ^= Boolean.valueOf(unregisterDevice).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the scalar directly from the top-level field, so no ObjectReader or child mapper
        // is involved.
        final boolean unregisterDevice = reader.readBoolean(FIELDS[0]);
        return new Data(unregisterDevice);
      }
    }
  }
}
