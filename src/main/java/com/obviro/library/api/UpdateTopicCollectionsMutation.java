/*
 * Sends one GraphQL mutation carrying an UpdateTopicCollectionsInput and turns the reply into
 * immutable value objects holding the updated topic's type name and id. A caller creates the
 * operation through the constructor or Builder, and the input is kept in Variables, whose
 * marshaller writes it as the $input variable of QUERY_DOCUMENT. When a reply arrives, parse
 * passes it to the library parser, which runs Data.Mapper, then UpdateTopicCollections.Mapper,
 * then Topic.Mapper. Each mapper reads fields by index from its own $responseFields array. The
 * value classes compute toString and hashCode on first use and cache them in volatile fields,
 * which works because their fields are final.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.UpdateTopicCollectionsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateTopicCollectionsMutation implements Mutation<UpdateTopicCollectionsMutation.Data, UpdateTopicCollectionsMutation.Data, UpdateTopicCollectionsMutation.Variables> {
  // Returned unchanged by operationId(). It is a literal, not derived from QUERY_DOCUMENT, so
  // editing the document text leaves this value as it is.
  public static final String OPERATION_ID = "41c7de559dd12fc60146816ff79b4b31e59d31d523899735aeaa5deaabb7e701";

  // Minified once at class load. The selection set must list the same fields the three mappers
  // read, because each mapper reads exactly the names in its $responseFields array and nothing
  // else.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateTopicCollectionsMutation($input:UpdateTopicCollectionsInput!) {\n"
        + "  updateTopicCollections(input:$input) {\n"
        + "    __typename\n"
        + "    topic {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // One shared instance serves each call to name(), and its string is the operation name written
  // in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateTopicCollectionsMutation";
    }
  };

  // Set once in the constructor and never replaced, so variables() hands out the same object on
  // each call.
  private final UpdateTopicCollectionsMutation.Variables variables;

  public UpdateTopicCollectionsMutation(UpdateTopicCollectionsInput input) {
    // A null input is rejected here, before Variables is created, so Variables built through this
    // constructor never holds a null input.
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateTopicCollectionsMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateTopicCollectionsMutation.Data wrapData(UpdateTopicCollectionsMutation.Data data) {
    // Data serves as both the raw and the wrapped result type, so no conversion is needed and the
    // argument comes back as is.
    return data;
  }

  @Override
  public UpdateTopicCollectionsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateTopicCollectionsMutation.Data> responseFieldMapper() {
    // Makes a new mapper on each call, and that mapper brings its own child mappers, so no mapper
    // state is shared between calls.
    return new UpdateTopicCollectionsMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateTopicCollectionsMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All JSON reading is delegated to the library parser, which builds Data through
    // responseFieldMapper(). The adapters passed in handle custom scalars such as Topic's ID
    // field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateTopicCollectionsMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the library's default scalar adapters when the caller passes none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Collects the input before an operation exists. The setter accepts null, so the null check is
  // deferred until build().
  public static final class Builder {
    private UpdateTopicCollectionsInput input;

    Builder() {
    }

    public Builder input(UpdateTopicCollectionsInput input) {
      this.input = input;
      return this;
    }

    public UpdateTopicCollectionsMutation build() {
      // Uses the same check and message as the constructor, so a missing input fails before any
      // operation object is made.
      Utils.checkNotNull(input, "input == null");
      return new UpdateTopicCollectionsMutation(input);
    }
  }

  // Holds the single variable in two forms, the typed field behind input() and the name-keyed map
  // behind valueMap(). Both are filled once in the constructor.
  public static final class Variables extends Operation.Variables {
    private final UpdateTopicCollectionsInput input;

    /**
     * Insertion-ordered and keyed by the variable name used in QUERY_DOCUMENT. It is transient, so
     * Java serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateTopicCollectionsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateTopicCollectionsInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the backing map, so callers can look up the variable but
      // cannot add, remove or replace it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the name input by delegating to the input's own marshaller. A
          // null input is written as a null object, so marshaller() is never called on null.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  // Root of the reply. It holds the single updateTopicCollections payload, which may be null.
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the library that the field's input argument comes from the variable
     * named input rather than from a literal. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateTopicCollections", "updateTopicCollections", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateTopicCollections updateTopicCollections;

    /**
     * Together with the two fields below, caches toString and hashCode on first use. They are
     * volatile so one thread's result is seen by others, and a race between threads only
     * recomputes the same value because the source fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateTopicCollections updateTopicCollections) {
      this.updateTopicCollections = updateTopicCollections;
    }

    public UpdateTopicCollections updateTopicCollections() {
      return this.updateTopicCollections;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the payload through its own marshaller, or writes a null object when the
          // mutation returned none.
          writer.writeObject($responseFields[0], updateTopicCollections != null ? updateTopicCollections.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateTopicCollections=" + updateTopicCollections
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
        // Uses a null-aware comparison, so two Data objects with null payloads are equal.
        return ((this.updateTopicCollections == null) ? (that.updateTopicCollections == null) : this.updateTopicCollections.equals(that.updateTopicCollections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash multiplies by 1000003 and then XORs each field's hash. With a null payload: 1 ×
      // 1000003 = 1000003, and XOR 0 leaves 1000003. $hashCode is written before the flag, so a
      // thread that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateTopicCollections == null) ? 0 : updateTopicCollections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      // The payload is handed over by reference, not rebuilt.
      builder.updateTopicCollections = this.updateTopicCollections;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateTopicCollections updateTopicCollections;

      Builder() {
      }

      public Builder updateTopicCollections(UpdateTopicCollections updateTopicCollections) {
        this.updateTopicCollections = updateTopicCollections;
        return this;
      }

      /**
       * Edits the payload instead of replacing it. It starts from a builder of the current value,
       * or an empty builder when there is none, lets the mutator change it, then rebuilds. When it
       * starts empty, the mutator has to set __typename or build() fails.
       */
      public Builder updateTopicCollections(Mutator<UpdateTopicCollections.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateTopicCollections.Builder builder = this.updateTopicCollections != null ? this.updateTopicCollections.toBuilder() : UpdateTopicCollections.builder();
        mutator.accept(builder);
        this.updateTopicCollections = builder.build();
        return this;
      }

      public Data build() {
        // Has no check, so a Data with a null payload can be built, which matches the nullable
        // field.
        return new Data(updateTopicCollections);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for each payload it reads.
       */
      final UpdateTopicCollectionsMutation.UpdateTopicCollections.Mapper updateTopicCollectionsFieldMapper = new UpdateTopicCollectionsMutation.UpdateTopicCollections.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader forwards the nested reader to the child mapper, so parsing descends
        // one object level at a time.
        final UpdateTopicCollections updateTopicCollections = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateTopicCollections>() {
          @Override
          public UpdateTopicCollections read(ResponseReader reader) {
            return updateTopicCollectionsFieldMapper.map(reader);
          }
        });
        return new Data(updateTopicCollections);
      }
    }
  }

  // The mutation's payload: its GraphQL type name plus the topic, which may be null.
  public static class UpdateTopicCollections {
    /**
     * Index 0 is the required __typename (false means not nullable) and index 1 is the nullable
     * topic. The marshaller and Mapper refer to fields by these indexes, so reordering the array
     * would mismatch both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("topic", "topic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Topic topic;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateTopicCollections(String __typename, Topic topic) {
      // __typename is required and a null fails at once, while topic may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.topic = topic;
    }

    public String __typename() {
      return this.__typename;
    }

    public Topic topic() {
      return this.topic;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Uses the same order and null handling as Data's marshaller: the topic's own
          // marshaller, or a null object.
          writer.writeObject($responseFields[1], topic != null ? topic.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateTopicCollections{"
          + "__typename=" + __typename + ", "
          + "topic=" + topic
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateTopicCollections) {
        UpdateTopicCollections that = (UpdateTopicCollections) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.topic == null) ? (that.topic == null) : this.topic.equals(that.topic));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same fold as Data. h starts at 1, and for each field it is multiplied by 1000003
      // and then XOR-ed with that field's hash, or 0 for null. The int product overflows and
      // wraps, which does not affect consistency with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (topic == null) ? 0 : topic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.topic = this.topic;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Topic topic;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder topic(Topic topic) {
        this.topic = topic;
        return this;
      }

      public Builder topic(Mutator<Topic.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Uses the same edit-in-place pattern as Data.Builder and reuses the current topic's
        // values when present. From an empty builder, the mutator must set both __typename and id,
        // since Topic.Builder.build() checks both.
        Topic.Builder builder = this.topic != null ? this.topic.toBuilder() : Topic.builder();
        mutator.accept(builder);
        this.topic = builder.build();
        return this;
      }

      public UpdateTopicCollections build() {
        // Checked here as well, so the error names the missing field before the constructor runs.
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateTopicCollections(__typename, topic);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateTopicCollections> {
      /**
       * Child mapper for the topic object, created once and reused by this mapper.
       */
      final UpdateTopicCollectionsMutation.Topic.Mapper topicFieldMapper = new UpdateTopicCollectionsMutation.Topic.Mapper();

      @Override
      public UpdateTopicCollections map(ResponseReader reader) {
        // If readString yields null here, the constructor below rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final Topic topic = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Topic>() {
          @Override
          public Topic read(ResponseReader reader) {
            return topicFieldMapper.map(reader);
          }
        });
        return new UpdateTopicCollections(__typename, topic);
      }
    }
  }

  // The topic changed by the mutation. Unlike its parent, both of its fields are required.
  public static class Topic {
    /**
     * id is a custom scalar of type CustomType.ID, so it is read and written through the scalar
     * adapters rather than as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Topic(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is also required, so a reply whose topic has a null id fails here instead of producing
      // a Topic.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. Index 1 was made with
          // forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Topic{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Topic) {
        Topic that = (Topic) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Topic build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Both required fields are checked before construction, giving the same messages as the
        // constructor.
        Utils.checkNotNull(id, "id == null");
        return new Topic(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Topic> {
      @Override
      public Topic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same cast as the marshaller. The adapter for CustomType.ID turns the raw value
        // into the String stored here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Topic(__typename, id);
      }
    }
  }
}
