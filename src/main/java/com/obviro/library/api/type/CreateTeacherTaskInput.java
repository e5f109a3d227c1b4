/*
 * Packs the arguments for creating a teacher task into an immutable Apollo GraphQL input object
 * and writes them out field by field when a request is serialized. Callers obtain a Builder from
 * builder(), set values, and call build(). build() rejects a missing title, visibleType, clazzId,
 * kindergartenId or creatorId. Every other field is held in an Input wrapper so that a field never
 * set (absent) can be told apart from one set to null. The marshaller always writes the five
 * required fields, skips any absent Input, and writes a defined Input even when its value is null.
 * equals and hashCode cover the same fields, wrappers included.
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
 * Instances come only from Builder.build(), since the constructor is package-private. When built
 * that way, no field here is null, which equals, hashCode and the marshaller all depend on.
 */
public final class CreateTeacherTaskInput implements InputType {
  /**
   * Required; build() refuses a null title, so the marshaller writes it without a defined check.
   */
  private final String title;

  /**
   * Optional; the wrapper's defined flag, not the value, decides whether the marshaller emits the
   * key at all.
   */
  private final Input<String> description;

  private final Input<String> linkUrl;

  private final Input<String> linkTitle;

  private final Input<String> linkImageUrl;

  /**
   * A nested input object; when present it is serialized through its own marshaller rather than as
   * a scalar.
   */
  private final Input<VideoInput> video;

  private final Input<List<ImageInput>> images;

  private final Input<List<MediaFlowInput>> medias;

  private final Input<Boolean> imageRequired;

  private final Input<Boolean> textRequired;

  private final Input<Boolean> audioRequired;

  private final Input<Boolean> videoRequired;

  private final Input<String> subjectId;

  /**
   * Required and not wrapped; it is sent as the enum's raw string value.
   */
  private final VisibleTypeEnum visibleType;

  private final Input<List<String>> studentIds;

  /**
   * Required like kindergartenId and creatorId; all three are always written as ID custom scalars.
   */
  private final String clazzId;

  private final String kindergartenId;

  private final String creatorId;

  private final Input<String> inspirationId;

  private final Input<String> kindergartenLibraryId;

  /**
   * Optional integer; a defined wrapper holding null is written as an explicit null.
   */
  private final Input<Integer> autoRemindAt;

  private final Input<String> inspirationCollectionId;

  private final Input<String> clientMutationId;

  /**
   * Cached result of hashCode(), meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored, so a thread that reads true also sees the stored hash through
   * the volatile fields. Two threads may both compute it first, but all the fields are final, so
   * they store the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the arguments without checking them; Builder.build() does the null checks and supplies
   * absent wrappers for every optional field left unset.
   */
  CreateTeacherTaskInput(String title, Input<String> description, Input<String> linkUrl,
      Input<String> linkTitle, Input<String> linkImageUrl, Input<VideoInput> video,
      Input<List<ImageInput>> images, Input<List<MediaFlowInput>> medias,
      Input<Boolean> imageRequired, Input<Boolean> textRequired, Input<Boolean> audioRequired,
      Input<Boolean> videoRequired, Input<String> subjectId, VisibleTypeEnum visibleType,
      Input<List<String>> studentIds, String clazzId, String kindergartenId, String creatorId,
      Input<String> inspirationId, Input<String> kindergartenLibraryId, Input<Integer> autoRemindAt,
      Input<String> inspirationCollectionId, Input<String> clientMutationId) {
    this.title = title;
    this.description = description;
    this.linkUrl = linkUrl;
    this.linkTitle = linkTitle;
    this.linkImageUrl = linkImageUrl;
    this.video = video;
    this.images = images;
    this.medias = medias;
    this.imageRequired = imageRequired;
    this.textRequired = textRequired;
    this.audioRequired = audioRequired;
    this.videoRequired = videoRequired;
    this.subjectId = subjectId;
    this.visibleType = visibleType;
    this.studentIds = studentIds;
    this.clazzId = clazzId;
    this.kindergartenId = kindergartenId;
    this.creatorId = creatorId;
    this.inspirationId = inspirationId;
    this.kindergartenLibraryId = kindergartenLibraryId;
    this.autoRemindAt = autoRemindAt;
    this.inspirationCollectionId = inspirationCollectionId;
    this.clientMutationId = clientMutationId;
  }

