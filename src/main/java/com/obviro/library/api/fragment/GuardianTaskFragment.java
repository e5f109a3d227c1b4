/*
 * Turns one page of a paginated GraphQL connection of task entries into immutable Java values, and
 * back. Each entry's node carries text, media, a student, a teacher task, read state, like data
 * and sensitive words. Reading runs top down: GuardianTaskFragment.Mapper pulls the connection's
 * fields from an Apollo ResponseReader and hands each nested object to that type's own Mapper,
 * which reads its fields the same way. Writing runs the other way through marshaller(): each type
 * writes its own fields to a ResponseWriter and passes nested objects to their marshallers. In
 * every type the static $responseFields array, the read order in Mapper.map and the write order in
 * marshal are tied together by index, and all of them must match the selections in
 * FRAGMENT_DEFINITION. Instances come from a constructor, a Mapper or a Builder, and each one
 * caches its toString and hashCode after the first call.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;
import java.util.List;

/**
 * Root value of the fragment. It implements GraphqlFragment so callers can get a marshaller for
 * it, and its four data fields are final, so its state is fixed once the constructor returns.
 */
public class GuardianTaskFragment implements GraphqlFragment {
  /**
   * Descriptors addressed by index 0 to 3 from both marshaller() and Mapper.map(). The fourth
   * argument marks __typename as non-optional and the other three as optional, which matches the
   * constructor: it rejects only a null __typename. Reordering this array without changing both
   * index users would read or write the wrong field under the wrong name.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL selection text for the fragment on GuardianTaskConnection. Each object selection asks
   * for __typename, which is why every type below requires one. A field added here also needs a
   * descriptor, a Java field, a Builder setter and matching read and write steps in the type that
   * owns it. Otherwise the response would carry data that no mapper picks up.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GuardianTaskFragment on GuardianTaskConnection {\n"
      + "  __typename\n"
      + "  totalCount\n"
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
      + "      content\n"
      + "      images {\n"
      + "        __typename\n"
      + "        id\n"
      + "        url\n"
      + "        width\n"
      + "        height\n"
      + "        rotation\n"
      + "      }\n"
      + "      audio {\n"
      + "        __typename\n"
      + "        id\n"
      + "        url\n"
      + "        duration\n"
      + "      }\n"
      + "      video {\n"
      + "        __typename\n"
      + "        id\n"
      + "        url\n"
      + "        duration\n"
      + "        image {\n"
      + "          __typename\n"
      + "          id\n"
      + "          rotation\n"
      + "          url\n"
      + "          height\n"
      + "          width\n"
      + "        }\n"
      + "      }\n"
      + "      student {\n"
      + "        __typename\n"
      + "        id\n"
      + "        name\n"
      + "        avatarUrl\n"
      + "      }\n"
      + "      teacherTask {\n"
      + "        __typename\n"
      + "        id\n"
      + "      }\n"
      + "      isRead\n"
      + "      happenedAt\n"
      + "      personalLike {\n"
      + "        __typename\n"
      + "        isLiked\n"
      + "        likeId\n"
      + "      }\n"
      + "      likeList {\n"
      + "        __typename\n"
      + "        id\n"
      + "        creatorId\n"
      + "        creatorName\n"
      + "      }\n"
      + "      sensitiveWords\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * GraphQL type name of the connection object. It is the only field of this type that may never
   * be null.
   */
  final String __typename;

  /**
   * Boxed so that an absent count stays null instead of becoming zero. equals and hashCode both
   * treat null as a distinct value.
   */
  final Integer totalCount;

  /**
   * Optional paging state. A null here is written back out as a null object, not as an empty one.
   */
  final PageInfo pageInfo;

  /**
   * Edges in response order. The list reference is stored exactly as passed in, and equals
   * compares it element by element in that order.
   */
  final List<Edge> edges;

