/*
 * Immutable GraphQL input for one student's share of an image collection change: an optional child
 * ID, a required student ID and a required list of per-image settings. It sits inside
 * ModifyImagesCollectionsInput's data list and is written when that class's marshaller calls this
 * one's. This marshaller in turn calls each ModifyImagesCollectionsInputImageData marshaller to
 * write the image list. The nested Builder leaves the child ID absent by default, and build()
 * requires the student ID and the image list. equals and a cached hashCode cover all three fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The data of student images collection
 */
public final class ModifyImagesCollectionsInputData implements InputType {
  /**
   * The child id you want to modify image
   */
  private final @NotNull Input<String> childId;

  /**
   * The student id you want to modify image
   */
  private final @NotNull String studentId;

  /**
   * The list of image data
   */
  private final @NotNull List<ModifyImagesCollectionsInputImageData> imageData;

  /**
   * Cached hash shared by concurrent callers; the imageData list is held by reference, so it must
   * stay unchanged after the first hashCode call.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  ModifyImagesCollectionsInputData(@NotNull Input<String> childId, @NotNull String studentId,
      @NotNull List<ModifyImagesCollectionsInputImageData> imageData) {
    this.childId = childId;
    this.studentId = studentId;
    this.imageData = imageData;
  }

  /**
   * The child id you want to modify image
   */
  public @Nullable String childId() {
    // Returns null both when the child ID was never set and when it was set to null.
    return this.childId.value;
  }

  /**
   * The student id you want to modify image
   */
  public @NotNull String studentId() {
    return this.studentId;
  }

  /**
   * The list of image data
   */
  public @NotNull List<ModifyImagesCollectionsInputImageData> imageData() {
    return this.imageData;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        // Written only when defined, so the child ID is omitted entirely unless the Builder set
        // it; the output's field order follows these calls.
        if (childId.defined) {
          writer.writeCustom("childId", CustomType.ID, childId.value != null ? childId.value : null);
        }
        writer.writeCustom("studentId", CustomType.ID, studentId);
        // Always written; each entry delegates to its own marshaller, and a null entry is written
        // as null.
        writer.writeList("imageData", new InputFieldWriter.ListWriter() {
          @Override
          public void write(@NotNull InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (ModifyImagesCollectionsInputImageData $item : imageData) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Fields are mixed in declaration order, so childId's hash is multiplied through two further
      // rounds before the result is cached.
      h ^= childId.hashCode();
      h *= 1000003;
      h ^= studentId.hashCode();
      h *= 1000003;
      h ^= imageData.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ModifyImagesCollectionsInputData) {
      ModifyImagesCollectionsInputData that = (ModifyImagesCollectionsInputData) o;
      return this.childId.equals(that.childId)
       && this.studentId.equals(that.studentId)
       && this.imageData.equals(that.imageData);
    }
    return false;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private @NotNull Input<String> childId = Input.absent();

    private @NotNull String studentId;

    private @NotNull List<ModifyImagesCollectionsInputImageData> imageData;

    Builder() {
    }

    /**
     * Null marks the child ID as defined with a null value, so the marshaller sends an explicit
     * null instead of omitting it; childIdInput(Input.absent()) omits it again.
     */
    public Builder childId(@Nullable String childId) {
      this.childId = Input.fromNullable(childId);
      return this;
    }

    public Builder studentId(@NotNull String studentId) {
      this.studentId = studentId;
      return this;
    }

    public Builder imageData(@NotNull List<ModifyImagesCollectionsInputImageData> imageData) {
      this.imageData = imageData;
      return this;
    }

    public Builder childIdInput(@NotNull Input<String> childId) {
      this.childId = Utils.checkNotNull(childId, "childId == null");
      return this;
    }

    /**
     * studentId and imageData are required, but an empty image list passes.
     */
    public ModifyImagesCollectionsInputData build() {
      Utils.checkNotNull(studentId, "studentId == null");
      Utils.checkNotNull(imageData, "imageData == null");
      return new ModifyImagesCollectionsInputData(childId, studentId, imageData);
    }
  }
}
