/*
 * Holds one TeacherTask object read from a GraphQL response, with the same selection as
 * FRAGMENT_DEFINITION: scalar fields, a nested teacher, a list of media and two aliased student
 * lists. TeacherTaskFragment.Mapper reads the fields from a ResponseReader in the order of
 * $responseFields and hands each nested object to that type's own Mapper. marshaller() writes the
 * same fields back in the same order. Each nested class repeats this pattern with its own field
 * table, Mapper, marshaller and Builder. The positions in every $responseFields array are shared
 * by the reading and writing code, so adding or moving a field means changing the array, map() and
 * marshal() together.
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Value object for the fragment; every field is final and set once in the constructor, and Builder
 * or toBuilder() is the way to get a changed copy.
 */
public class TeacherTaskFragment implements GraphqlFragment {
  /**
   * Field table shared by Mapper.map and marshaller, indexed by position: 0 __typename, 1 id, 2 to
   * 5 text fields, 6 teacher, 7 autoRemindMsg, 8 and 9 ints, 10 medias, 11 finishedStudents, 12
   * unfinishedStudents. Each entry gives the response name, the schema field name, the arguments,
   * whether null is allowed and the conditions; only __typename is marked non-nullable. Entries 11
   * and 12 both query the schema field "students", one with finished "true" and one with "false",
   * and they are told apart only by their response names, which match the aliases in
   * FRAGMENT_DEFINITION.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("teacher", "teacher", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("autoRemindMsg", "autoRemindMsg", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("remindExpiration", "remindExpiration", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("smsCount", "smsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("medias", "medias", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("finishedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
        .put("finished", "true")
      .build(), true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("unfinishedStudents", "students", new UnmodifiableMapBuilder<String, Object>(1)
        .put("finished", "false")
      .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for this fragment, to be sent as part of an operation; the selection here must stay
   * in step with $responseFields and the nested field tables, or fields would be read that were
   * never requested. It spreads MediaFragment, so under GraphQL rules any operation that includes
   * this text must also include that fragment's definition.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TeacherTaskFragment on TeacherTask {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  content\n"
      + "  description\n"
      + "  createdAt\n"
      + "  teacher {\n"
      + "    __typename\n"
      + "    nickname\n"
      + "  }\n"
      + "  autoRemindMsg\n"
      + "  remindExpiration\n"
      + "  smsCount\n"
      + "  medias {\n"
      + "    __typename\n"
      + "    ... MediaFragment\n"
      + "  }\n"
      + "  finishedStudents: students(finished: true) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  unfinishedStudents: students(finished: false) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  /**
   * Required; both the constructor and Builder.build reject null, unlike every other field here.
   */
  final String __typename;

  /**
   * Declared with CustomType.ID, so the reader and writer convert it through the custom scalar
   * adapter for ID, but it is held here as a String.
   */
  final String id;

  final String title;

  final String content;

  final String description;

  /**
   * Kept as the raw string from the response; nothing in this class parses it.
   */
  final String createdAt;

  final Teacher teacher;

  final String autoRemindMsg;

  /**
   * Boxed Integer so that a missing or null value in the response stays null instead of becoming
   * 0.
   */
  final Integer remindExpiration;

  final Integer smsCount;

  /**
   * Null when the response has no value; each element wraps a MediaFragment through
   * Media.Fragments.
   */
  final List<Media> medias;

  /**
   * Filled from the alias finishedStudents, that is students(finished: true); unfinishedStudents
   * below is the same schema field with finished false.
   */
  final List<FinishedStudent> finishedStudents;

  final List<UnfinishedStudent> unfinishedStudents;

  /**
   * Cached result of toString(); transient keeps it out of Java serialization, and volatile lets a
   * string built on one thread be seen by others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash; only valid once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Separate flag because 0 is a legitimate hash value, so $hashCode == 0 cannot stand for "not
   * yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; every other argument may be null and is stored as given, lists
   * included, without copying.
   */
  public TeacherTaskFragment(String __typename, String id, String title, String content, String description, String createdAt, Teacher teacher, String autoRemindMsg, Integer remindExpiration, Integer smsCount, List<Media> medias, List<FinishedStudent> finishedStudents, List<UnfinishedStudent> unfinishedStudents) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.content = content;
    this.description = description;
    this.createdAt = createdAt;
    this.teacher = teacher;
    this.autoRemindMsg = autoRemindMsg;
    this.remindExpiration = remindExpiration;
    this.smsCount = smsCount;
    this.medias = medias;
    this.finishedStudents = finishedStudents;
    this.unfinishedStudents = unfinishedStudents;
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

