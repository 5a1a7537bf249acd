/*
 * GraphQL input for a pickup request in which every field is optional and wrapped in Apollo's
 * Input, so a field is either absent or defined with a value that may be null.
 * PickupRequestBuilder starts all fields absent, and each setter marks its field defined even when
 * given null. marshaller() then writes only defined fields, handing the nested GeoPoint and the
 * children list to their own writers.
 */
package app.model;

import java.io.IOException;
import java.util.List;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;


public final class PickupRequest implements InputType {
  /**
   * Each Input pairs a value with a defined flag; when the object comes from the builder these
   * wrappers are set, so equals and hashCode can call them directly.
   */
  private final Input<String> idInput;

  private final Input<GeoPoint> latLngInput;

  private final Input<String> addressInput;

  private final Input<String> carDescriptionInput;

  private final Input<List<String>> childrenInput;

  private final Input<String> localeInput;

  private transient volatile boolean hashComputed;

  private transient volatile int hashValue;

  PickupRequest(Input<String> idInput, Input<GeoPoint> latLngInput, Input<String> addressInput,
      Input<String> carDescriptionInput, Input<List<String>> childrenInput,
      Input<String> localeInput) {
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
    if (!hashComputed) {
      // Same cached multiply-by-1000003 and XOR scheme as the other inputs, applied to the six
      // Input wrappers in field order.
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
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Fields whose flag defined is false are omitted from the output entirely. A set null value is
        // still written as an explicit null.
        if (idInput.defined) {
          writer.writeString("id", idInput.value);
        }
        if (latLngInput.defined) {
          // A defined but null latLng is written as an explicit null object; otherwise the
          // GeoPoint supplies its own marshaller, which writes latitude and longitude.
          writer.writeObject("latLng", latLngInput.value != null ? latLngInput.value.marshaller() : null);
        }
        if (addressInput.defined) {
          writer.writeCustom("address", FieldType.LIMITEDSTRING, addressInput.value != null ? addressInput.value : null);
        }
        if (carDescriptionInput.defined) {
          writer.writeString("carDescription", carDescriptionInput.value);
        }
        if (childrenInput.defined) {
          // A ListWriter is created only for a non-null list, and it walks childrenInput.value
          // when the writer invokes it, writing each entry as a LimitedString scalar. An empty
          // list writes no items, while a null list is written as null.
          writer.writeList("children", childrenInput.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : childrenInput.value) {
                listItemWriter.writeCustom(FieldType.LIMITEDSTRING, $item);
              }
            }
          } : null);
        }
        if (localeInput.defined) {
          writer.writeCustom("locale", FieldType.LIMITEDSTRING, localeInput.value != null ? localeInput.value : null);
        }
      }
    };
  }
  public static final class PickupRequestBuilder {
    /**
     * Input.absent() leaves each field undefined, so a request built with no setters called
     * marshals to an object with no fields.
     */
    private Input<String> idInput = Input.absent();

    private Input<GeoPoint> latLngInput = Input.absent();

    private Input<String> addressInput = Input.absent();

    private Input<String> carDescriptionInput = Input.absent();

    private Input<List<String>> childrenInput = Input.absent();

    private Input<String> localeInput = Input.absent();

    PickupRequestBuilder() {
    }

    public PickupRequestBuilder setId(String id) {
      // fromNullable marks the field defined even for null: setId(null) makes the marshaller write
      // "id" as null, while never calling setId leaves the key out.
      this.idInput = Input.fromNullable(id);
      return this;
    }

    public PickupRequestBuilder setLatLng(GeoPoint latLng) {
      this.latLngInput = Input.fromNullable(latLng);
      return this;
    }

    public PickupRequestBuilder setAddress(String address) {
      this.addressInput = Input.fromNullable(address);
      return this;
    }

    public PickupRequestBuilder setCarDescription(String carDescription) {
      this.carDescriptionInput = Input.fromNullable(carDescription);
      return this;
    }

    public PickupRequestBuilder setChildren(List<String> children) {
      // An empty list still marks children as defined, unlike never calling this setter.
      this.childrenInput = Input.fromNullable(children);
      return this;
    }

    public PickupRequest build() {
      // No validation runs here; any mix of absent, null and set fields is accepted.
      return new PickupRequest(idInput, latLngInput, addressInput, carDescriptionInput, childrenInput, localeInput);
    }
  }
}
