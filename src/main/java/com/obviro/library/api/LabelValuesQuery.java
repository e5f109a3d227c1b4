/*
 * Defines a GraphQL query that lists the label values belonging to one clazzId, for the Apollo
 * Android runtime. The query object carries the one required ID variable and exposes the minified
 * document, the operation id and a Data mapper. parse runs SimpleOperationResponseParser, which
 * calls Data.Mapper, which maps each list element through LabelValue.Mapper. Data and LabelValue
 * are value classes with final fields, index-addressed $responseFields tables shared by their
 * mapper and marshaller, a lazily cached toString and hashCode, and builders.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LabelValuesQuery implements Query<LabelValuesQuery.Data, LabelValuesQuery.Data, LabelValuesQuery.Variables> {
  // Constant identifier returned by operationId(); nothing here computes it or checks it against
  // the document.
  public static final String OPERATION_ID = "1af91efce4c30644c9d1bba53126dd22e736494be25116e042728ad4987805d3";

  // Requests only __typename, id and title for each element, which are exactly the three entries
  // of LabelValue.$responseFields. A field added to this text without a matching table entry and
  // mapper read is never read.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LabelValuesQuery($clazzId:ID!) {\n"
        + "  labelValues(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LabelValuesQuery";
    }
  };

  private final LabelValuesQuery.Variables variables;

  // clazzId is declared ID! in the document, so null is rejected before the Variables object is
  // built.
  public LabelValuesQuery(String clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    variables = new LabelValuesQuery.Variables(clazzId);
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
  public LabelValuesQuery.Data wrapData(LabelValuesQuery.Data data) {
    return data;
  }

  @Override
  public LabelValuesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LabelValuesQuery.Data> responseFieldMapper() {
    return new LabelValuesQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a whole response body; SimpleOperationResponseParser runs responseFieldMapper() over it
  // and decodes the ID custom type with the given adapters.
  @Override
  public Response<LabelValuesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LabelValuesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // The setter accepts null; build() checks the value, and then the constructor checks it again.
  public static final class Builder {
    private String clazzId;

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public LabelValuesQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new LabelValuesQuery(clazzId);
    }
  }

  // The single variable lives both as a field, which the marshaller writes as CustomType.ID, and
  // in an insertion-ordered map that valueMap() returns as a read-only view.
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazzId) {
      this.clazzId = clazzId;
      this.valueMap.put("clazzId", clazzId);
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
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * labelValues takes a clazzId argument bound to the variable of the same name. The true flag
     * marks the whole list as nullable, so Data.labelValues may be null as well as empty.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("labelValues", "labelValues", new UnmodifiableMapBuilder<String, Object>(1)
          .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazzId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Stored by reference: Data neither copies nor wraps the list it receives.
     */
    final List<LabelValue> labelValues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<LabelValue> labelValues) {
      this.labelValues = labelValues;
    }

    public List<LabelValue> labelValues() {
      return this.labelValues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is marshalled through its own marshaller, and a null element is written
          // as a null object.
          writer.writeList($responseFields[0], labelValues, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((LabelValue) item).marshaller() : null);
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
          + "labelValues=" + labelValues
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
        return ((this.labelValues == null) ? (that.labelValues == null) : this.labelValues.equals(that.labelValues));
      }
      return false;
    }

    /**
     * With a null list the result is 1 * 1000003 ^ 0 = 1000003. An empty list contributes
     * List.hashCode() of 1, giving 1000003 ^ 1 = 1000002.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (labelValues == null) ? 0 : labelValues.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.labelValues = this.labelValues;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<LabelValue> labelValues;

      Builder() {
      }

      public Builder labelValues(List<LabelValue> labelValues) {
        this.labelValues = labelValues;
        return this;
      }

      public Data build() {
        return new Data(labelValues);
      }
    }

    /**
     * One LabelValue mapper is created per Data.Mapper and reused for every element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LabelValuesQuery.LabelValue.Mapper labelValueFieldMapper = new LabelValuesQuery.LabelValue.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The outer reader is called once per list element and the inner ObjectReader maps that
        // element, so the list keeps the server's order.
        final List<LabelValue> labelValues = reader.readList($responseFields[0], new ResponseReader.ListReader<LabelValue>() {
              @Override
              public LabelValue read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<LabelValue>() {
                  @Override
                  public LabelValue read(ResponseReader reader) {
                    return labelValueFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(labelValues);
      }
    }
  }

  // Same fields as LabelDetailQuery.LabelValue, but a distinct class, so instances of the two
  // never compare equal.
  public static class LabelValue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id throw when null; title may be null.
     */
    public LabelValue(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    /**
     * Cached on the first call; the fields are final, so the stored string never goes out of date.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LabelValue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LabelValue) {
        LabelValue that = (LabelValue) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    /**
     * Multiplies by 1000003 and then XORs in each field's hash, in declaration order. The int
     * arithmetic wraps on overflow, and a null title contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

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

      public LabelValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new LabelValue(__typename, id, title);
      }
    }

    /**
     * Reads the three fields by table index; a response element lacking __typename or id fails in
     * the constructor's checks.
     */
    public static final class Mapper implements ResponseFieldMapper<LabelValue> {
      @Override
      public LabelValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new LabelValue(__typename, id, title);
      }
    }
  }
}
