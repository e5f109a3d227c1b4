/*
 * Fetches a coin history that takes no arguments and turns the JSON response into immutable Java
 * objects: a summary with a balance, a count of expiring coins and a list of records. The outer
 * query class gives the Apollo runtime the query text, identifier and name. parse hands the
 * response stream to the library parser, which drives Data.Mapper; that mapper reads the nested
 * TeacherCoinHistory, whose mapper reads each HistoryRecord in the list. Each value class keeps a
 * positional $responseFields table that its Mapper reads and its marshaller writes in the same
 * order. Builders, toBuilder and Mutator overloads produce modified copies, and toString and
 * hashCode are cached after their first call.
 */
package com.obviro.library.api;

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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.BufferedSource;

/**
 * The Data type is both the parsed and the wrapped result, so wrapData returns its input; the
 * third type argument is the plain Variables type because the query declares none.
 */
public final class TeacherCoinHistoryQuery implements Query<TeacherCoinHistoryQuery.Data, TeacherCoinHistoryQuery.Data, Operation.Variables> {
    /**
     * Identifier string returned by operationId; it is a fixed constant, not computed from
     * QUERY_DOCUMENT at run time, so it does not follow edits to the query text by itself.
     */
    public static final String OPERATION_ID = "4309ecc10b00424c928b107be4b71bff2da507d75ca086e136c2a95b45061b6e";

