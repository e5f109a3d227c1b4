/*
 * Builds a paged GraphQL read of flagged feed records for one kindergarten, optionally narrowed to
 * a class, and turns the reply into value objects with final fields. Callers fill the top-level
 * Builder, whose build() calls the constructor, which wraps the paging and filter inputs in
 * Variables; the client then sends QUERY_DOCUMENT together with Variables.valueMap() or its
 * marshaller(). On the way back, parse() hands the bytes to the library parser, which uses
 * responseFieldMapper(), and each Mapper reads its fields in $responseFields order and calls the
 * next one down: Data, SensitiveFeeds, Edge, Node, then Child and Feed, then Metadata and
 * Fragments. Each value class also has a marshaller to write the same shape back, a Builder and
 * toBuilder pair for edited copies, and lazily cached toString and hashCode.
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
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.fragment.CompanionFeedFragment;
import com.obviro.library.api.fragment.GuardianFeedFragment;
import com.obviro.library.api.fragment.GuardianHabitFeedFragment;
import com.obviro.library.api.fragment.GuardianTaskFeedFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;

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
 * Uses Data as both the raw and the wrapped result type, so wrapData hands its argument straight
 * back. An instance holds nothing but its Variables; the query text, identifier and name are
 * static and shared by every instance, so one instance describes one request and is not changed
 * after construction.
 */
