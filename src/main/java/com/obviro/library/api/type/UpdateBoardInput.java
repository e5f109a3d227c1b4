/*
 * Holds the values of a GraphQL input object and writes them to an Apollo InputFieldWriter.
 * Callers fill a Builder, whose build() rejects a missing boardId, title, type or tag and then
 * hands every value to the package-private constructor; the other eleven fields are Input wrappers
 * that start absent. marshaller() always writes the four required fields, then writes each
 * optional one only when its Input is defined. As a result, an unset field is left out while one
 * set to null is sent as null. equals and hashCode cover all fifteen fields, and the hash is
 * cached after it is first computed.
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
 * 알림장 수정 Form
 */
public final class UpdateBoardInput implements InputType {
  /**
   * Required; build() rejects null, so equals and hashCode call its methods without null checks,
   * and the marshaller writes it as an ID custom scalar.
   */
  private final String boardId;

  private final String title;

  /**
   * Each Input field below has two states that the marshaller keeps apart: not defined, which
   * leaves the field out of the output, and defined, whose value may still be null and is then
   * written as an explicit null.
   */
  private final Input<String> content;

  /**
   * Required like tag; the marshaller writes its rawValue() string, not the enum itself.
   */
  private final BoardEnum type;

  private final BoardTagEnum tag;

  private final Input<List<ImageInput>> imageInputs;

  private final Input<String> linkTitle;

  private final Input<String> linkUrl;

  private final Input<String> linkImageUrl;

  /**
   * Written with writeInt, so the output holds an integer, or null when the field was set through
   * autoRemindAt(null).
   */
  private final Input<Integer> autoRemindAt;

  private final Input<String> inspirationId;

  private final Input<String> kindergartenLibraryId;

  private final Input<String> inspirationCollectionId;

  /**
   * Each element is written as an ID custom scalar, not as a plain string.
   */
  private final Input<List<String>> newStudentIds;

  private final Input<String> clientMutationId;

  /**
   * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true.
   */
  private volatile transient int $hashCode;

  /**
   * Set only after $hashCode has been stored; since both fields are volatile, a thread that reads
   * true also sees the finished hash.
   */
  private volatile transient boolean $hashCodeMemoized;

  /**
   * Performs no checks; Builder.build() enforces the required fields and supplies absent Inputs
   * for unset optional ones, so any other caller in the package must do the same.
   */
  UpdateBoardInput(String boardId, String title, Input<String> content, BoardEnum type,
      BoardTagEnum tag, Input<List<ImageInput>> imageInputs, Input<String> linkTitle,
      Input<String> linkUrl, Input<String> linkImageUrl, Input<Integer> autoRemindAt,
      Input<String> inspirationId, Input<String> kindergartenLibraryId,
      Input<String> inspirationCollectionId, Input<List<String>> newStudentIds,
      Input<String> clientMutationId) {
    this.boardId = boardId;
    this.title = title;
    this.content = content;
    this.type = type;
    this.tag = tag;
    this.imageInputs = imageInputs;
    this.linkTitle = linkTitle;
    this.linkUrl = linkUrl;
    this.linkImageUrl = linkImageUrl;
    this.autoRemindAt = autoRemindAt;
    this.inspirationId = inspirationId;
    this.kindergartenLibraryId = kindergartenLibraryId;
    this.inspirationCollectionId = inspirationCollectionId;
    this.newStudentIds = newStudentIds;
    this.clientMutationId = clientMutationId;
  }

  public String boardId() {
    return this.boardId;
  }

  public String title() {
    return this.title;
  }

