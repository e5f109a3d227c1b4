/*
 * Describes one GraphQL query for the Apollo client. It fetches one inspiration by id with the
 * detail fields of DetailInspirationFragment, scoped to a kindergarten, a class and an optional
 * collection, and maps the JSON reply into immutable value objects. A caller builds the query
 * through the constructor or Builder, which fixes a Variables object. Variables exposes both a
 * value map and a marshaller that writes each value as an ID. parse hands the response to
 * SimpleOperationResponseParser, which drives Data.Mapper. Data.Mapper reads the "inspiration"
 * object, and Inspiration.Mapper reads __typename before letting Fragments.Mapper read the
 * fragment fields from that same object level. Each value class caches its toString and hashCode
 * after the first call.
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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.fragment.DetailInspirationFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class AdminInspirationDetailQuery implements Query<AdminInspirationDetailQuery.Data, AdminInspirationDetailQuery.Data, AdminInspirationDetailQuery.Variables> {
  /**
   * Returned unchanged by operationId() for every instance of this query, whatever its variables.
   */
  public static final String OPERATION_ID = "b8bb6daad088695443b641722d19871d3bb25b0de5bf8b0c6909cb2058e99d79";

  /**
   * Minified once when the class loads. The document carries every fragment reached from the
   * query: DetailInspirationFragment, then InspirationFragment, then InspirationUnionFragment,
   * then its four union member fragments. The declared variable names ($id, $kindergartenId,
   * $collectionId, $clazzId) must match the keys written by Variables. Only $collectionId is
   * nullable. $clazzId is used only inside the fragments.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AdminInspirationDetailQuery($id:ID!, $kindergartenId:ID!, $collectionId: ID, $clazzId:ID!) {\n"
        + "  inspiration(id:$id, kindergartenId:$kindergartenId) {\n"
        + "    __typename\n"
        + "    ... DetailInspirationFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment DetailInspirationFragment on Inspiration {\n"
        + "  __typename\n"
        + "  collection(collectionId: $collectionId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    type\n"
        + "    inspirations {\n"
        + "      __typename\n"
        + "      ... InspirationFragment\n"
        + "    }\n"
        + "  }\n"
        + "  kindergartenSelect(kindergartenId:$kindergartenId)\n"
        + "  ... InspirationFragment\n"
        + "  hasSelect(clazzId:$clazzId)\n"
        + "  hasRead(clazzId:$clazzId)\n"
        + "  lastUsedTeacher(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    nickname\n"
        + "  }\n"
        + "  relatedInspirationCount(clazzId:$clazzId)\n"
        + "  recommendTag(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    type\n"
        + "    category {\n"
        + "      __typename\n"
        + "      name\n"
        + "      parent {\n"
        + "        __typename\n"
        + "        name\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment InspirationFragment on Inspiration {\n"
        + "  __typename\n"
        + "  id\n"
        + "  metadata {\n"
        + "    __typename\n"
        + "    ... InspirationUnionFragment\n"
        + "  }\n"
        + "  type\n"
        + "  age {\n"
        + "    __typename\n"
        + "    startMonth\n"
        + "    endMonth\n"
        + "  }\n"
        + "  kindergartenSelect(kindergartenId:$kindergartenId)\n"
        + "  images {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "    rotation\n"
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
        + "  kindergartenLibrary {\n"
        + "    __typename\n"
        + "    subjectUrl\n"
        + "    creator {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "  selectedCount\n"
        + "  albumPageStyleIntro {\n"
        + "    __typename\n"
        + "    url\n"
        + "  }\n"
        + "  albumPageStyle {\n"
        + "    __typename\n"
        + "    id\n"
        + "    uri\n"
        + "    images {\n"
        + "      __typename\n"
        + "      url\n"
        + "      rotation\n"
        + "    }\n"
        + "  }\n"
        + "  source\n"
        + "  lastUsedTeacher(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    name\n"
        + "    nickname\n"
        + "  }\n"
        + "}\n"
        + "fragment InspirationUnionFragment on InspirationUnion {\n"
        + "  __typename\n"
        + "  ... InspirationNotice\n"
        + "  ... InspirationTask\n"
        + "  ... InspirationActivity\n"
        + "  ... InspirationShare\n"
        + "}\n"
        + "fragment InspirationNotice on Notice {\n"
        + "  __typename\n"
        + "  tag\n"
        + "  title\n"
        + "  content\n"
        + "  linkUrl\n"
        + "  linkImgUrl\n"
        + "  linkTitle\n"
        + "}\n"
        + "fragment InspirationTask on Task {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  guardianAdvice\n"
        + "  recommendContent\n"
        + "  linkUrl\n"
        + "  linkImgUrl\n"
        + "  linkTitle\n"
        + "}\n"
        + "fragment InspirationActivity on Activity {\n"
        + "  __typename\n"
        + "  title\n"
        + "  content\n"
        + "  guardianAdvice\n"
        + "  photoAdvice\n"
        + "  recommendContent\n"
        + "}\n"
        + "fragment InspirationShare on Share {\n"
        + "  __typename\n"
        + "  tag\n"
        + "  title\n"
        + "  content\n"
        + "  linkUrl\n"
        + "  linkTitle\n"
        + "  linkImgUrl\n"
        + "}"
  );

  /**
   * Shared anonymous instance; its name matches the operation name declared at the top of
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AdminInspirationDetailQuery";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so a query's variables never
   * change after construction.
   */
  private final AdminInspirationDetailQuery.Variables variables;

  /**
   * All four arguments must be non-null, including collectionId, which is an Input wrapper. To
   * leave the collection out, pass Input.absent(), not null. For example, new
   * AdminInspirationDetailQuery("i1", "k1", Input.absent(), "c1") sends no collectionId variable
   * at all.
   */
  public AdminInspirationDetailQuery(String id, String kindergartenId,
      Input<String> collectionId, String clazzId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(collectionId, "collectionId == null");
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new AdminInspirationDetailQuery.Variables(id, kindergartenId, collectionId, clazzId);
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
  public AdminInspirationDetailQuery.Data wrapData(AdminInspirationDetailQuery.Data data) {
    return data;
  }

  @Override
  public AdminInspirationDetailQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AdminInspirationDetailQuery.Data> responseFieldMapper() {
    return new AdminInspirationDetailQuery.Data.Mapper();
  }

  @Override
  public Response<AdminInspirationDetailQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AdminInspirationDetailQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and any number of times, with the last value winning.
   * build() enforces the required ones.
   */
  public static final class Builder {
    private String id;

    private String kindergartenId;

    /**
     * Starts absent, so the collectionId variable is left out of both valueMap and the marshalled
     * output unless a setter runs.
     */
    private Input<String> collectionId = Input.absent();

    private String clazzId;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * Input.fromNullable marks the input as defined even for null. So collectionId(null) sends an
     * explicit null value, which differs from never calling this setter.
     */
    public Builder collectionId(String collectionId) {
      this.collectionId = Input.fromNullable(collectionId);
      return this;
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * Takes the Input directly, letting a caller pass Input.absent() to undo an earlier setter;
     * only the wrapper itself must be non-null.
     */
    public Builder collectionIdInput(Input<String> collectionId) {
      this.collectionId = Utils.checkNotNull(collectionId, "collectionId == null");
      return this;
    }

    /**
     * Fails with a NullPointerException naming the first missing required value. collectionId
     * needs no check because every path that sets it keeps a non-null Input.
     */
    public AdminInspirationDetailQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new AdminInspirationDetailQuery(id, kindergartenId, collectionId, clazzId);
    }
  }

  /**
   * Holds the request values in two forms: typed fields for the getters, and a name-keyed map that
   * the marshaller and the valueMap view mirror.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String kindergartenId;

    private final Input<String> collectionId;

    private final String clazzId;

    /**
     * A LinkedHashMap keeps insertion order: id, kindergartenId, then collectionId if present,
     * then clazzId. Being transient, it is rebuilt only by the constructor, not restored by Java
     * deserialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, String kindergartenId, Input<String> collectionId,
        String clazzId) {
      this.id = id;
      this.kindergartenId = kindergartenId;
      this.collectionId = collectionId;
      this.clazzId = clazzId;
      this.valueMap.put("id", id);
      this.valueMap.put("kindergartenId", kindergartenId);
      // Only a defined Input adds a key, so an absent collectionId leaves three entries. A defined
      // null adds "collectionId" mapped to null, giving four entries.
      if (collectionId.defined) {
        this.valueMap.put("collectionId", collectionId.value);
      }
      this.valueMap.put("clazzId", clazzId);
    }

    public String id() {
      return id;
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    public Input<String> collectionId() {
      return collectionId;
    }

    public String clazzId() {
      return clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys in the same order as valueMap, each through the CustomType.ID scalar
      // adapter.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          // Skipped when absent, matching valueMap, so the server sees the variable as omitted
          // rather than null.
          if (collectionId.defined) {
            writer.writeCustom("collectionId", CustomType.ID, collectionId.value != null ? collectionId.value : null);
          }
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  /**
   * Root of the response: holds the single top-level "inspiration" field selected by the query.
   */
  public static class Data implements Operation.Data {
    /**
     * One field, "inspiration", whose id and kindergartenId arguments refer to the query variables
     * of the same names. The true flag marks the field optional, so a null value is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("inspiration", "inspiration", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    /**
     * May be null when the server returns no inspiration; the constructor and builder do not
     * reject null here.
     */
    final Inspiration inspiration;

    /**
     * These lazily filled caches are volatile so other threads see a filled value. They are
     * transient, so they are never restored by Java deserialization and are simply recomputed.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Inspiration inspiration) {
      this.inspiration = inspiration;
    }

    public Inspiration inspiration() {
      return this.inspiration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null inspiration is written as an explicit null field rather than skipped.
          writer.writeObject($responseFields[0], inspiration != null ? inspiration.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string on first use, but the field is final, so they
      // produce equal strings and either write is fine.
      if ($toString == null) {
        $toString = "Data{"
          + "inspiration=" + inspiration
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
        return ((this.inspiration == null) ? (that.inspiration == null) : this.inspiration.equals(that.inspiration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is checked twice and set only after $hashCode is stored. A thread that sees the
      // flag true therefore reads the finished hash. For example, a null inspiration gives 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = $hashCode;
        if (!$hashCodeMemoized) {
          h = 1;
          h *= 1000003;
          h ^= (inspiration == null) ? 0 : inspiration.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().inspiration(this.inspiration);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Inspiration inspiration;

      Builder() {
      }

      public Builder inspiration(Inspiration inspiration) {
        this.inspiration = inspiration;
        return this;
      }

      /**
       * Starts from a builder copy of the current inspiration, or an empty builder if none is set,
       * then applies the mutator and rebuilds. The rebuild throws if the mutator leaves __typename
       * or fragments unset on a fresh builder.
       */
      public Builder inspiration(Mutator<Inspiration.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Inspiration.Builder builder = this.inspiration != null ? this.inspiration.toBuilder() : Inspiration.builder();
        mutator.accept(builder);
        this.inspiration = builder.build();
        return this;
      }

      public Data build() {
        return new Data(inspiration);
      }
    }

    /**
     * Maps the root JSON object into Data by reading the "inspiration" field described in
     * Data.$responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Inspiration.Mapper inspirationFieldMapper = new Inspiration.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader hands the inner object's reader to the Inspiration mapper; the
        // reply's null inspiration becomes a Data holding null.
        final Inspiration inspiration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Inspiration>() {
          @Override
          public Inspiration read(ResponseReader reader) {
            return inspirationFieldMapper.map(reader);
          }
        });
        return new Data(inspiration);
      }
    }
  }

  /**
   * One inspiration object in the reply. Its typename and fragment data are both required, unlike
   * the nullable field that holds it in Data.
   */
  public static class Inspiration {
    /**
     * The false flag marks __typename as non-optional; the fragment fields are read separately by
     * Fragments.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inspiration(String __typename, Fragments fragments) {
      // Both values are checked at construction, so equals, hashCode and toString can use them
      // without null checks.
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
          // The typename and the fragment's fields go to the same writer, so they land side by
          // side in one JSON object, not nested under a fragment key.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Inspiration{"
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
      if (o instanceof Inspiration) {
        Inspiration that = (Inspiration) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = $hashCode;
        // Each field is folded in as h = h * 1000003 ^ fieldHash, starting from 1. For example,
        // typename hash t and fragments hash f give ((1000003 ^ t) * 1000003) ^ f.
        if (!$hashCodeMemoized) {
          h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          h ^= fragments.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies both fields, so build() on the result succeeds without further setters.
      return new Builder().__typename(this.__typename).fragments(this.fragments);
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
       * Edits the fragments in place of replacing them: starts from the current value's builder or
       * an empty one. Fragments.build() throws if no fragment ends up set.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Inspiration build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Inspiration(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Inspiration> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Inspiration map(ResponseReader reader) {
        // __typename is read before the fragments because both come from the same object reader.
        // The fragment mapper sees the same object, not a child.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Inspiration(__typename, fragments);
      }
    }

    /**
     * Wraps the DetailInspirationFragment data that shares this inspiration's JSON object; it is
     * the only fragment spread on the query's inspiration field.
     */
    public static class Fragments {
      final DetailInspirationFragment detailInspirationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(DetailInspirationFragment detailInspirationFragment) {
        // A fragment is required. An inspiration value cannot exist without the detail fragment
        // data.
        this.detailInspirationFragment = Utils.checkNotNull(detailInspirationFragment, "detailInspirationFragment == null");
      }

      public DetailInspirationFragment detailInspirationFragment() {
        return this.detailInspirationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment's own marshaller writes its fields through writeFragment, into the same
            // object as the enclosing __typename.
            final ResponseFieldMarshaller $detailInspirationFragmentFieldMarshaller =
                detailInspirationFragment.marshaller();
            writer.writeFragment($detailInspirationFragmentFieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "detailInspirationFragment=" + detailInspirationFragment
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
          // Equality and hashing below depend only on the fragment value, since it is the sole
          // field.
          return this.detailInspirationFragment.equals(that.detailInspirationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = $hashCode;
          if (!$hashCodeMemoized) {
            h = 1;
            h *= 1000003;
            h ^= detailInspirationFragment.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
          }
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().detailInspirationFragment(this.detailInspirationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private DetailInspirationFragment detailInspirationFragment;

        Builder() {
        }

        public Builder detailInspirationFragment(
            DetailInspirationFragment detailInspirationFragment) {
          this.detailInspirationFragment = detailInspirationFragment;
          return this;
        }

        public Fragments build() {
          // Rejects a missing fragment before construction, giving the same NullPointerException
          // message as the constructor.
          Utils.checkNotNull(detailInspirationFragment, "detailInspirationFragment == null");
          return new Fragments(detailInspirationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits this fragment to objects whose __typename is "Inspiration".
         * The "__typename" names mark this entry as a fragment spread, not a real field in its own
         * right.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<Condition>asList(new Condition[] {
            Condition.typeCondition(new String[] {
              "Inspiration"
            })
            }))
        };

        /**
         * One DetailInspirationFragment mapper per Fragments mapper, reused for each object it
         * maps.
         */
        final DetailInspirationFragment.Mapper detailInspirationFragmentFieldMapper = new DetailInspirationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes a reader over the current object to the fragment mapper. If it
          // yields null, the Fragments constructor below rejects that null with a
          // NullPointerException.
          final DetailInspirationFragment detailInspirationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<DetailInspirationFragment>() {
            @Override
            public DetailInspirationFragment read(ResponseReader reader) {
              return detailInspirationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(detailInspirationFragment);
        }
      }
    }
  }
}
