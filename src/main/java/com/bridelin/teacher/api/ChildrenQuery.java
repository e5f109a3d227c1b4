/*
 * Describes one GraphQL query that fetches the children of a given teacher and turns the JSON
 * response into immutable value objects. A caller supplies a non-null teacher_id, which is stored
 * in Variables and serialized as an ID. The client sends QUERY_DOCUMENT with those variables and
 * hands the response reader to responseFieldMapper. Data.Mapper reads the children list and gives
 * each element to child.Mapper, which reads __typename and then the ChildFragment fields through
 * Fragments.Mapper. Each value class also has a marshaller that writes the same fields back in the
 * same order, cached toString and hashCode, and a builder for copying and editing.
 */
package com.bridelin.teacher.api;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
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
import com.bridelin.teacher.api.fragment.ChildFragment;
import com.bridelin.teacher.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ChildrenQuery implements Query<ChildrenQuery.Data, ChildrenQuery.Data, ChildrenQuery.Variables> {
	/**
	 * Each list element selects __typename and spreads ChildFragment, but the fragment body is not
	 * part of this string; only QUERY_DOCUMENT appends it, so this text alone names a fragment it
	 * never defines.
	 */
	public static final String OPERATION_DEFINITION = "query ChildrenQuery($teacher_id: ID!) {\n" + "  children(teacher_id: $teacher_id) {\n"
			+ "    __typename\n" + "    ...ChildFragment\n" + "  }\n" + "}";

	/**
	 * The operation followed by the fragment definition; queryDocument returns this combined text.
	 */
	public static final String QUERY_DOCUMENT = OPERATION_DEFINITION + "\n" + "fragment ChildFragment on ChildType {\n" + "  __typename\n" + "  id\n"
			+ "  name\n" + "  avatar\n" + "  number\n" + "  guardian_role\n" + "  guardian_phone\n" + "}";

	private static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "ChildrenQuery";
		}
	};

	private final ChildrenQuery.Variables variables;

	/**
	 * teacher_id is rejected here, before Variables is built, because the Variables constructor
	 * does no null check of its own.
	 */
	public ChildrenQuery(@Nonnull String teacher_id) {
		Utils.checkNotNull(teacher_id, "teacher_id == null");
		variables = new ChildrenQuery.Variables(teacher_id);
	}

	@Override
	public String operationId() {
		// A fixed string, returned unchanged on every call.
		return "2a21dac56010c9ae76e2fd863505eb163e6d2cfa503587685d597bb66e3c2ead";
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	@Override
	public ChildrenQuery.Data wrapData(ChildrenQuery.Data data) {
		return data;
	}

	@Override
	public ChildrenQuery.Variables variables() {
		return variables;
	}

	@Override
	public ResponseFieldMapper<ChildrenQuery.Data> responseFieldMapper() {
		// Each call creates a new mapper, and each mapper owns its own nested child mapper.
		return new ChildrenQuery.Data.Mapper();
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	public static class Data implements Operation.Data {

		/**
		 * One response field, the children list. Its teacher_id argument is bound to the operation
		 * variable of that name rather than to a literal, and its optional flag is true, so a
		 * missing or null list is accepted and leaves children null.
		 */
		static final ResponseField[] $responseFields = { ResponseField.forList("children", "children",
				new UnmodifiableMapBuilder<String, Object>(1).put("teacher_id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable")
						.put("variableName", "teacher_id").build()).build(), true, Collections.<ResponseField.Condition>emptyList()) };

		@Nullable
		final List<child> children;

		/**
		 * Caches for toString and hashCode. They are volatile so writes are visible across
		 * threads; threads that race both compute the same value from the same fields.
		 */
		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public Data(@Nullable List<child> children) {
			this.children = children;
		}

		@Nullable
		public List<child> children() {
			return this.children;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// Each element is cast to child and written as a nested object through that
					// child's own marshaller, so the list may hold only child instances.
					writer.writeList($responseFields[0], children, new ResponseWriter.ListWriter() {
						@Override
						public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
							listItemWriter.writeObject(((child) value).marshaller());
						}
					});
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Data{" + "children=" + children + "}";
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
				// Two Data objects are equal when both lists are null, or when List.equals finds
				// the lists equal element by element.
				return (this.children == null) ? (that.children == null) : this.children.equals(that.children);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				// Example: with children null, h = 1 * 1000003 ^ 0 = 1000003. The result is stored
				// and reused on later calls.
				int h = 1;
				h *= 1000003;
				h ^= (children == null) ? 0 : children.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public Builder toBuilder() {
			// The builder gets the same list reference, not a copy. The mutator overload below
			// swaps in a new list, so editing through it leaves this object's list untouched.
			return new Builder().children(children);
		}

		public static Builder builder() {
			return new Builder();
		}

		public static final class Builder {
			@Nullable
			private List<child> children;

			Builder() {
			}

			public Builder children(@Nullable List<child> children) {
				this.children = children;
				return this;
			}

			/**
			 * Each current element becomes its builder, with null slots kept as null. The mutator
			 * then adds, removes or edits builders, and every builder is built into a new list.
			 * Example: with two children and a mutator that appends child.builder() without
			 * setting fields, the rebuild fails on the third item's __typename check. If children
			 * was null, the mutator starts from an empty list, and the result is a non-null list
			 * even when nothing is added.
			 */
			public Builder children(@Nonnull Mutator<List<child.Builder>> mutator) {
				Utils.checkNotNull(mutator, "mutator == null");
				List<child.Builder> builders = new ArrayList<>();
				if (this.children != null) {
					for (child item : this.children) {
						builders.add(item != null ? item.toBuilder() : null);
					}
				}
				mutator.accept(builders);
				List<child> children = new ArrayList<>();
				for (child.Builder item : builders) {
					children.add(item != null ? item.build() : null);
				}
				this.children = children;
				return this;
			}

			public Data build() {
				return new Data(children);
			}
		}

		public static final class Mapper implements ResponseFieldMapper<Data> {
			/**
			 * One child mapper, reused for every element this mapper reads.
			 */
			final child.Mapper childFieldMapper = new child.Mapper();

			@Override
			public Data map(ResponseReader reader) {
				// readList visits each array element. Each element is read as a nested object and
				// converted by the shared childFieldMapper.
				final List<child> children = reader.readList($responseFields[0], new ResponseReader.ListReader<child>() {
					@Override
					public child read(ResponseReader.ListItemReader listItemReader) {
						return listItemReader.readObject(new ResponseReader.ObjectReader<child>() {
							@Override
							public child read(ResponseReader reader) {
								return childFieldMapper.map(reader);
							}
						});
					}
				});
				return new Data(children);
			}
		}
	}

	public static class child {

		/**
		 * Two entries, used by position. Entry 0 is the required __typename string. Entry 1 is a
		 * fragment marker whose type condition list is ChildType; the mapper uses it to find out
		 * which fragments apply.
		 */
		static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forFragment("__typename", "__typename", Arrays.asList("ChildType")) };

		@Nonnull
		final String __typename;

		@Nonnull
		private final child.Fragments fragments;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public child(@Nonnull String __typename, @Nonnull child.Fragments fragments) {
			// Both fields are mandatory; a null in either one fails at construction.
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}

		@Nonnull
		public String __typename() {
			return this.__typename;
		}

		@Nonnull
		public child.Fragments fragments() {
			return this.fragments;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					// __typename is written first, then the fragments write their own fields into
					// the same object rather than a nested one.
					writer.writeString($responseFields[0], __typename);
					final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
					$fieldMarshaller.marshal(writer);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "child{" + "__typename=" + __typename + ", " + "fragments=" + fragments + "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof child) {
				child that = (child) o;
				return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				// Example of the mixing steps: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
				// fragmentsHash, in int arithmetic that wraps on overflow.
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= fragments.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public Builder toBuilder() {
			// The new builder shares the same Fragments instance; Fragments has no setters, so
			// sharing it cannot change this object.
			return new Builder().__typename(__typename).fragments(fragments);
		}

		public static Builder builder() {
			return new Builder();
		}

		public static final class Builder {
			@Nonnull
			private String __typename;

			@Nonnull
			private child.Fragments fragments;

			Builder() {
			}

			public Builder __typename(@Nonnull String __typename) {
				this.__typename = __typename;
				return this;
			}

			public Builder fragments(@Nonnull child.Fragments fragments) {
				this.fragments = fragments;
				return this;
			}

			/**
			 * The mutator starts from a builder of the current fragments, or from an empty one
			 * when none is set, so it edits rather than replaces. The result is built at once, so
			 * a mutator that leaves childFragment unset fails here, not later in build.
			 */
			public Builder fragments(@Nonnull Mutator<child.Fragments.Builder> mutator) {
				Utils.checkNotNull(mutator, "mutator == null");
				child.Fragments.Builder builder;
				if (this.fragments != null) {
					builder = this.fragments.toBuilder();
				} else {
					builder = child.Fragments.builder();
				}
				mutator.accept(builder);
				this.fragments = builder.build();
				return this;
			}

			public child build() {
				// The setters accept null, so the required fields are checked only at this point.
				Utils.checkNotNull(__typename, "__typename == null");
				Utils.checkNotNull(fragments, "fragments == null");
				return new child(__typename, fragments);
			}
		}

		public static final class Mapper implements ResponseFieldMapper<child> {
			final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

			@Override
			public child map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				// readConditional passes the element's type name in as conditionalType.
				// Fragments.Mapper uses it to decide whether ChildFragment applies.
				final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
					@Override
					public Fragments read(String conditionalType, ResponseReader reader) {
						return fragmentsFieldMapper.map(reader, conditionalType);
					}
				});
				return new child(__typename, fragments);
			}
		}

		public static class Fragments {

			@Nonnull
			final ChildFragment childFragment;

			private volatile String $toString;

			private volatile int $hashCode;

			private volatile boolean $hashCodeMemoized;

			public Fragments(@Nonnull ChildFragment childFragment) {
				this.childFragment = Utils.checkNotNull(childFragment, "childFragment == null");
			}

			@Nonnull
			public ChildFragment childFragment() {
				return this.childFragment;
			}

			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						final ChildFragment $childFragment = childFragment;
						if ($childFragment != null) {
							$childFragment.marshaller().marshal(writer);
						}
					}
				};
			}

			@Override
			public String toString() {
				if ($toString == null) {
					$toString = "Fragments{" + "childFragment=" + childFragment + "}";
				}
				return $toString;
			}

			@Override
			public boolean equals(Object o) {
				if (o == this) {
					return true;
				}
				if (o instanceof Fragments) {
					Fragments that = (Fragments) o;
					return (this.childFragment.equals(that.childFragment));
				}
				return false;
			}

			@Override
			public int hashCode() {
				if (!$hashCodeMemoized) {
					int h = 1;
					h *= 1000003;
					h ^= childFragment.hashCode();
					$hashCode = h;
					$hashCodeMemoized = true;
				}
				return $hashCode;
			}

			public Builder toBuilder() {
				return new Builder().childFragment(childFragment);
			}

			public static Builder builder() {
				return new Builder();
			}

			public static final class Builder {
				@Nonnull
				private ChildFragment childFragment;

				Builder() {
				}

				public Builder childFragment(@Nonnull ChildFragment childFragment) {
					this.childFragment = childFragment;
					return this;
				}

				public Fragments build() {
					Utils.checkNotNull(childFragment, "childFragment == null");
					return new Fragments(childFragment);
				}
			}

			public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
				final ChildFragment.Mapper childFragmentFieldMapper = new ChildFragment.Mapper();

				@Override
				@Nonnull
				public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
					ChildFragment childFragment = null;
					// The fragment is read only when the element's type appears in
					// ChildFragment.POSSIBLE_TYPES. Otherwise childFragment stays null and the
					// check below fails, so an element of any other type aborts mapping.
					if (ChildFragment.POSSIBLE_TYPES.contains(conditionalType)) {
						childFragment = this.childFragmentFieldMapper.map(reader);
					}
					return new Fragments(Utils.checkNotNull(childFragment, "childFragment == null"));
				}
			}
		}
	}

	public static final class Variables extends Operation.Variables {
		@Nonnull
		private final String teacher_id;

		/**
		 * Insertion-ordered map from variable name to value, filled once in the constructor. It is
		 * transient, so it is left out of Java serialization.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

		Variables(@Nonnull String teacher_id) {
			this.teacher_id = teacher_id;
			this.valueMap.put("teacher_id", teacher_id);
		}

		@Nonnull
		public String teacher_id() {
			return teacher_id;
		}

		@Override
		public Map<String, Object> valueMap() {
			// Returns a read-only view, so callers cannot change the stored variables.
			return Collections.unmodifiableMap(valueMap);
		}

		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					// The value is written as the ID custom type, which matches the $teacher_id:
					// ID! declaration in the operation.
					writer.writeCustom("teacher_id", CustomType.ID, teacher_id);
				}
			};
		}
	}

	public static final class Builder {
		@Nonnull
		private String teacher_id;

		Builder() {
		}

		public Builder teacher_id(@Nonnull String teacher_id) {
			this.teacher_id = teacher_id;
			return this;
		}

		public ChildrenQuery build() {
			// The setter accepts null, so the value is checked only here, and the constructor
			// checks it again.
			Utils.checkNotNull(teacher_id, "teacher_id == null");
			return new ChildrenQuery(teacher_id);
		}
	}
}
