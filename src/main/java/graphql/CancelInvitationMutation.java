/*
 * Describes the CancelInvitation GraphQL mutation, which sends one invitation code as a UUID
 * variable and reads back the cancelled invitation's __typename and id. The outer class holds the
 * query text, name and variables and passes request building to OperationRequestBodyComposer;
 * CancelInvitationBuilder is a second way to supply the code. Responses come in through
 * CancelInvitationDataMapper, which delegates the nested object to CancelInvitationPayloadMapper,
 * and both result classes can write themselves back out through their marshallers. Data and
 * payload objects cache toString and hashCode after first use.
 */
package graphql;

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

import app.model.FieldType;

public final class CancelInvitationMutation extends GraphqlOperation<CancelInvitationMutation.CancelInvitationData, CancelInvitationMutation.CancelInvitationData, CancelInvitationMutation.CancelInvitationVariables> implements Mutation<CancelInvitationMutation.CancelInvitationData, CancelInvitationMutation.CancelInvitationData, CancelInvitationMutation.CancelInvitationVariables> {
  /**
   * Minified once when the class loads; the variable name invitationCode here must match the key
   * used in CancelInvitationVariables and in the argument map of CancelInvitationData.FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CancelInvitation($invitationCode: UUID!) {\n"
      + "  cancelInvitation(id:$invitationCode) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CancelInvitation";
    }
  };

  private final CancelInvitationMutation.CancelInvitationVariables variables;

  /**
   * Rejects a null code at once, so variables is never built around null.
   */
  public CancelInvitationMutation(String invitationCode) {
    Utils.checkNotNull(invitationCode, "invitationCode == null");
    variables = new CancelInvitationMutation.CancelInvitationVariables(invitationCode);
  }

