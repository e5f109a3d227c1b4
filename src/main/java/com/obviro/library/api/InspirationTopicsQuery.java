/*
 * Defines a GraphQL query that asks for the inspiration topics of one grade and semester status,
 * together with immutable classes that hold the response. A caller builds the query through the
 * constructor or Builder, and both paths require non-null variables. The client sends
 * QUERY_DOCUMENT and OPERATION_ID, and writes the variables through Variables.marshaller(). The
 * reply is parsed by SimpleOperationResponseParser with Data.Mapper, which hands each list item to
 * InspirationTopic.Mapper, and that in turn hands the nested textbook to Textbook.Mapper. In each
 * model class, the reading mapper and the writing marshaller both address fields by index into
 * that class's $responseFields array, so the array order, the mapper and the marshaller must
 * change together.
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
 * The warnings silenced here come from the raw List in Data's ListWriter and the casts of list
 * items and custom-type fields.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InspirationTopicsQuery implements Query<InspirationTopicsQuery.Data, InspirationTopicsQuery.Data, InspirationTopicsQuery.Variables> {
  // Returned unchanged by operationId(); nothing derives it from QUERY_DOCUMENT, so editing the
  // document does not update this value.
  public static final String OPERATION_ID = "8963906cf0c6b3dce9a5e9279c0bca85ac0224a63d52f666c643e25171a4811d";

  // minify collapses the whitespace once at class load. The selected fields must match the names
  // in the $responseFields arrays of Data, InspirationTopic and Textbook, because the mappers read
  // exactly those names from the reply.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query InspirationTopicsQuery($gradeId:ID!, $semesterStatus:Int!) {\n"
        + "  inspirationTopics(gradeId:$gradeId, semesterStatus:$semesterStatus) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    isCustom\n"
        + "    gradeSemesterInfo\n"
        + "    textbook {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance is returned by name(), so every InspirationTopicsQuery reports the
  // same operation name.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InspirationTopicsQuery";
    }
  };

  // Built once in the constructor and never replaced, so variables() always returns the same
  // object for a given query.
  private final InspirationTopicsQuery.Variables variables;

  // Both arguments are mandatory: checkNotNull throws with the given message before Variables is
  // built, so a query never exists with a missing variable.
  public InspirationTopicsQuery(String gradeId, Integer semesterStatus) {
    Utils.checkNotNull(gradeId, "gradeId == null");
    Utils.checkNotNull(semesterStatus, "semesterStatus == null");
    variables = new InspirationTopicsQuery.Variables(gradeId, semesterStatus);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw and the wrapped type parameter, so no conversion is needed and the
  // parsed object is passed through as is.
  @Override
  public InspirationTopicsQuery.Data wrapData(InspirationTopicsQuery.Data data) {
    return data;
  }

  @Override
  public InspirationTopicsQuery.Variables variables() {
    return variables;
  }

  // A fresh mapper is returned on each call; it carries its own nested InspirationTopic mapper,
  // which in turn carries a Textbook mapper.
  @Override
  public ResponseFieldMapper<InspirationTopicsQuery.Data> responseFieldMapper() {
    return new InspirationTopicsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // The adapters passed here decide how custom scalars such as the ID fields are converted while
  // Data.Mapper reads the reply.
  @Override
  public Response<InspirationTopicsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Falls back to the default adapters, which is enough when no custom scalar needs special
  // handling.
  @Override
  public Response<InspirationTopicsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Fields stay null until their setters are called, and setters may be called in any order or
  // more than once; the last value wins.
  public static final class Builder {
    private String gradeId;

    private Integer semesterStatus;

    Builder() {
    }

    public Builder gradeId(String gradeId) {
      this.gradeId = gradeId;
      return this;
    }

    public Builder semesterStatus(Integer semesterStatus) {
      this.semesterStatus = semesterStatus;
      return this;
    }

    /**
     * Rejects a missing gradeId or semesterStatus here, with the same messages the constructor
     * uses, so the failure points at the builder call.
     */
    public InspirationTopicsQuery build() {
      Utils.checkNotNull(gradeId, "gradeId == null");
      Utils.checkNotNull(semesterStatus, "semesterStatus == null");
      return new InspirationTopicsQuery(gradeId, semesterStatus);
    }
  }

  // Holds the two query arguments in two forms: typed fields for the getters and marshaller, and a
  // name-to-value map for valueMap().
  public static final class Variables extends Operation.Variables {
    private final String gradeId;

    private final Integer semesterStatus;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists gradeId before semesterStatus.
     * Being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String gradeId, Integer semesterStatus) {
      this.gradeId = gradeId;
      this.semesterStatus = semesterStatus;
      this.valueMap.put("gradeId", gradeId);
      this.valueMap.put("semesterStatus", semesterStatus);
    }

    public String gradeId() {
      return gradeId;
    }

    public Integer semesterStatus() {
      return semesterStatus;
    }

    /**
     * A read-only view over the internal map: callers can read the entries but any attempt to
     * modify them throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("gradeId", CustomType.ID, gradeId);
          writer.writeInt("semesterStatus", semesterStatus);
        }
      };
    }
  }

  // Root of the response: a single list of topics read from the inspirationTopics field.
  public static class Data implements Operation.Data {
    /**
     * The argument map points each field argument at a query variable by name rather than at a
     * literal. The true flag marks the list as nullable, so a missing list maps to null instead of
     * failing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("inspirationTopics", "inspirationTopics", new UnmodifiableMapBuilder<String, Object>(2)
          .put("gradeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "gradeId")
            .build())
          .put("semesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "semesterStatus")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no list, and individual elements may also be null.
     */
    final List<InspirationTopic> inspirationTopics;

    /**
     * The three volatile fields below cache toString and hashCode. If two threads race, both
     * compute the same value from the same final field, so neither result is lost or wrong.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<InspirationTopic> inspirationTopics) {
      this.inspirationTopics = inspirationTopics;
    }

    public List<InspirationTopic> inspirationTopics() {
      return this.inspirationTopics;
    }

    /**
     * Writes the list back in the same shape the mapper reads. A null element is written as a null
     * object rather than being skipped, so list positions are kept.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], inspirationTopics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((InspirationTopic) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and then reused. The list is not copied, so the cached text
      // reflects the list as it was when toString was first called.
      if ($toString == null) {
        $toString = "Data{"
          + "inspirationTopics=" + inspirationTopics
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two Data objects are equal when their lists are both null or are equal by List.equals,
      // which compares element by element in order.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.inspirationTopics == null) ? (that.inspirationTopics == null) : this.inspirationTopics.equals(that.inspirationTopics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as the other classes. With a null list, h = 1 ×
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (inspirationTopics == null) ? 0 : inspirationTopics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder holds the same list reference, not a copy, so changes made to that list are
     * visible in both.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.inspirationTopics = this.inspirationTopics;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<InspirationTopic> inspirationTopics;

      Builder() {
      }

      public Builder inspirationTopics(List<InspirationTopic> inspirationTopics) {
        this.inspirationTopics = inspirationTopics;
        return this;
      }

      public Data build() {
        return new Data(inspirationTopics);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final InspirationTopicsQuery.InspirationTopic.Mapper inspirationTopicFieldMapper = new InspirationTopicsQuery.InspirationTopic.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and each element is read as an object by
        // the single shared topic mapper. A null list from the reader gives a Data with a null
        // list.
        final List<InspirationTopic> inspirationTopics = reader.readList($responseFields[0], new ResponseReader.ListReader<InspirationTopic>() {
              @Override
              public InspirationTopic read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<InspirationTopic>() {
                  @Override
                  public InspirationTopic read(ResponseReader reader) {
                    return inspirationTopicFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(inspirationTopics);
      }
    }
  }

  // One topic in the list: it carries id and typename, an optional title and grade/semester text,
  // a required flag, and an optional nested Textbook.
  public static class InspirationTopic {
    /**
     * Index order matters: the marshaller and Mapper use positions 0 to 5. The false flag marks
     * __typename, id and isCustom as required. title, gradeSemesterInfo and textbook are nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCustom", "isCustom", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("gradeSemesterInfo", "gradeSemesterInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("textbook", "textbook", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * A primitive, so it can never be null here; a Builder that never sets it produces false.
     */
    final boolean isCustom;

    final String gradeSemesterInfo;

    final Textbook textbook;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename or id; the other fields accept null.
     */
    public InspirationTopic(String __typename, String id, String title, boolean isCustom, String gradeSemesterInfo, Textbook textbook) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.isCustom = isCustom;
      this.gradeSemesterInfo = gradeSemesterInfo;
      this.textbook = textbook;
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

    public boolean isCustom() {
      return this.isCustom;
    }

    public String gradeSemesterInfo() {
      return this.gradeSemesterInfo;
    }

    public Textbook textbook() {
      return this.textbook;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // forCustomType builds a CustomTypeField, and this cast lets the writer run the ID value
          // through its scalar adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeBoolean($responseFields[3], isCustom);
          writer.writeString($responseFields[4], gradeSemesterInfo);
          // A null textbook is written as a null object, matching a nullable field on read.
          writer.writeObject($responseFields[5], textbook != null ? textbook.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "InspirationTopic{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "isCustom=" + isCustom + ", "
          + "gradeSemesterInfo=" + gradeSemesterInfo + ", "
          + "textbook=" + textbook
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof InspirationTopic) {
        InspirationTopic that = (InspirationTopic) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && (this.isCustom == that.isCustom)
         && ((this.gradeSemesterInfo == null) ? (that.gradeSemesterInfo == null) : this.gradeSemesterInfo.equals(that.gradeSemesterInfo))
         && ((this.textbook == null) ? (that.textbook == null) : this.textbook.equals(that.textbook));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in a fixed order: multiply by 1000003, then xor with that field's hash,
      // or 0 for null. Boolean.hashCode gives 1231 for true and 1237 for false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isCustom).hashCode();
        h *= 1000003;
        h ^= (gradeSemesterInfo == null) ? 0 : gradeSemesterInfo.hashCode();
        h *= 1000003;
        h ^= (textbook == null) ? 0 : textbook.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all six fields; the Textbook object itself is shared, which is harmless because
     * Textbook is immutable.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.isCustom = this.isCustom;
      builder.gradeSemesterInfo = this.gradeSemesterInfo;
      builder.textbook = this.textbook;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private boolean isCustom;

      private String gradeSemesterInfo;

      private Textbook textbook;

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

      public Builder isCustom(boolean isCustom) {
        this.isCustom = isCustom;
        return this;
      }

      public Builder gradeSemesterInfo(String gradeSemesterInfo) {
        this.gradeSemesterInfo = gradeSemesterInfo;
        return this;
      }

      public Builder textbook(Textbook textbook) {
        this.textbook = textbook;
        return this;
      }

      /**
       * Edits the nested textbook in place. The edit starts from the current textbook's values, or
       * from an empty builder if there is none, and the built result replaces it. Textbook.build
       * throws if the mutator leaves __typename or id unset.
       */
      public Builder textbook(Mutator<Textbook.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Textbook.Builder builder = this.textbook != null ? this.textbook.toBuilder() : Textbook.builder();
        mutator.accept(builder);
        this.textbook = builder.build();
        return this;
      }

      /**
       * Fails early with the same null checks the constructor would apply.
       */
      public InspirationTopic build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new InspirationTopic(__typename, id, title, isCustom, gradeSemesterInfo, textbook);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<InspirationTopic> {
      final InspirationTopicsQuery.Textbook.Mapper textbookFieldMapper = new InspirationTopicsQuery.Textbook.Mapper();

      @Override
      public InspirationTopic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Read as a boxed Boolean and unboxed when passed to the constructor below, so a null
        // value here would end in a NullPointerException instead of a topic.
        final Boolean isCustom = reader.readBoolean($responseFields[3]);
        final String gradeSemesterInfo = reader.readString($responseFields[4]);
        // Nested objects are read through the shared textbook mapper; a null textbook in the reply
        // gives null without calling it.
        final Textbook textbook = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Textbook>() {
          @Override
          public Textbook read(ResponseReader reader) {
            return textbookFieldMapper.map(reader);
          }
        });
        return new InspirationTopic(__typename, id, title, isCustom, gradeSemesterInfo, textbook);
      }
    }
  }

  // The textbook attached to a topic: required __typename and id, plus an optional title.
  public static class Textbook {
    /**
     * Positions 0 to 2 are used by both the marshaller and the Mapper, so reordering entries here
     * means updating both.
     */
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
     * Rejects a null __typename or id, the fields the response schema above marks as required.
     */
    public Textbook(String __typename, String id, String title) {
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Textbook{"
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
      if (o instanceof Textbook) {
        Textbook that = (Textbook) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as InspirationTopic, folded over the three fields in declaration order.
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

    /**
     * Copies all three values, so changing the builder never alters this immutable instance.
     */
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

      public Textbook build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Textbook(__typename, id, title);
      }
    }

    /**
     * Reads the three fields in array order; the constructor then throws if __typename or id came
     * back null.
     */
    public static final class Mapper implements ResponseFieldMapper<Textbook> {
      @Override
      public Textbook map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Textbook(__typename, id, title);
      }
    }
  }
}
