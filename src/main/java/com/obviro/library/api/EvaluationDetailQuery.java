/*
 * Defines a GraphQL query that fetches one evaluation by its ID and turns the JSON reply into a
 * tree of immutable value objects. The outer class gives the Apollo runtime the query text, name,
 * identifier and variables, and parse hands the reply to SimpleOperationResponseParser, which
 * drives Data.Mapper. Each nested Mapper reads its own object from the ResponseReader it is
 * handed. Every value class has a static $responseFields array whose indexes its Mapper and its
 * marshaller both use, so that array, the query text and those two methods must change together.
 * Builders, toBuilder copies and Mutator-based editing of nested objects let callers derive
 * changed copies without altering the originals.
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

/**
 * The same Data type fills both the raw-data and the wrapped-data slots of Query, which is why
 * wrapData can hand back its argument unchanged. An instance fixes its variables at construction,
 * so running the query for another ID needs a new instance.
 */
public final class EvaluationDetailQuery implements Query<EvaluationDetailQuery.Data, EvaluationDetailQuery.Data, EvaluationDetailQuery.Variables> {
  /**
   * Opaque identifier handed back by operationId(); it is kept as a fixed string and is not
   * computed from anything in this class.
   */
  public static final String OPERATION_ID = "83370e3a67618299488503b5be4927f93329749c029546da86d60a0a30443adf";

  /**
   * Built once when the class loads, so queryDocument() returns the compact form without its line
   * breaks and indentation. Each selection set here has a matching $responseFields array below; a
   * field added to the text alone would not be read into any value object, and a field added to an
   * array alone would be read from a reply that never contains it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query EvaluationDetailQuery($id:ID!) {\n"
        + "  evaluation(evaluationId:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    term {\n"
        + "      __typename\n"
        + "      name\n"
        + "      semesterInfo\n"
        + "    }\n"
        + "    grade {\n"
        + "      __typename\n"
        + "      level\n"
        + "      name\n"
        + "    }\n"
        + "    notifyTime\n"
        + "    type\n"
        + "    evaluationAttributes {\n"
        + "      __typename\n"
        + "      id\n"
        + "      evaluationCategoryId\n"
        + "      title\n"
        + "      firstDomain\n"
        + "      secondDomain\n"
        + "      isFinished\n"
        + "    }\n"
        + "    evaluationStatistics {\n"
        + "      __typename\n"
        + "      student {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "      unreachedCount\n"
        + "    }\n"
        + "    isPublished\n"
        + "    isFinished\n"
        + "    publishedAt\n"
        + "    finishedAt\n"
        + "    subject {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance whose name() matches the operation name written in QUERY_DOCUMENT;
   * name() returns this same object for every query instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EvaluationDetailQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on each
   * call.
   */
  private final EvaluationDetailQuery.Variables variables;