  public String title() {
    return this.title;
  }

  /**
   * Unwraps the Input, so it returns null both when the field was never set and when it was set to
   * null; use the field's defined flag to tell them apart. The other optional getters behave the
   * same way.
   */
  public String description() {
    return this.description.value;
  }

  public String linkUrl() {
    return this.linkUrl.value;
  }

  public String linkTitle() {
    return this.linkTitle.value;
  }

  public String linkImageUrl() {
    return this.linkImageUrl.value;
  }

  public VideoInput video() {
    return this.video.value;
  }

  /**
   * Returns the list held by the wrapper as it is, with no defensive copy made here.
   */
  public List<ImageInput> images() {
    return this.images.value;
  }

  public List<MediaFlowInput> medias() {
    return this.medias.value;
  }

  public Boolean imageRequired() {
    return this.imageRequired.value;
  }

  public Boolean textRequired() {
    return this.textRequired.value;
  }

  public Boolean audioRequired() {
    return this.audioRequired.value;
  }

  public Boolean videoRequired() {
    return this.videoRequired.value;
  }

  public String subjectId() {
    return this.subjectId.value;
  }

  public VisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  public List<String> studentIds() {
    return this.studentIds.value;
  }

  public String clazzId() {
    return this.clazzId;
  }

  public String kindergartenId() {
    return this.kindergartenId;
  }

