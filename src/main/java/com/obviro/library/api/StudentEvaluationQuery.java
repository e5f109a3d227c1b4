/*
 * Defines one GraphQL query that fetches a single student's results for one evaluation and turns
 * the server's JSON reply into value objects with final fields. A caller supplies an evaluation id
 * and a student id, which become the operation variables; the Apollo runtime sends QUERY_DOCUMENT
 * with them and hands the reply to parse. Parsing starts at Data.Mapper and descends through the
 * PersonalEvaluation, Evaluation, Student and EvaluationValue mappers down to Term, Grade, Clazz
 * and EvaluationAttribute. Each class reads and writes its fields by position in its own
 * $responseFields table. Every value class can also be written back through its marshaller,
 * compared by value, and copied or edited through toBuilder and its Builder.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>综合素质评价模块：
 *    查询学生关于此评价单的详细综合素质结果信息。
 */
public final class StudentEvaluationQuery implements Query<StudentEvaluationQuery.Data, StudentEvaluationQuery.Data, StudentEvaluationQuery.Variables> {
  /**
   * Opaque identifier that operationId() returns unchanged. It is kept as a literal alongside the
   * document and is not computed from it at runtime.
   */
  public static final String OPERATION_ID = "8e465e4e5d1d467d58762da4a6ba9c7fb092592f9747e44fba76b2f9e1c666dd";

  /**
   * The selection set here must list the same fields, under the same names, as the $responseFields
   * tables of the nested classes below. A field added or removed on only one side would be
   * requested but never mapped, or mapped but never returned. minify collapses the layout
   * whitespace once, when the class is loaded, so the multi-line literal costs nothing per
   * request.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query StudentEvaluationQuery($evaluationId:ID!, $studentId:ID!) {\n"
        + "  personalEvaluation(evaluationId:$evaluationId, studentId:$studentId) {\n"
        + "    __typename\n"
        + "    evaluation {\n"
        + "      __typename\n"
        + "      title\n"
        + "      term {\n"
        + "        __typename\n"
        + "        name\n"
        + "        semesterInfo\n"
        + "      }\n"
        + "      grade {\n"
        + "        __typename\n"
        + "        level\n"
        + "        name\n"
        + "      }\n"
        + "      publishedAt\n"
        + "      finishedAt\n"
        + "      teacherNames\n"
        + "      clazz {\n"
        + "        __typename\n"
        + "        name\n"
        + "      }\n"
        + "    }\n"
        + "    student {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "    evaluationValues {\n"
        + "      __typename\n"
        + "      id\n"
        + "      star\n"
        + "      evaluationAttribute {\n"
        + "        __typename\n"
        + "        id\n"
        + "        evaluationCategoryId\n"
        + "        firstDomain\n"
        + "        secondDomain\n"
        + "        title\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous constant that name() returns. It is shared by every instance, so the operation name
   * does not depend on the variables.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "StudentEvaluationQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so one query object always sends the same
   * evaluation and student ids.
   */
  private final StudentEvaluationQuery.Variables variables;

