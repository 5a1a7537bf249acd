/*
 * Defines a GraphQL query that fetches one product by its slug, together with the Apollo runtime
 * hooks needed to send it and turn the reply into typed objects. A caller builds the query with a
 * slug, either through the constructor or through Builder. The runtime takes the document,
 * operationId and variables to compose the request, then passes the reply to the mapper from
 * responseFieldMapper(). That mapper fills Data, which holds a Product, which in turn holds
 * MainImage, Manual2, Faq, Placement, Video and Firmware2 through their own mappers. Each value
 * class keeps a RESPONSE_FIELDS array whose index positions are shared by its marshaller and its
 * mapper.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

public final class ProductBySlugQuery extends GraphqlOperation<ProductBySlugQuery.Data, ProductBySlugQuery.Data, ProductBySlugQuery.Variables> implements Query<ProductBySlugQuery.Data, ProductBySlugQuery.Data, ProductBySlugQuery.Variables> {
    /**
     * The selection set here must list the same fields, nested the same way, as the
     * RESPONSE_FIELDS arrays of the nested classes, or mapping and marshalling will disagree with
     * what the server returns. The Apollo minifier collapses the indentation and newlines, so the
     * multi-line layout only serves readability.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ProductBySlug($slug: String!) {\n" +
            "  product(slug: $slug) {\n" +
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
            "    firmware {\n" +
            "      __typename\n" +
            "      lastVersion\n" +
            "      downloadUrl\n" +
            "    }\n" +
            "    availableInCountryCodes\n" +
            "  }\n" +
            "}");
    /**
     * One shared, stateless instance; name() returns it for every query object, so the operation
     * name is the same whatever slug was given.
     */
    public static final OperationName OPERATION = new OperationName() {
        @Override
        public String name() {
            return "ProductBySlug";
        }
    };

    /**
     * Set once by the constructor and never replaced, so every call to variables() returns the
     * same object.
     */
    private final ProductBySlugQuery.Variables variables;

    /**
     * The slug is checked before Variables is built, so a null slug fails here with a
     * NullPointerException carrying the message "slug == null" and no half-built query exists.
     */
    public ProductBySlugQuery(String slug) {
        Utils.checkNotNull(slug, "slug == null");
        variables = new ProductBySlugQuery.Variables(slug);
    }

    @Override
    public String operationId() {
        // Returns the same constant string for every instance; two queries with different slugs
        // share this id and differ only in their variables.
        return "0816588dd6639b0cf0c6d4e11b32f6d72dcfc5dd44f067c4ef73051bd89d720f";
    }

    @Override
    public ResponseFieldMapper<ProductBySlugQuery.Data> responseFieldMapper() {
        // A new mapper is created on each call, and it builds its own tree of child mappers, so no
        // mapper state is shared between parses.
        return new ProductBySlugQuery.Data.DataMapper();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ByteString composeRequestBody(boolean withTypenames, boolean objectsOnly, ScalarTypeAdapters scalarTypeAdapters) {
        // Delegates to Apollo's composer, which reads this object's document, id and variables;
        // the three flags are passed through unchanged.
        return OperationRequestBodyComposer.compose(this, withTypenames, objectsOnly, scalarTypeAdapters);
    }

    @Override
    public ProductBySlugQuery.Variables variables() {
        return variables;
    }

    @Override
    public ProductBySlugQuery.Data wrapData(ProductBySlugQuery.Data data) {
        // The query's raw data type and its wrapped type are both Data, so the raw value is
        // returned as it is.
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION;
    }

    public static Builder builder() {
        // Offers an alternative to the constructor; the slug can be set in any order and is
        // checked only when build() runs.
        return new Builder();
    }

    /**
     * Holds the single input of the query, the slug, in two forms: a name-to-value map for the
     * runtime and a marshaller that writes it into the request body.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Marked transient so it is not serialized, and a LinkedHashMap so valueMap() lists keys
         * in the order they were put.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String slug;

        Variables(String slug) {
            this.slug = slug;
            // The key must match the variable name declared in QUERY_DOCUMENT and the variableName
            // used in Data.RESPONSE_FIELDS, or the argument will not resolve.
            this.valueMap.put("slug", slug);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Hands out a read-only view, so callers cannot add or replace variables; a put
            // through the view throws UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes from the field rather than from valueMap, so both paths yield the
                    // same slug because both were set from the same constructor argument.
                    writer.writeString("slug", slug);
                }
            };
        }
    }

    /**
     * Collects the slug before a query exists; the instance is mutable and is meant to be used by
     * one caller at a time.
     */
    public static final class Builder {
        private String slug;

        Builder() {
        }

        /**
         * Calling this more than once keeps only the last value; it returns the builder so calls
         * can be chained.
         */
        public ProductBySlugQuery.Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public ProductBySlugQuery build() {
            // Fails early with the same message the constructor uses, so a builder whose slug was
            // never set or was set to null cannot produce a query.
            Utils.checkNotNull(slug, "slug == null");
            return new ProductBySlugQuery(slug);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * A single entry describing the top-level product field; its argument map binds the
         * field's slug argument to the operation variable named slug rather than to a literal, and
         * the true flag marks the field optional, so a reply without a product still maps.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("product", "product", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("slug", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "slug")
                                .build()).build(), true, Collections.emptyList())
        };

        /**
         * May be null when the server returns no product for the slug; all uses in this class
         * check for that.
         */
        final Product product;

        /**
         * Lazily filled caches for toString and hashCode; they are transient so they are not
         * serialized, and volatile so a value written by one thread is seen by others.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public Data(Product product) {
            this.product = product;
        }

        public Product getProduct() {
            return product;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes a null object when product is null instead of calling marshaller() on
                    // it, which mirrors the optional flag in RESPONSE_FIELDS.
                    writer.writeObject(RESPONSE_FIELDS[0], product != null ? product.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // If two threads race here, both build equal strings and one simply overwrites the
            // other, so the result is the same either way.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "product=" + product
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both products are null or when the products are
                // equal by Product.equals.
                return ((this.product == null) ? (that.product == null) : this.product.equals(that.product));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and cached. With a null product the loop-free form gives h = 1 *
            // 1000003 = 1000003, then 1000003 ^ 0 = 1000003; otherwise the product hash is XORed
            // in instead of 0.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (product == null) ? 0 : product.hashCode();
                // The hash is stored before the flag is set; because both fields are volatile, a
                // thread that sees the flag as true also sees the stored hash, and reversing these
                // two lines would let it read a stale zero.
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<ProductBySlugQuery.Data> {
            /**
             * Created once per DataMapper and reused for each map call, so one DataMapper instance
             * carries the whole tree of child mappers.
             */
            final ProductBySlugQuery.Product.ProductMapper productFieldMapper = new ProductBySlugQuery.Product.ProductMapper();

            @Override
            public ProductBySlugQuery.Data map(ResponseReader reader) {
                // The reader calls the object reader only for a present product; for an absent or
                // null one the result is null, which Data accepts.
                final Product product = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<ProductBySlugQuery.Product>() {
                    @Override
                    public ProductBySlugQuery.Product read(ResponseReader reader) {
                        return productFieldMapper.map(reader);
                    }
                });
                return new ProductBySlugQuery.Data(product);
            }
        }
    }

    public static class Product {
        /**
         * Index positions here are used directly by the marshaller, the mapper and nowhere else;
         * changing the order means updating every RESPONSE_FIELDS[n] below. Name, slug, mainImage
         * and the country list are marked required, while manual, faq, placement, video and
         * firmware are optional.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("slug", "slug", null, false, Collections.emptyList()),
                ResponseField.forObject("mainImage", "mainImage", null, false, Collections.emptyList()),
                ResponseField.forObject("manual", "manual", null, true, Collections.emptyList()),
                ResponseField.forObject("faq", "faq", null, true, Collections.emptyList()),
                ResponseField.forObject("placement", "placement", null, true, Collections.emptyList()),
                ResponseField.forObject("video", "video", null, true, Collections.emptyList()),
                ResponseField.forObject("firmware", "firmware", null, true, Collections.emptyList()),
                ResponseField.forList("availableInCountryCodes", "availableInCountryCodes", null, false, Collections.emptyList())
        };

        /**
         * Holds the GraphQL __typename the server reports; it takes part in equals, hashCode and
         * toString.
         */
        final String typename;

        /**
         * Product name
         */
        final String name;

        final String slug;

        /**
         * Required: the constructor rejects null, so code below may call methods on it without a
         * check.
         */
        final ProductBySlugQuery.MainImage mainImage;

        /**
         * The five fields from here to firmware are optional and may be null; every method that
         * touches them checks for null first.
         */
        final ProductBySlugQuery.Manual2 manual;

        final ProductBySlugQuery.Faq faq;

        final ProductBySlugQuery.Placement placement;

        final ProductBySlugQuery.Video video;

        final ProductBySlugQuery.Firmware2 firmware;

        /**
         * Required and not copied: the object keeps whatever list it was given, so the caller's
         * list is the one exposed by the getter.
         */
        final List<String> availableInCountryCodes;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public Product(String typename, String name, String slug, MainImage mainImage, Manual2 manual, Faq faq,
                       Placement placement, Video video, Firmware2 firmware, List<String> availableInCountryCodes) {
            // Each required value passes through checkNotNull, which returns the value unchanged
            // or throws a NullPointerException with the given message, so a reply missing a
            // required field fails here rather than later.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.slug = Utils.checkNotNull(slug, "slug == null");
            this.mainImage = Utils.checkNotNull(mainImage, "mainImage == null");
            // No check on manual, faq, placement, video or firmware, because the query marks them
            // optional.
            this.manual = manual;
            this.faq = faq;
            this.placement = placement;
            this.video = video;
            this.firmware = firmware;
            this.availableInCountryCodes = Utils.checkNotNull(availableInCountryCodes, "availableInCountryCodes == null");
        }

        /**
         * Product name
         */
        public String getName() {
            return this.name;
        }

        public String getSlug() {
            return this.slug;
        }

        public MainImage getMainImage() {
            return mainImage;
        }

        public Manual2 getManual() {
            return manual;
        }

        public Faq getFaq() {
            return faq;
        }

        public Video getVideo() {
            return video;
        }

        public Firmware2 getFirmware() {
            return firmware;
        }

        public List<String> getAvailableInCountryCodes() {
            return availableInCountryCodes;
        }

        /**
         * Writes the fields back in the same order and with the same descriptors the mapper reads
         * them, so a written Product can be read again into an equal one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Product.this.typename);
                    writer.writeString(RESPONSE_FIELDS[1], Product.this.name);
                    writer.writeString(RESPONSE_FIELDS[2], Product.this.slug);
                    // Called without a null check because the constructor guarantees mainImage is
                    // present.
                    writer.writeObject(RESPONSE_FIELDS[3], Product.this.mainImage.marshaller());
                    // For each optional child, a null value is written as a null object rather
                    // than skipped, so the field is still present in the output.
                    writer.writeObject(RESPONSE_FIELDS[4], Product.this.manual != null ? Product.this.manual.marshaller() : null);
                    writer.writeObject(RESPONSE_FIELDS[5], Product.this.faq != null ? Product.this.faq.marshaller() : null);
                    writer.writeObject(RESPONSE_FIELDS[6], Product.this.placement != null ? Product.this.placement.marshaller() : null);
                    writer.writeObject(RESPONSE_FIELDS[7], Product.this.video != null ? Product.this.video.marshaller() : null);
                    writer.writeObject(RESPONSE_FIELDS[8], Product.this.firmware != null ? Product.this.firmware.marshaller() : null);
                    // The list writer is called with the stored list and writes each code as a
                    // string item in list order.
                    writer.writeList(RESPONSE_FIELDS[9], Product.this.availableInCountryCodes, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // The ListWriter interface supplies a raw List, so it is cast back to
                            // List<String>; this holds because only availableInCountryCodes is
                            // ever passed here.
                            for (String $item : (List<String>) list) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Includes every field, nested objects through their own toString; null optional
                // children print as the word null.
                cachedToString = "Product{"
                        + "__typename=" + typename + ", "
                        + "name=" + name + ", "
                        + "slug=" + slug + ", "
                        + "mainImage=" + mainImage + ", "
                        + "manual=" + manual + ", "
                        + "faq=" + faq + ", "
                        + "placement=" + placement + ", "
                        + "video=" + video + ", "
                        + "firmware=" + firmware + ", "
                        + "availableInCountryCodes=" + availableInCountryCodes
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Product) {
                Product that = (Product) o;
                // Required fields are compared directly since they cannot be null; optional ones
                // are equal when both are null or both are equal, and the country lists compare
                // element by element in order.
                return this.typename.equals(that.typename)
                        && this.name.equals(that.name)
                        && this.slug.equals(that.slug)
                        && this.mainImage.equals(that.mainImage)
                        && ((this.manual == null) ? (that.manual == null) : this.manual.equals(that.manual))
                        && ((this.faq == null) ? (that.faq == null) : this.faq.equals(that.faq))
                        && ((this.placement == null) ? (that.placement == null) : this.placement.equals(that.placement))
                        && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
                        && ((this.firmware == null) ? (that.firmware == null) : this.firmware.equals(that.firmware))
                        && this.availableInCountryCodes.equals(that.availableInCountryCodes);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same pattern as Data: start at 1, then for each field multiply by 1000003
            // and XOR in that field's hash, letting int overflow wrap. The field order matches
            // equals, so equal products give equal hashes.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= this.slug.hashCode();
                h *= 1000003;
                h ^= this.mainImage.hashCode();
                h *= 1000003;
                // A null optional child contributes 0, which keeps products with and without that
                // child distinct in most cases while never calling hashCode on null.
                h ^= (manual == null) ? 0 : manual.hashCode();
                h *= 1000003;
                h ^= (faq == null) ? 0 : faq.hashCode();
                h *= 1000003;
                h ^= (placement == null) ? 0 : placement.hashCode();
                h *= 1000003;
                h ^= (video == null) ? 0 : video.hashCode();
                h *= 1000003;
                h ^= (firmware == null) ? 0 : firmware.hashCode();
                h *= 1000003;
                h ^= this.availableInCountryCodes.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class ProductMapper implements ResponseFieldMapper<ProductBySlugQuery.Product> {
            /**
             * One mapper per nested type, created with the ProductMapper and reused for every
             * product it maps.
             */
            final ProductBySlugQuery.MainImage.MainImageMapper mainImageFieldMapper = new ProductBySlugQuery.MainImage.MainImageMapper();

            final ProductBySlugQuery.Manual2.ManualMapper manualFieldMapper = new ProductBySlugQuery.Manual2.ManualMapper();

            final ProductBySlugQuery.Faq.FaqMapper faqFieldMapper = new ProductBySlugQuery.Faq.FaqMapper();

            final ProductBySlugQuery.Placement.PlacementMapper placementFieldMapper = new ProductBySlugQuery.Placement.PlacementMapper();

            final ProductBySlugQuery.Video.VideoMapper videoFieldMapper = new ProductBySlugQuery.Video.VideoMapper();

            final ProductBySlugQuery.Firmware2.FirmwareMapper firmwareFieldMapper = new ProductBySlugQuery.Firmware2.FirmwareMapper();

            @Override
            public ProductBySlugQuery.Product map(ResponseReader reader) {
                // Scalars are read first by descriptor; a missing required string comes back null
                // here and is rejected by the constructor below.
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                final String name = reader.readString(RESPONSE_FIELDS[1]);
                final String slug = reader.readString(RESPONSE_FIELDS[2]);
                // mainImage is read through an object reader like the optional children; a null
                // result here makes the Product constructor throw, since mainImage is required.
                final ProductBySlugQuery.MainImage mainImage = reader.readObject(RESPONSE_FIELDS[3], new ResponseReader.ObjectReader<ProductBySlugQuery.MainImage>() {
                    @Override
                    public ProductBySlugQuery.MainImage read(ResponseReader reader) {
                        return mainImageFieldMapper.map(reader);
                    }
                });
                final ProductBySlugQuery.Manual2 manual = reader.readObject(RESPONSE_FIELDS[4], new ResponseReader.ObjectReader<ProductBySlugQuery.Manual2>() {
                    @Override
                    public ProductBySlugQuery.Manual2 read(ResponseReader reader) {
                        return manualFieldMapper.map(reader);
                    }
                });
                final ProductBySlugQuery.Faq faq = reader.readObject(RESPONSE_FIELDS[5], new ResponseReader.ObjectReader<ProductBySlugQuery.Faq>() {
                    @Override
                    public ProductBySlugQuery.Faq read(ResponseReader reader) {
                        return faqFieldMapper.map(reader);
                    }
                });
                final ProductBySlugQuery.Placement placement = reader.readObject(RESPONSE_FIELDS[6], new ResponseReader.ObjectReader<ProductBySlugQuery.Placement>() {
                    @Override
                    public ProductBySlugQuery.Placement read(ResponseReader reader) {
                        return placementFieldMapper.map(reader);
                    }
                });
                final ProductBySlugQuery.Video video = reader.readObject(RESPONSE_FIELDS[7], new ResponseReader.ObjectReader<ProductBySlugQuery.Video>() {
                    @Override
                    public ProductBySlugQuery.Video read(ResponseReader reader) {
                        return videoFieldMapper.map(reader);
                    }
                });
                final ProductBySlugQuery.Firmware2 firmware = reader.readObject(RESPONSE_FIELDS[8], new ResponseReader.ObjectReader<ProductBySlugQuery.Firmware2>() {
                    @Override
                    public ProductBySlugQuery.Firmware2 read(ResponseReader reader) {
                        return firmwareFieldMapper.map(reader);
                    }
                });
                // Each list item is read as a string in the order the reply gives them; the
                // resulting list is handed straight to the constructor.
                final List<String> availableInCountryCodes = reader.readList(RESPONSE_FIELDS[9], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader reader) {
                        return reader.readString();
                    }
                });
                // All fields are read before construction, so any required-field failure surfaces
                // as one NullPointerException from the constructor.
                return new ProductBySlugQuery.Product(typename, name, slug, mainImage, manual, faq, placement, video, firmware, availableInCountryCodes);
            }
        }
    }

    public static class MainImage {
        /**
         * Index 0 and 6 are plain strings; indexes 1 to 5 are custom scalars of type URL, whose
         * values are converted through the runtime's scalar adapters and stored here as String.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("url152", "url152", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forCustomType("url304", "url304", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forCustomType("url350", "url350", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forCustomType("url456", "url456", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forCustomType("url700", "url700", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url152;

        final String url304;

        final String url350;

        final String url456;

        final String url700;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * Every field is required, so each one is checked and a reply missing any of the five URLs
         * or the version hash cannot be turned into a MainImage.
         */
        public MainImage(String typename, String url152, String url304, String url350, String url456,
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

        public String getVersionHash() {
            return versionHash;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], MainImage.this.typename);
                    // The array is typed as ResponseField, so entries built by forCustomType must
                    // be cast back to CustomTypeField before writeCustom will accept them; the
                    // cast only holds for indexes 1 to 5.
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], MainImage.this.url152);
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[2], MainImage.this.url304);
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[3], MainImage.this.url350);
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[4], MainImage.this.url456);
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[5], MainImage.this.url700);
                    writer.writeString(RESPONSE_FIELDS[6], MainImage.this.versionHash);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Built once and cached, so later calls return the same string object.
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

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MainImage) {
                MainImage that = (MainImage) o;
                // No null checks are needed because the constructor guarantees all seven fields
                // are non-null.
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
            // Seven fields folded in declaration order by the multiply-by-1000003-then-XOR
            // pattern; overflow wraps silently, which is fine for a hash.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url152.hashCode();
                h *= 1000003;
                h ^= this.url304.hashCode();
                h *= 1000003;
                h ^= this.url350.hashCode();
                h *= 1000003;
                h ^= this.url456.hashCode();
                h *= 1000003;
                h ^= this.url700.hashCode();
                h *= 1000003;
                h ^= this.versionHash.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class MainImageMapper implements ResponseFieldMapper<MainImage> {
            @Override
            public MainImage map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // readCustomType uses the same CustomTypeField cast as the marshaller, so indexes
                // here must stay in step with RESPONSE_FIELDS.
                final String url152 = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
                final String url304 = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[2]);
                final String url350 = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[3]);
                final String url456 = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[4]);
                final String url700 = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[5]);
                final String versionHash = reader.readString(RESPONSE_FIELDS[6]);
                // Any null read above makes this constructor throw, since no MainImage field is
                // optional.
                return new MainImage(typename, url152, url304, url350, url456, url700, versionHash);
            }
        }
    }

    /**
     * Carries the optional manual link of a product; when the product has none, Product.manual is
     * null and no instance is made.
     */
    public static class Manual2 {
        /**
         * Three descriptors: typename as a string, url as a URL custom scalar, versionHash as a
         * string; the marshaller and ManualMapper use the same indexes.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * All three values are required within this object even though the object itself is
         * optional on Product.
         */
        public Manual2(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Manual2.this.typename);
                    // The cast is needed because only index 1 is a custom scalar here.
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], Manual2.this.url);
                    writer.writeString(RESPONSE_FIELDS[2], Manual2.this.versionHash);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Cached after the first call; the prefix text is fixed and does not follow the
                // class name.
                cachedToString = "Manual{"
                        + "__typename=" + typename + ", "
                        + "url=" + url + ", "
                        + "versionHash=" + versionHash
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Manual2) {
                Manual2 that = (Manual2) o;
                // Field-by-field comparison with no null handling, which relies on the
                // constructor's checks.
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For three fields the hash is ((1000003 ^ t) * 1000003 ^ u) * 1000003 ^ v, where t, u
            // and v are the hashes of typename, url and versionHash.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url.hashCode();
                h *= 1000003;
                h ^= this.versionHash.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class ManualMapper implements ResponseFieldMapper<Manual2> {
            @Override
            public Manual2 map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Reads the URL custom scalar through the runtime adapter; a missing url comes
                // back null and the constructor rejects it.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
                final String versionHash = reader.readString(RESPONSE_FIELDS[2]);
                return new Manual2(typename, url, versionHash);
            }
        }
    }

    /**
     * Same layout as Manual2: a typename, a URL and a version hash, used for the product's
     * optional faq field.
     */
    public static class Faq {
        /**
         * Indexes 0 to 2 are shared by FaqMapper and the marshaller; only index 1 is a custom
         * scalar.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * A Faq with a null url or versionHash cannot be built; this is how a malformed faq object
         * in the reply is reported.
         */
        public Faq(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Faq.this.typename);
                    // Written as a custom scalar so the URL goes back through the same adapter
                    // used when it was read.
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], Faq.this.url);
                    writer.writeString(RESPONSE_FIELDS[2], Faq.this.versionHash);
                }
            };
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

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Faq) {
                Faq that = (Faq) o;
                // Equal only when all three strings match exactly, including typename.
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Cached on first use with the flag set after the value, for the same visibility
            // reason as in Data.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url.hashCode();
                h *= 1000003;
                h ^= this.versionHash.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class FaqMapper implements ResponseFieldMapper<Faq> {
            @Override
            public Faq map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Read order follows RESPONSE_FIELDS; all three reads feed straight into the
                // checked constructor.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
                final String versionHash = reader.readString(RESPONSE_FIELDS[2]);
                return new Faq(typename, url, versionHash);
            }
        }
    }

    /**
     * Holds the product's optional placement link with the same three fields as Faq and Manual2.
     */
    public static class Placement {
        /**
         * Same descriptor layout as the other link types; the optional flag for this object sits
         * on Product, not here.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * Rejects any null, so a placement present in the reply must be complete.
         */
        public Placement(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Placement.this.typename);
                    // Only the url goes through writeCustom; typename and versionHash are plain
                    // strings.
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], Placement.this.url);
                    writer.writeString(RESPONSE_FIELDS[2], Placement.this.versionHash);
                }
            };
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

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Placement) {
                Placement that = (Placement) o;
                // No null checks, as every field is guaranteed non-null by the constructor.
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Three-field hash in the same order as equals, computed once per instance.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url.hashCode();
                h *= 1000003;
                h ^= this.versionHash.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class PlacementMapper implements ResponseFieldMapper<Placement> {
            @Override
            public Placement map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // The cast matches the descriptor type built by forCustomType at index 1.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
                final String versionHash = reader.readString(RESPONSE_FIELDS[2]);
                return new Placement(typename, url, versionHash);
            }
        }
    }

    /**
     * Holds the product's optional video link: typename, URL and version hash.
     */
    public static class Video {
        /**
         * Index 1 is the only custom scalar; the other two entries are plain strings.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("url", "url", null, false, FieldType.URL, Collections.emptyList()),
                ResponseField.forString("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * Same null checks as the other link types, so a video in the reply without a url fails
         * here.
         */
        public Video(String typename, String url, String versionHash) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.versionHash = Utils.checkNotNull(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Video.this.typename);
                    // Uses the URL scalar adapter on the way out, just as VideoMapper does on the
                    // way in.
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[1], Video.this.url);
                    writer.writeString(RESPONSE_FIELDS[2], Video.this.versionHash);
                }
            };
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

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Video) {
                Video that = (Video) o;
                // Compares typename, url and versionHash in that order and stops at the first
                // mismatch.
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The memoized hash stays valid because every field is final and set only in the
            // constructor.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.url.hashCode();
                h *= 1000003;
                h ^= this.versionHash.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class VideoMapper implements ResponseFieldMapper<Video> {
            @Override
            public Video map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                // Missing values come back null and are rejected by the constructor below.
                final String url = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
                final String versionHash = reader.readString(RESPONSE_FIELDS[2]);
                return new Video(typename, url, versionHash);
            }
        }
    }

    /**
     * Holds the product's optional firmware details; unlike the link types, the URL is the last
     * field and the version field is a plain string.
     */
    public static class Firmware2 {
        /**
         * Index 1 is a plain string and index 2 is the URL custom scalar, so the cast to
         * CustomTypeField is valid only at index 2 in this class.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("lastVersion", "lastVersion", null, false, Collections.emptyList()),
                ResponseField.forCustomType("downloadUrl", "downloadUrl", null, false, FieldType.URL, Collections.emptyList())
        };

        final String typename;

        final String lastVersion;

        final String downloadUrl;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * Both lastVersion and downloadUrl are required once a firmware object is present.
         */
        public Firmware2(String typename, String lastVersion, String downloadUrl) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.lastVersion = Utils.checkNotNull(lastVersion, "lastVersion == null");
            this.downloadUrl = Utils.checkNotNull(downloadUrl, "downloadUrl == null");
        }

        public String getLastVersion() {
            return lastVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RESPONSE_FIELDS[0], Firmware2.this.typename);
                    writer.writeString(RESPONSE_FIELDS[1], Firmware2.this.lastVersion);
                    // The cast moves to index 2 here because of the different field order.
                    writer.writeCustom((ResponseField.CustomTypeField) RESPONSE_FIELDS[2], Firmware2.this.downloadUrl);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Cached after the first call; the prefix text is fixed.
                cachedToString = "Firmware{"
                        + "__typename=" + typename + ", "
                        + "lastVersion=" + lastVersion + ", "
                        + "downloadUrl=" + downloadUrl
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Firmware2) {
                Firmware2 that = (Firmware2) o;
                // Compares typename, lastVersion and downloadUrl as plain strings; no version
                // ordering is applied.
                return this.typename.equals(that.typename)
                        && this.lastVersion.equals(that.lastVersion)
                        && this.downloadUrl.equals(that.downloadUrl);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same three-field multiply-and-XOR hash, folded in the order typename, lastVersion,
            // downloadUrl.
            if (!hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.lastVersion.hashCode();
                h *= 1000003;
                h ^= this.downloadUrl.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class FirmwareMapper implements ResponseFieldMapper<Firmware2> {
            @Override
            public Firmware2 map(ResponseReader reader) {
                final String typename = reader.readString(RESPONSE_FIELDS[0]);
                final String lastVersion = reader.readString(RESPONSE_FIELDS[1]);
                // Reads the URL custom scalar from index 2, matching the marshaller; reading it
                // from index 1 would fail the cast.
                final String downloadUrl = reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[2]);
                return new Firmware2(typename, lastVersion, downloadUrl);
            }
        }
    }
}
