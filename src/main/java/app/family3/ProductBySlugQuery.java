package app.family3;

import app.model.CustomType;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import r1.q_2;
import t1.m_2;
import t1.n_2;
import t1.o_2;
import t1.p;

/**
 * Generated-style operation for the ProductBySlug query. It pairs the query text with typed
 * Variables, a Data root, and one nested class per selected object. Each nested class has a
 * RESPONSE_FIELDS table, a mapper that reads a response into it, and a marshaller that writes it
 * back out.
 */
public final class ProductBySlugQuery implements r1.o_2<ProductBySlugQuery.Data, ProductBySlugQuery.Data, ProductBySlugQuery.Variables> {
    /**
     * The selection set here must match the RESPONSE_FIELDS tables below, field for field and in
     * the same order. The mappers read fields by their index in those tables, so adding, removing
     * or reordering a field in only one place shifts every later field.
     */
    public static final String QUERY_DOCUMENT = t1.k_2.a("query ProductBySlug($slug: String!) {\n" +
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
     * One shared, stateless instance is returned by name() for every query object, so all
     * instances report the same operation name.
     */
    public static final r1.n_2 OPERATION = new r1.n_2() {
        @Override
        public String name() {
            return "ProductBySlug";
        }
    };

    private final ProductBySlugQuery.Variables variables;

    /**
     * Fails at construction on a null slug, so Variables never holds a null value for the required
     * String! argument.
     */
    public ProductBySlugQuery(String slug) {
        t1.r_2.b(slug, "slug == null");
        variables = new ProductBySlugQuery.Variables(slug);
    }

    @Override
    public String b() {
        return "0816588dd6639b0cf0c6d4e11b32f6d72dcfc5dd44f067c4ef73051bd89d720f";
    }

    @Override
    public m_2<ProductBySlugQuery.Data> c() {
        return new ProductBySlugQuery.Data.DataMapper();
    }

    @Override
    public String d() {
        return QUERY_DOCUMENT;
    }

    @Override
    public bj.f_2 f(boolean withTypenames, boolean objectsOnly, r1.s_2 scalarTypeAdapters) {
        return t1.h_2.a(this, withTypenames, objectsOnly, scalarTypeAdapters);
    }

    @Override
    public ProductBySlugQuery.Variables e() {
        return variables;
    }

    @Override
    public ProductBySlugQuery.Data a(ProductBySlugQuery.Data data) {
        return data;
    }

    @Override
    public r1.n_2 name() {
        return OPERATION;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the single slug argument in two forms: a map for callers that want name/value pairs,
     * and a writer that serializes it. Both are filled from the same constructor argument and stay
     * in step because slug is final.
     */
    public static final class Variables extends r1.m_2.c_2 {
        /**
         * Transient, so the map is not written out if the object is serialized. Insertion order is
         * kept, which only matters once there is more than one argument.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String slug;

        Variables(String slug) {
            this.slug = slug;
            // The key must equal the variable name declared in the query ($slug). The
            // RESPONSE_FIELDS argument map in Data also names this variable.
            this.valueMap.put("slug", slug);
        }

        @Override
        public Map<String, Object> c() {
            // Callers get a read-only view, so they cannot add or remove arguments. The view is
            // not a copy.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public t1.f_2 b() {
            return new t1.f_2() {
                @Override
                public void a(t1.g_2 writer) throws IOException {
                    // The field name written here must match the $slug declaration, or the server
                    // sees an undeclared or missing variable.
                    writer.writeString("slug", slug);
                }
            };
        }
    }

    /**
     * Mutable builder. setSlug may be called any number of times and the last value wins. The null
     * check is deferred to build().
     */
    public static final class Builder {
        private String slug;

        Builder() {
        }

        public ProductBySlugQuery.Builder setSlug(String slug) {
            this.slug = slug;
            return this;
        }

        public ProductBySlugQuery build() {
            // Rejects a builder on which setSlug was never called, or was called with null. The
            // constructor repeats the same check.
            t1.r_2.b(slug, "slug == null");
            return new ProductBySlugQuery(slug);
        }
    }

    /**
     * Root of the response. The product may be null; its field entry is marked nullable (true), so
     * a slug with no match yields Data with a null product rather than an error.
     */
    public static class Data implements r1.m_2.b_2 {
        /**
         * The argument map binds the "slug" argument of the product field to the operation
         * variable named "slug", not to a literal value.
         */
        static final q_2[] RESPONSE_FIELDS = {
                q_2.d("product", "product", new t1.q_2<String, Object>(1)
                        .b("slug", new t1.q_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "slug")
                                .a()).a(), true, Collections.emptyList())
        };

        final Product product;

        /**
         * Lazily computed caches. The fields are final, so a value computed once stays valid. If
         * two threads race, both compute equal results, so a duplicate write is harmless.
         */
        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        /**
         * A separate flag is kept because a computed hash can legitimately be 0, and 0 cannot then
         * double as the not-yet-computed marker.
         */
        private transient volatile boolean hashCodeMemoized;

        public Data(Product product) {
            this.product = product;
        }

        public Product getProduct() {
            return product;
        }

        @Override
        public n_2 a() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    // A null product is written as null, matching the nullable field entry,
                    // instead of calling marshaller() on it.
                    writer.e(RESPONSE_FIELDS[0], product != null ? product.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The first call builds the string and later calls reuse it. Product's toString is
            // also cached.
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
                // A null product equals only another null product.
                return ((this.product == null) ? (that.product == null) : this.product.equals(that.product));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeMemoized) {
                // Same multiply-then-xor scheme used by every class here. Arithmetic wraps on int
                // overflow by design. Example: a null product gives 1 * 1000003 = 1000003, then
                // 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (product == null) ? 0 : product.hashCode();
                cachedHashCode = h;
                hashCodeMemoized = true;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements m_2<ProductBySlugQuery.Data> {
            /**
             * Built once per DataMapper and reused for every product read through it.
             */
            final ProductBySlugQuery.Product.ProductMapper productFieldMapper = new ProductBySlugQuery.Product.ProductMapper();

            @Override
            public ProductBySlugQuery.Data a(o_2 reader) {
                // The reader calls the nested mapper only when the field is present and not null.
                // Otherwise product stays null and Data accepts it.
                final Product product = reader.d(RESPONSE_FIELDS[0], new o_2.c_2<ProductBySlugQuery.Product>() {
                    @Override
                    public ProductBySlugQuery.Product a(o_2 reader) {
                        return productFieldMapper.a(reader);
                    }
                });
                return new ProductBySlugQuery.Data(product);
            }
        }
    }

    /**
     * Product as selected by the query. typename, name, slug, mainImage and
     * availableInCountryCodes are required. manual, faq, placement, video and firmware may be
     * null.
     */
    public static class Product {
        /**
         * The boolean in each entry must agree with the constructor: false entries are
         * null-checked there, true entries are stored as given. Indexes 0 to 9 are used directly
         * by the marshaller and the mapper.
         */
        static final q_2[] RESPONSE_FIELDS = {
                q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
                q_2.e("name", "name", null, false, Collections.emptyList()),
                q_2.e("slug", "slug", null, false, Collections.emptyList()),
                q_2.d("mainImage", "mainImage", null, false, Collections.emptyList()),
                q_2.d("manual", "manual", null, true, Collections.emptyList()),
                q_2.d("faq", "faq", null, true, Collections.emptyList()),
                q_2.d("placement", "placement", null, true, Collections.emptyList()),
                q_2.d("video", "video", null, true, Collections.emptyList()),
                q_2.d("firmware", "firmware", null, true, Collections.emptyList()),
                q_2.c("availableInCountryCodes", "availableInCountryCodes", null, false, Collections.emptyList())
        };

        final String typename;

        /**
         * Product name
         */
        final String name;

        final String slug;

        final ProductBySlugQuery.MainImage mainImage;

        final ProductBySlugQuery.Manual2 manual;

        final ProductBySlugQuery.Faq faq;

        final ProductBySlugQuery.Placement placement;

        final ProductBySlugQuery.Video video;

        final ProductBySlugQuery.Firmware2 firmware;

        final List<String> availableInCountryCodes;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * Throws on null for each required field, using the given message. A response missing one
         * of them fails here rather than yielding a partly filled Product.
         */
        public Product(String typename, String name, String slug, MainImage mainImage, Manual2 manual, Faq faq,
                       Placement placement, Video video, Firmware2 firmware, List<String> availableInCountryCodes) {
            this.typename = t1.r_2.b(typename, "__typename == null");
            this.name = t1.r_2.b(name, "name == null");
            this.slug = t1.r_2.b(slug, "slug == null");
            this.mainImage = t1.r_2.b(mainImage, "mainImage == null");
            this.manual = manual;
            this.faq = faq;
            this.placement = placement;
            this.video = video;
            this.firmware = firmware;
            // The list is kept as passed, with no copy made here, so later changes by whoever owns
            // that list show through this object.
            this.availableInCountryCodes = t1.r_2.b(availableInCountryCodes, "availableInCountryCodes == null");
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
         * Writes fields in RESPONSE_FIELDS order, with each index paired to its own field.
         */
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    writer.b(RESPONSE_FIELDS[0], Product.this.typename);
                    writer.b(RESPONSE_FIELDS[1], Product.this.name);
                    writer.b(RESPONSE_FIELDS[2], Product.this.slug);
                    // mainImage is non-null by construction, so it is called without a guard.
                    writer.e(RESPONSE_FIELDS[3], Product.this.mainImage.marshaller());
                    // Each optional child is written as null when absent, never dereferenced.
                    writer.e(RESPONSE_FIELDS[4], Product.this.manual != null ? Product.this.manual.marshaller() : null);
                    writer.e(RESPONSE_FIELDS[5], Product.this.faq != null ? Product.this.faq.marshaller() : null);
                    writer.e(RESPONSE_FIELDS[6], Product.this.placement != null ? Product.this.placement.marshaller() : null);
                    writer.e(RESPONSE_FIELDS[7], Product.this.video != null ? Product.this.video.marshaller() : null);
                    writer.e(RESPONSE_FIELDS[8], Product.this.firmware != null ? Product.this.firmware.marshaller() : null);
                    // The item callback takes a raw List and casts it. It relies on this field
                    // only ever holding the List<String> built by the mapper or passed to the
                    // constructor.
                    writer.a(RESPONSE_FIELDS[9], Product.this.availableInCountryCodes, new p.b_2() {
                        @Override
                        public void a(List list, p.a_2 listItemWriter) {
                            for (String $item : (List<String>) list) {
                                listItemWriter.a($item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // The string is built once from final fields and cached. Nested objects supply their
            // own cached toString.
            if (cachedToString == null) {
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
                // Required fields are compared directly because the constructor forbids null
                // there. Optional ones treat two nulls as equal. List equality is order-sensitive,
                // so the same codes in a different order are not equal.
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
            if (!hashCodeMemoized) {
                // Fields are mixed in declaration order, and nulls contribute 0. Reordering these
                // steps changes hash values but not correctness, as long as equals still uses the
                // same fields.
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

        /**
         * Child mappers are created once per ProductMapper and reused for each nested object it
         * reads.
         */
        public static final class ProductMapper implements m_2<ProductBySlugQuery.Product> {
            final ProductBySlugQuery.MainImage.MainImageMapper mainImageFieldMapper = new ProductBySlugQuery.MainImage.MainImageMapper();

            final ProductBySlugQuery.Manual2.ManualMapper manualFieldMapper = new ProductBySlugQuery.Manual2.ManualMapper();

            final ProductBySlugQuery.Faq.FaqMapper faqFieldMapper = new ProductBySlugQuery.Faq.FaqMapper();

            final ProductBySlugQuery.Placement.PlacementMapper placementFieldMapper = new ProductBySlugQuery.Placement.PlacementMapper();

            final ProductBySlugQuery.Video.VideoMapper videoFieldMapper = new ProductBySlugQuery.Video.VideoMapper();

            final ProductBySlugQuery.Firmware2.FirmwareMapper firmwareFieldMapper = new ProductBySlugQuery.Firmware2.FirmwareMapper();

            @Override
            public ProductBySlugQuery.Product a(o_2 reader) {
                // Reads must follow RESPONSE_FIELDS indexes. A null for a required field is passed
                // through here and rejected by the Product constructor.
                final String typename = reader.b(RESPONSE_FIELDS[0]);
                final String name = reader.b(RESPONSE_FIELDS[1]);
                final String slug = reader.b(RESPONSE_FIELDS[2]);
                // mainImage is read like the optional objects. Its non-null rule is enforced only
                // by the constructor check.
                final ProductBySlugQuery.MainImage mainImage = reader.d(RESPONSE_FIELDS[3], new o_2.c_2<ProductBySlugQuery.MainImage>() {
                    @Override
                    public ProductBySlugQuery.MainImage a(o_2 reader) {
                        return mainImageFieldMapper.a(reader);
                    }
                });
                final ProductBySlugQuery.Manual2 manual = reader.d(RESPONSE_FIELDS[4], new o_2.c_2<ProductBySlugQuery.Manual2>() {
                    @Override
                    public ProductBySlugQuery.Manual2 a(o_2 reader) {
                        return manualFieldMapper.a(reader);
                    }
                });
                final ProductBySlugQuery.Faq faq = reader.d(RESPONSE_FIELDS[5], new o_2.c_2<ProductBySlugQuery.Faq>() {
                    @Override
                    public ProductBySlugQuery.Faq a(o_2 reader) {
                        return faqFieldMapper.a(reader);
                    }
                });
                final ProductBySlugQuery.Placement placement = reader.d(RESPONSE_FIELDS[6], new o_2.c_2<ProductBySlugQuery.Placement>() {
                    @Override
                    public ProductBySlugQuery.Placement a(o_2 reader) {
                        return placementFieldMapper.a(reader);
                    }
                });
                final ProductBySlugQuery.Video video = reader.d(RESPONSE_FIELDS[7], new o_2.c_2<ProductBySlugQuery.Video>() {
                    @Override
                    public ProductBySlugQuery.Video a(o_2 reader) {
                        return videoFieldMapper.a(reader);
                    }
                });
                final ProductBySlugQuery.Firmware2 firmware = reader.d(RESPONSE_FIELDS[8], new o_2.c_2<ProductBySlugQuery.Firmware2>() {
                    @Override
                    public ProductBySlugQuery.Firmware2 a(o_2 reader) {
                        return firmwareFieldMapper.a(reader);
                    }
                });
                // An empty list is accepted. A missing or null list fails in the constructor.
                final List<String> availableInCountryCodes = reader.a(RESPONSE_FIELDS[9], new o_2.b_2<String>() {
                    @Override
                    public String a(o_2.a_2 reader) {
                        return reader.readString();
                    }
                });
                return new ProductBySlugQuery.Product(typename, name, slug, mainImage, manual, faq, placement, video, firmware, availableInCountryCodes);
            }
        }
    }

    /**
     * Main image of a product: five URLs plus versionHash, all required. URL fields use the URL
     * custom type, so they go through the custom-scalar read/write calls and need the cast to the
     * custom field type.
     */
    public static class MainImage {
        static final q_2[] RESPONSE_FIELDS = {
                q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
                q_2.b("url152", "url152", null, false, CustomType.URL, Collections.emptyList()),
                q_2.b("url304", "url304", null, false, CustomType.URL, Collections.emptyList()),
                q_2.b("url350", "url350", null, false, CustomType.URL, Collections.emptyList()),
                q_2.b("url456", "url456", null, false, CustomType.URL, Collections.emptyList()),
                q_2.b("url700", "url700", null, false, CustomType.URL, Collections.emptyList()),
                q_2.e("versionHash", "versionHash", null, false, Collections.emptyList())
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
         * Every argument is required. Any null from the response throws here with the field's
         * name.
         */
        public MainImage(String typename, String url152, String url304, String url350, String url456,
                         String url700, String versionHash) {
            this.typename = t1.r_2.b(typename, "__typename == null");
            this.url152 = t1.r_2.b(url152, "url152 == null");
            this.url304 = t1.r_2.b(url304, "url304 == null");
            this.url350 = t1.r_2.b(url350, "url350 == null");
            this.url456 = t1.r_2.b(url456, "url456 == null");
            this.url700 = t1.r_2.b(url700, "url700 == null");
            this.versionHash = t1.r_2.b(versionHash, "versionHash == null");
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

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    writer.b(RESPONSE_FIELDS[0], MainImage.this.typename);
                    // Custom-scalar write. The cast only succeeds because this entry was built
                    // with the custom-type factory. Switching the entry to a plain string one
                    // breaks the cast at runtime.
                    writer.d((q_2.d_2) RESPONSE_FIELDS[1], MainImage.this.url152);
                    writer.d((q_2.d_2) RESPONSE_FIELDS[2], MainImage.this.url304);
                    writer.d((q_2.d_2) RESPONSE_FIELDS[3], MainImage.this.url350);
                    writer.d((q_2.d_2) RESPONSE_FIELDS[4], MainImage.this.url456);
                    writer.d((q_2.d_2) RESPONSE_FIELDS[5], MainImage.this.url700);
                    writer.b(RESPONSE_FIELDS[6], MainImage.this.versionHash);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // All seven fields appear, in declaration order.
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
                // All fields are non-null by construction, so no null branches are needed.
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
            if (!hashCodeMemoized) {
                // Example for the start of the chain: 1 * 1000003 = 1000003, which is then xored
                // with typename's hash and multiplied again for each following field.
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

        public static final class MainImageMapper implements m_2<MainImage> {
            @Override
            public MainImage a(o_2 reader) {
                final String typename = reader.b(RESPONSE_FIELDS[0]);
                // Reads with the custom-scalar call to match the URL entry type. A plain string
                // read would not use the URL scalar handling.
                final String url152 = reader.e((q_2.d_2) RESPONSE_FIELDS[1]);
                final String url304 = reader.e((q_2.d_2) RESPONSE_FIELDS[2]);
                final String url350 = reader.e((q_2.d_2) RESPONSE_FIELDS[3]);
                final String url456 = reader.e((q_2.d_2) RESPONSE_FIELDS[4]);
                final String url700 = reader.e((q_2.d_2) RESPONSE_FIELDS[5]);
                final String versionHash = reader.b(RESPONSE_FIELDS[6]);
                return new MainImage(typename, url152, url304, url350, url456, url700, versionHash);
            }
        }
    }

    /**
     * One of four classes with the same shape: __typename, a URL-typed url and versionHash, all
     * required. Its toString label reads "Manual{".
     */
    public static class Manual2 {
        static final q_2[] RESPONSE_FIELDS = {
                q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
                q_2.b("url", "url", null, false, CustomType.URL, Collections.emptyList()),
                q_2.e("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * All three are required, and a null from the response throws here.
         */
        public Manual2(String typename, String url, String versionHash) {
            this.typename = t1.r_2.b(typename, "__typename == null");
            this.url = t1.r_2.b(url, "url == null");
            this.versionHash = t1.r_2.b(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    writer.b(RESPONSE_FIELDS[0], Manual2.this.typename);
                    // The URL entry is written through the custom-scalar path, hence the cast.
                    writer.d((q_2.d_2) RESPONSE_FIELDS[1], Manual2.this.url);
                    writer.b(RESPONSE_FIELDS[2], Manual2.this.versionHash);
                }
            };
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

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Manual2) {
                Manual2 that = (Manual2) o;
                // Plain equality on all three fields, since none can be null.
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        public static final class ManualMapper implements m_2<Manual2> {
            @Override
            public Manual2 a(o_2 reader) {
                final String typename = reader.b(RESPONSE_FIELDS[0]);
                // Read as a custom scalar to match the entry type at index 1.
                final String url = reader.e((q_2.d_2) RESPONSE_FIELDS[1]);
                final String versionHash = reader.b(RESPONSE_FIELDS[2]);
                return new Manual2(typename, url, versionHash);
            }
        }
    }

    /**
     * Same layout and rules as Manual2, stored for the faq field.
     */
    public static class Faq {
        static final q_2[] RESPONSE_FIELDS = {
                q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
                q_2.b("url", "url", null, false, CustomType.URL, Collections.emptyList()),
                q_2.e("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public Faq(String typename, String url, String versionHash) {
            this.typename = t1.r_2.b(typename, "__typename == null");
            this.url = t1.r_2.b(url, "url == null");
            this.versionHash = t1.r_2.b(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    writer.b(RESPONSE_FIELDS[0], Faq.this.typename);
                    writer.d((q_2.d_2) RESPONSE_FIELDS[1], Faq.this.url);
                    writer.b(RESPONSE_FIELDS[2], Faq.this.versionHash);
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
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        public static final class FaqMapper implements m_2<Faq> {
            @Override
            public Faq a(o_2 reader) {
                final String typename = reader.b(RESPONSE_FIELDS[0]);
                // Index 1 is the URL custom scalar, read with the cast like the others.
                final String url = reader.e((q_2.d_2) RESPONSE_FIELDS[1]);
                final String versionHash = reader.b(RESPONSE_FIELDS[2]);
                return new Faq(typename, url, versionHash);
            }
        }
    }

    /**
     * Same layout and rules as Manual2, stored for the placement field.
     */
    public static class Placement {
        static final q_2[] RESPONSE_FIELDS = {
                q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
                q_2.b("url", "url", null, false, CustomType.URL, Collections.emptyList()),
                q_2.e("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public Placement(String typename, String url, String versionHash) {
            this.typename = t1.r_2.b(typename, "__typename == null");
            this.url = t1.r_2.b(url, "url == null");
            this.versionHash = t1.r_2.b(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    writer.b(RESPONSE_FIELDS[0], Placement.this.typename);
                    writer.d((q_2.d_2) RESPONSE_FIELDS[1], Placement.this.url);
                    writer.b(RESPONSE_FIELDS[2], Placement.this.versionHash);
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
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        public static final class PlacementMapper implements m_2<Placement> {
            @Override
            public Placement a(o_2 reader) {
                final String typename = reader.b(RESPONSE_FIELDS[0]);
                // Index 1 is the URL custom scalar.
                final String url = reader.e((q_2.d_2) RESPONSE_FIELDS[1]);
                final String versionHash = reader.b(RESPONSE_FIELDS[2]);
                return new Placement(typename, url, versionHash);
            }
        }
    }

    /**
     * Same layout and rules as Manual2, stored for the video field.
     */
    public static class Video {
        static final q_2[] RESPONSE_FIELDS = {
                q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
                q_2.b("url", "url", null, false, CustomType.URL, Collections.emptyList()),
                q_2.e("versionHash", "versionHash", null, false, Collections.emptyList())
        };

        final String typename;

        final String url;

        final String versionHash;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        public Video(String typename, String url, String versionHash) {
            this.typename = t1.r_2.b(typename, "__typename == null");
            this.url = t1.r_2.b(url, "url == null");
            this.versionHash = t1.r_2.b(versionHash, "versionHash == null");
        }

        public String getUrl() {
            return url;
        }

        public String getVersionHash() {
            return versionHash;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    writer.b(RESPONSE_FIELDS[0], Video.this.typename);
                    writer.d((q_2.d_2) RESPONSE_FIELDS[1], Video.this.url);
                    writer.b(RESPONSE_FIELDS[2], Video.this.versionHash);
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
                return this.typename.equals(that.typename)
                        && this.url.equals(that.url)
                        && this.versionHash.equals(that.versionHash);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        public static final class VideoMapper implements m_2<Video> {
            @Override
            public Video a(o_2 reader) {
                final String typename = reader.b(RESPONSE_FIELDS[0]);
                // Index 1 is the URL custom scalar.
                final String url = reader.e((q_2.d_2) RESPONSE_FIELDS[1]);
                final String versionHash = reader.b(RESPONSE_FIELDS[2]);
                return new Video(typename, url, versionHash);
            }
        }
    }

    /**
     * Firmware details. Here the URL custom scalar is at index 2 (downloadUrl), while lastVersion
     * is a plain string. The casts differ from the other small classes because of this.
     */
    public static class Firmware2 {
        static final q_2[] RESPONSE_FIELDS = {
                q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
                q_2.e("lastVersion", "lastVersion", null, false, Collections.emptyList()),
                q_2.b("downloadUrl", "downloadUrl", null, false, CustomType.URL, Collections.emptyList())
        };

        final String typename;

        final String lastVersion;

        final String downloadUrl;

        private transient volatile String cachedToString;
        private transient volatile int cachedHashCode;
        private transient volatile boolean hashCodeMemoized;

        /**
         * All three are required, and a null from the response throws here.
         */
        public Firmware2(String typename, String lastVersion, String downloadUrl) {
            this.typename = t1.r_2.b(typename, "__typename == null");
            this.lastVersion = t1.r_2.b(lastVersion, "lastVersion == null");
            this.downloadUrl = t1.r_2.b(downloadUrl, "downloadUrl == null");
        }

        public String getLastVersion() {
            return lastVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p writer) {
                    writer.b(RESPONSE_FIELDS[0], Firmware2.this.typename);
                    // lastVersion is a plain string field, so it uses the ordinary write without a
                    // cast.
                    writer.b(RESPONSE_FIELDS[1], Firmware2.this.lastVersion);
                    // Only index 2 is a custom-type entry, so only it is cast.
                    writer.d((q_2.d_2) RESPONSE_FIELDS[2], Firmware2.this.downloadUrl);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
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
                return this.typename.equals(that.typename)
                        && this.lastVersion.equals(that.lastVersion)
                        && this.downloadUrl.equals(that.downloadUrl);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        public static final class FirmwareMapper implements m_2<Firmware2> {
            @Override
            public Firmware2 a(o_2 reader) {
                final String typename = reader.b(RESPONSE_FIELDS[0]);
                // Plain string read for lastVersion. The custom-scalar read with its cast is used
                // only for downloadUrl below.
                final String lastVersion = reader.b(RESPONSE_FIELDS[1]);
                final String downloadUrl = reader.e((q_2.d_2) RESPONSE_FIELDS[2]);
                return new Firmware2(typename, lastVersion, downloadUrl);
            }
        }
    }
}
