/*
 * Describes one page of a board connection selected by the BoardFragment text. It converts that
 * page between reader/writer form and immutable Java values. On reading, BoardFragment.Mapper
 * reads the type name, a PageInfo through PageInfo.Mapper and a list of Edge objects through
 * Edge.Mapper. Each Edge reads an optional Node, and each Node reads a list of Image objects plus
 * two enum fields that arrive as strings. Marshallers walk the same tree the other way, writing
 * fields by index in each class's $responseFields order. Each value class caches toString and
 * hashCode on first use, so its fields, including lists passed in, are expected not to change
 * afterwards.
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
import com.obviro.library.api.type.BoardEnum;
import com.obviro.library.api.type.BoardTagEnum;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;
import java.util.List;

public class BoardFragment implements GraphqlFragment {
  /**
   * Index 0 is the required __typename, index 1 the nullable pageInfo object and index 2 the
   * nullable edges list. The marshaller and Mapper address fields by these indexes, so the order
   * has to stay in step with their calls.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The full fragment text, kept unminified. Its fields must line up with the $responseFields
   * arrays of the nested classes, since the mappers read only the names listed there.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BoardFragment on BoardConnection {\n"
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
      + "}";

  final String __typename;

  /**
   * Nullable, because the builder and constructor accept a missing page info.
   */
  final PageInfo pageInfo;

  /**
   * Stored as given, so the cached hash and string reflect the list's contents at the time of
   * first use.
   */
  final List<Edge> edges;

  /**
   * Together with the two fields below, forms a lazy cache. They are volatile so one thread's
   * computed value is visible to others, and concurrent first calls just compute the same result.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public BoardFragment(String __typename, PageInfo pageInfo, List<Edge> edges) {
    // Only __typename is checked. equals and hashCode rely on this when they call it without a
    // null test.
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
        // Writes edges as a list whose items each go through their own Edge marshaller. The cast
        // works because the list holds Edge values.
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
      $toString = "BoardFragment{"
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
    if (o instanceof BoardFragment) {
      BoardFragment that = (BoardFragment) o;
      // __typename is compared directly because the constructor rules out null. The other two
      // fields use null-aware comparison.
      return this.__typename.equals(that.__typename)
       && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
       && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1 and, for each field, multiplies by 1000003 and then XORs that field's hash,
      // using 0 for a null pageInfo or edges. Overflow wraps silently. The value is stored before
      // the flag, so a reader that sees the flag also sees the value.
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
    // Copies the three fields into a new builder. The list and nested objects are passed by
    // reference, not copied.
    return new Builder()
      .__typename(this.__typename)
      .pageInfo(this.pageInfo)
      .edges(this.edges);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area for BoardFragment. The setters take any value including null, and only
   * __typename is checked at build().
   */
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
     * Edits pageInfo in place: it begins from a builder of the current value, or an empty one,
     * runs the mutator, then rebuilds. From empty, the mutator must set __typename or build()
     * fails, and hasNextPage stays false unless set.
     */
    public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
      mutator.accept(builder);
      this.pageInfo = builder.build();
      return this;
    }

    /**
     * Takes the list as given, with no copy or check.
     */
    public Builder edges(List<Edge> edges) {
      this.edges = edges;
      return this;
    }

    public BoardFragment build() {
      // Gives the same message as the constructor, raised before construction.
      Utils.checkNotNull(__typename, "__typename == null");
      return new BoardFragment(__typename, pageInfo, edges);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<BoardFragment> {
    /**
     * Child mappers are created once per BoardFragment.Mapper and reused for each object and list
     * item it reads.
     */
    final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

    final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

    /**
     * Reads in index order: type name, then page info, then the edge list. Each nested read drives
     * its own mapper.
     */
    @Override
    public BoardFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
        @Override
        public PageInfo read(ResponseReader reader) {
          return pageInfoFieldMapper.map(reader);
        }
      });
      // Each list element is read as an object and handed to the shared Edge mapper, so one mapper
      // instance parses the edges in sequence.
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
      // Built from values read in index order 0, 1 and 2, matching $responseFields.
      return new BoardFragment(__typename, pageInfo, edges);
    }
  }

  /**
   * Paging state of the connection, from which only hasNextPage is selected.
   */
  public static class PageInfo {
    /**
     * hasNextPage is declared non-nullable (false), which matches holding it as a primitive
     * boolean rather than as a Boolean.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, so it cannot be null. A builder left unset gives false.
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
        // Primitives compare with ==, and __typename needs no null test because the constructor
        // rejects null.
        return this.__typename.equals(that.__typename)
         && this.hasNextPage == that.hasNextPage;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: h = 1 × 1000003 = 1000003, XOR __typename's hash, multiply by 1000003
        // again, then XOR Boolean's hash. Boolean's hash is 1231 for true and 1237 for false.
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
      // Copies both fields, and the primitive hasNextPage carries over its exact value.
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
       * Defaults to false until hasNextPage(...) is called.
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
        // If readString yields null, the constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        // Read straight into a primitive, because the field is declared non-nullable in
        // $responseFields.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One entry of the connection: a required type name, an optional cursor string and an optional
   * Node.
   */
  public static class Edge {
    /**
     * The marshaller and Mapper below use indexes 0 to 2. cursor and node are nullable (true).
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
      // Only the type name is required, and a null cursor or node is kept.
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
          // Writes the node through its own marshaller, or as a null object when it is absent.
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
        // Compares __typename directly, and cursor and node with null checks.
        return this.__typename.equals(that.__typename)
         && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Three-field fold: each step multiplies by 1000003 and XORs the next field's hash, with 0
        // used for a null cursor or node.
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
      // Copies the three fields. The node is passed by reference, not rebuilt.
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
       * Uses the same edit-in-place pattern as pageInfo. Starting from an empty Node builder, the
       * mutator must set __typename or build() fails, while all other Node fields may stay null.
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
      /**
       * Child mapper for nodes, created once per Edge.Mapper.
       */
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A missing cursor is kept as null since the field is nullable.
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
   * One board item with fifteen fields. Each field except __typename may be null, including the
   * id, the image list, the two enums and the three Integer fields.
   */
  public static class Node {
    /**
     * The marshaller and Mapper use indexes 0 to 14 one-for-one. tag and type are declared as
     * strings here because the enum values travel as raw strings and are converted in Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tag", "tag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publishedAt", "publishedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("confirmedNumber", "confirmedNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalNumber", "totalNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkImageUrl", "linkImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remindExpiration", "remindExpiration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String content;

    /**
     * Stored as given, so, like edges, the cached hash and string reflect its contents at the time
     * of first use.
     */
    final List<Image> images;

    final BoardTagEnum tag;

    final BoardEnum type;

    final String creatorName;

    final String publishedAt;

    /**
     * Boxed so that a missing number can be null rather than 0, as with totalNumber and
     * remindExpiration.
     */
    final Integer confirmedNumber;

    final Integer totalNumber;

    final String linkTitle;

    final String linkUrl;

    final String linkImageUrl;

    final Integer remindExpiration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Node(String __typename, String id, String title, String content, List<Image> images, BoardTagEnum tag, BoardEnum type, String creatorName, String publishedAt, Integer confirmedNumber, Integer totalNumber, String linkTitle, String linkUrl, String linkImageUrl, Integer remindExpiration) {
      // __typename is the only checked argument. The remaining fourteen are stored as passed,
      // nulls included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.content = content;
      this.images = images;
      this.tag = tag;
      this.type = type;
      this.creatorName = creatorName;
      this.publishedAt = publishedAt;
      this.confirmedNumber = confirmedNumber;
      this.totalNumber = totalNumber;
      this.linkTitle = linkTitle;
      this.linkUrl = linkUrl;
      this.linkImageUrl = linkImageUrl;
      this.remindExpiration = remindExpiration;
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

    public List<Image> images() {
      return this.images;
    }

    public BoardTagEnum tag() {
      return this.tag;
    }

    public BoardEnum type() {
      return this.type;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public String publishedAt() {
      return this.publishedAt;
    }

    public Integer confirmedNumber() {
      return this.confirmedNumber;
    }

    public Integer totalNumber() {
      return this.totalNumber;
    }

    public String linkTitle() {
      return this.linkTitle;
    }

    public String linkUrl() {
      return this.linkUrl;
    }

    public String linkImageUrl() {
      return this.linkImageUrl;
    }

    public Integer remindExpiration() {
      return this.remindExpiration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], content);
          // Each image goes through its own marshaller. The cast relies on the list holding Image
          // values.
          writer.writeList($responseFields[4], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((Image) $item).marshaller());
              }
            }
          });
          // Enums are written back as their rawValue() strings, matching how Mapper reads them as
          // strings. A null enum is written as null without calling rawValue().
          writer.writeString($responseFields[5], tag != null ? tag.rawValue() : null);
          writer.writeString($responseFields[6], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[7], creatorName);
          writer.writeString($responseFields[8], publishedAt);
          // Boxed Integers are passed straight to writeInt, so a null count is handed on as null.
          writer.writeInt($responseFields[9], confirmedNumber);
          writer.writeInt($responseFields[10], totalNumber);
          writer.writeString($responseFields[11], linkTitle);
          writer.writeString($responseFields[12], linkUrl);
          writer.writeString($responseFields[13], linkImageUrl);
          writer.writeInt($responseFields[14], remindExpiration);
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
          + "images=" + images + ", "
          + "tag=" + tag + ", "
          + "type=" + type + ", "
          + "creatorName=" + creatorName + ", "
          + "publishedAt=" + publishedAt + ", "
          + "confirmedNumber=" + confirmedNumber + ", "
          + "totalNumber=" + totalNumber + ", "
          + "linkTitle=" + linkTitle + ", "
          + "linkUrl=" + linkUrl + ", "
          + "linkImageUrl=" + linkImageUrl + ", "
          + "remindExpiration=" + remindExpiration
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
        // One null-aware comparison per nullable field, with enums and Integers compared by
        // equals. Two nodes are equal only if all fifteen fields match.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && ((this.tag == null) ? (that.tag == null) : this.tag.equals(that.tag))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
         && ((this.confirmedNumber == null) ? (that.confirmedNumber == null) : this.confirmedNumber.equals(that.confirmedNumber))
         && ((this.totalNumber == null) ? (that.totalNumber == null) : this.totalNumber.equals(that.totalNumber))
         && ((this.linkTitle == null) ? (that.linkTitle == null) : this.linkTitle.equals(that.linkTitle))
         && ((this.linkUrl == null) ? (that.linkUrl == null) : this.linkUrl.equals(that.linkUrl))
         && ((this.linkImageUrl == null) ? (that.linkImageUrl == null) : this.linkImageUrl.equals(that.linkImageUrl))
         && ((this.remindExpiration == null) ? (that.remindExpiration == null) : this.remindExpiration.equals(that.remindExpiration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Fifteen rounds of the same fold: multiply by 1000003, then XOR the field's hash, or 0
        // for null. The first round uses __typename's hash with no null test, since it cannot be
        // null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
        h *= 1000003;
        h ^= (confirmedNumber == null) ? 0 : confirmedNumber.hashCode();
        h *= 1000003;
        h ^= (totalNumber == null) ? 0 : totalNumber.hashCode();
        h *= 1000003;
        h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
        h *= 1000003;
        h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
        h *= 1000003;
        h ^= (linkImageUrl == null) ? 0 : linkImageUrl.hashCode();
        h *= 1000003;
        h ^= (remindExpiration == null) ? 0 : remindExpiration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all fifteen fields into a fresh builder. images is shared by reference.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .content(this.content)
        .images(this.images)
        .tag(this.tag)
        .type(this.type)
        .creatorName(this.creatorName)
        .publishedAt(this.publishedAt)
        .confirmedNumber(this.confirmedNumber)
        .totalNumber(this.totalNumber)
        .linkTitle(this.linkTitle)
        .linkUrl(this.linkUrl)
        .linkImageUrl(this.linkImageUrl)
        .remindExpiration(this.remindExpiration);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Staging area with one slot per Node field. Only __typename is checked when build() runs.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String content;

      private List<Image> images;

      private BoardTagEnum tag;

      private BoardEnum type;

      private String creatorName;

      private String publishedAt;

      private Integer confirmedNumber;

      private Integer totalNumber;

      private String linkTitle;

      private String linkUrl;

      private String linkImageUrl;

      private Integer remindExpiration;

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

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      public Builder tag(BoardTagEnum tag) {
        this.tag = tag;
        return this;
      }

      public Builder type(BoardEnum type) {
        this.type = type;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder publishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
        return this;
      }

      public Builder confirmedNumber(Integer confirmedNumber) {
        this.confirmedNumber = confirmedNumber;
        return this;
      }

      public Builder totalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
        return this;
      }

      public Builder linkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
        return this;
      }

      public Builder linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
      }

      public Builder linkImageUrl(String linkImageUrl) {
        this.linkImageUrl = linkImageUrl;
        return this;
      }

      public Builder remindExpiration(Integer remindExpiration) {
        this.remindExpiration = remindExpiration;
        return this;
      }

      /**
       * Accepts any mix of null optional fields. Only a missing __typename fails.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Node(__typename, id, title, content, images, tag, type, creatorName, publishedAt, confirmedNumber, totalNumber, linkTitle, linkUrl, linkImageUrl, remindExpiration);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * Image mapper created once per Node.Mapper and reused for each image in the list.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        // Each list item is read as an object and passed to the shared Image mapper.
        final List<Image> images = reader.readList($responseFields[4], new ResponseReader.ListReader<Image>() {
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
        // The tag arrives as a string. A non-null value is converted with
        // BoardTagEnum.safeValueOf, and null stays null without calling it.
        final String tagStr = reader.readString($responseFields[5]);
        final BoardTagEnum tag;
        if (tagStr != null) {
          tag = BoardTagEnum.safeValueOf(tagStr);
        } else {
          tag = null;
        }
        // Applies the same two-step conversion to the type, through BoardEnum.safeValueOf.
        final String typeStr = reader.readString($responseFields[6]);
        final BoardEnum type;
        if (typeStr != null) {
          type = BoardEnum.safeValueOf(typeStr);
        } else {
          type = null;
        }
        final String creatorName = reader.readString($responseFields[7]);
        final String publishedAt = reader.readString($responseFields[8]);
        // readInt yields a boxed Integer, so an absent count stays null here.
        final Integer confirmedNumber = reader.readInt($responseFields[9]);
        final Integer totalNumber = reader.readInt($responseFields[10]);
        final String linkTitle = reader.readString($responseFields[11]);
        final String linkUrl = reader.readString($responseFields[12]);
        final String linkImageUrl = reader.readString($responseFields[13]);
        final Integer remindExpiration = reader.readInt($responseFields[14]);
        // The arguments follow the same order as $responseFields, indexes 0 to 14.
        return new Node(__typename, id, title, content, images, tag, type, creatorName, publishedAt, confirmedNumber, totalNumber, linkTitle, linkUrl, linkImageUrl, remindExpiration);
      }
    }
  }

  /**
   * One image attached to a node: a required type name, and an optional id, rotation, url, width
   * and height.
   */
  public static class Image {
    /**
     * width and height are doubles and rotation is an int. Index 1 is a custom ID scalar and needs
     * the CustomTypeField cast when read or written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer rotation;

    final String url;

    /**
     * Boxed Double, so a missing size is null. Double.equals treats NaN as equal to itself and 0.0
     * as unequal to -0.0, and these rules carry into this class's equals.
     */
    final Double width;

    final Double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String id, Integer rotation, String url, Double width, Double height) {
      // Only __typename is checked, and the five other fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.rotation = rotation;
      this.url = url;
      this.width = width;
      this.height = height;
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

    public Double width() {
      return this.width;
    }

    public Double height() {
      return this.height;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast matches forCustomType at index 1. width and height go to writeDouble as boxed
          // values.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], rotation);
          writer.writeString($responseFields[3], url);
          writer.writeDouble($responseFields[4], width);
          writer.writeDouble($responseFields[5], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "rotation=" + rotation + ", "
          + "url=" + url + ", "
          + "width=" + width + ", "
          + "height=" + height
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
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.rotation == null) ? (that.rotation == null) : this.rotation.equals(that.rotation))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six-field fold in which a null width or height contributes 0. Double.hashCode comes from
      // the value's bit pattern, so 0.0 and -0.0 hash differently.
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
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all six fields into a new builder.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .rotation(this.rotation)
        .url(this.url)
        .width(this.width)
        .height(this.height);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer rotation;

      private String url;

      private Double width;

      private Double height;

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

      public Builder width(Double width) {
        this.width = width;
        return this;
      }

      public Builder height(Double height) {
        this.height = height;
        return this;
      }

      public Image build() {
        // Only __typename is required before construction.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, rotation, url, width, height);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses the same CustomTypeField cast as the marshaller. The ID adapter produces the String
        // stored in id.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer rotation = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        // readDouble yields a boxed Double, so a missing width or height stays null.
        final Double width = reader.readDouble($responseFields[4]);
        final Double height = reader.readDouble($responseFields[5]);
        return new Image(__typename, id, rotation, url, width, height);
      }
    }
  }
}
