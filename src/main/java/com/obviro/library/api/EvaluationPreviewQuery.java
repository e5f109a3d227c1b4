/*
 * Defines a GraphQL query that fetches one evaluation by id, together with per-student statistics
 * that each hold a student and an unreachedEvaluations list, and maps the JSON response into
 * immutable value classes. The query is built with a non-null evaluationId. Variables holds it
 * both as a name-to-value map and as a marshaller that writes it as an ID scalar. parse hands a
 * response body to the library's SimpleOperationResponseParser, and responseFieldMapper supplies
 * Data.Mapper. Mapping descends from Data to Evaluation, then to each EvaluationStatistic, then to
 * its Student and to each UnreachedEvaluation with its EvaluationAttribute. Each Mapper reads its
 * fields in the order of its $responseFields table and delegates nested objects and list items to
 * child mappers. Every value class requires only __typename; marshallers write fields back in the
 * same order, and toString and hashCode are cached after the first call.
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

public final class EvaluationPreviewQuery implements Query<EvaluationPreviewQuery.Data, EvaluationPreviewQuery.Data, EvaluationPreviewQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is the same for every instance regardless of
   * evaluationId.
   */
  public static final String OPERATION_ID = "48801889b40fff6e1595d216ac3adb8e17e76cc83878821cb3de137950a28898";

  /**
   * Request text: selects evaluation by the evaluationId variable with its id, title and
   * statistics, each statistic holding a student and the unreached evaluations with their
   * attribute; the field order in each selection matches the order of the matching class's
   * $responseFields table, and minify compacts the text once when the class is initialised.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query EvaluationPreviewQuery($evaluationId: ID!) {\n"
        + "  evaluation(evaluationId: $evaluationId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    evaluationStatistics {\n"
        + "      __typename\n"
        + "      student {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "      unreachedEvaluations {\n"
        + "        __typename\n"
        + "        star\n"
        + "        evaluationAttribute {\n"
        + "          __typename\n"
        + "          id\n"
        + "          title\n"
        + "          firstDomain\n"
        + "          secondDomain\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Reported by name(); the string matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EvaluationPreviewQuery";
    }
  };

  /**
   * The single holder of the evaluationId variable, created once in the constructor and returned
   * by variables().
   */
  private final EvaluationPreviewQuery.Variables variables;

  /**
   * Fails on a null evaluationId before Variables exists; Variables does not check, so this
   * constructor and Builder.build() are where the non-null rule is kept.
   */
  public EvaluationPreviewQuery(String evaluationId) {
    Utils.checkNotNull(evaluationId, "evaluationId == null");
    variables = new EvaluationPreviewQuery.Variables(evaluationId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Parsed and wrapped types are both Data, so the value passes through unchanged.
   */
  @Override
  public EvaluationPreviewQuery.Data wrapData(EvaluationPreviewQuery.Data data) {
    return data;
  }

  @Override
  public EvaluationPreviewQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a fresh mapper tree per call: Data.Mapper creates Evaluation.Mapper, which creates
   * EvaluationStatistic.Mapper, which creates Student.Mapper and UnreachedEvaluation.Mapper, and
   * the last of these creates EvaluationAttribute.Mapper.
   */
  @Override
  public ResponseFieldMapper<EvaluationPreviewQuery.Data> responseFieldMapper() {
    return new EvaluationPreviewQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the library parser with this query, so the Data type, variables and mapper all
   * come from this instance.
   */
  @Override
  public Response<EvaluationPreviewQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the library's default scalar adapters; call the two-argument form when custom scalar
   * adapters are in use.
   */
  @Override
  public Response<EvaluationPreviewQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder form of the constructor; build() throws while evaluationId is unset.
   */
  public static final class Builder {
    private String evaluationId;

    Builder() {
    }

    public Builder evaluationId(String evaluationId) {
      this.evaluationId = evaluationId;
      return this;
    }

    public EvaluationPreviewQuery build() {
      Utils.checkNotNull(evaluationId, "evaluationId == null");
      return new EvaluationPreviewQuery(evaluationId);
    }
  }

  /**
   * Single-variable container; the key evaluationId in valueMap and in marshaller() must equal the
   * variable name declared in QUERY_DOCUMENT and referenced by Data's field arguments.
   */
  public static final class Variables extends Operation.Variables {
    private final String evaluationId;

    /**
     * Insertion-ordered and transient; filled only by the constructor and handed out as an
     * unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String evaluationId) {
      this.evaluationId = evaluationId;
      this.valueMap.put("evaluationId", evaluationId);
    }

    public String evaluationId() {
      return evaluationId;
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
          // Written as the ID custom scalar to match the ID! type of $evaluationId.
          writer.writeCustom("evaluationId", CustomType.ID, evaluationId);
        }
      };
    }
  }

  /**
   * Response root; evaluation may be null because its field is optional and nothing checks it, so
   * callers must handle a missing evaluation.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds evaluationId to the operation variable of the same name (kind
     * Variable) instead of a literal; the true flag marks the field optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("evaluation", "evaluation", new UnmodifiableMapBuilder<String, Object>(1)
          .put("evaluationId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "evaluationId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Evaluation evaluation;

    /**
     * Cache slots for toString and hashCode; a separate flag is used because a computed hash can
     * legitimately be 0.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Evaluation evaluation) {
      this.evaluation = evaluation;
    }

    public Evaluation evaluation() {
      return this.evaluation;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null evaluation is written as null rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], evaluation != null ? evaluation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "evaluation=" + evaluation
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
        return ((this.evaluation == null) ? (that.evaluation == null) : this.evaluation.equals(that.evaluation));
      }
      return false;
    }

    /**
     * Computed once: a null evaluation gives (1 * 1000003) XOR 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (evaluation == null) ? 0 : evaluation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .evaluation(this.evaluation);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Evaluation evaluation;

      Builder() {
      }

      public Builder evaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
        return this;
      }

      /**
       * Edits the nested evaluation through its builder: copies the current one via toBuilder or
       * starts empty, applies the mutator, then rebuilds; the rebuild throws if __typename is left
       * null.
       */
      public Builder evaluation(Mutator<Evaluation.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Evaluation.Builder builder = this.evaluation != null ? this.evaluation.toBuilder() : Evaluation.builder();
        mutator.accept(builder);
        this.evaluation = builder.build();
        return this;
      }

      public Data build() {
        return new Data(evaluation);
      }
    }

    /**
     * Reads the one root field and delegates the object's contents to an Evaluation.Mapper that is
     * created once and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Evaluation.Mapper evaluationFieldMapper = new Evaluation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader scoped to the evaluation object, so the nested
        // mapper sees only that object's fields.
        final Evaluation evaluation = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Evaluation>() {
          @Override
          public Evaluation read(ResponseReader reader) {
            return evaluationFieldMapper.map(reader);
          }
        });
        return new Data(evaluation);
      }
    }
  }

  /**
   * The fetched evaluation; only __typename is required, while id, title and the statistics list
   * may be null, matching the optional flags in $responseFields.
   */
  public static class Evaluation {
    /**
     * marshaller() and Mapper.map() address these entries by index [0] to [3], so adding a field
     * means shifting every later index; id uses the ID custom type and goes through the
     * custom-type read and write methods.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("evaluationStatistics", "evaluationStatistics", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    /**
     * Stored as passed in; neither the constructor nor the builder copies the list.
     */
    final List<EvaluationStatistic> evaluationStatistics;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Evaluation(String __typename, String id, String title, List<EvaluationStatistic> evaluationStatistics) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.evaluationStatistics = evaluationStatistics;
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

    public List<EvaluationStatistic> evaluationStatistics() {
      return this.evaluationStatistics;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and entry [1] was
          // created by forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // Each item is written as a nested object through its own marshaller; items are cast
          // from the raw List, so every element must be a non-null EvaluationStatistic or the loop
          // throws.
          writer.writeList($responseFields[3], evaluationStatistics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((EvaluationStatistic) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Evaluation{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "evaluationStatistics=" + evaluationStatistics
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is non-null by construction and compared directly; the other three fields are
     * compared null-safely, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Evaluation) {
        Evaluation that = (Evaluation) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.evaluationStatistics == null) ? (that.evaluationStatistics == null) : this.evaluationStatistics.equals(that.evaluationStatistics));
      }
      return false;
    }

    /**
     * Folds four fields as h = h * 1000003 ^ fieldHash from h = 1, using 0 for null fields, with
     * int wraparound; with id, title and statistics all null, h = (1000003 ^ t) * 1000003 *
     * 1000003 * 1000003, where t is the typename hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (evaluationStatistics == null) ? 0 : evaluationStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, so building this builder unchanged yields an equal Evaluation.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .evaluationStatistics(this.evaluationStatistics);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private List<EvaluationStatistic> evaluationStatistics;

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

      public Builder evaluationStatistics(List<EvaluationStatistic> evaluationStatistics) {
        this.evaluationStatistics = evaluationStatistics;
        return this;
      }

      /**
       * Only __typename is enforced; the other fields may stay null.
       */
      public Evaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Evaluation(__typename, id, title, evaluationStatistics);
      }
    }

    /**
     * One EvaluationStatistic.Mapper is created with this mapper and reused for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Evaluation> {
      final EvaluationStatistic.Mapper evaluationStatisticFieldMapper = new EvaluationStatistic.Mapper();

      @Override
      public Evaluation map(ResponseReader reader) {
        // Fields are read in $responseFields order; id comes back through the custom-type path as
        // a String.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Each list element is read as an object and handed to the shared statistic mapper, one
        // callback per element.
        final List<EvaluationStatistic> evaluationStatistics = reader.readList($responseFields[3], new ResponseReader.ListReader<EvaluationStatistic>() {
          @Override
          public EvaluationStatistic read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EvaluationStatistic>() {
              @Override
              public EvaluationStatistic read(ResponseReader reader) {
                return evaluationStatisticFieldMapper.map(reader);
              }
            });
          }
        });
        return new Evaluation(__typename, id, title, evaluationStatistics);
      }
    }
  }

  /**
   * One entry of the statistics list: a student and an unreachedEvaluations list, both optional.
   */
  public static class EvaluationStatistic {
    /**
     * Entries [0] to [2] are addressed by index in marshaller() and Mapper.map(); student is an
     * object field and unreachedEvaluations a list field, both with the optional flag set.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unreachedEvaluations", "unreachedEvaluations", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Student student;

    final List<UnreachedEvaluation> unreachedEvaluations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EvaluationStatistic(String __typename, Student student, List<UnreachedEvaluation> unreachedEvaluations) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.student = student;
      this.unreachedEvaluations = unreachedEvaluations;
    }

    public String __typename() {
      return this.__typename;
    }

    public Student student() {
      return this.student;
    }

    public List<UnreachedEvaluation> unreachedEvaluations() {
      return this.unreachedEvaluations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing student is written as null instead of being dereferenced.
          writer.writeObject($responseFields[1], student != null ? student.marshaller() : null);
          // Items are cast to UnreachedEvaluation and marshalled one by one, so every element must
          // be non-null.
          writer.writeList($responseFields[2], unreachedEvaluations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((UnreachedEvaluation) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationStatistic{"
          + "__typename=" + __typename + ", "
          + "student=" + student + ", "
          + "unreachedEvaluations=" + unreachedEvaluations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationStatistic) {
        EvaluationStatistic that = (EvaluationStatistic) o;
        return this.__typename.equals(that.__typename)
         && ((this.student == null) ? (that.student == null) : this.student.equals(that.student))
         && ((this.unreachedEvaluations == null) ? (that.unreachedEvaluations == null) : this.unreachedEvaluations.equals(that.unreachedEvaluations));
      }
      return false;
    }

    /**
     * Three fields folded with multiplier 1000003; with student and list both null, h = (1000003 ^
     * t) * 1000003 * 1000003 for typename hash t.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (student == null) ? 0 : student.hashCode();
        h *= 1000003;
        h ^= (unreachedEvaluations == null) ? 0 : unreachedEvaluations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .student(this.student)
        .unreachedEvaluations(this.unreachedEvaluations);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Student student;

      private List<UnreachedEvaluation> unreachedEvaluations;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder student(Student student) {
        this.student = student;
        return this;
      }

      /**
       * Rebuilds the student from its current value, or from an empty builder, after the mutator
       * runs; throws if the result has no __typename.
       */
      public Builder student(Mutator<Student.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        mutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      public Builder unreachedEvaluations(List<UnreachedEvaluation> unreachedEvaluations) {
        this.unreachedEvaluations = unreachedEvaluations;
        return this;
      }

      public EvaluationStatistic build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationStatistic(__typename, student, unreachedEvaluations);
      }
    }

    /**
     * One mapper per nested type, created once and reused for the student and for every
     * unreached-evaluation item.
     */
    public static final class Mapper implements ResponseFieldMapper<EvaluationStatistic> {
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      final UnreachedEvaluation.Mapper unreachedEvaluationFieldMapper = new UnreachedEvaluation.Mapper();

      @Override
      public EvaluationStatistic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The student's fields are read through a reader limited to the student object.
        final Student student = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        // Each item of unreachedEvaluations is read as an object and mapped by the shared mapper.
        final List<UnreachedEvaluation> unreachedEvaluations = reader.readList($responseFields[2], new ResponseReader.ListReader<UnreachedEvaluation>() {
          @Override
          public UnreachedEvaluation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<UnreachedEvaluation>() {
              @Override
              public UnreachedEvaluation read(ResponseReader reader) {
                return unreachedEvaluationFieldMapper.map(reader);
              }
            });
          }
        });
        return new EvaluationStatistic(__typename, student, unreachedEvaluations);
      }
    }
  }

  /**
   * A student as it appears inside a statistic; only __typename is required, id uses the ID custom
   * type, and name and avatarUrl are optional strings.
   */
  public static class Student {
    /**
     * The order [0] __typename, [1] id, [2] name, [3] avatarUrl is shared by marshaller() and
     * Mapper.map().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Student(String __typename, String id, String name, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast matches the forCustomType entry at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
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
          + "avatarUrl=" + avatarUrl
          + "}";
      }
      return $toString;
    }

    /**
     * Every field takes part, so two students with the same id but a different name or avatarUrl
     * are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    /**
     * Same fold as the other classes: four fields, multiplier 1000003, and 0 for each null field.
     */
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields so a caller can change some and rebuild.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .avatarUrl(this.avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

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

      public Student build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Reads the four fields in table order and builds the Student; a null __typename from the
     * response makes the constructor throw.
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
   * One item of unreachedEvaluations: an optional integer star and an optional evaluation
   * attribute object.
   */
  public static class UnreachedEvaluation {
    /**
     * star is an int field marked optional, and evaluationAttribute an optional object field, both
     * at fixed indexes used by marshaller() and Mapper.map().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("star", "star", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("evaluationAttribute", "evaluationAttribute", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed so that a missing star stays null; unboxing it without a check would throw.
     */
    final Integer star;

    final EvaluationAttribute evaluationAttribute;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnreachedEvaluation(String __typename, Integer star, EvaluationAttribute evaluationAttribute) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.star = star;
      this.evaluationAttribute = evaluationAttribute;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer star() {
      return this.star;
    }

    public EvaluationAttribute evaluationAttribute() {
      return this.evaluationAttribute;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt receives the boxed value, so a null star is passed through as is.
          writer.writeInt($responseFields[1], star);
          // A null attribute is written as null rather than dereferenced.
          writer.writeObject($responseFields[2], evaluationAttribute != null ? evaluationAttribute.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnreachedEvaluation{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof UnreachedEvaluation) {
        UnreachedEvaluation that = (UnreachedEvaluation) o;
        return this.__typename.equals(that.__typename)
         && ((this.star == null) ? (that.star == null) : this.star.equals(that.star))
         && ((this.evaluationAttribute == null) ? (that.evaluationAttribute == null) : this.evaluationAttribute.equals(that.evaluationAttribute));
      }
      return false;
    }

    /**
     * Integer.hashCode is the value itself, so star 3 with a null attribute gives h = (((1000003 ^
     * t) * 1000003) ^ 3) * 1000003 for typename hash t.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (star == null) ? 0 : star.hashCode();
        h *= 1000003;
        h ^= (evaluationAttribute == null) ? 0 : evaluationAttribute.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .star(this.star)
        .evaluationAttribute(this.evaluationAttribute);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer star;

      private EvaluationAttribute evaluationAttribute;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder star(Integer star) {
        this.star = star;
        return this;
      }

      public Builder evaluationAttribute(EvaluationAttribute evaluationAttribute) {
        this.evaluationAttribute = evaluationAttribute;
        return this;
      }

      /**
       * Edits the attribute through its builder, starting from a copy of the current attribute or
       * an empty one; fails if the result lacks __typename.
       */
      public Builder evaluationAttribute(Mutator<EvaluationAttribute.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        EvaluationAttribute.Builder builder = this.evaluationAttribute != null ? this.evaluationAttribute.toBuilder() : EvaluationAttribute.builder();
        mutator.accept(builder);
        this.evaluationAttribute = builder.build();
        return this;
      }

      public UnreachedEvaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnreachedEvaluation(__typename, star, evaluationAttribute);
      }
    }

    /**
     * The attribute mapper is created once here and reused for every item this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UnreachedEvaluation> {
      final EvaluationAttribute.Mapper evaluationAttributeFieldMapper = new EvaluationAttribute.Mapper();

      @Override
      public UnreachedEvaluation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The star comes back boxed, so a missing value stays null.
        final Integer star = reader.readInt($responseFields[1]);
        final EvaluationAttribute evaluationAttribute = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<EvaluationAttribute>() {
          @Override
          public EvaluationAttribute read(ResponseReader reader) {
            return evaluationAttributeFieldMapper.map(reader);
          }
        });
        return new UnreachedEvaluation(__typename, star, evaluationAttribute);
      }
    }
  }

  /**
   * Attribute details nested in an unreached evaluation; __typename is required, and id, title,
   * firstDomain and secondDomain are optional.
   */
  public static class EvaluationAttribute {
    /**
     * Five entries addressed by index [0] to [4] in marshaller() and Mapper.map(); id is the only
     * custom-type field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstDomain", "firstDomain", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("secondDomain", "secondDomain", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String firstDomain;

    final String secondDomain;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EvaluationAttribute(String __typename, String id, String title, String firstDomain, String secondDomain) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.firstDomain = firstDomain;
      this.secondDomain = secondDomain;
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

    public String firstDomain() {
      return this.firstDomain;
    }

    public String secondDomain() {
      return this.secondDomain;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is required because writeCustom takes a CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], firstDomain);
          writer.writeString($responseFields[4], secondDomain);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationAttribute{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "firstDomain=" + firstDomain + ", "
          + "secondDomain=" + secondDomain
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly; the other four fields are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationAttribute) {
        EvaluationAttribute that = (EvaluationAttribute) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.firstDomain == null) ? (that.firstDomain == null) : this.firstDomain.equals(that.firstDomain))
         && ((this.secondDomain == null) ? (that.secondDomain == null) : this.secondDomain.equals(that.secondDomain));
      }
      return false;
    }

    /**
     * Five fields folded in order with multiplier 1000003; when all four optional fields are null,
     * h = (1000003 ^ t) * 1000003 * 1000003 * 1000003 * 1000003 with int wraparound, t being the
     * typename hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (firstDomain == null) ? 0 : firstDomain.hashCode();
        h *= 1000003;
        h ^= (secondDomain == null) ? 0 : secondDomain.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all five fields so the builder can change some and rebuild.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .firstDomain(this.firstDomain)
        .secondDomain(this.secondDomain);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String firstDomain;

      private String secondDomain;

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

      public Builder firstDomain(String firstDomain) {
        this.firstDomain = firstDomain;
        return this;
      }

      public Builder secondDomain(String secondDomain) {
        this.secondDomain = secondDomain;
        return this;
      }

      /**
       * Throws when __typename was never set; the optional fields may remain null.
       */
      public EvaluationAttribute build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationAttribute(__typename, id, title, firstDomain, secondDomain);
      }
    }

    /**
     * Keeps no state: reads the five fields in table order and constructs the attribute, whose
     * constructor rejects a null __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<EvaluationAttribute> {
      @Override
      public EvaluationAttribute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String firstDomain = reader.readString($responseFields[3]);
        final String secondDomain = reader.readString($responseFields[4]);
        return new EvaluationAttribute(__typename, id, title, firstDomain, secondDomain);
      }
    }
  }
}
