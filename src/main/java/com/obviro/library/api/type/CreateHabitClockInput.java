/*
 * Assembles the arguments of a GraphQL mutation input that creates a habit clock: a title,
 * optional description and media, visibility settings, day counts, optional student IDs, and the
 * IDs of the clazz, kindergarten and creator. The Builder collects values, and build() requires
 * the five object fields title, visibleType, clazzId, kindergartenId and creatorId. marshaller()
 * writes required fields unconditionally and optional Input fields only when they are defined.
 * Nested ImageInput and VideoInput values serialize through their own marshallers, while enums go
 * out via rawValue(). hashCode() is cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class CreateHabitClockInput implements InputType {
  private final String title;

  /**
   * Every Input field here is absent unless set; absent fields are left out of the request, while
   * defined ones are sent even when null.
   */
  private final Input<String> description;

  private final Input<List<ImageInput>> images;

  private final Input<VideoInput> video;

  private final VisibleTypeEnum visibleType;

  private final Input<HabitClockSelfVisibleTypeEnum> selfVisibleType;

  /**
   * Primitive ints default to 0 in the builder and are never checked, so an input built without
   * setting them sends 0 for both day counts.
   */
  private final int targetDays;

  private final int durationDays;

  private final Input<List<String>> studentIds;

  private final String clazzId;

  private final String kindergartenId;

  private final String creatorId;

  private final Input<String> clientMutationId;

  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Reached through Builder.build(), which passes fields in this positional order; reordering
   * parameters would silently swap same-typed values such as clazzId and kindergartenId.
   */
  CreateHabitClockInput(String title, Input<String> description, Input<List<ImageInput>> images,
      Input<VideoInput> video, VisibleTypeEnum visibleType,
      Input<HabitClockSelfVisibleTypeEnum> selfVisibleType, int targetDays, int durationDays,
      Input<List<String>> studentIds, String clazzId, String kindergartenId, String creatorId,
      Input<String> clientMutationId) {
    this.title = title;
    this.description = description;
    this.images = images;
    this.video = video;
    this.visibleType = visibleType;
    this.selfVisibleType = selfVisibleType;
    this.targetDays = targetDays;
    this.durationDays = durationDays;
    this.studentIds = studentIds;
    this.clazzId = clazzId;
    this.kindergartenId = kindergartenId;
    this.creatorId = creatorId;
    this.clientMutationId = clientMutationId;
  }

  public String title() {
    return title;
  }

  public String description() {
    return description.value;
  }

  /**
   * Returns the wrapped list as stored; null means either never set or set to null.
   */
  public List<ImageInput> images() {
    return images.value;
  }

  public VideoInput video() {
    return video.value;
  }

  public VisibleTypeEnum visibleType() {
    return visibleType;
  }

  public HabitClockSelfVisibleTypeEnum selfVisibleType() {
    return selfVisibleType.value;
  }

  public int targetDays() {
    return targetDays;
  }

  public int durationDays() {
    return durationDays;
  }

  public List<String> studentIds() {
    return studentIds.value;
  }

  public String clazzId() {
    return clazzId;
  }

  public String kindergartenId() {
    return kindergartenId;
  }

  public String creatorId() {
    return creatorId;
  }

  public String clientMutationId() {
    return clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written without a null check because build() has already rejected a null title.
        writer.writeString("title", title);
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (images.defined) {
          // A defined null list writes images as null instead of an empty list; otherwise each
          // element marshals itself, and null elements become null entries.
          writer.writeList("images", images.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (ImageInput $item : images.value) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          } : null);
        }
        if (video.defined) {
          // The nested video object supplies its own marshaller; a defined null writes video as
          // null.
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        // visibleType is required, so rawValue() is called without a null guard, and that raw
        // value is what the request carries.
        writer.writeString("visibleType", visibleType.rawValue());
        // The builder gives this a defined default, so it is normally written; a defined null
        // writes the key with null.
        if (selfVisibleType.defined) {
          writer.writeString("selfVisibleType", selfVisibleType.value != null ? selfVisibleType.value.rawValue() : null);
        }
        // Both counts are written as plain ints with no range check, including 0 and negatives.
        writer.writeInt("targetDays", targetDays);
        writer.writeInt("durationDays", durationDays);
        if (studentIds.defined) {
          // Each student ID is written as a custom ID scalar; a null entry is passed to
          // writeCustom as is.
          writer.writeList("studentIds", studentIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : studentIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        writer.writeCustom("creatorId", CustomType.ID, creatorId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Ints are XORed in directly rather than through hashCode(). Because 1000003 is odd, each
    // multiply is invertible modulo 2^32, so two inputs differing only in targetDays, e.g. 7
    // versus 8, always end with different hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= images.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= visibleType.hashCode();
      h *= 1000003;
      h ^= selfVisibleType.hashCode();
      h *= 1000003;
      h ^= targetDays;
      h *= 1000003;
      h ^= durationDays;
      h *= 1000003;
      h ^= studentIds.hashCode();
      h *= 1000003;
      h ^= clazzId.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= creatorId.hashCode();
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
    if (o instanceof CreateHabitClockInput) {
      CreateHabitClockInput that = (CreateHabitClockInput) o;
      // Compares ints with == and all other fields with equals(). Required references are non-null
      // after build(), and Input fields built through Builder are never null because the setters
      // wrap null or reject it.
      return this.title.equals(that.title)
       && this.description.equals(that.description)
       && this.images.equals(that.images)
       && this.video.equals(that.video)
       && this.visibleType.equals(that.visibleType)
       && this.selfVisibleType.equals(that.selfVisibleType)
       && this.targetDays == that.targetDays
       && this.durationDays == that.durationDays
       && this.studentIds.equals(that.studentIds)
       && this.clazzId.equals(that.clazzId)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.creatorId.equals(that.creatorId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String title;

    private Input<String> description = Input.absent();

    private Input<List<ImageInput>> images = Input.absent();

    private Input<VideoInput> video = Input.absent();

    private VisibleTypeEnum visibleType;

    /**
     * Defaults to the constant safeValueOf gives for "GUARDIAN_ALL", wrapped as defined, so an
     * untouched builder still sends a selfVisibleType; passing Input.absent() to
     * selfVisibleTypeInput omits it.
     */
    private Input<HabitClockSelfVisibleTypeEnum> selfVisibleType = Input.<HabitClockSelfVisibleTypeEnum>fromNullable(HabitClockSelfVisibleTypeEnum.safeValueOf("GUARDIAN_ALL"));

    private int targetDays;

    private int durationDays;

    private Input<List<String>> studentIds = Input.absent();

    private String clazzId;

    private String kindergartenId;

    private String creatorId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder description(String description) {
      this.description = Input.fromNullable(description);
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

    public Builder visibleType(VisibleTypeEnum visibleType) {
      this.visibleType = visibleType;
      return this;
    }

    public Builder selfVisibleType(HabitClockSelfVisibleTypeEnum selfVisibleType) {
      // A null argument replaces the default with a defined null, which marshal sends as null.
      this.selfVisibleType = Input.fromNullable(selfVisibleType);
      return this;
    }

    public Builder targetDays(int targetDays) {
      this.targetDays = targetDays;
      return this;
    }

    public Builder durationDays(int durationDays) {
      this.durationDays = durationDays;
      return this;
    }

    public Builder studentIds(List<String> studentIds) {
      // Wraps with fromNullable: null gives a defined null, sent as studentIds: null rather than
      // being omitted.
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

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateHabitClockInput#description} field.
     */
    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateHabitClockInput#images} field.
     */
    public Builder imagesInput(Input<List<ImageInput>> images) {
      // Accepts any Input, including absent; only a null wrapper is refused.
      this.images = Utils.checkNotNull(images, "images == null");
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateHabitClockInput#video} field.
     */
    public Builder videoInput(Input<VideoInput> video) {
      this.video = Utils.checkNotNull(video, "video == null");
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateHabitClockInput#selfVisibleType} field.
     */
    public Builder selfVisibleTypeInput(Input<HabitClockSelfVisibleTypeEnum> selfVisibleType) {
      this.selfVisibleType = Utils.checkNotNull(selfVisibleType, "selfVisibleType == null");
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateHabitClockInput#studentIds} field.
     */
    public Builder studentIdsInput(Input<List<String>> studentIds) {
      this.studentIds = Utils.checkNotNull(studentIds, "studentIds == null");
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateHabitClockInput#clientMutationId} field.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateHabitClockInput build() {
      // Checks only the five object fields. The day counts are primitives, and optional fields
      // were made non-null Inputs by their setters or defaults.
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(visibleType, "visibleType == null");
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(creatorId, "creatorId == null");
      return new CreateHabitClockInput(title, description, images, video, visibleType, selfVisibleType, targetDays, durationDays, studentIds, clazzId, kindergartenId, creatorId, clientMutationId);
    }
  }
}