  /**
   * Returns null both when content is absent and when it was set to null; only the marshaller,
   * through content.defined, tells these apart. The same holds for every accessor below that
   * unwraps an Input.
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

  public Integer autoRemindAt() {
    return this.autoRemindAt.value;
  }

  public String inspirationId() {
    return this.inspirationId.value;
  }

  public String kindergartenLibraryId() {
    return this.kindergartenLibraryId.value;
  }

  public String inspirationCollectionId() {
    return this.inspirationCollectionId.value;
  }

  public List<String> newStudentIds() {
    return this.newStudentIds.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The returned marshaller reads this object's final fields each time marshal runs, so it can
    // be invoked repeatedly and writes the same fields each time.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("boardId", CustomType.ID, boardId);
        writer.writeString("title", title);
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        // type and tag are non-null after build(), so rawValue() is called without a guard.
        writer.writeString("type", type.rawValue());
        writer.writeString("tag", tag.rawValue());
        if (imageInputs.defined) {
          // A defined but null list is written as an explicit null; a non-null list is written
          // element by element through the ListWriter callback, so an empty list yields an empty
          // array.
          writer.writeList("imageInputs", imageInputs.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageInput $item : imageInputs.value) {
                // Each ImageInput writes itself through its own marshaller; a null element is
                // written as a null object.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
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
        if (autoRemindAt.defined) {
          writer.writeInt("autoRemindAt", autoRemindAt.value);
        }
        if (inspirationId.defined) {
          // Defined IDs are written as ID custom scalars, and a defined null value is passed
          // through as null.
          writer.writeCustom("inspirationId", CustomType.ID, inspirationId.value != null ? inspirationId.value : null);
        }
        if (kindergartenLibraryId.defined) {
          writer.writeCustom("kindergartenLibraryId", CustomType.ID, kindergartenLibraryId.value != null ? kindergartenLibraryId.value : null);
        }
        if (inspirationCollectionId.defined) {
          writer.writeCustom("inspirationCollectionId", CustomType.ID, inspirationCollectionId.value != null ? inspirationCollectionId.value : null);
        }
        if (newStudentIds.defined) {
          // Handles null and empty lists the same way as imageInputs, but each element goes
          // through writeCustom as an ID.
          writer.writeList("newStudentIds", newStudentIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : newStudentIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1, each field multiplies the running value by 1000003 and XORs in that
      // field's hash, with int overflow wrapping silently. For example, if boardId.hashCode() were
      // 97, the first step would give 1000003 ^ 97 = 999970. It hashes the same fifteen fields
      // that equals compares, so equal objects hash alike.
      int h = 1;
      h *= 1000003;
      h ^= boardId.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= tag.hashCode();
      h *= 1000003;
      h ^= imageInputs.hashCode();
      h *= 1000003;
      h ^= linkTitle.hashCode();
      h *= 1000003;
      h ^= linkUrl.hashCode();
      h *= 1000003;
      h ^= linkImageUrl.hashCode();
      h *= 1000003;
      h ^= autoRemindAt.hashCode();
      h *= 1000003;
      h ^= inspirationId.hashCode();
      h *= 1000003;
      h ^= kindergartenLibraryId.hashCode();
      h *= 1000003;
      h ^= inspirationCollectionId.hashCode();
      h *= 1000003;
      h ^= newStudentIds.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      // The hash is stored before the flag, so a reader that sees the flag set never returns an
      // unset 0.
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
    // The class is final, so instanceof matches only this exact type and equality stays symmetric.
    if (o instanceof UpdateBoardInput) {
      UpdateBoardInput that = (UpdateBoardInput) o;
      // Every field is non-null here: the required ones because of build(), and the Input ones
      // because the builder starts them absent and rejects null wrappers.
      return this.boardId.equals(that.boardId)
       && this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.type.equals(that.type)
       && this.tag.equals(that.tag)
       && this.imageInputs.equals(that.imageInputs)
       && this.linkTitle.equals(that.linkTitle)
       && this.linkUrl.equals(that.linkUrl)
       && this.linkImageUrl.equals(that.linkImageUrl)
       && this.autoRemindAt.equals(that.autoRemindAt)
       && this.inspirationId.equals(that.inspirationId)
       && this.kindergartenLibraryId.equals(that.kindergartenLibraryId)
       && this.inspirationCollectionId.equals(that.inspirationCollectionId)
       && this.newStudentIds.equals(that.newStudentIds)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  /**
   * Mutable and reusable: each setter overwrites one field and returns this for chaining, and
   * build() can be called again after further changes.
   */
  public static final class Builder {
    private String boardId;

