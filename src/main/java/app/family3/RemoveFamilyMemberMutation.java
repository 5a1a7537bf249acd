/*
 * Defines a GraphQL mutation that removes one family member by id and reads back that member's
 * __typename and id. The constructor stores the single required id in Variables, which supplies it
 * both as a value map and as a UUID custom field when OperationRequestBodyComposer builds the
 * request body. Responses go through Data.DataMapper, which reads the removeFamilyMember object
 * and hands it to RemoveFamilyMemberMapper, while the marshallers on Data and RemoveFamilyMember
 * write the same fields back out in the same order. Data and RemoveFamilyMember are immutable
 * value holders that lazily cache their hash code and string form.
 */
package app.family3;

import app.graphql.GraphqlOperation;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import app.model.FieldType;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class RemoveFamilyMemberMutation extends GraphqlOperation<RemoveFamilyMemberMutation.Data, RemoveFamilyMemberMutation.Data, RemoveFamilyMemberMutation.Variables> implements Mutation<RemoveFamilyMemberMutation.Data, RemoveFamilyMemberMutation.Data, RemoveFamilyMemberMutation.Variables> {
	/**
	 * The variable name $familyMemberId here must match both the key put into Variables and the
	 * variableName bound in Data.FIELDS, or the server receives an unbound variable.
	 */
	public static final String OPERATION_DOCUMENT = QueryDocumentMinifier.minify(
			"mutation RemoveFamilyMember($familyMemberId: UUID!) {\n  removeFamilyMember(id: $familyMemberId) {\n    __typename\n    id\n  }\n}"
		);
	
	/**
	 * Returned by name(), and its text matches the operation name inside OPERATION_DOCUMENT.
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		public String name() {
			return "RemoveFamilyMember";
		}
	};

	private final RemoveFamilyMemberMutation.Variables variables;

	public RemoveFamilyMemberMutation(String familyMemberId) {
		// A null id is rejected before Variables is built, so Variables built through this
		// constructor never hold a null id.
		Utils.checkNotNull(familyMemberId, "familyMemberId == null");
		this.variables = new RemoveFamilyMemberMutation.Variables(familyMemberId);
	}

	public String operationId() {
		return "3f58fde708ac36beaf7a63e164c9729302775b5a684078a9b59c6eed70a5237c";
	}

	public ResponseFieldMapper<Data> responseFieldMapper() {
		return new RemoveFamilyMemberMutation.Data.DataMapper();
	}

	public String queryDocument() {
		return OPERATION_DOCUMENT;
	}

	/**
	 * The library composer takes the document, name and variables from this object, and the two
	 * flags decide whether a persisted-query id and the full document text go into the body.
	 */
	public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	public RemoveFamilyMemberMutation.Variables variables() {
		return this.variables;
	}

	/**
	 * The response Data is passed through unchanged, so the wrapped type and the parsed type are
	 * the same.
	 */
	public RemoveFamilyMemberMutation.Data wrapData(RemoveFamilyMemberMutation.Data data) {
		return data;
	}

	public OperationName name() {
		return OPERATION_NAME;
	}

	public static class RemoveFamilyMember {
		/**
		 * Index order is fixed: index 0 is __typename as a plain string and index 1 is id as a
		 * UUID custom type. The mapper and marshaller address them by index, so reordering this
		 * array breaks both.
		 */
		static final ResponseField[] FIELDS = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
				ResponseField.forCustomType("id", "id", null, false, FieldType.UUID, Collections.emptyList())
			};
		
		final String typename;
		final String id;
		/**
		 * These caches are transient and volatile. If two threads compute them at once, both store
		 * the same value, so the race only costs repeated work.
		 */
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public RemoveFamilyMember(String typename, String id) {
			this.typename = Utils.checkNotNull(typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
		}

		public boolean equals(Object o) {
			boolean result;
			if(o == this) {
				result = true;
			} else {
				if(o instanceof RemoveFamilyMemberMutation.RemoveFamilyMember) {
					RemoveFamilyMemberMutation.RemoveFamilyMember that = (RemoveFamilyMemberMutation.RemoveFamilyMember)o;
					result = this.typename.equals(that.typename) && this.id.equals(that.id);
				} else {
					result = false;
				}
			}

			return result;
		}

		/**
		 * Starting from 1, h becomes 1000003 and then has the typename hash XOR-ed in. It is
		 * multiplied again and gets the id hash, so field order matters. cachedHashCode is written
		 * before the volatile flag, so a thread that sees the flag set also sees the stored hash.
		 */
		public int hashCode() {
			if(!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				h ^= this.typename.hashCode();
				h *= 1000003;
				h ^= this.id.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}

			return this.cachedHashCode;
		}

		public String toString() {
			if(this.cachedToString == null) {
				this.cachedToString = "RemoveFamilyMember{__typename=" + this.typename + ", id=" + this.id + "}";
			}

			return this.cachedToString;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				public void marshal(ResponseWriter writer) {
					writer.writeString(RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[0], RemoveFamilyMember.this.typename);
					// The id field is written through its custom-type form with FieldType.UUID, so
					// the cast depends on FIELDS[1] being built with ResponseField.forCustomType.
					writer.writeCustom((ResponseField.CustomTypeField)RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[1], RemoveFamilyMember.this.id);
				}
			};
		}

		public static final class RemoveFamilyMemberMapper implements ResponseFieldMapper<RemoveFamilyMemberMutation.RemoveFamilyMember> {
			public RemoveFamilyMemberMutation.RemoveFamilyMember map(ResponseReader reader) {
				String typename = reader.readString(RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[0]);
				// readCustomType returns whatever the UUID scalar adapter produces, so this cast
				// relies on that adapter yielding a String.
				String id = (String)reader.readCustomType((ResponseField.CustomTypeField)RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[1]);
				return new RemoveFamilyMemberMutation.RemoveFamilyMember(typename, id);
			}
		}
	}

	public static class Data implements Operation.Data {
		/**
		 * The argument map binds the field's id argument to the variable familyMemberId. Because
		 * its kind is Variable, the value comes from Variables at request time rather than being
		 * written into the field.
		 */
		static final ResponseField[] FIELDS = {
				ResponseField.forObject("removeFamilyMember", "removeFamilyMember", new UnmodifiableMapBuilder(1).put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "familyMemberId").build()).build(), false, Collections.emptyList())
			};
		
		final RemoveFamilyMemberMutation.RemoveFamilyMember removeFamilyMember;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public Data(RemoveFamilyMemberMutation.RemoveFamilyMember removeFamilyMember) {
			// If the response carries a null removeFamilyMember, the mapper fails here rather than
			// producing a Data without a member.
			this.removeFamilyMember = Utils.checkNotNull(removeFamilyMember, "removeFamilyMember == null");
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				public void marshal(ResponseWriter writer) {
					// The nested object is written through the member's own marshaller, so its
					// fields follow RemoveFamilyMember.FIELDS order.
					writer.writeObject(RemoveFamilyMemberMutation.Data.FIELDS[0], RemoveFamilyMemberMutation.Data.this.removeFamilyMember.marshaller());
				}
			};
		}

		public boolean equals(Object o) {
			boolean result;
			if(o == this) {
				result = true;
			} else {
				if(o instanceof RemoveFamilyMemberMutation.Data) {
					RemoveFamilyMemberMutation.Data that = (RemoveFamilyMemberMutation.Data)o;
					result = this.removeFamilyMember.equals(that.removeFamilyMember);
				} else {
					result = false;
				}
			}

			return result;
		}

		public int hashCode() {
			if(!this.hashCodeComputed) {
				int h = 1;
				h *= 1000003;
				// Data's hash depends only on the member, one multiply-and-XOR round over its
				// cached hash.
				h ^= this.removeFamilyMember.hashCode();
				this.cachedHashCode = h;
				this.hashCodeComputed = true;
			}

			return this.cachedHashCode;
		}

		public String toString() {
			if(this.cachedToString == null) {
				this.cachedToString = "Data{removeFamilyMember=" + this.removeFamilyMember + "}";
			}

			return this.cachedToString;
		}

		public static final class DataMapper implements ResponseFieldMapper<RemoveFamilyMemberMutation.Data> {
			/**
			 * One member mapper is created per DataMapper and reused on every map call, since it
			 * holds no state.
			 */
			final RemoveFamilyMemberMutation.RemoveFamilyMember.RemoveFamilyMemberMapper removeFamilyMemberMapper = new RemoveFamilyMemberMutation.RemoveFamilyMember.RemoveFamilyMemberMapper();

			public RemoveFamilyMemberMutation.Data map(ResponseReader reader) {
				// readObject gives the ObjectReader a reader scoped to the removeFamilyMember
				// object, so the member mapper reads __typename and id relative to that object.
				return new RemoveFamilyMemberMutation.Data(reader.readObject(RemoveFamilyMemberMutation.Data.FIELDS[0], new ResponseReader.ObjectReader<RemoveFamilyMemberMutation.RemoveFamilyMember>() {
					public RemoveFamilyMemberMutation.RemoveFamilyMember read(ResponseReader reader) {
						return DataMapper.this.removeFamilyMemberMapper.map(reader);
					}
				}));
			}
		}
	}

	public static final class Variables extends Operation.Variables {
		private final String familyMemberId;
		/**
		 * This map holds a single insertion-ordered entry and is transient, so it is not
		 * serialized with the object. The familyMemberId field is what the marshaller uses.
		 */
		private final transient Map<String, Object> values;

		Variables(String familyMemberId) {
			this.values = new LinkedHashMap();
			this.familyMemberId = familyMemberId;
			this.values.put("familyMemberId", familyMemberId);
		}

		public Map<String, Object> valueMap() {
			// Callers get a read-only view, so the stored variable cannot be changed after
			// construction.
			return Collections.unmodifiableMap(this.values);
		}

		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				public void marshal(InputFieldWriter writer) throws IOException {
					// The id is written as a UUID custom type, so the configured scalar adapters
					// decide how the String is encoded in the request.
					writer.writeCustom("familyMemberId", FieldType.UUID, RemoveFamilyMemberMutation.Variables.this.familyMemberId);
				}
			};
		}
	}
}
