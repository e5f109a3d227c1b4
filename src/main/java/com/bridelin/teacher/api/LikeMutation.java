/*
 * Describes one GraphQL mutation that toggles a like on a feed for a teacher, and maps the
 * server's reply into immutable value objects. A caller creates the operation with two non-null
 * IDs, through either the constructor or Builder, and these are kept in Variables. Variables
 * exposes the IDs both as an ordered map and as a marshaller that writes them as ID custom types.
 * The Mutation methods hand out the query text, the variables and a Data.Mapper, which reads the
 * nested object through LikeUnlike.Mapper; reading and writing both index fields by position in
 * each class's $responseFields array. Data and LikeUnlike compute their toString and hashCode
 * once, lazily, and can be copied and changed through their builders.
 */
package com.bridelin.teacher.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.bridelin.teacher.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * 点赞 - 取消点赞
 */
public final class LikeMutation implements Mutation<LikeMutation.Data, LikeMutation.Data, LikeMutation.Variables> {
  /**
   * The variable names here must match the keys put into Variables.valueMap and the argument map
   * in Data.$responseFields, and the selected fields must match LikeUnlike.$responseFields in name
   * and order.
   */
  public static final String OPERATION_DEFINITION = "mutation LikeMutation($teacher_id: ID!, $feed_id: ID!) {\n"
      + "  likeUnlike(teacher_id: $teacher_id, feed_id: $feed_id) {\n"
      + "    __typename\n"
      + "    feed_id\n"
      + "    user_id\n"
      + "    deleted_at\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Every LikeMutation returns this one shared instance from name(), so all instances report the
   * same operation name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LikeMutation";
    }
  };

  private final LikeMutation.Variables variables;

  /**
   * Checking here makes a null ID fail when the operation is created, not later when the variables
   * are written.
   */
  public LikeMutation(@Nonnull String teacher_id, @Nonnull String feed_id) {
    Utils.checkNotNull(teacher_id, "teacher_id == null");
    Utils.checkNotNull(feed_id, "feed_id == null");
    variables = new LikeMutation.Variables(teacher_id, feed_id);
  }

  @Override
  public String operationId() {
    // Returns the same fixed identifier for every instance, whatever the variables hold.
    return "3b83ffd04cb44bce8304558b67842a2964bc22e584290bd31a500315b2a36b5f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped type, so no conversion is done.
   */
  @Override
  public LikeMutation.Data wrapData(LikeMutation.Data data) {
    return data;
  }

  @Override
  public LikeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LikeMutation.Data> responseFieldMapper() {
    // Each call creates a new mapper, and each Data.Mapper holds its own LikeUnlike.Mapper.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both fields start as null, and build() repeats the constructor's checks, so the setters may be
   * called in any order and a missing ID fails only at build().
   */
  public static final class Builder {
    @Nonnull
    private String teacher_id;

    @Nonnull
    private String feed_id;

    Builder() {
    }

    public Builder teacher_id(@Nonnull String teacher_id) {
      this.teacher_id = teacher_id;
      return this;
    }

    public Builder feed_id(@Nonnull String feed_id) {
      this.feed_id = feed_id;
      return this;
    }

    public LikeMutation build() {
      Utils.checkNotNull(teacher_id, "teacher_id == null");
      Utils.checkNotNull(feed_id, "feed_id == null");
      return new LikeMutation(teacher_id, feed_id);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists teacher_id before feed_id;
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String teacher_id;

    @Nonnull
    private final String feed_id;

    /**
     * No null checks are made here because both callers in this class check first.
     */
    Variables(@Nonnull String teacher_id, @Nonnull String feed_id) {
      this.teacher_id = teacher_id;
      this.feed_id = feed_id;
      this.valueMap.put("teacher_id", teacher_id);
      this.valueMap.put("feed_id", feed_id);
    }

    @Nonnull
    public String teacher_id() {
      return teacher_id;
    }

    @Nonnull
    public String feed_id() {
      return feed_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the live map, wrapped anew on each call.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written through CustomType.ID rather than as plain strings, which matches the ID!
          // types declared in the operation text.
          writer.writeCustom("teacher_id", CustomType.ID, teacher_id);
          writer.writeCustom("feed_id", CustomType.ID, feed_id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single entry is nullable and maps each argument to the variable of the same name; index
     * 0 is used by both the marshaller and the Mapper, so any reordering must change both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("likeUnlike", "likeUnlike", new UnmodifiableMapBuilder<String, Object>(2)
        .put("teacher_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "teacher_id")
        .build())
        .put("feed_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "feed_id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no likeUnlike object.
     */
    @Nullable
    final LikeUnlike likeUnlike;

    /**
     * volatile lets other threads see a cached string; if two threads race, both build equal
     * strings, so either result is fine.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 cannot be told apart from one not yet
     * computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable LikeUnlike likeUnlike) {
      this.likeUnlike = likeUnlike;
    }

    /**
     * 点赞记录详情
     */
    @Nullable
    public LikeUnlike likeUnlike() {
      return this.likeUnlike;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null likeUnlike is written as null, since calling marshaller() on it would throw.
          writer.writeObject($responseFields[0], likeUnlike != null ? likeUnlike.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "likeUnlike=" + likeUnlike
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
        // Two Data objects that both hold null are equal; otherwise the comparison falls through
        // to LikeUnlike.equals.
        return ((this.likeUnlike == null) ? (that.likeUnlike == null) : this.likeUnlike.equals(that.likeUnlike));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The field is final, so the first hash computed stays valid; with a null likeUnlike, h = 1
      // * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (likeUnlike == null) ? 0 : likeUnlike.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .likeUnlike(this.likeUnlike);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      @Nullable
      private LikeUnlike likeUnlike;

      Builder() {
      }

      public Builder likeUnlike(@Nullable LikeUnlike likeUnlike) {
        this.likeUnlike = likeUnlike;
        return this;
      }

      /**
       * Edits a copy. If a value is already set, its toBuilder() carries the existing fields over;
       * otherwise the fresh builder's build() throws unless the mutator sets __typename, feed_id
       * and user_id.
       */
      public Builder likeUnlike(@Nonnull Mutator<LikeUnlike.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        LikeUnlike.Builder builder;
        if (this.likeUnlike != null) {
          builder = this.likeUnlike.toBuilder();
        } else {
          builder = LikeUnlike.builder();
        }
        mutator.accept(builder);
        this.likeUnlike = builder.build();
        return this;
      }

      public Data build() {
        return new Data(likeUnlike);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final LikeUnlike.Mapper likeUnlikeFieldMapper = new LikeUnlike.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final LikeUnlike likeUnlike = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LikeUnlike>() {
          @Override
          public LikeUnlike read(ResponseReader reader) {
            // Delegates to the one LikeUnlike.Mapper held by this Data.Mapper instead of creating
            // a new one per read.
            return likeUnlikeFieldMapper.map(reader);
          }
        });
        return new Data(likeUnlike);
      }
    }
  }

  public static class LikeUnlike {
    /**
     * Order is fixed: 0 is __typename, 1 is feed_id, 2 is user_id, 3 is deleted_at. The marshaller
     * and Mapper cast indices 1 and 2 to CustomTypeField, so those entries must stay custom-type
     * fields; only deleted_at is marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("feed_id", "feed_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("user_id", "user_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deleted_at", "deleted_at", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String feed_id;

    @Nonnull
    final String user_id;

    /**
     * The only field that may be null, both here and in the response.
     */
    @Nullable
    final String deleted_at;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Throws for a null __typename, feed_id or user_id, so every instance holds all three required
     * values.
     */
    public LikeUnlike(@Nonnull String __typename, @Nonnull String feed_id, @Nonnull String user_id, @Nullable String deleted_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.feed_id = Utils.checkNotNull(feed_id, "feed_id == null");
      this.user_id = Utils.checkNotNull(user_id, "user_id == null");
      this.deleted_at = deleted_at;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    /**
     * 点赞 / 取消点赞的 feed
     */
    @Nonnull
    public String feed_id() {
      return this.feed_id;
    }

    /**
     * 点赞 / 取消点赞的人
     */
    @Nonnull
    public String user_id() {
      return this.user_id;
    }

    /**
     * 取消点赞的时间
     */
    @Nullable
    public String deleted_at() {
      return this.deleted_at;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The casts match the forCustomType entries at indices 1 and 2 of $responseFields.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], feed_id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], user_id);
          writer.writeString($responseFields[3], deleted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LikeUnlike{"
          + "__typename=" + __typename + ", "
          + "feed_id=" + feed_id + ", "
          + "user_id=" + user_id + ", "
          + "deleted_at=" + deleted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LikeUnlike) {
        LikeUnlike that = (LikeUnlike) o;
        // The three required fields are compared directly because the constructor guarantees they
        // are non-null; only deleted_at needs a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.feed_id.equals(that.feed_id)
         && this.user_id.equals(that.user_id)
         && ((this.deleted_at == null) ? (that.deleted_at == null) : this.deleted_at.equals(that.deleted_at));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // For each field in turn, the hash is multiplied by 1000003 and then XORed with that
        // field's hash; a null deleted_at contributes 0 in the last step.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= feed_id.hashCode();
        h *= 1000003;
        h ^= user_id.hashCode();
        h *= 1000003;
        h ^= (deleted_at == null) ? 0 : deleted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all four fields so that a caller can change one and rebuild without re-entering the
     * rest.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .feed_id(this.feed_id)
        .user_id(this.user_id)
        .deleted_at(this.deleted_at);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      @Nonnull
      private String __typename;

      @Nonnull
      private String feed_id;

      @Nonnull
      private String user_id;

      @Nullable
      private String deleted_at;

      Builder() {
      }

      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder feed_id(@Nonnull String feed_id) {
        this.feed_id = feed_id;
        return this;
      }

      public Builder user_id(@Nonnull String user_id) {
        this.user_id = user_id;
        return this;
      }

      public Builder deleted_at(@Nullable String deleted_at) {
        this.deleted_at = deleted_at;
        return this;
      }

      public LikeUnlike build() {
        // These checks fail with the same messages the constructor would give, before a partly
        // filled object is built.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(feed_id, "feed_id == null");
        Utils.checkNotNull(user_id, "user_id == null");
        return new LikeUnlike(__typename, feed_id, user_id, deleted_at);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<LikeUnlike> {
      @Override
      public LikeUnlike map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read is cast to String, so if the ID field reads as any other type a
        // ClassCastException follows.
        final String feed_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String user_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String deleted_at = reader.readString($responseFields[3]);
        // A required field that is absent from the response reaches the constructor as null and
        // makes it throw.
        return new LikeUnlike(__typename, feed_id, user_id, deleted_at);
      }
    }
  }
}
