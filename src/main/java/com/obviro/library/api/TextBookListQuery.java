/*
 * Describes one GraphQL query that fetches a list of textbooks filtered by kindergarten, grade and
 * semester arguments, and turns the reply into immutable Java objects. Callers set arguments
 * through Builder or the constructor, which pack them into Variables. Variables.marshaller()
 * writes the arguments sent alongside QUERY_DOCUMENT, and parse turns a reply into Data. Parsing
 * runs Data.Mapper, which reads the textbooks list and calls Textbook.Mapper for each element.
 * Both mappers and both marshallers index the static $responseFields arrays by position, and Data
 * and Textbook cache their toString and hashCode on first use.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TextBookListQuery implements Query<TextBookListQuery.Data, TextBookListQuery.Data, TextBookListQuery.Variables> {
  // Fixed identifier returned by operationId(); it is a literal, so editing QUERY_DOCUMENT does
  // not change it.
  public static final String OPERATION_ID = "a19e0a320fcfa81333dd4b23dec0700cc134e1eb9b315ae0384f1dd5e73a9d09";

  // Minified once when the class loads. Three variables are required (marked with !) and two Int
  // variables are optional. The selection asks for __typename plus the four fields that
  // Textbook.Mapper reads, so adding a field here needs a matching entry in
  // Textbook.$responseFields.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TextBookListQuery($kindergartenId:ID!, $gradeId:ID!, $semesterStatus:Int!, $basicGradeLevel:Int, $basicSemesterStatus:Int) {\n"
        + "  textbooks(kindergartenId:$kindergartenId, gradeId:$gradeId, semesterStatus:$semesterStatus, basicGradeLevel:$basicGradeLevel, basicSemesterStatus:$basicSemesterStatus) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    isCurrent\n"
        + "    isSelected\n"
        + "  }\n"
        + "}"
  );

  // Shared name instance returned by name().
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TextBookListQuery";
    }
  };

  private final TextBookListQuery.Variables variables;

  // Rejects null for every argument, including the two Input wrappers; to leave an optional
  // argument out, pass Input.absent() rather than null.
  public TextBookListQuery(String kindergartenId, String gradeId, Integer semesterStatus, Input<Integer> basicGradeLevel, Input<Integer> basicSemesterStatus) {
    Utils.checkNotNull(kindergartenId, "kindergartenId == null");
    Utils.checkNotNull(gradeId, "gradeId == null");
    Utils.checkNotNull(semesterStatus, "semesterStatus == null");
    Utils.checkNotNull(basicGradeLevel, "basicGradeLevel == null");
    Utils.checkNotNull(basicSemesterStatus, "basicSemesterStatus == null");
    variables = new TextBookListQuery.Variables(kindergartenId, gradeId, semesterStatus, basicGradeLevel, basicSemesterStatus);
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
  public TextBookListQuery.Data wrapData(TextBookListQuery.Data data) {
    return data;
  }

  @Override
  public TextBookListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TextBookListQuery.Data> responseFieldMapper() {
    return new TextBookListQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Delegates to the library parser, passing this operation so the reply is read through
  // responseFieldMapper(); custom scalars such as ID are converted by the given adapters.
  @Override
  public Response<TextBookListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Same as the overload above, using ScalarTypeAdapters.DEFAULT.
  @Override
  public Response<TextBookListQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Collects arguments one by one. The three required ones start null and are checked only in
  // build(), while the two optional ones start absent, which means they are left out of the
  // request.
  public static final class Builder {
    private String kindergartenId;

    private String gradeId;

    private Integer semesterStatus;

    private Input<Integer> basicGradeLevel = Input.absent();

    private Input<Integer> basicSemesterStatus = Input.absent();

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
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
     * Wraps with Input.fromNullable, so passing null sends an explicit null value instead of
     * omitting the argument; only never calling a setter for it keeps it absent.
     */
    public Builder basicGradeLevel(Integer basicGradeLevel) {
      this.basicGradeLevel = Input.fromNullable(basicGradeLevel);
      return this;
    }

    public Builder basicSemesterStatus(Integer basicSemesterStatus) {
      this.basicSemesterStatus = Input.fromNullable(basicSemesterStatus);
      return this;
    }

    /**
     * Takes the Input itself, letting a caller pass Input.absent() to undo an earlier setter; a
     * null Input is rejected at once.
     */
    public Builder basicGradeLevelInput(Input<Integer> basicGradeLevel) {
      this.basicGradeLevel = Utils.checkNotNull(basicGradeLevel, "basicGradeLevel == null");
      return this;
    }

    public Builder basicSemesterStatusInput(Input<Integer> basicSemesterStatus) {
      this.basicSemesterStatus = Utils.checkNotNull(basicSemesterStatus, "basicSemesterStatus == null");
      return this;
    }

    /**
     * Fails with the named message if a required argument was never set; the constructor repeats
     * these checks and also checks the two Input fields.
     */
    public TextBookListQuery build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(gradeId, "gradeId == null");
      Utils.checkNotNull(semesterStatus, "semesterStatus == null");
      return new TextBookListQuery(kindergartenId, gradeId, semesterStatus, basicGradeLevel, basicSemesterStatus);
    }
  }

  // Immutable holder of the arguments, exposed in two matching forms: valueMap() for lookups by
  // name and marshaller() for writing the request.
  public static final class Variables extends Operation.Variables {
    private final String kindergartenId;

    private final String gradeId;

    private final Integer semesterStatus;

    private final Input<Integer> basicGradeLevel;

    private final Input<Integer> basicSemesterStatus;

    /**
     * Filled once in the constructor, in declaration order; transient, so it is skipped by Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String kindergartenId, String gradeId, Integer semesterStatus, Input<Integer> basicGradeLevel, Input<Integer> basicSemesterStatus) {
      this.kindergartenId = kindergartenId;
      this.gradeId = gradeId;
      this.semesterStatus = semesterStatus;
      this.basicGradeLevel = basicGradeLevel;
      this.basicSemesterStatus = basicSemesterStatus;
      this.valueMap.put("kindergartenId", kindergartenId);
      this.valueMap.put("gradeId", gradeId);
      this.valueMap.put("semesterStatus", semesterStatus);
      // An absent optional argument gets no key at all, while a defined one is stored even if its
      // value is null. For example, setting the required three plus basicGradeLevel(2) gives four
      // keys, with basicGradeLevel mapped to 2.
      if (basicGradeLevel.defined) {
        this.valueMap.put("basicGradeLevel", basicGradeLevel.value);
      }
      if (basicSemesterStatus.defined) {
        this.valueMap.put("basicSemesterStatus", basicSemesterStatus.value);
      }
    }

    public String kindergartenId() {
      return kindergartenId;
    }

    public String gradeId() {
      return gradeId;
    }

    public Integer semesterStatus() {
      return semesterStatus;
    }

    public Input<Integer> basicGradeLevel() {
      return basicGradeLevel;
    }

    public Input<Integer> basicSemesterStatus() {
      return basicSemesterStatus;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the same map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The two ID arguments go through the CustomType.ID scalar adapter; the Int ones go
          // through writeInt.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
          writer.writeCustom("gradeId", CustomType.ID, gradeId);
          writer.writeInt("semesterStatus", semesterStatus);
          // Skips absent optional arguments by the same defined test as the constructor, so the
          // written variables and valueMap() hold the same keys.
          if (basicGradeLevel.defined) {
            writer.writeInt("basicGradeLevel", basicGradeLevel.value);
          }
          if (basicSemesterStatus.defined) {
            writer.writeInt("basicSemesterStatus", basicSemesterStatus.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single field, textbooks, marked optional (true), so the list itself may be null. Each
     * argument map names a variable rather than a literal value, tying each argument to the
     * Variables entry of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("textbooks", "textbooks", new UnmodifiableMapBuilder<String, Object>(5)
          .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "kindergartenId")
            .build())
          .put("gradeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "gradeId")
            .build())
          .put("semesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "semesterStatus")
            .build())
          .put("basicGradeLevel", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "basicGradeLevel")
            .build())
          .put("basicSemesterStatus", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "basicSemesterStatus")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Textbook> textbooks;

    /**
     * Cache for toString(); it stays null until the first call.
     */
    private transient volatile String $toString;

    /**
     * Memoized hash plus a separate flag, since zero is a valid hash and cannot mark a hash that
     * is not yet computed.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Textbook> textbooks) {
      this.textbooks = textbooks;
    }

    public List<Textbook> textbooks() {
      return this.textbooks;
    }

    /**
     * Writes textbooks back through $responseFields[0]; each non-null element delegates to its own
     * Textbook marshaller, and a null element is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], textbooks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Textbook) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused; later calls return the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "textbooks=" + textbooks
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
        return ((this.textbooks == null) ? (that.textbooks == null) : this.textbooks.equals(that.textbooks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on the first call and then cached. With h starting at 1 and multiplied by
      // 1000003, an empty list (hash 1) gives 1000003 ^ 1 = 1000002, and a null list gives
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (textbooks == null) ? 0 : textbooks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the list reference, not its elements, into a new builder.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.textbooks = this.textbooks;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private List<Textbook> textbooks;

      Builder() {
      }

      public Builder textbooks(List<Textbook> textbooks) {
        this.textbooks = textbooks;
        return this;
      }

      /**
       * No checks here: a Data with a null list is allowed, matching the optional field.
       */
      public Data build() {
        return new Data(textbooks);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Textbook mapper is created per Data.Mapper and reused for every list element.
       */
      final TextBookListQuery.Textbook.Mapper textbookFieldMapper = new TextBookListQuery.Textbook.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the array and calls the nested readers once per element; each element is
        // read as an object and handed to textbookFieldMapper.
        final List<Textbook> textbooks = reader.readList($responseFields[0], new ResponseReader.ListReader<Textbook>() {
              @Override
              public Textbook read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Textbook>() {
                  @Override
                  public Textbook read(ResponseReader reader) {
                    return textbookFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Data(textbooks);
      }
    }
  }

  public static class Textbook {
    /**
     * Order is fixed, because the marshaller and Mapper below refer to entries by index 0 to 4.
     * __typename, id and both booleans are non-optional (false); only title may be null. id is
     * read and written through the CustomType.ID adapter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCurrent", "isCurrent", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSelected", "isSelected", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final boolean isCurrent;

    final boolean isSelected;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id must be non-null; title may be null.
     */
    public Textbook(String __typename, String id, String title, boolean isCurrent, boolean isSelected) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.isCurrent = isCurrent;
      this.isSelected = isSelected;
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

    public boolean isCurrent() {
      return this.isCurrent;
    }

    public boolean isSelected() {
      return this.isSelected;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
          // produced for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeBoolean($responseFields[3], isCurrent);
          writer.writeBoolean($responseFields[4], isSelected);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call from all five fields and reused afterward.
      if ($toString == null) {
        $toString = "Textbook{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "isCurrent=" + isCurrent + ", "
          + "isSelected=" + isSelected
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
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && (this.isCurrent == that.isCurrent)
         && (this.isSelected == that.isSelected);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode, folding in five fields in declaration order; each boolean
      // contributes Boolean.hashCode, which is 1231 for true and 1237 for false.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isCurrent).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isSelected).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, so a changed copy can be built without touching this instance.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.isCurrent = this.isCurrent;
      builder.isSelected = this.isSelected;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private boolean isCurrent;

      private boolean isSelected;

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

      public Builder isCurrent(boolean isCurrent) {
        this.isCurrent = isCurrent;
        return this;
      }

      public Builder isSelected(boolean isSelected) {
        this.isSelected = isSelected;
        return this;
      }

      /**
       * Checks __typename and id with the same messages the constructor uses, so a missing value
       * fails here before construction.
       */
      public Textbook build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Textbook(__typename, id, title, isCurrent, isSelected);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Textbook> {
      @Override
      public Textbook map(ResponseReader reader) {
        // Reads fields in the same index order as $responseFields; id comes back already converted
        // by the ID adapter.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Boolean isCurrent = reader.readBoolean($responseFields[3]);
        final Boolean isSelected = reader.readBoolean($responseFields[4]);
        return new Textbook(__typename, id, title, isCurrent, isSelected);
      }
    }
  }
}