  /**
   * Both ids are checked before Variables is built because the Variables constructor itself
   * accepts nulls. Passing null for either id fails here with a message naming that argument.
   */
  public StudentEvaluationQuery(@NotNull String evaluationId, @NotNull String studentId) {
    Utils.checkNotNull(evaluationId, "evaluationId == null");
    Utils.checkNotNull(studentId, "studentId == null");
    // Variables copies both ids into its value map at construction, so the map is complete before
    // any request reads it.
    variables = new StudentEvaluationQuery.Variables(evaluationId, studentId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public StudentEvaluationQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is returned on each call. Each mapper holds only child mappers and no
   * per-response state, so nothing carries over between parses.
   */
  @Override
  public ResponseFieldMapper<StudentEvaluationQuery.Data> responseFieldMapper() {
    return new StudentEvaluationQuery.Data.Mapper();
  }

  /**
   * Gives the builder form of the constructor. Its build() applies the same null checks before
   * calling the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser, passing this query so the parser can reach
   * responseFieldMapper() and decode the reply into Data. The given adapters decide how custom
   * scalars such as the ID fields are turned into Java values.
   */
  @Override
  public Response<StudentEvaluationQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload for callers that have no adapters of their own: it parses with the
   * library's default scalar adapters.
   */
  @Override
  public Response<StudentEvaluationQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped result type in this query's type parameters, so the
   * parsed value is passed through unchanged, null included.
   */
  @Override
  public StudentEvaluationQuery.Data wrapData(@Nullable StudentEvaluationQuery.Data data) {
    return data;
  }

  /**
   * <p>综合素质评价属性：
   *    综合素质评价属性，该属性与某个评价指标相关联，并说明该评价指标所处的位置。<br/>
   *    例如，评价属性《尊老爱幼》，属于评价指标《德》，它属于评价维度
   *    《德、智、体、美》
   */
  public static class EvaluationAttribute {
    /**
     * Entry i of this table describes the field that marshaller() writes and Mapper.map reads at
     * the same index, so the order must stay in step with both. Only __typename is marked
     * non-optional. id and evaluationCategoryId are declared as the ID custom type and are still
     * held as String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forCustomType("evaluationCategoryId", "evaluationCategoryId", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("firstDomain", "firstDomain", null, true, Collections.emptyList()),
      ResponseField.forString("secondDomain", "secondDomain", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String evaluationCategoryId;

    final String firstDomain;

    final String secondDomain;

    final String title;

    /**
     * Cache for toString(). It is built on first call and reused after that, which is sound
     * because every field it prints is final.
     */
    private transient volatile String $toString;

    /**
     * Cached result of hashCode(). It is only meaningful once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written. Because both fields are volatile, a thread that sees
     * true here also sees the finished hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Every other argument may be null, matching the optional flags in
     * $responseFields.
     */
    public EvaluationAttribute(@NotNull String __typename, @Nullable String id, @Nullable String evaluationCategoryId, @Nullable String firstDomain, @Nullable String secondDomain, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.evaluationCategoryId = evaluationCategoryId;
      this.firstDomain = firstDomain;
      this.secondDomain = secondDomain;
      this.title = title;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 综合素质评价属性ID
     */
    public @Nullable String id() {
      return this.id;
    }

    /**
     * 综合素质评价指标的ID
     */
    public @Nullable String evaluationCategoryId() {
      return this.evaluationCategoryId;
    }

    /**
     * 一级维度
     */
    public @Nullable String firstDomain() {
      return this.firstDomain;
    }

    /**
     * 二级维度
     */
    public @Nullable String secondDomain() {
      return this.secondDomain;
    }

    /**
     * 属性内容
     */
    public @Nullable String title() {
      return this.title;
    }

    /**
     * Each call returns a new marshaller that reads this object's final fields when marshal runs.
     * It writes the six fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. Entry 1 was created
          // with forCustomType, so the cast holds as long as the table order is kept.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], evaluationCategoryId);
          writer.writeString($responseFields[3], firstDomain);
          writer.writeString($responseFields[4], secondDomain);
          writer.writeString($responseFields[5], title);
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race here, both build the same string and one overwrites the other. The
      // result is identical either way, so no lock is used.
      if ($toString == null) {
        $toString = "EvaluationAttribute{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "evaluationCategoryId=" + evaluationCategoryId + ", "
          + "firstDomain=" + firstDomain + ", "
          + "secondDomain=" + secondDomain + ", "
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
      // Equality compares all six fields, treating two nulls as equal. Objects of other classes,
      // including null, fall through to false.
      if (o instanceof EvaluationAttribute) {
        EvaluationAttribute that = (EvaluationAttribute) o;
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.evaluationCategoryId == null ? that.evaluationCategoryId == null : this.evaluationCategoryId.equals(that.evaluationCategoryId))
         && (this.firstDomain == null ? that.firstDomain == null : this.firstDomain.equals(that.firstDomain))
         && (this.secondDomain == null ? that.secondDomain == null : this.secondDomain.equals(that.secondDomain))
         && (this.title == null ? that.title == null : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash scheme used throughout this file: start at 1, then for each field multiply by 1000003
      // and XOR in the field's hash, with null counted as 0. For example, a lone null field gives
      // 1 × 1000003 ^ 0 = 1000003. The int multiplication may overflow, which Java defines as
      // wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (evaluationCategoryId == null) ? 0 : evaluationCategoryId.hashCode();
        h *= 1000003;
        h ^= (firstDomain == null) ? 0 : firstDomain.hashCode();
        h *= 1000003;
        h ^= (secondDomain == null) ? 0 : secondDomain.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        // The value is stored before the flag. The reverse order could let another thread see the
        // flag set while $hashCode still reads 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, including __typename, so calling build() on the result without changes
     * gives an object equal to this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .evaluationCategoryId(evaluationCategoryId)
        .firstDomain(firstDomain)
        .secondDomain(secondDomain)
        .title(title);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable counterpart used to create or edit an EvaluationAttribute. Its constructor is
     * package-private, so instances come from builder() or toBuilder().
     */
    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable String id;

      private  @Nullable String evaluationCategoryId;

      private  @Nullable String firstDomain;

      private  @Nullable String secondDomain;

      private  @Nullable String title;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder evaluationCategoryId(@Nullable String evaluationCategoryId) {
        this.evaluationCategoryId = evaluationCategoryId;
        return this;
      }

      public Builder firstDomain(@Nullable String firstDomain) {
        this.firstDomain = firstDomain;
        return this;
      }

      public Builder secondDomain(@Nullable String secondDomain) {
        this.secondDomain = secondDomain;
        return this;
      }

      public Builder title(@Nullable String title) {
        this.title = title;
        return this;
      }

      /**
       * __typename has no default. A builder made by builder() must have __typename set before
       * build(), or this check rejects it.
       */
      public EvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationAttribute(__typename, id, evaluationCategoryId, firstDomain, secondDomain, title);
      }
    }

    /**
     * Reads each field through the table entry at its index and constructs the object directly. If
     * the reply lacks __typename, the constructor's null check rejects it.
     */
    public static final class Mapper implements ResponseFieldMapper<EvaluationAttribute> {
      @Override
      public EvaluationAttribute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String evaluationCategoryId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String firstDomain = reader.readString($responseFields[3]);
        final String secondDomain = reader.readString($responseFields[4]);
        final String title = reader.readString($responseFields[5]);
        return new EvaluationAttribute(__typename, id, evaluationCategoryId, firstDomain, secondDomain, title);
      }
    }
  }

