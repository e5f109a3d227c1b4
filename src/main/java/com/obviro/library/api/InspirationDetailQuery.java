/*
 * Builds a GraphQL query that fetches one inspiration and its related inspirations by id, clazzId
 * and kindergartenId, with an optional collectionId, and turns the response into immutable value
 * objects. Callers create it with the constructor or the Builder, which check the required ids and
 * store them in a Variables object. Variables exposes those values both as an ordered map and as
 * an InputFieldMarshaller that writes them out. A response is parsed by
 * SimpleOperationResponseParser using Data.Mapper, which reads the inspiration object and the
 * relatedInspirations list; for each one it reads __typename and then the
 * DetailInspirationFragment fields through a Fragments.Mapper. The marshallers walk the same tree
 * in the same order to write the data back, and every value class caches its toString and hashCode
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
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.fragment.DetailInspirationFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances hold no state except the Variables built in the constructor, so one query object can
 * be reused for any number of parse calls.
 */
public final class InspirationDetailQuery implements Query<InspirationDetailQuery.Data, InspirationDetailQuery.Data, InspirationDetailQuery.Variables> {
  /**
   * Returned as is by operationId(); nothing in this class computes it from QUERY_DOCUMENT, so
   * editing the document text leaves it unchanged.
   */
  public static final String OPERATION_ID = "220b992d4dcda08114a3d884a5915661a891b384cc18a9b657ddebb0bf3fde75";

  /**
   * Minified once, when the class loads. $id, $clazzId and $kindergartenId are declared non-null
   * ID, while $collectionId has no "!" and may be null or left out. Every fragment spread by name
   * must be defined within this same string. The selections must match what Data.Mapper and the
   * fragment mappers read, because a field that is selected here but never mapped is simply not
   * read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationDetailQuery($id:ID!, $clazzId:ID!, $kindergartenId:ID!, $collectionId:ID) "
        + "{\n"
        + "  inspiration(id:$id, clazzId:$clazzId, kindergartenId:$kindergartenId) {\n"
        + "    __typename\n"
        + "    ... DetailInspirationFragment\n"
        + "  }\n"
        + "  relatedInspirations(inspirationId:$id, clazzId:$clazzId, "
        + "kindergartenId:$kindergartenId) {\n"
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
   * Gives the fixed operation name, which is the same name declared at the start of the query
   * text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationDetailQuery";
    }
  };

  /**
   * Set once in the constructor; variables() hands out this same instance on every call.
   */
  private final InspirationDetailQuery.Variables variables;

