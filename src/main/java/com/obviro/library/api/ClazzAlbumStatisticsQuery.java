/*
 * Describes one GraphQL query that fetches album statistics for a single clazz and term from two
 * required ID variables, and turns the server's JSON reply into immutable value objects. A caller
 * builds the query through the constructor or Builder. The client sends QUERY_DOCUMENT with the
 * variables written by Variables.marshaller(). parse() hands the reply to
 * SimpleOperationResponseParser, which drives Data.Mapper, which in turn drives the mappers for
 * ClazzAlbumStatistics, StudentStatistic and Term. Each value class keeps a static $responseFields
 * array that its Mapper reads and its marshaller writes by position, so that array, the reads, the
 * writes and the selection set in QUERY_DOCUMENT must stay in the same order. Every value class
 * caches toString and hashCode after the first call and offers toBuilder() for making changed
 * copies.
 */
package com.obviro.library.api;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data as both the raw and the wrapped result type of Query, which is why wrapData hands its
 * argument back unchanged. The only per-instance state is the Variables object fixed at
 * construction.
 */
@SuppressWarnings("all")
public final class ClazzAlbumStatisticsQuery implements Query<ClazzAlbumStatisticsQuery.Data, ClazzAlbumStatisticsQuery.Data, ClazzAlbumStatisticsQuery.Variables> {
      /**
       * Returned unchanged by operationId(); this class never computes it from QUERY_DOCUMENT and
       * never checks it against that text.
       */
      public static final String OPERATION_ID = "8e029f23e986ddabf68a50ec4a4db930d968eb71ef2ae38bf2f646dd5c251e96";

      /**
       * Minified once when the class loads and shared by every instance. Both variables are
       * declared ID!, which matches the non-null checks in the constructor and the CustomType.ID
       * writes in Variables.marshaller(). Each field in a selection set here sits at the same
       * position in the matching $responseFields array. Adding, removing or reordering a field
       * here therefore goes with the same change in that array and in the class's Mapper,
       * marshaller, constructor and Builder.
       */
      public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ClazzAlbumStatisticsQuery($clazzId:ID!, $termId:ID!) {\n"
          + "  clazzAlbumStatistics(clazzId:$clazzId, termId:$termId) {\n"
          + "    __typename\n"
          + "    albumContentsTotalCount\n"
          + "    albumContentsTriggerCount\n"
          + "    clazzAchievedTargetStudentsAmount\n"
          + "    clazzAchievedTargetStudentsRate\n"
          + "    clazzAvgStudentsAllFeedsAmount\n"
          + "    clazzAvgStudentsCollectedFeedsAmount\n"
          + "    clazzAvgStudentsFinishedNormalTaskFeedsAmount\n"
          + "    clazzId\n"
          + "    clazzInitedStudentsAmount\n"
          + "    clazzName\n"
          + "    clazzTeachersPublishedActivityFeedsAmount\n"
          + "    clazzTeachersPublishedNormalTaskFeedsAmount\n"
          + "    clazzUnderachievedTargetStudentsAmount\n"
          + "    studentStatistics {\n"
          + "      __typename\n"
          + "      childId\n"
          + "      clazzId\n"
          + "      guardianFeedsCount\n"
          + "      studentFeedsCount\n"
          + "      studentId\n"
          + "      studentName\n"
          + "      teacherFeedsCount\n"
          + "    }\n"
          + "    term {\n"
          + "      __typename\n"
          + "      startDate\n"
          + "      endDate\n"
          + "    }\n"
          + "  }\n"
          + "}"
      );

