/*
 * Builds a GraphQL mutation that sends one invitation code and reads back the joined family's
 * `__typename` and `id`. The constructor rejects a null code and wraps it in Variables.
 * `composeRequestBody` hands the whole operation to `OperationRequestBodyComposer`, which draws on
 * the document, the name and the variables' marshaller. A response is parsed by DataMapper, which
 * passes the nested object to JoinFamilyMapper. Each marshaller writes the same fields back using
 * the same FIELDS arrays, so reading and writing share one field order. Data and JoinFamily are
 * immutable, and each caches its `toString` and `hashCode` on first use.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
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

/**
 * One JoinFamily mutation with a single required String variable; Data is both the wire shape and
 * the value a caller gets back, so wrapData(Data) passes it through unchanged.
 */
public final class JoinFamilyMutation extends GraphqlOperation<JoinFamilyMutation.Data, JoinFamilyMutation.Data, JoinFamilyMutation.Variables> implements Mutation<JoinFamilyMutation.Data, JoinFamilyMutation.Data, JoinFamilyMutation.Variables> {
  /**
   * Minified once when the class loads. The `$invitationCode` name must match the key used in
   * Variables' value map and marshaller.
   */
  public static final String DOCUMENT = QueryDocumentMinifier
      .minify(
        "mutation JoinFamily($invitationCode: String!) {\n"
            + "  joinFamily(invitationCode : $invitationCode) {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "}"
      );

  /**
   * One shared instance for every mutation object; the name matches the operation name inside
   * DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "JoinFamily";
    }
  };

  private final JoinFamilyMutation.Variables variables;

  /**
   * A null code is rejected here, so Variables never holds null; an empty string is still
   * accepted.
   */
  public JoinFamilyMutation(String invitationCode) {
    Utils.checkNotNull(invitationCode, "invitationCode == null");
    variables = new JoinFamilyMutation.Variables(invitationCode);
  }

  // Operation id
  @Override
  public String operationId() {
    // Returns the same constant for every instance, whatever the variables hold.
    return "0855d0406b4af81faa6934caf16b3d7cd9846e28653de855d7d4120c9a3f616f";
  }

  // Query document
  @Override
  public String queryDocument() {
    return DOCUMENT;
  }

  // Wraps the response data
  @Override
  public JoinFamilyMutation.Data wrapData(JoinFamilyMutation.Data data) {
    return data;
  }

  // Variables of this operation
  @Override
  public JoinFamilyMutation.Variables variables() {
    return variables;
  }

  // Response field mapper
  @Override
  public ResponseFieldMapper<JoinFamilyMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call is cheap because JoinFamilyMapper has no fields to set up.
    return new JoinFamilyMutation.Data.DataMapper();
  }

  // Composes the request body
  @Override
  public ByteString composeRequestBody(boolean withNulls, boolean autoTypeNames, ScalarTypeAdapters customTypeAdapters) {
    // The three flags and the adapters pass through unchanged; this method adds nothing of its own
    // to the body.
    return OperationRequestBodyComposer.compose(this, withNulls, autoTypeNames, customTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered, so valueMap() yields keys in the same order the marshaller writes
     * them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String invitationCode;

    /**
     * Package-private, so outside this package Variables come only from the mutation's
     * constructor, after its null check.
     */
    Variables(String invitationCode) {
      this.invitationCode = invitationCode;
      this.valueMap.put("invitationCode", invitationCode);
    }

    // Value map
    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the backing map, so callers cannot add or replace variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    // Marshaller
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // This key must match `$invitationCode` in DOCUMENT, or the server would not bind the
          // value.
          writer.writeString("invitationCode", invitationCode);
        }
      };
    }
  }

  @SuppressWarnings("unused")
  public static class Data implements Operation.Data {
    /**
     * Describes the single `joinFamily` field; its argument map binds `invitationCode` to the
     * operation variable rather than to a literal, and the field is marked non-optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("joinFamily", "joinFamily", new UnmodifiableMapBuilder<String, Object>(1)
        .put("invitationCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invitationCode")
        .build())
      .build(), false, Collections.emptyList())
    };

    final JoinFamilyMutation.JoinFamily joinFamily;

    /**
     * Lazy cache for `toString`; volatile so other threads see the built string, and a race at
     * worst builds the same string twice since the state is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of zero would otherwise look uncomputed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(JoinFamilyMutation.JoinFamily joinFamily) {
      // Rejecting null here lets `equals`, `hashCode` and `marshaller` dereference `joinFamily`
      // without checks.
      this.joinFamily = Utils.checkNotNull(joinFamily, "joinFamily == null");
    }

    public JoinFamilyMutation.JoinFamily getJoinFamily() {
      return this.joinFamily;
    }

    // Marshaller
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The nested object is written through JoinFamily's own marshaller, so its fields come
          // out in JoinFamily.FIELDS order.
          writer.writeObject(FIELDS[0], joinFamily.marshaller());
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
        // Equality rests only on the nested JoinFamily, so two Data with equal typename and id are
        // equal.
        return this.joinFamily.equals(that.joinFamily);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting at 1 and multiplying gives 1000003 before the XOR; for a `joinFamily` hash of 5
        // the result is 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= joinFamily.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<JoinFamilyMutation.Data> {
      final JoinFamilyMutation.JoinFamily.JoinFamilyMapper joinFamilyMapper = new JoinFamilyMutation.JoinFamily.JoinFamilyMapper();

      @Override
      public JoinFamilyMutation.Data map(ResponseReader reader) {
        // The anonymous reader forwards the nested object to the one JoinFamilyMapper held by this
        // mapper.
        final JoinFamilyMutation.JoinFamily joinFamily = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<JoinFamilyMutation.JoinFamily>() {
          @Override
          public JoinFamilyMutation.JoinFamily read(ResponseReader reader) {
            return joinFamilyMapper.map(reader);
          }
        });

        // If the reader yields null for `joinFamily`, the Data constructor fails in
        // `checkNotNull`.
        return new JoinFamilyMutation.Data(joinFamily);
      }
    }
  }

  @SuppressWarnings("unused")
  public static class JoinFamily {
    /**
     * Order matters: index 0 is `__typename` and index 1 is the UUID-typed `id`, and both the
     * marshaller and the mapper use these indexes.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public JoinFamily(String typename, String id) {
      // Both values are required, so a response missing either fails when mapped.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in FIELDS order, mirroring the order JoinFamilyMapper reads.
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because only custom-type fields accept a custom-typed value;
          // FIELDS[1] is built with ResponseField.forCustomType for that reason.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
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
        // Both typename and id must match for equality, consistent with `hashCode` mixing both.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed by multiply-then-XOR; for typename hash 2 and id hash 3, h goes
        // 1000003, 1000001, then 1000001·1000003 (int overflow wraps) XOR 3.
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

    public static final class JoinFamilyMapper implements ResponseFieldMapper<JoinFamilyMutation.JoinFamily> {
      @Override
      public JoinFamilyMutation.JoinFamily map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The result is assigned to a String, so the adapter in use for the UUID type must yield a
        // String or the assignment fails at run time.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new JoinFamilyMutation.JoinFamily(typename, id);
      }
    }
  }
}
