/*
 * Describes one GraphQL query for the Apollo client: it fetches a single inspiration collection by
 * collectionId, along with its creator and its list of inspirations, and passes clazzId and
 * kindergartenId down to per-item selection flags. A caller builds the query with the three IDs,
 * which become Variables and are written as ID custom scalars when the request is sent. On the way
 * back, parse hands the response to Apollo's parser, which drives Data.Mapper, then
 * InspirationCollection.Mapper, then Creator.Mapper and Inspiration.Mapper; the last of these also
 * reads the spread InspirationFragment from the same object. Each response class mirrors its
 * selection with an index-addressed $responseFields table that its Mapper reads and its marshaller
 * writes in the same order. Each is immutable, with cached toString and hashCode and a Builder for
 * edited copies.
 */
package com.obviro.library.api;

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
import com.obviro.library.api.fragment.InspirationFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged. An instance holds only its Variables; all response structure is static and shared.
 */
public final class InspirationCollectionQuery implements Query<InspirationCollectionQuery.Data, InspirationCollectionQuery.Data, InspirationCollectionQuery.Variables> {
  public static final String OPERATION_ID = "1b5e0af4350bffbc26dc28490e5276db85511ab9db843365e698f8692ff7b8cb";

  /**
   * Minified once at class load and sent as the query text. The declared variable names
   * ($collectionId, $clazzId, $kindergartenId) must match the keys in Variables.valueMap and the
   * variableName entries in the $responseFields argument maps, because those maps refer to
   * variables by name, not by value. The fragment definitions after the query are included because
   * the query spreads InspirationFragment, which spreads InspirationUnionFragment and its four
   * type-conditioned fragments. clazzId and kindergartenId are also used inside
   * InspirationFragment.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationCollectionQuery($collectionId:ID!, $clazzId:ID!, $kindergartenId:ID!) {\n"
        + "  inspirationCollection(collectionId:$collectionId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    type\n"
        + "    publishNum\n"
        + "    creator {\n"
        + "      __typename\n"
        + "      nickname\n"
        + "    }\n"
        + "    inspirations {\n"
        + "      __typename\n"
        + "      ... InspirationFragment\n"
        + "      category\n"
        + "      hasSelect(clazzId:$clazzId)\n"
        + "      kindergartenSelect(kindergartenId:$kindergartenId)\n"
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
   * A single anonymous constant, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationCollectionQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance
   * each time.
   */
  private final InspirationCollectionQuery.Variables variables;

