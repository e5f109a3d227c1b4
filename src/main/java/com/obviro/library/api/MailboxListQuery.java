/*
 * Runs one GraphQL query that fetches a page of mailbox entries for a kindergarten, filtered by a
 * required isReply flag. It maps the connection-shaped response into nested immutable objects:
 * Data holds Mailboxes, which holds PageInfo and a list of Edge; each Edge holds a Node, and a
 * Node may hold a Reply. first and after are optional Input values, while kindergartenId and
 * isReply are required. Each Mapper owns its child type's mapper and hands nested objects down to
 * it, following the shape of QUERY_DOCUMENT.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MailboxListQuery implements Query<MailboxListQuery.Data, MailboxListQuery.Data, MailboxListQuery.Variables> {
  // Returned unchanged by operationId() for every instance, whatever variables the instance
  // carries.
  public static final String OPERATION_ID = "922cfaf55a260ba8f8c56c0351143c2b3169fd3a03d6331db18af7a1914692d5";

  // Each nested selection matches one class: mailboxes to Mailboxes, pageInfo to PageInfo, edges
  // to Edge, node to Node and reply to Reply. If this text changes without the matching
  // $responseFields array changing too, the mappers leave the new field unread.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MailboxListQuery($first:Int, $after:String, $kindergartenId:ID!, $isReply:Boolean!) {\n"
        + "  mailboxes(first:$first, after:$after, kindergartenId:$kindergartenId, isReply:$isReply) {\n"
        + "    __typename\n"
        + "    pageInfo {\n"
        + "      __typename\n"
        + "      hasNextPage\n"
        + "    }\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      cursor\n"
        + "      node {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        content\n"
        + "        createdAt\n"
        + "        clazzName\n"
        + "        creatorName\n"
        + "        creatorAvatarUrl\n"
        + "        phone\n"
        + "        isPublic\n"
        + "        isRead\n"
        + "        reply {\n"
        + "          __typename\n"
        + "          id\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Singleton returned by name(). It reports the same operation name that follows the query
  // keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MailboxListQuery";
    }
  };

  // Built once in the constructor and never replaced.
  private final MailboxListQuery.Variables variables;

  // first and after come wrapped in Input so that an absent value and an explicit null can be told
  // apart. All four references must be non-null, including the Boolean isReply, or
  // Utils.checkNotNull throws NullPointerException before Variables is built.
  public MailboxListQuery(Input<Integer> first, Input<String> after, String kindergartenId, Boolean isReply) {
    Utils.checkNotNull(first, "first == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(isReply, "isReply == null");
    variables = new MailboxListQuery.Variables(first, after, kindergartenId, isReply);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the raw result type and the wrapped result type here, so wrapping returns its
  // argument unchanged.
  @Override
  public MailboxListQuery.Data wrapData(MailboxListQuery.Data data) {
    return data;
  }

  @Override
  public MailboxListQuery.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call. That mapper and its child mappers build the whole
  // object tree from the response.
  @Override
  public ResponseFieldMapper<MailboxListQuery.Data> responseFieldMapper() {
    return new MailboxListQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a complete response from source. The given scalar adapters are what the reader uses for
  // the custom-scalar id fields in Node and Reply.
  @Override
  public Response<MailboxListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Delegates to the two-argument parse with ScalarTypeAdapters.DEFAULT.
  @Override
  public Response<MailboxListQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // first and after start absent and stay out of the request unless set. kindergartenId and
  // isReply start null and must be set before build().
  public static final class Builder {
    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private String kindergartenId;

    private Boolean isReply;

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. So first(null) sends an
     * explicit null, which differs from never calling the setter.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Follows the same absent-versus-null rule as first: after(null) sends a null after variable,
     * while not calling it omits the variable.
     */
    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder isReply(Boolean isReply) {
      this.isReply = isReply;
      return this;
    }

    /**
     * Takes a ready Input, so a caller can put first back to Input.absent(); a null wrapper throws
     * at once.
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    /**
     * Checks both required values here, so a builder missing either one fails with a
     * NullPointerException that names the field. The Input fields cannot be null at this point
     * because their setters reject null.
     */
    public MailboxListQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(isReply, "isReply == null");
      return new MailboxListQuery(first, after, kindergartenId, isReply);
    }
  }

  // Keeps the typed argument values and an ordered map built from them in the constructor.
  // valueMap and the marshaller list the variables in the same order and skip the same absent
  // inputs.
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> first;

    private final Input<String> after;

    private final String kindergartenId;

    private final Boolean isReply;

    /**
     * Insertion-ordered and transient. An absent first or after gets no key, rather than a key
     * with a null value.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> first, Input<String> after, String kindergartenId, Boolean isReply) {
      this.first = first;
      this.after = after;
      this.kindergartenId = kindergartenId;
      this.isReply = isReply;
      // Example: with first set to 20, after absent, kindergartenId "k1" and isReply false, the
      // map holds first=20, kindergartenId=k1, isReply=false in that order, with no after key.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      // Required variables are put unconditionally. This constructor does no null checks of its
      // own and relies on the query constructor's checks, which run before it is called.
      this.valueMap.put("kindergartenId", kindergartenId);
      this.valueMap.put("isReply", isReply);
    }

    public Input<Integer> first() {
      return first;
    }

    public Input<String> after() {
      return after;
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    public Boolean isReply() {
      return isReply;
    }

    /**
     * Returns a read-only view of the live map, so callers cannot add or remove variables through
     * it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Uses the same order as valueMap. kindergartenId is written with CustomType.ID because the
      // query declares it as ID!, and isReply is written without a defined check because it is
      // required.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          writer.writeBoolean("isReply", isReply);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single object field. Its argument map ties all four field arguments to the query variables
     * of the same name, with kind Variable, so their values come from Variables. The true flag
     * marks mailboxes nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("mailboxes", "mailboxes", new UnmodifiableMapBuilder<String, Object>(4)
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
            .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
            .build())
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .put("isReply", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "isReply")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no mailboxes object.
     */
    final Mailboxes mailboxes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Mailboxes mailboxes) {
      this.mailboxes = mailboxes;
    }

    public Mailboxes mailboxes() {
      return this.mailboxes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null mailboxes is written as a null object rather than left out.
          writer.writeObject($responseFields[0], mailboxes != null ? mailboxes.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "mailboxes=" + mailboxes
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
        return ((this.mailboxes == null) ? (that.mailboxes == null) : this.mailboxes.equals(that.mailboxes));
      }
      return false;
    }

    /**
     * Worked example: with mailboxes null, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves
     * it at 1000003. The hash is stored once and then reused.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (mailboxes == null) ? 0 : mailboxes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Shares the Mailboxes reference; it does not copy the object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.mailboxes = this.mailboxes;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Mailboxes mailboxes;

      Builder() {
      }

      public Builder mailboxes(Mailboxes mailboxes) {
        this.mailboxes = mailboxes;
        return this;
      }

      /**
       * Edits the nested Mailboxes instead of replacing it. The edit starts from a copy of the
       * current one if set, otherwise from an empty builder; the mutator then changes that copy,
       * and the copy is rebuilt. Mailboxes.build() requires __typename, so starting empty without
       * setting it throws NullPointerException.
       */
      public Builder mailboxes(Mutator<Mailboxes.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Mailboxes.Builder builder = this.mailboxes != null ? this.mailboxes.toBuilder() : Mailboxes.builder();
        mutator.accept(builder);
        this.mailboxes = builder.build();
        return this;
      }

      public Data build() {
        return new Data(mailboxes);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and used for the single mailboxes object.
       */
      final MailboxListQuery.Mailboxes.Mapper mailboxesFieldMapper = new MailboxListQuery.Mailboxes.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the Mailboxes mapper a reader scoped to the nested object and returns
        // whatever that mapper builds.
        final Mailboxes mailboxes = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Mailboxes>() {
          @Override
          public Mailboxes read(ResponseReader reader) {
            return mailboxesFieldMapper.map(reader);
          }
        });
        return new Data(mailboxes);
      }
    }
  }

  // One page of the connection: a type name, paging state in PageInfo and a list of edges. Only
  // __typename is required; pageInfo and edges may be null.
  public static class Mailboxes {
    /**
     * The marshaller and the Mapper address these by index: 0 __typename, 1 pageInfo, 2 edges.
     * Only index 0 is flagged non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final PageInfo pageInfo;

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Mailboxes(String __typename, PageInfo pageInfo, List<Edge> edges) {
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], pageInfo != null ? pageInfo.marshaller() : null);
          // Writes each edge through its own marshaller. Null elements are written as null
          // objects, so list positions stay intact.
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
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
        $toString = "Mailboxes{"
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
      if (o instanceof Mailboxes) {
        Mailboxes that = (Mailboxes) o;
        // Compares field by field and treats two nulls as equal. Edge lists are compared with
        // List.equals, which checks order and each element's equals.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs the same fold of multiplying by 1000003 and XOR-ing each field's hash. Because the
      // edges list hash goes in last, two pages with the same edges in a different order usually
      // hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references only. The new builder shares the same PageInfo and the same edges list
     * object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.pageInfo = this.pageInfo;
      builder.edges = this.edges;
      return builder;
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

      /**
       * Example: on a builder with no pageInfo, a mutator that sets __typename and
       * hasNextPage(true) produces a new PageInfo with those values. If the mutator skips
       * __typename, PageInfo.build() throws NullPointerException.
       */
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

      /**
       * Only __typename is checked; pageInfo and edges may be left null.
       */
      public Mailboxes build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Mailboxes(__typename, pageInfo, edges);
      }
    }

    /**
     * Holds one child mapper per nested kind for the life of this mapper. The edge mapper is
     * reused for every element of the edges list.
     */
    public static final class Mapper implements ResponseFieldMapper<Mailboxes> {
      final MailboxListQuery.PageInfo.Mapper pageInfoFieldMapper = new MailboxListQuery.PageInfo.Mapper();

      final MailboxListQuery.Edge.Mapper edgeFieldMapper = new MailboxListQuery.Edge.Mapper();

      @Override
      public Mailboxes map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested pageInfo object is mapped by the held PageInfo mapper.
        final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // readList calls this reader once per element, and each element object goes to the shared
        // Edge mapper.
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
        return new Mailboxes(__typename, pageInfo, edges);
      }
    }
  }

  // Paging state of the page. hasNextPage is a primitive, so once built it can never be null.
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
     * Writes the primitive hasNextPage through writeBoolean, which boxes it.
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
        // hasNextPage is compared with == because it is a primitive boolean.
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
        // Boolean.valueOf(true).hashCode() is 1231 and false gives 1237. So two PageInfo objects
        // with the same __typename differ in hash only through this step.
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
       * A primitive that defaults to false, so building without calling hasNextPage(...) gives a
       * page that reports no next page.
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

      /**
       * Only __typename can be missing here, since hasNextPage always has a value.
       */
      public PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The field is declared non-nullable. The Boolean read here is unboxed into the primitive
        // constructor parameter, so a null value would raise NullPointerException at this point.
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  // Pairs one node with its cursor string; both cursor and node may be null, and only __typename
  // is required.
  public static class Edge {
    /**
     * Indexed by the marshaller and the Mapper: 0 __typename, 1 cursor, 2 node.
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
          // A null node is written as a null object rather than left out.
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
        // Compares field by field with null-aware checks, so two edges with null nodes and equal
        // cursors are equal.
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

    /**
     * Shares the Node reference; the Node itself is not copied.
     */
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
       * Starts from a copy of the current node, or from an empty builder. Node.build() requires
       * both __typename and id, so when starting empty the mutator must set both or this call
       * throws NullPointerException.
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
     * Created once per Edge.Mapper and reused for the node of every edge that mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final MailboxListQuery.Node.Mapper nodeFieldMapper = new MailboxListQuery.Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        // Fields are read in $responseFields order, and the nested node is handed to the held Node
        // mapper.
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

  // One mailbox entry: title and content text, creation time and class name as strings, creator
  // details, isPublic and isRead flags, and an optional reply reference. Only __typename and id
  // are required; every other field, including the two Boolean flags, may be null.
  public static class Node {
    /**
     * Twelve entries, addressed by index in both the marshaller and the Mapper: 0 __typename, 1
     * id, 2 through 8 the string fields in declaration order, 9 isPublic, 10 isRead, 11 reply.
     * Inserting a field shifts every later index in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatarUrl", "creatorAvatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPublic", "isPublic", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRead", "isRead", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("reply", "reply", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String content;

    final String createdAt;

    final String clazzName;

    final String creatorName;

    final String creatorAvatarUrl;

    final String phone;

    /**
     * Boxed, so null means the response carried no value, which is different from false; the same
     * holds for isRead.
     */
    final Boolean isPublic;

    final Boolean isRead;

    final Reply reply;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws NullPointerException if __typename or id is null. The other ten values are stored as
     * given.
     */
    public Node(String __typename, String id, String title, String content, String createdAt, String clazzName, String creatorName, String creatorAvatarUrl, String phone, Boolean isPublic, Boolean isRead, Reply reply) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.content = content;
      this.createdAt = createdAt;
      this.clazzName = clazzName;
      this.creatorName = creatorName;
      this.creatorAvatarUrl = creatorAvatarUrl;
      this.phone = phone;
      this.isPublic = isPublic;
      this.isRead = isRead;
      this.reply = reply;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String clazzName() {
      return this.clazzName;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String creatorAvatarUrl() {
      return this.creatorAvatarUrl;
    }

    public String phone() {
      return this.phone;
    }

    public Boolean isPublic() {
      return this.isPublic;
    }

    public Boolean isRead() {
      return this.isRead;
    }

    public Reply reply() {
      return this.reply;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the CustomTypeField created at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], content);
          writer.writeString($responseFields[4], createdAt);
          writer.writeString($responseFields[5], clazzName);
          writer.writeString($responseFields[6], creatorName);
          writer.writeString($responseFields[7], creatorAvatarUrl);
          writer.writeString($responseFields[8], phone);
          writer.writeBoolean($responseFields[9], isPublic);
          writer.writeBoolean($responseFields[10], isRead);
          // A missing reply is written as a null object, and a present one is written through its
          // own marshaller.
          writer.writeObject($responseFields[11], reply != null ? reply.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "clazzName=" + clazzName + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorAvatarUrl=" + creatorAvatarUrl + ", "
          + "phone=" + phone + ", "
          + "isPublic=" + isPublic + ", "
          + "isRead=" + isRead + ", "
          + "reply=" + reply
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
        // Each of the twelve fields must match, with two nulls counting as equal. The reply
        // comparison uses Reply.equals, which checks type name and id.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.clazzName == null) ? (that.clazzName == null) : this.clazzName.equals(that.clazzName))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && ((this.creatorAvatarUrl == null) ? (that.creatorAvatarUrl == null) : this.creatorAvatarUrl.equals(that.creatorAvatarUrl))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.isPublic == null) ? (that.isPublic == null) : this.isPublic.equals(that.isPublic))
         && ((this.isRead == null) ? (that.isRead == null) : this.isRead.equals(that.isRead))
         && ((this.reply == null) ? (that.reply == null) : this.reply.equals(that.reply));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in all twelve fields in declaration order, each by multiplying by 1000003 and then
      // XOR-ing the field's hash, with 0 for a null field. Overflow wraps as ordinary int
      // arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (clazzName == null) ? 0 : clazzName.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        h ^= (creatorAvatarUrl == null) ? 0 : creatorAvatarUrl.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (isPublic == null) ? 0 : isPublic.hashCode();
        h *= 1000003;
        h ^= (isRead == null) ? 0 : isRead.hashCode();
        h *= 1000003;
        h ^= (reply == null) ? 0 : reply.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all twelve values into a fresh builder. Reply is shared by reference, and its fields
     * are final, so the copy and the original cannot change each other's reply.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.content = this.content;
      builder.createdAt = this.createdAt;
      builder.clazzName = this.clazzName;
      builder.creatorName = this.creatorName;
      builder.creatorAvatarUrl = this.creatorAvatarUrl;
      builder.phone = this.phone;
      builder.isPublic = this.isPublic;
      builder.isRead = this.isRead;
      builder.reply = this.reply;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String content;

      private String createdAt;

      private String clazzName;

      private String creatorName;

      private String creatorAvatarUrl;

      private String phone;

      private Boolean isPublic;

      private Boolean isRead;

      private Reply reply;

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

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder clazzName(String clazzName) {
        this.clazzName = clazzName;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creatorAvatarUrl(String creatorAvatarUrl) {
        this.creatorAvatarUrl = creatorAvatarUrl;
        return this;
      }

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      public Builder isPublic(Boolean isPublic) {
        this.isPublic = isPublic;
        return this;
      }

      public Builder isRead(Boolean isRead) {
        this.isRead = isRead;
        return this;
      }

      public Builder reply(Reply reply) {
        this.reply = reply;
        return this;
      }

      /**
       * Starts from a copy of the current reply, or from an empty builder. Reply.build() requires
       * __typename and id, so an empty start without both throws NullPointerException.
       */
      public Builder reply(Mutator<Reply.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Reply.Builder builder = this.reply != null ? this.reply.toBuilder() : Reply.builder();
        mutator.accept(builder);
        this.reply = builder.build();
        return this;
      }

      /**
       * Repeats the constructor's checks, so a builder missing __typename or id fails before
       * construction.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Node(__typename, id, title, content, createdAt, clazzName, creatorName, creatorAvatarUrl, phone, isPublic, isRead, reply);
      }
    }

    /**
     * Held for the life of this mapper and reused for the reply of every node it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final MailboxListQuery.Reply.Mapper replyFieldMapper = new MailboxListQuery.Reply.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id is read as a custom scalar, using the adapters passed to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        final String createdAt = reader.readString($responseFields[4]);
        final String clazzName = reader.readString($responseFields[5]);
        final String creatorName = reader.readString($responseFields[6]);
        final String creatorAvatarUrl = reader.readString($responseFields[7]);
        final String phone = reader.readString($responseFields[8]);
        // isPublic and isRead are read as boxed Booleans, so a null in the response stays null
        // here.
        final Boolean isPublic = reader.readBoolean($responseFields[9]);
        final Boolean isRead = reader.readBoolean($responseFields[10]);
        // The held Reply mapper builds the nested reply object from the reader it is given.
        final Reply reply = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Reply>() {
          @Override
          public Reply read(ResponseReader reader) {
            return replyFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, title, content, createdAt, clazzName, creatorName, creatorAvatarUrl, phone, isPublic, isRead, reply);
      }
    }
  }

  // Holds only the type name and id of the reply attached to a Node. Both are required, so a reply
  // object in the response without an id makes mapping throw.
  public static class Reply {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Reply(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          // The cast is needed because writeCustom takes the CustomTypeField created at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Reply{"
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
      if (o instanceof Reply) {
        Reply that = (Reply) o;
        // Two replies are equal when both type name and id match.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Runs the same fold: multiply by 1000003, then XOR the __typename hash, then repeat for id.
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

      /**
       * Throws NullPointerException if either __typename or id was never set.
       */
      public Reply build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Reply(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Reply> {
      @Override
      public Reply map(ResponseReader reader) {
        // The id is read as a custom scalar, and a null for either field makes the Reply
        // constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Reply(__typename, id);
      }
    }
  }
}