  public String description() {
    return this.description;
  }

  public String createdAt() {
    return this.createdAt;
  }

  public Teacher teacher() {
    return this.teacher;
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

  public List<FinishedStudent> finishedStudents() {
    return this.finishedStudents;
  }

  public List<UnfinishedStudent> unfinishedStudents() {
    return this.unfinishedStudents;
  }

  /**
   * Returns a marshaller that writes the fields to a ResponseWriter in the same order and with the
   * same field entries as Mapper.map reads them, delegating nested objects and list items to their
   * own marshallers.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The cast is needed because writeCustom takes a CustomTypeField, and entry 1 was built
        // with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], content);
        writer.writeString($responseFields[4], description);
        writer.writeString($responseFields[5], createdAt);
        // A null teacher is written as a null marshaller; calling teacher.marshaller() directly
        // would throw on a missing teacher.
        writer.writeObject($responseFields[6], teacher != null ? teacher.marshaller() : null);
        writer.writeString($responseFields[7], autoRemindMsg);
        writer.writeInt($responseFields[8], remindExpiration);
        writer.writeInt($responseFields[9], smsCount);
        // The ListWriter receives the list untyped, so each item is cast back to Media before its
        // marshaller is used.
        writer.writeList($responseFields[10], medias, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((Media) $item).marshaller());
            }
          }
        });
        // Same pattern as medias, with the FinishedStudent element type for the finished: true
        // alias.
        writer.writeList($responseFields[11], finishedStudents, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((FinishedStudent) $item).marshaller());
            }
          }
        });
        writer.writeList($responseFields[12], unfinishedStudents, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object $item : items) {
              listItemWriter.writeObject(((UnfinishedStudent) $item).marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Built on the first call and cached; nested objects and lists contribute their own toString()
   * output.
   */
  @Override
  public String toString() {
    // Two threads racing here may each build the string, but both build it from the same final
    // fields, so either result can be kept.
    if ($toString == null) {
      $toString = "TeacherTaskFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "description=" + description + ", "
        + "createdAt=" + createdAt + ", "
        + "teacher=" + teacher + ", "
        + "autoRemindMsg=" + autoRemindMsg + ", "
        + "remindExpiration=" + remindExpiration + ", "
        + "smsCount=" + smsCount + ", "
        + "medias=" + medias + ", "
        + "finishedStudents=" + finishedStudents + ", "
        + "unfinishedStudents=" + unfinishedStudents
        + "}";
    }
    return $toString;
  }

  /**
   * Field-by-field comparison; __typename is compared directly because it is never null, while
   * every other field uses a null-safe check where two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeacherTaskFragment) {
      TeacherTaskFragment that = (TeacherTaskFragment) o;
      // Lists are compared with List.equals, so the same students in a different order make two
      // fragments unequal.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
       && ((this.teacher == null) ? (that.teacher == null) : this.teacher.equals(that.teacher))
       && ((this.autoRemindMsg == null) ? (that.autoRemindMsg == null) : this.autoRemindMsg.equals(that.autoRemindMsg))
       && ((this.remindExpiration == null) ? (that.remindExpiration == null) : this.remindExpiration.equals(that.remindExpiration))
       && ((this.smsCount == null) ? (that.smsCount == null) : this.smsCount.equals(that.smsCount))
       && ((this.medias == null) ? (that.medias == null) : this.medias.equals(that.medias))
       && ((this.finishedStudents == null) ? (that.finishedStudents == null) : this.finishedStudents.equals(that.finishedStudents))
       && ((this.unfinishedStudents == null) ? (that.unfinishedStudents == null) : this.unfinishedStudents.equals(that.unfinishedStudents));
    }
    return false;
  }

  /**
   * Mixes every field into h by multiplying by 1000003 and then XOR-ing the field's hash, with
   * null counting as 0; int overflow simply wraps. The field order matches equals, so equal
   * fragments give equal hashes.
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
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (createdAt == null) ? 0 : createdAt.hashCode();
      h *= 1000003;
      h ^= (teacher == null) ? 0 : teacher.hashCode();
      h *= 1000003;
      h ^= (autoRemindMsg == null) ? 0 : autoRemindMsg.hashCode();
      h *= 1000003;
      h ^= (remindExpiration == null) ? 0 : remindExpiration.hashCode();
      h *= 1000003;
      h ^= (smsCount == null) ? 0 : smsCount.hashCode();
      h *= 1000003;
      h ^= (medias == null) ? 0 : medias.hashCode();
      h *= 1000003;
      h ^= (finishedStudents == null) ? 0 : finishedStudents.hashCode();
      h *= 1000003;
      h ^= (unfinishedStudents == null) ? 0 : unfinishedStudents.hashCode();
      // $hashCode is written before the flag; because both are volatile, a thread that sees the
      // flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field reference into a new Builder; the lists and nested objects are shared with
   * this instance, not copied.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .title(this.title)
      .content(this.content)
      .description(this.description)
      .createdAt(this.createdAt)
      .teacher(this.teacher)
      .autoRemindMsg(this.autoRemindMsg)
      .remindExpiration(this.remindExpiration)
      .smsCount(this.smsCount)
      .medias(this.medias)
      .finishedStudents(this.finishedStudents)
      .unfinishedStudents(this.unfinishedStudents);
  }

  /**
   * Starts with every field null, so __typename must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable counterpart of the fragment; setters return the builder for chaining, and nothing is
   * checked until build().
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String title;

    private String content;

    private String description;

    private String createdAt;

    private Teacher teacher;

    private String autoRemindMsg;

    private Integer remindExpiration;

    private Integer smsCount;

    private List<Media> medias;

    private List<FinishedStudent> finishedStudents;

    private List<UnfinishedStudent> unfinishedStudents;

    /**
     * Package-private, so code outside this package obtains builders only through builder() or
     * toBuilder().
     */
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

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder teacher(Teacher teacher) {
      this.teacher = teacher;
      return this;
    }

    /**
     * Edits the current teacher in place of replacing it: starts from a builder copied from the
     * existing teacher, or from an empty one if none is set, lets the mutator change it and stores
     * the rebuilt Teacher. When starting empty, the mutator must set __typename or
     * Teacher.Builder.build fails.
     */
    public Builder teacher(Mutator<Teacher.Builder> mutator) {
      // The mutator is required; there is no null case that leaves teacher unchanged.
      Utils.checkNotNull(mutator, "mutator == null");
      Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : Teacher.builder();
      mutator.accept(builder);
      this.teacher = builder.build();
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

    public Builder finishedStudents(List<FinishedStudent> finishedStudents) {
      this.finishedStudents = finishedStudents;
      return this;
    }

    public Builder unfinishedStudents(List<UnfinishedStudent> unfinishedStudents) {
      this.unfinishedStudents = unfinishedStudents;
      return this;
    }

    /**
     * Fails with "__typename == null" if __typename was never set; every other field may stay
     * null.
     */
    public TeacherTaskFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new TeacherTaskFragment(__typename, id, title, content, description, createdAt, teacher, autoRemindMsg, remindExpiration, smsCount, medias, finishedStudents, unfinishedStudents);
    }
  }

