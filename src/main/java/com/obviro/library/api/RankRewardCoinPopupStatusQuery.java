/*
 * Sends one GraphQL query that takes a required clazzId ID and reads back four fields of a
 * rankRewardCoinPopupStatus object: the type name, a coins-available flag, a new-coins count and a
 * rank. A query object is made directly or through Builder, keeps clazzId in Variables, and gives
 * the Apollo client the minified document, the operation id and a marshaller for the variable. On
 * response, parse hands the body to Apollo's parser, which runs Data.Mapper, and that mapper reads
 * the nested object through RankRewardCoinPopupStatus.Mapper. Both result classes are immutable,
 * cache toString and hashCode, can be written back out through their marshallers, and can be
 * copied and edited through toBuilder.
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

/**
 * Data is used both as the raw parsed type and as the wrapped result type, so wrapData has nothing
 * to convert.
 */
public final class RankRewardCoinPopupStatusQuery implements Query<RankRewardCoinPopupStatusQuery.Data, RankRewardCoinPopupStatusQuery.Data, RankRewardCoinPopupStatusQuery.Variables>
{
    /**
     * Fixed identifier returned by operationId(), kept beside the document so both describe the
     * same operation.
     */
    public static final String OPERATION_ID = "17eb718f054f3568fe91fc7672be350dbf2549bbd76915ca5bb8bfa76a8f3724";

    /**
     * Minified once when the class loads, so every instance shares the same whitespace-reduced
     * document text.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "query RankRewardCoinPopupStatusQuery($clazzId:ID!) {\n"
            + "  rankRewardCoinPopupStatus(clazzId: $clazzId) {\n"
            + "    __typename\n"
            + "    hasAvailableCoins\n"
            + "    newAvailableCoins\n"
            + "    rank\n"
            + "  }\n"
            + "}"
      );

    public static final OperationName OPERATION_NAME = new OperationName()
    {
        public String name()
        {
            return "RankRewardCoinPopupStatusQuery";
        }
    };

    private final Variables variables;

    /**
     * Rejects a null clazzId before building Variables, whose constructor does no check of its
     * own.
     */
    public RankRewardCoinPopupStatusQuery(String clazzId)
    {
        Utils.checkNotNull(clazzId, "clazzId == null");
        variables = new Variables(clazzId);
    }

    public String queryDocument()
    {
        return QUERY_DOCUMENT;
    }

    public Variables variables()
    {
        return variables;
    }

