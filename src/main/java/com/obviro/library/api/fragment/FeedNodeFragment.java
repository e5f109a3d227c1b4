/*
 * Holds one feed entry from a GraphQL response as an immutable value and can write it back out in
 * the same shape. Mapper reads the thirteen top-level fields through Apollo's ResponseReader in
 * the order of $responseFields, hands each nested object or list item to the matching nested
 * Mapper, and passes the results to the constructor, which rejects nulls in required fields.
 * marshaller walks the same positions in the same order through a ResponseWriter, so reading and
 * writing stay symmetric. Builder and toBuilder make changed copies, and the Mutator overloads
 * edit nested objects and lists in place through their own builders. Each class caches toString
 * and hashCode in transient volatile fields, which only works because every data field is final.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements GraphqlFragment so the entry can be marshalled as a reusable selection on the Feed
 * type; the nested classes below mirror each sub-selection of the definition one to one.
 */
public class FeedNodeFragment implements GraphqlFragment {
  /**
   * The selection text that goes into the query. The metadata block spreads CompanionFeedFragment
   * by name, and GraphQL requires a spread fragment's definition to be present in the same
   * document, so any query using this text also needs that fragment's definition. Field names here
   * must stay in step with the names in $responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment FeedNodeFragment on Feed {\n"
      + "  __typename\n"
      + "  id\n"
      + "  happenedAt\n"
      + "  createdAt\n"
      + "  creatorName\n"
      + "  type\n"
      + "  clazz {\n"
      + "    __typename\n"
      + "    name\n"
      + "  }\n"
      + "  personalLike {\n"
      + "    __typename\n"
      + "    isLiked\n"
      + "    likeId\n"
      + "  }\n"
      + "  likeList {\n"
      + "    __typename\n"
      + "    id\n"
      + "    creatorId\n"
      + "    creatorName\n"
      + "  }\n"
      + "  commentList {\n"
      + "    __typename\n"
      + "    id\n"
      + "    content\n"
      + "    creatorId\n"
      + "    creatorName\n"
      + "    creatorAvatar\n"
      + "    createdAt\n"
      + "    targetName\n"
      + "  }\n"
      + "  metadata {\n"
      + "    __typename\n"
      + "    ... CompanionFeedFragment\n"
      + "  }\n"
      + "  sensitiveWords\n"
      + "  visibleType\n"
      + "}";

  /**
   * Positional table shared by marshaller and Mapper. Both address entries by index 0 to 12, so
   * inserting or reordering an entry shifts every later index and breaks both directions at once.
   * The fourth argument is the optional flag: happenedAt at index 2 passes true and may be null,
   * while createdAt at index 3 passes false and is required. Entries built with forCustomType are
   * later cast to CustomTypeField, so their factory must not change.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("personalLike", "personalLike", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("likeList", "likeList", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("commentList", "commentList", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("sensitiveWords", "sensitiveWords", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Concrete GraphQL type name of the object; required and checked in the constructor.
   */
  final @NotNull String __typename;

  final @NotNull String id;

  /**
   * Optional, matching the true flag at index 2; equals and hashCode treat null as a distinct
   * value.
   */
  final @Nullable String happenedAt;

  final @NotNull String createdAt;

  final @NotNull String creatorName;

  /**
   * Parsed from a string by Mapper and written back as its raw value by marshaller; null when the
   * response carried no value.
   */
  final @Nullable FeedTypeEnum type;

  final @Nullable Clazz clazz;

  /**
   * Required; marshaller calls its marshaller without a null test, which relies on the
   * constructor's check.
   */
  final @NotNull PersonalLike personalLike;

  /**
   * Optional list kept by reference; it is null when absent, which is different from an empty list
   * in equals.
   */
  final @Nullable List<LikeList> likeList;

  final @Nullable List<CommentList> commentList;

  final @Nullable Metadata metadata;

  /**
   * Required list; the constructor checks only the list itself, not its elements.
   */
  final @NotNull List<String> sensitiveWords;

  final @Nullable FeedVisibleTypeEnum visibleType;

