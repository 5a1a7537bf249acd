/*
 * Immutable GraphQL input value holding a latitude and longitude, built through GeoPointBuilder
 * and serialised by marshaller() as two double fields. equals and hashCode work on the exact bit
 * patterns of both coordinates, and the hash is computed once and then cached.
 */
package app.model;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;


public final class GeoPoint implements InputType {
  private final double latitude;

  private final double longitude;

  /**
   * The hash cache is transient so it is not serialised, and volatile with hashValue written
   * before hashComputed, so a reader that sees the flag true also sees the stored value.
   */
  private transient volatile boolean hashComputed;

  private transient volatile int hashValue;

  GeoPoint(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeoPoint) {
      GeoPoint that = (GeoPoint) o;
      // Comparing doubleToLongBits makes NaN equal to NaN and keeps 0.0 distinct from -0.0, which
      // matches Double.hashCode used below.
      return Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude)
       && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are final, so threads racing through this block compute and store the same value.
    if (!hashComputed) {
      int h = 1;
      h *= 1000003;
      h ^= Double.valueOf(latitude).hashCode();
      h *= 1000003;
      h ^= Double.valueOf(longitude).hashCode();
      hashValue = h;
      hashComputed = true;
    }
    return hashValue;
  }

  public static GeoPointBuilder builder() {
    return new GeoPointBuilder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeDouble("latitude", latitude);
        writer.writeDouble("longitude", longitude);
      }
    };
  }
  public static final class GeoPointBuilder {
    /**
     * Coordinates that are never set stay 0.0, because build() runs no checks.
     */
    private double latitude;

    private double longitude;

    GeoPointBuilder() {
    }

    public GeoPointBuilder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    public GeoPointBuilder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    public GeoPoint build() {
      return new GeoPoint(latitude, longitude);
    }
  }
}
