/*
 * Holds one GraphQL Task result as an immutable value of eight strings, of which only __typename
 * is required. Mapper reads each field from a ResponseReader using the descriptors in
 * $responseFields, in array order, and passes them to the constructor. marshaller writes them back
 * with the same descriptors in the same order, so the array indices tie reading, writing and the
 * field list together. toString and hashCode are computed on first use and cached, which stays
 * consistent because every data field is final. Builder and toBuilder let a caller make a copy
 * with some fields changed.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InspirationTask implements GraphqlFragment {
  /**
   * Query text for this fragment; its selection lists the same fields, in the same order, as
   * $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment InspirationTask on Task {\n"
      + "  __typename\n"
      + "  title\n"
      + "  content\n"
      + "  guardianAdvice\n"
      + "  recommendContent\n"
      + "  linkUrl\n"
      + "  linkImgUrl\n"
      + "  linkTitle\n"
      + "}";

  /**
   * Entry i is the descriptor that both marshal and Mapper.map use for the i-th field, so adding
   * or reordering an entry means changing both methods. Only __typename is declared non-optional
   * (fourth argument false); the other seven are optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("guardianAdvice", "guardianAdvice", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("recommendContent", "recommendContent", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkImgUrl", "linkImgUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final @NotNull String __typename;

  final @Nullable String title;

  final @Nullable String content;

  final @Nullable String guardianAdvice;

  final @Nullable String recommendContent;

  final @Nullable String linkUrl;

  final @Nullable String linkImgUrl;

  final @Nullable String linkTitle;

  /**
   * Cached toString result. Two threads may both build it, but they produce equal strings because
   * every input is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is used instead of testing $hashCode for zero, so a real hash of 0 is still
   * cached.
   */
  private transient volatile boolean $hashCodeMemoized;

  public InspirationTask(@NotNull String __typename, @Nullable String title,
      @Nullable String content, @Nullable String guardianAdvice,
      @Nullable String recommendContent, @Nullable String linkUrl, @Nullable String linkImgUrl,
      @Nullable String linkTitle) {
    // Only __typename is checked; the other seven arguments may be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.content = content;
    this.guardianAdvice = guardianAdvice;
    this.recommendContent = recommendContent;
    this.linkUrl = linkUrl;
    this.linkImgUrl = linkImgUrl;
    this.linkTitle = linkTitle;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable String content() {
    return this.content;
  }

  public @Nullable String guardianAdvice() {
    return this.guardianAdvice;
  }

  public @Nullable String recommendContent() {
    return this.recommendContent;
  }

  public @Nullable String linkUrl() {
    return this.linkUrl;
  }

  public @Nullable String linkImgUrl() {
    return this.linkImgUrl;
  }

  public @Nullable String linkTitle() {
    return this.linkTitle;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each field is written with the descriptor at the same index that Mapper.map reads it from,
    // which keeps a map-then-marshal round trip aligned.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        writer.writeString($responseFields[2], content);
        writer.writeString($responseFields[3], guardianAdvice);
        writer.writeString($responseFields[4], recommendContent);
        writer.writeString($responseFields[5], linkUrl);
        writer.writeString($responseFields[6], linkImgUrl);
        writer.writeString($responseFields[7], linkTitle);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "InspirationTask{"
        + "__typename=" + __typename + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "guardianAdvice=" + guardianAdvice + ", "
        + "recommendContent=" + recommendContent + ", "
        + "linkUrl=" + linkUrl + ", "
        + "linkImgUrl=" + linkImgUrl + ", "
        + "linkTitle=" + linkTitle
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InspirationTask) {
      InspirationTask that = (InspirationTask) o;
      // __typename is compared directly because the constructor forbids null. Each other field
      // counts as equal when both sides are null or when equals holds. Subclass instances also
      // pass the instanceof test.
      return this.__typename.equals(that.__typename)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
       && ((this.guardianAdvice == null) ? (that.guardianAdvice == null) : this.guardianAdvice.equals(that.guardianAdvice))
       && ((this.recommendContent == null) ? (that.recommendContent == null) : this.recommendContent.equals(that.recommendContent))
       && ((this.linkUrl == null) ? (that.linkUrl == null) : this.linkUrl.equals(that.linkUrl))
       && ((this.linkImgUrl == null) ? (that.linkImgUrl == null) : this.linkImgUrl.equals(that.linkImgUrl))
       && ((this.linkTitle == null) ? (that.linkTitle == null) : this.linkTitle.equals(that.linkTitle));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // h starts at 1 and becomes 1000003 after the first multiply, then is XORed with the
      // __typename hash. Each later step multiplies by 1000003, wrapping on int overflow, and XORs
      // the next field, with a null field adding 0. The fields match those in equals, so equal
      // instances get equal hashes.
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
      h ^= (recommendContent == null) ? 0 : recommendContent.hashCode();
      h *= 1000003;
      h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
      h *= 1000003;
      h ^= (linkImgUrl == null) ? 0 : linkImgUrl.hashCode();
      h *= 1000003;
      h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<InspirationTask> {
    @Override
    public InspirationTask map(ResponseReader reader) {
      // Fields are read in descriptor order. If the reader yields null for __typename, the
      // constructor's checkNotNull rejects it.
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      final String content = reader.readString($responseFields[2]);
      final String guardianAdvice = reader.readString($responseFields[3]);
      final String recommendContent = reader.readString($responseFields[4]);
      final String linkUrl = reader.readString($responseFields[5]);
      final String linkImgUrl = reader.readString($responseFields[6]);
      final String linkTitle = reader.readString($responseFields[7]);
      return new InspirationTask(__typename, title, content, guardianAdvice, recommendContent, linkUrl, linkImgUrl, linkTitle);
    }
  }

  /**
   * Copies all eight fields into a fresh Builder, so later changes to the builder leave this
   * instance untouched.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .title(this.title)
      .content(this.content)
      .guardianAdvice(this.guardianAdvice)
      .recommendContent(this.recommendContent)
      .linkUrl(this.linkUrl)
      .linkImgUrl(this.linkImgUrl)
      .linkTitle(this.linkTitle);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector whose fields all start as null. Any field may be set any number of times
   * before build, and the last value set wins.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @Nullable String title;

    private @Nullable String content;

    private @Nullable String guardianAdvice;

    private @Nullable String recommendContent;

    private @Nullable String linkUrl;

    private @Nullable String linkImgUrl;

    private @Nullable String linkTitle;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }

    public Builder content(@Nullable String content) {
      this.content = content;
      return this;
    }

    public Builder guardianAdvice(@Nullable String guardianAdvice) {
      this.guardianAdvice = guardianAdvice;
      return this;
    }

    public Builder recommendContent(@Nullable String recommendContent) {
      this.recommendContent = recommendContent;
      return this;
    }

    public Builder linkUrl(@Nullable String linkUrl) {
      this.linkUrl = linkUrl;
      return this;
    }

    public Builder linkImgUrl(@Nullable String linkImgUrl) {
      this.linkImgUrl = linkImgUrl;
      return this;
    }

    public Builder linkTitle(@Nullable String linkTitle) {
      this.linkTitle = linkTitle;
      return this;
    }

    public InspirationTask build() {
      // __typename is the only field that must be set. Calling build without it fails here instead
      // of creating an instance.
      Utils.checkNotNull(__typename, "__typename == null");
      return new InspirationTask(__typename, title, content, guardianAdvice, recommendContent, linkUrl, linkImgUrl, linkTitle);
    }
  }
}
