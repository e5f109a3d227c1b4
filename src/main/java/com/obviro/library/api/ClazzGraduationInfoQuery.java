/*
 * Fetches, for a class id and a term id, whether the class has graduated and the open and show
 * flags of its graduation season for that term. The outer type supplies the query text, operation
 * name, operation id and the two variables. parse hands the response to the library parser, which
 * runs Data.Mapper; that mapper chain descends through Clazz, ClazzGrade and GraduationSeasonInfo
 * in the same nesting order as the query text. Each nested type is immutable and has a field table
 * whose positions are shared by its mapper and its marshaller. Each also has a builder, a
 * toBuilder copy, and cached toString and hashCode. A query can be made directly or through
 * Builder, and both paths reject a null id or termId.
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
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings("all")
public final class ClazzGraduationInfoQuery implements Query<ClazzGraduationInfoQuery.Data, ClazzGraduationInfoQuery.Data, ClazzGraduationInfoQuery.Variables> {
  /**
   * Constant handed out by operationId(); nothing here computes it or checks it against
   * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "d0e640ddeb964c5762bd032717996736b64135ba11413f6aae1d0b9b63c38c79";

  /**
   * Minified once at class load and returned by queryDocument(). The selection must stay in step
   * with the $responseFields tables below: every selected field, including each __typename, is
   * read by a mapper at a fixed index.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClazzGraduationInfoQuery($id:ID!, $termId:ID!) {\n"
        + "  clazz(id:$id) {\n"
        + "    __typename\n"
        + "    isGraduated\n"
        + "    clazzGrade(termId:$termId) {\n"
        + "      __typename\n"
        + "      graduationSeasonInfo {\n"
        + "        __typename\n"
        + "        isOpen\n"
        + "        isShow\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance returned by name(); its name matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClazzGraduationInfoQuery";
    }
  };

  /**
   * Holds both arguments; created once in the constructor and returned as is by variables().
   */
  private final ClazzGraduationInfoQuery.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a query instance never carries a null
   * id or termId.
   */
  public ClazzGraduationInfoQuery(String id, String termId) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new ClazzGraduationInfoQuery.Variables(id, termId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ClazzGraduationInfoQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; that mapper creates its nested mappers as fields, so one
   * call builds the whole chain down to GraduationSeasonInfo.Mapper.
   */
  @Override
  public ResponseFieldMapper<ClazzGraduationInfoQuery.Data> responseFieldMapper() {
    return new ClazzGraduationInfoQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed data is handed back
   * unchanged.
   */
  @Override
  public ClazzGraduationInfoQuery.Data wrapData(ClazzGraduationInfoQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Delegates to the library parser with this operation, which uses responseFieldMapper() to turn
   * the data section into a Data tree.
   */
  @Override
  public Response<ClazzGraduationInfoQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are
   * applied.
   */
  @Override
  public Response<ClazzGraduationInfoQuery.Data> parse(BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Root of the response: a single optional clazz object, null when the server returns none.
   */
  public static class Data implements Operation.Data {
    /**
     * Only entry is clazz, marked optional. Its id argument is bound to the query variable named
     * id rather than to a literal, so the request-time value fills it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Clazz clazz;

    /**
     * Caches for toString and hashCode. They hold because every field is final and the nested
     * objects are immutable too. transient keeps the caches out of serialized form, and volatile
     * makes a computed value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Clazz clazz) {
      this.clazz = clazz;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    /**
     * Returns a new writer on each call; it serializes this object back in the same field layout
     * that Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null clazz is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof ClazzGraduationInfoQuery.Data) {
        ClazzGraduationInfoQuery.Data that = (ClazzGraduationInfoQuery.Data) o;
        // clazz may be null, so the comparison is null-aware: two Data with no clazz are equal.
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then reused. With a null clazz the result is 1 * 1000003 ^ 0 = 1000003;
      // otherwise clazz's own hash is XORed in. Concurrent first calls may each compute it, but
      // they arrive at the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Clazz clazz;

      Builder() {
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the current clazz instead of replacing it. It starts from a toBuilder() copy, or
       * from an empty builder when none is set, lets the mutator change it, then rebuilds. From an
       * empty builder, build() fails unless the mutator sets __typename.
       */
      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      /**
       * No check here: a null clazz is allowed, matching the optional field.
       */
      public ClazzGraduationInfoQuery.Data build() {
        return new ClazzGraduationInfoQuery.Data(clazz);
      }
    }

    /**
     * Keeps one Clazz.Mapper as a field and reuses it across map() calls; neither mapper stores
     * per-response state.
     */
    public static final class Mapper implements ResponseFieldMapper<ClazzGraduationInfoQuery.Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public ClazzGraduationInfoQuery.Data map(ResponseReader reader) {
        // The object reader hands the nested reader for clazz to clazzFieldMapper, which parses
        // that object's own fields.
        final Clazz clazz = reader.<Clazz>readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new ClazzGraduationInfoQuery.Data(clazz);
      }
    }
  }

  /**
   * The class object: its typename, its graduation flag and its grade for the requested term.
   */
  public static class Clazz {
    /**
     * Index order is 0 __typename, 1 isGraduated, 2 clazzGrade. marshaller() and Mapper.map() both
     * use these indices, so reordering entries means changing both. isGraduated is non-optional;
     * clazzGrade is optional and takes its termId from the query variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isGraduated", "isGraduated", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazzGrade", "clazzGrade", new UnmodifiableMapBuilder<String, Object>(1)
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final boolean isGraduated;

    final ClazzGrade clazzGrade;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename must be non-null; clazzGrade may be null.
     */
    public Clazz(String __typename,  boolean isGraduated,  ClazzGrade clazzGrade) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isGraduated = isGraduated;
      this.clazzGrade = clazzGrade;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean isGraduated() {
      return this.isGraduated;
    }

    public ClazzGrade clazzGrade() {
      return this.clazzGrade;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isGraduated);
          writer.writeObject($responseFields[2], clazzGrade != null ? clazzGrade.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "isGraduated=" + isGraduated + ", "
          + "clazzGrade=" + clazzGrade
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
        // __typename is known to be non-null from the constructor, so it is compared directly; the
        // grade is compared null-aware.
        return (this.__typename.equals(that.__typename))
         && (this.isGraduated == that.isGraduated)
         && ((this.clazzGrade == null) ? (that.clazzGrade == null) : this.clazzGrade.equals(that.clazzGrade));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes three parts in order, multiplying by 1000003 before each XOR. The middle term is
      // Boolean.TRUE.hashCode() = 1231 when graduated and 1237 when not, and a null clazzGrade
      // contributes 0. Changing the order or the constant changes every hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isGraduated).hashCode();
        h *= 1000003;
        h ^= (clazzGrade == null) ? 0 : clazzGrade.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three fields, so a builder taken from an existing Clazz already passes the
     * __typename check in build().
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .isGraduated(this.isGraduated)
        .clazzGrade(this.clazzGrade);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private boolean isGraduated;

      private ClazzGrade clazzGrade;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isGraduated(boolean isGraduated) {
        this.isGraduated = isGraduated;
        return this;
      }

      public Builder clazzGrade(ClazzGrade clazzGrade) {
        this.clazzGrade = clazzGrade;
        return this;
      }

      /**
       * Same copy-or-fresh pattern as Data.Builder. An unset clazzGrade starts from an empty
       * ClazzGrade builder, whose build() needs the mutator to supply __typename.
       */
      public Builder clazzGrade(Mutator<ClazzGrade.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ClazzGrade.Builder builder = this.clazzGrade != null ? this.clazzGrade.toBuilder() : ClazzGrade.builder();
        mutator.accept(builder);
        this.clazzGrade = builder.build();
        return this;
      }

      /**
       * Checks __typename here as well as in the constructor, so a builder without one fails at
       * build time. isGraduated stays false if it is never set.
       */
      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, isGraduated, clazzGrade);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      final ClazzGrade.Mapper clazzGradeFieldMapper = new ClazzGrade.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readBoolean yields a Boolean that is unboxed into the primitive, so a null isGraduated
        // would throw NullPointerException here, before construction.
        final boolean isGraduated = reader.readBoolean($responseFields[1]);
        final ClazzGrade clazzGrade = reader.<ClazzGrade>readObject($responseFields[2], new ResponseReader.ObjectReader<ClazzGrade>() {
          @Override
          public ClazzGrade read(ResponseReader reader) {
            return clazzGradeFieldMapper.map(reader);
          }
        });
        // The constructor rejects a null __typename, so a response missing it fails at this point.
        return new Clazz(__typename, isGraduated, clazzGrade);
      }
    }
  }

  /**
   * Grade of the class for the requested term, holding the optional graduation season details.
   */
  public static class ClazzGrade {
    /**
     * Index 0 is __typename and index 1 is graduationSeasonInfo; the second takes no arguments and
     * may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("graduationSeasonInfo", "graduationSeasonInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GraduationSeasonInfo graduationSeasonInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ClazzGrade(String __typename,  GraduationSeasonInfo graduationSeasonInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.graduationSeasonInfo = graduationSeasonInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public GraduationSeasonInfo graduationSeasonInfo() {
      return this.graduationSeasonInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null season info is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[1], graduationSeasonInfo != null ? graduationSeasonInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ClazzGrade{"
          + "__typename=" + __typename + ", "
          + "graduationSeasonInfo=" + graduationSeasonInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ClazzGrade) {
        ClazzGrade that = (ClazzGrade) o;
        return (this.__typename.equals(that.__typename))
         && ((this.graduationSeasonInfo == null) ? (that.graduationSeasonInfo == null) : this.graduationSeasonInfo.equals(that.graduationSeasonInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step mix: h = (1000003 ^ __typename.hashCode()) * 1000003, then XOR with the season
      // info's hash, or with 0 when it is null. int overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (graduationSeasonInfo == null) ? 0 : graduationSeasonInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .graduationSeasonInfo(this.graduationSeasonInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private GraduationSeasonInfo graduationSeasonInfo;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder graduationSeasonInfo(GraduationSeasonInfo graduationSeasonInfo) {
        this.graduationSeasonInfo = graduationSeasonInfo;
        return this;
      }

      /**
       * Same copy-or-fresh pattern as the other builders. From an empty GraduationSeasonInfo
       * builder, the mutator must set __typename or build() fails.
       */
      public Builder graduationSeasonInfo(Mutator<GraduationSeasonInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GraduationSeasonInfo.Builder builder = this.graduationSeasonInfo != null ? this.graduationSeasonInfo.toBuilder() : GraduationSeasonInfo.builder();
        mutator.accept(builder);
        this.graduationSeasonInfo = builder.build();
        return this;
      }

      public ClazzGrade build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ClazzGrade(__typename, graduationSeasonInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ClazzGrade> {
      final GraduationSeasonInfo.Mapper graduationSeasonInfoFieldMapper = new GraduationSeasonInfo.Mapper();

      @Override
      public ClazzGrade map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GraduationSeasonInfo graduationSeasonInfo = reader.<GraduationSeasonInfo>readObject($responseFields[1], new ResponseReader.ObjectReader<GraduationSeasonInfo>() {
          @Override
          public GraduationSeasonInfo read(ResponseReader reader) {
            return graduationSeasonInfoFieldMapper.map(reader);
          }
        });
        return new ClazzGrade(__typename, graduationSeasonInfo);
      }
    }
  }

  /**
   * Season flags. Both are boxed Booleans, so isOpen and isShow can each be absent (null) as well
   * as true or false.
   */
  public static class GraduationSeasonInfo {
    /**
     * Both flags are marked optional, unlike Clazz.isGraduated, which is why they stay boxed in
     * the fields, the builder and the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isOpen", "isOpen", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isShow", "isShow", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean isOpen;

    final Boolean isShow;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GraduationSeasonInfo(String __typename,  Boolean isOpen,  Boolean isShow) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isOpen = isOpen;
      this.isShow = isShow;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean isOpen() {
      return this.isOpen;
    }

    public Boolean isShow() {
      return this.isShow;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isOpen);
          writer.writeBoolean($responseFields[2], isShow);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GraduationSeasonInfo{"
          + "__typename=" + __typename + ", "
          + "isOpen=" + isOpen + ", "
          + "isShow=" + isShow
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GraduationSeasonInfo) {
        GraduationSeasonInfo that = (GraduationSeasonInfo) o;
        // Null-aware comparison for each flag: null equals only null, so a missing flag and false
        // count as different values.
        return (this.__typename.equals(that.__typename))
         && ((this.isOpen == null) ? (that.isOpen == null) : this.isOpen.equals(that.isOpen))
         && ((this.isShow == null) ? (that.isShow == null) : this.isShow.equals(that.isShow));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for typename t, isOpen true and isShow null, h = (((1000003 ^ t.hashCode()) *
      // 1000003) ^ 1231) * 1000003, then XOR 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isOpen == null) ? 0 : isOpen.hashCode();
        h *= 1000003;
        h ^= (isShow == null) ? 0 : isShow.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .isOpen(this.isOpen)
        .isShow(this.isShow);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Boolean isOpen;

      private Boolean isShow;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder isOpen(Boolean isOpen) {
        this.isOpen = isOpen;
        return this;
      }

      public Builder isShow(Boolean isShow) {
        this.isShow = isShow;
        return this;
      }

      /**
       * Only __typename is required; flags left unset stay null.
       */
      public GraduationSeasonInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GraduationSeasonInfo(__typename, isOpen, isShow);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<GraduationSeasonInfo> {
      @Override
      public GraduationSeasonInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Kept boxed, so a null flag from the response passes through unchanged.
        final Boolean isOpen = reader.readBoolean($responseFields[1]);
        final Boolean isShow = reader.readBoolean($responseFields[2]);
        return new GraduationSeasonInfo(__typename, isOpen, isShow);
      }
    }
  }

  /**
   * Request arguments, exposed two ways: valueMap() gives the name-to-value view and marshaller()
   * writes them into the request.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so id comes before termId in valueMap(); transient
     * excludes the map from serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final String termId;

    /**
     * Package-private and reached through the query constructor, which has already rejected null
     * values.
     */
    Variables(String id, String termId) {
      this.id = id;
      this.termId = termId;
      this.valueMap.put("id", id);
      this.valueMap.put("termId", termId);
    }

    public String id() {
      return this.id;
    }

    public String termId() {
      return this.termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both values are written through the ID custom type rather than as plain strings,
          // matching the ID! declarations in the query text.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeCustom("termId", CustomType.ID, termId);
        }
      };
    }
  }

  /**
   * Alternative to the constructor. Setters may be called in any order and repeated, and the last
   * value wins.
   */
  public static final class Builder {
    private String id;

    private String termId;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    /**
     * Fails if id or termId was never set; the constructor then repeats the same checks.
     */
    public ClazzGraduationInfoQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(termId, "termId == null");
      return new ClazzGraduationInfoQuery(id, termId);
    }
  }
}
