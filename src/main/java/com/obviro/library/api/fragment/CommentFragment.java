/*
 * Holds one immutable Comment result, selected by the GraphQL fragment text below, and converts it
 * to and from Apollo response data; it has no nested objects, so every field is a scalar. Mapper
 * reads the eight fields by the indices of $responseFields and passes them to the constructor, and
 * marshaller() writes them back in the same order. Builder and toBuilder() let a caller copy an
 * instance and change some of its fields. The constructor and build() both require a non-null
 * __typename, and toString and hashCode cache their first result.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

public class CommentFragment implements GraphqlFragment {
  /**
   * Mapper and marshaller() both index these descriptors, so their positions must stay in step
   * with both. id and creatorId use the CustomType.ID scalar and need the custom-type read and
   * write calls; the rest are plain strings, and only __typename is required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("creatorId", "creatorId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("targetName", "targetName", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The descriptors above mirror this GraphQL selection one-to-one and in the same order, so a
   * field added here needs a descriptor, a Java field, and matching read and write steps.
   */
  public static final String FRAGMENT_DEFINITION = "fragment CommentFragment on Comment {\n"
      + "  __typename\n"
      + "  id\n"
      + "  content\n"
      + "  creatorId\n"
      + "  creatorName\n"
      + "  creatorAvatar\n"
      + "  createdAt\n"
      + "  targetName\n"
      + "}";

  final String __typename;

  final String id;

  final String content;

  final String creatorId;

  final String creatorName;

  final String creatorAvatar;

  /**
   * createdAt is kept as the raw response string, and nothing here parses it as a date.
   */
  final String createdAt;

  final String targetName;

  /**
   * Lazy caches for toString and hashCode. transient keeps them out of serialized form, and
   * volatile publishes a written value to other threads. The boolean flag is needed because 0 is a
   * valid hash.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public CommentFragment(String __typename, String id, String content, String creatorId, String creatorName, String creatorAvatar, String createdAt, String targetName) {
    // This is the only checked field, which lets equals and hashCode use it without a null test;
    // the other seven may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.content = content;
    this.creatorId = creatorId;
    this.creatorName = creatorName;
    this.creatorAvatar = creatorAvatar;
    this.createdAt = createdAt;
    this.targetName = targetName;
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

  public String creatorId() {
    return this.creatorId;
  }

  public String creatorName() {
    return this.creatorName;
  }

  public String creatorAvatar() {
    return this.creatorAvatar;
  }

  public String createdAt() {
    return this.createdAt;
  }

  public String targetName() {
    return this.targetName;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], content);
        // creatorId goes through the custom-type path like id, so both must be cast to
        // CustomTypeField and written with writeCustom rather than writeString.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], creatorId);
        writer.writeString($responseFields[4], creatorName);
        writer.writeString($responseFields[5], creatorAvatar);
        writer.writeString($responseFields[6], createdAt);
        writer.writeString($responseFields[7], targetName);
      }
    };
  }

  @Override
  public String toString() {
    // The text is built on the first call and returned from the cache afterwards, which always
    // matches because every field is a final String.
    if ($toString == null) {
      $toString = "CommentFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "content=" + content + ", "
        + "creatorId=" + creatorId + ", "
        + "creatorName=" + creatorName + ", "
        + "creatorAvatar=" + creatorAvatar + ", "
        + "createdAt=" + createdAt + ", "
        + "targetName=" + targetName
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommentFragment) {
      CommentFragment that = (CommentFragment) o;
      // A null field is equal only to null, and every other pair uses String.equals, so the
      // comparison is exact and case-sensitive.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.creatorId == null) ? (that.creatorId == null) : this.creatorId.equals(that.creatorId))
       && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
       && ((this.creatorAvatar == null) ? (that.creatorAvatar == null) : this.creatorAvatar.equals(that.creatorAvatar))
       && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
       && ((this.targetName == null) ? (that.targetName == null) : this.targetName.equals(that.targetName));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // The hash starts at 1, and for each of the eight fields it multiplies by 1000003 and XORs
      // in the field's hash, with null contributing 0 and overflow wrapping. With only __typename
      // set, the hash is (1000003 ^ typenameHash) multiplied by 1000003 seven more times.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (creatorId == null) ? 0 : creatorId.hashCode();
      h *= 1000003;
      h ^= (creatorName == null) ? 0 : creatorName.hashCode();
      h *= 1000003;
      h ^= (creatorAvatar == null) ? 0 : creatorAvatar.hashCode();
      h *= 1000003;
      h ^= (createdAt == null) ? 0 : createdAt.hashCode();
      h *= 1000003;
      h ^= (targetName == null) ? 0 : targetName.hashCode();
      // The hash is stored before the flag is set, so a reader that sees the flag also sees the
      // value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Seeds a new Builder with every current field, so a caller can change a few and build a
   * separate instance.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .content(this.content)
      .creatorId(this.creatorId)
      .creatorName(this.creatorName)
      .creatorAvatar(this.creatorAvatar)
      .createdAt(this.createdAt)
      .targetName(this.targetName);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable staging area. Setters return this for chaining and accept null, with no checks
   * before build().
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String content;

    private String creatorId;

    private String creatorName;

    private String creatorAvatar;

    private String createdAt;

    private String targetName;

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

    public Builder creatorId(String creatorId) {
      this.creatorId = creatorId;
      return this;
    }

    public Builder creatorName(String creatorName) {
      this.creatorName = creatorName;
      return this;
    }

    public Builder creatorAvatar(String creatorAvatar) {
      this.creatorAvatar = creatorAvatar;
      return this;
    }

    public Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    public Builder targetName(String targetName) {
      this.targetName = targetName;
      return this;
    }

    public CommentFragment build() {
      // Fails when __typename was never set, before the constructor would repeat the check.
      Utils.checkNotNull(__typename, "__typename == null");
      return new CommentFragment(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
    }
  }

  /**
   * Stateless. Each map call reads the eight descriptors in order, and the constructor then
   * rejects a response that lacks __typename.
   */
  public static final class Mapper implements ResponseFieldMapper<CommentFragment> {
    @Override
    public CommentFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      final String creatorId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final String creatorName = reader.readString($responseFields[4]);
      final String creatorAvatar = reader.readString($responseFields[5]);
      final String createdAt = reader.readString($responseFields[6]);
      final String targetName = reader.readString($responseFields[7]);
      return new CommentFragment(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
    }
  }
}
