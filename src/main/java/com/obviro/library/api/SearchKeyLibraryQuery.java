/*
 * Describes one GraphQL query that sends a list of InspirationTypeEnum values as the $types
 * variable and reads back the searchCloud object with its __typename and keyWords. A query is
 * built through the constructor or Builder, which wrap the list in Variables; Variables.marshaller
 * writes each enum's raw value when the request is serialized. On the response side, parse hands
 * the body to SimpleOperationResponseParser, which uses responseFieldMapper: Data.Mapper reads
 * searchCloud and delegates its fields to SearchCloud.Mapper. Data and SearchCloud are immutable
 * value objects with builders for changed copies and lazily cached toString and hashCode.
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
import com.obviro.library.api.type.InspirationTypeEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class SearchKeyLibraryQuery implements Query<SearchKeyLibraryQuery.Data, SearchKeyLibraryQuery.Data, SearchKeyLibraryQuery.Variables> {
  public static final String OPERATION_ID = "b83c2aae627c77da21ce5dbf5cf4d5d1a8524a97c1f63ed8a0454fd97a90931f";

  /**
   * Minified once when the class loads. The declared type [InspirationTypeEnum!]! requires a
   * non-null list, which is why the constructor and Builder reject null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query SearchKeyLibraryQuery($types : [InspirationTypeEnum!]!) {\n"
          + "  searchCloud(types:$types) {\n"
          + "    __typename\n"
          + "    keyWords\n"
          + "  }\n"
          + "}"
  );

  /**
   * Returns the same name the query document declares, so both identify the operation alike.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchKeyLibraryQuery";
    }
  };

  private final SearchKeyLibraryQuery.Variables variables;

  public SearchKeyLibraryQuery(List<InspirationTypeEnum> types) {
    // Only the list reference is checked; its elements are not inspected here.
    Utils.checkNotNull(types, "types == null");
    variables = new SearchKeyLibraryQuery.Variables(types);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchKeyLibraryQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchKeyLibraryQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; each Data.Mapper carries its own SearchCloud.Mapper for the nested
    // object.
    return new SearchKeyLibraryQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SearchKeyLibraryQuery.Data> parse(
      BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the response and builds Data through responseFieldMapper, using the given
    // adapters for scalar conversion.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchKeyLibraryQuery.Data> parse(BufferedSource source) throws
      IOException {
    // The response holds only strings and lists of strings, so the default adapters are used here.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SearchKeyLibraryQuery.Data wrapData(SearchKeyLibraryQuery.Data data) {
    // Data serves as both the raw and the wrapped data type, so no conversion is needed.
    return data;
  }

  public static final class Builder {
    private List<InspirationTypeEnum> types;

    Builder() {
    }

    public Builder types(List<InspirationTypeEnum> types) {
      // No check here; a null list is rejected only when build() is called.
      this.types = types;
      return this;
    }

    public SearchKeyLibraryQuery build() {
      Utils.checkNotNull(types, "types == null");
      return new SearchKeyLibraryQuery(types);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Stored as passed, not copied, so later changes to the caller's list show up in the request.
     */
    private final List<InspirationTypeEnum> types;

    /**
     * Insertion-ordered and keyed "types" to match the $types variable name in the document.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<InspirationTypeEnum> types) {
      this.types = types;
      this.valueMap.put("types", types);
    }

    public List<InspirationTypeEnum> types() {
      return types;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The map is read-only, but the list stored in it is still the caller's list.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeList("types", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InspirationTypeEnum $item : types) {
                // Each enum is sent as its rawValue string; a null element is written as null
                // rather than skipped.
                listItemWriter.writeString($item != null ? $item.rawValue() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field binds its "types" argument to the operation variable "types" (kind
     * "Variable"), and the true flag marks searchCloud as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchCloud", "searchCloud", new UnmodifiableMapBuilder<String, Object>(1)
        .put("types", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "types")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SearchCloud searchCloud;

    /**
     * Computed on first use; caching is valid because every field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SearchCloud searchCloud) {
      this.searchCloud = searchCloud;
    }

    public SearchCloud searchCloud() {
      return this.searchCloud;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null searchCloud is written as a null object instead of calling into a missing
          // marshaller.
          writer.writeObject($responseFields[0], searchCloud != null ? searchCloud.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "searchCloud=" + searchCloud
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
        return ((this.searchCloud == null) ? (that.searchCloud == null) : this.searchCloud.equals(that.searchCloud));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null searchCloud the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the child's
        // hash is mixed in.
        h ^= (searchCloud == null) ? 0 : searchCloud.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().searchCloud(this.searchCloud);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private SearchCloud searchCloud;

      Builder() {
      }

      public Builder searchCloud(SearchCloud searchCloud) {
        this.searchCloud = searchCloud;
        return this;
      }

      /**
       * Edits the nested object in place of replacing it: the builder starts from a copy of the
       * current value, or from a blank one if there is none. It is handed to the mutator and then
       * rebuilt. SearchCloud.build throws if the mutator leaves __typename unset.
       */
      public Builder searchCloud(Mutator<SearchCloud.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        SearchCloud.Builder builder = this.searchCloud != null ? this.searchCloud.toBuilder() : SearchCloud.builder();
        mutator.accept(builder);
        this.searchCloud = builder.build();
        return this;
      }

      public Data build() {
        return new Data(searchCloud);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SearchCloud.Mapper searchCloudFieldMapper = new SearchCloud.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is mapped through the shared searchCloudFieldMapper; the result is
        // whatever readObject returns for this nullable field.
        final SearchCloud searchCloud = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchCloud>() {
          @Override
          public SearchCloud read(ResponseReader reader) {
            return searchCloudFieldMapper.map(reader);
          }
        });
        return new Data(searchCloud);
      }
    }
  }

  public static class SearchCloud {
    /**
     * __typename is declared non-nullable (false) and keyWords nullable (true), matching the
     * checks in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("keyWords", "keyWords", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<String> keyWords;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchCloud(String __typename, List<String> keyWords) {
      // A response lacking __typename fails here with a NullPointerException; keyWords may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.keyWords = keyWords;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<String> keyWords() {
      return this.keyWords;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives keyWords back as the raw items list and writes each entry as a
          // string.
          writer.writeList($responseFields[1], keyWords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The unchecked cast holds because items is the keyWords list passed just above.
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
        $toString = "SearchCloud{"
          + "__typename=" + __typename + ", "
          + "keyWords=" + keyWords
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchCloud) {
        SearchCloud that = (SearchCloud) o;
        // __typename is compared directly; the constructor guarantees it is non-null, so this call
        // cannot throw on this side.
        return this.__typename.equals(that.__typename)
         && ((this.keyWords == null) ? (that.keyWords == null) : this.keyWords.equals(that.keyWords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Two-step mix: start at 1, multiply by 1000003, xor the typename hash, multiply again,
        // then xor the keyWords hash (0 when null).
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (keyWords == null) ? 0 : keyWords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies references only, so the new builder shares the same keyWords list instance.
      return new Builder().__typename(this.__typename).keyWords(this.keyWords);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<String> keyWords;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder keyWords(List<String> keyWords) {
        this.keyWords = keyWords;
        return this;
      }

      public SearchCloud build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new SearchCloud(__typename, keyWords);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<SearchCloud> {
      @Override
      public SearchCloud map(ResponseReader reader) {
        // Whatever this returns goes straight to the constructor, which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> keyWords = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as a plain string.
            return listItemReader.readString();
          }
        });
        return new SearchCloud(__typename, keyWords);
      }
    }
  }
}