    /**
     * Returns a new top-level mapper on each call; parsing goes from there into the nested mapper.
     */
    public ResponseFieldMapper<Data> responseFieldMapper()
    {
        return new Data.Mapper();
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public OperationName name()
    {
        return OPERATION_NAME;
    }

    /**
     * Delegates to Apollo's parser, passing this query so the parser can get responseFieldMapper()
     * and the variables; the adapters decide how custom scalars are decoded.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
        throws IOException
    {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Same as the two-argument form, using the default scalar adapters.
     */
    public Response<Data> parse(BufferedSource source)
        throws IOException
    {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public String operationId()
    {
        return OPERATION_ID;
    }

    public Data wrapData(Data data)
    {
        return data;
    }

    /**
     * Immutable holder for the one object the query returns; its four fields match the four
     * selections in QUERY_DOCUMENT.
     */
    public static class RankRewardCoinPopupStatus
    {
        final String __typename;
        final boolean hasAvailableCoins;
        final int newAvailableCoins;
        final int rank;
        /**
         * The cache fields are transient and volatile: they are left out of serialization, and
         * once set they are visible to other threads. A race only makes two threads compute the
         * same value.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is needed because a computed hash can equal 0, the int default, so the
         * hash value alone can't show whether it was computed.
         */
        private transient volatile boolean $hashCodeMemoized;
        
        /**
         * Order matters: marshaller and Mapper both index this array by position 0 to 3, so adding
         * or reordering an entry means changing both. Each entry is declared non-optional with no
         * conditions.
         */
        static final ResponseField[] $responseFields = (new ResponseField[]{ 
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
            , ResponseField.forBoolean("hasAvailableCoins", "hasAvailableCoins", null, false, Collections.<ResponseField.Condition>emptyList())
            , ResponseField.forInt("newAvailableCoins", "newAvailableCoins", null, false, Collections.<ResponseField.Condition>emptyList())
            , ResponseField.forInt("rank", "rank", null, false, Collections.<ResponseField.Condition>emptyList())
        });

        public RankRewardCoinPopupStatus(String __typename, boolean hasAvailableCoins, int newAvailableCoins, int rank)
        {
            // __typename is the only reference field, and this check is what lets equals and
            // hashCode call its methods without a null test.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.hasAvailableCoins = hasAvailableCoins;
            this.newAvailableCoins = newAvailableCoins;
            this.rank = rank;
        }

        public String __typename()
        {
            return __typename;
        }

        public boolean hasAvailableCoins()
        {
            return hasAvailableCoins;
        }


        public int newAvailableCoins()
        {
            return newAvailableCoins;
        }


        public int rank()
        {
            return rank;
        }


        public ResponseFieldMarshaller marshaller()
        {
            return new ResponseFieldMarshaller()
                {

                    // Writes the fields in the same order and with the same descriptors that
                    // Mapper reads, so the output can be read back into an equal object.
                    public void marshal(ResponseWriter responseWriter)
                    {
                        responseWriter.writeString($responseFields[0], __typename);
                        responseWriter.writeBoolean($responseFields[1], hasAvailableCoins);
                        responseWriter.writeInt($responseFields[2], newAvailableCoins);
                        responseWriter.writeInt($responseFields[3], rank);
                    }

                }
            ;
        }
        public String toString()
        {
            // Caching is safe because every field it formats is final and so never changes after
            // construction.
            if($toString == null)
            {
                $toString = (new StringBuilder()).append("RankRewardCoinPopupStatus{").append("__typename=").append(__typename).append(", ").append("hasAvailableCoins=").append(hasAvailableCoins).append(", ").append("newAvailableCoins=").append(newAvailableCoins).append(", ").append("rank=").append(rank).append("}").toString();
            }
            return $toString;
        }

        public boolean equals(Object obj)
        {
            if(obj == this)
            {
                return true;
            }
            if(obj instanceof RankRewardCoinPopupStatus)
            {
                RankRewardCoinPopupStatus that = (RankRewardCoinPopupStatus)obj;
                // Compares all four fields; __typename can be dereferenced here because the
                // constructor rejects null.
                return __typename.equals(that.__typename) && hasAvailableCoins == that.hasAvailableCoins && newAvailableCoins == that.newAvailableCoins && rank == that.rank;
            } else
            {
                return false;
            }
        }

        public int hashCode()
        {
            if(!$hashCodeMemoized)
            {
                $hashCode = 1;
                // Each step multiplies by 1000003 and then XORs in the next field, with int
                // overflow wrapping. For example, with __typename hash h the first step gives
                // 1000003 ^ h.
                $hashCode = $hashCode * 1000003 ^ __typename.hashCode();
                // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the
                // hash.
                $hashCode = $hashCode * 1000003 ^ Boolean.valueOf(hasAvailableCoins).hashCode();
                $hashCode = $hashCode * 1000003 ^ newAvailableCoins;
                $hashCode = $hashCode * 1000003 ^ rank;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies every field into a new Builder so a caller can change some fields and build a new
         * instance without touching this one.
         */
        public com.obviro.library.api.RankRewardCoinPopupStatusQuery.RankRewardCoinPopupStatus.Builder toBuilder()
        {
            com.obviro.library.api.RankRewardCoinPopupStatusQuery.RankRewardCoinPopupStatus.Builder builder = new com.obviro.library.api.RankRewardCoinPopupStatusQuery.RankRewardCoinPopupStatus.Builder();
            builder.__typename = __typename;
            builder.hasAvailableCoins = hasAvailableCoins;
            builder.newAvailableCoins = newAvailableCoins;
            builder.rank = rank;
            return builder;
        }

        public static Builder builder()
        {
            return new Builder();
        }



        /**
         * Mutable and not thread-safe. Fields left unset keep Java defaults (null, false, 0), and
         * only the null __typename is rejected at build time.
         */
        public static final class Builder
        {
            private String __typename;
            private boolean hasAvailableCoins;
            private int newAvailableCoins;
            private int rank;
            Builder()
            {
            }



            public Builder __typename(String __typename)
            {
                this.__typename = __typename;
                return this;
            }

            public Builder hasAvailableCoins(boolean hasAvailableCoins)
            {
                this.hasAvailableCoins = hasAvailableCoins;
                return this;
            }

            public Builder newAvailableCoins(int newAvailableCoins)
            {
                this.newAvailableCoins = newAvailableCoins;
                return this;
            }

            public Builder rank(int rank)
            {
                this.rank = rank;
                return this;
            }
            public RankRewardCoinPopupStatus build()
            {
                // Fails early with the same message the constructor would use, so a builder
                // missing __typename never yields an object.
                Utils.checkNotNull(__typename, "__typename == null");
                return new RankRewardCoinPopupStatus(__typename, hasAvailableCoins, newAvailableCoins, rank);
            }
        }

        public static final class Mapper
            implements ResponseFieldMapper<RankRewardCoinPopupStatus>
        {

            /**
             * Reads the four fields in array order. If the reader returns null for __typename, the
             * constructor's null check throws instead of creating an invalid object.
             */
            public RankRewardCoinPopupStatus map(ResponseReader reader)
            {
                String typename = reader.readString($responseFields[0]);
                boolean hasAvailableCoins = reader.readBoolean($responseFields[1]);
                int newAvailableCoins = reader.readInt($responseFields[2]);
                int rank = reader.readInt($responseFields[3]);
                return new RankRewardCoinPopupStatus(typename, hasAvailableCoins, newAvailableCoins, rank);
            }




            public Mapper()
            {
            }
        }

    }

    /**
     * Root of the response: it holds exactly one non-null RankRewardCoinPopupStatus.
     */
    public static class Data
        implements Operation.Data
    {

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        final RankRewardCoinPopupStatus rankRewardCoinPopupStatus;

        /**
         * The argument map ties the field's clazzId argument to the operation variable named
         * clazzId, so the value comes from Variables at request time and is not written into the
         * document.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forObject("rankRewardCoinPopupStatus", "rankRewardCoinPopupStatus", new UnmodifiableMapBuilder<String, Object>(1).put("clazzId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "clazzId").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        public Data(RankRewardCoinPopupStatus rankRewardCoinPopupStatus)
        {
            // A response missing the nested object fails here, so rankRewardCoinPopupStatus()
            // never returns null.
            this.rankRewardCoinPopupStatus = Utils.<RankRewardCoinPopupStatus>checkNotNull(rankRewardCoinPopupStatus, "rankRewardCoinPopupStatus == null");
        }

        public RankRewardCoinPopupStatus rankRewardCoinPopupStatus()
        {
            return rankRewardCoinPopupStatus;
        }

        public ResponseFieldMarshaller marshaller()
        {
            return new ResponseFieldMarshaller() {

                public void marshal(ResponseWriter writer)
                {
                    // Hands off to the nested object's own marshaller, which writes its four
                    // fields inside this object field.
                    writer.writeObject($responseFields[0], rankRewardCoinPopupStatus.marshaller());
                }

            };
        }

        public String toString()
        {
            if ($toString == null)
            {
                $toString = (new StringBuilder()).append("Data{").append("rankRewardCoinPopupStatus=").append(rankRewardCoinPopupStatus).append("}").toString();
            }
            return $toString;
        }

        public boolean equals(Object o)
        {
            if (o == this)
            {
                return true;
            }
            if (o instanceof Data)
            {
                Data that = (Data) o;
                // Equality depends only on the nested object, and that object's equals compares
                // all four fields.
                return rankRewardCoinPopupStatus.equals(that.rankRewardCoinPopupStatus);
            }
            return false;
        }

        public int hashCode()
        {
            if (!$hashCodeMemoized)
            {
                $hashCode = 1;
                // Starts from 1 and mixes in the nested hash with the same multiply-and-XOR step
                // used by the nested class.
                $hashCode = $hashCode * 1000003 ^ rankRewardCoinPopupStatus.hashCode();
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder()
        {
            Builder builder = new Builder();
            builder.rankRewardCoinPopupStatus = rankRewardCoinPopupStatus;
            return builder;
        }

        public static Builder builder()
        {
            return new Builder();
        }



        public static final class Builder
        {
            private RankRewardCoinPopupStatus rankRewardCoinPopupStatus;
            Builder()
            {
            }

            public Builder rankRewardCoinPopupStatus(RankRewardCoinPopupStatus rankRewardCoinPopupStatus)
            {
                this.rankRewardCoinPopupStatus = rankRewardCoinPopupStatus;
                return this;
            }
            public Data build()
            {
                Utils.checkNotNull(rankRewardCoinPopupStatus, "rankRewardCoinPopupStatus == null");
                return new Data(rankRewardCoinPopupStatus);
            }

            /**
             * Changes the nested object in place through its builder. It starts from a copy of the
             * current value if there is one, otherwise from an empty builder, then rebuilds. The
             * rebuild throws if the mutator leaves __typename unset.
             */
            public Builder rankRewardCoinPopupStatus(Mutator<RankRewardCoinPopupStatus.Builder> mutator)
            {
                Utils.checkNotNull(mutator, "mutator == null");
                com.obviro.library.api.RankRewardCoinPopupStatusQuery.RankRewardCoinPopupStatus.Builder builder;
                if(rankRewardCoinPopupStatus != null)
                {
                    builder = rankRewardCoinPopupStatus.toBuilder();
                } else
                {
                    builder = RankRewardCoinPopupStatus.builder();
                }
                mutator.accept(builder);
                rankRewardCoinPopupStatus = builder.build();
                return this;
            }
        }

        public static final class Mapper
            implements ResponseFieldMapper<Data>
        {

            /**
             * Created once per Data.Mapper and reused for every nested read.
             */
            final RankRewardCoinPopupStatus.Mapper rankRewardCoinPopupStatusFieldMapper;

            public Data map(ResponseReader reader)
            {
                // readObject calls the ObjectReader only when there is an object to read. A null
                // result then makes the Data constructor throw.
                return new Data(reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RankRewardCoinPopupStatus>() {

                    public RankRewardCoinPopupStatus read(ResponseReader reader)
                    {
                        return rankRewardCoinPopupStatusFieldMapper.map(reader);
                    }

                }
                ));
            }


            public Mapper()
            {
                rankRewardCoinPopupStatusFieldMapper = new RankRewardCoinPopupStatus.Mapper();
            }
        }

    }
    /**
     * Holds the one query variable. It keeps a typed field for marshalling and a map copy for
     * generic access by variable name.
     */
    public static final class Variables extends Operation.Variables
    {

        /**
         * LinkedHashMap keeps insertion order, so map-based views list variables in declaration
         * order. It is transient, so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String clazzId;


        public String clazzId()
        {
            return clazzId;
        }

        public Map<String, Object> valueMap()
        {
            // Callers get a read-only view, so they can't add or remove variables behind the
            // query's back.
            return Collections.unmodifiableMap(valueMap);
        }

        public InputFieldMarshaller marshaller()
        {
            return new InputFieldMarshaller() {

                public void marshal(InputFieldWriter writer)
                    throws IOException
                {
                    // Sends clazzId as the custom ID scalar, not as a plain string, so the
                    // configured adapter for ID controls how it is encoded.
                    writer.writeCustom("clazzId", CustomType.ID, clazzId);
                }

            };
        }

        Variables(String clazzId)
        {
            this.clazzId = clazzId;
            // The field and the map entry are filled together, so clazzId() and valueMap() always
            // agree.
            valueMap.put("clazzId", clazzId);
        }
    }


    /**
     * Lets a caller set clazzId step by step; build() throws on a missing value.
     */
    public static final class Builder
    {

        private String clazzId;

        Builder()
        {
        }

        public Builder clazzId(String clazzId)
        {
            this.clazzId = clazzId;
            return this;
        }

        public RankRewardCoinPopupStatusQuery build()
        {
            // Checks before construction for a clear message, although the query constructor would
            // reject null too.
            Utils.checkNotNull(clazzId, "clazzId == null");
            return new RankRewardCoinPopupStatusQuery(clazzId);
        }
    }

}
