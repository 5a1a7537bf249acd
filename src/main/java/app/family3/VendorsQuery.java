/*
 * Describes the Vendors GraphQL query for the Apollo runtime and maps its response into immutable
 * value objects: Data holds the vendor list, each Vendor2 holds a slug, a name and a Logo, and
 * each Logo holds three image URLs and a version hash. Reading runs from responseFieldMapper to
 * DataMapper, which hands each list item to VendorMapper and each logo to LogoMapper; writing runs
 * the other way through the nested marshallers. Each class pairs a static FIELDS array with a
 * mapper and a marshaller that index it by position, so the array, mapper and marshaller must
 * change together.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * GraphQL query listing all vendors together with their logos.
 */
public final class VendorsQuery extends GraphqlOperation<VendorsQuery.Data, VendorsQuery.Data, Operation.Variables> implements Query<VendorsQuery.Data, VendorsQuery.Data, Operation.Variables> {
  /**
   * The query text is minified once at class load; the fields it selects must line up with the
   * FIELDS arrays below, because the mappers read only what those arrays name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query Vendors {\n"
      + "  vendors {\n"
      + "    __typename\n"
      + "    slug\n"
      + "    name\n"
      + "    logo {\n"
      + "      __typename\n"
      + "      url152\n"
      + "      url304\n"
      + "      url350\n"
      + "      versionHash\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * One shared name object, returned by name() for every instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Vendors";
    }
  };

  /**
   * The query has no variables, so every instance uses the shared empty set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // Returns a fixed identifier string that is not derived from QUERY_DOCUMENT at run time, so
    // editing the query text leaves it unchanged.
    return "b364aea1da9a27b42df0963bdf92875c57f9ece39b470dc8846101dcbcbc16c7";
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Builds a new mapper on each call, along with its own nested vendor and logo mappers.
    return new Data.DataMapper();
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ByteString composeRequestBody(boolean cacheOnly, boolean cacheHeaders, ScalarTypeAdapters scalarTypeAdapters) {
    // Hands request-body building to Apollo's composer and passes this operation so the composer
    // can take its document, name and variables.
    return OperationRequestBodyComposer.compose(this, cacheOnly, cacheHeaders, scalarTypeAdapters);
  }

  @Override
  public Data wrapData(Data data) {
    // Response data and the value returned to callers are the same type, so nothing is wrapped.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder has nothing to set because the query takes no variables.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Top-level response object; its vendors list must be present, though it may be empty.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is the vendors field, used by both the marshaller and DataMapper; the false flag
     * marks the field as non-optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("vendors", "vendors", null, false, Collections.emptyList())
    };

    final List<Vendor2> vendors;

    /**
     * Lazily cached string and hash. Transient keeps them out of serialization, and volatile lets
     * other threads see a finished value; a race at worst computes the same result twice.
     */
    private transient volatile String vendorString;

    private transient volatile int hashCodeInt;

    private transient volatile boolean hashCodeVendor;

    public Data(List<Vendor2> vendors) {
      // A null list is rejected here with the given message, so a response without vendors fails
      // while it is being mapped rather than later.
      this.vendors = Utils.checkNotNull(vendors, "vendors == null");
    }

