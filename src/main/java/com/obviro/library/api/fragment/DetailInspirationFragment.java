/*
 * Holds the typed result of the DetailInspirationFragment selection on an Inspiration and converts
 * it to and from an Apollo response. Mapper reads each directly selected field from a
 * ResponseReader in the order of $responseFields. It builds the nested Collection, LastUsedTeacher
 * and RecommendTag values, with Category and Parent beneath RecommendTag, through their own
 * mappers, and hands the spread InspirationFragment to Fragments. marshaller writes the same
 * fields back in the same order, then the fragment's fields. Every value class is immutable,
 * caches its toString and hashCode on first use, and offers a Builder and toBuilder for making
 * altered copies.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.InspirationTypeEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Root value of the selection: eight directly selected fields plus a Fragments holder for the
 * spread InspirationFragment. Instances are immutable once built, so the memoized string and hash
 * computed from them stay consistent for the instance's fields.
 */
public class DetailInspirationFragment implements GraphqlFragment {
  /**
   * GraphQL text of the selection. It refers to $collectionId, $kindergartenId and $clazzId
   * without declaring them, so any operation that includes this fragment must declare those
   * variables. It spreads InspirationFragment both on the root and on each collection item, so
   * that fragment's definition must also be present in the sent document.
   */
  public static final String FRAGMENT_DEFINITION = "fragment DetailInspirationFragment on Inspiration {\n"
      + "  __typename\n"
      + "  collection(collectionId: $collectionId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    type\n"
      + "    inspirations {\n"
      + "      __typename\n"
      + "      ... InspirationFragment\n"
      + "    }\n"
      + "  }\n"
      + "  kindergartenSelect(kindergartenId:$kindergartenId)\n"
      + "  ... InspirationFragment\n"
      + "  hasSelect(clazzId:$clazzId)\n"
      + "  hasRead(clazzId:$clazzId)\n"
      + "  lastUsedTeacher(clazzId:$clazzId) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    nickname\n"
      + "  }\n"
      + "  relatedInspirationCount(clazzId:$clazzId)\n"
      + "  recommendTag(clazzId:$clazzId) {\n"
      + "    __typename\n"
      + "    type\n"
      + "    category {\n"
      + "      __typename\n"
      + "      name\n"
      + "      parent {\n"
      + "        __typename\n"
      + "        name\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
    ResponseField.forObject("collection", "collection", new UnmodifiableMapBuilder<String, Object>(1)
      .put("collectionId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "collectionId")
      .build())
    .build(), true, Collections.<Condition>emptyList()),
    ResponseField.forBoolean("kindergartenSelect", "kindergartenSelect", new UnmodifiableMapBuilder<String, Object>(1)
      .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "kindergartenId")
      .build())
    .build(), false, Collections.<Condition>emptyList()),
    ResponseField.forBoolean("hasSelect", "hasSelect", new UnmodifiableMapBuilder<String, Object>(1)
      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
    .build(), false, Collections.<Condition>emptyList()),
    ResponseField.forBoolean("hasRead", "hasRead", new UnmodifiableMapBuilder<String, Object>(1)
      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
    .build(), false, Collections.<Condition>emptyList()),
    ResponseField.forObject("lastUsedTeacher", "lastUsedTeacher", new UnmodifiableMapBuilder<String, Object>(1)
      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
    .build(), true, Collections.<Condition>emptyList()),
    ResponseField.forInt("relatedInspirationCount", "relatedInspirationCount", new UnmodifiableMapBuilder<String, Object>(1)
      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
    .build(), false, Collections.<Condition>emptyList()),
    ResponseField.forObject("recommendTag", "recommendTag", new UnmodifiableMapBuilder<String, Object>(1)
      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
    .build(), true, Collections.<Condition>emptyList())
  };

  /**
   * Schema type name reported in the response; the constructor rejects null, so a response lacking
   * it fails during mapping.
   */
  @NotNull
  final String __typename;

  /**
   * Null when the response carries no collection for the given collectionId argument; the
   * descriptor at index 1 marks it optional.
   */
  @Nullable
  final Collection collection;

  /**
   * Primitive, so there is no absent state; the descriptor marks it non-optional and the mapper
   * unboxes the value read from the response.
   */
  final boolean kindergartenSelect;

  final boolean hasSelect;

  final boolean hasRead;

  /**
   * Optional object, null when the response gives no teacher for the class.
   */
  @Nullable
  final LastUsedTeacher lastUsedTeacher;

  /**
   * Primitive count; like the booleans it cannot represent an absent value.
   */
  final int relatedInspirationCount;

  /**
   * Optional object; when present, its own type and category are required.
   */
  @Nullable
  final RecommendTag recommendTag;

  /**
   * Holds the InspirationFragment read from the same response object as this root; required and
   * checked in the constructor and in Builder.build.
   */
  @NotNull
  private final Fragments fragments;

  /**
   * Lazily built text of toString. transient keeps it out of Java serialization, and volatile
   * makes a value written by one thread visible to others; a race only means two threads build the
   * same text.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because zero is a legal hash value and cannot mark "not yet
   * computed". It is written after $hashCode, so a thread that reads it as true also sees the
   * stored hash under volatile ordering.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and fragments are checked for null here; the nullable objects are stored as
   * given, and primitives need no check.
   */
  public DetailInspirationFragment(@NotNull String __typename, @Nullable Collection collection,
      boolean kindergartenSelect, boolean hasSelect, boolean hasRead,
      @Nullable LastUsedTeacher lastUsedTeacher, int relatedInspirationCount,
      @Nullable RecommendTag recommendTag, @NotNull Fragments fragments) {
    // checkNotNull returns its argument when it is not null, so the check and the assignment
    // happen in one step; a null fails with the quoted message.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.collection = collection;
    this.kindergartenSelect = kindergartenSelect;
    this.hasSelect = hasSelect;
    this.hasRead = hasRead;
    this.lastUsedTeacher = lastUsedTeacher;
    this.relatedInspirationCount = relatedInspirationCount;
    this.recommendTag = recommendTag;
    // The fragment holder is checked last, after all other fields are assigned; a null still
    // leaves no usable instance because the constructor fails.
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public Collection collection() {
    return this.collection;
  }

  public boolean kindergartenSelect() {
    return this.kindergartenSelect;
  }

  public boolean hasSelect() {
    return this.hasSelect;
  }

  public boolean hasRead() {
    return this.hasRead;
  }

  @Nullable
  public LastUsedTeacher lastUsedTeacher() {
    return this.lastUsedTeacher;
  }

  public int relatedInspirationCount() {
    return this.relatedInspirationCount;
  }

  @Nullable
  public RecommendTag recommendTag() {
    return this.recommendTag;
  }

  @NotNull
  public Fragments fragments() {
    return this.fragments;
  }

  /**
   * Each call returns a new marshaller that captures this instance's fields. It writes fields in
   * index order and then lets fragments write the InspirationFragment fields into the same writer,
   * so the output object carries both sets side by side, matching how the mapper reads them.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Absent nested objects are passed on as a null marshaller instead of being skipped, so
        // the writer still records the field with a null value.
        writer.writeObject($responseFields[1], collection != null ? collection.marshaller() : null);
        writer.writeBoolean($responseFields[2], kindergartenSelect);
        writer.writeBoolean($responseFields[3], hasSelect);
        writer.writeBoolean($responseFields[4], hasRead);
        writer.writeObject($responseFields[5], lastUsedTeacher != null ? lastUsedTeacher.marshaller() : null);
        writer.writeInt($responseFields[6], relatedInspirationCount);
        writer.writeObject($responseFields[7], recommendTag != null ? recommendTag.marshaller() : null);
        // Fragment fields go last and into the same writer, not a nested object, because a spread
        // adds its fields to the enclosing object.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  /**
   * The first call builds the text and stores it; later calls return the stored string. Nested
   * values contribute their own cached toString, so the whole tree is rendered once per instance.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "DetailInspirationFragment{"
        + "__typename=" + __typename + ", "
        + "collection=" + collection + ", "
        + "kindergartenSelect=" + kindergartenSelect + ", "
        + "hasSelect=" + hasSelect + ", "
        + "hasRead=" + hasRead + ", "
        + "lastUsedTeacher=" + lastUsedTeacher + ", "
        + "relatedInspirationCount=" + relatedInspirationCount + ", "
        + "recommendTag=" + recommendTag + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  /**
   * Two instances are equal when every field matches, fragments included. Nullable objects are
   * compared null-aware: both null counts as a match, one null does not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DetailInspirationFragment) {
      DetailInspirationFragment that = (DetailInspirationFragment) o;
      return this.__typename.equals(that.__typename)
       && (this.collection == null ? that.collection == null : this.collection.equals(that.collection))
       && this.kindergartenSelect == that.kindergartenSelect
       && this.hasSelect == that.hasSelect
       && this.hasRead == that.hasRead
       && (this.lastUsedTeacher == null ? that.lastUsedTeacher == null : this.lastUsedTeacher.equals(that.lastUsedTeacher))
       && this.relatedInspirationCount == that.relatedInspirationCount
       && (this.recommendTag == null ? that.recommendTag == null : this.recommendTag.equals(that.recommendTag))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  /**
   * Starts from 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
   * field's hash, with int overflow simply wrapping. A null object contributes 0, and a boolean
   * contributes 1231 for true or 1237 for false through Boolean.hashCode. The result is computed
   * once and then reused.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (collection == null) ? 0 : collection.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(kindergartenSelect).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hasSelect).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hasRead).hashCode();
      h *= 1000003;
      h ^= (lastUsedTeacher == null) ? 0 : lastUsedTeacher.hashCode();
      h *= 1000003;
      // The count is mixed in directly as its int value; for example a count of 3 XORs 3 into the
      // running product.
      h ^= relatedInspirationCount;
      h *= 1000003;
      h ^= (recommendTag == null) ? 0 : recommendTag.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field reference into a fresh Builder, so the builder starts from this instance's
   * values. Nested values are passed by reference, not copied; the mutator setters below rebuild
   * them.
   */
  public Builder toBuilder() {
    return new Builder().__typename(this.__typename)
      .collection(this.collection)
      .kindergartenSelect(this.kindergartenSelect)
      .hasSelect(this.hasSelect)
      .hasRead(this.hasRead)
      .lastUsedTeacher(this.lastUsedTeacher)
      .relatedInspirationCount(this.relatedInspirationCount)
      .recommendTag(this.recommendTag)
      .fragments(this.fragments);
  }

  /**
   * Returns an empty builder whose booleans start false, count starts 0 and objects start null;
   * build still requires __typename and fragments.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and meant for one thread at a time. Plain setters store values without checks; checks
   * happen only in build, or in the nested build called by each mutator setter.
   */
  public static final class Builder {
    private String __typename;

    private Collection collection;

    private boolean kindergartenSelect;

    private boolean hasSelect;

    private boolean hasRead;

    private LastUsedTeacher lastUsedTeacher;

    private int relatedInspirationCount;

    private RecommendTag recommendTag;

    private Fragments fragments;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder collection(@Nullable Collection collection) {
      this.collection = collection;
      return this;
    }

    public Builder kindergartenSelect(boolean kindergartenSelect) {
      this.kindergartenSelect = kindergartenSelect;
      return this;
    }

    public Builder hasSelect(boolean hasSelect) {
      this.hasSelect = hasSelect;
      return this;
    }

    public Builder hasRead(boolean hasRead) {
      this.hasRead = hasRead;
      return this;
    }

    public Builder lastUsedTeacher(@Nullable LastUsedTeacher lastUsedTeacher) {
      this.lastUsedTeacher = lastUsedTeacher;
      return this;
    }

    public Builder relatedInspirationCount(int relatedInspirationCount) {
      this.relatedInspirationCount = relatedInspirationCount;
      return this;
    }

    public Builder recommendTag(@Nullable RecommendTag recommendTag) {
      this.recommendTag = recommendTag;
      return this;
    }

    public Builder fragments(@NotNull Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    /**
     * Edits the collection in place: starts from the current collection's builder, or an empty one
     * when none is set, lets the mutator change it and rebuilds at once. Collection.build runs
     * here, so a mutator applied to an empty state must set __typename, id, title and type or this
     * call fails.
     */
    public Builder collection(@NotNull Mutator<Collection.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Collection.Builder builder = this.collection != null ? this.collection.toBuilder() : Collection.builder();
      mutator.accept(builder);
      this.collection = builder.build();
      return this;
    }

    /**
     * Same pattern for the teacher; starting from an empty builder, the mutator must set
     * __typename and name before LastUsedTeacher.build accepts it.
     */
    public Builder lastUsedTeacher(@NotNull Mutator<LastUsedTeacher.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      LastUsedTeacher.Builder builder = this.lastUsedTeacher != null ? this.lastUsedTeacher.toBuilder() : LastUsedTeacher.builder();
      mutator.accept(builder);
      this.lastUsedTeacher = builder.build();
      return this;
    }

    /**
     * Same pattern for the tag; starting from an empty builder, the mutator must set __typename,
     * type and category before RecommendTag.build accepts it.
     */
    public Builder recommendTag(@NotNull Mutator<RecommendTag.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      RecommendTag.Builder builder = this.recommendTag != null ? this.recommendTag.toBuilder() : RecommendTag.builder();
      mutator.accept(builder);
      this.recommendTag = builder.build();
      return this;
    }

    /**
     * Same pattern for the fragment holder; starting from an empty builder, the mutator must set
     * inspirationFragment or Fragments.build fails.
     */
    public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
      mutator.accept(builder);
      this.fragments = builder.build();
      return this;
    }

    /**
     * The explicit checks make a missing required value fail here with a named message before the
     * constructor runs, which repeats the same checks.
     */
    public DetailInspirationFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new DetailInspirationFragment(__typename, collection, kindergartenSelect, hasSelect, hasRead, lastUsedTeacher, relatedInspirationCount, recommendTag, fragments);
    }
  }

  /**
   * Holds one child mapper per nested object type and reuses them across map calls. Reads the
   * fields in the same order and with the same descriptors that marshal writes.
   */
  public static final class Mapper implements ResponseFieldMapper<DetailInspirationFragment> {
    final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

    final LastUsedTeacher.Mapper lastUsedTeacherFieldMapper = new LastUsedTeacher.Mapper();

    final RecommendTag.Mapper recommendTagFieldMapper = new RecommendTag.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    @SuppressWarnings("unchecked")
    public DetailInspirationFragment map(ResponseReader reader) {
      // A missing or null type name is read as null here and rejected by the constructor at the
      // end of map.
      final String __typename = reader.readString($responseFields[0]);
      // The ObjectReader callback receives a reader scoped to the collection object, so the child
      // mapper's indexes refer to Collection's own $responseFields, not to this class's.
      final Collection collection = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Collection>() {
        @Override
        public Collection read(ResponseReader reader) {
          return collectionFieldMapper.map(reader);
        }
      });
      // Assigning to a primitive unboxes the value read from the response, so the response must
      // carry a value for each of these non-optional fields.
      final boolean kindergartenSelect = reader.readBoolean($responseFields[2]);
      final boolean hasSelect = reader.readBoolean($responseFields[3]);
      final boolean hasRead = reader.readBoolean($responseFields[4]);
      final LastUsedTeacher lastUsedTeacher = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<LastUsedTeacher>() {
        @Override
        public LastUsedTeacher read(ResponseReader reader) {
          return lastUsedTeacherFieldMapper.map(reader);
        }
      });
      final int relatedInspirationCount = reader.readInt($responseFields[6]);
      final RecommendTag recommendTag = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<RecommendTag>() {
        @Override
        public RecommendTag read(ResponseReader reader) {
          return recommendTagFieldMapper.map(reader);
        }
      });
      // The fragment is read from the same reader as the root fields, not from a nested object,
      // because the spread's fields sit on the same response object.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new DetailInspirationFragment(__typename, collection, kindergartenSelect, hasSelect, hasRead, lastUsedTeacher, relatedInspirationCount, recommendTag, fragments);
    }
  }

  /**
   * An item of the collection field. id, title and type are required; inspirations is an optional
   * list whose entries are read through Inspiration.
   */
  public static class Collection {
    /**
     * Indexes used by this class's marshal and map. This array shadows the outer class's array of
     * the same name inside Collection. Only inspirations is marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList()),
      ResponseField.forList("inspirations", "inspirations", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @NotNull
    final String title;

    /**
     * Held as the InspirationTypeEnum value; the response carries it as a string, converted by the
     * mapper and written back with rawValue.
     */
    @NotNull
    final InspirationTypeEnum type;

    /**
     * May be null. A list produced by the mutator setter may also contain null entries, which the
     * builder keeps in place.
     */
    @Nullable
    final List<Inspiration> inspirations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Collection(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @NotNull InspirationTypeEnum type, @Nullable List<Inspiration> inspirations) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.inspirations = inspirations;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @NotNull
    public InspirationTypeEnum type() {
      return this.type;
    }

    @Nullable
    public List<Inspiration> inspirations() {
      return this.inspirations;
    }

    /**
     * Writes the four scalar fields in index order and then the list. The enum goes out through
     * rawValue, the string form that the mapper turns back into the enum.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], type.rawValue());
          // The ListWriter is called with the list and writes each entry as an object through that
          // entry's own marshaller, so each item emits its type name followed by its fragment
          // fields.
          writer.writeList($responseFields[4], inspirations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List handed to the writer is cast back to the element type; the items are
              // the same Inspiration objects held in the field.
              for (Inspiration $item : (List<Inspiration>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once; the inspirations part uses the list's own toString, which renders each
      // Inspiration through its cached text.
      if ($toString == null) {
        $toString = "Collection{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "type=" + type + ", "
          + "inspirations=" + inspirations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Collection) {
        Collection that = (Collection) o;
        // Required fields are compared directly, and the enum is compared with equals. The list is
        // compared null-aware, and List.equals compares elements pairwise in order.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.type.equals(that.type)
         && (this.inspirations == null ? that.inspirations == null : this.inspirations.equals(that.inspirations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003 and XOR scheme as the root, over the five fields in order.
      // List.hashCode depends on element order, so two lists with the same items in a different
      // order usually hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (inspirations == null) ? 0 : inspirations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes the inspirations list reference through unchanged, so the builder starts with the
     * very same list object.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .type(this.type)
        .inspirations(this.inspirations);
    }

    /**
     * Returns an empty builder; every required field starts null.
     */
    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private InspirationTypeEnum type;

      private List<Inspiration> inspirations;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder title(@NotNull String title) {
        this.title = title;
        return this;
      }

      public Builder type(@NotNull InspirationTypeEnum type) {
        this.type = type;
        return this;
      }

      /**
       * Stores the given list reference as is, without copying.
       */
      public Builder inspirations(@Nullable List<Inspiration> inspirations) {
        this.inspirations = inspirations;
        return this;
      }

      /**
       * Turns each current item into a builder, with null items becoming null builders, so the
       * mutator can add, remove, reorder or edit entries. Each builder is then built, and null
       * builders become null items again. When inspirations was null, the mutator receives an
       * empty list, and the result is an empty but non-null list unless it adds entries. Example:
       * with two items, a mutator that appends Inspiration.builder() without setting anything
       * makes this call fail, because that builder has no __typename.
       */
      public Builder inspirations(@NotNull Mutator<List<Inspiration.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Inspiration.Builder> builders = new ArrayList<>();
        if (this.inspirations != null) {
          for (Inspiration inspiration : this.inspirations) {
            builders.add(inspiration != null ? inspiration.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Inspiration> built = new ArrayList<>();
        for (Inspiration.Builder builder : builders) {
          built.add(builder != null ? builder.build() : null);
        }
        // The field now points at the newly built ArrayList, not at the list the builder held
        // before.
        this.inspirations = built;
        return this;
      }

      /**
       * Rejects a missing __typename, id, title or type; inspirations may stay null.
       */
      public Collection build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(title, "title == null");
        Utils.checkNotNull(type, "type == null");
        return new Collection(__typename, id, title, type, inspirations);
      }
    }

    /**
     * Holds one Inspiration mapper and reuses it for every list entry of every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Collection> {
      final Inspiration.Mapper inspirationFieldMapper = new Inspiration.Mapper();

      @Override
      @SuppressWarnings("unchecked")
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // The type is read as a string first because the response carries the enum by name.
        final String typeStr = reader.readString($responseFields[3]);
        // A null string yields a null type, which the constructor then rejects, so a collection
        // without a type fails mapping. A non-null string is handed to
        // InspirationTypeEnum.safeValueOf for conversion.
        final InspirationTypeEnum type = typeStr != null ? InspirationTypeEnum.safeValueOf(typeStr) : null;
        // For each list entry the ListReader reads one object and maps it with the shared
        // Inspiration mapper, so every entry becomes an Inspiration with its own fragment.
        final List<Inspiration> inspirations = reader.readList($responseFields[4], new ResponseReader.ListReader<Inspiration>() {
          @Override
          public Inspiration read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Inspiration>() {
              @Override
              public Inspiration read(ResponseReader reader) {
                return inspirationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Collection(__typename, id, title, type, inspirations);
      }
    }
  }

  /**
   * Teacher object selected by lastUsedTeacher. name is required and nickname is optional,
   * matching the descriptors below.
   */
  public static class LastUsedTeacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String name;

    @Nullable
    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LastUsedTeacher(@NotNull String __typename, @NotNull String name,
        @Nullable String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.nickname = nickname;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String name() {
      return this.name;
    }

    @Nullable
    public String nickname() {
      return this.nickname;
    }

    /**
     * Writes the three fields in index order; a null nickname is written as a null value.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LastUsedTeacher{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LastUsedTeacher) {
        LastUsedTeacher that = (LastUsedTeacher) o;
        // Equal when type name and name match and the nicknames are both null or equal.
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name)
         && (this.nickname == null ? that.nickname == null : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, with a null nickname the last step XORs 0, so the hash equals the value after
      // the name step multiplied by 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .name(this.name)
        .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String nickname;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(@NotNull String name) {
        this.name = name;
        return this;
      }

      public Builder nickname(@Nullable String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Only __typename and name are checked; nickname may remain null.
       */
      public LastUsedTeacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(name, "name == null");
        return new LastUsedTeacher(__typename, name, nickname);
      }
    }

    /**
     * A leaf mapper: reads three strings in index order and passes them to the constructor, which
     * rejects a null __typename or name.
     */
    public static final class Mapper implements ResponseFieldMapper<LastUsedTeacher> {
      @Override
      @SuppressWarnings("unchecked")
      public LastUsedTeacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        return new LastUsedTeacher(__typename, name, nickname);
      }
    }
  }

  /**
   * Tag selected by recommendTag. Its type and category are both required, although the
   * recommendTag field itself is optional on the root.
   */
  public static class RecommendTag {
    /**
     * category is marked non-optional here, unlike the nullable category fields inside it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList()),
      ResponseField.forObject("category", "category", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final InspirationTypeEnum type;

    @NotNull
    final Category category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RecommendTag(@NotNull String __typename, @NotNull InspirationTypeEnum type,
        @NotNull Category category) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.category = Utils.checkNotNull(category, "category == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public InspirationTypeEnum type() {
      return this.type;
    }

    @NotNull
    public Category category() {
      return this.category;
    }

    /**
     * Writes the enum through rawValue and the category as a nested object through its own
     * marshaller; category is never null here, so no null branch is needed.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type.rawValue());
          writer.writeObject($responseFields[2], category.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecommendTag{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendTag) {
        RecommendTag that = (RecommendTag) o;
        // All three fields are required, so they are compared without null handling.
        return this.__typename.equals(that.__typename)
         && this.type.equals(that.type)
         && this.category.equals(that.category);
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
        h ^= type.hashCode();
        h *= 1000003;
        h ^= category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .type(this.type)
        .category(this.category);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private InspirationTypeEnum type;

      private Category category;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder type(@NotNull InspirationTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder category(@NotNull Category category) {
        this.category = category;
        return this;
      }

      /**
       * Starts from the current category or an empty builder. Category.build requires only
       * __typename, so a mutator on an empty state must set at least that.
       */
      public Builder category(@NotNull Mutator<Category.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Category.Builder builder = this.category != null ? this.category.toBuilder() : Category.builder();
        mutator.accept(builder);
        this.category = builder.build();
        return this;
      }

      /**
       * Rejects a missing __typename, type or category before constructing.
       */
      public RecommendTag build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(type, "type == null");
        Utils.checkNotNull(category, "category == null");
        return new RecommendTag(__typename, type, category);
      }
    }

    /**
     * Holds a Category mapper reused for each category read.
     */
    public static final class Mapper implements ResponseFieldMapper<RecommendTag> {
      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      @SuppressWarnings("unchecked")
      public RecommendTag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String typeStr = reader.readString($responseFields[1]);
        // Same string-to-enum step as in Collection: a null string gives a null type, which the
        // constructor rejects.
        final InspirationTypeEnum type = typeStr != null ? InspirationTypeEnum.safeValueOf(typeStr) : null;
        // The callback maps the category object with Category's own field indexes; a null category
        // makes the constructor fail.
        final Category category = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Category>() {
          @Override
          public Category read(ResponseReader reader) {
            return categoryFieldMapper.map(reader);
          }
        });
        return new RecommendTag(__typename, type, category);
      }
    }
  }

  /**
   * Category of a recommended tag. Only __typename is required; name and parent are optional.
   */
  public static class Category {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("parent", "parent", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String name;

    @Nullable
    final Parent parent;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(@NotNull String __typename, @Nullable String name, @Nullable Parent parent) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.parent = parent;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public Parent parent() {
      return this.parent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          // An absent parent is written as a null marshaller, so the field is still recorded with
          // a null value.
          writer.writeObject($responseFields[2], parent != null ? parent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "parent=" + parent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // Type name compared directly; name and parent compared null-aware, so two categories
        // without parents can be equal.
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.parent == null ? that.parent == null : this.parent.equals(that.parent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Null name and null parent each contribute 0 to the XOR, leaving the running value
      // unchanged at those steps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (parent == null) ? 0 : parent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .name(this.name)
        .parent(this.parent);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private Parent parent;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder parent(@Nullable Parent parent) {
        this.parent = parent;
        return this;
      }

      /**
       * Starts from the current parent or an empty builder. Parent.build requires only __typename,
       * so a mutator on an empty state must set it.
       */
      public Builder parent(@NotNull Mutator<Parent.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Parent.Builder builder = this.parent != null ? this.parent.toBuilder() : Parent.builder();
        mutator.accept(builder);
        this.parent = builder.build();
        return this;
      }

      /**
       * Only __typename is required; name and parent may remain null.
       */
      public Category build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Category(__typename, name, parent);
      }
    }

    /**
     * Holds a Parent mapper that is reused for each category read.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      final Parent.Mapper parentFieldMapper = new Parent.Mapper();

      @Override
      @SuppressWarnings("unchecked")
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // The callback maps the parent object with Parent's own field indexes.
        final Parent parent = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Parent>() {
          @Override
          public Parent read(ResponseReader reader) {
            return parentFieldMapper.map(reader);
          }
        });
        return new Category(__typename, name, parent);
      }
    }
  }

  /**
   * Parent of a category: a type name and an optional name, with no nested objects.
   */
  public static class Parent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked; name may be null.
     */
    public Parent(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Parent{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Parent) {
        Parent that = (Parent) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null name the result is (1000003 XOR the type-name hash) times 1000003, because the
      // final XOR with 0 changes nothing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Parent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Parent(__typename, name);
      }
    }

    /**
     * A leaf mapper: reads two strings in index order; a null type name is rejected by the
     * constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Parent> {
      @Override
      @SuppressWarnings("unchecked")
      public Parent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Parent(__typename, name);
      }
    }
  }

  /**
   * Item of a collection's inspirations list. Its only direct field is __typename; everything else
   * comes from its spread InspirationFragment. Inside this class, the name Fragments resolves to
   * the nested Inspiration.Fragments, not to the root's Fragments class.
   */
  public static class Inspiration {
    /**
     * Holds only the type name; the spread's fields are read and written through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inspiration(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name and then the fragment's fields into the same writer, so the list entry
     * is one flat object.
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
        $toString = "Inspiration{"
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
      if (o instanceof Inspiration) {
        Inspiration that = (Inspiration) o;
        // Equal when type names match and the fragment holders are equal, which in turn compare
        // the InspirationFragment values.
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
      return new Builder().__typename(this.__typename)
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

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from the current holder or an empty builder; the mutator must leave
       * inspirationFragment set or Fragments.build fails.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both the type name and the fragment holder are required.
       */
      public Inspiration build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Inspiration(__typename, fragments);
      }
    }

    /**
     * Reads the type name and then the fragment from the same reader, mirroring the order of
     * marshal.
     */
    public static final class Mapper implements ResponseFieldMapper<Inspiration> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      @SuppressWarnings("unchecked")
      public Inspiration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Inspiration(__typename, fragments);
      }
    }

    /**
     * Holder for the InspirationFragment spread on each collection item. It has the same shape as
     * the root's Fragments but is a distinct type, so values of one cannot be passed where the
     * other is expected.
     */
    public static class Fragments {
      @NotNull
      final InspirationFragment inspirationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull InspirationFragment inspirationFragment) {
        this.inspirationFragment = Utils.checkNotNull(inspirationFragment, "inspirationFragment == null");
      }

      @NotNull
      public InspirationFragment inspirationFragment() {
        return this.inspirationFragment;
      }

      /**
       * writeFragment writes the fragment's fields into the enclosing object instead of under a
       * field name.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(inspirationFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "inspirationFragment=" + inspirationFragment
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
          return this.inspirationFragment.equals(that.inspirationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Single-field hash: h becomes 1000003 XOR the fragment's hash, so a fragment hash of 1
          // would give 1000002.
          h ^= inspirationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        // Copies the fragment reference; the fragment value itself is not copied.
        return new Builder().inspirationFragment(this.inspirationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private InspirationFragment inspirationFragment;

        Builder() {
        }

        public Builder inspirationFragment(@NotNull InspirationFragment inspirationFragment) {
          this.inspirationFragment = inspirationFragment;
          return this;
        }

        /**
         * Rejects a missing fragment before constructing.
         */
        public Fragments build() {
          Utils.checkNotNull(inspirationFragment, "inspirationFragment == null");
          return new Fragments(inspirationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A single fragment descriptor with a type condition on Inspiration, which limits the
         * spread to objects whose type is Inspiration; static because it does not depend on any
         * instance.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
              Condition.typeCondition(new String[] {"Inspiration"})
          ))
        };

        /**
         * Reused for every fragment read by this mapper instance.
         */
        final InspirationFragment.Mapper inspirationFragmentFieldMapper = new InspirationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment's fields from the current reader under the Inspiration type
          // condition. If the reader yields null, the Fragments constructor rejects it.
          InspirationFragment inspirationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationFragment>() {
            @Override
            public InspirationFragment read(ResponseReader reader) {
              return inspirationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(inspirationFragment);
        }
      }
    }
  }

  /**
   * Holder for the InspirationFragment spread directly on the root. The root's Builder, Mapper and
   * marshaller refer to this class.
   */
  public static class Fragments {
    @NotNull
    final InspirationFragment inspirationFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@NotNull InspirationFragment inspirationFragment) {
      this.inspirationFragment = Utils.checkNotNull(inspirationFragment, "inspirationFragment == null");
    }

    @NotNull
    public InspirationFragment inspirationFragment() {
      return this.inspirationFragment;
    }

    /**
     * Delegates to the fragment's own marshaller through writeFragment, so its fields are added
     * beside the root's own fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeFragment(inspirationFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "inspirationFragment=" + inspirationFragment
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
        return this.inspirationFragment.equals(that.inspirationFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same single-field scheme as Inspiration.Fragments: one multiply by 1000003, then an XOR
        // with the fragment's hash.
        h ^= inspirationFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the fragment reference into a fresh builder.
      return new Builder().inspirationFragment(this.inspirationFragment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private InspirationFragment inspirationFragment;

      Builder() {
      }

      public Builder inspirationFragment(@NotNull InspirationFragment inspirationFragment) {
        this.inspirationFragment = inspirationFragment;
        return this;
      }

      /**
       * Rejects a missing fragment before constructing.
       */
      public Fragments build() {
        Utils.checkNotNull(inspirationFragment, "inspirationFragment == null");
        return new Fragments(inspirationFragment);
      }
    }

    /**
     * Mirrors Inspiration.Fragments.Mapper for the root: one fragment descriptor with an
     * Inspiration type condition and one reusable InspirationFragment mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      final static ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            Condition.typeCondition(new String[] {"Inspiration"})
        ))
      };

      final InspirationFragment.Mapper inspirationFragmentFieldMapper = new InspirationFragment.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        // The reader passed in is the root's own reader, so the fragment's fields come from the
        // same response object as the root fields. A null result makes the constructor fail.
        InspirationFragment inspirationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationFragment>() {
          @Override
          public InspirationFragment read(ResponseReader reader) {
            return inspirationFragmentFieldMapper.map(reader);
          }
        });
        return new Fragments(inspirationFragment);
      }
    }
  }
}
