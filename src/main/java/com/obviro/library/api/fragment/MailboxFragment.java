/*
 * Holds one mailbox entry from a GraphQL response as an immutable value and converts it to and
 * from Apollo's response format. Mapper reads the ten fields through the shared $responseFields
 * descriptors and builds an instance. marshaller() writes the same fields back through the same
 * descriptors in the same order. Builder and toBuilder() produce new instances, either from
 * scratch or as altered copies. toString() and hashCode() are computed on first use and cached in
 * transient volatile fields.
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

public class MailboxFragment implements GraphqlFragment {
  /**
   * Reader and writer both look fields up by position in this array, so index i must stay the same
   * field in Mapper.map and marshal. The fourth argument is the optional flag: only __typename and
   * isPublic are passed false, and every other field may come back null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("clazzName", "clazzName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isPublic", "isPublic", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isRead", "isRead", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * The selection lists the same fields as $responseFields, so a response built from it carries
   * everything Mapper reads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MailboxFragment on KindergartenMailbox {\n"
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
      + "}";

  final String __typename;

  final String clazzName;

  final String content;

  final String createdAt;

  final String creatorName;

  final String id;

  /**
   * Primitive because the descriptor marks it required, so it has no null state, unlike isRead.
   */
  final boolean isPublic;

  /**
   * Boxed so an absent or null isRead stays null rather than turning into false.
   */
  final Boolean isRead;

  final String phone;

  final String title;

  /**
   * Null means not yet built. Volatile lets threads see each other's write; since every field is
   * final, a race only rebuilds an identical string.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 could not be told apart from "not
   * computed" by looking at $hashCode alone.
   */
  private transient volatile boolean $hashCodeMemoized;

  public MailboxFragment(String __typename, String clazzName, String content, String createdAt, String creatorName, String id, boolean isPublic, Boolean isRead, String phone, String title) {
    // Only __typename is checked here. Every other reference field is stored as given and may be
    // null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.clazzName = clazzName;
    this.content = content;
    this.createdAt = createdAt;
    this.creatorName = creatorName;
    this.id = id;
    this.isPublic = isPublic;
    this.isRead = isRead;
    this.phone = phone;
    this.title = title;
  }

  public String __typename() {
    return this.__typename;
  }

  public String clazzName() {
    return this.clazzName;
  }

  public String content() {
    return this.content;
  }

  public String createdAt() {
    return this.createdAt;
  }

  public String creatorName() {
    return this.creatorName;
  }

  public String id() {
    return this.id;
  }

  public boolean isPublic() {
    return this.isPublic;
  }

  public Boolean isRead() {
    return this.isRead;
  }

  public String phone() {
    return this.phone;
  }

  public String title() {
    return this.title;
  }

  /**
   * The anonymous marshaller reads this instance's final fields, so each marshal call writes the
   * same values.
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
        // The cast is needed because writeCustom takes a CustomTypeField; index 5 was created with
        // forCustomType, so the cast holds.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
        writer.writeBoolean($responseFields[6], isPublic);
        writer.writeBoolean($responseFields[7], isRead);
        writer.writeString($responseFields[8], phone);
        writer.writeString($responseFields[9], title);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MailboxFragment{"
        + "__typename=" + __typename + ", "
        + "clazzName=" + clazzName + ", "
        + "content=" + content + ", "
        + "createdAt=" + createdAt + ", "
        + "creatorName=" + creatorName + ", "
        + "id=" + id + ", "
        + "isPublic=" + isPublic + ", "
        + "isRead=" + isRead + ", "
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
    if (o instanceof MailboxFragment) {
      MailboxFragment that = (MailboxFragment) o;
      // __typename is compared without a null guard because the constructor rejects null. The
      // nullable fields treat two nulls as equal.
      return this.__typename.equals(that.__typename)
       && ((this.clazzName == null) ? (that.clazzName == null) : this.clazzName.equals(that.clazzName))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
       && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && this.isPublic == that.isPublic
       && ((this.isRead == null) ? (that.isRead == null) : this.isRead.equals(that.isRead))
       && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null counting
      // as 0. For example, after __typename, h = 1000003 ^ __typename.hashCode(), and that result
      // is multiplied again before clazzName is added. Field order matters: swapping two values
      // changes the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (clazzName == null) ? 0 : clazzName.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (createdAt == null) ? 0 : createdAt.hashCode();
      h *= 1000003;
      h ^= (creatorName == null) ? 0 : creatorName.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      // Boolean hashes are fixed by the Java platform: 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(isPublic).hashCode();
      h *= 1000003;
      h ^= (isRead == null) ? 0 : isRead.hashCode();
      h *= 1000003;
      h ^= (phone == null) ? 0 : phone.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      // The value is stored before the flag is set. A thread that sees the volatile flag as true
      // therefore also sees the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * All ten fields are copied, so calling one setter and then build() yields a changed copy while
   * this instance stays unchanged.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .clazzName(this.clazzName)
      .content(this.content)
      .createdAt(this.createdAt)
      .creatorName(this.creatorName)
      .id(this.id)
      .isPublic(this.isPublic)
      .isRead(this.isRead)
      .phone(this.phone)
      .title(this.title);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String clazzName;

    private String content;

    private String createdAt;

    private String creatorName;

    private String id;

    /**
     * If the setter is never called, isPublic defaults to false and isRead defaults to null.
     */
    private boolean isPublic;

    private Boolean isRead;

    private String phone;

    private String title;

    /**
     * Package-private, so outside code gets a Builder only through builder() or toBuilder().
     */
    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder clazzName(String clazzName) {
      this.clazzName = clazzName;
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

    public Builder creatorName(String creatorName) {
      this.creatorName = creatorName;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder isPublic(boolean isPublic) {
      this.isPublic = isPublic;
      return this;
    }

    public Builder isRead(Boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public MailboxFragment build() {
      // A Builder from builder() that never received __typename(...) fails here, before any
      // instance exists.
      Utils.checkNotNull(__typename, "__typename == null");
      return new MailboxFragment(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, phone, title);
    }
  }

  /**
   * Turns one response object into a MailboxFragment. The reader supplies values in descriptor
   * order, and the nullability rules are left to the constructor.
   */
  public static final class Mapper implements ResponseFieldMapper<MailboxFragment> {
    @Override
    public MailboxFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String clazzName = reader.readString($responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      final String createdAt = reader.readString($responseFields[3]);
      final String creatorName = reader.readString($responseFields[4]);
      // readCustomType returns the value converted for CustomType.ID, which is assigned to a
      // String here.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      // The reader returns a Boolean that is auto-unboxed into the primitive, so a null from the
      // reader would throw NullPointerException at this line.
      final boolean isPublic = reader.readBoolean($responseFields[6]);
      final Boolean isRead = reader.readBoolean($responseFields[7]);
      final String phone = reader.readString($responseFields[8]);
      final String title = reader.readString($responseFields[9]);
      // The constructor is used directly, so the __typename null check happens there.
      return new MailboxFragment(__typename, clazzName, content, createdAt, creatorName, id, isPublic, isRead, phone, title);
    }
  }
}
