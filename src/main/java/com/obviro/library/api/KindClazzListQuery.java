/*
 * Defines one GraphQL query operation for the Apollo runtime: it asks for a kindergarten by id,
 * the grades under it (filtered by an optional loginOnly flag, graduated grades excluded) and the
 * classes in each grade, with each class's fields supplied by the ClazzFragmentSimple fragment.
 * Callers build it through Builder or the constructor, which store kindId and loginOnly in
 * Variables; the runtime sends QUERY_DOCUMENT or OPERATION_ID with those variables. A response is
 * parsed through SimpleOperationResponseParser, which drives Data.Mapper, then
 * Kindergarten.Mapper, Grade.Mapper, Clazz.Mapper and Fragments.Mapper, down to
 * ClazzFragmentSimple.Mapper. Each model class has final fields, lazily cached toString and
 * hashCode, a toBuilder for edited copies, and a marshaller that writes the same shape the Mapper
 * reads.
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
import com.obviro.library.api.fragment.ClazzFragmentSimple;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suppresses every warning in this class, including those for the raw-to-typed List casts inside
 * the list writers below.
 */
@SuppressWarnings("all")
public final class KindClazzListQuery implements Query<KindClazzListQuery.Data, KindClazzListQuery.Data, KindClazzListQuery.Variables> {
  /**
   * Opaque constant handed out unchanged by operationId(); nothing in this class derives or checks
   * it against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "0c20f4e087175185af5613e13a914e8d10c0ec5299a95a6ef8b06575c32c43c3";

  /**
   * Minified once, when the class loads. The selection set here must stay in step with the
   * $responseFields arrays and Mappers of the nested classes (kindergarten, then grades, then
   * clazzs, then the fragment spread). A field added here but not there is never read, and a field
   * read there but not requested here is absent from the response.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query KindClazzListQuery($kindId: ID!, $loginOnly:Boolean) {\n"
        + "  kindergarten(id: $kindId) {\n"
        + "    __typename\n"
        + "    grades(loginOnly:$loginOnly, includeGraduated: false) {\n"
        + "      __typename\n"
        + "      clazzs {\n"
        + "        __typename\n"
        + "        ... ClazzFragmentSimple\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ClazzFragmentSimple on Clazz {\n"
        + "  __typename\n"
        + "  id\n"
        + "  name\n"
        + "  grade {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared single instance; its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "KindClazzListQuery";
    }
  };

  /**
   * Set once in the constructor and returned by variables() for every request made with this query
   * object.
   */
  private final KindClazzListQuery.Variables variables;

