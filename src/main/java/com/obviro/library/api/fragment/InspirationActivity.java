/*
 * Holds the title, content and three advice/recommendation strings selected on an Activity, next
 * to the GraphQL fragment text that asks for them. The Mapper reads a response through the shared
 * $responseFields table into an immutable instance, and marshaller() writes the same fields back
 * by the same indexes. builder() and toBuilder() give a copy-and-edit path. Only __typename is
 * required: the constructor and build() reject null for it, while the other five strings may be
 * null. toString and hashCode are worked out on first call and then cached.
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

import java.util.Collections;

public class InspirationActivity implements GraphqlFragment {
  /**
   * Descriptor table shared by the Mapper and the marshaller, indexed 0 to 5 in field order. The
   * boolean argument is false only for __typename, which marks it as the one field that is not
   * optional. Reordering entries shifts the indexes that both sides use.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("guardianAdvice", "guardianAdvice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("photoAdvice", "photoAdvice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("recommendContent", "recommendContent", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text for the fragment. Its selection lists the same six fields as $responseFields, so a
   * field added to one must be added to the other, or the Mapper will read a key the query never
   * requested.
   */
  public static final String FRAGMENT_DEFINITION = "fragment InspirationActivity on Activity {\n"
      + "  __typename\n"
      + "  title\n"
      + "  content\n"
      + "  guardianAdvice\n"
      + "  photoAdvice\n"
      + "  recommendContent\n"
      + "}";

  final String __typename;

  final String title;

  final String content;

  final String guardianAdvice;

  final String photoAdvice;

  final String recommendContent;

  /**
   * Caches for toString and hashCode. transient keeps them out of Java serialization, and volatile
   * lets a value stored by one thread be seen by others. A race between threads only means the
   * same value is computed twice.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public InspirationActivity(String __typename, String title, String content, String guardianAdvice, String photoAdvice, String recommendContent) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.content = content;
    this.guardianAdvice = guardianAdvice;
    this.photoAdvice = photoAdvice;
    this.recommendContent = recommendContent;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String content() {
    return this.content;
  }

  public String guardianAdvice() {
    return this.guardianAdvice;
  }

  public String photoAdvice() {
    return this.photoAdvice;
  }

  public String recommendContent() {
    return this.recommendContent;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], content);
        writer.writeString($responseFields[3], guardianAdvice);
        writer.writeString($responseFields[4], photoAdvice);
        writer.writeString($responseFields[5], recommendContent);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "InspirationActivity{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "guardianAdvice=" + guardianAdvice + ", "
        + "photoAdvice=" + photoAdvice + ", "
        + "recommendContent=" + recommendContent
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InspirationActivity) {
      InspirationActivity that = (InspirationActivity) o;
      // __typename is compared without a null check because the constructor guarantees it is set.
      // Every other field uses a null-tolerant comparison in which two nulls count as equal.
      return this.__typename.equals(that.__typename)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.guardianAdvice == null) ? (that.guardianAdvice == null) : this.guardianAdvice.equals(that.guardianAdvice))
       && ((this.photoAdvice == null) ? (that.photoAdvice == null) : this.photoAdvice.equals(that.photoAdvice))
       && ((this.recommendContent == null) ? (that.recommendContent == null) : this.recommendContent.equals(that.recommendContent));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
    // wrapping on int overflow. A null field XORs in 0 but still takes its multiply, so a null
    // title with content "x" hashes differently from title "x" with null content.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (guardianAdvice == null) ? 0 : guardianAdvice.hashCode();
      h *= 1000003;
      h ^= (photoAdvice == null) ? 0 : photoAdvice.hashCode();
      h *= 1000003;
      h ^= (recommendContent == null) ? 0 : recommendContent.hashCode();
      // The hash is stored before the flag is set. Both are volatile, so a thread that sees the
      // flag true also sees the finished hash rather than the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a fresh Builder, so an edited instance can be built while this one
   * stays unchanged.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .title(this.title)
      .content(this.content)
      .guardianAdvice(this.guardianAdvice)
      .photoAdvice(this.photoAdvice)
      .recommendContent(this.recommendContent);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String title;

    private String content;

    private String guardianAdvice;

    private String photoAdvice;

    private String recommendContent;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder guardianAdvice(String guardianAdvice) {
      this.guardianAdvice = guardianAdvice;
      return this;
    }

    public Builder photoAdvice(String photoAdvice) {
      this.photoAdvice = photoAdvice;
      return this;
    }

    public Builder recommendContent(String recommendContent) {
      this.recommendContent = recommendContent;
      return this;
    }

    /**
     * Repeats the constructor's check, so a Builder with no __typename fails here with the same
     * message.
     */
    public InspirationActivity build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new InspirationActivity(__typename, title, content, guardianAdvice, photoAdvice, recommendContent);
    }
  }

  /**
   * Reads the six fields by the same indexes the marshaller writes. A null __typename from the
   * reader is rejected by the constructor.
   */
  public static final class Mapper implements ResponseFieldMapper<InspirationActivity> {
    @Override
    public InspirationActivity map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      final String guardianAdvice = reader.readString($responseFields[3]);
      final String photoAdvice = reader.readString($responseFields[4]);
      final String recommendContent = reader.readString($responseFields[5]);
      return new InspirationActivity(__typename, title, content, guardianAdvice, photoAdvice, recommendContent);
    }
  }
}
