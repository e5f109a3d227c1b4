/*
 * Defines a GraphQL query that fetches one kindergarten by ID, together with its administrators,
 * and turns the response into immutable Java objects. A caller builds the query with a non-null
 * kindId, either through the constructor or through Builder, and that value is held in Variables.
 * Variables marshals kindId as an ID custom scalar, which the client sends along with the minified
 * QUERY_DOCUMENT and OPERATION_ID. The response comes back through parse, which hands it to
 * Data.Mapper; that mapper calls Kindergarten.Mapper, which calls Administrator.Mapper once for
 * each list item. At each level the mapper reads fields by position from that class's
 * $responseFields array, and the matching marshaller writes them back by the same positions. Each
 * value class caches its toString and hashCode after the first call.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Raw types are needed by the ListWriter in Kindergarten's marshaller, whose write method takes an
 * untyped List and casts each item to Administrator.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class KindAdminQuery implements Query<KindAdminQuery.Data, KindAdminQuery.Data, KindAdminQuery.Variables> {
  // Fixed identifier handed to the client through operationId(), kept alongside the query text.
  public static final String OPERATION_ID = "4e53fbf5bbf8c571c519f1e3b339fdabf35bcd65c05e7b0256c96c0e58d59707";

  // Minification runs once, when the class is initialized. The document asks for __typename at
  // each object level because the Kindergarten and Administrator mappers read it first and their
  // constructors reject a null value.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query KindAdminQuery($kindId:ID!) {\n"
        + "  kindergarten(id:$kindId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    administrators {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      phone\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // One shared instance is returned by every call to name(), so the operation name stays constant
  // across query objects.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "KindAdminQuery";
    }
  };

  private final KindAdminQuery.Variables variables;

  // A null kindId is rejected here, before Variables is built, so Variables never holds a null ID
  // when it is created through this constructor.
  public KindAdminQuery(String kindId) {
    Utils.checkNotNull(kindId, "kindId == null");
    variables = new KindAdminQuery.Variables(kindId);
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
  public KindAdminQuery.Data wrapData(KindAdminQuery.Data data) {
    return data;
  }

  @Override
  public KindAdminQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<KindAdminQuery.Data> responseFieldMapper() {
    return new KindAdminQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<KindAdminQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing is left to the library parser, which reads the response JSON and uses
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<KindAdminQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the default scalar adapters, for callers that did not register adapters of
    // their own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // kindId starts out null, so calling build() without first calling kindId(...) fails the null
  // check instead of sending a query with no ID.
  public static final class Builder {
    private String kindId;

    Builder() {
    }

    public Builder kindId(String kindId) {
      this.kindId = kindId;
      return this;
    }

    public KindAdminQuery build() {
      Utils.checkNotNull(kindId, "kindId == null");
      return new KindAdminQuery(kindId);
    }
  }

  // Holds the single query variable in two forms: as a field that the marshaller writes out, and
  // in a map that valueMap() exposes.
  public static final class Variables extends Operation.Variables {
    private final String kindId;

    /**
     * Only the constructor writes to this map, adding the one "kindId" entry; the field is
     * transient, so it is not included when the object is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String kindId) {
      this.kindId = kindId;
      this.valueMap.put("kindId", kindId);
    }

    public String kindId() {
      return kindId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or replace variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // kindId is written as the ID custom type rather than a plain string, to match the
          // $kindId:ID! declaration in the query text.
          writer.writeCustom("kindId", CustomType.ID, kindId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one field, kindergarten, takes its id argument from a variable, not a literal: the
     * {"kind":"Variable","variableName":"kindId"} map tells the client to substitute Variables'
     * kindId. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergarten", "kindergarten", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no kindergarten for the ID; marshaller, equals and hashCode all
     * handle that case.
     */
    final Kindergarten kindergarten;

    /**
     * Lazily filled caches. They are volatile so other threads see written values; if two threads
     * race, both compute the same result, so it does not matter which write wins.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Kindergarten kindergarten) {
      this.kindergarten = kindergarten;
    }

    public Kindergarten kindergarten() {
      return this.kindergarten;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null kindergarten is written as a null object, not skipped, so the response shape
          // keeps the field.
          writer.writeObject($responseFields[0], kindergarten != null ? kindergarten.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "kindergarten=" + kindergarten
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
        return ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is needed because 0 could be a real hash. Example: with kindergarten null, h = 1
      // * 1000003 ^ 0 = 1000003, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference only, so the new builder shares the same immutable Kindergarten until
     * it is replaced.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.kindergarten = this.kindergarten;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Kindergarten kindergarten;

      Builder() {
      }

      public Builder kindergarten(Kindergarten kindergarten) {
        this.kindergarten = kindergarten;
        return this;
      }

      /**
       * Edits the current kindergarten through its builder, or starts from an empty builder if
       * none is set yet. An empty builder must receive both __typename and id, or
       * Kindergarten.Builder.build() fails.
       */
      public Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
        mutator.accept(builder);
        this.kindergarten = builder.build();
        return this;
      }

      public Data build() {
        return new Data(kindergarten);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data mapper and reused for every map call.
       */
      final KindAdminQuery.Kindergarten.Mapper kindergartenFieldMapper = new KindAdminQuery.Kindergarten.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Kindergarten kindergarten = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Kindergarten>() {
          @Override
          public Kindergarten read(ResponseReader reader) {
            return kindergartenFieldMapper.map(reader);
          }
        });
        return new Data(kindergarten);
      }
    }
  }

  public static class Kindergarten {
    /**
     * Marshaller and Mapper both use these descriptors by index (0 __typename, 1 id, 2
     * administrators), so reordering the array means updating both. Only administrators is
     * declared nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("administrators", "administrators", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * May be null when the server sends no list; any item may also be null, which the marshaller
     * writes through as null.
     */
    final List<Administrator> administrators;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Kindergarten(String __typename, String id, List<Administrator> administrators) {
      // The two non-null fields are checked here, so a response that is missing either one fails
      // during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.administrators = administrators;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<Administrator> administrators() {
      return this.administrators;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because index 1 was created by forCustomType, and writeCustom needs
          // the custom-type descriptor to pick the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeList($responseFields[2], administrators, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // A null list item is kept as a null entry, so list positions are preserved when
                // the data is written back.
                listItemWriter.writeObject(item != null ? ((Administrator) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "administrators=" + administrators
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten) o;
        // Also compares administrators with List.equals, so two instances are equal only if their
        // lists hold equal Administrator objects in the same order.
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.administrators == null) ? (that.administrators == null) : this.administrators.equals(that.administrators));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes each field in declaration order by multiplying by 1000003 and then XOR-ing in the
      // field's hash; a null field adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (administrators == null) ? 0 : administrators.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The administrators list is shared, not copied, with the new builder.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.administrators = this.administrators;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private List<Administrator> administrators;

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

      public Builder administrators(List<Administrator> administrators) {
        this.administrators = administrators;
        return this;
      }

      /**
       * __typename and id are required, but administrators may stay null.
       */
      public Kindergarten build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Kindergarten(__typename, id, administrators);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      /**
       * Reused for every item in the administrators list read by this mapper.
       */
      final KindAdminQuery.Administrator.Mapper administratorFieldMapper = new KindAdminQuery.Administrator.Mapper();

      @Override
      public Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each list element is read as a nested object and handed to the shared Administrator
        // mapper.
        final List<Administrator> administrators = reader.readList($responseFields[2], new ResponseReader.ListReader<Administrator>() {
              @Override
              public Administrator read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Administrator>() {
                  @Override
                  public Administrator read(ResponseReader reader) {
                    return administratorFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Kindergarten(__typename, id, administrators);
      }
    }
  }

  public static class Administrator {
    /**
     * Only __typename is declared non-null; id, name and phone may each be absent in the response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String phone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Administrator(String __typename, String id, String name, String phone) {
      // Only __typename is checked, so Administrator objects with a null id, name or phone are
      // valid.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.phone = phone;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String phone() {
      return this.phone;
    }

    /**
     * Writes the four fields in the same index order that Mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], phone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Administrator{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "phone=" + phone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Administrator) {
        Administrator that = (Administrator) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.phone = this.phone;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String phone;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      /**
       * Only __typename is required; the other fields default to null if their setters were never
       * called.
       */
      public Administrator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Administrator(__typename, id, name, phone);
      }
    }

    /**
     * Has no state of its own; it reads every field by its position in $responseFields, and it
     * reads id through the ID custom-type adapter.
     */
    public static final class Mapper implements ResponseFieldMapper<Administrator> {
      @Override
      public Administrator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String phone = reader.readString($responseFields[3]);
        return new Administrator(__typename, id, name, phone);
      }
    }
  }
}