  /**
   * Both arguments must be non-null. loginOnly is an Input wrapper, so "leave the variable out"
   * (Input.absent()) can be told apart from "send it as null".
   */
  public KindClazzListQuery(@NotNull String kindId, @NotNull Input<Boolean> loginOnly) {
    Utils.checkNotNull(kindId, "kindId == null");
    Utils.checkNotNull(loginOnly, "loginOnly == null");
    variables = new KindClazzListQuery.Variables(kindId, loginOnly);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public KindClazzListQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. A mapper holds only its nested mapper instances and keeps
   * no state between responses.
   */
  @Override
  public ResponseFieldMapper<KindClazzListQuery.Data> responseFieldMapper() {
    return new KindClazzListQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates all JSON reading to the library parser, which walks the response with
   * responseFieldMapper() and uses scalarTypeAdapters for custom scalars such as the ID type.
   */
  @Override
  public Response<KindClazzListQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that uses the library's default scalar adapters, so custom scalars get
   * only the default handling.
   */
  @Override
  public Response<KindClazzListQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * The data type and the wrapped type are the same here, so the parsed Data is passed back
   * unchanged.
   */
  @Override
  public KindClazzListQuery.Data wrapData(KindClazzListQuery.Data data) {
    return data;
  }

  /**
   * One class entry in a grade. Only __typename is read at this level; id, name and grade come in
   * through Fragments.
   */
  public static class Clazz {
    /**
     * Lists only the non-optional __typename field. The fragment's own fields are declared and
     * read by Fragments.Mapper and ClazzFragmentSimple.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Clazz.Fragments fragments;

    /**
     * Lazy toString cache. Concurrent callers may each build it, but each build yields the same
     * string because every field it uses is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag, because 0 is a valid hash value and cannot serve as a "not yet computed"
     * marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Clazz(@NotNull String __typename, @NotNull Clazz.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Clazz.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then the fragment's fields into the same writer, giving the flat shape
     * that Mapper reads back.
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
        $toString = "Clazz{"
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
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    /**
     * Mixes the fields with the multiplier 1000003: h = 1 * 1000003 = 1000003, then h ^= typename
     * hash t, then h *= 1000003 (int overflow wraps silently), then h ^= fragments hash. Equal
     * objects therefore get equal hashes, as equals requires.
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

    /**
     * The copy shares this instance's fragments object rather than rebuilding it.
     */
    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Setters accept null without checking. Missing required values are caught only in build().
     */
    public static final class Builder {
      private String __typename;

      private Clazz.Fragments fragments;

      Builder() {
      }

      public Clazz.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Clazz.Builder fragments(@NotNull Clazz.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Edits a builder seeded from the current fragments, or a blank one when none is set, and
       * then rebuilds it. If the mutator leaves clazzFragmentSimple unset, Fragments.Builder.build
       * throws at this point.
       */
      public Clazz.Builder fragments(@NotNull Mutator<Clazz.Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Clazz.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Clazz(__typename, fragments);
      }
    }

    /**
     * Reads __typename and the fragment from the same reader, because the fragment's fields sit on
     * the same JSON object as __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * Created once per Mapper and reused for every class that this mapper reads.
       */
      final Clazz.Fragments.Mapper fragmentsFieldMapper = new Clazz.Fragments.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Clazz.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Clazz(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into a Clazz. Its equality and hash depend only on that
     * fragment.
     */
    public static class Fragments {
      final ClazzFragmentSimple clazzFragmentSimple;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull ClazzFragmentSimple clazzFragmentSimple) {
        this.clazzFragmentSimple = Utils.checkNotNull(clazzFragmentSimple, "clazzFragmentSimple == null");
      }

      public ClazzFragmentSimple clazzFragmentSimple() {
        return this.clazzFragmentSimple;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment writes the fragment's fields into the enclosing object rather than as
            // a nested field, matching how the fragment is spread in the query.
            writer.writeFragment(clazzFragmentSimple.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "clazzFragmentSimple=" + clazzFragmentSimple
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
          return (this.clazzFragmentSimple.equals(that.clazzFragmentSimple));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= clazzFragmentSimple.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder()
            .clazzFragmentSimple(this.clazzFragmentSimple);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private ClazzFragmentSimple clazzFragmentSimple;

        Builder() {
        }

        public Clazz.Fragments.Builder clazzFragmentSimple(@NotNull ClazzFragmentSimple clazzFragmentSimple) {
          this.clazzFragmentSimple = clazzFragmentSimple;
          return this;
        }

        public Clazz.Fragments build() {
          Utils.checkNotNull(clazzFragmentSimple, "clazzFragmentSimple == null");
          return new Clazz.Fragments(clazzFragmentSimple);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits this fragment to objects whose __typename is Clazz, mirroring
         * "fragment ClazzFragmentSimple on Clazz" in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename","__typename",Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"Clazz"})))
        };

        final ClazzFragmentSimple.Mapper clazzFragmentSimpleFieldMapper = new ClazzFragmentSimple.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The nested reader reads from the same object level, so ClazzFragmentSimple.Mapper sees
          // id, name and grade next to __typename.
          ClazzFragmentSimple clazzFragmentSimple = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ClazzFragmentSimple>() {
            @Override
            public ClazzFragmentSimple read(ResponseReader reader) {
              return clazzFragmentSimpleFieldMapper.map(reader);
            }
          });
          // The constructor requires a non-null fragment, so whatever readFragment yields is
          // checked here.
          return new Fragments(clazzFragmentSimple);
        }
      }
    }
  }

  /**
   * One grade returned by the grades field, carrying its __typename and a list of classes that may
   * be null.
   */
  public static class Grade {
    /**
     * The true flag on clazzs marks it as optional, so a null list is accepted, unlike the
     * required __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("clazzs", "clazzs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Clazz> clazzs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Grade(@NotNull String __typename, @Nullable List<Clazz> clazzs) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list reference is stored as given, without a copy. Later changes made by the caller to
      // that list show through this object and can make the cached hash and string out of date.
      this.clazzs = clazzs;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Clazz> clazzs() {
      return this.clazzs;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each Clazz as a nested object through that item's own marshaller, in list
          // order.
          writer.writeList($responseFields[1], clazzs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Clazz $item : (List<Clazz>) items) {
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
        $toString = "Grade{"
          + "__typename=" + __typename + ", "
          + "clazzs=" + clazzs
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
        // Compares clazzs in a null-aware way: two Grades with null lists are equal, and a null
        // list never equals an empty one.
        return (this.__typename.equals(that.__typename))
         && ((this.clazzs == null) ? (that.clazzs == null) : this.clazzs.equals(that.clazzs));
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
        // A null list adds 0 to the hash, which keeps hashCode in step with the null handling in
        // equals.
        h ^= (clazzs == null) ? 0 : clazzs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .clazzs(this.clazzs);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<Clazz> clazzs;

      Builder() {
      }

      public Grade.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Grade.Builder clazzs(@Nullable List<Clazz> clazzs) {
        this.clazzs = clazzs;
        return this;
      }

      /**
       * Turns the current list into builders, keeping null entries as null, lets the mutator edit,
       * add or remove builders, and then builds each one. For example, [A, null] becomes
       * [A.toBuilder(), null]; if the mutator appends B, the result is [A', null, B'].
       */
      public Grade.Builder clazzs(@NotNull Mutator<List<Clazz.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Clazz.Builder> builders = new ArrayList<>();
        if (this.clazzs != null) {
          for (Clazz $item : this.clazzs) {
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        // The result is a new ArrayList even when clazzs was null. A null list run through a
        // mutator that adds nothing therefore becomes an empty list, not null.
        List<Clazz> built = new ArrayList<>();
        for (Clazz.Builder builderItem : builders) {
          built.add(builderItem != null ? builderItem.build() : null);
        }
        this.clazzs = built;
        return this;
      }

      /**
       * Only __typename is required; clazzs may stay null.
       */
      public Grade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Grade(__typename, clazzs);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Grade> {
      /**
       * Created once and reused for every item in the list, so it must not keep per-item state.
       */
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Grade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads each list element as a nested object and maps it with clazzFieldMapper, keeping
        // the order of the response.
        final List<Clazz> clazzs = reader.readList($responseFields[1], new ResponseReader.ListReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Clazz>() {
              @Override
              public Clazz read(ResponseReader reader) {
                return clazzFieldMapper.map(reader);
              }
            });
          }
        });
        return new Grade(__typename, clazzs);
      }
    }
  }

