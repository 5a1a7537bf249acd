package app.family3;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import app.model.FieldType;

public final class RemoveFamilyMemberMutation implements r1.l_2<RemoveFamilyMemberMutation.Data, RemoveFamilyMemberMutation.Data, RemoveFamilyMemberMutation.Variables> {
	public static final String OPERATION_DOCUMENT = t1.k_2.a(
			"mutation RemoveFamilyMember($familyMemberId: UUID!) {\n  removeFamilyMember(id: $familyMemberId) {\n    __typename\n    id\n  }\n}"
		);
	
	public static final r1.n_2 OPERATION_NAME = new r1.n_2() {
		public String name() {
			return "RemoveFamilyMember";
		}
	};

	private final RemoveFamilyMemberMutation.Variables variables;

	public RemoveFamilyMemberMutation(String familyMemberId) {
		// Fails here on a null id, before Variables is built, so Variables never holds null.
		t1.r_2.b(familyMemberId, "familyMemberId == null");
		this.variables = new RemoveFamilyMemberMutation.Variables(familyMemberId);
	}

	public String b() {
		// Fixed identifier returned alongside the operation document; it must change whenever
		// OPERATION_DOCUMENT changes or the two no longer describe the same operation.
		return "3f58fde708ac36beaf7a63e164c9729302775b5a684078a9b59c6eed70a5237c";
	}

	public t1.m_2<Data> c() {
		return new RemoveFamilyMemberMutation.Data.DataMapper();
	}

	public String d() {
		return OPERATION_DOCUMENT;
	}

	public bj.f_2 f(boolean autoPersistQueries, boolean withQueryDocument, r1.s_2 scalarTypeAdapters) {
		return t1.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	public RemoveFamilyMemberMutation.Variables e() {
		return this.variables;
	}

	/**
	 * The response data is returned unchanged as the operation's result.
	 */
	public RemoveFamilyMemberMutation.Data a(RemoveFamilyMemberMutation.Data data) {
		return data;
	}

	public r1.n_2 name() {
		return OPERATION_NAME;
	}

	public static class RemoveFamilyMember {
		/**
		 * Order matters: the marshaller and mapper index this array by position, 0 for __typename
		 * and 1 for id.
		 */
		static final r1.q_2[] FIELDS = {
				r1.q_2.e("__typename", "__typename", null, false, Collections.emptyList()),
				r1.q_2.b("id", "id", null, false, FieldType.UUID, Collections.emptyList())
			};
		
		final String typename;
		final String id;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public RemoveFamilyMember(String typename, String id) {
			// Both fields are required non-null; a response missing either fails while mapping
			// instead of yielding a partial object.
			this.typename = t1.r_2.b(typename, "__typename == null");
			this.id = t1.r_2.b(id, "id == null");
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
		 * Hash is computed once and cached; the fields are final and non-null, so the cached value
		 * never goes stale. A race only recomputes the same value.
		 */
		public int hashCode() {
			// The flag rather than a zero check marks the cache, so a real hash of zero is not
			// recomputed on every call.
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
			// Built once on first use and reused; concurrent first calls just build equal strings.
			if(this.cachedToString == null) {
				this.cachedToString = "RemoveFamilyMember{__typename=" + this.typename + ", id=" + this.id + "}";
			}

			return this.cachedToString;
		}

		public t1.n_2 marshaller() {
			return new t1.n_2() {
				public void a(t1.p writer) {
					writer.b(RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[0], RemoveFamilyMember.this.typename);
					// The id field is written through its custom-type form with FieldType.UUID, so
					// the cast depends on FIELDS[1] being built with r1.q_2.b.
					writer.d((r1.q_2.d_2)RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[1], RemoveFamilyMember.this.id);
				}
			};
		}

		public static final class RemoveFamilyMemberMapper implements t1.m_2<RemoveFamilyMemberMutation.RemoveFamilyMember> {
			public RemoveFamilyMemberMutation.RemoveFamilyMember a(t1.o_2 reader) {
				String typename = reader.b(RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[0]);
				// Read back through the same custom-type field; the value is cast to String, so
				// the UUID scalar must map to a String here.
				String id = (String)reader.e((r1.q_2.d_2)RemoveFamilyMemberMutation.RemoveFamilyMember.FIELDS[1]);
				return new RemoveFamilyMemberMutation.RemoveFamilyMember(typename, id);
			}
		}
	}

	public static class Data implements r1.m_2.b_2 {
		static final r1.q_2[] FIELDS = {
				r1.q_2.d("removeFamilyMember", "removeFamilyMember", new t1.q_2(1).b("id", (new t1.q_2(2)).b("kind", "Variable").b("variableName", "familyMemberId").a()).a(), false, Collections.emptyList())
			};
		
		final RemoveFamilyMemberMutation.RemoveFamilyMember removeFamilyMember;
		private transient volatile String cachedToString;
		private transient volatile int cachedHashCode;
		private transient volatile boolean hashCodeComputed;

		public Data(RemoveFamilyMemberMutation.RemoveFamilyMember removeFamilyMember) {
			// The removal result is required, so a null removeFamilyMember in the response fails
			// here.
			this.removeFamilyMember = t1.r_2.b(removeFamilyMember, "removeFamilyMember == null");
		}

		public t1.n_2 a() {
			return new t1.n_2() {
				public void a(t1.p writer) {
					writer.e(RemoveFamilyMemberMutation.Data.FIELDS[0], RemoveFamilyMemberMutation.Data.this.removeFamilyMember.marshaller());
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

		public static final class DataMapper implements t1.m_2<RemoveFamilyMemberMutation.Data> {
			final RemoveFamilyMemberMutation.RemoveFamilyMember.RemoveFamilyMemberMapper removeFamilyMemberMapper = new RemoveFamilyMemberMutation.RemoveFamilyMember.RemoveFamilyMemberMapper();

			public RemoveFamilyMemberMutation.Data a(t1.o_2 reader) {
				return new RemoveFamilyMemberMutation.Data(reader.d(RemoveFamilyMemberMutation.Data.FIELDS[0], new t1.o_2.c_2<RemoveFamilyMemberMutation.RemoveFamilyMember>() {
					public RemoveFamilyMemberMutation.RemoveFamilyMember a(t1.o_2 reader) {
						return DataMapper.this.removeFamilyMemberMapper.a(reader);
					}
				}));
			}
		}
	}

	public static final class Variables extends r1.m_2.c_2 {
		private final String familyMemberId;
		private final transient Map<String, Object> values;

		Variables(String familyMemberId) {
			// Insertion order is kept so the variables map lists entries as they are added.
			this.values = new LinkedHashMap();
			this.familyMemberId = familyMemberId;
			// Key must equal the variable name in OPERATION_DOCUMENT; a mismatch sends the id
			// under a name the server does not expect.
			this.values.put("familyMemberId", familyMemberId);
		}

		public Map<String, Object> c() {
			// Callers get a read-only view; the map itself stays owned by this object.
			return Collections.unmodifiableMap(this.values);
		}

		public t1.f_2 b() {
			return new t1.f_2() {
				public void a(t1.g_2 writer) throws IOException {
					writer.b("familyMemberId", FieldType.UUID, RemoveFamilyMemberMutation.Variables.this.familyMemberId);
				}
			};
		}
	}
}