  public String creatorId() {
    return this.creatorId;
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

  public String inspirationCollectionId() {
    return this.inspirationCollectionId.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a fresh marshaller that reads this object's final fields when marshal
    // runs. Fields are written in declaration order.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("title", title);
        // This pattern repeats for every optional field. An absent Input is skipped, leaving the
        // key out of the request, while a defined Input with a null value sends an explicit null.
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (linkUrl.defined) {
          writer.writeString("linkUrl", linkUrl.value);
        }
        if (linkTitle.defined) {
          writer.writeString("linkTitle", linkTitle.value);
        }
        if (linkImageUrl.defined) {
          writer.writeString("linkImageUrl", linkImageUrl.value);
        }
        if (video.defined) {
          // A null video produces a null marshaller, which writes the key with a null value
          // instead of a nested object.
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        if (images.defined) {
          // The ListWriter runs only when the writer invokes it, and it iterates the list at that
          // point. Null elements are written as null objects, and a null list writes a null for
          // the whole key.
          writer.writeList("images", images.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageInput $item : images.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (medias.defined) {
          // Same treatment as images: each non-null element supplies its own marshaller.
          writer.writeList("medias", medias.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (MediaFlowInput $item : medias.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (imageRequired.defined) {
          // The Boolean is passed as is, so a defined wrapper holding null is written as null.
          writer.writeBoolean("imageRequired", imageRequired.value);
        }
        if (textRequired.defined) {
          writer.writeBoolean("textRequired", textRequired.value);
        }
        if (audioRequired.defined) {
          writer.writeBoolean("audioRequired", audioRequired.value);
        }
        if (videoRequired.defined) {
          writer.writeBoolean("videoRequired", videoRequired.value);
        }
        if (subjectId.defined) {
          // The ternary yields the value unchanged in both branches. The ID is written through the
          // CustomType.ID scalar rather than as a plain string.
          writer.writeCustom("subjectId", CustomType.ID, subjectId.value != null ? subjectId.value : null);
        }
        // No null check is needed because build() guarantees visibleType is set.
        writer.writeString("visibleType", visibleType.rawValue());
        if (studentIds.defined) {
          writer.writeList("studentIds", studentIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : studentIds.value) {
                // Each id, including any null element, is written as an ID custom scalar.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        // The three required IDs are written unconditionally, since build() has already rejected
        // nulls for them.
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        writer.writeCustom("creatorId", CustomType.ID, creatorId);
        if (inspirationId.defined) {
          writer.writeCustom("inspirationId", CustomType.ID, inspirationId.value != null ? inspirationId.value : null);
        }
        if (kindergartenLibraryId.defined) {
          writer.writeCustom("kindergartenLibraryId", CustomType.ID, kindergartenLibraryId.value != null ? kindergartenLibraryId.value : null);
        }
        if (autoRemindAt.defined) {
          writer.writeInt("autoRemindAt", autoRemindAt.value);
        }
        if (inspirationCollectionId.defined) {
          writer.writeCustom("inspirationCollectionId", CustomType.ID, inspirationCollectionId.value != null ? inspirationCollectionId.value : null);
        }
        if (clientMutationId.defined) {
          // A defined but null clientMutationId is still written, as a null string.
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Folds each field's hash into h by multiplying by 1000003 and then XOR-ing; int overflow
    // simply wraps. For example, with a title whose hash is 97, the first step gives 1 * 1000003 =
    // 1000003, and 1000003 ^ 97 = 999970. That result is multiplied again before the description
    // hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      // Hashes the Input wrapper, not its value, so the result depends on how Input defines
      // hashCode for absent and defined wrappers.
      h ^= description.hashCode();
      h *= 1000003;
      h ^= linkUrl.hashCode();
      h *= 1000003;
      h ^= linkTitle.hashCode();
      h *= 1000003;
      h ^= linkImageUrl.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      h ^= medias.hashCode();
      h *= 1000003;
      h ^= imageRequired.hashCode();
      h *= 1000003;
      h ^= textRequired.hashCode();
      h *= 1000003;
      h ^= audioRequired.hashCode();
      h *= 1000003;
      h ^= videoRequired.hashCode();
      h *= 1000003;
      h ^= subjectId.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
      h *= 1000003;
      h ^= studentIds.hashCode();
      h *= 1000003;
      h ^= clazzId.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= creatorId.hashCode();
      h *= 1000003;
      h ^= inspirationId.hashCode();
      h *= 1000003;
      h ^= kindergartenLibraryId.hashCode();
      h *= 1000003;
      h ^= autoRemindAt.hashCode();
      h *= 1000003;
      h ^= inspirationCollectionId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      // The hash is stored before the flag is set. A reader that sees the flag as true therefore
      // never returns the default 0 by mistake.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // Identity check first; for null or any other type, the instanceof test falls through to
    // false.
    if (o == this) {
      return true;
    }
    if (o instanceof CreateTeacherTaskInput) {
      CreateTeacherTaskInput that = (CreateTeacherTaskInput) o;
      // Compares the same fields that hashCode mixes, which keeps equal objects' hashes equal.
      // Calling equals directly on every field relies on none being null, which holds for objects
      // made by build().
      return this.title.equals(that.title)
       && this.description.equals(that.description)
       && this.linkUrl.equals(that.linkUrl)
       && this.linkTitle.equals(that.linkTitle)
       && this.linkImageUrl.equals(that.linkImageUrl)
       && this.video.equals(that.video)
       && this.images.equals(that.images)
       && this.medias.equals(that.medias)
       && this.imageRequired.equals(that.imageRequired)
       && this.textRequired.equals(that.textRequired)
       && this.audioRequired.equals(that.audioRequired)
       && this.videoRequired.equals(that.videoRequired)
       && this.subjectId.equals(that.subjectId)
       && this.visibleType.equals(that.visibleType)
       && this.studentIds.equals(that.studentIds)
       && this.clazzId.equals(that.clazzId)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.creatorId.equals(that.creatorId)
       && this.inspirationId.equals(that.inspirationId)
       && this.kindergartenLibraryId.equals(that.kindergartenLibraryId)
       && this.autoRemindAt.equals(that.autoRemindAt)
       && this.inspirationCollectionId.equals(that.inspirationCollectionId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  /**
   * Each call returns a new, independent Builder with all optional fields absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable, chainable collector of field values; nothing is validated until build().
   */
  public static final class Builder {
    /**
     * Starts null so that build() can detect a title that was never set; visibleType, clazzId,
     * kindergartenId and creatorId work the same way.
     */
    private String title;

    /**
     * Defaults to absent, so an optional field the caller never touches is left out of the request
     * entirely.
     */
    private Input<String> description = Input.absent();

    private Input<String> linkUrl = Input.absent();

    private Input<String> linkTitle = Input.absent();

    private Input<String> linkImageUrl = Input.absent();

    private Input<VideoInput> video = Input.absent();

    private Input<List<ImageInput>> images = Input.absent();

    private Input<List<MediaFlowInput>> medias = Input.absent();

    private Input<Boolean> imageRequired = Input.absent();

    private Input<Boolean> textRequired = Input.absent();

    private Input<Boolean> audioRequired = Input.absent();

    private Input<Boolean> videoRequired = Input.absent();

    private Input<String> subjectId = Input.absent();

    private VisibleTypeEnum visibleType;

    private Input<List<String>> studentIds = Input.absent();

    private String clazzId;

    private String kindergartenId;

    private String creatorId;

    private Input<String> inspirationId = Input.absent();

    private Input<String> kindergartenLibraryId = Input.absent();

    private Input<Integer> autoRemindAt = Input.absent();

    private Input<String> inspirationCollectionId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * Wraps the argument with Input.fromNullable, which marks it as defined even when it is null.
     * Calling description(null) therefore sends an explicit null rather than omitting the key.
     * Every plain optional setter here behaves this way.
     */
    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder linkUrl(String linkUrl) {
      this.linkUrl = Input.fromNullable(linkUrl);
      return this;
    }

    public Builder linkTitle(String linkTitle) {
      this.linkTitle = Input.fromNullable(linkTitle);
      return this;
    }

    public Builder linkImageUrl(String linkImageUrl) {
      this.linkImageUrl = Input.fromNullable(linkImageUrl);
      return this;
    }

    public Builder video(VideoInput video) {
      this.video = Input.fromNullable(video);
      return this;
    }

    public Builder images(List<ImageInput> images) {
      this.images = Input.fromNullable(images);
      return this;
    }

    public Builder medias(List<MediaFlowInput> medias) {
      this.medias = Input.fromNullable(medias);
      return this;
    }

    public Builder imageRequired(Boolean imageRequired) {
      this.imageRequired = Input.fromNullable(imageRequired);
      return this;
    }

    public Builder textRequired(Boolean textRequired) {
      this.textRequired = Input.fromNullable(textRequired);
      return this;
    }

    public Builder audioRequired(Boolean audioRequired) {
      this.audioRequired = Input.fromNullable(audioRequired);
      return this;
    }

    public Builder videoRequired(Boolean videoRequired) {
      this.videoRequired = Input.fromNullable(videoRequired);
      return this;
    }

    public Builder subjectId(String subjectId) {
      this.subjectId = Input.fromNullable(subjectId);
      return this;
    }

    /**
     * Accepts null without complaint; the missing value is only reported when build() runs.
     */
    public Builder visibleType(VisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    public Builder studentIds(List<String> studentIds) {
      this.studentIds = Input.fromNullable(studentIds);
      return this;
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder creatorId(String creatorId) {
      this.creatorId = creatorId;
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

    public Builder inspirationCollectionId(String inspirationCollectionId) {
      this.inspirationCollectionId = Input.fromNullable(inspirationCollectionId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Takes a ready-made wrapper, which lets a caller pass Input.absent() to undo an earlier set.
     * A null wrapper is rejected immediately, with the message "description == null". The other
     * Input-taking setters follow the same rule.
     */
    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.<Input<String>>checkNotNull(description, "description == null");
      return this;
    }

    public Builder linkUrlInput(Input<String> linkUrl) {
      this.linkUrl = Utils.<Input<String>>checkNotNull(linkUrl, "linkUrl == null");
      return this;
    }

    public Builder linkTitleInput(Input<String> linkTitle) {
      this.linkTitle = Utils.<Input<String>>checkNotNull(linkTitle, "linkTitle == null");
      return this;
    }

    public Builder linkImageUrlInput(Input<String> linkImageUrl) {
      this.linkImageUrl = Utils.<Input<String>>checkNotNull(linkImageUrl, "linkImageUrl == null");
      return this;
    }

    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.<Input<VideoInput>>checkNotNull(video, "video == null");
      return this;
    }

    /**
     * A wrapper holding a null list is accepted and marshalled as a null value; only a null
     * wrapper is refused.
     */
    public Builder imagesInput(Input<List<ImageInput>> images) {
      this.images = Utils.<Input<List<ImageInput>>>checkNotNull(images, "images == null");
      return this;
    }

    public Builder mediasInput(Input<List<MediaFlowInput>> medias) {
      this.medias = Utils.<Input<List<MediaFlowInput>>>checkNotNull(medias, "medias == null");
      return this;
    }

    public Builder imageRequiredInput(Input<Boolean> imageRequired) {
      this.imageRequired = Utils.<Input<Boolean>>checkNotNull(imageRequired, "imageRequired == null");
      return this;
    }

    public Builder textRequiredInput(Input<Boolean> textRequired) {
      this.textRequired = Utils.<Input<Boolean>>checkNotNull(textRequired, "textRequired == null");
      return this;
    }

    public Builder audioRequiredInput(Input<Boolean> audioRequired) {
      this.audioRequired = Utils.<Input<Boolean>>checkNotNull(audioRequired, "audioRequired == null");
      return this;
    }

    public Builder videoRequiredInput(Input<Boolean> videoRequired) {
      this.videoRequired = Utils.<Input<Boolean>>checkNotNull(videoRequired, "videoRequired == null");
      return this;
    }

    public Builder subjectIdInput(Input<String> subjectId) {
      this.subjectId = Utils.<Input<String>>checkNotNull(subjectId, "subjectId == null");
      return this;
    }

    public Builder studentIdsInput(Input<List<String>> studentIds) {
      this.studentIds = Utils.<Input<List<String>>>checkNotNull(studentIds, "studentIds == null");
      return this;
    }

    public Builder inspirationIdInput(Input<String> inspirationId) {
      this.inspirationId = Utils.<Input<String>>checkNotNull(inspirationId, "inspirationId == null");
      return this;
    }

    public Builder kindergartenLibraryIdInput(Input<String> kindergartenLibraryId) {
      this.kindergartenLibraryId = Utils.<Input<String>>checkNotNull(kindergartenLibraryId, "kindergartenLibraryId == null");
      return this;
    }

    /**
     * Rejects only a null wrapper; the Integer inside may be null.
     */
    public Builder autoRemindAtInput(Input<Integer> autoRemindAt) {
      this.autoRemindAt = Utils.<Input<Integer>>checkNotNull(autoRemindAt, "autoRemindAt == null");
      return this;
    }

    public Builder inspirationCollectionIdInput(Input<String> inspirationCollectionId) {
      this.inspirationCollectionId = Utils.<Input<String>>checkNotNull(inspirationCollectionId, "inspirationCollectionId == null");
      return this;
    }

    /**
     * The last wrapper setter; like the others, it replaces any value set earlier through
     * clientMutationId(String).
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Checks the required fields in the order title, visibleType, clazzId, kindergartenId,
     * creatorId, and fails on the first one missing. The optional wrappers need no check, because
     * they default to absent and their setters never store a null wrapper.
     */
    public CreateTeacherTaskInput build() {
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(visibleType, "visibleType == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(creatorId, "creatorId == null");
      // Passes the builder's current references to the new object. The builder stays usable
      // afterwards, and reassigning its fields does not change objects already built.
      return new CreateTeacherTaskInput(title, description, linkUrl, linkTitle, linkImageUrl, video, images, medias, imageRequired, textRequired, audioRequired, videoRequired, subjectId, visibleType, studentIds, clazzId, kindergartenId, creatorId, inspirationId, kindergartenLibraryId, autoRemindAt, inspirationCollectionId, clientMutationId);
    }
  }
}
