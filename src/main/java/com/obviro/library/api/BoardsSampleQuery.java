/*
 * Defines one Apollo GraphQL query that asks for a sample of boards as a paginated connection,
 * along with the typed, immutable classes that carry its variables and its response. A caller sets
 * up to four paging arguments through Builder. Variables then exposes only the arguments that were
 * set, both as a map and through a marshaller. On a response, parse hands the source to
 * SimpleOperationResponseParser, which uses responseFieldMapper to walk Data.Mapper,
 * BoardsSample.Mapper, BoardsSample1.Mapper, Fragments.Mapper and then BoardFragment.Mapper,
 * following the nesting boardsSample { boardsSample { ...BoardFragment } } in the query text. Each
 * response class caches its toString and hashCode on first use, and has a marshaller that writes
 * it back out in the same shape, plus a toBuilder for making changed copies.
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

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data both as the raw and the wrapped response type, which is why wrapData hands its
 * argument back unchanged.
 */
public final class BoardsSampleQuery implements Query<BoardsSampleQuery.Data, BoardsSampleQuery.Data, BoardsSampleQuery.Variables> {
  /**
   * Returned as is by operationId(); it is a constant and is not derived from QUERY_DOCUMENT here,
   * so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "6a3f1e0e9c61d4a89ee3cc95afcc6cb40e98815b99e7a4ecf2e707fc674a7130";

  /**
   * Minified once when the class loads. The BoardFragment definition must travel with the query
   * because the query spreads it. The field names selected here must match the $responseFields
   * arrays below and BoardFragment.Mapper, because the mappers read the response by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BoardsSampleQuery($first:Int, $after:String, $last:Int, $before:String) {\n"
        + "  boardsSample {\n"
        + "    __typename\n"
        + "    boardsSample(first:$first, after:$after, last:$last, before:$before) {\n"
        + "      __typename\n"
        + "      ... BoardFragment\n"
        + "    }\n"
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
   * A single shared instance, returned by name() for every instance of this query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "BoardsSampleQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so one query object always sends the same
   * arguments.
   */
  private final BoardsSampleQuery.Variables variables;

