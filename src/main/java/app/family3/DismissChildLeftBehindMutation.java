/*
 * Describes one GraphQL mutation for the Apollo client. It sends a single UUID variable, id, and
 * reads back one non-null boolean field. The constructor checks id and wraps it in Variables,
 * whose marshaller writes it as a custom UUID scalar when composeRequestBody builds the request.
 * Data.Mapper parses the response through the FIELDS table into an immutable Data, which wrapData
 * returns unchanged. The operation id, document and name are static constants shared by every
 * instance.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;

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

public final class DismissChildLeftBehindMutation extends GraphqlOperation<DismissChildLeftBehindMutation.Data, DismissChildLeftBehindMutation.Data, DismissChildLeftBehindMutation.Variables> implements Mutation<DismissChildLeftBehindMutation.Data, DismissChildLeftBehindMutation.Data, DismissChildLeftBehindMutation.Variables> {
  /**
   * Opaque identifier returned by operationId(). Nothing in this class computes or checks it at
   * runtime.
   */
  public static final String OPERATION_ID = "329bba5496f60d22284dcf4e905e51e89a6ab90c2cd2e54f3b078977e92cd120";

  /**
   * Minified once, when the class loads. The variable name $id in this text must match the "id"
   * key used in Variables and in the argument map in FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DismissChildLeftBehind($id: UUID!) {\n"
      + "  dismissChildLeftBehind(id: $id)\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DismissChildLeftBehind";
    }
  };

  private final DismissChildLeftBehindMutation.Variables variables;

  public DismissChildLeftBehindMutation(String id) {
    // A null id fails here with the message "id == null", before any Variables object exists,
    // rather than later while the request body is being written.
    Utils.checkNotNull(id, "id == null");
    variables = new DismissChildLeftBehindMutation.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DismissChildLeftBehindMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean withTypenames, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    // The two flags decide whether __typename fields and the query document go into the body.
    // scalarTypeAdapters supplies the conversion used for the UUID custom scalar.
    return OperationRequestBodyComposer.compose(this, withTypenames, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, and transient so Java serialization skips it. valueMap() only exposes a
     * read-only view, so callers cannot change the variables after construction.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a custom scalar of type FieldType.UUID. The string therefore passes through
          // the adapter registered for that type instead of being sent as a plain string.
          writer.writeCustom("id", FieldType.UUID, id);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One boolean field whose argument "id" refers to the operation variable named id (kind
     * "Variable"). The false flag marks the field as non-optional, and the empty list means it has
     * no conditions. The marshaller and Mapper both address it as FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forBoolean("dismissChildLeftBehind", "dismissChildLeftBehind", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "id").build()).build(), false, Collections.emptyList())
    };

    final boolean dismissChildLeftBehind;

    /**
     * Lazy caches for toString and hashCode. The only data field is final, so threads that race to
     * fill a cache compute the same value, and the volatile writes make the result visible to
     * other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean dismissChildLeftBehind) {
      this.dismissChildLeftBehind = dismissChildLeftBehind;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(FIELDS[0], dismissChildLeftBehind);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "dismissChildLeftBehind=" + dismissChildLeftBehind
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
        return this.dismissChildLeftBehind == that.dismissChildLeftBehind;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked example: for true, h is 1000003 XOR 1231 = 1001100; for false, h is 1000003 XOR
        // 1237 = 1001110.
        h ^= Boolean.valueOf(dismissChildLeftBehind).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // The field is declared non-optional, so its value is read straight into a primitive
        // boolean.
        final boolean dismissChildLeftBehind = reader.readBoolean(Data.FIELDS[0]);
        return new Data(dismissChildLeftBehind);
      }
    }
  }
}
