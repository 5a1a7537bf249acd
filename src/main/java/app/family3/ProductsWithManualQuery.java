/*
 * Defines one fixed GraphQL query for products that have a manual in two hard-coded categories,
 * plus the immutable value classes its response is parsed into. A caller gets the operation from
 * builder(), and the client composes the request through composeRequestBody. The client then
 * parses the reply with responseFieldMapper(): DataMapper walks the products list, and
 * ProductMapper hands each nested object to its own mapper. Each marshaller() runs the same path
 * in reverse, writing fields in the order they were read. Each nested response class keeps a
 * static FIELDS array whose positions tie together its mapper, its marshaller and the query
 * document, so the three must change together. The value objects compute their toString and
 * hashCode on first use and reuse the result.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
import app.model.MembershipTier;
import java.util.Collections;
import java.util.List;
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import okio.ByteString;

/**
 * Takes no variables, because the filter arguments are literals inside QUERY_DOCUMENT, so every
 * instance describes the same request. Data is used as both the parsed type and the wrapped type,
 * which is why wrapData can return its argument unchanged.
 */
public final class ProductsWithManualQuery extends GraphqlOperation<ProductsWithManualQuery.Data, ProductsWithManualQuery.Data, Operation.Variables> implements Query<ProductsWithManualQuery.Data, ProductsWithManualQuery.Data, Operation.Variables> {
    /**
     * Minified once, when the class loads. Field names and nesting here must match the FIELDS
     * arrays of Data, Product and the nested classes, because the mappers look up response keys
     * only through those ResponseField entries. A field added to the document without a matching
     * FIELDS entry is fetched but never read.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ProductsWithManual {\n" +
            "  products(withManualOnly: true, categorySlugs: [\"car_seat\", \"accessories\"]) {\n" +
            "    __typename\n" +
            "    name\n" +
            "    slug\n" +
            "    mainImage {\n" +
            "      __typename\n" +
            "      url152\n" +
            "      url304\n" +
            "      url350\n" +
            "      url456\n" +
            "      url700\n" +
            "      versionHash\n" +
            "    }\n" +
            "    manual {\n" +
            "      __typename\n" +
            "      url\n" +
            "      versionHash\n" +
            "    }\n" +
            "    faq {\n" +
            "      __typename\n" +
            "      url\n" +
            "      versionHash\n" +
            "    }\n" +
            "    placement {\n" +
            "      __typename\n" +
            "      url\n" +
            "      versionHash\n" +
            "    }\n" +
            "    video {\n" +
            "      __typename\n" +
            "      url\n" +
            "      versionHash\n" +
            "    }\n" +
            "    vendor {\n" +
            "      __typename\n" +
            "      slug\n" +
            "      name\n" +
            "    }\n" +
            "    productLine\n" +
            "    availableInCountryCodes\n" +
            "  }\n" +
            "}");

    /**
     * A single anonymous instance that holds no state. name() returns this same object on every
     * call, for every instance of the query.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            // Matches the operation name declared on the first line of QUERY_DOCUMENT.
            return "ProductsWithManual";
        }
    };

    /**
     * Operation.EMPTY_VARIABLES is shared by all instances, which fits a query that declares no
     * variables.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Builder has nothing to configure, so builder().build() and the implicit public no-argument
     * constructor produce equivalent objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        // A fixed literal returned unchanged by every instance. It is not derived from
        // QUERY_DOCUMENT at run time, so editing the document does not change this value.
        return "da5754e09f210306466ec8422b1e8a923a4cb30bf2e7096e0cff87a0ff21c388";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Creates a new DataMapper on each call, and with it a fresh chain of nested mappers. The
        // mappers hold only references to other mappers, never parsed data.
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
    public ByteString composeRequestBody(boolean streamResponse, boolean responseMeta, ScalarTypeAdapters scalarTypeAdapters) {
        // Passes both flags and the scalar adapters through unchanged. The composer receives this
        // operation itself, so whatever it writes comes from the methods of this class.
        return OperationRequestBodyComposer.compose(this, streamResponse, responseMeta, scalarTypeAdapters);
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class Builder {
        /**
         * Package-private, so code outside app.family3 obtains a Builder only through builder().
         */
        Builder() {
        }

