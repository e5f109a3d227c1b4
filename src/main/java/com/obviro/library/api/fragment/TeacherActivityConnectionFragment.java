/*
 * Holds one page of a TeacherActivityConnection GraphQL result as immutable value objects and
 * converts it to and from Apollo's ResponseReader and ResponseWriter. Mapper.map reads the fields
 * in the order of the static $responseFields arrays. It passes pageInfo to PageInfo.Mapper and
 * each list entry to Edge.Mapper, whose Node.Mapper reads the node's __typename and then gives the
 * same reader to Fragments.Mapper to parse the TeacherActivityFragment spread. marshaller() goes
 * the other way, writing the same fields by the same indices down to the nested fragment. Every
 * class caches its toString and hashCode after first use, and offers a Builder plus toBuilder for
 * deriving changed copies.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TeacherActivityConnectionFragment implements GraphqlFragment {
  /**
   * Field descriptors addressed by position: map() reads and marshal() writes entry 0 as
   * __typename, 1 as pageInfo and 2 as edges, so reordering this array without changing those
   * indices would pair values with the wrong field. Only __typename carries false in the fourth
   * argument, which matches the constructor: it rejects a null __typename but accepts null
   * pageInfo and edges.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Selection text for the same fields that $responseFields and the nested classes hold. The node
   * selection spreads TeacherActivityFragment, whose text is a constant in that class; under
   * GraphQL rules a document using this text also needs that fragment's definition for the spread
   * to resolve.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TeacherActivityConnectionFragment on TeacherActivityConnection {\n"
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
      + "      ... TeacherActivityFragment\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Required: the constructor and Builder.build() both reject null, so equals and hashCode use it
   * without a null check.
   */
  final String __typename;

  final PageInfo pageInfo;

  /**
   * Stored as the caller's list reference and may be null; elements are Edge objects written and
   * read through Edge's marshaller and mapper.
   */
  final List<Edge> edges;

  /**
   * Cached result of toString(), null until the first call; transient keeps it out of serialized
   * form, and volatile makes a value stored by one thread visible to others.
   */
  private transient volatile String $toString;

  /**
   * Meaningful only after $hashCodeMemoized becomes true; hashCode() stores this value before
   * setting the flag, so a thread that reads the flag as true also sees the stored hash through
   * the volatile ordering.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Fails fast with "__typename == null" when __typename is missing; pageInfo and edges are kept
   * as given, including null.
   */
  public TeacherActivityConnectionFragment(String __typename, PageInfo pageInfo, List<Edge> edges) {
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
   * Returns a marshaller that writes this object's fields in the same index order map() reads
   * them; pageInfo is written as null when absent, otherwise through its own marshaller, so the
   * nested object is written by PageInfo itself.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], pageInfo != null ? pageInfo.marshaller() : null);
        // Each list element is cast to Edge and written through Edge.marshaller(), which in turn
        // writes the cursor, the node and the node's fragment.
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
    // Built on the first call from the current field values and returned unchanged afterwards; two
    // threads may both build it, which only repeats the work.
    if ($toString == null) {
      $toString = "TeacherActivityConnectionFragment{"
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
    if (o instanceof TeacherActivityConnectionFragment) {
      TeacherActivityConnectionFragment that = (TeacherActivityConnectionFragment) o;
      // __typename is compared directly because it can never be null, while pageInfo and edges
      // count as equal when both are null; edges uses List.equals, which compares elements in
      // order.
      return this.__typename.equals(that.__typename)
       && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
       && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h by multiplying by 1000003 and XOR-ing that field's hash, with 0 for
    // a null field; int overflow simply wraps. Example: with pageInfo and edges null and T =
    // __typename.hashCode(), h = ((1000003 ^ T) * 1000003) * 1000003.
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

  /**
   * Copies the three current values into a new Builder so a caller can change one and build a new
   * instance while this one stays as it is; edges is handed over by reference.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .pageInfo(this.pageInfo)
      .edges(this.edges);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the constructor arguments; its constructor is package-private, so
   * outside the package callers start from builder() or toBuilder().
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
     * Changes pageInfo instead of replacing it: starts from a builder of the current pageInfo, or
     * an empty one when none is set, lets the mutator edit it, then stores the rebuilt value. From
     * an empty builder the mutator must set __typename, or PageInfo.Builder.build() throws before
     * anything is stored.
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
     * Checks __typename before the constructor repeats the same check, so a builder that never
     * received __typename fails here with "__typename == null".
     */
    public TeacherActivityConnectionFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new TeacherActivityConnectionFragment(__typename, pageInfo, edges);
    }
  }

  /**
   * Turns the current response object into a TeacherActivityConnectionFragment; the sub-mappers
   * below are created once per Mapper and reused for every pageInfo and every edge it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<TeacherActivityConnectionFragment> {
    final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

    final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

    @Override
    public TeacherActivityConnectionFragment map(ResponseReader reader) {
      // A null __typename from the reader is not caught here; the constructor at the end throws
      // after the other fields were read.
      final String __typename = reader.readString($responseFields[0]);
      final PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
        @Override
        public PageInfo read(ResponseReader reader) {
          return pageInfoFieldMapper.map(reader);
        }
      });
      // readList calls this ListReader for the elements of edges; each element is read as an
      // object and handed to the shared Edge.Mapper.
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
      // Built even when pageInfo or edges are null, since only __typename is enforced.
      return new TeacherActivityConnectionFragment(__typename, pageInfo, edges);
    }
  }

  /**
   * Paging state of the connection: a required __typename and a hasNextPage flag. hasNextPage is a
   * primitive boolean, so it can never be null.
   */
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
        // Both fields are non-nullable here, so the comparison needs no null branches.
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
        // Boolean.hashCode is 1231 for true and 1237 for false, so two PageInfo objects with the
        // same __typename hash differently when only the flag differs.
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

    /**
     * hasNextPage starts at the language default false, so build() without a hasNextPage(...) call
     * yields false rather than failing; only __typename is validated.
     */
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

      public PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value is assigned to a primitive boolean; if the reader returns a null Boolean, the
        // unboxing throws NullPointerException.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * One entry of the connection: a required __typename, an optional cursor string and an optional
   * node holding the activity data.
   */
  public static class Edge {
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
          // node is written through its own marshaller, or as null when absent, mirroring how
          // pageInfo is handled in the outer class.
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
        // cursor and node are optional, so each matches when both sides are null or both are equal
        // by equals.
        return this.__typename.equals(that.__typename)
         && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as the outer class; with cursor and node both null, h = ((1000003 ^ T) *
      // 1000003) * 1000003, where T is __typename.hashCode().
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
       * A fresh Node.Builder has neither __typename nor fragments, so when no node is set yet the
       * mutator must provide both, because Node.Builder.build() checks each of them.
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
     * The Node.Mapper is kept as a field so every edge this Mapper reads reuses it.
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
   * The edge's node: its __typename plus a Fragments wrapper with the parsed
   * TeacherActivityFragment. Unlike PageInfo and Edge, both fields are required; the constructor
   * and Builder.build() reject a null fragments.
   */
  public static class Node {
    /**
     * Lists only __typename; the fragment's fields are absent here because Fragments.Mapper reads
     * them from the same reader.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment is written into the same writer right after __typename, so its fields are
          // placed at the node's own level instead of under a nested key.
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
        // No null branch for fragments because the constructor guarantees it is set.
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
       * When fragments is still unset, the fresh Fragments.Builder has no teacherActivityFragment,
       * so the mutator must supply one or Fragments.Builder.build() throws.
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

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the node's own reader rather than a child reader, so the fragment mapper sees the
        // node's fields directly.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Node(__typename, fragments);
      }
    }

    /**
     * Wrapper for the fragment spread inside the node; the one TeacherActivityFragment it holds is
     * required and is the class defined in TeacherActivityFragment.java.
     */
    public static class Fragments {
      final TeacherActivityFragment teacherActivityFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeacherActivityFragment teacherActivityFragment) {
        this.teacherActivityFragment = Utils.checkNotNull(teacherActivityFragment, "teacherActivityFragment == null");
      }

      public TeacherActivityFragment teacherActivityFragment() {
        return this.teacherActivityFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment hands the TeacherActivityFragment marshaller the same writer, so its
            // sixteen fields are written alongside the node's __typename.
            writer.writeFragment(teacherActivityFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherActivityFragment=" + teacherActivityFragment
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
          return this.teacherActivityFragment.equals(that.teacherActivityFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // One step of the shared fold: h = 1000003 ^ teacherActivityFragment.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= teacherActivityFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .teacherActivityFragment(this.teacherActivityFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherActivityFragment teacherActivityFragment;

        Builder() {
        }

        public Builder teacherActivityFragment(TeacherActivityFragment teacherActivityFragment) {
          this.teacherActivityFragment = teacherActivityFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(teacherActivityFragment, "teacherActivityFragment == null");
          return new Fragments(teacherActivityFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment descriptor keyed on __typename whose type condition lists
         * TeacherActivity; readFragment below uses it when reading the spread.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"TeacherActivity"})))
        };

        final TeacherActivityFragment.Mapper teacherActivityFragmentFieldMapper = new TeacherActivityFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor's null check throws, so a Node
          // cannot be built without this fragment.
          final TeacherActivityFragment teacherActivityFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherActivityFragment>() {
            @Override
            public TeacherActivityFragment read(ResponseReader reader) {
              return teacherActivityFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(teacherActivityFragment);
        }
      }
    }
  }
}