  /**
   * All four arguments are checked with Utils.checkNotNull, which throws on null. An absent Input
   * for collectionId is how a caller leaves that variable out entirely, which differs from a
   * defined Input holding null.
   */
  public InspirationDetailQuery(@NotNull String id, @NotNull String clazzId,
      @NotNull String kindergartenId, @NotNull Input<String> collectionId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(collectionId, "collectionId == null");

    // The constructor checks run first, so a Variables object is only built from non-null values.
    variables = new InspirationDetailQuery.Variables(id, clazzId, kindergartenId, collectionId);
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
   * The same Data type is used for both the raw and the wrapped result, so no wrapping is done and
   * the argument comes back unchanged.
   */
  @Override
  public InspirationDetailQuery.Data wrapData(InspirationDetailQuery.Data data) {
    return data;
  }

  @Override
  public InspirationDetailQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a new Data.Mapper, and with it a new tree of nested mappers, since each
   * mapper creates its child mappers as fields.
   */
  @Override
  public ResponseFieldMapper<InspirationDetailQuery.Data> responseFieldMapper() {
    return new InspirationDetailQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the response JSON from source. It hands this query to SimpleOperationResponseParser,
   * whose responseFieldMapper supplies Data.Mapper; scalarTypeAdapters decides how custom scalar
   * values are converted.
   */
  @Override
  public Response<InspirationDetailQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so only the default scalar handling applies with this
   * overload.
   */
  @Override
  public Response<InspirationDetailQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Keeps the variable values twice: in the typed fields and in valueMap. Both are filled together
   * in the constructor. marshaller() reads the fields and valueMap() reads the map, so the two
   * views have to stay in step.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String id;

    private final @NotNull String clazzId;

    private final @NotNull String kindergartenId;

    /**
     * A LinkedHashMap keeps the keys in the order they are put in the constructor: id, clazzId,
     * kindergartenId, then collectionId. It is transient, so Java serialization skips it wherever
     * that applies.
     */
    private final transient @NotNull Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull Input<String> collectionId;

    Variables(final @NotNull String id, final @NotNull String clazzId,
        final @NotNull String kindergartenId, final @NotNull Input<String> collectionId) {
      this.id = id;
      this.clazzId = clazzId;
      this.kindergartenId = kindergartenId;
      this.collectionId = collectionId;
      this.valueMap.put("id", id);
      this.valueMap.put("clazzId", clazzId);
      this.valueMap.put("kindergartenId", kindergartenId);
      // collectionId enters the map only when its Input is defined. Input.absent() leaves the key
      // out. A defined Input holding null adds "collectionId" mapped to null, and a defined "c1"
      // adds "collectionId" mapped to "c1".
      if (collectionId.defined) {
        this.valueMap.put("collectionId", collectionId.value);
      }
    }

    public @NotNull String id() {
      return id;
    }

    public @NotNull String clazzId() {
      return clazzId;
    }

    public @NotNull String kindergartenId() {
      return kindergartenId;
    }

    public @NotNull Input<String> collectionId() {
      return collectionId;
    }

    /**
     * This is a read-only view of the map, not a copy. Because valueMap is only filled in the
     * constructor, the view's contents do not change afterwards.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes each variable as CustomType.ID, reading the typed fields in the same order as
     * valueMap. collectionId follows the same defined check, so an absent Input writes no key,
     * while a defined null writes an explicit null. The conditional expression yields
     * collectionId.value in both branches.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(@NotNull final InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          if (collectionId.defined) {
            writer.writeCustom("collectionId", CustomType.ID, collectionId.value != null ? collectionId.value : null);
          }
        }
      };
    }
  }

  /**
   * A mutable builder for the query. id, clazzId and kindergartenId start as null and are checked
   * only in build(). collectionId starts as Input.absent(), so if neither collectionId setter is
   * called, the variable is left out of the request.
   */
  public static final class Builder {
    private @NotNull String id;

    private @NotNull String clazzId;

    private @NotNull String kindergartenId;

    private @NotNull Input<String> collectionId = Input.absent();

    Builder() {
    }

    /**
     * No check is made here; a null is caught later, when build() is called.
     */
    public Builder id(@NotNull String id) {
      this.id = id;
      return this;
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder kindergartenId(@NotNull String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * Input.fromNullable gives a defined Input even for null. Calling collectionId(null) therefore
     * sends an explicit null rather than leaving the variable out, and
     * collectionIdInput(Input.absent()) is the way to go back to leaving it out.
     */
    public Builder collectionId(@Nullable String collectionId) {
      this.collectionId = Input.fromNullable(collectionId);
      return this;
    }

    /**
     * Rejects a null Input at once, so the collectionId field never holds null and build() does
     * not need to check it.
     */
    public Builder collectionIdInput(@NotNull Input<String> collectionId) {
      this.collectionId = Utils.checkNotNull(collectionId, "collectionId == null");
      return this;
    }

    /**
     * The setters accept anything, so the required ids are checked here in order (id, clazzId,
     * kindergartenId), and the first one that is null throws. The constructor then checks all four
     * again.
     */
    public InspirationDetailQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new InspirationDetailQuery(id, clazzId, kindergartenId, collectionId);
    }
  }

  /**
   * The root of the response. Both fields may be null, and neither the constructor nor
   * Data.Builder checks them.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument map links an argument name to a map marking it as a variable reference by
     * variableName. For example, relatedInspirations' inspirationId argument points to the
     * variable id. The true flag marks each field as optional. Index 0 is always inspiration and
     * index 1 is always relatedInspirations, both in Mapper and in marshaller(), so this order
     * must not change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("inspiration", "inspiration", new UnmodifiableMapBuilder<String, Object>(3)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("relatedInspirations", "relatedInspirations", new UnmodifiableMapBuilder<String, Object>(3)
        .put("inspirationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Inspiration inspiration;

    /**
     * Null when the response carried no list; elements are RelatedInspiration values built by the
     * mapper.
     */
    final @Nullable List<RelatedInspiration> relatedInspirations;

    /**
     * The cached string, built on the first toString call. It is volatile so a value written by
     * one thread is seen by others. Two threads racing may each build it, but both get the same
     * text because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash, so $hashCode == 0 cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Inspiration inspiration, @Nullable List<RelatedInspiration> relatedInspirations) {
      this.inspiration = inspiration;
      this.relatedInspirations = relatedInspirations;
    }

    /**
     * 获取灵感详情
     */
    public @Nullable Inspiration inspiration() {
      return this.inspiration;
    }

    /**
     * 相关推荐
     */
    public @Nullable List<RelatedInspiration> relatedInspirations() {
      return this.relatedInspirations;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // Writes inspiration first and relatedInspirations second, matching $responseFields. A
          // null inspiration is passed as a null marshaller, so the field is written as null.
          writer.writeObject($responseFields[0], inspiration != null ? inspiration.marshaller() : null);
          writer.writeList($responseFields[1], relatedInspirations, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter receives a raw List, hence the unchecked cast. Each item writes
              // itself through its own marshaller in list order.
              for (RelatedInspiration $item : (List<RelatedInspiration>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and never rebuilt later, even if the list's contents were changed
      // afterwards.
      if ($toString == null) {
        $toString = "Data{"
          + "inspiration=" + inspiration + ", "
          + "relatedInspirations=" + relatedInspirations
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
        // Compares field by field with null-safe checks. Two nulls are equal, and the list uses
        // List.equals, which compares elements in order.
        return ((this.inspiration == null) ? (that.inspiration == null) : this.inspiration.equals(that.inspiration))
         && ((this.relatedInspirations == null) ? (that.relatedInspirations == null) : this.relatedInspirations.equals(that.relatedInspirations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, using
      // 0 for null. With both fields null: 1*1000003 = 1000003, XOR 0 keeps it, then
      // 1000003*1000003 = 1000006000009, which wraps in int to -721379959, and XOR 0 leaves
      // -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inspiration == null) ? 0 : inspiration.hashCode();
        h *= 1000003;
        h ^= (relatedInspirations == null) ? 0 : relatedInspirations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the references only; the builder shares the same Inspiration and the same list object
     * as this Data.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.inspiration = inspiration;
      builder.relatedInspirations = relatedInspirations;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable builder for Data. Since both fields may be null, build() performs no checks.
     */
    public static final class Builder {
      private @Nullable Inspiration inspiration;

      private @Nullable List<RelatedInspiration> relatedInspirations;

      Builder() {
      }

      /**
       * 获取灵感详情
       */
      public Builder inspiration(@Nullable Inspiration inspiration) {
        this.inspiration = inspiration;
        return this;
      }

      /**
       * 相关推荐
       */
      public Builder relatedInspirations(@Nullable List<RelatedInspiration> relatedInspirations) {
        this.relatedInspirations = relatedInspirations;
        return this;
      }

      /**
       * Starts from a builder of the current inspiration, or an empty one when it is null, and
       * lets the mutator edit it before building. If the mutator leaves __typename or fragments
       * unset on an empty builder, Inspiration.Builder.build() throws.
       */
      public Builder inspiration(com.apollographql.apollo.api.internal.Mutator<com.obviro.library.api.InspirationDetailQuery.Inspiration.Builder> autoGenFieldBuilderMutator) {
        Utils.checkNotNull(autoGenFieldBuilderMutator, "mutator == null");

        Inspiration.Builder builder = inspiration != null ? inspiration.toBuilder() : Inspiration.builder();
        autoGenFieldBuilderMutator.accept(builder);
        this.inspiration = builder.build();
        return this;
      }

      /**
       * Turns the current list into builders, keeping null elements as null. The mutator may then
       * edit, add or remove builders, and each non-null builder is built again in the same order.
       * The result is always a new ArrayList, so after this call the field is no longer null: a
       * null list with a mutator that adds nothing becomes an empty list.
       */
      public Builder relatedInspirations(com.apollographql.apollo.api.internal.Mutator<List<com.obviro.library.api.InspirationDetailQuery.RelatedInspiration.Builder>> autoGenListBuilderMutator) {
        Utils.checkNotNull(autoGenListBuilderMutator, "mutator == null");

        List<RelatedInspiration.Builder> builderList = new ArrayList<>();
        if (this.relatedInspirations != null) {
          for (final RelatedInspiration element : this.relatedInspirations) {
            builderList.add(element != null ? element.toBuilder() : null);
          }
        }
        autoGenListBuilderMutator.accept(builderList);
        List<RelatedInspiration> builderResultList = new ArrayList<>();
        for (RelatedInspiration.Builder element : builderList) {
          builderResultList.add(element != null ? element.build() : null);
        }
        this.relatedInspirations = builderResultList;
        return this;
      }

      public Data build() {
        return new Data(inspiration, relatedInspirations);
      }
    }

    /**
     * The nested mappers are created once per Mapper and reused for the single inspiration and for
     * every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Inspiration.Mapper inspirationFieldMapper = new Inspiration.Mapper();

      final RelatedInspiration.Mapper relatedInspirationFieldMapper = new RelatedInspiration.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the inspiration object using field 0, which carries its argument map and optional
        // flag, and hands its contents to inspirationFieldMapper.
        final Inspiration inspiration = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Inspiration>() {
          @Override
          public Inspiration read(ResponseReader reader) {
            return inspirationFieldMapper.map(reader);
          }
        });
        // Reads the list using field 1. Each item is read as an object and mapped by the one
        // shared relatedInspirationFieldMapper.
        final List<RelatedInspiration> relatedInspirations = reader.readList($responseFields[1], new ResponseReader.ListReader<RelatedInspiration>() {
          @Override
          public RelatedInspiration read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<RelatedInspiration>() {
              @Override
              public RelatedInspiration read(ResponseReader reader) {
                return relatedInspirationFieldMapper.map(reader);
              }
            });
          }
        });
        // Both values are passed on as read; a null from the reader stays null in Data.
        return new Data(inspiration, relatedInspirations);
      }
    }
  }

  /**
   * A single inspiration: its GraphQL __typename plus the fragment data. Both are required and
   * checked in the constructor, which throws on null.
   */
  public static class Inspiration {
    /**
     * Only __typename is declared here, marked not optional. The fragment's own fields are
     * declared by the fragment mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Inspiration(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragments write into the same writer. The fragment
     * fields therefore sit beside __typename in one object, not nested under a key of their own.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first use, like in Data; safe to reuse because __typename and fragments are
      // final and checked non-null.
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
        // Neither field can be null after the constructor, so they are compared directly without
        // null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode: multiply by 1000003 and XOR each field's hash. No null case
      // is needed here because both fields are required.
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

    /**
     * The new builder shares this object's Fragments instance rather than a copy.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits the current Fragments through a builder, or starts from an empty one when none is
       * set, and then rebuilds it. Fragments.Builder.build() throws if no fragment ends up set.
       */
      public Builder fragments(com.apollographql.apollo.api.internal.Mutator<Fragments.Builder> autoGenFieldBuilderMutator) {
        Utils.checkNotNull(autoGenFieldBuilderMutator, "mutator == null");

        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        autoGenFieldBuilderMutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Checks here so that a missing field throws with a field-specific message before the
       * constructor runs.
       */
      public Inspiration build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Inspiration(__typename, fragments);
      }
    }

    /**
     * Reads __typename first, then passes the same reader on to Fragments.Mapper. The fragment
     * fields are read from the same response object, not from a nested one.
     */
    public static final class Mapper implements ResponseFieldMapper<Inspiration> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Inspiration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Inspiration(__typename, fragments);
      }
    }

    /**
     * Holds the data of the DetailInspirationFragment spread, kept apart from __typename. The
     * fragment is required and checked in the constructor.
     */
    public static class Fragments {
      final @NotNull DetailInspirationFragment detailInspirationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DetailInspirationFragment detailInspirationFragment) {
        this.detailInspirationFragment = Utils.checkNotNull(detailInspirationFragment, "detailInspirationFragment == null");
      }

      public @NotNull DetailInspirationFragment detailInspirationFragment() {
        return this.detailInspirationFragment;
      }

      /**
       * writeFragment lets the fragment's marshaller write its fields into the enclosing object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            writer.writeFragment(detailInspirationFragment.marshaller());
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
          return this.detailInspirationFragment.equals(that.detailInspirationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, the result is 1*1000003 XORed with the fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= detailInspirationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        // The new builder shares the same fragment instance.
        return new Builder().detailInspirationFragment(detailInspirationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @NotNull DetailInspirationFragment detailInspirationFragment;

        Builder() {
        }

        public Builder detailInspirationFragment(@NotNull DetailInspirationFragment detailInspirationFragment) {
          this.detailInspirationFragment = detailInspirationFragment;
          return this;
        }

        /**
         * Checked here so that a builder where no fragment was set fails at build time.
         */
        public Fragments build() {
          Utils.checkNotNull(detailInspirationFragment, "detailInspirationFragment == null");
          return new Fragments(detailInspirationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment entry whose type condition names Inspiration as the only type this fragment
         * applies to. readFragment is given this entry to decide how to read the fragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[]{"Inspiration"})
          }))
        };

        final DetailInspirationFragment.Mapper detailInspirationFragmentFieldMapper = new DetailInspirationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader delegates to the shared DetailInspirationFragment mapper. Its result
          // goes straight into the Fragments constructor, which throws if it is null.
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

  /**
   * Has the same structure as Inspiration and is used for each relatedInspirations item. Its
   * equals checks instanceof RelatedInspiration, so it never equals an Inspiration even when the
   * contents match.
   */
  public static class RelatedInspiration {
    /**
     * Only __typename, marked not optional, as in Inspiration.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private final @NotNull Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RelatedInspiration(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the fragment fields into the same writer, so both appear in one
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RelatedInspiration{"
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
      if (o instanceof RelatedInspiration) {
        RelatedInspiration that = (RelatedInspiration) o;
        // Both fields are guaranteed non-null by the constructor, so they are compared directly.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003 and XOR scheme as the other value classes, over __typename and
      // fragments.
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

    /**
     * The new builder shares the same Fragments instance rather than a copy.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename).fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Starts from a builder of the current Fragments, or an empty one, lets the mutator change
       * it, and rebuilds. Leaving the fragment unset makes build() throw.
       */
      public Builder fragments(com.apollographql.apollo.api.internal.Mutator<Fragments.Builder> autoGenFieldBuilderMutator) {
        Utils.checkNotNull(autoGenFieldBuilderMutator, "mutator == null");

        Fragments.Builder builder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        autoGenFieldBuilderMutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are checked before construction, so a missing one fails here with its own
       * message.
       */
      public RelatedInspiration build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new RelatedInspiration(__typename, fragments);
      }
    }

    /**
     * Reads __typename first, then the fragment fields from the same reader position. This mapper
     * is reused for every item of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<RelatedInspiration> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RelatedInspiration map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new RelatedInspiration(__typename, fragments);
      }
    }

    /**
     * Fragment holder for a list item. It mirrors Inspiration.Fragments but is a separate type, so
     * instances of the two are never equal to each other.
     */
    public static class Fragments {
      final @NotNull DetailInspirationFragment detailInspirationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull DetailInspirationFragment detailInspirationFragment) {
        this.detailInspirationFragment = Utils.checkNotNull(detailInspirationFragment, "detailInspirationFragment == null");
      }

      public @NotNull DetailInspirationFragment detailInspirationFragment() {
        return this.detailInspirationFragment;
      }

      /**
       * The fragment writes its own fields into the enclosing list item.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            writer.writeFragment(detailInspirationFragment.marshaller());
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
          return this.detailInspirationFragment.equals(that.detailInspirationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field, the result is 1*1000003 XORed with the fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= detailInspirationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().detailInspirationFragment(detailInspirationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @NotNull DetailInspirationFragment detailInspirationFragment;

        Builder() {
        }

        public Builder detailInspirationFragment(@NotNull DetailInspirationFragment detailInspirationFragment) {
          this.detailInspirationFragment = detailInspirationFragment;
          return this;
        }

        /**
         * A builder that never received a fragment throws here rather than building an incomplete
         * object.
         */
        public Fragments build() {
          Utils.checkNotNull(detailInspirationFragment, "detailInspirationFragment == null");
          return new Fragments(detailInspirationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The condition names Inspiration as the type the fragment applies to, the same as for the
         * single inspiration.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[]{"Inspiration"})
          }))
        };

        final DetailInspirationFragment.Mapper detailInspirationFragmentFieldMapper = new DetailInspirationFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Delegates to the fragment mapper created once per Mapper. The result is required by
          // the Fragments constructor, which throws on null.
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
