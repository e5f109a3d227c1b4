/*
 * Holds the arguments for creating a board and turns them into GraphQL input fields through
 * Apollo's InputFieldMarshaller. Callers fill a Builder, whose build() checks that title, type and
 * tag are set and then passes every field to the package-private constructor; the resulting object
 * is immutable. Each other field is wrapped in an Input that records whether a value was supplied,
 * and marshaller() writes such a field only when it is defined. hashCode() and equals() cover all
 * sixteen fields, with the hash computed once and cached.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

/**
 * `createBoardV1` 操作所需的 data.
 */
public final class CreateBoardV1Input implements InputType {
  /**
   * Required; build() rejects null, so marshal, hashCode and equals dereference it without a
   * check.
   */
  private final String title;

  /**
   * Optional fields use Input: defined false means the key is left out of the request, while
   * defined true with a null value sends an explicit null.
   */
  private final Input<String> content;

  /**
   * Required like title; marshal sends the string from rawValue() rather than the enum constant
   * itself.
   */
  private final BoardEnum type;

  private final BoardTagEnum tag;

  private final Input<String> kindergartenId;

  private final Input<List<ClazzInput>> clazzs;

  private final Input<List<ImageInput>> imageInputs;

  private final Input<String> linkTitle;

  private final Input<String> linkUrl;

  private final Input<String> linkImageUrl;

  private final Input<String> inspirationId;

  private final Input<String> kindergartenLibraryId;

  private final Input<Integer> autoRemindAt;

  private final Input<List<String>> kindergartenIds;

  private final Input<String> inspirationCollectionId;

  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode(), filled on the first call and returned once $hashCodeMemoized is true;
   * transient keeps it out of serialized state and volatile makes the write visible to other
   * threads.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so instances come from Builder.build(), which has already null-checked title,
   * type and tag. None of the Input arguments can be null here, because the builder starts each at
   * Input.absent() and its setters never store a null wrapper.
   */
  CreateBoardV1Input(String title, Input<String> content, BoardEnum type, BoardTagEnum tag,
      Input<String> kindergartenId, Input<List<ClazzInput>> clazzs,
      Input<List<ImageInput>> imageInputs, Input<String> linkTitle, Input<String> linkUrl,
      Input<String> linkImageUrl, Input<String> inspirationId, Input<String> kindergartenLibraryId,
      Input<Integer> autoRemindAt, Input<List<String>> kindergartenIds,
      Input<String> inspirationCollectionId, Input<String> clientMutationId) {
    this.title = title;
    this.content = content;
    this.type = type;
    this.tag = tag;
    this.kindergartenId = kindergartenId;
    this.clazzs = clazzs;
    this.imageInputs = imageInputs;
    this.linkTitle = linkTitle;
    this.linkUrl = linkUrl;
    this.linkImageUrl = linkImageUrl;
    this.inspirationId = inspirationId;
    this.kindergartenLibraryId = kindergartenLibraryId;
    this.autoRemindAt = autoRemindAt;
    this.kindergartenIds = kindergartenIds;
    this.inspirationCollectionId = inspirationCollectionId;
    this.clientMutationId = clientMutationId;
  }

  public String title() {
    return this.title;
  }

  /**
   * Returns only the wrapped value, so an absent field and one explicitly set to null both read as
   * null here; only marshal tells them apart, through the defined flag.
   */
  public String content() {
    return this.content.value;
  }

  public BoardEnum type() {
    return this.type;
  }

  public BoardTagEnum tag() {
    return this.tag;
  }

  public String kindergartenId() {
    return this.kindergartenId.value;
  }

  public List<ClazzInput> clazzs() {
    return this.clazzs.value;
  }

  public List<ImageInput> imageInputs() {
    return this.imageInputs.value;
  }

  public String linkTitle() {
    return this.linkTitle.value;
  }

  public String linkUrl() {
    return this.linkUrl.value;
  }

  public String linkImageUrl() {
    return this.linkImageUrl.value;
  }

  public String inspirationId() {
    return this.inspirationId.value;
  }

  public String kindergartenLibraryId() {
    return this.kindergartenLibraryId.value;
  }

  public Integer autoRemindAt() {
    return this.autoRemindAt.value;
  }

  public List<String> kindergartenIds() {
    return this.kindergartenIds.value;
  }

