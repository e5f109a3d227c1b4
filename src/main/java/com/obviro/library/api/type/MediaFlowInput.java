/*
 * Immutable GraphQL input describing one media item: a required media type plus optional image,
 * video, ID and _destroy values, assembled by the nested Builder. The marshaller writes the type
 * as its raw string, then writes each optional field only if its Input is defined. It delegates
 * image and video to their own marshallers, so nested input objects serialize recursively. Nothing
 * here ties the chosen type to whether image or video is set; any combination passes build(),
 * which checks only the type. equals and a cached hashCode both compare all five fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaFlowInput implements InputType {
  private final @NotNull MediaEnum type;

  /**
   * Each optional field is an Input: absent means the field is omitted from the request, while
   * defined with a null value means an explicit null is sent.
   */
  private final @NotNull Input<ImageInput> image;

  private final @NotNull Input<VideoInput> video;

  private final @NotNull Input<String> id;

  private final @NotNull Input<Integer> _destroy;

  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  MediaFlowInput(@NotNull MediaEnum type, @NotNull Input<ImageInput> image,
      @NotNull Input<VideoInput> video, @NotNull Input<String> id,
      @NotNull Input<Integer> _destroy) {
    this.type = type;
    this.image = image;
    this.video = video;
    this.id = id;
    this._destroy = _destroy;
  }

  public @NotNull MediaEnum type() {
    return this.type;
  }

  /**
   * The accessors unwrap the Input, so a null return cannot tell an absent field from one set
   * explicitly to null.
   */
  public @Nullable ImageInput image() {
    return this.image.value;
  }

  public @Nullable VideoInput video() {
    return this.video.value;
  }

  public @Nullable String id() {
    return this.id.value;
  }

  public @Nullable Integer _destroy() {
    return this._destroy.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        // Written unconditionally; a $UNKNOWN type would go out as its own raw string, since
        // rawValue() returns whatever string the constant was built with.
        writer.writeString("type", type.rawValue());
        if (image.defined) {
          // A defined but null image writes a null object instead of calling a marshaller on null;
          // the same applies to video below.
          writer.writeObject("image", image.value != null ? image.value.marshaller() : null);
        }
        if (video.defined) {
          writer.writeObject("video", video.value != null ? video.value.marshaller() : null);
        }
        if (id.defined) {
          writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
        }
        if (_destroy.defined) {
          // A defined _destroy holding null passes that null straight through to writeInt.
          writer.writeInt("_destroy", _destroy.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed on the first call from all five fields in declaration order, then cached; every
    // field is final, so nothing in this class can change the inputs to the hash afterwards.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= image.hashCode();
      h *= 1000003;
      h ^= video.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= _destroy.hashCode();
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
    if (o instanceof MediaFlowInput) {
      MediaFlowInput that = (MediaFlowInput) o;
      return this.type.equals(that.type)
       && this.image.equals(that.image)
       && this.video.equals(that.video)
       && this.id.equals(that.id)
       && this._destroy.equals(that._destroy);
    }
    return false;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private @NotNull MediaEnum type;

    /**
     * Optional fields start absent, so any field the caller never sets is omitted when marshalled.
     */
    private @NotNull Input<ImageInput> image = Input.absent();

    private @NotNull Input<VideoInput> video = Input.absent();

    private @NotNull Input<String> id = Input.absent();

    private @NotNull Input<Integer> _destroy = Input.absent();

    Builder() {
    }

    public Builder type(@NotNull MediaEnum type) {
      this.type = type;
      return this;
    }

    /**
     * The plain setters use Input.fromNullable, so passing null marks the field defined with a
     * null value. The *Input variants take a ready Input, for example Input.absent() to undo an
     * earlier set.
     */
    public Builder image(@Nullable ImageInput image) {
      this.image = Input.fromNullable(image);
      return this;
    }

    public Builder video(@Nullable VideoInput video) {
      this.video = Input.fromNullable(video);
      return this;
    }

    public Builder id(@Nullable String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder _destroy(@Nullable Integer _destroy) {
      this._destroy = Input.fromNullable(_destroy);
      return this;
    }

    public Builder imageInput(@NotNull Input<ImageInput> image) {
      this.image = Utils.checkNotNull(image, "image == null");
      return this;
    }

    public Builder videoInput(@NotNull Input<VideoInput> video) {
      this.video = Utils.checkNotNull(video, "video == null");
      return this;
    }

    public Builder idInput(@NotNull Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder _destroyInput(@NotNull Input<Integer> _destroy) {
      this._destroy = Utils.checkNotNull(_destroy, "_destroy == null");
      return this;
    }

    public MediaFlowInput build() {
      // Only the type is required; the other four fields may stay absent.
      Utils.checkNotNull(type, "type == null");
      return new MediaFlowInput(type, image, video, id, _destroy);
    }
  }
}