  /**
   * The kindergarten object at the root of the response. It holds a nullable list of grades and
   * otherwise mirrors Grade.
   */
  public static class Kindergarten {
    /**
     * The grades field carries two arguments. loginOnly refers by name to the query variable
     * loginOnly, and includeGraduated is the literal false, as in QUERY_DOCUMENT. The variable
     * name here must match the key used in Variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("grades", "grades", new UnmodifiableMapBuilder<String, Object>(2)
        .put("loginOnly", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "loginOnly")
        .build())
        .put("includeGraduated", false)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Grade> grades;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Kindergarten(@NotNull String __typename, @Nullable List<Grade> grades) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored as given, without a copy, as in Grade.
      this.grades = grades;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Grade> grades() {
      return this.grades;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes each Grade as a nested object through its own marshaller, which in turn writes
          // that grade's clazzs.
          writer.writeList($responseFields[1], grades, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Grade $item : (List<Grade>) items) {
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
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "grades=" + grades
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten) o;
        return (this.__typename.equals(that.__typename))
         && ((this.grades == null) ? (that.grades == null) : this.grades.equals(that.grades));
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
        // A null grades list contributes 0, consistent with the null-aware comparison in equals.
        h ^= (grades == null) ? 0 : grades.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .__typename(this.__typename)
          .grades(this.grades);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<Grade> grades;

      Builder() {
      }

      public Kindergarten.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Kindergarten.Builder grades(@Nullable List<Grade> grades) {
        this.grades = grades;
        return this;
      }

      /**
       * Same round trip as Grade.Builder.clazzs(Mutator). Null entries stay null, and a null list
       * becomes a new, possibly empty, ArrayList.
       */
      public Kindergarten.Builder grades(@NotNull Mutator<List<Grade.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Grade.Builder> builders = new ArrayList<>();
        if (this.grades != null) {
          for (Grade $item : this.grades) {
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Grade> built = new ArrayList<>();
        for (Grade.Builder builderItem : builders) {
          built.add(builderItem != null ? builderItem.build() : null);
        }
        this.grades = built;
        return this;
      }

      public Kindergarten build() {
        // Only __typename is required; grades may stay null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Kindergarten(__typename, grades);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      final Grade.Mapper gradeFieldMapper = new Grade.Mapper();

      @Override
      public Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each grade is read as a nested object by the shared gradeFieldMapper, which then reads
        // that grade's classes.
        final List<Grade> grades = reader.readList($responseFields[1], new ResponseReader.ListReader<Grade>() {
          @Override
          public Grade read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Grade>() {
              @Override
              public Grade read(ResponseReader reader) {
                return gradeFieldMapper.map(reader);
              }
            });
          }
        });
        return new Kindergarten(__typename, grades);
      }
    }
  }

  /**
   * Root of the parsed response. The library parser hands this object back, unchanged by wrapData.
   */
  public static class Data implements Operation.Data {
    /**
     * The kindergarten field's id argument refers by name to the query variable kindId and must
     * match the key that Variables puts in its value map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergarten", "kindergarten", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Kindergarten kindergarten;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Accepts null. Data.Mapper passes on whatever readObject returns for the kindergarten field.
     */
    public Data(@Nullable Kindergarten kindergarten) {
      this.kindergarten = kindergarten;
    }

    public Kindergarten kindergarten() {
      return this.kindergarten;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null kindergarten is written as a null object rather than being skipped.
          writer.writeObject($responseFields[0], kindergarten != null ? kindergarten.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "kindergarten=" + kindergarten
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
        // Null-aware comparison: two Data objects whose kindergarten is null are equal.
        return (this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
          .kindergarten(this.kindergarten);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Kindergarten kindergarten;

      Builder() {
      }

      public Builder kindergarten(@Nullable Kindergarten kindergarten) {
        this.kindergarten = kindergarten;
        return this;
      }

      /**
       * When no kindergarten is set, the mutator starts from a blank builder and must set
       * __typename, or Kindergarten.Builder.build throws.
       */
      public Builder kindergarten(@NotNull Mutator<Kindergarten.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
        mutator.accept(builder);
        this.kindergarten = builder.build();
        return this;
      }

      /**
       * Performs no checks, since kindergarten is optional.
       */
      public Data build() {
        return new Data(kindergarten);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Kindergarten.Mapper kindergartenFieldMapper = new Kindergarten.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is positioned inside the kindergarten object, so Kindergarten.Mapper
        // reads that object's fields.
        final Kindergarten kindergarten = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Kindergarten>() {
          @Override
          public Kindergarten read(ResponseReader reader) {
            return kindergartenFieldMapper.map(reader);
          }
        });
        return new Data(kindergarten);
      }
    }
  }

  /**
   * Holds the query's variables and exposes them in two forms, the value map and the marshaller.
   * Both apply the same rule for whether loginOnly is included.
   */
  public static final class Variables extends Operation.Variables {
    private final String kindId;

    private final Input<Boolean> loginOnly;

    /**
     * A LinkedHashMap keeps insertion order, so kindId comes before loginOnly. The field is
     * transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does no null checks of its own. It relies on the KindClazzListQuery constructor having
     * checked both arguments.
     */
    Variables(@NotNull String kindId, @NotNull Input<Boolean> loginOnly) {
      this.kindId = kindId;
      this.loginOnly = loginOnly;
      this.valueMap.put("kindId", kindId);
      // loginOnly is put in the map only when it is defined. Input.absent() leaves only kindId,
      // while Input.fromNullable(null) is defined and adds "loginOnly" with a null value.
      if (loginOnly.defined) {
        this.valueMap.put("loginOnly", loginOnly.value);
      }
    }

    public String kindId() {
      return this.kindId;
    }

    public Input<Boolean> loginOnly() {
      return this.loginOnly;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // kindId is written through the custom ID scalar type rather than as a plain string, so
          // any adapter registered for ID applies.
          writer.writeCustom("kindId", CustomType.ID, kindId);
          // Uses the same defined check as the value map, so an absent loginOnly is left out of
          // the output entirely.
          if (loginOnly.defined) {
            writer.writeBoolean("loginOnly", loginOnly.value);
          }
        }
      };
    }
  }

  /**
   * Builder for the query itself. kindId is required, and loginOnly defaults to absent, so it is
   * not sent unless it is set.
   */
  public static final class Builder {
    private String kindId;

    private Input<Boolean> loginOnly = Input.absent();

    Builder() {
    }

    public Builder kindId(@NotNull String kindId) {
      this.kindId = kindId;
      return this;
    }

    /**
     * Passing null here sends an explicit null, which differs from never calling this method and
     * leaving loginOnly absent.
     */
    public Builder loginOnly(@Nullable Boolean loginOnly) {
      this.loginOnly = Input.fromNullable(loginOnly);
      return this;
    }

    /**
     * Takes an Input directly, so a caller can reset loginOnly to absent. Null is rejected, so
     * loginOnly is never null when build() runs.
     */
    public Builder loginOnlyInput(@NotNull Input<Boolean> loginOnly) {
      this.loginOnly = Utils.checkNotNull(loginOnly, "loginOnly == null");
      return this;
    }

    /**
     * Fails when kindId was never set. loginOnly needs no check here, because it starts as absent
     * and loginOnlyInput rejects null.
     */
    public KindClazzListQuery build() {
      Utils.checkNotNull(kindId, "kindId == null");
      return new KindClazzListQuery(kindId, loginOnly);
    }
  }
}