  /**
   * Cache for toString(). It is transient so it is left out of Java serialization, and volatile so
   * a string built on one thread is seen by others. Two threads racing to fill it each build the
   * same text from the same final fields.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value. It only means something after $hashCodeMemoized has become true.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written. Because both fields are volatile, a thread that
   * reads true here also reads the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Fails through Utils.checkNotNull when __typename is null, so no instance ever has a null type
   * name. The other three arguments are kept as given, including null, and the list reference is
   * shared with the caller.
   */
  public GuardianTaskFragment(String __typename, Integer totalCount, PageInfo pageInfo, List<Edge> edges) {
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

  /**
   * Returns a marshaller that holds on to this instance's fields. Nothing is written until the
   * writer calls marshal, and it writes in descriptor order 0 to 3.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each write passes the descriptor at the matching index, so the writer learns the field's
        // response name and type from the descriptor, not from the call.
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], totalCount);
        // A missing pageInfo goes to the writer as a null marshaller instead of being
        // dereferenced, so an absent page info stays absent in the output.
        writer.writeObject($responseFields[2], pageInfo != null ? pageInfo.marshaller() : null);
        // Edges are written as a list of objects. The ListWriter is called with the items and
        // writes each one through that edge's own marshaller.
        writer.writeList($responseFields[3], edges, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List parameter is cast back to Edge item by item. The list's order is the
            // order the edges are written in.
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
    // Built on the first call and reused afterwards. Nested values are joined through their own
    // toString, so the text covers the whole tree beneath this connection.
    if ($toString == null) {
      $toString = "GuardianTaskFragment{"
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
    // Same instance, so equal without comparing any fields.
    if (o == this) {
      return true;
    }
    // The instanceof test sends null and objects of any other type to the false branch.
    if (o instanceof GuardianTaskFragment) {
      GuardianTaskFragment that = (GuardianTaskFragment) o;
      // __typename can be compared directly because the constructor never lets it be null. The
      // other fields use a null-aware test where two nulls count as equal and a null never equals
      // a value.
      return this.__typename.equals(that.__typename)
       && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
       && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
       && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once and then served from the cache. This relies on the fields, and the
    // contents of the edges list, staying as they were at the first call.
    if (!$hashCodeMemoized) {
      // Starting from 1, each step multiplies by 1000003 and then XORs in one field's hash, with 0
      // standing in for a null field. Int overflow simply wraps. For example, if __typename hashes
      // to T and every other field is null, the result is (1000003 ^ T) multiplied by 1000003
      // three more times, because XOR with 0 changes nothing.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (totalCount == null) ? 0 : totalCount.hashCode();
      h *= 1000003;
      h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
      h *= 1000003;
      h ^= (edges == null) ? 0 : edges.hashCode();
      // The value is stored before the flag is raised. Reversing these two lines would let another
      // thread see the flag while $hashCode still holds 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field reference into a fresh Builder. Later changes on the builder leave this
   * instance untouched, but the edges list object itself is the same one, not a copy.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .totalCount(this.totalCount)
      .pageInfo(this.pageInfo)
      .edges(this.edges);
  }

  /**
   * Starts with every field null. build() then fails unless __typename has been set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for a new GuardianTaskFragment. Setters may be called in any order and each
   * returns this for chaining. No value is checked until build().
   */
  public static final class Builder {
    private String __typename;

    private Integer totalCount;

    private PageInfo pageInfo;

    private List<Edge> edges;

    /**
     * Package-private, so callers outside the package get a builder only through builder() or
     * toBuilder().
     */
    Builder() {
    }

    /**
     * A null is accepted here. It is only rejected when build() runs.
     */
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

    /**
     * Edits the page info instead of replacing it wholesale. The mutator receives a builder seeded
     * from the current pageInfo, or an empty one when none is set, and the result is rebuilt and
     * stored.
     */
    public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
      // A null mutator is rejected up front, before any builder is made.
      Utils.checkNotNull(mutator, "mutator == null");
      // On the empty path, hasNextPage starts as false and __typename as null. The mutator must
      // set __typename, or the nested build() below fails.
      PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
      mutator.accept(builder);
      // Stores a new PageInfo. Any earlier PageInfo instance that other code still holds is left
      // unchanged.
      this.pageInfo = builder.build();
      return this;
    }

    /**
     * Stores the list reference as given. Later changes to that list show up in any fragment built
     * from this builder.
     */
    public Builder edges(List<Edge> edges) {
      this.edges = edges;
      return this;
    }

    public GuardianTaskFragment build() {
      // Repeats the constructor's check so a missing __typename is reported before construction.
      // Any other field left unset becomes null.
      Utils.checkNotNull(__typename, "__typename == null");
      return new GuardianTaskFragment(__typename, totalCount, pageInfo, edges);
    }
  }

  /**
   * Reads one connection object from a ResponseReader. It takes the fields in descriptor order and
   * passes nested objects to the child mappers held in its own fields.
   */
  public static final class Mapper implements ResponseFieldMapper<GuardianTaskFragment> {
    /**
     * Created together with this Mapper and reused for every page info it reads.
     */
    final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

    /**
     * One shared mapper for all edges, called once per list element.
     */
    final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

