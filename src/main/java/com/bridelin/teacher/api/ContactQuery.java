/*
 * Describes a GraphQL query with no variables that fetches the contact list and maps the response
 * into immutable Contact objects. The client sends QUERY_DOCUMENT with the shared empty variables
 * and passes the response reader to responseFieldMapper. Data.Mapper reads the contact list and
 * gives each element to Contact.Mapper, which reads __typename, information and type by position
 * in Contact.$responseFields. Each value class has a marshaller that writes those same fields
 * back, cached toString and hashCode, and a builder for copies and edits.
 */
package com.bridelin.teacher.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ContactQuery implements Query<ContactQuery.Data, ContactQuery.Data, Operation.Variables> {
	public static final String OPERATION_DEFINITION = "query ContactQuery {\n" + "  contact {\n" + "    __typename\n" + "    information\n"
			+ "    type\n" + "  }\n" + "}";

	/**
	 * No fragments are used, so the full document is just the operation.
	 */
	public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

	private static final OperationName OPERATION_NAME = new OperationName() {
		@Override
		public String name() {
			return "ContactQuery";
		}
	};

	private final Operation.Variables variables;

	public ContactQuery() {
		// Uses the library's shared empty variables instance, since the operation declares no
		// variables.
		this.variables = Operation.EMPTY_VARIABLES;
	}

	@Override
	public String operationId() {
		return "827b82a17641a09a6525d3a03cfc69ff40e179ecf1036494656e770b6bdfae28";
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	@Override
	public ContactQuery.Data wrapData(ContactQuery.Data data) {
		return data;
	}

	@Override
	public Operation.Variables variables() {
		return variables;
	}

	@Override
	public ResponseFieldMapper<ContactQuery.Data> responseFieldMapper() {
		return new ContactQuery.Data.Mapper();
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
		 * The contact list field takes no arguments (null) and its optional flag is true, so a
		 * missing list maps to null.
		 */
		static final ResponseField[] $responseFields = { ResponseField.forList("contact", "contact", null, true, Collections.<ResponseField.Condition>emptyList()) };

		@Nullable
		final List<Contact> contact;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public Data(@Nullable List<Contact> contact) {
			this.contact = contact;
		}

		@Nullable
		public List<Contact> contact() {
			return this.contact;
		}

		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeList($responseFields[0], contact, new ResponseWriter.ListWriter() {
						@Override
						public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
							// Each element must be a Contact; it is written as a nested object
							// through its own marshaller.
							listItemWriter.writeObject(((Contact) value).marshaller());
						}
					});
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Data{" + "contact=" + contact + "}";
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
				// Lists are compared null-safely: both null, or equal by List.equals.
				return (this.contact == null) ? (that.contact == null) : this.contact.equals(that.contact);
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				// Example: with contact null, h = 1 * 1000003 ^ 0 = 1000003, stored after the
				// first call.
				h ^= (contact == null) ? 0 : contact.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public Builder toBuilder() {
			return new Builder().contact(contact);
		}

		public static Builder builder() {
			return new Builder();
		}

		public static final class Builder {
			@Nullable
			private List<Contact> contact;

			Builder() {
			}

			public Builder contact(@Nullable List<Contact> contact) {
				this.contact = contact;
				return this;
			}

			/**
			 * Existing elements become builders, with nulls kept. The mutator edits that list, and
			 * every builder is built into a new list. A builder appended without __typename fails
			 * in Contact.Builder.build. When contact was null, the mutator starts from an empty
			 * list and the result is a non-null list.
			 */
			public Builder contact(@Nonnull Mutator<List<Contact.Builder>> mutator) {
				Utils.checkNotNull(mutator, "mutator == null");
				List<Contact.Builder> builders = new ArrayList<>();
				if (this.contact != null) {
					for (Contact item : this.contact) {
						builders.add(item != null ? item.toBuilder() : null);
					}
				}
				mutator.accept(builders);
				List<Contact> contact = new ArrayList<>();
				for (Contact.Builder item : builders) {
					contact.add(item != null ? item.build() : null);
				}
				this.contact = contact;
				return this;
			}

			public Data build() {
				return new Data(contact);
			}
		}

		public static final class Mapper implements ResponseFieldMapper<Data> {
			/**
			 * One Contact mapper, reused for every element.
			 */
			final Contact.Mapper contactFieldMapper = new Contact.Mapper();

			@Override
			public Data map(ResponseReader reader) {
				final List<Contact> contact = reader.readList($responseFields[0], new ResponseReader.ListReader<Contact>() {
					@Override
					public Contact read(ResponseReader.ListItemReader listItemReader) {
						return listItemReader.readObject(new ResponseReader.ObjectReader<Contact>() {
							@Override
							public Contact read(ResponseReader reader) {
								return contactFieldMapper.map(reader);
							}
						});
					}
				});
				return new Data(contact);
			}
		}
	}

	public static class Contact {

		/**
		 * Three fields, addressed by index 0, 1 and 2 in both the marshaller and the mapper, so
		 * their order must match. __typename is required; information and type are optional.
		 */
		static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("information", "information", null, true, Collections.<ResponseField.Condition>emptyList()),
				ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()) };

		@Nonnull
		final String __typename;

		@Nullable
		final String information;

		@Nullable
		final String type;

		private volatile String $toString;

		private volatile int $hashCode;

		private volatile boolean $hashCodeMemoized;

		public Contact(@Nonnull String __typename, @Nullable String information, @Nullable String type) {
			// Only __typename is checked; information and type may be null.
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.information = information;
			this.type = type;
		}

		@Nonnull
		public String __typename() {
			return this.__typename;
		}

		@Nullable
		public String information() {
			return this.information;
		}

		@Nullable
		public String type() {
			return this.type;
		}

		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeString($responseFields[1], information);
					writer.writeString($responseFields[2], type);
				}
			};
		}

		@Override
		public String toString() {
			if ($toString == null) {
				$toString = "Contact{" + "__typename=" + __typename + ", " + "information=" + information + ", " + "type=" + type + "}";
			}
			return $toString;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof Contact) {
				Contact that = (Contact) o;
				// __typename is compared directly because it is never null; the two optional
				// fields are compared null-safely.
				return (this.__typename.equals(that.__typename)) && ((this.information == null) ? (that.information == null) : this.information.equals(that.information))
						&& ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
			}
			return false;
		}

		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				// Example of the mixing steps: h = ((((1 * 1000003) ^ a) * 1000003 ^ b) * 1000003)
				// ^ c, where a null optional field contributes 0 and int overflow wraps.
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= (information == null) ? 0 : information.hashCode();
				h *= 1000003;
				h ^= (type == null) ? 0 : type.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}

		public Builder toBuilder() {
			return new Builder().__typename(__typename).information(information).type(type);
		}

		public static Builder builder() {
			return new Builder();
		}

		public static final class Builder {
			@Nonnull
			private String __typename;

			@Nullable
			private String information;

			@Nullable
			private String type;

			Builder() {
			}

			public Builder __typename(@Nonnull String __typename) {
				this.__typename = __typename;
				return this;
			}

			public Builder information(@Nullable String information) {
				this.information = information;
				return this;
			}

			public Builder type(@Nullable String type) {
				this.type = type;
				return this;
			}

			public Contact build() {
				// Only the required field is checked before construction.
				Utils.checkNotNull(__typename, "__typename == null");
				return new Contact(__typename, information, type);
			}
		}

		public static final class Mapper implements ResponseFieldMapper<Contact> {
			@Override
			public Contact map(ResponseReader reader) {
				// Each value is read by index. A null __typename from the response fails the
				// constructor's check, while a null information or type is kept.
				final String __typename = reader.readString($responseFields[0]);
				final String information = reader.readString($responseFields[1]);
				final String type = reader.readString($responseFields[2]);
				return new Contact(__typename, information, type);
			}
		}
	}

	public static final class Builder {
		Builder() {
		}

		/**
		 * There is nothing to set, so each build returns a new query with empty variables.
		 */
		public ContactQuery build() {
			return new ContactQuery();
		}
	}
}
