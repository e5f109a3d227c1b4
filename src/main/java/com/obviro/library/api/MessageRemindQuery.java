/*
 * Represents one GraphQL query that fetches a reminder for an optional class ID: a count, plus a
 * nested message that carries an avatar URL. The outer class holds the query text, a fixed
 * operation ID and the variables, which Apollo sends. The JSON reply is parsed through
 * Data.Mapper, which passes the messageRemind object to MessageRemind.Mapper, which in turn passes
 * message to Message.Mapper. Data, MessageRemind and Message are immutable values; their
 * marshallers write the same fields back out in the same order, and their builders make changed
 * copies. Variables decides whether clazzId is sent at all, depending on whether its Input is
 * defined.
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
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageRemindQuery implements Query<MessageRemindQuery.Data, MessageRemindQuery.Data, MessageRemindQuery.Variables> {
  /**
   * Returned unchanged by operationId(). Nothing here derives it from QUERY_DOCUMENT, so editing
   * the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "d7f04a87c435c66f2635a51b967703d5db1efbcebf30a42990c36cc278b08165";

  /**
   * Minified once, at class load, so every queryDocument() call returns the same compact string.
   * The selected fields (__typename, count, message.avatarUrl) must match the ResponseField arrays
   * below, because the mappers read only those fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MessageRemindQuery($clazzId:ID) {\n"
        + "  messageRemind(clazzId:$clazzId) {\n"
        + "    __typename\n"
        + "    count\n"
        + "    message {\n"
        + "      __typename\n"
        + "      avatarUrl\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * A single shared anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MessageRemindQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same instance for
   * the life of the query.
   */
  private final MessageRemindQuery.Variables variables;

  /**
   * The Input itself must be non-null even when the variable is to be left out; pass
   * Input.absent() for that, which is also what Builder uses by default.
   */
  public MessageRemindQuery(@NotNull Input<String> clazzId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    this.variables = new MessageRemindQuery.Variables(clazzId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity, because the query uses Data both as the raw operation data and as the wrapped result
   * type, so no conversion is needed.
   */
  @Override
  public MessageRemindQuery.Data wrapData(MessageRemindQuery.Data data) {
    return data;
  }

  @Override
  public MessageRemindQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; Apollo uses it to turn the reply's data object into Data.
   */
  @Override
  public ResponseFieldMapper<MessageRemindQuery.Data> responseFieldMapper() {
    return new MessageRemindQuery.Data.Mapper();
  }

  public static MessageRemindQuery.Builder builder() {
    return new MessageRemindQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to Apollo's simple parser, which reads the JSON from source and drives
   * responseFieldMapper() with the given scalar adapters.
   */
  @Override
  public Response<MessageRemindQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters configured elsewhere are not
   * applied; call the two-argument overload to supply them.
   */
  @Override
  public Response<MessageRemindQuery.Data> parse(@NotNull BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parsed response data of GraphQL query
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field messageRemind, marked non-optional. Its clazzId argument is a
     * reference to the variable named clazzId, not a literal value, so this name must match the
     * key that Variables puts in its value map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("messageRemind", "messageRemind", new UnmodifiableMapBuilder<String, Object>(1)
       .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "clazzId")
      .build())
    .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null, since both the constructor and Builder.build() reject null.
     */
    final @NotNull MessageRemind messageRemind;

    /**
     * Caches the toString() result. It is transient so it is not serialized, and volatile so a
     * value set on one thread is seen on others; since every field is final, two racing threads
     * only build the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull MessageRemind messageRemind) {
      this.messageRemind = Utils.checkNotNull(messageRemind, "messageRemind == null");
    }

    public @NotNull MessageRemind messageRemind() {
      return this.messageRemind;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], messageRemind.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "messageRemind=" + messageRemind
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MessageRemindQuery.Data) {
        MessageRemindQuery.Data that = (MessageRemindQuery.Data) o;
        return this.messageRemind.equals(that.messageRemind);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor fold with 1000003, where int overflow wraps silently. With one field, h
      // = 1 * 1000003 ^ messageRemind.hashCode(), so a nested hash of 0 gives 1000003.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= messageRemind.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .messageRemind(messageRemind);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable MessageRemind messageRemind;

      Builder() {
      }

      public MessageRemindQuery.Data.Builder messageRemind(@NotNull MessageRemind messageRemind) {
        this.messageRemind = messageRemind;
        return this;
      }

      /**
       * Edits the current messageRemind through its builder, or starts from an empty builder if
       * none was set. The mutator must leave __typename set, or the nested build() fails.
       */
      public MessageRemindQuery.Data.Builder messageRemind(@NotNull Mutator<MessageRemind.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        MessageRemind.Builder builder = this.messageRemind != null ? this.messageRemind.toBuilder() : MessageRemind.builder();
        mutator.accept(builder);
        this.messageRemind = builder.build();
        return this;
      }

      /**
       * Fails when no messageRemind was given, matching the constructor's rule.
       */
      public MessageRemindQuery.Data build() {
        Utils.checkNotNull(messageRemind, "messageRemind == null");
        return new MessageRemindQuery.Data(messageRemind);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MessageRemindQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object.
       */
      final MessageRemind.Mapper messageRemindFieldMapper = new MessageRemind.Mapper();

      @Override
      public MessageRemindQuery.Data map(ResponseReader reader) {
        // The ObjectReader receives a reader positioned on the nested messageRemind JSON object;
        // if the result is null, the Data constructor rejects it.
        MessageRemind messageRemind = reader.<MessageRemind>readObject($responseFields[0], new ResponseReader.ObjectReader<MessageRemind>() {
          @Override
          public MessageRemind read(ResponseReader reader) {
            return messageRemindFieldMapper.map(reader);
          }
        });
        return new MessageRemindQuery.Data(messageRemind);
      }
    }
  }

  /**
   * The inner message object: __typename is required, while avatarUrl may be null, matching the
   * optional flag on the second ResponseField.
   */
  public static class Message {
    /**
     * Order matters, because the marshaller and mapper index this array by position: 0 for
     * __typename, 1 for avatarUrl.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
   , ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Message(@NotNull String __typename, @Nullable String avatarUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.avatarUrl = avatarUrl;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String avatarUrl() {
      return this.avatarUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], avatarUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Message{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof MessageRemindQuery.Message) {
        MessageRemindQuery.Message that = (MessageRemindQuery.Message) o;
        // avatarUrl is compared null-safely, so two null URLs are equal, but a null and a non-null
        // URL are not.
        return this.__typename.equals(that.__typename)
         && (this.avatarUrl == null ? that.avatarUrl == null : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in with multiply-then-xor, and a null avatarUrl contributes 0. For
        // example, with a typename hash of 0, h is 1000003 after the first step; the second
        // multiply by 1000003 wraps in int arithmetic before the xor.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .avatarUrl(avatarUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private @Nullable String avatarUrl;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder avatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      /**
       * The typename check happens only here, so setters may be called in any order and a builder
       * may stay incomplete until build().
       */
      public MessageRemindQuery.Message build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MessageRemindQuery.Message(__typename, avatarUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MessageRemindQuery.Message> {
      @Override
      public MessageRemindQuery.Message map(ResponseReader reader) {
        // Reads fields by their position in $responseFields. A null avatarUrl is passed through,
        // while a null __typename fails in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String avatarUrl = reader.readString($responseFields[1]);
        return new MessageRemindQuery.Message(__typename, avatarUrl);
      }
    }
  }

  /**
   * The messageRemind object, with a required typename, an int count and an optional nested
   * Message.
   */
  public static class MessageRemind {
    /**
     * Index 2 (message) is optional, so the marshaller may write null and the mapper may return
     * null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
   , ResponseField.forInt("count", "count", null, false, Collections.<ResponseField.Condition>emptyList())
   , ResponseField.forObject("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * A primitive, so it always has a value; a Builder that never calls count() builds with 0.
     */
    final int count;

    final @Nullable MessageRemindQuery.Message message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MessageRemind(@NotNull String __typename, int count, @Nullable MessageRemindQuery.Message message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
      this.message = message;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int count() {
      return this.count;
    }

    public @Nullable MessageRemindQuery.Message message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], count);
          // When message is null, a null marshaller is passed so the writer records the field as
          // null instead of calling into a nested object.
          writer.writeObject($responseFields[2], message != null ? message.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MessageRemind{"
          + "__typename=" + __typename + ", "
          + "count=" + count + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MessageRemindQuery.MessageRemind) {
        MessageRemindQuery.MessageRemind that = (MessageRemindQuery.MessageRemind) o;
        // count compares by value, and message is compared null-safely; when both are non-null,
        // Message.equals compares their fields.
        return this.__typename.equals(that.__typename)
         && this.count == that.count
         && (this.message == null ? that.message == null : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        // count is xored in as its raw int value, so instances that differ only in count differ in
        // this step.
        h$ ^= count;
        h$ *= 1000003;
        h$ ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .count(count)
        .message(message);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable String __typename;

      private int count;

      private @Nullable MessageRemindQuery.Message message;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder count(int count) {
        this.count = count;
        return this;
      }

      public Builder message(@Nullable MessageRemindQuery.Message message) {
        this.message = message;
        return this;
      }

      /**
       * Works like the Data builder's mutator overload: it edits the existing message or starts
       * from an empty Message builder. The mutator must set __typename, or build() fails.
       */
      public Builder message(@NotNull Mutator<MessageRemindQuery.Message.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        MessageRemindQuery.Message.Builder builder = this.message != null ? this.message.toBuilder() : MessageRemindQuery.Message.builder();
        mutator.accept(builder);
        this.message = builder.build();
        return this;
      }

      /**
       * Only __typename is checked; count defaults to 0 and message to null if never set.
       */
      public MessageRemindQuery.MessageRemind build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MessageRemindQuery.MessageRemind(__typename, count, message);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MessageRemindQuery.MessageRemind> {
      /**
       * One Message mapper, reused for each map() call on this instance.
       */
      final MessageRemindQuery.Message.Mapper messageFieldMapper = new MessageRemindQuery.Message.Mapper();

      @Override
      public MessageRemindQuery.MessageRemind map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields an Integer, which is unboxed here into the primitive count.
        final int count = reader.readInt($responseFields[1]);
        final MessageRemindQuery.Message message = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<MessageRemindQuery.Message>() {
          @Override
          public MessageRemindQuery.Message read(ResponseReader reader) {
            return messageFieldMapper.map(reader);
          }
        });
        return new MessageRemindQuery.MessageRemind(__typename, count, message);
      }
    }
  }

  /**
   * Query variables
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Kept as the full Input so callers can tell an absent variable from an explicit null, which a
     * plain String could not.
     */
    private final @NotNull Input<String> clazzId;

    /**
     * Filled once in the constructor. LinkedHashMap keeps insertion order, and transient excludes
     * it from serialization.
     */
    private final transient @NotNull Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<String> clazzId) {
      this.clazzId = clazzId;
      // An absent Input adds no entry, so valueMap() is empty and the argument is left out;
      // Input.fromNullable(null) is defined, so it adds clazzId mapped to null.
      if (clazzId.defined) {
        this.valueMap.put("clazzId", clazzId.value);
      }
    }

    public @NotNull Input<String> clazzId() {
      return this.clazzId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined check as the constructor, so the written variables and valueMap
          // agree. The value is written as the ID custom scalar, including an explicit null.
          if (clazzId.defined) {
            writer.writeCustom("clazzId", CustomType.ID, clazzId.value != null ? clazzId.value : null);
          }
        }
      };
    }
  }

  /**
   * A helper class to build the instance of {@link MessageRemindQuery}
   */
  public static final class Builder {
    /**
     * Defaults to absent, so build() with no setter sends the query with no clazzId at all.
     */
    private @NotNull Input<String> clazzId = Input.absent();

    Builder() {
    }

    /**
     * fromNullable marks the input as defined even for null, so passing null sends an explicit
     * null rather than omitting the variable.
     */
    public MessageRemindQuery.Builder clazzId(@Nullable String clazzId) {
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    /**
     * Accepts any prepared Input, including Input.absent() to reset the variable to absent; the
     * Input itself must not be null.
     */
    public MessageRemindQuery.Builder clazzIdInput(@NotNull Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    /**
     * No checks of its own beyond the constructor's non-null Input rule, which the setters already
     * keep.
     */
    public MessageRemindQuery build() {
      return new MessageRemindQuery(clazzId);
    }
  }
}