  /**
   * <p>综合素质评价属性值：
   *    综合素质评价属性值，用于从属性中取得相关数据，
   * 				例如给《尊老爱幼》属性设置 4 颗星，是一个综合素
   * 				质评价属性值。
   */
  public static class EvaluationValue {
    /**
     * star is read as an Int and evaluationAttribute as a nested object decoded by
     * EvaluationAttribute.Mapper. Indexes 0 to 3 here must stay aligned with marshaller() and
     * Mapper.map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forInt("star", "star", null, true, Collections.emptyList()),
      ResponseField.forObject("evaluationAttribute", "evaluationAttribute", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Boxed Integer so a missing star is null rather than 0. This keeps "not rated" apart from a
     * rating of zero.
     */
    final Integer star;

    final EvaluationAttribute evaluationAttribute;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EvaluationValue(@NotNull String __typename, @Nullable String id, @Nullable Integer star, @Nullable EvaluationAttribute evaluationAttribute) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.star = star;
      this.evaluationAttribute = evaluationAttribute;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 综合素质评价属性值记录ID
     */
    public @Nullable String id() {
      return this.id;
    }

    /**
     * 星级
     */
    public @Nullable Integer star() {
      return this.star;
    }

    /**
     * 综合素质评价属性
     */
    public @Nullable EvaluationAttribute evaluationAttribute() {
      return this.evaluationAttribute;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], star);
          // A null attribute is written as a null object. Otherwise the nested marshaller writes
          // the attribute's own fields beneath this entry.
          writer.writeObject($responseFields[3], evaluationAttribute != null ? evaluationAttribute.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationValue{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "star=" + star + ", "
          + "evaluationAttribute=" + evaluationAttribute
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationValue) {
        EvaluationValue that = (EvaluationValue) o;
        // The attribute comparison recurses into EvaluationAttribute.equals, so two values are
        // equal only when their nested attributes also match field by field.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.star == null ? that.star == null : this.star.equals(that.star))
         && (this.evaluationAttribute == null ? that.evaluationAttribute == null : this.evaluationAttribute.equals(that.evaluationAttribute));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (star == null) ? 0 : star.hashCode();
        h *= 1000003;
        // The nested attribute contributes its own memoized hash, so the full hash of a value is
        // computed at most once per object at each level.
        h ^= (evaluationAttribute == null) ? 0 : evaluationAttribute.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .star(star)
        .evaluationAttribute(evaluationAttribute);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable String id;

      private  @Nullable Integer star;

      private  @Nullable EvaluationAttribute evaluationAttribute;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder star(@Nullable Integer star) {
        this.star = star;
        return this;
      }

      public Builder evaluationAttribute(@Nullable EvaluationAttribute evaluationAttribute) {
        this.evaluationAttribute = evaluationAttribute;
        return this;
      }

      /**
       * Edits the nested attribute in place of replacing it. The mutator starts from a copy of the
       * current attribute, or from an empty builder if there is none, and the result is rebuilt
       * afterwards. In the empty case the mutator must set __typename, or the rebuild fails its
       * null check.
       */
      public Builder evaluationAttribute(Mutator<EvaluationAttribute.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        EvaluationAttribute.Builder builder = this.evaluationAttribute != null ? this.evaluationAttribute.toBuilder() : EvaluationAttribute.builder();
        mutator.accept(builder);
        this.evaluationAttribute = builder.build();
        return this;
      }

      public EvaluationValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationValue(__typename, id, star, evaluationAttribute);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationValue> {
      /**
       * One child mapper is created per Mapper and reused for every value it maps. This works
       * because the child mapper keeps no state between calls.
       */
      final EvaluationAttribute.Mapper evaluationAttributeFieldMapper = new EvaluationAttribute.Mapper();

      @Override
      public EvaluationValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer star = reader.readInt($responseFields[2]);
        // The library calls the inner reader only when the field holds an object. The inner reader
        // then hands the nested reader to the attribute mapper.
        final EvaluationAttribute evaluationAttribute = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<EvaluationAttribute>() {
          @Override
          public EvaluationAttribute read(ResponseReader reader) {
            return evaluationAttributeFieldMapper.map(reader);
          }
        });
        return new EvaluationValue(__typename, id, star, evaluationAttribute);
      }
    }
  }

  /**
   * A student as returned by this query: an id, a name and an avatar location, all optional, plus
   * the required __typename. The table order is __typename, id, name, avatarUrl.
   */
  public static class Student {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The id, name and avatarUrl arguments may each be null.
     */
    public Student(@NotNull String __typename, @Nullable String id, @Nullable String name, @Nullable String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    /**
     * Writes the four fields in table order, with id going through the custom-type writer because
     * it is declared as ID.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // All four fields appear in the string, avatarUrl included, so logging a Student also logs
        // the avatar location.
        $toString = "Student{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl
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
        // Compares __typename, id, name and avatarUrl in turn. The first mismatch ends the check
        // with false.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-and-XOR scheme as the other classes, over four fields. Two students with
        // all optional fields null still differ in hash only through __typename.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .name(name)
        .avatarUrl(avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable String id;

      private  @Nullable String name;

      private  @Nullable String avatarUrl;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Fails when __typename was never set. The other three fields may still be null.
       */
      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Reads the four fields at indexes 0 to 3 and builds the Student directly, without going
     * through the Builder.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Student(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * A class reduced to its name. It is read from the clazz object nested in the evaluation.
   */
  public static class Clazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * name may be null. A Clazz with only __typename is valid.
     */
    public Clazz(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 班级名称
     */
    public @Nullable String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields the hash is ((1 × 1000003) ^ h(__typename)) × 1000003 ^ h(name). A null
      // name adds 0 in the last XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .name(name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable String name;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Clazz(__typename, name);
      }
    }
  }

  /**
   * A grade with an optional numeric level and an optional display name. Index 1 is read and
   * written as an Int, and index 2 as a String.
   */
  public static class Grade {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("level", "level", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Boxed so a missing level stays null rather than becoming 0.
     */
    final Integer level;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Grade(@NotNull String __typename, @Nullable Integer level, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.level = level;
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 年级等级：如一年级是 1
     */
    public @Nullable Integer level() {
      return this.level;
    }

    /**
     * 年级名称：如高中一年级
     */
    public @Nullable String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], level);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "level=" + level + ", "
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
      if (o instanceof Grade) {
        Grade that = (Grade) o;
        return this.__typename.equals(that.__typename)
         && (this.level == null ? that.level == null : this.level.equals(that.level))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Integer.hashCode is the int itself, so level 1 XORs in 1 and level 0 XORs in 0, the same
      // as a null level. A null level and a level of 0 therefore hash alike, while equals still
      // tells them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (level == null) ? 0 : level.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .level(level)
        .name(name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable Integer level;

      private  @Nullable String name;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder level(@Nullable Integer level) {
        this.level = level;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, level, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields null when the field is absent or null, which the constructor accepts.
        final Integer level = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Grade(__typename, level, name);
      }
    }
  }

  /**
   * A term with two optional text fields. Both are kept as the server sends them, with no parsing.
   */
  public static class Term {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("semesterInfo", "semesterInfo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String semesterInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Term(@NotNull String __typename, @Nullable String name, @Nullable String semesterInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.semesterInfo = semesterInfo;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 学年 + 学期
     */
    public @Nullable String name() {
      return this.name;
    }

    /**
     * 学期信息
     */
    public @Nullable String semesterInfo() {
      return this.semesterInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], semesterInfo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Term{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "semesterInfo=" + semesterInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Term) {
        Term that = (Term) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.semesterInfo == null ? that.semesterInfo == null : this.semesterInfo.equals(that.semesterInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields fold into the hash in table order, so swapping name and semesterInfo values
      // between two terms changes the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (semesterInfo == null) ? 0 : semesterInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .name(name)
        .semesterInfo(semesterInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable String name;

      private  @Nullable String semesterInfo;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Builder semesterInfo(@Nullable String semesterInfo) {
        this.semesterInfo = semesterInfo;
        return this;
      }

      public Term build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Term(__typename, name, semesterInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String semesterInfo = reader.readString($responseFields[2]);
        return new Term(__typename, name, semesterInfo);
      }
    }
  }

  /**
   * <p>综合素质评价单
   */
  public static class Evaluation {
    /**
     * Indexes 2, 3 and 7 are nested objects handled by the Term, Grade and Clazz mappers. Indexes
     * 4 and 5 are timestamps held as plain strings. Changing this order requires the same change
     * in marshaller() and Mapper.map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forObject("term", "term", null, true, Collections.emptyList()),
      ResponseField.forObject("grade", "grade", null, true, Collections.emptyList()),
      ResponseField.forString("publishedAt", "publishedAt", null, true, Collections.emptyList()),
      ResponseField.forString("finishedAt", "finishedAt", null, true, Collections.emptyList()),
      ResponseField.forString("teacherNames", "teacherNames", null, true, Collections.emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    final Term term;

    final Grade grade;

    /**
     * Kept as the raw string from the reply. No date parsing happens here, so any format checking
     * is left to the caller.
     */
    final String publishedAt;

    final String finishedAt;

    final String teacherNames;

    final Clazz clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Evaluation(@NotNull String __typename, @Nullable String title, @Nullable Term term, @Nullable Grade grade, @Nullable String publishedAt, @Nullable String finishedAt, @Nullable String teacherNames, @Nullable Clazz clazz) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.term = term;
      this.grade = grade;
      this.publishedAt = publishedAt;
      this.finishedAt = finishedAt;
      this.teacherNames = teacherNames;
      this.clazz = clazz;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 标题
     */
    public @Nullable String title() {
      return this.title;
    }

    /**
     * 学期
     */
    public @Nullable Term term() {
      return this.term;
    }

    /**
     * 年级
     */
    public @Nullable Grade grade() {
      return this.grade;
    }

    /**
     * 开始评价的时间
     */
    public @Nullable String publishedAt() {
      return this.publishedAt;
    }

    /**
     * 结束评价的时间
     */
    public @Nullable String finishedAt() {
      return this.finishedAt;
    }

    /**
     * 授课教师姓名
     */
    public @Nullable String teacherNames() {
      return this.teacherNames;
    }

    /**
     * 班级
     */
    public @Nullable Clazz clazz() {
      return this.clazz;
    }

    /**
     * Strings are written directly. Each nested object either delegates to its own marshaller or
     * is written as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeObject($responseFields[2], term != null ? term.marshaller() : null);
          writer.writeObject($responseFields[3], grade != null ? grade.marshaller() : null);
          writer.writeString($responseFields[4], publishedAt);
          writer.writeString($responseFields[5], finishedAt);
          writer.writeString($responseFields[6], teacherNames);
          writer.writeObject($responseFields[7], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Evaluation{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "term=" + term + ", "
          + "grade=" + grade + ", "
          + "publishedAt=" + publishedAt + ", "
          + "finishedAt=" + finishedAt + ", "
          + "teacherNames=" + teacherNames + ", "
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
      if (o instanceof Evaluation) {
        Evaluation that = (Evaluation) o;
        // Nested term, grade and clazz are compared through their own equals methods, so equality
        // is deep across the whole evaluation.
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.term == null ? that.term == null : this.term.equals(that.term))
         && (this.grade == null ? that.grade == null : this.grade.equals(that.grade))
         && (this.publishedAt == null ? that.publishedAt == null : this.publishedAt.equals(that.publishedAt))
         && (this.finishedAt == null ? that.finishedAt == null : this.finishedAt.equals(that.finishedAt))
         && (this.teacherNames == null ? that.teacherNames == null : this.teacherNames.equals(that.teacherNames))
         && (this.clazz == null ? that.clazz == null : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight fields are folded in table order. The three nested objects add their own cached
      // hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (term == null) ? 0 : term.hashCode();
        h *= 1000003;
        h ^= (grade == null) ? 0 : grade.hashCode();
        h *= 1000003;
        h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
        h *= 1000003;
        h ^= (finishedAt == null) ? 0 : finishedAt.hashCode();
        h *= 1000003;
        h ^= (teacherNames == null) ? 0 : teacherNames.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested Term, Grade and Clazz objects are passed by reference, not copied. Their fields
     * are final, so sharing them between the original and any copy is harmless.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .title(title)
        .term(term)
        .grade(grade)
        .publishedAt(publishedAt)
        .finishedAt(finishedAt)
        .teacherNames(teacherNames)
        .clazz(clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable String title;

      private  @Nullable Term term;

      private  @Nullable Grade grade;

      private  @Nullable String publishedAt;

      private  @Nullable String finishedAt;

      private  @Nullable String teacherNames;

      private  @Nullable Clazz clazz;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder title(@Nullable String title) {
        this.title = title;
        return this;
      }

      public Builder term(@Nullable Term term) {
        this.term = term;
        return this;
      }

      public Builder grade(@Nullable Grade grade) {
        this.grade = grade;
        return this;
      }

      public Builder publishedAt(@Nullable String publishedAt) {
        this.publishedAt = publishedAt;
        return this;
      }

      public Builder finishedAt(@Nullable String finishedAt) {
        this.finishedAt = finishedAt;
        return this;
      }

      public Builder teacherNames(@Nullable String teacherNames) {
        this.teacherNames = teacherNames;
        return this;
      }

      public Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Starts from the current term's builder, or an empty one, lets the mutator change it, and
       * stores the rebuilt term. For example, a mutator that only sets name on an existing term
       * keeps its semesterInfo.
       */
      public Builder term(Mutator<Term.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Term.Builder builder = this.term != null ? this.term.toBuilder() : Term.builder();
        mutator.accept(builder);
        this.term = builder.build();
        return this;
      }

      public Builder grade(Mutator<Grade.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Grade.Builder builder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
        mutator.accept(builder);
        this.grade = builder.build();
        return this;
      }

      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      /**
       * Only __typename is required. An Evaluation built with nothing else set has every other
       * field null.
       */
      public Evaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Evaluation(__typename, title, term, grade, publishedAt, finishedAt, teacherNames, clazz);
      }
    }

    /**
     * The three child mappers are created once per Evaluation.Mapper and reused for every
     * evaluation it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Evaluation> {
      final Term.Mapper termFieldMapper = new Term.Mapper();

      final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Evaluation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // The nested term is decoded only if the field holds an object. A null term in the reply
        // becomes null here without calling the term mapper.
        final Term term = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Term>() {
          @Override
          public Term read(ResponseReader reader) {
            return termFieldMapper.map(reader);
          }
        });
        final Grade grade = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Grade>() {
          @Override
          public Grade read(ResponseReader reader) {
            return gradeFieldMapper.map(reader);
          }
        });
        final String publishedAt = reader.readString($responseFields[4]);
        final String finishedAt = reader.readString($responseFields[5]);
        final String teacherNames = reader.readString($responseFields[6]);
        final Clazz clazz = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Evaluation(__typename, title, term, grade, publishedAt, finishedAt, teacherNames, clazz);
      }
    }
  }

  /**
   * <p>个人综合素质评价：学生某一综合素质评价信息
   */
  public static class PersonalEvaluation {
    /**
     * Index 3 is a list field whose items are EvaluationValue objects. Indexes 1 and 2 hold the
     * single nested evaluation and student.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("evaluation", "evaluation", null, true, Collections.emptyList()),
      ResponseField.forObject("student", "student", null, true, Collections.emptyList()),
      ResponseField.forList("evaluationValues", "evaluationValues", null, true, Collections.emptyList())
    };

    final String __typename;

    final Evaluation evaluation;

    final Student student;

    /**
     * Holds one entry per rated attribute, in reply order. The list may be null when the reply
     * omits it.
     */
    final List<EvaluationValue> evaluationValues;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The list is stored as given. Because toString and hashCode are cached on first use, the list
     * must not change after construction.
     */
    public PersonalEvaluation(@NotNull String __typename, @Nullable Evaluation evaluation, @Nullable Student student, @Nullable List<EvaluationValue> evaluationValues) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.evaluation = evaluation;
      this.student = student;
      this.evaluationValues = evaluationValues;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Evaluation evaluation() {
      return this.evaluation;
    }

    public @Nullable Student student() {
      return this.student;
    }

    public @Nullable List<EvaluationValue> evaluationValues() {
      return this.evaluationValues;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], evaluation != null ? evaluation.marshaller() : null);
          writer.writeObject($responseFields[2], student != null ? student.marshaller() : null);
          // The list writer runs over the stored list and writes each item through its own
          // marshaller, producing a nested object per entry.
          writer.writeList($responseFields[3], evaluationValues, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast recovers the element type that the raw ListWriter signature loses. Each
              // entry must be non-null when marshalling, because its marshaller is called
              // directly.
              for (EvaluationValue $item : (List<EvaluationValue>) items) {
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
        $toString = "PersonalEvaluation{"
          + "__typename=" + __typename + ", "
          + "evaluation=" + evaluation + ", "
          + "student=" + student + ", "
          + "evaluationValues=" + evaluationValues
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PersonalEvaluation) {
        PersonalEvaluation that = (PersonalEvaluation) o;
        // List equality is element by element in order, so the same values in a different order
        // make two personal evaluations unequal.
        return this.__typename.equals(that.__typename)
         && (this.evaluation == null ? that.evaluation == null : this.evaluation.equals(that.evaluation))
         && (this.student == null ? that.student == null : this.student.equals(that.student))
         && (this.evaluationValues == null ? that.evaluationValues == null : this.evaluationValues.equals(that.evaluationValues));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (evaluation == null) ? 0 : evaluation.hashCode();
        h *= 1000003;
        h ^= (student == null) ? 0 : student.hashCode();
        h *= 1000003;
        // List.hashCode also depends on order, which keeps this hash consistent with equals above.
        h ^= (evaluationValues == null) ? 0 : evaluationValues.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .evaluation(evaluation)
        .student(student)
        .evaluationValues(evaluationValues);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable String __typename;

      private  @Nullable Evaluation evaluation;

      private  @Nullable Student student;

      private  @Nullable List<EvaluationValue> evaluationValues;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder evaluation(@Nullable Evaluation evaluation) {
        this.evaluation = evaluation;
        return this;
      }

      public Builder student(@Nullable Student student) {
        this.student = student;
        return this;
      }

      public Builder evaluationValues(@Nullable List<EvaluationValue> evaluationValues) {
        this.evaluationValues = evaluationValues;
        return this;
      }

      public Builder evaluation(Mutator<Evaluation.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Evaluation.Builder builder = this.evaluation != null ? this.evaluation.toBuilder() : Evaluation.builder();
        mutator.accept(builder);
        this.evaluation = builder.build();
        return this;
      }

      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      /**
       * Turns each current value into a builder, lets the mutator edit, add, remove or reorder
       * them, then rebuilds the list. For example, given two values, a mutator that removes index
       * 0 leaves a one-element list. If the list was null, the mutator starts from an empty list,
       * and the result is a list rather than null.
       */
      public Builder evaluationValues(Mutator<List<EvaluationValue.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<EvaluationValue.Builder> builder = new ArrayList<>();
        List<EvaluationValue> list = this.evaluationValues;
        if (list != null){
          for (EvaluationValue item : list) {
            // Null entries stay null as they pass through the builder list, so positions are kept.
            builder.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        List<EvaluationValue> list1 = new ArrayList<>();
        for (EvaluationValue.Builder item : builder) {
          list1.add(item != null ? item.build() : null);
        }
        // A new ArrayList replaces the old list, so objects already built from this builder keep
        // their original list.
        this.evaluationValues = list1;
        return this;
      }

      public PersonalEvaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new PersonalEvaluation(__typename, evaluation, student, evaluationValues);
      }
    }

    /**
     * Holds one mapper per nested type and reuses them for every reply this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<PersonalEvaluation> {
      final Evaluation.Mapper evaluationFieldMapper = new Evaluation.Mapper();

      final Student.Mapper studentFieldMapper = new Student.Mapper();

      final EvaluationValue.Mapper evaluationValueFieldMapper = new EvaluationValue.Mapper();

      @Override
      public PersonalEvaluation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Evaluation evaluation = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Evaluation>() {
          @Override
          public Evaluation read(ResponseReader reader) {
            return evaluationFieldMapper.map(reader);
          }
        });
        final Student student = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        // The list reader is called once per element. Each element is read as an object and
        // decoded by the shared EvaluationValue mapper.
        final List<EvaluationValue> evaluationValues = reader.readList($responseFields[3], new ResponseReader.ListReader<EvaluationValue>() {
          @Override
          public EvaluationValue read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EvaluationValue>() {
              @Override
              public EvaluationValue read(ResponseReader reader) {
                return evaluationValueFieldMapper.map(reader);
              }
            });
          }
        });
        return new PersonalEvaluation(__typename, evaluation, student, evaluationValues);
      }
    }
  }

  /**
   * Root of the parsed reply. It holds the single personalEvaluation field requested by the query.
   */
  public static class Data implements Operation.Data {
    /**
     * The field's arguments are stored as references to the operation variables by name, not as
     * literal values. Both evaluationId and studentId are therefore looked up from this query's
     * Variables wherever the library resolves the field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("personalEvaluation", "personalEvaluation", new UnmodifiableMapBuilder<String, Object>(2)
          .put("evaluationId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "evaluationId")
          .build())
          .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "studentId")
          .build())
        .build(), true, Collections.emptyList())
    };

    final PersonalEvaluation personalEvaluation;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No check is made here. A reply in which personalEvaluation is null still yields a Data
     * object whose field is null.
     */
    public Data(@Nullable PersonalEvaluation personalEvaluation) {
      this.personalEvaluation = personalEvaluation;
    }

    public @Nullable PersonalEvaluation personalEvaluation() {
      return this.personalEvaluation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the single root field, or null when there is no personal evaluation.
          writer.writeObject($responseFields[0], personalEvaluation != null ? personalEvaluation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "personalEvaluation=" + personalEvaluation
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
        // With a single field, equality reduces to a null-safe comparison of personalEvaluation.
        return (this.personalEvaluation == null ? that.personalEvaluation == null : this.personalEvaluation.equals(that.personalEvaluation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With personalEvaluation null the hash is 1 × 1000003 ^ 0 = 1000003, so all empty Data
        // objects share that value.
        int h = 1;
        h *= 1000003;
        h ^= (personalEvaluation == null) ? 0 : personalEvaluation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .personalEvaluation(personalEvaluation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private  @Nullable PersonalEvaluation personalEvaluation;

      Builder() {
      }

      public Builder personalEvaluation(@Nullable PersonalEvaluation personalEvaluation) {
        this.personalEvaluation = personalEvaluation;
        return this;
      }

      /**
       * Edits the nested personal evaluation through its builder. Starting from empty, the mutator
       * must set __typename before the rebuild.
       */
      public Builder personalEvaluation(Mutator<PersonalEvaluation.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PersonalEvaluation.Builder builder = this.personalEvaluation != null ? this.personalEvaluation.toBuilder() : PersonalEvaluation.builder();
        mutator.accept(builder);
        this.personalEvaluation = builder.build();
        return this;
      }

      /**
       * Data has no required fields, so build() never fails, unlike the nested builders.
       */
      public Data build() {
        return new Data(personalEvaluation);
      }
    }

    /**
     * Entry point used by responseFieldMapper(). It reads the root object and delegates to the
     * PersonalEvaluation mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PersonalEvaluation.Mapper personalEvaluationFieldMapper = new PersonalEvaluation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final PersonalEvaluation personalEvaluation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PersonalEvaluation>() {
          @Override
          public PersonalEvaluation read(ResponseReader reader) {
            return personalEvaluationFieldMapper.map(reader);
          }
        });
        return new Data(personalEvaluation);
      }
    }
  }

  /**
   * Holds the two ids sent with the query. It serves them both as a name-to-value map and through
   * an input marshaller that writes them as ID values.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String evaluationId;

    private final @NotNull String studentId;

    /**
     * transient keeps the map out of Java serialization. A LinkedHashMap keeps evaluationId before
     * studentId in iteration order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so only the enclosing query creates it, after checking both ids. The map is
     * filled here and never changed later.
     */
    Variables(@NotNull String evaluationId, @NotNull String studentId) {
      this.evaluationId = evaluationId;
      this.studentId = studentId;
      this.valueMap.put("evaluationId", evaluationId);
      this.valueMap.put("studentId", studentId);
    }

    public @NotNull String evaluationId() {
      return evaluationId;
    }

    public @NotNull String studentId() {
      return studentId;
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables. Any attempt to change
     * it throws.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes both ids under their variable names as the ID custom type, in the same order as the
     * value map.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("evaluationId", CustomType.ID, evaluationId);
          writer.writeCustom("studentId", CustomType.ID, studentId);
        }
      };
    }
  }

  /**
   * Alternative to the two-argument constructor. Despite the annotations, both fields start null
   * until their setters are called.
   */
  public static final class Builder {
    private @NotNull String evaluationId;

    private @NotNull String studentId;

    Builder() {
    }

    public Builder evaluationId(@NotNull String evaluationId) {
      this.evaluationId = evaluationId;
      return this;
    }

    public Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    /**
     * Both ids must have been set. Each check names the missing one before the constructor repeats
     * the same checks.
     */
    public StudentEvaluationQuery build() {
      Utils.checkNotNull(evaluationId, "evaluationId == null");
      Utils.checkNotNull(studentId, "studentId == null");
      return new StudentEvaluationQuery(evaluationId, studentId);
    }
  }
}
