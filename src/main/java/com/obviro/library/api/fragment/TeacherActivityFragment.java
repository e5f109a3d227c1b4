/*
 * Holds a TeacherActivity GraphQL object as an immutable value: scalar fields, a clazz object,
 * three student lists taken from one students field under different status arguments, a teacher,
 * label values and media. Mapper.map reads the sixteen fields in the order of $responseFields,
 * passing each nested object or list element to the sub-mapper of the matching inner class and
 * turning visibleType's string into VisibleTypeEnum. marshaller() writes the same indices back and
 * reverses that conversion with rawValue(). Media entries carry a MediaFragment spread, read and
 * written through Media.Fragments on the media element's own reader. Every class caches toString
 * and hashCode and offers a Builder and toBuilder for modified copies.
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
import com.obviro.library.api.type.VisibleTypeEnum;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TeacherActivityFragment implements GraphqlFragment {
  /**
   * Sixteen descriptors whose positions are the contract between Mapper.map and the marshaller:
   * index 1 is the ID custom type, 5 to 7 are the student lists, 8 is visibleType and 15 is
   * medias. Entries 5, 6 and 7 share the field name students but use different response names and
   * a one-entry status argument map, so the response holds three separately aliased lists, as the
   * aliases in FRAGMENT_DEFINITION show. Only __typename carries false in the fourth argument.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("collectStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
        .put("status", "COLLECTED")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("unCollectedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
        .put("status", "UNCOLLECTED")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("readedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
        .put("status", "READED")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("visibleType", "visibleType", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("labelValues", "labelValues", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("autoRemindMsg", "autoRemindMsg", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("remindExpiration", "remindExpiration", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("smsCount", "smsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Selection text mirroring $responseFields field for field; medias spreads MediaFragment, so
   * under GraphQL rules any document using this text also needs MediaFragment's definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TeacherActivityFragment on TeacherActivity {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  content\n"
      + "  clazz {\n"
      + "    __typename\n"
      + "    name\n"
      + "  }\n"
      + "  collectStudents:students(status: COLLECTED) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  unCollectedStudents:students(status: UNCOLLECTED) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  readedStudents:students(status: READED) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  visibleType\n"
      + "  happenedAt\n"
      + "  teacher {\n"
      + "    __typename\n"
      + "    id\n"
      + "    nickname\n"
      + "    avatarUrl\n"
      + "  }\n"
      + "  labelValues {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "  }\n"
      + "  autoRemindMsg\n"
      + "  remindExpiration\n"
      + "  smsCount\n"
      + "  medias {\n"
      + "    __typename\n"
      + "    ... MediaFragment\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String id;

  final String title;

  final String content;

  final Clazz clazz;

  /**
   * The three student lists come from the same students field filtered by the status arguments in
   * $responseFields entries 5, 6 and 7, and each keeps its own element class.
   */
  final List<CollectStudent> collectStudents;

  final List<UnCollectedStudent> unCollectedStudents;

  final List<ReadedStudent> readedStudents;

  /**
   * Held as an enum although the response carries a string (index 8 is declared with forString);
   * Mapper.map converts it on reading and the marshaller converts it back with rawValue().
   */
  final VisibleTypeEnum visibleType;

  /**
   * Kept as the raw string from the response, with no parsing in this class.
   */
  final String happenedAt;

  final Teacher teacher;

  final List<LabelValue> labelValues;

  final String autoRemindMsg;

  /**
   * Boxed Integer so an absent remindExpiration or smsCount can be null; equals and hashCode
   * handle null here as for the other optional fields.
   */
  final Integer remindExpiration;

  final Integer smsCount;

  final List<Media> medias;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked for null; every other argument, including the five lists, is stored
   * exactly as passed.
   */
  public TeacherActivityFragment(String __typename, String id, String title, String content, Clazz clazz, List<CollectStudent> collectStudents, List<UnCollectedStudent> unCollectedStudents, List<ReadedStudent> readedStudents, VisibleTypeEnum visibleType, String happenedAt, Teacher teacher, List<LabelValue> labelValues, String autoRemindMsg, Integer remindExpiration, Integer smsCount, List<Media> medias) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.content = content;
    this.clazz = clazz;
    this.collectStudents = collectStudents;
    this.unCollectedStudents = unCollectedStudents;
    this.readedStudents = readedStudents;
    this.visibleType = visibleType;
    this.happenedAt = happenedAt;
    this.teacher = teacher;
    this.labelValues = labelValues;
    this.autoRemindMsg = autoRemindMsg;
    this.remindExpiration = remindExpiration;
    this.smsCount = smsCount;
    this.medias = medias;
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

  public String content() {
    return this.content;
  }

  public Clazz clazz() {
    return this.clazz;
  }

  public List<CollectStudent> collectStudents() {
    return this.collectStudents;
  }

  public List<UnCollectedStudent> unCollectedStudents() {
    return this.unCollectedStudents;
  }

  public List<ReadedStudent> readedStudents() {
    return this.readedStudents;
  }

  public VisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  public String happenedAt() {
    return this.happenedAt;
  }

  public Teacher teacher() {
    return this.teacher;
  }

  public List<LabelValue> labelValues() {
    return this.labelValues;
  }

  public String autoRemindMsg() {
    return this.autoRemindMsg;
  }

  public Integer remindExpiration() {
    return this.remindExpiration;
  }

  public Integer smsCount() {
    return this.smsCount;
  }

  public List<Media> medias() {
    return this.medias;
  }

  /**
   * Writes all sixteen fields in index order; objects and list elements go through their own
   * classes' marshallers, and null objects are written as null.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast holds because index 1 was created with forCustomType; putting a field of
        // another kind at index 1 would throw ClassCastException here and in Mapper.map.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], content);
        writer.writeObject($responseFields[4], clazz != null ? clazz.marshaller() : null);
        // Each student list is written under its own alias and element class; the ListWriter casts
        // items to the class belonging to that index, so a list holding a different student class
        // would fail with ClassCastException.
        writer.writeList($responseFields[5], collectStudents, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((CollectStudent) $item).marshaller());
            }
          }
        });
        writer.writeList($responseFields[6], unCollectedStudents, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((UnCollectedStudent) $item).marshaller());
            }
          }
        });
        writer.writeList($responseFields[7], readedStudents, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((ReadedStudent) $item).marshaller());
            }
          }
        });
        // Writes the enum's rawValue() string, or null when unset, which is the reverse of the
        // safeValueOf conversion in Mapper.map.
        writer.writeString($responseFields[8], visibleType != null ? visibleType.rawValue() : null);
        writer.writeString($responseFields[9], happenedAt);
        writer.writeObject($responseFields[10], teacher != null ? teacher.marshaller() : null);
        writer.writeList($responseFields[11], labelValues, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((LabelValue) $item).marshaller());
            }
          }
        });
        writer.writeString($responseFields[12], autoRemindMsg);
        // The boxed values, possibly null, are passed straight to writeInt without unboxing, so a
        // null never causes a NullPointerException at this point.
        writer.writeInt($responseFields[13], remindExpiration);
        writer.writeInt($responseFields[14], smsCount);
        // Each media element writes its __typename followed by its MediaFragment fields through
        // Media.marshaller().
        writer.writeList($responseFields[15], medias, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((Media) $item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Concatenates all sixteen fields once and caches the text; nested objects and lists add
      // their own toString output, so the result embeds each child's cached string too.
      $toString = "TeacherActivityFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "clazz=" + clazz + ", "
        + "collectStudents=" + collectStudents + ", "
        + "unCollectedStudents=" + unCollectedStudents + ", "
        + "readedStudents=" + readedStudents + ", "
        + "visibleType=" + visibleType + ", "
        + "happenedAt=" + happenedAt + ", "
        + "teacher=" + teacher + ", "
        + "labelValues=" + labelValues + ", "
        + "autoRemindMsg=" + autoRemindMsg + ", "
        + "remindExpiration=" + remindExpiration + ", "
        + "smsCount=" + smsCount + ", "
        + "medias=" + medias
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeacherActivityFragment) {
      TeacherActivityFragment that = (TeacherActivityFragment) o;
      // __typename is compared directly and the other fifteen fields with a both-null-or-equal
      // test; lists use List.equals, which compares elements in order by each element's equals.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz))
       && ((this.collectStudents == null) ? (that.collectStudents == null) : this.collectStudents.equals(that.collectStudents))
       && ((this.unCollectedStudents == null) ? (that.unCollectedStudents == null) : this.unCollectedStudents.equals(that.unCollectedStudents))
       && ((this.readedStudents == null) ? (that.readedStudents == null) : this.readedStudents.equals(that.readedStudents))
       && ((this.visibleType == null) ? (that.visibleType == null) : this.visibleType.equals(that.visibleType))
       && ((this.happenedAt == null) ? (that.happenedAt == null) : this.happenedAt.equals(that.happenedAt))
       && ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher))
       && ((this.labelValues == null) ? (that.labelValues == null) : this.labelValues.equals(that.labelValues))
       && ((this.autoRemindMsg == null) ? (that.autoRemindMsg == null) : this.autoRemindMsg.equals(that.autoRemindMsg))
       && ((this.remindExpiration == null) ? (that.remindExpiration == null) : this.remindExpiration.equals(that.remindExpiration))
       && ((this.smsCount == null) ? (that.smsCount == null) : this.smsCount.equals(that.smsCount))
       && ((this.medias == null) ? (that.medias == null) : this.medias.equals(that.medias));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the nested classes over all sixteen fields in declaration order. Example: with
    // only __typename set and T = __typename.hashCode(), h is 1000003 ^ T multiplied by 1000003
    // fifteen more times, each XOR adding 0, with int overflow wrapping.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (clazz == null) ? 0 : clazz.hashCode();
      h *= 1000003;
      h ^= (collectStudents == null) ? 0 : collectStudents.hashCode();
      h *= 1000003;
      h ^= (unCollectedStudents == null) ? 0 : unCollectedStudents.hashCode();
      h *= 1000003;
      h ^= (readedStudents == null) ? 0 : readedStudents.hashCode();
      h *= 1000003;
      h ^= (visibleType == null) ? 0 : visibleType.hashCode();
      h *= 1000003;
      h ^= (happenedAt == null) ? 0 : happenedAt.hashCode();
      h *= 1000003;
      h ^= (teacher == null) ? 0 : teacher.hashCode();
      h *= 1000003;
      h ^= (labelValues == null) ? 0 : labelValues.hashCode();
      h *= 1000003;
      h ^= (autoRemindMsg == null) ? 0 : autoRemindMsg.hashCode();
      h *= 1000003;
      h ^= (remindExpiration == null) ? 0 : remindExpiration.hashCode();
      h *= 1000003;
      h ^= (smsCount == null) ? 0 : smsCount.hashCode();
      h *= 1000003;
      h ^= (medias == null) ? 0 : medias.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field, lists by reference, so calling build() on the result without changes
   * yields an object equal to this one.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .title(this.title)
      .content(this.content)
      .clazz(this.clazz)
      .collectStudents(this.collectStudents)
      .unCollectedStudents(this.unCollectedStudents)
      .readedStudents(this.readedStudents)
      .visibleType(this.visibleType)
      .happenedAt(this.happenedAt)
      .teacher(this.teacher)
      .labelValues(this.labelValues)
      .autoRemindMsg(this.autoRemindMsg)
      .remindExpiration(this.remindExpiration)
      .smsCount(this.smsCount)
      .medias(this.medias);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All sixteen setters only store their argument; build() is the only check and validates
   * __typename alone, so any other field can be left null.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String title;

    private String content;

    private Clazz clazz;

    private List<CollectStudent> collectStudents;

    private List<UnCollectedStudent> unCollectedStudents;

    private List<ReadedStudent> readedStudents;

    private VisibleTypeEnum visibleType;

    private String happenedAt;

    private Teacher teacher;

    private List<LabelValue> labelValues;

    private String autoRemindMsg;

    private Integer remindExpiration;

    private Integer smsCount;

    private List<Media> medias;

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

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder clazz(Clazz clazz) {
      this.clazz = clazz;
      return this;
    }

    /**
     * Starts from the current clazz's builder when one is set, otherwise from an empty one, then
     * stores the rebuilt value. From empty, the mutator has to set __typename or
     * Clazz.Builder.build() throws.
     */
    public Builder clazz(Mutator<Clazz.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
      mutator.accept(builder);
      this.clazz = builder.build();
      return this;
    }

    public Builder collectStudents(List<CollectStudent> collectStudents) {
      this.collectStudents = collectStudents;
      return this;
    }

    public Builder unCollectedStudents(List<UnCollectedStudent> unCollectedStudents) {
      this.unCollectedStudents = unCollectedStudents;
      return this;
    }

    public Builder readedStudents(List<ReadedStudent> readedStudents) {
      this.readedStudents = readedStudents;
      return this;
    }

    public Builder visibleType(VisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    public Builder teacher(Teacher teacher) {
      this.teacher = teacher;
      return this;
    }

    /**
     * Lets a caller change one teacher field, for example nickname, while keeping id and avatarUrl
     * from the existing teacher; with no teacher yet, the fresh builder starts with every field
     * null and __typename must be set by the mutator.
     */
    public Builder teacher(Mutator<Teacher.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
      mutator.accept(builder);
      this.teacher = builder.build();
      return this;
    }

    public Builder labelValues(List<LabelValue> labelValues) {
      this.labelValues = labelValues;
      return this;
    }

    public Builder autoRemindMsg(String autoRemindMsg) {
      this.autoRemindMsg = autoRemindMsg;
      return this;
    }

    public Builder remindExpiration(Integer remindExpiration) {
      this.remindExpiration = remindExpiration;
      return this;
    }

    public Builder smsCount(Integer smsCount) {
      this.smsCount = smsCount;
      return this;
    }

    public Builder medias(List<Media> medias) {
      this.medias = medias;
      return this;
    }

    /**
     * Passes the sixteen values in constructor order; the constructor repeats the __typename
     * check.
     */
    public TeacherActivityFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new TeacherActivityFragment(__typename, id, title, content, clazz, collectStudents, unCollectedStudents, readedStudents, visibleType, happenedAt, teacher, labelValues, autoRemindMsg, remindExpiration, smsCount, medias);
    }
  }

  /**
   * Holds one sub-mapper per nested class, created together with this Mapper and reused for every
   * object and list element it parses.
   */
  public static final class Mapper implements ResponseFieldMapper<TeacherActivityFragment> {
    final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

    final CollectStudent.Mapper collectStudentFieldMapper = new CollectStudent.Mapper();

    final UnCollectedStudent.Mapper unCollectedStudentFieldMapper = new UnCollectedStudent.Mapper();

    final ReadedStudent.Mapper readedStudentFieldMapper = new ReadedStudent.Mapper();

    final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

    final LabelValue.Mapper labelValueFieldMapper = new LabelValue.Mapper();

    final Media.Mapper mediaFieldMapper = new Media.Mapper();

    @Override
    public TeacherActivityFragment map(ResponseReader reader) {
      // Fields are read strictly by index; a null __typename is not rejected until the constructor
      // call at the end, after all other fields have been read.
      final String __typename = reader.readString($responseFields[0]);
      // Reads through the ID custom type and assigns the result to String, the type in which id is
      // stored and later written with writeCustom.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String content = reader.readString($responseFields[3]);
      final Clazz clazz = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Clazz>() {
        @Override
        public Clazz read(ResponseReader reader) {
          return clazzFieldMapper.map(reader);
        }
      });
      // The three student lists are read in the same way but through different mappers and element
      // classes, so each alias yields its own typed list.
      final List<CollectStudent> collectStudents = reader.readList($responseFields[5], new ResponseReader.ListReader<CollectStudent>() {
        @Override
        public CollectStudent read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<CollectStudent>() {
            @Override
            public CollectStudent read(ResponseReader reader) {
              return collectStudentFieldMapper.map(reader);
            }
          });
        }
      });
      final List<UnCollectedStudent> unCollectedStudents = reader.readList($responseFields[6], new ResponseReader.ListReader<UnCollectedStudent>() {
        @Override
        public UnCollectedStudent read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<UnCollectedStudent>() {
            @Override
            public UnCollectedStudent read(ResponseReader reader) {
              return unCollectedStudentFieldMapper.map(reader);
            }
          });
        }
      });
      final List<ReadedStudent> readedStudents = reader.readList($responseFields[7], new ResponseReader.ListReader<ReadedStudent>() {
        @Override
        public ReadedStudent read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ReadedStudent>() {
            @Override
            public ReadedStudent read(ResponseReader reader) {
              return readedStudentFieldMapper.map(reader);
            }
          });
        }
      });
      // visibleType is read as a plain string; only a non-null string goes to
      // VisibleTypeEnum.safeValueOf, and a null leaves the enum null instead of calling it.
      final String visibleTypeStr = reader.readString($responseFields[8]);
      final VisibleTypeEnum visibleType;
      if (visibleTypeStr != null) {
        visibleType = VisibleTypeEnum.safeValueOf(visibleTypeStr);
      } else {
        visibleType = null;
      }
      final String happenedAt = reader.readString($responseFields[9]);
      final Teacher teacher = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Teacher>() {
        @Override
        public Teacher read(ResponseReader reader) {
          return teacherFieldMapper.map(reader);
        }
      });
      final List<LabelValue> labelValues = reader.readList($responseFields[11], new ResponseReader.ListReader<LabelValue>() {
        @Override
        public LabelValue read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<LabelValue>() {
            @Override
            public LabelValue read(ResponseReader reader) {
              return labelValueFieldMapper.map(reader);
            }
          });
        }
      });
      final String autoRemindMsg = reader.readString($responseFields[12]);
      // Read into boxed Integer, so a null from the reader is kept as null.
      final Integer remindExpiration = reader.readInt($responseFields[13]);
      final Integer smsCount = reader.readInt($responseFields[14]);
      // Each media element goes through Media.Mapper, which reads its __typename and then its
      // MediaFragment from the same element reader.
      final List<Media> medias = reader.readList($responseFields[15], new ResponseReader.ListReader<Media>() {
        @Override
        public Media read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Media>() {
            @Override
            public Media read(ResponseReader reader) {
              return mediaFieldMapper.map(reader);
            }
          });
        }
      });
      return new TeacherActivityFragment(__typename, id, title, content, clazz, collectStudents, unCollectedStudents, readedStudents, visibleType, happenedAt, teacher, labelValues, autoRemindMsg, remindExpiration, smsCount, medias);
    }
  }

  /**
   * The clazz sub-object of the activity: a required __typename and an optional name, read and
   * written at indices 0 and 1.
   */
  public static class Clazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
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
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With name null and T = __typename.hashCode(), h = (1000003 ^ T) * 1000003; a non-null name
      // is XOR-ed into that product.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        .name(this.name);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Only __typename is checked by build(); leaving name unset gives a Clazz with a null name.
     */
    public static final class Builder {
      private String __typename;

      private String name;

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
   * Element class of the collectStudents alias, holding a required __typename and an optional id
   * of the ID custom type. UnCollectedStudent and ReadedStudent have the same shape but are
   * distinct classes.
   */
  public static class CollectStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CollectStudent(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CollectStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof test means a CollectStudent never equals an UnCollectedStudent or
      // ReadedStudent, even with the same __typename and id.
      if (o instanceof CollectStudent) {
        CollectStudent that = (CollectStudent) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public CollectStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CollectStudent(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CollectStudent> {
      @Override
      public CollectStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same cast as in the marshaller, resting on index 1 being created with forCustomType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CollectStudent(__typename, id);
      }
    }
  }

  /**
   * Element class of the unCollectedStudents alias (index 6 of the outer array): same two fields
   * as CollectStudent, with its own Mapper and no equality across the student classes.
   */
  public static class UnCollectedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnCollectedStudent(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnCollectedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UnCollectedStudent) {
        UnCollectedStudent that = (UnCollectedStudent) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public UnCollectedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnCollectedStudent(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UnCollectedStudent> {
      @Override
      public UnCollectedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new UnCollectedStudent(__typename, id);
      }
    }
  }

  /**
   * Element class of the readedStudents alias (index 7 of the outer array), holding the same
   * __typename and optional id as the other two student classes.
   */
  public static class ReadedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ReadedStudent(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReadedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReadedStudent) {
        ReadedStudent that = (ReadedStudent) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public ReadedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ReadedStudent(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ReadedStudent> {
      @Override
      public ReadedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new ReadedStudent(__typename, id);
      }
    }
  }

  /**
   * Teacher of the activity: a required __typename and an optional id (ID custom type), nickname
   * and avatarUrl, read and written in that index order.
   */
  public static class Teacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String nickname;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(String __typename, String id, String nickname, String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.nickname = nickname;
      this.avatarUrl = avatarUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String nickname() {
      return this.nickname;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast relies on index 1 being created with forCustomType; the mapper below makes
          // the same cast for reading.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], nickname);
          writer.writeString($responseFields[3], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "nickname=" + nickname + ", "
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
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With id, nickname and avatarUrl all null and T = __typename.hashCode(), h = (1000003 ^ T)
      // multiplied by 1000003 three more times.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .nickname(this.nickname)
        .avatarUrl(this.avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String nickname;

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

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * Only __typename is required; id, nickname and avatarUrl may stay null.
       */
      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, id, nickname, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String nickname = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new Teacher(__typename, id, nickname, avatarUrl);
      }
    }
  }

  /**
   * One labelValues entry: a required __typename, an optional id of the ID custom type and an
   * optional title.
   */
  public static class LabelValue {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LabelValue(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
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
        $toString = "LabelValue{"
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
      if (o instanceof LabelValue) {
        LabelValue that = (LabelValue) o;
        // id and title each match when both are null or both are equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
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
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title);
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

      public LabelValue build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new LabelValue(__typename, id, title);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LabelValue> {
      @Override
      public LabelValue map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id goes through readCustomType with the cast, title through readString, following the
        // index order of $responseFields.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new LabelValue(__typename, id, title);
      }
    }
  }

  /**
   * One medias entry: its __typename and a required Fragments wrapper holding the MediaFragment
   * data.
   */
  public static class Media {
    /**
     * Lists only __typename; MediaFragment's fields are read by Fragments.Mapper from the same
     * reader, so they do not appear here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Media(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Unlike most nested objects here, fragments is required, so a Media can never exist without
      // its MediaFragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment is written into the same writer after __typename, so MediaFragment's
          // fields sit at the media element's level.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Media{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Media) {
        Media that = (Media) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * With no fragments yet, the fresh Fragments.Builder has no mediaFragment, so the mutator
       * must set one or Fragments.Builder.build() throws.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both __typename and fragments are checked before construction, the same pair the
       * constructor checks.
       */
      public Media build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Media(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the element's own reader to the fragments mapper, so the spread is read from the
        // same object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }

    /**
     * Wrapper for the MediaFragment spread of one media element; the fragment is required and is
     * compared, hashed and printed as its only field.
     */
    public static class Fragments {
      final MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(MediaFragment mediaFragment) {
        this.mediaFragment = Utils.checkNotNull(mediaFragment, "mediaFragment == null");
      }

      public MediaFragment mediaFragment() {
        return this.mediaFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(mediaFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mediaFragment=" + mediaFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // One step of the shared fold: h = 1000003 ^ mediaFragment.hashCode().
          h ^= mediaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
          .mediaFragment(this.mediaFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private MediaFragment mediaFragment;

        Builder() {
        }

        public Builder mediaFragment(MediaFragment mediaFragment) {
          this.mediaFragment = mediaFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename whose type condition lists Image and Video,
         * the two types this spread covers.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Image", "Video"})))
        };

        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // If readFragment yields null, the Fragments constructor's null check throws, so a Media
          // cannot be built without MediaFragment data.
          final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            @Override
            public MediaFragment read(ResponseReader reader) {
              return mediaFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(mediaFragment);
        }
      }
    }
  }
}
