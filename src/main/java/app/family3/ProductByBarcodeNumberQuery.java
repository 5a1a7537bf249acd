/*
 * Defines a GraphQL query that looks up one product by a barcode number string and turns the
 * response into immutable value objects. The outer class carries the query text, its name and id,
 * and the single optional variable. Builder or the constructor fills Variables, whose valueMap and
 * marshaller decide whether barcodeNumber is sent. On the way back, Data.DataMapper reads the
 * product field and hands the nested objects to ProductMapper, which in turn uses the MainImage,
 * Vendor2 (with Logo) and Barcode mappers. Each value class pairs a FIELDS array with a marshaller
 * that writes the same fields back out, and caches its toString and hashCode after first use.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

import com.apollographql.apollo.api.Input;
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
import app.model.FieldType;
import okio.ByteString;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Both data type parameters are Data, so whatever responseFieldMapper produces is returned
 * unchanged by wrapData. The one instance field is the Variables object fixed at construction and
 * never reassigned.
 */
public final class ProductByBarcodeNumberQuery extends GraphqlOperation<ProductByBarcodeNumberQuery.Data, ProductByBarcodeNumberQuery.Data, ProductByBarcodeNumberQuery.Variables> implements Query<ProductByBarcodeNumberQuery.Data, ProductByBarcodeNumberQuery.Data, ProductByBarcodeNumberQuery.Variables> {

    /**
     * The selection set here must stay in step with the FIELDS arrays of Data, Product2,
     * MainImage, Vendor2, Logo and Barcode: every field named in the text appears there under the
     * same response name, and the mappers read only those entries. A field added to the text
     * without a matching FIELDS entry, constructor argument and mapper read is never read. minify
     * runs once, at class load, and strips the layout whitespace.
     */
    public static final String OPERATION_DEFINITION = QueryDocumentMinifier.minify("query ProductByBarcodeNumber($barcodeNumber: String) {\n" +
                                      "  product(barcodeNumber: $barcodeNumber) {\n" +
                                      "    __typename\n" +
                                      "    name\n" +
                                      "    slug\n" +
                                      "    sensorsafeCompatible\n" +
                                      "    mainImage {\n" +
                                      "      __typename\n" +
                                      "      url152\n" +
                                      "      url304\n" +
                                      "      url350\n" +
                                      "      url456\n" +
                                      "      url700\n" +
                                      "      versionHash\n" +
                                      "    }\n" +
                                      "    vendor {\n" +
                                      "      __typename\n" +
                                      "      slug\n" +
                                      "      name\n" +
                                      "      logo {\n" +
                                      "        __typename\n" +
                                      "        url152\n" +
                                      "        url304\n" +
                                      "        url350\n" +
                                      "        url456\n" +
                                      "        url700\n" +
                                      "      }\n" +
                                      "    }\n" +
                                      "    barcodes {\n" +
                                      "      __typename\n" +
                                      "      barcode\n" +
                                      "    }\n" +
                                      "    availableInCountryCodes\n" +
                                      "  }\n" +
                                      "}");

    /**
     * Anonymous OperationName whose name() matches the name written after the query keyword in
     * OPERATION_DEFINITION. name() returns this one shared constant rather than a new object on
     * each call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "ProductByBarcodeNumber";
      }
    };

    /**
     * Holds the query's only input; set once by the constructor and returned as is by variables().
     */
    private final ProductByBarcodeNumberQuery.Variables variables;

    /**
     * The Input wrapper itself must be non-null, but it may be absent or may carry a null value.
     * Builder passes Input.absent() when barcodeNumber was never set, and Variables then leaves
     * the key out.
     */
    public ProductByBarcodeNumberQuery(Input<String> barcodeNumber) {
        checkNotNull(barcodeNumber, "barcodeNumber == null");
        variables = new ProductByBarcodeNumberQuery.Variables(barcodeNumber);
    }

    @Override
    public String operationId() {
        // Fixed identifier string for this operation, available to the request composer through
        // the Operation interface alongside queryDocument().
        return "c5113487158e381aa38a3cd4ef0f255a872757705c5ca9188bca6fcec0389d4f";
    }

    @Override
    public String queryDocument() {
        // Returns the minified text, so the line breaks in the source literal never reach a
        // request.
        return OPERATION_DEFINITION;
    }

