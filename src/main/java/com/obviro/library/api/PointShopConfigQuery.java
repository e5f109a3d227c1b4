/*
 * Describes a GraphQL query with no variables that asks for the pointShopConfig object with its
 * __typename and images, and turns the reply into immutable value objects. A caller creates the
 * query, directly or through Builder, and either hands it to an Apollo client or calls parse on a
 * response body. parse passes this operation to SimpleOperationResponseParser, which gets a
 * Data.Mapper from responseFieldMapper. Data.Mapper reads the single top-level object and passes
 * its contents to PointShopConfig.Mapper. The marshallers walk the same path in reverse, writing
 * each value back through a ResponseWriter.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.BufferedSource;

public final class PointShopConfigQuery implements Query<PointShopConfigQuery.Data, PointShopConfigQuery.Data, Operation.Variables> {
    public static final String OPERATION_ID = "10abd37d6ef4213437b00df4ed48a689aab7833f355357c37ca9e0415902bbef";

    /**
     * Built once when the class is initialized, so every instance returns the same string from
     * queryDocument(). Any change to the selection here must also be made in the $responseFields
     * arrays and mappers below, because the readers only look up the fields listed there.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query PointShopConfigQuery {\n"
                    + "  pointShopConfig {\n"
                    + "    __typename\n"
                    + "    images\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Returned by name(). It is the same identifier that follows the query keyword in
     * QUERY_DOCUMENT, so the two should be kept in step.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "PointShopConfigQuery";
        }
    };

    /**
     * The query declares no variables, so the shared empty instance from Operation is used and
     * there are no variable values to serialize.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * A new mapper is returned on each call. It holds only a nested mapper, so nothing is carried
     * over from one parse to the next.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Has nothing to set because the query takes no input; each build() returns a fresh but
     * equivalent query.
     */
    public static final class Builder {
        Builder() {
        }

        public PointShopConfigQuery build() {
            return new PointShopConfigQuery();
        }
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Reads a full response body from source. The parser reaches the field mapper through this
     * operation, and scalarTypeAdapters controls how custom scalar values are converted.
     */
    @Override
    public Response<Data> parse(final BufferedSource source,
                                final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, PointShopConfigQuery.this, scalarTypeAdapters);
    }

    /**
     * Uses the default adapters. That is enough here because every field is a String, a list of
     * String or an object.
     */
    @Override
    public Response<Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Top-level result. pointShopConfig may be null because its ResponseField is declared
     * optional.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the one top-level field: the response name and field name are both
         * pointShopConfig, there are no arguments, it is optional (true) and it has no conditions.
         * Index 0 is used by both the Mapper and the marshaller.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("pointShopConfig", "pointShopConfig", null, true, Collections.emptyList())
        };

        final @Nullable
        PointShopConfig pointShopConfig;

        public Data(@Nullable PointShopConfig pointShopConfig) {
            this.pointShopConfig = pointShopConfig;
        }

        public @Nullable
        PointShopConfig pointShopConfig() {
            return this.pointShopConfig;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null object is written as a null field instead of being left out, so the
                    // key is still present when the value is written back.
                    writer.writeObject($responseFields[0], pointShopConfig != null ? pointShopConfig.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The text is cached in a volatile field after the first call. Concurrent first calls
            // may each build it, but they produce equal text because the field it reads is final.
            if ($toString == null) {
                $toString = "Data{"
                        + "pointShopConfig=" + pointShopConfig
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
                // Two Data values are equal when both objects are null or when the objects
                // themselves are equal.
                return ((this.pointShopConfig == null) ? (that.pointShopConfig == null) : this.pointShopConfig.equals(that.pointShopConfig));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A separate flag is used instead of testing $hashCode for zero, because zero is a
            // valid hash. Example: with pointShopConfig null, h = 1 * 1000003 ^ 0 = 1000003, and
            // that value is returned on every later call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (pointShopConfig == null) ? 0 : pointShopConfig.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The builder starts from the same nested object reference, not a rebuilt copy of it.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.pointShopConfig = pointShopConfig;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            @Nullable
            private PointShopConfig pointShopConfig;

            Builder() {
            }

            public Builder pointShopConfig(@Nullable PointShopConfig pointShopConfig) {
                this.pointShopConfig = pointShopConfig;
                return this;
            }

            /**
             * Edits the nested object rather than replacing it. It starts from the current value's
             * builder, or from a blank one when nothing is set, lets the mutator change it, and
             * then rebuilds it. From a blank start the mutator must set both __typename and
             * images, otherwise PointShopConfig.Builder.build fails its null checks.
             */
            public Builder pointShopConfig(final @NotNull Mutator<PointShopConfig.Builder> pointShopConfigMutator) {
                Utils.checkNotNull(pointShopConfigMutator, "mutator == null");
                PointShopConfig.Builder builder = this.pointShopConfig != null ? this.pointShopConfig.toBuilder() : PointShopConfig.builder();
                pointShopConfigMutator.accept(builder);
                this.pointShopConfig = builder.build();
                return this;
            }

            public Data build() {
                return new Data(pointShopConfig);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final PointShopConfig.Mapper pointShopConfigFieldMapper = new PointShopConfig.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject passes a nested reader to the inner mapper. The object it returns
                // becomes the only field of the new Data, and it may be null because the field is
                // declared optional.
                final PointShopConfig pointShopConfig = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PointShopConfig>() {
                    @Override
                    public PointShopConfig read(ResponseReader reader) {
                        return pointShopConfigFieldMapper.map(reader);
                    }
                });
                return new Data(pointShopConfig);
            }
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;
    }

    /**
     * Nested selection with two required fields. The constructor rejects null for either one, so a
     * response that lacks them fails during mapping instead of producing a half-filled object.
     */
    public static class PointShopConfig {
        /**
         * Index 0 is __typename and index 1 is images, and both are non-optional (false). The
         * marshaller and Mapper refer to fields by these indexes, so reordering the array means
         * updating both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("images", "images", null, false, Collections.emptyList())
        };

        final @NotNull
        String __typename;

        final @NotNull
        List<String> images;

        public PointShopConfig(@NotNull String __typename, @NotNull List<String> images) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // The reference that checkNotNull returns is stored directly; no copy of the list is
            // made here.
            this.images = Utils.checkNotNull(images, "images == null");
        }

        public @NotNull
        String __typename() {
            return this.__typename;
        }

        public @NotNull
        List<String> images() {
            return this.images;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Each item is written as a string, in list order. The raw List passed in is
                    // cast back to List<String>, which matches the images field it came from.
                    writer.writeList($responseFields[1], images, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PointShopConfig{"
                        + "__typename=" + __typename + ", "
                        + "images=" + images
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PointShopConfig) {
                PointShopConfig that = (PointShopConfig) o;
                // Both fields are non-null after construction, so they are compared directly. List
                // equality depends on the order of the elements.
                return this.__typename.equals(that.__typename)
                        && this.images.equals(that.images);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Combines the two fields in order: h = ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
            // hash(images). If the multiplication overflows an int, it wraps around.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= images.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.__typename = __typename;
            // The same list reference is handed to the builder, so a PointShopConfig built from it
            // shares that list.
            builder.images = images;
            return builder;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull
            String __typename;

            private @NotNull
            List<String> images;

            Builder() {
            }

            /**
             * <p>(Required)</p>
             */
            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            /**
             * <p>(Required)</p>
             */
            public Builder images(@NotNull List<String> images) {
                this.images = images;
                return this;
            }

            public PointShopConfig build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(images, "images == null");
                return new PointShopConfig(__typename, images);
            }
        }

        public static final class Mapper implements ResponseFieldMapper<PointShopConfig> {
            @Override
            public PointShopConfig map(ResponseReader reader) {
                // Reads the fields in the same order as $responseFields, and reads each list item
                // as a String. If __typename or images is missing, the constructor's null checks
                // fail.
                final String __typename = reader.readString($responseFields[0]);
                final List<String> images = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                return new PointShopConfig(__typename, images);
            }
        }

        /**
         * These cache fields are transient, so Java serialization skips them. They are volatile,
         * so once one thread writes them, other threads calling toString or hashCode see the
         * value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;
    }
}
