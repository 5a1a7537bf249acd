/*
 * Defines a GraphQL query that takes a VIN string and fetches the matching vehicle's typename,
 * VIN, brand, model and model year. A DongleSummary is built from the VIN, either directly or
 * through Builder, and keeps it in a Variables object that the library writes into the request as
 * the vinCode variable. DataMapper reads the response and passes the single vehicle object to
 * VehicleMapper. Data and Vehicle are immutable holders whose marshallers write fields back in
 * FIELDS order. Brand, model and modelYear may be null at every step, while typename and VIN are
 * required.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class DongleSummary extends GraphqlOperation<DongleSummary.Data, DongleSummary.Data, DongleSummary.Variables> implements Query<DongleSummary.Data, DongleSummary.Data, DongleSummary.Variables> {
  /**
   * The text declares $vinCode as String!, which is why the constructor and Builder refuse a null
   * VIN. The selection set must match Vehicle.FIELDS one to one.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query VehicleVin($vinCode: String!) {\n"
          + "  vehicle(vinCode: $vinCode) {\n"
          + "    __typename\n"
          + "    vinCode\n"
          + "    brand\n"
          + "    model\n"
          + "    modelYear\n"
          + "  }\n"
          + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "VehicleVin";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables().
   */
  private final DongleSummary.Variables variables;

  /**
   * The null check runs here because the Variables constructor accepts null without complaint.
   */
  public DongleSummary(@NotNull String vinCode) {
    Utils.checkNotNull(vinCode, "vinCode == null");
    variables = new DongleSummary.Variables(vinCode);
  }

  @Override
  public String operationId() {
    // Fixed id string tied to this exact query text; it must change whenever QUERY_DOCUMENT does.
    return "838471eef632e28ad355ddcc0158fae4212fbda4f3cf5f61b12cec48c821a4bb";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DongleSummary.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DongleSummary.Data> responseFieldMapper() {
    // Returns a fresh mapper each time; it holds only a stateless child mapper.
    return new DongleSummary.Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public ByteString composeRequestBody(boolean firstFlag, boolean secondFlag, ScalarTypeAdapters config) {
    return OperationRequestBodyComposer.compose(this, firstFlag, secondFlag, config);
  }

  @Override
  public DongleSummary.Data wrapData(DongleSummary.Data data) {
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
     * Stays null until setVinCode is called. The NotNull annotation does not enforce that, so
     * build() checks it.
     */
    private @NotNull String vinCode;

    Builder() {
    }

    /**
     * Returns this so calls can chain, e.g. builder().setVinCode(vin).build(); a later call
     * overwrites an earlier value.
     */
    public DongleSummary.Builder setVinCode(@NotNull String vinCode) {
      this.vinCode = vinCode;
      return this;
    }

    public DongleSummary build() {
      // Throws NullPointerException if setVinCode was never called or was given null.
      Utils.checkNotNull(vinCode, "vinCode == null");
      return new DongleSummary(vinCode);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Copy of the variables keyed by their names in the query text. LinkedHashMap keeps insertion
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String vinCode;

    Variables(@NotNull String vinCode) {
      this.vinCode = vinCode;
      // The key must match the variable name declared in the query text, vinCode.
      this.valueMap.put("vinCode", vinCode);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a plain string under the name used in the $vinCode declaration.
          writer.writeString("vinCode", vinCode);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove variables. The map is filled only in the
      // constructor, so the view never changes.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records that the vehicle's vinCode argument refers to the variable vinCode,
     * as in vehicle(vinCode: $vinCode), rather than to a literal value. The field itself is not
     * optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("vehicle", "vehicle", new UnmodifiableMapBuilder<String, Object>(1)
        .put("vinCode", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "vinCode")
        .build())
      .build(), false, Collections.emptyList())
    };

    final @NotNull DongleSummary.Vehicle vehicle;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull DongleSummary.Vehicle vehicle) {
      // Rejects null, so getVehicle never returns null.
      this.vehicle = Utils.checkNotNull(vehicle, "vehicle == null");
    }

    public @NotNull Vehicle getVehicle() {
      return this.vehicle;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested vehicle under the same entry that DataMapper reads, and leaves its
          // fields to Vehicle's marshaller.
          writer.writeObject(FIELDS[0], vehicle.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call; the text embeds the vehicle's own cached toString.
      if ($toString == null) {
        $toString = "Data{"
          + "vehicle=" + vehicle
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
        return this.vehicle.equals(that.vehicle);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field the result is 1000003 ^ vehicle.hashCode(), computed once and then
        // reused.
        int h = 1;
        h *= 1000003;
        h ^= vehicle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per DataMapper, reused across map calls; it keeps no state.
       */
      final DongleSummary.Vehicle.VehicleMapper vehicleFieldMapper = new DongleSummary.Vehicle.VehicleMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the vehicle object and delegates to
        // VehicleMapper.
        final DongleSummary.Vehicle vehicle = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<DongleSummary.Vehicle>() {
          @Override
          public DongleSummary.Vehicle read(ResponseReader reader) {
            return vehicleFieldMapper.map(reader);
          }
        });
        return new DongleSummary.Data(vehicle);
      }
    }
  }

  public static class Vehicle {
    /**
     * brand, model and modelYear are marked optional (true), matching their Nullable fields;
     * __typename and vinCode are required. The marshaller and mapper address these entries by
     * index 0 to 4.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("vinCode", "vinCode", null, false, Collections.emptyList()),
      ResponseField.forString("brand", "brand", null, true, Collections.emptyList()),
      ResponseField.forString("model", "model", null, true, Collections.emptyList()),
      ResponseField.forString("modelYear", "modelYear", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String vinCode;

    final @Nullable String brand;

    final @Nullable String model;

    final @Nullable String modelYear;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only typename and vinCode are checked; the three descriptive fields pass through and may
     * stay null.
     */
    public Vehicle(@NotNull String typename, @NotNull String vinCode, @Nullable String brand,
        @Nullable String model, @Nullable String modelYear) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.vinCode = Utils.checkNotNull(vinCode, "vinCode == null");
      this.brand = brand;
      this.model = model;
      this.modelYear = modelYear;
    }

    public @Nullable String getBrand() {
      return this.brand;
    }

    public @Nullable String getModel() {
      return this.model;
    }

    public @Nullable String getModelYear() {
      return this.modelYear;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], vinCode);
          // For the optional fields, null values are passed to the writer as they are.
          writer.writeString(FIELDS[2], brand);
          writer.writeString(FIELDS[3], model);
          writer.writeString(FIELDS[4], modelYear);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Null optional fields print as null, e.g. Vehicle{__typename=T, vinCode=V, brand=null,
        // model=null, modelYear=null}.
        $toString = "Vehicle{"
          + "__typename=" + typename + ", "
          + "vinCode=" + vinCode + ", "
          + "brand=" + brand + ", "
          + "model=" + model + ", "
          + "modelYear=" + modelYear
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Vehicle) {
        Vehicle that = (Vehicle) o;
        return this.typename.equals(that.typename)
         && this.vinCode.equals(that.vinCode)
         && ((this.brand == null) ? (that.brand == null) : this.brand.equals(that.brand))
         && ((this.model == null) ? (that.model == null) : this.model.equals(that.model))
         && ((this.modelYear == null) ? (that.modelYear == null) : this.modelYear.equals(that.modelYear));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= vinCode.hashCode();
        h *= 1000003;
        // A null optional field contributes 0. That keeps hashCode consistent with equals, which
        // treats two nulls as equal.
        h ^= (brand == null) ? 0 : brand.hashCode();
        h *= 1000003;
        h ^= (model == null) ? 0 : model.hashCode();
        h *= 1000003;
        h ^= (modelYear == null) ? 0 : modelYear.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class VehicleMapper implements ResponseFieldMapper<Vehicle> {
      @Override
      public Vehicle map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String vinCode = reader.readString(FIELDS[1]);
        // readString may return null here because the field is optional, and the Vehicle
        // constructor accepts that.
        final String brand = reader.readString(FIELDS[2]);
        final String model = reader.readString(FIELDS[3]);
        final String modelYear = reader.readString(FIELDS[4]);
        // A null typename or vinCode makes this constructor throw NullPointerException.
        return new Vehicle(typename, vinCode, brand, model, modelYear);
      }
    }
  }
}