      /**
       * A single shared anonymous instance that name() returns, so every query of this type
       * reports the same name whatever its variables.
       */
      public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
          return "ClazzAlbumStatisticsQuery";
        }
      };

      /**
       * Built once in the constructor and never replaced, so the variables of a given query object
       * cannot change after creation.
       */
      private final ClazzAlbumStatisticsQuery.Variables variables;

      /**
       * Both IDs are required. A null for either fails at once with the message naming it, before
       * any Variables object exists. Empty strings are not rejected here.
       */
      public ClazzAlbumStatisticsQuery(@NotNull String clazzId, @NotNull String termId) {
        Utils.checkNotNull(clazzId, "clazzId == null");
        Utils.checkNotNull(termId, "termId == null");

        // Variables stores the two values as given; the constructor does no trimming or format
        // check.
        variables = new ClazzAlbumStatisticsQuery.Variables(clazzId, termId);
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
       * Hands back the same Variables instance on every call rather than building a new one.
       */
      @NotNull
      @Override
      public ClazzAlbumStatisticsQuery.Variables variables() {
        return variables;
      }

      /**
       * Creates a new Data.Mapper, and with it new nested mappers, on every call. The mappers keep
       * no data between responses, only references to their child mappers.
       */
      @NotNull
      @Override
      public ResponseFieldMapper<ClazzAlbumStatisticsQuery.Data> responseFieldMapper() {
        return new ClazzAlbumStatisticsQuery.Data.Mapper();
      }

      /**
       * No conversion is needed because the raw and wrapped types are both Data, so the argument,
       * null included, is returned as is.
       */
      @Override
      public ClazzAlbumStatisticsQuery.Data wrapData(ClazzAlbumStatisticsQuery.Data data) {
        return data;
      }

      @NotNull
      public static Builder builder() {
        return new Builder();
      }

      @Override
      public OperationName name() {
        return OPERATION_NAME;
      }

      /**
       * The adapters passed here decide how CustomType.ID values such as clazzId and studentId are
       * converted while the response is read.
       */
      @Override
      public Response<ClazzAlbumStatisticsQuery.Data> parse(@NotNull BufferedSource source,
          @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
      }

      /**
       * Shortcut that uses ScalarTypeAdapters.DEFAULT, so ID fields are read with the library's
       * built-in adapters unless the other overload is called.
       */
      @Override
      public Response<ClazzAlbumStatisticsQuery.Data> parse(@NotNull BufferedSource source)
          throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
      }

      /**
       * Collects the two IDs in any order. The setters accept anything, null included, and the
       * null checks happen only in build(). For example, builder().clazzId("c1").build() fails on
       * the termId check because termId was never set.
       */
      public static final class Builder {
        private String clazzId;

        private String termId;

        /**
         * Package-private, so outside this package a Builder comes only from
         * ClazzAlbumStatisticsQuery.builder().
         */
        Builder() {
        }

        public Builder clazzId(@NotNull String clazzId) {
          this.clazzId = clazzId;
          return this;
        }

        public Builder termId(@NotNull String termId) {
          this.termId = termId;
          return this;
        }

        /**
         * Checks both values before delegating to the constructor, which repeats the same checks.
         * Calling build() twice gives two separate queries with the same variables.
         */
        public ClazzAlbumStatisticsQuery build() {
          Utils.checkNotNull(clazzId, "clazzId == null");
          Utils.checkNotNull(termId, "termId == null");
          return new ClazzAlbumStatisticsQuery(clazzId, termId);
        }
      }

      /**
       * Keeps the two IDs twice: in plain fields read by the accessors and the marshaller, and in
       * valueMap for the map view. Both copies are set only in the constructor, so they cannot
       * drift apart.
       */
      public static final class Variables extends Operation.Variables {
        private final String clazzId;

        private final String termId;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists clazzId before termId.
         * transient leaves it out of Java serialization of this object.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private; the enclosing query checks for null before calling it, and this
         * constructor does no checks of its own.
         */
        Variables(@NotNull String clazzId, @NotNull String termId) {
          this.clazzId = clazzId;
          this.termId = termId;
          // The map keys must equal the variable names declared in QUERY_DOCUMENT, without the
          // leading dollar sign.
          this.valueMap.put("clazzId", clazzId);
          this.valueMap.put("termId", termId);
        }

        public String clazzId() {
          return clazzId;
        }

        public String termId() {
          return termId;
        }

        /**
         * Wraps the live map in a read-only view on each call, so any attempt to change the
         * returned map throws UnsupportedOperationException.
         */
        @Override
        public Map<String, Object> valueMap() {
          return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the two values under the same names as the $clazzId and $termId variables, each
         * as CustomType.ID so the ID adapter serializes them. Each call returns a new marshaller,
         * but it reads the final fields, so every one writes the same values.
         */
        @Override
        public InputFieldMarshaller marshaller() {
          return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
              writer.writeCustom("clazzId", CustomType.ID, clazzId);
              writer.writeCustom("termId", CustomType.ID, termId);
            }
          };
        }
      }

      /**
       * Root of the response, holding the single top-level field of the query. The value is null
       * when the server returns null for clazzAlbumStatistics, which the optional flag in
       * $responseFields allows.
       */
      public static class Data implements Operation.Data {
        /**
         * Describes the top-level field. The response name and field name are both
         * clazzAlbumStatistics, the argument map binds its clazzId and termId arguments to the
         * operation variables of the same names (kind "Variable"), true marks it nullable, and
         * there are no conditions. The Mapper and marshaller both use index 0.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forObject("clazzAlbumStatistics", "clazzAlbumStatistics", new UnmodifiableMapBuilder<String, Object>(2)
            .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "clazzId")
            .build())
            .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "termId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * null is a valid value here, and every method in this class checks for it before use.
         */
        final @Nullable ClazzAlbumStatistics clazzAlbumStatistics;

        /**
         * Lazily filled cache for toString(). transient keeps it out of serialization, and
         * volatile makes a value written by one thread visible to others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Needed beside $hashCode because 0 is a possible hash value, so $hashCode alone cannot
         * tell "not computed" from "computed as 0".
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Nullable ClazzAlbumStatistics clazzAlbumStatistics) {
          this.clazzAlbumStatistics = clazzAlbumStatistics;
        }

        public @Nullable ClazzAlbumStatistics clazzAlbumStatistics() {
          return this.clazzAlbumStatistics;
        }

        /**
         * Returns a new marshaller on each call; it reads the final field, so every one writes the
         * same output.
         */
        public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              // Writes the nested object through its own marshaller, or null for the field when
              // clazzAlbumStatistics is absent, so the output mirrors a null response.
              writer.writeObject($responseFields[0], clazzAlbumStatistics != null ? clazzAlbumStatistics.marshaller() : null);
            }
          };
        }

        /**
         * Built on the first call and reused afterwards, since the field is final. Two threads
         * racing here may each build the string, but they build the same text.
         */
        @Override
        public String toString() {
          if ($toString == null) {
            $toString = "Data{"
              + "clazzAlbumStatistics=" + clazzAlbumStatistics
              + "}";
          }
          return $toString;
        }

        /**
         * Identity shortcut first, then a null-safe comparison of the one field, so two Data
         * objects whose clazzAlbumStatistics are both null are equal.
         */
        @Override
        public boolean equals(Object o) {
          if (o == this) {
            return true;
          }
          if (o instanceof Data) {
            Data that = (Data) o;
            return ((this.clazzAlbumStatistics == null) ? (that.clazzAlbumStatistics == null) : this.clazzAlbumStatistics.equals(that.clazzAlbumStatistics));
          }
          return false;
        }

        /**
         * Starts from 1, multiplies by 1000003 and XORs in the field hash, using 0 for null. With
         * a null field the result is 1000003 ^ 0 = 1000003. With a field hash of 5 it is 1000003 ^
         * 5 = 1000006, because the low bits of 1000003 are 011 and 011 ^ 101 = 110. The result is
         * stored along with the flag so later calls skip the work.
         */
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= (clazzAlbumStatistics == null) ? 0 : clazzAlbumStatistics.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        /**
         * Keeps one ClazzAlbumStatistics.Mapper for its whole lifetime and reuses it on every
         * map() call.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
          final ClazzAlbumStatistics.Mapper clazzAlbumStatisticsFieldMapper = new ClazzAlbumStatistics.Mapper();

          @Override
          public Data map(ResponseReader reader) {
            // The anonymous ObjectReader receives a reader for the nested object and delegates to
            // the shared child mapper. Its result, possibly null, becomes the only field of Data.
            final ClazzAlbumStatistics clazzAlbumStatistics = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzAlbumStatistics>() {
              @Override
              public ClazzAlbumStatistics read(ResponseReader reader) {
                return clazzAlbumStatisticsFieldMapper.map(reader);
              }
            });
            // No checks on the result: a null clazzAlbumStatistics goes straight into Data.
            return new Data(clazzAlbumStatistics);
          }
        }

        /**
         * Starts an empty builder whose clazzAlbumStatistics stays null until set.
         */
        public static Builder builder() {
          return new Builder();
        }

        /**
         * Copies the current field into a new builder; the nested object is passed by reference,
         * not rebuilt.
         */
        public Builder toBuilder() {
          return new Builder()
            .clazzAlbumStatistics(clazzAlbumStatistics);
        }

        public static final class Builder {
          /**
           * Null until a setter runs, and build() accepts null.
           */
          private @Nullable ClazzAlbumStatistics clazzAlbumStatistics;

          Builder() {
          }

          public Builder clazzAlbumStatistics(@Nullable ClazzAlbumStatistics clazzAlbumStatistics) {
            this.clazzAlbumStatistics = clazzAlbumStatistics;
            return this;
          }

          /**
           * Edits the nested object through its builder. It starts from a builder copied from the
           * current value, or from an empty one when none is set, lets the mutator change it, then
           * stores the built result. If the value was null and the mutator never sets __typename,
           * build() throws and the field keeps its old value.
           */
          public Builder clazzAlbumStatistics(@NotNull Mutator<ClazzAlbumStatistics.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
              // Copying through toBuilder() means a mutator that sets one field keeps all the
              // others from the current value.
              ClazzAlbumStatistics.Builder builder = this.clazzAlbumStatistics != null ? this.clazzAlbumStatistics.toBuilder() : ClazzAlbumStatistics.builder();
              mutator.accept(builder);
              this.clazzAlbumStatistics = builder.build();
            return this;
          }

          /**
           * No checks here, so a Data with a null clazzAlbumStatistics is allowed.
           */
          public Data build() {
            return new Data(clazzAlbumStatistics);
          }
        }
      }

      /**
       * Holds the clazz-level figures plus the per-student list and the term. Only __typename is
       * required; every other field may be null.
       */
      public static class ClazzAlbumStatistics {
        /**
         * Indices 0 to 15 follow the selection set order. Index 8 is built with forCustomType,
         * which is why the Mapper and marshaller cast it to ResponseField.CustomTypeField. Index
         * 14 is a list and 15 a nested object. The false on __typename makes it the one
         * non-optional entry; all others pass true.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("albumContentsTotalCount", "albumContentsTotalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("albumContentsTriggerCount", "albumContentsTriggerCount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("clazzAchievedTargetStudentsAmount", "clazzAchievedTargetStudentsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forDouble("clazzAchievedTargetStudentsRate", "clazzAchievedTargetStudentsRate", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forDouble("clazzAvgStudentsAllFeedsAmount", "clazzAvgStudentsAllFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forDouble("clazzAvgStudentsCollectedFeedsAmount", "clazzAvgStudentsCollectedFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forDouble("clazzAvgStudentsFinishedNormalTaskFeedsAmount", "clazzAvgStudentsFinishedNormalTaskFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("clazzId", "clazzId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("clazzInitedStudentsAmount", "clazzInitedStudentsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("clazzTeachersPublishedActivityFeedsAmount", "clazzTeachersPublishedActivityFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("clazzTeachersPublishedNormalTaskFeedsAmount", "clazzTeachersPublishedNormalTaskFeedsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("clazzUnderachievedTargetStudentsAmount", "clazzUnderachievedTargetStudentsAmount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forList("studentStatistics", "studentStatistics", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forObject("term", "term", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Required; the constructor rejects null for it.
         */
        final @NotNull String __typename;

        final @Nullable Integer albumContentsTotalCount;

        final @Nullable Integer albumContentsTriggerCount;

        final @Nullable Integer clazzAchievedTargetStudentsAmount;

        final @Nullable Double clazzAchievedTargetStudentsRate;

        final @Nullable Double clazzAvgStudentsAllFeedsAmount;

        final @Nullable Double clazzAvgStudentsCollectedFeedsAmount;

        final @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount;

        final @Nullable String clazzId;

        final @Nullable Integer clazzInitedStudentsAmount;

        final @Nullable String clazzName;

        final @Nullable Integer clazzTeachersPublishedActivityFeedsAmount;

        final @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount;

        final @Nullable Integer clazzUnderachievedTargetStudentsAmount;

        /**
         * One entry per element of the response list, in response order; null when the response
         * carries null for the list.
         */
        final @Nullable List<StudentStatistic> studentStatistics;

        final @Nullable Term term;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks only __typename; null is accepted for all other fields, including the list and
         * term.
         */
        public ClazzAlbumStatistics(@NotNull String __typename, @Nullable Integer albumContentsTotalCount,
            @Nullable Integer albumContentsTriggerCount, @Nullable Integer clazzAchievedTargetStudentsAmount,
            @Nullable Double clazzAchievedTargetStudentsRate, @Nullable Double clazzAvgStudentsAllFeedsAmount,
            @Nullable Double clazzAvgStudentsCollectedFeedsAmount,
            @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount, @Nullable String clazzId,
            @Nullable Integer clazzInitedStudentsAmount, @Nullable String clazzName,
            @Nullable Integer clazzTeachersPublishedActivityFeedsAmount,
            @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount,
            @Nullable Integer clazzUnderachievedTargetStudentsAmount,
            @Nullable List<StudentStatistic> studentStatistics, @Nullable Term term) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.albumContentsTotalCount = albumContentsTotalCount;
          this.albumContentsTriggerCount = albumContentsTriggerCount;
          this.clazzAchievedTargetStudentsAmount = clazzAchievedTargetStudentsAmount;
          this.clazzAchievedTargetStudentsRate = clazzAchievedTargetStudentsRate;
          this.clazzAvgStudentsAllFeedsAmount = clazzAvgStudentsAllFeedsAmount;
          this.clazzAvgStudentsCollectedFeedsAmount = clazzAvgStudentsCollectedFeedsAmount;
          this.clazzAvgStudentsFinishedNormalTaskFeedsAmount = clazzAvgStudentsFinishedNormalTaskFeedsAmount;
          this.clazzId = clazzId;
          this.clazzInitedStudentsAmount = clazzInitedStudentsAmount;
          this.clazzName = clazzName;
          this.clazzTeachersPublishedActivityFeedsAmount = clazzTeachersPublishedActivityFeedsAmount;
          this.clazzTeachersPublishedNormalTaskFeedsAmount = clazzTeachersPublishedNormalTaskFeedsAmount;
          this.clazzUnderachievedTargetStudentsAmount = clazzUnderachievedTargetStudentsAmount;
          this.studentStatistics = studentStatistics;
          this.term = term;
        }

        public @NotNull String __typename() {
          return this.__typename;
        }

        public @Nullable Integer albumContentsTotalCount() {
          return this.albumContentsTotalCount;
        }

        public @Nullable Integer albumContentsTriggerCount() {
          return this.albumContentsTriggerCount;
        }

        public @Nullable Integer clazzAchievedTargetStudentsAmount() {
          return this.clazzAchievedTargetStudentsAmount;
        }

        public @Nullable Double clazzAchievedTargetStudentsRate() {
          return this.clazzAchievedTargetStudentsRate;
        }

        public @Nullable Double clazzAvgStudentsAllFeedsAmount() {
          return this.clazzAvgStudentsAllFeedsAmount;
        }

        public @Nullable Double clazzAvgStudentsCollectedFeedsAmount() {
          return this.clazzAvgStudentsCollectedFeedsAmount;
        }

        public @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount() {
          return this.clazzAvgStudentsFinishedNormalTaskFeedsAmount;
        }

        public @Nullable String clazzId() {
          return this.clazzId;
        }

        public @Nullable Integer clazzInitedStudentsAmount() {
          return this.clazzInitedStudentsAmount;
        }

        public @Nullable String clazzName() {
          return this.clazzName;
        }

        public @Nullable Integer clazzTeachersPublishedActivityFeedsAmount() {
          return this.clazzTeachersPublishedActivityFeedsAmount;
        }

        public @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount() {
          return this.clazzTeachersPublishedNormalTaskFeedsAmount;
        }

        public @Nullable Integer clazzUnderachievedTargetStudentsAmount() {
          return this.clazzUnderachievedTargetStudentsAmount;
        }

        public @Nullable List<StudentStatistic> studentStatistics() {
          return this.studentStatistics;
        }

        public @Nullable Term term() {
          return this.term;
        }

        /**
         * Writes each field at the same index the Mapper reads it from, so $responseFields order
         * governs both directions. The custom-type entry needs the cast because writeCustom takes
         * a CustomTypeField.
         */
        public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString($responseFields[0], __typename);
              writer.writeInt($responseFields[1], albumContentsTotalCount);
              writer.writeInt($responseFields[2], albumContentsTriggerCount);
              writer.writeInt($responseFields[3], clazzAchievedTargetStudentsAmount);
              writer.writeDouble($responseFields[4], clazzAchievedTargetStudentsRate);
              writer.writeDouble($responseFields[5], clazzAvgStudentsAllFeedsAmount);
              writer.writeDouble($responseFields[6], clazzAvgStudentsCollectedFeedsAmount);
              writer.writeDouble($responseFields[7], clazzAvgStudentsFinishedNormalTaskFeedsAmount);
              writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], clazzId);
              writer.writeInt($responseFields[9], clazzInitedStudentsAmount);
              writer.writeString($responseFields[10], clazzName);
              writer.writeInt($responseFields[11], clazzTeachersPublishedActivityFeedsAmount);
              writer.writeInt($responseFields[12], clazzTeachersPublishedNormalTaskFeedsAmount);
              writer.writeInt($responseFields[13], clazzUnderachievedTargetStudentsAmount);
              // The ListWriter callback receives a raw List, so the element type is restored by
              // the cast inside the loop.
              writer.writeList($responseFields[14], studentStatistics, new ResponseWriter.ListWriter() {
                @Override
                public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                  for (Object item : items) {
                    // Each item is written through that item's own marshaller, so nested fields
                    // follow StudentStatistic.$responseFields order.
                    listItemWriter.writeObject(((StudentStatistic) item).marshaller());
                  }
                }
              });
              // Term is written through its own marshaller when present, or as null otherwise.
              writer.writeObject($responseFields[15], term != null ? term.marshaller() : null);
            }
          };
        }

        /**
         * Cached like Data.toString(). The text embeds the list's and the term's own toString
         * output as it was at the first call.
         */
        @Override
        public String toString() {
          if ($toString == null) {
            $toString = "ClazzAlbumStatistics{"
              + "__typename=" + __typename + ", "
              + "albumContentsTotalCount=" + albumContentsTotalCount + ", "
              + "albumContentsTriggerCount=" + albumContentsTriggerCount + ", "
              + "clazzAchievedTargetStudentsAmount=" + clazzAchievedTargetStudentsAmount + ", "
              + "clazzAchievedTargetStudentsRate=" + clazzAchievedTargetStudentsRate + ", "
              + "clazzAvgStudentsAllFeedsAmount=" + clazzAvgStudentsAllFeedsAmount + ", "
              + "clazzAvgStudentsCollectedFeedsAmount=" + clazzAvgStudentsCollectedFeedsAmount + ", "
              + "clazzAvgStudentsFinishedNormalTaskFeedsAmount=" + clazzAvgStudentsFinishedNormalTaskFeedsAmount + ", "
              + "clazzId=" + clazzId + ", "
              + "clazzInitedStudentsAmount=" + clazzInitedStudentsAmount + ", "
              + "clazzName=" + clazzName + ", "
              + "clazzTeachersPublishedActivityFeedsAmount=" + clazzTeachersPublishedActivityFeedsAmount + ", "
              + "clazzTeachersPublishedNormalTaskFeedsAmount=" + clazzTeachersPublishedNormalTaskFeedsAmount + ", "
              + "clazzUnderachievedTargetStudentsAmount=" + clazzUnderachievedTargetStudentsAmount + ", "
              + "studentStatistics=" + studentStatistics + ", "
              + "term=" + term
              + "}";
          }
          return $toString;
        }

        /**
         * __typename is compared directly since it is never null. The other fifteen fields use the
         * null-safe pattern, where null equals only null. The list compares by List.equals, so
         * element order matters.
         */
        @Override
        public boolean equals(Object o) {
          if (o == this) {
            return true;
          }
          if (o instanceof ClazzAlbumStatistics) {
            ClazzAlbumStatistics that = (ClazzAlbumStatistics) o;
            return this.__typename.equals(that.__typename)
             && ((this.albumContentsTotalCount == null) ? (that.albumContentsTotalCount == null) : this.albumContentsTotalCount.equals(that.albumContentsTotalCount))
             && ((this.albumContentsTriggerCount == null) ? (that.albumContentsTriggerCount == null) : this.albumContentsTriggerCount.equals(that.albumContentsTriggerCount))
             && ((this.clazzAchievedTargetStudentsAmount == null) ? (that.clazzAchievedTargetStudentsAmount == null) : this.clazzAchievedTargetStudentsAmount.equals(that.clazzAchievedTargetStudentsAmount))
             && ((this.clazzAchievedTargetStudentsRate == null) ? (that.clazzAchievedTargetStudentsRate == null) : this.clazzAchievedTargetStudentsRate.equals(that.clazzAchievedTargetStudentsRate))
             && ((this.clazzAvgStudentsAllFeedsAmount == null) ? (that.clazzAvgStudentsAllFeedsAmount == null) : this.clazzAvgStudentsAllFeedsAmount.equals(that.clazzAvgStudentsAllFeedsAmount))
             && ((this.clazzAvgStudentsCollectedFeedsAmount == null) ? (that.clazzAvgStudentsCollectedFeedsAmount == null) : this.clazzAvgStudentsCollectedFeedsAmount.equals(that.clazzAvgStudentsCollectedFeedsAmount))
             && ((this.clazzAvgStudentsFinishedNormalTaskFeedsAmount == null) ? (that.clazzAvgStudentsFinishedNormalTaskFeedsAmount == null) : this.clazzAvgStudentsFinishedNormalTaskFeedsAmount.equals(that.clazzAvgStudentsFinishedNormalTaskFeedsAmount))
             && ((this.clazzId == null) ? (that.clazzId == null) : this.clazzId.equals(that.clazzId))
             && ((this.clazzInitedStudentsAmount == null) ? (that.clazzInitedStudentsAmount == null) : this.clazzInitedStudentsAmount.equals(that.clazzInitedStudentsAmount))
             && ((this.clazzName == null) ? (that.clazzName == null) : this.clazzName.equals(that.clazzName))
             && ((this.clazzTeachersPublishedActivityFeedsAmount == null) ? (that.clazzTeachersPublishedActivityFeedsAmount == null) : this.clazzTeachersPublishedActivityFeedsAmount.equals(that.clazzTeachersPublishedActivityFeedsAmount))
             && ((this.clazzTeachersPublishedNormalTaskFeedsAmount == null) ? (that.clazzTeachersPublishedNormalTaskFeedsAmount == null) : this.clazzTeachersPublishedNormalTaskFeedsAmount.equals(that.clazzTeachersPublishedNormalTaskFeedsAmount))
             && ((this.clazzUnderachievedTargetStudentsAmount == null) ? (that.clazzUnderachievedTargetStudentsAmount == null) : this.clazzUnderachievedTargetStudentsAmount.equals(that.clazzUnderachievedTargetStudentsAmount))
             && ((this.studentStatistics == null) ? (that.studentStatistics == null) : this.studentStatistics.equals(that.studentStatistics))
             && ((this.term == null) ? (that.term == null) : this.term.equals(that.term));
          }
          return false;
        }

        /**
         * Same multiply-then-XOR scheme as Data, applied to all sixteen fields in declaration
         * order with 0 for each null. Because every step multiplies before it XORs, the same value
         * placed in a different field gives a different hash. int multiplication wraps on overflow
         * without error.
         */
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (albumContentsTotalCount == null) ? 0 : albumContentsTotalCount.hashCode();
            h *= 1000003;
            h ^= (albumContentsTriggerCount == null) ? 0 : albumContentsTriggerCount.hashCode();
            h *= 1000003;
            h ^= (clazzAchievedTargetStudentsAmount == null) ? 0 : clazzAchievedTargetStudentsAmount.hashCode();
            h *= 1000003;
            h ^= (clazzAchievedTargetStudentsRate == null) ? 0 : clazzAchievedTargetStudentsRate.hashCode();
            h *= 1000003;
            h ^= (clazzAvgStudentsAllFeedsAmount == null) ? 0 : clazzAvgStudentsAllFeedsAmount.hashCode();
            h *= 1000003;
            h ^= (clazzAvgStudentsCollectedFeedsAmount == null) ? 0 : clazzAvgStudentsCollectedFeedsAmount.hashCode();
            h *= 1000003;
            h ^= (clazzAvgStudentsFinishedNormalTaskFeedsAmount == null) ? 0 : clazzAvgStudentsFinishedNormalTaskFeedsAmount.hashCode();
            h *= 1000003;
            h ^= (clazzId == null) ? 0 : clazzId.hashCode();
            h *= 1000003;
            h ^= (clazzInitedStudentsAmount == null) ? 0 : clazzInitedStudentsAmount.hashCode();
            h *= 1000003;
            h ^= (clazzName == null) ? 0 : clazzName.hashCode();
            h *= 1000003;
            h ^= (clazzTeachersPublishedActivityFeedsAmount == null) ? 0 : clazzTeachersPublishedActivityFeedsAmount.hashCode();
            h *= 1000003;
            h ^= (clazzTeachersPublishedNormalTaskFeedsAmount == null) ? 0 : clazzTeachersPublishedNormalTaskFeedsAmount.hashCode();
            h *= 1000003;
            h ^= (clazzUnderachievedTargetStudentsAmount == null) ? 0 : clazzUnderachievedTargetStudentsAmount.hashCode();
            h *= 1000003;
            h ^= (studentStatistics == null) ? 0 : studentStatistics.hashCode();
            h *= 1000003;
            h ^= (term == null) ? 0 : term.hashCode();
            $hashCode = h;
            // Set after $hashCode so a thread that sees the flag as true also sees the stored
            // hash, both fields being volatile.
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        /**
         * Holds one child mapper for list items and one for term, both reused across calls.
         */
        public static final class Mapper implements ResponseFieldMapper<ClazzAlbumStatistics> {
          final StudentStatistic.Mapper studentStatisticFieldMapper = new StudentStatistic.Mapper();

          final Term.Mapper termFieldMapper = new Term.Mapper();

          @Override
          public ClazzAlbumStatistics map(ResponseReader reader) {
            // __typename is the non-optional entry; a null read here makes the constructor call
            // below throw.
            final String __typename = reader.readString($responseFields[0]);
            final Integer albumContentsTotalCount = reader.readInt($responseFields[1]);
            final Integer albumContentsTriggerCount = reader.readInt($responseFields[2]);
            final Integer clazzAchievedTargetStudentsAmount = reader.readInt($responseFields[3]);
            final Double clazzAchievedTargetStudentsRate = reader.readDouble($responseFields[4]);
            final Double clazzAvgStudentsAllFeedsAmount = reader.readDouble($responseFields[5]);
            final Double clazzAvgStudentsCollectedFeedsAmount = reader.readDouble($responseFields[6]);
            final Double clazzAvgStudentsFinishedNormalTaskFeedsAmount = reader.readDouble($responseFields[7]);
            // Read through the scalar adapter for CustomType.ID; the cast assumes that adapter
            // returns a String.
            final String clazzId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
            final Integer clazzInitedStudentsAmount = reader.readInt($responseFields[9]);
            final String clazzName = reader.readString($responseFields[10]);
            final Integer clazzTeachersPublishedActivityFeedsAmount = reader.readInt($responseFields[11]);
            final Integer clazzTeachersPublishedNormalTaskFeedsAmount = reader.readInt($responseFields[12]);
            final Integer clazzUnderachievedTargetStudentsAmount = reader.readInt($responseFields[13]);
            // For each element, listItemReader.readObject hands a reader for that element to the
            // shared studentStatisticFieldMapper, so the list holds one StudentStatistic per JSON
            // element in response order.
            final List<StudentStatistic> studentStatistics = reader.readList($responseFields[14], new ResponseReader.ListReader<StudentStatistic>() {
              @Override
              public StudentStatistic read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<StudentStatistic>() {
                  @Override
                  public StudentStatistic read(ResponseReader reader) {
                    return studentStatisticFieldMapper.map(reader);
                  }
                });
              }
            });
            // Same pattern as the top-level object: the nested reader delegates to the reused
            // termFieldMapper.
            final Term term = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<Term>() {
              @Override
              public Term read(ResponseReader reader) {
                return termFieldMapper.map(reader);
              }
            });
            // Arguments go in constructor order, which is also $responseFields order; a null
            // __typename fails here.
            return new ClazzAlbumStatistics(__typename, albumContentsTotalCount, albumContentsTriggerCount, clazzAchievedTargetStudentsAmount, clazzAchievedTargetStudentsRate, clazzAvgStudentsAllFeedsAmount, clazzAvgStudentsCollectedFeedsAmount, clazzAvgStudentsFinishedNormalTaskFeedsAmount, clazzId, clazzInitedStudentsAmount, clazzName, clazzTeachersPublishedActivityFeedsAmount, clazzTeachersPublishedNormalTaskFeedsAmount, clazzUnderachievedTargetStudentsAmount, studentStatistics, term);
          }
        }

        public static Builder builder() {
          return new Builder();
        }

        /**
         * Copies all sixteen fields. The list and term are passed by reference, so the new builder
         * starts out identical to this object.
         */
        public Builder toBuilder() {
          return new Builder()
            .__typename(__typename)
            .albumContentsTotalCount(albumContentsTotalCount)
            .albumContentsTriggerCount(albumContentsTriggerCount)
            .clazzAchievedTargetStudentsAmount(clazzAchievedTargetStudentsAmount)
            .clazzAchievedTargetStudentsRate(clazzAchievedTargetStudentsRate)
            .clazzAvgStudentsAllFeedsAmount(clazzAvgStudentsAllFeedsAmount)
            .clazzAvgStudentsCollectedFeedsAmount(clazzAvgStudentsCollectedFeedsAmount)
            .clazzAvgStudentsFinishedNormalTaskFeedsAmount(clazzAvgStudentsFinishedNormalTaskFeedsAmount)
            .clazzId(clazzId)
            .clazzInitedStudentsAmount(clazzInitedStudentsAmount)
            .clazzName(clazzName)
            .clazzTeachersPublishedActivityFeedsAmount(clazzTeachersPublishedActivityFeedsAmount)
            .clazzTeachersPublishedNormalTaskFeedsAmount(clazzTeachersPublishedNormalTaskFeedsAmount)
            .clazzUnderachievedTargetStudentsAmount(clazzUnderachievedTargetStudentsAmount)
            .studentStatistics(studentStatistics)
            .term(this.term);
        }

        public static final class Builder {
          private @NotNull String __typename;

          private @Nullable Integer albumContentsTotalCount;

          private @Nullable Integer albumContentsTriggerCount;

          private @Nullable Integer clazzAchievedTargetStudentsAmount;

          private @Nullable Double clazzAchievedTargetStudentsRate;

          private @Nullable Double clazzAvgStudentsAllFeedsAmount;

          private @Nullable Double clazzAvgStudentsCollectedFeedsAmount;

          private @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount;

          private @Nullable String clazzId;

          private @Nullable Integer clazzInitedStudentsAmount;

          private @Nullable String clazzName;

          private @Nullable Integer clazzTeachersPublishedActivityFeedsAmount;

          private @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount;

          private @Nullable Integer clazzUnderachievedTargetStudentsAmount;

          private @Nullable List<StudentStatistic> studentStatistics;

          private @Nullable Term term;

          /**
           * Package-private; callers get instances from builder() or toBuilder().
           */
          Builder() {
          }

          public Builder __typename(@NotNull String __typename) {
            this.__typename = __typename;
            return this;
          }

          public Builder albumContentsTotalCount(@Nullable Integer albumContentsTotalCount) {
            this.albumContentsTotalCount = albumContentsTotalCount;
            return this;
          }

          public Builder albumContentsTriggerCount(@Nullable Integer albumContentsTriggerCount) {
            this.albumContentsTriggerCount = albumContentsTriggerCount;
            return this;
          }

          public Builder clazzAchievedTargetStudentsAmount(@Nullable Integer clazzAchievedTargetStudentsAmount) {
            this.clazzAchievedTargetStudentsAmount = clazzAchievedTargetStudentsAmount;
            return this;
          }

          public Builder clazzAchievedTargetStudentsRate(@Nullable Double clazzAchievedTargetStudentsRate) {
            this.clazzAchievedTargetStudentsRate = clazzAchievedTargetStudentsRate;
            return this;
          }

          public Builder clazzAvgStudentsAllFeedsAmount(@Nullable Double clazzAvgStudentsAllFeedsAmount) {
            this.clazzAvgStudentsAllFeedsAmount = clazzAvgStudentsAllFeedsAmount;
            return this;
          }

          public Builder clazzAvgStudentsCollectedFeedsAmount(
              @Nullable Double clazzAvgStudentsCollectedFeedsAmount) {
            this.clazzAvgStudentsCollectedFeedsAmount = clazzAvgStudentsCollectedFeedsAmount;
            return this;
          }

          public Builder clazzAvgStudentsFinishedNormalTaskFeedsAmount(
              @Nullable Double clazzAvgStudentsFinishedNormalTaskFeedsAmount) {
            this.clazzAvgStudentsFinishedNormalTaskFeedsAmount = clazzAvgStudentsFinishedNormalTaskFeedsAmount;
            return this;
          }

          public Builder clazzId(@Nullable String clazzId) {
            this.clazzId = clazzId;
            return this;
          }

          public Builder clazzInitedStudentsAmount(@Nullable Integer clazzInitedStudentsAmount) {
            this.clazzInitedStudentsAmount = clazzInitedStudentsAmount;
            return this;
          }

          public Builder clazzName(@Nullable String clazzName) {
            this.clazzName = clazzName;
            return this;
          }

          public Builder clazzTeachersPublishedActivityFeedsAmount(
              @Nullable Integer clazzTeachersPublishedActivityFeedsAmount) {
            this.clazzTeachersPublishedActivityFeedsAmount = clazzTeachersPublishedActivityFeedsAmount;
            return this;
          }

          public Builder clazzTeachersPublishedNormalTaskFeedsAmount(
              @Nullable Integer clazzTeachersPublishedNormalTaskFeedsAmount) {
            this.clazzTeachersPublishedNormalTaskFeedsAmount = clazzTeachersPublishedNormalTaskFeedsAmount;
            return this;
          }

          public Builder clazzUnderachievedTargetStudentsAmount(
              @Nullable Integer clazzUnderachievedTargetStudentsAmount) {
            this.clazzUnderachievedTargetStudentsAmount = clazzUnderachievedTargetStudentsAmount;
            return this;
          }

          public Builder studentStatistics(@Nullable List<StudentStatistic> studentStatistics) {
            this.studentStatistics = studentStatistics;
            return this;
          }

          public Builder term(@Nullable Term term) {
            this.term = term;
            return this;
          }

          /**
           * Lets a caller edit the list through builders. Each current item becomes a builder,
           * with null items kept as null, and a null list starts as an empty builder list. The
           * mutator may change, add, remove or reorder builders. Each one is then built, nulls
           * kept, into a new ArrayList that replaces the field. Example: [a, null] gives
           * [aBuilder, null]. If the mutator appends a builder with __typename set, the result is
           * [a', null, c].
           */
          public Builder studentStatistics(@NotNull Mutator<List<StudentStatistic.Builder>> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            List<StudentStatistic.Builder> builders = new ArrayList<>();
            if (this.studentStatistics != null) {
              for (StudentStatistic item: this.studentStatistics) {
                builders.add(item != null ? item.toBuilder() : null);
              }
            }
            // If a builder in the list lacks __typename, its build() below throws and
            // this.studentStatistics keeps its previous value, because the field is assigned only
            // after the loop finishes.
            mutator.accept(builders);
            List<StudentStatistic> itemsRes = new ArrayList<>();
            for (StudentStatistic.Builder item: builders) {
              itemsRes.add(item != null ? item.build() : null);
            }
            // The old list object is not modified; the field now points to the fresh ArrayList.
            this.studentStatistics = itemsRes;
            return this;
          }

          /**
           * Same copy, edit and rebuild steps as the clazzAlbumStatistics mutator in Data.Builder,
           * applied to term. A fresh Term.Builder left without __typename makes build() throw and
           * leaves term unchanged.
           */
          public Builder term(@NotNull Mutator<Term.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
              Term.Builder builder = this.term != null ? this.term.toBuilder() : Term.builder();
              mutator.accept(builder);
              this.term = builder.build();
            return this;
          }

          /**
           * Only __typename is checked; all other fields may stay null.
           */
          public ClazzAlbumStatistics build() {
            Utils.checkNotNull(__typename, "__typename == null");
            return new ClazzAlbumStatistics(__typename, albumContentsTotalCount, albumContentsTriggerCount, clazzAchievedTargetStudentsAmount, clazzAchievedTargetStudentsRate, clazzAvgStudentsAllFeedsAmount, clazzAvgStudentsCollectedFeedsAmount, clazzAvgStudentsFinishedNormalTaskFeedsAmount, clazzId, clazzInitedStudentsAmount, clazzName, clazzTeachersPublishedActivityFeedsAmount, clazzTeachersPublishedNormalTaskFeedsAmount, clazzUnderachievedTargetStudentsAmount, studentStatistics, term);
          }
        }
      }

      /**
       * One row of per-student counts. Only __typename is required.
       */
      public static class StudentStatistic {
        /**
         * Indices 1, 2, 5 and 6 are built with forCustomType and CustomType.ID, so the Mapper
         * reads them with readCustomType and the marshaller writes them with writeCustom, each
         * after a cast to CustomTypeField. Indices 3, 4 and 7 are integers.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("childId", "childId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("clazzId", "clazzId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("guardianFeedsCount", "guardianFeedsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("studentFeedsCount", "studentFeedsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("studentId", "studentId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forCustomType("studentName", "studentName", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forInt("teacherFeedsCount", "teacherFeedsCount", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String __typename;

        final @Nullable String childId;

        final @Nullable String clazzId;

        final @Nullable Integer guardianFeedsCount;

        final @Nullable Integer studentFeedsCount;

        final @Nullable String studentId;

        final @Nullable String studentName;

        final @Nullable Integer teacherFeedsCount;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks only __typename; the seven other values are stored as given.
         */
        public StudentStatistic(@NotNull String __typename, @Nullable String childId,
            @Nullable String clazzId, @Nullable Integer guardianFeedsCount,
            @Nullable Integer studentFeedsCount, @Nullable String studentId,
            @Nullable String studentName, @Nullable Integer teacherFeedsCount) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.childId = childId;
          this.clazzId = clazzId;
          this.guardianFeedsCount = guardianFeedsCount;
          this.studentFeedsCount = studentFeedsCount;
          this.studentId = studentId;
          this.studentName = studentName;
          this.teacherFeedsCount = teacherFeedsCount;
        }

        public @NotNull String __typename() {
          return this.__typename;
        }

        public @Nullable String childId() {
          return this.childId;
        }

        public @Nullable String clazzId() {
          return this.clazzId;
        }

        public @Nullable Integer guardianFeedsCount() {
          return this.guardianFeedsCount;
        }

        public @Nullable Integer studentFeedsCount() {
          return this.studentFeedsCount;
        }

        public @Nullable String studentId() {
          return this.studentId;
        }

        public @Nullable String studentName() {
          return this.studentName;
        }

        public @Nullable Integer teacherFeedsCount() {
          return this.teacherFeedsCount;
        }

        /**
         * Writes the eight fields in $responseFields order, using writeCustom for the four
         * custom-type entries and writeString or writeInt for the rest.
         */
        public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString($responseFields[0], __typename);
              writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], childId);
              writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], clazzId);
              writer.writeInt($responseFields[3], guardianFeedsCount);
              writer.writeInt($responseFields[4], studentFeedsCount);
              writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], studentId);
              writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], studentName);
              writer.writeInt($responseFields[7], teacherFeedsCount);
            }
          };
        }

        /**
         * Built once from all eight fields and reused, like the other cached toString methods
         * here.
         */
        @Override
        public String toString() {
          if ($toString == null) {
            $toString = "StudentStatistic{"
              + "__typename=" + __typename + ", "
              + "childId=" + childId + ", "
              + "clazzId=" + clazzId + ", "
              + "guardianFeedsCount=" + guardianFeedsCount + ", "
              + "studentFeedsCount=" + studentFeedsCount + ", "
              + "studentId=" + studentId + ", "
              + "studentName=" + studentName + ", "
              + "teacherFeedsCount=" + teacherFeedsCount
              + "}";
          }
          return $toString;
        }

        /**
         * Compares all eight fields: __typename directly, the rest with the null-safe rule where
         * null equals only null.
         */
        @Override
        public boolean equals(Object o) {
          if (o == this) {
            return true;
          }
          if (o instanceof StudentStatistic) {
            StudentStatistic that = (StudentStatistic) o;
            return this.__typename.equals(that.__typename)
             && ((this.childId == null) ? (that.childId == null) : this.childId.equals(that.childId))
             && ((this.clazzId == null) ? (that.clazzId == null) : this.clazzId.equals(that.clazzId))
             && ((this.guardianFeedsCount == null) ? (that.guardianFeedsCount == null) : this.guardianFeedsCount.equals(that.guardianFeedsCount))
             && ((this.studentFeedsCount == null) ? (that.studentFeedsCount == null) : this.studentFeedsCount.equals(that.studentFeedsCount))
             && ((this.studentId == null) ? (that.studentId == null) : this.studentId.equals(that.studentId))
             && ((this.studentName == null) ? (that.studentName == null) : this.studentName.equals(that.studentName))
             && ((this.teacherFeedsCount == null) ? (that.teacherFeedsCount == null) : this.teacherFeedsCount.equals(that.teacherFeedsCount));
          }
          return false;
        }

        /**
         * Same hash scheme over eight fields. With every optional field null, h is 1000003 XOR the
         * hash of __typename, then multiplied by 1000003 seven more times, each XOR with 0
         * changing nothing.
         */
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (childId == null) ? 0 : childId.hashCode();
            h *= 1000003;
            h ^= (clazzId == null) ? 0 : clazzId.hashCode();
            h *= 1000003;
            h ^= (guardianFeedsCount == null) ? 0 : guardianFeedsCount.hashCode();
            h *= 1000003;
            h ^= (studentFeedsCount == null) ? 0 : studentFeedsCount.hashCode();
            h *= 1000003;
            h ^= (studentId == null) ? 0 : studentId.hashCode();
            h *= 1000003;
            h ^= (studentName == null) ? 0 : studentName.hashCode();
            h *= 1000003;
            h ^= (teacherFeedsCount == null) ? 0 : teacherFeedsCount.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        /**
         * Has no child mappers, so it holds no state and one instance can map any number of rows.
         */
        public static final class Mapper implements ResponseFieldMapper<StudentStatistic> {
          @Override
          public StudentStatistic map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // Each ID read goes through the CustomType.ID adapter, and the cast assumes that
            // adapter returns a String.
            final String childId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String clazzId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
            final Integer guardianFeedsCount = reader.readInt($responseFields[3]);
            final Integer studentFeedsCount = reader.readInt($responseFields[4]);
            final String studentId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
            final String studentName = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
            final Integer teacherFeedsCount = reader.readInt($responseFields[7]);
            // A null __typename read above makes this constructor throw, which stops the mapping
            // of this list element.
            return new StudentStatistic(__typename, childId, clazzId, guardianFeedsCount, studentFeedsCount, studentId, studentName, teacherFeedsCount);
          }
        }

        public static Builder builder() {
          return new Builder();
        }

        /**
         * Copies all eight fields into a new builder, so build() on it without changes gives an
         * equal StudentStatistic.
         */
        public Builder toBuilder() {
          return new Builder()
            .__typename(__typename)
            .childId(childId)
            .clazzId(clazzId)
            .guardianFeedsCount(guardianFeedsCount)
            .studentFeedsCount(studentFeedsCount)
            .studentId(studentId)
            .studentName(studentName)
            .teacherFeedsCount(teacherFeedsCount);
        }

        /**
         * Mutable holder whose setters do no checks; __typename is checked only in build().
         */
        public static final class Builder {
          private @NotNull String __typename;

          private @Nullable String childId;

          private @Nullable String clazzId;

          private @Nullable Integer guardianFeedsCount;

          private @Nullable Integer studentFeedsCount;

          private @Nullable String studentId;

          private @Nullable String studentName;

          private @Nullable Integer teacherFeedsCount;

          /**
           * Package-private; callers get instances from builder() or toBuilder().
           */
          Builder() {
          }

          public Builder __typename(@NotNull String __typename) {
            this.__typename = __typename;
            return this;
          }

          public Builder childId(@Nullable String childId) {
            this.childId = childId;
            return this;
          }

          public Builder clazzId(@Nullable String clazzId) {
            this.clazzId = clazzId;
            return this;
          }

          public Builder guardianFeedsCount(@Nullable Integer guardianFeedsCount) {
            this.guardianFeedsCount = guardianFeedsCount;
            return this;
          }

          public Builder studentFeedsCount(@Nullable Integer studentFeedsCount) {
            this.studentFeedsCount = studentFeedsCount;
            return this;
          }

          public Builder studentId(@Nullable String studentId) {
            this.studentId = studentId;
            return this;
          }

          public Builder studentName(@Nullable String studentName) {
            this.studentName = studentName;
            return this;
          }

          public Builder teacherFeedsCount(@Nullable Integer teacherFeedsCount) {
            this.teacherFeedsCount = teacherFeedsCount;
            return this;
          }

          /**
           * Only __typename is checked; IDs and counts may stay null.
           */
          public StudentStatistic build() {
            Utils.checkNotNull(__typename, "__typename == null");
            return new StudentStatistic(__typename, childId, clazzId, guardianFeedsCount, studentFeedsCount, studentId, studentName, teacherFeedsCount);
          }
        }
      }

      /**
       * Holds the term's start and end dates exactly as the strings the server sent. No parsing
       * and no ordering check is done, so a startDate later than endDate is not rejected.
       */
      public static class Term {
        /**
         * Three plain string entries; only __typename is non-optional.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("startDate", "startDate", null, true, Collections.<ResponseField.Condition>emptyList()),
          ResponseField.forString("endDate", "endDate", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @NotNull String __typename;

        final @Nullable String startDate;

        final @Nullable String endDate;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Checks only __typename; either date may be null.
         */
        public Term(@NotNull String __typename, @Nullable String startDate,
            @Nullable String endDate) {
          this.__typename = Utils.checkNotNull(__typename, "__typename == null");
          this.startDate = startDate;
          this.endDate = endDate;
        }

        public @NotNull String __typename() {
          return this.__typename;
        }

        public @Nullable String startDate() {
          return this.startDate;
        }

        public @Nullable String endDate() {
          return this.endDate;
        }

        /**
         * Writes the three strings in $responseFields order, matching the reads in Term.Mapper.
         */
        public ResponseFieldMarshaller marshaller() {
          return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString($responseFields[0], __typename);
              writer.writeString($responseFields[1], startDate);
              writer.writeString($responseFields[2], endDate);
            }
          };
        }

        @Override
        public String toString() {
          if ($toString == null) {
            // Cached on first use; the dates appear exactly as stored, or as "null" when absent.
            $toString = "Term{"
              + "__typename=" + __typename + ", "
              + "startDate=" + startDate + ", "
              + "endDate=" + endDate
              + "}";
          }
          return $toString;
        }

        /**
         * Null-safe comparison of both dates plus a direct comparison of __typename.
         */
        @Override
        public boolean equals(Object o) {
          if (o == this) {
            return true;
          }
          if (o instanceof Term) {
            Term that = (Term) o;
            return this.__typename.equals(that.__typename)
             && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
             && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate));
          }
          return false;
        }

        /**
         * Worked through with both dates null and a __typename hash t: h = 1 * 1000003 = 1000003,
         * then 1000003 ^ t, then multiplied by 1000003 and XORed with 0 twice. The result is
         * (1000003 ^ t) * 1000003 * 1000003 with int wraparound.
         */
        @Override
        public int hashCode() {
          if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (startDate == null) ? 0 : startDate.hashCode();
            h *= 1000003;
            h ^= (endDate == null) ? 0 : endDate.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
          }
          return $hashCode;
        }

        /**
         * Stateless mapper that reads the three strings by index; a null __typename makes the
         * constructor throw.
         */
        public static final class Mapper implements ResponseFieldMapper<Term> {
          @Override
          public Term map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            final String startDate = reader.readString($responseFields[1]);
            final String endDate = reader.readString($responseFields[2]);
            return new Term(__typename, startDate, endDate);
          }
        }

        public static Builder builder() {
          return new Builder();
        }

        /**
         * Copies all three fields, so an unchanged builder rebuilds an equal Term.
         */
        public Builder toBuilder() {
          return new Builder()
            .__typename(__typename)
            .startDate(startDate)
            .endDate(endDate);
        }

        /**
         * Mutable holder; setters accept null, and only build() checks __typename.
         */
        public static final class Builder {
          private @NotNull String __typename;

          private @Nullable String startDate;

          private @Nullable String endDate;

          Builder() {
          }

          public Builder __typename(@NotNull String __typename) {
            this.__typename = __typename;
            return this;
          }

          public Builder startDate(@Nullable String startDate) {
            this.startDate = startDate;
            return this;
          }

          public Builder endDate(@Nullable String endDate) {
            this.endDate = endDate;
            return this;
          }

          /**
           * Fails when __typename was never set, for example on
           * Term.builder().startDate(s).build().
           */
          public Term build() {
            Utils.checkNotNull(__typename, "__typename == null");
            return new Term(__typename, startDate, endDate);
          }
        }
      }
    }
