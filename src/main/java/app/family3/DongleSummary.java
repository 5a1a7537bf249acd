package app.family3;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Despite the class name, this runs the VehicleVin query: looks up one vehicle by VIN code.
 */
public final class DongleSummary implements r1.o_2<DongleSummary.Data, DongleSummary.Data, DongleSummary.Variables> {
  public static final String QUERY_DOCUMENT = t1.k_2.a(
      "query VehicleVin($vinCode: String!) {\n"
          + "  vehicle(vinCode: $vinCode) {\n"
          + "    __typename\n"
          + "    vinCode\n"
          + "    brand\n"
          + "    model\n"
          + "    modelYear\n"
          + "  }\n"
          + "}");

  public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
    @Override public String name() {
      return "VehicleVin";
    }
  };

  private final DongleSummary.Variables variables;

  public DongleSummary(@NotNull String vinCode) {
    t1.r_2.b(vinCode, "vinCode == null");
    variables = new DongleSummary.Variables(vinCode);
  }

  @Override
  public String b() {
    // Fixed hex digest tied to QUERY_DOCUMENT; change the document and this value no longer
    // matches it.
    return "838471eef632e28ad355ddcc0158fae4212fbda4f3cf5f61b12cec48c821a4bb";
  }

  @Override
  public String d() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DongleSummary.Variables e() {
    return variables;
  }

  @Override
  public t1.m_2<DongleSummary.Data> c() {
    return new DongleSummary.Data.DataMapper();
  }

  // Delegates to the shared operation helper.
  @Override
  public bj.f_2 f(boolean firstFlag, boolean secondFlag, r1.s_2 config) {
    return t1.h_2.a(this, firstFlag, secondFlag, config);
  }

  @Override
  public DongleSummary.Data a(DongleSummary.Data data) {
    return data;
  }

  @Override
  public r1.n_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String vinCode;

    Builder() {
    }

    public DongleSummary.Builder setVinCode(@NotNull String vinCode) {
      this.vinCode = vinCode;
      return this;
    }

    /**
     * vinCode is checked here because setVinCode accepts null; an unset builder fails at build
     * time.
     */
    public DongleSummary build() {
      t1.r_2.b(vinCode, "vinCode == null");
      return new DongleSummary(vinCode);
    }
  }

  public static final class Variables extends r1.m_2.c_2 {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String vinCode;

    Variables(@NotNull String vinCode) {
      this.vinCode = vinCode;
      this.valueMap.put("vinCode", vinCode);
    }

    @Override
    public t1.f_2 b() {
      return new t1.f_2() {
        @Override
        public void a(t1.g_2 writer) throws IOException {
          writer.writeString("vinCode", vinCode);
        }
      };
    }

    @Override
    public Map<String, Object> c() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements r1.m_2.b_2 {
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.d("vehicle", "vehicle", new t1.q_2<String, Object>(1)
        .b("vinCode", new t1.q_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "vinCode")
        .a())
      .a(), false, Collections.emptyList())
    };

    final @NotNull DongleSummary.Vehicle vehicle;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull DongleSummary.Vehicle vehicle) {
      this.vehicle = t1.r_2.b(vehicle, "vehicle == null");
    }

    public @NotNull Vehicle getVehicle() {
      return this.vehicle;
    }

    @Override
    public t1.n_2 a() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.e(FIELDS[0], vehicle.marshaller());
        }
      };
    }

    @Override
    public String toString() {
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
        int h = 1;
        h *= 1000003;
        h ^= vehicle.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements t1.m_2<Data> {
      final DongleSummary.Vehicle.VehicleMapper vehicleFieldMapper = new DongleSummary.Vehicle.VehicleMapper();

      @Override
      public Data a(t1.o_2 reader) {
        final DongleSummary.Vehicle vehicle = reader.d(FIELDS[0], new t1.o_2.c_2<DongleSummary.Vehicle>() {
          @Override
          public DongleSummary.Vehicle a(t1.o_2 reader) {
            return vehicleFieldMapper.a(reader);
          }
        });
        return new DongleSummary.Data(vehicle);
      }
    }
  }

  public static class Vehicle {
    /**
     * Only __typename and vinCode are required; brand, model and modelYear are flagged optional,
     * and the constructor and equals accept null for them.
     */
    static final r1.q_2[] FIELDS = new r1.q_2[] {
      r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
      r1.q_2.e("vinCode", "vinCode", null, false, Collections.emptyList()),
      r1.q_2.e("brand", "brand", null, true, Collections.emptyList()),
      r1.q_2.e("model", "model", null, true, Collections.emptyList()),
      r1.q_2.e("modelYear", "modelYear", null, true, Collections.emptyList())
    };

    final @NotNull String typename;

    final @NotNull String vinCode;

    final @Nullable String brand;

    final @Nullable String model;

    final @Nullable String modelYear;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Vehicle(@NotNull String typename, @NotNull String vinCode, @Nullable String brand,
        @Nullable String model, @Nullable String modelYear) {
      this.typename = t1.r_2.b(typename, "__typename == null");
      this.vinCode = t1.r_2.b(vinCode, "vinCode == null");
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

    public t1.n_2 marshaller() {
      return new t1.n_2() {
        @Override
        public void a(t1.p writer) {
          writer.b(FIELDS[0], typename);
          writer.b(FIELDS[1], vinCode);
          // Optional fields are written even when null, so the serialized form keeps the key with
          // no value.
          writer.b(FIELDS[2], brand);
          writer.b(FIELDS[3], model);
          writer.b(FIELDS[4], modelYear);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
        // Null-safe comparison for the three optional fields: two nulls are equal, and null never
        // equals a value.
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
        // A null optional field contributes 0, so a null brand and a brand string whose hash is 0
        // hash alike; equals still tells them apart.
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

    public static final class VehicleMapper implements t1.m_2<Vehicle> {
      @Override
      public Vehicle a(t1.o_2 reader) {
        final String typename = reader.b(FIELDS[0]);
        final String vinCode = reader.b(FIELDS[1]);
        final String brand = reader.b(FIELDS[2]);
        final String model = reader.b(FIELDS[3]);
        final String modelYear = reader.b(FIELDS[4]);
        return new Vehicle(typename, vinCode, brand, model, modelYear);
      }
    }
  }
}
