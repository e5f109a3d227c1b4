/*
 * Immutable GraphQL input for a single image's state within one student's entry: a required image
 * ID and two flags, one marking the image collected and one marking it selected. Unlike its parent
 * types it has no Input wrappers, so the marshaller always writes all three fields. The nested
 * Builder starts both flags at false, and build() only requires the image ID. equals and a cached
 * hashCode compare the ID and both flags.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * The data of a single image in a student's images collection
 */
public final class ModifyImagesCollectionsInputImageData implements InputType {
  /**
   * The image id you want to modify
   */
  private final @NotNull String imageId;

  /**
   * Whether this image is collected or not
   */
  private final boolean isCollected;

  /**
   * Whether this image is selected or not
   */
  private final boolean isSelected;

  /**
   * Cached hash; all three fields are final and immutable, so the value computed on first use
   * stays correct.
   */
  private transient volatile int hashCode;

  /**
   * Set after hashCode is stored; volatile ordering means a thread reading true sees the hash, and
   * a race only recomputes it.
   */
  private transient volatile boolean hashCodeMemoized;

  ModifyImagesCollectionsInputImageData(@NotNull String imageId, boolean isCollected,
      boolean isSelected) {
    this.imageId = imageId;
    this.isCollected = isCollected;
    this.isSelected = isSelected;
  }

  /**
   * The image id you want to modify
   */
  public @NotNull String imageId() {
    return this.imageId;
  }

  /**
   * Whether this image is collected or not
   */
  public boolean isCollected() {
    return this.isCollected;
  }

  /**
   * Whether this image is selected or not
   */
  public boolean isSelected() {
    return this.isSelected;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        writer.writeCustom("imageId", CustomType.ID, imageId);
        // The flags are written as plain values every time, so an unset flag still goes out as
        // false.
        writer.writeBoolean("isCollected", isCollected);
        writer.writeBoolean("isSelected", isSelected);
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= imageId.hashCode();
      h *= 1000003;
      // Boolean hashes to 1231 for true and 1237 for false, so flipping either flag changes the
      // mixed result.
      h ^= Boolean.valueOf(isCollected).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(isSelected).hashCode();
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
    if (o instanceof ModifyImagesCollectionsInputImageData) {
      ModifyImagesCollectionsInputImageData that = (ModifyImagesCollectionsInputImageData) o;
      // Primitive flags are compared with ==, with no boxing.
      return this.imageId.equals(that.imageId)
       && this.isCollected == that.isCollected
       && this.isSelected == that.isSelected;
    }
    return false;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private @NotNull String imageId;

    /**
     * Defaults to false like any boolean field, so an unset flag cannot be told apart from one set
     * to false.
     */
    private boolean isCollected;

    private boolean isSelected;

    Builder() {
    }

    public Builder imageId(@NotNull String imageId) {
      this.imageId = imageId;
      return this;
    }

    public Builder isCollected(boolean isCollected) {
      this.isCollected = isCollected;
      return this;
    }

    public Builder isSelected(boolean isSelected) {
      this.isSelected = isSelected;
      return this;
    }

    public ModifyImagesCollectionsInputImageData build() {
      // Only the image ID is checked, because the primitive flags can never be null.
      Utils.checkNotNull(imageId, "imageId == null");
      return new ModifyImagesCollectionsInputImageData(imageId, isCollected, isSelected);
    }
  }
}
