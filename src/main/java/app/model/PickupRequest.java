package app.model;

import java.io.IOException;
import java.util.List;

import r1.j_2;
import r1.k_2;
import t1.f_2;
import t1.g_2;

/**
 * GraphQL input with six optional fields. Each field is wrapped so "not set" is distinct from "set
 * to null"; only set fields are written.
 */
public final class PickupRequest implements k_2 {
  private final j_2<String> idInput;

  private final j_2<GeoPoint> latLngInput;

  private final j_2<String> addressInput;

  private final j_2<String> carDescriptionInput;

  private final j_2<List<String>> childrenInput;

  private final j_2<String> localeInput;

  /**
   * Both hash fields are transient and volatile, so the cached hash is not serialised and a
   * computed value is visible across threads. A race at worst recomputes the same value.
   */
  private transient volatile boolean hashComputed;

  private transient volatile int hashValue;

  PickupRequest(j_2<String> idInput, j_2<GeoPoint> latLngInput, j_2<String> addressInput,
      j_2<String> carDescriptionInput, j_2<List<String>> childrenInput,
      j_2<String> localeInput) {
    this.idInput = idInput;
    this.latLngInput = latLngInput;
    this.addressInput = addressInput;
    this.carDescriptionInput = carDescriptionInput;
    this.childrenInput = childrenInput;
    this.localeInput = localeInput;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PickupRequest) {
      PickupRequest that = (PickupRequest) o;
      // Compares the wrappers, not the raw values, so an unset field never equals a field
      // explicitly set to null.
      return this.idInput.equals(that.idInput)
       && this.latLngInput.equals(that.latLngInput)
       && this.addressInput.equals(that.addressInput)
       && this.carDescriptionInput.equals(that.carDescriptionInput)
       && this.childrenInput.equals(that.childrenInput)
       && this.localeInput.equals(that.localeInput);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are final, so the hash is computed once. Each step multiplies by 1000003 and then
    // XORs in the next field; for example, starting at 1 the first step gives 1000003 ^ id hash.
    if (!hashComputed) {
      int h = 1;
      h *= 1000003;
      h ^= idInput.hashCode();
      h *= 1000003;
      h ^= latLngInput.hashCode();
      h *= 1000003;
      h ^= addressInput.hashCode();
      h *= 1000003;
      h ^= carDescriptionInput.hashCode();
      h *= 1000003;
      h ^= childrenInput.hashCode();
      h *= 1000003;
      h ^= localeInput.hashCode();
      hashValue = h;
      hashComputed = true;
    }
    return hashValue;
  }

  public static PickupRequestBuilder builder() {
    return new PickupRequestBuilder();
  }

  @Override
  public f_2 a() {
    return new f_2() {
      @Override
      public void a(g_2 writer) throws IOException {
        // Fields whose flag b is false are omitted from the output entirely. A set null value is
        // still written as an explicit null.
        if (idInput.b) {
          writer.writeString("id", idInput.a);
        }
        if (latLngInput.b) {
          // The GeoPoint is sent as its own nested input object, or as null.
          writer.a("latLng", latLngInput.a != null ? latLngInput.a.a() : null);
        }
        if (addressInput.b) {
          writer.b("address", FieldType.LIMITEDSTRING, addressInput.a != null ? addressInput.a : null);
        }
        if (carDescriptionInput.b) {
          writer.writeString("carDescription", carDescriptionInput.a);
        }
        if (childrenInput.b) {
          // A null list is written as null, not as an empty list. Items are written in list order
          // as LimitedString values.
          writer.d("children", childrenInput.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) throws IOException {
              for (final String $item : childrenInput.a) {
                listItemWriter.b(FieldType.LIMITEDSTRING, $item);
              }
            }
          } : null);
        }
        if (localeInput.b) {
          writer.b("locale", FieldType.LIMITEDSTRING, localeInput.a != null ? localeInput.a : null);
        }
      }
    };
  }
  public static final class PickupRequestBuilder {
    /**
     * Every field starts unset, so an unused setter leaves that key out of the request.
     */
    private j_2<String> idInput = j_2.a();

    private j_2<GeoPoint> latLngInput = j_2.a();

    private j_2<String> addressInput = j_2.a();

    private j_2<String> carDescriptionInput = j_2.a();

    private j_2<List<String>> childrenInput = j_2.a();

    private j_2<String> localeInput = j_2.a();

    PickupRequestBuilder() {
    }

    public PickupRequestBuilder setId(String id) {
      this.idInput = j_2.b(id);
      return this;
    }

    public PickupRequestBuilder setLatLng(GeoPoint latLng) {
      this.latLngInput = j_2.b(latLng);
      return this;
    }

    public PickupRequestBuilder setAddress(String address) {
      this.addressInput = j_2.b(address);
      return this;
    }

    public PickupRequestBuilder setCarDescription(String carDescription) {
      this.carDescriptionInput = j_2.b(carDescription);
      return this;
    }

    public PickupRequestBuilder setChildren(List<String> children) {
      this.childrenInput = j_2.b(children);
      return this;
    }

    /**
     * There is no setter for locale, so the builder always leaves it unset. No field is required.
     */
    public PickupRequest build() {
      return new PickupRequest(idInput, latLngInput, addressInput, carDescriptionInput, childrenInput, localeInput);
    }
  }
}
