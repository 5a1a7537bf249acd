/*
 * Defines a GraphQL query for the Apollo runtime that fetches one product by slug, along with its
 * main image and its optional vendor and that vendor's logo. A caller supplies the slug through
 * builder().slug(...).build() or the constructor. The slug is kept in ProductQueryVariables, which
 * exposes it both as a value map and as an input marshaller for the request. Responses are read
 * top down: ProductQueryDataMapper reads the product and delegates to ProductMapper, which uses
 * MainImageMapper and VendorMapper, and VendorMapper in turn uses LogoMapper. Each response class
 * has a static FIELDS array that its marshaller and mapper address by index, and whose shape must
 * match QUERY_DOCUMENT. The response objects are immutable and cache their hash code and string
 * form after first use.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import okio.ByteString;

/**
 * The only instance state is the variables object; the document, name, identifier, mapper and
 * request body all come from it or from constants. ProductQueryData serves as both the data type
 * and the wrapped result type.
 */
public final class ProductBySlugQuery2 extends GraphqlOperation<ProductBySlugQuery2.ProductQueryData, ProductBySlugQuery2.ProductQueryData, ProductBySlugQuery2.ProductQueryVariables> implements Query<ProductBySlugQuery2.ProductQueryData, ProductBySlugQuery2.ProductQueryData, ProductBySlugQuery2.ProductQueryVariables> {

  /**
   * Collects the slug before construction. Calling slug(...) again replaces the earlier value.
   */
  public static final class ProductQueryBuilder {
    /**
     * Stays null until slug(...) is called, and build() fails if it is still null.
     */
    private String slug;

    ProductQueryBuilder() {
    }

    public ProductQueryBuilder slug(String slug) {
      this.slug = slug;
      // Returning the builder itself lets calls chain, as in builder().slug("x").build().
      return ProductQueryBuilder.this;
    }

    public ProductBySlugQuery2 build() {
      // Rejects a null slug before construction. The constructor repeats the same check, so both
      // creation paths fail on null.
      Utils.checkNotNull(slug, "slug == null");
      return new ProductBySlugQuery2(slug);
    }
  }

  /**
   * Root response object. Its one field, product, is marked optional in FIELDS, so getProduct can
   * return null and callers must handle that.
   */
  public static class ProductQueryData implements Operation.Data {
    /**
     * Declares product with a slug argument bound to the query variable named slug rather than to
     * a literal. The true flag marks the field optional, which matches the null handling in
     * marshaller, equals and hashCode.
     */
    static final ResponseField[] FIELDS = {ResponseField.forObject("product", "product", new UnmodifiableMapBuilder<String, Object>(1).put("slug", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "slug").build()).build(), true, Collections.<ResponseField.Condition>emptyList())};
    final Product2 product;
    /**
     * These caches are volatile so that a value written by one thread is visible to others. Being
     * transient, they are left out of Java serialization.
     */
    private transient volatile String stringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public ProductQueryData(Product2 product) {
      this.product = product;
    }

