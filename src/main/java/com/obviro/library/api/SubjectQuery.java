/*
 * Describes one GraphQL query that fetches a clazz by its ID, together with the id and name of
 * each of its subjects, and turns the JSON reply into immutable value objects. A caller builds the
 * query with a non-null clazz_id, and the client sends QUERY_DOCUMENT along with the Variables
 * map. parse then hands the reply to Data.Mapper, which reads clazz through Clazz.Mapper and each
 * list element through Subject.Mapper. Each value class keeps a static $responseFields array that
 * both its Mapper and its marshaller index by position, so the array order, the read order and the
 * write order must stay aligned.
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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SubjectQuery implements Query<SubjectQuery.Data, SubjectQuery.Data, SubjectQuery.Variables> {
  // Opaque identifier handed out by operationId(); it is a fixed literal and is not derived from
  // QUERY_DOCUMENT at runtime.
  public static final String OPERATION_ID = "865e24bbb5baf23d4aef886ec640103ae34ef344e37dd78977bac589da744267";

  // Minified once during class initialization, so every instance shares one document string. The
  // variable name $clazz_id here must match the key put into Variables.valueMap and the name
  // written by its marshaller.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SubjectQuery($clazz_id:ID!) {\n"
        + "  clazz(id:$clazz_id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    subjects {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Shared anonymous instance whose name() matches the operation name written in the document
  // above.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SubjectQuery";
    }
  };

  private final SubjectQuery.Variables variables;

  // Rejecting a null ID here means variables is never null and always carries exactly one entry.
  public SubjectQuery(String clazz_id) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    variables = new SubjectQuery.Variables(clazz_id);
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
  public SubjectQuery.Data wrapData(SubjectQuery.Data data) {
    return data;
  }

  @Override
  public SubjectQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SubjectQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call; each mapper holds its own Clazz.Mapper, which in turn
    // holds a Subject.Mapper.
    return new SubjectQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SubjectQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the reply from source and maps its data part through responseFieldMapper() and then
    // wrapData(); the given adapters convert custom scalars such as ID.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SubjectQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters of its own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private String clazz_id;

    Builder() {
    }

    /**
     * Stores the value without checking it; a null is only caught when build() runs.
     */
    public Builder clazz_id(String clazz_id) {
      this.clazz_id = clazz_id;
      return this;
    }

    public SubjectQuery build() {
      // Fails before construction if clazz_id was never set, with the same message the constructor
      // would give.
      Utils.checkNotNull(clazz_id, "clazz_id == null");
      return new SubjectQuery(clazz_id);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String clazz_id;

    /**
     * Insertion-ordered and marked transient, so Java serialization skips it; it holds a single
     * entry keyed by the variable name used in the document.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazz_id) {
      this.clazz_id = clazz_id;
      this.valueMap.put("clazz_id", clazz_id);
    }

    public String clazz_id() {
      return clazz_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the put in the constructor is the only write to this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom scalar rather than as a plain string, so the adapter
          // registered for CustomType.ID decides its wire form.
          writer.writeCustom("clazz_id", CustomType.ID, clazz_id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes a single field, clazz, whose id argument is recorded as a reference to the
     * operation variable clazz_id rather than a literal value. The true flag marks the field as
     * nullable in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "clazz_id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Clazz clazz;

    /**
     * The three transient volatile fields cache values computed only from final fields, so if two
     * threads compute them at once they store the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as null rather than by calling its marshaller.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the nested Clazz and Subject text comes
      // from their own cached toString.
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field's hash; with clazz null the
        // result is 1 * 1000003 ^ 0 = 1000003. The flag is set after the value, so a reader that
        // sees the flag as true also sees the stored hash.
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.clazz = this.clazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits a copy. It starts from the current clazz via toBuilder(), or from an empty builder
       * when none is set, lets the mutator change it, then rebuilds. Clazz.build() therefore fails
       * if __typename or id is still null after the mutator runs.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final SubjectQuery.Clazz.Mapper clazzFieldMapper = new SubjectQuery.Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject returns null without calling the inner reader when the reply holds null for
        // clazz, which this nullable field allows.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * Positions matter here: index 1 is cast to CustomTypeField in both the Mapper and the
     * marshaller, which only holds because forCustomType builds that type. subjects is the only
     * nullable entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("subjects", "subjects", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final List<Subject> subjects;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are required and fail at once when null; the subjects list is stored as
     * given and may be null.
     */
    public Clazz(String __typename, String id, List<Subject> subjects) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.subjects = subjects;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<Subject> subjects() {
      return this.subjects;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Writes each list element through that Subject's own marshaller; a null element is
          // written as null.
          writer.writeList($responseFields[2], subjects, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Subject) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "subjects=" + subjects
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.subjects == null) ? (that.subjects == null) : this.subjects.equals(that.subjects));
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
        h ^= (subjects == null) ? 0 : subjects.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references only, so the subjects list object is shared between this Clazz and the
     * builder.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.subjects = this.subjects;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private List<Subject> subjects;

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

      public Builder subjects(List<Subject> subjects) {
        this.subjects = subjects;
        return this;
      }

      public Clazz build() {
        // Runs the same two checks as the constructor, so a missing value is reported before any
        // object exists.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Clazz(__typename, id, subjects);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final SubjectQuery.Subject.Mapper subjectFieldMapper = new SubjectQuery.Subject.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        // Reads fields in array order: __typename, then id as an ID custom scalar, then the
        // subject list.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Reads each list element as a nested object and hands it to the shared Subject.Mapper,
        // giving one Subject per element.
        final List<Subject> subjects = reader.readList($responseFields[2], new ResponseReader.ListReader<Subject>() {
              @Override
              public Subject read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Subject>() {
                  @Override
                  public Subject read(ResponseReader reader) {
                    return subjectFieldMapper.map(reader);
                  }
                });
              }
            });
        // A reply missing __typename or id makes this constructor fail instead of producing a
        // partial Clazz.
        return new Clazz(__typename, id, subjects);
      }
    }
  }

  public static class Subject {
    /**
     * name is the only nullable field; __typename and id are required, matching the null checks in
     * the constructor and in Builder.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Subject(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subject{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subject) {
        Subject that = (Subject) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds the fields in order as h = (h * 1000003) ^ fieldHash in int arithmetic, which
        // wraps on overflow; after __typename, for example, h is 1000003 ^ its hash before the
        // next multiply. A null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references only; the builder's build() re-checks the two required fields.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Subject build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Subject(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Subject> {
      @Override
      public Subject map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // name may come back null; only __typename and id are checked when the Subject is built.
        final String name = reader.readString($responseFields[2]);
        return new Subject(__typename, id, name);
      }
    }
  }
}
