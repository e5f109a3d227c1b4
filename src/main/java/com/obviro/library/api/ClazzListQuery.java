/*
 * Fetches one kindergarten by ID, with its id, the login role and its class list filtered by
 * loginOnly true, and maps the JSON response into immutable value objects. A caller builds the
 * query from a kindergarten ID, which Variables holds and writes as the ID custom scalar; the
 * query text and name come from static constants. On a response, parse hands the source to
 * SimpleOperationResponseParser, which drives Data.Mapper, then Kindergarten.Mapper, then
 * Clazz.Mapper for each list element, then Fragments.Mapper into a ClazzFragmentSwitch. Each value
 * type can marshal itself back through a ResponseWriter, be rebuilt through its Builder, and
 * caches its toString and hashCode after first use.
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
import com.obviro.library.api.fragment.ClazzFragmentSwitch;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.RoleEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings("unused")
public final class ClazzListQuery implements Query<ClazzListQuery.Data, ClazzListQuery.Data,
        ClazzListQuery.Variables> {
    /**
     * The identifier returned by operationId(). It is a fixed constant and is not computed from
     * QUERY_DOCUMENT at runtime, so editing the query text leaves this value unchanged.
     */
    public static final String OPERATION_ID = "465c9b6cedc2ca18e089a72b1e0c7d45f753c4b4b007494a0ecf0f191064f9a8";

    /**
     * Minified once when the class loads. The fragment definition sits in the same document
     * because the query spreads it by name. The field names and the loginOnly argument here must
     * match the ResponseField arrays below, because the mappers read the response by those names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ClazzListQuery($kindId:ID!) {\n" +
                    "  kindergarten(id:$kindId) {\n" +
                    "    __typename\n" +
                    "    id\n" +
                    "    loginRole\n" +
                    "    clazzs(loginOnly: true) {\n" +
                    "      __typename\n" +
                    "      ... ClazzFragmentSwitch\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment ClazzFragmentSwitch on Clazz {\n" +
                    "  __typename\n" +
                    "  id\n" +
                    "  name\n" +
                    "  isGraduated\n" +
                    "  graduatedYear\n" +
                    "}"
    );

    /**
     * Its name() returns the same name that QUERY_DOCUMENT declares after the query keyword.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ClazzListQuery";
        }
    };

    /**
     * Set once in the constructor and never reassigned, so a query instance always sends the same
     * kindId.
     */
    private final ClazzListQuery.Variables variables;

    public ClazzListQuery(String kindId) {
        // The query declares $kindId as ID!, which is non-null, so a null kindId is rejected here
        // before Variables is built.
        Utils.checkNotNull(kindId, "kindId == null");
        variables = new ClazzListQuery.Variables(kindId);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ClazzListQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ClazzListQuery.Data> responseFieldMapper() {
        // Each call returns a new Data.Mapper, which creates its own chain of child mappers as
        // fields.
        return new ClazzListQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * kindId may be set more than once, and the last value wins. build() repeats the constructor's
     * null check, so calling build() without kindId(...) fails.
     */
    public static final class Builder {
        private String kindId;

        Builder() {
        }

        public ClazzListQuery.Builder kindId(String kindId) {
            this.kindId = kindId;
            return this;
        }

        public ClazzListQuery build() {
            Utils.checkNotNull(kindId, "kindId == null");
            return new ClazzListQuery(kindId);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String kindId;

        /**
         * Keyed by the variable name used in QUERY_DOCUMENT. LinkedHashMap keeps insertion order,
         * and the field is transient, so Java serialization skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String kindId) {
            this.kindId = kindId;
            this.valueMap.put("kindId", kindId);
        }

        public String kindId() {
            return kindId;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot add or change variables behind the
            // marshaller's back.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The name "kindId" and the ID scalar type must match the $kindId:ID!
                    // declaration in QUERY_DOCUMENT.
                    writer.writeCustom("kindId", CustomType.ID, kindId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {

        /**
         * One field, kindergarten, marked nullable. Its id argument is described as a reference to
         * the operation variable kindId, not as a literal value. Index 0 is used by both
         * marshaller() and Mapper.map.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("kindergarten", "kindergarten",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "kindId")
                                        .build())
                                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * May be null, because the field is declared optional in $responseFields and the
         * constructor does no check.
         */
        final Kindergarten kindergarten;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * This flag separates "not yet computed" from a computed hash of 0. Without it, a real
         * hash of 0 would be recomputed on every call. Every hashed field is final, so a cached
         * value never goes stale. Two threads that race on the first call both compute the same
         * number.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(Kindergarten kindergarten) {
            this.kindergarten = kindergarten;
        }

        public Kindergarten kindergarten() {
            return this.kindergarten;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null kindergarten is written as a null object instead of calling its
                    // marshaller.
                    writer.writeObject($responseFields[0], kindergarten != null ? kindergarten.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first use and then reused. This is valid only because kindergarten is
            // final.
            if ($toString == null) {
                $toString = "Data{"
                        + "kindergarten=" + kindergarten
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
                // Null-safe comparison: two Data objects with null kindergartens are equal.
                return ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example: with a null kindergarten, h = 1 * 1000003 ^ 0 = 1000003, which is the
                // cached value.
                int h = 1;
                h *= 1000003;
                h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Held as a field, so repeated map calls reuse the same child mapper.
             */
            final Kindergarten.Mapper kindergartenFieldMapper = new Kindergarten.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The object reader gets a reader scoped to the kindergarten JSON object, so
                // Kindergarten.Mapper looks up its own field names inside that object.
                final Kindergarten kindergarten = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Kindergarten>() {
                    @Override
                    public Kindergarten read(ResponseReader reader) {
                        return kindergartenFieldMapper.map(reader);
                    }
                });
                return new Data(kindergarten);
            }
        }

        public static final class Builder {
            private Kindergarten kindergarten;

            Builder() {
            }

            public Data.Builder kindergarten(Kindergarten kindergarten) {
                this.kindergarten = kindergarten;
                return this;
            }

            /**
             * Edits a builder and stores the result. The builder starts from the current
             * kindergarten via toBuilder(), or empty when none is set. When it starts empty, the
             * mutator must set __typename and id, or Kindergarten.Builder.build() throws.
             */
            public Data.Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
                mutator.accept(builder);
                this.kindergarten = builder.build();
                return this;
            }

            public Data build() {
                return new Data(kindergarten);
            }
        }

        /**
         * The new builder shares the same Kindergarten instance rather than a copy. That is sound
         * because Kindergarten's fields are final.
         */
        public Data.Builder toBuilder() {
            Data.Builder builder = new Data.Builder();
            builder.kindergarten = this.kindergarten;
            return builder;
        }

        public static Data.Builder builder() {
            return new Data.Builder();
        }
    }

    public static class Kindergarten {

        /**
         * Indexed by position in marshaller() and Mapper.map: 0 __typename, 1 id, 2 loginRole, 3
         * clazzs. Reordering entries would mismatch fields. __typename and id are non-optional,
         * while loginRole and clazzs are optional. loginRole is read as a plain string and
         * converted to RoleEnum afterwards. clazzs carries the literal argument loginOnly true.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("loginRole", "loginRole", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("clazzs", "clazzs",
                        new UnmodifiableMapBuilder<String, Object>(1)
                                .put("loginOnly", true)
                                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final RoleEnum loginRole;

        final List<Clazz> clazzs;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Kindergarten(String __typename, String id,
                            RoleEnum loginRole, List<Clazz> clazzs) {
            // __typename and id are required. loginRole and clazzs may be null, and clazzs is
            // stored as given, not copied.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.loginRole = loginRole;
            this.clazzs = clazzs;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public RoleEnum loginRole() {
            return this.loginRole;
        }

        public List<Clazz> clazzs() {
            return this.clazzs;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    // The enum goes out as its rawValue string, and a null role stays null.
                    writer.writeString($responseFields[2], loginRole != null ? loginRole.rawValue() : null);
                    writer.writeList($responseFields[3], clazzs, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each element writes itself through its own marshaller, so nested
                            // Clazz objects and their fragment fields are emitted in list order.
                            for (Clazz item : (List<Clazz>) value) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Kindergarten{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "loginRole=" + loginRole + ", "
                        + "clazzs=" + clazzs
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Kindergarten) {
                Kindergarten that = (Kindergarten) o;
                // __typename and id are compared directly because the constructor guarantees both
                // are non-null. The optional fields use null-safe checks.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.loginRole == null) ? (that.loginRole == null) : this.loginRole.equals(that.loginRole))
                        && ((this.clazzs == null) ? (that.clazzs == null) : this.clazzs.equals(that.clazzs));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // There is one multiply-then-XOR round per field, in declaration order. Example:
                // with loginRole and clazzs both null, the last two rounds only multiply by
                // 1000003 and XOR 0, so the result depends on __typename and id alone.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (loginRole == null) ? 0 : loginRole.hashCode();
                h *= 1000003;
                h ^= (clazzs == null) ? 0 : clazzs.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
            /**
             * Reused for every element of the clazzs list in each map call.
             */
            final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

            @Override
            public Kindergarten map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The ID is read through the custom scalar adapter for CustomType.ID, which is
                // supplied by the ScalarTypeAdapters given to parse.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String loginRoleValue = reader.readString($responseFields[2]);
                // A null role in the response stays null and is never passed to
                // RoleEnum.safeValueOf.
                final RoleEnum loginRole = loginRoleValue != null ? RoleEnum.safeValueOf(loginRoleValue) : null;
                // The ListReader is called once per list element. Each element is read as an
                // object and handed to Clazz.Mapper with a reader scoped to that element.
                final List<Clazz> clazzs = reader.readList($responseFields[3], new ResponseReader.ListReader<Clazz>() {
                    @Override
                    public Clazz read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Clazz>() {
                            @Override
                            public Clazz read(ResponseReader reader) {
                                return clazzFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Kindergarten(__typename, id, loginRole, clazzs);
            }
        }

        public static final class Builder {
            private String __typename;

            private String id;

            private RoleEnum loginRole;

            private List<Clazz> clazzs;

            Builder() {
            }

            public Kindergarten.Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Kindergarten.Builder id(String id) {
                this.id = id;
                return this;
            }

            public Kindergarten.Builder loginRole(RoleEnum loginRole) {
                this.loginRole = loginRole;
                return this;
            }

            public Kindergarten.Builder clazzs(List<Clazz> clazzs) {
                this.clazzs = clazzs;
                return this;
            }

            /**
             * Round-trips the list through builders. Existing items become builders, and null
             * items stay null. The mutator may add, remove or edit entries, and then each builder
             * is built back in order. Example: [a, null] becomes [a', null]; if the mutator
             * appends b', the result is [a'', null, b'']. If clazzs was null, the mutator starts
             * from an empty list, and clazzs is never null afterwards.
             */
            public Kindergarten.Builder clazzs(Mutator<List<Clazz.Builder>> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                List<Clazz.Builder> builders = new ArrayList<>();
                if (this.clazzs != null) {
                    for (Clazz item : this.clazzs) {
                        builders.add(item != null ? item.toBuilder() : null);
                    }
                }
                mutator.accept(builders);
                List<Clazz> newValues = new ArrayList<>();
                for (Clazz.Builder item : builders) {
                    newValues.add(item != null ? item.build() : null);
                }
                this.clazzs = newValues;
                return this;
            }

            public Kindergarten build() {
                // Both checks mirror the constructor's required fields, so a builder missing
                // either field fails here.
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                return new Kindergarten(__typename, id, loginRole, clazzs);
            }
        }

        public Kindergarten.Builder toBuilder() {
            Kindergarten.Builder builder = new Kindergarten.Builder();
            builder.__typename = this.__typename;
            builder.id = this.id;
            builder.loginRole = this.loginRole;
            // The list reference is shared, not copied, so the builder and this Kindergarten point
            // at the same List until one is replaced.
            builder.clazzs = this.clazzs;
            return builder;
        }

        public static Kindergarten.Builder builder() {
            return new Kindergarten.Builder();
        }
    }

    public static class Clazz {

        /**
         * Only __typename is read directly. Every other Clazz field arrives through the
         * ClazzFragmentSwitch fragment.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        /**
         * Required non-null, so every Clazz carries its fragment data.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Clazz(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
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
                    // The fragment's fields are written into the same writer right after
                    // __typename, so they sit at the same object level, not nested.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Clazz{"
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
            if (o instanceof Clazz) {
                Clazz that = (Clazz) o;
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

        public static final class Mapper implements ResponseFieldMapper<Clazz> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Clazz map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Fragments.Mapper reads from the same reader as Clazz, not a nested one, because
                // the fragment's fields share the Clazz JSON object.
                final Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new Clazz(__typename, fragments);
            }
        }

        public static final class Builder {
            private String __typename;

            private Fragments fragments;

            Builder() {
            }

            public Clazz.Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Clazz.Builder fragments(Fragments fragments) {
                this.fragments = fragments;
                return this;
            }

            /**
             * Follows the same pattern as the other mutator overloads: it starts from toBuilder()
             * of the current value, or an empty builder, then builds the result. build() requires
             * clazzFragmentSwitch to be set.
             */
            public Clazz.Builder fragments(Mutator<Fragments.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
                mutator.accept(builder);
                this.fragments = builder.build();
                return this;
            }

            /**
             * Both checks mirror the constructor, so a Clazz is never built without __typename and
             * fragments.
             */
            public Clazz build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(fragments, "fragments == null");
                return new Clazz(__typename, fragments);
            }
        }

        public Clazz.Builder toBuilder() {
            Clazz.Builder builder = new Clazz.Builder();
            builder.__typename = this.__typename;
            builder.fragments = this.fragments;
            return builder;
        }

        public static Clazz.Builder builder() {
            return new Clazz.Builder();
        }

        public static class Fragments {

            final ClazzFragmentSwitch clazzFragmentSwitch;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ClazzFragmentSwitch clazzFragmentSwitch) {
                // A null fragment is rejected, so a Clazz whose fragment read yields null fails at
                // construction.
                this.clazzFragmentSwitch = Utils.checkNotNull(clazzFragmentSwitch, "clazzFragmentSwitch == null");
            }

            public ClazzFragmentSwitch clazzFragmentSwitch() {
                return this.clazzFragmentSwitch;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // The fragment marshaller writes into the enclosing object, matching how
                        // Clazz.Mapper reads fragment fields from the same level.
                        writer.writeFragment(clazzFragmentSwitch.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "clazzFragmentSwitch=" + clazzFragmentSwitch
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
                    // No null check is needed, because the constructor guarantees
                    // clazzFragmentSwitch is non-null.
                    return this.clazzFragmentSwitch.equals(that.clazzFragmentSwitch);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= clazzFragmentSwitch.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment field keyed on __typename with a type condition naming Clazz, which
                 * matches the "on Clazz" clause of the fragment in QUERY_DOCUMENT.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                                ResponseField.Condition.typeCondition(new String[] {
                                        "Clazz"
                                })))
                };

                final ClazzFragmentSwitch.Mapper clazzFragmentSwitchFieldMapper = new ClazzFragmentSwitch.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // Whatever readFragment returns goes straight into the Fragments constructor.
                    // A null result is therefore rejected there, not silently kept.
                    final ClazzFragmentSwitch clazzFragmentSwitch = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClazzFragmentSwitch>() {
                        @Override
                        public ClazzFragmentSwitch read(ResponseReader reader) {
                            return clazzFragmentSwitchFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(clazzFragmentSwitch);
                }
            }

            public static final class Builder {
                private ClazzFragmentSwitch clazzFragmentSwitch;

                Builder() {
                }

                /**
                 * This setter does not check for null; the check happens in build().
                 */
                public Fragments.Builder clazzFragmentSwitch(
                        ClazzFragmentSwitch clazzFragmentSwitch) {
                    this.clazzFragmentSwitch = clazzFragmentSwitch;
                    return this;
                }

                public Fragments build() {
                    Utils.checkNotNull(clazzFragmentSwitch, "clazzFragmentSwitch == null");
                    return new Fragments(clazzFragmentSwitch);
                }
            }

            /**
             * The new builder shares the current ClazzFragmentSwitch instance.
             */
            public Fragments.Builder toBuilder() {
                Fragments.Builder builder = new Fragments.Builder();
                builder.clazzFragmentSwitch = this.clazzFragmentSwitch;
                return builder;
            }

            public static Fragments.Builder builder() {
                return new Fragments.Builder();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<ClazzListQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the response with this query's responseFieldMapper(). The given
        // adapters convert custom scalars such as ID when the mappers read them.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<ClazzListQuery.Data> parse(BufferedSource source) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(ClazzListQuery.Data data) {
        return data;
    }

}