    private String title;

    /**
     * Optional fields start absent, so any left unset are omitted by the marshaller rather than
     * sent as null.
     */
    private Input<String> content = Input.absent();

    private BoardEnum type;

    private BoardTagEnum tag;

    private Input<List<ImageInput>> imageInputs = Input.absent();

    private Input<String> linkTitle = Input.absent();

    private Input<String> linkUrl = Input.absent();

    private Input<String> linkImageUrl = Input.absent();

    private Input<Integer> autoRemindAt = Input.absent();

    private Input<String> inspirationId = Input.absent();

    private Input<String> kindergartenLibraryId = Input.absent();

    private Input<String> inspirationCollectionId = Input.absent();

    private Input<List<String>> newStudentIds = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * Required values are checked in build(), not when set, so they can be supplied in any order.
     */
    public Builder boardId(String boardId) {
      this.boardId = boardId;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even for null, so content(null) sends an explicit
     * null, whereas never calling this setter sends nothing.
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

    public Builder autoRemindAt(Integer autoRemindAt) {
      this.autoRemindAt = Input.fromNullable(autoRemindAt);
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

    public Builder inspirationCollectionId(String inspirationCollectionId) {
      this.inspirationCollectionId = Input.fromNullable(inspirationCollectionId);
      return this;
    }

    public Builder newStudentIds(List<String> newStudentIds) {
      this.newStudentIds = Input.fromNullable(newStudentIds);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Takes the Input wrapper itself, which lets a caller pass Input.absent() to undo an earlier
     * setter; the wrapper must not be null, though its value may be. The other *Input setters
     * below follow the same rule.
     */
    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder imageInputsInput(Input<List<ImageInput>> imageInputs) {
      this.imageInputs = Utils.checkNotNull(imageInputs, "imageInputs == null");
      return this;
    }

    public Builder linkTitleInput(Input<String> linkTitle) {
      this.linkTitle = Utils.checkNotNull(linkTitle, "linkTitle == null");
      return this;
    }

    public Builder linkUrlInput(Input<String> linkUrl) {
      this.linkUrl = Utils.checkNotNull(linkUrl, "linkUrl == null");
      return this;
    }

    public Builder linkImageUrlInput(Input<String> linkImageUrl) {
      this.linkImageUrl = Utils.checkNotNull(linkImageUrl, "linkImageUrl == null");
      return this;
    }

    public Builder autoRemindAtInput(Input<Integer> autoRemindAt) {
      this.autoRemindAt = Utils.checkNotNull(autoRemindAt, "autoRemindAt == null");
      return this;
    }

    public Builder inspirationIdInput(Input<String> inspirationId) {
      this.inspirationId = Utils.checkNotNull(inspirationId, "inspirationId == null");
      return this;
    }

    public Builder kindergartenLibraryIdInput(Input<String> kindergartenLibraryId) {
      this.kindergartenLibraryId = Utils.checkNotNull(kindergartenLibraryId, "kindergartenLibraryId == null");
      return this;
    }

    public Builder inspirationCollectionIdInput(Input<String> inspirationCollectionId) {
      this.inspirationCollectionId = Utils.checkNotNull(inspirationCollectionId, "inspirationCollectionId == null");
      return this;
    }

    public Builder newStudentIdsInput(Input<List<String>> newStudentIds) {
      this.newStudentIds = Utils.checkNotNull(newStudentIds, "newStudentIds == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateBoardInput build() {
      // The required fields are checked in the order boardId, title, type, tag, so only the first
      // missing one is named in the exception.
      Utils.checkNotNull(boardId, "boardId == null");
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(type, "type == null");
      Utils.checkNotNull(tag, "tag == null");
      return new UpdateBoardInput(boardId, title, content, type, tag, imageInputs, linkTitle, linkUrl, linkImageUrl, autoRemindAt, inspirationId, kindergartenLibraryId, inspirationCollectionId, newStudentIds, clientMutationId);
    }
  }
}
