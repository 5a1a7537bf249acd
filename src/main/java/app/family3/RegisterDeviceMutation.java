/*
 * Defines a GraphQL mutation that sends firebaseToken and firebaseProjectId and reads back a
 * single required boolean, registerDevice. The constructor rejects null for either argument and
 * stores both in RegisterDeviceVariables, which exposes them as an ordered value map and writes
 * them as string inputs. RegisterDeviceDataMapper reads the boolean into an immutable
 * RegisterDeviceData that caches its hash code and string form. The request body is built by the
 * library composer from this object's document, variables and flags.
 */
package app.family3;

import app.graphql.GraphqlOperation;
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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okio.ByteString;

/**
 * The only instance state is the variables object; the document, name and identifier are
 * constants, and the mapper is created anew on each call.
 */
public final class RegisterDeviceMutation extends GraphqlOperation<RegisterDeviceMutation.RegisterDeviceData, RegisterDeviceMutation.RegisterDeviceData, RegisterDeviceMutation.RegisterDeviceVariables> implements Mutation<RegisterDeviceMutation.RegisterDeviceData, RegisterDeviceMutation.RegisterDeviceData, RegisterDeviceMutation.RegisterDeviceVariables> {

  /**
   * Response of the mutation: one required boolean, stored as a primitive so it has no null state.
   */
  public static class RegisterDeviceData implements Operation.Data {
    /**
     * Declares registerDevice with two arguments, firebaseToken and firebaseProjectId, each bound
     * to the query variable of the same name. The false flag marks the field as required.
     */
    static final ResponseField[] FIELDS = {ResponseField.forBoolean("registerDevice", "registerDevice", new UnmodifiableMapBuilder<String, Object>(2).put("firebaseToken", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "firebaseToken").build()).put("firebaseProjectId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "firebaseProjectId").build()).build(), false, Collections.<ResponseField.Condition>emptyList())};
    final boolean registerDevice;
    private transient volatile String stringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public RegisterDeviceData(boolean registerDevice) {
      this.registerDevice = registerDevice;
    }

    public boolean getRegisterDevice() {
      return registerDevice;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(FIELDS[0], registerDevice);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RegisterDeviceData) {
        app.family3.RegisterDeviceMutation.RegisterDeviceData that = (app.family3.RegisterDeviceMutation.RegisterDeviceData) o;
        return this.registerDevice == that.registerDevice;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Boolean.hashCode is 1231 for true and 1237 for false, so the cached hash is 1000003 ^
        // 1231 = 1001100 for true and 1000003 ^ 1237 = 1001110 for false.
        h ^= Boolean.valueOf(registerDevice).hashCode();
        hashCodeCache = h;
        // The flag is written after the value, and both are volatile, so a thread that sees the
        // flag as true also sees the hash.
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Built once; for example, a true result caches Data{registerDevice=true}.
      if (stringCache == null) {
        stringCache = "Data{"
            + "registerDevice=" + registerDevice
            + "}";
      }
      return stringCache;
    }

    public static final class RegisterDeviceDataMapper implements ResponseFieldMapper<RegisterDeviceData> {
      @Override
      public RegisterDeviceData map(ResponseReader reader) {
        // Reads the single boolean by its FIELDS index and wraps it; there are no nested objects
        // to map.
        final boolean registerDevice = reader.readBoolean(FIELDS[0]);
        return new RegisterDeviceData(registerDevice);
      }
    }
  }

  public static final class RegisterDeviceVariables extends Operation.Variables {
    /**
     * Insertion order makes valueMap list firebaseToken before firebaseProjectId.
     */
    private final transient Map<String, Object> params = new LinkedHashMap<>();

    private final String firebaseToken;

    private final String firebaseProjectId;

    RegisterDeviceVariables(String firebaseToken, String firebaseProjectId) {
      this.firebaseToken = firebaseToken;
      this.firebaseProjectId = firebaseProjectId;
      // No null checks here, since the mutation's constructor has already rejected null for both
      // values.
      this.params.put("firebaseToken", firebaseToken);
      this.params.put("firebaseProjectId", firebaseProjectId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(params);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter $writer) throws IOException {
          // Writes both inputs as strings, matching the String! types declared in the document.
          $writer.writeString("firebaseToken", firebaseToken);
          $writer.writeString("firebaseProjectId", firebaseProjectId);
        }
      };
    }
  }

  /**
   * Minified once, at class load. Its two variable names must match those written by the
   * marshaller and referenced in FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation RegisterDevice($firebaseToken: String!, $firebaseProjectId: String!) {\n  registerDevice(firebaseToken: $firebaseToken, firebaseProjectId: $firebaseProjectId)\n}");

  /**
   * A single shared instance whose name matches the mutation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RegisterDevice";
    }
  };

  private final RegisterDeviceVariables variables;

  /**
   * Both arguments are checked before the variables object is built, so a null fails construction
   * rather than the request.
   */
  public RegisterDeviceMutation(String firebaseToken, String firebaseProjectId) {
    Utils.checkNotNull(firebaseToken, "firebaseToken == null");
    Utils.checkNotNull(firebaseProjectId, "firebaseProjectId == null");
    variables = new RegisterDeviceVariables(firebaseToken, firebaseProjectId);
  }

  @Override
  public String operationId() {
    // A fixed identifier that nothing here derives from QUERY_DOCUMENT.
    return "5980e7edd13b927726d11d5989ddb7071f955d01d1ae887a9f09907a2f71c326";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public RegisterDeviceData wrapData(RegisterDeviceData data) {
    // The data type and the wrapped type are the same, so the input is returned unchanged.
    return data;
  }

  @Override
  public ResponseFieldMapper<RegisterDeviceData> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper holds no state.
    return new RegisterDeviceData.RegisterDeviceDataMapper();
  }

  @Override
  public RegisterDeviceVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer with the given flags and scalar adapters.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
}