public final class SensitiveFeedListQuery implements Query<SensitiveFeedListQuery.Data, SensitiveFeedListQuery.Data, SensitiveFeedListQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() for every instance. Nothing here derives it from
   * QUERY_DOCUMENT at run time, so editing the query text leaves this string as it is.
   */
  public static final String OPERATION_ID = "d2a5a3e31dfb71ebdd6af29ee21cc6909377742d9a3af96ded774400b55a0cfc";

  /**
   * The selection set must line up with the $responseFields arrays of the nested classes, because
   * each Mapper reads only the names listed there and a field added here without a matching entry
   * is never read. Metadata spreads four fragments by type, and GuardianHabitFeedFragment itself
   * spreads MediaFragment, which spreads ImageFragment and VideoFragment, so all seven fragment
   * definitions have to stay in the text; GraphQL rejects a document that spreads an undefined
   * fragment. The string is built once when the class is loaded.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SensitiveFeedListQuery($first:Int, $after:String, $last:Int, $before:String, $kindergartenId:ID!, $clazzId:ID) {\n"
        + "  sensitiveFeeds(first:$first, after:$after, last:$last, before:$before, kindergartenId:$kindergartenId, clazzId:$clazzId) {\n"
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
        + "        creatorName\n"
        + "        createdAt\n"
        + "        id\n"
        + "        child {\n"
        + "          __typename\n"
        + "          avatarUrl\n"
        + "        }\n"
        + "        feed {\n"
        + "          __typename\n"
        + "          id\n"
        + "          type\n"
        + "          typeName\n"
        + "          metadata {\n"
        + "            __typename\n"
        + "            ... GuardianFeedFragment\n"
        + "            ... CompanionFeedFragment\n"
        + "            ... GuardianHabitFeedFragment\n"
        + "            ... GuardianTaskFeedFragment\n"
        + "          }\n"
        + "        }\n"
        + "        sensitiveWords\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment GuardianFeedFragment on GuardianActivityFeed {\n"
        + "  __typename\n"
        + "  content\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "    rotation\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    name\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    avatarUrl\n"
        + "    role\n"
        + "  }\n"
        + "  title\n"
        + "}\n"
        + "fragment CompanionFeedFragment on CompanionFeed {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  showHappenedAt\n"
        + "  student {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  creator {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "  }\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    rotation\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "  companion {\n"
        + "    __typename\n"
        + "    id\n"
        + "    backgroundColor\n"
        + "    content\n"
        + "    h5Url\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "    title\n"
        + "  }\n"
        + "  child {\n"
        + "    __typename\n"
        + "    avatarUrl\n"
        + "    name\n"
        + "    role\n"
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
        + "fragment GuardianTaskFeedFragment on GuardianTaskFeed {\n"
        + "  __typename\n"
        + "  id\n"
        + "  content\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "    rotation\n"
        + "  }\n"
        + "  audio {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "  }\n"
        + "  video {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    duration\n"
        + "    image {\n"
        + "      __typename\n"
        + "      id\n"
        + "      rotation\n"
        + "      url\n"
        + "      height\n"
        + "      width\n"
        + "    }\n"
        + "  }\n"
        + "  isRead\n"
        + "  student {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    avatarUrl\n"
        + "  }\n"
        + "  teacherTask {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    taskType\n"
        + "    teacher {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "  guardian {\n"
        + "    __typename\n"
        + "    role\n"
        + "    phone\n"
        + "  }\n"
        + "  happenedAt\n"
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
        + "    createdAt\n"
        + "    creatorName\n"
        + "    creatorAvatar\n"
        + "    targetName\n"
        + "  }\n"
        + "  albumPageStyle {\n"
        + "    __typename\n"
        + "    id\n"
        + "    uri\n"
        + "    images {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      width\n"
        + "      height\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "  sensitiveWords\n"
        + "  visibleType\n"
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
   * One shared instance whose name matches the operation name written after the query keyword in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "SensitiveFeedListQuery";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables(); the query has no setter, so a
   * different page needs a new query object.
   */
  private final SensitiveFeedListQuery.Variables variables;

  /**
   * Each Input wrapper must be non-null even when its value is left out; pass Input.absent() to
   * omit an argument. kindergartenId is a plain String because the query declares it ID!, so it
   * can never be omitted. All six checks run before Variables is built, so a null argument fails
   * with its named message and no object is made.
   */
  public SensitiveFeedListQuery(@NotNull Input<Integer> first, @NotNull Input<String> after,
      @NotNull Input<Integer> last, @NotNull Input<String> before, @NotNull String kindergartenId,
      @NotNull Input<String> clazzId) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(first, "first == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(after, "after == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(last, "last == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(before, "before == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new SensitiveFeedListQuery.Variables(first, after, last, before, kindergartenId, clazzId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SensitiveFeedListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SensitiveFeedListQuery.Data> responseFieldMapper() {
    // A new Data.Mapper is returned on each call; the mapper keeps only its own child mappers and
    // no per-response state.
    return new SensitiveFeedListQuery.Data.Mapper();
  }

  /**
   * The returned Builder starts with every optional argument absent and kindergartenId unset; its
   * build() fails until kindergartenId has been given.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SensitiveFeedListQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON from source and maps its data part through
    // responseFieldMapper(); scalarTypeAdapters supplies the conversion used for custom scalars,
    // which here are the ID fields read with CustomType.ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SensitiveFeedListQuery.Data> parse(@NotNull BufferedSource source)
      throws IOException {
    // Same as the two-argument form with the library's default adapter set, not any set a caller
    // might have built.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SensitiveFeedListQuery.Data wrapData(SensitiveFeedListQuery.Data data) {
    // Nothing to unwrap: Data is already the type callers receive.
    return data;
  }

  /**
   * Metadata of a feed whose shape depends on its concrete schema type. Only __typename is read as
   * a named field; everything else arrives through Fragments, which has one slot for each type the
   * query spreads.
   */
  public static class Metadata {
    /**
     * One non-null string field; Fragments.Mapper keeps its own descriptor array for the spreads.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Never null once constructed, even when no spread matched; in that case all four slots of the
     * Fragments object are null.
     */
    private final Fragments fragments;

    /**
     * Caches for toString and hashCode. They are volatile so a value stored by one thread is seen
     * by another; two threads may both compute it, which gives the same result because every input
     * field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Metadata(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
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
          // The fragments are written into this same writer rather than as a nested object,
          // because their fields belong to the metadata object itself, just as Mapper reads them
          // from the same reader.
          Metadata.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; the text includes the Fragments text, so it can be long
      // when a fragment is filled.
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
        // Two Metadata objects are equal only when the type name and all four fragment slots
        // match; both fields are non-null, so no null test is needed here.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and for each field multiplies by 1000003 and then XORs in that field's hash,
      // in int arithmetic that wraps on overflow. With a type-name hash of 5 the first step gives
      // 1000003 ^ 5 = 1000006, which is then multiplied again before the fragments' hash is mixed
      // in. $hashCode is stored before the flag, so a thread that sees the flag set also sees the
      // value.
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

    /**
     * The new Builder holds the same Fragments reference, so an unchanged build() gives an equal
     * Metadata.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable Fragments fragments;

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
       * Works on a copy: it starts from the current fragments' builder when one is set, or an
       * empty builder otherwise, lets the mutator change it, then stores the rebuilt Fragments.
       * The Fragments object held before is left as it was.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are required here; the constructor repeats the same checks for callers that
       * bypass the Builder.
       */
      public Metadata build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Holds one Fragments.Mapper that is reused for every metadata object this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Metadata> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Metadata map(ResponseReader reader) {
        // The type name is read first and the fragments are then read from the same reader,
        // because the spread fields sit on this same JSON object and not under a key of their own.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Metadata(__typename, fragments);
      }
    }

    /**
     * Holds the results of the four type-conditioned spreads. Each slot is filled from its own
     * fragment mapper only when the reader returns a value for that type condition; otherwise it
     * is null, so a caller has to test each slot instead of assuming one is set.
     */
    public static class Fragments {
      final @Nullable GuardianFeedFragment guardianFeedFragment;

      final @Nullable CompanionFeedFragment companionFeedFragment;

      final @Nullable GuardianHabitFeedFragment guardianHabitFeedFragment;

      final @Nullable GuardianTaskFeedFragment guardianTaskFeedFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nullable GuardianFeedFragment guardianFeedFragment,
          @Nullable CompanionFeedFragment companionFeedFragment,
          @Nullable GuardianHabitFeedFragment guardianHabitFeedFragment,
          @Nullable GuardianTaskFeedFragment guardianTaskFeedFragment) {
        // No null checks: any slot, or all four, may be null.
        this.guardianFeedFragment = guardianFeedFragment;
        this.companionFeedFragment = companionFeedFragment;
        this.guardianHabitFeedFragment = guardianHabitFeedFragment;
        this.guardianTaskFeedFragment = guardianTaskFeedFragment;
      }

      /**
       * 动态内容
       */
      public @Nullable GuardianFeedFragment guardianFeedFragment() {
        return this.guardianFeedFragment;
      }

      public @Nullable CompanionFeedFragment companionFeedFragment() {
        return this.companionFeedFragment;
      }

      /**
       * 习惯钟动态
       */
      public @Nullable GuardianHabitFeedFragment guardianHabitFeedFragment() {
        return this.guardianHabitFeedFragment;
      }

      /**
       * 动态内容
       */
      public @Nullable GuardianTaskFeedFragment guardianTaskFeedFragment() {
        return this.guardianTaskFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes only the fragments that are present, in the same order the query spreads
            // them; a Fragments with all slots null adds nothing to what Metadata already wrote.
            final ResponseFieldMarshaller $guardianFeedFragmentMarshaller;
            if (guardianFeedFragment != null) {
              $guardianFeedFragmentMarshaller = guardianFeedFragment.marshaller();
              writer.writeFragment($guardianFeedFragmentMarshaller);
            }
            final ResponseFieldMarshaller $companionFeedFragmentMarshaller;
            if (companionFeedFragment != null) {
              $companionFeedFragmentMarshaller = companionFeedFragment.marshaller();
              writer.writeFragment($companionFeedFragmentMarshaller);
            }
            final ResponseFieldMarshaller $guardianHabitFeedFragmentMarshaller;
            if (guardianHabitFeedFragment != null) {
              $guardianHabitFeedFragmentMarshaller = guardianHabitFeedFragment.marshaller();
              writer.writeFragment($guardianHabitFeedFragmentMarshaller);
            }
            final ResponseFieldMarshaller $guardianTaskFeedFragmentMarshaller;
            if (guardianTaskFeedFragment != null) {
              $guardianTaskFeedFragmentMarshaller = guardianTaskFeedFragment.marshaller();
              writer.writeFragment($guardianTaskFeedFragmentMarshaller);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "guardianFeedFragment=" + guardianFeedFragment + ", "
            + "companionFeedFragment=" + companionFeedFragment + ", "
            + "guardianHabitFeedFragment=" + guardianHabitFeedFragment + ", "
            + "guardianTaskFeedFragment=" + guardianTaskFeedFragment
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
          // Each slot is compared null-safely: two nulls count as equal, and a null against a
          // value does not.
          return ((this.guardianFeedFragment == null) ? (that.guardianFeedFragment == null) : this.guardianFeedFragment.equals(that.guardianFeedFragment))
           && ((this.companionFeedFragment == null) ? (that.companionFeedFragment == null) : this.companionFeedFragment.equals(that.companionFeedFragment))
           && ((this.guardianHabitFeedFragment == null) ? (that.guardianHabitFeedFragment == null) : this.guardianHabitFeedFragment.equals(that.guardianHabitFeedFragment))
           && ((this.guardianTaskFeedFragment == null) ? (that.guardianTaskFeedFragment == null) : this.guardianTaskFeedFragment.equals(that.guardianTaskFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // An absent fragment adds 0, so the result depends only on which slots are filled and on
          // their own hashes; the mixing steps are the same as in Metadata.hashCode.
          h ^= (guardianFeedFragment == null) ? 0 : guardianFeedFragment.hashCode();
          h *= 1000003;
          h ^= (companionFeedFragment == null) ? 0 : companionFeedFragment.hashCode();
          h *= 1000003;
          h ^= (guardianHabitFeedFragment == null) ? 0 : guardianHabitFeedFragment.hashCode();
          h *= 1000003;
          h ^= (guardianTaskFeedFragment == null) ? 0 : guardianTaskFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Copies the four references as they are, null slots included.
       */
      public Builder toBuilder() {
        return new Builder()
          .guardianFeedFragment(guardianFeedFragment)
          .companionFeedFragment(companionFeedFragment)
          .guardianHabitFeedFragment(guardianHabitFeedFragment)
          .guardianTaskFeedFragment(guardianTaskFeedFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @Nullable GuardianFeedFragment guardianFeedFragment;

        private @Nullable CompanionFeedFragment companionFeedFragment;

        private @Nullable GuardianHabitFeedFragment guardianHabitFeedFragment;

        private @Nullable GuardianTaskFeedFragment guardianTaskFeedFragment;

        Builder() {
        }

        public Builder guardianFeedFragment(@Nullable GuardianFeedFragment guardianFeedFragment) {
          this.guardianFeedFragment = guardianFeedFragment;
          return this;
        }

        public Builder companionFeedFragment(@Nullable CompanionFeedFragment companionFeedFragment) {
          this.companionFeedFragment = companionFeedFragment;
          return this;
        }

        public Builder guardianHabitFeedFragment(@Nullable GuardianHabitFeedFragment guardianHabitFeedFragment) {
          this.guardianHabitFeedFragment = guardianHabitFeedFragment;
          return this;
        }

        public Builder guardianTaskFeedFragment(@Nullable GuardianTaskFeedFragment guardianTaskFeedFragment) {
          this.guardianTaskFeedFragment = guardianTaskFeedFragment;
          return this;
        }

        /**
         * No checks here, since every slot is allowed to be null.
         */
        public Fragments build() {
          return new Fragments(guardianFeedFragment, companionFeedFragment, guardianHabitFeedFragment, guardianTaskFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Four fragment descriptors, all keyed on __typename, each carrying a type condition that
         * names a single schema type. Indices 0 to 3 must match the order of the readFragment
         * calls in map() and of the constructor arguments; moving one entry would feed a spread to
         * the wrong mapper.
         */
        static final ResponseField[] $responseFields = {
          /**
           * 动态内容
           */
          ResponseField.forFragment("__typename", "__typename", Arrays.<Condition>asList(
            Condition.typeCondition(new String[]{"GuardianActivityFeed"})
          )),
          ResponseField.forFragment("__typename", "__typename", Arrays.<Condition>asList(
            Condition.typeCondition(new String[]{"CompanionFeed"})
          )),
          /**
           * 习惯钟动态
           */
          ResponseField.forFragment("__typename", "__typename", Arrays.<Condition>asList(
            Condition.typeCondition(new String[]{"HabitClockGuardianFeed"})
          )),
          /**
           * 动态内容
           */
          ResponseField.forFragment("__typename", "__typename", Arrays.<Condition>asList(
            Condition.typeCondition(new String[]{"GuardianTaskFeed"})
          ))
        };

        /**
         * One mapper per fragment type, created with this Fragments.Mapper and reused for every
         * object it reads.
         */
        final GuardianFeedFragment.Mapper guardianFeedFragmentFieldMapper = new GuardianFeedFragment.Mapper();

        final CompanionFeedFragment.Mapper companionFeedFragmentFieldMapper = new CompanionFeedFragment.Mapper();

        final GuardianHabitFeedFragment.Mapper guardianHabitFeedFragmentFieldMapper = new GuardianHabitFeedFragment.Mapper();

        final GuardianTaskFeedFragment.Mapper guardianTaskFeedFragmentFieldMapper = new GuardianTaskFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Each readFragment gets one descriptor and a reader that hands over to that fragment's
          // own mapper. The library uses the descriptor's type condition to decide whether to call
          // it, and whatever comes back, null included, goes into the matching slot.
          final GuardianFeedFragment guardianFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianFeedFragment>() {
            @Override
            public GuardianFeedFragment read(ResponseReader reader) {
              return guardianFeedFragmentFieldMapper.map(reader);
            }
          });
          final CompanionFeedFragment companionFeedFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<CompanionFeedFragment>() {
            @Override
            public CompanionFeedFragment read(ResponseReader reader) {
              return companionFeedFragmentFieldMapper.map(reader);
            }
          });
          final GuardianHabitFeedFragment guardianHabitFeedFragment = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<GuardianHabitFeedFragment>() {
            @Override
            public GuardianHabitFeedFragment read(ResponseReader reader) {
              return guardianHabitFeedFragmentFieldMapper.map(reader);
            }
          });
          final GuardianTaskFeedFragment guardianTaskFeedFragment = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<GuardianTaskFeedFragment>() {
            @Override
            public GuardianTaskFeedFragment read(ResponseReader reader) {
              return guardianTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(guardianFeedFragment, companionFeedFragment, guardianHabitFeedFragment, guardianTaskFeedFragment);
        }
      }
    }
  }

  /**
   * A feed entry attached to a flagged record: a required id, an optional type given both as an
   * enum and as a display name, and optional metadata whose concrete shape is resolved through
   * Metadata.Fragments.
   */
  public static class Feed {
    /**
     * __typename and id are declared non-null; type, typeName and metadata are optional. id uses
     * the custom type ID, so it goes through the scalar adapters and is not read as a plain
     * string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeName", "typeName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * 反馈ID
     */
    final @NotNull String id;

    /**
     * 类型
     */
    final @Nullable FeedTypeEnum type;

    /**
     * 类型名称
     */
    final @Nullable String typeName;

    /**
     * 解析后的元数据，根据类型动态解析
     */
    final @Nullable Metadata metadata;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Feed(@NotNull String __typename, @NotNull String id, @Nullable FeedTypeEnum type,
        @Nullable String typeName, @Nullable Metadata metadata) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      // The three optional fields are stored without checks; type stays null when the server sent
      // no value.
      this.type = type;
      this.typeName = typeName;
      this.metadata = metadata;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 反馈ID
     */
    public @NotNull String id() {
      return this.id;
    }

    /**
     * 类型
     */
    public @Nullable FeedTypeEnum type() {
      return this.type;
    }

    /**
     * 类型名称
     */
    public @Nullable String typeName() {
      return this.typeName;
    }

    /**
     * 解析后的元数据，根据类型动态解析
     */
    public @Nullable Metadata metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is written through the custom-type path with CustomType.ID, the same path the
          // mapper reads it from, so the scalar adapters handle it both ways.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The enum is written as its rawValue string, the form the mapper later parses back; a
          // null type writes null.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], typeName);
          // The nested metadata writes itself through its own marshaller; when metadata is null,
          // null is written for the field.
          writer.writeObject($responseFields[4], metadata != null ? metadata.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "typeName=" + typeName + ", "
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
      if (o instanceof Feed) {
        Feed that = (Feed) o;
        // Required fields are compared directly; the three optional ones are compared null-safely,
        // so a missing type equals only another missing type.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.typeName == null) ? (that.typeName == null) : this.typeName.equals(that.typeName))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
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
        // A null optional field adds 0 to the mix; the enum contributes its own hash.
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (typeName == null) ? 0 : typeName.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .type(type)
        .typeName(typeName)
        .metadata(this.metadata);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable FeedTypeEnum type;

      private @Nullable String typeName;

      private @Nullable Metadata metadata;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 反馈ID
       */
      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      /**
       * 类型
       */
      public Builder type(@Nullable FeedTypeEnum type) {
        this.type = type;
        return this;
      }

      /**
       * 类型名称
       */
      public Builder typeName(@Nullable String typeName) {
        this.typeName = typeName;
        return this;
      }

      /**
       * 解析后的元数据，根据类型动态解析
       */
      public Builder metadata(@Nullable Metadata metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Edits a copy of the current metadata, or of an empty builder when there is none; the
       * result replaces the field, and Metadata.Builder.build() fails if the mutator leaves
       * __typename or fragments unset.
       */
      public Builder metadata(@NotNull Mutator<Metadata.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : Metadata.builder();
        mutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }

      /**
       * Only __typename and id are checked; type, typeName and metadata may stay null.
       */
      public Feed build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        return new Feed(__typename, id, type, typeName, metadata);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Feed> {
      /**
       * Reused for every feed this mapper reads, so the metadata mapper is created once for each
       * Feed.Mapper.
       */
      final Metadata.Mapper metadataFieldMapper = new Metadata.Mapper();

      @Override
      public Feed map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // Read through the custom-type path, matching the CustomTypeField descriptor at index 1;
        // the cast depends on that entry being built with forCustomType.
        final @NotNull String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final @Nullable FeedTypeEnum type;
        // The raw string is read first, so a missing type stays null and safeValueOf is only
        // called when a string is present.
        String typeStr = reader.readString($responseFields[2]);
        type = typeStr != null ? FeedTypeEnum.safeValueOf(typeStr) : null;
        final @Nullable String typeName = reader.readString($responseFields[3]);
        // A missing metadata object yields null without calling the metadata mapper.
        final @Nullable Metadata metadata = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Metadata>() {
          @Override
          public Metadata read(ResponseReader reader) {
            return metadataFieldMapper.map(reader);
          }
        });
        return new Feed(__typename, id, type, typeName, metadata);
      }
    }
  }

  /**
   * The child linked to a flagged record; the query asks only for the avatar address here.
   */
  public static class Child {
    /**
     * Only __typename is required; avatarUrl is declared optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * 头像地址
     */
    final @Nullable String avatarUrl;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Child(@NotNull String __typename, @Nullable String avatarUrl) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // May be null; it is stored without checks.
      this.avatarUrl = avatarUrl;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 头像地址
     */
    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Child) {
        Child that = (Child) o;
        // Type names must match; avatar addresses are compared null-safely.
        return this.__typename.equals(that.__typename)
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
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .avatarUrl(avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String avatarUrl;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 头像地址
       */
      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Only __typename is checked; the avatar may be left unset.
       */
      public Child build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        return new Child(__typename, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Child> {
      @Override
      public Child map(ResponseReader reader) {
        // The two fields are read in descriptor order, index 0 and then index 1.
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @Nullable String avatarUrl = reader.readString($responseFields[1]);
        return new Child(__typename, avatarUrl);
      }
    }
  }

  /**
   * One flagged record: who created it and when, its own id, an optional child and feed, and the
   * list of words that matched.
   */
  public static class Node {
    /**
     * creatorName, createdAt and id are declared non-null, child and feed optional, and
     * sensitiveWords is a non-null list of strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      /**
       * 儿童
       */
      ResponseField.forObject("child", "child", null, true, Collections.<ResponseField.Condition>emptyList()),
      /**
       * 动态信息
       */
      ResponseField.forObject("feed", "feed", null, true, Collections.<ResponseField.Condition>emptyList()),
      /**
       * 命中的敏感词
       */
      ResponseField.forList("sensitiveWords", "sensitiveWords", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String creatorName;

    /**
     * Kept as the string the server sends; nothing here parses it into a time type.
     */
    final @NotNull String createdAt;

    /**
     * 敏感反馈记录ID
     */
    final @NotNull String id;

    /**
     * 关联儿童
     */
    final @Nullable Child child;

    /**
     * 动态信息
     */
    final @Nullable Feed feed;

    /**
     * Stored as the list passed in, without a copy, so later changes to that list also show here
     * and in equals and hashCode.
     */
    final @NotNull List<String> sensitiveWords;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Node(@NotNull String __typename, @NotNull String creatorName, @NotNull String createdAt,
        @NotNull String id, @Nullable Child child, @Nullable Feed feed,
        @NotNull List<String> sensitiveWords) {
      // The five required fields are checked, sensitiveWords included; an empty list passes, while
      // a null one throws.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.creatorName = com.apollographql.apollo.api.internal.Utils.checkNotNull(creatorName, "creatorName == null");
      this.createdAt = com.apollographql.apollo.api.internal.Utils.checkNotNull(createdAt, "createdAt == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.child = child;
      this.feed = feed;
      this.sensitiveWords = com.apollographql.apollo.api.internal.Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String creatorName() {
      return this.creatorName;
    }

    public @NotNull String createdAt() {
      return this.createdAt;
    }

    /**
     * 敏感反馈记录ID
     */
    public @NotNull String id() {
      return this.id;
    }

    /**
     * 关联儿童
     */
    public @Nullable Child child() {
      return this.child;
    }

    /**
     * 动态信息
     */
    public @Nullable Feed feed() {
      return this.feed;
    }

    /**
     * 命中的敏感词
     */
    public @NotNull List<String> sensitiveWords() {
      return this.sensitiveWords;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], creatorName);
          writer.writeString($responseFields[2], createdAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
          writer.writeObject($responseFields[4], child != null ? child.marshaller() : null);
          writer.writeObject($responseFields[5], feed != null ? feed.marshaller() : null);
          // Each word is written as a string in list order; the raw List parameter is cast back to
          // List<String> because the ListWriter interface is not generic.
          writer.writeList($responseFields[6], sensitiveWords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "creatorName=" + creatorName + ", "
          + "createdAt=" + createdAt + ", "
          + "id=" + id + ", "
          + "child=" + child + ", "
          + "feed=" + feed + ", "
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
        // sensitiveWords is compared with List.equals, so the same words in a different order make
        // the two nodes unequal.
        return this.__typename.equals(that.__typename)
         && this.creatorName.equals(that.creatorName)
         && this.createdAt.equals(that.createdAt)
         && this.id.equals(that.id)
         && ((this.child == null) ? (that.child == null) : this.child.equals(that.child))
         && ((this.feed == null) ? (that.feed == null) : this.feed.equals(that.feed))
         && this.sensitiveWords.equals(that.sensitiveWords);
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
        h ^= creatorName.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (child == null) ? 0 : child.hashCode();
        h *= 1000003;
        h ^= (feed == null) ? 0 : feed.hashCode();
        h *= 1000003;
        // List.hashCode depends on order too, which keeps it consistent with equals.
        h ^= sensitiveWords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies references only; the Builder gets the same sensitiveWords list, not a new one.
      return new Builder()
        .__typename(__typename)
        .creatorName(creatorName)
        .createdAt(createdAt)
        .id(id)
        .child(child)
        .feed(feed)
        .sensitiveWords(sensitiveWords);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String creatorName;

      private @Nullable String createdAt;

      private @Nullable String id;

      private @Nullable Child child;

      private @Nullable Feed feed;

      private @Nullable List<String> sensitiveWords;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder creatorName(@NotNull String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      /**
       * 敏感反馈记录ID
       */
      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      /**
       * 关联儿童
       */
      public Builder child(@Nullable Child child) {
        this.child = child;
        return this;
      }

      /**
       * 动态信息
       */
      public Builder feed(@Nullable Feed feed) {
        this.feed = feed;
        return this;
      }

      /**
       * 命中的敏感词
       */
      public Builder sensitiveWords(@NotNull List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
        return this;
      }

      /**
       * Edits a copy of the current child, or of an empty builder when there is none;
       * Child.Builder.build() fails if __typename is left unset.
       */
      public Builder child(@NotNull Mutator<Child.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        Child.Builder builder = this.child != null ? this.child.toBuilder() : Child.builder();
        mutator.accept(builder);
        this.child = builder.build();
        return this;
      }

      /**
       * Same pattern for the feed: the earlier Feed object is kept unchanged and a rebuilt one
       * replaces the field.
       */
      public Builder feed(@NotNull Mutator<Feed.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        Feed.Builder builder = this.feed != null ? this.feed.toBuilder() : Feed.builder();
        mutator.accept(builder);
        this.feed = builder.build();
        return this;
      }

      /**
       * The five required fields are checked here; child and feed may stay null.
       */
      public Node build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(creatorName, "creatorName == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(createdAt, "createdAt == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(sensitiveWords, "sensitiveWords == null");
        return new Node(__typename, creatorName, createdAt, id, child, feed, sensitiveWords);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      /**
       * Both child mappers are created once per Node.Mapper and reused for every node it reads.
       */
      final Child.Mapper childFieldMapper = new Child.Mapper();

      final Feed.Mapper feedFieldMapper = new Feed.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @NotNull String creatorName = reader.readString($responseFields[1]);
        final @NotNull String createdAt = reader.readString($responseFields[2]);
        final @NotNull String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final @Nullable Child child = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Child>() {
          @Override
          public Child read(ResponseReader reader) {
            return childFieldMapper.map(reader);
          }
        });
        final @Nullable Feed feed = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Feed>() {
          @Override
          public Feed read(ResponseReader reader) {
            return feedFieldMapper.map(reader);
          }
        });
        // Each list item is read as a string. The field is declared non-null, and the constructor
        // rejects a null list.
        final @NotNull List<String> sensitiveWords = reader.readList($responseFields[6], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Node(__typename, creatorName, createdAt, id, child, feed, sensitiveWords);
      }
    }
  }

  /**
   * One entry of the paged list: a required cursor string and the record it points at. node may be
   * null, so callers must test it before reading it.
   */
  public static class Edge {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type name as sent by the server, required like every __typename here.
     */
    final @NotNull String __typename;

    /**
     * 游标
     */
    final @NotNull String cursor;

    final @Nullable Node node;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Edge(@NotNull String __typename, @NotNull String cursor, @Nullable Node node) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = com.apollographql.apollo.api.internal.Utils.checkNotNull(cursor, "cursor == null");
      // node is optional and stored without checks.
      this.node = node;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 游标
     */
    public @NotNull String cursor() {
      return this.cursor;
    }

    public @Nullable Node node() {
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
        // Cursors are compared exactly, so two edges for the same node with different cursors are
        // not equal.
        return this.__typename.equals(that.__typename)
         && this.cursor.equals(that.cursor)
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
        h ^= cursor.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .cursor(cursor)
        .node(node);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String cursor;

      private @Nullable Node node;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 游标
       */
      public Builder cursor(@NotNull String cursor) {
        this.cursor = cursor;
        return this;
      }

      public Builder node(@Nullable Node node) {
        this.node = node;
        return this;
      }

      /**
       * Edits a copy of the current node, or of an empty builder; Node.Builder.build() throws if
       * any of its five required fields is missing.
       */
      public Builder node(@NotNull Mutator<Node.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        Node.Builder builder = this.node != null ? this.node.toBuilder() : Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      /**
       * __typename and cursor are required; node may stay null.
       */
      public Edge build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(cursor, "cursor == null");
        return new Edge(__typename, cursor, node);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final Node.Mapper nodeFieldMapper = new Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @NotNull String cursor = reader.readString($responseFields[1]);
        // A missing node object gives null without calling the node mapper.
        final @Nullable Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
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
   * Paging state of the list. Only hasNextPage is fetched, so any cursor for a following request
   * has to be taken from an Edge.
   */
  public static class PageInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      /**
       * 是否有下一页
       */
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A primitive, so it always holds a value; there is no separate missing state.
     */
    final boolean hasNextPage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PageInfo(@NotNull String __typename, boolean hasNextPage) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 是否有下一页
     */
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
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states mix
        // differently into the result.
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .hasNextPage(hasNextPage);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      /**
       * Defaults to false, and build() does not check it, so a Builder that never sets it yields a
       * page reported as the last.
       */
      private boolean hasNextPage;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 是否有下一页
       */
      public Builder hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
      }

      /**
       * Only __typename is checked, since the flag already has a default.
       */
      public PageInfo build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        // The field is declared non-null, and unboxing relies on that: a null from the reader
        // would throw a NullPointerException here.
        final boolean hasNextPage = reader.readBoolean($responseFields[1]).booleanValue();
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  /**
   * The paged result: page state plus an optional list of edges.
   */
  public static class SensitiveFeeds {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      /**
       * 分页信息
       */
      ResponseField.forObject("pageInfo", "pageInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      /**
       * 边缘信息
       */
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required type name of the result object.
     */
    final @NotNull String __typename;

    /**
     * 分页信息
     */
    final @NotNull PageInfo pageInfo;

    /**
     * 边缘信息
     */
    final @Nullable List<Edge> edges;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SensitiveFeeds(@NotNull String __typename, @NotNull PageInfo pageInfo,
        @Nullable List<Edge> edges) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // pageInfo is required; edges may be null, and a null list is different from an empty one in
      // equals and hashCode.
      this.pageInfo = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfo, "pageInfo == null");
      this.edges = edges;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 分页信息
     */
    public @NotNull PageInfo pageInfo() {
      return this.pageInfo;
    }

    /**
     * 边缘信息
     */
    public @Nullable List<Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // pageInfo is non-null by construction, so its marshaller is called without a test.
          writer.writeObject($responseFields[1], pageInfo.marshaller());
          // Each edge is written as a nested object through its own marshaller, in list order.
          writer.writeList($responseFields[2], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SensitiveFeeds{"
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
      if (o instanceof SensitiveFeeds) {
        SensitiveFeeds that = (SensitiveFeeds) o;
        // Edge lists are compared with List.equals, so order matters and each Edge is compared
        // with its own equals.
        return this.__typename.equals(that.__typename)
         && this.pageInfo.equals(that.pageInfo)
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
        h ^= pageInfo.hashCode();
        h *= 1000003;
        // A null edge list adds 0; an empty list adds the empty list's hash, 1, so the two cases
        // hash differently.
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .pageInfo(pageInfo)
        .edges(edges);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable PageInfo pageInfo;

      private @Nullable List<Edge> edges;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 分页信息
       */
      public Builder pageInfo(@NotNull PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      /**
       * 边缘信息
       */
      public Builder edges(@Nullable List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      public Builder pageInfo(@NotNull Mutator<PageInfo.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Turns the current edges into builders, keeping null entries as null and starting from an
       * empty list when edges is null, lets the mutator add, remove or change them, then builds
       * each one into a new list that replaces edges. With two edges and a mutator that removes
       * index 0, one rebuilt edge remains; after this call edges is never null.
       */
      public Builder edges(@NotNull Mutator<List<Edge.Builder>> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        List<Edge.Builder> builders = new ArrayList<>();
        if (edges != null) {
          for (Edge item : edges) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Edge> values = new ArrayList<>();
        // A builder left null stays a null entry; any other builder must have __typename and
        // cursor set, or build() throws.
        for (Edge.Builder item : builders) {
          values.add(item != null ? item.build() : null);
        }
        this.edges = values;
        return this;
      }

      /**
       * __typename and pageInfo are required; edges may stay null.
       */
      public SensitiveFeeds build() {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(pageInfo, "pageInfo == null");
        return new SensitiveFeeds(__typename, pageInfo, edges);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SensitiveFeeds> {
      /**
       * Both child mappers are reused for every result this mapper reads.
       */
      final PageInfo.Mapper pageInfoFieldMapper = new PageInfo.Mapper();

      final Edge.Mapper edgeFieldMapper = new Edge.Mapper();

      @Override
      public SensitiveFeeds map(ResponseReader reader) {
        final @NotNull String __typename = reader.readString($responseFields[0]);
        final @NotNull PageInfo pageInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and passed to the edge mapper; a missing edges field
        // gives a null list.
        final @Nullable List<Edge> edges = reader.readList($responseFields[2], new ResponseReader.ListReader<Edge>() {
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
        return new SensitiveFeeds(__typename, pageInfo, edges);
      }
    }
  }

  /**
   * Root of the reply. It holds only the result of the single top-level field and is what parse()
   * returns inside the Response.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares each of the six field arguments as a reference to the operation variable of the
     * same name, so their values come from Variables at run time and are not written here as
     * literals. The result object is declared optional.
     */
    static final ResponseField[] $responseFields = {
      /**
       * 敏感反馈列表查询
       */
      ResponseField.forObject("sensitiveFeeds", "sensitiveFeeds", new UnmodifiableMapBuilder<String, Object>(6)
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "first")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "after")
        .build())
        .put("last", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "last")
        .build())
        .put("before", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "before")
        .build())
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for the field.
     */
    final @Nullable SensitiveFeeds sensitiveFeeds;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable SensitiveFeeds sensitiveFeeds) {
      this.sensitiveFeeds = sensitiveFeeds;
    }

    /**
     * 敏感反馈列表查询
     */
    public @Nullable SensitiveFeeds sensitiveFeeds() {
      return this.sensitiveFeeds;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The nested result writes itself; a null result writes null for the field.
          writer.writeObject($responseFields[0], sensitiveFeeds != null ? sensitiveFeeds.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sensitiveFeeds=" + sensitiveFeeds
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
        return ((this.sensitiveFeeds == null) ? (that.sensitiveFeeds == null) : this.sensitiveFeeds.equals(that.sensitiveFeeds));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null result hashes to 1000003 after one step, since 1 * 1000003 XOR 0 leaves the
        // product unchanged.
        h ^= (sensitiveFeeds == null) ? 0 : sensitiveFeeds.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .sensitiveFeeds(this.sensitiveFeeds);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable SensitiveFeeds sensitiveFeeds;

      Builder() {
      }

      public Builder sensitiveFeeds(@Nullable SensitiveFeeds sensitiveFeeds) {
        this.sensitiveFeeds = sensitiveFeeds;
        return this;
      }

      /**
       * Edits a copy of the current result, or of an empty builder; SensitiveFeeds.Builder.build()
       * throws unless __typename and pageInfo are set.
       */
      public Builder sensitiveFeeds(@NotNull Mutator<SensitiveFeeds.Builder> mutator) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(mutator, "mutator == null");
        SensitiveFeeds.Builder builder = this.sensitiveFeeds != null ? this.sensitiveFeeds.toBuilder() : SensitiveFeeds.builder();
        mutator.accept(builder);
        this.sensitiveFeeds = builder.build();
        return this;
      }

      /**
       * No checks, since the root field may be null.
       */
      public Data build() {
        return new Data(sensitiveFeeds);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SensitiveFeeds.Mapper sensitiveFeedsFieldMapper = new SensitiveFeeds.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // A missing result object yields null and the SensitiveFeeds mapper is not called.
        final @Nullable SensitiveFeeds sensitiveFeeds = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SensitiveFeeds>() {
          @Override
          public SensitiveFeeds read(ResponseReader reader) {
            return sensitiveFeedsFieldMapper.map(reader);
          }
        });
        return new Data(sensitiveFeeds);
      }
    }
  }

  @SuppressWarnings("unused")
  public static final class Variables extends Operation.Variables {
    /**
     * Filled once in the constructor. LinkedHashMap keeps insertion order, so the keys come out as
     * first, after, last, before, kindergartenId, clazzId, minus any left absent; transient keeps
     * the map out of Java serialization of this object.
     */
    private final transient @NotNull Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull Input<Integer> first;

    private final @NotNull Input<String> after;

    private final @NotNull Input<Integer> last;

    private final @NotNull Input<String> before;

    private final @NotNull String kindergartenId;

    private final @NotNull Input<String> clazzId;

    /**
     * Keeps both the Input wrappers, for the accessors and the marshaller, and a plain map of the
     * defined values. With first set to 20, kindergartenId set to k1 and everything else absent,
     * valueMap holds just first=20 and kindergartenId=k1.
     */
    Variables(@NotNull Input<Integer> first, @NotNull Input<String> after,
        @NotNull Input<Integer> last, @NotNull Input<String> before,
        @NotNull String kindergartenId, @NotNull Input<String> clazzId) {
      this.first = first;
      this.after = after;
      this.last = last;
      this.before = before;
      this.kindergartenId = kindergartenId;
      this.clazzId = clazzId;
      // A defined input goes into the map even when its value is null, so an argument explicitly
      // set to null differs from one left absent.
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (last.defined) {
        this.valueMap.put("last", last.value);
      }
      if (before.defined) {
        this.valueMap.put("before", before.value);
      }
      // Added without a test, because this argument is required and is not wrapped in Input.
      this.valueMap.put("kindergartenId", kindergartenId);
      if (clazzId.defined) {
        this.valueMap.put("clazzId", clazzId.value);
      }
    }

    public @NotNull Input<Integer> first() {
      return first;
    }

    public @NotNull Input<String> after() {
      return after;
    }

    public @NotNull Input<Integer> last() {
      return last;
    }

    public @NotNull Input<String> before() {
      return before;
    }

    public @NotNull String kindergartenId() {
      return kindergartenId;
    }

    public @NotNull Input<String> clazzId() {
      return clazzId;
    }

    /**
     * Callers get a read-only view, so the map cannot be changed through this method.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same set of arguments that valueMap holds, skipping any input that is not
      // defined. first and last go out as ints, after and before as strings, and the two id
      // arguments through the custom-type path with CustomType.ID.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (last.defined) {
            writer.writeInt("last", last.value);
          }
          if (before.defined) {
            writer.writeString("before", before.value);
          }
          // Always written, since the query declares it non-null.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          if (clazzId.defined) {
            writer.writeCustom("clazzId", CustomType.ID, clazzId.value != null ? clazzId.value : null);
          }
        }
      };
    }
  }

  /**
   * Collects the query arguments. Each optional argument starts as Input.absent(), so nothing is
   * sent for it unless a setter is called.
   */
  public static final class Builder {
    private @NotNull Input<Integer> first = Input.absent();

    private @NotNull Input<String> after = Input.absent();

    private @NotNull Input<Integer> last = Input.absent();

    private @NotNull Input<String> before = Input.absent();

    /**
     * No default: it stays null until set, and build() rejects a null value.
     */
    private @NotNull String kindergartenId;

    private @NotNull Input<String> clazzId = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even for null, so first(null) sends an
     * explicit null, while never calling this setter leaves the argument out.
     */
    public Builder first(@Nullable Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(@Nullable String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder last(@Nullable Integer last) {
      this.last = Input.fromNullable(last);
      return this;
    }

    public Builder before(@Nullable String before) {
      this.before = Input.fromNullable(before);
      return this;
    }

    /**
     * Not checked here; a null stored by this setter is caught only when build() runs.
     */
    public Builder kindergartenId(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder clazzId(@Nullable String clazzId) {
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    /**
     * Takes an Input directly, so a caller can pass Input.absent() to undo an earlier setter; the
     * wrapper itself must not be null.
     */
    public Builder firstInput(@NotNull Input<Integer> first) {
      this.first = com.apollographql.apollo.api.internal.Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(@NotNull Input<String> after) {
      this.after = com.apollographql.apollo.api.internal.Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder lastInput(@NotNull Input<Integer> last) {
      this.last = com.apollographql.apollo.api.internal.Utils.checkNotNull(last, "last == null");
      return this;
    }

    public Builder beforeInput(@NotNull Input<String> before) {
      this.before = com.apollographql.apollo.api.internal.Utils.checkNotNull(before, "before == null");
      return this;
    }

    public Builder clazzIdInput(@NotNull Input<String> clazzId) {
      this.clazzId = com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    /**
     * Only kindergartenId needs a check here, because every Input field starts as a non-null
     * absent value and the Input setters reject null wrappers.
     */
    public SensitiveFeedListQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new SensitiveFeedListQuery(first, after, last, before, kindergartenId, clazzId);
    }
  }
}
