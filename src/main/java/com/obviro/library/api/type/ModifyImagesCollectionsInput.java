/*
 * Immutable GraphQL input for changing the images of one feed: a required feed ID, a required list
 * of per-student entries and an optional client mutation ID. The marshaller writes the feed ID,
 * then the list, handing each entry's own marshaller to the list writer. Each
 * ModifyImagesCollectionsInputData in turn writes its own image list, giving three nested levels.
 * The Builder stores the list reference as given, and build() only checks that the feed ID and
 * list are non-null, so an empty list is accepted. equals and the cached hashCode use all three
 * fields.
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
 * The data of user modify images collection
 */
public final class ModifyImagesCollectionsInput implements InputType {
  /**
   * The feed id of modify images
   */
  private final @NotNull String feedId;

  /**
   * The list of modify images data
   */
  private final @NotNull List<ModifyImagesCollectionsInputData> data;

  /**
   * Absent unless a setter runs; once set, the marshaller writes it, as an explicit null if it was
   * set to null.
   */
  private final @NotNull Input<String> clientMutationId;

  /**
   * Cached hash. The list is held by reference, so it must not change once hashCode has run, or
   * the cached value no longer agrees with equals.
   */
  private transient volatile int hashCode;

  private transient volatile boolean hashCodeMemoized;

  ModifyImagesCollectionsInput(@NotNull String feedId,
      @NotNull List<ModifyImagesCollectionsInputData> data,
      @NotNull Input<String> clientMutationId) {
    this.feedId = feedId;
    this.data = data;
    this.clientMutationId = clientMutationId;
  }

  /**
   * The feed id of modify images
   */
  public @NotNull String feedId() {
    return this.feedId;
  }

  /**
   * The list of modify images data
   */
  public @NotNull List<ModifyImagesCollectionsInputData> data() {
    return this.data;
  }

  public @Nullable String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(@NotNull InputFieldWriter writer) throws IOException {
        writer.writeCustom("feedId", CustomType.ID, feedId);
        // The list is always written, an empty one as an empty list; a null element becomes a null
        // entry rather than failing.
        writer.writeList("data", new InputFieldWriter.ListWriter() {
          @Override
          public void write(@NotNull InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (ModifyImagesCollectionsInputData $item : data) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= feedId.hashCode();
      h *= 1000003;
      // List.hashCode depends on element order and on each element's hashCode, so the same entries
      // in another order give a different hash and, under equals, a different input.
      h ^= data.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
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
    if (o instanceof ModifyImagesCollectionsInput) {
      ModifyImagesCollectionsInput that = (ModifyImagesCollectionsInput) o;
      // List equality compares elements pairwise in order, so it is as strict as the hash above.
      return this.feedId.equals(that.feedId)
       && this.data.equals(that.data)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private @NotNull String feedId;

    private @NotNull List<ModifyImagesCollectionsInputData> data;

    private @NotNull Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder feedId(@NotNull String feedId) {
      this.feedId = feedId;
      return this;
    }

    /**
     * Stores the caller's list itself; later changes to that list show up in the built input and
     * in its marshalled output.
     */
    public Builder data(@NotNull List<ModifyImagesCollectionsInputData> data) {
      this.data = data;
      return this;
    }

    public Builder clientMutationId(@Nullable String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(@NotNull Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * feedId and data are checked here; clientMutationId defaults to absent, so it needs no check.
     */
    public ModifyImagesCollectionsInput build() {
      Utils.checkNotNull(feedId, "feedId == null");
      Utils.checkNotNull(data, "data == null");
      return new ModifyImagesCollectionsInput(feedId, data, clientMutationId);
    }
  }
}