    public List<Vendor2> getVendors() {
      return this.vendors;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast back to Vendor2 and written as a nested object through its own
          // marshaller.
          writer.writeList(Data.FIELDS[0], Data.this.vendors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter arrayItemWriter) {
              for (Vendor2 vendor : (List<Vendor2>) items) {
                arrayItemWriter.writeObject(vendor.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then cached; the fields are final, so the text cannot go stale.
      if (vendorString == null) {
        vendorString = "Data{"
          + "vendors=" + vendors
          + "}";
      }
      return vendorString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality rests on the list alone, so two responses with the same vendors in the same
        // order are equal.
        return this.vendors.equals(that.vendors);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For an empty list, h starts at 1 and becomes 1000003 after the multiply, and 1000003 ^ 1
      // gives 1000002, since an empty list hashes to 1. The flag is set only after the value is
      // stored, so a reader that sees the flag set also sees the hash.
      if (!hashCodeVendor) {
        int h = 1;
        h *= 1000003;
        h ^= vendors.hashCode();
        hashCodeInt = h;
        hashCodeVendor = true;
      }
      return hashCodeInt;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One vendor mapper is reused for every list item.
       */
      final Vendor2.VendorMapper vendorMapper = new Vendor2.VendorMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the list under FIELDS[0] and turns each element into a Vendor2 by reading it as an
        // object and passing it to the vendor mapper.
        final List<Vendor2> vendors = reader.readList(Data.FIELDS[0], new ResponseReader.ListReader<Vendor2>() {
          @Override
          public Vendor2 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Vendor2>() {
              @Override
              public Vendor2 read(ResponseReader reader) {
                return vendorMapper.map(reader);
              }
            });
          }
        });
        return new Data(vendors);
      }
    }
  }

  /**
   * A single vendor entry; all four fields are required and checked for null on construction.
   */
  public static class Vendor2 {
    /**
     * The order here fixes the indices used in marshal and in VendorMapper: 0 typename, 1 slug, 2
     * name, 3 logo.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forObject("logo", "logo", null, false, Collections.emptyList())
    };

    final String typename;

    final String slug;

    final String name;

    final Logo logo;

    private transient volatile String vendorString;

    private transient volatile int vendorHash;

    private transient volatile boolean vendorHashComputed;

    public Vendor2(String typename, String slug, String name, Logo logo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.logo = Utils.checkNotNull(logo, "logo == null");
    }

    public String getName() {
      return this.name;
    }

    public String getSlug() {
      return this.slug;
    }

    public Logo getLogo() {
      return this.logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], slug);
          writer.writeString(FIELDS[2], name);
          // The logo is written last, as a nested object through its own marshaller.
          writer.writeObject(FIELDS[3], logo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (vendorString == null) {
        vendorString = "Vendor{"
          + "__typename=" + typename + ", "
          + "slug=" + slug + ", "
          + "name=" + name + ", "
          + "logo=" + logo
          + "}";
      }
      return vendorString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Vendor2) {
        Vendor2 that = (Vendor2) o;
        // The __typename is compared too, so entries of different GraphQL types never match even
        // when slug, name and logo agree.
        return this.typename.equals(that.typename)
          && this.slug.equals(that.slug)
          && this.name.equals(that.name)
          && this.logo.equals(that.logo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the four fields in declaration order, multiplying by 1000003 before each xor; the
      // result is cached behind the flag.
      if (!vendorHashComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= logo.hashCode();
        vendorHash = h;
        vendorHashComputed = true;
      }
      return vendorHash;
    }

    public static final class VendorMapper implements ResponseFieldMapper<Vendor2> {
      /**
       * Shared by every vendor this mapper reads.
       */
      final Logo.LogoMapper logoMapper = new Logo.LogoMapper();

      @Override
      public Vendor2 map(ResponseReader reader) {
        final String typename = reader.readString(Vendor2.FIELDS[0]);
        final String slug = reader.readString(Vendor2.FIELDS[1]);
        final String name = reader.readString(Vendor2.FIELDS[2]);
        // The logo is read as a nested object and built by LogoMapper; a null logo is rejected by
        // the constructor below.
        final Logo logo = reader.readObject(Vendor2.FIELDS[3], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoMapper.map(reader);
          }
        });
        return new Vendor2(typename, slug, name, logo);
      }
    }
  }

  /**
   * A set of logo images: three URL variants plus a version hash, all required.
   */
  public static class Logo {
    /**
     * Entries 1 to 3 are custom-type fields of FieldType.URL, which is why the marshaller and
     * mapper cast them to CustomTypeField; the cast holds only while those entries are built with
     * forCustomType.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("url152", "url152", null, false, FieldType.URL, Collections.emptyList()),
      ResponseField.forCustomType("url304", "url304", null, false, FieldType.URL, Collections.emptyList()),
      ResponseField.forCustomType("url350", "url350", null, false, FieldType.URL, Collections.emptyList()),
      ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * The URL custom type is held as a plain String.
     */
    final String url152;

    final String url304;

    final String url350;

    final String versionHash;

    private transient volatile String logoString;

    private transient volatile int logoHash;

    private transient volatile boolean logoHashcomputed;

    public Logo(String typename, String url152, String url304, String url350,
        String versionHash) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url152 = Utils.checkNotNull(url152, "url152 == null");
      this.url304 = Utils.checkNotNull(url304, "url304 == null");
      this.url350 = Utils.checkNotNull(url350, "url350 == null");
      this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
    }

    public String getUrl152() {
      return this.url152;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Written with writeCustom to match the readCustomType calls in LogoMapper.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url152);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], url304);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], url350);
          writer.writeString(FIELDS[4], versionHash);
        }
      };
    }

    @Override
    public String toString() {
      if (logoString == null) {
        logoString = "Logo{"
          + "__typename=" + typename + ", "
          + "url152=" + url152 + ", "
          + "url304=" + url304 + ", "
          + "url350=" + url350 + ", "
          + "versionHash=" + versionHash
          + "}";
      }
      return logoString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        return this.typename.equals(that.typename)
          && this.url152.equals(that.url152)
          && this.url304.equals(that.url304)
          && this.url350.equals(that.url350)
          && this.versionHash.equals(that.versionHash);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs five multiply-xor rounds over the fields in declaration order and caches the result
      // after the first call.
      if (!logoHashcomputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= url152.hashCode();
        h *= 1000003;
        h ^= url304.hashCode();
        h *= 1000003;
        h ^= url350.hashCode();
        h *= 1000003;
        h ^= versionHash.hashCode();
        logoHash = h;
        logoHashcomputed = true;
      }
      return logoHash;
    }

    public static final class LogoMapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        final String typename = reader.readString(Logo.FIELDS[0]);
        // The URL values are read through the custom-type path and stored as Strings; the
        // constructor rejects any that come back null.
        final String url152 = reader.readCustomType((ResponseField.CustomTypeField) Logo.FIELDS[1]);
        final String url304 = reader.readCustomType((ResponseField.CustomTypeField) Logo.FIELDS[2]);
        final String url350 = reader.readCustomType((ResponseField.CustomTypeField) Logo.FIELDS[3]);
        final String versionHash = reader.readString(Logo.FIELDS[4]);
        return new Logo(typename, url152, url304, url350, versionHash);
      }
    }
  }

  public static final class Builder {
    /**
     * Package-private, so code outside the package gets a builder through VendorsQuery.builder().
     */
    Builder() {
    }

    public VendorsQuery build() {
      // Each build gives a new query, though every instance carries the same document, name and
      // empty variables.
      return new VendorsQuery();
    }
  }
}
