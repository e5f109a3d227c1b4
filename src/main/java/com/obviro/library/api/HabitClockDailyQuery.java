/*
 * Defines one GraphQL query that asks for a single day's clock-in statistics of one habit,
 * identified by a required id and an optional date, and turns the JSON reply into Java objects
 * with final fields. A caller creates the query through Builder or the constructor, which store
 * the arguments in Variables. QUERY_DOCUMENT and those variables form the request, and parse hands
 * the reply to a chain of mappers from Data down through HabitClockStatistics,
 * DailyDataOfSpecificDay, the student lists and the guardian feeds. Each nested type keeps a
 * static $responseFields table, and its Mapper and marshaller visit the fields in that same order.
 * Each response type caches its toString and hashCode after the first call, and can be copied and
 * edited through toBuilder and a Builder.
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
import com.obviro.library.api.type.HabitClockDailyDataStatusEnum;
import com.obviro.library.api.type.HabitClockHealthCodeStatusEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 獲得指定習慣打卡某天的詳細統計
 */
public final class HabitClockDailyQuery implements Query<HabitClockDailyQuery.Data, HabitClockDailyQuery.Data, HabitClockDailyQuery.Variables> {
  /**
   * Fixed identifier of this operation, returned unchanged by operationId(). It is stored next to
   * QUERY_DOCUMENT rather than computed from it at run time, so editing the query text below does
   * not change this value.
   */
  public static final String OPERATION_ID = "89121727497be9113ef13b28387c2b84538bdf07433bc1b3b18393588ca6e0ac";

  /**
   * Query text, built once at class load and passed through QueryDocumentMinifier.minify to strip
   * the layout whitespace. The fragment definitions after the main selection are needed because
   * the selection spreads GuardianHabitFeedFragment, which in turn spreads MediaFragment,
   * ImageFragment and VideoFragment, and each spread name needs its definition in the same
   * document. The field names selected here must match the $responseFields tables of the nested
   * classes, because the mappers read the reply by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HabitClockDailyQuery($id: ID!, $date: String) {\n"
        + "  habitClockStatistics(id: $id, date: $date) {\n"
        + "    __typename\n"
        + "    dailyDataOfSpecificDay {\n"
        + "      __typename\n"
        + "      date\n"
        + "      finishedCount\n"
        + "      index\n"
        + "      isToday\n"
        + "      status\n"
        + "      unfinishedCount\n"
        + "      numOfGreenCode\n"
        + "      numOfRedCode\n"
        + "      numOfYellowCode\n"
        + "      numOfUnidentifiedCode\n"
        + "      healthCodeStatus\n"
        + "      finishedStudents {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "        finishCount\n"
        + "      }\n"
        + "      unfinishedStudents {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "      guardianFeeds {\n"
        + "        __typename\n"
        + "        id\n"
        + "        createdAt\n"
        + "        likeList {\n"
        + "          __typename\n"
        + "          id\n"
        + "          creatorName\n"
        + "          creatorId\n"
        + "        }\n"
        + "        personalLike {\n"
        + "          __typename\n"
        + "          likeId\n"
        + "          isLiked\n"
        + "        }\n"
        + "        metadata {\n"
        + "          __typename\n"
        + "          ...GuardianHabitFeedFragment\n"
        + "        }\n"
        + "        sensitiveWords\n"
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

  /**
   * A single shared anonymous OperationName whose name() gives the fixed operation name, so name()
   * returns the same object on every query instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HabitClockDailyQuery";
    }
  };

  /**
   * Arguments fixed at construction and never reassigned, so a query object always sends the same
   * id and date.
   */
  private final HabitClockDailyQuery.Variables variables;

  /**
   * Both arguments are null-checked before Variables is built, because Variables stores them
   * without checks of its own. The date is an Input, so a caller can either leave the argument out
   * with Input.absent() or send a value.
   */
  public HabitClockDailyQuery(@NotNull String id, @NotNull Input<String> date) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(date, "date == null");
    variables = new HabitClockDailyQuery.Variables(id, date);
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
   * Identity, because this query's raw data type and its wrapped data type are both Data, so there
   * is nothing to convert.
   */
  @Override
  public HabitClockDailyQuery.Data wrapData(HabitClockDailyQuery.Data data) {
    return data;
  }

  @Override
  public HabitClockDailyQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a new Data.Mapper on each call. The field initialisers of that mapper build the
   * mappers for every nested level once, and those mappers are then reused for each list element
   * during a parse.
   */
  @Override
  public ResponseFieldMapper<HabitClockDailyQuery.Data> responseFieldMapper() {
    return new HabitClockDailyQuery.Data.Mapper();
  }

  /**
   * Reads the reply from the byte source with SimpleOperationResponseParser, which builds Data
   * through this operation's responseFieldMapper. scalarTypeAdapters decides how custom scalars,
   * such as the ID fields, are converted.
   */
  @Override
  public Response<HabitClockDailyQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT, so no custom scalar adapters
   * are registered for this call.
   */
  @Override
  public Response<HabitClockDailyQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Starts a Builder whose date defaults to absent; id must be set before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One entry of a day's guardianFeeds list: required __typename, id, createdAt, personalLike and
   * sensitiveWords, and an optional likeList and metadata.
   */
  public static class GuardianFeed {
    /**
     * Builds a GuardianFeed from one JSON object. The three nested mappers are created once per
     * Mapper instance and reused for every feed in a list, so parsing many feeds does not allocate
     * new mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.GuardianFeed> {
      final HabitClockDailyQuery.LikeList.Mapper likeListFieldMapper = new HabitClockDailyQuery.LikeList.Mapper();

      final HabitClockDailyQuery.PersonalLike.Mapper personalLikeFieldMapper = new HabitClockDailyQuery.PersonalLike.Mapper();

      final HabitClockDailyQuery.Metadata.Mapper metadataFieldMapper = new HabitClockDailyQuery.Metadata.Mapper();

      @Override
      @NotNull
      public HabitClockDailyQuery.GuardianFeed map(@NotNull ResponseReader reader) {
        // Reads strictly by position in $responseFields, from index 0 (__typename) to index 6
        // (sensitiveWords). Any change to the table must be matched here and in the marshaller, or
        // values are read under the wrong name and type.
        final String __typename = reader.readString($responseFields[0]);
        // The id is a custom ID scalar. readCustomType converts it through the registered scalar
        // adapters, and the result is cast to String, so an adapter that returns another type
        // fails here with ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String createdAt = reader.readString($responseFields[2]);
        // likeList is marked optional in the table, so the whole list may come back null and is
        // stored that way. Each element is read as a nested object by the shared
        // likeListFieldMapper, and the list keeps the order the server sent.
        final List<HabitClockDailyQuery.LikeList> likeList = reader.readList($responseFields[3], new ResponseReader.ListReader<HabitClockDailyQuery.LikeList>() {
          @Override
          @Nullable
          public HabitClockDailyQuery.LikeList read(@NotNull ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HabitClockDailyQuery.LikeList>() {
              @Override
              @NotNull
              public HabitClockDailyQuery.LikeList read(@NotNull ResponseReader reader) {
                return likeListFieldMapper.map(reader);
              }
            });
          }
        });
        // personalLike is marked required. Whatever the reader returns goes straight to the
        // constructor, which rejects a null through Utils.checkNotNull and so stops the parse.
        final HabitClockDailyQuery.PersonalLike personalLike = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<HabitClockDailyQuery.PersonalLike>() {
          @Override
          @NotNull
          public HabitClockDailyQuery.PersonalLike read(@NotNull ResponseReader reader) {
            return personalLikeFieldMapper.map(reader);
          }
        });
        // metadata is optional and may be null. Its mapper reads both the typename and the
        // fragment fields from this same nested object.
        final HabitClockDailyQuery.Metadata metadata = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<HabitClockDailyQuery.Metadata>() {
          @Override
          @NotNull
          public HabitClockDailyQuery.Metadata read(@NotNull ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        // sensitiveWords is a required list of plain strings. Each element is read directly with
        // readString, with no nested object mapper.
        final List<String> sensitiveWords = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
          @Override
          @Nullable
          public String read(@NotNull ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // All seven values go to the constructor, which enforces the required ones. A missing
        // __typename, id, createdAt, personalLike or sensitiveWords stops the whole parse here.
        return new HabitClockDailyQuery.GuardianFeed(__typename, id, createdAt, likeList, personalLike, metadata, sensitiveWords);
      }
    }

    /**
     * Field table shared by Mapper and marshaller. Each entry gives the response name, the field
     * name, no arguments, whether the value may be null, and no conditions. likeList and metadata
     * are the optional entries, and id uses CustomType.ID so it is routed through the scalar
     * adapters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("likeList", "likeList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("personalLike", "personalLike", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("sensitiveWords", "sensitiveWords", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String createdAt;

    final @Nullable List<HabitClockDailyQuery.LikeList> likeList;

    final @NotNull HabitClockDailyQuery.PersonalLike personalLike;

    final @Nullable HabitClockDailyQuery.Metadata metadata;

    final @NotNull List<String> sensitiveWords;

    /**
     * Lazily built string, cached after the first toString call. transient keeps it out of Java
     * serialization, and volatile makes a value written by one thread visible to other threads.
     */
    private transient volatile String $toString;