    /**
     * Query text passed through QueryDocumentMinifier.minify to collapse line breaks and
     * indentation. The selected fields and their nesting must match the three $responseFields
     * tables, because the mappers read values by those field names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query TeacherCoinHistoryQuery {\n"
                    + "  teacherCoinHistory {\n"
                    + "    __typename\n"
                    + "    coinBalance\n"
                    + "    expiringCoinsInThisMonth\n"
                    + "    historyRecords {\n"
                    + "      __typename\n"
                    + "      clazzId\n"
                    + "      clazzName\n"
                    + "      coinBalance\n"
                    + "      coinChange\n"
                    + "      createdAt\n"
                    + "      title\n"
                    + "    }\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Anonymous OperationName whose name matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "TeacherCoinHistoryQuery";
        }
    };

    /**
     * The query declares no variables, so the shared empty instance is used and the query Builder
     * has nothing to set.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns a new top-level mapper on each call. Data.Mapper holds a TeacherCoinHistory.Mapper,
     * which holds a HistoryRecord.Mapper, so this one object carries the whole mapping chain.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Delegates to the library parser, which reads the JSON from source and uses
     * responseFieldMapper to build Data. The adapters decide how custom scalars are converted,
     * such as the clazzId field declared as CustomType.ID.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Uses the default adapter set; callers that register their own scalar adapters need the
     * two-argument form.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Identity, because the wrapped type of this query is Data itself.
     */
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Root of the response; its only field may be null when the server sends no teacherCoinHistory
     * object.
     */
    public static class Data implements Operation.Data {
        /**
         * The single entry is optional (fourth argument true), so a null object is accepted; both
         * the marshaller and Mapper address it as index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("teacherCoinHistory", "teacherCoinHistory", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final TeacherCoinHistory teacherCoinHistory;

        /**
         * Cached toString result. It is transient so it is not serialized, and volatile so a value
         * stored by one thread is visible to others; threads that race here each compute the same
         * string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Written after $hashCode, so under volatile ordering a thread that sees true also sees
         * the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(TeacherCoinHistory teacherCoinHistory) {
            this.teacherCoinHistory = teacherCoinHistory;
        }

        public TeacherCoinHistory teacherCoinHistory() {
            return this.teacherCoinHistory;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Passes the nested object's own marshaller, or null when the field is null,
                    // so marshaller is never called on a null reference.
                    writer.writeObject(Data.$responseFields[0], Data.this.teacherCoinHistory != null ? Data.this.teacherCoinHistory.marshaller() : null);
                }
            };
        }

        /**
         * Built once and then reused; the nested value is rendered through its own cached
         * toString.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Data{teacherCoinHistory=" + this.teacherCoinHistory + "}";
            return this.$toString;
        }

        /**
         * Two instances are equal when both fields are null or the nested objects are equal, and
         * the nested equals goes on to compare every field, including the record list.
         */
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data data = (Data)o;
                return (this.teacherCoinHistory == null) ? ((data.teacherCoinHistory == null))
                        : this.teacherCoinHistory.equals(data.teacherCoinHistory);
            }
            return false;
        }

        /**
         * Starts at 1, then multiplies by 1000003 and XORs in the field hash, using 0 for null.
         * With a null field the result is 1 * 1000003 ^ 0 = 1000003.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.teacherCoinHistory == null) ? 0 : this.teacherCoinHistory.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Copies only the reference to the nested object; changing nested fields goes through the
         * Mutator overload, which builds a new nested object.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.teacherCoinHistory = this.teacherCoinHistory;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * No field is required here, so build does not throw.
         */
        public static final class Builder {
            private TeacherCoinHistory teacherCoinHistory;

            Builder() {}

            public Builder teacherCoinHistory(TeacherCoinHistory teacherCoinHistory) {
                this.teacherCoinHistory = teacherCoinHistory;
                return this;
            }

            /**
             * Edits the nested object instead of replacing it. It starts from a builder filled by
             * toBuilder, or from an empty one when the field is null, lets the mutator change it,
             * then rebuilds. If the mutator leaves __typename unset on an empty builder, build
             * throws NullPointerException.
             */
            public Builder teacherCoinHistory(Mutator<TeacherCoinHistory.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                TeacherCoinHistory.Builder builder = (this.teacherCoinHistory != null) ? this.teacherCoinHistory.toBuilder() : TeacherCoinHistory.builder();
                mutator.accept(builder);
                this.teacherCoinHistory = builder.build();
                return this;
            }

            public Data build() {
                return new Data(this.teacherCoinHistory);
            }
        }

        /**
         * Reads the root object; the nested mapper is created once for each Mapper and reused on
         * every read.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final TeacherCoinHistoryQuery.TeacherCoinHistory.Mapper teacherCoinHistoryFieldMapper = new TeacherCoinHistoryQuery.TeacherCoinHistory.Mapper();

            public TeacherCoinHistoryQuery.Data map(ResponseReader reader) {
                // readObject calls the anonymous ObjectReader with a reader for the nested object,
                // and that reader hands the work to the shared nested mapper. The result may be
                // null, which the Data constructor accepts.
                final TeacherCoinHistoryQuery.TeacherCoinHistory teacherCoinHistory = reader.<TeacherCoinHistoryQuery.TeacherCoinHistory>readObject(TeacherCoinHistoryQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<TeacherCoinHistoryQuery.TeacherCoinHistory>() {
                    public TeacherCoinHistoryQuery.TeacherCoinHistory read(ResponseReader reader) {
                        return TeacherCoinHistoryQuery.Data.Mapper.this.teacherCoinHistoryFieldMapper.map(reader);
                    }
                });
                return new TeacherCoinHistoryQuery.Data(teacherCoinHistory);
            }
        }
    }

    /**
     * Builder for the query itself; with no variables it only constructs the query.
     */
    public static final class Builder {
        Builder() {}

        public TeacherCoinHistoryQuery build() {
            return new TeacherCoinHistoryQuery();
        }
    }

    /**
     * Summary object with two optional integer totals and an optional list of history records.
     */
    public static class TeacherCoinHistory {
        /**
         * The index order here is the order in which the marshaller writes and the Mapper reads.
         * __typename is the only required entry (optional flag false).
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("coinBalance", "coinBalance", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("expiringCoinsInThisMonth", "expiringCoinsInThisMonth", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("historyRecords", "historyRecords", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Never null: the constructor and Builder.build both reject null.
         */
        final String __typename;

        /**
         * Boxed Integer, so an absent value stays null instead of turning into 0.
         */
        final Integer coinBalance;

        final Integer expiringCoinsInThisMonth;

        /**
         * May be null. The list order follows the response, and equals and hashCode depend on that
         * order.
         */
        final List<HistoryRecord> historyRecords;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked, and a null throws NullPointerException with the given
         * message; the list is stored as passed, not copied.
         */
        public TeacherCoinHistory(String __typename, Integer coinBalance, Integer expiringCoinsInThisMonth, List<HistoryRecord> historyRecords) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.coinBalance = coinBalance;
            this.expiringCoinsInThisMonth = expiringCoinsInThisMonth;
            this.historyRecords = historyRecords;
        }

        public String __typename() {
            return this.__typename;
        }

        public Integer coinBalance() {
            return this.coinBalance;
        }

        public Integer expiringCoinsInThisMonth() {
            return this.expiringCoinsInThisMonth;
        }

        public List<HistoryRecord> historyRecords() {
            return this.historyRecords;
        }

        /**
         * Writes the four fields in $responseFields order. The list goes through a ListWriter that
         * hands each record's own marshaller to the item writer, so every record is written as a
         * nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[0], TeacherCoinHistoryQuery.TeacherCoinHistory.this.__typename);
                    writer.writeInt(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[1], TeacherCoinHistoryQuery.TeacherCoinHistory.this.coinBalance);
                    writer.writeInt(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[2], TeacherCoinHistoryQuery.TeacherCoinHistory.this.expiringCoinsInThisMonth);
                    writer.writeList(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[3], TeacherCoinHistoryQuery.TeacherCoinHistory.this.historyRecords, new ResponseWriter.ListWriter() {
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (HistoryRecord $item : (List<HistoryRecord>) list)
                                listItemWriter.writeObject($item.marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "TeacherCoinHistory{__typename=" + this.__typename + ", coinBalance=" + this.coinBalance + ", expiringCoinsInThisMonth=" + this.expiringCoinsInThisMonth + ", historyRecords=" + this.historyRecords + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof TeacherCoinHistory) {
                TeacherCoinHistory teacherCoinHistory = (TeacherCoinHistory)o;
                // Compares field by field, with null-aware checks for the three optional fields;
                // __typename is compared directly because it is never null.
                return (this.__typename.equals(teacherCoinHistory.__typename) && ((this.coinBalance == null) ? (teacherCoinHistory.coinBalance == null) : this.coinBalance.equals(teacherCoinHistory.coinBalance)) && ((this.expiringCoinsInThisMonth == null) ? (teacherCoinHistory.expiringCoinsInThisMonth == null) : this.expiringCoinsInThisMonth.equals(teacherCoinHistory.expiringCoinsInThisMonth)) && ((this.historyRecords == null) ? (teacherCoinHistory.historyRecords == null) : this.historyRecords.equals(teacherCoinHistory.historyRecords)));
            }
            return false;
        }

        /**
         * Uses the same multiply-and-XOR scheme as Data; the list adds its List.hashCode, which
         * depends on element order.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.coinBalance == null) ? 0 : this.coinBalance.hashCode();
                h *= 1000003;
                h ^= (this.expiringCoinsInThisMonth == null) ? 0 : this.expiringCoinsInThisMonth.hashCode();
                h *= 1000003;
                h ^= (this.historyRecords == null) ? 0 : this.historyRecords.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Copies all four fields; the builder gets the same list reference, not a copy.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.coinBalance = this.coinBalance;
            builder.expiringCoinsInThisMonth = this.expiringCoinsInThisMonth;
            builder.historyRecords = this.historyRecords;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable holder whose fields start null; only __typename must be set before build.
         */
        public static final class Builder {
            private String __typename;

            private Integer coinBalance;

            private Integer expiringCoinsInThisMonth;

            private List<HistoryRecord> historyRecords;

            Builder() {}

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder coinBalance(Integer coinBalance) {
                this.coinBalance = coinBalance;
                return this;
            }

            public Builder expiringCoinsInThisMonth(Integer expiringCoinsInThisMonth) {
                this.expiringCoinsInThisMonth = expiringCoinsInThisMonth;
                return this;
            }

            public Builder historyRecords(List<HistoryRecord> historyRecords) {
                this.historyRecords = historyRecords;
                return this;
            }

            /**
             * Turns each current record into a builder, passes the builder list to the mutator,
             * then rebuilds a new ArrayList in the resulting order, so the mutator may add, remove
             * or reorder entries. A null field is treated as empty, so afterwards the field is an
             * empty list rather than null, even if the mutator adds nothing.
             */
            public Builder historyRecords(Mutator<List<HistoryRecord.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                // Presizes the list to the current count; when the field is null it falls back to
                // a default ArrayList.
                List<HistoryRecord.Builder> builders = (this.historyRecords != null) ? new ArrayList<HistoryRecord.Builder>(this.historyRecords.size()) : new ArrayList<HistoryRecord.Builder>();
                // Null records become null builders, so the mutator sees the same positions, and
                // null builders become null records again on rebuild.
                for (HistoryRecord historyRecord : (this.historyRecords != null) ? this.historyRecords : Collections.<HistoryRecord>emptyList())
                    builders.add((historyRecord != null) ? historyRecord.toBuilder() : null);
                mutator.accept(builders);
                // A fresh list is created, so the list the builder held before is left unchanged.
                this.historyRecords = new ArrayList<HistoryRecord>();
                for (HistoryRecord.Builder builder : builders)
                    this.historyRecords.add((builder != null) ? builder.build() : null);
                return this;
            }

            /**
             * Checks __typename before the constructor does; the constructor repeats the same
             * check.
             */
            public TeacherCoinHistoryQuery.TeacherCoinHistory build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                return new TeacherCoinHistoryQuery.TeacherCoinHistory(this.__typename, this.coinBalance, this.expiringCoinsInThisMonth, this.historyRecords);
            }
        }

        /**
         * Maps the summary object; one HistoryRecord.Mapper is kept and reused for every list
         * item.
         */
        public static final class Mapper implements ResponseFieldMapper<TeacherCoinHistoryQuery.TeacherCoinHistory> {
            final TeacherCoinHistoryQuery.HistoryRecord.Mapper historyRecordFieldMapper = new TeacherCoinHistoryQuery.HistoryRecord.Mapper();

            public TeacherCoinHistoryQuery.TeacherCoinHistory map(ResponseReader reader) {
                final String __typename = reader.readString(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[0]);
                final Integer coinBalance = reader.readInt(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[1]);
                final Integer expiringCoinsInThisMonth = reader.readInt(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[2]);
                // readList calls the ListReader once per element, and each element is read as an
                // object by the shared record mapper. The field is optional, so the whole list may
                // come back null.
                final List<TeacherCoinHistoryQuery.HistoryRecord> historyRecords = reader.readList(TeacherCoinHistoryQuery.TeacherCoinHistory.$responseFields[3], new ResponseReader.ListReader<TeacherCoinHistoryQuery.HistoryRecord>() {
                    public TeacherCoinHistoryQuery.HistoryRecord read(ResponseReader.ListItemReader listItemReader) {
                        return (TeacherCoinHistoryQuery.HistoryRecord)listItemReader.readObject(new ResponseReader.ObjectReader<TeacherCoinHistoryQuery.HistoryRecord>() {
                            public TeacherCoinHistoryQuery.HistoryRecord read(ResponseReader reader) {
                                return TeacherCoinHistoryQuery.TeacherCoinHistory.Mapper.this.historyRecordFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new TeacherCoinHistoryQuery.TeacherCoinHistory(__typename, coinBalance, expiringCoinsInThisMonth, historyRecords);
            }
        }
    }

    /**
     * One entry of the history list: required counters, creation time and title, plus an optional
     * clazzId and clazzName.
     */
    public static class HistoryRecord {
        /**
         * Unlike the summary, coinBalance, coinChange, createdAt and title are required here (flag
         * false), along with __typename. clazzId is declared with CustomType.ID, so its value goes
         * through the scalar adapters.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("clazzId", "clazzId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("coinBalance", "coinBalance", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("coinChange", "coinChange", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String clazzId;

        final String clazzName;

        /**
         * Primitive int, matching the required flag: it cannot hold a missing value, and in the
         * Builder it defaults to 0.
         */
        final int coinBalance;

        final int coinChange;

        final String createdAt;

        final String title;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null __typename, createdAt or title with NullPointerException; clazzId and
         * clazzName may be null.
         */
        public HistoryRecord(String __typename, String clazzId, String clazzName, int coinBalance, int coinChange, String createdAt, String title) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.clazzId = clazzId;
            this.clazzName = clazzName;
            this.coinBalance = coinBalance;
            this.coinChange = coinChange;
            this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
            this.title = Utils.checkNotNull(title, "title == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String clazzId() {
            return this.clazzId;
        }

        public String clazzName() {
            return this.clazzName;
        }

        public int coinBalance() {
            return this.coinBalance;
        }

        public int coinChange() {
            return this.coinChange;
        }

        public String createdAt() {
            return this.createdAt;
        }

        public String title() {
            return this.title;
        }

        /**
         * Writes all seven fields in $responseFields order; clazzId goes through writeCustom so
         * the ID adapter handles it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[0], TeacherCoinHistoryQuery.HistoryRecord.this.__typename);
                    // The cast holds because index 1 was created with forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField)TeacherCoinHistoryQuery.HistoryRecord.$responseFields[1], TeacherCoinHistoryQuery.HistoryRecord.this.clazzId);
                    writer.writeString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[2], TeacherCoinHistoryQuery.HistoryRecord.this.clazzName);
                    writer.writeInt(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[3], TeacherCoinHistoryQuery.HistoryRecord.this.coinBalance);
                    writer.writeInt(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[4], TeacherCoinHistoryQuery.HistoryRecord.this.coinChange);
                    writer.writeString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[5], TeacherCoinHistoryQuery.HistoryRecord.this.createdAt);
                    writer.writeString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[6], TeacherCoinHistoryQuery.HistoryRecord.this.title);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "HistoryRecord{__typename=" + this.__typename + ", clazzId=" + this.clazzId + ", clazzName=" + this.clazzName + ", coinBalance=" + this.coinBalance + ", coinChange=" + this.coinChange + ", createdAt=" + this.createdAt + ", title=" + this.title + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof HistoryRecord) {
                HistoryRecord historyRecord = (HistoryRecord)o;
                // Only clazzId and clazzName get null-aware checks. The ints compare by value, and
                // the other strings are compared directly because the constructor keeps them
                // non-null.
                return (this.__typename.equals(historyRecord.__typename) && ((this.clazzId == null) ? (historyRecord.clazzId == null) : this.clazzId.equals(historyRecord.clazzId)) && ((this.clazzName == null) ? (historyRecord.clazzName == null) : this.clazzName.equals(historyRecord.clazzName)) && this.coinBalance == historyRecord.coinBalance && this.coinChange == historyRecord.coinChange && this.createdAt.equals(historyRecord.createdAt) && this.title.equals(historyRecord.title));
            }
            return false;
        }

        /**
         * Each int field enters the hash as its raw value, the same as Integer.hashCode, so
         * records that are equal under equals give the same hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.clazzId == null) ? 0 : this.clazzId.hashCode();
                h *= 1000003;
                h ^= (this.clazzName == null) ? 0 : this.clazzName.hashCode();
                h *= 1000003;
                h ^= this.coinBalance;
                h *= 1000003;
                h ^= this.coinChange;
                h *= 1000003;
                h ^= this.createdAt.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Copies all seven fields; the ints are copied by value.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = this.__typename;
            builder.clazzId = this.clazzId;
            builder.clazzName = this.clazzName;
            builder.coinBalance = this.coinBalance;
            builder.coinChange = this.coinChange;
            builder.createdAt = this.createdAt;
            builder.title = this.title;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable holder: the two int fields stay 0 if never set, while build rejects an unset
         * __typename, createdAt or title.
         */
        public static final class Builder {
            private String __typename;

            private String clazzId;

            private String clazzName;

            private int coinBalance;

            private int coinChange;

            private String createdAt;

            private String title;

            Builder() {}

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder clazzId(String clazzId) {
                this.clazzId = clazzId;
                return this;
            }

            public Builder clazzName(String clazzName) {
                this.clazzName = clazzName;
                return this;
            }

            public Builder coinBalance(int coinBalance) {
                this.coinBalance = coinBalance;
                return this;
            }

            public Builder coinChange(int coinChange) {
                this.coinChange = coinChange;
                return this;
            }

            public Builder createdAt(String createdAt) {
                this.createdAt = createdAt;
                return this;
            }

            public Builder title(String title) {
                this.title = title;
                return this;
            }

            /**
             * Checks the three required strings before construction; an unset coinBalance or
             * coinChange goes through as 0.
             */
            public TeacherCoinHistoryQuery.HistoryRecord build() {
                Utils.checkNotNull(this.__typename, "__typename == null");
                Utils.checkNotNull(this.createdAt, "createdAt == null");
                Utils.checkNotNull(this.title, "title == null");
                return new TeacherCoinHistoryQuery.HistoryRecord(this.__typename, this.clazzId, this.clazzName, this.coinBalance, this.coinChange, this.createdAt, this.title);
            }
        }

        /**
         * Holds no state and reads the seven fields by the definitions in $responseFields.
         */
        public static final class Mapper implements ResponseFieldMapper<TeacherCoinHistoryQuery.HistoryRecord> {
            public TeacherCoinHistoryQuery.HistoryRecord map(ResponseReader reader) {
                String __typename = reader.readString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[0]);
                // readCustomType converts the raw value with the adapter registered for
                // CustomType.ID, and the result is cast to String, so that adapter must yield a
                // String or a ClassCastException follows.
                String clazzId = (String)reader.readCustomType((ResponseField.CustomTypeField)TeacherCoinHistoryQuery.HistoryRecord.$responseFields[1]);
                String clazzName = reader.readString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[2]);
                // intValue unboxes the result, so a null coinBalance in the response throws
                // NullPointerException here; the field is declared required, and coinChange on the
                // next line works the same way.
                int coinBalance = reader.readInt(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[3]).intValue();
                int coinChange = reader.readInt(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[4]).intValue();
                // createdAt is kept as the raw response string; no date parsing happens here.
                String createdAt = reader.readString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[5]);
                String title = reader.readString(TeacherCoinHistoryQuery.HistoryRecord.$responseFields[6]);
                return new TeacherCoinHistoryQuery.HistoryRecord(__typename, clazzId, clazzName, coinBalance, coinChange, createdAt, title);
            }
        }
    }
}
