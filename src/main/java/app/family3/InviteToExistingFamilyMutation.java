/*
 * Builds a GraphQL mutation that sends a family id and a Guardian invite, then turns the server's
 * reply into typed objects. The constructor checks both arguments and stores them in
 * ExistingFamilyVariables, which offers them as an ordered map and writes them into the request:
 * familyId as the UUID custom scalar, and invite through the Guardian's own marshaller.
 * composeRequestBody hands the whole operation to the Apollo composer, which reads the query text,
 * the fixed operation id and those variables. On the reply, ExistingFamilyDataMapper reads the
 * inviteToExistingFamily object and passes its fields to ExistingSolsaNexMapper, giving an
 * ExistingFamilyData that wraps one ExistingSolsaNex.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
import app.model.Guardian;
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

public final class InviteToExistingFamilyMutation extends GraphqlOperation<InviteToExistingFamilyMutation.ExistingFamilyData, InviteToExistingFamilyMutation.ExistingFamilyData, InviteToExistingFamilyMutation.ExistingFamilyVariables> implements Mutation<InviteToExistingFamilyMutation.ExistingFamilyData, InviteToExistingFamilyMutation.ExistingFamilyData, InviteToExistingFamilyMutation.ExistingFamilyVariables> {

  /**
   * The document text must match the operation hash returned by operationId(). If the text changes without
   * updating the hash, the two disagree.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(("mutation InviteToExistingFamily($familyId: UUID!, $invite: InviteInput!) {\n"
      + "  inviteToExistingFamily(familyId: $familyId, invite : $invite) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"));

  /**
   * One shared instance returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InviteToExistingFamily";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * instance carries the same two arguments.
   */
  private final ExistingFamilyVariables variables;

  /**
   * Both arguments are required: Utils.checkNotNull throws a NullPointerException with the given
   * message when either is null, so a half-filled variables object is never built.
   */
  public InviteToExistingFamilyMutation(String familyId, Guardian invite) {
    Utils.checkNotNull(familyId, "familyId == null");
    Utils.checkNotNull(invite, "invite == null");
    variables = new ExistingFamilyVariables(familyId, invite);
  }

  @Override
  public String operationId() {
    // Fixed string handed to the composer next to the query text; it is written into the source
    // and not computed from QUERY_DOCUMENT at run time.
    return "550a6c9d0b1d05c92b6b697958170a9f740584584aff11934f4976463c37f9bc";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ExistingFamilyVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ExistingFamilyData> responseFieldMapper() {
    return new ExistingFamilyData.ExistingFamilyDataMapper();
  }

  /**
   * Data and wrapped data are the same type here, so the parsed result passes through unchanged.
   */
  @Override
  public ExistingFamilyData wrapData(ExistingFamilyData data) {
    return data;
  }

  @Override
  public ByteString composeRequestBody(boolean withCache, boolean withOptimistic,
      ScalarTypeAdapters scalarTypeAdapters) {
    // withCache and withOptimistic pass straight through; the composer pulls the variables through
    // marshaller() and gets scalarTypeAdapters so custom scalars such as the UUID familyId can be
    // encoded.
    return OperationRequestBodyComposer.compose(this, withCache, withOptimistic, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the two arguments in two forms: plain fields read by marshaller() and an
   * insertion-ordered map returned by valueMap(). Both are filled only in the package-private
   * constructor, so the two forms always hold the same values.
   */
  public static final class ExistingFamilyVariables extends Operation.Variables {
    private final String familyId;

    private final Guardian invite;

    /**
     * LinkedHashMap keeps familyId ahead of invite, the order the constructor inserts them;
     * transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Does no null checks itself; the mutation's constructor has already rejected null values
     * before calling it.
     */
    ExistingFamilyVariables(String familyId, Guardian invite) {
      this.familyId = familyId;
      this.invite = invite;
      this.valueMap.put("familyId", familyId);
      this.valueMap.put("invite", invite);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view over the live map, so any put through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // familyId is written as the UUID custom type rather than a plain string, and invite as
          // a nested input object whose contents the Guardian's marshaller decides.
          writer.writeCustom("familyId", FieldType.UUID, familyId);
          writer.writeObject("invite", invite.marshaller());
        }
      };
    }
  }

  /**
   * Top-level reply holding one required inviteToExistingFamily object. It never changes after
   * construction, which is what lets toString and hashCode be cached.
   */
  public static class ExistingFamilyData implements Operation.Data {
    /**
     * The argument map binds the field's familyId and invite arguments to the variables of the
     * same names; false marks the field as not optional, and the empty list means it has no
     * conditions.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("inviteToExistingFamily", "inviteToExistingFamily", new UnmodifiableMapBuilder<String, Object>(2)
        .put("familyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "familyId")
          .build())
        .put("invite", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invite")
          .build())
        .build(), false, Collections.emptyList())
    };

    final ExistingSolsaNex inviteToExistingFamily;

    private transient volatile String toString;

    private transient volatile int hashCode;

    /**
     * Set only after hashCode has been stored, so a reader that sees true also sees the stored
     * value; the flag also lets a genuine hash of 0 stay cached instead of being recomputed.
     */
    private transient volatile boolean hashCodeMemoized;

    public ExistingFamilyData(ExistingSolsaNex inviteToExistingFamily) {
      this.inviteToExistingFamily = Utils.checkNotNull(inviteToExistingFamily, "inviteToExistingFamily == null");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExistingFamilyData) {
        ExistingFamilyData that = (ExistingFamilyData) o;
        return this.inviteToExistingFamily.equals(that.inviteToExistingFamily);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // Example: h starts at 1 and becomes 1000003 after the multiply, then the child hash is
        // XORed in, so a child hash of 0 leaves 1000003.
        h *= 1000003;
        h ^= inviteToExistingFamily.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "inviteToExistingFamily=" + inviteToExistingFamily
          + "}";
      }
      return toString;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the child under FIELDS[0], the same field the mapper reads, so writing and
          // reading stay symmetric.
          writer.writeObject(FIELDS[0], inviteToExistingFamily.marshaller());
        }
      };
    }

    public static final class ExistingFamilyDataMapper implements ResponseFieldMapper<ExistingFamilyData> {
      /**
       * One child mapper is created with each data mapper and reused on every map call.
       */
      final ExistingSolsaNex.ExistingSolsaNexMapper fieldMapper = new ExistingSolsaNex.ExistingSolsaNexMapper();

      @Override
      public ExistingFamilyData map(ResponseReader reader) {
        // readObject finds the object by FIELDS[0] and runs the inner reader on it; if the result
        // is null, the constructor below throws a NullPointerException.
        ExistingSolsaNex inviteToExistingFamily = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ExistingSolsaNex>() {
          @Override
          public ExistingSolsaNex read(ResponseReader reader) {
            return fieldMapper.map(reader);
          }
        });
        return new ExistingFamilyData(inviteToExistingFamily);
      }
    }
  }

  /**
   * The object selected under inviteToExistingFamily: its __typename and its id, declared as UUID
   * but held as a String. Both are required, and both take part in equals, hashCode and toString.
   */
  public static class ExistingSolsaNex {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    final String typename;

    final String id;

    public ExistingSolsaNex(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // FIELDS[1] is built by forCustomType, so this cast holds; writeCustom needs the
          // CustomTypeField to know the field is a UUID.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExistingSolsaNex) {
        ExistingSolsaNex that = (ExistingSolsaNex) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // With typename hash t and id hash i, the result is (1000003 ^ t) * 1000003 ^ i, wrapping
        // on int overflow; both fields matter, and so does their order.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "InviteToExistingFamily{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return toString;
    }

    public static final class ExistingSolsaNexMapper implements ResponseFieldMapper<ExistingSolsaNex> {
      @Override
      public ExistingSolsaNex map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // The value from readCustomType is cast to String, so a configured UUID adapter that
        // yields another type makes this throw ClassCastException.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new ExistingSolsaNex(typename, id);
      }
    }
  }
}
