/*
 * Defines a GraphQL query that fetches the subject list for one class ID, and the typed model of
 * its response. A caller creates SubjectQuery with a non-null class_id, either directly or through
 * Builder. That value is kept in Variables and written as an ID custom value named class_id, which
 * the query text binds to the clazz_id argument. When a response arrives, the Apollo runtime uses
 * responseFieldMapper: Data.Mapper reads subjectList as a list and hands each element to
 * SubjectList.Mapper, which reads nine fields in the order of SubjectList.$responseFields. The
 * marshallers walk the same arrays in the same order to write objects back out, and both value
 * classes cache toString and hashCode on first use.
 */
package com.bridelin.teacher.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.bridelin.teacher.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SubjectQuery implements Query<SubjectQuery.Data, SubjectQuery.Data, SubjectQuery
		.Variables> {
	/**
	 * The field selection here must match SubjectList.$responseFields, because the mapper reads
	 * exactly those response names. The clazz_id argument takes the $class_id variable, which
	 * Variables supplies under the key class_id.
	 */
	public static final String OPERATION_DEFINITION = "query SubjectQuery($class_id: ID!) {\n" +
			"  subjectList(clazz_id: $class_id) {\n" +
			"    __typename\n" +
			"    id\n" +
			"    description\n" +
			"    name\n" +
			"    start_time\n" +
			"    end_time\n" +
			"    teacher_id\n" +
			"    range\n" +
			"    kindergarten_id\n" +
			"  }\n" +
			"}";

	/**
	 * The text contains no fragment spreads, so the full document is just the operation
	 * definition.
	 */
	public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

	/**
	 * Holds the single class_id argument; it is created once in the constructor and returned
	 * unchanged by variables().
	 */
	private final SubjectQuery.Variables variables;

	public SubjectQuery(@Nonnull String class_id) {
		// Fails fast on a null class_id, so Variables is never built around a null ID.
		Utils.checkNotNull(class_id, "class_id == null");
		variables = new SubjectQuery.Variables(class_id);
	}

	@Override
	public String operationId() {
		// Returns a fixed identifier string that does not depend on the variables, so every
		// instance reports the same value.
		return "84c2f888394f7c86abe336147be166ca6e4be197b192e2bb4616bc6ffd19ee39";
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	@Override
	public SubjectQuery.Data wrapData(SubjectQuery.Data data) {
		return data;
	}

	@Override
	public SubjectQuery.Variables variables() {
		return variables;
	}

	@Override
	public ResponseFieldMapper<SubjectQuery.Data> responseFieldMapper() {
		// Returns a fresh mapper on each call; that mapper holds its own SubjectList.Mapper for
		// the list elements.
		return new SubjectQuery.Data.Mapper();
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * One shared name object, returned by name() for every instance.
	 */
	private static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "SubjectQuery";
		}
	};

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	public static final class Builder {
		@Nonnull
		private String class_id;

		Builder() {
		}

		/**
		 * Stores the value without checking it; the null check is deferred to build().
		 */
		public Builder class_id(@Nonnull String class_id) {
			this.class_id = class_id;
			return this;
		}

		public SubjectQuery build() {
			// Throws if class_id was never set, for example on builder().build().
			Utils.checkNotNull(class_id, "class_id == null");
			return new SubjectQuery(class_id);
		}
	}

	/**
	 * Holds one element of subjectList, with fields read in the order of $responseFields.
	 */
	public static class SubjectList {
		/**
		 * Index order is shared by marshaller() and Mapper: 0 is __typename, 1 is id, 6 is
		 * teacher_id and 8 is kindergarten_id. The boolean marks a field as optional, and only
		 * __typename has false. The three ID fields use CustomType.ID and go through the
		 * custom-type read and write calls; the rest are plain strings.
		 */
		static final ResponseField[] $responseFields = {
				ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("start_time", "start_time", null, true, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("end_time", "end_time", null, true, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forCustomType("teacher_id", "teacher_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("range", "range", null, true, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forCustomType("kindergarten_id", "kindergarten_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
		};

		@Nonnull
		final String __typename;

		@Nullable
		final String id;

		@Nullable
		final String description;

		@Nullable
		final String name;

		@Nullable
		final String start_time;

		@Nullable
		final String end_time;

		@Nullable
		final String teacher_id;

		@Nullable
		final String range;

		@Nullable
		final String kindergarten_id;

		/**
		 * Lazily built string cache. Because every field is final, two threads racing on the first
		 * call build the same text.
		 */
		private volatile String $toString;

		private volatile int $hashCode;

		/**
		 * A separate flag is needed because a computed hash may itself be 0, so $hashCode alone
		 * cannot show whether it was computed.
		 */
		private volatile boolean $hashCodeMemoized;

		public SubjectList(@Nonnull String __typename, @Nullable String id, @Nullable String description, @Nullable String name, @Nullable String start_time, @Nullable String end_time, @Nullable String teacher_id, @Nullable String range, @Nullable String kindergarten_id) {
			// __typename is the only required value; every other field may stay null.
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.id = id;
			this.description = description;
			this.name = name;
			this.start_time = start_time;
			this.end_time = end_time;
			this.teacher_id = teacher_id;
			this.range = range;
			this.kindergarten_id = kindergarten_id;
		}

		@Nonnull
		public String __typename() {
			return this.__typename;
		}

		@Nullable
		public String id() {
			return this.id;
		}

		@Nullable
		public String description() {
			return this.description;
		}

		@Nullable
		public String name() {
			return this.name;
		}

		@Nullable
		public String start_time() {
			return this.start_time;
		}

		@Nullable
		public String end_time() {
			return this.end_time;
		}

		@Nullable
		public String teacher_id() {
			return this.teacher_id;
		}

		@Nullable
		public String range() {
			return this.range;
		}

		@Nullable
		public String kindergarten_id() {
			return this.kindergarten_id;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					// The ID fields are written through writeCustom with their CustomTypeField
					// descriptor, mirroring readCustomType in Mapper.
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
					writer.writeString($responseFields[2], description);
					writer.writeString($responseFields[3], name);
					writer.writeString($responseFields[4], start_time);
					writer.writeString($responseFields[5], end_time);
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], teacher_id);
					writer.writeString($responseFields[7], range);
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], kindergarten_id);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "SubjectList{"
						+ "__typename=" + __typename + ", "
						+ "id=" + id + ", "
						+ "description=" + description + ", "
						+ "name=" + name + ", "
						+ "start_time=" + start_time + ", "
						+ "end_time=" + end_time + ", "
						+ "teacher_id=" + teacher_id + ", "
						+ "range=" + range + ", "
						+ "kindergarten_id=" + kindergarten_id
						+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof SubjectList) {
				SubjectList that = (SubjectList) o;
				// __typename is compared directly because the constructor guarantees it is
				// non-null. Each other field counts as equal when both sides are null.
				return (this.__typename.equals(that.__typename)) &&
						((this.id == null) ? (that.id == null) : this.id.equals(that.id)) &&
						((this.description == null) ? (that.description == null) : this.description.equals(that.description)) &&
						((this.name == null) ? (that.name == null) : this.name.equals(that.name)) &&
						((this.start_time == null) ? (that.start_time == null) : this.start_time.equals(that.start_time)) &&
						((this.end_time == null) ? (that.end_time == null) : this.end_time.equals(that.end_time)) &&
						((this.teacher_id == null) ? (that.teacher_id == null) : this.teacher_id.equals(that.teacher_id)) &&
						((this.range == null) ? (that.range == null) : this.range.equals(that.range)) &&
						((this.kindergarten_id == null) ? (that.kindergarten_id == null) : this.kindergarten_id.equals(that.kindergarten_id));
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Starts at 1, then for each field multiplies by 1000003 and XORs in that field's
			// hash, using 0 for null; int overflow simply wraps. With only __typename set, the
			// result is (1*1000003 ^ typenameHash), followed by eight more multiplications with
			// XOR 0.
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (id == null) ? 0 : id.hashCode();
				h *= 1000003;
				h ^= (description == null) ? 0 : description.hashCode();
				h *= 1000003;
				h ^= (name == null) ? 0 : name.hashCode();
				h *= 1000003;
				h ^= (start_time == null) ? 0 : start_time.hashCode();
				h *= 1000003;
				h ^= (end_time == null) ? 0 : end_time.hashCode();
				h *= 1000003;
				h ^= (teacher_id == null) ? 0 : teacher_id.hashCode();
				h *= 1000003;
				h ^= (range == null) ? 0 : range.hashCode();
				h *= 1000003;
				h ^= (kindergarten_id == null) ? 0 : kindergarten_id.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		/**
		 * Copies all nine values, so calling build() on the result yields an object equal to this
		 * one.
		 */
		public Builder toBuilder() {
			return new Builder()
					.__typename(this.__typename)
					.id(this.id)
					.description(this.description)
					.name(this.name)
					.start_time(this.start_time)
					.end_time(this.end_time)
					.teacher_id(this.teacher_id)
					.range(this.range)
					.kindergarten_id(this.kindergarten_id);
		}

		public static Builder builder() {
			return new Builder();
		}

		/**
		 * The setters accept anything, null included; only build() checks __typename.
		 */
		public static final class Builder {
			@Nonnull
			private String __typename;

			@Nullable
			private String id;

			@Nullable
			private String description;

			@Nullable
			private String name;

			@Nullable
			private String start_time;

			@Nullable
			private String end_time;

			@Nullable
			private String teacher_id;

			@Nullable
			private String range;

			@Nullable
			private String kindergarten_id;

			Builder() {
			}

			public Builder __typename(@Nonnull String __typename) {
				this.__typename = __typename;
				return this;
			}

			public Builder id(@Nullable String id) {
				this.id = id;
				return this;
			}

			public Builder description(@Nullable String description) {
				this.description = description;
				return this;
			}

			public Builder name(@Nullable String name) {
				this.name = name;
				return this;
			}

			public Builder start_time(@Nullable String start_time) {
				this.start_time = start_time;
				return this;
			}

			public Builder end_time(@Nullable String end_time) {
				this.end_time = end_time;
				return this;
			}

			public Builder teacher_id(@Nullable String teacher_id) {
				this.teacher_id = teacher_id;
				return this;
			}

			public Builder range(@Nullable String range) {
				this.range = range;
				return this;
			}

			public Builder kindergarten_id(@Nullable String kindergarten_id) {
				this.kindergarten_id = kindergarten_id;
				return this;
			}

			public SubjectList build() {
				// A builder that never received __typename fails here instead of producing an
				// object that would break equals and hashCode.
				Utils.checkNotNull(__typename, "__typename == null");
				return new SubjectList(__typename, id, description, name, start_time, end_time, teacher_id, range, kindergarten_id);
			}
		}

		public static final class Mapper implements ResponseFieldMapper<SubjectList> {
			@Override
			public SubjectList map(ResponseReader reader) {
				// No null check is made here; a response without __typename fails in the
				// constructor's check.
				final String __typename = reader.readString($responseFields[0]);
				// ID fields are decoded through the custom-type path with the cast descriptor,
				// matching the CustomType.ID field definitions.
				final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
				final String description = reader.readString($responseFields[2]);
				final String name = reader.readString($responseFields[3]);
				final String start_time = reader.readString($responseFields[4]);
				final String end_time = reader.readString($responseFields[5]);
				final String teacher_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
				final String range = reader.readString($responseFields[7]);
				final String kindergarten_id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
				return new SubjectList(__typename, id, description, name, start_time, end_time, teacher_id, range, kindergarten_id);
			}
		}
	}

	/**
	 * Root of the response; holds the nullable list returned for the subjectList field.
	 */
	public static class Data implements Operation.Data {
		/**
		 * The argument map says clazz_id takes the query variable named class_id rather than a
		 * literal. The true flag makes the list optional, so subjectList may be null.
		 */
		static final ResponseField[] $responseFields = {
				ResponseField.forList("subjectList", "subjectList", new UnmodifiableMapBuilder<String, Object>(1)
						.put("clazz_id", new UnmodifiableMapBuilder<String, Object>(2)
								.put("kind", "Variable")
								.put("variableName", "class_id")
								.build())
						.build(), true, Collections.<ResponseField.Condition>emptyList())
		};

		@Nullable
		final List<SubjectList> subjectList;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public Data(@Nullable List<SubjectList> subjectList) {
			this.subjectList = subjectList;
		}

		@Nullable
		public List<SubjectList> subjectList() {
			return this.subjectList;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// Writes each element through that element's own marshaller; the cast requires
					// every item to be a SubjectList.
					writer.writeList($responseFields[0], subjectList, new ResponseWriter.ListWriter() {
						@Override
						public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
							listItemWriter.writeObject(((SubjectList) value).marshaller());
						}
					});
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Data{"
						+ "subjectList=" + subjectList
						+ "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Data) {
				Data that = (Data) o;
				// Delegates to List.equals, which compares element by element using
				// SubjectList.equals.
				return (this.subjectList == null) ? (that.subjectList == null) : this.subjectList.equals(that.subjectList);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				// Same scheme as SubjectList.hashCode. A null list gives 1*1000003 ^ 0 = 1000003.
				int h = 1;
				h *= 1000003;
				h ^= (subjectList == null) ? 0 : subjectList.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public Builder toBuilder() {
			return new Builder()
					.subjectList(this.subjectList);
		}

		public static Builder builder() {
			return new Builder();
		}

		public static final class Builder {
			@Nullable
			private List<SubjectList> subjectList;

			Builder() {
			}

			public Builder subjectList(@Nullable List<SubjectList> subjectList) {
				this.subjectList = subjectList;
				return this;
			}

			/**
			 * Converts the current items to builders, keeping null items as null, and starts from
			 * an empty list when subjectList is null. The mutator then edits that builder list in
			 * place, and each builder is rebuilt into a new ArrayList that replaces subjectList. A
			 * builder added without __typename makes this call throw.
			 */
			public Builder subjectList(@Nonnull Mutator<List<SubjectList.Builder>> mutator) {
				Utils.checkNotNull(mutator, "mutator == null");
				List<SubjectList.Builder> builders = new ArrayList<>();
				if (this.subjectList != null) {
					for (SubjectList item : this.subjectList) {
						builders.add(item != null ? item.toBuilder() : null);
					}
				}
				mutator.accept(builders);
				List<SubjectList> transformed = new ArrayList<>();
				for (SubjectList.Builder item : builders) {
					transformed.add(item != null ? item.build() : null);
				}
				this.subjectList = transformed;
				return this;
			}

			public Data build() {
				return new Data(subjectList);
			}
		}

		public static final class Mapper implements ResponseFieldMapper<Data> {
			/**
			 * One element mapper is reused for every item in the list.
			 */
			final SubjectList.Mapper subjectListFieldMapper = new SubjectList.Mapper();

			@Override
			public Data map(ResponseReader reader) {
				// readList calls the ListReader once per element. Each element is read as a nested
				// object and mapped by subjectListFieldMapper in field-index order.
				final List<SubjectList> subjectList = reader.readList($responseFields[0], new ResponseReader.ListReader<SubjectList>() {
					@Override
					public SubjectList read(ResponseReader.ListItemReader listItemReader) {
						return listItemReader.readObject(new ResponseReader.ObjectReader<SubjectList>() {
							@Override
							public SubjectList read(ResponseReader reader) {
								return subjectListFieldMapper.map(reader);
							}
						});
					}
				});
				return new Data(subjectList);
			}
		}
	}

	/**
	 * Carries the query's single input variable, both as a typed field and as the map the runtime
	 * reads.
	 */
	public static final class Variables extends Operation.Variables {
		/**
		 * LinkedHashMap keeps keys in insertion order. transient keeps the map out of Java
		 * serialization.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

		@Nonnull
		private final String class_id;

		Variables(@Nonnull String class_id) {
			this.class_id = class_id;
			// The key must match the variable name $class_id in OPERATION_DEFINITION.
			this.valueMap.put("class_id", class_id);
		}

		@Nonnull
		public String class_id() {
			return class_id;
		}

		@Override
		public Map<String, Object> valueMap() {
			// Returns a read-only view, so callers cannot change the variables after construction.
			return Collections.unmodifiableMap(valueMap);
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					// Written as the ID custom type to match the ID! declaration of $class_id.
					writer.writeCustom("class_id", CustomType.ID, class_id);
				}
			};
		}
	}
}
