/*
 * Holds one Notice result as an immutable value with seven string-backed fields, where
 * `__typename` and `tag` are required and the other five may be null. `Mapper` reads the fields
 * from a `ResponseReader` in the order of `$responseFields` and turns the raw `tag` string into a
 * `BoardTagEnum`. `marshaller()` writes the same fields back in the same order, turning `tag` back
 * into its raw string. `Builder` and `toBuilder()` create modified copies. `toString()` and
 * `hashCode()` compute their result once per instance and then reuse it.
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

public class InspirationNotice implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment InspirationNotice on Notice {\n"
      + "  __typename\n"
      + "  tag\n"
      + "  title\n"
      + "  content\n"
      + "  linkUrl\n"
      + "  linkImgUrl\n"
      + "  linkTitle\n"
      + "}";

  /**
   * `Mapper` and `marshaller()` look these entries up by index, so position 0 through 6 must match
   * the field order used there. The fourth argument marks the first two as non-optional and the
   * rest as optional. `tag` is declared as a plain string because the enum conversion happens
   * outside the reader and writer.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("tag", "tag", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkImgUrl", "linkImgUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final BoardTagEnum tag;

  final String title;

  final String content;

  final String linkUrl;

  final String linkImgUrl;

  final String linkTitle;

  /**
   * Built on the first `toString()` call. If two threads race, both build the same text, so the
   * duplicate write does no harm.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legitimate hash value and cannot also mean "not
   * computed yet".
   */
  private transient volatile boolean $hashCodeMemoized;

  public InspirationNotice(@NotNull String __typename, @NotNull BoardTagEnum tag,
      @Nullable String title, @Nullable String content, @Nullable String linkUrl,
      @Nullable String linkImgUrl, @Nullable String linkTitle) {
    // Only `__typename` and `tag` are checked, so a null in either one is rejected here at
    // construction time rather than later in `equals` or `hashCode`. The five link and text fields
    // are stored as given, null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.tag = Utils.checkNotNull(tag, "tag == null");
    this.title = title;
    this.content = content;
    this.linkUrl = linkUrl;
    this.linkImgUrl = linkImgUrl;
    this.linkTitle = linkTitle;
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

  public @Nullable String linkImgUrl() {
    return this.linkImgUrl;
  }

  public @Nullable String linkTitle() {
    return this.linkTitle;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], InspirationNotice.this.__typename);
        // `tag` is sent as its raw string, which matches the string type declared in
        // `$responseFields[1]`. The constructor guarantees `tag` is non-null, so this call cannot
        // hit a null receiver.
        writer.writeString($responseFields[1], InspirationNotice.this.tag.rawValue());
        writer.writeString($responseFields[2], InspirationNotice.this.title);
        writer.writeString($responseFields[3], InspirationNotice.this.content);
        writer.writeString($responseFields[4], InspirationNotice.this.linkUrl);
        writer.writeString($responseFields[5], InspirationNotice.this.linkImgUrl);
        writer.writeString($responseFields[6], InspirationNotice.this.linkTitle);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "InspirationNotice{"
        + "__typename=" + __typename + ", "
        + "tag=" + tag + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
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
    if (o instanceof InspirationNotice) {
      InspirationNotice that = (InspirationNotice) o;
      // `__typename` and `tag` are compared directly because the constructor keeps them non-null.
      // Each nullable field counts as equal when both sides are null or both hold equal strings.
      return this.__typename.equals(that.__typename)
       && this.tag.equals(that.tag)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.content == null ? that.content == null : this.content.equals(that.content))
       && (this.linkUrl == null ? that.linkUrl == null : this.linkUrl.equals(that.linkUrl))
       && (this.linkImgUrl == null ? that.linkImgUrl == null : this.linkImgUrl.equals(that.linkImgUrl))
       && (this.linkTitle == null ? that.linkTitle == null : this.linkTitle.equals(that.linkTitle));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each of the seven fields folds in as "multiply by 1000003, then XOR", and a null field
      // adds 0. For example, the first step gives 1 * 1000003 = 1000003, which is then XORed with
      // `__typename.hashCode()`. Overflow simply wraps around in int arithmetic, and this matches
      // the fields and null handling used by `equals`.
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
      h ^= (linkImgUrl == null) ? 0 : linkImgUrl.hashCode();
      h *= 1000003;
      h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
      $hashCode = h;
      // The flag is set after `$hashCode` is stored. Because both are volatile, a thread that sees
      // the flag as true also sees the finished hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * All seven current values are copied, so calling `build()` with no changes in between gives an
   * instance equal to this one.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .tag(this.tag)
      .title(this.title)
      .content(this.content)
      .linkUrl(this.linkUrl)
      .linkImgUrl(this.linkImgUrl)
      .linkTitle(this.linkTitle);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The builder holds no checks of its own, so required values may stay null until `build()`
   * checks them.
   */
  public static final class Builder {
    private @NotNull String __typename;

    private @NotNull BoardTagEnum tag;

    private @Nullable String title;

    private @Nullable String content;

    private @Nullable String linkUrl;

    private @Nullable String linkImgUrl;

    private @Nullable String linkTitle;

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

    public Builder linkImgUrl(@Nullable String linkImgUrl) {
      this.linkImgUrl = linkImgUrl;
      return this;
    }

    public Builder linkTitle(@Nullable String linkTitle) {
      this.linkTitle = linkTitle;
      return this;
    }

    public InspirationNotice build() {
      // This checks the same two fields with the same messages as the constructor, so a builder
      // missing `__typename` or `tag` fails at this point.
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(tag, "tag == null");
      return new InspirationNotice(__typename, tag, title, content, linkUrl, linkImgUrl, linkTitle);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<InspirationNotice> {
    @Override
    public InspirationNotice map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String tag = reader.readString($responseFields[1]);
      // A null raw `tag` is passed on as null instead of being converted. The constructor then
      // rejects it, just as it rejects a null `__typename`.
      final BoardTagEnum tag1 = tag != null ? BoardTagEnum.safeValueOf(tag) : null;
      final String title = reader.readString($responseFields[2]);
      final String content = reader.readString($responseFields[3]);
      final String linkUrl = reader.readString($responseFields[4]);
      final String linkImgUrl = reader.readString($responseFields[5]);
      final String linkTitle = reader.readString($responseFields[6]);
      // Arguments follow the constructor's parameter order, which puts `linkImgUrl` before
      // `linkTitle`.
      return new InspirationNotice(__typename, tag1, title, content, linkUrl, linkImgUrl, linkTitle);
    }
  }
}
