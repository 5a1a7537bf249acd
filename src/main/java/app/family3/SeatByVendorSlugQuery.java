/*
 * Describes one GraphQL query that lists car-seat products for a vendor slug, optionally narrowed
 * to a list of countries, and turns the JSON response into immutable value objects. A caller
 * builds the query through Builder or the constructor, which freeze the arguments into Variables.
 * The Apollo runtime then reads queryDocument, variables() and composeRequestBody to send the
 * request, and hands the response to the mapper from responseFieldMapper(). DataMapper walks the
 * products list and delegates each item to ProductMapper, which in turn uses VendorMapper,
 * LogoMapper and MainImageMapper. Each response class keeps a static fields array whose index
 * order is shared by its marshaller and its mapper.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import app.model.FieldType;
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
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okio.ByteString;

public final class SeatByVendorSlugQuery extends GraphqlOperation<SeatByVendorSlugQuery.Data, SeatByVendorSlugQuery.Data, SeatByVendorSlugQuery.Variables> implements Query<SeatByVendorSlugQuery.Data, SeatByVendorSlugQuery.Data, SeatByVendorSlugQuery.Variables>
{
	/**
	 * Minified once at class load. The category filter is the literal "car_seat" inside the query
	 * text, not a variable, so only vendorSlug and countries can vary between requests.
	 */
	public static final String queryDocument =
			QueryDocumentMinifier.minify("query SeatByVendorSlug($vendorSlug: String!, $countries: [String!]) {\n  products(vendorSlug: $vendorSlug, countries: $countries, categorySlugs: [\"car_seat\"]) {\n    __typename\n    slug\n    name\n    vendor {\n      __typename\n      slug\n      name\n      logo {\n        __typename\n        url152\n        url304\n        url350\n        url456\n        url700\n      }\n    }\n    mainImage {\n      __typename\n      url152\n      url304\n      url350\n      url456\n      url700\n      versionHash\n    }\n  }\n}");

	/**
	 * Single shared instance; name() returns it rather than building a new one per call.
	 */
	public static final OperationName operationName = new OperationName()
	{
		@Override
		public String name()
		{
			return "SeatByVendorSlug";
		}
	};

	/**
	 * Starts with no vendor slug and countries absent; build() rejects a missing slug.
	 */
	public static Builder builder()
	{
		return new Builder();
	}

	/**
	 * Built once in the constructor and never replaced, so variables() always returns the same
	 * object for a given query.
	 */
	private final SeatByVendorSlugQuery.Variables variables;

	/**
	 * Both checks reject only Java null. countries must be an Input wrapper: pass Input.absent()
	 * to leave the variable out, since passing null here throws at once.
	 */
	public SeatByVendorSlugQuery( final String vendorSlug, final Input<List<String>> countries )
	{
		Utils.checkNotNull(vendorSlug,"vendorSlug == null");
		Utils.checkNotNull(countries,"countries == null");
		variables = new SeatByVendorSlugQuery.Variables(vendorSlug,countries);
	}

	@Override@org.jetbrains.annotations.NotNull
	public String operationId()
	{
		// Returns a constant. Nothing in this class derives it from queryDocument, so editing the
		// query text does not change it.
		return "95cbdd3555390a5db583e424fe73b9050f09e776a005075bbdc8a2ce46e1a3dd";
	}

	@Override@org.jetbrains.annotations.NotNull
	public ResponseFieldMapper<SeatByVendorSlugQuery.Data> responseFieldMapper()
	{
		// A fresh mapper each call; its nested Product, Vendor, Logo and MainImage mappers are
		// created with it and reused for every list item in that response.
		return new SeatByVendorSlugQuery.Data.DataMapper();
	}

	@Override@org.jetbrains.annotations.NotNull
	public String queryDocument()
	{
		return queryDocument;
	}

	@Override@org.jetbrains.annotations.NotNull
	public ByteString composeRequestBody( final boolean autoPersistQueries, final boolean withQueryDocument, @org.jetbrains.annotations.NotNull final ScalarTypeAdapters scalarTypeAdapters )
	{
		// Passes both flags and the scalar adapters through unchanged, so the composer decides
		// whether the query text and persisted-query data go into the body.
		return OperationRequestBodyComposer.compose(this,autoPersistQueries,withQueryDocument,scalarTypeAdapters);
	}

	@Override@org.jetbrains.annotations.NotNull
	public Variables variables()
	{
		return variables;
	}

	@Override@org.jetbrains.annotations.NotNull
	public SeatByVendorSlugQuery.Data wrapData( @org.jetbrains.annotations.NotNull final SeatByVendorSlugQuery.Data data )
	{
		// Data is both the raw and the wrapped type here, so the value is handed back as is.
		return data;
	}

	@Override@org.jetbrains.annotations.NotNull
	public OperationName name()
	{
		return operationName;
	}

	/**
	 * Only vendorSlug is required. Setters return this so calls can be chained in any order before
	 * build().
	 */
	public static final class Builder
	{
		@org.jetbrains.annotations.Nullable
		private String vendorSlug;

		/**
		 * Absent by default, which keeps countries out of valueMap and out of the written
		 * variables unless setCountries is called.
		 */
		private Input<List<String>> countries = Input.absent();

		Builder()
		{
		}

		public SeatByVendorSlugQuery.Builder setVendorSlug( final String vendorSlug )
		{
			this.vendorSlug = vendorSlug;
			return this;
		}

		public SeatByVendorSlugQuery.Builder setCountries( @org.jetbrains.annotations.Nullable final List<String> countries )
		{
			// Input.fromNullable marks the value as defined even when the list is null, so
			// setCountries(null) sends countries as an explicit null, while never calling it omits
			// the variable.
			this.countries = Input.fromNullable(countries);
			return this;
		}

		@org.jetbrains.annotations.NotNull
		public SeatByVendorSlugQuery build()
		{
			// Checked here rather than in the setter, so a slug may be set late or reset, as long
			// as it is non-null by the time the query is built.
			Utils.checkNotNull(vendorSlug,"vendorSlug == null");
			return new SeatByVendorSlugQuery(vendorSlug,countries);
		}
	}

	public static class Data implements Operation.Data
	{
		/**
		 * One required list field. Its argument map mirrors the query text: vendorSlug and
		 * countries refer to variables by name, and categorySlugs carries the fixed car_seat
		 * value.
		 */
		static final ResponseField[] fields = {ResponseField.forList("products","products",new UnmodifiableMapBuilder<String,Object>(3).put("vendorSlug",new UnmodifiableMapBuilder<String,Object>(2).put("kind","Variable").put("variableName","vendorSlug").build()).put("countries",new UnmodifiableMapBuilder<String,Object>(2).put("kind","Variable").put("variableName","countries").build()).put("categorySlugs","[car_seat]").build(),false,Collections.<ResponseField.Condition>emptyList())};

		final List<SeatByVendorSlugQuery.Product> products;

		public Data( final List<SeatByVendorSlugQuery.Product> products )
		{
			// A null list is rejected; an empty list is accepted and means the vendor has no
			// matching products.
			this.products = Utils.checkNotNull(products,"products == null");
		}

		@org.jetbrains.annotations.Contract( value = "null -> false", pure = true )
		@Override
		public boolean equals( final Object o )
		{
			if (o==this) return true;
			if (o instanceof SeatByVendorSlugQuery.Data)
			{
				final SeatByVendorSlugQuery.Data that = (SeatByVendorSlugQuery.Data) o;
				// Equality rests only on the products list, so two responses with the same
				// products in the same order are equal.
				return products.equals(that.products);
			}
			return false;
		}

		/**
		 * The three cache fields are transient, so they are not serialized and start empty again
		 * after deserialization.
		 */
		private transient volatile String cachedString;

		private transient volatile int cachedHash;

		private transient volatile boolean hashComputed;

		@Override
		public int hashCode()
		{
			// A separate flag is needed because 0 is a possible hash; testing cachedHash against 0
			// would recompute that case on every call.
			if (!hashComputed)
			{
				int h = 1;
				// For an empty products list, List.hashCode() is 1, so h becomes 1 * 1000003 ^ 1 =
				// 1000002. All fields are final, so a value computed twice by racing threads is
				// the same.
				h = h*1000003^products.hashCode();
				cachedHash = h;
				hashComputed = true;
			}
			return cachedHash;
		}

		@Override@org.jetbrains.annotations.NotNull
		public String toString()
		{
			// Built on first use and kept; the nested Product strings are taken at that moment,
			// which holds because every nested object is immutable.
			if (cachedString==null)
			{
				cachedString = "Data{"+"products="+products+"}";
			}
			return cachedString;
		}

		@Override@SuppressWarnings( "rawtypes" )@org.jetbrains.annotations.NotNull
		public ResponseFieldMarshaller marshaller()
		{
			return new ResponseFieldMarshaller()
			{
				@Override
				public void marshal( @org.jetbrains.annotations.NotNull final ResponseWriter writer )
				{
					// Writes the products in list order, each through its own Product marshaller,
					// so the output keeps the response's ordering.
					writer.writeList(fields[0],products, new ResponseWriter.ListWriter()
					{
						@Override
						public void write( @org.jetbrains.annotations.NotNull final List items, @org.jetbrains.annotations.NotNull final ResponseWriter.ListItemWriter writer )
						{
							for (final SeatByVendorSlugQuery.Product item : (List<SeatByVendorSlugQuery.Product>) items)
							{
								writer.writeObject(item.marshaller());
							}
						}
					});
				}
			};
		}

		@org.jetbrains.annotations.NotNull
		public List<Product> getProducts()
		{
			return this.products;
		}

		public static final class DataMapper implements ResponseFieldMapper<SeatByVendorSlugQuery.Data>
		{
			/**
			 * Created once with the DataMapper and shared by every list item read through it.
			 */
			final SeatByVendorSlugQuery.Product.ProductMapper productMapper = new SeatByVendorSlugQuery.Product.ProductMapper();

			@org.jetbrains.annotations.NotNull
			@Override
			public SeatByVendorSlugQuery.Data map( @org.jetbrains.annotations.NotNull final ResponseReader reader )
			{
				// Each list element is read as an object and handed to productMapper, so a
				// malformed item fails inside Product's constructor checks.
				return new SeatByVendorSlugQuery.Data(reader.readList(fields[0],new ResponseReader.ListReader<SeatByVendorSlugQuery.Product>()
				{
					@Override
					public SeatByVendorSlugQuery.Product read( @org.jetbrains.annotations.NotNull final ResponseReader.ListItemReader reader )
					{
						return reader.readObject(new ResponseReader.ObjectReader<SeatByVendorSlugQuery.Product>()
						{
							@Override
							public SeatByVendorSlugQuery.Product read( @org.jetbrains.annotations.NotNull final ResponseReader reader )
							{
								return DataMapper.this.productMapper.map(reader);
							}
						});
					}
				}));
			}
		}
	}

	public static final class Variables extends Operation.Variables
	{
		/**
		 * LinkedHashMap keeps insertion order, so valueMap() lists vendorSlug before countries. It
		 * is transient, so only the two typed fields below survive serialization.
		 */
		private final transient Map<String,Object> valueMap = new LinkedHashMap<>();

		private final String vendorSlug;

		private final Input<List<String>> countries;

		Variables( final String vendorSlug, final Input<List<String>> countries )
		{
			this.vendorSlug = vendorSlug;
			this.countries = countries;
			valueMap.put("vendorSlug",vendorSlug);
			// An absent Input adds no key at all, whereas a defined Input with a null list adds
			// the key with a null value.
			if (countries.defined)
			{
				valueMap.put("countries", countries.value);
			}
		}

		@Override@org.jetbrains.annotations.NotNull
		public Map<String,Object> valueMap()
		{
			// Returns a read-only view over the live map; callers cannot add or remove variables
			// through it.
			return Collections.unmodifiableMap(valueMap);
		}

		@Override@org.jetbrains.annotations.NotNull
		public InputFieldMarshaller marshaller()
		{
			return new InputFieldMarshaller()
			{
				@Override
				public void marshal( @org.jetbrains.annotations.NotNull final InputFieldWriter writer ) throws IOException
				{
					writer.writeString("vendorSlug",vendorSlug);
					// Mirrors the valueMap rule. A defined null list reaches writeList with a null
					// ListWriter, which writes countries as null rather than as an empty list.
					if (countries.defined)
					{
						writer.writeList("countries",countries.value!=null?new InputFieldWriter.ListWriter()
						{
							@Override
							public void write( @org.jetbrains.annotations.NotNull final InputFieldWriter.ListItemWriter listItemWriter ) throws IOException
							{
								// Items are written in list order; an empty list writes an empty
								// array.
								for (final String countriesItem : countries.value)
								{
									listItemWriter.writeString(countriesItem);
								}
							}
						} : null);
					}
				}
			};
		}
	}

	public static class MainImage
	{
		/**
		 * Index order matters: the marshaller and MainImageMapper address these entries by
		 * position 0 to 6. The five URL fields are custom scalars of FieldType.URL, but they are
		 * held here as plain Strings.
		 */
		static final ResponseField[] fields = {ResponseField.forString("__typename","__typename",null,false,Collections.emptyList()),ResponseField.forCustomType("url152","url152",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url304","url304",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url350","url350",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url456","url456",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url700","url700",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forString("versionHash","versionHash",null,false,Collections.emptyList())};

		final String typename;

		final String url152;

		final String url304;

		final String url350;

		final String url456;

		final String url700;

		final String versionHash;

		public MainImage( final String typename, final String url152, final String url304, final String url350, final String url456, final String url700, final String versionHash )
		{
			// Every field is required. A null from the response makes Utils.checkNotNull throw
			// with the quoted message, and the whole Product fails to map.
			this.typename = Utils.checkNotNull(typename,"__typename == null");
			this.url152 = Utils.checkNotNull(url152,"url152 == null");
			this.url304 = Utils.checkNotNull(url304,"url304 == null");
			this.url350 = Utils.checkNotNull(url350,"url350 == null");
			this.url456 = Utils.checkNotNull(url456,"url456 == null");
			this.url700 = Utils.checkNotNull(url700,"url700 == null");
			this.versionHash = Utils.checkNotNull(versionHash,"versionHash == null");
		}

		@org.jetbrains.annotations.Contract( value = "null -> false", pure = true )
		@Override
		public boolean equals( final Object o )
		{
			if (o==this) return true;
			if (o instanceof SeatByVendorSlugQuery.MainImage)
			{
				final SeatByVendorSlugQuery.MainImage that = (SeatByVendorSlugQuery.MainImage) o;
				return this.typename.equals(that.typename)&&this.url152.equals(that.url152)&&this.url304.equals(that.url304)&&this.url350.equals(that.url350)&&this.url456.equals(that.url456)&&this.url700.equals(that.url700)&&this.versionHash.equals(that.versionHash);
			}
			return false;
		}

		private transient volatile String cachedString;

		private transient volatile int cachedHash;

		private transient volatile boolean hashComputed;

		@Override
		public int hashCode()
		{
			// Folds the seven fields in declaration order with the same multiply-and-xor step as
			// Data, so changing the order changes every hash.
			if (!hashComputed)
			{
				int h = 1;
				h = h*1000003^typename.hashCode();
				h = h*1000003^url152.hashCode();
				h = h*1000003^url304.hashCode();
				h = h*1000003^url350.hashCode();
				h = h*1000003^url456.hashCode();
				h = h*1000003^url700.hashCode();
				h = h*1000003^versionHash.hashCode();
				cachedHash = h;
				hashComputed = true;
			}
			return cachedHash;
		}

		@Override@org.jetbrains.annotations.NotNull
		public String toString()
		{
			if (cachedString==null)
			{
				cachedString = "MainImage{"+"__typename="+typename+", "+"url152="+url152+", "+"url304="+url304+", "+"url350="+url350+", "+"url456="+url456+", "+"url700="+url700+", "+"versionHash="+versionHash+"}";
			}
			return cachedString;
		}

		@org.jetbrains.annotations.NotNull
		public ResponseFieldMarshaller marshaller()
		{
			return new ResponseFieldMarshaller()
			{
				@Override
				public void marshal( @org.jetbrains.annotations.NotNull final ResponseWriter writer )
				{
					// Writes in the same order as fields, casting each URL entry to
					// CustomTypeField so the writer applies the URL scalar adapter.
					writer.writeString(fields[0],SeatByVendorSlugQuery.MainImage.this.typename);
					writer.writeCustom((ResponseField.CustomTypeField) fields[1],SeatByVendorSlugQuery.MainImage.this.url152);
					writer.writeCustom((ResponseField.CustomTypeField) fields[2],SeatByVendorSlugQuery.MainImage.this.url304);
					writer.writeCustom((ResponseField.CustomTypeField) fields[3],SeatByVendorSlugQuery.MainImage.this.url350);
					writer.writeCustom((ResponseField.CustomTypeField) fields[4],SeatByVendorSlugQuery.MainImage.this.url456);
					writer.writeCustom((ResponseField.CustomTypeField) fields[5],SeatByVendorSlugQuery.MainImage.this.url700);
					writer.writeString(fields[6],SeatByVendorSlugQuery.MainImage.this.versionHash);
				}
			};
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl152()
		{
			return this.url152;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl304()
		{
			return this.url304;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl350()
		{
			return this.url350;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl456()
		{
			return this.url456;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl700()
		{
			return this.url700;
		}

		public static final class MainImageMapper implements ResponseFieldMapper<SeatByVendorSlugQuery.MainImage>
		{
			@org.jetbrains.annotations.NotNull
			@Override
			public SeatByVendorSlugQuery.MainImage map( @org.jetbrains.annotations.NotNull final ResponseReader reader )
			{
				// Arguments are positional and must follow the constructor order, which matches
				// fields indexes 0 to 6; swapping two URL reads would silently swap sizes.
				return new SeatByVendorSlugQuery.MainImage(reader.readString(fields[0]),reader.readCustomType((ResponseField.CustomTypeField) fields[1]),reader.readCustomType((ResponseField.CustomTypeField) fields[2]),reader.readCustomType((ResponseField.CustomTypeField) fields[3]),reader.readCustomType((ResponseField.CustomTypeField) fields[4]),reader.readCustomType((ResponseField.CustomTypeField) fields[5]),reader.readString(fields[6]));
			}
		}
	}

	public static class Logo
	{
		/**
		 * Same layout as MainImage's first six entries, without versionHash; indexes 0 to 5 are
		 * shared with the marshaller and LogoMapper.
		 */
		static final ResponseField[] fields = {ResponseField.forString("__typename","__typename",null,false,Collections.emptyList()),ResponseField.forCustomType("url152","url152",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url304","url304",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url350","url350",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url456","url456",null,false,FieldType.URL,Collections.emptyList()),ResponseField.forCustomType("url700","url700",null,false,FieldType.URL,Collections.emptyList())};

		final String typename;

		final String url152;

		final String url304;

		final String url350;

		final String url456;

		final String url700;

		public Logo( final String typename, final String url152, final String url304, final String url350, final String url456, final String url700 )
		{
			// All six values are required; a Logo cannot exist with a missing size.
			this.typename = Utils.checkNotNull(typename,"__typename == null");
			this.url152 = Utils.checkNotNull(url152,"url152 == null");
			this.url304 = Utils.checkNotNull(url304,"url304 == null");
			this.url350 = Utils.checkNotNull(url350,"url350 == null");
			this.url456 = Utils.checkNotNull(url456,"url456 == null");
			this.url700 = Utils.checkNotNull(url700,"url700 == null");
		}

		@org.jetbrains.annotations.Contract( value = "null -> false", pure = true )
		@Override
		public boolean equals( final Object o )
		{
			if (o==this) return true;
			if (o instanceof SeatByVendorSlugQuery.Logo)
			{
				final SeatByVendorSlugQuery.Logo that = (SeatByVendorSlugQuery.Logo) o;
				return this.typename.equals(that.typename)&&this.url152.equals(that.url152)&&this.url304.equals(that.url304)&&this.url350.equals(that.url350)&&this.url456.equals(that.url456)&&this.url700.equals(that.url700);
			}
			return false;
		}

		private transient volatile String cachedString;

		private transient volatile int cachedHash;

		private transient volatile boolean hashComputed;

		@Override
		public int hashCode()
		{
			if (!hashComputed)
			{
				int h = 1;
				// Six fields folded in declaration order; a Logo and a MainImage with the same
				// URLs still differ because MainImage also folds in versionHash.
				h = h*1000003^typename.hashCode();
				h = h*1000003^url152.hashCode();
				h = h*1000003^url304.hashCode();
				h = h*1000003^url350.hashCode();
				h = h*1000003^url456.hashCode();
				h = h*1000003^url700.hashCode();
				cachedHash = h;
				hashComputed = true;
			}
			return cachedHash;
		}

		@Override@org.jetbrains.annotations.NotNull
		public String toString()
		{
			if (cachedString==null)
			{
				cachedString = "Logo{"+"__typename="+typename+", "+"url152="+url152+", "+"url304="+url304+", "+"url350="+url350+", "+"url456="+url456+", "+"url700="+url700+"}";
			}
			return cachedString;
		}

		@org.jetbrains.annotations.NotNull
		public ResponseFieldMarshaller marshaller()
		{
			return new ResponseFieldMarshaller()
			{
				@Override
				public void marshal( @org.jetbrains.annotations.NotNull final ResponseWriter writer )
				{
					// typename is written as a plain string and the five sizes through the URL
					// custom-type adapter, in fields order.
					writer.writeString(fields[0],SeatByVendorSlugQuery.Logo.this.typename);
					writer.writeCustom((ResponseField.CustomTypeField) fields[1],SeatByVendorSlugQuery.Logo.this.url152);
					writer.writeCustom((ResponseField.CustomTypeField) fields[2],SeatByVendorSlugQuery.Logo.this.url304);
					writer.writeCustom((ResponseField.CustomTypeField) fields[3],SeatByVendorSlugQuery.Logo.this.url350);
					writer.writeCustom((ResponseField.CustomTypeField) fields[4],SeatByVendorSlugQuery.Logo.this.url456);
					writer.writeCustom((ResponseField.CustomTypeField) fields[5],SeatByVendorSlugQuery.Logo.this.url700);
				}
			};
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl152()
		{
			return this.url152;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl304()
		{
			return this.url304;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl350()
		{
			return this.url350;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl456()
		{
			return this.url456;
		}

		@org.jetbrains.annotations.NotNull
		public String getUrl700()
		{
			return this.url700;
		}

		public static final class LogoMapper implements ResponseFieldMapper<SeatByVendorSlugQuery.Logo>
		{
			@org.jetbrains.annotations.NotNull
			@Override
			public SeatByVendorSlugQuery.Logo map( @org.jetbrains.annotations.NotNull final ResponseReader reader )
			{
				// Reads by fixed index into fields, so any reordering there must be matched in
				// this call and in the marshaller.
				return new SeatByVendorSlugQuery.Logo(reader.readString(fields[0]),reader.readCustomType((ResponseField.CustomTypeField) fields[1]),reader.readCustomType((ResponseField.CustomTypeField) fields[2]),reader.readCustomType((ResponseField.CustomTypeField) fields[3]),reader.readCustomType((ResponseField.CustomTypeField) fields[4]),reader.readCustomType((ResponseField.CustomTypeField) fields[5]));
			}
		}
	}

	public static class Vendor
	{
		/**
		 * logo is a required nested object at index 3; VendorMapper and the marshaller both rely
		 * on that position.
		 */
		static final ResponseField[] fields = {ResponseField.forString("__typename","__typename",null,false,Collections.emptyList()),ResponseField.forString("slug","slug",null,false,Collections.emptyList()),ResponseField.forString("name","name",null,false,Collections.emptyList()),ResponseField.forObject("logo","logo",null,false,Collections.emptyList())};

		final String typename;

		final String slug;

		final String name;

		final SeatByVendorSlugQuery.Logo logo;

		public Vendor( final String typename, final String slug, final String name, final SeatByVendorSlugQuery.Logo logo )
		{
			this.typename = Utils.checkNotNull(typename,"__typename == null");
			this.slug = Utils.checkNotNull(slug,"slug == null");
			this.name = Utils.checkNotNull(name,"name == null");
			// A vendor without a logo is rejected, unlike Product's vendor, which may be null.
			this.logo = Utils.checkNotNull(logo,"logo == null");
		}

		@org.jetbrains.annotations.Contract( value = "null -> false", pure = true )
		@Override
		public boolean equals( final Object o )
		{
			if (o==this) return true;
			if (o instanceof SeatByVendorSlugQuery.Vendor)
			{
				final SeatByVendorSlugQuery.Vendor that = (SeatByVendorSlugQuery.Vendor) o;
				// Includes the nested Logo, so two vendors with the same slug and name but
				// different logo URLs are not equal.
				return this.typename.equals(that.typename)&&this.slug.equals(that.slug)&&this.name.equals(that.name)&&this.logo.equals(that.logo);
			}
			return false;
		}

		private transient volatile String cachedString;

		private transient volatile int cachedHash;

		private transient volatile boolean hashComputed;

		@Override
		public int hashCode()
		{
			if (!hashComputed)
			{
				int h = 1;
				h = h*1000003^typename.hashCode();
				h = h*1000003^slug.hashCode();
				h = h*1000003^name.hashCode();
				h = h*1000003^logo.hashCode();
				cachedHash = h;
				hashComputed = true;
			}
			return cachedHash;
		}

		@Override@org.jetbrains.annotations.NotNull
		public String toString()
		{
			if (cachedString==null)
			{
				cachedString = "Vendor{"+"__typename="+typename+", "+"slug="+slug+", "+"name="+name+", "+"logo="+logo+"}";
			}
			return cachedString;
		}

		@org.jetbrains.annotations.NotNull
		public ResponseFieldMarshaller marshaller()
		{
			return new ResponseFieldMarshaller()
			{
				@Override
				public void marshal( @org.jetbrains.annotations.NotNull final ResponseWriter writer )
				{
					writer.writeString(fields[0],SeatByVendorSlugQuery.Vendor.this.typename);
					writer.writeString(fields[1],SeatByVendorSlugQuery.Vendor.this.slug);
					writer.writeString(fields[2],SeatByVendorSlugQuery.Vendor.this.name);
					// logo is never null here, guaranteed by the constructor, so its marshaller is
					// called directly.
					writer.writeObject(fields[3],SeatByVendorSlugQuery.Vendor.this.logo.marshaller());
				}
			};
		}

		@org.jetbrains.annotations.NotNull
		public String getSlug()
		{
			return this.slug;
		}

		@org.jetbrains.annotations.NotNull
		public Logo getLogo()
		{
			return this.logo;
		}

		public static final class VendorMapper implements ResponseFieldMapper<SeatByVendorSlugQuery.Vendor>
		{
			/**
			 * Built once per VendorMapper and reused for each vendor read through it.
			 */
			final SeatByVendorSlugQuery.Logo.LogoMapper logoMapper = new SeatByVendorSlugQuery.Logo.LogoMapper();

			@org.jetbrains.annotations.NotNull
			@Override
			public SeatByVendorSlugQuery.Vendor map( @org.jetbrains.annotations.NotNull final ResponseReader reader )
			{
				// The logo object is read from fields[3] and mapped by logoMapper before the
				// Vendor is constructed, so a bad logo makes the whole vendor fail.
				return new SeatByVendorSlugQuery.Vendor(reader.readString(fields[0]),reader.readString(fields[1]),reader.readString(fields[2]),reader.readObject(fields[3],new ResponseReader.ObjectReader<SeatByVendorSlugQuery.Logo>()
				{
					@org.jetbrains.annotations.NotNull
					@Override
					public SeatByVendorSlugQuery.Logo read( @org.jetbrains.annotations.NotNull final ResponseReader reader )
					{
						return VendorMapper.this.logoMapper.map(reader);
					}
				}));
			}
		}
	}

	public static class Product
	{
		/**
		 * vendor is the only entry flagged optional (true at index 3); every other Product field,
		 * including mainImage, is required.
		 */
		static final ResponseField[] fields = {ResponseField.forString("__typename","__typename",null,false,Collections.emptyList()),ResponseField.forString("slug","slug",null,false,Collections.emptyList()),ResponseField.forString("name","name",null,false,Collections.emptyList()),ResponseField.forObject("vendor","vendor",null,true,Collections.emptyList()),ResponseField.forObject("mainImage","mainImage",null,false,Collections.emptyList())};

		final String typename;

		final String slug;

		final String name;

		@org.jetbrains.annotations.Nullable
		final SeatByVendorSlugQuery.Vendor vendor;

		final SeatByVendorSlugQuery.MainImage mainImage;

		public Product( final String typename, final String slug, final String name, @org.jetbrains.annotations.Nullable final SeatByVendorSlugQuery.Vendor vendor, final SeatByVendorSlugQuery.MainImage mainImage )
		{
			this.typename = Utils.checkNotNull(typename,"__typename == null");
			this.slug = Utils.checkNotNull(slug,"slug == null");
			this.name = Utils.checkNotNull(name,"name == null");
			// Left unchecked so a product with no vendor can still be built; callers of
			// getVendor() must handle null.
			this.vendor = vendor;
			this.mainImage = Utils.checkNotNull(mainImage,"mainImage == null");
		}

		@org.jetbrains.annotations.Contract( value = "null -> false", pure = true )
		@Override
		public boolean equals( final Object o )
		{
			if (o==this) return true;
			if (o instanceof SeatByVendorSlugQuery.Product)
			{
				final SeatByVendorSlugQuery.Product that = (SeatByVendorSlugQuery.Product) o;
				// vendor is compared null-aware: two products both lacking a vendor can be equal,
				// but one with and one without never are.
				return this.typename.equals(that.typename)&&this.slug.equals(that.slug)&&this.name.equals(that.name)&&(this.vendor==null?that.vendor==null:this.vendor.equals(that.vendor))&&this.mainImage.equals(that.mainImage);
			}
			return false;
		}

		private transient volatile String cachedString;

		private transient volatile int cachedHash;

		private transient volatile boolean hashComputed;

		@Override
		public int hashCode()
		{
			if (!hashComputed)
			{
				int h = 1;
				h = h*1000003^typename.hashCode();
				h = h*1000003^slug.hashCode();
				h = h*1000003^name.hashCode();
				// A null vendor contributes 0, so products differing only by a missing vendor
				// still fold the remaining fields the same way.
				h = h*1000003^(vendor==null?0:vendor.hashCode());
				h = h*1000003^mainImage.hashCode();
				cachedHash = h;
				hashComputed = true;
			}
			return cachedHash;
		}

		@Override@org.jetbrains.annotations.NotNull
		public String toString()
		{
			if (cachedString==null)
			{
				// A missing vendor shows as vendor=null in the cached text.
				cachedString = "Product{"+"__typename="+typename+", "+"slug="+slug+", "+"name="+name+", "+"vendor="+vendor+", "+"mainImage="+mainImage+"}";
			}
			return cachedString;
		}

		@org.jetbrains.annotations.NotNull
		public ResponseFieldMarshaller marshaller()
		{
			return new ResponseFieldMarshaller()
			{
				@Override
				public void marshal( @org.jetbrains.annotations.NotNull final ResponseWriter writer )
				{
					writer.writeString(fields[0],SeatByVendorSlugQuery.Product.this.typename);
					writer.writeString(fields[1],SeatByVendorSlugQuery.Product.this.slug);
					writer.writeString(fields[2],SeatByVendorSlugQuery.Product.this.name);
					// A null vendor is written as null instead of calling a marshaller on it;
					// mainImage needs no such guard.
					writer.writeObject(fields[3],SeatByVendorSlugQuery.Product.this.vendor!=null?SeatByVendorSlugQuery.Product.this.vendor.marshaller():null);
					writer.writeObject(fields[4],SeatByVendorSlugQuery.Product.this.mainImage.marshaller());
				}
			};
		}

		@org.jetbrains.annotations.NotNull
		public String getName()
		{
			return this.name;
		}

		@org.jetbrains.annotations.NotNull
		public String getSlug()
		{
			return this.slug;
		}

		@org.jetbrains.annotations.Nullable
		public Vendor getVendor()
		{
			return this.vendor;
		}

		@org.jetbrains.annotations.NotNull
		public MainImage getMainImage()
		{
			return this.mainImage;
		}

		public static final class ProductMapper implements ResponseFieldMapper<SeatByVendorSlugQuery.Product>
		{
			/**
			 * Both nested mappers are created once per ProductMapper and reused for every product
			 * in the list.
			 */
			final SeatByVendorSlugQuery.Vendor.VendorMapper vendorMapper = new SeatByVendorSlugQuery.Vendor.VendorMapper();

			final SeatByVendorSlugQuery.MainImage.MainImageMapper mainImageMapper = new SeatByVendorSlugQuery.MainImage.MainImageMapper();

			@org.jetbrains.annotations.NotNull
			@Override
			public SeatByVendorSlugQuery.Product map( @org.jetbrains.annotations.NotNull final ResponseReader reader )
			{
				// The five constructor arguments follow fields indexes 0 to 4. The vendor reader
				// may yield null because fields[3] is optional, while a null mainImage fails the
				// constructor check.
				return new SeatByVendorSlugQuery.Product(reader.readString(fields[0]),reader.readString(fields[1]),reader.readString(fields[2]),reader.readObject(fields[3],new ResponseReader.ObjectReader<SeatByVendorSlugQuery.Vendor>()
				{
					@org.jetbrains.annotations.Nullable
					@Override
					public SeatByVendorSlugQuery.Vendor read( @org.jetbrains.annotations.NotNull final ResponseReader reader )
					{
						return ProductMapper.this.vendorMapper.map(reader);
					}
				}),reader.readObject(fields[4],new ResponseReader.ObjectReader<SeatByVendorSlugQuery.MainImage>()
				{
					@org.jetbrains.annotations.NotNull
					@Override
					public SeatByVendorSlugQuery.MainImage read( @org.jetbrains.annotations.NotNull final ResponseReader reader )
					{
						return ProductMapper.this.mainImageMapper.map(reader);
					}
				}));
			}
		}
	}
}
