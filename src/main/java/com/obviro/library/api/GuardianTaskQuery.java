/*
 * Defines an Apollo GraphQL query that fetches one guardian task feed by its ID and maps the JSON
 * reply into immutable value objects. The caller supplies the id through the constructor or
 * Builder, and it is stored in Variables, whose marshaller writes it as an ID scalar. On a
 * response, parse passes the stream to SimpleOperationResponseParser, which uses Data.Mapper.
 * Data.Mapper reads guardianTaskFeed, GuardianTaskFeed.Mapper reads __typename, and
 * Fragments.Mapper then reads the GuardianTaskFeedFragment fields from the same JSON object. The
 * marshallers walk the same tree back out to a ResponseWriter, and each value class caches its
 * toString and hashCode.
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
import com.obviro.library.api.fragment.GuardianTaskFeedFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GuardianTaskQuery implements Query<GuardianTaskQuery.Data, GuardianTaskQuery.Data, GuardianTaskQuery.Variables> {
  // Returned by operationId() as a fixed identifier for this operation; it and QUERY_DOCUMENT
  // describe the same query, so changing one without the other would make them disagree.
  public static final String OPERATION_ID = "c3ceebf3907d735b9c71a24768f8646dbed04c806e865603827876b2d88d69b8";

  // Minified once when the class loads. The outer selection asks for __typename and spreads the
  // fragment, which is exactly what GuardianTaskFeed.Mapper and Fragments.Mapper read. The $id
  // variable is declared ID!, so it must not be null, which the constructor enforces.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuardianTaskQuery($id:ID!) {\n"
        + "  guardianTaskFeed(id:$id) {\n"
        + "    __typename\n"
        + "    ... GuardianTaskFeedFragment\n"
        + "  }\n"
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
        + "}"
  );

  // One shared anonymous instance, returned by name() for every query object.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuardianTaskQuery";
    }
  };

  // Built once in the constructor and never replaced, so variables() always returns the same
  // object for this query.
  private final GuardianTaskQuery.Variables variables;

  // A null id fails here with a NullPointerException carrying the given message, so Variables can
  // never hold null for the required $id.
  public GuardianTaskQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new GuardianTaskQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw and the wrapped data type in the Query type parameters, so no
  // conversion is needed and the argument is returned unchanged.
  @Override
  public GuardianTaskQuery.Data wrapData(GuardianTaskQuery.Data data) {
    return data;
  }

  @Override
  public GuardianTaskQuery.Variables variables() {
    return variables;
  }

  // Returns a fresh mapper on each call; the mapper holds its nested mappers as fields, so the
  // whole chain is created together.
  @Override
  public ResponseFieldMapper<GuardianTaskQuery.Data> responseFieldMapper() {
    return new GuardianTaskQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Passes this query to the parser so that it can obtain responseFieldMapper() and use it to turn
  // the top-level "data" object into Data.
  @Override
  public Response<GuardianTaskQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Uses ScalarTypeAdapters.DEFAULT, so only the default scalar adapters apply; callers with their
  // own adapters must use the two-argument overload.
  @Override
  public Response<GuardianTaskQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // The id may be set any number of times; the null check is deferred until build().
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Throws before any query is created when id() was never called or was given null.
     */
    public GuardianTaskQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new GuardianTaskQuery(id);
    }
  }

  // Holds the single $id argument in two forms: a map for valueMap() and a marshaller that writes
  // it out for the request.
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * The LinkedHashMap keeps insertion order. It is filled only in the constructor and handed out
     * only as an unmodifiable view, so callers cannot change it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type rather than as a plain string, so the scalar adapters
          // decide how it is encoded.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single object field. Its "id" argument is a Variable reference to "id", so the value sent
     * is taken from Variables at request time. The true flag marks the field optional, so a null
     * guardianTaskFeed is a valid result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("guardianTaskFeed", "guardianTaskFeed", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for guardianTaskFeed.
     */
    final GuardianTaskFeed guardianTaskFeed;

    /**
     * Lazily built by toString(). volatile makes a finished string visible to other threads, and
     * because the fields are final, any two threads that both build it get equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that sees true through this volatile flag also sees the
     * finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(GuardianTaskFeed guardianTaskFeed) {
      this.guardianTaskFeed = guardianTaskFeed;
    }

    public GuardianTaskFeed guardianTaskFeed() {
      return this.guardianTaskFeed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null feed is written as a null object, so it still appears in the output.
          writer.writeObject($responseFields[0], guardianTaskFeed != null ? guardianTaskFeed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "guardianTaskFeed=" + guardianTaskFeed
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
        return ((this.guardianTaskFeed == null) ? (that.guardianTaskFeed == null) : this.guardianTaskFeed.equals(that.guardianTaskFeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: h starts at 1 and becomes 1000003 after the multiply; XOR with the
        // feed's hash follows, so a null feed leaves exactly 1000003.
        h *= 1000003;
        h ^= (guardianTaskFeed == null) ? 0 : guardianTaskFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A shallow copy: the builder shares the same immutable feed reference.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.guardianTaskFeed = this.guardianTaskFeed;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private GuardianTaskFeed guardianTaskFeed;

      Builder() {
      }

      public Builder guardianTaskFeed(GuardianTaskFeed guardianTaskFeed) {
        this.guardianTaskFeed = guardianTaskFeed;
        return this;
      }

      /**
       * The mutator edits a builder seeded from the current feed, or an empty one if there is
       * none. The result is stored only after GuardianTaskFeed.Builder.build() passes, so on an
       * empty start the mutator must set both __typename and fragments or build() throws.
       */
      public Builder guardianTaskFeed(Mutator<GuardianTaskFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianTaskFeed.Builder builder = this.guardianTaskFeed != null ? this.guardianTaskFeed.toBuilder() : GuardianTaskFeed.builder();
        mutator.accept(builder);
        this.guardianTaskFeed = builder.build();
        return this;
      }

      public Data build() {
        return new Data(guardianTaskFeed);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map() call on it.
       */
      final GuardianTaskQuery.GuardianTaskFeed.Mapper guardianTaskFeedFieldMapper = new GuardianTaskQuery.GuardianTaskFeed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader gets a reader scoped to the nested guardianTaskFeed object, and the
        // feed mapper reads from that reader.
        final GuardianTaskFeed guardianTaskFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskFeed>() {
          @Override
          public GuardianTaskFeed read(ResponseReader reader) {
            return guardianTaskFeedFieldMapper.map(reader);
          }
        });
        return new Data(guardianTaskFeed);
      }
    }
  }

  public static class GuardianTaskFeed {
    /**
     * Only __typename is read directly here; all other fields come through Fragments from the same
     * JSON object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GuardianTaskFeed(String __typename, Fragments fragments) {
      // Both values are required; a missing __typename or fragments throws NullPointerException
      // here, whether the object is built by the mapper or by the Builder.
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
          // __typename goes first and the fragment fields follow into the same writer, the same
          // flat layout the mapper reads.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuardianTaskFeed{"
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
      if (o instanceof GuardianTaskFeed) {
        GuardianTaskFeed that = (GuardianTaskFeed) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.fragments == null) ? (that.fragments == null) : this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        // Worked combination: after __typename, h is (1000003 ^ typenameHash); it is then
        // multiplied by 1000003 again and XORed with the fragments hash, so the order of the
        // fields affects the result.
        h *= 1000003;
        h ^= (fragments == null) ? 0 : fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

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
       * Rejects a builder on which either field was never set, instead of letting the constructor
       * fail later.
       */
      public GuardianTaskFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new GuardianTaskFeed(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GuardianTaskFeed> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public GuardianTaskFeed map(ResponseReader reader) {
        // Reads __typename and then hands the same reader to the fragment mapper, because the
        // fragment fields are siblings of __typename, not a nested object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GuardianTaskFeed(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * May be null, because the reader applies a type condition when reading it; the marshaller
       * and equals both allow for this.
       */
      final GuardianTaskFeedFragment guardianTaskFeedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(GuardianTaskFeedFragment guardianTaskFeedFragment) {
        this.guardianTaskFeedFragment = guardianTaskFeedFragment;
      }

      public GuardianTaskFeedFragment guardianTaskFeedFragment() {
        return this.guardianTaskFeedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // When the fragment is null, nothing beyond __typename is written for this object.
            if (guardianTaskFeedFragment != null) {
              writer.writeFragment(guardianTaskFeedFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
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
          return ((this.guardianTaskFeedFragment == null) ? (that.guardianTaskFeedFragment == null) : this.guardianTaskFeedFragment.equals(that.guardianTaskFeedFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (guardianTaskFeedFragment == null) ? 0 : guardianTaskFeedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.guardianTaskFeedFragment = this.guardianTaskFeedFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private GuardianTaskFeedFragment guardianTaskFeedFragment;

        Builder() {
        }

        public Builder guardianTaskFeedFragment(GuardianTaskFeedFragment guardianTaskFeedFragment) {
          this.guardianTaskFeedFragment = guardianTaskFeedFragment;
          return this;
        }

        public Fragments build() {
          return new Fragments(guardianTaskFeedFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment field keyed on __typename with a type condition of "GuardianTaskFeed", which
         * tells the reader which type the fragment applies to.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"GuardianTaskFeed"})))
        };

        final GuardianTaskFeedFragment.Mapper guardianTaskFeedFragmentFieldMapper = new GuardianTaskFeedFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment decides from the type condition whether to call the ObjectReader; the
          // result is wrapped in Fragments even when it is null.
          final GuardianTaskFeedFragment guardianTaskFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianTaskFeedFragment>() {
            @Override
            public GuardianTaskFeedFragment read(ResponseReader reader) {
              return guardianTaskFeedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(guardianTaskFeedFragment);
        }
      }
    }
  }
}
