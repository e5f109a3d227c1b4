/*
 * Describes one paginated GraphQL read for the Apollo Java client and turns its JSON answer into
 * nested value objects. A caller supplies a required id plus an optional page cursor and page
 * size, and the query exposes the document text, operation id, name and variables that Apollo
 * sends. The response is read top-down through Data, HabitClock, FinishedFeeds, then PageInfo and
 * each Edge, then Node, then PersonalLike, LikeList and Metadata, and finally Fragments. Every
 * response class keeps a static $responseFields table; its Mapper reads entries by index and its
 * marshaller writes them back by the same index, so the table order binds the two. Builders,
 * toBuilder copies and Mutator overloads produce edited copies, and each object caches its
 * toString and hashCode after first use.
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
import com.obviro.library.api.fragment.GuardianHabitFeedFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Raw types are needed because the list writers receive an untyped List and cast each item back to
 * Edge, String or LikeList. The class uses Data both as the raw result and as the wrapped result,
 * and wrapData hands it back unchanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GuardianHabitFeedsQuery implements Query<GuardianHabitFeedsQuery.Data, GuardianHabitFeedsQuery.Data, GuardianHabitFeedsQuery.Variables> {
  // Returned by operationId() as Apollo's identifier for this operation. It belongs with the exact
  // document text below, so the two are kept and changed together.
  public static final String OPERATION_ID = "5a46f892535998f5f77da8d579b17763d17b8f00e3534ad5a280043f5ee46a1f";

  // Minified once, when the class loads. The query spreads GuardianHabitFeedFragment, which
  // spreads MediaFragment, which in turn spreads ImageFragment and VideoFragment. All four
  // fragment definitions are appended so the document is complete on its own. Each field selected
  // here has a matching $responseFields entry and Mapper read further down. A field added only to
  // this text would be fetched and then dropped while reading. The $id, $after and $first
  // declarations match the keys that Variables writes.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuardianHabitFeedsQuery($id:ID!, $after:String, $first:Int) {\n"
        + "  habitClock(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    finishedFeeds(first:$first, after:$after) {\n"
        + "      __typename\n"
        + "      totalCount\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "      }\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        cursor\n"
        + "        node {\n"
        + "          __typename\n"
        + "          id\n"
        + "          createdAt\n"
        + "          sensitiveWords\n"
        + "          personalLike {\n"
        + "            __typename\n"
        + "            isLiked\n"
        + "            likeId\n"
        + "          }\n"
        + "          likeList {\n"
        + "            __typename\n"
        + "            id\n"
        + "            creatorId\n"
        + "            creatorName\n"
        + "          }\n"
        + "          metadata {\n"
        + "            __typename\n"
        + "            ... GuardianHabitFeedFragment\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianHabitFeedFragment on HabitClockGuardianFeed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  isRead\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "    role\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "  }\n"
        + "  finishedNumber\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  rotation\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  duration\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  image {\n"
        + "    __typename\n"
        + "    id\n"
        + "    rotation\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance, returned by name(), that always reports the fixed operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuardianHabitFeedsQuery";
    }
  };

  // This is the only per-instance state. It is fixed in the constructor, so a query object
  // describes one page request and is not changed afterward.
  private final GuardianHabitFeedsQuery.Variables variables;

  // All three arguments must be non-null; a null one fails fast in Utils.checkNotNull. To leave
  // after or first unset, pass Input.absent() rather than null, which is what the Builder does by
  // default.
  public GuardianHabitFeedsQuery(String id, Input<String> after, Input<Integer> first) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(first, "first == null");
    variables = new GuardianHabitFeedsQuery.Variables(id, after, first);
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
  public GuardianHabitFeedsQuery.Data wrapData(GuardianHabitFeedsQuery.Data data) {
    return data;
  }

  @Override
  public GuardianHabitFeedsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GuardianHabitFeedsQuery.Data> responseFieldMapper() {
    return new GuardianHabitFeedsQuery.Data.Mapper();
  }

  // The Builder is the usual way to build the query, because it defaults after and first to absent
  // so only id has to be given.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GuardianHabitFeedsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GuardianHabitFeedsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Collects the constructor arguments. after and first start as Input.absent(), so any value not
  // set is left out of the variables entirely instead of being sent as null. id has no default and
  // is checked in build().
  public static final class Builder {
    private String id;

    private Input<String> after = Input.absent();

    private Input<Integer> first = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable marks the input defined even when after is null, so after(null) sends an
     * explicit null for $after. To omit the variable, do not call this setter, or pass
     * Input.absent() to afterInput.
     */
    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Same rule as after: first(null) sends an explicit null, while never calling it leaves $first
     * out of the request.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Takes the Input wrapper directly, so a caller can set a value, an explicit null, or absent.
     * A null wrapper is rejected at once instead of at build time.
     */
    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * id is the only required value, and it is checked here and again in the constructor. Build it
     * like builder().id("c1").first(10).build(), which yields variables {id=c1, first=10} with no
     * after key.
     */
    public GuardianHabitFeedsQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new GuardianHabitFeedsQuery(id, after, first);
    }
  }

  // Holds the three variable values plus an ordered map of the ones to send. id is put first and
  // unconditionally. after and first follow, but only when their Input is defined.
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final Input<String> after;

    private final Input<Integer> first;

    /**
     * A LinkedHashMap keeps entries in the order id, after, first. This matches the order the
     * marshaller below writes them in. The field is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, Input<String> after, Input<Integer> first) {
      this.id = id;
      this.after = after;
      this.first = first;
      this.valueMap.put("id", id);
      // Absent inputs are skipped so the key is missing from the request. A defined input whose
      // value is null is still put, with a null value. For example, Input.absent() for after plus
      // Input.fromNullable(null) for first gives {id=..., first=null}.
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
    }

    public String id() {
      return id;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> first() {
      return first;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind the query's
      // back. The view is backed by the same map built in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables into the request body and must stay in step with valueMap. It writes
      // id always, and after and first only when they are defined.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id goes through writeCustom with CustomType.ID, so the scalar adapters passed to the
          // client decide how it is encoded rather than it being written as a plain string.
          writer.writeCustom("id", CustomType.ID, id);
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (first.defined) {
            // writeInt takes the boxed Integer, so an explicitly null first is written as a null
            // value instead of failing here.
            writer.writeInt("first", first.value);
          }
        }
      };
    }
  }

  // Root of the response, holding the single top-level field. habitClock is declared optional in
  // $responseFields, so a null result, for example for an unknown id, leaves habitClock null
  // instead of failing.
  public static class Data implements Operation.Data {
    /**
     * One entry: the habitClock object, whose id argument refers to the $id variable rather than
     * holding a literal. The true argument marks the field optional. Index 0 is shared by the
     * marshaller and the Mapper below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("habitClock", "habitClock", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final HabitClock habitClock;

    /**
     * Caches toString, hashCode and the memoized flag; each is volatile so a value computed on one
     * thread is seen by others. Two threads racing on first use may both compute the value, but
     * they store equal results because the fields it reads are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(HabitClock habitClock) {
      this.habitClock = habitClock;
    }

    public HabitClock habitClock() {
      return this.habitClock;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null habitClock is written as a null object rather than skipped. This keeps the
          // output shape the same as what the Mapper reads.
          writer.writeObject($responseFields[0], habitClock != null ? habitClock.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "habitClock=" + habitClock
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
        // Compares habitClock null-safely; two Data objects whose habitClock is null are equal.
        return ((this.habitClock == null) ? (that.habitClock == null) : this.habitClock.equals(that.habitClock));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses a multiply-then-xor hash seeded with 1 and the constant 1000003, with a null field
      // adding 0. With habitClock null, the value is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (habitClock == null) ? 0 : habitClock.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode. A thread that reads the flag as true is therefore
        // guaranteed by volatile ordering to also see the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference, not the object. The new builder shares the same HabitClock until one
     * of its setters replaces it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.habitClock = this.habitClock;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private HabitClock habitClock;

      Builder() {
      }

      public Builder habitClock(HabitClock habitClock) {
        this.habitClock = habitClock;
        return this;
      }

      /**
       * Edits the nested object without rebuilding it by hand. It starts from a copy of the
       * current habitClock, or an empty builder when none is set, lets the mutator change it, then
       * rebuilds. If the mutator leaves __typename or id unset on an empty builder, HabitClock's
       * build() throws here.
       */
      public Builder habitClock(Mutator<HabitClock.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClock.Builder builder = this.habitClock != null ? this.habitClock.toBuilder() : HabitClock.builder();
        mutator.accept(builder);
        this.habitClock = builder.build();
        return this;
      }

      public Data build() {
        return new Data(habitClock);
      }
    }

    /**
     * Top of the read path. It reads field 0 as an object and hands the nested reader to the
     * HabitClock mapper, which recurses down through the whole tree.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every read. The same applies to the child-mapper
       * fields in the classes below.
       */
      final GuardianHabitFeedsQuery.HabitClock.Mapper habitClockFieldMapper = new GuardianHabitFeedsQuery.HabitClock.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final HabitClock habitClock = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<HabitClock>() {
          @Override
          public HabitClock read(ResponseReader reader) {
            return habitClockFieldMapper.map(reader);
          }
        });
        return new Data(habitClock);
      }
    }
  }

  // Wraps the top-level object. __typename and id must be non-null, and both are checked in the
  // constructor and the builder. finishedFeeds may be null.
  public static class HabitClock {
    /**
     * Index 0 is __typename, index 1 is id as the custom ID scalar, and index 2 is the
     * finishedFeeds connection. The first and after arguments of finishedFeeds point at the $first
     * and $after variables. The marshaller and Mapper address entries by these indices, so
     * reordering the array breaks both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("finishedFeeds", "finishedFeeds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
            .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final FinishedFeeds finishedFeeds;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HabitClock(String __typename, String id, FinishedFeeds finishedFeeds) {
      // A response missing __typename or id makes the Mapper's constructor call throw, so a
      // malformed object fails the whole read instead of producing a partial HabitClock.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.finishedFeeds = finishedFeeds;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public FinishedFeeds finishedFeeds() {
      return this.finishedFeeds;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // forCustomType produced a CustomTypeField, and writeCustom needs that subtype to find
          // the scalar's adapter, so the cast is required and matches the table entry.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], finishedFeeds != null ? finishedFeeds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HabitClock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "finishedFeeds=" + finishedFeeds
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClock) {
        HabitClock that = (HabitClock) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.finishedFeeds == null) ? (that.finishedFeeds == null) : this.finishedFeeds.equals(that.finishedFeeds));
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
        h *= 1000003;
        h ^= (finishedFeeds == null) ? 0 : finishedFeeds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.finishedFeeds = this.finishedFeeds;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private FinishedFeeds finishedFeeds;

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

      public Builder finishedFeeds(FinishedFeeds finishedFeeds) {
        this.finishedFeeds = finishedFeeds;
        return this;
      }

      /**
       * Same copy-edit-rebuild pattern as Data.Builder. FinishedFeeds.build() checks only
       * __typename, so the mutator must set at least that when starting from empty.
       */
      public Builder finishedFeeds(Mutator<FinishedFeeds.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        FinishedFeeds.Builder builder = this.finishedFeeds != null ? this.finishedFeeds.toBuilder() : FinishedFeeds.builder();
        mutator.accept(builder);
        this.finishedFeeds = builder.build();
        return this;
      }

      public HabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new HabitClock(__typename, id, finishedFeeds);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<HabitClock> {
      final GuardianHabitFeedsQuery.FinishedFeeds.Mapper finishedFeedsFieldMapper = new GuardianHabitFeedsQuery.FinishedFeeds.Mapper();

      @Override
      public HabitClock map(ResponseReader reader) {
        // Reads fields in table order. The values go straight into the constructor, which performs
        // the non-null checks for __typename and id.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The anonymous ObjectReader bridges Apollo's reader callback to the reused FinishedFeeds
        // mapper. It is only used when the finishedFeeds value is an object.
        final FinishedFeeds finishedFeeds = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<FinishedFeeds>() {
          @Override
          public FinishedFeeds read(ResponseReader reader) {
            return finishedFeedsFieldMapper.map(reader);
          }
        });
        return new HabitClock(__typename, id, finishedFeeds);
      }
    }
  }

  // One page of the connection. Only __typename is required. totalCount, pageInfo and edges are
  // all nullable, so callers need to null-check each before use.
  public static class FinishedFeeds {
    /**
     * Index 0 is __typename, index 1 is totalCount as an int, index 2 is pageInfo as an object,
     * and index 3 is edges as a list. Every entry but __typename is optional, so nulls pass
     * through both reading and writing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer totalCount;

    final PageInfo pageInfo;

    /**
     * Holds the list exactly as given by the Mapper or the builder. Elements may be null, and both
     * the marshaller and equals handle a null element.
     */
    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FinishedFeeds(String __typename, Integer totalCount, PageInfo pageInfo, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          writer.writeObject($responseFields[2], pageInfo != null ? pageInfo.marshaller() : null);
          // The ListWriter walks the items and writes each Edge through its own marshaller,
          // writing a null object for a null item. This keeps positions in the list unchanged.
          writer.writeList($responseFields[3], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Edge) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FinishedFeeds{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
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
      if (o instanceof FinishedFeeds) {
        FinishedFeeds that = (FinishedFeeds) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same seeded multiply-xor scheme over four fields. The list's own hashCode is included,
        // so the result depends on every edge and its order.
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.totalCount = this.totalCount;
      builder.pageInfo = this.pageInfo;
      builder.edges = this.edges;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer totalCount;

      private PageInfo pageInfo;

      private List<Edge> edges;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder pageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Stores the caller's list reference directly with no copy. Changes to that list after
       * build() also show in the built object.
       */
      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Only __typename is checked, so an empty builder with __typename set yields a page whose
       * count, pageInfo and edges are all null.
       */
      public FinishedFeeds build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new FinishedFeeds(__typename, totalCount, pageInfo, edges);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<FinishedFeeds> {
      final GuardianHabitFeedsQuery.PageInfo.Mapper pageInfoFieldMapper = new GuardianHabitFeedsQuery.PageInfo.Mapper();

      /**
       * One Edge mapper is shared by every element of the edges list instead of being created per
       * item.
       */
      final GuardianHabitFeedsQuery.Edge.Mapper edgeFieldMapper = new GuardianHabitFeedsQuery.Edge.Mapper();

      @Override
      public FinishedFeeds map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // The ListReader callback runs once per list element. Each element is read as an object
        // via the shared Edge mapper.
        final List<Edge> edges = reader.readList($responseFields[3], new ResponseReader.ListReader<Edge>() {
              @Override
              public Edge read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                  @Override
                  public Edge read(ResponseReader reader) {
                    return edgeFieldMapper.map(reader);
                  }
                });
              }
            });
        return new FinishedFeeds(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  // Pagination state. hasNextPage is a primitive and non-optional in the table, so it is never
  // null once built.
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes a primitive boolean. The Mapper's Boolean is unboxed on the way in, so a null
     * hasNextPage in the response throws NullPointerException at that call.
     */
    public PageInfo(String __typename, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasNextPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && (this.hasNextPage == that.hasNextPage);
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
        // Boxes the flag to hash it, giving Boolean's fixed hashes of 1231 for true and 1237 for
        // false.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.hasNextPage = this.hasNextPage;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false, and build() does not check it, so a builder that never sets hasNextPage
       * reports that there is no next page.
       */
      private boolean hasNextPage;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
      }

      public PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean returns a Boolean that may be null. Passing it to the constructor unboxes
        // it, as described on the constructor.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  // One connection entry: a cursor string and the feed node. Only __typename is required, so
  // cursor and node may each be null.
  public static class Edge {
    /**
     * Index 0 is __typename, index 1 is cursor as a plain string, and index 2 is node as an
     * object. The $after variable is also a String, so a cursor read here can be passed back as
     * after for another request.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge(String __typename, String cursor, Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = cursor;
      this.node = node;
    }

    public String __typename() {
      return this.__typename;
    }

    public String cursor() {
      return this.cursor;
    }

    public Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
          writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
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
        h ^= (cursor == null) ? 0 : cursor.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.cursor = this.cursor;
      builder.node = this.node;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String cursor;

      private Node node;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder cursor(String cursor) {
        this.cursor = cursor;
        return this;
      }

      public Builder node(Node node) {
        this.node = node;
        return this;
      }

      /**
       * Copy-edit-rebuild for the node. Node.build() requires both __typename and id, so a mutator
       * starting from empty must set both.
       */
      public Builder node(Mutator<Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Node.Builder builder = this.node != null ? this.node.toBuilder() : Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      public Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Edge(__typename, cursor, node);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final GuardianHabitFeedsQuery.Node.Mapper nodeFieldMapper = new GuardianHabitFeedsQuery.Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        final Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, cursor, node);
      }
    }
  }

  // One feed entry. __typename and id are required. createdAt, sensitiveWords, personalLike,
  // likeList and metadata are nullable, and createdAt is kept as a raw string.
  public static class Node {
    /**
     * Seven entries in order: __typename, id (ID scalar), createdAt, sensitiveWords (string list),
     * personalLike (object), likeList (object list) and metadata (object). The marshaller and
     * Mapper both rely on these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sensitiveWords", "sensitiveWords", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String createdAt;

    final List<String> sensitiveWords;

    final PersonalLike personalLike;

    final List<LikeList> likeList;

    final Metadata metadata;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(String __typename, String id, String createdAt, List<String> sensitiveWords, PersonalLike personalLike, List<LikeList> likeList, Metadata metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.createdAt = createdAt;
      this.sensitiveWords = sensitiveWords;
      this.personalLike = personalLike;
      this.likeList = likeList;
      this.metadata = metadata;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public List<String> sensitiveWords() {
      return this.sensitiveWords;
    }

    public PersonalLike personalLike() {
      return this.personalLike;
    }

    public List<LikeList> likeList() {
      return this.likeList;
    }

    public Metadata metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], createdAt);
          // The string list is written item by item. The raw item is cast to String, and a null
          // item is passed on as a null string.
          writer.writeList($responseFields[3], sensitiveWords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeObject($responseFields[4], personalLike != null ? personalLike.marshaller() : null);
          // Each LikeList item goes through its own marshaller, and a null item is written as a
          // null object so list positions are kept.
          writer.writeList($responseFields[5], likeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((LikeList) item).marshaller() : null);
              }
            }
          });
          // Metadata writes its __typename and then lets its Fragments write the fragment fields
          // into the same object.
          writer.writeObject($responseFields[6], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "createdAt=" + createdAt + ", "
          + "sensitiveWords=" + sensitiveWords + ", "
          + "personalLike=" + personalLike + ", "
          + "likeList=" + likeList + ", "
          + "metadata=" + metadata
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // Compares all seven fields null-safely, with the two lists compared by List.equals, so
        // element order matters.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.sensitiveWords == null) ? (that.sensitiveWords == null) : this.sensitiveWords.equals(that.sensitiveWords))
         && ((this.personalLike == null) ? (that.personalLike == null) : this.personalLike.equals(that.personalLike))
         && ((this.likeList == null) ? (that.likeList == null) : this.likeList.equals(that.likeList))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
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
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (sensitiveWords == null) ? 0 : sensitiveWords.hashCode();
        h *= 1000003;
        h ^= (personalLike == null) ? 0 : personalLike.hashCode();
        h *= 1000003;
        h ^= (likeList == null) ? 0 : likeList.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A shallow copy. The two lists and nested objects are shared with the original until replaced
     * on the builder.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.createdAt = this.createdAt;
      builder.sensitiveWords = this.sensitiveWords;
      builder.personalLike = this.personalLike;
      builder.likeList = this.likeList;
      builder.metadata = this.metadata;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String createdAt;

      private List<String> sensitiveWords;

      private PersonalLike personalLike;

      private List<LikeList> likeList;

      private Metadata metadata;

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

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder sensitiveWords(List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
        return this;
      }

      public Builder personalLike(PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : PersonalLike.builder();
        mutator.accept(builder);
        this.personalLike = builder.build();
        return this;
      }

      public Builder likeList(List<LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      public Builder metadata(Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      public Builder metadata(Mutator<Metadata.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
        mutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }

      /**
       * Checks the two required fields before construction. Any nullable fields left unset stay
       * null.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Node(__typename, id, createdAt, sensitiveWords, personalLike, likeList, metadata);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final GuardianHabitFeedsQuery.PersonalLike.Mapper personalLikeFieldMapper = new GuardianHabitFeedsQuery.PersonalLike.Mapper();

      final GuardianHabitFeedsQuery.LikeList.Mapper likeListFieldMapper = new GuardianHabitFeedsQuery.LikeList.Mapper();

      final GuardianHabitFeedsQuery.Metadata.Mapper metadataFieldMapper = new GuardianHabitFeedsQuery.Metadata.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String createdAt = reader.readString($responseFields[2]);
        // Each element of sensitiveWords is read as a plain string, and a null element comes
        // through as null.
        final List<String> sensitiveWords = reader.readList($responseFields[3], new ResponseReader.ListReader<String>() {
              @Override
              public String read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readString();
              }
            });
        final PersonalLike personalLike = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<PersonalLike>() {
          @Override
          public PersonalLike read(ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // Each likeList element is read as an object by the shared LikeList mapper.
        final List<LikeList> likeList = reader.readList($responseFields[5], new ResponseReader.ListReader<LikeList>() {
              @Override
              public LikeList read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<LikeList>() {
                  @Override
                  public LikeList read(ResponseReader reader) {
                    return likeListFieldMapper.map(reader);
                  }
                });
              }
            });
        final Metadata metadata = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, createdAt, sensitiveWords, personalLike, likeList, metadata);
      }
    }
  }

  // The viewer's own like state on a node. Only __typename is required, and likeId is an ID
  // scalar.
  public static class PersonalLike {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed Boolean, so a missing value stays null and is kept distinct from false.
     */
    final Boolean isLiked;

    final String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PersonalLike(String __typename, Boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean isLiked() {
      return this.isLiked;
    }

    public String likeId() {
      return this.likeId;
    }

    /**
     * Writes fields in table order, with likeId cast to CustomTypeField so the ID adapter encodes
     * it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLiked);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], likeId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalLike{"
          + "__typename=" + __typename + ", "
          + "isLiked=" + isLiked + ", "
          + "likeId=" + likeId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PersonalLike) {
        PersonalLike that = (PersonalLike) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.isLiked == null) ? (that.isLiked == null) : this.isLiked.equals(that.isLiked))
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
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
        h ^= (isLiked == null) ? 0 : isLiked.hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.isLiked = this.isLiked;
      builder.likeId = this.likeId;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(Boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(String likeId) {
        this.likeId = likeId;
        return this;
      }

      public PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PersonalLike> {
      @Override
      public PersonalLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isLiked = reader.readBoolean($responseFields[1]);
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  // One entry of a node's likeList. Only __typename is required. id and creatorId are ID scalars
  // and creatorName is a plain string, all nullable.
  public static class LikeList {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String creatorId;

    final String creatorName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LikeList(String __typename, String id, String creatorId, String creatorName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.creatorId = creatorId;
      this.creatorName = creatorName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String creatorId() {
      return this.creatorId;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], creatorId);
          writer.writeString($responseFields[3], creatorName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LikeList) {
        LikeList that = (LikeList) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.creatorId == null) ? (that.creatorId == null) : this.creatorId.equals(that.creatorId))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName));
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
        h *= 1000003;
        h ^= (creatorId == null) ? 0 : creatorId.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.creatorId = this.creatorId;
      builder.creatorName = this.creatorName;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String creatorId;

      private String creatorName;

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

      public Builder creatorId(String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Both IDs go through readCustomType so the scalar adapters convert them the same way as
        // the other ID fields.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  // Wraps the node's metadata. Its own table holds only __typename, and all other data comes
  // through Fragments, which reads from the same object rather than a nested one.
  public static class Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Must be non-null, which both the constructor and the builder check. The fragment inside it
     * may still be null.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Metadata(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the fragment's fields into this same writer, so they sit beside __typename in
          // one object, matching how the Mapper reads them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Metadata{"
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
      if (o instanceof Metadata) {
        Metadata that = (Metadata) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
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
        h ^= (fragments == null) ? 0 : fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Metadata(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes this same reader rather than a nested one, because the fragment's fields are at
        // the same level as __typename in the metadata object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Holds the result of the GuardianHabitFeedFragment spread. The fragment is null when the
     * metadata object is not of the type the spread names.
     */
    public static class Fragments {
      final GuardianHabitFeedFragment guardianHabitFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(GuardianHabitFeedFragment guardianHabitFeedFragment) {
        this.guardianHabitFeedFragment = guardianHabitFeedFragment;
      }

      public GuardianHabitFeedFragment guardianHabitFeedFragment() {
        return this.guardianHabitFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null fragment writes nothing, so the metadata output then carries only __typename.
            if (guardianHabitFeedFragment != null) {
              writer.writeFragment(guardianHabitFeedFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianHabitFeedFragment=" + guardianHabitFeedFragment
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
          return ((this.guardianHabitFeedFragment == null) ? (that.guardianHabitFeedFragment == null) : this.guardianHabitFeedFragment.equals(that.guardianHabitFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (guardianHabitFeedFragment == null) ? 0 : guardianHabitFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.guardianHabitFeedFragment = this.guardianHabitFeedFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianHabitFeedFragment guardianHabitFeedFragment;

        Builder() {
        }

        public Builder guardianHabitFeedFragment(GuardianHabitFeedFragment guardianHabitFeedFragment) {
          this.guardianHabitFeedFragment = guardianHabitFeedFragment;
          return this;
        }

        public Fragments build() {
          return new Fragments(guardianHabitFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry whose type condition names HabitClockGuardianFeed. readFragment
         * compares it with the object's __typename and maps the fragment only on a match. For
         * example, __typename HabitClockGuardianFeed yields a filled fragment, while any other
         * type name yields Fragments holding null.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"HabitClockGuardianFeed"})))
        };

        /**
         * Reuses the fragment's own Mapper, which belongs to the fragment class and reads the
         * fields that GuardianHabitFeedFragment selects.
         */
        final GuardianHabitFeedFragment.Mapper guardianHabitFeedFragmentFieldMapper = new GuardianHabitFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback maps the fragment from the same object's fields. Its result, or null on a
          // type mismatch, goes into a non-null Fragments wrapper, so Metadata still builds either
          // way.
          final GuardianHabitFeedFragment guardianHabitFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianHabitFeedFragment>() {
            @Override
            public GuardianHabitFeedFragment read(ResponseReader reader) {
              return guardianHabitFeedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(guardianHabitFeedFragment);
        }
      }
    }
  }
}
