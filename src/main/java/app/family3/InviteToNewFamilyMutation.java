/*
 * Builds a GraphQL mutation whose only argument is a Guardian invite, then turns the server's
 * reply into typed objects. The constructor validates the invite and wraps it in
 * NewFamilyVariables, which both lists it in an ordered map and writes it as a nested input object
 * through the Guardian's marshaller. The Apollo composer reads the query text, the fixed operation
 * id and those variables to build the request body. When the reply arrives, NewFamilyDataMapper
 * reads the inviteToNewFamily object and hands its fields to NewSolsaNexMapper, yielding a
 * NewFamilyData that holds one NewSolsaNex with a type name and a UUID id kept as a String.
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

public final class InviteToNewFamilyMutation extends GraphqlOperation<InviteToNewFamilyMutation.NewFamilyData, InviteToNewFamilyMutation.NewFamilyData, InviteToNewFamilyMutation.NewFamilyVariables> implements Mutation<InviteToNewFamilyMutation.NewFamilyData, InviteToNewFamilyMutation.NewFamilyData, InviteToNewFamilyMutation.NewFamilyVariables> {

  /**
   * The document text must match the hash returned by operationId(). Any edit to it needs a new hash.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(("mutation InviteToNewFamily($invite: InviteInput!) {\n"
      + "  inviteToNewFamily(invite : $invite) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"));

  /**
   * Shared instance returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InviteToNewFamily";
    }
  };

  /**
   * Assigned once in the constructor, so every request built from this mutation sends the same
   * invite.
   */
  private final NewFamilyVariables variables;

  /**
   * A null invite throws a NullPointerException here, before any variables object exists.
   */
  public InviteToNewFamilyMutation(Guardian invite) {
    Utils.checkNotNull(invite, "invite == null");
    variables = new NewFamilyVariables(invite);
  }

  @Override
  public String operationId() {
    // Constant handed to the composer; it is fixed in the source and not derived from
    // QUERY_DOCUMENT when the class loads.
    return "303f254b64f1c4e8edbabe8935d0a40b9f55907b4bc8cd150acc3e43e4b06655";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NewFamilyVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NewFamilyData> responseFieldMapper() {
    return new NewFamilyData.NewFamilyDataMapper();
  }

  @Override
  public NewFamilyData wrapData(NewFamilyData data) {
    // No wrapping is needed because the data and wrapped-data types are both NewFamilyData.
    return data;
  }

  @Override
  public ByteString composeRequestBody(boolean withCache, boolean withOptimistic,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The flags go unchanged to the composer, which gathers the variables through marshaller() and
    // encodes custom scalars with scalarTypeAdapters.
    return OperationRequestBodyComposer.compose(this, withCache, withOptimistic, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Keeps the invite both as a field used for marshalling and as the single entry of valueMap; its
   * constructor relies on the caller having already rejected null.
   */
  public static final class NewFamilyVariables extends Operation.Variables {
    private final Guardian invite;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    NewFamilyVariables(Guardian invite) {
      this.invite = invite;
      this.valueMap.put("invite", invite);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map rather than a copy; a put through it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Only the invite is written, as an input object whose fields the Guardian's marshaller
          // decides.
          writer.writeObject("invite", invite.marshaller());
        }
      };
    }
  }

  /**
   * Root of the reply: one required inviteToNewFamily object that never changes after
   * construction, which lets toString and hashCode be computed once and cached.
   */
  public static class NewFamilyData implements Operation.Data {
    /**
     * One argument entry binds the field's invite argument to the $invite variable; false makes
     * the field not optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("inviteToNewFamily", "inviteToNewFamily", new UnmodifiableMapBuilder<String, Object>(1)
        .put("invite", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invite")
          .build())
        .build(), false, Collections.emptyList())
    };

    final NewSolsaNex inviteToNewFamily;

    private transient volatile String toString;

    private transient volatile int hashCode;

    /**
     * Set after the hash is stored, so a hash that happens to be 0 is still treated as cached and
     * not recomputed.
     */
    private transient volatile boolean hashCodeMemoized;

    public NewFamilyData(NewSolsaNex inviteToNewFamily) {
      this.inviteToNewFamily = Utils.checkNotNull(inviteToNewFamily, "inviteToNewFamily == null");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewFamilyData) {
        NewFamilyData that = (NewFamilyData) o;
        return this.inviteToNewFamily.equals(that.inviteToNewFamily);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // Example: 1 * 1000003 = 1000003, then the child hash is XORed in; a child hash of 5 gives
        // 1000006.
        h *= 1000003;
        h ^= inviteToNewFamily.hashCode();
        hashCode = h;
        hashCodeMemoized = true;
      }
      return hashCode;
    }

    @Override
    public String toString() {
      if (toString == null) {
        toString = "Data{"
          + "inviteToNewFamily=" + inviteToNewFamily
          + "}";
      }
      return toString;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the child under FIELDS[0], the same field the mapper reads back.
          writer.writeObject(FIELDS[0], inviteToNewFamily.marshaller());
        }
      };
    }

    public static final class NewFamilyDataMapper implements ResponseFieldMapper<NewFamilyData> {
      /**
       * Created along with the data mapper and reused on every map call.
       */
      final NewSolsaNex.NewSolsaNexMapper fieldMapper = new NewSolsaNex.NewSolsaNexMapper();

      @Override
      public NewFamilyData map(ResponseReader reader) {
        // If the inviteToNewFamily object comes back null, the constructor below throws a
        // NullPointerException instead of building empty data.
        NewSolsaNex inviteToNewFamily = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<NewSolsaNex>() {
          @Override
          public NewSolsaNex read(ResponseReader reader) {
            return fieldMapper.map(reader);
          }
        });
        return new NewFamilyData(inviteToNewFamily);
      }
    }
  }

  /**
   * The object selected under inviteToNewFamily: a required __typename and a required id declared
   * as UUID. equals, hashCode and toString all use both values.
   */
  public static class NewSolsaNex {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    private transient volatile String toString;

    private transient volatile int hashCode;

    private transient volatile boolean hashCodeMemoized;

    final String typename;

    final String id;

    public NewSolsaNex(String typename, String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast holds because FIELDS[1] comes from forCustomType; writeCustom needs it to
          // know the id is a UUID.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewSolsaNex) {
        NewSolsaNex that = (NewSolsaNex) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        // Each field is folded in after a multiply by 1000003, with int overflow wrapping, so
        // swapping typename and id generally changes the hash.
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
        toString = "InviteToNewFamily{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return toString;
    }

    public static final class NewSolsaNexMapper implements ResponseFieldMapper<NewSolsaNex> {
      @Override
      public NewSolsaNex map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // The cast to String throws ClassCastException if the configured UUID adapter returns
        // another type.
        String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new NewSolsaNex(typename, id);
      }
    }
  }
}
