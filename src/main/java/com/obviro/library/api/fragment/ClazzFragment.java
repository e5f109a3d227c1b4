/*
 * Holds one immutable Clazz result, selected by the GraphQL fragment text below, with a nested
 * Grade object and a list of HistoryGrade entries, and converts it to and from Apollo response
 * data. Mapper reads each field from a ResponseReader in the order of $responseFields, and hands
 * the grade object and each history entry to the nested Mappers. marshaller() writes the same
 * fields back through a ResponseWriter using the same array indices. Builder and toBuilder() let a
 * caller copy an instance and change some of its fields. The constructor and every build() require
 * a non-null __typename, and toString and hashCode cache their first result.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;
import java.util.List;

public class ClazzFragment implements GraphqlFragment {
  /**
   * Mapper and marshaller() both address these descriptors by index, so each entry's position must
   * match both of them; reordering or inserting one here shifts every index used below. The fourth
   * argument marks whether the field is optional, and only __typename and isGraduated are
   * required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isGraduated", "isGraduated", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("graduatedYear", "graduatedYear", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nameOfLastGrade", "nameOfLastGrade", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("showGraduationReminder", "showGraduationReminder", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("grade", "grade", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("historyGrades", "historyGrades", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The descriptors mirror this GraphQL selection: the top-level names match $responseFields, and
   * the grade and historyGrades sub-selections match the Grade and HistoryGrade arrays. A field
   * added here therefore needs a descriptor, a Java field, and matching read and write steps.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ClazzFragment on Clazz {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  isGraduated\n"
      + "  graduatedYear\n"
      + "  nameOfLastGrade\n"
      + "  showGraduationReminder\n"
      + "  grade {\n"
      + "    __typename\n"
      + "    id\n"
      + "    level\n"
      + "    name\n"
      + "  }\n"
      + "  historyGrades {\n"
      + "    __typename\n"
      + "    termId\n"
      + "    name\n"
      + "    startDate\n"
      + "    isCurrentTerm\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String id;

  final String name;

  /**
   * This field is a primitive, so it cannot hold null; it pairs with the required isGraduated
   * descriptor.
   */
  final boolean isGraduated;

  final Integer graduatedYear;

  final String nameOfLastGrade;

  final Boolean showGraduationReminder;

  final Grade grade;

  /**
   * The list is held as given, without copying, so changes the caller makes to it after
   * construction show through this object, while toString and hashCode keep whatever they cached
   * first.
   */
  final List<HistoryGrade> historyGrades;

  /**
   * Cached toString text, where null means it has not been built yet. transient keeps the caches
   * out of serialized form, and volatile makes a value written by one thread visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a possible hash, so $hashCode alone cannot signal that
   * nothing is cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ClazzFragment(String __typename, String id, String name, boolean isGraduated, Integer graduatedYear, String nameOfLastGrade, Boolean showGraduationReminder, Grade grade, List<HistoryGrade> historyGrades) {
    // Only __typename is checked here, and every other field may be null; the non-null guarantee
    // lets equals and hashCode call methods on it without a null test.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.name = name;
    this.isGraduated = isGraduated;
    this.graduatedYear = graduatedYear;
    this.nameOfLastGrade = nameOfLastGrade;
    this.showGraduationReminder = showGraduationReminder;
    this.grade = grade;
    this.historyGrades = historyGrades;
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

  public boolean isGraduated() {
    return this.isGraduated;
  }

  public Integer graduatedYear() {
    return this.graduatedYear;
  }

  public String nameOfLastGrade() {
    return this.nameOfLastGrade;
  }

  public Boolean showGraduationReminder() {
    return this.showGraduationReminder;
  }

  public Grade grade() {
    return this.grade;
  }

  public List<HistoryGrade> historyGrades() {
    return this.historyGrades;
  }

  /**
   * Returns a new marshaller on each call, which writes the current field values in descriptor
   * order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The ID scalar is written as a custom scalar through the descriptor's CustomType.ID
        // rather than as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], name);
        writer.writeBoolean($responseFields[3], isGraduated);
        writer.writeInt($responseFields[4], graduatedYear);
        writer.writeString($responseFields[5], nameOfLastGrade);
        writer.writeBoolean($responseFields[6], showGraduationReminder);
        // A missing grade is written as a null object, which avoids calling marshaller() on null.
        writer.writeObject($responseFields[7], grade != null ? grade.marshaller() : null);
        writer.writeList($responseFields[8], historyGrades, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // Each element is cast to HistoryGrade and must be non-null, because its own
            // marshaller() writes the nested object.
            for (Object $item : items) {
              listItemWriter.writeObject(((HistoryGrade) $item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // The text is built on the first call and returned unchanged afterwards; the nested Grade and
    // the list elements contribute their own toString output.
    if ($toString == null) {
      $toString = "ClazzFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "isGraduated=" + isGraduated + ", "
        + "graduatedYear=" + graduatedYear + ", "
        + "nameOfLastGrade=" + nameOfLastGrade + ", "
        + "showGraduationReminder=" + showGraduationReminder + ", "
        + "grade=" + grade + ", "
        + "historyGrades=" + historyGrades
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClazzFragment) {
      ClazzFragment that = (ClazzFragment) o;
      // __typename is compared without a null test because the constructor rejects null. The other
      // fields count as equal when both are null or when equals() holds. The list comparison
      // relies on List.equals, so the order of history entries matters.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && this.isGraduated == that.isGraduated
       && ((this.graduatedYear == null) ? (that.graduatedYear == null) : this.graduatedYear.equals(that.graduatedYear))
       && ((this.nameOfLastGrade == null) ? (that.nameOfLastGrade == null) : this.nameOfLastGrade.equals(that.nameOfLastGrade))
       && ((this.showGraduationReminder == null) ? (that.showGraduationReminder == null) : this.showGraduationReminder.equals(that.showGraduationReminder))
       && ((this.grade == null) ? (that.grade == null) : this.grade.equals(that.grade))
       && ((this.historyGrades == null) ? (that.historyGrades == null) : this.historyGrades.equals(that.historyGrades));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The hash starts at 1, and for each field it multiplies by 1000003 and then XORs in the
      // field's hash, with null fields contributing 0 and int overflow wrapping. For example,
      // isGraduated contributes Boolean's 1231 when true or 1237 when false, so two objects that
      // differ only there get different hashes.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isGraduated).hashCode();
      h *= 1000003;
      h ^= (graduatedYear == null) ? 0 : graduatedYear.hashCode();
      h *= 1000003;
      h ^= (nameOfLastGrade == null) ? 0 : nameOfLastGrade.hashCode();
      h *= 1000003;
      h ^= (showGraduationReminder == null) ? 0 : showGraduationReminder.hashCode();
      h *= 1000003;
      h ^= (grade == null) ? 0 : grade.hashCode();
      h *= 1000003;
      h ^= (historyGrades == null) ? 0 : historyGrades.hashCode();
      $hashCode = h;
      // The flag is set after $hashCode is stored, and both are volatile, so a thread that sees
      // the flag as true also sees the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a fresh Builder, including the same Grade and list references, so a
   * caller can change some fields and build a new instance while this one stays as it is.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .name(this.name)
      .isGraduated(this.isGraduated)
      .graduatedYear(this.graduatedYear)
      .nameOfLastGrade(this.nameOfLastGrade)
      .showGraduationReminder(this.showGraduationReminder)
      .grade(this.grade)
      .historyGrades(this.historyGrades);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable staging area for a ClazzFragment. Every setter returns this for chaining, and
   * nothing is checked until build().
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String name;

    /**
     * This field defaults to false when never set, unlike the reference fields, which default to
     * null.
     */
    private boolean isGraduated;

    private Integer graduatedYear;

    private String nameOfLastGrade;

    private Boolean showGraduationReminder;

    private Grade grade;

    private List<HistoryGrade> historyGrades;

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

    public Builder isGraduated(boolean isGraduated) {
      this.isGraduated = isGraduated;
      return this;
    }

    public Builder graduatedYear(Integer graduatedYear) {
      this.graduatedYear = graduatedYear;
      return this;
    }

    public Builder nameOfLastGrade(String nameOfLastGrade) {
      this.nameOfLastGrade = nameOfLastGrade;
      return this;
    }

    public Builder showGraduationReminder(Boolean showGraduationReminder) {
      this.showGraduationReminder = showGraduationReminder;
      return this;
    }

    public Builder grade(Grade grade) {
      this.grade = grade;
      return this;
    }

    /**
     * Edits the grade instead of replacing it: it starts from the current grade's values if one is
     * set, otherwise from an empty Grade builder, lets the mutator change that builder, and then
     * rebuilds. When no grade was set, the mutator must supply __typename, because
     * Grade.Builder.build() requires it.
     */
    public Builder grade(Mutator<Grade.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Grade.Builder builder = this.grade != null ? this.grade.toBuilder() : Grade.builder();
      mutator.accept(builder);
      this.grade = builder.build();
      return this;
    }

    public Builder historyGrades(List<HistoryGrade> historyGrades) {
      this.historyGrades = historyGrades;
      return this;
    }

    public ClazzFragment build() {
      // Rejects a missing __typename before construction, matching the constructor's own check.
      Utils.checkNotNull(__typename, "__typename == null");
      return new ClazzFragment(__typename, id, name, isGraduated, graduatedYear, nameOfLastGrade, showGraduationReminder, grade, historyGrades);
    }
  }

  /**
   * Turns one response object into a ClazzFragment. The nested mappers are created once per Mapper
   * and reused for every grade and history entry it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<ClazzFragment> {
    final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

    final HistoryGrade.Mapper historyGradeFieldMapper = new HistoryGrade.Mapper();

    @Override
    public ClazzFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      // The descriptor marks this field as required and the value lands in a primitive, so a null
      // from the reader would fail on unboxing with a NullPointerException.
      final boolean isGraduated = reader.readBoolean($responseFields[3]);
      final Integer graduatedYear = reader.readInt($responseFields[4]);
      final String nameOfLastGrade = reader.readString($responseFields[5]);
      final Boolean showGraduationReminder = reader.readBoolean($responseFields[6]);
      // The nested object is read through an ObjectReader that hands its sub-reader to the Grade
      // mapper.
      final Grade grade = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Grade>() {
        @Override
        public Grade read(ResponseReader reader) {
          return gradeFieldMapper.map(reader);
        }
      });
      // Each list item is read as an object and mapped to a HistoryGrade, giving one entry per
      // item in response order.
      final List<HistoryGrade> historyGrades = reader.readList($responseFields[8], new ResponseReader.ListReader<HistoryGrade>() {
        @Override
        public HistoryGrade read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<HistoryGrade>() {
            @Override
            public HistoryGrade read(ResponseReader reader) {
              return historyGradeFieldMapper.map(reader);
            }
          });
        }
      });
      // The constructor checks __typename, so a response without it fails at this point.
      return new ClazzFragment(__typename, id, name, isGraduated, graduatedYear, nameOfLastGrade, showGraduationReminder, grade, historyGrades);
    }
  }

  /**
   * An immutable value for the nested grade selection. It has its own descriptors, marshalling,
   * cached equals, hashCode and toString, builder and mapper, laid out the same way as the outer
   * type.
   */
  public static class Grade {
    /**
     * marshaller() and Mapper below share indices 0 to 3, and only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("level", "level", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer level;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Grade(String __typename, String id, Integer level, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.level = level;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeInt($responseFields[2], level);
          writer.writeString($responseFields[3], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.level == null) ? (that.level == null) : this.level.equals(that.level))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same scheme as the outer hash, over four fields. With every nullable field
        // null, the result is (1000003 ^ typenameHash) * 1000003 * 1000003 * 1000003 with
        // wrapping, since XOR with 0 leaves the value unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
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
        .id(this.id)
        .level(this.level)
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer level;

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

      public Builder level(Integer level) {
        this.level = level;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      /**
       * Requires __typename, which a fresh builder from the outer grade(Mutator) path leaves null
       * until the mutator sets it.
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, id, level, name);
      }
    }

    /**
     * Reads the four fields by the same indices the marshaller writes; the outer Mapper calls it
     * once per grade object.
     */
    public static final class Mapper implements ResponseFieldMapper<Grade> {
      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Integer level = reader.readInt($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        return new Grade(__typename, id, level, name);
      }
    }
  }

  /**
   * An immutable value for one entry of the historyGrades list. startDate is kept as the raw
   * response string and isCurrentTerm as a nullable Boolean, so no date parsing or default
   * applies.
   */
  public static class HistoryGrade {
    /**
     * termId is an Int here, not the ID custom type used for the other ids, so it is read and
     * written with readInt and writeInt.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("termId", "termId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isCurrentTerm", "isCurrentTerm", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer termId;

    final String name;

    final String startDate;

    final Boolean isCurrentTerm;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HistoryGrade(String __typename, Integer termId, String name, String startDate, Boolean isCurrentTerm) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.termId = termId;
      this.name = name;
      this.startDate = startDate;
      this.isCurrentTerm = isCurrentTerm;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer termId() {
      return this.termId;
    }

    public String name() {
      return this.name;
    }

    public String startDate() {
      return this.startDate;
    }

    public Boolean isCurrentTerm() {
      return this.isCurrentTerm;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], termId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], startDate);
          writer.writeBoolean($responseFields[4], isCurrentTerm);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HistoryGrade{"
          + "__typename=" + __typename + ", "
          + "termId=" + termId + ", "
          + "name=" + name + ", "
          + "startDate=" + startDate + ", "
          + "isCurrentTerm=" + isCurrentTerm
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Fields are compared pairwise, with null equal only to null. __typename needs no null test
      // because the constructor rejects null.
      if (o instanceof HistoryGrade) {
        HistoryGrade that = (HistoryGrade) o;
        return this.__typename.equals(that.__typename)
         && ((this.termId == null) ? (that.termId == null) : this.termId.equals(that.termId))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.isCurrentTerm == null) ? (that.isCurrentTerm == null) : this.isCurrentTerm.equals(that.isCurrentTerm));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A five-field version of the same multiply-and-XOR hash, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (termId == null) ? 0 : termId.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (isCurrentTerm == null) ? 0 : isCurrentTerm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .termId(this.termId)
        .name(this.name)
        .startDate(this.startDate)
        .isCurrentTerm(this.isCurrentTerm);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Integer termId;

      private String name;

      private String startDate;

      private Boolean isCurrentTerm;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder termId(Integer termId) {
        this.termId = termId;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder startDate(String startDate) {
        this.startDate = startDate;
        return this;
      }

      public Builder isCurrentTerm(Boolean isCurrentTerm) {
        this.isCurrentTerm = isCurrentTerm;
        return this;
      }

      /**
       * Fails when __typename was never set, even if all the other fields were.
       */
      public HistoryGrade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new HistoryGrade(__typename, termId, name, startDate, isCurrentTerm);
      }
    }

    /**
     * The outer Mapper calls this once per list item, and each read here must stay aligned with
     * the descriptor indices.
     */
    public static final class Mapper implements ResponseFieldMapper<HistoryGrade> {
      @Override
      public HistoryGrade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer termId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String startDate = reader.readString($responseFields[3]);
        final Boolean isCurrentTerm = reader.readBoolean($responseFields[4]);
        return new HistoryGrade(__typename, termId, name, startDate, isCurrentTerm);
      }
    }
  }
}