    @Override
    public GuardianTaskFragment map(ResponseReader reader) {
      // The value goes straight to the constructor. If the reader yields null for __typename,
      // mapping fails there and no fragment is produced.
      final String __typename = reader.readString($responseFields[0]);
      // Read as a boxed Integer, so an absent totalCount reaches the constructor as null.
      final Integer totalCount = reader.readInt($responseFields[1]);
      // The ObjectReader callback is handed the nested reader positioned on the pageInfo object
      // and passes it to pageInfoFieldMapper.
      final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
        @Override
        public PageInfo read(ResponseReader reader) {
          return pageInfoFieldMapper.map(reader);
        }
      });
      // readList calls the ListReader once for each element. Each element is read as an object and
      // mapped by edgeFieldMapper, and the resulting list keeps response order.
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
      // Uses the constructor directly rather than a Builder, so the only check is the
      // constructor's null test on __typename.
      return new GuardianTaskFragment(__typename, totalCount, pageInfo, edges);
    }
  }

  /**
   * Paging state of the connection. In this fragment it holds only whether a further page exists.
   */
  public static class PageInfo {
    /**
     * Both descriptors are non-optional. That is why hasNextPage is a primitive boolean with no
     * null state, unlike most fields in this file.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive, so equals compares it with == and the builder's default for it is false.
     */
    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. hasNextPage cannot be null because it is a primitive.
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

    /**
     * Writes the type name and then the flag, in descriptor order 0 and 1.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive is boxed for the writer, so a real true or false is always written,
          // never null.
          writer.writeBoolean($responseFields[1], hasNextPage);
        }
      };
    }

    @Override
    public String toString() {
      // Computed once and reused, the same way as the outer type's cached string.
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
        // __typename is non-null by construction, and hasNextPage is compared with == because it
        // is a primitive.
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call, using the same multiply-then-XOR scheme as the other types.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false. With type name hash T, the
        // result is ((1000003 ^ T) * 1000003) ^ 1231 when a next page exists, or the same with
        // 1237 when it does not.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies both values. The copied boolean carries over, so a toBuilder().build() round trip
     * keeps the same hasNextPage.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .hasNextPage(this.hasNextPage);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder for a PageInfo. It is also what GuardianTaskFragment.Builder's mutator
     * variant hands to callers.
     */
    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false, so a PageInfo built without calling hasNextPage reports that no further
       * page exists.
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
        // The only check made. hasNextPage always has a value because it is a primitive.
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    /**
     * Reads the two page info fields in descriptor order and builds the value directly.
     */
    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean's result is stored in a primitive boolean. This matches the descriptor,
        // which marks the field as required.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One entry of the connection. It pairs a cursor string with the node it points at, and either
   * of the two may be null.
   */
  public static class Edge {
    /**
     * Three descriptors. Index 2, node, is an object that gets read and written through Node's own
     * mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Kept exactly as read. This type does no parsing or checking of the cursor text.
     */
    final String cursor;

    /**
     * Optional task node. A null node still leaves a valid Edge.
     */
    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. The cursor and node are stored as given, including null.
     */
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
     * Writes type name, cursor and node in descriptor order when the writer calls marshal.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
          // A null node is written as a null object. A present one is written through Node's
          // marshaller, which writes the whole node tree.
          writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The node part of the text comes from Node.toString, which is cached on the node itself.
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
        // Compares the type name directly and the cursor and node with null-aware equality.
        // Node.equals in turn compares all thirteen node fields.
        return this.__typename.equals(that.__typename)
         && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as elsewhere. For type name hash T, cursor hash C and a null node, the result
      // is (((1000003 ^ T) * 1000003) ^ C) * 1000003.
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

    /**
     * Copies the node reference, not a deep copy. Node is immutable apart from any lists it
     * shares.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .cursor(this.cursor)
        .node(this.node);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder for an Edge. cursor and node may stay unset.
     */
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
       * Starts from the current node's builder when a node is set, or an empty Node builder
       * otherwise. The mutator's changes are then rebuilt into a new Node.
       */
      public Builder node(Mutator<Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // On the empty path every node field starts as null. The mutator must at least set
        // __typename for the build below to succeed.
        Node.Builder builder = this.node != null ? this.node.toBuilder() : Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      public Edge build() {
        // Fails when __typename was never set. The cursor and node may still be null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Edge(__typename, cursor, node);
      }
    }

    /**
     * Reads one edge. GuardianTaskFragment.Mapper calls it once for each element of the edges
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      /**
       * Shared across every node this edge mapper reads, so the node's child mappers are created
       * once per edge mapper, not once per edge.
       */
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        // The callback receives a reader positioned on the node object and hands it to
        // nodeFieldMapper.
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
   * One task entry: text content, media, a student, a teacher task, a read flag, a time string,
   * like data and sensitive words. Every field apart from __typename is optional.
   */
  public static class Node {
    /**
     * Thirteen descriptors, indexes 0 to 12. Both marshaller and Mapper.map use them by index, and
     * index 1 must stay the custom ID field, because both casts to CustomTypeField depend on it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("audio", "audio", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacherTask", "teacherTask", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRead", "isRead", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sensitiveWords", "sensitiveWords", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Declared in the schema as the ID custom type but held as a String. It goes through
     * readCustomType and writeCustom instead of the plain string calls.
     */
    final String id;

    final String content;

    /**
     * Image objects in response order. They are separate from the video thumbnail, which uses
     * Image1.
     */
    final List<Image> images;

    final Audio audio;

    final Video video;

    final Student student;

    final TeacherTask teacherTask;

    /**
     * Boxed, unlike PageInfo.hasNextPage, because its descriptor is optional. A null here means
     * the flag was not supplied.
     */
    final Boolean isRead;

    /**
     * Kept as the raw string from the response. No date or time parsing happens anywhere in this
     * type.
     */
    final String happenedAt;

    final PersonalLike personalLike;

    /**
     * Each element is a single LikeList object holding one like's IDs and creator name.
     */
    final List<LikeList> likeList;

    /**
     * A list of plain strings, not objects. It is read and written with the string item calls
     * rather than a nested mapper.
     */
    final List<String> sensitiveWords;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. All twelve other arguments, including the three list references,
     * are stored exactly as passed.
     */
    public Node(String __typename, String id, String content, List<Image> images, Audio audio, Video video, Student student, TeacherTask teacherTask, Boolean isRead, String happenedAt, PersonalLike personalLike, List<LikeList> likeList, List<String> sensitiveWords) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.content = content;
      this.images = images;
      this.audio = audio;
      this.video = video;
      this.student = student;
      this.teacherTask = teacherTask;
      this.isRead = isRead;
      this.happenedAt = happenedAt;
      this.personalLike = personalLike;
      this.likeList = likeList;
      this.sensitiveWords = sensitiveWords;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String content() {
      return this.content;
    }

    public List<Image> images() {
      return this.images;
    }

    public Audio audio() {
      return this.audio;
    }

    public Video video() {
      return this.video;
    }

    public Student student() {
      return this.student;
    }

    public TeacherTask teacherTask() {
      return this.teacherTask;
    }

    public Boolean isRead() {
      return this.isRead;
    }

    public String happenedAt() {
      return this.happenedAt;
    }

    public PersonalLike personalLike() {
      return this.personalLike;
    }

    public List<LikeList> likeList() {
      return this.likeList;
    }

    public List<String> sensitiveWords() {
      return this.sensitiveWords;
    }

    /**
     * Writes all thirteen fields in descriptor order. Lists and nested objects are handed off to
     * their own writers or marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField only works because index 1 was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          // Each image is written as an object through its own marshaller, in list order.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Image) $item).marshaller());
              }
            }
          });
          // Each optional object is written through its own marshaller when present and as a null
          // object when absent. The same pattern covers indexes 4 to 7 and 10.
          writer.writeObject($responseFields[4], audio != null ? audio.marshaller() : null);
          writer.writeObject($responseFields[5], video != null ? video.marshaller() : null);
          writer.writeObject($responseFields[6], student != null ? student.marshaller() : null);
          writer.writeObject($responseFields[7], teacherTask != null ? teacherTask.marshaller() : null);
          // Writes the boxed Boolean as given, so a null isRead is passed on to the writer as
          // null.
          writer.writeBoolean($responseFields[8], isRead);
          writer.writeString($responseFields[9], happenedAt);
          writer.writeObject($responseFields[10], personalLike != null ? personalLike.marshaller() : null);
          // Likes are written as objects, one per element, through each LikeList's marshaller.
          writer.writeList($responseFields[11], likeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((LikeList) $item).marshaller());
              }
            }
          });
          // Words are written as plain string items in list order. No nested marshaller is
          // involved.
          writer.writeList($responseFields[12], sensitiveWords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeString(((String) $item));
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once, covering every field and the text of each nested object and list.
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "images=" + images + ", "
          + "audio=" + audio + ", "
          + "video=" + video + ", "
          + "student=" + student + ", "
          + "teacherTask=" + teacherTask + ", "
          + "isRead=" + isRead + ", "
          + "happenedAt=" + happenedAt + ", "
          + "personalLike=" + personalLike + ", "
          + "likeList=" + likeList + ", "
          + "sensitiveWords=" + sensitiveWords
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
        // A chain of comparisons that stops at the first mismatch. The type name is compared
        // directly and the other twelve fields null-safely, with lists compared element by element
        // in order.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && ((this.audio == null) ? (that.audio == null) : this.audio.equals(that.audio))
         && ((this.video == null) ? (that.video == null) : this.video.equals(that.video))
         && ((this.student == null) ? (that.student == null) : this.student.equals(that.student))
         && ((this.teacherTask == null) ? (that.teacherTask == null) : this.teacherTask.equals(that.teacherTask))
         && ((this.isRead == null) ? (that.isRead == null) : this.isRead.equals(that.isRead))
         && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
         && ((this.personalLike == null) ? (that.personalLike == null) : this.personalLike.equals(that.personalLike))
         && ((this.likeList == null) ? (that.likeList == null) : this.likeList.equals(that.likeList))
         && ((this.sensitiveWords == null) ? (that.sensitiveWords == null) : this.sensitiveWords.equals(that.sensitiveWords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once over all thirteen fields. It assumes the lists held by this node do not
      // change after the first call.
      if (!$hashCodeMemoized) {
        // Twelve more rounds of multiply by 1000003 then XOR follow the type name. A null field
        // contributes 0, so, for example, a node with only a type name hashes to (1000003 ^ T)
        // multiplied by 1000003 twelve more times.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (audio == null) ? 0 : audio.hashCode();
        h *= 1000003;
        h ^= (video == null) ? 0 : video.hashCode();
        h *= 1000003;
        h ^= (student == null) ? 0 : student.hashCode();
        h *= 1000003;
        h ^= (teacherTask == null) ? 0 : teacherTask.hashCode();
        h *= 1000003;
        h ^= (isRead == null) ? 0 : isRead.hashCode();
        h *= 1000003;
        h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
        h *= 1000003;
        h ^= (personalLike == null) ? 0 : personalLike.hashCode();
        h *= 1000003;
        h ^= (likeList == null) ? 0 : likeList.hashCode();
        h *= 1000003;
        h ^= (sensitiveWords == null) ? 0 : sensitiveWords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all thirteen references into a new builder. Lists and nested objects are shared with
     * this node, not duplicated.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .content(this.content)
        .images(this.images)
        .audio(this.audio)
        .video(this.video)
        .student(this.student)
        .teacherTask(this.teacherTask)
        .isRead(this.isRead)
        .happenedAt(this.happenedAt)
        .personalLike(this.personalLike)
        .likeList(this.likeList)
        .sensitiveWords(this.sensitiveWords);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder for a Node. Every field except __typename may be left unset, and each object
     * field has both a direct setter and a mutator setter.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private List<Image> images;

      private Audio audio;

      private Video video;

      private Student student;

      private TeacherTask teacherTask;

      private Boolean isRead;

      private String happenedAt;

      private PersonalLike personalLike;

      private List<LikeList> likeList;

      private List<String> sensitiveWords;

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

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      public Builder audio(Audio audio) {
        this.audio = audio;
        return this;
      }

      /**
       * Edits the audio from the current value's builder, or from an empty builder when no audio
       * is set, then rebuilds it. A mutator that starts empty must set __typename.
       */
      public Builder audio(Mutator<Audio.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Audio.Builder builder = this.audio != null ? this.audio.toBuilder() : Audio.builder();
        mutator.accept(builder);
        this.audio = builder.build();
        return this;
      }

      public Builder video(Video video) {
        this.video = video;
        return this;
      }

      /**
       * Same edit-and-rebuild pattern as audio, applied to the video. Its own image can in turn be
       * changed through Video.Builder's mutator.
       */
      public Builder video(Mutator<Video.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
        mutator.accept(builder);
        this.video = builder.build();
        return this;
      }

      public Builder student(Student student) {
        this.student = student;
        return this;
      }

      /**
       * Edits the student the same way: seeded from the current student if one is set, otherwise
       * empty, then rebuilt.
       */
      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      public Builder teacherTask(TeacherTask teacherTask) {
        this.teacherTask = teacherTask;
        return this;
      }

      /**
       * Edits the teacher task the same way. An empty start needs __typename from the mutator, or
       * build fails.
       */
      public Builder teacherTask(Mutator<TeacherTask.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        TeacherTask.Builder builder = this.teacherTask != null ? this.teacherTask.toBuilder() : TeacherTask.builder();
        mutator.accept(builder);
        this.teacherTask = builder.build();
        return this;
      }

      public Builder isRead(Boolean isRead) {
        this.isRead = isRead;
        return this;
      }

      public Builder happenedAt(String happenedAt) {
        this.happenedAt = happenedAt;
        return this;
      }

      public Builder personalLike(PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      /**
       * Edits the like state the same way. On an empty start, isLiked begins as false because it
       * is a primitive in PersonalLike.Builder.
       */
      public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : PersonalLike.builder();
        mutator.accept(builder);
        this.personalLike = builder.build();
        return this;
      }

      /**
       * Stores the list reference as given. Replacing one like means passing a new list.
       */
      public Builder likeList(List<LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      public Builder sensitiveWords(List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
        return this;
      }

      /**
       * Fails only on a missing __typename. Everything else may be null.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Node(__typename, id, content, images, audio, video, student, teacherTask, isRead, happenedAt, personalLike, likeList, sensitiveWords);
      }
    }

    /**
     * Reads one node. Scalars are read inline, and nested objects and object lists are passed to
     * the child mappers held in its fields.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * One child mapper per nested object type. Each is reused for every node this mapper reads
       * and for every item in the images and likeList lists.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      final Audio.Mapper audioFieldMapper = new Audio.Mapper();

      final Video.Mapper videoFieldMapper = new Video.Mapper();

      final Student.Mapper studentFieldMapper = new Student.Mapper();

      final TeacherTask.Mapper teacherTaskFieldMapper = new TeacherTask.Mapper();

      final PersonalLike.Mapper personalLikeFieldMapper = new PersonalLike.Mapper();

      final LikeList.Mapper likeListFieldMapper = new LikeList.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads the ID through the custom type field. This relies on index 1 being a
        // CustomTypeField, as the cast requires.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        // Called once per image element. Each element is read as an object and mapped by
        // imageFieldMapper, keeping list order.
        final List<Image> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        // Each of the following object reads hands the nested reader to the matching child mapper.
        // The same shape repeats for video, student, teacherTask and personalLike.
        final Audio audio = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Audio>() {
          @Override
          public Audio read(ResponseReader reader) {
            return audioFieldMapper.map(reader);
          }
        });
        final Video video = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Video>() {
          @Override
          public Video read(ResponseReader reader) {
            return videoFieldMapper.map(reader);
          }
        });
        final Student student = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        final TeacherTask teacherTask = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<TeacherTask>() {
          @Override
          public TeacherTask read(ResponseReader reader) {
            return teacherTaskFieldMapper.map(reader);
          }
        });
        // readBoolean's boxed result is kept as a Boolean here, so an absent isRead can stay null.
        final Boolean isRead = reader.readBoolean($responseFields[8]);
        final String happenedAt = reader.readString($responseFields[9]);
        final PersonalLike personalLike = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<PersonalLike>() {
          @Override
          public PersonalLike read(ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // Like images, each element is read as an object and mapped by the shared
        // likeListFieldMapper.
        final List<LikeList> likeList = reader.readList($responseFields[11], new ResponseReader.ListReader<LikeList>() {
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
        // Each element is read as a plain string. No object reader is involved.
        final List<String> sensitiveWords = reader.readList($responseFields[12], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Passes the values straight to the constructor in its parameter order. That order differs
        // from neither the descriptors nor the marshaller, so all three line up.
        return new Node(__typename, id, content, images, audio, video, student, teacherTask, isRead, happenedAt, personalLike, likeList, sensitiveWords);
      }
    }
  }

  /**
   * A picture attached to a node, with an ID, a URL, a size and a rotation.
   */
  public static class Image {
    /**
     * Width and height are doubles and rotation is an int. The reader and writer use the matching
     * typed calls at the same indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Boxed so a missing width stays null. equals() uses Double.equals, which treats two NaN
     * values as equal and 0.0 and -0.0 as different.
     */
    final Double width;

    final Double height;

    /**
     * Boxed Integer. The value is stored as read, with no range check or normalising.
     */
    final Integer rotation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order is id, url, width, height, rotation. Image1's constructor puts these in a
     * different order.
     */
    public Image(String __typename, String id, String url, Double width, Double height, Integer rotation) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Double width() {
      return this.width;
    }

    public Double height() {
      return this.height;
    }

    public Integer rotation() {
      return this.rotation;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          // Width goes before height here, matching indexes 3 and 4. Swapping them would write
          // each value under the other's name.
          writer.writeDouble($responseFields[3], width);
          writer.writeDouble($responseFields[4], height);
          writer.writeInt($responseFields[5], rotation);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "width=" + width + ", "
          + "height=" + height + ", "
          + "rotation=" + rotation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Compares every field null-safely after the type name. The doubles are compared with
        // Double.equals, not ==.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // Double.hashCode folds both halves of the value's bit pattern, so this agrees with the
        // Double.equals test used in equals().
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six values into a new builder. The boxed numbers are immutable, so sharing them
     * is harmless.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .width(this.width)
        .height(this.height)
        .rotation(this.rotation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Double width;

      private Double height;

      private Integer rotation;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder width(Double width) {
        this.width = width;
        return this;
      }

      public Builder height(Double height) {
        this.height = height;
        return this;
      }

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public Image build() {
        // Only __typename is required. Size and rotation may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url, width, height, rotation);
      }
    }

    /**
     * Reads the six image fields in descriptor order and constructs the image directly.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Double width = reader.readDouble($responseFields[3]);
        final Double height = reader.readDouble($responseFields[4]);
        final Integer rotation = reader.readInt($responseFields[5]);
        return new Image(__typename, id, url, width, height, rotation);
      }
    }
  }

  /**
   * An audio clip attached to a node: ID, URL and an integer duration.
   */
  public static class Audio {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Boxed Integer, so an absent duration stays null. No unit is set or converted anywhere in
     * this type.
     */
    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Audio(String __typename, String id, String url, Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.duration = duration;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          // Writes the duration as an int at index 3. A null Integer is passed on to the writer as
          // is.
          writer.writeInt($responseFields[3], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Audio{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "duration=" + duration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Audio) {
        Audio that = (Audio) o;
        // Compares the type name directly, then id, url and duration null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // Last round of the hash. For example, with only a type name and duration set, the id and
        // url rounds XOR in 0 and leave only their multiplications.
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .duration(this.duration);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Integer duration;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder duration(Integer duration) {
        this.duration = duration;
        return this;
      }

      public Audio build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Fails only when __typename is missing. id, url and duration may all be null.
        return new Audio(__typename, id, url, duration);
      }
    }

    /**
     * Reads the four audio fields in descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<Audio> {
      @Override
      public Audio map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        return new Audio(__typename, id, url, duration);
      }
    }
  }

  /**
   * A video attached to a node. Like Audio it has an ID, URL and duration, plus a thumbnail held
   * as an Image1.
   */
  public static class Video {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final Integer duration;

    /**
     * Thumbnail image. It uses Image1 rather than Image because its fields come in a different
     * order.
     */
    final Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(String __typename, String id, String url, Integer duration, Image1 image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
      this.duration = duration;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public Integer duration() {
      return this.duration;
    }

    public Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], duration);
          // The thumbnail is written through Image1's marshaller when present and as a null object
          // when absent.
          writer.writeObject($responseFields[4], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "duration=" + duration + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        // Compares the thumbnail with Image1.equals after the scalar fields. Two videos that
        // differ only in thumbnail are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url)
        .duration(this.duration)
        .image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private Integer duration;

      private Image1 image;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder duration(Integer duration) {
        this.duration = duration;
        return this;
      }

      public Builder image(Image1 image) {
        this.image = image;
        return this;
      }

      /**
       * Edits the thumbnail from its current builder, or from an empty Image1 builder, then
       * rebuilds it. An empty start needs __typename from the mutator.
       */
      public Builder image(Mutator<Image1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image1.Builder builder = this.image != null ? this.image.toBuilder() : Image1.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      public Video build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Video(__typename, id, url, duration, image);
      }
    }

    /**
     * Reads the video's scalar fields and passes the thumbnail object to image1FieldMapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * Created once with this mapper and reused for the thumbnail of every video it reads.
       */
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        // The callback receives a reader positioned on the thumbnail object.
        final Image1 image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        return new Video(__typename, id, url, duration, image);
      }
    }
  }

  /**
   * Thumbnail under a video. It has the same fields as Image but in the order id, rotation, url,
   * height, width, following the video image selection in FRAGMENT_DEFINITION.
   */
  public static class Image1 {
    /**
     * These indexes differ from Image's: rotation is 2 and width is 5 here. Code that moves
     * between the two types must not reuse Image's indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer rotation;

    final String url;

    final Double height;

    final Double width;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Takes height before width, unlike Image's constructor, which takes width first. Both are
     * Double, so passing them in Image's order would compile and silently swap them.
     */
    public Image1(String __typename, String id, Integer rotation, String url, Double height, Double width) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.rotation = rotation;
      this.url = url;
      this.height = height;
      this.width = width;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer rotation() {
      return this.rotation;
    }

    public String url() {
      return this.url;
    }

    public Double height() {
      return this.height;
    }

    public Double width() {
      return this.width;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
          // Height is written at index 4 and width at index 5, matching this type's own descriptor
          // order.
          writer.writeDouble($responseFields[4], height);
          writer.writeDouble($responseFields[5], width);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
          + "url=" + url + ", "
          + "height=" + height + ", "
          + "width=" + width
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        // Compares the fields in this type's declared order. The result is the same for any order,
        // since every comparison must pass.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width));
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
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (rotation == null) ? 0 : rotation.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six values, keeping this type's field order.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .url(this.url)
        .height(this.height)
        .width(this.width);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer rotation;

      private String url;

      private Double height;

      private Double width;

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

      public Builder rotation(Integer rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder height(Double height) {
        this.height = height;
        return this;
      }

      public Builder width(Double width) {
        this.width = width;
        return this;
      }

      public Image1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Passes the values in constructor order: rotation before url, and height before width.
        return new Image1(__typename, id, rotation, url, height, width);
      }
    }

    /**
     * Reads in descriptor order, so height comes before width. This matches both the constructor's
     * parameters and marshal.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final Double height = reader.readDouble($responseFields[4]);
        final Double width = reader.readDouble($responseFields[5]);
        return new Image1(__typename, id, rotation, url, height, width);
      }
    }
  }

  /**
   * The student shown on a node: an ID, a name and an avatar URL, all optional.
   */
  public static class Student {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ID goes through writeCustom at index 1. name and avatarUrl are written as plain
          // strings.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        // Compares the type name directly, then id, name and avatarUrl null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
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
        // Each optional field adds a multiply-and-XOR round. A null contributes 0 but still
        // triggers the multiplication.
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Only __typename is checked before construction.
        return new Student(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Reads the four student fields in descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Student(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * A reference to a teacher task that holds nothing beyond its ID.
   */
  public static class TeacherTask {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherTask(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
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
          // Writes the ID through writeCustom, which depends on index 1 having been made with
          // forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherTask{"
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
      if (o instanceof TeacherTask) {
        TeacherTask that = (TeacherTask) o;
        // Two teacher tasks with the same type name and both IDs null count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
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

      public TeacherTask build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // Fails only on a missing __typename. A null id is allowed.
        return new TeacherTask(__typename, id);
      }
    }

    /**
     * Reads the type name and the custom ID in descriptor order.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherTask> {
      @Override
      public TeacherTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new TeacherTask(__typename, id);
      }
    }
  }

  /**
   * Like state on a node, as returned by the server: a required isLiked flag and an optional like
   * ID.
   */
  public static class PersonalLike {
    /**
     * isLiked is non-optional, like PageInfo.hasNextPage, and so is held as a primitive. likeId is
     * an ID custom type at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive, so it is compared with == and defaults to false in an empty builder.
     */
    final boolean isLiked;

    /**
     * Optional ID of the like. It is kept separate from isLiked, and this type does not check that
     * the two agree.
     */
    final String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PersonalLike(String __typename, boolean isLiked, String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isLiked() {
      return this.isLiked;
    }

    public String likeId() {
      return this.likeId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive flag is boxed for the writer and always written as true or false.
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
        // The flag is compared with ==, and likeId null-safely.
        return this.__typename.equals(that.__typename)
         && this.isLiked == that.isLiked
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId));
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
        // Boolean.hashCode adds 1231 for a liked node and 1237 otherwise, so the flag always
        // changes the hash.
        h ^= Boolean.valueOf(isLiked).hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .isLiked(this.isLiked)
        .likeId(this.likeId);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Defaults to false. A PersonalLike built without calling isLiked reports the node as not
       * liked.
       */
      private boolean isLiked;

      private String likeId;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(boolean isLiked) {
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
        // Stored in a primitive, matching the non-optional descriptor at index 1.
        final boolean isLiked = reader.readBoolean($responseFields[1]);
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  /**
   * One element of Node.likeList, holding a like's ID and its creator's ID and name.
   */
  public static class LikeList {
    /**
     * id and creatorId are both ID custom types, at indexes 1 and 2, and both are cast to
     * CustomTypeField on read and write.
     */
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
          // creatorId goes through writeCustom like id. creatorName at index 3 is a plain string.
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
        // Compares the type name directly, then the two IDs and the creator name null-safely.
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        // Same multiply-then-XOR round as the other fields. A null creatorId adds 0 after the
        // multiplication.
        h ^= (creatorId == null) ? 0 : creatorId.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .creatorId(this.creatorId)
        .creatorName(this.creatorName);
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
        // Only __typename is required. Both IDs and the name may be null.
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        // Reads the four like fields in descriptor order. Both IDs go through readCustomType with
        // their custom type descriptors.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }
}