  /**
   * Turns one response object into a TeacherTaskFragment; the nested mappers are created once per
   * Mapper and reused for every object and list item it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<TeacherTaskFragment> {
    final Teacher.Mapper teacherFieldMapper = new Teacher.Mapper();

    final Media.Mapper mediaFieldMapper = new Media.Mapper();

    final FinishedStudent.Mapper finishedStudentFieldMapper = new FinishedStudent.Mapper();

    final UnfinishedStudent.Mapper unfinishedStudentFieldMapper = new UnfinishedStudent.Mapper();

    /**
     * Reads fields in table order, wraps each nested object in an ObjectReader that forwards to
     * the matching nested mapper, and whether a missing value becomes null is left to the reader.
     */
    @Override
    public TeacherTaskFragment map(ResponseReader reader) {
      // If the response lacks __typename, the constructor call at the end rejects the null.
      final String __typename = reader.readString($responseFields[0]);
      // Read through the ID custom scalar adapter because entry 1 was built with forCustomType.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String content = reader.readString($responseFields[3]);
      final String description = reader.readString($responseFields[4]);
      final String createdAt = reader.readString($responseFields[5]);
      final Teacher teacher = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Teacher>() {
        @Override
        public Teacher read(ResponseReader reader) {
          return teacherFieldMapper.map(reader);
        }
      });
      final String autoRemindMsg = reader.readString($responseFields[7]);
      final Integer remindExpiration = reader.readInt($responseFields[8]);
      final Integer smsCount = reader.readInt($responseFields[9]);
      // Each list item is read as an object and handed to Media.Mapper, which reads both the
      // item's __typename and its MediaFragment fields from the same item.
      final List<Media> medias = reader.readList($responseFields[10], new ResponseReader.ListReader<Media>() {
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
      // Entry 11 carries the finished: true argument and the alias name, so this reads only the
      // finishedStudents list from the response.
      final List<FinishedStudent> finishedStudents = reader.readList($responseFields[11], new ResponseReader.ListReader<FinishedStudent>() {
        @Override
        public FinishedStudent read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<FinishedStudent>() {
            @Override
            public FinishedStudent read(ResponseReader reader) {
              return finishedStudentFieldMapper.map(reader);
            }
          });
        }
      });
      // Entry 12 carries finished: false; reading it with entry 11's field would return the other
      // list.
      final List<UnfinishedStudent> unfinishedStudents = reader.readList($responseFields[12], new ResponseReader.ListReader<UnfinishedStudent>() {
        @Override
        public UnfinishedStudent read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<UnfinishedStudent>() {
            @Override
            public UnfinishedStudent read(ResponseReader reader) {
              return unfinishedStudentFieldMapper.map(reader);
            }
          });
        }
      });
      // Uses the constructor directly, so the only check applied is the one on __typename.
      return new TeacherTaskFragment(__typename, id, title, content, description, createdAt, teacher, autoRemindMsg, remindExpiration, smsCount, medias, finishedStudents, unfinishedStudents);
    }
  }

  /**
   * Selection teacher { __typename nickname } from FRAGMENT_DEFINITION; same value-object pattern
   * as the outer class, with its own field table, indexed 0 __typename and 1 nickname.
   */
  public static class Teacher {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String nickname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required; nickname may be null.
     */
    public Teacher(String __typename, String nickname) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.nickname = nickname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String nickname() {
      return this.nickname;
    }

    /**
     * Writes the two fields in table order; called from the outer marshaller only when teacher is
     * not null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], nickname);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call, like the outer toString().
      if ($toString == null) {
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "nickname=" + nickname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal when __typename matches and nickname matches, with two null nicknames counting as
      // equal.
      if (o instanceof Teacher) {
        Teacher that = (Teacher) o;
        return this.__typename.equals(that.__typename)
         && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname));
      }
      return false;
    }

    /**
     * With a null nickname the result is (1000003 ^ t) * 1000003, wrapped to 32 bits, where t is
     * the __typename hash; a non-null nickname is XOR-ed into that product.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        // Hash is stored before the flag so any thread that sees the flag also sees the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Starting point for the outer Builder.teacher(Mutator), which edits a copy of the existing
     * teacher.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .nickname(this.nickname);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String nickname;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }

      /**
       * Rejects a missing __typename; nickname may stay null.
       */
      public Teacher build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Teacher(__typename, nickname);
      }
    }

    /**
     * Stateless; reads both fields in table order from the teacher object's reader.
     */
    public static final class Mapper implements ResponseFieldMapper<Teacher> {
      @Override
      public Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String nickname = reader.readString($responseFields[1]);
        return new Teacher(__typename, nickname);
      }
    }
  }

  /**
   * One medias list item: its only own field is __typename, and everything else comes from the
   * MediaFragment spread, held in Fragments.
   */
  public static class Media {
    /**
     * Lists only __typename; the fragment's fields are described by Fragments.Mapper's own table,
     * not here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so every Media carries a MediaFragment.
     */
    public Media(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets Fragments write the MediaFragment's fields into the same
     * writer, so they land beside __typename in one object instead of in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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

    /**
     * fragments is compared without a null check because the constructor never lets it be null.
     */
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

    /**
     * No null branches are needed here, since both fields are non-null by construction.
     */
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
       * Same edit-a-copy pattern as the outer teacher(Mutator); when no fragments exist yet, the
       * mutator must supply a MediaFragment or Fragments.Builder.build fails.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both fields are checked, unlike the outer builder where only __typename is required.
       */
      public Media build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Media(__typename, fragments);
      }
    }

    /**
     * Holds one Fragments.Mapper, reused for every list item it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Media> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Media map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a nested one, because the fragment's fields belong to this
        // same media object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Media(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spread for a media item, here exactly one MediaFragment.
     */
    public static class Fragments {
      final MediaFragment mediaFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Null is rejected, so a Fragments always holds a MediaFragment.
       */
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
            // writeFragment hands the MediaFragment's marshaller to the writer so its fields are
            // written into the current object.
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
          // Equality and hashing depend only on MediaFragment's own equals and hashCode.
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      /**
       * A single field gives (1000003 ^ m), where m is the MediaFragment hash, computed once and
       * cached.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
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

        /**
         * Fails if no MediaFragment was set.
         */
        public Fragments build() {
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Entry for the MediaFragment spread, with a type condition naming Image and Video as the
         * concrete types it applies to.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"Image", "Video"})))
        };

        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment reads the MediaFragment's fields from the current object through entry
          // 0's condition, and MediaFragment.Mapper builds the result.
          final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            @Override
            public MediaFragment read(ResponseReader reader) {
              return mediaFragmentFieldMapper.map(reader);
            }
          });
          // The constructor check rejects a null MediaFragment.
          return new Fragments(mediaFragment);
        }
      }
    }
  }

  /**
   * Element of the finishedStudents alias, selecting __typename and id; it has the same shape as
   * UnfinishedStudent but is a separate type, so the two lists cannot be mixed up at compile time.
   */
  public static class FinishedStudent {
    /**
     * Index 0 __typename, index 1 id, where id goes through the CustomType.ID adapter like the
     * outer id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; id may be null.
     */
    public FinishedStudent(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * Writes __typename, then id through writeCustom because entry 1 is a CustomTypeField.
     */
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
        $toString = "FinishedStudent{"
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
      if (o instanceof FinishedStudent) {
        FinishedStudent that = (FinishedStudent) o;
        // Equal when __typename and id both match, with two null ids counting as equal.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    /**
     * Same mixing as Teacher: (1000003 ^ t) * 1000003, then the id hash XOR-ed in, or 0 for a null
     * id.
     */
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

      /**
       * Rejects a missing __typename; id may stay null.
       */
      public FinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new FinishedStudent(__typename, id);
      }
    }

    /**
     * Stateless; reads one student object in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<FinishedStudent> {
      @Override
      public FinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Cast needed because readCustomType takes a CustomTypeField.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new FinishedStudent(__typename, id);
      }
    }
  }

  /**
   * Element of the unfinishedStudents alias, students(finished: false); it mirrors FinishedStudent
   * field for field.
   */
  public static class UnfinishedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required and id is optional, as in FinishedStudent.
     */
    public UnfinishedStudent(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * Writes __typename, then id through the ID custom scalar adapter.
     */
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
        $toString = "UnfinishedStudent{"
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
      // Only another UnfinishedStudent can be equal; a FinishedStudent with the same fields fails
      // the instanceof check.
      if (o instanceof UnfinishedStudent) {
        UnfinishedStudent that = (UnfinishedStudent) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    /**
     * Same mixing as FinishedStudent, so a FinishedStudent and an UnfinishedStudent with equal
     * fields hash alike even though they are never equal.
     */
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

      /**
       * Rejects a missing __typename before constructing.
       */
      public UnfinishedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnfinishedStudent(__typename, id);
      }
    }

    /**
     * Reads one item of the unfinishedStudents list; used through UnfinishedStudentFieldMapper in
     * the outer Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UnfinishedStudent> {
      @Override
      public UnfinishedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read through the custom ID adapter, matching how marshal writes it.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new UnfinishedStudent(__typename, id);
      }
    }
  }
}