  public InspirationCollectionQuery(String collectionId, String clazzId,
      String kindergartenId) {
    // All three IDs are non-null GraphQL arguments (ID!), so a null is rejected here, before any
    // request is formed, rather than later when the variables are marshalled.
    Utils.checkNotNull(collectionId, "collectionId == null");
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new InspirationCollectionQuery.Variables(collectionId, clazzId, kindergartenId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public InspirationCollectionQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<InspirationCollectionQuery.Data> responseFieldMapper() {
    // A fresh mapper tree is created on each call; each mapper holds its child mappers as fields,
    // so mappers are not shared between parses.
    return new InspirationCollectionQuery.Data.Mapper();
  }

  @Override
  public InspirationCollectionQuery.Data wrapData(InspirationCollectionQuery.Data data) {
    // Identity, since the query's data and wrapped types are both Data.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<InspirationCollectionQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters)
      throws IOException {
    // The parser reads the response from the source and maps its data section through
    // responseFieldMapper(); the adapters decide how custom scalars are converted.
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  public Response<InspirationCollectionQuery.Data> parse(BufferedSource source) throws IOException {
    // No response field here is read as a custom scalar (even id is declared with forString), so
    // the default adapters cover everything this query's mappers read.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Holds the three argument values twice, as typed fields and in valueMap. Both copies are filled
   * together in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final String collectionId;

    private final String clazzId;

    private final String kindergartenId;

    /**
     * LinkedHashMap keeps the insertion order collectionId, clazzId, kindergartenId, so iterating
     * valueMap() follows the order of the query's variable declarations.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private: callers reach it only through the query constructor or Builder, and both
     * have already rejected nulls.
     */
    Variables(String collectionId, String clazzId,
        String kindergartenId) {
      this.collectionId = collectionId;
      this.clazzId = clazzId;
      this.kindergartenId = kindergartenId;
      this.valueMap.put("collectionId", collectionId);
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public String collectionId() {
      return collectionId;
    }

    public String clazzId() {
      return clazzId;
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the map; since the map is written only in the constructor, the
      // view's contents never change.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each value is written as the ID custom type, so the scalar adapters given to the
          // client decide its wire form. The names must match the $-variables in QUERY_DOCUMENT.
          writer.writeCustom("collectionId", CustomType.ID, collectionId);
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }

  /**
   * One element of the collection's inspirations list: the fields selected directly in the query
   * (category, hasSelect, kindergartenSelect) plus the spread InspirationFragment, kept under
   * fragments.
   */
  public static class Inspiration {
    static final ResponseField[] $responseFields;

    static {
      // Indexes 0 to 3 are used by both the marshaller and the Mapper, so reordering this array
      // changes what each index reads and writes. The fourth argument marks a field optional, and
      // only category is. The two boolean fields carry an argument map that binds their GraphQL
      // argument to an operation variable by name; for example, hasSelect(clazzId:$clazzId)
      // becomes {clazzId: {kind: Variable, variableName: clazzId}}.
      $responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("category", "category", null, true, Collections.<Condition>emptyList()),
        ResponseField.forBoolean("hasSelect", "hasSelect", new UnmodifiableMapBuilder<String, Object>(1)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
          .build())
        .build(), false, Collections.<Condition>emptyList()),
        ResponseField.forBoolean("kindergartenSelect", "kindergartenSelect", new UnmodifiableMapBuilder<String, Object>(1)
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
          .build())
        .build(), false, Collections.<Condition>emptyList())
      };
    }

    final String __typename;

    final String category;

    final boolean hasSelect;

    final boolean kindergartenSelect;

    /**
     * Never null; both the constructor and the Builder require it.
     */
    private final Fragments fragments;

    /**
     * Caches for toString and hashCode, volatile so a value stored by one thread is seen by
     * others. Two threads may both compute the value before either stores it, which only repeats
     * work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inspiration(String __typename, String category, boolean hasSelect,
        boolean kindergartenSelect, Fragments fragments) {
      // __typename and fragments are required; category may be null because the field is optional.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.category = category;
      this.hasSelect = hasSelect;
      this.kindergartenSelect = kindergartenSelect;
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String category() {
      return this.category;
    }

    public boolean hasSelect() {
      return this.hasSelect;
    }

    public boolean kindergartenSelect() {
      return this.kindergartenSelect;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes each field through the $responseFields entry at the same index the Mapper reads it
     * from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], category);
          writer.writeBoolean($responseFields[2], hasSelect);
          writer.writeBoolean($responseFields[3], kindergartenSelect);
          // Fragment fields are written after the direct fields and into the same writer, which
          // matches how the Mapper reads them from the same object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; every field it reads is a final reference.
      if ($toString == null) {
        $toString = "Inspiration{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "hasSelect=" + hasSelect + ", "
          + "kindergartenSelect=" + kindergartenSelect + ", "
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
        // __typename and fragments are compared directly because they are never null; category
        // needs the null-aware form.
        return this.__typename.equals(that.__typename)
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && this.hasSelect == that.hasSelect
         && this.kindergartenSelect == that.kindergartenSelect
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1, each field is folded in by multiplying by 1000003 and XOR-ing its hash.
        // The booleans contribute through Boolean.hashCode, which is 1231 for true and 1237 for
        // false, so hasSelect=true XORs 1231 into the running value at the third step. A null
        // category contributes 0. The flag is needed because 0 is itself a possible hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasSelect).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(kindergartenSelect).hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field into a new Builder so that one field can be changed and a new instance
     * built; this object is left unmodified.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .category(category)
        .hasSelect(hasSelect)
        .kindergartenSelect(kindergartenSelect)
        .fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The mutable counterpart used by toBuilder and the Mutator methods. The booleans default to
     * false if never set.
     */
    public static final class Builder {
      private String __typename;

      private String category;

      private boolean hasSelect;

      private boolean kindergartenSelect;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder category(String category) {
        this.category = category;
        return this;
      }

      public Builder hasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
        return this;
      }

      public Builder kindergartenSelect(boolean kindergartenSelect) {
        this.kindergartenSelect = kindergartenSelect;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits the nested Fragments rather than replacing it: it starts from the current value's
       * builder, or an empty one if none is set, lets the mutator change it, then rebuilds. The
       * rebuild fails if the mutator leaves inspirationFragment unset.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Only __typename and fragments are checked; category may stay null and the booleans may
       * stay false.
       */
      public Inspiration build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Inspiration(__typename, category, hasSelect, kindergartenSelect, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Inspiration> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Inspiration map(ResponseReader reader) {
        // Reads the four direct fields by index, then passes the same reader to the fragments
        // mapper, because the spread fragment's fields live on this same response object rather
        // than in a nested one. hasSelect and kindergartenSelect are declared non-optional and are
        // assigned straight to primitives.
        final String __typename = reader.readString($responseFields[0]);
        final String category = reader.readString($responseFields[1]);
        final boolean hasSelect = reader.readBoolean($responseFields[2]);
        final boolean kindergartenSelect = reader.readBoolean($responseFields[3]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Inspiration(__typename, category, hasSelect, kindergartenSelect, fragments);
      }
    }

    /**
     * Holds the fragment spreads of one Inspiration. Here that is only InspirationFragment, which
     * must be present.
     */
    public static class Fragments {
      final InspirationFragment inspirationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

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
            // The fragment's fields go into the current object, not under a nested key.
            writer.writeFragment(inspirationFragment.marshaller());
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
          // With a single field the result is 1000003 ^ inspirationFragment.hashCode().
          int h = 1;
          h *= 1000003;
          h ^= inspirationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .inspirationFragment(inspirationFragment);
      }

      public static Builder builder() {
        return new Builder();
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
        final InspirationFragment.Mapper inspirationFragmentFieldMapper = new InspirationFragment.Mapper();

        /**
         * A fragment entry whose type condition lists Inspiration; readFragment consults it when
         * reading the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
          Condition.typeCondition(new String[] {
          "Inspiration"
          })
          }))
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the current object. If the reader returns null, the Fragments
          // constructor rejects it, so an Inspiration cannot be mapped without its fragment.
          InspirationFragment inspirationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationFragment>() {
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

  /**
   * The creator object selected on the collection: its __typename and an optional nickname.
   */
  public static class Creator {
    static final ResponseField[] $responseFields;

    static {
      $responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("nickname", "nickname", null, true, Collections.<Condition>emptyList())
      };
    }

    final String __typename;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creator(String __typename, String nickname) {
      // nickname may be null because the field is optional; __typename may not be.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String nickname() {
      return this.nickname;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nickname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
          + "__typename=" + __typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        return this.__typename.equals(that.__typename)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With nickname null the steps give ((1000003 ^ typenameHash) * 1000003) ^ 0, so a missing
        // nickname leaves only the last multiplication in effect.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .nickname(nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String nickname;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, nickname);
      }
    }

    /**
     * Reads both fields by their index in $responseFields, in the same order the marshaller writes
     * them.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nickname = reader.readString($responseFields[1]);
        return new Creator(__typename, nickname);
      }
    }
  }

  /**
   * The collection returned for collectionId. id, title, type and publishNum are required; creator
   * and the list of inspirations are optional.
   */
  public static class InspirationCollection {
    static final ResponseField[] $responseFields;

    static {
      // Indexes 0 to 6 are shared by the Mapper and the marshaller. type travels as a plain string
      // and is converted to or from InspirationTypeEnum on each side. creator and inspirations are
      // the only optional entries.
      $responseFields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("id", "id", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("type", "type", null, false, Collections.<Condition>emptyList()),
        ResponseField.forInt("publishNum", "publishNum", null, false, Collections.<Condition>emptyList()),
        ResponseField.forObject("creator", "creator", null, true, Collections.<Condition>emptyList()),
        ResponseField.forList("inspirations", "inspirations", null, true, Collections.<Condition>emptyList())
      };
    }

    final String __typename;

    final String id;

    final String title;

    final InspirationTypeEnum type;

    final int publishNum;

    final Creator creator;

    final List<Inspiration> inspirations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public InspirationCollection(String __typename, String id,
        String title, InspirationTypeEnum type, int publishNum,
        Creator creator, List<Inspiration> inspirations) {
      // Required fields reject null. type must already be an enum value, so a missing raw string
      // stops construction here. The inspirations list is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.publishNum = publishNum;
      this.creator = creator;
      this.inspirations = inspirations;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public InspirationTypeEnum type() {
      return this.type;
    }

    public int publishNum() {
      return this.publishNum;
    }

    public Creator creator() {
      return this.creator;
    }

    public List<Inspiration> inspirations() {
      return this.inspirations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // The enum is turned back into its raw string, the reverse of the conversion in the
          // Mapper.
          writer.writeString($responseFields[3], type.rawValue());
          writer.writeInt($responseFields[4], publishNum);
          // A null creator is written as null rather than by calling marshaller() on it.
          writer.writeObject($responseFields[5], creator != null ? creator.marshaller() : null);
          // Each list element is written as a nested object through its own marshaller, in list
          // order.
          writer.writeList($responseFields[6], inspirations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Inspiration item : (List<Inspiration>)items) {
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
        $toString = "InspirationCollection{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "type=" + type + ", "
          + "publishNum=" + publishNum + ", "
          + "creator=" + creator + ", "
          + "inspirations=" + inspirations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InspirationCollection) {
        InspirationCollection that = (InspirationCollection) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.type.equals(that.type)
         && this.publishNum == that.publishNum
         && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
         && ((this.inspirations == null) ? (that.inspirations == null) : this.inspirations.equals(that.inspirations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as the other classes, over the seven fields in declaration order. publishNum
      // is XORed in as its own int value (for example, 5 contributes 5), and a null creator or
      // list contributes 0. The cached value assumes the stored list does not change after
      // construction.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= publishNum;
        h *= 1000003;
        h ^= (creator == null) ? 0 : creator.hashCode();
        h *= 1000003;
        h ^= (inspirations == null) ? 0 : inspirations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .title(title)
        .type(type)
        .publishNum(publishNum)
        .creator(creator)
        .inspirations(inspirations);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private InspirationTypeEnum type;

      private int publishNum;

      private Creator creator;

      private List<Inspiration> inspirations;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder type(InspirationTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder publishNum(int publishNum) {
        this.publishNum = publishNum;
        return this;
      }

      public Builder creator(Creator creator) {
        this.creator = creator;
        return this;
      }

      public Builder inspirations(List<Inspiration> inspirations) {
        this.inspirations = inspirations;
        return this;
      }

      /**
       * Edits the creator through its builder, starting from an empty builder when none is set.
       * The rebuild requires the mutator to leave __typename set.
       */
      public Builder creator(Mutator<Creator.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
        mutator.accept(builder);
        this.creator = builder.build();
        return this;
      }

      /**
       * Turns each current item into a builder, keeping null items as null, lets the mutator add,
       * remove, reorder or edit them, then builds a new list in the resulting order. For example,
       * [a, null] becomes [builder(a), null]; if the mutator appends a builder for c, the result
       * is [a', null, c]. An unset list starts empty, so after this call the field is never null.
       */
      public Builder inspirations(Mutator<List<Inspiration.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Inspiration.Builder> builders = new ArrayList<>();
        if (this.inspirations != null) {
          for (Inspiration _v : this.inspirations) {
            builders.add(_v != null ? _v.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Inspiration> itemList = new ArrayList<>();
        for (Inspiration.Builder _b : builders) {
          itemList.add(_b != null ? _b.build() : null);
        }
        this.inspirations = itemList;
        return this;
      }

      /**
       * creator, inspirations and publishNum are not checked; publishNum defaults to 0 if never
       * set.
       */
      public InspirationCollection build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(title, "title == null");
        Utils.checkNotNull(type, "type == null");
        return new InspirationCollection(__typename, id, title, type, publishNum, creator, inspirations);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<InspirationCollection> {
      final Creator.Mapper creatorFieldMapper = new Creator.Mapper();

      final Inspiration.Mapper inspirationFieldMapper = new Inspiration.Mapper();

      @Override
      public InspirationCollection map(ResponseReader reader) {
        // Reads the scalar fields in index order, then the nested creator object and the list,
        // each through the child mappers held as fields.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String typeStr = reader.readString($responseFields[3]);
        // A null raw string stays null, and the constructor then rejects it; otherwise the string
        // is converted with safeValueOf.
        final InspirationTypeEnum type = typeStr == null ? null : InspirationTypeEnum.safeValueOf(typeStr);
        // publishNum is declared non-optional and is assigned straight to an int.
        final int publishNum = reader.readInt($responseFields[4]);
        // The creator is read through a reader scoped to that nested object.
        final Creator creator = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        // Each list element is read as a nested object and mapped by the Inspiration mapper held
        // in this Mapper.
        final List<Inspiration> inspirations = reader.readList($responseFields[6], new ResponseReader.ListReader<Inspiration>() {
          @Override
          public Inspiration read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Inspiration>() {
              @Override
              public Inspiration read(ResponseReader reader) {
                return inspirationFieldMapper.map(reader);
              }
            });
          }
        });
        return new InspirationCollection(__typename, id, title, type, publishNum, creator, inspirations);
      }
    }
  }

  /**
   * The top-level response data: the single inspirationCollection field, which may be null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields;

    static {
      // The field's collectionId argument is bound to the operation variable of the same name.
      // optional is true, so a null collection is accepted.
      $responseFields = new ResponseField[] {
        ResponseField.forObject("inspirationCollection", "inspirationCollection", new UnmodifiableMapBuilder<String, Object>(1)
          .put("collectionId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "collectionId")
          .build())
        .build(), true, Collections.<Condition>emptyList())
      };
    }

    final InspirationCollection inspirationCollection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(InspirationCollection inspirationCollection) {
      // No null check here, because a missing collection is represented by a null field.
      this.inspirationCollection = inspirationCollection;
    }

    public InspirationCollection inspirationCollection() {
      return this.inspirationCollection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no collection instead of calling its marshaller.
          writer.writeObject($responseFields[0], inspirationCollection != null ? inspirationCollection.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "inspirationCollection=" + inspirationCollection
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
        return ((this.inspirationCollection == null) ? (that.inspirationCollection == null) : this.inspirationCollection.equals(that.inspirationCollection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For a null collection the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (inspirationCollection == null) ? 0 : inspirationCollection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .inspirationCollection(inspirationCollection);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private InspirationCollection inspirationCollection;

      Builder() {
      }

      public Builder inspirationCollection(InspirationCollection inspirationCollection) {
        this.inspirationCollection = inspirationCollection;
        return this;
      }

      /**
       * Edits the collection through its builder. If none is set yet, the mutator must fill
       * __typename, id, title and type, or the rebuild fails.
       */
      public Builder inspirationCollection(Mutator<InspirationCollection.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        InspirationCollection.Builder builder = this.inspirationCollection != null ? this.inspirationCollection.toBuilder() : InspirationCollection.builder();
        mutator.accept(builder);
        this.inspirationCollection = builder.build();
        return this;
      }

      public Data build() {
        // Nothing is checked, since the collection is optional.
        return new Data(inspirationCollection);
      }
    }

    /**
     * The entry point of response mapping, returned by responseFieldMapper(); it drives every
     * nested mapper below it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final InspirationCollection.Mapper inspirationCollectionFieldMapper = new InspirationCollection.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Maps the collection through a reader scoped to the inspirationCollection object.
        final InspirationCollection inspirationCollection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<InspirationCollection>() {
          @Override
          public InspirationCollection read(ResponseReader reader) {
            return inspirationCollectionFieldMapper.map(reader);
          }
        });
        return new Data(inspirationCollection);
      }
    }
  }

  /**
   * Collects the three IDs in any order; nothing is checked until build.
   */
  public static final class Builder {
    private String collectionId;

    private String clazzId;

    private String kindergartenId;

    Builder() {
    }

    public Builder collectionId(String collectionId) {
      this.collectionId = collectionId;
      return this;
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public InspirationCollectionQuery build() {
      // Rejects a missing ID with a message that names it. For example, a builder with only
      // collectionId and clazzId set fails on kindergartenId. The constructor then repeats the
      // same checks.
      Utils.checkNotNull(collectionId, "collectionId == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new InspirationCollectionQuery(collectionId, clazzId, kindergartenId);
    }
  }
}