    public Product2 getProduct() {
      return product;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null product is written as a null object instead of calling a marshaller on it.
          writer.writeObject(FIELDS[0], product != null ? product.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductQueryData) {
        app.family3.ProductBySlugQuery2.ProductQueryData that = (app.family3.ProductBySlugQuery2.ProductQueryData) o;
        // Compares product null-safely, so two instances that both hold a null product are equal.
        return ((this.product == null) ? (that.product == null) : this.product.equals(that.product));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes the hash once and reuses it; the cached value cannot go stale because the field
      // is final. Two threads may race and both compute it, but they get the same result.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null product, h becomes 1 * 1000003 ^ 0 = 1000003.
        h ^= (product == null) ? 0 : product.hashCode();
        hashCodeCache = h;
        // The flag is set after the cache is written. Because both are volatile, a thread that
        // sees the flag as true also sees the stored hash.
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // Built on the first call and then cached; with a null product the result is
      // Data{product=null}.
      if (stringCache == null) {
        stringCache = "Data{"
            + "product=" + product
            + "}";
      }
      return stringCache;
    }

    public static final class ProductQueryDataMapper implements ResponseFieldMapper<ProductQueryData> {
      /**
       * One ProductMapper is created per data mapper and reused for every product it reads.
       */
      final Product2.ProductMapper productFieldMapper = new Product2.ProductMapper();

      @Override
      public ProductQueryData map(ResponseReader reader) {
        // The nested product object is decoded by passing the nested reader to ProductMapper
        // through this callback.
        final Product2 product = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Product2>() {
          @Override
          public Product2 read(ResponseReader reader) {
            return productFieldMapper.map(reader);
          }
        });
        // The constructor does no null check, so whatever readObject returned is kept, including
        // null.
        return new ProductQueryData(product);
      }
    }
  }

  /**
   * Product entry of the response. Every field except vendor is required, and the constructor
   * throws on a null required value, so a response missing one of them fails during mapping.
   */
  public static class Product2 {
    /**
     * Array positions are fixed contracts: marshaller and ProductMapper both address these fields
     * by index, so reordering the array without updating them swaps values. Only vendor, the last
     * entry, is marked optional.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("mainImage", "mainImage", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("vendor", "vendor", null, true, Collections.<ResponseField.Condition>emptyList())};
    final String typename;
    final String name;
    final String slug;
    final MainImage mainImage;
    final Vendor2 vendor;
    private transient volatile String stringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public Product2(String typename, String name, String slug, MainImage mainImage,
        Vendor2 vendor) {
      // Each required value is checked in turn, and the first null stops construction with a
      // message that names the field.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.mainImage = Utils.checkNotNull(mainImage, "mainImage == null");
      // vendor is stored without a check because it is optional.
      this.vendor = vendor;
    }

    public String getName() {
      return name;
    }

    public String getSlug() {
      return slug;
    }

    public MainImage getMainImage() {
      return mainImage;
    }

    public Vendor2 getVendor() {
      return vendor;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], name);
          writer.writeString(FIELDS[2], slug);
          // mainImage is guaranteed non-null by the constructor, so its marshaller is called
          // directly; vendor on the next line may be null and is guarded.
          writer.writeObject(FIELDS[3], mainImage.marshaller());
          writer.writeObject(FIELDS[4], vendor != null ? vendor.marshaller() : null);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product2) {
        app.family3.ProductBySlugQuery2.Product2 that = (app.family3.ProductBySlugQuery2.Product2) o;
        // The && chain stops at the first field that differs. Only vendor needs the null-safe
        // form.
        return this.typename.equals(that.typename) && this.name.equals(that.name) && this.slug.equals(that.slug) && this.mainImage.equals(that.mainImage) && ((this.vendor == null) ? (that.vendor == null) : this.vendor.equals(that.vendor));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in each field by multiplying by 1000003 and then XOR-ing its hash. Int
      // multiplication wraps on overflow, so large intermediate values never throw, and a null
      // vendor contributes 0 to the last XOR.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        h *= 1000003;
        h ^= mainImage.hashCode();
        h *= 1000003;
        h ^= (vendor == null) ? 0 : vendor.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      // The string is built once and reused, which stays correct because every field is final.
      if (stringCache == null) {
        stringCache = "Product{"
            + "__typename=" + typename + ", "
            + "name=" + name + ", "
            + "slug=" + slug + ", "
            + "mainImage=" + mainImage + ", "
            + "vendor=" + vendor
            + "}";
      }
      return stringCache;
    }

    public static final class ProductMapper implements ResponseFieldMapper<Product2> {
      /**
       * Nested mappers are held as fields and reused across every map call.
       */
      final MainImage.MainImageMapper mainImageFieldMapper = new MainImage.MainImageMapper();

      final Vendor2.VendorMapper vendorFieldMapper = new Vendor2.VendorMapper();

      @Override
      public Product2 map(ResponseReader reader) {
        // Reads each value by its FIELDS index and passes the results straight to the constructor,
        // which enforces the required fields.
        final String __typename = reader.readString(FIELDS[0]);
        final String name = reader.readString(FIELDS[1]);
        final String slug = reader.readString(FIELDS[2]);
        final MainImage mainImage = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<MainImage>() {
          @Override
          public MainImage read(ResponseReader reader) {
            return mainImageFieldMapper.map(reader);
          }
        });
        // vendor is optional, so a null result here goes to the constructor unchanged.
        final Vendor2 vendor = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Vendor2>() {
          @Override
          public Vendor2 read(ResponseReader reader) {
            return vendorFieldMapper.map(reader);
          }
        });
        // Any null among the required values makes this construction throw.
        return new Product2(__typename, name, slug, mainImage, vendor);
      }
    }
  }

  /**
   * Immutable image record with the same layout as Logo but declared as a separate type, so a
   * MainImage never equals a Logo even when their values match.
   */
  public static class MainImage {
    /**
     * All five url fields use the URL custom scalar, so the scalar adapters registered for
     * FieldType.URL decide how they are read and written. None of the fields is optional.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url152", "url152", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url304", "url304", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url350", "url350", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url456", "url456", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url700", "url700", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("versionHash", "versionHash", null, false, Collections.<ResponseField.Condition>emptyList())};
    final String typename;
    final String url152;
    final String url304;
    final String url350;
    final String url456;
    final String url700;
    final String versionHash;
    private transient volatile String stringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public MainImage(String typename, String url152, String url304, String url350, String url456,
        String url700, String versionHash) {
      // All seven values are required, and a missing one fails here with a message naming that
      // field.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url152 = Utils.checkNotNull(url152, "url152 == null");
      this.url304 = Utils.checkNotNull(url304, "url304 == null");
      this.url350 = Utils.checkNotNull(url350, "url350 == null");
      this.url456 = Utils.checkNotNull(url456, "url456 == null");
      this.url700 = Utils.checkNotNull(url700, "url700 == null");
      this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
    }

    public String getUrl152() {
      return url152;
    }

    public String getUrl304() {
      return url304;
    }

    public String getUrl350() {
      return url350;
    }

    public String getUrl456() {
      return url456;
    }

    public String getUrl700() {
      return url700;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The casts hold because these five entries are built with forCustomType. The first and
          // last entries are plain strings and use writeString instead.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url152);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], url304);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], url350);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], url456);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], url700);
          writer.writeString(FIELDS[6], versionHash);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MainImage) {
        app.family3.ProductBySlugQuery2.MainImage that = (app.family3.ProductBySlugQuery2.MainImage) o;
        return this.typename.equals(that.typename) && this.url152.equals(that.url152) && this.url304.equals(that.url304) && this.url350.equals(that.url350) && this.url456.equals(that.url456) && this.url700.equals(that.url700) && this.versionHash.equals(that.versionHash);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR fold as Product2, over the seven fields in declaration
      // order.
      if (!hashCodeComputed) {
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
        h ^= url456.hashCode();
        h *= 1000003;
        h ^= url700.hashCode();
        h *= 1000003;
        h ^= versionHash.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "MainImage{"
            + "__typename=" + typename + ", "
            + "url152=" + url152 + ", "
            + "url304=" + url304 + ", "
            + "url350=" + url350 + ", "
            + "url456=" + url456 + ", "
            + "url700=" + url700 + ", "
            + "versionHash=" + versionHash
            + "}";
      }
      return stringCache;
    }

    public static final class MainImageMapper implements ResponseFieldMapper<MainImage> {
      @Override
      public MainImage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readCustomType is generic and its result is assigned to a String, so the adapter
        // registered for FieldType.URL must produce a String.
        final String url152 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String url304 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String url350 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String url456 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final String url700 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String versionHash = reader.readString(FIELDS[6]);
        // Any null URL or versionHash makes this construction throw.
        return new MainImage(__typename, url152, url304, url350, url456, url700, versionHash);
      }
    }
  }

  /**
   * Vendor of the product. The product's reference to it may be null, but every field inside it,
   * including logo, is required.
   */
  public static class Vendor2 {
    /**
     * Four fields, none of them optional; logo, the last entry, is a nested object read by
     * LogoMapper.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("logo", "logo", null, false, Collections.<ResponseField.Condition>emptyList())};
    final String typename;
    final String name;
    final String slug;
    final Logo logo;
    private transient volatile String stringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public Vendor2(String typename, String name, String slug, Logo logo) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.logo = Utils.checkNotNull(logo, "logo == null");
    }

    public String getSlug() {
      return slug;
    }

    public Logo getLogo() {
      return logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], name);
          writer.writeString(FIELDS[2], slug);
          // logo cannot be null after construction, so its marshaller is called without a guard.
          writer.writeObject(FIELDS[3], logo.marshaller());
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Vendor2) {
        app.family3.ProductBySlugQuery2.Vendor2 that = (app.family3.ProductBySlugQuery2.Vendor2) o;
        return this.typename.equals(that.typename) && this.name.equals(that.name) && this.slug.equals(that.slug) && this.logo.equals(that.logo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as the other records, here over four fields.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        h *= 1000003;
        h ^= logo.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Vendor{"
            + "__typename=" + typename + ", "
            + "name=" + name + ", "
            + "slug=" + slug + ", "
            + "logo=" + logo
            + "}";
      }
      return stringCache;
    }

    public static final class VendorMapper implements ResponseFieldMapper<Vendor2> {
      /**
       * A single LogoMapper is reused for every vendor this mapper reads.
       */
      final Logo.LogoMapper logoFieldMapper = new Logo.LogoMapper();

      @Override
      public Vendor2 map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String name = reader.readString(FIELDS[1]);
        final String slug = reader.readString(FIELDS[2]);
        final Logo logo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        // A missing logo or string value makes this construction throw.
        return new Vendor2(__typename, name, slug, logo);
      }
    }
  }

  /**
   * Vendor logo with the same seven required fields as MainImage. Its FIELDS array, marshaller and
   * mapper mirror that class index for index.
   */
  public static class Logo {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url152", "url152", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url304", "url304", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url350", "url350", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url456", "url456", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("url700", "url700", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("versionHash", "versionHash", null, false, Collections.<ResponseField.Condition>emptyList())};
    final String typename;
    final String url152;
    final String url304;
    final String url350;
    final String url456;
    final String url700;
    final String versionHash;
    private transient volatile String stringCache;
    private transient volatile int hashCodeCache;
    private transient volatile boolean hashCodeComputed;

    public Logo(String typename, String url152, String url304, String url350, String url456,
        String url700, String versionHash) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.url152 = Utils.checkNotNull(url152, "url152 == null");
      this.url304 = Utils.checkNotNull(url304, "url304 == null");
      this.url350 = Utils.checkNotNull(url350, "url350 == null");
      this.url456 = Utils.checkNotNull(url456, "url456 == null");
      this.url700 = Utils.checkNotNull(url700, "url700 == null");
      this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
    }

    public String getUrl152() {
      return url152;
    }

    public String getUrl304() {
      return url304;
    }

    public String getUrl350() {
      return url350;
    }

    public String getUrl456() {
      return url456;
    }

    public String getUrl700() {
      return url700;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // These entries are custom URL fields, so the casts match how FIELDS builds them.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url152);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], url304);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], url350);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], url456);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], url700);
          writer.writeString(FIELDS[6], versionHash);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        app.family3.ProductBySlugQuery2.Logo that = (app.family3.ProductBySlugQuery2.Logo) o;
        return this.typename.equals(that.typename) && this.url152.equals(that.url152) && this.url304.equals(that.url304) && this.url350.equals(that.url350) && this.url456.equals(that.url456) && this.url700.equals(that.url700) && this.versionHash.equals(that.versionHash);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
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
        h ^= url456.hashCode();
        h *= 1000003;
        h ^= url700.hashCode();
        h *= 1000003;
        h ^= versionHash.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Logo{"
            + "__typename=" + typename + ", "
            + "url152=" + url152 + ", "
            + "url304=" + url304 + ", "
            + "url350=" + url350 + ", "
            + "url456=" + url456 + ", "
            + "url700=" + url700 + ", "
            + "versionHash=" + versionHash
            + "}";
      }
      return stringCache;
    }

    public static final class LogoMapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // As in MainImageMapper, the result of the URL adapter is assigned to a String.
        final String url152 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String url304 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final String url350 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String url456 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final String url700 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        final String versionHash = reader.readString(FIELDS[6]);
        // A null in any of the seven values makes construction throw.
        return new Logo(__typename, url152, url304, url350, url456, url700, versionHash);
      }
    }
  }

  /**
   * Holds the slug in two forms, the params map for valueMap and the field for marshaller. Both
   * are set once in the constructor.
   */
  public static final class ProductQueryVariables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists variables in the order they were put.
     * Being transient, the map is left out of Java serialization.
     */
    private final transient Map<String, Object> params = new LinkedHashMap<>();

    private final String slug;

    ProductQueryVariables(String slug) {
      this.slug = slug;
      // There is no null check here because both public creation paths have already rejected a
      // null slug.
      this.params.put("slug", slug);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of params, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(params);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter $writer) throws IOException {
          // Writes the slug as a string input under the same name the document declares as $slug.
          $writer.writeString("slug", slug);
        }
      };
    }
  }

  /**
   * Minified once, at class load. Its selection sets must line up with the FIELDS arrays, so
   * adding or removing a field in one place needs the matching change in the other.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ProductBySlugWithMainImageAndVendorLogo($slug: String!) {\n  product(slug: $slug) {\n    __typename\n    name\n    slug\n    mainImage {\n      __typename\n      url152\n      url304\n      url350\n      url456\n      url700\n      versionHash\n    }\n    vendor {\n      __typename\n      name\n      slug\n      logo {\n        __typename\n        url152\n        url304\n        url350\n        url456\n        url700\n        versionHash\n      }\n    }\n  }\n}");

  /**
   * A single shared instance whose name matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ProductBySlugWithMainImageAndVendorLogo";
    }
  };

  private final ProductQueryVariables variables;

  /**
   * Rejects a null slug, then wraps it in the variables object that every later call reads.
   */
  public ProductBySlugQuery2(String slug) {
    Utils.checkNotNull(slug, "slug == null");
    variables = new ProductQueryVariables(slug);
  }

  /**
   * Returns a new builder on each call, with the slug unset.
   */
  public static ProductQueryBuilder builder() {
    return new ProductQueryBuilder();
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier. Nothing here derives it from QUERY_DOCUMENT, so editing the
    // document leaves it unchanged.
    return "70bc1c5c586ee62ea2e042b8d5421a8327a964b497472be817e178aeaf50e217";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ProductQueryData wrapData(ProductQueryData data) {
    // The data type and the wrapped type are the same, so the input is returned unchanged.
    return data;
  }

  @Override
  public ResponseFieldMapper<ProductQueryData> responseFieldMapper() {
    // Returns a new root mapper on each call, and that mapper builds its nested mappers in turn.
    return new ProductQueryData.ProductQueryDataMapper();
  }

  @Override
  public ProductQueryVariables variables() {
    // Always returns the same variables instance, which is fixed at construction.
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Delegates to the library composer, passing through the autoPersistQueries and
    // withQueryDocument flags and the scalar adapters.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
}