  /**
   * Lazily built text for toString. Transient keeps it out of Java serialization, and volatile
   * makes a value written by one thread visible to others; two threads may both build it, but
   * since all fields are final they produce equal strings.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, only meaningful once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag because zero is a legal hash result and cannot mark the not-yet-computed state
   * on its own.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores every argument as given. The six required values go through checkNotNull and the seven
   * optional ones are stored even when null. Lists are kept as the same instances the caller
   * passed, without copying.
   */
  public FeedNodeFragment(@NotNull String __typename, @NotNull String id,
      @Nullable String happenedAt, @NotNull String createdAt, @NotNull String creatorName,
      @Nullable FeedTypeEnum type, @Nullable Clazz clazz, @NotNull PersonalLike personalLike,
      @Nullable List<LikeList> likeList, @Nullable List<CommentList> commentList,
      @Nullable Metadata metadata, @NotNull List<String> sensitiveWords,
      @Nullable FeedVisibleTypeEnum visibleType) {
    // checkNotNull returns its argument, so the check and the assignment fit in one expression; a
    // null stops construction with the given message naming the field.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.happenedAt = happenedAt;
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    this.type = type;
    this.clazz = clazz;
    this.personalLike = Utils.checkNotNull(personalLike, "personalLike == null");
    this.likeList = likeList;
    this.commentList = commentList;
    this.metadata = metadata;
    this.sensitiveWords = Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
    this.visibleType = visibleType;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull String id() {
    return this.id;
  }

  public @Nullable String happenedAt() {
    return this.happenedAt;
  }

  public @NotNull String createdAt() {
    return this.createdAt;
  }

  public @NotNull String creatorName() {
    return this.creatorName;
  }

  public @Nullable FeedTypeEnum type() {
    return this.type;
  }

  public @Nullable Clazz clazz() {
    return this.clazz;
  }

  public @NotNull PersonalLike personalLike() {
    return this.personalLike;
  }

  public @Nullable List<LikeList> likeList() {
    return this.likeList;
  }

  public @Nullable List<CommentList> commentList() {
    return this.commentList;
  }

  public @Nullable Metadata metadata() {
    return this.metadata;
  }

  public @NotNull List<String> sensitiveWords() {
    return this.sensitiveWords;
  }

  public @Nullable FeedVisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast holds because index 1 was built with forCustomType; the writer then applies the
        // adapter registered for the ID custom type instead of writing a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], happenedAt);
        writer.writeString($responseFields[3], createdAt);
        writer.writeString($responseFields[4], creatorName);
        // Reverse of the Mapper step: the enum goes out as its raw value string, and an absent
        // type is written as null.
        writer.writeString($responseFields[5], type != null ? type.rawValue() : null);
        // A nested object is written by delegating to its own marshaller; a null clazz passes a
        // null marshaller for the optional field.
        writer.writeObject($responseFields[6], clazz != null ? clazz.marshaller() : null);
        writer.writeObject($responseFields[7], personalLike.marshaller());
        // The ListWriter callback receives the items and casts each one back to LikeList, since
        // the list type is erased at this point; each element is written as an object through its
        // own marshaller.
        writer.writeList($responseFields[8], likeList, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((LikeList) item).marshaller());
            }
          }
        });
        // Same pattern as likeList, with each element cast to CommentList and written through its
        // own marshaller.
        writer.writeList($responseFields[9], commentList, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((CommentList) item).marshaller());
            }
          }
        });
        // Metadata's marshaller writes its __typename and then the fragment fields into the same
        // nested object.
        writer.writeObject($responseFields[10], metadata != null ? metadata.marshaller() : null);
        // Elements are plain strings, so each one is written directly without a nested marshaller.
        writer.writeList($responseFields[11], sensitiveWords, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeString((String) item);
            }
          }
        });
        // Written as the raw value string of the enum, or null when visibleType is absent,
        // mirroring how Mapper parses it.
        writer.writeString($responseFields[12], visibleType != null ? visibleType.rawValue() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "FeedNodeFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "happenedAt=" + happenedAt + ", "
        + "createdAt=" + createdAt + ", "
        + "creatorName=" + creatorName + ", "
        + "type=" + type + ", "
        + "clazz=" + clazz + ", "
        + "personalLike=" + personalLike + ", "
        + "likeList=" + likeList + ", "
        + "commentList=" + commentList + ", "
        + "metadata=" + metadata + ", "
        + "sensitiveWords=" + sensitiveWords + ", "
        + "visibleType=" + visibleType
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedNodeFragment) {
      FeedNodeFragment that = (FeedNodeFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.happenedAt == null ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt))
       && this.createdAt.equals(that.createdAt)
       && this.creatorName.equals(that.creatorName)
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.clazz == null ? that.clazz == null : this.clazz.equals(that.clazz))
       && this.personalLike.equals(that.personalLike)
       && (this.likeList == null ? that.likeList == null : this.likeList.equals(that.likeList))
       && (this.commentList == null ? that.commentList == null : this.commentList.equals(that.commentList))
       && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata))
       && this.sensitiveWords.equals(that.sensitiveWords)
       && (this.visibleType == null ? that.visibleType == null : this.visibleType.equals(that.visibleType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (this.happenedAt == null) ? 0 : this.happenedAt.hashCode();
      h *= 1000003;
      h ^= this.createdAt.hashCode();
      h *= 1000003;
      h ^= this.creatorName.hashCode();
      h *= 1000003;
      h ^= (this.type == null) ? 0 : this.type.hashCode();
      h *= 1000003;
      h ^= (this.clazz == null) ? 0 : this.clazz.hashCode();
      h *= 1000003;
      h ^= this.personalLike.hashCode();
      h *= 1000003;
      h ^= (this.likeList == null) ? 0 : this.likeList.hashCode();
      h *= 1000003;
      h ^= (this.commentList == null) ? 0 : this.commentList.hashCode();
      h *= 1000003;
      h ^= (this.metadata == null) ? 0 : this.metadata.hashCode();
      h *= 1000003;
      h ^= this.sensitiveWords.hashCode();
      h *= 1000003;
      h ^= (this.visibleType == null) ? 0 : this.visibleType.hashCode();
      // The hash is stored before the flag is set; with both fields volatile, a thread that sees
      // the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Seeds a new builder with every current value, so only the fields a caller changes differ in
   * the copy. Nested objects and lists are shared by reference rather than copied.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .happenedAt(this.happenedAt)
      .createdAt(this.createdAt)
      .creatorName(this.creatorName)
      .type(this.type)
      .clazz(this.clazz)
      .personalLike(this.personalLike)
      .likeList(this.likeList)
      .commentList(this.commentList)
      .metadata(this.metadata)
      .sensitiveWords(this.sensitiveWords)
      .visibleType(this.visibleType);
  }

  /**
   * A fresh builder has every field null, so build fails until the six required fields are set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area for a FeedNodeFragment. Setters store values without checks, and
   * validation is deferred to build.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @NotNull String id;

    private @Nullable String happenedAt;

    private @NotNull String createdAt;

    private @NotNull String creatorName;

    private @Nullable FeedTypeEnum type;

    private @Nullable Clazz clazz;

    private @NotNull PersonalLike personalLike;

    private @Nullable List<LikeList> likeList;

    private @Nullable List<CommentList> commentList;

    private @Nullable Metadata metadata;

    private @NotNull List<String> sensitiveWords;

    private @Nullable FeedVisibleTypeEnum visibleType;

    /**
     * Package-private, so code outside this package starts from builder() or toBuilder().
     */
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

    public Builder happenedAt(@Nullable String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    public Builder createdAt(@NotNull String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder creatorName(@NotNull String creatorName) {
      this.creatorName = creatorName;
      return this;
    }

    public Builder type(@Nullable FeedTypeEnum type) {
      this.type = type;
      return this;
    }

    public Builder clazz(@Nullable Clazz clazz) {
      this.clazz = clazz;
      return this;
    }

    public Builder personalLike(@NotNull PersonalLike personalLike) {
      this.personalLike = personalLike;
      return this;
    }

    public Builder likeList(@Nullable List<LikeList> likeList) {
      this.likeList = likeList;
      return this;
    }

    public Builder commentList(@Nullable List<CommentList> commentList) {
      this.commentList = commentList;
      return this;
    }

    public Builder metadata(@Nullable Metadata metadata) {
      this.metadata = metadata;
      return this;
    }

    public Builder sensitiveWords(@NotNull List<String> sensitiveWords) {
      this.sensitiveWords = sensitiveWords;
      return this;
    }

    public Builder visibleType(@Nullable FeedVisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    /**
     * Edits clazz in place: it starts from a builder of the current value, or an empty one when
     * clazz is null, lets the mutator change it, then builds and stores the result. Starting from
     * empty means the mutator must set __typename, or Clazz.build throws.
     */
    public Builder clazz(Mutator<Clazz.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
      mutator.accept(builder);
      this.clazz = builder.build();
      return this;
    }

    /**
     * Same edit-in-place pattern for personalLike. The null branch is reached when a builder from
     * builder() has not yet had personalLike set.
     */
    public Builder personalLike(Mutator<PersonalLike.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : PersonalLike.builder();
      mutator.accept(builder);
      this.personalLike = builder.build();
      return this;
    }

    /**
     * Turns the current likeList into a list of element builders, keeping null entries as null, so
     * the mutator can add, remove, reorder or change entries; the result is then rebuilt into a
     * new list. A null likeList becomes an empty input, so after a mutator that does nothing, null
     * has turned into an empty list, and the result no longer equals the original under equals.
     */
    public Builder likeList(Mutator<List<LikeList.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<LikeList.Builder> input = new ArrayList<LikeList.Builder>();
      if (this.likeList != null) {
        for (LikeList builder : this.likeList) {
          input.add(builder != null ? builder.toBuilder() : null);
        }
      }
      mutator.accept(input);

      // A fresh ArrayList receives the built entries, so the list held before this call is never
      // modified by the mutator.
      List<LikeList> output = new ArrayList<LikeList>();
      for (LikeList.Builder builder : input) {
        // Each non-null builder is built here, so an entry missing a required field throws at this
        // point, before likeList is replaced.
        output.add(builder != null ? builder.build() : null);
      }
      this.likeList = output;
      return this;
    }

    /**
     * Same list round trip as likeList: current entries become builders, the mutator edits them,
     * and a new list of built entries replaces the old one. A null commentList also comes out as
     * an empty list.
     */
    public Builder commentList(Mutator<List<CommentList.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<CommentList.Builder> input = new ArrayList<CommentList.Builder>();
      if (this.commentList != null) {
        for (CommentList builder : this.commentList) {
          input.add(builder != null ? builder.toBuilder() : null);
        }
      }
      mutator.accept(input);

      List<CommentList> output = new ArrayList<CommentList>();
      for (CommentList.Builder builder : input) {
        output.add(builder != null ? builder.build() : null);
      }
      this.commentList = output;
      return this;
    }

    /**
     * Edits metadata through its builder. A fresh Metadata builder needs both __typename and
     * fragments set by the mutator, or Metadata.build throws.
     */
    public Builder metadata(Mutator<Metadata.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
      mutator.accept(builder);
      this.metadata = builder.build();
      return this;
    }

    /**
     * Rejects a missing required field with a message naming it, before the constructor repeats
     * the same checks; the seven optional fields may stay null.
     */
    public FeedNodeFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(createdAt, "createdAt == null");
      Utils.checkNotNull(creatorName, "creatorName == null");
      Utils.checkNotNull(personalLike, "personalLike == null");
      Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
      return new FeedNodeFragment(__typename, id, happenedAt, createdAt, creatorName, type, clazz, personalLike, likeList, commentList, metadata, sensitiveWords, visibleType);
    }
  }

  /**
   * Turns one response object into a FeedNodeFragment. The nested mapper instances are created
   * once per Mapper and reused for every nested object and list element it reads. Required values
   * are not checked here; a null in a required field reaches the constructor and is rejected
   * there.
   */
  public static final class Mapper implements ResponseFieldMapper<FeedNodeFragment> {
    final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

    final PersonalLike.Mapper personalLikeFieldMapper = new PersonalLike.Mapper();

    final LikeList.Mapper likeListFieldMapper = new LikeList.Mapper();

    final CommentList.Mapper commentListFieldMapper = new CommentList.Mapper();

    final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

    @Override
    public FeedNodeFragment map(ResponseReader reader) {
      // Fields are read by the same indices the marshaller writes, one entry of $responseFields
      // per field.
      final String __typename = reader.readString($responseFields[0]);
      // Read through the ID custom-type entry and kept as a String, the same type the marshaller
      // passes back to writeCustom.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String happenedAt = reader.readString($responseFields[2]);
      final String createdAt = reader.readString($responseFields[3]);
      final String creatorName = reader.readString($responseFields[4]);
      final FeedTypeEnum type;
      // The enum arrives as a string and is converted only when present; what an unrecognized
      // value turns into is left to FeedTypeEnum.safeValueOf.
      String typeStr = reader.readString($responseFields[5]);
      type = typeStr != null ? FeedTypeEnum.safeValueOf(typeStr) : null;
      // readObject hands a reader for the nested object to this callback, which delegates to the
      // shared Clazz mapper.
      final Clazz clazz = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Clazz>() {
        @Override
        public Clazz read(ResponseReader reader) {
          return clazzFieldMapper.map(reader);
        }
      });
      // Read like clazz, but its value feeds a required constructor parameter, so a null here
      // makes construction fail.
      final PersonalLike personalLike = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<PersonalLike>() {
        @Override
        public PersonalLike read(ResponseReader reader) {
          return personalLikeFieldMapper.map(reader);
        }
      });
      // readList calls this ListReader once per element; each element is read as a nested object
      // and handed to the shared LikeList mapper.
      final List<LikeList> likeList = reader.readList($responseFields[8], new ResponseReader.ListReader<LikeList>() {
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
      // Same two-level callback as likeList, with each element mapped by the shared CommentList
      // mapper.
      final List<CommentList> commentList = reader.readList($responseFields[9], new ResponseReader.ListReader<CommentList>() {
        @Override
        public CommentList read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<CommentList>() {
            @Override
            public CommentList read(ResponseReader reader) {
              return commentListFieldMapper.map(reader);
            }
          });
        }
      });
      // Delegates to the Metadata mapper, which reads __typename and then the fragment spread from
      // the same nested object.
      final Metadata metadata = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Metadata>() {
        @Override
        public Metadata read(ResponseReader reader) {
          return metadataFieldMapper.map(reader);
        }
      });
      // Each element of this required list is read as a plain string.
      final List<String> sensitiveWords = reader.readList($responseFields[11], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final FeedVisibleTypeEnum visibleType;
      // Converted like type: parsed only when a string is present, with unrecognized values left
      // to FeedVisibleTypeEnum.safeValueOf.
      String visibleTypeStr = reader.readString($responseFields[12]);
      visibleType = visibleTypeStr != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
      // Arguments must follow the constructor's parameter order. Several neighbours are all
      // Strings, such as createdAt and creatorName, so a swap would still compile and silently mix
      // up values.
      return new FeedNodeFragment(__typename, id, happenedAt, createdAt, creatorName, type, clazz, personalLike, likeList, commentList, metadata, sensitiveWords, visibleType);
    }
  }

  /**
   * Value for the clazz sub-selection, built on the same pattern as the outer class: a positional
   * field table, a marshaller, cached toString and hashCode, a builder and a mapper. Only
   * __typename is required.
   */
  public static class Clazz {
    /**
     * Index 0 is __typename and index 1 is name; both marshaller and Mapper rely on these
     * positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; name may be null, matching the optional flag at index 1.
     */
    public Clazz(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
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
        $toString = "Clazz{"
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
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String name;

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

      /**
       * Only __typename is required, so a builder with just that set yields a Clazz whose name is
       * null.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * Reads both fields from the reader positioned at the clazz object; a missing __typename is
       * rejected by the constructor.
       */
      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Clazz(__typename, name);
      }
    }
  }

  /**
   * Value for the personalLike sub-selection: a required type name, a primitive isLiked flag and
   * an optional likeId read through the ID custom type.
   */
  public static class PersonalLike {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Primitive boolean, so it always holds true or false and cannot be null, matching the
     * non-optional flag at index 1.
     */
    final boolean isLiked;

    final @Nullable String likeId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PersonalLike(@NotNull String __typename, boolean isLiked, @Nullable String likeId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isLiked = isLiked;
      this.likeId = likeId;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean isLiked() {
      return this.isLiked;
    }

    public @Nullable String likeId() {
      return this.likeId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isLiked);
          // likeId is written through the custom ID adapter, with a cast that holds because index
          // 2 was built with forCustomType.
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
        return this.__typename.equals(that.__typename)
         && this.isLiked == that.isLiked
         && (this.likeId == null ? that.likeId == null : this.likeId.equals(that.likeId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isLiked).hashCode();
        h *= 1000003;
        h ^= (this.likeId == null) ? 0 : this.likeId.hashCode();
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
      private @NotNull String __typename;

      /**
       * Defaults to false, and build does not check it, so a builder that never sets isLiked
       * produces an entry that reports not liked.
       */
      private boolean isLiked;

      private @Nullable String likeId;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isLiked(boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public Builder likeId(@Nullable String likeId) {
        this.likeId = likeId;
        return this;
      }

      /**
       * Only __typename is validated; isLiked keeps whatever was set, or false, and likeId may
       * remain null.
       */
      public PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PersonalLike> {
      @Override
      public PersonalLike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The read value is unboxed into the primitive local here, so isLiked is never null from
        // this point on.
        final boolean isLiked = reader.readBoolean($responseFields[1]);
        // Read through the ID custom type to match how the marshaller writes it with writeCustom.
        final String likeId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        return new PersonalLike(__typename, isLiked, likeId);
      }
    }
  }

  /**
   * One element of likeList. All four fields are required, so every element built or read carries
   * a type name, an id, a creator id and a creator name.
   */
  public static class LikeList {
    /**
     * Indices 1 and 2 are custom ID fields and are cast to CustomTypeField by both marshaller and
     * Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String creatorId;

    final @NotNull String creatorName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every parameter goes through checkNotNull, so a partially filled element cannot be
     * constructed.
     */
    public LikeList(@NotNull String __typename, @NotNull String id, @NotNull String creatorId,
        @NotNull String creatorName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String creatorId() {
      return this.creatorId;
    }

    public @NotNull String creatorName() {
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
        // All four fields are non-null by construction, so they are compared with plain equals and
        // no null tests.
        LikeList that = (LikeList) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.creatorId.hashCode();
        h *= 1000003;
        h ^= this.creatorName.hashCode();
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
      private @NotNull String __typename;

      private @NotNull String id;

      private @NotNull String creatorId;

      private @NotNull String creatorName;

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

      public Builder creatorId(@NotNull String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(@NotNull String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      /**
       * Checks all four fields, mirroring the constructor, so an error names the first missing
       * field in this order.
       */
      public LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LikeList> {
      @Override
      public LikeList map(ResponseReader reader) {
        // Reads the four fields positionally; the two ID fields use readCustomType to match the
        // writeCustom calls in marshaller.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String creatorName = reader.readString($responseFields[3]);
        return new LikeList(__typename, id, creatorId, creatorName);
      }
    }
  }

  /**
   * One element of commentList with eight fields; creatorAvatar and targetName are optional and
   * the other six are required.
   */
  public static class CommentList {
    /**
     * Indices 1 and 3 are custom ID fields, cast to CustomTypeField by both marshaller and Mapper;
     * indices 5 and 7 carry the optional flag.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String content;

    final @NotNull String creatorId;

    final @NotNull String creatorName;

    final @Nullable String creatorAvatar;

    final @NotNull String createdAt;

    final @Nullable String targetName;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required fields are checked in declaration order, so the first null among them is the one
     * reported; creatorAvatar and targetName are stored even when null.
     */
    public CommentList(@NotNull String __typename, @NotNull String id, @NotNull String content,
        @NotNull String creatorId, @NotNull String creatorName, @Nullable String creatorAvatar,
        @NotNull String createdAt, @Nullable String targetName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      this.creatorAvatar = creatorAvatar;
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.targetName = targetName;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String content() {
      return this.content;
    }

    public @NotNull String creatorId() {
      return this.creatorId;
    }

    public @NotNull String creatorName() {
      return this.creatorName;
    }

    public @Nullable String creatorAvatar() {
      return this.creatorAvatar;
    }

    public @NotNull String createdAt() {
      return this.createdAt;
    }

    public @Nullable String targetName() {
      return this.targetName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], creatorId);
          writer.writeString($responseFields[4], creatorName);
          writer.writeString($responseFields[5], creatorAvatar);
          writer.writeString($responseFields[6], createdAt);
          writer.writeString($responseFields[7], targetName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommentList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "creatorId=" + creatorId + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorAvatar=" + creatorAvatar + ", "
          + "createdAt=" + createdAt + ", "
          + "targetName=" + targetName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CommentList) {
        CommentList that = (CommentList) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.content.equals(that.content)
         && this.creatorId.equals(that.creatorId)
         && this.creatorName.equals(that.creatorName)
         && (this.creatorAvatar == null ? that.creatorAvatar == null : this.creatorAvatar.equals(that.creatorAvatar))
         && this.createdAt.equals(that.createdAt)
         && (this.targetName == null ? that.targetName == null : this.targetName.equals(that.targetName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= this.creatorId.hashCode();
        h *= 1000003;
        h ^= this.creatorName.hashCode();
        h *= 1000003;
        h ^= (this.creatorAvatar == null) ? 0 : this.creatorAvatar.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= (this.targetName == null) ? 0 : this.targetName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .content(this.content)
        .creatorId(this.creatorId)
        .creatorName(this.creatorName)
        .creatorAvatar(this.creatorAvatar)
        .createdAt(this.createdAt)
        .targetName(this.targetName);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String id;

      private @NotNull String content;

      private @NotNull String creatorId;

      private @NotNull String creatorName;

      private @Nullable String creatorAvatar;

      private @NotNull String createdAt;

      private @Nullable String targetName;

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

      public Builder content(@NotNull String content) {
        this.content = content;
        return this;
      }

      public Builder creatorId(@NotNull String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      public Builder creatorName(@NotNull String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creatorAvatar(@Nullable String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder targetName(@Nullable String targetName) {
        this.targetName = targetName;
        return this;
      }

      /**
       * Six checks, one for each required field; the two optional fields may be left unset.
       */
      public CommentList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CommentList> {
      @Override
      public CommentList map(ResponseReader reader) {
        // Reads all eight fields by position. The Strings at indices 4 to 7 are easy to confuse,
        // so the index and the local name must stay paired.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String creatorName = reader.readString($responseFields[4]);
        final String creatorAvatar = reader.readString($responseFields[5]);
        final String createdAt = reader.readString($responseFields[6]);
        final String targetName = reader.readString($responseFields[7]);
        // Parameter order matters here because adjacent parameters share the String type and a
        // swap would compile without warning.
        return new CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }
  }

  /**
   * Value for the metadata sub-selection. Only __typename is read as an ordinary field; everything
   * else comes from the CompanionFeedFragment spread, which is kept in the Fragments holder.
   */
  public static class Metadata {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required holder for the spread; the holder itself is always present, but the fragment it
     * holds may be null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Metadata(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes __typename and then lets the fragments marshaller write into the same writer, so
      // the fragment's fields sit beside __typename in the same object rather than under a nested
      // key.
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
        // Equality covers the type name and the Fragments holder, which in turn compares the
        // spread fragment.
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
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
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
      private @NotNull String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits the holder through its builder, starting from an empty one when none is set;
       * Fragments.build accepts a null fragment, so this never throws for missing content.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are required here, so a Metadata always has a Fragments holder even when no
       * spread matched.
       */
      public Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Reads __typename and then passes the same reader, not a nested one, to the Fragments mapper,
     * because the spread's fields sit at the same level as __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Holds the result of each fragment spread in the metadata selection; there is one,
     * CompanionFeedFragment, which is present only when the object's type matched the spread's
     * type condition.
     */
    public static class Fragments {
      final CompanionFeedFragment companionFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * No null check, since null is the expected value when the type condition did not match.
       */
      public Fragments(CompanionFeedFragment companionFeedFragment) {
        this.companionFeedFragment = companionFeedFragment;
      }

      public CompanionFeedFragment companionFeedFragment() {
        return this.companionFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment is absent when the metadata is not a CompanionFeed
            if (companionFeedFragment != null) {
              writer.writeFragment(companionFeedFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "companionFeedFragment=" + companionFeedFragment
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
          return (this.companionFeedFragment == null ? that.companionFeedFragment == null : this.companionFeedFragment.equals(that.companionFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (this.companionFeedFragment == null) ? 0 : this.companionFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .companionFeedFragment(this.companionFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private CompanionFeedFragment companionFeedFragment;

        Builder() {
        }

        public Builder companionFeedFragment(CompanionFeedFragment companionFeedFragment) {
          this.companionFeedFragment = companionFeedFragment;
          return this;
        }

        /**
         * Performs no checks, so an empty builder yields a holder with a null fragment.
         */
        public Fragments build() {
          return new Fragments(companionFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry keyed on __typename whose type condition names CompanionFeed;
         * readFragment compares the response's type name against this list to decide whether the
         * spread applies.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {
            "CompanionFeed"
          })))
        };

        /**
         * Created once per Fragments.Mapper and reused for every metadata object it reads.
         */
        final CompanionFeedFragment.Mapper companionFeedFragmentFieldMapper = new CompanionFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback maps the spread with the shared CompanionFeedFragment mapper when the
          // condition applies; otherwise the local stays null and the marshaller above skips it.
          final CompanionFeedFragment companionFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CompanionFeedFragment>() {
            @Override
            public CompanionFeedFragment read(ResponseReader reader) {
              return companionFeedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(companionFeedFragment);
        }
      }
    }
  }
}
