/*
 * Defines a GraphQL query that fetches the newMessages connection for an optional clazzId and
 * turns the JSON reply into an immutable tree: Data, then NewMessages, then a list of Edge, each
 * holding Fragments that wrap a MessageFragment. A caller creates the query with Builder or the
 * constructor, and Variables stores clazzId and writes it out only when the Input is defined. When
 * Apollo parses a reply, Data.Mapper runs and hands off in nesting order to NewMessages.Mapper,
 * Edge.Mapper and Fragments.Mapper, each reading the fields listed in its own $responseFields.
 * Each model class has a marshaller that writes the same fields back out, value-based equals and
 * hashCode with a memoized hash and string, and a Builder plus toBuilder for making altered
 * copies.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.obviro.library.api.fragment.MessageFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Plugs into Apollo as a Query whose raw and wrapped data types are both Data, with Variables
 * carrying the single clazzId argument.
 */
public final class NewMessageListQuery implements Query<NewMessageListQuery.Data, NewMessageListQuery.Data, NewMessageListQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(), which lets the client name this operation without
   * sending the full query text.
   */
  public static final String OPERATION_ID = "9e912e21a611a1ebc06ca5097074bc8ec24de7ca977b6d9e17d163a544b3ea7a";

  /**
   * The fragment definition is appended to the query so the server gets it in the same request.
   * The selections here must stay in step with the $responseFields of the mappers below: a field
   * added only to this text is fetched but never read. Minifying runs once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query NewMessageListQuery($clazzId:ID) {\n"
        + "  newMessages(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      ... MessageFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment MessageFragment on MessageEdge {\n"
        + "  __typename\n"
        + "  cursor\n"
        + "  node {\n"
        + "    __typename\n"
        + "    id\n"
        + "    content\n"
        + "    createdAt\n"
        + "    avatarUrl\n"
        + "    feedId\n"
        + "    feedType\n"
        + "    creatorName\n"
        + "    isDeleted\n"
        + "    type\n"
        + "    preview {\n"
        + "      __typename\n"
        + "      content\n"
        + "      type\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must equal the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewMessageListQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each query instance always sends the same
   * variables.
   */
  private final NewMessageListQuery.Variables variables;

  /**
   * clazzId itself may not be null; to leave the variable out, pass Input.absent() instead.
   */
  public NewMessageListQuery(Input<String> clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new NewMessageListQuery.Variables(clazzId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NewMessageListQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper per call; mappers keep only their child mappers, no per-parse state.
   */
  @Override
  public ResponseFieldMapper<NewMessageListQuery.Data> responseFieldMapper() {
    return new NewMessageListQuery.Data.Mapper();
  }

  public static NewMessageListQuery.Builder builder() {
    return new NewMessageListQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the JSON body and runs this query's responseFieldMapper; scalarTypeAdapters
   * converts custom scalars such as the ID type used for clazzId.
   */
  @Override
  public Response<NewMessageListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<NewMessageListQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public NewMessageListQuery.Data wrapData(NewMessageListQuery.Data data) {
    return data;
  }

  /**
   * valueMap is transient and keyed in insertion order; it mirrors only the variables that are
   * defined.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> clazzId;

    Variables(Input<String> clazzId) {
      this.clazzId = clazzId;
      // An absent Input puts no key in the map at all, which differs from a defined Input holding
      // null: that one stores the key with a null value.
      if (clazzId.defined) {
        this.valueMap.put("clazzId", clazzId.value);
      }
    }

    public Input<String> clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored variables cannot be changed from outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Absent input writes nothing; a defined input is written as the ID custom type, so the
          // ID adapter controls how it is encoded.
          if (clazzId.defined) {
            writer.writeCustom("clazzId", CustomType.ID, clazzId.value != null ? clazzId.value : null);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts as absent, so calling build() without setting clazzId sends the query with no clazzId
     * variable.
     */
    private Input<String> clazzId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null sends an
     * explicit null rather than leaving the variable out.
     */
    public Builder clazzId(String clazzId) {
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    /**
     * Use this form to choose between absent and defined directly; a null Input object is rejected
     * at once.
     */
    public Builder clazzIdInput(Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    public NewMessageListQuery build() {
      return new NewMessageListQuery(clazzId);
    }
  }

  /**
   * Root of the parsed reply; holds the one top-level field, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares newMessages as an optional object whose clazzId argument comes from the clazzId
     * variable, not from a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("newMessages", "newMessages", new UnmodifiableMapBuilder<String, Object>(1)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final NewMessageListQuery.NewMessages newMessages;

    /**
     * Caches the string built by toString; volatile means a thread racing on first use just builds
     * the same string again.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a real hash can be 0, so 0 cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(NewMessageListQuery.NewMessages newMessages) {
      this.newMessages = newMessages;
    }

    public NewMessageListQuery.NewMessages newMessages() {
      return this.newMessages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null newMessages is written as a null object, not skipped.
          writer.writeObject($responseFields[0], newMessages != null ? newMessages.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "newMessages=" + newMessages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewMessageListQuery.Data) {
        NewMessageListQuery.Data that = (NewMessageListQuery.Data) o;
        return ((this.newMessages == null) ? (that.newMessages == null) : this.newMessages.equals(that.newMessages));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes fields with the usual multiply-then-xor steps; with newMessages null the result is 1
      // * 1000003 ^ 0 = 1000003, computed once and then reused.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (newMessages == null) ? 0 : newMessages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public NewMessageListQuery.Data.Builder toBuilder() {
      // Shallow copy: the new builder shares the same NewMessages instance.
      return new NewMessageListQuery.Data.Builder().newMessages(this.newMessages);
    }

    public static NewMessageListQuery.Data.Builder builder() {
      return new NewMessageListQuery.Data.Builder();
    }

    public static final class Builder {
      private NewMessageListQuery.NewMessages newMessages;

      Builder() {
      }

      public Builder newMessages(NewMessageListQuery.NewMessages newMessages) {
        this.newMessages = newMessages;
        return this;
      }

      /**
       * Starts from a builder of the current value, or an empty builder when there is none,
       * applies the mutator and rebuilds. Rebuilding throws if the mutator leaves __typename
       * unset.
       */
      public NewMessageListQuery.Data.Builder newMessages(Mutator<NewMessageListQuery.NewMessages.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        NewMessageListQuery.NewMessages newMessages = this.newMessages;
        NewMessageListQuery.NewMessages.Builder copyBuilder = (newMessages != null) ? newMessages.toBuilder() : NewMessageListQuery.NewMessages.builder();
        mutator.accept(copyBuilder);
        this.newMessages = copyBuilder.build();
        return this;
      }

      public NewMessageListQuery.Data build() {
        return new NewMessageListQuery.Data(newMessages);
      }
    }

    /**
     * The child mapper is created once per Data.Mapper and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<NewMessageListQuery.Data> {
      final NewMessageListQuery.NewMessages.Mapper newMessagesFieldMapper = new NewMessageListQuery.NewMessages.Mapper();

      @Override
      public NewMessageListQuery.Data map(ResponseReader reader) {
        // Reads the newMessages object and hands its nested reader to NewMessages.Mapper.
        final NewMessageListQuery.NewMessages newMessages = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<NewMessageListQuery.NewMessages>() {
          @Override
          public NewMessageListQuery.NewMessages read(ResponseReader reader) {
            return newMessagesFieldMapper.map(reader);
          }
        });
        return new NewMessageListQuery.Data(newMessages);
      }
    }
  }

  /**
   * The connection object: a required type name plus an optional list of edges.
   */
  public static class NewMessages {
    /**
     * __typename is declared non-optional and edges optional, matching the null checks in the
     * constructor and builder.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<NewMessageListQuery.Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NewMessages(String __typename, List<NewMessageListQuery.Edge> edges) {
      // Only __typename is enforced; edges may be null and is stored as given, not copied.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<NewMessageListQuery.Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each edge writes itself as a nested object through its own marshaller.
          writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (NewMessageListQuery.Edge $item : (List<NewMessageListQuery.Edge>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NewMessages{"
          + "__typename=" + __typename + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewMessageListQuery.NewMessages) {
        NewMessageListQuery.NewMessages that = (NewMessageListQuery.NewMessages) o;
        // __typename is never null here (the constructor checks it), so it is compared directly;
        // only edges needs the null branch.
        return this.__typename.equals(that.__typename)
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme over two fields: ((1 * 1000003) ^ typenameHash) * 1000003 ^ edgesHash, with
        // a null edges list adding 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public NewMessageListQuery.NewMessages.Builder toBuilder() {
      return new NewMessageListQuery.NewMessages.Builder().__typename(this.__typename).edges(this.edges);
    }

    public static NewMessageListQuery.NewMessages.Builder builder() {
      return new NewMessageListQuery.NewMessages.Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<NewMessageListQuery.Edge> edges;

      Builder() {
      }

      public NewMessageListQuery.NewMessages.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public NewMessageListQuery.NewMessages.Builder edges(List<NewMessageListQuery.Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Turns each edge into a builder, keeping null slots as null, lets the mutator edit, add or
       * remove entries, then builds a fresh list. The original list is left as it was. If edges
       * was null, the result is an empty list, not null, even when the mutator changes nothing.
       */
      public NewMessageListQuery.NewMessages.Builder edges(Mutator<List<NewMessageListQuery.Edge.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<NewMessageListQuery.Edge.Builder> copyBuilder = new ArrayList<>();
        if (this.edges != null) {
          for (NewMessageListQuery.Edge $item: this.edges) {
            copyBuilder.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(copyBuilder);
        List<NewMessageListQuery.Edge> copy = new ArrayList<>();
        for (NewMessageListQuery.Edge.Builder $item: copyBuilder) {
          copy.add($item != null ? $item.build() : null);
        }
        this.edges = copy;
        return this;
      }

      public NewMessageListQuery.NewMessages build() {
        // Fails here, not later, when __typename was never set.
        Utils.checkNotNull(__typename, "__typename == null");
        return new NewMessageListQuery.NewMessages(__typename, edges);
      }
    }

    /**
     * Reads the type name, then maps each list item as an object through one shared Edge.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<NewMessageListQuery.NewMessages> {
      final NewMessageListQuery.Edge.Mapper edgeFieldMapper = new NewMessageListQuery.Edge.Mapper();

      @Override
      public NewMessageListQuery.NewMessages map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each item's nested reader goes to edgeFieldMapper, so every edge is built with the same
        // rules as a standalone Edge.
        final List<NewMessageListQuery.Edge> edges = reader.readList($responseFields[1], new ResponseReader.ListReader<NewMessageListQuery.Edge>() {
          @Override
          public NewMessageListQuery.Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NewMessageListQuery.Edge>() {
              @Override
              public NewMessageListQuery.Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new NewMessageListQuery.NewMessages(__typename, edges);
      }
    }
  }

  /**
   * One list entry: the type name plus the fields brought in by the MessageFragment spread.
   */
  public static class Edge {
    /**
     * Only __typename is declared here; the fragment's fields are read by Fragments.Mapper from
     * the same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final NewMessageListQuery.Edge.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, NewMessageListQuery.Edge.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both parts are required, so any Edge built always has a non-null fragments value.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public NewMessageListQuery.Edge.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same object as __typename, not into a nested one, just as
          // the spread places its fields directly on the edge.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewMessageListQuery.Edge) {
        NewMessageListQuery.Edge that = (NewMessageListQuery.Edge) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public NewMessageListQuery.Edge.Builder toBuilder() {
      return new NewMessageListQuery.Edge.Builder().__typename(this.__typename).fragments(this.fragments);
    }

    public static NewMessageListQuery.Edge.Builder builder() {
      return new NewMessageListQuery.Edge.Builder();
    }

    public static final class Builder {
      private String __typename;

      private NewMessageListQuery.Edge.Fragments fragments;

      Builder() {
      }

      public NewMessageListQuery.Edge.Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public NewMessageListQuery.Edge.Builder fragments(NewMessageListQuery.Edge.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public NewMessageListQuery.Edge.Builder fragments(Mutator<NewMessageListQuery.Edge.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        NewMessageListQuery.Edge.Fragments.Builder copyBuilder = this.fragments != null ? this.fragments.toBuilder() : NewMessageListQuery.Edge.Fragments.builder();
        mutator.accept(copyBuilder);
        this.fragments = copyBuilder.build();
        return this;
      }

      public NewMessageListQuery.Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new NewMessageListQuery.Edge(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<NewMessageListQuery.Edge> {
      final NewMessageListQuery.Edge.Fragments.Mapper fragmentsFieldMapper = new NewMessageListQuery.Edge.Fragments.Mapper();

      @Override
      public NewMessageListQuery.Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments are read from this edge's reader, not from a child field, because the spread
        // puts its fields at the edge level.
        final NewMessageListQuery.Edge.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new NewMessageListQuery.Edge(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data for one edge; MessageFragment is the only fragment spread on edges.
     */
    public static class Fragments {
      final MessageFragment messageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MessageFragment messageFragment) {
        // If the reader gives back null for the fragment, creation fails here with a
        // NullPointerException.
        this.messageFragment = Utils.checkNotNull(messageFragment, "messageFragment == null");
      }

      public MessageFragment messageFragment() {
        return this.messageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final MessageFragment $messageFragment = messageFragment;
            // The local copy just names the field; the fragment's marshaller adds its fields to
            // the current object.
            writer.writeFragment($messageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "messageFragment=" + messageFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof NewMessageListQuery.Edge.Fragments) {
          NewMessageListQuery.Edge.Fragments that = (NewMessageListQuery.Edge.Fragments) o;
          return this.messageFragment.equals(that.messageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field version of the hash: 1 * 1000003 ^ fragmentHash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= messageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public NewMessageListQuery.Edge.Fragments.Builder toBuilder() {
        return new NewMessageListQuery.Edge.Fragments.Builder().messageFragment(this.messageFragment);
      }

      public static NewMessageListQuery.Edge.Fragments.Builder builder() {
        return new NewMessageListQuery.Edge.Fragments.Builder();
      }

      public static final class Builder {
        private MessageFragment messageFragment;

        Builder() {
        }

        public NewMessageListQuery.Edge.Fragments.Builder messageFragment(
            MessageFragment messageFragment) {
          this.messageFragment = messageFragment;
          return this;
        }

        /**
         * Checks before creating, so a missing fragment fails with the same message as the
         * constructor check.
         */
        public NewMessageListQuery.Edge.Fragments build() {
          Utils.checkNotNull(messageFragment, "messageFragment == null");
          return new NewMessageListQuery.Edge.Fragments(messageFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<NewMessageListQuery.Edge.Fragments> {
        /**
         * The fragment is tied to the MessageEdge type through a type condition, so the reader can
         * compare it against the object's __typename.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {
            "MessageEdge"
          })))
        };

        final MessageFragment.Mapper messageFragmentFieldMapper = new MessageFragment.Mapper();

        @Override
        public NewMessageListQuery.Edge.Fragments map(ResponseReader reader) {
          // The fragment's nested reader is passed to MessageFragment.Mapper, which reads cursor
          // and node.
          final MessageFragment messageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MessageFragment>() {
            @Override
            public MessageFragment read(ResponseReader reader) {
              return messageFragmentFieldMapper.map(reader);
            }
          });
          return new NewMessageListQuery.Edge.Fragments(messageFragment);
        }
      }
    }
  }
}
