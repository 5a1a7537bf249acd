/*
 * Describes the ResendInvitation GraphQL mutation, which sends one invitation code as a UUID
 * variable and reads back the invitation's __typename and id. The outer class supplies the query
 * text, name and variables and hands request building to OperationRequestBodyComposer, while
 * ResendInvitationBuilder offers a chained way to set the code. Incoming responses pass through
 * ResendInvitationDataMapper, which delegates the nested object to ResendInvitationPayloadMapper,
 * and both result classes marshal themselves back out the same way. Data and payload objects
 * compute toString and hashCode once and keep them.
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

public final class ResendInvitationMutation extends GraphqlOperation<ResendInvitationMutation.ResendInvitationData, ResendInvitationMutation.ResendInvitationData, ResendInvitationMutation.ResendInvitationVariables> implements Mutation<ResendInvitationMutation.ResendInvitationData, ResendInvitationMutation.ResendInvitationData, ResendInvitationMutation.ResendInvitationVariables> {
  /**
   * Minified once at class load; the variable name invitationCode must stay in step with the key
   * in ResendInvitationVariables and the argument map in ResendInvitationData.FIELDS.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ResendInvitation($invitationCode: UUID!) {\n"
      + "  resendInvitation(id:$invitationCode) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ResendInvitation";
    }
  };

  private final ResendInvitationMutation.ResendInvitationVariables variables;

  /**
   * A null code is refused here, before any variables object exists.
   */
  public ResendInvitationMutation(String invitationCode) {
    Utils.checkNotNull(invitationCode, "invitationCode == null");
    variables = new ResendInvitationMutation.ResendInvitationVariables(invitationCode);
  }

  @Override
  public String operationId() {
    // Returns a constant that this code does not compute from QUERY_DOCUMENT, so changing the
    // query text does not change it.
    return "4ceb4befa7898a3e60ae843d2c452971f413c429f2271acbb8f97bc089ae6e8a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ResendInvitationMutation.ResendInvitationVariables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<ResendInvitationData> responseFieldMapper() {
    // A fresh data mapper, holding its own payload mapper, is made on each call.
    return new ResendInvitationMutation.ResendInvitationData.ResendInvitationDataMapper();
  }

  @Override
  public ResendInvitationMutation.ResendInvitationData wrapData(ResendInvitationMutation.ResendInvitationData data) {
    // Data and wrapped types coincide, so the response is returned as is.
    return data;
  }

  @Override
  public ByteString composeRequestBody(boolean includeErrors, boolean includeDependents, ScalarTypeAdapters scalarTypeAdapters) {
    // Body building is left entirely to OperationRequestBodyComposer, with both flags forwarded
    // unchanged.
    return OperationRequestBodyComposer.compose(this, includeErrors, includeDependents, scalarTypeAdapters);
  }

  public static ResendInvitationMutation.ResendInvitationBuilder builder() {
    return new ResendInvitationMutation.ResendInvitationBuilder();
  }

  /**
   * The code stays null until the setter is called, and build throws with the message
   * invitationCode == null in that case.
   */
  public static final class ResendInvitationBuilder {
    private String invitationCode;

    ResendInvitationBuilder() {
    }

    /**
     * Returns this for chaining; calling it twice keeps only the last value.
     */
    public ResendInvitationMutation.ResendInvitationBuilder invitationCode(String invitationCode) {
      this.invitationCode = invitationCode;
      return this;
    }

    public ResendInvitationMutation build() {
      Utils.checkNotNull(invitationCode, "invitationCode == null");
      return new ResendInvitationMutation(invitationCode);
    }
  }

  public static final class ResendInvitationVariables extends Operation.Variables {
    private final String invitationCode;

    /**
     * Holds exactly one entry, invitationCode, added in the constructor; insertion order is kept
     * by the LinkedHashMap.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    ResendInvitationVariables(String invitationCode) {
      this.invitationCode = invitationCode;
      this.valueMap.put("invitationCode", invitationCode);
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, not a copy; this class never modifies the map after the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sent as the custom UUID scalar under invitationCode, matching the $invitationCode:
          // UUID! declaration in QUERY_DOCUMENT.
          writer.writeCustom("invitationCode", FieldType.UUID, invitationCode);
        }
      };
    }
  }

  public static class ResendInvitationData implements Operation.Data {
    /**
     * A single non-optional object field, resendInvitation, whose id argument refers to the
     * invitationCode variable through {id: {kind: Variable, variableName: invitationCode}}.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("resendInvitation", "resendInvitation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invitationCode")
        .build())
      .build(), false, Collections.emptyList())
    };

    final ResendInvitationPayload resendInvitation;

    /**
     * Lazily filled caches; being volatile without locking, two threads can both compute a value,
     * and because the inputs are final they arrive at the same result.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public ResendInvitationData(ResendInvitationPayload resendInvitation) {
      // Throws on null, in line with the non-optional declaration in FIELDS.
      this.resendInvitation = Utils.checkNotNull(resendInvitation, "resendInvitation == null");
    }

    public ResendInvitationPayload getResendInvitation() {
      return this.resendInvitation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], resendInvitation.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "resendInvitation=" + resendInvitation
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ResendInvitationMutation.ResendInvitationData) {
        final ResendInvitationMutation.ResendInvitationData that = (ResendInvitationMutation.ResendInvitationData)o;
        // Two data objects are equal when their payloads are, and payload equality compares
        // __typename and id.
        return this.resendInvitation.equals(that.resendInvitation);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // h becomes 1000003 and is then XORed with the payload hash; a payload hash of 0 would
        // leave it at 1000003.
        int h = 1;
        h *= 1000003;
        h ^= resendInvitation.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ResendInvitationDataMapper implements ResponseFieldMapper<ResendInvitationMutation.ResendInvitationData> {
      /**
       * One payload mapper per data mapper, reused for each nested read.
       */
      final ResendInvitationPayload.ResendInvitationPayloadMapper resendInvitationPayloadMapper = new ResendInvitationPayload.ResendInvitationPayloadMapper();

      @Override
      public ResendInvitationMutation.ResendInvitationData map(ResponseReader reader) {
        // A null object from the reader makes the constructor below throw, so a response missing
        // resendInvitation fails here rather than giving empty data.
        final ResendInvitationPayload resendInvitation = reader.readObject(ResendInvitationData.FIELDS[0], new ResponseReader.ObjectReader<ResendInvitationPayload>() {
          @Override
          public ResendInvitationPayload read(ResponseReader reader) {
            return resendInvitationPayloadMapper.map(reader);
          }
        });
        return new ResendInvitationMutation.ResendInvitationData(resendInvitation);
      }
    }
  }

  public static class ResendInvitationPayload {
    /**
     * __typename is a plain string and id the custom UUID type, both non-optional; the mapper and
     * marshaller rely on this index order.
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

    public ResendInvitationPayload(String typename, String id) {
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
          // writeCustom takes a CustomTypeField but FIELDS is typed as ResponseField, hence the
          // cast; it holds because FIELDS[1] comes from forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Produces text such as ResendInvitation{__typename=T, id=I} on first use and returns the
        // same string afterwards.
        cachedToString = "ResendInvitation{"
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
      if (o instanceof ResendInvitationPayload) {
        final ResendInvitationPayload that = (ResendInvitationPayload)o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Multiply by 1000003, XOR a field hash, repeat; overflow wraps, so with both field hashes
        // 0 the result is 1000003 squared cut to 32 bits, -721379959.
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

    public static final class ResendInvitationPayloadMapper implements ResponseFieldMapper<ResendInvitationPayload> {
      @Override
      public ResendInvitationPayload map(ResponseReader reader) {
        // __typename is read first and id second; if either comes back null the constructor
        // throws.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new ResendInvitationPayload(typename, id);
      }
    }
  }
}