    /**
     * Cached hash that is valid only when $hashCodeMemoized is true. A separate flag is needed
     * because 0 is itself a possible hash value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required fields go through Utils.checkNotNull, which rejects null, while likeList and
     * metadata are stored as given, including null. The lists are stored by reference, so later
     * changes a caller makes to them show through this object and its cached string and hash.
     */
    public GuardianFeed(@NotNull String __typename, @NotNull String id, @NotNull String createdAt,
        @Nullable List<HabitClockDailyQuery.LikeList> likeList, @NotNull HabitClockDailyQuery.PersonalLike personalLike,
        @Nullable HabitClockDailyQuery.Metadata metadata, @NotNull List<String> sensitiveWords) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.likeList = likeList;
      this.personalLike = Utils.checkNotNull(personalLike, "personalLike == null");
      this.metadata = metadata;
      this.sensitiveWords = Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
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
    public String createdAt() {
      return this.createdAt;
    }

    @Nullable
    public List<HabitClockDailyQuery.LikeList> likeList() {
      return this.likeList;
    }

    @NotNull
    public HabitClockDailyQuery.PersonalLike personalLike() {
      return this.personalLike;
    }

    @Nullable
    public HabitClockDailyQuery.Metadata metadata() {
      return this.metadata;
    }

    @NotNull
    public List<String> sensitiveWords() {
      return this.sensitiveWords;
    }

    /**
     * Each call returns a new marshaller that writes this feed back in the same field order the
     * Mapper reads, taking values from the final fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], createdAt);
          // Each like is written as a nested object through its own marshaller. The ListWriter
          // receives a raw List, so every item is cast back to LikeList.
          writer.writeList($responseFields[3], likeList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((HabitClockDailyQuery.LikeList) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[4], personalLike.marshaller());
          // metadata is optional, so a null value is written as a null object instead of calling
          // marshaller() on it.
          writer.writeObject($responseFields[5], metadata != null ? metadata.marshaller() : null);
          // The sensitiveWords elements are plain strings and are written one by one with
          // writeString, in list order.
          writer.writeList($responseFields[6], sensitiveWords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once and then reused. Two threads that arrive here at the same time may both build
      // the string, but they build equal strings, so either result can be kept.
      if ($toString == null) {
        $toString = "GuardianFeed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "createdAt=" + createdAt + ", "
          + "likeList=" + likeList + ", "
          + "personalLike=" + personalLike + ", "
          + "metadata=" + metadata + ", "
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
      // Compares every field, including __typename, and treats the optional likeList and metadata
      // as equal when both are null. The check uses instanceof, so an instance of a subclass can
      // compare equal.
      if (o instanceof HabitClockDailyQuery.GuardianFeed) {
        HabitClockDailyQuery.GuardianFeed that = (HabitClockDailyQuery.GuardianFeed) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.createdAt.equals(that.createdAt)
         && ((this.likeList == null) ? (that.likeList == null) : this.likeList.equals(that.likeList))
         && this.personalLike.equals(that.personalLike)
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata))
         && this.sensitiveWords.equals(that.sensitiveWords);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized. Starting from h = 1, each field first multiplies h by
      // 1000003 and then XORs in that field's hash, using 0 for a null optional field; int
      // overflow simply wraps around. The flag is written after $hashCode, so a thread that sees
      // the flag through the volatile write also sees the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        // A null likeList XORs in 0 and so adds nothing after the multiply on the line above. For
        // example, h = 5000015 stays 5000015.
        h ^= (likeList == null) ? 0 : likeList.hashCode();
        h *= 1000003;
        h ^= personalLike.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        h *= 1000003;
        h ^= sensitiveWords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field into a new Builder, with lists and nested objects passed by reference, so
     * one field can be changed and a new feed built.
     */
    public HabitClockDailyQuery.GuardianFeed.Builder toBuilder() {
      return new HabitClockDailyQuery.GuardianFeed.Builder()
        .__typename(this.__typename)
        .id(this.id)
        .createdAt(this.createdAt)
        .likeList(this.likeList)
        .personalLike(this.personalLike)
        .metadata(this.metadata)
        .sensitiveWords(this.sensitiveWords);
    }

    public static HabitClockDailyQuery.GuardianFeed.Builder builder() {
      return new HabitClockDailyQuery.GuardianFeed.Builder();
    }

    /**
     * Mutable staging area for a GuardianFeed. All fields start null, and build() enforces the
     * same required fields as the constructor.
     */
    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String createdAt;

      private @Nullable List<HabitClockDailyQuery.LikeList> likeList;

      private @Nullable HabitClockDailyQuery.PersonalLike personalLike;

      private @Nullable HabitClockDailyQuery.Metadata metadata;

      private @Nullable List<String> sensitiveWords;

      Builder() {
      }

      public HabitClockDailyQuery.GuardianFeed.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockDailyQuery.GuardianFeed.Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public HabitClockDailyQuery.GuardianFeed.Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public HabitClockDailyQuery.GuardianFeed.Builder likeList(@Nullable List<HabitClockDailyQuery.LikeList> likeList) {
        this.likeList = likeList;
        return this;
      }

      public HabitClockDailyQuery.GuardianFeed.Builder personalLike(@NotNull HabitClockDailyQuery.PersonalLike personalLike) {
        this.personalLike = personalLike;
        return this;
      }

