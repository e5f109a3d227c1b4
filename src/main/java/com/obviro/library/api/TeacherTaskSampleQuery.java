/*
 * Defines an Apollo GraphQL query with no variables that fetches one teacherTaskSample object,
 * which holds an optional album sample and an optional teacher task. parse hands the response
 * source to SimpleOperationResponseParser, which drives Data.Mapper. Each Mapper reads its fields
 * through the matching $responseFields entries and passes nested objects to the next Mapper, down
 * to TeacherTaskFragment.Mapper for the fragment fields. The value classes are immutable, each
 * with a marshaller that writes the same fields in the same order, memoized toString and hashCode,
 * and a Builder whose Mutator overloads edit nested values by rebuilding them.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.fragment.TeacherTaskFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import okio.BufferedSource;

import static com.apollographql.apollo.api.internal.Utils.checkNotNull;

/**
 * The result type and the wrapped data type are both Data, so wrapData can return its argument
 * unchanged. The third type parameter is the plain Operation.Variables because the query takes no
 * arguments.
 */
public final class TeacherTaskSampleQuery implements Query<TeacherTaskSampleQuery.Data, TeacherTaskSampleQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() as this operation's identifier next to QUERY_DOCUMENT; nothing else
   * in this class reads it.
   */
  public static final String OPERATION_ID = "748430e57f5f2f29aed9b838ab07f2e2871f67588decc8d47fe5a6ed12f3efbf";

  /**
   * Minified once when the class loads, so every queryDocument() call returns the same instance.
   * The fragment definitions after the selection (TeacherTaskFragment and the MediaFragment,
   * ImageFragment and VideoFragment it spreads) must stay in this text, because GraphQL resolves
   * spreads from definitions in the same document. The two aliases ask for the same students field
   * with finished true and false, giving two separate lists under different response keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherTaskSampleQuery {\n"
        + "  teacherTaskSample {\n"
        + "    __typename\n"
        + "    albumInfoSample {\n"
        + "      __typename\n"
        + "      albumUrl\n"
        + "    }\n"
        + "    teacherTaskSample {\n"
        + "      __typename\n"
        + "      ... TeacherTaskFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TeacherTaskFragment on TeacherTask {\n"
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
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  rotation\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  duration\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  image {\n"
        + "    __typename\n"
        + "    id\n"
        + "    rotation\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name returned here matches the operation name written at the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherTaskSampleQuery";
    }
  };

  /**
   * Shared EMPTY_VARIABLES instance; Builder has nothing to set, so every query built from this
   * class sends the same variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new Data.Mapper, and with it a fresh chain of nested mappers; the parser
   * uses it to turn the response reader into Data.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both parse overloads end here; SimpleOperationResponseParser uses this query's
   * responseFieldMapper() and wrapData, and since wrapData is the identity, the Response carries
   * the mapped Data as is.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT; callers that need their own scalar adapters use the
   * two-argument overload.
   */
  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Entry point for creating the query; the result is the same as new Builder().build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The package-private constructor forces callers through builder(). With no variables, the
   * builder has nothing to configure, and build() just returns a new query.
   */
  public static final class Builder {
    Builder() {
    }

    public TeacherTaskSampleQuery build() {
      return new TeacherTaskSampleQuery();
    }
  }

  /**
   * Root of the response. Its only field may be null, because the forObject entry marks
   * teacherTaskSample as optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is shared by the marshaller and the Mapper; reordering or inserting entries would
     * make them read and write the wrong field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacherTaskSample", "teacherTaskSample", null, true, Collections.<Condition>emptyList())
    };

    final TeacherTaskSample teacherTaskSample;

    /**
     * toString and hashCode are cached in these transient volatile fields, which keeps them out of
     * serialization. Because the object is immutable, two threads computing them at once store
     * equal values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept so that a hash that happens to equal 0 still counts as computed and
     * is not recomputed on each call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(TeacherTaskSample teacherTaskSample) {
      this.teacherTaskSample = teacherTaskSample;
    }

    public TeacherTaskSample teacherTaskSample() {
      return this.teacherTaskSample;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is passed as a null marshaller, mirroring how the Mapper accepts a null
          // object for this optional field.
          writer.writeObject($responseFields[0], teacherTaskSample != null ? teacherTaskSample.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards, so the nested toString calls run only once.
      if ($toString == null) {
        $toString = "Data{"
          + "teacherTaskSample=" + teacherTaskSample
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
        // The comparison is null-aware because this field is optional; two Data objects that both
        // lack a sample are equal.
        return ((this.teacherTaskSample == null) ? (that.teacherTaskSample == null) : this.teacherTaskSample.equals(that.teacherTaskSample));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash follows h = (h * 1000003) ^ fieldHash for each field, starting at 1. For Data
      // with a null sample, that is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (teacherTaskSample == null) ? 0 : teacherTaskSample.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current reference into a new Builder, so later builder calls leave this Data
     * untouched.
     */
    public Builder toBuilder() {
      return new Builder().teacherTaskSample(this.teacherTaskSample);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private TeacherTaskSample teacherTaskSample;

      Builder() {
      }

      /**
       * Replaces the field wholesale; null is accepted and clears it.
       */
      public Builder teacherTaskSample(TeacherTaskSample teacherTaskSample) {
        this.teacherTaskSample = teacherTaskSample;
        return this;
      }

      /**
       * Edits the nested sample instead of replacing it. An existing value is turned back into a
       * builder with toBuilder, otherwise an empty builder is used; the mutator changes it, and
       * the rebuilt object replaces the field. The mutator itself must not be null.
       */
      public Builder teacherTaskSample(Mutator<TeacherTaskSample.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        TeacherTaskSample.Builder b = null;
        if (this.teacherTaskSample != null) {
          b = this.teacherTaskSample.toBuilder();
        } else {
          b = TeacherTaskSample.builder();
        }
        mutator.accept(b);
        // Building the nested value runs TeacherTaskSample's constructor, so a mutator that leaves
        // __typename unset on an empty builder makes this call throw.
        this.teacherTaskSample = b.build();
        return this;
      }

      /**
       * No checks here, because Data accepts a null teacherTaskSample.
       */
      public Data build() {
        return new Data(teacherTaskSample);
      }
    }

    /**
     * Holds one TeacherTaskSample.Mapper for its lifetime, so repeated map calls reuse it.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final TeacherTaskSample.Mapper teacherTaskSampleFieldMapper = new TeacherTaskSample.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the ObjectReader a reader scoped to the nested object and returns what
        // it produces. Because the field is optional, Data also accepts null here.
        final TeacherTaskSample teacherTaskSample = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TeacherTaskSample>() {
          @Override
          public TeacherTaskSample read(ResponseReader reader) {
            return teacherTaskSampleFieldMapper.map(reader);
          }
        });
        return new Data(teacherTaskSample);
      }
    }
  }

  /**
   * Middle level of the response: a required __typename and two optional child objects, the album
   * sample and the teacher task sample.
   */
  public static class TeacherTaskSample {
    /**
     * The Mapper and marshaller both address fields by position: 0 is __typename, 1 is
     * albumInfoSample and 2 is teacherTaskSample. The __typename entry is not optional, which
     * matches the checkNotNull in the constructor.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forObject("albumInfoSample", "albumInfoSample", null, true, Collections.<Condition>emptyList()),
        ResponseField.forObject("teacherTaskSample", "teacherTaskSample", null, true, Collections.<Condition>emptyList())
    };

    final String __typename;

    final AlbumInfoSample albumInfoSample;

    final TeacherTaskSample1 teacherTaskSample;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherTaskSample(String __typename, AlbumInfoSample albumInfoSample, TeacherTaskSample1 teacherTaskSample) {
      // checkNotNull returns its argument, so checking and assigning happen together; a response
      // without __typename makes mapping fail here.
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.albumInfoSample = albumInfoSample;
      this.teacherTaskSample = teacherTaskSample;
    }

    public String __typename() {
      return this.__typename;
    }

    public AlbumInfoSample albumInfoSample() {
      return this.albumInfoSample;
    }

    public TeacherTaskSample1 teacherTaskSample() {
      return this.teacherTaskSample;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the order of $responseFields, mirroring the order in which the
          // Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], albumInfoSample != null ? albumInfoSample.marshaller() : null);
          writer.writeObject($responseFields[2], teacherTaskSample != null ? teacherTaskSample.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherTaskSample{"
          + "__typename=" + __typename + ", "
          + "albumInfoSample=" + albumInfoSample + ", "
          + "teacherTaskSample=" + teacherTaskSample
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherTaskSample) {
        TeacherTaskSample that = (TeacherTaskSample) o;
        // __typename is compared directly because the constructor rejects null, while the two
        // optional children use null-aware comparisons.
        return this.__typename.equals(that.__typename)
          && ((this.albumInfoSample == null) ? (that.albumInfoSample == null) : this.albumInfoSample.equals(that.albumInfoSample))
          && ((this.teacherTaskSample == null) ? (that.teacherTaskSample == null) : this.teacherTaskSample.equals(that.teacherTaskSample));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data with three steps. A null child contributes 0 before the next multiply,
      // so each field's position still shapes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (albumInfoSample == null) ? 0 : albumInfoSample.hashCode();
        h *= 1000003;
        h ^= (teacherTaskSample == null) ? 0 : teacherTaskSample.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Passes all three current references, so a builder from toBuilder rebuilds an equal object if
     * nothing is changed.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
          .albumInfoSample(this.albumInfoSample)
          .teacherTaskSample(this.teacherTaskSample);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private AlbumInfoSample albumInfoSample;

      private TeacherTaskSample1 teacherTaskSample;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder albumInfoSample(AlbumInfoSample albumInfoSample) {
        this.albumInfoSample = albumInfoSample;
        return this;
      }

      public Builder teacherTaskSample(TeacherTaskSample1 teacherTaskSample) {
        this.teacherTaskSample = teacherTaskSample;
        return this;
      }

      public Builder albumInfoSample(Mutator<AlbumInfoSample.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        // Same pattern as the Data builder: start from the existing album sample or a fresh
        // builder, apply the mutator, then rebuild. AlbumInfoSample requires both strings, so a
        // mutator working on an empty builder must set __typename and albumUrl, or build() throws.
        AlbumInfoSample.Builder b = this.albumInfoSample != null ? this.albumInfoSample.toBuilder() : AlbumInfoSample.builder();
        mutator.accept(b);
        this.albumInfoSample = b.build();
        return this;
      }

      public Builder teacherTaskSample(Mutator<TeacherTaskSample1.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        TeacherTaskSample1.Builder b = this.teacherTaskSample != null ? this.teacherTaskSample.toBuilder() : TeacherTaskSample1.builder();
        mutator.accept(b);
        this.teacherTaskSample = b.build();
        return this;
      }

      /**
       * The builder does not check __typename itself; the constructor's checkNotNull does, so
       * build() throws when __typename was never set.
       */
      public TeacherTaskSample build() {
        return new TeacherTaskSample(__typename, albumInfoSample, teacherTaskSample);
      }
    }

    /**
     * Holds one child mapper for each nested object, so each is created once per
     * TeacherTaskSample.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<TeacherTaskSample> {
      final AlbumInfoSample.Mapper albumInfoSampleFieldMapper = new AlbumInfoSample.Mapper();

      final TeacherTaskSample1.Mapper teacherTaskSample1FieldMapper = new TeacherTaskSample1.Mapper();

      @Override
      public TeacherTaskSample map(ResponseReader reader) {
        // Fields are read in array order, and each readObject call gets a reader limited to that
        // child.
        final String __typename = reader.readString($responseFields[0]);
        final AlbumInfoSample albumInfoSample = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<AlbumInfoSample>() {
          @Override
          public AlbumInfoSample read(ResponseReader reader) {
            return albumInfoSampleFieldMapper.map(reader);
          }
        });
        // The child type is TeacherTaskSample1, whose fields come partly from the fragment, so its
        // own mapper handles both parts.
        final TeacherTaskSample1 teacherTaskSample = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<TeacherTaskSample1>() {
          @Override
          public TeacherTaskSample1 read(ResponseReader reader) {
            return teacherTaskSample1FieldMapper.map(reader);
          }
        });
        return new TeacherTaskSample(__typename, albumInfoSample, teacherTaskSample);
      }
    }
  }

  /**
   * Leaf type for the album sample; both strings are required by the field list and by the
   * constructor.
   */
  public static class AlbumInfoSample {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("albumUrl", "albumUrl", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String albumUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AlbumInfoSample(String __typename, String albumUrl) {
      // Both values are checked, so an AlbumInfoSample always has non-null strings, and equals and
      // hashCode can use them without null tests.
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.albumUrl = checkNotNull(albumUrl, "albumUrl == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String albumUrl() {
      return this.albumUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], albumUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AlbumInfoSample{"
          + "__typename=" + __typename + ", "
          + "albumUrl=" + albumUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AlbumInfoSample) {
        AlbumInfoSample that = (AlbumInfoSample) o;
        return this.__typename.equals(that.__typename)
          && this.albumUrl.equals(that.albumUrl);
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
        h ^= albumUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename)
          .albumUrl(this.albumUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String albumUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder albumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
        return this;
      }

      /**
       * Passes the builder state straight to the constructor, which throws if either string is
       * null.
       */
      public AlbumInfoSample build() {
        return new AlbumInfoSample(__typename, albumUrl);
      }
    }

    /**
     * Reads the two strings in order; no nested readers are needed because both fields are
     * scalars.
     */
    public static final class Mapper implements ResponseFieldMapper<AlbumInfoSample> {
      @Override
      public AlbumInfoSample map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String albumUrl = reader.readString($responseFields[1]);
        return new AlbumInfoSample(__typename, albumUrl);
      }
    }
  }

  /**
   * teacherTaskSample属性（属性名与类名可以不一样）
   */
  public static class TeacherTaskSample1 {
    /**
     * Only __typename is listed here. The task's own fields are read through Fragments, which work
     * on the same reader rather than a nested object.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: the constructor and build() both reject null, so a TeacherTaskSample1 always
     * carries its fragment data.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherTaskSample1(String __typename, Fragments fragments) {
      this.__typename = checkNotNull(__typename, "__typename == null");
      this.fragments = checkNotNull(fragments, "fragments == null");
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
          // The fragment's fields are written into the same writer right after __typename, at the
          // same level, because a spread adds fields to this object instead of nesting them.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherTaskSample1{"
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
      if (o instanceof TeacherTaskSample1) {
        TeacherTaskSample1 that = (TeacherTaskSample1) o;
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
      return new Builder().__typename(this.__typename)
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

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        checkNotNull(mutator, "mutator == null");
        Fragments.Builder b = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(b);
        this.fragments = b.build();
        return this;
      }

      public TeacherTaskSample1 build() {
        // These checks fail before construction, with the same messages the constructor would use.
        checkNotNull(__typename, "__typename == null");
        checkNotNull(fragments, "fragments == null");
        return new TeacherTaskSample1(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherTaskSample1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public TeacherTaskSample1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // fragmentsFieldMapper gets this object's own reader, not a child reader, because the
        // spread fields sit beside __typename in the response.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new TeacherTaskSample1(__typename, fragments);
      }
    }

    // 定义fragment标识符：TeacherTask
    public static class Fragments {
      /**
       * Holds the TeacherTaskFragment parsed from this object; it is used here only through its
       * Mapper, marshaller, equals, hashCode and toString.
       */
      final TeacherTaskFragment teacherTaskFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TeacherTaskFragment teacherTaskFragment) {
        this.teacherTaskFragment = checkNotNull(teacherTaskFragment, "teacherTaskFragment == null");
      }

      public TeacherTaskFragment teacherTaskFragment() {
        return this.teacherTaskFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment write its own fields at this object's level.
            writer.writeFragment(teacherTaskFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teacherTaskFragment=" + teacherTaskFragment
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
          // No null check is needed because the constructor rejects null.
          return this.teacherTaskFragment.equals(that.teacherTaskFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= teacherTaskFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().teacherTaskFragment(this.teacherTaskFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private TeacherTaskFragment teacherTaskFragment;

        Builder() {
        }

        public Builder teacherTaskFragment(TeacherTaskFragment teacherTaskFragment) {
          this.teacherTaskFragment = teacherTaskFragment;
          return this;
        }

        /**
         * Checks early and the constructor checks again, so a null fragment can never be stored
         * either way.
         */
        public Fragments build() {
          checkNotNull(teacherTaskFragment, "teacherTaskFragment == null");
          return new Fragments(teacherTaskFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The forFragment entry carries a type condition on TeacherTask, tying the fragment to
         * objects of that type. If reading yields null, the Fragments constructor throws, so a
         * TeacherTaskSample1 cannot be built without it.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new Condition[] {
                Condition.typeCondition(new String[] {"TeacherTask"})
            }))
        };

        final TeacherTaskFragment.Mapper teacherTaskFragmentFieldMapper = new TeacherTaskFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Shares the outer reader with TeacherTaskSample1.Mapper; readFragment reads the
          // fragment fields from that same object, and the result goes straight into the Fragments
          // constructor.
          final TeacherTaskFragment teacherTaskFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TeacherTaskFragment>() {
            @Override
            public TeacherTaskFragment read(ResponseReader reader) {
              return teacherTaskFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(teacherTaskFragment);
        }
      }
    }
  }
}
