/*
 * Describes one GraphQL read that fetches a class by id, its teacher counters for a term and its
 * students, each with face-image records and per-term counters, and maps the JSON reply into
 * immutable value objects. Builder requires termId and leaves the other five variables absent
 * unless set; Variables turns them into a value map and a writer payload. On a reply, parse hands
 * the source to the Apollo parser, which calls Data.Mapper, and each mapper calls the mappers of
 * the types nested below it. Every value type pairs a $responseFields table with a marshaller that
 * writes the same fields back out.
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
import com.obviro.library.api.type.StudentInitAiSearchEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Ties the query text, the variables and the root mapper together for the Apollo runtime. Both the
 * data and the wrapped-data type parameters are Data, which is why wrapData returns its argument
 * unchanged.
 */
public final class AiStudentsQuery implements Query<AiStudentsQuery.Data, AiStudentsQuery.Data, AiStudentsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId. It is a separate constant from the query text, so
   * editing QUERY_DOCUMENT does not change it.
   */
  public static final String OPERATION_ID = "209dd7f51d02251f263a0606cb864914ead7e5ae1e911211524288d4abc7a712";

  /**
   * Minified once when the class loads. Each selected field has a matching entry in one of the
   * $responseFields tables below, and the six declared variables match the keys Variables writes.
   * termId is declared ID! and is the only required variable, which matches the non-null checks in
   * the constructor and Builder.build; it is used twice, for the class counters and for each
   * student's counters.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AiStudentsQuery($clazzId:ID, $termId:ID!, $isCancelled: Boolean, $refreshAiInfoVisitedAt: Boolean, $isAiAvailableList: Boolean, $isAiDbList: Boolean) {\n"
        + "  clazz(id:$clazzId) {\n"
        + "    __typename\n"
        + "    teacherActivityAiInfo(termId:$termId) {\n"
        + "      __typename\n"
        + "      feedCollectionCount\n"
        + "      searchFaceRpCount\n"
        + "    }\n"
        + "    students(isCancelled: $isCancelled, refreshAiInfoVisitedAt: $refreshAiInfoVisitedAt, isAiAvailableList: $isAiAvailableList, isAiDbList:$isAiDbList) {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "      phone\n"
        + "      isInit\n"
        + "      openAiSearch\n"
        + "      initAiSearch\n"
        + "      studentAiImageRps {\n"
        + "        __typename\n"
        + "        id\n"
        + "        faceId\n"
        + "        qualitieScore\n"
        + "        image {\n"
        + "          __typename\n"
        + "          id\n"
        + "          url\n"
        + "        }\n"
        + "      }\n"
        + "      studentActivityAiInfo(termId:$termId) {\n"
        + "        __typename\n"
        + "        feedCollectionCount\n"
        + "        hasNewRecognition\n"
        + "        searchFaceRpCount\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous constant, so name() hands out the same instance on every call; the string
   * matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AiStudentsQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always returns the same object
   * for a given query.
   */
  private final AiStudentsQuery.Variables variables;

  /**
   * Every Input wrapper must itself be non-null even when the variable is meant to be left out;
   * absence is expressed with Input.absent(), which Builder uses as its default. termId is a plain
   * String because the schema requires it.
   */
  public AiStudentsQuery(Input<String> clazzId, String termId,
      Input<Boolean> isCancelled, Input<Boolean> refreshAiInfoVisitedAt,
      Input<Boolean> isAiAvailableList, Input<Boolean> isAiDbList) {
    // These checks run before Variables is built, whose constructor reads .defined on each
    // wrapper. For termId, this check is what stops a null from reaching the value map and the
    // writer.
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(termId, "termId == null");
    Utils.checkNotNull(isCancelled, "isCancelled == null");
    Utils.checkNotNull(refreshAiInfoVisitedAt, "refreshAiInfoVisitedAt == null");
    Utils.checkNotNull(isAiAvailableList, "isAiAvailableList == null");
    Utils.checkNotNull(isAiDbList, "isAiDbList == null");
    variables = new AiStudentsQuery.Variables(clazzId, termId, isCancelled, refreshAiInfoVisitedAt, isAiAvailableList, isAiDbList);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AiStudentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AiStudentsQuery.Data> responseFieldMapper() {
    // A fresh Data.Mapper per call; its nested mappers are created as fields, so each call gets
    // its own chain of mapper objects.
    return new AiStudentsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AiStudentsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the whole reply from source and maps its data part with responseFieldMapper, using the
    // given adapters for custom scalars such as the ID fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AiStudentsQuery.Data> parse(final BufferedSource source) throws IOException {
    // Delegates to the two-argument form with ScalarTypeAdapters.DEFAULT, for callers that
    // registered no custom scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AiStudentsQuery.Data wrapData(AiStudentsQuery.Data data) {
    // Identity, because the data and wrapped-data types are the same class here.
    return data;
  }

  /**
   * Root of the reply. It holds only the clazz field, which may be null because the field is
   * marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The clazz field takes its id argument from the clazzId variable. The map with kind and
     * variableName marks the argument as a reference to a variable in Variables rather than a
     * literal value, and the true flag marks the field as optional. Index 0 is shared by
     * marshaller and Mapper, so reordering this array means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Clazz clazz;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache results after first use. transient keeps
     * them out of Java serialization, and volatile makes a write by one thread visible to other
     * threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode. By the volatile ordering rules, a thread that reads true here also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null check, since clazz is optional.
     */
    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    /**
     * Marshaller for this object
     */

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes clazz back in the reply's shape. A null clazz is written as null rather than
          // skipped.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and kept, so later calls return the same String instance.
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
      // Compares by value and treats two null clazz fields as equal. Any other type, including
      // null, gives false because instanceof fails.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with clazz null, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003,
      // which is stored and returned from then on. The same multiply-then-XOR round repeats once
      // per field in every nested type, with int overflow simply wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the current value into a fresh Builder, so a changed Data can be made without
      // touching this one.
      return new Builder().clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable and meant for one caller. build may be called more than once, and each call gives a
     * new Data holding the same clazz reference.
     */
    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits clazz rather than replacing it: the mutator starts from the existing clazz's
       * builder, or from an empty one if none is set, and the result is rebuilt. The rebuild runs
       * Clazz.Builder.build, so the mutator must leave __typename set or this throws.
       */
      public Builder clazz(Mutator<Clazz.Builder> modifier) {
        Utils.checkNotNull(modifier, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        modifier.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Clazz.Mapper held as a field, so the same instance serves every map call on this
       * mapper.
       */
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner ObjectReader receives a reader positioned on the clazz object and delegates to
        // the shared Clazz.Mapper.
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

  /**
   * The class object. Its __typename is required, while teacherActivityAiInfo and students may
   * each be null.
   */
  public static class Clazz {
    /**
     * __typename carries the false flag, which marks it non-null. teacherActivityAiInfo passes the
     * termId variable, and students passes four variables by name, each as a Variable reference.
     * Indices 0 to 2 are used by position in both marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacherActivityAiInfo", "teacherActivityAiInfo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("students", "students", new UnmodifiableMapBuilder<String, Object>(4)
        .put("isCancelled", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isCancelled")
        .build())
        .put("refreshAiInfoVisitedAt", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "refreshAiInfoVisitedAt")
        .build())
        .put("isAiAvailableList", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isAiAvailableList")
        .build())
        .put("isAiDbList", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isAiDbList")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final TeacherActivityAiInfo teacherActivityAiInfo;

    /**
     * Stored as given, not copied. The Mutator form of Builder.students is the path that creates a
     * fresh list.
     */
    final List<Student> students;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, TeacherActivityAiInfo teacherActivityAiInfo,
        List<Student> students) {
      // Throws with the quoted message on a null __typename; the other two fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.teacherActivityAiInfo = teacherActivityAiInfo;
      this.students = students;
    }

    public String __typename() {
      return this.__typename;
    }

    public TeacherActivityAiInfo teacherActivityAiInfo() {
      return this.teacherActivityAiInfo;
    }

    public List<Student> students() {
      return this.students;
    }

    /**
     * Marshaller for this object
     */

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], teacherActivityAiInfo != null ? teacherActivityAiInfo.marshaller() : null);
          // Each student is written through its own marshaller. That marshaller is called directly
          // on every entry, so entries must be non-null.
          writer.writeList($responseFields[2], students, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Student $item : (List<Student>) items) {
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
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "teacherActivityAiInfo=" + teacherActivityAiInfo + ", "
          + "students=" + students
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
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields use a null-aware comparison. students uses List.equals, so both order and
        // element equality matter.
        return this.__typename.equals(that.__typename)
         && ((this.teacherActivityAiInfo == null) ? (that.teacherActivityAiInfo == null) : this.teacherActivityAiInfo.equals(that.teacherActivityAiInfo))
         && ((this.students == null) ? (that.students == null) : this.students.equals(that.students));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three multiply-XOR rounds run in the same field order that equals checks, so equal objects
      // get equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (teacherActivityAiInfo == null) ? 0 : teacherActivityAiInfo.hashCode();
        h *= 1000003;
        h ^= (students == null) ? 0 : students.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The new builder shares this object's students list reference. The plain students setter
      // replaces that reference, while the Mutator form builds a new list.
      return new Builder().__typename(this.__typename).teacherActivityAiInfo(this.teacherActivityAiInfo).students(this.students);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private TeacherActivityAiInfo teacherActivityAiInfo;

      private List<Student> students;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder teacherActivityAiInfo(TeacherActivityAiInfo teacherActivityAiInfo) {
        this.teacherActivityAiInfo = teacherActivityAiInfo;
        return this;
      }

      public Builder teacherActivityAiInfo(Mutator<TeacherActivityAiInfo.Builder> modifier) {
        Utils.checkNotNull(modifier, "mutator == null");
        // Follows the same pattern as Data.Builder.clazz: start from the existing value's builder
        // or an empty one, apply the mutator, then rebuild. An empty TeacherActivityAiInfo builder
        // needs __typename set by the mutator before build succeeds.
        TeacherActivityAiInfo.Builder builder = this.teacherActivityAiInfo != null ? this.teacherActivityAiInfo.toBuilder() : TeacherActivityAiInfo.builder();
        modifier.accept(builder);
        this.teacherActivityAiInfo = builder.build();
        return this;
      }

      public Builder students(List<Student> students) {
        this.students = students;
        return this;
      }

      /**
       * Turns each current student into a builder, keeping null entries as null, and hands the
       * whole list to the mutator, which may add, remove or edit entries. Each entry is then built
       * back. Example: with two students in, if the mutator appends a third builder, the result is
       * a new list of three Students, and the old list is left unchanged.
       */
      public Builder students(Mutator<List<Student.Builder>> modifier) {
        Utils.checkNotNull(modifier, "mutator == null");
        List<Student.Builder> builder = new ArrayList<>();
        if (this.students != null) {
          for (Student _item: this.students) {
            builder.add(_item != null ? _item.toBuilder() : null);
          }
        }
        modifier.accept(builder);
        List<Student> result = new ArrayList<>();
        for (Student.Builder _item: builder) {
          result.add(_item != null ? _item.build() : null);
        }
        this.students = result;
        return this;
      }

      public Clazz build() {
        // Repeats the constructor's check, so both paths fail with the same message.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, teacherActivityAiInfo, students);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * One mapper per nested type, held as fields, so studentFieldMapper is reused for every
       * element of the students list.
       */
      final TeacherActivityAiInfo.Mapper teacherActivityAiInfoFieldMapper = new TeacherActivityAiInfo.Mapper();

      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        // Each read uses the ResponseField at a fixed index, so these indices must stay in step
        // with $responseFields. A null __typename here makes the constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final TeacherActivityAiInfo teacherActivityAiInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TeacherActivityAiInfo>() {
          @Override
          public TeacherActivityAiInfo read(ResponseReader reader) {
            return teacherActivityAiInfoFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element, and each element is read as an object
        // through studentFieldMapper.
        final List<Student> students = reader.readList($responseFields[2], new ResponseReader.ListReader<Student>() {
          @Override
          public Student read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Student>() {
              @Override
              public Student read(ResponseReader reader) {
                return studentFieldMapper.map(reader);
              }
            });
          }
        });
        return new Clazz(__typename, teacherActivityAiInfo, students);
      }
    }
  }

  /**
   * Per-term counters for the class, selected with the termId variable. Both counts are nullable
   * Integers, so a missing value stays null rather than becoming zero.
   */
  public static class TeacherActivityAiInfo {
    /**
     * Both counts use forInt with the optional flag set to true; only __typename must be present.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("feedCollectionCount", "feedCollectionCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("searchFaceRpCount", "searchFaceRpCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer feedCollectionCount;

    final Integer searchFaceRpCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherActivityAiInfo(String __typename, Integer feedCollectionCount,
        Integer searchFaceRpCount) {
      // Only __typename is checked; either count may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.feedCollectionCount = feedCollectionCount;
      this.searchFaceRpCount = searchFaceRpCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer feedCollectionCount() {
      return this.feedCollectionCount;
    }

    public Integer searchFaceRpCount() {
      return this.searchFaceRpCount;
    }

    /**
     * Marshaller for this object
     */

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt takes the boxed value, so a null count is written as null.
          writer.writeInt($responseFields[1], feedCollectionCount);
          writer.writeInt($responseFields[2], searchFaceRpCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherActivityAiInfo{"
          + "__typename=" + __typename + ", "
          + "feedCollectionCount=" + feedCollectionCount + ", "
          + "searchFaceRpCount=" + searchFaceRpCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherActivityAiInfo) {
        TeacherActivityAiInfo that = (TeacherActivityAiInfo) o;
        // Counts are compared with Integer.equals behind a null guard, so a null count equals only
        // another null count.
        return this.__typename.equals(that.__typename)
         && ((this.feedCollectionCount == null) ? (that.feedCollectionCount == null) : this.feedCollectionCount.equals(that.feedCollectionCount))
         && ((this.searchFaceRpCount == null) ? (that.searchFaceRpCount == null) : this.searchFaceRpCount.equals(that.searchFaceRpCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Integer.hashCode is the int value itself. For example, a count of 7 XORs 7 into h. A
        // null count XORs 0, the same as a count of 0, but equals still tells those two cases
        // apart.
        h ^= (feedCollectionCount == null) ? 0 : feedCollectionCount.hashCode();
        h *= 1000003;
        h ^= (searchFaceRpCount == null) ? 0 : searchFaceRpCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all three fields into a fresh Builder.
      return new Builder().__typename(this.__typename).feedCollectionCount(this.feedCollectionCount).searchFaceRpCount(this.searchFaceRpCount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer feedCollectionCount;

      private Integer searchFaceRpCount;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder feedCollectionCount(Integer feedCollectionCount) {
        this.feedCollectionCount = feedCollectionCount;
        return this;
      }

      public Builder searchFaceRpCount(Integer searchFaceRpCount) {
        this.searchFaceRpCount = searchFaceRpCount;
        return this;
      }

      public TeacherActivityAiInfo build() {
        // __typename has no default in the builder, so it must be set before build.
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherActivityAiInfo(__typename, feedCollectionCount, searchFaceRpCount);
      }
    }

    /**
     * Has no nested objects, so it keeps no sub-mappers and reads the three scalars directly.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherActivityAiInfo> {
      @Override
      public TeacherActivityAiInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields a boxed Integer, which is null when the reply holds null.
        final Integer feedCollectionCount = reader.readInt($responseFields[1]);
        final Integer searchFaceRpCount = reader.readInt($responseFields[2]);
        return new TeacherActivityAiInfo(__typename, feedCollectionCount, searchFaceRpCount);
      }
    }
  }

  /**
   * One student of the class. Only __typename, openAiSearch and initAiSearch are non-null in the
   * field table; openAiSearch is held as a primitive boolean, and initAiSearch as an enum that the
   * constructor requires.
   */
  public static class Student {
    /**
     * Ten entries, indices 0 to 9, in the order of the student selection in the query. id is the
     * ID custom type and is read through the scalar adapters. initAiSearch is declared as a string
     * here and converted to the enum in Mapper. studentActivityAiInfo reuses the termId variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isInit", "isInit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("openAiSearch", "openAiSearch", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("initAiSearch", "initAiSearch", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("studentAiImageRps", "studentAiImageRps", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("studentActivityAiInfo", "studentActivityAiInfo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    final String phone;

    final Boolean isInit;

    /**
     * Primitive because the field is marked non-null. It defaults to false in Builder when never
     * set.
     */
    final boolean openAiSearch;

    /**
     * Held as the enum but written back as its rawValue string in marshaller.
     */
    final StudentInitAiSearchEnum initAiSearch;

    final List<StudentAiImageRp> studentAiImageRps;

    final StudentActivityAiInfo studentActivityAiInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String id, String name,
        String avatarUrl, String phone, Boolean isInit,
        boolean openAiSearch, StudentInitAiSearchEnum initAiSearch,
        List<StudentAiImageRp> studentAiImageRps,
        StudentActivityAiInfo studentActivityAiInfo) {
      // Throws on a null __typename, and again below on a null initAiSearch; every other field may
      // be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.phone = phone;
      this.isInit = isInit;
      this.openAiSearch = openAiSearch;
      this.initAiSearch = Utils.checkNotNull(initAiSearch, "initAiSearch == null");
      this.studentAiImageRps = studentAiImageRps;
      this.studentActivityAiInfo = studentActivityAiInfo;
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

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public String phone() {
      return this.phone;
    }

    public Boolean isInit() {
      return this.isInit;
    }

    public boolean openAiSearch() {
      return this.openAiSearch;
    }

    public StudentInitAiSearchEnum initAiSearch() {
      return this.initAiSearch;
    }

    public List<StudentAiImageRp> studentAiImageRps() {
      return this.studentAiImageRps;
    }

    public StudentActivityAiInfo studentActivityAiInfo() {
      return this.studentActivityAiInfo;
    }

    /**
     * Marshaller for this object
     */

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          writer.writeString($responseFields[4], phone);
          writer.writeBoolean($responseFields[5], isInit);
          writer.writeBoolean($responseFields[6], openAiSearch);
          // initAiSearch cannot be null by the constructor's check, so rawValue is called without
          // a guard.
          writer.writeString($responseFields[7], initAiSearch.rawValue());
          // Each image record is written through its own marshaller, so list entries must be
          // non-null.
          writer.writeList($responseFields[8], studentAiImageRps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (StudentAiImageRp $item : (List<StudentAiImageRp>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[9], studentActivityAiInfo != null ? studentActivityAiInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "phone=" + phone + ", "
          + "isInit=" + isInit + ", "
          + "openAiSearch=" + openAiSearch + ", "
          + "initAiSearch=" + initAiSearch + ", "
          + "studentAiImageRps=" + studentAiImageRps + ", "
          + "studentActivityAiInfo=" + studentActivityAiInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        // openAiSearch is compared with == as a primitive. initAiSearch needs no null guard
        // because the constructor forbids null.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.isInit == null) ? (that.isInit == null) : this.isInit.equals(that.isInit))
         && this.openAiSearch == that.openAiSearch
         && this.initAiSearch.equals(that.initAiSearch)
         && ((this.studentAiImageRps == null) ? (that.studentAiImageRps == null) : this.studentAiImageRps.equals(that.studentAiImageRps))
         && ((this.studentActivityAiInfo == null) ? (that.studentActivityAiInfo == null) : this.studentActivityAiInfo.equals(that.studentActivityAiInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (isInit == null) ? 0 : isInit.hashCode();
        h *= 1000003;
        // The primitive is boxed to use Boolean.hashCode, which is 1231 for true and 1237 for
        // false, so either value changes h.
        h ^= Boolean.valueOf(openAiSearch).hashCode();
        h *= 1000003;
        h ^= initAiSearch.hashCode();
        h *= 1000003;
        h ^= (studentAiImageRps == null) ? 0 : studentAiImageRps.hashCode();
        h *= 1000003;
        h ^= (studentActivityAiInfo == null) ? 0 : studentActivityAiInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Carries every field over, including the shared studentAiImageRps list reference.
      return new Builder().__typename(this.__typename).id(this.id).name(this.name).avatarUrl(this.avatarUrl).phone(this.phone).isInit(this.isInit).openAiSearch(this.openAiSearch).initAiSearch(this.initAiSearch).studentAiImageRps(this.studentAiImageRps).studentActivityAiInfo(this.studentActivityAiInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

      private String phone;

      private Boolean isInit;

      /**
       * Defaults to false, so a Student built without calling openAiSearch reports it as off.
       */
      private boolean openAiSearch;

      private StudentInitAiSearchEnum initAiSearch;

      private List<StudentAiImageRp> studentAiImageRps;

      private StudentActivityAiInfo studentActivityAiInfo;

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

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder phone(String phone) {
        this.phone = phone;
        return this;
      }

      public Builder isInit(Boolean isInit) {
        this.isInit = isInit;
        return this;
      }

      public Builder openAiSearch(boolean openAiSearch) {
        this.openAiSearch = openAiSearch;
        return this;
      }

      public Builder initAiSearch(StudentInitAiSearchEnum initAiSearch) {
        this.initAiSearch = initAiSearch;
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
       * Same pattern as Clazz.Builder.students: current records become builders, nulls stay null,
       * the mutator edits the list, and a new list of built records replaces the old reference.
       */
      public Builder studentAiImageRps(Mutator<List<StudentAiImageRp.Builder>> modifier) {
        Utils.checkNotNull(modifier, "mutator == null");
        List<StudentAiImageRp.Builder> builder = new ArrayList<>();
        if (this.studentAiImageRps != null) {
          for (StudentAiImageRp _item: this.studentAiImageRps) {
            builder.add(_item != null ? _item.toBuilder() : null);
          }
        }
        modifier.accept(builder);
        List<StudentAiImageRp> result = new ArrayList<>();
        for (StudentAiImageRp.Builder _item: builder) {
          result.add(_item != null ? _item.build() : null);
        }
        this.studentAiImageRps = result;
        return this;
      }

      public Builder studentActivityAiInfo(Mutator<StudentActivityAiInfo.Builder> modifier) {
        Utils.checkNotNull(modifier, "mutator == null");
        // An empty StudentActivityAiInfo builder needs __typename set by the mutator, or the
        // rebuild throws.
        StudentActivityAiInfo.Builder builder = this.studentActivityAiInfo != null ? this.studentActivityAiInfo.toBuilder() : StudentActivityAiInfo.builder();
        modifier.accept(builder);
        this.studentActivityAiInfo = builder.build();
        return this;
      }

      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        // initAiSearch has no default, so build throws unless it was set, even though openAiSearch
        // may be left at false.
        Utils.checkNotNull(initAiSearch, "initAiSearch == null");
        return new Student(__typename, id, name, avatarUrl, phone, isInit, openAiSearch, initAiSearch, studentAiImageRps, studentActivityAiInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Student> {
      /**
       * Sub-mappers are held as fields and reused for every image record and for the counters
       * object.
       */
      final StudentAiImageRp.Mapper studentAiImageRpFieldMapper = new StudentAiImageRp.Mapper();

      final StudentActivityAiInfo.Mapper studentActivityAiInfoFieldMapper = new StudentActivityAiInfo.Mapper();

      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        final Boolean isInit = reader.readBoolean($responseFields[5]);
        // readBoolean returns a Boolean that is unboxed into the primitive here. A null in the
        // reply therefore throws NullPointerException at this line.
        final boolean openAiSearch = reader.readBoolean($responseFields[6]);
        final String initAiSearchStr = reader.readString($responseFields[7]);
        // The raw string is passed through StudentInitAiSearchEnum.safeValueOf. A null string
        // stays null, and the Student constructor then rejects it, so a reply without initAiSearch
        // cannot be mapped.
        final StudentInitAiSearchEnum initAiSearch = initAiSearchStr != null ? StudentInitAiSearchEnum.safeValueOf(initAiSearchStr) : null;
        // Each list element is read as an object through the shared StudentAiImageRp mapper.
        final List<StudentAiImageRp> studentAiImageRps = reader.readList($responseFields[8], new ResponseReader.ListReader<StudentAiImageRp>() {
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
        // A null studentActivityAiInfo in the reply leaves the field null, which the constructor
        // accepts.
        final StudentActivityAiInfo studentActivityAiInfo = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<StudentActivityAiInfo>() {
          @Override
          public StudentActivityAiInfo read(ResponseReader reader) {
            return studentActivityAiInfoFieldMapper.map(reader);
          }
        });
        return new Student(__typename, id, name, avatarUrl, phone, isInit, openAiSearch, initAiSearch, studentAiImageRps, studentActivityAiInfo);
      }
    }
  }

  /**
   * One image record of a student: an optional id, faceId, the Double named qualitieScore and a
   * nested Image. Only __typename is required.
   */
  public static class StudentAiImageRp {
    /**
     * forDouble makes the score a boxed Double. image is an object field with no arguments, hence
     * the null argument map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("faceId", "faceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("qualitieScore", "qualitieScore", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String faceId;

    final Double qualitieScore;

    final Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StudentAiImageRp(String __typename, String id,
        String faceId, Double qualitieScore, Image image) {
      // Only __typename is checked; the nested image may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.faceId = faceId;
      this.qualitieScore = qualitieScore;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String faceId() {
      return this.faceId;
    }

    public Double qualitieScore() {
      return this.qualitieScore;
    }

    public Image image() {
      return this.image;
    }

    /**
     * Marshaller for this object
     */

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], faceId);
          writer.writeDouble($responseFields[3], qualitieScore);
          // A null image is written as null.
          writer.writeObject($responseFields[4], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentAiImageRp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "faceId=" + faceId + ", "
          + "qualitieScore=" + qualitieScore + ", "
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
      if (o instanceof StudentAiImageRp) {
        StudentAiImageRp that = (StudentAiImageRp) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.faceId == null) ? (that.faceId == null) : this.faceId.equals(that.faceId))
         && ((this.qualitieScore == null) ? (that.qualitieScore == null) : this.qualitieScore.equals(that.qualitieScore))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (faceId == null) ? 0 : faceId.hashCode();
        h *= 1000003;
        // Double.hashCode mixes the high and low 32 bits of the value's bit pattern, which keeps
        // it consistent with the bitwise equals above.
        h ^= (qualitieScore == null) ? 0 : qualitieScore.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).id(this.id).faceId(this.faceId).qualitieScore(this.qualitieScore).image(this.image);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String faceId;

      private Double qualitieScore;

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

      public Builder faceId(String faceId) {
        this.faceId = faceId;
        return this;
      }

      public Builder qualitieScore(Double qualitieScore) {
        this.qualitieScore = qualitieScore;
        return this;
      }

      public Builder image(Image image) {
        this.image = image;
        return this;
      }

      public Builder image(Mutator<Image.Builder> modifier) {
        Utils.checkNotNull(modifier, "mutator == null");
        // An empty Image builder needs __typename, id and url all set by the mutator, or build
        // throws.
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        modifier.accept(builder);
        this.image = builder.build();
        return this;
      }

      public StudentAiImageRp build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentAiImageRp(__typename, id, faceId, qualitieScore, image);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<StudentAiImageRp> {
      /**
       * Held as a field and reused for every record this mapper reads.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public StudentAiImageRp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String faceId = reader.readString($responseFields[2]);
        // readDouble yields a boxed Double, which is null when the reply holds null.
        final Double qualitieScore = reader.readDouble($responseFields[3]);
        final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new StudentAiImageRp(__typename, id, faceId, qualitieScore, image);
      }
    }
  }

  /**
   * The picture referenced by an image record. All three fields are required and are checked in
   * both the constructor and Builder.build.
   */
  public static class Image {
    /**
     * All three entries carry the false flag, matching the non-null checks below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String id, String url) {
      // Throws on the first null among __typename, id and url, checked in that order.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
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
     * Marshaller for this object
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
        // No null guards are needed, since the constructor rejects null in all three fields.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // id and url are hashed without null branches for the same reason.
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).id(this.id).url(this.url);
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

      public Image build() {
        // These checks repeat the constructor's in the same order, so the first missing field is
        // the one reported.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, id, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null id or url from the reply reaches the constructor and throws there.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Image(__typename, id, url);
      }
    }
  }

  /**
   * Per-term counters for one student, selected with the same termId as the class counters, plus a
   * nullable hasNewRecognition flag. Only __typename is required.
   */
  public static class StudentActivityAiInfo {
    /**
     * Four entries, indices 0 to 3; every field except __typename carries the optional flag.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("feedCollectionCount", "feedCollectionCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNewRecognition", "hasNewRecognition", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("searchFaceRpCount", "searchFaceRpCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer feedCollectionCount;

    final Boolean hasNewRecognition;

    final Integer searchFaceRpCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public StudentActivityAiInfo(String __typename, Integer feedCollectionCount,
        Boolean hasNewRecognition, Integer searchFaceRpCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.feedCollectionCount = feedCollectionCount;
      this.hasNewRecognition = hasNewRecognition;
      this.searchFaceRpCount = searchFaceRpCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer feedCollectionCount() {
      return this.feedCollectionCount;
    }

    public Boolean hasNewRecognition() {
      return this.hasNewRecognition;
    }

    public Integer searchFaceRpCount() {
      return this.searchFaceRpCount;
    }

    /**
     * Marshaller for this object
     */

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], feedCollectionCount);
          // writeBoolean takes the boxed Boolean, so a null passes through as null.
          writer.writeBoolean($responseFields[2], hasNewRecognition);
          writer.writeInt($responseFields[3], searchFaceRpCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StudentActivityAiInfo{"
          + "__typename=" + __typename + ", "
          + "feedCollectionCount=" + feedCollectionCount + ", "
          + "hasNewRecognition=" + hasNewRecognition + ", "
          + "searchFaceRpCount=" + searchFaceRpCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StudentActivityAiInfo) {
        StudentActivityAiInfo that = (StudentActivityAiInfo) o;
        return this.__typename.equals(that.__typename)
         && ((this.feedCollectionCount == null) ? (that.feedCollectionCount == null) : this.feedCollectionCount.equals(that.feedCollectionCount))
         && ((this.hasNewRecognition == null) ? (that.hasNewRecognition == null) : this.hasNewRecognition.equals(that.hasNewRecognition))
         && ((this.searchFaceRpCount == null) ? (that.searchFaceRpCount == null) : this.searchFaceRpCount.equals(that.searchFaceRpCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (feedCollectionCount == null) ? 0 : feedCollectionCount.hashCode();
        h *= 1000003;
        // A null hasNewRecognition XORs 0, false XORs 1237 and true XORs 1231, so the three states
        // hash differently.
        h ^= (hasNewRecognition == null) ? 0 : hasNewRecognition.hashCode();
        h *= 1000003;
        h ^= (searchFaceRpCount == null) ? 0 : searchFaceRpCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).feedCollectionCount(this.feedCollectionCount).hasNewRecognition(this.hasNewRecognition).searchFaceRpCount(this.searchFaceRpCount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer feedCollectionCount;

      private Boolean hasNewRecognition;

      private Integer searchFaceRpCount;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder feedCollectionCount(Integer feedCollectionCount) {
        this.feedCollectionCount = feedCollectionCount;
        return this;
      }

      public Builder hasNewRecognition(Boolean hasNewRecognition) {
        this.hasNewRecognition = hasNewRecognition;
        return this;
      }

      public Builder searchFaceRpCount(Integer searchFaceRpCount) {
        this.searchFaceRpCount = searchFaceRpCount;
        return this;
      }

      public StudentActivityAiInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new StudentActivityAiInfo(__typename, feedCollectionCount, hasNewRecognition, searchFaceRpCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<StudentActivityAiInfo> {
      /**
       * Reads four scalars by fixed index; a null Integer or Boolean is kept as null, with no
       * unboxing.
       */
      @Override
      public StudentActivityAiInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer feedCollectionCount = reader.readInt($responseFields[1]);
        final Boolean hasNewRecognition = reader.readBoolean($responseFields[2]);
        final Integer searchFaceRpCount = reader.readInt($responseFields[3]);
        return new StudentActivityAiInfo(__typename, feedCollectionCount, hasNewRecognition, searchFaceRpCount);
      }
    }
  }

  /**
   * Holds the six query variables both as Input wrappers, for the accessors and the writer, and as
   * a flat name-to-value map built once in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists variables in the order the
     * constructor adds them: clazzId, termId, then the four flags. transient keeps the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> clazzId;

    private final String termId;

    private final Input<Boolean> isCancelled;

    private final Input<Boolean> refreshAiInfoVisitedAt;

    private final Input<Boolean> isAiAvailableList;

    private final Input<Boolean> isAiDbList;

    /**
     * Package-private, so the query's constructor is what creates it. It reads .defined on each
     * wrapper, so the wrappers must already be non-null.
     */
    Variables(Input<String> clazzId, String termId,
        Input<Boolean> isCancelled, Input<Boolean> refreshAiInfoVisitedAt,
        Input<Boolean> isAiAvailableList, Input<Boolean> isAiDbList) {
      this.clazzId = clazzId;
      this.termId = termId;
      this.isCancelled = isCancelled;
      this.refreshAiInfoVisitedAt = refreshAiInfoVisitedAt;
      this.isAiAvailableList = isAiAvailableList;
      this.isAiDbList = isAiDbList;
      // A variable goes into the map only when its Input is defined, and a defined null still adds
      // the key with a null value. Example: with only termId set to "t1" the map is {termId=t1};
      // adding isCancelled(false) gives {termId=t1, isCancelled=false}.
      if (clazzId.defined) {
        this.valueMap.put("clazzId", clazzId.value);
      }
      // Added unconditionally, since termId is required and was checked non-null before this
      // point.
      this.valueMap.put("termId", termId);
      if (isCancelled.defined) {
        this.valueMap.put("isCancelled", isCancelled.value);
      }
      if (refreshAiInfoVisitedAt.defined) {
        this.valueMap.put("refreshAiInfoVisitedAt", refreshAiInfoVisitedAt.value);
      }
      if (isAiAvailableList.defined) {
        this.valueMap.put("isAiAvailableList", isAiAvailableList.value);
      }
      if (isAiDbList.defined) {
        this.valueMap.put("isAiDbList", isAiDbList.value);
      }
    }

    /**
     * Returns the wrapper rather than the value, so callers can tell an absent clazzId from a
     * defined null.
     */
    public Input<String> clazzId() {
      return clazzId;
    }

    public String termId() {
      return termId;
    }

    public Input<Boolean> isCancelled() {
      return isCancelled;
    }

    public Input<Boolean> refreshAiInfoVisitedAt() {
      return refreshAiInfoVisitedAt;
    }

    public Input<Boolean> isAiAvailableList() {
      return isAiAvailableList;
    }

    public Input<Boolean> isAiDbList() {
      return isAiDbList;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the internal map, not a copy, so callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same variables under the same rules as valueMap: undefined Inputs are skipped
      // and termId is always written.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (clazzId.defined) {
            // clazzId and termId go out as the ID custom type, so the writer applies the scalar
            // handling for ID; the four flags go out as plain booleans.
            writer.writeCustom("clazzId", CustomType.ID, clazzId.value != null ? clazzId.value : null);
          }
          writer.writeCustom("termId", CustomType.ID, termId);
          if (isCancelled.defined) {
            writer.writeBoolean("isCancelled", isCancelled.value);
          }
          if (refreshAiInfoVisitedAt.defined) {
            writer.writeBoolean("refreshAiInfoVisitedAt", refreshAiInfoVisitedAt.value);
          }
          if (isAiAvailableList.defined) {
            writer.writeBoolean("isAiAvailableList", isAiAvailableList.value);
          }
          if (isAiDbList.defined) {
            writer.writeBoolean("isAiDbList", isAiDbList.value);
          }
        }
      };
    }
  }

  /**
   * Starts every optional variable as Input.absent(), so unset variables are left out of the
   * request entirely. termId starts null and must be set before build.
   */
  public static final class Builder {
    private Input<String> clazzId = Input.absent();

    private String termId;

    private Input<Boolean> isCancelled = Input.absent();

    private Input<Boolean> refreshAiInfoVisitedAt = Input.absent();

    private Input<Boolean> isAiAvailableList = Input.absent();

    private Input<Boolean> isAiDbList = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      // Input.fromNullable marks the value as defined even when it is null, so calling this with
      // null sends an explicit null rather than leaving the variable out.
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    public Builder termId(String termId) {
      // Stored unchecked; a null is caught only when build runs.
      this.termId = termId;
      return this;
    }

    public Builder isCancelled(Boolean isCancelled) {
      this.isCancelled = Input.fromNullable(isCancelled);
      return this;
    }

    public Builder refreshAiInfoVisitedAt(Boolean refreshAiInfoVisitedAt) {
      this.refreshAiInfoVisitedAt = Input.fromNullable(refreshAiInfoVisitedAt);
      return this;
    }

    public Builder isAiAvailableList(Boolean isAiAvailableList) {
      this.isAiAvailableList = Input.fromNullable(isAiAvailableList);
      return this;
    }

    public Builder isAiDbList(Boolean isAiDbList) {
      this.isAiDbList = Input.fromNullable(isAiDbList);
      return this;
    }

    /**
     * The Input overloads let a caller pass Input.absent() to undo an earlier setter, or pass any
     * ready-made Input. A null wrapper throws at once.
     */
    public Builder clazzIdInput(Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    public Builder isCancelledInput(Input<Boolean> isCancelled) {
      this.isCancelled = Utils.checkNotNull(isCancelled, "isCancelled == null");
      return this;
    }

    public Builder refreshAiInfoVisitedAtInput(Input<Boolean> refreshAiInfoVisitedAt) {
      this.refreshAiInfoVisitedAt = Utils.checkNotNull(refreshAiInfoVisitedAt, "refreshAiInfoVisitedAt == null");
      return this;
    }

    public Builder isAiAvailableListInput(Input<Boolean> isAiAvailableList) {
      this.isAiAvailableList = Utils.checkNotNull(isAiAvailableList, "isAiAvailableList == null");
      return this;
    }

    public Builder isAiDbListInput(Input<Boolean> isAiDbList) {
      this.isAiDbList = Utils.checkNotNull(isAiDbList, "isAiDbList == null");
      return this;
    }

    public AiStudentsQuery build() {
      // Checks termId, then hands all six values to the query constructor, which re-checks every
      // wrapper and builds Variables.
      Utils.checkNotNull(termId, "termId == null");
      return new AiStudentsQuery(clazzId, termId, isCancelled, refreshAiInfoVisitedAt, isAiAvailableList, isAiDbList);
    }
  }
}
