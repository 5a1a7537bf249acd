/*
 * Defines a GraphQL mutation that sends a family id and a PickupRequest as input and receives the
 * id of the record it starts. The constructor or Builder checks both inputs and keeps them in
 * Variables. Variables' marshaller writes familyId through the UUID custom type and info through
 * PickupRequest's own marshaller. After the call, DataMapper reads the single startChildLeftBehind
 * object with ChildLeftBehindMapper and wraps it in Data. Data and ChildLeftBehind are immutable
 * holders whose marshallers write fields back in FIELDS order, and whose toString and hashCode are
 * cached after first use.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
import app.model.PickupRequest;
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

public final class StartChildLeftBehindMutation
    extends GraphqlOperation<StartChildLeftBehindMutation.Data, StartChildLeftBehindMutation.Data, StartChildLeftBehindMutation.Variables> implements Mutation<StartChildLeftBehindMutation.Data, StartChildLeftBehindMutation.Data, StartChildLeftBehindMutation.Variables> {
  /**
   * The literal must stay in step with FIELDS, the marshallers and the hash returned by operationId();
   * changing one without the others sends text that no longer matches what the response mappers
   * read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation StartChildLeftBehind($familyId: UUID!, $info: ChildLeftBehindInput!) {\n"
          + "  startChildLeftBehind(familyId: $familyId, info: $info) {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "}");

  /**
   * Returns the operation name declared in the mutation text; every instance shares it through
   * name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "StartChildLeftBehind";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables().
   */
  private final StartChildLeftBehindMutation.Variables variables;

  /**
   * Both checks run before Variables is created, because Variables stores its arguments without
   * checking them. A null in either throws NullPointerException naming that argument.
   */
  public StartChildLeftBehindMutation(@NotNull String familyId, @NotNull PickupRequest info) {
    Utils.checkNotNull(familyId, "familyId == null");
    Utils.checkNotNull(info, "info == null");
    variables = new StartChildLeftBehindMutation.Variables(familyId, info);
  }

  @Override
  public String operationId() {
    // Fixed id string for this exact mutation text; the QUERY_DOCUMENT comment above covers
    // keeping the two in step.
    return "50a80e0611b7442bb2a5f59516a4dce12ad6dbe116f222913c24cc121f9da9cf";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public StartChildLeftBehindMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<StartChildLeftBehindMutation.Data> responseFieldMapper() {
    // A new mapper per call; its child mapper keeps no state between responses.
    return new StartChildLeftBehindMutation.Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public ByteString composeRequestBody(boolean firstFlag, boolean secondFlag, ScalarTypeAdapters config) {
    // The flags and adapters are forwarded unchanged. The adapters matter here because familyId is
    // written through the UUID custom type.
    return OperationRequestBodyComposer.compose(this, firstFlag, secondFlag, config);
  }

  @Override
  public StartChildLeftBehindMutation.Data wrapData(StartChildLeftBehindMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both builder fields stay null until their setters run. build() checks each one, because the
     * annotation enforces nothing.
     */
    private @NotNull String familyId;

    private @NotNull PickupRequest info;

    Builder() {
    }

    /**
     * Returns this so setters can chain; the last value set wins.
     */
    public StartChildLeftBehindMutation.Builder setFamilyId(@NotNull String familyId) {
      this.familyId = familyId;
      return this;
    }

    /**
     * Stores the reference as given, with no check until build().
     */
    public StartChildLeftBehindMutation.Builder setInfo(@NotNull PickupRequest info) {
      this.info = info;
      return this;
    }

    public StartChildLeftBehindMutation build() {
      Utils.checkNotNull(familyId, "familyId == null");
      Utils.checkNotNull(info, "info == null");
      // Reached only after both checks pass; the constructor checks the same values again.
      return new StartChildLeftBehindMutation(familyId, info);
    }
  }

  /**
   * Holds the mutation's variables twice: as fields for writing the request and in valueMap for
   * valueMap(). The map is transient, so it is not serialized with the object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists familyId before info, matching the order
     * in the document.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String familyId;

    private final @NotNull PickupRequest info;

    /**
     * Package-private and given values the outer constructor has already checked. The fields and
     * the map receive the same references.
     */
    Variables(@NotNull String familyId, @NotNull PickupRequest info) {
      this.familyId = familyId;
      this.info = info;
      this.valueMap.put("familyId", familyId);
      this.valueMap.put("info", info);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // familyId is a plain String here but goes through the UUID custom type, so the UUID
          // adapter supplied through ScalarTypeAdapters decides how it is encoded in the request.
          writer.writeCustom("familyId", FieldType.UUID, familyId);
          // info is written as a nested input object whose contents come from PickupRequest's
          // marshaller, matching the ChildLeftBehindInput! type in the text.
          writer.writeObject("info", info.marshaller());
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of a map that is filled only in the constructor, so it never changes.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map ties both arguments, familyId and info, to the variables of the same names,
     * as in startChildLeftBehind(familyId: $familyId, info: $info). The result object is marked
     * not optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("startChildLeftBehind", "startChildLeftBehind", new UnmodifiableMapBuilder<String, Object>(2)
        .put("familyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "familyId")
        .build())
        .put("info", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "info")
        .build())
      .build(), false, Collections.emptyList())
    };

    final @NotNull StartChildLeftBehindMutation.ChildLeftBehind startChildLeftBehind;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull StartChildLeftBehindMutation.ChildLeftBehind startChildLeftBehind) {
      // Rejects null, so equals, hashCode and the marshaller can use the field without testing it.
      this.startChildLeftBehind = Utils.checkNotNull(startChildLeftBehind, "startChildLeftBehind == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested result under FIELDS[0] and leaves its typename and id to
          // ChildLeftBehind's marshaller.
          writer.writeObject(FIELDS[0], startChildLeftBehind.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "startChildLeftBehind=" + startChildLeftBehind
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
        return this.startChildLeftBehind.equals(that.startChildLeftBehind);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Result is 1000003 ^ startChildLeftBehind.hashCode(); the nested hash is itself cached.
        h ^= startChildLeftBehind.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Reused for every map call on this DataMapper; it keeps no state.
       */
      final StartChildLeftBehindMutation.ChildLeftBehind.ChildLeftBehindMapper childLeftBehindFieldMapper = new StartChildLeftBehindMutation.ChildLeftBehind.ChildLeftBehindMapper();

      @Override
      public StartChildLeftBehindMutation.Data map(ResponseReader reader) {
        // The callback gets a reader scoped to the returned object and hands it to
        // ChildLeftBehindMapper.
        final StartChildLeftBehindMutation.ChildLeftBehind startChildLeftBehind = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<StartChildLeftBehindMutation.ChildLeftBehind>() {
          @Override
          public StartChildLeftBehindMutation.ChildLeftBehind read(ResponseReader reader) {
            return childLeftBehindFieldMapper.map(reader);
          }
        });
        return new StartChildLeftBehindMutation.Data(startChildLeftBehind);
      }
    }
  }

  public static class ChildLeftBehind {
    /**
     * Two required entries: the typename string, and id, which is read and written through the
     * UUID custom type. The marshaller and mapper address them by index 0 and 1.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList())
    };

    final @NotNull String typename;

    /**
     * Kept as a String although the schema type is UUID, so the UUID adapter must produce a String
     * when reading.
     */
    final @NotNull String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChildLeftBehind(@NotNull String typename, @NotNull String id) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast holds because FIELDS[1] was built with forCustomType. Moving the entries
          // without updating the indexes gives ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StartChildLeftBehind{"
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
      if (o instanceof ChildLeftBehind) {
        ChildLeftBehind that = (ChildLeftBehind) o;
        // No null tests are needed because the constructor rejects null in both fields.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For two fields: h = ((1000003 ^ typenameHash) * 1000003) ^ idHash, computed with int
        // wraparound.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ChildLeftBehindMapper implements ResponseFieldMapper<ChildLeftBehind> {
      @Override
      public ChildLeftBehind map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The String type comes from this assignment, so a UUID adapter that returns another type
        // fails here with ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);

        // A null in either value makes this constructor throw NullPointerException.
        return new ChildLeftBehind(typename, id);
      }
    }
  }
}
