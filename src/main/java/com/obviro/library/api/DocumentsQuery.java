/*
 * Defines a GraphQL query that fetches a list of documents, optionally filtered by a DocumentEnum
 * type. The filter is wrapped in Input, so a caller can leave it absent (not sent), send an
 * explicit null, or send a value. The reply is mapped into Data, which holds a list of Document
 * objects; each carries __typename, an ID-typed id, a type enum, a title and a url. The client
 * writes the variables through Variables and its marshaller, then calls parse(), which builds Data
 * through responseFieldMapper(). Every mapper and marshaller addresses its fields by index in its
 * class's $responseFields array.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.DocumentEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class DocumentsQuery implements Query<DocumentsQuery.Data, DocumentsQuery.Data, DocumentsQuery.Variables> {
  /**
   * Fixed identifier string returned by operationId(); it stays the same whatever the type filter
   * is.
   */
  public static final String OPERATION_ID = "fcb3ee479884b4e4261725611a493031c5cdad0fc0e3f76b8171a7270c830cae";

  /**
   * $type has no "!", so the variable is nullable and may be left out; the selected fields must
   * keep the same order as Document.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DocumentsQuery($type: DocumentEnum) {\n"
        + "  document(type: $type) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    type\n"
        + "    title\n"
        + "    url\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DocumentsQuery";
    }
  };

  private final DocumentsQuery.Variables variables;

  /**
   * The Input wrapper itself must not be null; to omit the filter, pass Input.absent() instead.
   */
  public DocumentsQuery(Input<DocumentEnum> type) {
    Utils.checkNotNull(type, "type == null");
    variables = new DocumentsQuery.Variables(type);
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
  public DocumentsQuery.Data wrapData(DocumentsQuery.Data data) {
    return data;
  }

  @Override
  public DocumentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DocumentsQuery.Data> responseFieldMapper() {
    return new DocumentsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DocumentsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DocumentsQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts absent, so build() without a call to type() sends no "type" variable at all.
     */
    private Input<DocumentEnum> type = Input.absent();

    Builder() {
    }

    public Builder type(DocumentEnum type) {
      // Input.fromNullable marks the value as defined even when it is null, so type(null) sends an
      // explicit null, which differs from never calling type().
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder typeInput(Input<DocumentEnum> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public DocumentsQuery build() {
      return new DocumentsQuery(type);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<DocumentEnum> type;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<DocumentEnum> type) {
      this.type = type;
      // Only a defined Input is added, so for an absent filter the map has no "type" key rather
      // than a null entry.
      if (type.defined) {
        this.valueMap.put("type", type.value);
      }
    }

    public Input<DocumentEnum> type() {
      return type;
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
          if (type.defined) {
            // Sends the enum's rawValue string. An explicit null is written as null, and an absent
            // filter writes nothing.
            writer.writeString("type", type.value != null ? type.value.rawValue() : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A list field named document whose "type" argument is bound to the variable $type; optional,
     * so the whole list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("document", "document", new UnmodifiableMapBuilder<String, Object>(1)
          .put("type", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "type")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Document> document;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Document> document) {
      this.document = document;
    }

    public List<Document> document() {
      return this.document;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], document, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to Document and its marshaller is called, so the list must hold
              // only non-null Document items.
              for (Object $item : items) {
                listItemWriter.writeObject(((Document) $item).marshaller());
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
          + "document=" + document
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
        // Uses List.equals, so two lists are equal when their Document items are equal in the same
        // order.
        return ((this.document == null) ? (that.document == null) : this.document.equals(that.document));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with a null list, h = 1 * 1000003 ^ 0 = 1000003; otherwise the list's own
        // element-based hash is XORed in.
        h ^= (document == null) ? 0 : document.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .document(this.document);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<Document> document;

      Builder() {
      }

      public Builder document(List<Document> document) {
        this.document = document;
        return this;
      }

      public Data build() {
        return new Data(document);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Document.Mapper documentFieldMapper = new Document.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ListReader is called once per element, and each element is read as an object through
        // the shared documentFieldMapper.
        final List<Document> document = reader.readList($responseFields[0], new ResponseReader.ListReader<Document>() {
          @Override
          public Document read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Document>() {
              @Override
              public Document read(ResponseReader reader) {
                return documentFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(document);
      }
    }
  }

  public static class Document {
    /**
     * Five fields in the order read and written by index. Only __typename (index 0) is required;
     * id is the custom scalar ID, and type comes back as a string that is turned into
     * DocumentEnum.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final DocumentEnum type;

    final String title;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Document(String __typename, String id, DocumentEnum type, String title, String url) {
      // __typename is required, which lets equals and hashCode use it without null checks; the
      // other four fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.type = type;
      this.title = title;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public DocumentEnum type() {
      return this.type;
    }

    public String title() {
      return this.title;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The enum is written as its rawValue, the reverse of the mapper's safeValueOf; a null
          // type stays null.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Document{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "title=" + title + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Document) {
        Document that = (Document) o;
        // Compares __typename directly and every other field null-safely; all five must match.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR step per field, in declaration order, with 0 for each null field;
        // int overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .type(this.type)
        .title(this.title)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private DocumentEnum type;

      private String title;

      private String url;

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

      public Builder type(DocumentEnum type) {
        this.type = type;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Document build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Document(__typename, id, type, title, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Document> {
      @Override
      public Document map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The raw string is converted only when present, so a null type stays null instead of
        // being passed to safeValueOf.
        final String typeStr = reader.readString($responseFields[2]);
        final DocumentEnum type;
        if (typeStr != null) {
          type = DocumentEnum.safeValueOf(typeStr);
        } else {
          type = null;
        }
        final String title = reader.readString($responseFields[3]);
        final String url = reader.readString($responseFields[4]);
        return new Document(__typename, id, type, title, url);
      }
    }
  }
}
