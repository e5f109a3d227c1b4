/*
 * Defines a paged GraphQL query for the boards connection of one class, filtered by optional type
 * and tag, and maps its result into immutable objects. Callers build it through Builder or the
 * constructor, which packs the arguments into Variables; Variables sends the required class id and
 * only those optional inputs that are defined. The response is parsed by handing this query to
 * SimpleOperationResponseParser, which uses the mapper chain Data.Mapper, Boards.Mapper,
 * Fragments.Mapper and BoardFragment.Mapper to turn the JSON into nested value objects. Data,
 * Boards and Fragments cache their toString and hashCode after first use and can be copied through
 * toBuilder.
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
import com.obviro.library.api.fragment.BoardFragment;
import com.obviro.library.api.type.BoardEnum;
import com.obviro.library.api.type.BoardTagEnum;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class NoticeListQuery implements Query<NoticeListQuery.Data, NoticeListQuery.Data, NoticeListQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes or checks it against the
   * document.
   */
  public static final String OPERATION_ID = "4e0627bcbdb3a4952a082de364eec9044ba918b3d997494f8f22bdf4041fbf4d";

  /**
   * Minified once during class initialisation. The query spreads BoardFragment, so the fragment
   * definition is appended to keep the document complete on its own, and the $-variable names must
   * match the keys Variables writes (clazz_id, first, after, last, before, type, tag).
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query NoticeListQuery($clazz_id:ID!, $first:Int, $after:String, $last:Int, $before:String, $type:BoardEnum, $tag:BoardTagEnum) {\n"
        + "  boards(first:$first, after:$after, last:$last, before:$before, clazzId:$clazz_id, type:$type, tag:$tag) {\n"
        + "    __typename\n"
        + "    ... BoardFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment BoardFragment on BoardConnection {\n"
        + "  __typename\n"
        + "  pageInfo {\n"
        + "    __typename\n"
        + "    hasNextPage\n"
        + "  }\n"
        + "  edges {\n"
        + "    __typename\n"
        + "    cursor\n"
        + "    node {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      content\n"
        + "      images {\n"
        + "        __typename\n"
        + "        id\n"
        + "        rotation\n"
        + "        url\n"
        + "        width\n"
        + "        height\n"
        + "      }\n"
        + "      tag\n"
        + "      type\n"
        + "      creatorName\n"
        + "      publishedAt\n"
        + "      confirmedNumber\n"
        + "      totalNumber\n"
        + "      linkTitle\n"
        + "      linkUrl\n"
        + "      linkImageUrl\n"
        + "      remindExpiration\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance whose name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NoticeListQuery";
    }
  };

  private final NoticeListQuery.Variables variables;

  /**
   * Every Input must be non-null but may be absent, and an absent Input is left out of the request
   * entirely; only clazz_id is a plain required value, matching the ID! declaration in the
   * document.
   */
  public NoticeListQuery(String clazz_id, Input<Integer> first,
      Input<String> after, Input<Integer> last, Input<String> before,
      Input<BoardEnum> type, Input<BoardTagEnum> tag) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(tag, "tag == null");
    variables = new NoticeListQuery.Variables(clazz_id, first, after, last, before, type, tag);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NoticeListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NoticeListQuery.Data> responseFieldMapper() {
    // A new mapper per call; the parser starts from this root mapper and descends through the
    // nested mappers.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<NoticeListQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Delegates JSON reading to the library parser, which calls responseFieldMapper() and applies
    // the given scalar adapters to custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<NoticeListQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters, so the ID scalar is read with the library's built-in handling.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(NoticeListQuery.Data data) {
    // The query's data type and its wrapped type are both Data, so no wrapping is needed.
    return data;
  }

  /**
   * Holds the call arguments twice: as typed fields used by the marshaller, and as a name-to-value
   * map exposed through valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so the map lists clazz_id first and then the defined
     * optional inputs in declaration order. It is transient and filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String clazz_id;

    private final Input<Integer> first;

    private final Input<String> after;

    private final Input<Integer> last;

    private final Input<String> before;

    private final Input<BoardEnum> type;

    private final Input<BoardTagEnum> tag;

    Variables(String clazz_id, Input<Integer> first, Input<String> after,
        Input<Integer> last, Input<String> before,
        Input<BoardEnum> type, Input<BoardTagEnum> tag) {
      this.clazz_id = clazz_id;
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.type = type;
      this.tag = tag;
      // clazz_id is always present. Each optional key is added only when its Input is defined, so
      // an absent first gives no "first" key at all, while a defined Input with a null value adds
      // the key with a null value.
      this.valueMap.put("clazz_id", clazz_id);
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
      if (type.defined) {
        this.valueMap.put("type", type.value);
      }
      if (tag.defined) {
        this.valueMap.put("tag", tag.value);
      }
    }

    public String clazz_id() {
      return clazz_id;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> last() {
      return last;
    }

    public Input<String> before() {
      return before;
    }

    public Input<BoardEnum> type() {
      return type;
    }

    public Input<BoardTagEnum> tag() {
      return tag;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the internal map, so callers cannot add or remove variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The class id goes through writeCustom with CustomType.ID so that scalar-type handling
          // applies to it, rather than being written as a plain string.
          writer.writeCustom("clazz_id", CustomType.ID, clazz_id);
          // Same defined-only rule as the value map: an absent Input writes nothing, so the server
          // sees the variable as not provided.
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
          if (type.defined) {
            // Enums are sent by their rawValue(); a defined Input holding null is written as an
            // explicit null instead of being dropped.
            writer.writeString("type", type.value != null ? type.value.rawValue() : null);
          }
          if (tag.defined) {
            writer.writeString("tag", tag.value != null ? tag.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * Starts with every optional input absent, so an unset parameter is omitted from the request;
   * only clazz_id must be set before build().
   */
  public static final class Builder {
    private String clazz_id;

    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<String> before = Input.absent();

    private Input<BoardEnum> type = Input.absent();

    private Input<BoardTagEnum> tag = Input.absent();

    Builder() {
    }

    public Builder clazz_id(String clazz_id) {
      this.clazz_id = clazz_id;
      return this;
    }

    public Builder first(Integer first) {
      // Replaces the absent default with Input.fromNullable(first); to leave the variable out
      // again, call firstInput(Input.absent()).
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder last(Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder before(String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    public Builder type(BoardEnum type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder tag(BoardTagEnum tag) {
      this.tag = Input.fromNullable(tag);
      return this;
    }

    /**
     * Sets the input for {@link NoticeListQuery.Variables#first()} variable for the operation.
     */
    public Builder firstInput(Input<Integer> first) {
      // The Input-taking setters let a caller choose between absent and defined Inputs directly; a
      // null Input itself is rejected here rather than at build time.
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * Sets the input for {@link NoticeListQuery.Variables#after()} variable for the operation.
     */
    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Sets the input for {@link NoticeListQuery.Variables#last()} variable for the operation.
     */
    public Builder lastInput(Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    /**
     * Sets the input for {@link NoticeListQuery.Variables#before()} variable for the operation.
     */
    public Builder beforeInput(Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    /**
     * Sets the input for {@link NoticeListQuery.Variables#type()} variable for the operation.
     */
    public Builder typeInput(Input<BoardEnum> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    /**
     * Sets the input for {@link NoticeListQuery.Variables#tag()} variable for the operation.
     */
    public Builder tagInput(Input<BoardTagEnum> tag) {
      this.tag = Utils.checkNotNull(tag, "tag == null");
      return this;
    }

    public NoticeListQuery build() {
      // Fails fast with the library's null check when clazz_id was never set; the constructor
      // repeats the same checks for callers who skip the builder.
      Utils.checkNotNull(clazz_id, "clazz_id == null");
      return new NoticeListQuery(clazz_id, first, after, last, before, type, tag);
    }
  }

  /**
   * Root of the result: holds the single boards field, which may be null because the field is
   * declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The boards field passes seven arguments, each bound to a query variable by name; note the
     * argument clazzId reads the variable clazz_id. The fourth forObject argument, true, marks the
     * field as optional, which is why null boards is accepted throughout Data.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("boards", "boards", new UnmodifiableMapBuilder<String, Object>(7)
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
            .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
            .build())
          .put("last", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "last")
            .build())
          .put("before", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "before")
            .build())
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazz_id")
            .build())
          .put("type", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "type")
            .build())
          .put("tag", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "tag")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final NoticeListQuery.Boards boards;

    /**
     * The cached string and hash are volatile and derived only from final fields, so if two
     * threads race they compute the same value and either write is fine.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(NoticeListQuery.Boards boards) {
      this.boards = boards;
    }

    public NoticeListQuery.Boards boards() {
      return this.boards;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null boards is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], boards != null ? boards.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "boards=" + boards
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
        // Null-safe comparison, since boards is the one field allowed to be null.
        return ((this.boards == null) ? (that.boards == null) : this.boards.equals(that.boards));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Hash mixing with the multiplier 1000003: with boards null, h = 1 * 1000003 ^ 0 =
        // 1000003. The memo flag is set after $hashCode, so a reader that sees the flag also sees
        // the stored value.
        int h = 1;
        h *= 1000003;
        h ^= (boards == null) ? 0 : boards.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().boards(this.boards);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Boards boards;

      Builder() {
      }

      public Builder boards(Boards boards) {
        this.boards = boards;
        return this;
      }

      /**
       * Edits boards in place: starts from a copy of the current value, or from an empty builder
       * if none, applies the mutator, then rebuilds. On an empty builder the mutator must set both
       * __typename and fragments, or Boards.Builder.build() throws.
       */
      public Builder boards(Mutator<Boards.Builder> boardsBuilderMutator) {
        Utils.checkNotNull(boardsBuilderMutator, "mutator == null");
        Boards.Builder builder = this.boards != null ? this.boards.toBuilder() : Boards.builder();
        boardsBuilderMutator.accept(builder);
        this.boards = builder.build();
        return this;
      }

      public Data build() {
        return new Data(boards);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Boards mapper is created per Data mapper and reused for each read.
       */
      final Boards.Mapper boardsFieldMapper = new Boards.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject enters the nested boards object and runs the inner reader on it; for a null
        // field no Boards is built and Data holds null.
        final Boards boards = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Boards>() {
          @Override
          public Boards read(ResponseReader reader) {
            return boardsFieldMapper.map(reader);
          }
        });
        return new Data(boards);
      }
    }
  }

  /**
   * The boards connection itself: its own __typename plus the fields supplied by the BoardFragment
   * spread, kept in Fragments. Both parts are required, unlike boards on Data.
   */
  public static class Boards {
    /**
     * Only __typename is listed; the connection's other fields come from the fragment and are read
     * from the same object by the fragment mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Boards.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Boards(String __typename, Boards.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Boards.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename and then lets the fragment marshaller write into the same writer, so
          // the fragment's fields sit directly on the boards object, mirroring how Mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fields_marshaller = fragments.marshaller();
          $fields_marshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Boards{"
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
      if (o instanceof Boards) {
        Boards that = (Boards) o;
        // No null checks are needed because the constructor rejects null for both fields.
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
        // Two rounds of the same mix, one per field: multiply by 1000003, then XOR in the field's
        // hash.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boards.Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Boards.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Works like Data.Builder.boards(Mutator): copies the current fragments or starts empty,
       * applies the mutator, and rebuilds; an empty start must set boardFragment or build()
       * throws.
       */
      public Builder fragments(Mutator<Boards.Fragments.Builder> fragmentsBuilderMutator) {
        Utils.checkNotNull(fragmentsBuilderMutator, "mutator == null");
        Boards.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Boards.Fragments.builder();
        fragmentsBuilderMutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Repeats the constructor's null checks so a half-filled builder fails here with the same
       * messages.
       */
      public Boards build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Boards(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Boards> {
      final Boards.Fragments.Mapper fragmentsFieldMapper = new Boards.Fragments.Mapper();

      @Override
      public Boards map(ResponseReader reader) {
        // __typename is read first from the boards object, then the fragment mapper reads the
        // remaining fields from the same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Boards.Fragments fragments = fragmentsFieldMapper.map(reader);
        // A null __typename from the reader makes the Boards constructor throw, because the field
        // is declared non-optional.
        return new Boards(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment spread on boards. Kept as its own type so fragment data stays
     * separate from the connection's own __typename.
     */
    public static class Fragments {
      final BoardFragment boardFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BoardFragment boardFragment) {
        this.boardFragment = Utils.checkNotNull(boardFragment, "boardFragment == null");
      }

      public BoardFragment boardFragment() {
        return this.boardFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's fields into the current object rather than as a
            // nested object.
            writer.writeFragment(boardFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "boardFragment=" + boardFragment
            + "}";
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
          return this.boardFragment.equals(that.boardFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= boardFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().boardFragment(this.boardFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private BoardFragment boardFragment;

        Builder() {
        }

        public Builder boardFragment(BoardFragment boardFragment) {
          this.boardFragment = boardFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(boardFragment, "boardFragment == null");
          return new Fragments(boardFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry tied to __typename with a type condition of BoardConnection; the reader
         * uses this condition to decide whether the spread applies to the object being read.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
              ResponseField.Condition.typeCondition(new String[] {
                "BoardConnection",
              }),
            }))
        };

        final BoardFragment.Mapper boardFragmentFieldMapper = new BoardFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // When the reader does not apply the fragment, it yields null, and the Fragments
          // constructor then throws on it, so mapping fails instead of returning a Boards without
          // fragment data.
          final BoardFragment boardFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BoardFragment>() {
            @Override
            public BoardFragment read(ResponseReader reader) {
              return boardFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(boardFragment);
        }
      }
    }
  }
}
