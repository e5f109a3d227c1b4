/*
 * Describes one GraphQL query for the Apollo client: it sends a class id and a term id as ID
 * variables and reads back a single optional object holding a type name, two integers and a
 * teacher id. A caller builds the query through the constructor or Builder, and both store the two
 * ids in Variables. The client then sends QUERY_DOCUMENT with the marshalled variables and passes
 * the reply to parse, which hands this operation to the library parser. The parser calls
 * responseFieldMapper, and Data.Mapper reads the outer field and delegates to
 * ClazzOrderRewardCoinPopup.Mapper for its four fields. Data and ClazzOrderRewardCoinPopup are
 * immutable, cache their toString and hashCode, and write back through their marshallers using the
 * same field entries they are read with.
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

@SuppressWarnings("all")
public final class ClazzOrderRewardCoinPopupQuery implements Query<ClazzOrderRewardCoinPopupQuery.Data, ClazzOrderRewardCoinPopupQuery.Data, ClazzOrderRewardCoinPopupQuery.Variables> {
    /**
     * Identifier returned as-is by operationId(); nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
     */
    public static final String OPERATION_ID = "e1635a8612f675c743e04c4391567c360866a9024175b10793ee61ae6ce0d9df";

    /**
     * Minified once, when the class loads. The mappers read only what is listed in the
     * $responseFields arrays, so a field added to this selection set is ignored until it is also
     * added to those arrays and mappers.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ClazzOrderRewardCoinPopup($clazzId:ID!, $termId:ID!) {\n"
                    + "  clazzOrderRewardCoinPopup(clazzId:$clazzId, termId:$termId) {\n"
                    + "    __typename\n"
                    + "    availableOrderBonus\n"
                    + "    newOrderAmount\n"
                    + "    teacherId\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Single shared instance returned by name(); its string matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ClazzOrderRewardCoinPopup";
        }
    };

    private final ClazzOrderRewardCoinPopupQuery.Variables variables;

    /**
     * Both ids are required, and a null is rejected here before Variables is built, so Variables
     * never holds a null id.
     */
    public ClazzOrderRewardCoinPopupQuery(String clazzId, String termId) {
        Utils.checkNotNull(clazzId, "clazzId == null");
        Utils.checkNotNull(termId, "termId == null");
        this.variables = new ClazzOrderRewardCoinPopupQuery.Variables(clazzId, termId);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ClazzOrderRewardCoinPopupQuery.Data wrapData(ClazzOrderRewardCoinPopupQuery.Data data) {
        return data;
    }

    @Override
    public ClazzOrderRewardCoinPopupQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ClazzOrderRewardCoinPopupQuery.Data> responseFieldMapper() {
        return new ClazzOrderRewardCoinPopupQuery.Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<ClazzOrderRewardCoinPopupQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters)
            throws IOException {
        return SimpleOperationResponseParser.parse(source, this, adapters);
    }

    @Override
    public Response<ClazzOrderRewardCoinPopupQuery.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Mutable, unsynchronized collector for the two ids. Unset fields stay null, so build fails
     * unless both clazzId and termId were given non-null values.
     */
    public static final class Builder {
        private String clazzId;
        private String termId;

        Builder() {
        }

        public ClazzOrderRewardCoinPopupQuery.Builder clazzId(String clazzId) {
            this.clazzId = clazzId;
            return this;
        }

        public ClazzOrderRewardCoinPopupQuery.Builder termId(String termId) {
            this.termId = termId;
            return this;
        }

        /**
         * Checks both ids here and again in the constructor, so a query gets the same guarantee
         * whichever way it is created.
         */
        public ClazzOrderRewardCoinPopupQuery build() {
            Utils.checkNotNull(clazzId, "clazzId == null");
            Utils.checkNotNull(termId, "termId == null");
            return new ClazzOrderRewardCoinPopupQuery(clazzId, termId);
        }
    }

    /**
     * Holds the ids both as fields for the getters and in valueMap for the library's generic
     * access. Both are filled once in the constructor and never change afterwards.
     */
    public static final class Variables extends Operation.Variables {
        private final String clazzId;

        private final String termId;

        /**
         * LinkedHashMap keeps insertion order, so valueMap() yields clazzId before termId;
         * transient keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String clazzId, String termId) {
            this.clazzId = clazzId;
            this.termId = termId;
            this.valueMap.put("clazzId", clazzId);
            this.valueMap.put("termId", termId);
        }

        public String clazzId() {
            return clazzId;
        }

        public String termId() {
            return termId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the same map, so callers cannot alter the variables
            // sent with the query.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Both ids are written as the ID custom scalar, matching the ID! types
                    // declared in QUERY_DOCUMENT.
                    writer.writeCustom("clazzId", CustomType.ID, ClazzOrderRewardCoinPopupQuery.Variables.this.clazzId);
                    writer.writeCustom("termId", CustomType.ID, ClazzOrderRewardCoinPopupQuery.Variables.this.termId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Single entry for the root field. The argument map marks clazzId and termId as references
         * to the operation variables rather than literal values, and true marks the field as
         * optional, so a null popup is allowed.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("clazzOrderRewardCoinPopup", "clazzOrderRewardCoinPopup",
                        new UnmodifiableMapBuilder<String, Object>(2)
                                .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "clazzId")
                                        .build())
                                .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "termId")
                                        .build())
                                .build(), true,
                        Collections.<ResponseField.Condition>emptyList())
        };

        final ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup clazzOrderRewardCoinPopup;

        /**
         * Filled lazily by toString(); because the fields are final, the cached text never goes
         * stale.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode is written, and both are volatile, so a thread that sees true
         * also sees the stored hash. Two threads may compute the hash at the same time, but both
         * store the same value.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup clazzOrderRewardCoinPopup) {
            this.clazzOrderRewardCoinPopup = clazzOrderRewardCoinPopup;
        }


        public ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup clazzOrderRewardCoinPopup() {
            return this.clazzOrderRewardCoinPopup;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null popup is written as null rather than calling its marshaller.
                    writer.writeObject($responseFields[0], clazzOrderRewardCoinPopup != null ? clazzOrderRewardCoinPopup.marshaller() : null);
                }
            };
        }


        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "clazzOrderRewardCoinPopup=" + clazzOrderRewardCoinPopup
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ClazzOrderRewardCoinPopupQuery.Data) {
                ClazzOrderRewardCoinPopupQuery.Data that = (ClazzOrderRewardCoinPopupQuery.Data) o;
                return ((this.clazzOrderRewardCoinPopup == null) ? (that.clazzOrderRewardCoinPopup == null) : this.clazzOrderRewardCoinPopup.equals(that.clazzOrderRewardCoinPopup));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Only one field contributes. With a null popup the hash is 1000003; otherwise it
                // is 1000003 XOR the popup's hash.
                int h = 1000003;
                h ^= (clazzOrderRewardCoinPopup == null) ? 0 : clazzOrderRewardCoinPopup.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder toBuilder() {
            return new Builder()
                    .clazzOrderRewardCoinPopup(clazzOrderRewardCoinPopup);
        }

        public static final class Builder {
            private ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup clazzOrderRewardCoinPopup;

            Builder() {
            }

            public Builder clazzOrderRewardCoinPopup(ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup clazzOrderRewardCoinPopup) {
                this.clazzOrderRewardCoinPopup = clazzOrderRewardCoinPopup;
                return this;
            }

            /**
             * Edits the popup in place. It starts from a copy of the current popup or, if none is
             * set, from an empty builder whose __typename and teacherId are null, so the mutator
             * must set both of those or the following build() fails.
             */
            public Builder clazzOrderRewardCoinPopup(Mutator<ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup.Builder> clazzOrderRewardCoinPopupMutator) {
                Utils.checkNotNull(clazzOrderRewardCoinPopupMutator, "mutator == null");
                ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup.Builder builder = this.clazzOrderRewardCoinPopup != null ? this.clazzOrderRewardCoinPopup.toBuilder() : ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup.builder();
                clazzOrderRewardCoinPopupMutator.accept(builder);
                this.clazzOrderRewardCoinPopup = builder.build();
                return this;
            }

            public ClazzOrderRewardCoinPopupQuery.Data build() {
                return new ClazzOrderRewardCoinPopupQuery.Data(clazzOrderRewardCoinPopup);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ClazzOrderRewardCoinPopupQuery.Data> {
            final ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup.Mapper clazzOrderRewardCoinPopupFieldMapper = new ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup.Mapper();

            @Override
            public ClazzOrderRewardCoinPopupQuery.Data map(ResponseReader reader) {
                // The anonymous ObjectReader only forwards to the popup mapper held in the field;
                // that mapper keeps no state, so it can be reused for every map call.
                final ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup clazzOrderRewardCoinPopup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup>() {
                    @Override
                    public ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup read(ResponseReader reader) {
                        return clazzOrderRewardCoinPopupFieldMapper.map(reader);
                    }
                });
                return new ClazzOrderRewardCoinPopupQuery.Data(clazzOrderRewardCoinPopup);
            }
        }
    }

    public static class ClazzOrderRewardCoinPopup {
        /**
         * The order of these entries sets the indices used by marshaller() and Mapper: 0 is
         * __typename, 1 availableOrderBonus, 2 newOrderAmount and 3 teacherId. All four are marked
         * non-optional (false), and teacherId goes through the ID custom scalar.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("availableOrderBonus", "availableOrderBonus", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("newOrderAmount", "newOrderAmount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("teacherId", "teacherId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final int availableOrderBonus;

        final int newOrderAmount;

        final String teacherId;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public ClazzOrderRewardCoinPopup(String __typename, int availableOrderBonus, int newOrderAmount, String teacherId) {
            // __typename and teacherId must be non-null. The two ints are primitives and accept
            // any value, including 0 and negative numbers.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.availableOrderBonus = availableOrderBonus;
            this.newOrderAmount = newOrderAmount;
            this.teacherId = Utils.checkNotNull(teacherId, "teacherId == null");
        }


        public String __typename() {
            return this.__typename;
        }

        public int availableOrderBonus() {
            return this.availableOrderBonus;
        }

        public int newOrderAmount() {
            return this.newOrderAmount;
        }

        public String teacherId() {
            return this.teacherId;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], availableOrderBonus);
                    writer.writeInt($responseFields[2], newOrderAmount);
                    // The cast is needed because writeCustom takes a CustomTypeField, and index 3
                    // is the entry built with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], teacherId);
                }
            };
        }


        @Override
        public String toString() {
            if ($toString == null) {
                // Cached the same way as in Data; the ints are appended as decimal text.
                $toString = "ClazzOrderRewardCoinPopup{"
                        + "__typename=" + __typename + ", "
                        + "availableOrderBonus=" + availableOrderBonus + ", "
                        + "newOrderAmount=" + newOrderAmount + ", "
                        + "teacherId=" + teacherId
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup) {
                ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup that = (ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup) o;
                // Calls equals on the strings directly, which cannot fail on null because the
                // constructor rejects null for both.
                return this.__typename.equals(that.__typename)
                        && this.availableOrderBonus == that.availableOrderBonus
                        && this.newOrderAmount == that.newOrderAmount
                        && this.teacherId.equals(that.teacherId);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Folds the fields in declaration order: XOR in a field, then multiply by 1000003,
                // letting int overflow wrap. Example with a __typename hash t, bonus 5, amount 2
                // and teacher hash r: ((((1000003 ^ t) * 1000003 ^ 5) * 1000003 ^ 2) * 1000003) ^
                // r. Swapping bonus and amount usually changes the result, because each is
                // multiplied a different number of times.
                int h = 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.availableOrderBonus;
                h *= 1000003;
                h ^= this.newOrderAmount;
                h *= 1000003;
                h ^= this.teacherId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Copies all four fields, so calling build() on the result yields an object equal to this
         * one.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .availableOrderBonus(availableOrderBonus)
                    .newOrderAmount(newOrderAmount)
                    .teacherId(teacherId);
        }

        /**
         * The int fields start at 0 if never set; build() checks only __typename and teacherId.
         */
        public static final class Builder {
            private String __typename;

            private int availableOrderBonus;

            private int newOrderAmount;

            private String teacherId;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder availableOrderBonus(int availableOrderBonus) {
                this.availableOrderBonus = availableOrderBonus;
                return this;
            }

            public Builder newOrderAmount(int newOrderAmount) {
                this.newOrderAmount = newOrderAmount;
                return this;
            }

            public Builder teacherId(String teacherId) {
                this.teacherId = teacherId;
                return this;
            }

            public ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(teacherId, "teacherId == null");
                return new ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup(__typename, availableOrderBonus, newOrderAmount, teacherId);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup> {
            @Override
            public ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup map(ResponseReader reader) {
                // Reads with the same indices that marshaller() writes with, so reading and
                // writing stay symmetric. readCustomType relies on the adapters passed to parse to
                // convert the ID value.
                final String __typename = reader.readString($responseFields[0]);
                final int availableOrderBonus = reader.readInt($responseFields[1]);
                final int newOrderAmount = reader.readInt($responseFields[2]);
                final String teacherId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
                return new ClazzOrderRewardCoinPopupQuery.ClazzOrderRewardCoinPopup(__typename, availableOrderBonus, newOrderAmount, teacherId);
            }
        }
    }
}