  /**
   * Each argument must be an Input object, never null. An absent Input leaves that variable out of
   * the request entirely, while a defined Input holding null sends it with a null value.
   */
  public BoardsSampleQuery(@NotNull Input<Integer> first, @NotNull Input<String> after,
      @NotNull Input<Integer> last, @NotNull Input<String> before) {
    // Utils.checkNotNull throws with the given message, so a null Input fails here before any
    // Variables object exists.
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(before, "before == null");
    variables = new BoardsSampleQuery.Variables(first, after, last, before);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping, because the raw and wrapped data types are the same class.
   */
  @Override
  public BoardsSampleQuery.Data wrapData(BoardsSampleQuery.Data data) {
    return data;
  }

  @Override
  public BoardsSampleQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper tree on each call; the mappers keep only their child mappers and no
   * per-response state.
   */
  @Override
  public ResponseFieldMapper<BoardsSampleQuery.Data> responseFieldMapper() {
    return new BoardsSampleQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole JSON read to the Apollo parser, which drives responseFieldMapper() and
   * wraps the resulting Data in a Response.
   */
  @Override
  public Response<BoardsSampleQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters take part in this overload.
   */
  @Override
  public Response<BoardsSampleQuery.Data> parse(BufferedSource source) throws IOException {
    return parse (source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every field starts as Input.absent(), so calling build() with no setters produces a query that
   * sends no variables and has an empty valueMap.
   */
  public static final class Builder {
    private @NotNull Input<Integer> first = Input.absent();

    private @NotNull Input<String> after = Input.absent();

    private @NotNull Input<Integer> last = Input.absent();

    private @NotNull Input<String> before = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so first(null) sends an
     * explicit null instead of omitting the argument.
     */
    public Builder first(@Nullable Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder last(@Nullable Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder before(@Nullable String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    /**
     * Takes an Input directly, which lets a caller set a field back to Input.absent(); a null
     * Input is rejected with the given message.
     */
    public Builder firstInput(@NotNull Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder lastInput(@NotNull Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder beforeInput(@NotNull Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    /**
     * No combination of arguments is checked here, so first and last, or after and before, may
     * both be set and are passed on as given.
     */
    public BoardsSampleQuery build() {
      return new BoardsSampleQuery(first, after, last, before);
    }
  }

  /**
   * Holds the four paging inputs and derives two views from them that must agree: valueMap and
   * marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<Integer> first;

    private final @NotNull Input<String> after;

    private final @NotNull Input<Integer> last;

    private final @NotNull Input<String> before;

    /**
     * A LinkedHashMap keeps the insertion order first, after, last, before. The field is
     * transient, so it is not part of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Integer> first, @NotNull Input<String> after,
        @NotNull Input<Integer> last, @NotNull Input<String> before) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      // Only defined inputs get a key. For example, builder().first(10).after("c1") gives
      // {first=10, after=c1}, and last and before have no entry at all.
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
    }

    public @NotNull Input<Integer> first() {
      return first;
    }

    public @NotNull Input<String> after() {
      return after;
    }

    public @NotNull Input<Integer> last() {
      return last;
    }

    public @NotNull Input<String> before() {
      return before;
    }

    /**
     * Wraps the backing map in a read-only view, so callers cannot add or remove variables after
     * construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same defined fields in the same order as valueMap. Any change to which inputs are
     * sent has to be made in both places.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            // writeInt receives first.value as given, so a defined null is written as a null
            // value.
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
        }
      };
    }
  }

  /**
   * Root of the response; it holds only the nullable top-level boardsSample object.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 describes the top-level boardsSample field: it takes no arguments, may be null, and
     * is used by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("boardsSample", "boardsSample", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable BoardsSampleQuery.BoardsSample boardsSample;

    /**
     * The toString result is cached in a volatile field. Two threads racing on first use can each
     * build the string, but both get the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode alone cannot show whether
     * the value was computed yet.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable BoardsSampleQuery.BoardsSample boardsSample) {
      this.boardsSample = boardsSample;
    }

    public @Nullable BoardsSampleQuery.BoardsSample boardsSample() {
      return this.boardsSample;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null boardsSample is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], boardsSample != null ? boardsSample.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "boardsSample=" + boardsSample
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BoardsSampleQuery.Data) {
        BoardsSampleQuery.Data that = (BoardsSampleQuery.Data) o;
        // Two Data objects are equal when both children are null or when the children are equal.
        return ((this.boardsSample == null) ? (that.boardsSample == null) : this.boardsSample.equals(that.boardsSample));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached; this relies on the fields being final. With boardsSample
      // null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (boardsSample == null) ? 0 : boardsSample.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the child reference, not the child, so the new builder starts from the same
     * BoardsSample instance.
     */
    public Builder toBuilder() {
      return new Builder().boardsSample(this.boardsSample);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private BoardsSampleQuery.BoardsSample boardsSample;

      Builder() {
      }

      public Builder boardsSample(@Nullable BoardsSampleQuery.BoardsSample boardsSample) {
        this.boardsSample = boardsSample;
        return this;
      }

      /**
       * Starts from the current child's toBuilder(), or from an empty builder when there is none,
       * applies the mutator, and then rebuilds. An empty builder needs __typename set by the
       * mutator, or its build() throws.
       */
      public Builder boardsSample(Mutator<BoardsSampleQuery.BoardsSample.Builder> boardsSampleMutator) {
        Utils.checkNotNull(boardsSampleMutator, "mutator == null");
        BoardsSampleQuery.BoardsSample.Builder builder;
        if (this.boardsSample != null) {
          builder = this.boardsSample.toBuilder();
        } else {
          builder = BoardsSampleQuery.BoardsSample.builder();
        }
        boardsSampleMutator.accept(builder);
        this.boardsSample = builder.build();
        return this;
      }

      /**
       * Performs no checks, because a null boardsSample is a valid response.
       */
      public BoardsSampleQuery.Data build() {
        return new BoardsSampleQuery.Data(boardsSample);
      }
    }

    /**
     * Keeps one child mapper, which is reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<BoardsSampleQuery.Data> {
      final BoardsSampleQuery.BoardsSample.Mapper boardsSampleFieldMapper = new BoardsSampleQuery.BoardsSample.Mapper();

      @Override
      public BoardsSampleQuery.Data map(ResponseReader reader) {
        // readObject gives the nested object's reader to the anonymous ObjectReader; a null
        // boardsSample in the response comes back as null here.
        final BoardsSampleQuery.BoardsSample boardsSample = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BoardsSampleQuery.BoardsSample>() {
          @Override
          public BoardsSampleQuery.BoardsSample read(ResponseReader reader) {
            return boardsSampleFieldMapper.map(reader);
          }
        });
        return new BoardsSampleQuery.Data(boardsSample);
      }
    }
  }

  /**
   * Outer object of the response. Its own boardsSample field is the one that takes the four paging
   * arguments and holds the connection.
   */
  public static class BoardsSample {
    /**
     * Index 0 is the required __typename; index 1 is the nullable connection. In its argument map,
     * each entry says the argument is taken from the query variable of the same name, matching
     * boardsSample(first:$first, ...) in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("boardsSample", "boardsSample", new UnmodifiableMapBuilder<String, Object>(4)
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
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable BoardsSample1 boardsSample;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BoardsSample(@NotNull String __typename, @Nullable BoardsSample1 boardsSample) {
      // Rejects a null __typename, so every BoardsSample that exists has a type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.boardsSample = boardsSample;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable BoardsSample1 boardsSample() {
      return this.boardsSample;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first, then the connection at index 1, using the same field
          // descriptors the Mapper reads with.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], boardsSample != null ? boardsSample.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BoardsSample{"
          + "__typename=" + __typename + ", "
          + "boardsSample=" + boardsSample
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BoardsSampleQuery.BoardsSample) {
        BoardsSampleQuery.BoardsSample that = (BoardsSampleQuery.BoardsSample) o;
        // __typename can be compared directly because the constructor guarantees it is not null;
        // only boardsSample needs the null check.
        return this.__typename.equals(that.__typename)
         && ((this.boardsSample == null) ? (that.boardsSample == null) : this.boardsSample.equals(that.boardsSample));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing in the field's hash, so
      // the order of the fields changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (boardsSample == null) ? 0 : boardsSample.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).boardsSample(this.boardsSample);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private BoardsSampleQuery.BoardsSample1 boardsSample;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder boardsSample(@Nullable BoardsSampleQuery.BoardsSample1 boardsSample) {
        this.boardsSample = boardsSample;
        return this;
      }

      /**
       * Same pattern as Data.Builder: it edits a copy of the existing connection or a fresh
       * builder. The fresh builder must get both __typename and fragments, or its build() throws.
       */
      public Builder boardsSample(Mutator<BoardsSampleQuery.BoardsSample1.Builder> boardsSampleMutator) {
        Utils.checkNotNull(boardsSampleMutator, "mutator == null");
        BoardsSampleQuery.BoardsSample1.Builder builder;
        if (this.boardsSample != null) {
          builder = this.boardsSample.toBuilder();
        } else {
          builder = BoardsSampleQuery.BoardsSample1.builder();
        }
        boardsSampleMutator.accept(builder);
        this.boardsSample = builder.build();
        return this;
      }

      /**
       * The builder's __typename starts out null, so it is checked here to fail early with a clear
       * message.
       */
      public BoardsSampleQuery.BoardsSample build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new BoardsSampleQuery.BoardsSample(__typename, boardsSample);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<BoardsSampleQuery.BoardsSample> {
      final BoardsSampleQuery.BoardsSample1.Mapper boardsSample1FieldMapper = new BoardsSampleQuery.BoardsSample1.Mapper();

      @Override
      public BoardsSampleQuery.BoardsSample map(ResponseReader reader) {
        // A null type name read here makes the constructor below reject the object, so a response
        // missing it cannot be mapped.
        final String __typename = reader.readString($responseFields[0]);
        final BoardsSampleQuery.BoardsSample1 boardsSample = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<BoardsSampleQuery.BoardsSample1>() {
          @Override
          public BoardsSampleQuery.BoardsSample1 read(ResponseReader reader) {
            return boardsSample1FieldMapper.map(reader);
          }
        });
        return new BoardsSampleQuery.BoardsSample(__typename, boardsSample);
      }
    }
  }

  /**
   * Connection object inside BoardsSample. Its only field of its own is __typename; everything
   * else comes through the BoardFragment spread.
   */
  public static class BoardsSample1 {
    /**
     * Lists only __typename because the fragment's fields are read by Fragments.Mapper from the
     * same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required, because the fragment is spread unconditionally on this selection.
     */
    final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BoardsSample1(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer, so its fields land beside
          // __typename instead of in a nested object.
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BoardsSample1{"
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
      if (o instanceof BoardsSampleQuery.BoardsSample1) {
        BoardsSampleQuery.BoardsSample1 that = (BoardsSampleQuery.BoardsSample1) o;
        // Both fields are non-null by construction, so plain equals calls are enough here.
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

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits a copy of the existing Fragments or starts a fresh builder. A fresh one needs
       * boardFragment set by the mutator, or build() throws.
       */
      public Builder fragments(Mutator<BoardsSampleQuery.BoardsSample1.Fragments.Builder> fragmentsMutator) {
        Utils.checkNotNull(fragmentsMutator, "mutator == null");
        BoardsSampleQuery.BoardsSample1.Fragments.Builder builder;
        if (this.fragments != null) {
          builder = this.fragments.toBuilder();
        } else {
          builder = BoardsSampleQuery.BoardsSample1.Fragments.builder();
        }
        fragmentsMutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both builder fields start out null and are both required, so both are checked before
       * constructing.
       */
      public BoardsSampleQuery.BoardsSample1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new BoardsSampleQuery.BoardsSample1(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<BoardsSampleQuery.BoardsSample1> {
      final BoardsSampleQuery.BoardsSample1.Fragments.Mapper fragmentsFieldMapper = new BoardsSampleQuery.BoardsSample1.Fragments.Mapper();

      @Override
      public BoardsSampleQuery.BoardsSample1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a nested one, because the fragment's fields are siblings of
        // __typename in the response.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new BoardsSampleQuery.BoardsSample1(__typename, fragments);
      }
    }

    /**
     * Holds the BoardFragment view of the same connection object, so shared fragment code can read
     * it without knowing about this query.
     */
    public static class Fragments {
      final @NotNull BoardFragment boardFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull BoardFragment boardFragment) {
        this.boardFragment = Utils.checkNotNull(boardFragment, "boardFragment == null");
      }

      public @NotNull BoardFragment boardFragment() {
        return this.boardFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets BoardFragment write its own fields into the current object level.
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
        if (o instanceof BoardsSampleQuery.BoardsSample1.Fragments) {
          BoardsSampleQuery.BoardsSample1.Fragments that = (BoardsSampleQuery.BoardsSample1.Fragments) o;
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
        private @NotNull BoardFragment boardFragment;

        Builder() {
        }

        public Builder boardFragment(@NotNull BoardFragment boardFragment) {
          this.boardFragment = boardFragment;
          return this;
        }

        public BoardsSampleQuery.BoardsSample1.Fragments build() {
          Utils.checkNotNull(boardFragment, "boardFragment == null");
          return new BoardsSampleQuery.BoardsSample1.Fragments(boardFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<BoardsSampleQuery.BoardsSample1.Fragments> {
        /**
         * A fragment descriptor with a BoardConnection type condition. If readFragment yields null
         * for a non-matching type, the Fragments constructor rejects that null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {
            "BoardConnection"
          })))
        };

        /**
         * Reused for every map call; the fragment's own field list and parsing live in
         * BoardFragment.Mapper.
         */
        final BoardFragment.Mapper boardFragmentFieldMapper = new BoardFragment.Mapper();

        @Override
        public BoardsSampleQuery.BoardsSample1.Fragments map(ResponseReader reader) {
          final BoardFragment boardFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BoardFragment>() {
            @Override
            public BoardFragment read(ResponseReader reader) {
              return boardFragmentFieldMapper.map(reader);
            }
          });
          return new BoardsSampleQuery.BoardsSample1.Fragments(boardFragment);
        }
      }
    }
  }
}
