/*
 * Builds and parses one GraphQL query for the Apollo Android runtime. The query sends a single
 * `clazzId` ID variable and reads back one object holding `__typename` and the boolean
 * `isVisible`. A caller creates the query through the constructor or `Builder`, which stores
 * `clazzId` in `Variables`. `Variables` writes it out as a custom ID scalar. `parse` hands the
 * response to `SimpleOperationResponseParser`, which uses `Data.Mapper`; that mapper delegates the
 * nested object to `IndexPointRankListPopup.Mapper`. `Data` and `IndexPointRankListPopup` are
 * immutable values with lazily cached `toString`/`hashCode`, and their builders exist for making
 * modified copies.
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

public final class IndexPointRankListPopupQuery implements Query<IndexPointRankListPopupQuery.Data, IndexPointRankListPopupQuery.Data, IndexPointRankListPopupQuery.Variables> {
    /**
     * Returned unchanged by `operationId()`, so every instance of this query reports the same
     * identifier.
     */
    public static final String OPERATION_ID = "6875c4e861340c5ba765025fdb6486d46a222c7d2eb6f9a812a57594e00f1a9f";

    /**
     * Minified once, when the class loads. The `$clazzId` name declared here must match the name
     * written by `Variables.marshaller()` and the `variableName` argument in
     * `Data.$responseFields`, or the server will see the variable as missing.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "query IndexPointRankListPopup($clazzId:ID!) {\n"
        + "  indexPointRankListPopup(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    isVisible\n"
        + "  }\n"
        + "}"
    );

    /**
     * A single shared instance, returned by `name()` for every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "IndexPointRankListPopup";
        }
    };

    private final IndexPointRankListPopupQuery.Variables variables;

    /**
     * Rejects a null `clazzId` at once, so `variables` never carries null. `Builder.build()`
     * repeats the same check before calling here.
     */
    public IndexPointRankListPopupQuery(@NotNull String clazzId) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
        variables = new IndexPointRankListPopupQuery.Variables(clazzId);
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
     * Returns its argument unchanged, because the query's data type and wrapped type are both
     * `Data`.
     */
    @Override
    public IndexPointRankListPopupQuery.Data wrapData(IndexPointRankListPopupQuery.Data data) {
        return data;
    }

    @Override
    public IndexPointRankListPopupQuery.Variables variables() {
        return variables;
    }

    /**
     * Gives a new mapper on each call, and each mapper creates its own nested
     * `IndexPointRankListPopup.Mapper`.
     */
    @Override
    public ResponseFieldMapper<IndexPointRankListPopupQuery.Data> responseFieldMapper() {
        return new IndexPointRankListPopupQuery.Data.Mapper();
    }

    @NotNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    @NotNull
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * `SimpleOperationResponseParser` reads the response from `source` and builds `Data` through
     * `responseFieldMapper()`, using `scalarTypeAdapters` for any custom scalar values.
     */
    @Override
    @NotNull
    public Response<IndexPointRankListPopupQuery.Data> parse(@NotNull BufferedSource source,
            @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Uses the default adapters. The fields read back are a string and a boolean, neither of them
     * a custom scalar.
     */
    @Override
    @NotNull
    public Response<IndexPointRankListPopupQuery.Data> parse(@NotNull BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The setter accepts any value, including null. The null check happens only in `build()`, so
     * an unset or null `clazzId` fails there and not at the setter.
     */
    public static final class Builder {
        private String clazzId;

        Builder() {
        }

        public Builder clazzId(@NotNull String clazzId) {
            this.clazzId = clazzId;
            return this;
        }

        public IndexPointRankListPopupQuery build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(clazzId, "clazzId == null");
            return new IndexPointRankListPopupQuery(clazzId);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String clazzId;

        /**
         * Filled once in the constructor, and `LinkedHashMap` keeps insertion order. It is marked
         * `transient`, so Java serialization skips it and only `clazzId` is kept.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@NotNull String clazzId) {
            this.clazzId = clazzId;
            this.valueMap.put("clazzId", clazzId);
        }

        public String clazzId() {
            return clazzId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wraps the map as read-only, so callers can see the variables but cannot change what
            // gets sent.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the value as the custom ID scalar under the name `clazzId`, matching
                    // the `$clazzId:ID!` declaration in `QUERY_DOCUMENT`.
                    writer.writeCustom("clazzId", CustomType.ID, clazzId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the one top-level field. Its `clazzId` argument has `kind` set to `Variable`,
         * which binds it to the operation variable `clazzId` instead of a literal. The `false`
         * flag marks the field as non-null.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forObject("indexPointRankListPopup", "indexPointRankListPopup", new UnmodifiableMapBuilder<String, Object>(1)
            .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId").build())
            .build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final IndexPointRankListPopup indexPointRankListPopup;

        /**
         * Caches the text built by `toString()`. It is `volatile`, so a value one thread computes
         * is visible to the others; racing threads at worst build the same string twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because a computed hash of 0 could not be told apart from the
         * field's unset default.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(@NotNull IndexPointRankListPopup indexPointRankListPopup) {
            this.indexPointRankListPopup = com.apollographql.apollo.api.internal.Utils.checkNotNull(indexPointRankListPopup, "indexPointRankListPopup == null");
        }

        @NotNull
        public IndexPointRankListPopup indexPointRankListPopup() {
            return this.indexPointRankListPopup;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the nested object through its own marshaller, using the same
                    // `ResponseField` that `Mapper` reads with, so written and read output line
                    // up.
                    writer.writeObject($responseFields[0], indexPointRankListPopup.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                    + "indexPointRankListPopup=" + indexPointRankListPopup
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
                return this.indexPointRankListPopup.equals(that.indexPointRankListPopup);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computes `h = (1 * 1000003) ^ child.hashCode()` once and then reuses it. For
            // example, a child hash of 5 gives 1000003 ^ 5 = 1000006.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= indexPointRankListPopup.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
        // Copies the current nested value, so `build()` on the result gives a `Data` equal to this
        // one until something is changed.
        return new Builder()
            .indexPointRankListPopup(indexPointRankListPopup);
        }

        @NotNull
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private IndexPointRankListPopup indexPointRankListPopup;

            Builder() {
            }

            /**
             * No null check here. A null value is caught later by `build()`.
             */
            public Builder indexPointRankListPopup(@NotNull IndexPointRankListPopup indexPointRankListPopup) {
                this.indexPointRankListPopup = indexPointRankListPopup;
            return this;
            }

            /**
             * Sets the value for {@link Data#indexPointRankListPopup} using a mutator function on its current
             * value, or on a fresh builder if there is none yet
             */
            public Builder indexPointRankListPopup(Mutator<IndexPointRankListPopup.Builder> builderMutator) {
                com.apollographql.apollo.api.internal.Utils.checkNotNull(builderMutator, "mutator == null");
            // Starting from `toBuilder()` keeps the existing `__typename` and `isVisible`. A fresh
            // builder starts with `__typename` unset, so the mutator must set it or
            // `builder.build()` throws.
            IndexPointRankListPopup.Builder builder = indexPointRankListPopup != null ? indexPointRankListPopup.toBuilder() : IndexPointRankListPopup.builder();
                builderMutator.accept(builder);
            this.indexPointRankListPopup = builder.build();
            return this;
            }

            public Data build() {
            // Checks again here because both setters can leave the field null.
            com.apollographql.apollo.api.internal.Utils.checkNotNull(indexPointRankListPopup, "indexPointRankListPopup == null");
                return new Data(
                    indexPointRankListPopup);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per `Data.Mapper` and reused by every `map` call. The shown `map`
             * method keeps no state between calls.
             */
            final IndexPointRankListPopup.Mapper indexPointRankListPopupFieldMapper = new IndexPointRankListPopup.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // `readObject` calls the inner reader on the nested object's fields. The result
                // becomes `Data`'s constructor argument, which rejects null.
                final IndexPointRankListPopup indexPointRankListPopup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<IndexPointRankListPopup>() {
                    @Override
                    public IndexPointRankListPopup read(ResponseReader reader) {
                        return indexPointRankListPopupFieldMapper.map(reader);
                    }
                });
                return new Data(indexPointRankListPopup);
            }
        }
    }

    public static class IndexPointRankListPopup {
        /**
         * The order here is the contract. The marshaller writes index 0 then 1, and `Mapper` reads
         * them in that same order.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forBoolean("isVisible", "isVisible", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        @NotNull
        final String __typename;

        /**
         * A primitive `boolean`, matching the non-null `forBoolean` field, so it has no null case.
         */
        final boolean isVisible;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public IndexPointRankListPopup(@NotNull String __typename, boolean isVisible) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.isVisible = isVisible;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        public boolean isVisible() {
            return this.isVisible;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Writes `__typename` before `isVisible`, in the same order as
                    // `$responseFields` and `Mapper.map`.
                    writer.writeBoolean($responseFields[1], isVisible);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "IndexPointRankListPopup{"
                    + "__typename=" + __typename + ", "
                    + "isVisible=" + isVisible
                    + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof IndexPointRankListPopup) {
                IndexPointRankListPopup that = (IndexPointRankListPopup) o;
                // Two instances are equal only when both the type name and the visibility flag
                // match. This agrees with `hashCode`, which mixes in exactly these two fields.
                return this.__typename.equals(that.__typename)
                 && this.isVisible == that.isVisible;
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
                // Boxing gives `Boolean.hashCode()`, which is 1231 for true and 1237 for false. A
                // change in `isVisible` therefore changes the hash even when `__typename` is the
                // same.
                h ^= ((Boolean) isVisible).hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
        return new Builder()
            .__typename(__typename)
            .isVisible(isVisible);
        }

        @NotNull
        public static Builder builder() {
            return new Builder();
        }

        /**
         * `isVisible` defaults to false if it is never set. Only `__typename` is checked for null
         * in `build()`.
         */
        public static final class Builder {
            private String __typename;

            private boolean isVisible;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
            return this;
            }

            public Builder isVisible(boolean isVisible) {
                this.isVisible = isVisible;
            return this;
            }

            public IndexPointRankListPopup build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
                return new IndexPointRankListPopup(
                    __typename,
                    isVisible);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<IndexPointRankListPopup> {
            @Override
            public IndexPointRankListPopup map(ResponseReader reader) {
                // Reads `__typename` first, then `isVisible`. A null `__typename` from the reader
                // is rejected by the constructor's null check.
                final String __typename = reader.readString($responseFields[0]);
                final boolean isVisible = reader.readBoolean($responseFields[1]);
                return new IndexPointRankListPopup(__typename, isVisible);
            }
        }
    }
}
