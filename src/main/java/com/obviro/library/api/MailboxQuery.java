/*
 * Describes a GraphQL query that fetches one mailbox entry by its ID, and the immutable types its
 * response is read into. A caller supplies a non-null id, either to the constructor or through
 * Builder, and it is wrapped in Variables, whose marshaller sends it as an ID scalar next to
 * QUERY_DOCUMENT. On the way back, parse hands the body to Data.Mapper, which reads the mailbox
 * object with Mailbox.Mapper. That mapper reads Parent and Reply, and each of those reads its own
 * __typename and then hands the same reader to a Fragments.Mapper that builds a MailboxFragment.
 * Every response type indexes a static $responseFields array, offers a marshaller to write itself
 * back, caches its toString and hashCode, and has a Builder whose mutator overloads start from a
 * copy of the current nested value.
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
import com.obviro.library.api.fragment.MailboxFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MailboxQuery implements Query<MailboxQuery.Data, MailboxQuery.Data, MailboxQuery.Variables> {
  /**
   * Opaque identifier returned as is by operationId(); nothing here derives it from
   * QUERY_DOCUMENT, so editing the document leaves this value unchanged.
   */
  public static final String OPERATION_ID = "0c99f0d32ed5359761368a427aebf95027d2ff6be60876daa9d8a22a3c0d5341";

  /**
   * Minified once at class load. The mailbox selection needs the MailboxFragment definition
   * appended in the same text because parent and reply spread it. The field names selected here
   * must match the ResponseField arrays below, since the mappers read only those response names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MailboxQuery($id:ID!) {\n"
        + "  mailbox(id:$id) {\n"
        + "    __typename\n"
        + "    clazzName\n"
        + "    content\n"
        + "    createdAt\n"
        + "    creatorName\n"
        + "    id\n"
        + "    isPublic\n"
        + "    isRead\n"
        + "    isStar\n"
        + "    parent {\n"
        + "      __typename\n"
        + "      ... MailboxFragment\n"
        + "    }\n"
        + "    reply {\n"
        + "      __typename\n"
        + "      ... MailboxFragment\n"
        + "    }\n"
        + "    parentId\n"
        + "    phone\n"
        + "    title\n"
        + "  }\n"
        + "}\n"
        + "fragment MailboxFragment on KindergartenMailbox {\n"
        + "  __typename\n"
        + "  clazzName\n"
        + "  content\n"
        + "  createdAt\n"
        + "  creatorName\n"
        + "  id\n"
        + "  isPublic\n"
        + "  isRead\n"
        + "  phone\n"
        + "  title\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so every query of this class reports the same name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "MailboxQuery";
    }
  };

  /**
   * Set once by the constructor and never replaced, so variables() hands out the same instance on
   * every call.
   */
  private final MailboxQuery.Variables variables;

  /**
   * The id check runs before Variables is built, so no MailboxQuery created here can carry a null
   * id.
   */
  public MailboxQuery(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new MailboxQuery.Variables(id);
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
   * Data is both the raw and the wrapped type in this Query's type parameters, so no conversion is
   * needed.
   */
  @Override
  public MailboxQuery.Data wrapData(MailboxQuery.Data data) {
    return data;
  }

  @Override
  public MailboxQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is created on each call; it builds its nested Mailbox, Parent and Reply mappers
   * when it is constructed.
   */
  @Override
  public ResponseFieldMapper<MailboxQuery.Data> responseFieldMapper() {
    return new MailboxQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The shared parser reads the JSON envelope and uses responseFieldMapper() to turn the data part
   * into Data.
   */
  @Override
  public Response<MailboxQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so a caller that registered its own adapter for the ID custom
   * type must call the two-argument overload instead.
   */
  @Override
  public Response<MailboxQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fluent alternative to the constructor; id stays null until id() is called, and id(null) is
   * accepted here and only rejected by build().
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public MailboxQuery build() {
      // Same check and message as the constructor, made before it runs, so a missing id fails at
      // build().
      Utils.checkNotNull(id, "id == null");
      return new MailboxQuery(id);
    }
  }

  /**
   * Holds the single query variable in two forms: a map view for readers such as cache key
   * resolution, and a marshaller for the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Transient and insertion-ordered; it holds exactly one entry, "id", filled by the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String id) {
      this.id = id;
      // Mirrors the field into the map so valueMap() and marshaller() report the same value.
      this.valueMap.put("id", id);
    }

    @NotNull
    public String id() {
      return id;
    }

    /**
     * Each call wraps the same backing map in a read-only view, so callers cannot add or change
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes id through the ID custom scalar rather than as a plain string, so the writer's scalar
     * adapters decide its wire form.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Root of the response: the result of the mailbox field, or null when the server returns none.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry for the mailbox field. Its argument map marks the id argument as a reference to
     * the query variable named id, not a literal value. The true flag makes the field optional,
     * matching the nullable mailbox.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("mailbox", "mailbox", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no mailbox for the given id.
     */
    final Mailbox mailbox;

    /**
     * Cached toString result; transient so it is not serialized, volatile so a value written by
     * one thread is seen by others.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, read only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because zero is a valid hash and cannot mark the not-yet-computed
     * state.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Mailbox mailbox) {
      this.mailbox = mailbox;
    }

    @Nullable
    public Mailbox mailbox() {
      return this.mailbox;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null mailbox is written as an explicit null object instead of being skipped.
          writer.writeObject($responseFields[0], mailbox != null ? mailbox.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first call only. Two threads may both build the string, but they produce the
      // same text, so either write is fine.
      if ($toString == null) {
        $toString = "Data{"
          + "mailbox=" + mailbox
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MailboxQuery.Data) {
        MailboxQuery.Data that = (MailboxQuery.Data) o;
        // Null-safe comparison: two Data instances without a mailbox are equal.
        return ((this.mailbox == null) ? (that.mailbox == null) : this.mailbox.equals(that.mailbox));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-XOR scheme as the other types; with a null mailbox the result
      // is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (mailbox == null) ? 0 : mailbox.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the mailbox reference; Mailbox is immutable, so sharing it is fine.
     */
    public Builder toBuilder() {
      return new Builder().mailbox(mailbox);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging area for Data; mailbox may stay null, so build() performs no checks.
     */
    public static final class Builder {
      private @Nullable Mailbox mailbox;

      Builder() {
      }

      public Builder mailbox(@Nullable Mailbox mailbox) {
        this.mailbox = mailbox;
        return this;
      }

      /**
       * Starts from a builder of the current mailbox, or an empty one if there is none, and lets
       * the mutator edit it. If the mutator leaves a required field of an empty builder unset,
       * Mailbox.Builder.build() throws here.
       */
      public Builder mailbox(@NotNull Mutator<Mailbox.Builder> mailboxBuilderMutator) {
        Utils.checkNotNull(mailboxBuilderMutator, "mutator == null");
        Mailbox.Builder mailboxBuilder = mailbox != null ? mailbox.toBuilder() : Mailbox.builder();
        mailboxBuilderMutator.accept(mailboxBuilder);
        this.mailbox = mailboxBuilder.build();
        return this;
      }

      public Data build() {
        return new Data(mailbox);
      }
    }

    /**
     * Created per parse by responseFieldMapper(); it holds one Mailbox.Mapper and reuses it for
     * the nested object.
     */
    public static final class Mapper implements ResponseFieldMapper<MailboxQuery.Data> {
      final Mailbox.Mapper mailboxFieldMapper = new Mailbox.Mapper();

      @Override
      public MailboxQuery.Data map(ResponseReader reader) {
        // The nested ObjectReader is given a reader scoped to the mailbox object, and
        // Mailbox.Mapper reads the mailbox fields from that scope.
        final Mailbox mailbox = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Mailbox>() {
          public Mailbox read(@NotNull ResponseReader reader) {
            return mailboxFieldMapper.map(reader);
          }
        });
        return new MailboxQuery.Data(mailbox);
      }
    }
  }

  /**
   * One mailbox entry as returned by the query, including the two linked entries parent and reply.
   */
  public static class Mailbox {
    /**
     * The index of each entry is fixed and shared with the marshaller and the Mapper below.
     * Entries 1, 9, 10 and 13 are optional, matching the nullable fields. Entries 5 and 11 must
     * stay forCustomType because both sides cast them to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPublic", "isPublic", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRead", "isRead", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isStar", "isStar", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("parent", "parent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("reply", "reply", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("parentId", "parentId", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Server-reported type name; required by the constructor.
     */
    final String __typename;

    final String clazzName;

    final String content;

    final String createdAt;

    final String creatorName;

    final String id;

    final boolean isPublic;

    final boolean isRead;

    final boolean isStar;

    /**
     * Linked entry read through MailboxFragment; null when the response has none.
     */
    final Parent parent;

    /**
     * Another linked entry with the same fragment shape as parent; null when absent.
     */
    final Reply reply;

    /**
     * Required even though parent is optional; the constructor rejects null here independently of
     * parent.
     */
    final String parentId;

    final String phone;

    final String title;

    /**
     * Same caching scheme as Data: transient, volatile, computed lazily.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Seven reference fields are null-checked and four are left nullable. The three booleans are
     * primitives and need no check. The Mapper calls this constructor directly, so a response that
     * omits a required string fails here.
     */
    public Mailbox(@NotNull String __typename, @Nullable String clazzName, @NotNull String content,
        @NotNull String createdAt, @NotNull String creatorName, @NotNull String id, boolean isPublic,
        boolean isRead, boolean isStar, @Nullable Parent parent, @Nullable Reply reply,
        @NotNull String parentId, @NotNull String phone, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.clazzName = clazzName;
      this.content = Utils.checkNotNull(content, "content == null");
      this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
      this.creatorName = Utils.checkNotNull(creatorName, "creatorName == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.isPublic = isPublic;
      this.isRead = isRead;
      this.isStar = isStar;
      this.parent = parent;
      this.reply = reply;
      this.parentId = Utils.checkNotNull(parentId, "parentId == null");
      this.phone = Utils.checkNotNull(phone, "phone == null");
      this.title = title;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String clazzName() {
      return this.clazzName;
    }

    @NotNull
    public String content() {
      return this.content;
    }

    @NotNull
    public String createdAt() {
      return this.createdAt;
    }

    @NotNull
    public String creatorName() {
      return this.creatorName;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public boolean isPublic() {
      return this.isPublic;
    }

    public boolean isRead() {
      return this.isRead;
    }

    public boolean isStar() {
      return this.isStar;
    }

    @Nullable
    public Parent parent() {
      return this.parent;
    }

    @Nullable
    public Reply reply() {
      return this.reply;
    }

    @NotNull
    public String parentId() {
      return this.parentId;
    }

    @NotNull
    public String phone() {
      return this.phone;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    /**
     * Writes all fourteen fields in $responseFields index order, each paired with its own
     * descriptor, so reordering the array requires changing both this method and the Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], clazzName);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], createdAt);
          writer.writeString($responseFields[4], creatorName);
          // The cast is required because writeCustom accepts only custom-type descriptors; it
          // holds only while entry 5 is built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
          writer.writeBoolean($responseFields[6], isPublic);
          writer.writeBoolean($responseFields[7], isRead);
          writer.writeBoolean($responseFields[8], isStar);
          // Null parent and reply are written as null objects; a non-null one delegates to its own
          // marshaller, which writes __typename and then the fragment fields.
          writer.writeObject($responseFields[9], parent != null ? parent.marshaller() : null);
          writer.writeObject($responseFields[10], reply != null ? reply.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], parentId);
          writer.writeString($responseFields[12], phone);
          writer.writeString($responseFields[13], title);
        }
      };
    }

    @Override
    public String toString() {
      // Includes the nested Parent and Reply strings, which are cached in turn by those objects.
      if ($toString == null) {
        $toString = "Mailbox{"
          + "__typename=" + __typename + ", "
          + "clazzName=" + clazzName + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "creatorName=" + creatorName + ", "
          + "id=" + id + ", "
          + "isPublic=" + isPublic + ", "
          + "isRead=" + isRead + ", "
          + "isStar=" + isStar + ", "
          + "parent=" + parent + ", "
          + "reply=" + reply + ", "
          + "parentId=" + parentId + ", "
          + "phone=" + phone + ", "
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
      if (o instanceof MailboxQuery.Mailbox) {
        MailboxQuery.Mailbox that = (MailboxQuery.Mailbox) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null, while the four nullable ones use null-safe checks; booleans compare by value.
        return this.__typename.equals(that.__typename)
         && ((this.clazzName == null) ? (that.clazzName == null) : this.clazzName.equals(that.clazzName))
         && this.content.equals(that.content)
         && this.createdAt.equals(that.createdAt)
         && this.creatorName.equals(that.creatorName)
         && this.id.equals(that.id)
         && this.isPublic == that.isPublic
         && this.isRead == that.isRead
         && this.isStar == that.isStar
         && ((this.parent == null) ? (that.parent == null) : this.parent.equals(that.parent))
         && ((this.reply == null) ? (that.reply == null) : this.reply.equals(that.reply))
         && this.parentId.equals(that.parentId)
         && this.phone.equals(that.phone)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds all fourteen fields in declaration order: each step multiplies by 1000003 and XORs
      // in the next hash, with int overflow wrapping silently. A boolean adds 1231 for true or
      // 1237 for false, and a null field adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (clazzName == null) ? 0 : clazzName.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= creatorName.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isPublic).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isRead).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isStar).hashCode();
        h *= 1000003;
        h ^= (parent == null) ? 0 : parent.hashCode();
        h *= 1000003;
        h ^= (reply == null) ? 0 : reply.hashCode();
        h *= 1000003;
        h ^= parentId.hashCode();
        h *= 1000003;
        h ^= phone.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, so build() on the result gives an instance equal to this one unless it
     * is changed first.
     */
    public Builder toBuilder() {
      return new Builder().__typename(__typename)
        .clazzName(clazzName)
        .content(content)
        .createdAt(createdAt)
        .creatorName(creatorName)
        .id(id)
        .isPublic(isPublic)
        .isRead(isRead)
        .isStar(isStar)
        .parent(parent)
        .reply(reply)
        .parentId(parentId)
        .phone(phone)
        .title(title);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Fields start as null or false. Required fields are enforced only in build(), so setters
     * accept null freely before that.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String clazzName;

      private @NotNull String content;

      private @NotNull String createdAt;

      private @NotNull String creatorName;

      private @NotNull String id;

      private boolean isPublic;

      private boolean isRead;

      private boolean isStar;

      private @Nullable Parent parent;

      private @Nullable Reply reply;

      private @NotNull String parentId;

      private @NotNull String phone;

      private @Nullable String title;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder clazzName(@Nullable String clazzName) {
        this.clazzName = clazzName;
        return this;
      }

      public Builder content(@NotNull String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(@NotNull String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder creatorName(@NotNull String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder isPublic(boolean isPublic) {
        this.isPublic = isPublic;
        return this;
      }

      public Builder isRead(boolean isRead) {
        this.isRead = isRead;
        return this;
      }

      public Builder isStar(boolean isStar) {
        this.isStar = isStar;
        return this;
      }

      public Builder parent(@Nullable Parent parent) {
        this.parent = parent;
        return this;
      }

      public Builder reply(@Nullable Reply reply) {
        this.reply = reply;
        return this;
      }

      public Builder parentId(@NotNull String parentId) {
        this.parentId = parentId;
        return this;
      }

      public Builder phone(@NotNull String phone) {
        this.phone = phone;
        return this;
      }

      public Builder title(@Nullable String title) {
        this.title = title;
        return this;
      }

      /**
       * Edits parent in place through a mutator: it copies the existing Parent into a builder, or
       * starts empty, and stores the rebuilt value. Parent.Builder.build() throws if the mutator
       * leaves __typename or fragments unset.
       */
      public Builder parent(@NotNull Mutator<Parent.Builder> parentBuilderMutator) {
        Utils.checkNotNull(parentBuilderMutator, "mutator == null");
        Parent.Builder parentBuilder = parent != null ? parent.toBuilder() : Parent.builder();
        parentBuilderMutator.accept(parentBuilder);
        this.parent = parentBuilder.build();
        return this;
      }

      /**
       * Same pattern as the parent overload, applied to reply.
       */
      public Builder reply(@NotNull Mutator<Reply.Builder> replyBuilderMutator) {
        Utils.checkNotNull(replyBuilderMutator, "mutator == null");
        Reply.Builder replyBuilder = reply != null ? reply.toBuilder() : Reply.builder();
        replyBuilderMutator.accept(replyBuilder);
        this.reply = replyBuilder.build();
        return this;
      }

      /**
       * Checks the seven required fields before constructing so the error names the unset field.
       * Booleans never set default to false.
       */
      public Mailbox build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(content, "content == null");
        Utils.checkNotNull(createdAt, "createdAt == null");
        Utils.checkNotNull(creatorName, "creatorName == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(parentId, "parentId == null");
        Utils.checkNotNull(phone, "phone == null");
        return new Mailbox(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, isStar, parent, reply, parentId, phone, title);
      }
    }

    /**
     * Each Mailbox.Mapper builds one Parent.Mapper and one Reply.Mapper and reuses them for every
     * mailbox it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<MailboxQuery.Mailbox> {
      final Parent.Mapper parentFieldMapper = new Parent.Mapper();

      final Reply.Mapper replyFieldMapper = new Reply.Mapper();

      @Override
      public MailboxQuery.Mailbox map(ResponseReader reader) {
        // Reads in the same index order as the descriptor array. A required string missing from
        // the response is read as null here and then rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String clazzName = reader.readString($responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String createdAt = reader.readString($responseFields[3]);
        final String creatorName = reader.readString($responseFields[4]);
        // The ID scalar is converted by the reader's custom type adapter and lands in a String
        // variable.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        // The result is assigned to a primitive boolean, so a null value for any of these three
        // fields fails with unboxing.
        final boolean isPublic = reader.readBoolean($responseFields[6]);
        final boolean isRead = reader.readBoolean($responseFields[7]);
        final boolean isStar = reader.readBoolean($responseFields[8]);
        // The parent object gets its own scoped reader; Parent.Mapper then reads __typename and
        // the fragment fields from it.
        final Parent parent = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Parent>() {
          public Parent read(@NotNull ResponseReader reader) {
            return parentFieldMapper.map(reader);
          }
        });
        final Reply reply = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Reply>() {
          public Reply read(@NotNull ResponseReader reader) {
            return replyFieldMapper.map(reader);
          }
        });
        // Read the same way as id, through the ID custom scalar at index 11.
        final String parentId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String phone = reader.readString($responseFields[12]);
        final String title = reader.readString($responseFields[13]);
        // Arguments follow the constructor's parameter order, which differs in meaning but not in
        // position from the descriptor array; both list the fields in the same sequence.
        return new MailboxQuery.Mailbox(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, isStar, parent, reply, parentId, phone, title);
      }
    }
  }

  /**
   * Wraps the parent entry as a type name plus the MailboxFragment fields, which are kept in
   * Fragments instead of being copied into this class.
   */
  public static class Parent {
    /**
     * Only __typename is read directly; every other parent field arrives through the fragment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; the constructor and Builder both reject null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Parent(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same writer right after __typename, not as
          // a nested object, which mirrors the spread in the query.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call; it embeds the Fragments string, which is cached separately.
      if ($toString == null) {
        $toString = "Parent{"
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
      if (o instanceof MailboxQuery.Parent) {
        MailboxQuery.Parent that = (MailboxQuery.Parent) o;
        // Both fields are required, so no null handling is needed.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With __typename hash t and fragments hash f, the result is ((1000003 ^ t) * 1000003) ^ f,
      // in 32-bit wrapping arithmetic.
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
      return new Builder().__typename(__typename)
        .fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Copies the current Fragments into a builder, or starts empty, and stores the rebuilt
       * value; building fails if the mutator sets no MailboxFragment.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> fragmentsBuilderMutator) {
        Utils.checkNotNull(fragmentsBuilderMutator, "mutator == null");
        Fragments.Builder fragmentsBuilder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        fragmentsBuilderMutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      /**
       * Both fields are checked before construction; a Builder with either field unset cannot
       * produce a Parent.
       */
      public Parent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Parent(__typename, fragments);
      }
    }

    /**
     * Holds one Fragments.Mapper, reused for each parent it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<MailboxQuery.Parent> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public MailboxQuery.Parent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader rather than a nested one, because the fragment's fields sit at
        // the same level as __typename in the response.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new MailboxQuery.Parent(__typename, fragments);
      }
    }

    /**
     * Holds the MailboxFragment read from the parent object, separated from Parent's own fields.
     */
    public static class Fragments {
      final MailboxFragment mailboxFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MailboxFragment mailboxFragment) {
        this.mailboxFragment = Utils.checkNotNull(mailboxFragment, "mailboxFragment == null");
      }

      @NotNull
      public MailboxFragment mailboxFragment() {
        return this.mailboxFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields into the enclosing
            // object.
            writer.writeFragment(mailboxFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mailboxFragment=" + mailboxFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // The check is against Parent.Fragments specifically, so a Reply.Fragments holding an
        // equal fragment is never equal to this one.
        if (o instanceof MailboxQuery.Parent.Fragments) {
          MailboxQuery.Parent.Fragments that = (MailboxQuery.Parent.Fragments) o;
          return this.mailboxFragment.equals(that.mailboxFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field version of the shared scheme: (1 * 1000003) ^ mailboxFragment.hashCode().
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= mailboxFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().mailboxFragment(mailboxFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @NotNull MailboxFragment mailboxFragment;

        Builder() {
        }

        public Builder mailboxFragment(@NotNull MailboxFragment mailboxFragment) {
          this.mailboxFragment = mailboxFragment;
          return this;
        }

        /**
         * The only field is required, so an unset builder fails here instead of in the
         * constructor.
         */
        public Fragments build() {
          Utils.checkNotNull(mailboxFragment, "mailboxFragment == null");
          return new Fragments(mailboxFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<MailboxQuery.Parent.Fragments> {
        /**
         * Descriptor for the fragment spread; its type condition names KindergartenMailbox, the
         * type MailboxFragment is declared on in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"KindergartenMailbox"})}))
        };

        /**
         * Created once per Fragments.Mapper and reused for each fragment read.
         */
        final MailboxFragment.Mapper mailboxFragmentFieldMapper = new MailboxFragment.Mapper();

        @Override
        public MailboxQuery.Parent.Fragments map(ResponseReader reader) {
          // The fragment is read against the descriptor's type condition, and the nested reader
          // builds the MailboxFragment from the current object's fields.
          final MailboxFragment mailboxFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MailboxFragment>() {
            public MailboxFragment read(@NotNull ResponseReader reader) {
              return mailboxFragmentFieldMapper.map(reader);
            }
          });
          // The constructor rejects a null fragment, so an object for which the reader produces no
          // MailboxFragment fails here.
          return new MailboxQuery.Parent.Fragments(mailboxFragment);
        }
      }
    }
  }

  /**
   * Same layout as Parent but a separate type, so a parent and a reply with identical data never
   * compare equal.
   */
  public static class Reply {
    /**
     * As with Parent, only __typename is read directly and the rest comes from the fragment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; the constructor and Builder both reject null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Reply(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields follow __typename in the same writer, flat, as in Parent.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Reply{"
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
      // The instanceof test is specific to Reply, so a Parent instance always falls through to
      // false.
      if (o instanceof MailboxQuery.Reply) {
        MailboxQuery.Reply that = (MailboxQuery.Reply) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Hash is computed over __typename and then fragments, with the same multiplier and XOR
      // steps as Parent.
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
      return new Builder().__typename(__typename)
        .fragments(fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull Fragments fragments;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(@NotNull Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      /**
       * Rebuilds fragments through a mutator, starting from a copy of the current value when one
       * exists.
       */
      public Builder fragments(@NotNull Mutator<Fragments.Builder> fragmentsBuilderMutator) {
        Utils.checkNotNull(fragmentsBuilderMutator, "mutator == null");
        Fragments.Builder fragmentsBuilder = fragments != null ? fragments.toBuilder() : Fragments.builder();
        fragmentsBuilderMutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      /**
       * Rejects an unset type name or fragments before construction.
       */
      public Reply build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new Reply(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MailboxQuery.Reply> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public MailboxQuery.Reply map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Shares the reply object's reader with the fragment mapper, since the spread fields sit
        // beside __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new MailboxQuery.Reply(__typename, fragments);
      }
    }

    /**
     * Holds the MailboxFragment read from the reply object; kept apart from Parent.Fragments so
     * each nesting has its own type.
     */
    public static class Fragments {
      final MailboxFragment mailboxFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(@NotNull MailboxFragment mailboxFragment) {
        this.mailboxFragment = Utils.checkNotNull(mailboxFragment, "mailboxFragment == null");
      }

      @NotNull
      public MailboxFragment mailboxFragment() {
        return this.mailboxFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Delegates to the fragment's own marshaller so its fields go into the reply object.
            writer.writeFragment(mailboxFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mailboxFragment=" + mailboxFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Only another Reply.Fragments can be equal; a Parent.Fragments with the same fragment is
        // not.
        if (o instanceof MailboxQuery.Reply.Fragments) {
          MailboxQuery.Reply.Fragments that = (MailboxQuery.Reply.Fragments) o;
          return this.mailboxFragment.equals(that.mailboxFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same single-field hash as Parent.Fragments, so two equal fragments give equal hashes in
        // either wrapper.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= mailboxFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().mailboxFragment(mailboxFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private @NotNull MailboxFragment mailboxFragment;

        Builder() {
        }

        public Builder mailboxFragment(@NotNull MailboxFragment mailboxFragment) {
          this.mailboxFragment = mailboxFragment;
          return this;
        }

        /**
         * The required fragment is checked here so the error names the unset field.
         */
        public Fragments build() {
          Utils.checkNotNull(mailboxFragment, "mailboxFragment == null");
          return new Fragments(mailboxFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<MailboxQuery.Reply.Fragments> {
        /**
         * Same type-conditioned fragment descriptor as in Parent, limited to KindergartenMailbox
         * objects.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"KindergartenMailbox"})}))
        };

        final MailboxFragment.Mapper mailboxFragmentFieldMapper = new MailboxFragment.Mapper();

        @Override
        public MailboxQuery.Reply.Fragments map(ResponseReader reader) {
          // Reads the fragment from the reply object's current scope through the reused
          // MailboxFragment mapper.
          final MailboxFragment mailboxFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MailboxFragment>() {
            public MailboxFragment read(@NotNull ResponseReader reader) {
              return mailboxFragmentFieldMapper.map(reader);
            }
          });
          // The constructor throws if the reader produced no fragment, so a reply without
          // MailboxFragment data cannot be mapped.
          return new MailboxQuery.Reply.Fragments(mailboxFragment);
        }
      }
    }
  }
}
