/*
 * Defines a GraphQL query that fetches the sensitive words for one kindergarten ID and turns the
 * response into immutable value objects. A caller builds the query through the constructor or the
 * Builder, which wraps the non-null ID in Variables. The client sends QUERY_DOCUMENT or
 * OPERATION_ID together with those variables. parse hands the response to
 * SimpleOperationResponseParser, which uses Data.Mapper and, for each list element,
 * SensitiveWord.Mapper. The $responseFields arrays are read by position in both the mappers and
 * the marshallers, so the two sides depend on the same field order.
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
import com.obviro.library.api.type.SensitiveWordCategoryEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class SensitiveWordsQuery implements Query<SensitiveWordsQuery.Data, SensitiveWordsQuery.Data, SensitiveWordsQuery.Variables> {
  /**
   * Returned by operationId() as the fixed identifier of this operation.
   */
  public static final String OPERATION_ID = "1edc1faee2c8a171bc93953f7b6997083729ea8236316ddf23c81e8f09935f61";

  /**
   * Minified once, when the class loads, so the line breaks and indentation in this text are not
   * sent. The selected fields must match SensitiveWord.$responseFields, because the mapper reads
   * exactly those fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SensitiveWordsQuery($kindergartenId:ID!) {\n"
        + "  sensitiveWords(kindergartenId:$kindergartenId) {\n"
        + "    __typename\n"
        + "    category\n"
        + "    content\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance returned by name(). Its name is the same as the operation name inside
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SensitiveWordsQuery";
    }
  };

  private final SensitiveWordsQuery.Variables variables;

  /**
   * Fails fast on a null ID, so a Variables object never holds a null kindergartenId.
   */
  public SensitiveWordsQuery(String kindergartenId) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    variables = new SensitiveWordsQuery.Variables(kindergartenId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SensitiveWordsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SensitiveWordsQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call. The mapper's only field is a nested SensitiveWord mapper,
    // so it keeps no state between responses.
    return new SensitiveWordsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SensitiveWordsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the response from source and relies on the given adapters to convert custom scalars
    // such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SensitiveWordsQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so this overload applies no custom scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SensitiveWordsQuery.Data wrapData(SensitiveWordsQuery.Data data) {
    // The query's data type and wrapped type are both Data, so the data is returned unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Keyed by the variable name used in QUERY_DOCUMENT. It is transient, so it is left out of
     * serialization, and valueMap() only exposes it through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String kindergartenId;

    /**
     * Package-private. The query constructor reaches it only after checking the ID for null.
     */
    Variables(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      this.valueMap.put("kindergartenId", kindergartenId);
    }

    public String kindergartenId() {
      return kindergartenId;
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
          // The name written here must match the $kindergartenId variable declared in
          // QUERY_DOCUMENT. The value is written as the ID custom type rather than as a plain
          // string.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds sensitiveWords' kindergartenId argument to the operation variable of
     * that name rather than to a literal. The true flag marks the list as optional, so it may be
     * absent or null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("sensitiveWords", "sensitiveWords", new UnmodifiableMapBuilder<String, Object>(1)
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindergartenId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The toString cache is volatile, so a value cached on one thread is visible to others. If two
     * threads race, they compute the same text, because the fields never change.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Kept exactly as passed, with no copy and possibly null. If the list is changed after
     * toString or hashCode has run, the cached results no longer match it.
     */
    final List<SensitiveWord> sensitiveWords;

    public Data(List<SensitiveWord> sensitiveWords) {
      this.sensitiveWords = sensitiveWords;
    }

    /**
     * 搜索所有包含kindergartenId的SensitiveWord
     */
    public List<SensitiveWord> sensitiveWords() {
      return this.sensitiveWords;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each element as a nested object, using that element's own marshaller.
          writer.writeList($responseFields[0], sensitiveWords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SensitiveWord $item : (List<SensitiveWord>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sensitiveWords=" + sensitiveWords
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
        // Null-aware: two null lists are equal. Otherwise the lists are compared element by
        // element with SensitiveWord.equals.
        return ((this.sensitiveWords == null) ? (that.sensitiveWords == null) : this.sensitiveWords.equals(that.sensitiveWords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003, then XORs in the list hash. For a null list the
        // result is 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (sensitiveWords == null) ? 0 : sensitiveWords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The builder shares this instance's list reference instead of copying it.
      return new Builder()
          .sensitiveWords(this.sensitiveWords);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<SensitiveWord> sensitiveWords;

      Builder() {
      }

      public Builder sensitiveWords(List<SensitiveWord> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
        return this;
      }

      /**
       * Turns the current list into builders, lets the mutator change that list, then rebuilds
       * every element. Null entries stay null in both steps. For example, two words whose mutator
       * removes one give a new one-element list. A null current list starts the mutator with an
       * empty list. Any builder the mutator leaves incomplete makes build() throw.
       */
      public Builder sensitiveWords(Mutator<List<SensitiveWord.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<SensitiveWord.Builder> builders = new ArrayList<>();
        if (this.sensitiveWords != null) {
          for (SensitiveWord item : this.sensitiveWords) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }

        mutator.accept(builders);

        List<SensitiveWord> items = new ArrayList<>();
        for (SensitiveWord.Builder item : builders) {
          items.add(item != null ? item.build() : null);
        }

        this.sensitiveWords = items;

        return this;
      }

      public Data build() {
        return new Data(this.sensitiveWords);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SensitiveWord.Mapper sensitiveWordFieldMapper = new SensitiveWord.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and handed to the shared sensitiveWordFieldMapper.
        // If the list is missing, readList's result, which may be null, is stored as is.
        final List<SensitiveWord> sensitiveWords = reader.readList($responseFields[0], new ResponseReader.ListReader<SensitiveWord>() {
          @Override
          public SensitiveWord read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SensitiveWord>() {
              @Override
              public SensitiveWord read(ResponseReader reader) {
                return sensitiveWordFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(sensitiveWords);
      }
    }
  }

  public static class SensitiveWord {
    /**
     * The marshaller and the mapper index this array by position 0 to 3, so reordering it changes
     * which field is read or written. None of the fields is optional. category is declared as a
     * string and converted to the enum in the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("category", "category", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    final String __typename;

    final SensitiveWordCategoryEnum category;

    final String content;

    final String id;

    public SensitiveWord(String __typename, SensitiveWordCategoryEnum category,
        String content, String id) {
      // Every field is required. A null from any source, including the Mapper, throws here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.category = Utils.checkNotNull(category, "category == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * 敏感词分类
     */
    public SensitiveWordCategoryEnum category() {
      return this.category;
    }

    /**
     * 内容
     */
    public String content() {
      return this.content;
    }

    /**
     * 敏感词id
     */
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum is written back as its raw value string, the same form the mapper reads.
          writer.writeString($responseFields[1], category.rawValue());
          writer.writeString($responseFields[2], content);
          // id is written through its custom ID type, so the scalar adapters handle its
          // conversion.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SensitiveWord{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "content=" + content + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SensitiveWord) {
        SensitiveWord that = (SensitiveWord) o;
        // Calls equals directly with no null checks, relying on the constructor's guarantee that
        // all four fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.category.equals(that.category)
         && this.content.equals(that.content)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the fields in order, multiplying by 1000003 and then XOR-ing in each field's hash.
        // Reordering the fields would change every stored hash value.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= category.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .category(this.category)
          .content(this.content)
          .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private SensitiveWordCategoryEnum category;

      private String content;

      private String id;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder category(SensitiveWordCategoryEnum category) {
        this.category = category;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public SensitiveWord build() {
        // Repeats the constructor's checks, so a missing field fails here with the same message.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(category, "category == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(id, "id == null");
        return new SensitiveWord(__typename, category, content, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SensitiveWord> {
      @Override
      public SensitiveWord map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final SensitiveWordCategoryEnum category;
        String categoryStr = reader.readString($responseFields[1]);
        // A null category string becomes a null category, which the constructor then rejects. Only
        // a non-null string reaches safeValueOf.
        category = categoryStr != null ? SensitiveWordCategoryEnum.safeValueOf(categoryStr) : null;
        final String content = reader.readString($responseFields[2]);
        // The ID comes back through the custom-type adapter as an Object and is cast to String. An
        // adapter that produced another type would fail this cast.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new SensitiveWord(__typename, category, content, id);
      }
    }
  }

  public static final class Builder {
    private String kindergartenId;

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public SensitiveWordsQuery build() {
      // Building without setting kindergartenId fails here rather than when the request is sent.
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return new SensitiveWordsQuery(kindergartenId);
    }
  }
}
