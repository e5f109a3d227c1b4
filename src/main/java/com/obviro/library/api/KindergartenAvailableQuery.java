/*
 * Builds and decodes a GraphQL query that fetches, for one teacher id, that teacher's
 * kindergartens with each one's id, login role, disabled flag and current product version. The
 * outer class holds the query text, the operation id and name, and a Variables object carrying
 * teacherId. parse hands the response source to SimpleOperationResponseParser, which reads it
 * through Data.Mapper. The mappers nest in the same shape as the query: Data.Mapper reads the
 * teacher through Teacher.Mapper, which reads each list item through Kindergarten.Mapper, which
 * reads currentProductVersion through CurrentProductVersion.Mapper. Each marshaller writes the
 * same fields back out in the same $responseFields order, and each model class is immutable,
 * rejects missing required fields in its constructor, caches toString and hashCode, and offers a
 * Builder plus toBuilder for edited copies.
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
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum;
import com.obviro.library.api.type.RoleEnum;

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
 * Teacher의 Kindergarten 목록(id, loginRole, isDisabled, currentProductVersion)을 조회
 */
public final class KindergartenAvailableQuery implements Query<KindergartenAvailableQuery.Data, KindergartenAvailableQuery.Data, KindergartenAvailableQuery.Variables> {
  /**
   * Fixed operation identifier, returned unchanged by operationId() for every instance of this
   * query.
   */
  public static final String OPERATION_ID = "d2f536f73473c7662856ccf865fd63e431e63e63d2137ad06d74f680ced492f8";

  /**
   * The query text is minified once, at class load. Its field selection must stay in step with the
   * $responseFields arrays of the nested classes, because the mappers read the response by those
   * field names and positions.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query KindergartenAvailableQuery($teacherId:ID!) {\n"
        + "  teacher(id:$teacherId) {\n"
        + "    __typename\n"
        + "    kindergartens {\n"
        + "      __typename\n"
        + "      id\n"
        + "      loginRole\n"
        + "      isDisabled\n"
        + "      currentProductVersion {\n"
        + "        __typename\n"
        + "        isProbation\n"
        + "        number\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared OperationName instance for all queries of this type; name() returns the same name
   * that follows the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "KindergartenAvailableQuery";
    }
  };

  /**
   * Holds the single teacherId variable. It is set once in the constructor, so every call to
   * variables() returns the same object.
   */
  private final KindergartenAvailableQuery.Variables variables;

