/*
 * Requests one class by its ID together with two cursor-paged lists of it: tasksInAMonth, whose
 * nodes carry TeacherTaskFragment data, and coEducations, whose nodes carry CoEducationFragment
 * data. A caller fills Builder, which passes the class ID and the optional paging and ordering
 * values to Variables; Variables exposes them as a map and also writes them out through an
 * InputFieldMarshaller. On a response, parse hands the bytes to SimpleOperationResponseParser with
 * Data.Mapper, which descends through the Clazz, connection, page-info, edge and node mappers in
 * turn. Each response object is immutable, can be rebuilt through toBuilder, can write itself back
 * out through marshaller(), and caches its toString and hashCode. The two lists use parallel but
 * separate types (PageInfo/PageInfo1, Edge/Edge1, Node/Node1), and each field table
 * ($responseFields) fixes an index order that its mapper and marshaller share.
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
import com.obviro.library.api.fragment.CoEducationFragment;
import com.obviro.library.api.fragment.TeacherTaskFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class CoEducationsQuery implements Query<CoEducationsQuery.Data, CoEducationsQuery.Data, CoEducationsQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "9fcc409e3850b417f053cc0dfe8d7c6d8754152abfb19d99a3cad00bdedcdc57";

  /**
   * Built once when the class loads: minify collapses the whitespace of the text below, and
   * queryDocument() returns that same string on every call. The body selects the clazz chosen by
   * $clazzId and, inside it, two connections that receive the very same after, first, before, last
   * and order variables, so one set of paging values pages both lists together. Every fragment it
   * spreads, including those TeacherTaskFragment pulls in through MediaFragment, is defined in the
   * same text, so the document sent needs nothing else.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query CoEducationsQuery($clazzId: ID!, $after: String, $first: Int, $before: String, $last: Int, $order: Boolean) {\n"
        + "  clazz(id: $clazzId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    tasksInAMonth(after: $after, first: $first, before: $before, last: $last, orderByCreatedAt: $order) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "      }\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        cursor\n"
        + "        node {\n"
        + "          __typename\n"
        + "          ... TeacherTaskFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "    coEducations(after: $after, first: $first, before: $before, last: $last, orderByCreatedAt: $order) {\n"
        + "      __typename\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "      }\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        cursor\n"
        + "        node {\n"
        + "          __typename\n"
        + "          ... CoEducationFragment\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherTaskFragment on TeacherTask {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  content\n"
        + "  description\n"
        + "  createdAt\n"
        + "  teacher {\n"
        + "    __typename\n"
        + "    nickname\n"
        + "  }\n"
        + "  autoRemindMsg\n"
        + "  remindExpiration\n"
        + "  smsCount\n"
        + "  medias {\n"
        + "    __typename\n"
        + "    ... MediaFragment\n"
        + "  }\n"
        + "  finishedStudents: students(finished: true) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  unfinishedStudents: students(finished: false) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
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
        + "}\n"
        + "fragment CoEducationFragment on CoEducation {\n"
        + "  __typename\n"
        + "  id\n"
        + "  originId\n"
        + "  title\n"
        + "  content\n"
        + "  description\n"
        + "  isFinished\n"
        + "  finishedText\n"
        + "  type\n"
        + "  hasImage\n"
        + "  hasVideo\n"
        + "  dotCount\n"
        + "  createdAt\n"
        + "  teacher {\n"
        + "    __typename\n"
        + "    nickname\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance returned by name(); the anonymous class only supplies the fixed
   * operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CoEducationsQuery";
    }
  };

  /**
   * Set once by the constructor and handed out as is by variables(); it holds every value the
   * operation sends.
   */
  private final CoEducationsQuery.Variables variables;

  /**
   * All six arguments must be non-null references: an unused optional value is expressed as
   * Input.absent(), never as null. Every check runs before Variables is built, so a rejected call
   * throws and creates nothing.
   */
  public CoEducationsQuery(String clazzId, Input<String> after, Input<Integer> first, Input<String> before, Input<Integer> last, Input<Boolean> order) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(before, "before == null");
    Utils.checkNotNull(last, "last == null");
    Utils.checkNotNull(order, "order == null");
    variables = new CoEducationsQuery.Variables(clazzId, after, first, before, last, order);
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
  public CoEducationsQuery.Data wrapData(CoEducationsQuery.Data data) {
    return data;
  }

  @Override
  public CoEducationsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CoEducationsQuery.Data> responseFieldMapper() {
    return new CoEducationsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole read to SimpleOperationResponseParser, which maps the response through
   * this operation's responseFieldMapper() and uses the given adapters for custom scalars such as
   * the ID fields.
   */
  @Override
  public Response<CoEducationsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the two-argument parse, with ScalarTypeAdapters.DEFAULT as the adapter set.
   */
  @Override
  public Response<CoEducationsQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Entry point for building the query; Builder explains which values are required and how unset
   * ones behave.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the arguments before building. Only clazzId is required; the five paging and ordering
   * fields start as Input.absent(), so a value that is never set is left out of the variables map
   * and of the marshalled output entirely.
   */
  public static final class Builder {
    /**
     * Stays null until clazzId(...) is called; build() throws if it is still null.
     */
    private String clazzId;

    private Input<String> after = Input.absent();

    private Input<Integer> first = Input.absent();

    private Input<String> before = Input.absent();

    private Input<Integer> last = Input.absent();

    private Input<Boolean> order = Input.absent();

    /**
     * Package-private, so outside code obtains a builder through CoEducationsQuery.builder().
     */
    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so after(null) sends an
     * explicit null for $after, whereas never calling after leaves the variable out. The first,
     * before, last and order setters follow the same rule.
     */
    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    /**
     * Takes a ready-made Input, so a caller can pass Input.absent() to undo an earlier after(...)
     * call; a null Input reference is rejected here at once rather than at build time.
     */
    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder before(String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    public Builder beforeInput(Input<String> before) {
      this.before = Utils.checkNotNull(before, "before == null");
      return this;
    }

    public Builder last(Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder lastInput(Input<Integer> last) {
      this.last = Utils.checkNotNull(last, "last == null");
      return this;
    }

    /**
     * In the document this variable feeds the orderByCreatedAt argument of both connections, so
     * one flag sets the ordering of tasksInAMonth and coEducations alike.
     */
    public Builder order(Boolean order) {
      this.order = Input.fromNullable(order);
      return this;
    }

    /**
     * Same rule as afterInput: the Input itself may not be null, but it may be absent or hold a
     * null value.
     */
    public Builder orderInput(Input<Boolean> order) {
      this.order = Utils.checkNotNull(order, "order == null");
      return this;
    }

    /**
     * Only clazzId is checked here because it has no default; every Input field is already
     * non-null, since its setters either wrap the value or reject a null Input. The constructor
     * then repeats all six checks.
     */
    public CoEducationsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new CoEducationsQuery(clazzId, after, first, before, last, order);
    }
  }

  /**
   * Immutable holder for the six variables. It keeps them twice: as typed fields read by
   * marshaller(), and in valueMap, which only has entries for the defined ones. Both views apply
   * the same defined test, so they always list the same variables.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Always put into valueMap and always written by the marshaller, matching $clazzId being
     * declared ID! in the document.
     */
    private final String clazzId;

    private final Input<String> after;

    private final Input<Integer> first;

    private final Input<String> before;

    private final Input<Integer> last;

    private final Input<Boolean> order;

    /**
     * LinkedHashMap keeps insertion order, so entries appear as clazzId, after, first, before,
     * last, order, skipping any that are undefined. For example, a builder given clazzId "c1" and
     * first(20) yields only {clazzId=c1, first=20}. The map is transient, so Java serialization
     * leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId, Input<String> after, Input<Integer> first, Input<String> before, Input<Integer> last, Input<Boolean> order) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
      this.after = after;
      // Only a defined Input adds an entry; a defined Input whose value is null still adds the
      // key, mapped to null.
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      this.first = first;
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      this.before = before;
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
      this.last = last;
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      this.order = order;
      if (order.defined) {
        this.valueMap.put("order", order.value);
      }
    }

    public String clazzId() {
      return clazzId;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> before() {
      return before;
    }

    public Input<Integer> last() {
      return last;
    }

    public Input<Boolean> order() {
      return order;
    }

    /**
     * Read-only view over the internal map: callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables in the same order and under the same defined tests as valueMap. clazzId
     * goes through writeCustom with CustomType.ID because it is declared as an ID, while the
     * others use the plain String, Int and Boolean writers.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          // An undefined variable is skipped rather than written as null; a defined null is passed
          // to the writer with its null value.
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (order.defined) {
            writer.writeBoolean("order", order.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed result, holding the single nullable clazz field. Instances come from Mapper
   * during parsing or from Builder, and marshaller() writes them back out in response shape.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry describing clazz: its id argument is bound to the $clazzId variable (kind
     * Variable, variableName clazzId) rather than to a literal, and the true flag marks the field
     * optional, so a null clazz is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null because the field is optional; each method below that uses it checks for null
     * first.
     */
    final Clazz clazz;

    /**
     * Built lazily by toString() and reused afterwards; volatile so a string written by one thread
     * is visible to others, and transient so it is not serialized. Two threads racing here each
     * build the same text from the same final fields.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true; the separate flag lets a hash that
     * happens to be 0 be cached as well.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as a null object; otherwise the nested Clazz marshaller writes
          // its own fields under this entry.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        // Two Data objects are equal when both lack a clazz or their clazz values are equal.
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes h = (1 * 1000003) XOR clazz.hashCode(), with a null clazz contributing 0; the
      // nested types repeat this multiply-then-XOR step once per field in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current value into a new builder, so a caller can change a field and build a new
     * Data while this one stays as it is.
     */
    public Builder toBuilder() {
      return new Builder()
        .clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits clazz instead of replacing it: the mutator receives a builder seeded from the
       * current clazz, or an empty one when clazz is null, and the built result replaces the
       * field. When starting empty, the mutator must set __typename or Clazz.Builder.build()
       * throws.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    /**
     * Turns a reader positioned at the response root into Data. The Clazz mapper is created once
     * per Mapper and reused for every read this mapper performs.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject looks up the entry described by $responseFields[0] and calls the callback
        // with a reader for that nested object; the callback's result becomes clazz.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  /**
   * The selected class: its typename, id and the two paged connections. __typename is required;
   * the other three may be null.
   */
  public static class Clazz {
    /**
     * Index order matters: the marshaller and Mapper address entries by position (0 __typename, 1
     * id, 2 tasksInAMonth, 3 coEducations), so inserting or reordering an entry shifts every use.
     * Both connection entries carry the same five argument bindings, each naming a query variable,
     * with orderByCreatedAt taking the variable called order. Only __typename is marked
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("tasksInAMonth", "tasksInAMonth", new UnmodifiableMapBuilder<String, Object>(5)
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
          .build())
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
          .build())
          .put("before", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "before")
          .build())
          .put("last", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "last")
          .build())
          .put("orderByCreatedAt", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "order")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("coEducations", "coEducations", new UnmodifiableMapBuilder<String, Object>(5)
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
          .build())
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
          .build())
          .put("before", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "before")
          .build())
          .put("last", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "last")
          .build())
          .put("orderByCreatedAt", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "order")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * The class ID, read through the reader's custom-type path and kept as a String.
     */
    final String id;

    final TasksInAMonth tasksInAMonth;

    final CoEducations coEducations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename at once; the other three fields are stored as given, nulls
     * included.
     */
    public Clazz(String __typename, String id, TasksInAMonth tasksInAMonth, CoEducations coEducations) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.tasksInAMonth = tasksInAMonth;
      this.coEducations = coEducations;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public TasksInAMonth tasksInAMonth() {
      return this.tasksInAMonth;
    }

    public CoEducations coEducations() {
      return this.coEducations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds because entry
          // 1 was built with forCustomType, and it would fail if that entry were built another
          // way.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], tasksInAMonth != null ? tasksInAMonth.marshaller() : null);
          writer.writeObject($responseFields[3], coEducations != null ? coEducations.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "tasksInAMonth=" + tasksInAMonth + ", "
          + "coEducations=" + coEducations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // three nullable fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.tasksInAMonth == null) ? (that.tasksInAMonth == null) : this.tasksInAMonth.equals(that.tasksInAMonth))
         && ((this.coEducations == null) ? (that.coEducations == null) : this.coEducations.equals(that.coEducations));
      }
      return false;
    }

    /**
     * Folds the four fields in declaration order, each step multiplying by 1000003 and XOR-ing in
     * the field's hash, with null fields contributing 0. It covers the same four fields that
     * equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (tasksInAMonth == null) ? 0 : tasksInAMonth.hashCode();
        h *= 1000003;
        h ^= (coEducations == null) ? 0 : coEducations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Seeds a builder with all four current values; building it unchanged gives an object equal to
     * this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .tasksInAMonth(this.tasksInAMonth)
        .coEducations(this.coEducations);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Unlike the query Builder, no field here has a default; build() rejects a builder whose
     * __typename was never set.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private TasksInAMonth tasksInAMonth;

      private CoEducations coEducations;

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

      public Builder tasksInAMonth(TasksInAMonth tasksInAMonth) {
        this.tasksInAMonth = tasksInAMonth;
        return this;
      }

      /**
       * Same seeding rule as Data.Builder.clazz(Mutator): an existing tasksInAMonth is copied into
       * the builder, otherwise an empty builder is used and the mutator must set __typename.
       */
      public Builder tasksInAMonth(Mutator<TasksInAMonth.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TasksInAMonth.Builder builder = this.tasksInAMonth != null ? this.tasksInAMonth.toBuilder() : TasksInAMonth.builder();
        mutator.accept(builder);
        this.tasksInAMonth = builder.build();
        return this;
      }

      public Builder coEducations(CoEducations coEducations) {
        this.coEducations = coEducations;
        return this;
      }

      public Builder coEducations(Mutator<CoEducations.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CoEducations.Builder builder = this.coEducations != null ? this.coEducations.toBuilder() : CoEducations.builder();
        mutator.accept(builder);
        this.coEducations = builder.build();
        return this;
      }

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, id, tasksInAMonth, coEducations);
      }
    }

    /**
     * Reads the four fields in table order. Its two connection mappers are fields, so one
     * Clazz.Mapper reuses them across reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final TasksInAMonth.Mapper tasksInAMonthFieldMapper = new TasksInAMonth.Mapper();

      final CoEducations.Mapper coEducationsFieldMapper = new CoEducations.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Mirrors the marshaller's cast; the reader turns the raw ID into a String through the
        // scalar adapters that parse received.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final TasksInAMonth tasksInAMonth = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<TasksInAMonth>() {
          @Override
          public TasksInAMonth read(ResponseReader reader) {
            return tasksInAMonthFieldMapper.map(reader);
          }
        });
        final CoEducations coEducations = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<CoEducations>() {
          @Override
          public CoEducations read(ResponseReader reader) {
            return coEducationsFieldMapper.map(reader);
          }
        });
        return new Clazz(__typename, id, tasksInAMonth, coEducations);
      }
    }
  }

  /**
   * One page of the class's tasksInAMonth connection: page information plus a list of edges, each
   * wrapping a TeacherTask node. CoEducations has the same shape but different element types.
   */
  public static class TasksInAMonth {
    /**
     * pageInfo and edges are both optional, so either may be null; the list entry takes no
     * arguments because the paging arguments belong to the enclosing tasksInAMonth entry in Clazz.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final PageInfo pageInfo;

    /**
     * Kept as the reader returned it, in response order; may be null.
     */
    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TasksInAMonth(String __typename, PageInfo pageInfo, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    /**
     * Writes typename, pageInfo and the edge list in table order. The list writer walks the items
     * and hands each one's marshaller to the item writer, so every element must be an Edge.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo != null ? pageInfo.marshaller() : null);
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Edge) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TasksInAMonth{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof TasksInAMonth) {
        TasksInAMonth that = (TasksInAMonth) o;
        return this.__typename.equals(that.__typename)
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .pageInfo(this.pageInfo)
        .edges(this.edges);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private PageInfo pageInfo;

      private List<Edge> edges;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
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

      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      public TasksInAMonth build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TasksInAMonth(__typename, pageInfo, edges);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TasksInAMonth> {
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public TasksInAMonth map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element; each call reads the element as a nested
        // object and maps it with the shared Edge mapper.
        final List<Edge> edges = reader.readList($responseFields[2], new ResponseReader.ListReader<Edge>() {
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
        return new TasksInAMonth(__typename, pageInfo, edges);
      }
    }
  }

  /**
   * Paging state of the tasksInAMonth connection; only hasNextPage is selected.
   */
  public static class PageInfo {
    /**
     * hasNextPage is non-optional here, matching the primitive field that cannot hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Compared with == in equals and boxed through Boolean.valueOf only to obtain its hash.
     */
    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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

    /**
     * Writes both fields in table order; no null checks are needed since __typename is guaranteed
     * and hasNextPage is primitive.
     */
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
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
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
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .hasNextPage(this.hasNextPage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false when hasNextPage(...) is never called, so a builder given only
       * __typename builds a page with hasNextPage false.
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

    /**
     * Reads typename and hasNextPage straight from the current object; it has no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Assigned to a primitive, so a null Boolean from the reader would throw on unboxing
        // instead of being stored.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One entry of tasksInAMonth: its cursor string and the TeacherTask node.
   */
  public static class Edge {
    /**
     * cursor and node are optional, so either may be null; the order typename, cursor, node is
     * shared by marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored and written back unchanged; nothing in this class interprets it.
     */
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

    /**
     * A null node is written as a null object; otherwise Node's own marshaller writes it.
     */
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
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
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
      return new Builder()
        .__typename(this.__typename)
        .cursor(this.cursor)
        .node(this.node);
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
       * Same seeding rule as the other Mutator setters; a fresh Node.Builder needs both __typename
       * and fragments set by the mutator, or build() throws.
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

    /**
     * Maps one edge object; its Node mapper is reused for every edge this Edge.Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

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

  /**
   * A task node: apart from __typename, all of its data lives in Fragments, which holds the
   * TeacherTaskFragment read from the same object.
   */
  public static class Node {
    /**
     * Lists only __typename; the fragment's own mapper reads the fragment's fields, so they do not
     * appear in this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null: both the constructor and build() reject a missing Fragments.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * The fragment marshaller writes into the same writer rather than into a nested object, so the
     * fragment's fields sit beside __typename, matching the document's inline spread of the
     * fragment.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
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
      if (o instanceof Node) {
        Node that = (Node) o;
        // Both fields are non-null by construction, so plain equals calls are used.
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
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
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

      /**
       * Seeds a Node.Fragments.Builder; since its build() rejects a missing teacherTaskFragment,
       * the mutator must set one when starting from an empty builder.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Node(__typename, fragments);
      }
    }

    /**
     * Hands the same reader to the Fragments mapper instead of opening a nested object, because
     * the fragment's fields are read from the node object itself.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Holds the fragments spread on a task node, here only TeacherTaskFragment. Node1 declares its
     * own nested class with this same simple name for CoEducationFragment, so references need the
     * enclosing class to tell the two apart.
     */
    public static class Fragments {
      final TeacherTaskFragment teacherTaskFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected, so every instance carries a TeacherTaskFragment.
       */
      public Fragments(TeacherTaskFragment teacherTaskFragment) {
        this.teacherTaskFragment = Utils.checkNotNull(teacherTaskFragment, "teacherTaskFragment == null");
      }

      public TeacherTaskFragment teacherTaskFragment() {
        return this.teacherTaskFragment;
      }

      /**
       * writeFragment passes the fragment's marshaller to the writer, which writes the fragment's
       * fields into the current object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(teacherTaskFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherTaskFragment=" + teacherTaskFragment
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
          return this.teacherTaskFragment.equals(that.teacherTaskFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, h is 1000003 XOR the fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= teacherTaskFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .teacherTaskFragment(this.teacherTaskFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherTaskFragment teacherTaskFragment;

        Builder() {
        }

        public Builder teacherTaskFragment(TeacherTaskFragment teacherTaskFragment) {
          this.teacherTaskFragment = teacherTaskFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teacherTaskFragment, "teacherTaskFragment == null");
          return new Fragments(teacherTaskFragment);
        }
      }

      /**
       * Reads the TeacherTaskFragment part of a node. The table entry is keyed on __typename with
       * a type condition naming TeacherTask, which limits the fragment read to nodes of that type;
       * if the read yields null, the Fragments constructor throws.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"TeacherTask"})))
        };

        /**
         * Created once per Fragments.Mapper and reused for each node it maps.
         */
        final TeacherTaskFragment.Mapper teacherTaskFragmentFieldMapper = new TeacherTaskFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final TeacherTaskFragment teacherTaskFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherTaskFragment>() {
            @Override
            public TeacherTaskFragment read(ResponseReader reader) {
              return teacherTaskFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(teacherTaskFragment);
        }
      }
    }
  }

  /**
   * One page of the class's coEducations connection, shaped like TasksInAMonth but typed with
   * PageInfo1, Edge1 and Node1, so its nodes carry CoEducationFragment data.
   */
  public static class CoEducations {
    /**
     * Same layout as the TasksInAMonth table; the paging arguments again live on the enclosing
     * Clazz entry, bound to the same variables as tasksInAMonth.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final PageInfo1 pageInfo;

    final List<Edge1> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CoEducations(String __typename, PageInfo1 pageInfo, List<Edge1> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public PageInfo1 pageInfo() {
      return this.pageInfo;
    }

    public List<Edge1> edges() {
      return this.edges;
    }

    /**
     * Writes in table order; each list element is cast to Edge1, so the list must contain only
     * Edge1 items.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo != null ? pageInfo.marshaller() : null);
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Edge1) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CoEducations{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof CoEducations) {
        CoEducations that = (CoEducations) o;
        return this.__typename.equals(that.__typename)
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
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
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .pageInfo(this.pageInfo)
        .edges(this.edges);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private PageInfo1 pageInfo;

      private List<Edge1> edges;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder pageInfo(PageInfo1 pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      /**
       * Seeds from the current PageInfo1 or from a fresh builder; a fresh one needs __typename set
       * by the mutator, and its hasNextPage stays false unless set.
       */
      public Builder pageInfo(Mutator<PageInfo1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo1.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo1.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      public Builder edges(List<Edge1> edges) {
        this.edges = edges;
        return this;
      }

      public CoEducations build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CoEducations(__typename, pageInfo, edges);
      }
    }

    /**
     * Same read sequence as TasksInAMonth.Mapper, holding the PageInfo1 and Edge1 mappers for
     * reuse.
     */
    public static final class Mapper implements ResponseFieldMapper<CoEducations> {
      final PageInfo1.Mapper pageInfo1FieldMapper = new PageInfo1.Mapper();

      final Edge1.Mapper edge1FieldMapper = new Edge1.Mapper();

      @Override
      public CoEducations map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final PageInfo1 pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo1>() {
          @Override
          public PageInfo1 read(ResponseReader reader) {
            return pageInfo1FieldMapper.map(reader);
          }
        });
        final List<Edge1> edges = reader.readList($responseFields[2], new ResponseReader.ListReader<Edge1>() {
          @Override
          public Edge1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Edge1>() {
              @Override
              public Edge1 read(ResponseReader reader) {
                return edge1FieldMapper.map(reader);
              }
            });
          }
        });
        return new CoEducations(__typename, pageInfo, edges);
      }
    }
  }

  /**
   * Paging state of coEducations. It matches PageInfo in shape but is a separate type, so a
   * PageInfo and a PageInfo1 are never equal: equals requires an instance of PageInfo1.
   */
  public static class PageInfo1 {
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
     * Rejects a null __typename; hasNextPage is primitive and needs no check.
     */
    public PageInfo1(String __typename, boolean hasNextPage) {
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
        $toString = "PageInfo1{"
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
      if (o instanceof PageInfo1) {
        PageInfo1 that = (PageInfo1) o;
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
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
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .hasNextPage(this.hasNextPage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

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

      public PageInfo1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo1(__typename, hasNextPage);
      }
    }

    /**
     * Reads the same two fields as PageInfo.Mapper and builds the coEducations page type.
     */
    public static final class Mapper implements ResponseFieldMapper<PageInfo1> {
      @Override
      public PageInfo1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo1(__typename, hasNextPage);
      }
    }
  }

  /**
   * One entry of coEducations: a cursor plus a CoEducation node.
   */
  public static class Edge1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    /**
     * Nullable; marshaller, toString, equals and hashCode all allow for null.
     */
    final Node1 node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Edge1(String __typename, String cursor, Node1 node) {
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

    public Node1 node() {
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
        $toString = "Edge1{"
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
      if (o instanceof Edge1) {
        Edge1 that = (Edge1) o;
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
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
      return new Builder()
        .__typename(this.__typename)
        .cursor(this.cursor)
        .node(this.node);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String cursor;

      private Node1 node;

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

      public Builder node(Node1 node) {
        this.node = node;
        return this;
      }

      /**
       * Seeds a Node1.Builder; when starting empty, the mutator must supply __typename and
       * Node1.Fragments, or build() throws.
       */
      public Builder node(Mutator<Node1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Node1.Builder builder = this.node != null ? this.node.toBuilder() : Node1.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      public Edge1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Edge1(__typename, cursor, node);
      }
    }

    /**
     * Maps one coEducations edge, reusing its Node1 mapper across edges.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge1> {
      final Node1.Mapper node1FieldMapper = new Node1.Mapper();

      @Override
      public Edge1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        final Node1 node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node1>() {
          @Override
          public Node1 read(ResponseReader reader) {
            return node1FieldMapper.map(reader);
          }
        });
        return new Edge1(__typename, cursor, node);
      }
    }
  }

  /**
   * A CoEducation node; its data lives in Node1.Fragments, read from the same object as
   * __typename.
   */
  public static class Node1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Refers to Node1.Fragments, the nested class below, not to Node.Fragments; never null.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node1(String __typename, Fragments fragments) {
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
          // Same inline writing as Node: the CoEducationFragment fields go beside __typename in
          // the current object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node1{"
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
      if (o instanceof Node1) {
        Node1 that = (Node1) o;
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
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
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

      /**
       * Works on Node1.Fragments.Builder, whose build() requires coEducationFragment, so a mutator
       * starting from empty must set it.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Node1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Node1(__typename, fragments);
      }
    }

    /**
     * Reads __typename, then lets the Fragments mapper read the CoEducationFragment fields from
     * the same object.
     */
    public static final class Mapper implements ResponseFieldMapper<Node1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node1(__typename, fragments);
      }
    }

    /**
     * Holds the CoEducationFragment spread on a coEducations node; the counterpart of
     * Node.Fragments.
     */
    public static class Fragments {
      final CoEducationFragment coEducationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * A null fragment is rejected, so every instance carries a CoEducationFragment.
       */
      public Fragments(CoEducationFragment coEducationFragment) {
        this.coEducationFragment = Utils.checkNotNull(coEducationFragment, "coEducationFragment == null");
      }

      public CoEducationFragment coEducationFragment() {
        return this.coEducationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(coEducationFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "coEducationFragment=" + coEducationFragment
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
          return this.coEducationFragment.equals(that.coEducationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= coEducationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .coEducationFragment(this.coEducationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private CoEducationFragment coEducationFragment;

        Builder() {
        }

        public Builder coEducationFragment(CoEducationFragment coEducationFragment) {
          this.coEducationFragment = coEducationFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(coEducationFragment, "coEducationFragment == null");
          return new Fragments(coEducationFragment);
        }
      }

      /**
       * The type condition names CoEducation, limiting the fragment read to nodes of that type; a
       * null result makes the Fragments constructor throw.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"CoEducation"})))
        };

        /**
         * Created once per Fragments.Mapper and reused for each coEducations node it maps.
         */
        final CoEducationFragment.Mapper coEducationFragmentFieldMapper = new CoEducationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CoEducationFragment coEducationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CoEducationFragment>() {
            @Override
            public CoEducationFragment read(ResponseReader reader) {
              return coEducationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(coEducationFragment);
        }
      }
    }
  }
}
