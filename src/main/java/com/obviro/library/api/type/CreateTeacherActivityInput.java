/*
 * Holds the arguments for creating a teacher activity as an immutable GraphQL input object and
 * turns them into wire fields through Apollo's InputFieldMarshaller. Callers fill a Builder, whose
 * build() rejects any missing required field before calling the constructor, so the marshaller,
 * hashCode and equals can dereference those fields without null checks. Optional fields are
 * wrapped in Apollo Input, which separates "not set" from "set, possibly to null": unset fields
 * are left out of the request, while set ones are written even when their value is null. The hash
 * code is computed on first use and then cached in the object.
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
 *  新增老师动态
 */
public final class CreateTeacherActivityInput implements InputType {
  /**
   * Required (checked in build()); always written as a plain string by the marshaller.
   */
  private final String title;

  /**
   * Optional; like every Input field here it is left out of the request when not defined and
   * written when defined, even with a null value.
   */
  private final Input<String> content;

  /**
   * Required and sent with the ID custom type rather than as a plain string, like kindergartenId
   * and creatorId below.
   */
  private final String clazzId;

  private final String kindergartenId;

  private final String creatorId;

  /**
   *  Subject
   */
  private final Input<String> subjectId;

  /**
   *  Student
   */
  private final Input<List<String>> studentIds;

  private final Input<List<ImageInput>> images;

  private final Input<VideoInput> video;

  private final Input<List<MediaFlowInput>> medias;

  /**
   * Required and sent as a plain string, not through a custom scalar, so its format is whatever
   * the caller passes.
   */
  private final String happenedAt;

  /**
   * Required; sent as its rawValue() string, so it cannot be null when marshalling.
   */
  private final VisibleTypeEnum visibleType;

  /**
   *  Inspiration
   */
  private final Input<String> inspirationId;

  private final Input<String> kindergartenLibraryId;

  /**
   * Sent with writeInt, unlike the ID fields around it, which go through writeCustom.
   */
  private final Input<Integer> autoRemindAt;

  private final Input<List<String>> labelValueIds;

  /**
   *  InspirationCollection
   */
  private final Input<String> inspirationCollectionId;

  private final Input<String> clientMutationId;

  /**
   * Cached result of hashCode(); meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so a thread that sees true here through the volatile read also sees
   * the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so code outside the package must go through Builder.build(), which performs
   * the null checks that hashCode, equals and marshaller rely on.
   */
  CreateTeacherActivityInput(String title, Input<String> content, String clazzId,
      String kindergartenId, String creatorId, Input<String> subjectId, Input<List<String>> studentIds,
      Input<List<ImageInput>> images, Input<VideoInput> video, Input<List<MediaFlowInput>> medias,
      String happenedAt, VisibleTypeEnum visibleType, Input<String> inspirationId,
      Input<String> kindergartenLibraryId, Input<Integer> autoRemindAt,
      Input<List<String>> labelValueIds, Input<String> inspirationCollectionId,
      Input<String> clientMutationId) {
    this.title = title;
    this.content = content;
    this.clazzId = clazzId;
    this.kindergartenId = kindergartenId;
    this.creatorId = creatorId;
    this.subjectId = subjectId;
    this.studentIds = studentIds;
    this.images = images;
    this.video = video;
    this.medias = medias;
    this.happenedAt = happenedAt;
    this.visibleType = visibleType;
    this.inspirationId = inspirationId;
    this.kindergartenLibraryId = kindergartenLibraryId;
    this.autoRemindAt = autoRemindAt;
    this.labelValueIds = labelValueIds;
    this.inspirationCollectionId = inspirationCollectionId;
    this.clientMutationId = clientMutationId;
  }

  /**
   *  标题
   */
  public String title() {
    return this.title;
  }

  public String content() {
    // Unwraps the Input, so an unset field and one explicitly set to null both read as null here;
    // only the marshaller tells the two apart.
    return this.content.value;
  }

  /**
   *  班级
   */
  public String clazzId() {
    return this.clazzId;
  }

  /**
   *  幼儿园
   */
  public String kindergartenId() {
    return this.kindergartenId;
  }

  /**
   *  创建者id
   */
  public String creatorId() {
    return this.creatorId;
  }

  /**
   *  Subject
   */
  public String subjectId() {
    return this.subjectId.value;
  }