  /**
   * A null teacherId fails in checkNotNull before Variables is built, so every query object has a
   * variable to send.
   */
  public KindergartenAvailableQuery(@NotNull String teacherId) {
    Utils.checkNotNull(teacherId, "teacherId == null");
    variables = new KindergartenAvailableQuery.Variables(teacherId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public KindergartenAvailableQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is made on each call. It carries only its nested mappers and keeps no state
   * between responses.
   */
  @Override
  public ResponseFieldMapper<KindergartenAvailableQuery.Data> responseFieldMapper() {
    return new KindergartenAvailableQuery.Data.Mapper();
  }

  /**
   * Alternative to the constructor; Builder.build() applies the same null check on teacherId.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parsing of the raw response is delegated to SimpleOperationResponseParser, which reads the
   * data through responseFieldMapper(). scalarTypeAdapters supplies the conversions for custom
   * scalars such as the ID fields.
   */
  @Override
  public Response<KindergartenAvailableQuery.Data> parse(@NotNull BufferedSource source, @NotNull
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<KindergartenAvailableQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    // Convenience overload that parses with the default scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public KindergartenAvailableQuery.Data wrapData(KindergartenAvailableQuery.Data data) {
    // Data serves as both the raw and the wrapped result type, so no wrapping is done.
    return data;
  }

  /**
   * Innermost object of the response, holding whether a kindergarten's current version is a
   * probation one and its version number.
   */
  public static class CurrentProductVersion {
    /**
     * Fields are addressed by index in marshaller and Mapper: 0 is __typename, 1 is isProbation, 2
     * is number. All three are declared non-optional by the false argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isProbation", "isProbation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final boolean isProbation;

    // 제품 버전 번호
    final @NotNull KindergartenCurrentProductVersionNumberEnum number;

    /**
     * Lazily filled cache of toString. Because the field is volatile, a computed string becomes
     * visible to other threads. A race only computes the same value twice, since every field it
     * reads is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot mark "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public CurrentProductVersion(@NotNull String __typename, boolean isProbation, @NotNull
        KindergartenCurrentProductVersionNumberEnum number) {
      // __typename and number are rejected when null. isProbation is a primitive and cannot be
      // null, so it needs no check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isProbation = isProbation;
      this.number = Utils.checkNotNull(number, "number == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public boolean isProbation() {
      return this.isProbation;
    }

    /**
     * 제품 버전 번호
     */
    public @NotNull KindergartenCurrentProductVersionNumberEnum number() {
      return this.number;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isProbation);
          // number goes out as its rawValue() string, the same form that Mapper reads back and
          // converts with safeValueOf.
          writer.writeString($responseFields[2], number.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentProductVersion{"
          + "__typename=" + __typename + ", "
          + "isProbation=" + isProbation + ", "
          + "number=" + number
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenAvailableQuery.CurrentProductVersion) {
        KindergartenAvailableQuery.CurrentProductVersion that = (KindergartenAvailableQuery.CurrentProductVersion) o;
        // No null guards are needed here because the constructor guarantees that __typename and
        // number are non-null.
        return this.__typename.equals(that.__typename)
         && this.isProbation == that.isProbation
         && this.number.equals(that.number);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Fields are mixed by multiplying by 1000003 and then XOR-ing each field's hash. The first
        // step gives 1 * 1000003 = 1000003, which is XOR-ed with __typename's hash and multiplied
        // again, and so on. Reordering the fields therefore changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isProbation).hashCode();
        h *= 1000003;
        h ^= number.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The copy lets a caller change one field and build a new object while this one stays
      // unchanged.
      return new Builder()
        .__typename(this.__typename)
        .isProbation(this.isProbation)
        .number(this.number);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start as null and false. build() rejects a missing __typename or number, while an
     * unset isProbation simply stays false.
     */
    public static final class Builder {
      private @Nullable String __typename;

      private boolean isProbation;

      private @Nullable KindergartenCurrentProductVersionNumberEnum number;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isProbation(boolean isProbation) {
        this.isProbation = isProbation;
        return this;
      }

      public Builder number(@NotNull KindergartenCurrentProductVersionNumberEnum number) {
        this.number = number;
        return this;
      }

      public KindergartenAvailableQuery.CurrentProductVersion build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(number, "number == null");
        return new KindergartenAvailableQuery.CurrentProductVersion(__typename, isProbation, number);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenAvailableQuery.CurrentProductVersion> {
      @Override
      public KindergartenAvailableQuery.CurrentProductVersion map(ResponseReader reader) {
        // Fields are read in $responseFields order. The boolean arrives boxed and is unboxed into
        // the primitive.
        final String __typename = reader.readString($responseFields[0]);
        final boolean isProbation = reader.readBoolean($responseFields[1]);
        final String numberStr = reader.readString($responseFields[2]);
        final KindergartenCurrentProductVersionNumberEnum number;
        // A null numberStr leaves number null, and the constructor then rejects it in
        // checkNotNull, so a response lacking number fails at this level.
        number = numberStr != null ? KindergartenCurrentProductVersionNumberEnum.safeValueOf(numberStr) : null;
        return new KindergartenAvailableQuery.CurrentProductVersion(__typename, isProbation, number);
      }
    }
  }

  /**
   * One kindergarten entry of the teacher's list, with its nested product version.
   */
  public static class Kindergarten {
    /**
     * Five fields, addressed by index. loginRole and isDisabled are optional (true), and the other
     * three must be present. id is a CustomType.ID scalar, so it is read and written through the
     * custom-type path rather than as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("loginRole", "loginRole", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDisabled", "isDisabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentProductVersion", "currentProductVersion", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable RoleEnum loginRole;

    final @Nullable Boolean isDisabled;

    final @NotNull KindergartenAvailableQuery.CurrentProductVersion currentProductVersion;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Kindergarten(@NotNull String __typename, @NotNull String id, @Nullable RoleEnum loginRole,
        @Nullable Boolean isDisabled, @NotNull KindergartenAvailableQuery.CurrentProductVersion currentProductVersion) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // loginRole and isDisabled are stored as given, including null, because the query marks them
      // optional.
      this.loginRole = loginRole;
      this.isDisabled = isDisabled;
      // currentProductVersion is required, so a kindergarten without a version object cannot be
      // built.
      this.currentProductVersion = Utils.checkNotNull(currentProductVersion, "currentProductVersion == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 유치원 ID
     */
    public @NotNull String id() {
      return this.id;
    }

    /**
     * 로그인 역할
     */
    public @Nullable RoleEnum loginRole() {
      return this.loginRole;
    }

    /**
     * 비활성화 여부
     */
    public @Nullable Boolean isDisabled() {
      return this.isDisabled;
    }

    public @NotNull KindergartenAvailableQuery.CurrentProductVersion currentProductVersion() {
      return this.currentProductVersion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
          // produced for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A null loginRole is written as null instead of calling rawValue() on it.
          writer.writeString($responseFields[2], loginRole != null ? loginRole.rawValue() : null);
          writer.writeBoolean($responseFields[3], isDisabled);
          // The nested object is written by handing over its own marshaller, so the inner field
          // order comes from CurrentProductVersion.$responseFields.
          writer.writeObject($responseFields[4], currentProductVersion.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "loginRole=" + loginRole + ", "
          + "isDisabled=" + isDisabled + ", "
          + "currentProductVersion=" + currentProductVersion
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenAvailableQuery.Kindergarten) {
        KindergartenAvailableQuery.Kindergarten that = (KindergartenAvailableQuery.Kindergarten) o;
        // The optional fields are compared null-safely, so two kindergartens that both have a null
        // loginRole count as equal on that field.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.loginRole == null ? that.loginRole == null : this.loginRole.equals(that.loginRole))
         && (this.isDisabled == null ? that.isDisabled == null : this.isDisabled.equals(that.isDisabled))
         && this.currentProductVersion.equals(that.currentProductVersion);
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
        h ^= id.hashCode();
        h *= 1000003;
        // A null optional field contributes 0 to the hash. This keeps hashCode consistent with
        // equals, where two nulls match.
        h ^= (loginRole == null) ? 0 : loginRole.hashCode();
        h *= 1000003;
        h ^= (isDisabled == null) ? 0 : isDisabled.hashCode();
        h *= 1000003;
        // The nested object's hash is itself memoized, so repeated calls here do not recompute it.
        h ^= currentProductVersion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Every field is copied, including nulls, so building the returned builder unchanged gives
      // an equal Kindergarten.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .loginRole(this.loginRole)
        .isDisabled(this.isDisabled)
        .currentProductVersion(this.currentProductVersion);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String id;

      private @Nullable RoleEnum loginRole;

      private @Nullable Boolean isDisabled;

      private @Nullable KindergartenAvailableQuery.CurrentProductVersion currentProductVersion;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder loginRole(@Nullable RoleEnum loginRole) {
        this.loginRole = loginRole;
        return this;
      }

      public Builder isDisabled(@Nullable Boolean isDisabled) {
        this.isDisabled = isDisabled;
        return this;
      }

      public Builder currentProductVersion(@NotNull KindergartenAvailableQuery.CurrentProductVersion currentProductVersion) {
        this.currentProductVersion = currentProductVersion;
        return this;
      }

      /**
      * Sets the value for {@link KindergartenAvailableQuery.Kindergarten#currentProductVersion} following the evaluation of {@code mutator} function
      * @param mutator function that receives a builder of the current value or a new {@link Builder} if the current value is null.
      */
      public Builder currentProductVersion(@NotNull Mutator<KindergartenAvailableQuery.CurrentProductVersion.Builder> mutator) {
        // The mutator receives a builder of the current version, or an empty one if none is set.
        // The result is built at once, so a mutator that leaves __typename or number unset fails
        // here rather than at the outer build().
        Utils.checkNotNull(mutator, "mutator == null");
        KindergartenAvailableQuery.CurrentProductVersion.Builder builder = this.currentProductVersion != null ? this.currentProductVersion.toBuilder() : KindergartenAvailableQuery.CurrentProductVersion.builder();
        mutator.accept(builder);
        this.currentProductVersion = builder.build();
        return this;
      }

      /**
       * Only the three non-optional fields are checked; loginRole and isDisabled may stay null.
       */
      public KindergartenAvailableQuery.Kindergarten build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(currentProductVersion, "currentProductVersion == null");
        return new KindergartenAvailableQuery.Kindergarten(__typename, id, loginRole, isDisabled, currentProductVersion);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenAvailableQuery.Kindergarten> {
      /**
       * The nested mapper is created once per Mapper and reused for every kindergarten this Mapper
       * reads.
       */
      final KindergartenAvailableQuery.CurrentProductVersion.Mapper currentProductVersionFieldMapper = new KindergartenAvailableQuery.CurrentProductVersion.Mapper();

      @Override
      public KindergartenAvailableQuery.Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType converts the ID scalar through the scalar adapters supplied to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String loginRoleStr = reader.readString($responseFields[2]);
        final RoleEnum loginRole;
        // A missing loginRole stays null; otherwise the raw string is converted with safeValueOf.
        loginRole = loginRoleStr != null ? RoleEnum.safeValueOf(loginRoleStr) : null;
        final Boolean isDisabled = reader.readBoolean($responseFields[3]);
        // readObject passes a reader scoped to the nested object, which is then mapped by the
        // shared CurrentProductVersion mapper.
        final KindergartenAvailableQuery.CurrentProductVersion currentProductVersion = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<KindergartenAvailableQuery.CurrentProductVersion>() {
          @Override
          public KindergartenAvailableQuery.CurrentProductVersion read(ResponseReader reader) {
            return currentProductVersionFieldMapper.map(reader);
          }
        });
        return new KindergartenAvailableQuery.Kindergarten(__typename, id, loginRole, isDisabled, currentProductVersion);
      }
    }
  }

  /**
   * The teacher object selected by teacherId, carrying its optional list of kindergartens.
   */
  public static class Teacher {
    /**
     * kindergartens is a list field declared optional (true). A response without the list
     * therefore gives null rather than an empty list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("kindergartens", "kindergartens", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable List<KindergartenAvailableQuery.Kindergarten> kindergartens;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Teacher(@NotNull String __typename,
        @Nullable List<KindergartenAvailableQuery.Kindergarten> kindergartens) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list is stored by reference as passed in.
      this.kindergartens = kindergartens;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * 유치원 리스트
     */
    public @Nullable List<KindergartenAvailableQuery.Kindergarten> kindergartens() {
      return this.kindergartens;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList hands the list to the ListWriter, which writes each kindergarten as a nested
          // object through its marshaller.
          writer.writeList($responseFields[1], kindergartens, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // items arrives as a raw List and is cast back to the element type before iteration.
              for (KindergartenAvailableQuery.Kindergarten $item : (List<KindergartenAvailableQuery.Kindergarten>) items) {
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
        $toString = "Teacher{"
          + "__typename=" + __typename + ", "
          + "kindergartens=" + kindergartens
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenAvailableQuery.Teacher) {
        KindergartenAvailableQuery.Teacher that = (KindergartenAvailableQuery.Teacher) o;
        return this.__typename.equals(that.__typename)
         && (this.kindergartens == null ? that.kindergartens == null : this.kindergartens.equals(that.kindergartens));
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
        // A null list hashes to 0 before mixing. A non-null list uses List.hashCode, which in turn
        // calls each Kindergarten's memoized hash.
        h ^= (kindergartens == null) ? 0 : kindergartens.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .kindergartens(this.kindergartens);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable List<KindergartenAvailableQuery.Kindergarten> kindergartens;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder kindergartens(@Nullable List<KindergartenAvailableQuery.Kindergarten> kindergartens) {
        this.kindergartens = kindergartens;
        return this;
      }

      /**
       * Accepts mutator function to set the value for {@link KindergartenAvailableQuery.Teacher#kindergartens}
       * @param mutator a function on the copy of current {@link KindergartenAvailableQuery.Teacher#kindergartens} value or a new {@link Builder} to be set
       */
      public Builder kindergartens(@NotNull Mutator<List<KindergartenAvailableQuery.Kindergarten.Builder>> mutator) {
        // The mutator works on one builder per existing item, and null items stay null in that
        // list. It may edit, add or remove entries. The result is always a new list, even when
        // kindergartens was null; in that case it starts empty, so a mutator that adds one builder
        // yields a one-element list.
        Utils.checkNotNull(mutator, "mutator == null");
        List<KindergartenAvailableQuery.Kindergarten.Builder> builders = new ArrayList<KindergartenAvailableQuery.Kindergarten.Builder>();
        if (kindergartens != null) {
          for (KindergartenAvailableQuery.Kindergarten item : kindergartens) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<KindergartenAvailableQuery.Kindergarten> itemsBuild = new ArrayList<KindergartenAvailableQuery.Kindergarten>();
        for (KindergartenAvailableQuery.Kindergarten.Builder item : builders) {
          // Each build() checks that item's required fields, so an added builder missing id,
          // __typename or currentProductVersion throws here.
          itemsBuild.add(item != null ? item.build() : null);
        }
        this.kindergartens = itemsBuild;
        return this;
      }

      public KindergartenAvailableQuery.Teacher build() {
        // Only __typename is required; kindergartens may remain null.
        Utils.checkNotNull(__typename, "__typename == null");
        return new KindergartenAvailableQuery.Teacher(__typename, kindergartens);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenAvailableQuery.Teacher> {
      final KindergartenAvailableQuery.Kindergarten.Mapper kindergartenFieldMapper = new KindergartenAvailableQuery.Kindergarten.Mapper();

      @Override
      public KindergartenAvailableQuery.Teacher map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls read once per element, and each element is read as an object through the
        // shared Kindergarten mapper.
        final List<KindergartenAvailableQuery.Kindergarten> kindergartens = reader.readList($responseFields[1], new ResponseReader.ListReader<KindergartenAvailableQuery.Kindergarten>() {
          @Override
          public KindergartenAvailableQuery.Kindergarten read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<KindergartenAvailableQuery.Kindergarten>() {
              @Override
              public KindergartenAvailableQuery.Kindergarten read(ResponseReader reader) {
                return kindergartenFieldMapper.map(reader);
              }
            });
          }
        });
        return new KindergartenAvailableQuery.Teacher(__typename, kindergartens);
      }
    }
  }

  /**
   * Root of the result: the single teacher field of the query.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties the teacher field's "id" argument to the operation variable named
     * "teacherId", matching teacher(id:$teacherId) in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("teacher", "teacher", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "teacherId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no teacher, since the root field is declared optional.
     */
    final @Nullable KindergartenAvailableQuery.Teacher teacher;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable KindergartenAvailableQuery.Teacher teacher) {
      this.teacher = teacher;
    }

    public @Nullable KindergartenAvailableQuery.Teacher teacher() {
      return this.teacher;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null teacher is written as a null object rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], teacher != null ? teacher.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "teacher=" + teacher
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenAvailableQuery.Data) {
        KindergartenAvailableQuery.Data that = (KindergartenAvailableQuery.Data) o;
        return (this.teacher == null ? that.teacher == null : this.teacher.equals(that.teacher));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null teacher, the hash is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (teacher == null) ? 0 : teacher.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .teacher(this.teacher);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable KindergartenAvailableQuery.Teacher teacher;

      Builder() {
      }

      public Builder teacher(@Nullable KindergartenAvailableQuery.Teacher teacher) {
        this.teacher = teacher;
        return this;
      }

      /**
      * Sets the value for {@link KindergartenAvailableQuery.Data#teacher} following the evaluation of {@code mutator} function
      * @param mutator function that receives a builder of the current value or a new {@link Builder} if the current value is null.
      */
      public Builder teacher(@NotNull Mutator<KindergartenAvailableQuery.Teacher.Builder> mutator) {
        // Same pattern as the other mutator setters: the teacher is edited through a copy or a
        // fresh builder and rebuilt at once. Teacher.build() requires __typename, so the mutator
        // must set it when starting from empty.
        Utils.checkNotNull(mutator, "mutator == null");
        KindergartenAvailableQuery.Teacher.Builder builder = this.teacher != null ? this.teacher.toBuilder() : KindergartenAvailableQuery.Teacher.builder();
        mutator.accept(builder);
        this.teacher = builder.build();
        return this;
      }

      public KindergartenAvailableQuery.Data build() {
        // No checks are made because teacher is optional, and an empty Builder yields Data with a
        // null teacher.
        return new KindergartenAvailableQuery.Data(teacher);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenAvailableQuery.Data> {
      /**
       * Created once per Data.Mapper, and through it the Kindergarten and CurrentProductVersion
       * mappers as well.
       */
      final KindergartenAvailableQuery.Teacher.Mapper teacherFieldMapper = new KindergartenAvailableQuery.Teacher.Mapper();

      @Override
      public KindergartenAvailableQuery.Data map(ResponseReader reader) {
        // The whole response is mapped in this one call: the teacher object, then its list, then
        // each kindergarten and its version. A required field that is missing at any depth fails
        // in that object's constructor.
        final KindergartenAvailableQuery.Teacher teacher = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<KindergartenAvailableQuery.Teacher>() {
          @Override
          public KindergartenAvailableQuery.Teacher read(ResponseReader reader) {
            return teacherFieldMapper.map(reader);
          }
        });
        return new KindergartenAvailableQuery.Data(teacher);
      }
    }
  }

  /**
   * Builds the query itself. teacherId must be set before build(), or checkNotNull fails.
   */
  public static final class Builder {
    private @Nullable String teacherId;

    Builder() {
    }

    public Builder teacherId(@NotNull String teacherId) {
      this.teacherId = teacherId;
      return this;
    }

    public KindergartenAvailableQuery build() {
      Utils.checkNotNull(teacherId, "teacherId == null");
      return new KindergartenAvailableQuery(teacherId);
    }
  }

  /**
   * The single operation variable. It is exposed both as a name-to-value map and as a marshaller
   * that writes the request variables.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String teacherId;

    /**
     * LinkedHashMap keeps insertion order, and transient excludes the map from Java serialization.
     * It is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, and created here only by the query constructor, which has already rejected
     * a null teacherId.
     */
    Variables(@NotNull String teacherId) {
      this.teacherId = teacherId;
      this.valueMap.put("teacherId", teacherId);
    }

    public @NotNull String teacherId() {
      return teacherId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or change variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // teacherId is written as a custom ID scalar under the same name used in valueMap and in
          // the query's $teacherId.
          writer.writeCustom("teacherId", CustomType.ID, teacherId);
        }
      };
    }
  }
}
