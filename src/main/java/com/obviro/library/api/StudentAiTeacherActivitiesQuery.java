/*
 * Defines a GraphQL query that fetches one student by id together with term-scoped AI data. That
 * data is a list of image records, two counters, and a paged list of teacher activities, each with
 * images and per-image search results. A caller builds the query with id and termId plus three
 * optional variables (uncollected, after, first). Variables adds the optional ones to valueMap and
 * to the written request only when they are defined. On reply, parse hands the body to
 * SimpleOperationResponseParser, and Data.Mapper walks down through the nested mappers, each
 * reading its own $responseFields table by index. Every response type keeps final fields, offers a
 * Builder and toBuilder for edited copies, and caches toString and hashCode.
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
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.StudentAiSearchLogCreatorTypeEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StudentAiTeacherActivitiesQuery implements Query<StudentAiTeacherActivitiesQuery.Data, StudentAiTeacherActivitiesQuery.Data, StudentAiTeacherActivitiesQuery.Variables> {
  // Returned unchanged by operationId(), so every instance shares it regardless of the variables
  // it carries.
  public static final String OPERATION_ID = "bee0abf5ccb4a5b5884e12cbf595043bbb36f3d2d9da3fb98fa6f46ec96ec638";

  // Minified once, at class load. The variable names declared here ($id, $termId, $uncollected,
  // $after, $first) are the same names Variables writes and the variableName entries in the
  // $responseFields argument maps refer to, so renaming one means renaming all three.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query StudentAiTeacherActivitiesQuery($id:ID!, $termId:ID!, $uncollected:Boolean, $after:String, $first:Int) {\n"
        + "  student(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    childId\n"
        + "    name\n"
        + "    openAiSearch\n"
        + "    closedAiSearchLogCreatorType\n"
        + "    studentAiImageRps {\n"
        + "      __typename\n"
        + "      id\n"
        + "      image {\n"
        + "        __typename\n"
        + "        id\n"
        + "        url\n"
        + "      }\n"
        + "    }\n"
        + "    studentActivityAiInfo(termId:$termId) {\n"
        + "      __typename\n"
        + "      searchFaceRpCount\n"
        + "      feedCollectionCount\n"
        + "    }\n"
        + "    studentAiTeacherActivities(termId:$termId, uncollected:$uncollected, first:$first, after:$after) {\n"
        + "      __typename\n"
        + "      totalCount\n"
        + "      pageInfo {\n"
        + "        __typename\n"
        + "        hasNextPage\n"
        + "      }\n"
        + "      edges {\n"
        + "        __typename\n"
        + "        cursor\n"
        + "        node {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "          feedId\n"
        + "          studentAiImages {\n"
        + "            __typename\n"
        + "            id\n"
        + "            url\n"
        + "            rotation\n"
        + "            width\n"
        + "            height\n"
        + "            aiImageIsCollected\n"
        + "            studentAiSearchFaceRps {\n"
        + "              __typename\n"
        + "              id\n"
        + "              confidence\n"
        + "              location {\n"
        + "                __typename\n"
        + "                x\n"
        + "                y\n"
        + "                w\n"
        + "              }\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance whose name() matches the operation name declared in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "StudentAiTeacherActivitiesQuery";
    }
  };

  private final StudentAiTeacherActivitiesQuery.Variables variables;

  // Checks every argument for null, including the three Input wrappers. To leave an optional
  // variable out, a caller passes Input.absent(), not null.
  public StudentAiTeacherActivitiesQuery(String id, String termId, Input<Boolean> uncollected, Input<String> after, Input<Integer> first) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(termId, "termId == null");
    Utils.checkNotNull(uncollected, "uncollected == null");
    Utils.checkNotNull(after, "after == null");
    Utils.checkNotNull(first, "first == null");
    variables = new StudentAiTeacherActivitiesQuery.Variables(id, termId, uncollected, after, first);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data serves as both the raw and the wrapped type, so the parsed object passes through
  // unchanged.
  @Override
  public StudentAiTeacherActivitiesQuery.Data wrapData(StudentAiTeacherActivitiesQuery.Data data) {
    return data;
  }

  @Override
  public StudentAiTeacherActivitiesQuery.Variables variables() {
    return variables;
  }

  // Returns a new root mapper per call. The root mapper builds the whole tree of child mappers
  // when it is created, and that tree is reused for every nested object of that parse.
  @Override
  public ResponseFieldMapper<StudentAiTeacherActivitiesQuery.Data> responseFieldMapper() {
    return new StudentAiTeacherActivitiesQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Passes the body, this query and the adapters to SimpleOperationResponseParser, which uses
  // responseFieldMapper() to produce Data. The id and childId fields are read through
  // CustomType.ID with these adapters.
  @Override
  public Response<StudentAiTeacherActivitiesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Convenience overload that uses ScalarTypeAdapters.DEFAULT for the ID custom scalars.
  @Override
  public Response<StudentAiTeacherActivitiesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Starts the three optional variables as Input.absent(), so a query built without calling their
  // setters sends only id and termId.
  public static final class Builder {
    private String id;

    private String termId;

    private Input<Boolean> uncollected = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> first = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    /**
     * The plain setters wrap the value with Input.fromNullable. The *Input variants below take an
     * Input as given, for example Input.absent() to drop a variable that was set earlier.
     */
    public Builder uncollected(Boolean uncollected) {
      this.uncollected = Input.fromNullable(uncollected);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    /**
     * Unlike the plain setters, these reject a null Input instead of wrapping it, which keeps the
     * three Input fields non-null for the constructor's checks.
     */
    public Builder uncollectedInput(Input<Boolean> uncollected) {
      this.uncollected = Utils.checkNotNull(uncollected, "uncollected == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    /**
     * Only id and termId need checking here. The Input fields start as absent and the *Input
     * setters refuse null, so they reach the constructor non-null.
     */
    public StudentAiTeacherActivitiesQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(termId, "termId == null");
      return new StudentAiTeacherActivitiesQuery(id, termId, uncollected, after, first);
    }
  }

  // Keeps the five variables and mirrors them into valueMap, where the optional ones appear only
  // when their Input is defined. Example: id "s1", termId "t1", first defined as 20 and the rest
  // absent gives the map {id=s1, termId=t1, first=20}, in that order.
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String termId;

    private final Input<Boolean> uncollected;

    private final Input<String> after;

    private final Input<Integer> first;

    /**
     * Insertion-ordered and transient, so it is rebuilt only by the constructor and is left out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, String termId, Input<Boolean> uncollected, Input<String> after, Input<Integer> first) {
      this.id = id;
      this.termId = termId;
      this.uncollected = uncollected;
      this.after = after;
      this.first = first;
      this.valueMap.put("id", id);
      this.valueMap.put("termId", termId);
      // An absent Input adds no key at all. A defined Input whose value is null still adds its
      // key, mapped to null, so the two cases reach the request differently.
      if (uncollected.defined) {
        this.valueMap.put("uncollected", uncollected.value);
      }
      if (after.defined) {
        this.valueMap.put("after", after.value);
      }
      if (first.defined) {
        this.valueMap.put("first", first.value);
      }
    }

    public String id() {
      return id;
    }

    public String termId() {
      return termId;
    }

    public Input<Boolean> uncollected() {
      return uncollected;
    }

    public Input<String> after() {
      return after;
    }

    public Input<Integer> first() {
      return first;
    }

    /**
     * Read-only view of the map, not a copy; it reflects exactly what the constructor inserted.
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
          // id and termId are always written, through the ID custom type. The optional variables
          // follow only when defined, using the same defined checks as the constructor, so the
          // written request and valueMap list the same keys.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("termId", CustomType.ID, termId);
          if (uncollected.defined) {
            writer.writeBoolean("uncollected", uncollected.value);
          }
          if (after.defined) {
            writer.writeString("after", after.value);
          }
          if (first.defined) {
            writer.writeInt("first", first.value);
          }
        }
      };
    }
  }

  // Root of the response: a single nullable student.
  public static class Data implements Operation.Data {
    /**
     * The student field takes its id argument from the operation variable id. The true flag marks
     * the field as optional, so Data may hold a null student when no such student is returned.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("student", "student", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Student student;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The three cache fields are volatile so a computed value is seen whole by every thread.
     * Concurrent first calls just compute the same value twice.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Student student) {
      this.student = student;
    }

    public Student student() {
      return this.student;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], student != null ? student.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "student=" + student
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
        return ((this.student == null) ? (that.student == null) : this.student.equals(that.student));
      }
      return false;
    }

    /**
     * Same folding scheme as every type here: h starts at 1, is multiplied by 1000003, then XORed
     * with the child's hash. For a null student the result is 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (student == null) ? 0 : student.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.student = this.student;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Student student;

      Builder() {
      }

      public Builder student(Student student) {
        this.student = student;
        return this;
      }

      /**
       * Edits a copy of the current student, or an empty Student.Builder when none is set.
       * Starting from empty, the mutator must set both __typename and id, because
       * Student.Builder.build() checks both.
       */
      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      public Data build() {
        return new Data(student);
      }
    }

    /**
     * Keeps one Student.Mapper and forwards the nested object to it, so the child mapper tree is
     * built once per root mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final StudentAiTeacherActivitiesQuery.Student.Mapper studentFieldMapper = new StudentAiTeacherActivitiesQuery.Student.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Student student = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        return new Data(student);
      }
    }
  }

  // Per-student record. It has a required __typename and id, optional scalar fields, an optional
  // enum, a list of image records, and two child objects whose arguments are bound to operation
  // variables.
  public static class Student {
    /**
     * Indexes 0 to 8 are shared by the marshaller and the Mapper. id and childId are ID custom
     * scalars, and closedAiSearchLogCreatorType travels as a plain string. The last two entries
     * bind arguments to operation variables: termId for studentActivityAiInfo, and termId,
     * uncollected, first and after for studentAiTeacherActivities.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("childId", "childId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("openAiSearch", "openAiSearch", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("closedAiSearchLogCreatorType", "closedAiSearchLogCreatorType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("studentAiImageRps", "studentAiImageRps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("studentActivityAiInfo", "studentActivityAiInfo", new UnmodifiableMapBuilder<String, Object>(1)
          .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "termId")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("studentAiTeacherActivities", "studentAiTeacherActivities", new UnmodifiableMapBuilder<String, Object>(4)
          .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "termId")
            .build())
          .put("uncollected", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "uncollected")
            .build())
          .put("first", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "first")
            .build())
          .put("after", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "after")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String childId;

    final String name;

    final Boolean openAiSearch;

    final StudentAiSearchLogCreatorTypeEnum closedAiSearchLogCreatorType;

    final List<StudentAiImageRp> studentAiImageRps;

    final StudentActivityAiInfo studentActivityAiInfo;

    final StudentAiTeacherActivities studentAiTeacherActivities;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are required. The other seven fields, including the list and both
     * child objects, are stored as given and may be null.
     */
    public Student(String __typename, String id, String childId, String name, Boolean openAiSearch, StudentAiSearchLogCreatorTypeEnum closedAiSearchLogCreatorType, List<StudentAiImageRp> studentAiImageRps, StudentActivityAiInfo studentActivityAiInfo, StudentAiTeacherActivities studentAiTeacherActivities) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.childId = childId;
      this.name = name;
      this.openAiSearch = openAiSearch;
      this.closedAiSearchLogCreatorType = closedAiSearchLogCreatorType;
      this.studentAiImageRps = studentAiImageRps;
      this.studentActivityAiInfo = studentActivityAiInfo;
      this.studentAiTeacherActivities = studentAiTeacherActivities;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String childId() {
      return this.childId;
    }

    public String name() {
      return this.name;
    }

    public Boolean openAiSearch() {
      return this.openAiSearch;
    }

    public StudentAiSearchLogCreatorTypeEnum closedAiSearchLogCreatorType() {
      return this.closedAiSearchLogCreatorType;
    }

    public List<StudentAiImageRp> studentAiImageRps() {
      return this.studentAiImageRps;
    }

    public StudentActivityAiInfo studentActivityAiInfo() {
      return this.studentActivityAiInfo;
    }

    public StudentAiTeacherActivities studentAiTeacherActivities() {
      return this.studentAiTeacherActivities;
    }

    /**
     * Writes the nine fields in table order. The enum goes out as its rawValue() string, or as
     * null, and each list item is written through its own marshaller, with null items written as
     * null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], childId);
          writer.writeString($responseFields[3], name);
          writer.writeBoolean($responseFields[4], openAiSearch);
          writer.writeString($responseFields[5], closedAiSearchLogCreatorType != null ? closedAiSearchLogCreatorType.rawValue() : null);
          writer.writeList($responseFields[6], studentAiImageRps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((StudentAiImageRp) item).marshaller() : null);
              }
            }
          });
          writer.writeObject($responseFields[7], studentActivityAiInfo != null ? studentActivityAiInfo.marshaller() : null);
          writer.writeObject($responseFields[8], studentAiTeacherActivities != null ? studentAiTeacherActivities.marshaller() : null);
        }
      };
    }

    /**
     * Built once and cached. Because it concatenates the nested objects and the list, the first
     * call formats the whole subtree below this student.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "childId=" + childId + ", "
          + "name=" + name + ", "
          + "openAiSearch=" + openAiSearch + ", "
          + "closedAiSearchLogCreatorType=" + closedAiSearchLogCreatorType + ", "
          + "studentAiImageRps=" + studentAiImageRps + ", "
          + "studentActivityAiInfo=" + studentActivityAiInfo + ", "
          + "studentAiTeacherActivities=" + studentAiTeacherActivities
          + "}";
      }
      return $toString;
    }

    /**
     * Compares field by field, null-safely. The list field uses List.equals, so element order
     * matters: the same image records in a different order make two students unequal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.childId == null) ? (that.childId == null) : this.childId.equals(that.childId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.openAiSearch == null) ? (that.openAiSearch == null) : this.openAiSearch.equals(that.openAiSearch))
         && ((this.closedAiSearchLogCreatorType == null) ? (that.closedAiSearchLogCreatorType == null) : this.closedAiSearchLogCreatorType.equals(that.closedAiSearchLogCreatorType))
         && ((this.studentAiImageRps == null) ? (that.studentAiImageRps == null) : this.studentAiImageRps.equals(that.studentAiImageRps))
         && ((this.studentActivityAiInfo == null) ? (that.studentActivityAiInfo == null) : this.studentActivityAiInfo.equals(that.studentActivityAiInfo))
         && ((this.studentAiTeacherActivities == null) ? (that.studentAiTeacherActivities == null) : this.studentAiTeacherActivities.equals(that.studentAiTeacherActivities));
      }
      return false;
    }

    /**
     * Folds all nine fields in the order equals checks them. The list and child objects contribute
     * their own hashes, so the first call walks the whole nested tree once; later calls return the
     * cached value.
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
        h ^= (childId == null) ? 0 : childId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (openAiSearch == null) ? 0 : openAiSearch.hashCode();
        h *= 1000003;
        h ^= (closedAiSearchLogCreatorType == null) ? 0 : closedAiSearchLogCreatorType.hashCode();
        h *= 1000003;
        h ^= (studentAiImageRps == null) ? 0 : studentAiImageRps.hashCode();
        h *= 1000003;
        h ^= (studentActivityAiInfo == null) ? 0 : studentActivityAiInfo.hashCode();
        h *= 1000003;
        h ^= (studentAiTeacherActivities == null) ? 0 : studentAiTeacherActivities.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies references, not contents: the new builder shares this student's list and child
     * objects, and only the builder's own fields change when its setters are called.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.childId = this.childId;
      builder.name = this.name;
      builder.openAiSearch = this.openAiSearch;
      builder.closedAiSearchLogCreatorType = this.closedAiSearchLogCreatorType;
      builder.studentAiImageRps = this.studentAiImageRps;
      builder.studentActivityAiInfo = this.studentActivityAiInfo;
      builder.studentAiTeacherActivities = this.studentAiTeacherActivities;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String childId;

      private String name;

      private Boolean openAiSearch;

      private StudentAiSearchLogCreatorTypeEnum closedAiSearchLogCreatorType;

      private List<StudentAiImageRp> studentAiImageRps;

      private StudentActivityAiInfo studentActivityAiInfo;

      private StudentAiTeacherActivities studentAiTeacherActivities;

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

      public Builder childId(String childId) {
        this.childId = childId;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder openAiSearch(Boolean openAiSearch) {
        this.openAiSearch = openAiSearch;
        return this;
      }

      public Builder closedAiSearchLogCreatorType(StudentAiSearchLogCreatorTypeEnum closedAiSearchLogCreatorType) {
        this.closedAiSearchLogCreatorType = closedAiSearchLogCreatorType;
        return this;
      }

      public Builder studentAiImageRps(List<StudentAiImageRp> studentAiImageRps) {
        this.studentAiImageRps = studentAiImageRps;
        return this;
      }

      public Builder studentActivityAiInfo(StudentActivityAiInfo studentActivityAiInfo) {
        this.studentActivityAiInfo = studentActivityAiInfo;
        return this;
      }

      /**
       * Edits a copy of the current counters object, or an empty builder when none is set.
       * StudentActivityAiInfo.Builder.build() checks only __typename, so that is the one field a
       * mutator starting from empty must set.
       */
      public Builder studentActivityAiInfo(Mutator<StudentActivityAiInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        StudentActivityAiInfo.Builder builder = this.studentActivityAiInfo != null ? this.studentActivityAiInfo.toBuilder() : StudentActivityAiInfo.builder();
        mutator.accept(builder);
        this.studentActivityAiInfo = builder.build();
        return this;
      }

      public Builder studentAiTeacherActivities(StudentAiTeacherActivities studentAiTeacherActivities) {
        this.studentAiTeacherActivities = studentAiTeacherActivities;
        return this;
      }

      /**
       * Same edit-a-copy pattern for the activities connection. Its edges list has no mutator
       * variant, so changing edges means building a new list and passing it to edges(...) inside
       * the mutator.
       */
      public Builder studentAiTeacherActivities(Mutator<StudentAiTeacherActivities.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        StudentAiTeacherActivities.Builder builder = this.studentAiTeacherActivities != null ? this.studentAiTeacherActivities.toBuilder() : StudentAiTeacherActivities.builder();
        mutator.accept(builder);
        this.studentAiTeacherActivities = builder.build();
        return this;
      }

      /**
       * Repeats the constructor's two required checks so the failure is reported at build time
       * with the same messages.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Student(__typename, id, childId, name, openAiSearch, closedAiSearchLogCreatorType, studentAiImageRps, studentActivityAiInfo, studentAiTeacherActivities);
      }
    }

    /**
     * Holds one mapper per nested type that Student contains. Each is created with this mapper and
     * reused for every list item or object it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      final StudentAiTeacherActivitiesQuery.StudentAiImageRp.Mapper studentAiImageRpFieldMapper = new StudentAiTeacherActivitiesQuery.StudentAiImageRp.Mapper();

      final StudentAiTeacherActivitiesQuery.StudentActivityAiInfo.Mapper studentActivityAiInfoFieldMapper = new StudentAiTeacherActivitiesQuery.StudentActivityAiInfo.Mapper();

      final StudentAiTeacherActivitiesQuery.StudentAiTeacherActivities.Mapper studentAiTeacherActivitiesFieldMapper = new StudentAiTeacherActivitiesQuery.StudentAiTeacherActivities.Mapper();

      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String childId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final Boolean openAiSearch = reader.readBoolean($responseFields[4]);
        // The enum arrives as a string. A null string stays null; any other value is converted
        // through StudentAiSearchLogCreatorTypeEnum.safeValueOf.
        final String closedAiSearchLogCreatorTypeStr = reader.readString($responseFields[5]);
        final StudentAiSearchLogCreatorTypeEnum closedAiSearchLogCreatorType = closedAiSearchLogCreatorTypeStr != null ? StudentAiSearchLogCreatorTypeEnum.safeValueOf(closedAiSearchLogCreatorTypeStr) : null;
        // Each list item is read as an object and handed to the shared StudentAiImageRp mapper, so
        // the resulting list follows the order of the response.
        final List<StudentAiImageRp> studentAiImageRps = reader.readList($responseFields[6], new ResponseReader.ListReader<StudentAiImageRp>() {
              @Override
              public StudentAiImageRp read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<StudentAiImageRp>() {
                  @Override
                  public StudentAiImageRp read(ResponseReader reader) {
                    return studentAiImageRpFieldMapper.map(reader);
                  }
                });
              }
            });
        final StudentActivityAiInfo studentActivityAiInfo = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<StudentActivityAiInfo>() {
          @Override
          public StudentActivityAiInfo read(ResponseReader reader) {
            return studentActivityAiInfoFieldMapper.map(reader);
          }
        });
        final StudentAiTeacherActivities studentAiTeacherActivities = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<StudentAiTeacherActivities>() {
          @Override
          public StudentAiTeacherActivities read(ResponseReader reader) {
            return studentAiTeacherActivitiesFieldMapper.map(reader);
          }
        });
        // Passes the values in constructor order; a null __typename or id from the response is
        // rejected by the constructor.
        return new Student(__typename, id, childId, name, openAiSearch, closedAiSearchLogCreatorType, studentAiImageRps, studentActivityAiInfo, studentAiTeacherActivities);
      }
    }
  }

  // Image record attached to a student: a required id and an optional nested Image.
  public static class StudentAiImageRp {
    /**
     * Index 0 is __typename, 1 the required ID-typed id, and 2 the optional image object;
     * marshaller and Mapper use these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked; image may be null.
     */
    public StudentAiImageRp(String __typename, String id, Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Image image() {
      return this.image;
    }

    /**
     * Writes the nested image through its own marshaller, or writes null when there is no image.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeObject($responseFields[2], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiImageRp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The nested image is compared with Image.equals, so two records are equal only when their
      // images match field for field.
      if (o instanceof StudentAiImageRp) {
        StudentAiImageRp that = (StudentAiImageRp) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    /**
     * Three fields folded as h = h * 1000003 ^ hash, with a null image contributing 0.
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
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.image = this.image;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Image image;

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

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      /**
       * Edits a copy of the current image, or an empty Image.Builder when none is set.
       * Image.Builder.build() checks only __typename, so a mutator starting from empty must set at
       * least that.
       */
      public Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      /**
       * Checks the same two required fields as the constructor.
       */
      public StudentAiImageRp build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new StudentAiImageRp(__typename, id, image);
      }
    }

    /**
     * Reuses one Image.Mapper for the nested object of every record this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<StudentAiImageRp> {
      final StudentAiTeacherActivitiesQuery.Image.Mapper imageFieldMapper = new StudentAiTeacherActivitiesQuery.Image.Mapper();

      @Override
      public StudentAiImageRp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Image image = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new StudentAiImageRp(__typename, id, image);
      }
    }
  }

  // Image reference. Here id is optional (true in the table), so only __typename is enforced.
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; id and url may both be null.
     */
    public Image(String __typename, String id, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    /**
     * A null id is passed to writeCustom as is, matching the optional flag in the table.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof Image) {
        Image that = (Image) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    /**
     * Three fields folded in declaration order; null id or url contribute 0.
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
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the three values into a fresh builder; this image is not affected by later builder
     * calls.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      /**
       * Enforces only __typename, mirroring the constructor.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, id, url);
      }
    }

    /**
     * Reads the three entries in table order; no child mappers are needed.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Image(__typename, id, url);
      }
    }
  }

  // Two nullable Integer counters. The Student table binds their parent field to the termId
  // variable, so the counts are read for the term the query was built with.
  public static class StudentActivityAiInfo {
    /**
     * Both counters are marked optional (true), which is why they are Integer rather than int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("searchFaceRpCount", "searchFaceRpCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("feedCollectionCount", "feedCollectionCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer searchFaceRpCount;

    final Integer feedCollectionCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the counters as given, nulls included.
     */
    public StudentActivityAiInfo(String __typename, Integer searchFaceRpCount, Integer feedCollectionCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.searchFaceRpCount = searchFaceRpCount;
      this.feedCollectionCount = feedCollectionCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer searchFaceRpCount() {
      return this.searchFaceRpCount;
    }

    public Integer feedCollectionCount() {
      return this.feedCollectionCount;
    }

    /**
     * Writes both counters as Integer values, nulls included.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], searchFaceRpCount);
          writer.writeInt($responseFields[2], feedCollectionCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentActivityAiInfo{"
          + "__typename=" + __typename + ", "
          + "searchFaceRpCount=" + searchFaceRpCount + ", "
          + "feedCollectionCount=" + feedCollectionCount
          + "}";
      }
      return $toString;
    }

    /**
     * Integer.equals compares by value, so two separately read counts of 5 are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StudentActivityAiInfo) {
        StudentActivityAiInfo that = (StudentActivityAiInfo) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.searchFaceRpCount == null) ? (that.searchFaceRpCount == null) : this.searchFaceRpCount.equals(that.searchFaceRpCount))
         && ((this.feedCollectionCount == null) ? (that.feedCollectionCount == null) : this.feedCollectionCount.equals(that.feedCollectionCount));
      }
      return false;
    }

    /**
     * Null counters contribute 0 to the fold, so a null count and a count of 0 fold in the same
     * value, while equals still tells them apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (searchFaceRpCount == null) ? 0 : searchFaceRpCount.hashCode();
        h *= 1000003;
        h ^= (feedCollectionCount == null) ? 0 : feedCollectionCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.searchFaceRpCount = this.searchFaceRpCount;
      builder.feedCollectionCount = this.feedCollectionCount;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer searchFaceRpCount;

      private Integer feedCollectionCount;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder searchFaceRpCount(Integer searchFaceRpCount) {
        this.searchFaceRpCount = searchFaceRpCount;
        return this;
      }

      public Builder feedCollectionCount(Integer feedCollectionCount) {
        this.feedCollectionCount = feedCollectionCount;
        return this;
      }

      /**
       * Only __typename is checked; unset counters stay null.
       */
      public StudentActivityAiInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentActivityAiInfo(__typename, searchFaceRpCount, feedCollectionCount);
      }
    }

    /**
     * Reads the counters with readInt in table order, keeping them boxed so a missing value can
     * stay null.
     */
    public static final class Mapper implements ResponseFieldMapper<StudentActivityAiInfo> {
      @Override
      public StudentActivityAiInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer searchFaceRpCount = reader.readInt($responseFields[1]);
        final Integer feedCollectionCount = reader.readInt($responseFields[2]);
        return new StudentActivityAiInfo(__typename, searchFaceRpCount, feedCollectionCount);
      }
    }
  }

  // Connection-shaped result for the term: an optional totalCount, an optional pageInfo and an
  // optional list of edges. The after and first variables bound in the Student table select which
  // slice of edges is returned.
  public static class StudentAiTeacherActivities {
    /**
     * Index 2 is a nested object and index 3 a list of objects; the marshaller and Mapper both
     * treat them that way by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalCount", "totalCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer totalCount;

    final PageInfo pageInfo;

    final List<Edge> edges;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the count, page info and edge list may all be null.
     */
    public StudentAiTeacherActivities(String __typename, Integer totalCount, PageInfo pageInfo, List<Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalCount = totalCount;
      this.pageInfo = pageInfo;
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalCount() {
      return this.totalCount;
    }

    public PageInfo pageInfo() {
      return this.pageInfo;
    }

    public List<Edge> edges() {
      return this.edges;
    }

    /**
     * Writes scalar, object and list entries in table order. Each edge is written through its own
     * marshaller, and null edges are written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalCount);
          writer.writeObject($responseFields[2], pageInfo != null ? pageInfo.marshaller() : null);
          writer.writeList($responseFields[3], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((Edge) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiTeacherActivities{"
          + "__typename=" + __typename + ", "
          + "totalCount=" + totalCount + ", "
          + "pageInfo=" + pageInfo + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    /**
     * Edge lists compare with List.equals, so two results are equal only when their edges match in
     * the same order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StudentAiTeacherActivities) {
        StudentAiTeacherActivities that = (StudentAiTeacherActivities) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.totalCount == null) ? (that.totalCount == null) : this.totalCount.equals(that.totalCount))
         && ((this.pageInfo == null) ? (that.pageInfo == null) : this.pageInfo.equals(that.pageInfo))
         && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges));
      }
      return false;
    }

    /**
     * Four fields folded in order; edges contributes List.hashCode, which covers every edge and
     * its nested node.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (totalCount == null) ? 0 : totalCount.hashCode();
        h *= 1000003;
        h ^= (pageInfo == null) ? 0 : pageInfo.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder shares this object's pageInfo and edge list references.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.totalCount = this.totalCount;
      builder.pageInfo = this.pageInfo;
      builder.edges = this.edges;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer totalCount;

      private PageInfo pageInfo;

      private List<Edge> edges;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
      }

      public Builder pageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return this;
      }

      /**
       * Edits a copy of the current page info, or an empty builder when none is set. On an empty
       * PageInfo.Builder, hasNextPage stays at the primitive default false unless the mutator sets
       * it.
       */
      public Builder pageInfo(Mutator<PageInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PageInfo.Builder builder = this.pageInfo != null ? this.pageInfo.toBuilder() : PageInfo.builder();
        mutator.accept(builder);
        this.pageInfo = builder.build();
        return this;
      }

      /**
       * Replaces the whole edge list; unlike pageInfo there is no mutator form for editing the
       * list in place.
       */
      public Builder edges(List<Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Only __typename is enforced; unset fields stay null.
       */
      public StudentAiTeacherActivities build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentAiTeacherActivities(__typename, totalCount, pageInfo, edges);
      }
    }

    /**
     * Holds one PageInfo mapper and one Edge mapper, reused for the single page-info object and
     * for every edge.
     */
    public static final class Mapper implements ResponseFieldMapper<StudentAiTeacherActivities> {
      final StudentAiTeacherActivitiesQuery.PageInfo.Mapper pageInfoFieldMapper = new StudentAiTeacherActivitiesQuery.PageInfo.Mapper();

      final StudentAiTeacherActivitiesQuery.Edge.Mapper edgeFieldMapper = new StudentAiTeacherActivitiesQuery.Edge.Mapper();

      @Override
      public StudentAiTeacherActivities map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalCount = reader.readInt($responseFields[1]);
        final PageInfo pageInfo = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PageInfo>() {
          @Override
          public PageInfo read(ResponseReader reader) {
            return pageInfoFieldMapper.map(reader);
          }
        });
        // Reads each edge as an object through the shared Edge mapper, keeping response order.
        final List<Edge> edges = reader.readList($responseFields[3], new ResponseReader.ListReader<Edge>() {
              @Override
              public Edge read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<Edge>() {
                  @Override
                  public Edge read(ResponseReader reader) {
                    return edgeFieldMapper.map(reader);
                  }
                });
              }
            });
        return new StudentAiTeacherActivities(__typename, totalCount, pageInfo, edges);
      }
    }
  }

  // Paging flag for the connection: a required __typename and a required hasNextPage stored as a
  // primitive boolean.
  public static class PageInfo {
    /**
     * Both entries are marked required (false), and the type of hasNextPage relies on that.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored as a primitive, so it is never null and defaults to false in an unset builder.
     */
    final boolean hasNextPage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename needs a null check; the boolean cannot be null.
     */
    public PageInfo(String __typename, boolean hasNextPage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNextPage = hasNextPage;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean hasNextPage() {
      return this.hasNextPage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive is boxed for writeBoolean, so the written value is always true or false.
          writer.writeBoolean($responseFields[1], hasNextPage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PageInfo{"
          + "__typename=" + __typename + ", "
          + "hasNextPage=" + hasNextPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // hasNextPage is compared with ==, since it is a primitive.
      if (o instanceof PageInfo) {
        PageInfo that = (PageInfo) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && (this.hasNextPage == that.hasNextPage);
      }
      return false;
    }

    /**
     * The boolean is boxed to use Boolean.hashCode, which is 1231 for true and 1237 for false, so
     * the flag always changes the fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasNextPage).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.hasNextPage = this.hasNextPage;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      /**
       * Left at false unless hasNextPage(...) is called, whether the builder came from builder()
       * or from toBuilder().
       */
      private boolean hasNextPage;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder hasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        return this;
      }

      public PageInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PageInfo(__typename, hasNextPage);
      }
    }

    /**
     * readBoolean returns a Boolean that is unboxed into the constructor's primitive parameter;
     * this relies on the field being marked required.
     */
    public static final class Mapper implements ResponseFieldMapper<PageInfo> {
      @Override
      public PageInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean hasNextPage = reader.readBoolean($responseFields[1]);
        return new PageInfo(__typename, hasNextPage);
      }
    }
  }

  // One entry of the connection: an optional cursor string and an optional node.
  public static class Edge {
    /**
     * Index 1 is a plain string and index 2 the nested node object, read and written in this
     * order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String cursor;

    final Node node;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; cursor and node may be null.
     */
    public Edge(String __typename, String cursor, Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cursor = cursor;
      this.node = node;
    }

    public String __typename() {
      return this.__typename;
    }

    public String cursor() {
      return this.cursor;
    }

    public Node node() {
      return this.node;
    }

    /**
     * Writes the node through its own marshaller, or writes null when there is none.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cursor);
          writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "cursor=" + cursor + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The node is compared with Node.equals, which in turn compares its image list.
      if (o instanceof Edge) {
        Edge that = (Edge) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
         && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
      }
      return false;
    }

    /**
     * Three fields folded in order; a null cursor or node contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (cursor == null) ? 0 : cursor.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.cursor = this.cursor;
      builder.node = this.node;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String cursor;

      private Node node;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder cursor(String cursor) {
        this.cursor = cursor;
        return this;
      }

      public Builder node(Node node) {
        this.node = node;
        return this;
      }

      /**
       * Edits a copy of the current node, or an empty Node.Builder when none is set.
       * Node.Builder.build() checks both __typename and id, so a mutator starting from empty must
       * set both.
       */
      public Builder node(Mutator<Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Node.Builder builder = this.node != null ? this.node.toBuilder() : Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      /**
       * Enforces only __typename, as the constructor does.
       */
      public Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Edge(__typename, cursor, node);
      }
    }

    /**
     * Reuses one Node mapper for the node of every edge this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Edge> {
      final StudentAiTeacherActivitiesQuery.Node.Mapper nodeFieldMapper = new StudentAiTeacherActivitiesQuery.Node.Mapper();

      @Override
      public Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String cursor = reader.readString($responseFields[1]);
        final Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
          @Override
          public Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new Edge(__typename, cursor, node);
      }
    }
  }

  // Activity node: required __typename and id, optional title, an optional ID-typed feedId, and an
  // optional list of images.
  public static class Node {
    /**
     * id and feedId are both ID custom scalars, but only id is required (false); the list at index
     * 4 holds image objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("feedId", "feedId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("studentAiImages", "studentAiImages", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String feedId;

    final List<StudentAiImage> studentAiImages;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked; the rest are stored as given.
     */
    public Node(String __typename, String id, String title, String feedId, List<StudentAiImage> studentAiImages) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.feedId = feedId;
      this.studentAiImages = studentAiImages;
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

    public String feedId() {
      return this.feedId;
    }

    public List<StudentAiImage> studentAiImages() {
      return this.studentAiImages;
    }

    /**
     * id and feedId go out through writeCustom, and each image is written through its own
     * marshaller, with null items as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], feedId);
          writer.writeList($responseFields[4], studentAiImages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((StudentAiImage) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "feedId=" + feedId + ", "
          + "studentAiImages=" + studentAiImages
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The image list compares with List.equals, so element order matters.
      if (o instanceof Node) {
        Node that = (Node) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.feedId == null) ? (that.feedId == null) : this.feedId.equals(that.feedId))
         && ((this.studentAiImages == null) ? (that.studentAiImages == null) : this.studentAiImages.equals(that.studentAiImages));
      }
      return false;
    }

    /**
     * Five fields folded in declaration order; the image list contributes a hash over every image
     * and its search results.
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
        h *= 1000003;
        h ^= (feedId == null) ? 0 : feedId.hashCode();
        h *= 1000003;
        h ^= (studentAiImages == null) ? 0 : studentAiImages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder shares this node's image list reference.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.title = this.title;
      builder.feedId = this.feedId;
      builder.studentAiImages = this.studentAiImages;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String feedId;

      private List<StudentAiImage> studentAiImages;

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

      public Builder feedId(String feedId) {
        this.feedId = feedId;
        return this;
      }

      /**
       * Replaces the whole image list; there is no mutator form for the list.
       */
      public Builder studentAiImages(List<StudentAiImage> studentAiImages) {
        this.studentAiImages = studentAiImages;
        return this;
      }

      /**
       * Checks the same two required fields as the constructor.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Node(__typename, id, title, feedId, studentAiImages);
      }
    }

    /**
     * Holds one StudentAiImage mapper and reuses it for every image in the node's list.
     */
    public static final class Mapper implements ResponseFieldMapper<Node> {
      final StudentAiTeacherActivitiesQuery.StudentAiImage.Mapper studentAiImageFieldMapper = new StudentAiTeacherActivitiesQuery.StudentAiImage.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String feedId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final List<StudentAiImage> studentAiImages = reader.readList($responseFields[4], new ResponseReader.ListReader<StudentAiImage>() {
              @Override
              public StudentAiImage read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<StudentAiImage>() {
                  @Override
                  public StudentAiImage read(ResponseReader reader) {
                    return studentAiImageFieldMapper.map(reader);
                  }
                });
              }
            });
        return new Node(__typename, id, title, feedId, studentAiImages);
      }
    }
  }

  // Image inside an activity. It mixes required values stored as primitives (rotation, width,
  // height) with optional ones kept boxed (url, aiImageIsCollected and the list of search
  // results).
  public static class StudentAiImage {
    /**
     * rotation, width and height are marked required (false), which matches their primitive
     * fields. aiImageIsCollected and the list are optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("aiImageIsCollected", "aiImageIsCollected", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("studentAiSearchFaceRps", "studentAiSearchFaceRps", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Primitive int, so an unset builder leaves it at 0.
     */
    final int rotation;

    final double width;

    final double height;

    final Boolean aiImageIsCollected;

    final List<StudentAiSearchFaceRp> studentAiSearchFaceRps;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are null-checked; the primitives cannot be null.
     */
    public StudentAiImage(String __typename, String id, String url, int rotation, double width, double height, Boolean aiImageIsCollected, List<StudentAiSearchFaceRp> studentAiSearchFaceRps) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
      this.rotation = rotation;
      this.width = width;
      this.height = height;
      this.aiImageIsCollected = aiImageIsCollected;
      this.studentAiSearchFaceRps = studentAiSearchFaceRps;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public int rotation() {
      return this.rotation;
    }

    public double width() {
      return this.width;
    }

    public double height() {
      return this.height;
    }

    public Boolean aiImageIsCollected() {
      return this.aiImageIsCollected;
    }

    public List<StudentAiSearchFaceRp> studentAiSearchFaceRps() {
      return this.studentAiSearchFaceRps;
    }

    /**
     * The primitives are boxed for writeInt and writeDouble, so these three entries are always
     * written with a value, never null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], rotation);
          writer.writeDouble($responseFields[4], width);
          writer.writeDouble($responseFields[5], height);
          writer.writeBoolean($responseFields[6], aiImageIsCollected);
          writer.writeList($responseFields[7], studentAiSearchFaceRps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((StudentAiSearchFaceRp) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiImage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation + ", "
          + "width=" + width + ", "
          + "height=" + height + ", "
          + "aiImageIsCollected=" + aiImageIsCollected + ", "
          + "studentAiSearchFaceRps=" + studentAiSearchFaceRps
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // rotation, width and height are compared with ==, as primitives; the boxed and list fields
      // use null-safe equals.
      if (o instanceof StudentAiImage) {
        StudentAiImage that = (StudentAiImage) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && (this.rotation == that.rotation)
         && (this.width == that.width)
         && (this.height == that.height)
         && ((this.aiImageIsCollected == null) ? (that.aiImageIsCollected == null) : this.aiImageIsCollected.equals(that.aiImageIsCollected))
         && ((this.studentAiSearchFaceRps == null) ? (that.studentAiSearchFaceRps == null) : this.studentAiSearchFaceRps.equals(that.studentAiSearchFaceRps));
      }
      return false;
    }

    /**
     * rotation is XORed in as its own int value. width and height go through Double.hashCode,
     * which XORs the high and low halves of the bit pattern; for 1.0 that gives 1072693248.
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
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= rotation;
        h *= 1000003;
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        h *= 1000003;
        h ^= (aiImageIsCollected == null) ? 0 : aiImageIsCollected.hashCode();
        h *= 1000003;
        h ^= (studentAiSearchFaceRps == null) ? 0 : studentAiSearchFaceRps.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.rotation = this.rotation;
      builder.width = this.width;
      builder.height = this.height;
      builder.aiImageIsCollected = this.aiImageIsCollected;
      builder.studentAiSearchFaceRps = this.studentAiSearchFaceRps;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      /**
       * The three primitive builder fields default to 0 and 0.0 when never set.
       */
      private int rotation;

      private double width;

      private double height;

      private Boolean aiImageIsCollected;

      private List<StudentAiSearchFaceRp> studentAiSearchFaceRps;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      public Builder aiImageIsCollected(Boolean aiImageIsCollected) {
        this.aiImageIsCollected = aiImageIsCollected;
        return this;
      }

      public Builder studentAiSearchFaceRps(List<StudentAiSearchFaceRp> studentAiSearchFaceRps) {
        this.studentAiSearchFaceRps = studentAiSearchFaceRps;
        return this;
      }

      /**
       * Checks only __typename and id. Unset rotation, width and height are built as 0, 0.0 and
       * 0.0 rather than rejected.
       */
      public StudentAiImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new StudentAiImage(__typename, id, url, rotation, width, height, aiImageIsCollected, studentAiSearchFaceRps);
      }
    }

    /**
     * Reuses one StudentAiSearchFaceRp mapper for every entry in the image's search-result list.
     */
    public static final class Mapper implements ResponseFieldMapper<StudentAiImage> {
      final StudentAiTeacherActivitiesQuery.StudentAiSearchFaceRp.Mapper studentAiSearchFaceRpFieldMapper = new StudentAiTeacherActivitiesQuery.StudentAiSearchFaceRp.Mapper();

      @Override
      public StudentAiImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // These three values are read boxed and unboxed when passed to the constructor, which
        // relies on their fields being marked required.
        final Integer rotation = reader.readInt($responseFields[3]);
        final Double width = reader.readDouble($responseFields[4]);
        final Double height = reader.readDouble($responseFields[5]);
        final Boolean aiImageIsCollected = reader.readBoolean($responseFields[6]);
        final List<StudentAiSearchFaceRp> studentAiSearchFaceRps = reader.readList($responseFields[7], new ResponseReader.ListReader<StudentAiSearchFaceRp>() {
              @Override
              public StudentAiSearchFaceRp read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<StudentAiSearchFaceRp>() {
                  @Override
                  public StudentAiSearchFaceRp read(ResponseReader reader) {
                    return studentAiSearchFaceRpFieldMapper.map(reader);
                  }
                });
              }
            });
        return new StudentAiImage(__typename, id, url, rotation, width, height, aiImageIsCollected, studentAiSearchFaceRps);
      }
    }
  }

  // Search result attached to an image: an optional id, an optional Double confidence and an
  // optional nested Location.
  public static class StudentAiSearchFaceRp {
    /**
     * Index 1 is an optional ID-typed id, index 2 an optional double, and index 3 the nested
     * location object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("confidence", "confidence", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Double confidence;

    final Location location;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; id, confidence and location may be null.
     */
    public StudentAiSearchFaceRp(String __typename, String id, Double confidence, Location location) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.confidence = confidence;
      this.location = location;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Double confidence() {
      return this.confidence;
    }

    public Location location() {
      return this.location;
    }

    /**
     * confidence is written as a possibly-null Double, and location through its own marshaller or
     * as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeDouble($responseFields[2], confidence);
          writer.writeObject($responseFields[3], location != null ? location.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiSearchFaceRp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "confidence=" + confidence + ", "
          + "location=" + location
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // confidence uses Double.equals, which compares bit patterns: 0.0 and -0.0 are unequal, and
      // NaN equals NaN.
      if (o instanceof StudentAiSearchFaceRp) {
        StudentAiSearchFaceRp that = (StudentAiSearchFaceRp) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.confidence == null) ? (that.confidence == null) : this.confidence.equals(that.confidence))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
      }
      return false;
    }

    /**
     * Four fields folded in order, with each null contributing 0.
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
        h ^= (confidence == null) ? 0 : confidence.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.confidence = this.confidence;
      builder.location = this.location;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Double confidence;

      private Location location;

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

      public Builder confidence(Double confidence) {
        this.confidence = confidence;
        return this;
      }

      public Builder location(Location location) {
        this.location = location;
        return this;
      }

      /**
       * Edits a copy of the current location, or an empty Location.Builder when none is set.
       * Location.Builder.build() checks only __typename, so a mutator starting from empty must set
       * it.
       */
      public Builder location(Mutator<Location.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Location.Builder builder = this.location != null ? this.location.toBuilder() : Location.builder();
        mutator.accept(builder);
        this.location = builder.build();
        return this;
      }

      /**
       * Enforces only __typename, as the constructor does.
       */
      public StudentAiSearchFaceRp build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentAiSearchFaceRp(__typename, id, confidence, location);
      }
    }

    /**
     * Reuses one Location mapper for the nested object of every search result.
     */
    public static final class Mapper implements ResponseFieldMapper<StudentAiSearchFaceRp> {
      final StudentAiTeacherActivitiesQuery.Location.Mapper locationFieldMapper = new StudentAiTeacherActivitiesQuery.Location.Mapper();

      @Override
      public StudentAiSearchFaceRp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Double confidence = reader.readDouble($responseFields[2]);
        final Location location = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Location>() {
          @Override
          public Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        return new StudentAiSearchFaceRp(__typename, id, confidence, location);
      }
    }
  }

  // Three optional Integer values, x, y and w, after the required __typename.
  public static class Location {
    /**
     * All three Integer entries are marked optional (true), which is why they are boxed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("x", "x", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("y", "y", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("w", "w", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer x;

    final Integer y;

    final Integer w;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; x, y and w may each be null.
     */
    public Location(String __typename, Integer x, Integer y, Integer w) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.x = x;
      this.y = y;
      this.w = w;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer x() {
      return this.x;
    }

    public Integer y() {
      return this.y;
    }

    public Integer w() {
      return this.w;
    }

    /**
     * Writes x, y and w in table order as possibly-null Integers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], x);
          writer.writeInt($responseFields[2], y);
          writer.writeInt($responseFields[3], w);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "x=" + x + ", "
          + "y=" + y + ", "
          + "w=" + w
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Each Integer is compared null-safely by value.
      if (o instanceof Location) {
        Location that = (Location) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.x == null) ? (that.x == null) : this.x.equals(that.x))
         && ((this.y == null) ? (that.y == null) : this.y.equals(that.y))
         && ((this.w == null) ? (that.w == null) : this.w.equals(that.w));
      }
      return false;
    }

    /**
     * Four fields folded in order; a null value and a 0 value fold in the same amount, while
     * equals still tells them apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (x == null) ? 0 : x.hashCode();
        h *= 1000003;
        h ^= (y == null) ? 0 : y.hashCode();
        h *= 1000003;
        h ^= (w == null) ? 0 : w.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.x = this.x;
      builder.y = this.y;
      builder.w = this.w;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer x;

      private Integer y;

      private Integer w;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder x(Integer x) {
        this.x = x;
        return this;
      }

      public Builder y(Integer y) {
        this.y = y;
        return this;
      }

      public Builder w(Integer w) {
        this.w = w;
        return this;
      }

      /**
       * Enforces only __typename; unset x, y and w stay null.
       */
      public Location build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Location(__typename, x, y, w);
      }
    }

    /**
     * Reads the three Integers boxed, in table order, so missing values remain null.
     */
    public static final class Mapper implements ResponseFieldMapper<Location> {
      @Override
      public Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer x = reader.readInt($responseFields[1]);
        final Integer y = reader.readInt($responseFields[2]);
        final Integer w = reader.readInt($responseFields[3]);
        return new Location(__typename, x, y, w);
      }
    }
  }
}