  @Override
  public String operationId() {
    // Returns a fixed string that is not derived from QUERY_DOCUMENT in this code, so editing the
    // query text leaves this value unchanged.
    return "0c99c8dbbee122b250dded6eaa1193506e64930b0906ef60eb27e0efbd9d63cc";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CancelInvitationMutation.CancelInvitationVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<CancelInvitationData> responseFieldMapper() {
    // Builds a new mapper, with its own nested payload mapper, on every call.
    return new CancelInvitationMutation.CancelInvitationData.CancelInvitationDataMapper();
  }

  @Override
  public CancelInvitationMutation.CancelInvitationData wrapData(CancelInvitationMutation.CancelInvitationData data) {
    // The data and wrapped types are the same here, so the response object is passed through
    // unchanged.
    return data;
  }

  @Override
  public ByteString composeRequestBody(boolean includeErrors, boolean includeDependents, ScalarTypeAdapters scalarTypeAdapters) {
    // Passes this operation and both flags straight to OperationRequestBodyComposer; no body is
    // assembled in this class.
    return OperationRequestBodyComposer.compose(this, includeErrors, includeDependents, scalarTypeAdapters);
  }

  public static CancelInvitationMutation.CancelInvitationBuilder builder() {
    return new CancelInvitationMutation.CancelInvitationBuilder();
  }

  /**
   * invitationCode starts as null, so build fails with the message invitationCode == null until
   * the setter has been given a non-null value.
   */
  public static final class CancelInvitationBuilder {
    private String invitationCode;

    CancelInvitationBuilder() {
    }

    /**
     * Returns this so calls can be chained; a later call overwrites an earlier value.
     */
    public CancelInvitationMutation.CancelInvitationBuilder invitationCode(String invitationCode) {
      this.invitationCode = invitationCode;
      return this;
    }

    public CancelInvitationMutation build() {
      Utils.checkNotNull(invitationCode, "invitationCode == null");
      return new CancelInvitationMutation(invitationCode);
    }
  }

  public static final class CancelInvitationVariables extends Operation.Variables {
    private final String invitationCode;

    /**
     * Filled once in the constructor with the single key invitationCode; a LinkedHashMap keeps
     * keys in insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    CancelInvitationVariables(String invitationCode) {
      this.invitationCode = invitationCode;
      this.valueMap.put("invitationCode", invitationCode);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view rather than a copy; callers cannot change it, and nothing in this
      // class changes it after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the code as the custom UUID scalar under the key invitationCode, matching the
          // $invitationCode: UUID! declaration in QUERY_DOCUMENT.
          writer.writeCustom("invitationCode", FieldType.UUID, invitationCode);
        }
      };
    }
  }

  public static class CancelInvitationData implements Operation.Data {
    /**
     * One non-optional object field, cancelInvitation, whose id argument is bound to the
     * invitationCode variable through the nested map {id: {kind: Variable, variableName:
     * invitationCode}}.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("cancelInvitation", "cancelInvitation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invitationCode")
        .build())
      .build(), false, Collections.emptyList())
    };

    final CancelInvitationPayload cancelInvitation;

    /**
     * Caches for toString and hashCode; they are volatile but unsynchronized, so two threads may
     * both compute a value, and since the inputs are final fields both compute the same one.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CancelInvitationData(CancelInvitationPayload cancelInvitation) {
      // FIELDS declares this field non-optional, and the constructor enforces that by throwing on
      // null.
      this.cancelInvitation = Utils.checkNotNull(cancelInvitation, "cancelInvitation == null");
    }

    public CancelInvitationPayload getCancelInvitation() {
      return this.cancelInvitation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], cancelInvitation.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "cancelInvitation=" + cancelInvitation
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelInvitationMutation.CancelInvitationData) {
        final CancelInvitationMutation.CancelInvitationData that = (CancelInvitationMutation.CancelInvitationData)o;
        // Equality rests only on the payload, which in turn compares __typename and id.
        return this.cancelInvitation.equals(that.cancelInvitation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // With h starting at 1 and multiplied by 1000003, the result is 1000003 XOR the payload
        // hash; a payload hash of 0 would give 1000003.
        int h = 1;
        h *= 1000003;
        h ^= cancelInvitation.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CancelInvitationDataMapper implements ResponseFieldMapper<CancelInvitationData> {
      /**
       * Created once per data mapper and reused for every nested read it performs.
       */
      final CancelInvitationPayload.CancelInvitationPayloadMapper cancelInvitationPayloadMapper = new CancelInvitationPayload.CancelInvitationPayloadMapper();

      @Override
      public CancelInvitationMutation.CancelInvitationData map(ResponseReader reader) {
        // If the reader yields null for the object, the constructor below throws, so a response
        // without cancelInvitation fails here instead of producing empty data.
        final CancelInvitationPayload cancelInvitation = reader.readObject(CancelInvitationData.FIELDS[0], new ResponseReader.ObjectReader<CancelInvitationPayload>() {
          @Override
          public CancelInvitationPayload read(ResponseReader reader) {
            return cancelInvitationPayloadMapper.map(reader);
          }
        });
        return new CancelInvitationData(cancelInvitation);
      }
    }
  }

  public static class CancelInvitationPayload {
    /**
     * Both fields are non-optional: __typename as a plain string and id as the custom UUID type;
     * the mapper and marshaller use them in this index order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    final String typename;

    final String id;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CancelInvitationPayload(String typename, String id) {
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
          writer.writeString(FIELDS[0], typename);
          // The cast is needed because writeCustom takes a CustomTypeField while FIELDS is typed
          // as ResponseField; FIELDS[1] is built with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Yields text such as CancelInvitation{__typename=T, id=I}, built once and then reused.
        cachedToString = "CancelInvitation{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CancelInvitationPayload) {
        final CancelInvitationPayload that = (CancelInvitationPayload)o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each step multiplies by 1000003 and XORs in a field hash, with int overflow wrapping
        // silently: if both field hashes were 0, h goes 1000003, then 1000003 times 1000003
        // wrapped to 32 bits, which is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CancelInvitationPayloadMapper implements ResponseFieldMapper<CancelInvitationPayload> {
      @Override
      public CancelInvitationPayload map(ResponseReader reader) {
        // Reads __typename before id; a null for either makes the constructor throw.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new CancelInvitationPayload(typename, id);
      }
    }
  }
}