  public EvaluationDetailQuery(String id) {
    // A null id fails here with a NullPointerException carrying the message "id == null", before
    // any Variables object is made.
    Utils.checkNotNull(id, "id == null");
    variables = new EvaluationDetailQuery.Variables(id);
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
  public EvaluationDetailQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call; that mapper builds the whole chain of nested mappers
   * once and reuses them while reading one reply.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is also the wrapped type, so no conversion is needed and the same object comes back.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor; the returned builder starts with no id and build() rejects
   * that.
   */
  public static EvaluationDetailQuery.Builder builder() {
    return new EvaluationDetailQuery.Builder();
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Parsing is delegated: the parser reads the reply from source, runs this operation's
    // responseFieldMapper over the data, and uses scalarTypeAdapters for custom scalars such as
    // the ID fields read through readCustomType.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Convenience overload that uses the library's default scalar adapters; callers who registered
    // their own adapter for CustomType.ID need the two-argument form.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Collects the single id argument; setting id again replaces the earlier value, and nothing is
   * validated until build().
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public EvaluationDetailQuery build() {
      // Guards the builder path with the same null check the constructor runs, so an unset id
      // fails at build() with the message "id == null".
      Utils.checkNotNull(id, "id == null");
      return new EvaluationDetailQuery(id);
    }
  }

  /**
   * Carries the one query argument in two forms: the id field feeds id() and the marshaller, while
   * valueMap feeds valueMap(). Both are set together in the constructor and never changed
   * afterwards, so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps entries in insertion order; transient leaves the map out of Java
     * serialization, so only the id field survives a serialized copy.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    private final String id;

    Variables(String id) {
      this.id = id;
      // The key "id" must match the variableName that Data.$responseFields gives for the
      // evaluationId argument and the $id variable in QUERY_DOCUMENT; renaming one without the
      // others would leave the argument without a value.
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so attempts to put or remove entries through it throw
      // UnsupportedOperationException instead of changing the stored arguments.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the argument as the custom scalar ID rather than as a plain string, so whatever
          // adapter is registered for CustomType.ID decides how the value is encoded.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Root of the reply tree, holding only the evaluation field; that field may be null because its
   * ResponseField is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The evaluationId argument is described as a variable reference named "id" rather than as a
     * literal value, which ties this field to Variables.valueMap. The true flag marks the field as
     * optional, so a null evaluation is a valid result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("evaluation", "evaluation", new UnmodifiableMapBuilder<String, Object>(1)
        .put("evaluationId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Evaluation evaluation;

    /**
     * The three $ fields cache toString and hashCode results; transient keeps them out of
     * serialization and volatile makes a value stored by one thread visible to others. Two threads
     * calling first at once may both compute, but they store the same result because every input
     * field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legal hash value and cannot itself mean "not yet
     * computed".
     */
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
          // A null evaluation is written as a null object instead of calling a marshaller on it;
          // otherwise the nested Evaluation writes its own fields.
          writer.writeObject($responseFields[0], evaluation != null ? evaluation.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call from the nested objects' own toString results and reused afterwards.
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
        // Equal when both evaluations are null or when Evaluation.equals holds; any object that is
        // not a Data instance is unequal.
        return ((this.evaluation == null) ? (that.evaluation == null) : this.evaluation.equals(that.evaluation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from 1, multiplying by 1000003 and XORing the child hash: with a null evaluation
      // the result is 1 * 1000003 ^ 0 = 1000003, otherwise 1000003 ^ evaluation.hashCode().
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
      // The copy shares the same Evaluation object, which is harmless because Evaluation instances
      // cannot be changed.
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

      /**
       * Replaces any evaluation set before, including one built through the Mutator overload.
       */
      public Builder evaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
        return this;
      }

      @SuppressWarnings("unchecked")
      public Builder evaluation(Mutator<Evaluation.Builder> evaluationMutator) {
        Utils.checkNotNull(evaluationMutator, "mutator == null");
        Evaluation.Builder builder = this.evaluation != null ? this.evaluation.toBuilder() : Evaluation.builder();
        evaluationMutator.accept(builder);
        this.evaluation = builder.build();
        return this;
      }

      public Data build() {
        // No checks here, so a Data with a null evaluation can be built on purpose.
        return new Data(evaluation);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused, so the nested mappers it holds are built only
       * once per parse.
       */
      final Evaluation.Mapper evaluationFieldMapper = new Evaluation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the given ObjectReader with a reader scoped to the evaluation object,
        // so the nested mapper looks up its field names inside that object, not at the root.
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
   * Main payload of the reply. Its fourteen fields mirror the evaluation selection set in
   * QUERY_DOCUMENT, and the position of each entry in $responseFields is the index that
   * marshaller() and Mapper.map() use for it.
   */
  public static class Evaluation {
    /**
     * Index order is 0 __typename, 1 id, 2 title, 3 term, 4 grade, 5 notifyTime, 6 type, 7
     * evaluationAttributes, 8 evaluationStatistics, 9 isPublished, 10 isFinished, 11 publishedAt,
     * 12 finishedAt, 13 subject. Only __typename is marked non-optional (false), and it is also
     * the only value the constructor rejects when null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("term", "term", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("grade", "grade", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notifyTime", "notifyTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("evaluationAttributes", "evaluationAttributes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("evaluationStatistics", "evaluationStatistics", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPublished", "isPublished", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFinished", "isFinished", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publishedAt", "publishedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("finishedAt", "finishedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("subject", "subject", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final Term term;

    final Grade grade;

    final String notifyTime;

    final String type;

    final List<EvaluationAttribute> evaluationAttributes;

    final List<EvaluationStatistic> evaluationStatistics;

    final Boolean isPublished;

    final Boolean isFinished;

    final String publishedAt;

    final String finishedAt;

    final Subject subject;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other argument may be null. The two lists are stored as
     * the references passed in, not copied, so equals, hashCode and toString read whatever those
     * lists hold when they are called.
     */
    public Evaluation(String __typename, String id, String title,
        Term term, Grade grade, String notifyTime,
        String type, List<EvaluationAttribute> evaluationAttributes,
        List<EvaluationStatistic> evaluationStatistics, Boolean isPublished,
        Boolean isFinished, String publishedAt, String finishedAt,
        Subject subject) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.term = term;
      this.grade = grade;
      this.notifyTime = notifyTime;
      this.type = type;
      this.evaluationAttributes = evaluationAttributes;
      this.evaluationStatistics = evaluationStatistics;
      this.isPublished = isPublished;
      this.isFinished = isFinished;
      this.publishedAt = publishedAt;
      this.finishedAt = finishedAt;
      this.subject = subject;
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

    public Term term() {
      return this.term;
    }

    public Grade grade() {
      return this.grade;
    }

    public String notifyTime() {
      return this.notifyTime;
    }

    public String type() {
      return this.type;
    }

    public List<EvaluationAttribute> evaluationAttributes() {
      return this.evaluationAttributes;
    }

    public List<EvaluationStatistic> evaluationStatistics() {
      return this.evaluationStatistics;
    }

    public Boolean isPublished() {
      return this.isPublished;
    }

    public Boolean isFinished() {
      return this.isFinished;
    }

    public String publishedAt() {
      return this.publishedAt;
    }

    public String finishedAt() {
      return this.finishedAt;
    }

    public Subject subject() {
      return this.subject;
    }

    /**
     * Writes the fields in index order, 0 to 13. Nested objects and list items write themselves
     * through their own marshallers, and a null nested object is passed to the writer as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The element was created with forCustomType, so this cast holds. writeCustom needs the
          // CustomTypeField to know that the value is the ID scalar and pick its adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], term != null ? term.marshaller() : null);
          writer.writeObject($responseFields[4], grade != null ? grade.marshaller() : null);
          writer.writeString($responseFields[5], notifyTime);
          writer.writeString($responseFields[6], type);
          // For the attribute list, the writer hands the list back untyped, so it is cast to its
          // element type before each element writes itself through an item writer.
          writer.writeList($responseFields[7], evaluationAttributes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              List<EvaluationAttribute> items = (List<EvaluationAttribute>) list;
              for (EvaluationAttribute item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Same pattern as the attribute list, for the statistics list at index 8.
          writer.writeList($responseFields[8], evaluationStatistics, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              List<EvaluationStatistic> items = (List<EvaluationStatistic>) list;
              for (EvaluationStatistic item : items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeBoolean($responseFields[9], isPublished);
          writer.writeBoolean($responseFields[10], isFinished);
          writer.writeString($responseFields[11], publishedAt);
          writer.writeString($responseFields[12], finishedAt);
          writer.writeObject($responseFields[13], subject != null ? subject.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first call; the list entries appear through List.toString, which calls each
        // element's own toString.
        $toString = "Evaluation{"
                + "__typename=" + __typename + ", "
                + "id=" + id + ", "
                + "title=" + title + ", "
                + "term=" + term + ", "
                + "grade=" + grade + ", "
                + "notifyTime=" + notifyTime + ", "
                + "type=" + type + ", "
                + "evaluationAttributes=" + evaluationAttributes + ", "
                + "evaluationStatistics=" + evaluationStatistics + ", "
                + "isPublished=" + isPublished + ", "
                + "isFinished=" + isFinished + ", "
                + "publishedAt=" + publishedAt + ", "
                + "finishedAt=" + finishedAt + ", "
                + "subject=" + subject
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
        // __typename is compared without a null guard because the constructor never lets it be
        // null. The lists are compared with List.equals, which is element by element and depends
        // on order.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.term == null) ? (that.term == null) : this.term.equals(that.term))
         && ((this.grade == null) ? (that.grade == null) : this.grade.equals(that.grade))
         && ((this.notifyTime == null) ? (that.notifyTime == null) : this.notifyTime.equals(that.notifyTime))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.evaluationAttributes == null) ? (that.evaluationAttributes == null) : this.evaluationAttributes.equals(that.evaluationAttributes))
         && ((this.evaluationStatistics == null) ? (that.evaluationStatistics == null) : this.evaluationStatistics.equals(that.evaluationStatistics))
         && ((this.isPublished == null) ? (that.isPublished == null) : this.isPublished.equals(that.isPublished))
         && ((this.isFinished == null) ? (that.isFinished == null) : this.isFinished.equals(that.isFinished))
         && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
         && ((this.finishedAt == null) ? (that.finishedAt == null) : this.finishedAt.equals(that.finishedAt))
         && ((this.subject == null) ? (that.subject == null) : this.subject.equals(that.subject));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field's hash, with 0 for a null
      // field, in field order; int overflow wraps silently. The first step gives 1000003 ^
      // __typename.hashCode(), and each of the thirteen later fields repeats the
      // multiply-then-XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (term == null) ? 0 : term.hashCode();
        h *= 1000003;
        h ^= (grade == null) ? 0 : grade.hashCode();
        h *= 1000003;
        h ^= (notifyTime == null) ? 0 : notifyTime.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (evaluationAttributes == null) ? 0 : evaluationAttributes.hashCode();
        h *= 1000003;
        h ^= (evaluationStatistics == null) ? 0 : evaluationStatistics.hashCode();
        h *= 1000003;
        h ^= (isPublished == null) ? 0 : isPublished.hashCode();
        h *= 1000003;
        h ^= (isFinished == null) ? 0 : isFinished.hashCode();
        h *= 1000003;
        h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
        h *= 1000003;
        h ^= (finishedAt == null) ? 0 : finishedAt.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : subject.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The copy carries the same list references and nested objects. Setting a new list on the
      // builder leaves this instance alone, but changing the shared list's contents in place would
      // show in both.
      return new Builder()
                  .__typename(this.__typename)
                  .id(this.id)
                  .title(this.title)
                  .term(this.term)
                  .grade(this.grade)
                  .notifyTime(this.notifyTime)
                  .type(this.type)
                  .evaluationAttributes(this.evaluationAttributes)
                  .evaluationStatistics(this.evaluationStatistics)
                  .isPublished(this.isPublished)
                  .isFinished(this.isFinished)
                  .publishedAt(this.publishedAt)
                  .finishedAt(this.finishedAt)
                  .subject(this.subject);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Every field starts as null; only __typename must be set before build().
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private Term term;

      private Grade grade;

      private String notifyTime;

      private String type;

      private List<EvaluationAttribute> evaluationAttributes;

      private List<EvaluationStatistic> evaluationStatistics;

      private Boolean isPublished;

      private Boolean isFinished;

      private String publishedAt;

      private String finishedAt;

      private Subject subject;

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

      public Builder term(Term term) {
        this.term = term;
        return this;
      }

      public Builder grade(Grade grade) {
        this.grade = grade;
        return this;
      }

      public Builder notifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
        return this;
      }

      public Builder type(String type) {
        this.type = type;
        return this;
      }

      public Builder evaluationAttributes(List<EvaluationAttribute> evaluationAttributes) {
        this.evaluationAttributes = evaluationAttributes;
        return this;
      }

      public Builder evaluationStatistics(List<EvaluationStatistic> evaluationStatistics) {
        this.evaluationStatistics = evaluationStatistics;
        return this;
      }

      public Builder isPublished(Boolean isPublished) {
        this.isPublished = isPublished;
        return this;
      }

      public Builder isFinished(Boolean isFinished) {
        this.isFinished = isFinished;
        return this;
      }

      public Builder publishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
        return this;
      }

      public Builder finishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
        return this;
      }

      public Builder subject(Subject subject) {
        this.subject = subject;
        return this;
      }

      @SuppressWarnings("unchecked")
      public Builder term(Mutator<Term.Builder> termMutator) {
        Utils.checkNotNull(termMutator, "mutator == null");
        Term.Builder builder = this.term != null ? this.term.toBuilder() : Term.builder();
        termMutator.accept(builder);
        this.term = builder.build();
        return this;
      }

      @SuppressWarnings("unchecked")
      public Builder grade(Mutator<Grade.Builder> gradeMutator) {
        Utils.checkNotNull(gradeMutator, "mutator == null");
        Grade.Builder builder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
        gradeMutator.accept(builder);
        this.grade = builder.build();
        return this;
      }

      @SuppressWarnings("unchecked")
      public Builder evaluationAttributes(Mutator<List<EvaluationAttribute.Builder>> evaluationAttributesMutator) {
        Utils.checkNotNull(evaluationAttributesMutator, "mutator == null");
        final List<EvaluationAttribute.Builder> builders = new ArrayList<EvaluationAttribute.Builder>();
        // If no list was set, the mutator starts from an empty list, and after this call the field
        // holds a non-null list even when the mutator adds nothing.
        if (this.evaluationAttributes != null) {
          for (final EvaluationAttribute $item : this.evaluationAttributes) {
            // Null entries stay as null placeholders so positions survive the round trip; the
            // mutator can tell them apart from real builders.
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        evaluationAttributesMutator.accept(builders);
        final List<EvaluationAttribute> evaluationAttributes = new ArrayList<EvaluationAttribute>();
        for (final EvaluationAttribute.Builder $item : builders) {
          // Each builder's build() runs here, so any builder left without __typename throws at
          // this point and the field keeps its previous value.
          evaluationAttributes.add($item != null ? $item.build() : null);
        }
        // The field now points at a new list owned by this builder, never at the list that was set
        // before.
        this.evaluationAttributes = evaluationAttributes;
        return this;
      }

      @SuppressWarnings("unchecked")
      public Builder evaluationStatistics(Mutator<List<EvaluationStatistic.Builder>> evaluationStatisticsMutator) {
        Utils.checkNotNull(evaluationStatisticsMutator, "mutator == null");
        final List<EvaluationStatistic.Builder> builders = new ArrayList<EvaluationStatistic.Builder>();
        if (this.evaluationStatistics != null) {
          for (final EvaluationStatistic $item : this.evaluationStatistics) {
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        evaluationStatisticsMutator.accept(builders);
        final List<EvaluationStatistic> evaluationStatistics = new ArrayList<EvaluationStatistic>();
        for (final EvaluationStatistic.Builder $item : builders) {
          evaluationStatistics.add($item != null ? $item.build() : null);
        }
        this.evaluationStatistics = evaluationStatistics;
        return this;
      }

      @SuppressWarnings("unchecked")
      public Builder subject(Mutator<Subject.Builder> subjectMutator) {
        // The subject is edited the same way as term and grade; without a prior subject the
        // mutator must set __typename before the build inside this method.
        Utils.checkNotNull(subjectMutator, "mutator == null");
        Subject.Builder builder = this.subject != null ? this.subject.toBuilder() : Subject.builder();
        subjectMutator.accept(builder);
        this.subject = builder.build();
        return this;
      }

      public Evaluation build() {
        // Fails early with "__typename == null"; the constructor repeats the same check.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Evaluation(__typename, id, title, term, grade, notifyTime, type, evaluationAttributes, evaluationStatistics, isPublished, isFinished, publishedAt, finishedAt, subject);
      }
    }

    /**
     * Holds one mapper per nested type, created with this Mapper and reused for every nested
     * object and every list element read during one map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Evaluation> {
      final Term.Mapper termFieldMapper = new Term.Mapper();

      final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

      final EvaluationAttribute.Mapper evaluationAttributeFieldMapper = new EvaluationAttribute.Mapper();

      final EvaluationStatistic.Mapper evaluationStatisticFieldMapper = new EvaluationStatistic.Mapper();

      final Subject.Mapper subjectFieldMapper = new Subject.Mapper();

      @Override
      public Evaluation map(ResponseReader reader) {
        // Each read goes through the ResponseField at the matching index, so the name looked up
        // and the value's type both come from $responseFields. A missing __typename reaches the
        // constructor as null and fails there.
        final String __typename = reader.readString($responseFields[0]);
        // ID values come back through readCustomType, which uses the scalar adapters given to
        // parse; the generic result is assigned to String here.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Term term = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Term>() {
          @Override
          public Term read(ResponseReader reader) {
            return termFieldMapper.map(reader);
          }
        });
        final Grade grade = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Grade>() {
          @Override
          public Grade read(ResponseReader reader) {
            return gradeFieldMapper.map(reader);
          }
        });
        final String notifyTime = reader.readString($responseFields[5]);
        final String type = reader.readString($responseFields[6]);
        // readList calls this ListReader once per element; each element is itself an object, so it
        // is read through a nested ObjectReader that hands the element's reader to the shared
        // attribute mapper.
        final List<EvaluationAttribute> evaluationAttributes = reader.readList($responseFields[7], new ResponseReader.ListReader<EvaluationAttribute>() {
          @Override
          public EvaluationAttribute read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<EvaluationAttribute>() {
              @Override
              public EvaluationAttribute read(ResponseReader reader) {
                return evaluationAttributeFieldMapper.map(reader);
              }
            });
          }
        });
        // Statistics are read the same way, one shared EvaluationStatistic.Mapper per element.
        final List<EvaluationStatistic> evaluationStatistics = reader.readList($responseFields[8], new ResponseReader.ListReader<EvaluationStatistic>() {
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
        final Boolean isPublished = reader.readBoolean($responseFields[9]);
        final Boolean isFinished = reader.readBoolean($responseFields[10]);
        final String publishedAt = reader.readString($responseFields[11]);
        final String finishedAt = reader.readString($responseFields[12]);
        final Subject subject = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Subject>() {
          @Override
          public Subject read(ResponseReader reader) {
            return subjectFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor order, which matches the $responseFields index order.
        return new Evaluation(__typename, id, title, term, grade, notifyTime, type, evaluationAttributes, evaluationStatistics, isPublished, isFinished, publishedAt, finishedAt, subject);
      }
    }
  }

  /**
   * The term selection: a required __typename plus an optional name and semesterInfo, all plain
   * strings.
   */
  public static class Term {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("semesterInfo", "semesterInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String semesterInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; name and semesterInfo may be null.
     */
    public Term(String __typename, String name, String semesterInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.semesterInfo = semesterInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String semesterInfo() {
      return this.semesterInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Index 0 to 2 here matches the three entries of Term.$responseFields, in the same order
          // Mapper.map() reads them.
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
        // Null name or semesterInfo matches only a null on the other side.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.semesterInfo == null) ? (that.semesterInfo == null) : this.semesterInfo.equals(that.semesterInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With name and semesterInfo both null, the result is ((1000003 ^ t) * 1000003) * 1000003 in
      // wrapping int arithmetic, where t is __typename.hashCode(); the two XOR steps with 0 change
      // nothing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
      // A copy to edit: change one value on the returned builder and build to get a new Term,
      // leaving this one as it is.
      return new Builder()
                  .__typename(this.__typename)
                  .name(this.name)
                  .semesterInfo(this.semesterInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String semesterInfo;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder semesterInfo(String semesterInfo) {
        this.semesterInfo = semesterInfo;
        return this;
      }

      public Term build() {
        // build() enforces the same rule as the constructor, so a builder from builder() needs
        // __typename before use.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Term(__typename, name, semesterInfo);
      }
    }

    /**
     * Has no nested types, so it needs no child mappers and reads its three strings directly.
     */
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
   * The grade selection; level is the only Int scalar in this class and is held as a nullable
   * Integer, not an int.
   */
  public static class Grade {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("level", "level", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer level;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null level is accepted and stays null; nothing here turns it into 0.
     */
    public Grade(String __typename, Integer level, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.level = level;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer level() {
      return this.level;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeInt is used for level because its ResponseField was created with forInt; a null
          // Integer is passed on as null.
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
        // level is compared with Integer.equals, so equal values match even when they are
        // different Integer objects.
        return this.__typename.equals(that.__typename)
         && ((this.level == null) ? (that.level == null) : this.level.equals(that.level))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Integer.hashCode is the value itself, so level 3 adds 3 at its step while a null level
        // adds 0; a grade of level 0 and one with a null level differ only through the other
        // fields.
        h *= 1000003;
        h ^= __typename.hashCode();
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
                  .__typename(this.__typename)
                  .level(this.level)
                  .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer level;

      private String name;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder level(Integer level) {
        this.level = level;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Enforces the non-null __typename; level and name may be left unset and stay null.
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, level, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt gives an Integer, which can be null when the reply lacks a level.
        final Integer level = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Grade(__typename, level, name);
      }
    }
  }

  /**
   * One entry of the evaluationAttributes list. It has two ID-typed fields, id and
   * evaluationCategoryId, both read and written through the ID scalar adapter, plus strings and a
   * nullable Boolean.
   */
  public static class EvaluationAttribute {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("evaluationCategoryId", "evaluationCategoryId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstDomain", "firstDomain", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("secondDomain", "secondDomain", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFinished", "isFinished", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String evaluationCategoryId;

    final String title;

    final String firstDomain;

    final String secondDomain;

    final Boolean isFinished;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects only a null __typename; the other six values may be null, and isFinished may be null
     * as well as true or false.
     */
    public EvaluationAttribute(String __typename, String id,
        String evaluationCategoryId, String title,
        String firstDomain, String secondDomain,
        Boolean isFinished) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.evaluationCategoryId = evaluationCategoryId;
      this.title = title;
      this.firstDomain = firstDomain;
      this.secondDomain = secondDomain;
      this.isFinished = isFinished;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String evaluationCategoryId() {
      return this.evaluationCategoryId;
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

    public Boolean isFinished() {
      return this.isFinished;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Index 2 is also a CustomTypeField created with forCustomType, which is why this cast,
          // like the one for index 1, holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], evaluationCategoryId);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], firstDomain);
          writer.writeString($responseFields[5], secondDomain);
          writer.writeBoolean($responseFields[6], isFinished);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationAttribute{"
                + "__typename=" + __typename + ", "
                + "id=" + id + ", "
                + "evaluationCategoryId=" + evaluationCategoryId + ", "
                + "title=" + title + ", "
                + "firstDomain=" + firstDomain + ", "
                + "secondDomain=" + secondDomain + ", "
                + "isFinished=" + isFinished
                + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationAttribute) {
        EvaluationAttribute that = (EvaluationAttribute) o;
        // isFinished is a Boolean object, so null, TRUE and FALSE are three distinct states for
        // equality.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.evaluationCategoryId == null) ? (that.evaluationCategoryId == null) : this.evaluationCategoryId.equals(that.evaluationCategoryId))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.firstDomain == null) ? (that.firstDomain == null) : this.firstDomain.equals(that.firstDomain))
         && ((this.secondDomain == null) ? (that.secondDomain == null) : this.secondDomain.equals(that.secondDomain))
         && ((this.isFinished == null) ? (that.isFinished == null) : this.isFinished.equals(that.isFinished));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, and a null isFinished adds 0, so
      // all three states feed different values into the last XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (evaluationCategoryId == null) ? 0 : evaluationCategoryId.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (firstDomain == null) ? 0 : firstDomain.hashCode();
        h *= 1000003;
        h ^= (secondDomain == null) ? 0 : secondDomain.hashCode();
        h *= 1000003;
        h ^= (isFinished == null) ? 0 : isFinished.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Gives a builder holding this attribute's values; Evaluation.Builder's list mutator relies
      // on it to turn each current element into an editable builder.
      return new Builder()
                  .__typename(this.__typename)
                  .id(this.id)
                  .evaluationCategoryId(this.evaluationCategoryId)
                  .title(this.title)
                  .firstDomain(this.firstDomain)
                  .secondDomain(this.secondDomain)
                  .isFinished(this.isFinished);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String evaluationCategoryId;

      private String title;

      private String firstDomain;

      private String secondDomain;

      private Boolean isFinished;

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

      public Builder evaluationCategoryId(String evaluationCategoryId) {
        this.evaluationCategoryId = evaluationCategoryId;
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

      public Builder isFinished(Boolean isFinished) {
        this.isFinished = isFinished;
        return this;
      }

      public EvaluationAttribute build() {
        // Called for each element in the Evaluation builder's list mutator, so an element builder
        // missing __typename makes that whole list edit fail.
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationAttribute(__typename, id, evaluationCategoryId, title, firstDomain, secondDomain, isFinished);
      }
    }

    /**
     * Receives a reader scoped to one list element, handed down from the Evaluation mapper's list
     * reader.
     */
    public static final class Mapper implements ResponseFieldMapper<EvaluationAttribute> {
      @Override
      public EvaluationAttribute map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String evaluationCategoryId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String firstDomain = reader.readString($responseFields[4]);
        final String secondDomain = reader.readString($responseFields[5]);
        final Boolean isFinished = reader.readBoolean($responseFields[6]);
        // Arguments follow the constructor order, which matches the $responseFields indexes 0 to
        // 6.
        return new EvaluationAttribute(__typename, id, evaluationCategoryId, title, firstDomain, secondDomain, isFinished);
      }
    }
  }

  /**
   * One entry of the evaluationStatistics list, pairing a nested Student with a nullable
   * unreachedCount Integer.
   */
  public static class EvaluationStatistic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("student", "student", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("unreachedCount", "unreachedCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Student student;

    final Integer unreachedCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null student or unreachedCount is accepted; only __typename is required.
     */
    public EvaluationStatistic(String __typename, Student student,
        Integer unreachedCount) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.student = student;
      this.unreachedCount = unreachedCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public Student student() {
      return this.student;
    }

    public Integer unreachedCount() {
      return this.unreachedCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The nested Student writes itself through its own marshaller, and a null student is
          // written as a null object.
          writer.writeObject($responseFields[1], student != null ? student.marshaller() : null);
          writer.writeInt($responseFields[2], unreachedCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EvaluationStatistic{"
                + "__typename=" + __typename + ", "
                + "student=" + student + ", "
                + "unreachedCount=" + unreachedCount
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
        // student is compared with Student.equals, which compares every Student field.
        return this.__typename.equals(that.__typename)
         && ((this.student == null) ? (that.student == null) : this.student.equals(that.student))
         && ((this.unreachedCount == null) ? (that.unreachedCount == null) : this.unreachedCount.equals(that.unreachedCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The student's own cached hash feeds in at the second step, so a Student instance computes
      // its hash at most once however many statistics reuse it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (student == null) ? 0 : student.hashCode();
        h *= 1000003;
        h ^= (unreachedCount == null) ? 0 : unreachedCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The copy shares the same Student object, which cannot be changed, so sharing it is
      // harmless.
      return new Builder()
                  .__typename(this.__typename)
                  .student(this.student)
                  .unreachedCount(this.unreachedCount);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Student student;

      private Integer unreachedCount;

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

      public Builder unreachedCount(Integer unreachedCount) {
        this.unreachedCount = unreachedCount;
        return this;
      }

      @SuppressWarnings("unchecked")
      public Builder student(Mutator<Student.Builder> studentMutator) {
        Utils.checkNotNull(studentMutator, "mutator == null");
        Student.Builder builder = this.student != null ? this.student.toBuilder() : Student.builder();
        studentMutator.accept(builder);
        this.student = builder.build();
        return this;
      }

      public EvaluationStatistic build() {
        // Enforces the required __typename; student and unreachedCount may stay unset.
        Utils.checkNotNull(__typename, "__typename == null");
        return new EvaluationStatistic(__typename, student, unreachedCount);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<EvaluationStatistic> {
      /**
       * Created once per statistic mapper and reused for the student inside every statistic
       * element.
       */
      final Student.Mapper studentFieldMapper = new Student.Mapper();

      @Override
      public EvaluationStatistic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The student is read through a reader scoped to the nested student object, which the
        // Student mapper uses to read its own four fields.
        final Student student = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Student>() {
          @Override
          public Student read(ResponseReader reader) {
            return studentFieldMapper.map(reader);
          }
        });
        final Integer unreachedCount = reader.readInt($responseFields[2]);
        return new EvaluationStatistic(__typename, student, unreachedCount);
      }
    }
  }

  /**
   * The student inside a statistics entry, with an ID-typed id and plain string name and
   * avatarUrl.
   */
  public static class Student {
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

    /**
     * Only __typename is checked; id, name and avatarUrl may each be null.
     */
    public Student(String __typename, String id, String name,
        String avatarUrl) {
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
          // id goes through writeCustom so the ID adapter decides its encoding, the same adapter
          // the Mapper uses when reading it.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Student) {
        Student that = (Student) o;
        // Every one of the four fields takes part, so two students with the same id but different
        // names are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-then-XOR steps over __typename, id, name and avatarUrl in that order, with 0
      // for each null.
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

    public Builder toBuilder() {
      // A copy to edit for a changed Student; EvaluationStatistic.Builder's mutator starts from
      // this copy.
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
        // Same early check as the constructor, giving the message "__typename == null".
        Utils.checkNotNull(__typename, "__typename == null");
        return new Student(__typename, id, name, avatarUrl);
      }
    }

    /**
     * A leaf mapper: it reads four scalar fields and creates no child mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<Student> {
      @Override
      public Student map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the ID adapter, so the String it yields depends on the adapters given to
        // parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Student(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * The subject selection, with an ID-typed id and a string name; it sits at index 13 of
   * Evaluation.$responseFields.
   */
  public static class Subject {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; id and name may be null.
     */
    public Subject(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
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
          // The cast holds because index 1 was made with forCustomType; it lets writeCustom pick
          // the ID adapter.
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
        // Two subjects are equal only when __typename, id and name all match, with null matching
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With id and name both null, the result is ((1000003 ^ t) * 1000003) * 1000003 in wrapping
      // int arithmetic, t being __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Evaluation.Builder's subject mutator starts from this copy when a subject is already set.
      return new Builder()
                  .__typename(this.__typename)
                  .id(this.id)
                  .name(this.name);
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
        // A builder from builder() needs __typename set before this call, or it throws.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Subject(__typename, id, name);
      }
    }

    /**
     * Called by the Evaluation mapper with a reader scoped to the subject object.
     */
    public static final class Mapper implements ResponseFieldMapper<Subject> {
      @Override
      public Subject map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Arguments follow the $responseFields index order 0 to 2, matching the constructor.
        return new Subject(__typename, id, name);
      }
    }
  }
}
