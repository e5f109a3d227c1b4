/*
 * Holds one Share result as an immutable value: two required fields, `__typename` and `tag`, plus
 * five strings that may be null. `Mapper` pulls values from a `ResponseReader` by their positions
 * in `$responseFields` and converts `tag` into a `BoardTagEnum`. `marshaller()` writes them back
 * in the same positions, with `tag` turned back into its raw form. The fields are ordered
 * `linkTitle` before `linkImgUrl`, and that order runs consistently through the field table,
 * constructor, accessors and builder. `toString()` and `hashCode()` are computed on first use and
 * then kept.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.BoardTagEnum;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InspirationShare implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment InspirationShare on Share {\n"
      + "  __typename\n"
      + "  tag\n"
      + "  title\n"
      + "  content\n"
      + "  linkUrl\n"
      + "  linkTitle\n"
      + "  linkImgUrl\n"
      + "}";

  /**
   * Entries are addressed by index from both `Mapper` and `marshaller()`, so reordering one side
   * without the other would pair values with the wrong field. Index 5 is `linkTitle` and index 6
   * is `linkImgUrl`. The first two entries are non-optional and the last five are optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("tag", "tag", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkImgUrl", "linkImgUrl", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final BoardTagEnum tag;

  final String title;

  final String content;

  final String linkUrl;

  final String linkTitle;

  final String linkImgUrl;

  /**
   * Filled lazily. A race between threads only means the same string gets built more than once.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Kept apart from `$hashCode` so that a real hash of 0 is still remembered as computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  public InspirationShare(@NotNull String __typename, @NotNull BoardTagEnum tag,
      @Nullable String title, @Nullable String content, @Nullable String linkUrl,
      @Nullable String linkTitle, @Nullable String linkImgUrl) {
    // Only these two fields get a null check, so a `Share` can never exist without `__typename`
    // and `tag`, while the remaining fields accept null freely.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.tag = Utils.checkNotNull(tag, "tag == null");
    this.title = title;
    this.content = content;
    this.linkUrl = linkUrl;
    this.linkTitle = linkTitle;
    this.linkImgUrl = linkImgUrl;
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull BoardTagEnum tag() {
    return this.tag;
  }

  public @Nullable String title() {
    return this.title;
  }

  public @Nullable String content() {
    return this.content;
  }

  public @Nullable String linkUrl() {
    return this.linkUrl;
  }

  public @Nullable String linkTitle() {
    return this.linkTitle;
  }

  public @Nullable String linkImgUrl() {
    return this.linkImgUrl;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], InspirationShare.this.__typename);
        // `rawValue()` gives back the string form expected by the string field at index 1. Because
        // `tag` is never null, this call is always valid.
        writer.writeString($responseFields[1], InspirationShare.this.tag.rawValue());
        writer.writeString($responseFields[2], InspirationShare.this.title);
        writer.writeString($responseFields[3], InspirationShare.this.content);
        writer.writeString($responseFields[4], InspirationShare.this.linkUrl);
        writer.writeString($responseFields[5], InspirationShare.this.linkTitle);
        writer.writeString($responseFields[6], InspirationShare.this.linkImgUrl);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "InspirationShare{"
        + "__typename=" + __typename + ", "
        + "tag=" + tag + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "linkUrl=" + linkUrl + ", "
        + "linkTitle=" + linkTitle + ", "
        + "linkImgUrl=" + linkImgUrl
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InspirationShare) {
      InspirationShare that = (InspirationShare) o;
      // The first two comparisons need no null guard thanks to the constructor. The five optional
      // fields match when both are null or both hold equal strings.
      return this.__typename.equals(that.__typename)
       && this.tag.equals(that.tag)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.linkUrl == null ? that.linkUrl == null : this.linkUrl.equals(that.linkUrl))
       && (this.linkTitle == null ? that.linkTitle == null : this.linkTitle.equals(that.linkTitle))
       && (this.linkImgUrl == null ? that.linkImgUrl == null : this.linkImgUrl.equals(that.linkImgUrl));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Uses the same fold for each field in order: multiply by 1000003, then XOR in that field's
      // hash, with 0 for null. For example, if the first five fields give some value h and both
      // links are null, the result is (h * 1000003) * 1000003 in wrapping int arithmetic.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= tag.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (content == null) ? 0 : content.hashCode();
      h *= 1000003;
      h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
      h *= 1000003;
      h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
      h *= 1000003;
      h ^= (linkImgUrl == null) ? 0 : linkImgUrl.hashCode();
      $hashCode = h;
      // Published after `$hashCode`. Because both fields are volatile, a reader that sees the flag
      // also gets the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Seeds a fresh builder with every current value, so only the setters called afterwards change
   * the next `build()` result.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .tag(this.tag)
      .title(this.title)
      .content(this.content)
      .linkUrl(this.linkUrl)
      .linkTitle(this.linkTitle)
      .linkImgUrl(this.linkImgUrl);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters accept anything, null included. Enforcement of required fields is left to `build()`.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @NotNull BoardTagEnum tag;

    private @Nullable String title;

    private @Nullable String content;

    private @Nullable String linkUrl;

    private @Nullable String linkTitle;

    private @Nullable String linkImgUrl;

    Builder() {
    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder tag(@NotNull BoardTagEnum tag) {
      this.tag = tag;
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

    public Builder linkUrl(@Nullable String linkUrl) {
      this.linkUrl = linkUrl;
      return this;
    }

    public Builder linkTitle(@Nullable String linkTitle) {
      this.linkTitle = linkTitle;
      return this;
    }

    public Builder linkImgUrl(@Nullable String linkImgUrl) {
      this.linkImgUrl = linkImgUrl;
      return this;
    }

    public InspirationShare build() {
      Utils.checkNotNull(__typename, "__typename == null");
      // Applies the constructor's two null checks before construction, so an incomplete builder
      // fails here with the same message.
      Utils.checkNotNull(tag, "tag == null");
      return new InspirationShare(__typename, tag, title, content, linkUrl, linkTitle, linkImgUrl);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<InspirationShare> {
    @Override
    public InspirationShare map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String tag = reader.readString($responseFields[1]);
      // A missing raw `tag` stays null, and the constructor call below then refuses it.
      final BoardTagEnum tag1 = tag != null ? BoardTagEnum.safeValueOf(tag) : null;
      final String title = reader.readString($responseFields[2]);
      final String content = reader.readString($responseFields[3]);
      final String linkUrl = reader.readString($responseFields[4]);
      final String linkTitle = reader.readString($responseFields[5]);
      final String linkImgUrl = reader.readString($responseFields[6]);
      // `linkTitle` is passed before `linkImgUrl`, matching this constructor's parameter order.
      return new InspirationShare(__typename, tag1, title, content, linkUrl, linkTitle, linkImgUrl);
    }
  }
}
