/*
 * Holds one message edge: a required `__typename`, an optional cursor, and an optional Node with
 * the message's fields, whose required Preview holds a short content and type. Every level follows
 * the same pattern. Each has a static `$responseFields` table whose indexes are shared by its
 * Mapper and its marshaller, a constructor that checks the required fields, a Builder, and cached
 * toString and hashCode. Mapper parses top-down, delegating to Node.Mapper and then Preview.Mapper
 * through readObject, while each marshaller writes its level as a nested object. Enum fields
 * travel as strings: the mappers convert them with safeValueOf and the marshallers write rawValue
 * back.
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
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.MessageEnum;
import com.obviro.library.api.type.PreviewEnum;

import java.util.Collections;

public class MessageFragment implements GraphqlFragment {
  /**
   * Indexes 0 to 2 are shared by Mapper and marshaller. The fourth argument marks cursor and node
   * as optional and `__typename` as required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("cursor", "cursor", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text whose selections must match the `$responseFields` tables of this class, Node and
   * Preview. A field added here without a matching table entry and mapper read is never parsed.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MessageFragment on MessageEdge {\n"
      + "  __typename\n"
      + "  cursor\n"
      + "  node {\n"
      + "    __typename\n"
      + "    id\n"
      + "    content\n"
      + "    createdAt\n"
      + "    avatarUrl\n"
      + "    feedId\n"
      + "    feedType\n"
      + "    creatorName\n"
      + "    isDeleted\n"
      + "    type\n"
      + "    preview {\n"
      + "      __typename\n"
      + "      content\n"
      + "      type\n"
      + "    }\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String cursor;

  final Node node;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only `__typename` is checked; cursor and node may be null, and equals, hashCode and marshaller
   * all handle that case.
   */
  public MessageFragment(String __typename, String cursor, Node node) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.cursor = cursor;
    this.node = node;
  }

  public String __typename() {
    return this.__typename;
  }

  public String cursor() {
    return this.cursor;
  }

  public Node node() {
    return this.node;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], cursor);
        // A null node is written as a null object instead of calling its marshaller.
        writer.writeObject($responseFields[2], node != null ? node.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MessageFragment{"
        + "__typename=" + __typename + ", "
        + "cursor=" + cursor + ", "
        + "node=" + node
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageFragment) {
      MessageFragment that = (MessageFragment) o;
      // `__typename` is compared directly because the constructor rejects null; cursor and node
      // are compared null-safely.
      return this.__typename.equals(that.__typename)
       && ((this.cursor == null) ? (that.cursor == null) : this.cursor.equals(that.cursor))
       && ((this.node == null) ? (that.node == null) : this.node.equals(that.node));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Uses the same mix as the other types: multiply by 1000003, then XOR the field hash, with 0
      // for a null cursor or node. The int value wraps on overflow.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (cursor == null) ? 0 : cursor.hashCode();
      h *= 1000003;
      h ^= (node == null) ? 0 : node.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * The new builder shares node by reference; node is rebuilt only if node(Mutator) is used.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .cursor(this.cursor)
      .node(this.node);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String cursor;

    private Node node;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder node(Node node) {
      this.node = node;
      return this;
    }

    /**
     * Seeds a `Node.Builder` from the current node, or an empty one if none is set, applies the
     * mutator and then builds. Node.build requires `__typename` and preview, so a mutator that
     * leaves either unset on an empty builder makes this call throw.
     */
    public Builder node(Mutator<Node.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Node.Builder builder = this.node != null ? this.node.toBuilder() : Node.builder();
      mutator.accept(builder);
      this.node = builder.build();
      return this;
    }

    /**
     * Only `__typename` is enforced, matching the constructor.
     */
    public MessageFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new MessageFragment(__typename, cursor, node);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<MessageFragment> {
    final Node.Mapper nodeFieldMapper = new Node.Mapper();

    @Override
    public MessageFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String cursor = reader.readString($responseFields[1]);
      // readObject calls the ObjectReader with a reader positioned on the node object. A null node
      // in the response yields null without calling it.
      final Node node = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Node>() {
        @Override
        public Node read(ResponseReader reader) {
          return nodeFieldMapper.map(reader);
        }
      });
      return new MessageFragment(__typename, cursor, node);
    }
  }

  public static class Node {
    /**
     * The index order is shared by `Node.Mapper` and the Node marshaller. id is declared with the
     * ID custom type. Besides `__typename`, only isDeleted and preview are marked as not optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("feedId", "feedId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("feedType", "feedType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDeleted", "isDeleted", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("preview", "preview", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String content;

    final String createdAt;

    final String avatarUrl;

    final String feedId;

    final FeedTypeEnum feedType;

    final String creatorName;

    /**
     * A primitive, so it can never be null; the mapper unboxes the value read from the response.
     */
    final boolean isDeleted;

    final MessageEnum type;

    final Preview preview;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * `__typename` and preview are required and checked here; every other reference may be null.
     */
    public Node(String __typename, String id, String content, String createdAt, String avatarUrl, String feedId, FeedTypeEnum feedType, String creatorName, boolean isDeleted, MessageEnum type, Preview preview) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.content = content;
      this.createdAt = createdAt;
      this.avatarUrl = avatarUrl;
      this.feedId = feedId;
      this.feedType = feedType;
      this.creatorName = creatorName;
      this.isDeleted = isDeleted;
      this.type = type;
      // A response whose preview is null therefore makes `Node.Mapper` throw here rather than
      // return a Node without one.
      this.preview = Utils.checkNotNull(preview, "preview == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String content() {
      return this.content;
    }

    public String createdAt() {
      return this.createdAt;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public String feedId() {
      return this.feedId;
    }

    public FeedTypeEnum feedType() {
      return this.feedType;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public boolean isDeleted() {
      return this.isDeleted;
    }

    public MessageEnum type() {
      return this.type;
    }

    public Preview preview() {
      return this.preview;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because entry 1 was created by forCustomType, which returns a
          // CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], createdAt);
          writer.writeString($responseFields[4], avatarUrl);
          writer.writeString($responseFields[5], feedId);
          // Enums are written as their raw string, the reverse of the safeValueOf step in the
          // mapper; null stays null.
          writer.writeString($responseFields[6], feedType != null ? feedType.rawValue() : null);
          writer.writeString($responseFields[7], creatorName);
          writer.writeBoolean($responseFields[8], isDeleted);
          writer.writeString($responseFields[9], type != null ? type.rawValue() : null);
          writer.writeObject($responseFields[10], preview != null ? preview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes every field, with preview rendered through its own cached toString.
        $toString = "Node{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "avatarUrl=" + avatarUrl + ", "
          + "feedId=" + feedId + ", "
          + "feedType=" + feedType + ", "
          + "creatorName=" + creatorName + ", "
          + "isDeleted=" + isDeleted + ", "
          + "type=" + type + ", "
          + "preview=" + preview
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Node) {
        Node that = (Node) o;
        // `__typename` and preview are compared directly since the constructor forbids null for
        // both. isDeleted is compared by value and the remaining fields null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.feedId == null) ? (that.feedId == null) : this.feedId.equals(that.feedId))
         && ((this.feedType == null) ? (that.feedType == null) : this.feedType.equals(that.feedType))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && this.isDeleted == that.isDeleted
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && this.preview.equals(that.preview);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes all eleven fields in declaration order, each step computing h = (h * 1000003) ^
        // fieldHash, with 0 for nulls. Reordering the steps changes the hash value but not which
        // objects are equal.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (feedId == null) ? 0 : feedId.hashCode();
        h *= 1000003;
        h ^= (feedType == null) ? 0 : feedType.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping isDeleted always
        // changes this term.
        h ^= Boolean.valueOf(isDeleted).hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= preview.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, including preview, by reference.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .content(this.content)
        .createdAt(this.createdAt)
        .avatarUrl(this.avatarUrl)
        .feedId(this.feedId)
        .feedType(this.feedType)
        .creatorName(this.creatorName)
        .isDeleted(this.isDeleted)
        .type(this.type)
        .preview(this.preview);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String content;

      private String createdAt;

      private String avatarUrl;

      private String feedId;

      private FeedTypeEnum feedType;

      private String creatorName;

      /**
       * Stays false if isDeleted is never called before build.
       */
      private boolean isDeleted;

      private MessageEnum type;

      private Preview preview;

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

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder feedId(String feedId) {
        this.feedId = feedId;
        return this;
      }

      public Builder feedType(FeedTypeEnum feedType) {
        this.feedType = feedType;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
        return this;
      }

      public Builder type(MessageEnum type) {
        this.type = type;
        return this;
      }

      public Builder preview(Preview preview) {
        this.preview = preview;
        return this;
      }

      /**
       * Follows the same seed, mutate and rebuild steps as node(Mutator) in the outer builder.
       * Preview.build needs `__typename`, so a mutator working on an empty builder must set it.
       */
      public Builder preview(Mutator<Preview.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Preview.Builder builder = this.preview != null ? this.preview.toBuilder() : Preview.builder();
        mutator.accept(builder);
        this.preview = builder.build();
        return this;
      }

      /**
       * Checks `__typename` and preview, the two fields the constructor also requires.
       */
      public Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(preview, "preview == null");
        return new Node(__typename, id, content, createdAt, avatarUrl, feedId, feedType, creatorName, isDeleted, type, preview);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Node> {
      final Preview.Mapper previewFieldMapper = new Preview.Mapper();

      @Override
      public Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType is generic, so the assignment types the result as String; the field table
        // declares it with `CustomType.ID`.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String createdAt = reader.readString($responseFields[3]);
        final String avatarUrl = reader.readString($responseFields[4]);
        final String feedId = reader.readString($responseFields[5]);
        // Enum fields arrive as strings. Conversion runs only when a value is present, so a
        // missing feedType stays null instead of being passed to safeValueOf.
        final String feedTypeStr = reader.readString($responseFields[6]);
        final FeedTypeEnum feedType;
        if (feedTypeStr != null) {
          feedType = FeedTypeEnum.safeValueOf(feedTypeStr);
        } else {
          feedType = null;
        }
        final String creatorName = reader.readString($responseFields[7]);
        // readBoolean returns a Boolean that is unboxed here, so a null isDeleted in the response
        // throws NullPointerException.
        final boolean isDeleted = reader.readBoolean($responseFields[8]);
        final String typeStr = reader.readString($responseFields[9]);
        final MessageEnum type;
        if (typeStr != null) {
          type = MessageEnum.safeValueOf(typeStr);
        } else {
          type = null;
        }
        // Preview is read as a nested object with its own reader. If the response has no preview,
        // null reaches the Node constructor and fails its check.
        final Preview preview = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Preview>() {
          @Override
          public Preview read(ResponseReader reader) {
            return previewFieldMapper.map(reader);
          }
        });
        return new Node(__typename, id, content, createdAt, avatarUrl, feedId, feedType, creatorName, isDeleted, type, preview);
      }
    }
  }

  /**
   * A nested object of Node, parsed and written as its own object through the same table-index
   * pattern.
   */
  public static class Preview {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String content;

    final PreviewEnum type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Preview(String __typename, String content, PreviewEnum type) {
      // Only `__typename` is required; content and type may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.content = content;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String content() {
      return this.content;
    }

    public PreviewEnum type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], content);
          // type is written as its raw string, or as null when unset.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Preview{"
          + "__typename=" + __typename + ", "
          + "content=" + content + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Preview) {
        Preview that = (Preview) o;
        // `__typename` is compared directly because the constructor rejects null; content and type
        // are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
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
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three fields into a fresh builder; preview(Mutator) on the Node builder uses this
     * to edit an existing preview.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .content(this.content)
        .type(this.type);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String content;

      private PreviewEnum type;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder type(PreviewEnum type) {
        this.type = type;
        return this;
      }

      /**
       * A Preview.Builder without `__typename` throws here.
       */
      public Preview build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Preview(__typename, content, type);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Preview> {
      @Override
      public Preview map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String content = reader.readString($responseFields[1]);
        // Uses the same null-guarded string-to-enum conversion as `Node.Mapper`, so an absent type
        // stays null.
        final String typeStr = reader.readString($responseFields[2]);
        final PreviewEnum type;
        if (typeStr != null) {
          type = PreviewEnum.safeValueOf(typeStr);
        } else {
          type = null;
        }
        return new Preview(__typename, content, type);
      }
    }
  }
}
