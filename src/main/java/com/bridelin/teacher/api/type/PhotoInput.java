/*
 * Holds one photo's fields as an immutable GraphQL input object and turns them into request
 * variables. Callers set fields on Builder and call build, which insists on a url, then hand
 * marshaller to the client's writer. rotation and url are written every time, while id, is_del and
 * child_ids are wrapped in Input, whose defined flag decides whether the key is written at all. A
 * field never set is omitted, and one set to null is sent as null.
 */
package com.bridelin.teacher.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A photo
 */
public final class PhotoInput {
  private final Input<String> id;

  private final long rotation;

  private final @Nonnull String url;

  private final Input<Boolean> is_del;

  private final Input<List<String>> child_ids;

  /**
   * Package-private, so instances come from Builder.build, which has already rejected a null url.
   */
  PhotoInput(Input<String> id, long rotation, @Nonnull String url, Input<Boolean> is_del,
      Input<List<String>> child_ids) {
    this.id = id;
    this.rotation = rotation;
    this.url = url;
    this.is_del = is_del;
    this.child_ids = child_ids;
  }

  /**
   * The identifier of this thing.
   */
  public @Nullable String id() {
    // Returns null both when id was never set and when it was set to null; only marshal reads the
    // defined flag that tells these apart.
    return this.id.value;
  }

  /**
   * The orientation of the photo
   */
  public long rotation() {
    return this.rotation;
  }

  /**
   * The URL for this photo.
   */
  public @Nonnull String url() {
    return this.url;
  }

  /**
   * 是否删除
   */
  public @Nullable Boolean is_del() {
    return this.is_del.value;
  }

  /**
   * 子照片
   */
  public @Nullable List<String> child_ids() {
    return this.child_ids.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent fields are skipped entirely rather than written as null.
        if (PhotoInput.this.id.defined) {
          writer.writeCustom("id", CustomType.ID, PhotoInput.this.id.value != null ? PhotoInput.this.id.value : null);
        }
        // Always written; if the builder never set rotation it is sent as 0.
        writer.writeLong("rotation", PhotoInput.this.rotation);
        writer.writeString("url", PhotoInput.this.url);
        if (PhotoInput.this.is_del.defined) {
          writer.writeBoolean("is_del", PhotoInput.this.is_del.value);
        }
        if (PhotoInput.this.child_ids.defined) {
          // A defined but null list is written as null; otherwise each entry is written as an ID
          // scalar in list order.
          writer.writeList("child_ids", PhotoInput.this.child_ids.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : PhotoInput.this.child_ids.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> id = Input.absent();

    /**
     * Stays 0 unless rotation is called.
     */
    private long rotation;

    private @Nonnull String url;

    private Input<Boolean> is_del = Input.absent();

    private Input<List<String>> child_ids = Input.absent();

    Builder() {
    }

    /**
     * The identifier of this thing.
     */
    public Builder id(@Nullable String id) {
      // fromNullable marks the field defined even for null, so passing null here sends an explicit
      // null, unlike never calling this method.
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * The orientation of the photo
     */
    public Builder rotation(long rotation) {
      this.rotation = rotation;
      return this;
    }

    /**
     * The URL for this photo.
     */
    public Builder url(@Nonnull String url) {
      this.url = url;
      return this;
    }

    /**
     * 是否删除
     */
    public Builder is_del(@Nullable Boolean is_del) {
      this.is_del = Input.fromNullable(is_del);
      return this;
    }

    /**
     * 子照片
     */
    public Builder child_ids(@Nullable List<String> child_ids) {
      this.child_ids = Input.fromNullable(child_ids);
      return this;
    }

    /**
     * The identifier of this thing.
     */
    public Builder idInput(@Nonnull Input<String> id) {
      // Takes a prebuilt Input, for example Input.absent() to clear a value set earlier; a null
      // wrapper fails at once with the given message.
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * 是否删除
     */
    public Builder is_delInput(@Nonnull Input<Boolean> is_del) {
      this.is_del = Utils.checkNotNull(is_del, "is_del == null");
      return this;
    }

    /**
     * 子照片
     */
    public Builder child_idsInput(@Nonnull Input<List<String>> child_ids) {
      this.child_ids = Utils.checkNotNull(child_ids, "child_ids == null");
      return this;
    }

    public PhotoInput build() {
      // url is the only field checked here; build throws a NullPointerException naming url if it
      // was never set.
      Utils.checkNotNull(url, "url == null");
      return new PhotoInput(id, rotation, url, is_del, child_ids);
    }
  }
}
