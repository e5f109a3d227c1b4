/*
 * Models one Evaluation object from a GraphQL response as an immutable value that the Apollo
 * runtime can both read and write. The query text in FRAGMENT_DEFINITION, the $responseFields
 * table, the Mapper that reads a response and the marshaller that writes one all list the same
 * fields in the same order, and they are linked only by array index. Term and Grade are nested
 * objects and follow the same pattern, and the outer Mapper and marshaller hand off to them for
 * the term and grade fields. Builders produce changed copies, and a nested builder can be edited
 * in place through a Mutator callback.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Instances hold only final fields, so toString and hashCode can cache their results safely.
 * equals and hashCode compare every field, including the nested Term and Grade.
 */
public class EvaluationFragment implements GraphqlFragment {
  /**
   * Selection text sent to the server. Each field and nested selection here lines up with an entry
   * of $responseFields, and Term's and Grade's own tables match the nested blocks, so adding a
   * field means editing the query text, the table, the constructor, the Mapper and the marshaller
   * together.
   */
  public static final String FRAGMENT_DEFINITION = "fragment EvaluationFragment on Evaluation {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  finishedAt\n"
      + "  publishedAt\n"
      + "  isPublished\n"
      + "  isFinished\n"
      + "  notifyTime\n"
      + "  evaluatedAmount\n"
      + "  unexpired\n"
      + "  term {\n"
      + "    __typename\n"
      + "    name\n"
      + "    semesterInfo\n"
      + "  }\n"
      + "  grade {\n"
      + "    __typename\n"
      + "    level\n"
      + "    name\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("finishedAt", "finishedAt", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("publishedAt", "publishedAt", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isPublished", "isPublished", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isFinished", "isFinished", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("notifyTime", "notifyTime", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("evaluatedAmount", "evaluatedAmount", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("unexpired", "unexpired", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("term", "term", null, true, Collections.<Condition>emptyList()),
      ResponseField.forObject("grade", "grade", null, true, Collections.<Condition>emptyList())
  };

  /**
   * The one required field: the constructor and Builder.build both reject null here, so equals and
   * hashCode can call its methods without a null check.
   */
  final @NotNull String __typename;

  final @Nullable String id;

  final @Nullable String title;

  final @Nullable String finishedAt;

  final @Nullable String publishedAt;

  final @Nullable Boolean isPublished;

  final @Nullable Boolean isFinished;

  final @Nullable String notifyTime;

  final @Nullable Integer evaluatedAmount;

  final @Nullable Boolean unexpired;

  final @Nullable Term term;

  final @Nullable Grade grade;

  /**
   * Lazily built text for toString. It is transient, so it is dropped on serialization and rebuilt
   * on demand, and it is volatile so other threads see the cached value.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash result. Testing $hashCode == 0 would
   * recompute forever for such an instance.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked. Every other argument may be null and is stored as given, with no
   * copying of the nested Term or Grade.
   */
  public EvaluationFragment(@NotNull String __typename, @Nullable String id, @Nullable String title, @Nullable String finishedAt,
      @Nullable String publishedAt, @Nullable Boolean isPublished, @Nullable Boolean isFinished, @Nullable String notifyTime,
      @Nullable Integer evaluatedAmount, @Nullable Boolean unexpired, @Nullable Term term, @Nullable Grade grade) {
    // A null __typename, for example one read from a response that lacks it, fails here with the
    // given message before any field is set.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.finishedAt = finishedAt;
    this.publishedAt = publishedAt;
    this.isPublished = isPublished;
    this.isFinished = isFinished;
    this.notifyTime = notifyTime;
    this.evaluatedAmount = evaluatedAmount;
    this.unexpired = unexpired;
    this.term = term;
    this.grade = grade;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String id() {
    return this.id;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable String finishedAt() {
    return this.finishedAt;
  }

  public @Nullable String publishedAt() {
    return this.publishedAt;
  }

  public @Nullable Boolean isPublished() {
    return this.isPublished;
  }

  public @Nullable Boolean isFinished() {
    return this.isFinished;
  }

  public @Nullable String notifyTime() {
    return this.notifyTime;
  }

  public @Nullable Integer evaluatedAmount() {
    return this.evaluatedAmount;
  }

  public @Nullable Boolean unexpired() {
    return this.unexpired;
  }

  public @Nullable Term term() {
    return this.term;
  }

  public @Nullable Grade grade() {
    return this.grade;
  }

  /**
   * Each call returns a new writer callback that captures this instance's fields. Nothing is
   * written until the runtime calls marshal.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes follow the $responseFields index order. Each index must pair with the field
        // declared at that position in the table.
        writer.writeString($responseFields[0], __typename);
        // The cast only holds because entry 1 was built with forCustomType and CustomType.ID. A
        // plain string field at that index would throw ClassCastException here.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], finishedAt);
        writer.writeString($responseFields[4], publishedAt);
        writer.writeBoolean($responseFields[5], isPublished);
        writer.writeBoolean($responseFields[6], isFinished);
        writer.writeString($responseFields[7], notifyTime);
        writer.writeInt($responseFields[8], evaluatedAmount);
        writer.writeBoolean($responseFields[9], unexpired);
        // Nested objects are written through their own marshaller. A null term or grade passes a
        // null marshaller, so the field is written as absent instead of failing.
        writer.writeObject($responseFields[10], term != null ? term.marshaller() : null);
        writer.writeObject($responseFields[11], grade != null ? grade.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null and build the string. Both produce the same text from final
    // fields, so the extra work is harmless. Nested term and grade contribute their own cached
    // toString text.
    if ($toString == null) {
      $toString = "EvaluationFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "finishedAt=" + finishedAt + ", "
        + "publishedAt=" + publishedAt + ", "
        + "isPublished=" + isPublished + ", "
        + "isFinished=" + isFinished + ", "
        + "notifyTime=" + notifyTime + ", "
        + "evaluatedAmount=" + evaluatedAmount + ", "
        + "unexpired=" + unexpired + ", "
        + "term=" + term + ", "
        + "grade=" + grade
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // The identity check skips the field-by-field comparison when an instance is compared with
    // itself.
    if (o == this) {
      return true;
    }
    if (o instanceof EvaluationFragment) {
      EvaluationFragment that = (EvaluationFragment) o;
      // __typename is compared directly because it is never null. Every other field treats two
      // nulls as equal and a null against a non-null as unequal, then defers to the field's own
      // equals, which for term and grade is the nested classes' value equality.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.finishedAt == null) ? (that.finishedAt == null) : this.finishedAt.equals(that.finishedAt))
       && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
       && ((this.isPublished == null) ? (that.isPublished == null) : this.isPublished.equals(that.isPublished))
       && ((this.isFinished == null) ? (that.isFinished == null) : this.isFinished.equals(that.isFinished))
       && ((this.notifyTime == null) ? (that.notifyTime == null) : this.notifyTime.equals(that.notifyTime))
       && ((this.evaluatedAmount == null) ? (that.evaluatedAmount == null) : this.evaluatedAmount.equals(that.evaluatedAmount))
       && ((this.unexpired == null) ? (that.unexpired == null) : this.unexpired.equals(that.unexpired))
       && ((this.term == null) ? (that.term == null) : this.term.equals(that.term))
       && ((this.grade == null) ? (that.grade == null) : this.grade.equals(that.grade));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed at most once per instance in the single-threaded case. The value is stored before
    // the flag is set, so a reader that sees the flag as true also sees the stored hash through
    // the volatile writes.
    if (!$hashCodeMemoized) {
      // Multiply-then-XOR per field, in declaration order, with int overflow wrapping. A null adds
      // 0 but the multiply still runs, so position matters. For a Grade with type hash t and both
      // other fields null, the result is ((1000003 ^ t) * 1000003) * 1000003.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (finishedAt == null) ? 0 : finishedAt.hashCode();
      h *= 1000003;
      h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
      h *= 1000003;
      h ^= (isPublished == null) ? 0 : isPublished.hashCode();
      h *= 1000003;
      h ^= (isFinished == null) ? 0 : isFinished.hashCode();
      h *= 1000003;
      h ^= (notifyTime == null) ? 0 : notifyTime.hashCode();
      h *= 1000003;
      h ^= (evaluatedAmount == null) ? 0 : evaluatedAmount.hashCode();
      h *= 1000003;
      h ^= (unexpired == null) ? 0 : unexpired.hashCode();
      h *= 1000003;
      h ^= (term == null) ? 0 : term.hashCode();
      h *= 1000003;
      h ^= (grade == null) ? 0 : grade.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a fresh Builder, so callers can change a few values and build a new
   * instance while this one stays untouched. Nested term and grade are shared, not copied, which
   * is sound because they are immutable.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .title(this.title)
      .finishedAt(this.finishedAt)
      .publishedAt(this.publishedAt)
      .isPublished(this.isPublished)
      .isFinished(this.isFinished)
      .notifyTime(this.notifyTime)
      .evaluatedAmount(this.evaluatedAmount)
      .unexpired(this.unexpired)
      .term(this.term)
      .grade(this.grade);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and not thread-safe. It holds the same twelve fields as the outer class and does no
   * validation until build.
   */
  public static final class Builder {
    /**
     * Starts as null despite the annotation. A builder from builder() must have __typename set
     * before build, or build fails.
     */
    private @NotNull String __typename;

    private @Nullable String id;

    private @Nullable String title;

    private @Nullable String finishedAt;

    private @Nullable String publishedAt;

    private @Nullable Boolean isPublished;

    private @Nullable Boolean isFinished;

    private @Nullable String notifyTime;

    private @Nullable Integer evaluatedAmount;

    private @Nullable Boolean unexpired;

    private @Nullable Term term;

    private @Nullable Grade grade;

    /**
     * Package-private, so outside code gets a Builder only through builder() or toBuilder().
     */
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

    public Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    public Builder finishedAt(@Nullable String finishedAt) {
      this.finishedAt = finishedAt;
      return this;
    }

    public Builder publishedAt(@Nullable String publishedAt) {
      this.publishedAt = publishedAt;
      return this;
    }

    public Builder isPublished(@Nullable Boolean isPublished) {
      this.isPublished = isPublished;
      return this;
    }

    public Builder isFinished(@Nullable Boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }

    public Builder notifyTime(@Nullable String notifyTime) {
      this.notifyTime = notifyTime;
      return this;
    }

    public Builder evaluatedAmount(@Nullable Integer evaluatedAmount) {
      this.evaluatedAmount = evaluatedAmount;
      return this;
    }

    public Builder unexpired(@Nullable Boolean unexpired) {
      this.unexpired = unexpired;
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

    /**
     * Edits the nested term in place instead of replacing it wholesale. The mutator gets a builder
     * seeded from the current term, or an empty one when there is none.
     */
    public Builder term(Mutator<Term.Builder> termMutator) {
      Utils.checkNotNull(termMutator, "mutator == null");
      // With no existing term, the fresh Term.Builder has a null __typename. The mutator must set
      // it, or the build on the next step fails.
      Term.Builder builder = this.term != null ? this.term.toBuilder() : Term.builder();
      termMutator.accept(builder);
      // The rebuilt Term replaces the old one. The old instance is not changed because Term is
      // immutable.
      this.term = builder.build();
      return this;
    }

    /**
     * Same pattern as the term mutator. A fresh Grade.Builder also needs __typename set by the
     * mutator before the rebuild succeeds.
     */
    public Builder grade(Mutator<Grade.Builder> gradeMutator) {
      Utils.checkNotNull(gradeMutator, "mutator == null");
      Grade.Builder builder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
      gradeMutator.accept(builder);
      this.grade = builder.build();
      return this;
    }

    /**
     * Repeats the null check so the failure message points at the builder, then passes every field
     * in the constructor's positional order.
     */
    public EvaluationFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new EvaluationFragment(__typename, id, title, finishedAt, publishedAt, isPublished, isFinished, notifyTime, evaluatedAmount, unexpired, term, grade);
    }
  }

  /**
   * Nested value for the term selection. It has its own field table, builder and Mapper, and it
   * uses the same caching and equality rules as the outer class.
   */
  public static class Term {
    /**
     * Indexes 0 to 2 are shared by Term.Mapper and Term's marshaller. Only __typename is required,
     * and name and semesterInfo are optional strings.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList()),
        ResponseField.forString("semesterInfo", "semesterInfo", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String semesterInfo;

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

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String semesterInfo() {
      return this.semesterInfo;
    }

    /**
     * Called from the outer marshaller when a term is present. It writes the three fields in table
     * order.
     */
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
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.semesterInfo == null) ? (that.semesterInfo == null) : this.semesterInfo.equals(that.semesterInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoized multiply-XOR scheme as the outer class, over three fields. Term's hash feeds
      // into the outer hash through term.hashCode().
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
      return new Builder()
        .__typename(this.__typename)
        .name(this.name)
        .semesterInfo(this.semesterInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String name;

      private @Nullable String semesterInfo;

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

      /**
       * Fails on a missing __typename. This matters for builders created by the term(Mutator) path
       * from an empty Term.builder().
       */
      public Term build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Term(__typename, name, semesterInfo);
      }
    }

    /**
     * Stateless reader for one term object. It is instantiated once per outer Mapper and reused
     * across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Term> {
      @Override
      public Term map(ResponseReader reader) {
        // Reads go by descriptor in table order. A missing optional name or semesterInfo yields
        // null.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String semesterInfo = reader.readString($responseFields[2]);
        // The constructor's null check rejects a response whose term lacks __typename.
        return new Term(__typename, name, semesterInfo);
      }
    }
  }

  /**
   * Nested value for the grade selection. It mirrors Term except that level is an Integer.
   */
  public static class Grade {
    /**
     * Index 1 uses forInt, which is why both Mapper and marshaller use readInt and writeInt for
     * level.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forInt("level", "level", null, true, Collections.<Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer level;

    final @Nullable String name;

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

    public @Nullable Integer level() {
      return this.level;
    }

    public @Nullable String name() {
      return this.name;
    }

    /**
     * Invoked by the outer marshaller only when grade is non-null. Write order must match the
     * table above.
     */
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
         && ((this.level == null) ? (that.level == null) : this.level.equals(that.level))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The computation is identical in shape to Term's. A null level or name contributes 0 after
      // its multiply step.
      if (!$hashCodeMemoized) {
        int h = 1;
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
      private @NotNull String __typename;

      private @Nullable Integer level;

      private @Nullable String name;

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

      /**
       * A builder seeded from Grade.builder() with no __typename set fails here.
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, level, name);
      }
    }

    /**
     * Turns one grade object from the reader into a Grade. A missing level stays null rather than
     * defaulting to 0.
     */
    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer level = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Grade(__typename, level, name);
      }
    }
  }

  /**
   * Entry point for reading an EvaluationFragment from a response. It walks $responseFields in
   * order and passes nested objects to the nested mappers.
   */
  public static final class Mapper implements ResponseFieldMapper<EvaluationFragment> {
    /**
     * Created once per Mapper instance and reused for every map call. This works because the
     * nested mappers hold no state.
     */
    final Term.Mapper termFieldMapper = new Term.Mapper();

    final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

    @Override
    public EvaluationFragment map(ResponseReader reader) {
      // Each read uses the descriptor at the same index the marshaller writes, so both sides stay
      // symmetric. Optional scalars come back as null when absent.
      final String __typename = reader.readString($responseFields[0]);
      // Reads id through the custom-type path for CustomType.ID and returns it as a String. The
      // cast relies on entry 1 being a custom-type field.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String finishedAt = reader.readString($responseFields[3]);
      final String publishedAt = reader.readString($responseFields[4]);
      final Boolean isPublished = reader.readBoolean($responseFields[5]);
      final Boolean isFinished = reader.readBoolean($responseFields[6]);
      final String notifyTime = reader.readString($responseFields[7]);
      final Integer evaluatedAmount = reader.readInt($responseFields[8]);
      final Boolean unexpired = reader.readBoolean($responseFields[9]);
      // The reader passes a sub-reader scoped to the nested term object, and termFieldMapper
      // builds the Term from it.
      final Term term = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Term>() {
        @Override
        public Term read(ResponseReader reader) {
          return termFieldMapper.map(reader);
        }
      });
      final Grade grade = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<Grade>() {
        @Override
        public Grade read(ResponseReader reader) {
          return gradeFieldMapper.map(reader);
        }
      });
      // All twelve values go into the constructor positionally. A null __typename stops
      // construction there.
      return new EvaluationFragment(__typename, id, title, finishedAt, publishedAt, isPublished, isFinished, notifyTime, evaluatedAmount, unexpired, term, grade);
    }
  }
}
