/*
 * Holds one GraphQL fragment result on the GatherType object: two optional counts and two optional
 * lists of child entries. Each entry has a type name, an optional avatar and an optional name, and
 * only the gathered entries also carry a required id. The Mapper classes build these immutable
 * objects from a ResponseReader by reading fields in the order of each class's $responseFields
 * table, and marshaller() writes them back through a ResponseWriter using the same table. The
 * Builder classes create or copy instances, and their build methods apply the same non-null rules
 * as the constructors.
 */
package com.bridelin.teacher.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class GatherFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment. Its selected fields line up with the $responseFields tables, so
   * adding or removing a field here needs the matching table entry, constructor parameter,
   * marshaller write and Mapper read.
   */
  public static final String FRAGMENT_DEFINITION = "fragment GatherFragment on GatherType {\n"
      + "  __typename\n"
      + "  gathered_child_count\n"
      + "  gathered_children {\n"
      + "    __typename\n"
      + "    id\n"
      + "    avatar\n"
      + "    name\n"
      + "  }\n"
      + "  not_gathered_child_count\n"
      + "  not_gathered_children {\n"
      + "    __typename\n"
      + "    avatar\n"
      + "    name\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors shared by marshaller() and Mapper, which both address them by index (0 is
   * __typename, 4 is not_gathered_children), so this order must stay in step with those index
   * uses. The boolean argument marks whether the field may be null, and only __typename is
   * declared non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forLong("gathered_child_count", "gathered_child_count", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("gathered_children", "gathered_children", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forLong("not_gathered_child_count", "not_gathered_child_count", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("not_gathered_children", "not_gathered_children", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Required on every instance: the constructor and Builder.build both reject null.
   */
  @Nonnull
  final String __typename;

  /**
   * A null count is kept apart from 0; it means the value came back null or was never set on the
   * builder.
   */
  @Nullable
  final Long gathered_child_count;

  @Nullable
  final List<Gathered_children> gathered_children;

  @Nullable
  final Long not_gathered_child_count;

  @Nullable
  final List<Not_gathered_children> not_gathered_children;

  /**
   * Names of the GraphQL types this fragment can apply to, wrapped so callers cannot change the
   * list.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
    "GatherType"
  ));

  /**
   * Cached toString text; stays null until the first call.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Set only after $hashCode is stored, so a real hash of 0 is still told apart from a hash not
   * yet computed.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; counts and lists may be null, and the lists are stored as the same
   * references that were passed in.
   */
  public GatherFragment(@Nonnull String __typename, @Nullable Long gathered_child_count,
      @Nullable List<Gathered_children> gathered_children, @Nullable Long not_gathered_child_count,
      @Nullable List<Not_gathered_children> not_gathered_children) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.gathered_child_count = gathered_child_count;
    this.gathered_children = gathered_children;
    this.not_gathered_child_count = not_gathered_child_count;
    this.not_gathered_children = not_gathered_children;
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public Long gathered_child_count() {
    return this.gathered_child_count;
  }

  @Nullable
  public List<Gathered_children> gathered_children() {
    return this.gathered_children;
  }

  @Nullable
  public Long not_gathered_child_count() {
    return this.not_gathered_child_count;
  }

  @Nullable
  public List<Not_gathered_children> not_gathered_children() {
    return this.not_gathered_children;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes the fields in $responseFields order, and each list item is written by that item's own
    // marshaller, so nested entries follow their own field tables.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeLong($responseFields[1], gathered_child_count);
        writer.writeList($responseFields[2], gathered_children, new ResponseWriter.ListWriter() {
          @Override
          public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
            // The cast holds because gathered_children is declared as a list of Gathered_children.
            listItemWriter.writeObject(((Gathered_children) value).marshaller());
          }
        });
        writer.writeLong($responseFields[3], not_gathered_child_count);
        writer.writeList($responseFields[4], not_gathered_children, new ResponseWriter.ListWriter() {
          @Override
          public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
            listItemWriter.writeObject(((Not_gathered_children) value).marshaller());
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once from the fields and reused. The lists are held by reference, so later changes to
    // a list passed in do not show up in text already cached.
    if ($toString == null) {
      $toString = "GatherFragment{"
        + "__typename=" + __typename + ", "
        + "gathered_child_count=" + gathered_child_count + ", "
        + "gathered_children=" + gathered_children + ", "
        + "not_gathered_child_count=" + not_gathered_child_count + ", "
        + "not_gathered_children=" + not_gathered_children
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GatherFragment) {
      GatherFragment that = (GatherFragment) o;
      // A nullable field matches when both sides are null or both are equal; the lists compare
      // element by element through List.equals, which uses the nested classes' equals.
      return this.__typename.equals(that.__typename)
       && (this.gathered_child_count == null ? that.gathered_child_count == null : this.gathered_child_count.equals(that.gathered_child_count))
       && (this.gathered_children == null ? that.gathered_children == null : this.gathered_children.equals(that.gathered_children))
       && (this.not_gathered_child_count == null ? that.not_gathered_child_count == null : this.not_gathered_child_count.equals(that.not_gathered_child_count))
       && (this.not_gathered_children == null ? that.not_gathered_children == null : this.not_gathered_children.equals(that.not_gathered_children));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on first call and then reused; two threads racing on the first call compute the
    // same value from the same fields, so the race only repeats work.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each field is folded in by multiplying by 1000003 and then XORing its hash, so field order
      // matters and a null field still shifts the later ones through the multiply. With __typename
      // alone the value would be 1 * 1000003 = 1000003, XOR __typename.hashCode(); int overflow
      // wraps silently.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (gathered_child_count == null) ? 0 : gathered_child_count.hashCode();
      h *= 1000003;
      h ^= (gathered_children == null) ? 0 : gathered_children.hashCode();
      h *= 1000003;
      h ^= (not_gathered_child_count == null) ? 0 : not_gathered_child_count.hashCode();
      h *= 1000003;
      h ^= (not_gathered_children == null) ? 0 : not_gathered_children.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies field references into a new Builder, so the lists are shared with this instance until
   * they are replaced in the builder.
   */
  public Builder toBuilder() {
    return new Builder().__typename(this.__typename).gathered_child_count(this.gathered_child_count).gathered_children(this.gathered_children).not_gathered_child_count(this.not_gathered_child_count).not_gathered_children(this.not_gathered_children);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @Nonnull
    private String __typename;

    @Nullable
    private Long gathered_child_count;

    @Nullable
    private List<Gathered_children> gathered_children;

    @Nullable
    private Long not_gathered_child_count;

    @Nullable
    private List<Not_gathered_children> not_gathered_children;

    Builder() {
    }

    public Builder __typename(@Nonnull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder gathered_child_count(@Nullable Long gathered_child_count) {
      this.gathered_child_count = gathered_child_count;
      return this;
    }

    public Builder gathered_children(@Nullable List<Gathered_children> gathered_children) {
      this.gathered_children = gathered_children;
      return this;
    }

    public Builder not_gathered_child_count(@Nullable Long not_gathered_child_count) {
      this.not_gathered_child_count = not_gathered_child_count;
      return this;
    }

    public Builder not_gathered_children(@Nullable List<Not_gathered_children> not_gathered_children) {
      this.not_gathered_children = not_gathered_children;
      return this;
    }

    /**
     * Lets a caller edit the list through builders. Each current item becomes a builder (null
     * items stay null), the mutator changes that list in place, and each builder is then rebuilt
     * into a new list that replaces the old reference. If the field was null, the mutator starts
     * from an empty list, and the field afterwards holds a list, not null.
     */
    public Builder gathered_children(@Nonnull Mutator<List<Gathered_children.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Gathered_children.Builder> builders = new ArrayList<>();
      if (this.gathered_children != null) {
        for (Gathered_children item : this.gathered_children) {
          builders.add(item != null ? item.toBuilder() : null);
        }
      }
      // The mutator may add, remove, reorder or null out entries; the list is read back only after
      // it returns.
      mutator.accept(builders);
      List<Gathered_children> gathered_children = new ArrayList<>();
      for (Gathered_children.Builder item : builders) {
        // Each build rechecks __typename and id, so a builder left without them fails here.
        gathered_children.add(item != null ? item.build() : null);
      }
      this.gathered_children = gathered_children;
      return this;
    }

    /**
     * Same round trip as the gathered_children mutator: null items pass through as null, a null
     * field starts as an empty list and ends as a non-null list, and each rebuilt entry rechecks
     * its __typename.
     */
    public Builder not_gathered_children(@Nonnull Mutator<List<Not_gathered_children.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Not_gathered_children.Builder> builders = new ArrayList<>();
      if (this.not_gathered_children != null) {
        for (Not_gathered_children item : this.not_gathered_children) {
          builders.add(item != null ? item.toBuilder() : null);
        }
      }
      mutator.accept(builders);
      List<Not_gathered_children> not_gathered_children = new ArrayList<>();
      for (Not_gathered_children.Builder item : builders) {
        not_gathered_children.add(item != null ? item.build() : null);
      }
      this.not_gathered_children = not_gathered_children;
      return this;
    }

    /**
     * Only __typename is required. Checking it here fails with the same message the constructor
     * would use, before any object is made.
     */
    public GatherFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new GatherFragment(__typename, gathered_child_count, gathered_children, not_gathered_child_count, not_gathered_children);
    }
  }

  /**
   * One entry of gathered_children; unlike Not_gathered_children it carries a required id.
   */
  public static class Gathered_children {
    /**
     * Indices 0 to 3 are used by marshaller() and Mapper below; id is declared non-optional like
     * __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    @Nullable
    final String avatar;

    @Nullable
    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id, while avatar and name may be null.
     */
    public Gathered_children(@Nonnull String __typename, @Nonnull String id,
        @Nullable String avatar, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.avatar = avatar;
      this.name = name;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nullable
    public String avatar() {
      return this.avatar;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    /**
     * Writes the four strings in table order; the outer marshaller calls this once for each list
     * item.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], avatar);
          writer.writeString($responseFields[3], name);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; every field here is a final String, so the cached text always
      // matches the object.
      if ($toString == null) {
        $toString = "Gathered_children{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "avatar=" + avatar + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Gathered_children) {
        Gathered_children that = (Gathered_children) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR fold as the outer class, over four fields in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four values into a new Builder, so build() on it gives an equal entry unless a
     * setter changes something.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).id(this.id).avatar(this.avatar).name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      @Nonnull
      private String __typename;

      @Nonnull
      private String id;

      @Nullable
      private String avatar;

      @Nullable
      private String name;

      Builder() {
      }

      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nonnull String id) {
        this.id = id;
        return this;
      }

      public Builder avatar(@Nullable String avatar) {
        this.avatar = avatar;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      /**
       * Both required fields are checked, so a builder with no id set fails here rather than
       * producing an entry.
       */
      public Gathered_children build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Gathered_children(__typename, id, avatar, name);
      }
    }

    /**
     * Reads the four fields in table order and passes them to the constructor, so a response where
     * __typename or id is null is rejected there instead of yielding an entry.
     */
    public static final class Mapper implements ResponseFieldMapper<Gathered_children> {
      @Override
      public Gathered_children map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String avatar = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        return new Gathered_children(__typename, id, avatar, name);
      }
    }
  }

  /**
   * One entry of not_gathered_children: only __typename is required, and there is no id field.
   */
  public static class Not_gathered_children {
    /**
     * Indices 0 to 2 are used by marshaller() and Mapper below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String avatar;

    @Nullable
    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; avatar and name may be null.
     */
    public Not_gathered_children(@Nonnull String __typename, @Nullable String avatar,
        @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatar = avatar;
      this.name = name;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String avatar() {
      return this.avatar;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    /**
     * Writes the three strings in table order for one list item.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], avatar);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Not_gathered_children{"
          + "__typename=" + __typename + ", "
          + "avatar=" + avatar + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Not_gathered_children) {
        Not_gathered_children that = (Not_gathered_children) o;
        // Null-safe comparison of the two optional strings; __typename is non-null by
        // construction.
        return this.__typename.equals(that.__typename)
         && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With avatar and name both null, the XOR steps add 0 but the multiplies still run, so the
      // result is (1000003 ^ t) * 1000003 * 1000003 with int wraparound, where t is
      // __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the three values into a new Builder for editing.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).avatar(this.avatar).name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      @Nonnull
      private String __typename;

      @Nullable
      private String avatar;

      @Nullable
      private String name;

      Builder() {
      }

      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder avatar(@Nullable String avatar) {
        this.avatar = avatar;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      /**
       * Only __typename is required; avatar and name may stay unset (null).
       */
      public Not_gathered_children build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Not_gathered_children(__typename, avatar, name);
      }
    }

    /**
     * Reads three strings in table order; a null __typename is rejected by the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Not_gathered_children> {
      @Override
      public Not_gathered_children map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String avatar = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Not_gathered_children(__typename, avatar, name);
      }
    }
  }

  /**
   * Entry point for reading a whole fragment result. It keeps one nested mapper per list type and
   * reuses it for every item in that list.
   */
  public static final class Mapper implements ResponseFieldMapper<GatherFragment> {
    /**
     * Created once per Mapper and shared across all gathered entries read by this instance.
     */
    final Gathered_children.Mapper gathered_childrenFieldMapper = new Gathered_children.Mapper();

    final Not_gathered_children.Mapper not_gathered_childrenFieldMapper = new Not_gathered_children.Mapper();

    @Override
    public GatherFragment map(ResponseReader reader) {
      // Reads in table order: string, count, list, count, list.
      final String __typename = reader.readString($responseFields[0]);
      final Long gathered_child_count = reader.readLong($responseFields[1]);
      // The reader calls this ListReader for each element; it opens the element as an object and
      // maps it with the shared nested mapper.
      final List<Gathered_children> gathered_children = reader.readList($responseFields[2], new ResponseReader.ListReader<Gathered_children>() {
        @Override
        public Gathered_children read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Gathered_children>() {
            @Override
            public Gathered_children read(ResponseReader reader) {
              return gathered_childrenFieldMapper.map(reader);
            }
          });
        }
      });
      final Long not_gathered_child_count = reader.readLong($responseFields[3]);
      // Same per-element path as gathered_children, using the not-gathered mapper and its
      // three-field table.
      final List<Not_gathered_children> not_gathered_children = reader.readList($responseFields[4], new ResponseReader.ListReader<Not_gathered_children>() {
        @Override
        public Not_gathered_children read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Not_gathered_children>() {
            @Override
            public Not_gathered_children read(ResponseReader reader) {
              return not_gathered_childrenFieldMapper.map(reader);
            }
          });
        }
      });
      // The constructor enforces a non-null __typename; counts and lists pass through as read,
      // including null.
      return new GatherFragment(__typename, gathered_child_count, gathered_children, not_gathered_child_count, not_gathered_children);
    }
  }
}
