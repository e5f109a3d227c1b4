/*
 * Immutable Apollo response model for a fragment selected on TaskExampleDetail: a __typename, an
 * optional metadata object and a nested Fragments holder carrying the spread BaseExampleFragment.
 * The outer Mapper reads __typename, then metadata through Metadata.Mapper, then hands the same
 * reader to Fragments.Mapper so the spread's fields are read at the same level. The marshaller
 * writes the same three parts back in that order, and Metadata repeats this pattern one level down
 * with InspirationUnionFragment. Builders and toBuilder give the only way to derive modified
 * copies, and toString and hashCode are computed once per instance and cached.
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

import java.util.Arrays;
import java.util.Collections;

public class UnionExampleFragment implements GraphqlFragment {
    /**
     * GraphQL text of this fragment; the fields it selects, __typename and metadata plus the two
     * spreads, are what $responseFields and the two Fragments mappers read and write.
     */
    public static final String FRAGMENT_DEFINITION = "fragment UnionExampleFragment on TaskExampleDetail {\n"
        + "  __typename\n  ... BaseExampleFragment\n"
        + "  metadata {\n"
        + "    __typename\n"
        + "    ... InspirationUnionFragment\n"
        + "  }\n"
        + "}";

    /**
     * Indexed by position: the marshaller and Mapper use slot 0 for __typename and slot 1 for
     * metadata, so reordering this array breaks both. The boolean argument is the optional flag,
     * false for __typename and true for metadata.
     */
    final static ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Set only through the constructor, which rejects null.
     */
    final String __typename;

    /**
     * May be null, matching the optional metadata field; equals, hashCode and the marshaller each
     * handle that case.
     */
    final UnionExampleFragment.Metadata metadata;

    /**
     * Holds the result of the BaseExampleFragment spread; never null after construction.
     */
    private final Fragments fragments;

    /**
     * Lazily built toString cache; volatile so another thread sees the finished string, and since
     * all fields are final a racing recomputation yields an equal value.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true, because 0 is itself a possible hash
     * and cannot mark an empty cache.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnionExampleFragment(final String __typename, final UnionExampleFragment.Metadata metadata, final Fragments fragments) {
        // Rejects a null typename with the given message; metadata is deliberately left unchecked
        // because the field is optional.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.metadata = metadata;
        this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
        return this.__typename;
    }

    public UnionExampleFragment.Metadata metadata() {
        return this.metadata;
    }

    public Fragments fragments() {
        return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        // Each call returns a new marshaller that reads this instance's final fields, so it can be
        // used at any time after construction.
        return new ResponseFieldMarshaller() {
        @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], UnionExampleFragment.this.__typename);
                // A missing metadata is written as a null object rather than skipped.
                writer.writeObject($responseFields[1], UnionExampleFragment.this.metadata != null ? UnionExampleFragment.this.metadata.marshaller() : null);
                // The spread is marshalled into the same writer, not under its own key, so the
                // base fragment's fields sit beside __typename and metadata.
                UnionExampleFragment.this.fragments.marshaller().marshal(writer);
            }
        };
    }

    @Override
    public String toString() {
        // First call builds and stores the string; later calls return the stored one.
        if ($toString == null) {
            $toString = "UnionExampleFragment{"
                           + "__typename=" + __typename + ", "
                           + "metadata=" + metadata + ", "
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
        if (o instanceof UnionExampleFragment) {
            UnionExampleFragment that = (UnionExampleFragment) o;
            // All three fields must match; metadata is compared null-safely since either side may
            // lack it.
            return this.__typename.equals(that.__typename)
             && (this.metadata == null ? that.metadata == null : this.metadata.equals(that.metadata))
             && this.fragments.equals(that.fragments);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and XORs in the field hash, with
        // int overflow wrapping. For hashes a, b, c this yields ((1000003 ^ a) * 1000003 ^ b) *
        // 1000003 ^ c, where a null metadata gives b = 0.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= (metadata == null) ? 0 : this.metadata.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            // The hash is stored before the flag is set, so a thread that sees the flag true also
            // reads the stored value.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Copies field references into a fresh builder, so later builder changes never touch this
     * instance.
     */
    public UnionExampleFragment.Builder toBuilder() {
        return new UnionExampleFragment.Builder()
            .__typename(this.__typename)
            .metadata(this.metadata)
            .fragments(this.fragments);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and unchecked until build(); setters accept null and return this for chaining.
     */
    public static final class Builder {
        private String __typename;

        private UnionExampleFragment.Metadata metadata;

        private Fragments fragments;

        Builder() {
        }

        public Builder __typename(String __typename) {
            this.__typename = __typename;
            return this;
        }

        public Builder metadata(UnionExampleFragment.Metadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder fragments(Fragments fragments) {
            this.fragments = fragments;
            return this;
        }


        /**
         * Accepts UnionExampleFragment.Metadata.Builder using the passed {@link Mutator} and then calls {@link
         * UnionExampleFragment.Metadata.Builder#build()} to set
         * the returned value as the new builders field
         *
         * @return The current Builder
         */
        public Builder metadata(Mutator<UnionExampleFragment.Metadata.Builder> builderMutator) {
            // Edits metadata in place of replacing it: starts from the current value's builder or,
            // when unset, an empty one. An empty Metadata builder still needs __typename and
            // fragments, so the mutator must set them or build() throws.
            Utils.checkNotNull(builderMutator, "mutator == null");
            UnionExampleFragment.Metadata.Builder builder;
            if (this.metadata != null) {
            builder = this.metadata.toBuilder();
            } else {
            builder = UnionExampleFragment.Metadata.builder();
            }
            // The mutator runs before build(), so its changes are what the new metadata value
            // holds.
            builderMutator.accept(builder);
            this.metadata = builder.build();
            return this;
        }

        /**
         * Accepts Fragments.Builder using the passed {@link Mutator} and then calls {@link
         * Fragments.Builder#build()} to set
         * the returned value as the new builders field
         *
         * @return The current Builder
         */
        public Builder fragments(Mutator<Fragments.Builder> builderMutator) {
            // Same pattern as the metadata overload: the mutator edits a builder seeded from the
            // current fragments, or an empty one, then the result replaces the field.
            Utils.checkNotNull(builderMutator, "mutator == null");
            Fragments.Builder builder;
            if (this.fragments != null) {
            builder = this.fragments.toBuilder();
            } else {
            builder = Fragments.builder();
            }
            builderMutator.accept(builder);
            this.fragments = builder.build();
            return this;
        }

        public UnionExampleFragment build() {
            // Same null rules as the constructor, checked here so an incomplete builder fails at
            // build() time; metadata may stay null.
            Utils.checkNotNull(__typename, "__typename == null");
            Utils.checkNotNull(fragments, "fragments == null");
            return new UnionExampleFragment(__typename, metadata, fragments);
        }
    }

    /**
     * Value for the object selected under metadata: its own __typename plus a Fragments holder
     * with the InspirationUnionFragment spread.
     */
    public static class Metadata {
        /**
         * Only __typename is a plain field here; the spread is read through Fragments.Mapper
         * instead of this array.
         */
        final static ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Metadata(final String __typename, final Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Both fields are required; a null for either fails construction.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then marshals the spread into the same writer so its fields are
         * flattened beside it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
            @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Metadata.this.__typename);
                    Metadata.this.fragments.marshaller().marshal(writer);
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
                // Both fields are non-null by construction, so no null checks are needed.
                return this.__typename.equals(that.__typename)
                 && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same multiply-by-1000003 and XOR scheme as the outer class, over two fields.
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

        /**
         * Reference copy into a fresh builder; the instance itself stays unchanged.
         */
        public Metadata.Builder toBuilder() {
            return new Metadata.Builder()
                .__typename(this.__typename)
                .fragments(this.fragments);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable counterpart of Metadata; nothing is checked until build().
         */
        public static final class Builder {
            private String __typename;

            private Fragments fragments;

            Builder() {
            }

            public Builder __typename(String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder fragments(Fragments fragments) {
                this.fragments = fragments;
                return this;
            }


            /**
             * Accepts Fragments.Builder using the passed {@link Mutator} and then calls {@link
             * Fragments.Builder#build()} to set
             * the returned value as the new builders field
             *
             * @return The current Builder
             */
            public Builder fragments(Mutator<Fragments.Builder> builderMutator) {
                // Starts from the current fragments or an empty builder; an empty one needs
                // inspirationUnionFragment set by the mutator before build() succeeds.
                Utils.checkNotNull(builderMutator, "mutator == null");
                Fragments.Builder builder;
                if (this.fragments != null) {
                builder = this.fragments.toBuilder();
                } else {
                builder = Fragments.builder();
                }
                builderMutator.accept(builder);
                this.fragments = builder.build();
                return this;
            }

            public Metadata build() {
                // Rejects a missing __typename or fragments with the listed messages.
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(fragments, "fragments == null");
                return new Metadata(__typename, fragments);
            }
        }

        /**
         * Reads __typename first, then lets the Fragments mapper read the spread from the same
         * reader, because the spread's fields sit on the metadata object itself.
         */
        public final static class Mapper implements ResponseFieldMapper<Metadata> {
            /**
             * One Fragments mapper per Metadata mapper, reused for every map call.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Metadata map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                // The constructor's null checks apply to whatever the reader returned.
                return new Metadata(__typename,fragments);
            }
        }

        /**
         * Holds the InspirationUnionFragment spread applied to the metadata object.
         */
        public static class Fragments {
            final InspirationUnionFragment inspirationUnionFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(final InspirationUnionFragment inspirationUnionFragment) {
                this.inspirationUnionFragment = Utils.checkNotNull(inspirationUnionFragment, "inspirationUnionFragment == null");
            }



            public InspirationUnionFragment inspirationUnionFragment() {
                return this.inspirationUnionFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment takes the inner fragment's marshaller, so the spread's
                        // fields are written at this object's level.
                        writer.writeFragment(Fragments.this.inspirationUnionFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                           + "inspirationUnionFragment=" + inspirationUnionFragment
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
                    // Two holders are equal exactly when their inner fragments are equal.
                    return this.inspirationUnionFragment.equals(that.inspirationUnionFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    // One-field form of the hash: (1 * 1000003) ^ inner hash.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.inspirationUnionFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Seeds a new builder with the current fragment reference.
             */
            public Fragments.Builder toBuilder() {
                return new Fragments.Builder()
                    .inspirationUnionFragment(this.inspirationUnionFragment);
            }

            public static Builder builder() {
                return new Builder();
            }

            public static final class Builder {
                private InspirationUnionFragment inspirationUnionFragment;

                Builder() {
                }

                public Builder inspirationUnionFragment(InspirationUnionFragment inspirationUnionFragment) {
                    this.inspirationUnionFragment = inspirationUnionFragment;
                    return this;
                }

                /**
                 * Refuses to build without the inner fragment, matching the constructor's check.
                 */
                public Fragments build() {
                    Utils.checkNotNull(inspirationUnionFragment, "inspirationUnionFragment == null");
                    return new Fragments(inspirationUnionFragment);
                }
            }

            public final static class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The type condition lists the concrete typenames for which the
                 * InspirationUnionFragment spread is read.
                 */
                final static ResponseField[] $responseFields = {
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
                        "Task",
                        "Activity",
                        "Notice",
                        "Share"
                    })))
                };

                /**
                 * Reused across map calls; the anonymous reader below delegates to it.
                 */
                final InspirationUnionFragment.Mapper inspirationUnionFragmentFieldMapper = new InspirationUnionFragment.Mapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // readFragment applies the type condition above and passes a reader to the
                    // callback, which maps the inner fragment.
                    final InspirationUnionFragment inspirationUnionFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationUnionFragment>() {
                        @Override
                        public InspirationUnionFragment read(ResponseReader reader) {
                            return inspirationUnionFragmentFieldMapper.map(reader);
                        }
                    });

                    // The constructor rejects a null inner fragment.
                    return new Fragments(inspirationUnionFragment);
                }
            }
        }
    }

    /**
     * Entry point for turning response data into UnionExampleFragment; the three reads follow the
     * field order of $responseFields.
     */
    public final static class Mapper implements ResponseFieldMapper<UnionExampleFragment> {
        /**
         * Both nested mappers are built once per Mapper instance and reused on each map call.
         */
        final UnionExampleFragment.Metadata.Mapper metadataFieldMapper = new UnionExampleFragment.Metadata.Mapper();

        final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

        @Override
        public UnionExampleFragment map(ResponseReader reader) {
            // Slot 0 is the non-optional __typename.
            final String __typename = reader.readString($responseFields[0]);
            // Slot 1 is the optional metadata object; the callback maps its contents through
            // Metadata.Mapper, and whatever comes back, null included, is accepted by the
            // constructor.
            final UnionExampleFragment.Metadata metadata = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UnionExampleFragment.Metadata>() {
                @Override
                public UnionExampleFragment.Metadata read(ResponseReader reader) {
                    return metadataFieldMapper.map(reader);
                }
            });
            // The spread is read from the same reader as the top-level fields, not from a nested
            // object.
            final Fragments fragments = fragmentsFieldMapper.map(reader);
            return new UnionExampleFragment(__typename,metadata,fragments);
        }
    }

    /**
     * Holds the BaseExampleFragment spread applied to this fragment's own object.
     */
    public static class Fragments {
        final BaseExampleFragment baseExampleFragment;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Fragments(final BaseExampleFragment baseExampleFragment) {
            // Required; null fails construction with the given message.
            this.baseExampleFragment = Utils.checkNotNull(baseExampleFragment, "baseExampleFragment == null");
        }



        public BaseExampleFragment baseExampleFragment() {
            return this.baseExampleFragment;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
            @Override
                public void marshal(ResponseWriter writer) {
                    // Flattens the base fragment's fields into the current writer.
                    writer.writeFragment(Fragments.this.baseExampleFragment.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Fragments{"
                           + "baseExampleFragment=" + baseExampleFragment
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
                // Equality rests only on the inner fragment.
                return this.baseExampleFragment.equals(that.baseExampleFragment);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // One-field hash: (1 * 1000003) ^ base fragment hash, cached after the first call.
                int h = 1;
                h *= 1000003;
                h ^= this.baseExampleFragment.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies the base fragment reference into a new builder.
         */
        public Fragments.Builder toBuilder() {
            return new Fragments.Builder()
                .baseExampleFragment(this.baseExampleFragment);
        }

        public static Builder builder() {
            return new Builder();
        }

        /**
         * Mutable builder with a single required field, checked in build().
         */
        public static final class Builder {
            private BaseExampleFragment baseExampleFragment;

            Builder() {
            }

            public Builder baseExampleFragment(BaseExampleFragment baseExampleFragment) {
                this.baseExampleFragment = baseExampleFragment;
                return this;
            }

            public Fragments build() {
                // Rejects a missing base fragment with the listed message.
                Utils.checkNotNull(baseExampleFragment, "baseExampleFragment == null");
                return new Fragments(baseExampleFragment);
            }
        }

        public final static class Mapper implements ResponseFieldMapper<Fragments> {
            /**
             * The type condition names TaskExampleDetail, the same type this fragment is declared
             * on.
             */
            final static ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {
                    "TaskExampleDetail"
                })))
            };

            /**
             * Held per Mapper and reused for each map call through the anonymous reader below.
             */
            final BaseExampleFragment.Mapper baseExampleFragmentFieldMapper = new BaseExampleFragment.Mapper();

            @Override
            public Fragments map(ResponseReader reader) {
                // readFragment applies the TaskExampleDetail condition and hands the callback a
                // reader for the base fragment's fields.
                final BaseExampleFragment baseExampleFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BaseExampleFragment>() {
                    @Override
                    public BaseExampleFragment read(ResponseReader reader) {
                        return baseExampleFragmentFieldMapper.map(reader);
                    }
                });

                // The constructor's null check applies to whatever readFragment returned.
                return new Fragments(baseExampleFragment);
            }
        }
    }
}