  /**
   *  Student
   */
  public List<String> studentIds() {
    return this.studentIds.value;
  }

  public List<ImageInput> images() {
    return this.images.value;
  }

  public VideoInput video() {
    return this.video.value;
  }

  public List<MediaFlowInput> medias() {
    return this.medias.value;
  }

  /**
   *  发生时间
   */
  public String happenedAt() {
    return this.happenedAt;
  }

  /**
   *  可见性
   */
  public VisibleTypeEnum visibleType() {
    return this.visibleType;
  }

  /**
   *  Inspiration
   */
  public String inspirationId() {
    return this.inspirationId.value;
  }

  public String kindergartenLibraryId() {
    return this.kindergartenLibraryId.value;
  }

  public Integer autoRemindAt() {
    // Returns the boxed Integer, which is null when the field was never set or was set to null;
    // unboxing it without a check would throw.
    return this.autoRemindAt.value;
  }

  public List<String> labelValueIds() {
    return this.labelValueIds.value;
  }

  /**
   *  InspirationCollection
   */
  public String inspirationCollectionId() {
    return this.inspirationCollectionId.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call builds a new marshaller that reads this object's final fields when marshal runs,
    // so the written values always match the object.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields are written unconditionally; they are non-null because build() checked
        // them.
        writer.writeString("title", title);
        // Apollo's defined flag: false for Input.absent() (the builder default), true for anything
        // set through the builder, including null.
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        writer.writeCustom("creatorId", CustomType.ID, creatorId);
        if (subjectId.defined) {
          // When subjectId was set to null, this writes an explicit null for the field instead of
          // leaving it out.
          writer.writeCustom("subjectId", CustomType.ID, subjectId.value != null ? subjectId.value : null);
        }
        if (studentIds.defined) {
          // A defined but null list is sent as a null ListWriter, which gives an explicit null; a
          // non-null list is streamed item by item through the anonymous writer.
          writer.writeList("studentIds", studentIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : studentIds.value) {
                // Each student id goes out with the ID custom type, the same as the single-id
                // fields.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (images.defined) {
          writer.writeList("images", images.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageInput $item : images.value) {
                // Each image delegates to its own marshaller; null elements become null entries in
                // the list instead of being skipped, so the list keeps its length.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (video.defined) {
          // The nested video object is written through its own marshaller, or as an explicit null
          // when it was set to null.
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        if (medias.defined) {
          writer.writeList("medias", medias.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (MediaFlowInput $item : medias.value) {
                // Same per-element rule as images: a null element stays as a null entry.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        // The six required fields are written in declaration order between the optional ones; a
        // name-based writer like this one does not depend on that order.
        writer.writeString("happenedAt", happenedAt);
        writer.writeString("visibleType", visibleType.rawValue());
        if (inspirationId.defined) {
          writer.writeCustom("inspirationId", CustomType.ID, inspirationId.value != null ? inspirationId.value : null);
        }
        if (kindergartenLibraryId.defined) {
          writer.writeCustom("kindergartenLibraryId", CustomType.ID, kindergartenLibraryId.value != null ? kindergartenLibraryId.value : null);
        }
        if (autoRemindAt.defined) {
          // The possibly null Integer is handed to writeInt as is, so an explicit null set through
          // the builder reaches the writer.
          writer.writeInt("autoRemindAt", autoRemindAt.value);
        }
        if (labelValueIds.defined) {
          writer.writeList("labelValueIds", labelValueIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : labelValueIds.value) {
                // Label value ids are written as ID custom scalars, one list item per element, in
                // the list's order.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (inspirationCollectionId.defined) {
          writer.writeCustom("inspirationCollectionId", CustomType.ID, inspirationCollectionId.value != null ? inspirationCollectionId.value : null);
        }
        if (clientMutationId.defined) {
          // The plain clientMutationId(String) setter sends null as an explicit null; leaving it
          // unset omits the field.
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once per instance; later changes to objects reachable from the fields, such as the
    // lists, do not change the cached value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Standard multiply-then-xor mixing over all eighteen fields in declaration order. Example
      // with title "a" (hashCode 97): h = 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970, and
      // the next step multiplies that by 1000003 before mixing in content.
      h *= 1000003;
      // Required fields are hashed directly, so an instance built without them (only possible by
      // bypassing build()) would throw a NullPointerException here.
      h ^= title.hashCode();
      h *= 1000003;
      // Optional fields hash their Input wrapper rather than the unwrapped value, so the hash
      // follows the wrapper's own hashCode.
      h ^= content.hashCode();
      h *= 1000003;
      h ^= clazzId.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= creatorId.hashCode();
      h *= 1000003;
      h ^= subjectId.hashCode();
      h *= 1000003;
      h ^= studentIds.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= medias.hashCode();
      h *= 1000003;
      h ^= happenedAt.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
      h *= 1000003;
      h ^= inspirationId.hashCode();
      h *= 1000003;
      h ^= kindergartenLibraryId.hashCode();
      h *= 1000003;
      h ^= autoRemindAt.hashCode();
      h *= 1000003;
      h ^= labelValueIds.hashCode();
      h *= 1000003;
      h ^= inspirationCollectionId.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      // The value is stored before the flag is set; two threads may both compute it, but they get
      // the same result.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut; every other match has to pass all eighteen field comparisons below.
    if (o == this) {
      return true;
    }
    // instanceof also returns false for null, so equals(null) returns false without throwing.
    if (o instanceof CreateTeacherActivityInput) {
      CreateTeacherActivityInput that = (CreateTeacherActivityInput) o;
      // Required fields are compared by calling equals on this side, which relies on build()
      // having made them non-null; Input fields compare their wrappers.
      return this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.clazzId.equals(that.clazzId)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.creatorId.equals(that.creatorId)
       && this.subjectId.equals(that.subjectId)
       && this.studentIds.equals(that.studentIds)
       && this.images.equals(that.images)
       && this.video.equals(that.video)
       && this.medias.equals(that.medias)
       && this.happenedAt.equals(that.happenedAt)
       && this.visibleType.equals(that.visibleType)
       && this.inspirationId.equals(that.inspirationId)
       && this.kindergartenLibraryId.equals(that.kindergartenLibraryId)
       && this.autoRemindAt.equals(that.autoRemindAt)
       && this.labelValueIds.equals(that.labelValueIds)
       && this.inspirationCollectionId.equals(that.inspirationCollectionId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  /**
   * The only public way to create an instance; every optional field starts as Input.absent().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required fields have no default and stay null until set; build() rejects them if they are
     * still null.
     */
    private String title;

    /**
     * Absent by default, so fields never touched on the builder are left out of the marshalled
     * input.
     */
    private Input<String> content = Input.absent();

    private String clazzId;

    private String kindergartenId;

    private String creatorId;

    private Input<String> subjectId = Input.absent();

    private Input<List<String>> studentIds = Input.absent();

    private Input<List<ImageInput>> images = Input.absent();

    private Input<VideoInput> video = Input.absent();

    private Input<List<MediaFlowInput>> medias = Input.absent();

    private String happenedAt;

    private VisibleTypeEnum visibleType;

    private Input<String> inspirationId = Input.absent();

    private Input<String> kindergartenLibraryId = Input.absent();

    private Input<Integer> autoRemindAt = Input.absent();

    private Input<List<String>> labelValueIds = Input.absent();

    private Input<String> inspirationCollectionId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     *  标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      // fromNullable marks the field as defined even when content is null, which makes the
      // marshaller send an explicit null; use contentInput(Input.absent()) to unset it again.
      this.content = Input.fromNullable(content);
      return this;
    }

    /**
     *  班级
     */
    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     *  幼儿园
     */
    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     *  创建者id
     */
    public Builder creatorId(String creatorId) {
      this.creatorId = creatorId;
      return this;
    }

    /**
     *  Subject
     */
    public Builder subjectId(String subjectId) {
      this.subjectId = Input.fromNullable(subjectId);
      return this;
    }

    /**
     *  Student
     */
    public Builder studentIds(List<String> studentIds) {
      // The list is stored as given, so later changes the caller makes to it before marshalling
      // show up in the request.
      this.studentIds = Input.fromNullable(studentIds);
      return this;
    }

    public Builder images(List<ImageInput> images) {
      this.images = Input.fromNullable(images);
      return this;
    }

    public Builder video(VideoInput video) {
      this.video = Input.fromNullable(video);
      return this;
    }

    public Builder medias(List<MediaFlowInput> medias) {
      this.medias = Input.fromNullable(medias);
      return this;
    }

    /**
     *  发生时间
     */
    public Builder happenedAt(String happenedAt) {
      this.happenedAt = happenedAt;
      return this;
    }

    /**
     *  可见性
     */
    public Builder visibleType(VisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    /**
     *  Inspiration
     */
    public Builder inspirationId(String inspirationId) {
      this.inspirationId = Input.fromNullable(inspirationId);
      return this;
    }

    public Builder kindergartenLibraryId(String kindergartenLibraryId) {
      this.kindergartenLibraryId = Input.fromNullable(kindergartenLibraryId);
      return this;
    }

    /**
     * Passing null here sends an explicit null for autoRemindAt, which differs from never calling
     * this setter.
     */
    public Builder autoRemindAt(Integer autoRemindAt) {
      this.autoRemindAt = Input.fromNullable(autoRemindAt);
      return this;
    }

    public Builder labelValueIds(List<String> labelValueIds) {
      this.labelValueIds = Input.fromNullable(labelValueIds);
      return this;
    }

    /**
     *  InspirationCollection
     */
    public Builder inspirationCollectionId(String inspirationCollectionId) {
      this.inspirationCollectionId = Input.fromNullable(inspirationCollectionId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Takes the Input itself, so a caller can choose absent, defined or null; only a null wrapper
     * is rejected, because the marshaller reads .defined on it.
     */
    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    /**
     *  Subject
     */
    public Builder subjectIdInput(Input<String> subjectId) {
      this.subjectId = Utils.checkNotNull(subjectId, "subjectId == null");
      return this;
    }

    /**
     *  Student
     */
    public Builder studentIdsInput(Input<List<String>> studentIds) {
      this.studentIds = Utils.checkNotNull(studentIds, "studentIds == null");
      return this;
    }

    /**
     * Same contract as contentInput: Input.absent() leaves images out, while a defined null list
     * sends an explicit null.
     */
    public Builder imagesInput(Input<List<ImageInput>> images) {
      this.images = Utils.checkNotNull(images, "images == null");
      return this;
    }

    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.checkNotNull(video, "video == null");
      return this;
    }

    public Builder mediasInput(Input<List<MediaFlowInput>> medias) {
      this.medias = Utils.checkNotNull(medias, "medias == null");
      return this;
    }

    /**
     *  Inspiration
     */
    public Builder inspirationIdInput(Input<String> inspirationId) {
      this.inspirationId = Utils.checkNotNull(inspirationId, "inspirationId == null");
      return this;
    }

    public Builder kindergartenLibraryIdInput(Input<String> kindergartenLibraryId) {
      this.kindergartenLibraryId = Utils.checkNotNull(kindergartenLibraryId, "kindergartenLibraryId == null");
      return this;
    }

    /**
     * Accepts a ready-made Input<Integer>, for example one built from a nullable value elsewhere,
     * without unwrapping it.
     */
    public Builder autoRemindAtInput(Input<Integer> autoRemindAt) {
      this.autoRemindAt = Utils.checkNotNull(autoRemindAt, "autoRemindAt == null");
      return this;
    }

    public Builder labelValueIdsInput(Input<List<String>> labelValueIds) {
      this.labelValueIds = Utils.checkNotNull(labelValueIds, "labelValueIds == null");
      return this;
    }

    /**
     *  InspirationCollection
     */
    public Builder inspirationCollectionIdInput(Input<String> inspirationCollectionId) {
      this.inspirationCollectionId = Utils.checkNotNull(inspirationCollectionId, "inspirationCollectionId == null");
      return this;
    }

    /**
     * Same rule as the other *Input setters: the wrapper must not be null, but its value may be.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Checks the six required fields in order and throws a NullPointerException naming the first
     * one that is missing; optional fields need no check because each always holds at least
     * Input.absent().
     */
    public CreateTeacherActivityInput build() {
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(creatorId, "creatorId == null");
      Utils.checkNotNull(happenedAt, "happenedAt == null");
      Utils.checkNotNull(visibleType, "visibleType == null");
      // Argument order must match the constructor's parameter order; several parameters share the
      // types String or Input<String>, so swapping them would still compile but send values under
      // the wrong field names.
      return new CreateTeacherActivityInput(title, content, clazzId, kindergartenId, creatorId, subjectId, studentIds, images, video, medias, happenedAt, visibleType, inspirationId, kindergartenLibraryId, autoRemindAt, labelValueIds, inspirationCollectionId, clientMutationId);
    }
  }
}