  public String inspirationCollectionId() {
    return this.inspirationCollectionId.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  /**
   * The new builder starts with every optional field absent and title, type and tag unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields are written unconditionally; each optional field that follows is skipped
        // entirely unless its Input is defined.
        writer.writeString("title", title);
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        // type and tag are sent as their rawValue() strings; build() guarantees both are non-null.
        writer.writeString("type", type.rawValue());
        writer.writeString("tag", tag.rawValue());
        if (kindergartenId.defined) {
          // ID-typed fields go through writeCustom with CustomType.ID instead of writeString.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId.value != null ? kindergartenId.value : null);
        }
        if (clazzs.defined) {
          // A defined but null list is written as null instead of a ListWriter; otherwise each
          // element is marshalled as a nested object in list order, and a null element becomes a
          // null object. For example, clazzs set to [a, null] sends two items, the second one
          // null.
          writer.writeList("clazzs", clazzs.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ClazzInput _item : clazzs.value) {
                listItemWriter.writeObject(_item != null ? _item.marshaller() : null);
              }
            }
          } : null);
        }
        if (imageInputs.defined) {
          writer.writeList("imageInputs", imageInputs.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageInput _item : imageInputs.value) {
                listItemWriter.writeObject(_item != null ? _item.marshaller() : null);
              }
            }
          } : null);
        }
        if (linkTitle.defined) {
          writer.writeString("linkTitle", linkTitle.value);
        }
        if (linkUrl.defined) {
          writer.writeString("linkUrl", linkUrl.value);
        }
        if (linkImageUrl.defined) {
          writer.writeString("linkImageUrl", linkImageUrl.value);
        }
        if (inspirationId.defined) {
          writer.writeCustom("inspirationId", CustomType.ID, inspirationId.value != null ? inspirationId.value : null);
        }
        if (kindergartenLibraryId.defined) {
          writer.writeCustom("kindergartenLibraryId", CustomType.ID, kindergartenLibraryId.value != null ? kindergartenLibraryId.value : null);
        }
        if (autoRemindAt.defined) {
          // autoRemindAt is an Integer and goes through writeInt; an explicitly null value is
          // handed to writeInt as null.
          writer.writeInt("autoRemindAt", autoRemindAt.value);
        }
        if (kindergartenIds.defined) {
          writer.writeList("kindergartenIds", kindergartenIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String _item : kindergartenIds.value) {
                // Each string in kindergartenIds is written as an ID scalar, null items included,
                // unlike the object lists above, which marshal nested inputs.
                listItemWriter.writeCustom(CustomType.ID, _item);
              }
            }
          } : null);
        }
        if (inspirationCollectionId.defined) {
          writer.writeCustom("inspirationCollectionId", CustomType.ID, inspirationCollectionId.value != null ? inspirationCollectionId.value : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on the first call only; since every field is final, later calls return the same
    // value. Threads racing on the first call each compute the same number, so the cached result
    // does not depend on which write lands last.
    if (!$hashCodeMemoized) {
      // Starting at 1, each step multiplies by 1000003 and XORs in the next field's hash in
      // declaration order; after the first field h is 1000003 ^ title.hashCode(), so swapping two
      // field values changes the result.
      int h = 1;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= tag.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= clazzs.hashCode();
      h *= 1000003;
      h ^= imageInputs.hashCode();
      h *= 1000003;
      h ^= linkTitle.hashCode();
      h *= 1000003;
      h ^= linkUrl.hashCode();
      h *= 1000003;
      h ^= linkImageUrl.hashCode();
      h *= 1000003;
      h ^= inspirationId.hashCode();
      h *= 1000003;
      h ^= kindergartenLibraryId.hashCode();
      h *= 1000003;
      h ^= autoRemindAt.hashCode();
      h *= 1000003;
      h ^= kindergartenIds.hashCode();
      h *= 1000003;
      h ^= inspirationCollectionId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateBoardV1Input) {
      CreateBoardV1Input that = (CreateBoardV1Input) o;
      // Compares the same sixteen fields as hashCode(), so equal objects hash equally; optional
      // fields compare through Input.equals, and the required fields are non-null because build()
      // checked them.
      return this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.type.equals(that.type)
       && this.tag.equals(that.tag)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.clazzs.equals(that.clazzs)
       && this.imageInputs.equals(that.imageInputs)
       && this.linkTitle.equals(that.linkTitle)
       && this.linkUrl.equals(that.linkUrl)
       && this.linkImageUrl.equals(that.linkImageUrl)
       && this.inspirationId.equals(that.inspirationId)
       && this.kindergartenLibraryId.equals(that.kindergartenLibraryId)
       && this.autoRemindAt.equals(that.autoRemindAt)
       && this.kindergartenIds.equals(that.kindergartenIds)
       && this.inspirationCollectionId.equals(that.inspirationCollectionId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  /**
   * Mutable collector with chained setters; build() does not reset it, so calling build() again
   * yields a new object from the current values.
   */
  public static final class Builder {
    /**
     * title, type and tag have no default; build() fails if any is still null.
     */
    private String title;

    /**
     * Optional fields start absent, so any field never set is omitted from the request.
     */
    private Input<String> content = Input.absent();

    private BoardEnum type;

    private BoardTagEnum tag;

    private Input<String> kindergartenId = Input.absent();

    private Input<List<ClazzInput>> clazzs = Input.absent();

    private Input<List<ImageInput>> imageInputs = Input.absent();

    private Input<String> linkTitle = Input.absent();

    private Input<String> linkUrl = Input.absent();

    private Input<String> linkImageUrl = Input.absent();

    private Input<String> inspirationId = Input.absent();

    private Input<String> kindergartenLibraryId = Input.absent();

    private Input<Integer> autoRemindAt = Input.absent();

    private Input<List<String>> kindergartenIds = Input.absent();

    private Input<String> inspirationCollectionId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * The plain setters wrap with Input.fromNullable, which marks the field defined even for null:
     * content(null) sends "content": null rather than leaving the key out.
     */
    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder type(BoardEnum type) {
      this.type = type;
      return this;
    }

    public Builder tag(BoardTagEnum tag) {
      this.tag = tag;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = Input.fromNullable(kindergartenId);
      return this;
    }

    public Builder clazzs(List<ClazzInput> clazzs) {
      this.clazzs = Input.fromNullable(clazzs);
      return this;
    }

    public Builder imageInputs(List<ImageInput> imageInputs) {
      this.imageInputs = Input.fromNullable(imageInputs);
      return this;
    }

    public Builder linkTitle(String linkTitle) {
      this.linkTitle = Input.fromNullable(linkTitle);
      return this;
    }

    public Builder linkUrl(String linkUrl) {
      this.linkUrl = Input.fromNullable(linkUrl);
      return this;
    }

    public Builder linkImageUrl(String linkImageUrl) {
      this.linkImageUrl = Input.fromNullable(linkImageUrl);
      return this;
    }

    public Builder inspirationId(String inspirationId) {
      this.inspirationId = Input.fromNullable(inspirationId);
      return this;
    }

    public Builder kindergartenLibraryId(String kindergartenLibraryId) {
      this.kindergartenLibraryId = Input.fromNullable(kindergartenLibraryId);
      return this;
    }

    public Builder autoRemindAt(Integer autoRemindAt) {
      this.autoRemindAt = Input.fromNullable(autoRemindAt);
      return this;
    }

    public Builder kindergartenIds(List<String> kindergartenIds) {
      this.kindergartenIds = Input.fromNullable(kindergartenIds);
      return this;
    }

    public Builder inspirationCollectionId(String inspirationCollectionId) {
      this.inspirationCollectionId = Input.fromNullable(inspirationCollectionId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#content} input.
     */
    public Builder contentInput(Input<String> content) {
      // The *Input setters take the Input itself, so passing Input.absent() returns a field to
      // unsent; a null wrapper is rejected by checkNotNull.
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#kindergartenId} input.
     */
    public Builder kindergartenIdInput(Input<String> kindergartenId) {
      this.kindergartenId = Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#clazzs} input.
     */
    public Builder clazzsInput(Input<List<ClazzInput>> clazzs) {
      this.clazzs = Utils.checkNotNull(clazzs, "clazzs == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#imageInputs} input.
     */
    public Builder imageInputsInput(Input<List<ImageInput>> imageInputs) {
      this.imageInputs = Utils.checkNotNull(imageInputs, "imageInputs == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#linkTitle} input.
     */
    public Builder linkTitleInput(Input<String> linkTitle) {
      this.linkTitle = Utils.checkNotNull(linkTitle, "linkTitle == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#linkUrl} input.
     */
    public Builder linkUrlInput(Input<String> linkUrl) {
      this.linkUrl = Utils.checkNotNull(linkUrl, "linkUrl == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#linkImageUrl} input.
     */
    public Builder linkImageUrlInput(Input<String> linkImageUrl) {
      this.linkImageUrl = Utils.checkNotNull(linkImageUrl, "linkImageUrl == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#inspirationId} input.
     */
    public Builder inspirationIdInput(Input<String> inspirationId) {
      this.inspirationId = Utils.checkNotNull(inspirationId, "inspirationId == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#kindergartenLibraryId} input.
     */
    public Builder kindergartenLibraryIdInput(Input<String> kindergartenLibraryId) {
      this.kindergartenLibraryId = Utils.checkNotNull(kindergartenLibraryId, "kindergartenLibraryId == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#autoRemindAt} input.
     */
    public Builder autoRemindAtInput(Input<Integer> autoRemindAt) {
      this.autoRemindAt = Utils.checkNotNull(autoRemindAt, "autoRemindAt == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#kindergartenIds} input.
     */
    public Builder kindergartenIdsInput(Input<List<String>> kindergartenIds) {
      this.kindergartenIds = Utils.checkNotNull(kindergartenIds, "kindergartenIds == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#inspirationCollectionId} input.
     */
    public Builder inspirationCollectionIdInput(Input<String> inspirationCollectionId) {
      this.inspirationCollectionId = Utils.checkNotNull(inspirationCollectionId, "inspirationCollectionId == null");
      return this;
    }

    /**
     * Sets the value for {@link CreateBoardV1Input#clientMutationId} input.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateBoardV1Input build() {
      // Only these three are checked; the optional Inputs are already non-null by construction.
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(tag, "tag == null");
      // Argument order must match the constructor's parameters, since many neighbours share the
      // type Input<String> and a swapped pair would still compile.
      return new CreateBoardV1Input(title, content, type, tag, kindergartenId, clazzs, imageInputs, linkTitle, linkUrl, linkImageUrl, inspirationId, kindergartenLibraryId, autoRemindAt, kindergartenIds, inspirationCollectionId, clientMutationId);
    }
  }
}