    @Override
    public ProductByBarcodeNumberQuery.Data wrapData(ProductByBarcodeNumberQuery.Data data) {
        // Data is both the parsed type and the returned type, so nothing is converted and the
        // object built by DataMapper is handed back as is.
        return data;
    }

    @Override
    public ProductByBarcodeNumberQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ProductByBarcodeNumberQuery.Data> responseFieldMapper() {
        // Creates a new DataMapper on each call. Each one builds its own tree of nested mappers,
        // and none of them keeps state between map calls.
        return new Data.DataMapper();
    }

    @Override public ByteString composeRequestBody(boolean autoPersistQueries,
        boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates the whole request body to the library composer, passing this operation so it
        // can read the name, id, document and variables. The two flags choose whether a
        // persisted-query id and the document text go into the body, and scalarTypeAdapters encode
        // any custom scalar values.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Entry point for building a query when the barcode may be left unset. The Builder constructor
     * is package-private, so code outside the package must go through here.
     */
    public static ProductByBarcodeNumberQuery.Builder builder() {
        return new ProductByBarcodeNumberQuery.Builder();
    }

    public static final class Builder {
        /**
         * Starts absent, so build() without a call to barcodeNumber(...) yields a query whose
         * variables omit barcodeNumber entirely instead of sending null.
         */
        private Input<String> barcodeNumber = Input.absent();

        Builder() {
        }

        public ProductByBarcodeNumberQuery.Builder barcodeNumber(String barcodeNumber) {
            // Input.fromNullable marks the input as defined even for a null argument, so
            // barcodeNumber(null) sends an explicit null, unlike never calling this method.
            // Calling it twice keeps only the last value.
            this.barcodeNumber = Input.fromNullable(barcodeNumber);
            return this;
        }

        public ProductByBarcodeNumberQuery build() {
            // Each call makes a new query from the current setting. The setter replaces the Input
            // rather than changing it, so a query that has already been built keeps its value.
            return new ProductByBarcodeNumberQuery(barcodeNumber);
        }
    }

    /**
     * Carries the variable in two forms that must agree: valueMap for code that reads variables by
     * name, and marshaller() for writing them into the request body. Both test
     * barcodeNumber.defined, so an absent input shows up in neither.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<String> barcodeNumber;

        /**
         * Insertion-ordered map filled only in the constructor; transient keeps it out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(Input<String> barcodeNumber) {
            this.barcodeNumber = barcodeNumber;
            // Only a defined input is part of the request variables
            if (barcodeNumber.defined) {
                this.valueMap.put("barcodeNumber", barcodeNumber.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Mirrors the constructor's check so that the body and valueMap list the same
                    // variables. A defined input is written even when its value is null.
                    if (barcodeNumber.defined) {
                        writer.writeString("barcodeNumber", (String) barcodeNumber.value);
                    }
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or remove variables, and the map
            // behind it does not change after construction.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * Root of the response. It holds only the product field, which may be null because FIELDS[0]
     * is flagged optional.
     */
    public static class Data implements Operation.Data {
        /**
         * The arguments map binds the product field's barcodeNumber argument to the operation
         * variable named barcodeNumber, mirroring product(barcodeNumber: $barcodeNumber) in the
         * document. This lets the library resolve the argument against the operation's variables.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forObject("product", "product", new UnmodifiableMapBuilder<String, Object>(1)
                    .put("barcodeNumber", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("kind", "Variable")
                        .put("variableName", "barcodeNumber")
                    .build())
                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * toString text, built on first use. It is volatile so a string built by one thread is
         * visible to others. All fields are final, so a race only builds the same text twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode is stored, so a thread that reads true also sees the computed
         * hash through volatile ordering. An int alone could not tell a hash that was never
         * computed from one that came out as zero.
         */
        private transient volatile boolean $hashCodeMemoized;

        final ProductByBarcodeNumberQuery.Product2 product;

        public Data(ProductByBarcodeNumberQuery.Product2 product) {
            this.product = product;
        }

        public ProductByBarcodeNumberQuery.Product2 product() {
            return product;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes null for a missing product instead of calling marshaller() on it;
                    // otherwise the nested marshaller writes the product's fields inside this
                    // object.
                    writer.writeObject(FIELDS[0], product != null ? product.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // With no product the cached text is Data{product=null}, because
            // StringBuilder.append(Object) prints null as the word null.
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Data{");
                builder.append("product=").append(product).append("}");
                $toString = builder.toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductByBarcodeNumberQuery.Data) {
                ProductByBarcodeNumberQuery.Data that = (ProductByBarcodeNumberQuery.Data) o;
                // Tolerates a null product: two Data objects with no product are equal, and
                // otherwise equality defers to Product2.equals.
                return ((this.product == null) ? (that.product == null) : this.product.equals(that.product));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Trace: h starts at 1 and becomes 1000003. With a null product it XORs 0, so the
                // cached hash is 1000003; otherwise it is 1000003 XOR the product's hash.
                h *= 1000003;
                h ^= (product == null) ? 0 : product.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<ProductByBarcodeNumberQuery.Data> {
            /**
             * Created once per DataMapper and reused on each map call, since ProductMapper holds
             * only its own nested mappers.
             */
            final ProductByBarcodeNumberQuery.Product2.ProductMapper productFieldMapper = new ProductByBarcodeNumberQuery.Product2.ProductMapper();

            @Override
            public ProductByBarcodeNumberQuery.Data map(ResponseReader reader) {
                // readObject finds the entry described by FIELDS[0] and, for an object value,
                // calls this ObjectReader with a reader scoped to that object. The reader then
                // goes to ProductMapper.
                final ProductByBarcodeNumberQuery.Product2 product = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ProductByBarcodeNumberQuery.Product2>() {
                    @Override
                    public ProductByBarcodeNumberQuery.Product2 read(ResponseReader reader) {
                        return productFieldMapper.map(reader);
                    }
                });
                // A product left null by the reader stays null in the new Data, which the
                // marshaller, equals and hashCode all allow.
                return new ProductByBarcodeNumberQuery.Data(product);
            }
        }
    }

    /**
     * Product as returned by the query. Every field except vendor is required and checked in the
     * constructor, so a response missing one fails while it is being mapped rather than later,
     * when the field is used.
     */
    public static class Product2 {
        /**
         * This order is the contract for the numeric indices below: 0 __typename, 1 name, 2 slug,
         * 3 sensorsafeCompatible, 4 mainImage, 5 vendor, 6 barcodes, 7 availableInCountryCodes.
         * Only vendor is flagged optional. Inserting an entry shifts every later index used in
         * marshaller() and map().
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("sensorsafeCompatible", "sensorsafeCompatible", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("mainImage", "mainImage", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("vendor", "vendor", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("barcodes", "barcodes", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("availableInCountryCodes", "availableInCountryCodes", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        final String __typename;

        final String name;

        final String slug;

        /**
         * A primitive, so it has no null state, which matches the non-optional FIELDS[3].
         */
        final boolean sensorsafeCompatible;

        final ProductByBarcodeNumberQuery.MainImage mainImage;

        /**
         * The one nullable member of Product2. The marshaller, equals, hashCode and toString each
         * check for null or accept it.
         */
        final ProductByBarcodeNumberQuery.Vendor2 vendor;

        /**
         * Kept as the list passed to the constructor. equals and hashCode use List semantics, so
         * element order and each Barcode's own equals both matter.
         */
        final List<Barcode> barcodes;

        final List<String> availableInCountryCodes;

        public Product2(String __typename, String name, String slug,
                boolean sensorsafeCompatible, ProductByBarcodeNumberQuery.MainImage mainImage,
                ProductByBarcodeNumberQuery.Vendor2 vendor,
                List<Barcode> barcodes, List<String> availableInCountryCodes) {
            // Each checkNotNull call rejects a null argument with the given message, so a
            // constructed Product2 has every reference set except vendor.
            this.__typename = checkNotNull(__typename, "__typename == null");
            this.name = checkNotNull(name, "name == null");
            this.slug = checkNotNull(slug, "slug == null");
            this.sensorsafeCompatible = sensorsafeCompatible;
            this.mainImage = checkNotNull(mainImage, "mainImage == null");
            this.vendor = vendor;
            this.barcodes = checkNotNull(barcodes, "barcodes == null");
            this.availableInCountryCodes = checkNotNull(availableInCountryCodes, "availableInCountryCodes == null");
        }

        public String name() {
            return this.name;
        }

        public String slug() {
            return this.slug;
        }

        public boolean sensorsafeCompatible() {
            return this.sensorsafeCompatible;
        }

        public ProductByBarcodeNumberQuery.MainImage mainImage() {
            return this.mainImage;
        }

        /**
         * Returns null when the product has no vendor, so callers must check before reading the
         * slug or logo.
         */
        public ProductByBarcodeNumberQuery.Vendor2 getVendor() {
            return this.vendor;
        }

        public List<String> availableInCountryCodes() {
            return this.availableInCountryCodes;
        }

        /**
         * Writes the fields back in FIELDS order. Nested objects go through their own marshallers,
         * so the output has the same shape as the document's selection set.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], name);
                    writer.writeString(FIELDS[2], slug);
                    writer.writeBoolean(FIELDS[3], sensorsafeCompatible);
                    // The constructor guarantees mainImage is non-null, so its marshaller is
                    // called directly, while vendor on the next line is guarded.
                    writer.writeObject(FIELDS[4], mainImage.marshaller());
                    writer.writeObject(FIELDS[5], vendor != null ? vendor.marshaller() : null);
                    // The ListWriter receives the raw list and casts it back to Barcode. Each item
                    // is written as a nested object through its own marshaller.
                    writer.writeList(FIELDS[6], barcodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Barcode $item : (List<Barcode>)list) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                    // Country codes are plain strings, so each item is written directly rather
                    // than through a nested marshaller.
                    writer.writeList(FIELDS[7], availableInCountryCodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>)list) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built once. Nested objects contribute their own cached text, and a null vendor
            // prints as vendor=null.
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Product{");
                builder.append("__typename=").append(__typename).append(", ");
                builder.append("name=").append(name).append(", ");
                builder.append("slug=").append(slug).append(", ");
                builder.append("sensorsafeCompatible=").append(sensorsafeCompatible).append(", ");
                builder.append("mainImage=").append(mainImage).append(", ");
                builder.append("vendor=").append(vendor).append(", ");
                builder.append("barcodes=").append(barcodes).append(", ");
                builder.append("availableInCountryCodes=").append(availableInCountryCodes);
                builder.append("}");
                $toString = builder.toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductByBarcodeNumberQuery.Product2) {
                ProductByBarcodeNumberQuery.Product2 that = (ProductByBarcodeNumberQuery.Product2) o;
                // All eight fields must match. The required fields are used directly because the
                // constructor rules out null, while vendor uses the same null test as
                // Data.product.
                return this.__typename.equals(that.__typename)
                 && this.name.equals(that.name)
                 && this.slug.equals(that.slug)
                 && this.sensorsafeCompatible == that.sensorsafeCompatible
                 && this.mainImage.equals(that.mainImage)
                 && ((this.vendor == null) ? (that.vendor == null) : this.vendor.equals(that.vendor))
                 && this.barcodes.equals(that.barcodes)
                 && this.availableInCountryCodes.equals(that.availableInCountryCodes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Each step multiplies the running value by 1000003 and then XORs in the next
                // field's hash, in declaration order, with int overflow wrapping silently. First
                // steps: 1 becomes 1000003, XOR hash(__typename), times 1000003, XOR hash(name),
                // and so on.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= slug.hashCode();
                h *= 1000003;
                // Boolean.hashCode is 1231 for true and 1237 for false, so the flag always feeds a
                // nonzero value into the chain.
                h ^= Boolean.valueOf(sensorsafeCompatible).hashCode();
                h *= 1000003;
                h ^= mainImage.hashCode();
                h *= 1000003;
                // A missing vendor contributes 0, which leaves the running value unchanged at this
                // step; this matches equals treating two null vendors as equal.
                h ^= (vendor == null) ? 0 : vendor.hashCode();
                h *= 1000003;
                h ^= barcodes.hashCode();
                h *= 1000003;
                h ^= availableInCountryCodes.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds a Product2 from a reader scoped to one product object. The three nested mappers
         * are created once and reused for every object and list item this mapper reads.
         */
        public static final class ProductMapper implements ResponseFieldMapper<ProductByBarcodeNumberQuery.Product2> {
            final ProductByBarcodeNumberQuery.MainImage.MainImageMapper mainImageFieldMapper = new ProductByBarcodeNumberQuery.MainImage.MainImageMapper();

            final ProductByBarcodeNumberQuery.Vendor2.VendorMapper vendorFieldMapper = new ProductByBarcodeNumberQuery.Vendor2.VendorMapper();

            final ProductByBarcodeNumberQuery.Barcode.BarcodeMapper barcodeFieldMapper = new ProductByBarcodeNumberQuery.Barcode.BarcodeMapper();

            @Override
            public ProductByBarcodeNumberQuery.Product2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String name = reader.readString(FIELDS[1]);
                final String slug = reader.readString(FIELDS[2]);
                final boolean sensorsafeCompatible = reader.readBoolean(FIELDS[3]);
                final ProductByBarcodeNumberQuery.MainImage mainImage = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<ProductByBarcodeNumberQuery.MainImage>() {
                    @Override
                    public ProductByBarcodeNumberQuery.MainImage read(ResponseReader reader) {
                        return mainImageFieldMapper.map(reader);
                    }
                });
                final ProductByBarcodeNumberQuery.Vendor2 vendor = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<ProductByBarcodeNumberQuery.Vendor2>() {
                    @Override
                    public ProductByBarcodeNumberQuery.Vendor2 read(ResponseReader reader) {
                        return vendorFieldMapper.map(reader);
                    }
                });
                // Two levels of callbacks: the ListReader is called once for each array element,
                // reads that element as an object, and passes the object's reader to
                // BarcodeMapper. The resulting list keeps the response order.
                final List<Barcode> barcodes = reader.readList(FIELDS[6], new ResponseReader.ListReader<Barcode>() {
                    @Override
                    public Barcode read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Barcode>() {
                            @Override
                            public Barcode read(ResponseReader reader) {
                                return barcodeFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // String items need no mapper; each element is read as a plain string.
                final List<String> availableInCountryCodes = reader.readList(FIELDS[7], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                // Every value goes to the constructor, where the required ones are null-checked,
                // so a response missing any required field stops here instead of producing a
                // partial product.
                return new ProductByBarcodeNumberQuery.Product2(__typename, name, slug, sensorsafeCompatible, mainImage, vendor, barcodes, availableInCountryCodes);
            }
        }
    }

    /**
     * Product image: five url fields plus versionHash, all seven required.
     */
    public static class MainImage {
        /**
         * The five url fields are declared as custom scalars of FieldType.URL, so they are read
         * and written through the scalar type adapters rather than as plain strings. This class
         * still holds them as String.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url152", "url152", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url304", "url304", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url350", "url350", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url456", "url456", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url700", "url700", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("versionHash", "versionHash", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        final String __typename;

        final String url152;

        final String url304;

        final String url350;

        final String url456;

        final String url700;

        /**
         * Required like the urls, and part of equals and hashCode, so two images with the same
         * urls but a different versionHash are not equal.
         */
        final String versionHash;

        /**
         * Every argument is checked non-null, so the getters below never return null.
         */
        public MainImage(String __typename, String url152,
                String url304, String url350, String url456,
                String url700, String versionHash) {
            this.__typename = checkNotNull(__typename, "__typename == null");
            this.url152 = checkNotNull(url152, "url152 == null");
            this.url304 = checkNotNull(url304, "url304 == null");
            this.url350 = checkNotNull(url350, "url350 == null");
            this.url456 = checkNotNull(url456, "url456 == null");
            this.url700 = checkNotNull(url700, "url700 == null");
            this.versionHash = checkNotNull(versionHash, "versionHash == null");
        }

        public String url152() {
            return this.url152;
        }

        public String url304() {
            return this.url304;
        }

        public String url350() {
            return this.url350;
        }

        public String url456() {
            return this.url456;
        }

        public String url700() {
            return this.url700;
        }

        public String versionHash() {
            return this.versionHash;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // FIELDS[1] to FIELDS[5] were created with forCustomType, so the cast to
                    // CustomTypeField matches. writeCustom lets the adapter for FieldType.URL
                    // encode each string.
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
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("MainImage{");
                builder.append("__typename=").append(__typename).append(", ");
                builder.append("url152=").append(url152).append(", ");
                builder.append("url304=").append(url304).append(", ");
                builder.append("url350=").append(url350).append(", ");
                builder.append("url456=").append(url456).append(", ");
                builder.append("url700=").append(url700).append(", ");
                builder.append("versionHash=").append(versionHash);
                builder.append("}");
                $toString = builder.toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductByBarcodeNumberQuery.MainImage) {
                ProductByBarcodeNumberQuery.MainImage that = (ProductByBarcodeNumberQuery.MainImage) o;
                return this.__typename.equals(that.__typename)
                 && this.url152.equals(that.url152)
                 && this.url304.equals(that.url304)
                 && this.url350.equals(that.url350)
                 && this.url456.equals(that.url456)
                 && this.url700.equals(that.url700)
                 && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Multiply-then-XOR chain over all seven fields in declaration order. Swapping two
                // url values changes the hash even though the same strings are present.
                h *= 1000003;
                h ^= __typename.hashCode();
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
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class MainImageMapper implements ResponseFieldMapper<ProductByBarcodeNumberQuery.MainImage> {
            @Override
            public ProductByBarcodeNumberQuery.MainImage map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // readCustomType is generic in its return type, so the String target here fixes
                // what the URL scalar has to decode to.
                final String url152 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String url304 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String url350 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String url456 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                final String url700 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
                final String versionHash = reader.readString(FIELDS[6]);
                return new ProductByBarcodeNumberQuery.MainImage(__typename, url152, url304, url350, url456, url700, versionHash);
            }
        }
    }

    /**
     * Product vendor: slug, name and a required logo. It is reached only through Product2.vendor,
     * which may be null, but once a Vendor2 exists all four fields are set.
     */
    public static class Vendor2 {
        /**
         * Index order is 0 __typename, 1 slug, 2 name, 3 logo, which marshaller() and VendorMapper
         * rely on. Here slug comes before name, unlike in Product2.FIELDS.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("logo", "logo", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        final String __typename;

        final String slug;

        final String name;

        /**
         * Required, so getLogo() returns non-null for any constructed Vendor2.
         */
        final ProductByBarcodeNumberQuery.Logo logo;

        public Vendor2(String __typename, String slug, String name,
                ProductByBarcodeNumberQuery.Logo logo) {
            this.__typename = checkNotNull(__typename, "__typename == null");
            this.slug = checkNotNull(slug, "slug == null");
            this.name = checkNotNull(name, "name == null");
            this.logo = checkNotNull(logo, "logo == null");
        }

        public String getSlug() {
            return this.slug;
        }

        public ProductByBarcodeNumberQuery.Logo getLogo() {
            return this.logo;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], slug);
                    writer.writeString(FIELDS[2], name);
                    // logo is non-null by construction, so its marshaller is called without a
                    // guard.
                    writer.writeObject(FIELDS[3], logo.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Vendor{");
                builder.append("__typename=").append(__typename).append(", ");
                builder.append("slug=").append(slug).append(", ");
                builder.append("name=").append(name).append(", ");
                builder.append("logo=").append(logo);
                builder.append("}");
                $toString = builder.toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductByBarcodeNumberQuery.Vendor2) {
                ProductByBarcodeNumberQuery.Vendor2 that = (ProductByBarcodeNumberQuery.Vendor2) o;
                return this.__typename.equals(that.__typename)
                 && this.slug.equals(that.slug)
                 && this.name.equals(that.name)
                 && this.logo.equals(that.logo);
            }
            return false;
        }

        /**
         * Same chain as the other classes over four fields. It includes logo's own cached hash, so
         * equal logos keep equal vendors hashing alike.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= slug.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= logo.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads one vendor object. Its LogoMapper is created once and reused for every vendor this
         * mapper handles.
         */
        public static final class VendorMapper implements ResponseFieldMapper<ProductByBarcodeNumberQuery.Vendor2> {
            final ProductByBarcodeNumberQuery.Logo.LogoMapper logoFieldMapper = new ProductByBarcodeNumberQuery.Logo.LogoMapper();

            @Override
            public ProductByBarcodeNumberQuery.Vendor2 map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String slug = reader.readString(FIELDS[1]);
                final String name = reader.readString(FIELDS[2]);
                // The logo is read as a nested object and mapped in the same field order as
                // Logo.FIELDS.
                final ProductByBarcodeNumberQuery.Logo logo = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<ProductByBarcodeNumberQuery.Logo>() {
                    @Override
                    public ProductByBarcodeNumberQuery.Logo read(ResponseReader reader) {
                        return logoFieldMapper.map(reader);
                    }
                });
                return new ProductByBarcodeNumberQuery.Vendor2(__typename, slug, name, logo);
            }
        }
    }

    /**
     * Vendor logo with the same five URL custom scalars as MainImage but no versionHash. Its
     * equals accepts only Logo instances, so a Logo never equals a MainImage even when the urls
     * match.
     */
    public static class Logo {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url152", "url152", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url304", "url304", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url350", "url350", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url456", "url456", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("url700", "url700", null, false, FieldType.URL, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        final String __typename;

        final String url152;

        final String url304;

        final String url350;

        final String url456;

        final String url700;

        /**
         * __typename and every url are checked non-null, so the getters below never return null.
         */
        public Logo(String __typename, String url152, String url304,
                String url350, String url456, String url700) {
            this.__typename = checkNotNull(__typename, "__typename == null");
            this.url152 = checkNotNull(url152, "url152 == null");
            this.url304 = checkNotNull(url304, "url304 == null");
            this.url350 = checkNotNull(url350, "url350 == null");
            this.url456 = checkNotNull(url456, "url456 == null");
            this.url700 = checkNotNull(url700, "url700 == null");
        }

        public String getUrl152() {
            return this.url152;
        }

        public String getUrl304() {
            return this.url304;
        }

        public String getUrl350() {
            return this.url350;
        }

        public String getUrl456() {
            return this.url456;
        }

        public String getUrl700() {
            return this.url700;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url152);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], url304);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], url350);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], url456);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], url700);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Logo{");
                builder.append("__typename=").append(__typename).append(", ");
                builder.append("url152=").append(url152).append(", ");
                builder.append("url304=").append(url304).append(", ");
                builder.append("url350=").append(url350).append(", ");
                builder.append("url456=").append(url456).append(", ");
                builder.append("url700=").append(url700);
                builder.append("}");
                $toString = builder.toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductByBarcodeNumberQuery.Logo) {
                ProductByBarcodeNumberQuery.Logo that = (ProductByBarcodeNumberQuery.Logo) o;
                return this.__typename.equals(that.__typename)
                 && this.url152.equals(that.url152)
                 && this.url304.equals(that.url304)
                 && this.url350.equals(that.url350)
                 && this.url456.equals(that.url456)
                 && this.url700.equals(that.url700);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Computed once and cached. All inputs are final strings, so the cached value
                // stays valid for the life of the object.
                h *= 1000003;
                h ^= __typename.hashCode();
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
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads in Logo.FIELDS index order. Adding a url size means adding a FIELDS entry, a
         * field, a constructor argument, a marshaller line and a read here, and adding the field
         * to the document.
         */
        public static final class LogoMapper implements ResponseFieldMapper<ProductByBarcodeNumberQuery.Logo> {
            @Override
            public ProductByBarcodeNumberQuery.Logo map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String url152 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String url304 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String url350 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String url456 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                final String url700 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
                return new ProductByBarcodeNumberQuery.Logo(__typename, url152, url304, url350, url456, url700);
            }
        }
    }

    /**
     * One barcode entry of a product. Product2 holds these in a list and relies on this equals and
     * hashCode when it compares or hashes that list.
     */
    public static class Barcode {
        static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("barcode", "barcode", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        final String __typename;

        final String barcode;

        /**
         * Both values are required, so a barcodes element that lacks barcode fails construction
         * and, with it, the whole product mapping.
         */
        public Barcode(String __typename, String barcode) {
            this.__typename = checkNotNull(__typename, "__typename == null");
            this.barcode = checkNotNull(barcode, "barcode == null");
        }

        /**
         * Written as one object inside Product2's barcodes list, with __typename first, in FIELDS
         * order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], barcode);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder builder = new StringBuilder("Barcode{");
                builder.append("__typename=").append(__typename).append(", ");
                builder.append("barcode=").append(barcode);
                builder.append("}");
                $toString = builder.toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductByBarcodeNumberQuery.Barcode) {
                ProductByBarcodeNumberQuery.Barcode that = (ProductByBarcodeNumberQuery.Barcode) o;
                return this.__typename.equals(that.__typename)
                 && this.barcode.equals(that.barcode);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Trace: with hashes t for __typename and b for barcode, h = ((1 * 1000003) ^ t) *
            // 1000003 ^ b in wrapping int arithmetic, so equal barcodes always give equal hashes.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= barcode.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds no state. ProductMapper keeps one instance and calls map once for each element of
         * the barcodes list.
         */
        public static final class BarcodeMapper implements ResponseFieldMapper<ProductByBarcodeNumberQuery.Barcode> {
            @Override
            public ProductByBarcodeNumberQuery.Barcode map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                final String barcode = reader.readString(FIELDS[1]);
                return new ProductByBarcodeNumberQuery.Barcode(__typename, barcode);
            }
        }
    }
}
