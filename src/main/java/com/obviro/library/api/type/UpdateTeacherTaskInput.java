/*
 * Immutable GraphQL input object holding a required id and five optional fields, one of which is a
 * list of nested MediaFlowInput objects. A Builder gathers Input wrappers, build() rejects a null
 * id, and the package-private constructor stores the wrappers. marshaller() writes id and then
 * each defined field; medias is written as a list whose items delegate to each element's own
 * marshaller, so nested objects are serialized by their own class. equals and a cached hashCode
 * work on the wrappers, keeping absent and explicit-null fields distinct.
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
 * 修改老师任务
 */
public final class UpdateTeacherTaskInput implements InputType {
  private final String id;

  /**
   * Absent means the field is omitted from the request, while defined with a null value is sent as
   * an explicit null.
   */
  private final Input<String> subjectId;

  private final Input<String> title;

  private final Input<String> description;

  private final Input<List<MediaFlowInput>> medias;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, computed once because all fields are final.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateTeacherTaskInput(String id, Input<String> subjectId, Input<String> title,
      Input<String> description, Input<List<MediaFlowInput>> medias, Input<String> clientMutationId) {
    this.id = id;
    this.subjectId = subjectId;
    this.title = title;
    this.description = description;
    this.medias = medias;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public String subjectId() {
    // Yields null both when subjectId was never set and when it was set to null.
    return this.subjectId.value;
  }

  public String title() {
    return this.title.value;
  }

  public String description() {
    return this.description.value;
  }

  public List<MediaFlowInput> medias() {
    return this.medias.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally because build() has already rejected a null id.
        writer.writeCustom("id", CustomType.ID, id);
        if (subjectId.defined) {
          writer.writeCustom("subjectId", CustomType.ID, subjectId.value != null ? subjectId.value : null);
        }
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (medias.defined) {
          // A defined null list becomes an explicit null field. Otherwise the ListWriter callback
          // writes each element when the writer invokes it, and an empty list gives an empty list
          // field.
          writer.writeList("medias", medias.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (MediaFlowInput $item : medias.value) {
                // Each non-null item is serialized by its own marshaller as a nested object, and a
                // null item is written as a null entry.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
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
    // Threads racing on the first call compute identical values. $hashCode is set before the
    // volatile flag, so seeing the flag guarantees seeing the hash.
    if (!$hashCodeMemoized) {
      // Folds each field as h = (h * 1000003) ^ fieldHash in declaration order, so the first step
      // gives 1000003 XOR the hash of id.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= subjectId.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= medias.hashCode();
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
    if (o instanceof UpdateTeacherTaskInput) {
      UpdateTeacherTaskInput that = (UpdateTeacherTaskInput) o;
      // medias is compared through the wrapper, so list equality applies, which relies on each
      // element's own equals.
      return this.id.equals(that.id)
       && this.subjectId.equals(that.subjectId)
       && this.title.equals(that.title)
       && this.description.equals(that.description)
       && this.medias.equals(that.medias)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Every optional field starts absent and is skipped by the marshaller until set.
     */
    private Input<String> subjectId = Input.absent();

    private Input<String> title = Input.absent();

    private Input<String> description = Input.absent();

    private Input<List<MediaFlowInput>> medias = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      // Not checked here. A null id fails only at build(), and a later call overwrites an earlier
      // one.
      this.id = id;
      return this;
    }

    public Builder subjectId(String subjectId) {
      this.subjectId = Input.fromNullable(subjectId);
      return this;
    }

    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder medias(List<MediaFlowInput> medias) {
      // fromNullable marks the field defined even for null, which sends an explicit null. The list
      // is kept by reference and iterated only when marshalled.
      this.medias = Input.fromNullable(medias);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder subjectIdInput(Input<String> subjectId) {
      // Stores the wrapper as given, so Input.absent() can undo an earlier setter call. A null
      // wrapper fails immediately.
      this.subjectId = Utils.checkNotNull(subjectId, "subjectId == null");
      return this;
    }

    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder mediasInput(Input<List<MediaFlowInput>> medias) {
      this.medias = Utils.checkNotNull(medias, "medias == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateTeacherTaskInput build() {
      // Refuses to build without an id. The marshaller depends on this when it writes id without a
      // check.
      Utils.checkNotNull(id, "id == null");
      return new UpdateTeacherTaskInput(id, subjectId, title, description, medias, clientMutationId);
    }
  }
}