      public HabitClockDailyQuery.GuardianFeed.Builder metadata(@Nullable HabitClockDailyQuery.Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      public HabitClockDailyQuery.GuardianFeed.Builder sensitiveWords(@NotNull List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
        return this;
      }

      /**
       * Edits the likes as builders. Each current like becomes a builder and null entries stay
       * null; the mutator may change, add, remove or reorder builders; then each builder is built
       * again. The result is always a new ArrayList, so a null likeList plus a mutator that adds
       * one builder gives a one-element list.
       */
      public HabitClockDailyQuery.GuardianFeed.Builder likeList(Mutator<List<HabitClockDailyQuery.LikeList.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<HabitClockDailyQuery.LikeList.Builder> likeListBuilders = new ArrayList<>();
        if (this.likeList != null) {
          for (HabitClockDailyQuery.LikeList likeList : this.likeList) {
            likeListBuilders.add(likeList != null ? likeList.toBuilder() : null);
          }
        }
        mutator.accept(likeListBuilders);
        // The rebuild calls LikeList.Builder.build(), which throws if a builder added by the
        // mutator lacks __typename, id, creatorName or creatorId.
        List<HabitClockDailyQuery.LikeList> likeList = new ArrayList<>();
        for (HabitClockDailyQuery.LikeList.Builder item : likeListBuilders) {
          likeList.add(item != null ? item.build() : null);
        }
        this.likeList = likeList;
        return this;
      }

      /**
       * Starts from a builder of the current personalLike, or from an empty one when none is set,
       * lets the mutator edit it, and replaces the field with the rebuilt object. If the mutator
       * leaves an empty builder without __typename, build() throws.
       */
      public HabitClockDailyQuery.GuardianFeed.Builder personalLike(Mutator<HabitClockDailyQuery.PersonalLike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClockDailyQuery.PersonalLike.Builder personalLikeBuilder = this.personalLike != null ? this.personalLike.toBuilder() : HabitClockDailyQuery.PersonalLike.builder();
        mutator.accept(personalLikeBuilder);
        this.personalLike = personalLikeBuilder.build();
        return this;
      }

      /**
       * Same pattern for metadata. When starting from an empty Metadata.Builder, build() also
       * needs fragments, so the mutator must set both __typename and fragments.
       */
      public HabitClockDailyQuery.GuardianFeed.Builder metadata(Mutator<HabitClockDailyQuery.Metadata.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClockDailyQuery.Metadata.Builder metadataBuilder = this.metadata != null ? this.metadata.toBuilder() : HabitClockDailyQuery.Metadata.builder();
        mutator.accept(metadataBuilder);
        this.metadata = metadataBuilder.build();
        return this;
      }

      /**
       * Checks the five required fields in declaration order, so the exception message names the
       * first missing one. The constructor then repeats the same checks.
       */
      public HabitClockDailyQuery.GuardianFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(personalLike, "personalLike == null");
        Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
        return new HabitClockDailyQuery.GuardianFeed(__typename, id, createdAt, likeList,
            personalLike, metadata, sensitiveWords);
      }
    }
  }

  /**
   * All figures for the requested day: counts, index, isToday, a required status, an optional
   * healthCodeStatus, and three optional lists of finished students, unfinished students and
   * guardian feeds.
   */
  public static class DailyDataOfSpecificDay {
    /**
     * Builds the day's data. The three nested mappers are reused for every element of their lists.
     */
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.DailyDataOfSpecificDay> {
      final HabitClockDailyQuery.FinishedStudent.Mapper finishedStudentFieldMapper = new HabitClockDailyQuery.FinishedStudent.Mapper();

      final HabitClockDailyQuery.UnfinishedStudent.Mapper unfinishedStudentFieldMapper = new HabitClockDailyQuery.UnfinishedStudent.Mapper();

      final HabitClockDailyQuery.GuardianFeed.Mapper guardianFeedFieldMapper = new HabitClockDailyQuery.GuardianFeed.Mapper();

      @Override
      @NotNull
      public HabitClockDailyQuery.DailyDataOfSpecificDay map(@NotNull ResponseReader reader) {
        // Reads fields by fixed position in $responseFields, from 0 to 14, in the same order as
        // the selection under dailyDataOfSpecificDay in QUERY_DOCUMENT.
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        // Required int fields are unboxed with intValue(). This depends on the table marking them
        // non-optional, because unboxing a null Integer throws NullPointerException in Java.
        final int finishedCount = reader.readInt($responseFields[2]).intValue();
        final int index = reader.readInt($responseFields[3]).intValue();
        // isToday is unboxed the same way from a Boolean and depends on its entry being required.
        final boolean isToday = reader.readBoolean($responseFields[4]).booleanValue();
        // status arrives as its raw string and is converted with
        // HabitClockDailyDataStatusEnum.safeValueOf. A null string stays null, and the constructor
        // then rejects it because status is required.
        final String statusStr = reader.readString($responseFields[5]);
        final HabitClockDailyDataStatusEnum status = statusStr == null ? null : HabitClockDailyDataStatusEnum.safeValueOf(statusStr);
        final int unfinishedCount = reader.readInt($responseFields[6]).intValue();
        final int numOfGreenCode = reader.readInt($responseFields[7]).intValue();
        final int numOfRedCode = reader.readInt($responseFields[8]).intValue();
        final int numOfYellowCode = reader.readInt($responseFields[9]).intValue();
        final int numOfUnidentifiedCode = reader.readInt($responseFields[10]).intValue();
        // healthCodeStatus uses the same conversion but is optional, so a null string leaves the
        // enum null and the object is still built.
        final String healthCodeStatusStr = reader.readString($responseFields[11]);
        final HabitClockHealthCodeStatusEnum healthCodeStatus = healthCodeStatusStr == null ? null : HabitClockHealthCodeStatusEnum.safeValueOf(healthCodeStatusStr);
        // Each of the three lists is optional. Elements are parsed as nested objects, one mapper
        // call per element, and keep the order the server sent.
        final List<HabitClockDailyQuery.FinishedStudent> finishedStudents = reader.readList($responseFields[12], new ResponseReader.ListReader<HabitClockDailyQuery.FinishedStudent>() {
          @Override
          @Nullable
          public HabitClockDailyQuery.FinishedStudent read(@NotNull ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HabitClockDailyQuery.FinishedStudent>() {
              @Override
              @NotNull
              public HabitClockDailyQuery.FinishedStudent read(@NotNull ResponseReader reader) {
                return finishedStudentFieldMapper.map(reader);
              }
            });
          }
        });
        final List<HabitClockDailyQuery.UnfinishedStudent> unfinishedStudents = reader.readList($responseFields[13], new ResponseReader.ListReader<HabitClockDailyQuery.UnfinishedStudent>() {
          @Override
          @Nullable
          public HabitClockDailyQuery.UnfinishedStudent read(@NotNull ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HabitClockDailyQuery.UnfinishedStudent>() {
              @Override
              @NotNull
              public HabitClockDailyQuery.UnfinishedStudent read(@NotNull ResponseReader reader) {
                return unfinishedStudentFieldMapper.map(reader);
              }
            });
          }
        });
        final List<HabitClockDailyQuery.GuardianFeed> guardianFeeds = reader.readList($responseFields[14], new ResponseReader.ListReader<HabitClockDailyQuery.GuardianFeed>() {
          @Override
          @Nullable
          public HabitClockDailyQuery.GuardianFeed read(@NotNull ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HabitClockDailyQuery.GuardianFeed>() {
              @Override
              @NotNull
              public HabitClockDailyQuery.GuardianFeed read(@NotNull ResponseReader reader) {
                return guardianFeedFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments must follow the constructor's parameter order exactly. Several neighbouring
        // parameters are all int, so a swap would still compile and would silently mix up the
        // counts.
        return new HabitClockDailyQuery.DailyDataOfSpecificDay(__typename, date, finishedCount,
            index, isToday, status, unfinishedCount, numOfGreenCode, numOfRedCode, numOfYellowCode,
            numOfUnidentifiedCode, healthCodeStatus, finishedStudents, unfinishedStudents, guardianFeeds);
      }
    }

    /**
     * Table of the fifteen selected fields; only healthCodeStatus and the three lists are
     * optional. status and healthCodeStatus are described as plain strings here, and the Mapper
     * turns them into enums.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishedCount", "finishedCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("index", "index", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isToday", "isToday", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unfinishedCount", "unfinishedCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfGreenCode", "numOfGreenCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfRedCode", "numOfRedCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfYellowCode", "numOfYellowCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfUnidentifiedCode", "numOfUnidentifiedCode", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("healthCodeStatus", "healthCodeStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("finishedStudents", "finishedStudents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unfinishedStudents", "unfinishedStudents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("guardianFeeds", "guardianFeeds", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String date;

    //  數量
    final int finishedCount;

    //  序號
    final int index;

    final boolean isToday;

    /**
     * Required; both the constructor and Builder.build() refuse a null status.
     */
    final @NotNull HabitClockDailyDataStatusEnum status;

    final int unfinishedCount;

    //  數量
    final int numOfGreenCode;

    final int numOfRedCode;

    final int numOfYellowCode;

    final int numOfUnidentifiedCode;

    //  健康狀態
    final @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus;

    final @Nullable List<HabitClockDailyQuery.FinishedStudent> finishedStudents;

    final @Nullable List<HabitClockDailyQuery.UnfinishedStudent> unfinishedStudents;

    final @Nullable List<GuardianFeed> guardianFeeds;

    /**
     * Same lazy caches as the other types, filled on the first call to toString or hashCode.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, date and status are null-checked. The int and boolean fields cannot be
     * null, and healthCodeStatus and the lists are optional.
     */
    public DailyDataOfSpecificDay(@NotNull String __typename, @NotNull String date,
        int finishedCount, int index, boolean isToday, @NotNull HabitClockDailyDataStatusEnum status,
        int unfinishedCount, int numOfGreenCode, int numOfRedCode, int numOfYellowCode,
        int numOfUnidentifiedCode, @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus,
        @Nullable List<HabitClockDailyQuery.FinishedStudent> finishedStudents,
        @Nullable List<HabitClockDailyQuery.UnfinishedStudent> unfinishedStudents,
        @Nullable List<GuardianFeed> guardianFeeds) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = Utils.checkNotNull(date, "date == null");
      this.finishedCount = finishedCount;
      this.index = index;
      this.isToday = isToday;
      this.status = Utils.checkNotNull(status, "status == null");
      this.unfinishedCount = unfinishedCount;
      this.numOfGreenCode = numOfGreenCode;
      this.numOfRedCode = numOfRedCode;
      this.numOfYellowCode = numOfYellowCode;
      this.numOfUnidentifiedCode = numOfUnidentifiedCode;
      this.healthCodeStatus = healthCodeStatus;
      this.finishedStudents = finishedStudents;
      this.unfinishedStudents = unfinishedStudents;
      this.guardianFeeds = guardianFeeds;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * Clock-in's date
     */
    @NotNull
    public String date() {
      return this.date;
    }

    //  數量
    public int finishedCount() {
      return this.finishedCount;
    }

    //  序號
    public int index() {
      return this.index;
    }

    public boolean isToday() {
      return this.isToday;
    }

    @NotNull
    public HabitClockDailyDataStatusEnum status() {
      return this.status;
    }

    public int unfinishedCount() {
      return this.unfinishedCount;
    }

    //  數量
    public int numOfGreenCode() {
      return this.numOfGreenCode;
    }

    public int numOfRedCode() {
      return this.numOfRedCode;
    }

    public int numOfYellowCode() {
      return this.numOfYellowCode;
    }

    public int numOfUnidentifiedCode() {
      return this.numOfUnidentifiedCode;
    }

    //  健康狀態
    @Nullable
    public HabitClockHealthCodeStatusEnum healthCodeStatus() {
      return this.healthCodeStatus;
    }

    @Nullable
    public List<HabitClockDailyQuery.FinishedStudent> finishedStudents() {
      return this.finishedStudents;
    }

    @Nullable
    public List<HabitClockDailyQuery.UnfinishedStudent> unfinishedStudents() {
      return this.unfinishedStudents;
    }

    @Nullable
    public List<GuardianFeed> guardianFeeds() {
      return this.guardianFeeds;
    }

    /**
     * Writes the day back in table order. The enums are written as their rawValue() strings, the
     * same string form the Mapper converts from, and a null healthCodeStatus is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeInt($responseFields[2], finishedCount);
          writer.writeInt($responseFields[3], index);
          writer.writeBoolean($responseFields[4], isToday);
          // status is required, so rawValue() is called here without a null guard.
          writer.writeString($responseFields[5], status.rawValue());
          writer.writeInt($responseFields[6], unfinishedCount);
          writer.writeInt($responseFields[7], numOfGreenCode);
          writer.writeInt($responseFields[8], numOfRedCode);
          writer.writeInt($responseFields[9], numOfYellowCode);
          writer.writeInt($responseFields[10], numOfUnidentifiedCode);
          writer.writeString($responseFields[11], healthCodeStatus != null ? healthCodeStatus.rawValue() : null);
          // Each list's items are cast back to their element type and written as nested objects
          // through their own marshallers.
          writer.writeList($responseFields[12], finishedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((HabitClockDailyQuery.FinishedStudent) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[13], unfinishedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((HabitClockDailyQuery.UnfinishedStudent) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[14], guardianFeeds, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, @NotNull ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GuardianFeed) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Cached like the other toString methods; the counts appear as plain decimal numbers.
      if ($toString == null) {
        $toString = "DailyDataOfSpecificDay{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "finishedCount=" + finishedCount + ", "
          + "index=" + index + ", "
          + "isToday=" + isToday + ", "
          + "status=" + status + ", "
          + "unfinishedCount=" + unfinishedCount + ", "
          + "numOfGreenCode=" + numOfGreenCode + ", "
          + "numOfRedCode=" + numOfRedCode + ", "
          + "numOfYellowCode=" + numOfYellowCode + ", "
          + "numOfUnidentifiedCode=" + numOfUnidentifiedCode + ", "
          + "healthCodeStatus=" + healthCodeStatus + ", "
          + "finishedStudents=" + finishedStudents + ", "
          + "unfinishedStudents=" + unfinishedStudents + ", "
          + "guardianFeeds=" + guardianFeeds
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockDailyQuery.DailyDataOfSpecificDay) {
        HabitClockDailyQuery.DailyDataOfSpecificDay that = (HabitClockDailyQuery.DailyDataOfSpecificDay) o;
        // Primitives are compared with ==, strings and enums with equals, and the optional values
        // with a null-safe test. The other object must be a DailyDataOfSpecificDay or a subclass
        // of it.
        return this.__typename.equals(that.__typename)
         && this.date.equals(that.date)
         && this.finishedCount == that.finishedCount
         && this.index == that.index
         && this.isToday == that.isToday
         && this.status.equals(that.status)
         && this.unfinishedCount == that.unfinishedCount
         && this.numOfGreenCode == that.numOfGreenCode
         && this.numOfRedCode == that.numOfRedCode
         && this.numOfYellowCode == that.numOfYellowCode
         && this.numOfUnidentifiedCode == that.numOfUnidentifiedCode
         && ((this.healthCodeStatus == null) ? (that.healthCodeStatus == null) : this.healthCodeStatus.equals(that.healthCodeStatus))
         && ((this.finishedStudents == null) ? (that.finishedStudents == null) : this.finishedStudents.equals(that.finishedStudents))
         && ((this.unfinishedStudents == null) ? (that.unfinishedStudents == null) : this.unfinishedStudents.equals(that.unfinishedStudents))
         && ((this.guardianFeeds == null) ? (that.guardianFeeds == null) : this.guardianFeeds.equals(that.guardianFeeds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme, applied to all fifteen fields. int fields are XORed in
      // unchanged, so for example a finishedCount of 3 changes only the two lowest bits of h after
      // its multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= finishedCount;
        h *= 1000003;
        h ^= index;
        h *= 1000003;
        // The boolean enters through Boolean.hashCode, which gives 1231 for true and 1237 for
        // false, so isToday adds one of those two values.
        h ^= Boolean.valueOf(isToday).hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= unfinishedCount;
        h *= 1000003;
        h ^= numOfGreenCode;
        h *= 1000003;
        h ^= numOfRedCode;
        h *= 1000003;
        h ^= numOfYellowCode;
        h *= 1000003;
        h ^= numOfUnidentifiedCode;
        h *= 1000003;
        h ^= (healthCodeStatus == null) ? 0 : healthCodeStatus.hashCode();
        h *= 1000003;
        h ^= (finishedStudents == null) ? 0 : finishedStudents.hashCode();
        h *= 1000003;
        h ^= (unfinishedStudents == null) ? 0 : unfinishedStudents.hashCode();
        h *= 1000003;
        h ^= (guardianFeeds == null) ? 0 : guardianFeeds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, including the counts, into a new Builder. The lists and nested objects
     * are shared with this object, not copied.
     */
    public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder toBuilder() {
      return new HabitClockDailyQuery.DailyDataOfSpecificDay.Builder()
        .__typename(this.__typename)
        .date(this.date)
        .finishedCount(this.finishedCount)
        .index(this.index)
        .isToday(this.isToday)
        .status(this.status)
        .unfinishedCount(this.unfinishedCount)
        .numOfGreenCode(this.numOfGreenCode)
        .numOfRedCode(this.numOfRedCode)
        .numOfYellowCode(this.numOfYellowCode)
        .numOfUnidentifiedCode(this.numOfUnidentifiedCode)
        .healthCodeStatus(this.healthCodeStatus)
        .finishedStudents(this.finishedStudents)
        .unfinishedStudents(this.unfinishedStudents)
        .guardianFeeds(this.guardianFeeds);
    }

    public static HabitClockDailyQuery.DailyDataOfSpecificDay.Builder builder() {
      return new HabitClockDailyQuery.DailyDataOfSpecificDay.Builder();
    }

    /**
     * Staging area for a day. Numbers start at 0 and isToday at false, so any count that is never
     * set is 0 in the built object; only __typename, date and status must be supplied.
     */
    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String date;

      private int finishedCount;

      private int index;

      private boolean isToday;

      private @Nullable HabitClockDailyDataStatusEnum status;

      private int unfinishedCount;

      private int numOfGreenCode;

      private int numOfRedCode;

      private int numOfYellowCode;

      private int numOfUnidentifiedCode;

      private @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus;

      private @Nullable List<HabitClockDailyQuery.FinishedStudent> finishedStudents;

      private @Nullable List<HabitClockDailyQuery.UnfinishedStudent> unfinishedStudents;

      private @Nullable List<GuardianFeed> guardianFeeds;

      Builder() {
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Clock-in's date
       */
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder date(@NotNull String date) {
        this.date = date;
        return this;
      }

      //  數量
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder finishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
        return this;
      }

      //  序號
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder index(int index) {
        this.index = index;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder isToday(boolean isToday) {
        this.isToday = isToday;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder status(@NotNull HabitClockDailyDataStatusEnum status) {
        this.status = status;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder unfinishedCount(int unfinishedCount) {
        this.unfinishedCount = unfinishedCount;
        return this;
      }

      //  數量
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder numOfGreenCode(int numOfGreenCode) {
        this.numOfGreenCode = numOfGreenCode;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder numOfRedCode(int numOfRedCode) {
        this.numOfRedCode = numOfRedCode;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder numOfYellowCode(int numOfYellowCode) {
        this.numOfYellowCode = numOfYellowCode;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder numOfUnidentifiedCode(
          int numOfUnidentifiedCode) {
        this.numOfUnidentifiedCode = numOfUnidentifiedCode;
        return this;
      }

      //  健康狀態
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder healthCodeStatus(
          @Nullable HabitClockHealthCodeStatusEnum healthCodeStatus) {
        this.healthCodeStatus = healthCodeStatus;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder finishedStudents(
          @Nullable List<HabitClockDailyQuery.FinishedStudent> finishedStudents) {
        this.finishedStudents = finishedStudents;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder unfinishedStudents(
          @Nullable List<HabitClockDailyQuery.UnfinishedStudent> unfinishedStudents) {
        this.unfinishedStudents = unfinishedStudents;
        return this;
      }

      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder guardianFeeds(
          @Nullable List<GuardianFeed> guardianFeeds) {
        this.guardianFeeds = guardianFeeds;
        return this;
      }

      /**
       * Turns each finished student into a builder, runs the mutator on that list, and rebuilds it
       * into a new ArrayList. A null starting list is treated as empty and null entries stay null.
       * With two students and a mutator that removes the first, the field becomes a one-element
       * list.
       */
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder finishedStudents(
          Mutator<List<HabitClockDailyQuery.FinishedStudent.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<HabitClockDailyQuery.FinishedStudent.Builder> finishedStudentBuilders = new ArrayList<>();
        if (this.finishedStudents != null) {
          for (HabitClockDailyQuery.FinishedStudent finishedStudent : this.finishedStudents) {
            finishedStudentBuilders.add(finishedStudent != null ? finishedStudent.toBuilder() : null);
          }
        }
        mutator.accept(finishedStudentBuilders);
        List<HabitClockDailyQuery.FinishedStudent> finishedStudents = new ArrayList<>();
        for (HabitClockDailyQuery.FinishedStudent.Builder item : finishedStudentBuilders) {
          finishedStudents.add(item != null ? item.build() : null);
        }
        this.finishedStudents = finishedStudents;
        return this;
      }

      /**
       * Same builder round trip for the unfinished students. A builder whose __typename was never
       * set makes UnfinishedStudent.Builder.build() throw during the rebuild.
       */
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder unfinishedStudents(
          Mutator<List<HabitClockDailyQuery.UnfinishedStudent.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<HabitClockDailyQuery.UnfinishedStudent.Builder> unfinishedStudentBuilders = new ArrayList<>();
        if (this.unfinishedStudents != null) {
          for (HabitClockDailyQuery.UnfinishedStudent unfinishedStudent : this.unfinishedStudents) {
            unfinishedStudentBuilders.add(unfinishedStudent != null ? unfinishedStudent.toBuilder() : null);
          }
        }
        mutator.accept(unfinishedStudentBuilders);
        List<HabitClockDailyQuery.UnfinishedStudent> unfinishedStudents = new ArrayList<>();
        for (HabitClockDailyQuery.UnfinishedStudent.Builder item : unfinishedStudentBuilders) {
          unfinishedStudents.add(item != null ? item.build() : null);
        }
        this.unfinishedStudents = unfinishedStudents;
        return this;
      }

      /**
       * Same round trip for the guardian feeds. Each rebuilt feed goes through
       * GuardianFeed.Builder.build(), so every builder still needs __typename, id, createdAt,
       * personalLike and sensitiveWords after the mutator runs.
       */
      public HabitClockDailyQuery.DailyDataOfSpecificDay.Builder guardianFeeds(
          Mutator<List<GuardianFeed.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<GuardianFeed.Builder> guardianFeedBuilders = new ArrayList<>();
        if (this.guardianFeeds != null) {
          for (GuardianFeed guardianFeed : this.guardianFeeds) {
            guardianFeedBuilders.add(guardianFeed != null ? guardianFeed.toBuilder() : null);
          }
        }
        mutator.accept(guardianFeedBuilders);
        List<GuardianFeed> guardianFeeds = new ArrayList<>();
        for (GuardianFeed.Builder item : guardianFeedBuilders) {
          guardianFeeds.add(item != null ? item.build() : null);
        }
        this.guardianFeeds = guardianFeeds;
        return this;
      }

      /**
       * Checks the three reference fields the constructor requires; the constructor checks them
       * again before storing them.
       */
      public HabitClockDailyQuery.DailyDataOfSpecificDay build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(date, "date == null");
        Utils.checkNotNull(status, "status == null");
        return new HabitClockDailyQuery.DailyDataOfSpecificDay(__typename, date, finishedCount, index, isToday, status, unfinishedCount, numOfGreenCode, numOfRedCode, numOfYellowCode, numOfUnidentifiedCode, healthCodeStatus, finishedStudents, unfinishedStudents, guardianFeeds);
      }
    }
  }

  /**
   * Root of the parsed reply, holding the optional habitClockStatistics object returned for the
   * given id and date.
   */
  public static class Data implements Operation.Data {
    /**
     * Entry mapper for the whole response. It reads the single root field and passes its contents
     * to HabitClockStatistics.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.Data> {
      /**
       * Created once per Data.Mapper. Constructing it builds the whole chain of nested mappers
       * down to GuardianHabitFeedFragment.Mapper.
       */
      final HabitClockDailyQuery.HabitClockStatistics.Mapper habitClockStatisticsFieldMapper = new HabitClockDailyQuery.HabitClockStatistics.Mapper();

      @Override
      @NotNull
      public HabitClockDailyQuery.Data map(@NotNull ResponseReader reader) {
        final HabitClockDailyQuery.HabitClockStatistics habitClockStatistics = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<HabitClockDailyQuery.HabitClockStatistics>() {
          @Override
          @NotNull
          public HabitClockDailyQuery.HabitClockStatistics read(@NotNull ResponseReader reader) {
            return habitClockStatisticsFieldMapper.map(reader);
          }
        });
        // Builds a Data even when the statistics come back null, because the root field is
        // optional.
        return new HabitClockDailyQuery.Data(habitClockStatistics);
      }
    }

    /**
     * The root field carries its arguments. id and date are each a map with kind Variable and a
     * variableName, so they refer to this operation's variables of those names instead of holding
     * literal values. The field is optional, so a reply without statistics still gives a Data
     * whose value is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("habitClockStatistics", "habitClockStatistics", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "date")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no statistics object, so callers must check it before
     * reading deeper.
     */
    final @Nullable HabitClockDailyQuery.HabitClockStatistics habitClockStatistics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, because the field is optional.
     */
    public Data(@Nullable HabitClockDailyQuery.HabitClockStatistics habitClockStatistics) {
      this.habitClockStatistics = habitClockStatistics;
    }

    /**
     * Habit Clock Statistics
     */
    @Nullable
    public HabitClockDailyQuery.HabitClockStatistics habitClockStatistics() {
      return this.habitClockStatistics;
    }

    /**
     * Writes the root field, or a null object when there are no statistics.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], habitClockStatistics != null ? habitClockStatistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "habitClockStatistics=" + habitClockStatistics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockDailyQuery.Data) {
        HabitClockDailyQuery.Data that = (HabitClockDailyQuery.Data) o;
        return ((this.habitClockStatistics == null) ? (that.habitClockStatistics == null) : this.habitClockStatistics.equals(that.habitClockStatistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: with null statistics, h becomes 1 × 1000003 = 1000003, and XOR with 0 keeps
      // it, so every Data without statistics hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (habitClockStatistics == null) ? 0 : habitClockStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The copy shares the same statistics object.
     */
    public HabitClockDailyQuery.Data.Builder toBuilder() {
      return new HabitClockDailyQuery.Data.Builder()
        .habitClockStatistics(this.habitClockStatistics);
    }

    public static HabitClockDailyQuery.Data.Builder builder() {
      return new HabitClockDailyQuery.Data.Builder();
    }

    public static final class Builder {
      private @Nullable HabitClockDailyQuery.HabitClockStatistics habitClockStatistics;

      Builder() {
      }

      /**
       * Plain setter that allows null, which builds a Data without statistics.
       */
      public HabitClockDailyQuery.Data.Builder habitClockStatistics(
          @Nullable HabitClockDailyQuery.HabitClockStatistics habitClockStatistics) {
        this.habitClockStatistics = habitClockStatistics;
        return this;
      }

      /**
       * Edits the statistics through a builder. It starts from the current object, or from a new
       * empty builder if there is none, and stores the rebuilt result; an empty builder needs
       * __typename before build() succeeds.
       */
      public HabitClockDailyQuery.Data.Builder habitClockStatistics(
          Mutator<HabitClockDailyQuery.HabitClockStatistics.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClockDailyQuery.HabitClockStatistics.Builder habitClockStatisticsBuilder = this.habitClockStatistics != null ? this.habitClockStatistics.toBuilder() : HabitClockDailyQuery.HabitClockStatistics.builder();
        mutator.accept(habitClockStatisticsBuilder);
        this.habitClockStatistics = habitClockStatisticsBuilder.build();
        return this;
      }

      /**
       * No checks are needed because the only field is optional, so an untouched Builder builds a
       * Data with null statistics.
       */
      public HabitClockDailyQuery.Data build() {
        return new HabitClockDailyQuery.Data(habitClockStatistics);
      }
    }
  }

  /**
   * Object returned by the root field. Besides __typename, its only content is the optional daily
   * data.
   */
  public static class HabitClockStatistics {
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.HabitClockStatistics> {
      final HabitClockDailyQuery.DailyDataOfSpecificDay.Mapper dailyDataOfSpecificDayFieldMapper = new HabitClockDailyQuery.DailyDataOfSpecificDay.Mapper();

      @Override
      @NotNull
      public HabitClockDailyQuery.HabitClockStatistics map(@NotNull ResponseReader reader) {
        // Reads __typename at index 0, then the nested day object at index 1 through the shared
        // day mapper.
        final String __typename = reader.readString($responseFields[0]);
        final HabitClockDailyQuery.DailyDataOfSpecificDay dailyDataOfSpecificDay = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<HabitClockDailyQuery.DailyDataOfSpecificDay>() {
          @Override
          @NotNull
          public HabitClockDailyQuery.DailyDataOfSpecificDay read(@NotNull ResponseReader reader) {
            return dailyDataOfSpecificDayFieldMapper.map(reader);
          }
        });
        // The day may be null here; only __typename is enforced by the constructor.
        return new HabitClockDailyQuery.HabitClockStatistics(__typename, dailyDataOfSpecificDay);
      }
    }

    /**
     * Two-entry table. dailyDataOfSpecificDay is optional, so a statistics object without day data
     * still parses.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("dailyDataOfSpecificDay", "dailyDataOfSpecificDay", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable HabitClockDailyQuery.DailyDataOfSpecificDay dailyDataOfSpecificDay;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; dailyDataOfSpecificDay may be null.
     */
    public HabitClockStatistics(@NotNull String __typename,
        @Nullable HabitClockDailyQuery.DailyDataOfSpecificDay dailyDataOfSpecificDay) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dailyDataOfSpecificDay = dailyDataOfSpecificDay;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public HabitClockDailyQuery.DailyDataOfSpecificDay dailyDataOfSpecificDay() {
      return this.dailyDataOfSpecificDay;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing day is written as a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[1], dailyDataOfSpecificDay != null ? dailyDataOfSpecificDay.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HabitClockStatistics{"
          + "__typename=" + __typename + ", "
          + "dailyDataOfSpecificDay=" + dailyDataOfSpecificDay
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockDailyQuery.HabitClockStatistics) {
        HabitClockDailyQuery.HabitClockStatistics that = (HabitClockDailyQuery.HabitClockStatistics) o;
        return this.__typename.equals(that.__typename)
         && ((this.dailyDataOfSpecificDay == null) ? (that.dailyDataOfSpecificDay == null) : this.dailyDataOfSpecificDay.equals(that.dailyDataOfSpecificDay));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash over __typename and the day; a null day adds 0 after the second multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (dailyDataOfSpecificDay == null) ? 0 : dailyDataOfSpecificDay.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public HabitClockDailyQuery.HabitClockStatistics.Builder toBuilder() {
      return new HabitClockDailyQuery.HabitClockStatistics.Builder()
        .__typename(this.__typename)
        .dailyDataOfSpecificDay(this.dailyDataOfSpecificDay);
    }

    public static HabitClockDailyQuery.HabitClockStatistics.Builder builder() {
      return new HabitClockDailyQuery.HabitClockStatistics.Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable HabitClockDailyQuery.DailyDataOfSpecificDay dailyDataOfSpecificDay;

      Builder() {
      }

      public HabitClockDailyQuery.HabitClockStatistics.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockDailyQuery.HabitClockStatistics.Builder dailyDataOfSpecificDay(
          @Nullable HabitClockDailyQuery.DailyDataOfSpecificDay dailyDataOfSpecificDay) {
        this.dailyDataOfSpecificDay = dailyDataOfSpecificDay;
        return this;
      }

      /**
       * Edits the day through its builder. When starting from an empty
       * DailyDataOfSpecificDay.Builder, the mutator must set __typename, date and status, or
       * build() throws.
       */
      public HabitClockDailyQuery.HabitClockStatistics.Builder dailyDataOfSpecificDay(
          Mutator<HabitClockDailyQuery.DailyDataOfSpecificDay.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClockDailyQuery.DailyDataOfSpecificDay.Builder dailyDataOfSpecificDayBuilder = this.dailyDataOfSpecificDay != null ? this.dailyDataOfSpecificDay.toBuilder() : HabitClockDailyQuery.DailyDataOfSpecificDay.builder();
        mutator.accept(dailyDataOfSpecificDayBuilder);
        this.dailyDataOfSpecificDay = dailyDataOfSpecificDayBuilder.build();
        return this;
      }

      /**
       * Requires only __typename.
       */
      public HabitClockDailyQuery.HabitClockStatistics build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new HabitClockDailyQuery.HabitClockStatistics(__typename, dailyDataOfSpecificDay);
      }
    }
  }

  /**
   * One element of the unfinishedStudents list: a required __typename and an optional id, name and
   * avatarUrl.
   */
  public static class UnfinishedStudent {
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.UnfinishedStudent> {
      @Override
      @NotNull
      public HabitClockDailyQuery.UnfinishedStudent map(@NotNull ResponseReader reader) {
        // Reads four fields by index. id goes through the ID scalar adapter and is cast to String.
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new HabitClockDailyQuery.UnfinishedStudent(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Unlike LikeList, every field except __typename is optional here, so an entry can lack id,
     * name or avatarUrl.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String name;

    final @Nullable String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other three values may be null.
     */
    public UnfinishedStudent(@NotNull String __typename, @Nullable String id,
        @Nullable String name, @Nullable String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String avatarUrl() {
      return this.avatarUrl;
    }

    /**
     * Writes the four fields in table order. The id uses writeCustom, so the ID adapter converts
     * it back.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnfinishedStudent{"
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
      if (o instanceof HabitClockDailyQuery.UnfinishedStudent) {
        HabitClockDailyQuery.UnfinishedStudent that = (HabitClockDailyQuery.UnfinishedStudent) o;
        // Null-safe comparison for each optional string, so two students with null ids but the
        // same name and avatarUrl are equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash over four fields; each null field adds 0 after its multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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

    public HabitClockDailyQuery.UnfinishedStudent.Builder toBuilder() {
      return new HabitClockDailyQuery.UnfinishedStudent.Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl);
    }

    public static HabitClockDailyQuery.UnfinishedStudent.Builder builder() {
      return new HabitClockDailyQuery.UnfinishedStudent.Builder();
    }

    /**
     * Staging area whose only required field is __typename; optional fields that are never set are
     * built as null.
     */
    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String name;

      private @Nullable String avatarUrl;

      Builder() {
      }

      public HabitClockDailyQuery.UnfinishedStudent.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockDailyQuery.UnfinishedStudent.Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public HabitClockDailyQuery.UnfinishedStudent.Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public HabitClockDailyQuery.UnfinishedStudent.Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public HabitClockDailyQuery.UnfinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new HabitClockDailyQuery.UnfinishedStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * One element of the finishedStudents list: the same optional id, name and avatarUrl as
   * UnfinishedStudent, plus a required finishCount.
   */
  public static class FinishedStudent {
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.FinishedStudent> {
      @Override
      @NotNull
      public HabitClockDailyQuery.FinishedStudent map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        // finishCount is required and unboxed from Integer, which depends on its table entry being
        // non-optional.
        final int finishCount = reader.readInt($responseFields[4]).intValue();
        return new HabitClockDailyQuery.FinishedStudent(__typename, id, name, avatarUrl, finishCount);
      }
    }

    /**
     * Five entries; finishCount is the only required one besides __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("finishCount", "finishCount", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String name;

    final @Nullable String avatarUrl;

    final int finishCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked; finishCount is a primitive and so always has a value.
     */
    public FinishedStudent(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable String avatarUrl, int finishCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.finishCount = finishCount;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String avatarUrl() {
      return this.avatarUrl;
    }

    public int finishCount() {
      return this.finishCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          // finishCount is written last, matching its index 4 in the table.
          writer.writeInt($responseFields[4], finishCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FinishedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "finishCount=" + finishCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockDailyQuery.FinishedStudent) {
        HabitClockDailyQuery.FinishedStudent that = (HabitClockDailyQuery.FinishedStudent) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && this.finishCount == that.finishCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // finishCount is XORed in last as a raw int; for example, a count of 2 flips bit 1 of the
      // multiplied h.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= finishCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public HabitClockDailyQuery.FinishedStudent.Builder toBuilder() {
      return new HabitClockDailyQuery.FinishedStudent.Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl)
        .finishCount(this.finishCount);
    }

    public static HabitClockDailyQuery.FinishedStudent.Builder builder() {
      return new HabitClockDailyQuery.FinishedStudent.Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String name;

      private @Nullable String avatarUrl;

      /**
       * Stays 0 if finishCount(int) is never called before build().
       */
      private int finishCount;

      Builder() {
      }

      public HabitClockDailyQuery.FinishedStudent.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockDailyQuery.FinishedStudent.Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public HabitClockDailyQuery.FinishedStudent.Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public HabitClockDailyQuery.FinishedStudent.Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public HabitClockDailyQuery.FinishedStudent.Builder finishCount(int finishCount) {
        this.finishCount = finishCount;
        return this;
      }

      public HabitClockDailyQuery.FinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new HabitClockDailyQuery.FinishedStudent(__typename, id, name, avatarUrl, finishCount);
      }
    }
  }

  /**
   * The personalLike object of a feed: an optional likeId and a required isLiked flag.
   */
  public static class PersonalLike {
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.PersonalLike> {
      @Override
      @NotNull
      public HabitClockDailyQuery.PersonalLike map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String likeId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // isLiked is unboxed from Boolean, which depends on its table entry being required.
        final boolean isLiked = reader.readBoolean($responseFields[2]).booleanValue();
        return new HabitClockDailyQuery.PersonalLike(__typename, likeId, isLiked);
      }
    }

    /**
     * likeId is an optional ID scalar; isLiked is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String likeId;

    final boolean isLiked;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; likeId may be null.
     */
    public PersonalLike(@NotNull String __typename, @Nullable String likeId, boolean isLiked) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.likeId = likeId;
      this.isLiked = isLiked;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String likeId() {
      return this.likeId;
    }

    public boolean isLiked() {
      return this.isLiked;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], likeId);
          writer.writeBoolean($responseFields[2], isLiked);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PersonalLike{"
          + "__typename=" + __typename + ", "
          + "likeId=" + likeId + ", "
          + "isLiked=" + isLiked
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockDailyQuery.PersonalLike) {
        HabitClockDailyQuery.PersonalLike that = (HabitClockDailyQuery.PersonalLike) o;
        return this.__typename.equals(that.__typename)
         && ((this.likeId == null) ? (that.likeId == null) : this.likeId.equals(that.likeId))
         && this.isLiked == that.isLiked;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash over three fields; isLiked adds 1231 or 1237 through Boolean.hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (likeId == null) ? 0 : likeId.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isLiked).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public HabitClockDailyQuery.PersonalLike.Builder toBuilder() {
      return new HabitClockDailyQuery.PersonalLike.Builder()
        .__typename(this.__typename)
        .likeId(this.likeId)
        .isLiked(this.isLiked);
    }

    public static HabitClockDailyQuery.PersonalLike.Builder builder() {
      return new HabitClockDailyQuery.PersonalLike.Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String likeId;

      /**
       * Stays false when isLiked(boolean) is not called before build().
       */
      private boolean isLiked;

      Builder() {
      }

      public HabitClockDailyQuery.PersonalLike.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockDailyQuery.PersonalLike.Builder likeId(@Nullable String likeId) {
        this.likeId = likeId;
        return this;
      }

      public HabitClockDailyQuery.PersonalLike.Builder isLiked(boolean isLiked) {
        this.isLiked = isLiked;
        return this;
      }

      public HabitClockDailyQuery.PersonalLike build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new HabitClockDailyQuery.PersonalLike(__typename, likeId, isLiked);
      }
    }
  }

  /**
   * One entry of a feed's likeList. All four fields are required, and both id and creatorId are ID
   * scalars.
   */
  public static class LikeList {
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.LikeList> {
      @Override
      @NotNull
      public HabitClockDailyQuery.LikeList map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Two custom ID reads at indices 1 and 3, each cast to String, with the plain string
        // creatorName between them.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String creatorName = reader.readString($responseFields[2]);
        final String creatorId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new HabitClockDailyQuery.LikeList(__typename, id, creatorName, creatorId);
      }
    }

    /**
     * Every entry is non-optional, matching the four checks in the constructor and in
     * Builder.build().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String creatorName;

    final @NotNull String creatorId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * All four values are checked, so a like with any missing field cannot be constructed.
     */
    public LikeList(@NotNull String __typename, @NotNull String id, @NotNull String creatorName,
        @NotNull String creatorId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      this.creatorId = Utils.checkNotNull(creatorId, "creatorId == null");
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
    public String creatorName() {
      return this.creatorName;
    }

    @NotNull
    public String creatorId() {
      return this.creatorId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Both ID fields are written with writeCustom so the ID adapter encodes them, while
          // creatorName is written as a plain string.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], creatorName);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], creatorId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "creatorName=" + creatorName + ", "
          + "creatorId=" + creatorId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClockDailyQuery.LikeList) {
        HabitClockDailyQuery.LikeList that = (HabitClockDailyQuery.LikeList) o;
        // All fields are non-null, so plain equals is used without null guards.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.creatorName.equals(that.creatorName)
         && this.creatorId.equals(that.creatorId);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= creatorName.hashCode();
        h *= 1000003;
        h ^= creatorId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public HabitClockDailyQuery.LikeList.Builder toBuilder() {
      return new HabitClockDailyQuery.LikeList.Builder()
        .__typename(this.__typename)
        .id(this.id)
        .creatorName(this.creatorName)
        .creatorId(this.creatorId);
    }

    public static HabitClockDailyQuery.LikeList.Builder builder() {
      return new HabitClockDailyQuery.LikeList.Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable String creatorName;

      private @Nullable String creatorId;

      Builder() {
      }

      public HabitClockDailyQuery.LikeList.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockDailyQuery.LikeList.Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public HabitClockDailyQuery.LikeList.Builder creatorName(@NotNull String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public HabitClockDailyQuery.LikeList.Builder creatorId(@NotNull String creatorId) {
        this.creatorId = creatorId;
        return this;
      }

      /**
       * Requires all four fields, so a Builder on which only some setters were called fails here.
       */
      public HabitClockDailyQuery.LikeList build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(creatorId, "creatorId == null");
        return new HabitClockDailyQuery.LikeList(__typename, id, creatorName, creatorId);
      }
    }
  }

  /**
   * A feed's metadata object: its __typename plus a Fragments object carrying the
   * GuardianHabitFeedFragment selection.
   */
  public static class Metadata {
    /**
     * Groups the named fragments that may apply to the metadata object; here there is only
     * GuardianHabitFeedFragment.
     */
    public static class Fragments {
      public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.Metadata.Fragments> {
        /**
         * A single fragment entry keyed on __typename, with a type condition for
         * HabitClockGuardianFeed, so the fragment is read only when the object's typename matches
         * that type.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"HabitClockGuardianFeed"})
          ))
        };

        /**
         * Mapper for the fragment's own fields, created once and reused across feeds.
         */
        final GuardianHabitFeedFragment.Mapper guardianHabitFeedFragmentFieldMapper = new GuardianHabitFeedFragment.Mapper();

        @Override
        @NotNull
        public HabitClockDailyQuery.Metadata.Fragments map(@NotNull ResponseReader reader) {
          // readFragment works on the same object reader the Metadata mapper holds, not on a
          // nested object, because a fragment spread adds its fields to the enclosing object.
          GuardianHabitFeedFragment guardianHabitFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianHabitFeedFragment>() {
            @Override
            @NotNull
            public GuardianHabitFeedFragment read(@NotNull ResponseReader reader) {
              return guardianHabitFeedFragmentFieldMapper.map(reader);
            }
          });
          return new HabitClockDailyQuery.Metadata.Fragments(guardianHabitFeedFragment);
        }
      }

      /**
       * Null when the type condition did not match, or when the object was built without a
       * fragment.
       */
      final @Nullable GuardianHabitFeedFragment guardianHabitFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable GuardianHabitFeedFragment guardianHabitFeedFragment) {
        this.guardianHabitFeedFragment = guardianHabitFeedFragment;
      }

      /**
       * Habit Clock Guardian Feed
       */
      @Nullable
      public GuardianHabitFeedFragment guardianHabitFeedFragment() {
        return this.guardianHabitFeedFragment;
      }

      /**
       * Writes the fragment's fields into the enclosing object's writer; when there is no
       * fragment, nothing is written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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
        if (o instanceof HabitClockDailyQuery.Metadata.Fragments) {
          HabitClockDailyQuery.Metadata.Fragments that = (HabitClockDailyQuery.Metadata.Fragments) o;
          return ((this.guardianHabitFeedFragment == null) ? (that.guardianHabitFeedFragment == null) : this.guardianHabitFeedFragment.equals(that.guardianHabitFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same scheme as Data: a null fragment gives 1 × 1000003, XOR 0, which is 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (guardianHabitFeedFragment == null) ? 0 : guardianHabitFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public HabitClockDailyQuery.Metadata.Fragments.Builder toBuilder() {
        return new HabitClockDailyQuery.Metadata.Fragments.Builder()
          .guardianHabitFeedFragment(this.guardianHabitFeedFragment);
      }

      public static HabitClockDailyQuery.Metadata.Fragments.Builder builder() {
        return new HabitClockDailyQuery.Metadata.Fragments.Builder();
      }

      public static final class Builder {
        private @Nullable GuardianHabitFeedFragment guardianHabitFeedFragment;

        Builder() {
        }

        public HabitClockDailyQuery.Metadata.Fragments.Builder guardianHabitFeedFragment(
            @Nullable GuardianHabitFeedFragment guardianHabitFeedFragment) {
          this.guardianHabitFeedFragment = guardianHabitFeedFragment;
          return this;
        }

        /**
         * No checks, so an empty builder yields a Fragments with a null fragment.
         */
        public HabitClockDailyQuery.Metadata.Fragments build() {
          return new HabitClockDailyQuery.Metadata.Fragments(guardianHabitFeedFragment);
        }
      }
    }

    /**
     * Reads the metadata object's __typename, then passes the same reader to the Fragments mapper
     * so the fragment fields come from this same JSON object.
     */
    public static final class Mapper implements ResponseFieldMapper<HabitClockDailyQuery.Metadata> {
      final HabitClockDailyQuery.Metadata.Fragments.Mapper fragmentsFieldMapper = new HabitClockDailyQuery.Metadata.Fragments.Mapper();

      @Override
      @NotNull
      public HabitClockDailyQuery.Metadata map(@NotNull ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final HabitClockDailyQuery.Metadata.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new HabitClockDailyQuery.Metadata(__typename, fragments);
      }
    }

    /**
     * Lists only __typename; the fragment fields are described by the table in Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Required: the constructor and build() reject null, though the Fragments inside may hold a
     * null fragment.
     */
    final HabitClockDailyQuery.Metadata.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and fragments are checked, so a Metadata always has a Fragments object,
     * possibly with no fragment in it.
     */
    public Metadata(@NotNull String __typename,
        @NotNull HabitClockDailyQuery.Metadata.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public HabitClockDailyQuery.Metadata.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment fields are written flat into this object's writer, right after
          // __typename, in the same way Mapper read them.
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
      if (o instanceof HabitClockDailyQuery.Metadata) {
        HabitClockDailyQuery.Metadata that = (HabitClockDailyQuery.Metadata) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash over __typename and the Fragments object, whose own hash is memoized separately.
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

    public HabitClockDailyQuery.Metadata.Builder toBuilder() {
      return new HabitClockDailyQuery.Metadata.Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static HabitClockDailyQuery.Metadata.Builder builder() {
      return new HabitClockDailyQuery.Metadata.Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable HabitClockDailyQuery.Metadata.Fragments fragments;

      Builder() {
      }

      public HabitClockDailyQuery.Metadata.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public HabitClockDailyQuery.Metadata.Builder fragments(
          @NotNull HabitClockDailyQuery.Metadata.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits the fragments through a builder, starting from the current Fragments or an empty
       * one. Fragments.Builder.build() checks nothing, so this always produces a Fragments and
       * fills the required field.
       */
      public HabitClockDailyQuery.Metadata.Builder fragments(
          Mutator<HabitClockDailyQuery.Metadata.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        HabitClockDailyQuery.Metadata.Fragments.Builder fragmentsBuilder = this.fragments != null ? this.fragments.toBuilder() : HabitClockDailyQuery.Metadata.Fragments.builder();
        mutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public HabitClockDailyQuery.Metadata build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new HabitClockDailyQuery.Metadata(__typename, fragments);
      }
    }
  }

  /**
   * Builder for the query itself. id has no default and must be set; date starts absent, so the
   * argument is left out unless a date setter is used.
   */
  public static final class Builder {
    private @Nullable String id;

    /**
     * Input.absent() means the argument was not supplied, which Variables keeps out of the
     * request; this is different from supplying a value.
     */
    private @NotNull Input<String> date = Input.absent();

    Builder() {
    }

    /**
     * Stores id without a check; the null check happens in build().
     */
    public HabitClockDailyQuery.Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    /**
     * Wraps a plain String, which may be null, with Input.fromNullable and replaces the absent
     * default.
     */
    public HabitClockDailyQuery.Builder date(@Nullable String date) {
      this.date = Input.fromNullable(date);
      return this;
    }

    /**
     * Input to set date field to absent/real value.
     */
    public HabitClockDailyQuery.Builder dateInput(@NotNull Input<String> date) {
      // Takes a ready-made Input, which lets a caller set the date back to Input.absent(); a null
      // Input itself is rejected.
      this.date = Utils.checkNotNull(date, "date == null");
      return this;
    }

    /**
     * Only id is checked here; the HabitClockDailyQuery constructor then checks both id and date.
     */
    public HabitClockDailyQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new HabitClockDailyQuery(id, date);
    }
  }

  /**
   * Holds the query's arguments and exposes them both as a map and as a marshaller for the
   * request.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String id;

    private final @NotNull Input<String> date;

    /**
     * Ordered map from variable name to value. LinkedHashMap keeps id before date, and transient
     * leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked; its only caller here, the HabitClockDailyQuery constructor,
     * null-checks both arguments first. Only a defined date is put in the map, so with
     * Input.absent() the map holds just id.
     */
    Variables(@NotNull String id, @NotNull Input<String> date) {
      this.id = id;
      this.date = date;
      this.valueMap.put("id", id);
      if (date.defined) {
        this.valueMap.put("date", date.value);
      }
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull Input<String> date() {
      return this.date;
    }

    /**
     * Returns a read-only view of the map. Writes through it are rejected, but it shows the same
     * entries as the map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes id as the ID custom scalar and date as a string, and skips date when it is not
     * defined, the same rule the value map follows. A date that is defined with a null value is
     * still written, as null.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          if (date.defined) {
            writer.writeString("date", date.value);
          }
        }
      };
    }
  }
}