        /**
         * Returns a new instance on each call. No state is carried between builds because the
         * query has no parameters.
         */
        public ProductsWithManualQuery build() {
            return new ProductsWithManualQuery();
        }
    }

    /**
     * Root of the parsed response, holding only the products list. Equality, hash and text form
     * all derive from that list alone.
     */
    public static class Data implements Operation.Data {
        /**
         * A single entry, so FIELDS[0] is the only index that DataMapper and the marshaller use.
         * The false optional flag marks products as required, and the constructor enforces the
         * same rule by rejecting null.
         */
        static final ResponseField[] FIELDS;

        static {
            // The products field carries the same arguments as the query document.
            FIELDS = new ResponseField[]{
                    ResponseField.forList("products", "products", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("withManualOnly", true)
                            .put("categorySlugs", "[car_seat, accessories]").build(), false, Collections.emptyList())
            };
        }

        /**
         * Required. A response in which products is null ends in the constructor's checkNotNull
         * failure, not in an empty list.
         */
        final List<Product> products;

        /**
         * Caches filled lazily on the first toString or hashCode call. They are transient, so Java
         * serialization skips them, and volatile, so a value stored by one thread is visible to
         * the others. Two threads may both compute on first use; that only repeats work, because
         * both derive from the same final fields.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        /**
         * Set only after cachedHashCode has been stored. Because both fields are volatile, a
         * thread that reads true here also sees the stored hash. A separate flag is used because a
         * computed hash of zero must still be told apart from a hash not yet computed.
         */
        private transient volatile boolean hashCodeComputed;

        public Data(List<Product> products) {
            // Rejects null with the message shown and accepts an empty list.
            this.products = Utils.checkNotNull(products, "products == null");
        }

        /**
         * Two Data objects are equal when their product lists are equal element by element and in
         * order, which in turn relies on Product.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data that = (Data) obj;
                return this.products.equals(that.products);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts from 1 and, for each field, multiplies by 1000003 and then XORs in that
            // field's hash; int overflow simply wraps. Worked example: an empty products list has
            // a List hash of 1, so h becomes 1 * 1000003 = 1000003, and 1000003 ^ 1 = 1000002.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= products.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // Built once. Its text includes every product's own toString, so the first call on a
            // large response walks the whole object tree.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "products=" + products
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // The marshaller captures this Data and writes products as a list under FIELDS[0]. It
            // delegates each element to that Product's own marshaller, so the output keeps list
            // order.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(FIELDS[0], products, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The ListWriter callback receives the items as a raw List, so they
                            // are cast back to Product. The cast holds because the list passed to
                            // writeList is products itself.
                            for (Product item : (List<Product>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * Returns the stored list reference directly; this accessor makes no copy.
         */
        public List<Product> products() {
            return this.products;
        }

        /**
         * Holds one ProductMapper and reuses it for every product in the list. ProductMapper keeps
         * only mapper references, so sharing it across items mixes no data between them.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Product.ProductMapper productMapper = new Product.ProductMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readList calls the ListReader once per element. Each element is read as a nested
                // object and turned into a Product by the shared mapper, and the finished list
                // goes straight into the Data constructor.
                final List<Product> products = reader.readList(FIELDS[0], new ResponseReader.ListReader<Product>() {
                    @Override
                    public Product read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Product>() {
                            @Override
                            public Product read(ResponseReader reader) {
                                // Qualified with DataMapper.this so that the enclosing mapper's
                                // field is named explicitly from two levels of anonymous classes.
                                return DataMapper.this.productMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(products);
            }
        }
    }

    /**
     * One element of the products list. Five fields are required and checked in the constructor:
     * typename, name, slug, mainImage and availableInCountryCodes. The other six (manual, faq,
     * placement, video, vendor and productLine) may be null, matching the optional flags in
     * FIELDS.
     */
    public static class Product {
        static final ResponseField[] FIELDS;

        static {
            // Both marshaller() and ProductMapper rely on this index order: 0 typename, 1 name, 2
            // slug, 3 mainImage, 4 to 8 the optional nested objects, 9 productLine, 10
            // availableInCountryCodes. The fourth argument is the optional flag, which is true
            // exactly for indices 4 through 9.
            FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                    ResponseField.forString("slug", "slug", null, false, Collections.emptyList()),
                    ResponseField.forObject("mainImage", "mainImage", null, false, Collections.emptyList()),
                    ResponseField.forObject("manual", "manual", null, true, Collections.emptyList()),
                    ResponseField.forObject("faq", "faq", null, true, Collections.emptyList()),
                    ResponseField.forObject("placement", "placement", null, true, Collections.emptyList()),
                    ResponseField.forObject("video", "video", null, true, Collections.emptyList()),
                    ResponseField.forObject("vendor", "vendor", null, true, Collections.emptyList()),
                    ResponseField.forString("productLine", "productLine", null, true,Collections.emptyList()),
                    ResponseField.forList("availableInCountryCodes", "availableInCountryCodes", null, false,
                            Collections.emptyList())
            };
        }

        final String typename;
        final String name;
        final String slug;
        final MainImage mainImage;
        final Manual manual;
        final Faq faq;
        final Placement placement;
        final Video video;
        final Vendor vendor;
        /**
         * Held as a MembershipTier but carried in the response as a plain string. ProductMapper
         * converts it on read, and marshaller() converts it back with rawValue().
         */
        final MembershipTier productLine;
        /**
         * A required list of strings; an empty list is allowed, null is not.
         */
        final List<String> availableInCountryCodes;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * The checks run in field order, so the first missing required value is the one reported.
         * For example, a call with both name and slug null fails with name == null, and slug is
         * never checked.
         */
        public Product(String typename, String name, String slug, MainImage mainImage,
                       Manual manual, Faq faq, Placement placement, Video video,
                       Vendor vendor, MembershipTier productLine, List<String> availableInCountryCodes) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.slug = Utils.checkNotNull(slug, "slug == null");
            this.mainImage = Utils.checkNotNull(mainImage, "mainImage == null");
            this.manual = manual;
            this.faq = faq;
            this.placement = placement;
            this.video = video;
            this.vendor = vendor;
            this.productLine = productLine;
            this.availableInCountryCodes = Utils.checkNotNull(availableInCountryCodes, "availableInCountryCodes == null");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Product) {
                Product that = (Product) obj;
                // Each nullable field is tested for null before equals is called. Two products
                // that both lack a manual are therefore equal on that field, while one null and
                // one present are not. The chain stops at the first mismatch.
                return this.typename.equals(that.typename)
                        && this.name.equals(that.name)
                        && this.slug.equals(that.slug)
                        && this.mainImage.equals(that.mainImage)
                        && (this.manual == null ? that.manual == null : this.manual.equals(that.manual))
                        && (this.faq == null ? that.faq == null : this.faq.equals(that.faq))
                        && (this.placement == null ? that.placement == null : this.placement.equals(that.placement))
                        && (this.video == null ? that.video == null : this.video.equals(that.video))
                        && (this.vendor == null ? that.vendor == null : this.vendor.equals(that.vendor))
                        && (this.productLine == null ? that.productLine == null : this.productLine.equals(that.productLine))
                        && this.availableInCountryCodes.equals(that.availableInCountryCodes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-then-XOR scheme as Data, over all eleven fields in
            // constructor order. Because the fields are folded in sequence, moving a value from
            // one field to another generally changes the result.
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
                // A missing manual contributes 0, so the XOR leaves h unchanged at this step, but
                // the multiplication just before it still applies.
                h ^= (manual == null) ? 0 : manual.hashCode();
                h *= 1000003;
                h ^= (faq == null) ? 0 : faq.hashCode();
                h *= 1000003;
                h ^= (placement == null) ? 0 : placement.hashCode();
                h *= 1000003;
                h ^= (video == null) ? 0 : video.hashCode();
                h *= 1000003;
                h ^= (vendor == null) ? 0 : vendor.hashCode();
                h *= 1000003;
                h ^= (productLine == null) ? 0 : productLine.hashCode();
                h *= 1000003;
                h ^= availableInCountryCodes.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // An absent optional field prints as null, because Java string concatenation
                // renders a null reference that way.
                cachedToString = "Product{"
                        + "__typename=" + typename + ", "
                        + "name=" + name + ", "
                        + "slug=" + slug + ", "
                        + "mainImage=" + mainImage + ", "
                        + "manual=" + manual + ", "
                        + "faq=" + faq + ", "
                        + "placement=" + placement + ", "
                        + "video=" + video + ", "
                        + "vendor=" + vendor + ", "
                        + "productLine=" + productLine + ", "
                        + "availableInCountryCodes=" + availableInCountryCodes
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Returns the list the constructor received, not a copy.
         */
        public List<String> availableInCountryCodes() {
            return availableInCountryCodes;
        }

        public Faq faq() {
            return faq;
        }

        public MainImage mainImage() {
            return mainImage;
        }

        public Manual manual() {
            return manual;
        }

        /**
         * Writes fields in FIELDS order. An absent optional object is passed as a null marshaller,
         * so the writer records null for that key. mainImage is written without a null check
         * because the constructor guarantees it is present.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], name);
                    writer.writeString(FIELDS[2], slug);
                    writer.writeObject(FIELDS[3], mainImage.marshaller());
                    writer.writeObject(FIELDS[4], manual != null ? manual.marshaller() : null);
                    writer.writeObject(FIELDS[5], faq != null ? faq.marshaller() : null);
                    writer.writeObject(FIELDS[6], placement != null ? placement.marshaller() : null);
                    writer.writeObject(FIELDS[7], video != null ? video.marshaller() : null);
                    writer.writeObject(FIELDS[8], vendor != null ? vendor.marshaller() : null);
                    // The enum is written as its raw string, so the output matches the plain
                    // string that ProductMapper reads at index 9.
                    writer.writeString(FIELDS[9], productLine != null ? productLine.rawValue() : null);
                    writer.writeList(FIELDS[10], availableInCountryCodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List from the callback is cast back to String. This holds
                            // because writeList was handed availableInCountryCodes itself.
                            for (String item : (List<String>) items) {
                                listItemWriter.writeString(item);
                            }
                        }
                    });
                }
            };
        }

        public String name() {
            return name;
        }

        public MembershipTier productLine() {
            return productLine;
        }

        public String slug() {
            return slug;
        }

        public Vendor vendor() {
            return vendor;
        }

        public Video video() {
            return video;
        }

        /**
         * Each nested type has one mapper, created together with this ProductMapper and reused for
         * every product it maps. Because DataMapper keeps a single ProductMapper, these six
         * mappers serve the whole list.
         */
        public static final class ProductMapper implements ResponseFieldMapper<Product> {
            final MainImage.MainImageMapper mainImageMapper = new MainImage.MainImageMapper();
            final Manual.ManualMapper manualMapper = new Manual.ManualMapper();
            final Faq.FaqMapper faqMapper = new Faq.FaqMapper();
            final Placement.PlacementMapper placementMapper = new Placement.PlacementMapper();
            final Video.VideoMapper videoMapper = new Video.VideoMapper();
            final Vendor.VendorMapper vendorMapper = new Vendor.VendorMapper();

            @Override
            public Product map(ResponseReader reader) {
                // Reads follow FIELDS order. The required strings go straight to the constructor,
                // which is where a null from the response is caught.
                final String typename = reader.readString(FIELDS[0]);
                final String name = reader.readString(FIELDS[1]);
                final String slug = reader.readString(FIELDS[2]);
                // mainImage is read like the optional objects, but a null result fails later in
                // the Product constructor rather than here.
                final MainImage mainImage = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<MainImage>() {
                    @Override
                    public MainImage read(ResponseReader reader) {
                        return mainImageMapper.map(reader);
                    }
                });
                // The five optional nested objects are read the same way. A null result for any of
                // them is accepted by the constructor.
                final Manual manual = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Manual>() {
                    @Override
                    public Manual read(ResponseReader reader) {
                        return manualMapper.map(reader);
                    }
                });
                final Faq faq = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Faq>() {
                    @Override
                    public Faq read(ResponseReader reader) {
                        return faqMapper.map(reader);
                    }
                });
                final Placement placement = reader.readObject(FIELDS[6], new ResponseReader.ObjectReader<Placement>() {
                    @Override
                    public Placement read(ResponseReader reader) {
                        return placementMapper.map(reader);
                    }
                });
                final Video video = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<Video>() {
                    @Override
                    public Video read(ResponseReader reader) {
                        return videoMapper.map(reader);
                    }
                });
                final Vendor vendor = reader.readObject(FIELDS[8], new ResponseReader.ObjectReader<Vendor>() {
                    @Override
                    public Vendor read(ResponseReader reader) {
                        return vendorMapper.map(reader);
                    }
                });
                // productLine is first read as a raw string. Only a non-null value is passed to
                // MembershipTier.safeValueOf, so a missing productLine stays null and is never
                // converted.
                String readMembershipTierValue = reader.readString(FIELDS[9]);
                MembershipTier productLine = readMembershipTierValue != null ? MembershipTier.safeValueOf(readMembershipTierValue) : null;
                // Each list element is read as a plain string, in the order the response gives
                // them.
                final List<String> availableInCountryCodes = reader.readList(FIELDS[10],
                        new ResponseReader.ListReader<String>() {
                            @Override
                            public String read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readString();
                            }
                });
                // Argument order must match the constructor's parameter order exactly. Several
                // neighbours share a type, such as the three leading strings, so a swap would
                // still compile and would silently exchange values.
                return new Product(typename, name, slug, mainImage, manual, faq, placement, video, vendor, productLine, availableInCountryCodes);
            }
        }
    }

    /**
     * The vendor of a product, made of three required strings that are all checked at
     * construction. Product may omit the vendor as a whole, but a vendor that is present must have
     * every field.
     */
    public static class Vendor {
        static final ResponseField[] FIELDS;

        static {
            // Indices are 0 typename, 1 slug, 2 name. slug comes before name, as in the query's
            // vendor selection, and the marshaller and VendorMapper use these same positions.
            FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false,
                            Collections.emptyList()),
                    ResponseField.forString("slug", "slug", null, false,
                            Collections.emptyList()),
                    ResponseField.forString("name", "name", null, false,
                            Collections.emptyList())
            };
        }

        final String typename;
        final String slug;
        final String name;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Parameters are ordered typename, slug, name, following FIELDS rather than the order of
         * the accessors below.
         */
        public Vendor(String typename, String slug, String name) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.slug = Utils.checkNotNull(slug, "slug == null");
            this.name = Utils.checkNotNull(name, "name == null");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Vendor) {
                Vendor that = (Vendor) obj;
                // Compares all three strings; none can be null, so no null guards are needed.
                return this.typename.equals(that.typename)
                        && this.slug.equals(that.slug)
                        && this.name.equals(that.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Data over three fields: typename, then slug, then name.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= slug.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Vendor{"
                        + "__typename=" + typename + ", "
                        + "slug=" + slug + ", "
                        + "name=" + name
                        + "}";
            }
            return cachedToString;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes in index order, with slug before name, mirroring the read order in
                    // VendorMapper.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], slug);
                    writer.writeString(FIELDS[2], name);
                }
            };
        }

        public String name() {
            return this.name;
        }

        public String slug() {
            return this.slug;
        }

        public static final class VendorMapper implements ResponseFieldMapper<Vendor> {
            @Override
            public Vendor map(ResponseReader reader) {
                // Reads by position, so the local slug takes FIELDS[1] and name takes FIELDS[2].
                // Exchanging the indices would swap the two values without any error.
                final String __typename = reader.readString(FIELDS[0]);
                final String slug = reader.readString(FIELDS[1]);
                final String name = reader.readString(FIELDS[2]);
                Vendor vendor = new Vendor(__typename, slug, name);
                return vendor;
            }
        }
    }

    /**
     * One of four classes with the same shape (Video, Placement, Faq and Manual): a typename, a
     * URL custom scalar and a version hash, all required. Product treats the whole Video as
     * optional, but a Video that is present must be complete.
     */
    public static class Video {
        static final ResponseField[] FIELDS;

        static {
            // url is declared as a FieldType.URL custom scalar, yet the Java field stays a String.
            // Because readCustomType is generic, that type is fixed only by the assignment target
            // in VideoMapper.
            FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
            };
        }

        final String typename;
        final String url;
        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Rejects a null in any of the three fields, checking them in order, so a missing url is
         * reported before a missing versionHash.
         */
        public Video(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Video) {
                Video that = (Video) obj;
                // Equality covers all three fields, so two videos at the same url with different
                // versionHash values are not equal.
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR scheme as Data, over typename, url and versionHash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= versionHash.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Video{"
                        + "__typename=" + typename + ", "
                        + "url=" + url + ", "
                        + "versionHash=" + versionHash
                        + "}";
            }
            return cachedToString;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The cast works only because FIELDS[1] was built with ResponseField.forCustomType and a
                    // FieldType.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url);
                    writer.writeString(FIELDS[2], versionHash);
                }
            };
        }

        public String url() {
            return this.url;
        }

        public String versionHash() {
            return this.versionHash;
        }

        public static final class VideoMapper implements ResponseFieldMapper<Video> {
            @Override
            public Video map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The cast is unchecked at compile time. If FIELDS[1] had not been built by
                // forCustomType, this line would fail at run time with a ClassCastException.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String versionHash = reader.readString(FIELDS[2]);
                Video video = new Video(__typename, url, versionHash);
                return video;
            }
        }
    }

    /**
     * Same shape and rules as Video. As a distinct type, Product's placement field cannot be given
     * a Video, Faq or Manual object.
     */
    public static class Placement {
        static final ResponseField[] FIELDS;

        static {
            // Same layout as Video's FIELDS, so index 1 must stay the URL custom-type entry for
            // the casts below.
            FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
            };
        }

        final String typename;
        final String url;
        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * All three values are required, and any null fails immediately with the matching message.
         */
        public Placement(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Placement) {
                Placement that = (Placement) obj;
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same three-field hash as Video, so equal placements hash alike.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= versionHash.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Placement{"
                        + "__typename=" + typename + ", "
                        + "url=" + url + ", "
                        + "versionHash=" + versionHash
                        + "}";
            }
            return cachedToString;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The writer receives the custom-type field, so url goes out as the URL scalar
                    // rather than as a plain string.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url);
                    writer.writeString(FIELDS[2], versionHash);
                }
            };
        }

        public String url() {
            return this.url;
        }

        public String versionHash() {
            return this.versionHash;
        }

        public static final class PlacementMapper implements ResponseFieldMapper<Placement> {
            @Override
            public Placement map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // Reads typename, then url, then versionHash, the same order the marshaller writes
                // them.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String versionHash = reader.readString(FIELDS[2]);
                Placement placement = new Placement(__typename, url, versionHash);
                return placement;
            }
        }
    }

    /**
     * Same shape and rules as Video; Product holds at most one Faq, which may be null.
     */
    public static class Faq {
        static final ResponseField[] FIELDS;

        static {
            // Index 1 is the URL custom scalar; the marshaller and FaqMapper both cast it to
            // CustomTypeField.
            FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
            };
        }

        final String typename;
        final String url;
        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * The constructor rejects null in each field, so any Faq that exists always has a url and
         * a versionHash.
         */
        public Faq(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Faq) {
                Faq that = (Faq) obj;
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme over the three fields, with no null guards because the constructor rules
            // nulls out.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= versionHash.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Faq{"
                        + "__typename=" + typename + ", "
                        + "url=" + url + ", "
                        + "versionHash=" + versionHash
                        + "}";
            }
            return cachedToString;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url);
                    writer.writeString(FIELDS[2], versionHash);
                }
            };
        }

        public String url() {
            return this.url;
        }

        public String versionHash() {
            return this.versionHash;
        }

        public static final class FaqMapper implements ResponseFieldMapper<Faq> {
            @Override
            public Faq map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The url is read through the custom-type path so that the scalar adapters handle
                // the URL type.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String versionHash = reader.readString(FIELDS[2]);
                Faq faq = new Faq(__typename, url, versionHash);
                return faq;
            }
        }
    }

    /**
     * Same shape and rules as Video. Because the query filters with withManualOnly, a manual is
     * expected for each product, yet Product still declares it optional.
     */
    public static class Manual {
        static final ResponseField[] FIELDS;

        static {
            // Same positions as the other URL objects: 0 typename, 1 url, 2 versionHash.
            FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
            };
        }

        final String typename;
        final String url;
        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Rejects null for all three values in field order.
         */
        public Manual(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Manual) {
                Manual that = (Manual) obj;
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same three-field hash scheme as Video and Faq.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= versionHash.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Manual{"
                        + "__typename=" + typename + ", "
                        + "url=" + url + ", "
                        + "versionHash=" + versionHash
                        + "}";
            }
            return cachedToString;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url);
                    writer.writeString(FIELDS[2], versionHash);
                }
            };
        }

        public String url() {
            return this.url;
        }

        public String versionHash() {
            return this.versionHash;
        }

        public static final class ManualMapper implements ResponseFieldMapper<Manual> {
            @Override
            public Manual map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The cast relies on FIELDS[1] staying the custom-type entry.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String versionHash = reader.readString(FIELDS[2]);
                Manual manual = new Manual(__typename, url, versionHash);
                return manual;
            }
        }
    }

    /**
     * The only nested object that Product requires. This constructor rejects null in all seven
     * fields, and Product's constructor rejects a missing MainImage, so a product lacking any one
     * image URL fails to parse.
     */
    public static class MainImage {
        static final ResponseField[] FIELDS;

        static {
            // Indices 1 to 5 are URL custom scalars and are cast to ResponseField.CustomTypeField in marshaller() and
            // the mapper. Inserting an entry shifts every index after it.
            FIELDS = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("url152", "url152", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forCustomType("url304", "url304", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forCustomType("url350", "url350", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forCustomType("url456", "url456", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forCustomType("url700", "url700", null, false, FieldType.URL, Collections.emptyList()),
                    ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
            };
        }

        final String typename;
        final String url152;
        final String url304;
        final String url350;
        final String url456;
        final String url700;
        final String versionHash;
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeComputed;

        /**
         * Parameters follow the FIELDS order: typename, the five URLs from url152 up to url700,
         * then versionHash.
         */
        public MainImage(String typename, String url152, String url304, String url350,
                         String url456, String url700, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url152 = Utils.checkNotNull(url152, "url152 == null");
            this.url304 = Utils.checkNotNull(url304, "url304 == null");
            this.url350 = Utils.checkNotNull(url350, "url350 == null");
            this.url456 = Utils.checkNotNull(url456, "url456 == null");
            this.url700 = Utils.checkNotNull(url700, "url700 == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof MainImage) {
                MainImage that = (MainImage) obj;
                // All seven fields must match; two images that differ in a single size URL are not
                // equal.
                return this.typename.equals(that.typename)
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
            // Folds seven fields in constructor order, each step multiplying by 1000003 and then
            // XORing in the next field's hash.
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
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "MainImage{"
                        + "__typename=" + typename + ", "
                        + "url152=" + url152 + ", "
                        + "url304=" + url304 + ", "
                        + "url350=" + url350 + ", "
                        + "url456=" + url456 + ", "
                        + "url700=" + url700 + ", "
                        + "versionHash=" + versionHash
                        + "}";
            }
            return cachedToString;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes typename as a plain string, the five URLs through the custom-type
                    // path, and versionHash at index 6, exactly reversing MainImageMapper.
                    writer.writeString(FIELDS[0], typename);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], url152);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], url304);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], url350);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], url456);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], url700);
                    writer.writeString(FIELDS[6], versionHash);
                }
            };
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

        public static final class MainImageMapper implements ResponseFieldMapper<MainImage> {
            @Override
            public MainImage map(ResponseReader reader) {
                // Reads in index order. A null from any of the seven reads surfaces as a
                // checkNotNull failure in the constructor, which names the field.
                final String __typename = reader.readString(FIELDS[0]);
                final String url152 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String url304 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final String url350 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final String url456 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                final String url700 = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
                final String versionHash = reader.readString(FIELDS[6]);
                // The five URL arguments share the String type, so their order must match the
                // constructor's parameters exactly; a swap would compile and silently mislabel the
                // image sizes.
                MainImage mainImage = new MainImage(__typename, url152, url304, url350, url456, url700, versionHash);
                return mainImage;
            }
        }
    }
}
