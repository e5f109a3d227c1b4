/*
 * Defines one GraphQL query that asks the server for the guide inspiration of a class and
 * inspiration type, and turns the reply into immutable value objects. A caller builds the query
 * through Builder or the constructor, and Variables holds the arguments and writes them out
 * through its marshaller when the request is sent. A reply goes from parse through
 * SimpleOperationResponseParser into Data.Mapper, then GuideInspiration.Mapper reads __typename,
 * and Fragments.Mapper hands the rest of the same object to InspirationFragment.Mapper. Data,
 * GuideInspiration and Fragments each compute toString and hashCode lazily and cache them, and
 * each offers builder and toBuilder for making changed copies.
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
import com.obviro.library.api.fragment.InspirationFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationTypeEnum;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings("all")
public final class GuideInspirationQuery implements Query<GuideInspirationQuery.Data, GuideInspirationQuery.Data, GuideInspirationQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is used exactly as written and is not computed
   * from QUERY_DOCUMENT anywhere in this class.
   */
  public static final String OPERATION_ID = "fbdb234be538f8632108d9d5c952f7277d8cf512bfe5bbcd54b1b4678f430158";

  /**
   * The complete text sent to the server: the query plus every fragment it spreads, including the
   * union fragments reached through metadata, because each spread fragment must be defined in the
   * same document. $kindergartenId is declared on the query because the fragment's
   * kindergartenSelect field uses it, and $clazzId feeds both guideInspiration and
   * lastUsedTeacher. Minified once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query GuideInspirationQuery($clazzId:ID!, $type:InspirationTypeEnum!, $collectionId: ID, $kindergartenId:ID!) {\n"
        + "  guideInspiration(clazzId:$clazzId, type:$type) {\n"
        + "    __typename\n"
        + "    ... InspirationFragment\n"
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
   * One shared instance whose name matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GuideInspirationQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same object.
   */
  private final GuideInspirationQuery.Variables variables;

  /**
   * All four arguments must be non-null; an unset collectionId is passed as Input.absent(), never
   * as null, and a null here fails at once in checkNotNull.
   */
  public GuideInspirationQuery(String clazzId, InspirationTypeEnum type,
      Input<String> collectionId, String kindergartenId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(collectionId, "collectionId == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new GuideInspirationQuery.Variables(clazzId, type, collectionId, kindergartenId);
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
   * Data is both the raw and the wrapped data type of this Query, so the parsed value is passed
   * through unchanged.
   */
  @Override
  public GuideInspirationQuery.Data wrapData(GuideInspirationQuery.Data data) {
    return data;
  }

  @Override
  public GuideInspirationQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper on each call; parsing begins here and descends into the nested
   * mappers.
   */
  @Override
  public ResponseFieldMapper<GuideInspirationQuery.Data> responseFieldMapper() {
    return new GuideInspirationQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * SimpleOperationResponseParser reads the JSON from source and builds Data through
   * responseFieldMapper(); an IOException from reading reaches the caller.
   */
  @Override
  public Response<GuideInspirationQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GuideInspirationQuery.Data> parse(BufferedSource source) throws IOException {
    // Same as the two-argument form, but with the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fluent builder; clazzId, type and kindergartenId start out null and are checked only in
   * build().
   */
  public static final class Builder {
    private String clazzId;

    private InspirationTypeEnum type;

    /**
     * Starts absent, so a query built without setting it leaves collectionId out of the variables
     * altogether.
     */
    private Input<String> collectionId = Input.absent();

    private String kindergartenId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder type(InspirationTypeEnum type) {
      this.type = type;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so collectionId(null)
     * sends an explicit null instead of leaving the variable out.
     */
    public Builder collectionId(String collectionId) {
      this.collectionId = Input.fromNullable(collectionId);
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * Accepts a ready Input, such as Input.absent() to undo an earlier setting; unlike the other
     * setters, it rejects a null argument at once.
     */
    public Builder collectionIdInput(Input<String> collectionId) {
      this.collectionId = Utils.checkNotNull(collectionId, "collectionId == null");
      return this;
    }

    /**
     * Checks the three required values; collectionId needs no check because it starts absent and
     * collectionIdInput refuses null.
     */
    public GuideInspirationQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new GuideInspirationQuery(clazzId, type, collectionId, kindergartenId);
    }
  }

  /**
   * Holds the query arguments in two forms: a name-to-value map for valueMap() and a marshaller
   * that writes them with their GraphQL types.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so entries come out as clazzId, type, collectionId,
     * kindergartenId, with collectionId skipped when absent.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String clazzId;

    private final InspirationTypeEnum type;

    private final Input<String> collectionId;

    private final String kindergartenId;

    Variables(String clazzId, InspirationTypeEnum type,
        Input<String> collectionId, String kindergartenId) {
      this.clazzId = clazzId;
      this.type = type;
      this.collectionId = collectionId;
      this.kindergartenId = kindergartenId;
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("type", type);
      // A defined Input adds the key even if its value is null; an absent Input adds no key, so
      // the server sees the variable as unset rather than null.
      if (collectionId.defined) {
        this.valueMap.put("collectionId", collectionId.value);
      }
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public String clazzId() {
      return clazzId;
    }

    public InspirationTypeEnum type() {
      return type;
    }

    public Input<String> collectionId() {
      return collectionId;
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the internal map, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeString("type", type.rawValue());
          // Same rule as in the constructor: a defined Input is written, null included, and an
          // absent Input is not written at all.
          if (collectionId.defined) {
            writer.writeCustom("collectionId", CustomType.ID, collectionId.value != null ? collectionId.value : null);
          }
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }

  /**
   * Root of the reply; its one field is the guideInspiration object.
   */
  public static class Data implements Operation.Data {
    /**
     * One field, guideInspiration, whose arguments are bound to the clazzId and type variables
     * instead of fixed values; the true flag marks it optional, so a null value is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("guideInspiration", "guideInspiration", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is declared optional.
     */
    final GuideInspiration guideInspiration;

    public Data(GuideInspiration guideInspiration) {
      this.guideInspiration = guideInspiration;
    }

    public GuideInspiration guideInspiration() {
      return this.guideInspiration;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null guideInspiration is written as a null object, not skipped.
          writer.writeObject($responseFields[0], guideInspiration != null ? guideInspiration.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and cached in a volatile field; two threads racing here just build
      // equal strings, because every field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "guideInspiration=" + guideInspiration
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
        return ((this.guideInspiration == null) ? (that.guideInspiration == null) : this.guideInspiration.equals(that.guideInspiration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash: with a null guideInspiration, h = 1 * 1000003 ^ 0 = 1000003; otherwise that
      // product is XORed with the child's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (guideInspiration == null) ? 0 : guideInspiration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .guideInspiration(guideInspiration);
    }

    public static final class Builder {
      private GuideInspiration guideInspiration;

      Builder() {
      }

      public Builder guideInspiration(GuideInspiration guideInspiration) {
        this.guideInspiration = guideInspiration;
        return this;
      }

      /**
       * The mutator edits a copy of the current value, or an empty builder if none is set, and the
       * result replaces the stored value; the nested build() still enforces GuideInspiration's
       * required fields.
       */
      public Builder guideInspiration(Mutator<GuideInspiration.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GuideInspiration.Builder builder = this.guideInspiration != null ? this.guideInspiration.toBuilder() : GuideInspiration.builder();
        mutator.accept(builder);
        this.guideInspiration = builder.build();
        return this;
      }

      public Data build() {
        return new Data(guideInspiration);
      }
    }

    /**
     * Keeps one nested mapper and reuses it on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GuideInspiration.Mapper guideInspirationFieldMapper = new GuideInspiration.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader is only used when the reply holds an object for this field; a null in
        // the reply leaves guideInspiration null.
        final GuideInspiration guideInspiration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GuideInspiration>() {
          @Override
          public GuideInspiration read(ResponseReader reader) {
            return guideInspirationFieldMapper.map(reader);
          }
        });
        return new Data(guideInspiration);
      }
    }
  }

  /**
   * The object under guideInspiration: its concrete __typename together with the fragment view of
   * the same JSON object.
   */
  public static class GuideInspiration {
    /**
     * Only __typename is listed here; every other field of the object is read through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    public GuideInspiration(String __typename, Fragments fragments) {
      // Both values are required, which lets equals and hashCode below use them without null
      // checks.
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
          // Fragment fields are written into the same writer after __typename, so they land at the
          // same object level instead of being nested under a key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GuideInspiration{"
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
      if (o instanceof GuideInspiration) {
        GuideInspiration that = (GuideInspiration) o;
        // Equal only when both the type name and the fragment data match.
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
        // Folds in each field the same way: h = (1 * 1000003) ^ hash(__typename), then multiplied
        // by 1000003 again and XORed with hash(fragments).
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .fragments(fragments);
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
       * Edits a copy of the current fragments, or a new builder if none is set; Fragments' own
       * build() rejects a missing inspirationFragment.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Checks both required values here, so a missing one fails at build() and not later.
       */
      public GuideInspiration build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new GuideInspiration(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GuideInspiration> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * __typename and the fragment are read from the same reader, because both come from the same
       * JSON object.
       */
      @Override
      public GuideInspiration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new GuideInspiration(__typename, fragments);
      }
    }

    /**
     * Holds the InspirationFragment view of the guideInspiration object; the field is required, so
     * a fragment that was not read makes construction fail.
     */
    public static class Fragments {
      final InspirationFragment inspirationFragment;

      public Fragments(InspirationFragment inspirationFragment) {
        this.inspirationFragment = Utils.checkNotNull(inspirationFragment, "inspirationFragment == null");
      }

      public InspirationFragment inspirationFragment() {
        return this.inspirationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final InspirationFragment $inspirationFragment = inspirationFragment;
            // writeFragment merges the fragment's fields into the current object instead of adding
            // a nested one.
            writer.writeFragment($inspirationFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "inspirationFragment=" + inspirationFragment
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
          return this.inspirationFragment.equals(that.inspirationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= inspirationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public static Builder builder() {
        return new Builder();
      }

      public Builder toBuilder() {
        return new Builder()
          .inspirationFragment(inspirationFragment);
      }

      public static final class Builder {
        private InspirationFragment inspirationFragment;

        Builder() {
        }

        public Builder inspirationFragment(InspirationFragment inspirationFragment) {
          this.inspirationFragment = inspirationFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(inspirationFragment, "inspirationFragment == null");
          return new Fragments(inspirationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is read only when the object's __typename matches the Inspiration type
         * condition; if it does not, no InspirationFragment is produced and the constructor's null
         * check then throws.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Inspiration"})))
        };

        final InspirationFragment.Mapper inspirationFragmentFieldMapper = new InspirationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment mapper reads the same JSON object that GuideInspiration.Mapper has just
          // read __typename from.
          final InspirationFragment inspirationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationFragment>() {
            @Override
            public InspirationFragment read(ResponseReader reader) {
              return inspirationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(inspirationFragment);
        }
      }
    }
  }
}
