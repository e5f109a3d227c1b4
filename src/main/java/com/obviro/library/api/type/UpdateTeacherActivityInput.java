/*
 * Immutable GraphQL input object holding a required id and five optional string fields, each
 * wrapped in Input so that "never set" and "set to null" stay distinct. Callers fill a Builder,
 * and build() checks the id and passes every wrapper to the package-private constructor. The
 * request layer later calls marshaller(), which always writes id and writes each other field only
 * when its Input is defined, so untouched fields are left out of the request. hashCode and equals
 * work on the Input wrappers, not the unwrapped values.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 修改老师的一条大事记
 */
public final class UpdateTeacherActivityInput implements InputType {
  private final String id;

  /**
   * An absent wrapper is left out of the request, while a defined wrapper holding null is sent as
   * an explicit null.
   */
  private final Input<String> subjectId;

  private final Input<String> title;

  private final Input<String> content;

  private final Input<String> happenedAt;

  private final Input<String> clientMutationId;

  /**
   * Cached hash. The fields never change after construction, so computing it once is enough.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateTeacherActivityInput(String id, Input<String> subjectId, Input<String> title,
      Input<String> content, Input<String> happenedAt, Input<String> clientMutationId) {
    this.id = id;
    this.subjectId = subjectId;
    this.title = title;
    this.content = content;
    this.happenedAt = happenedAt;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public String subjectId() {
    // Returns null both when the field was never set and when it was set to null; only the wrapper
    // keeps that difference.
    return this.subjectId.value;
  }

  public String title() {
    return this.title.value;
  }

  public String content() {
    return this.content.value;
  }

  public String happenedAt() {
    return this.happenedAt.value;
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
        // id is written without a check because build() refuses to create an instance with a null
        // id.
        writer.writeCustom("id", CustomType.ID, id);
        if (subjectId.defined) {
          // subjectId goes through the ID scalar type, like id, rather than being written as a
          // plain string.
          writer.writeCustom("subjectId", CustomType.ID, subjectId.value != null ? subjectId.value : null);
        }
        if (title.defined) {
          writer.writeString("title", title.value);
        }
        if (content.defined) {
          writer.writeString("content", content.value);
        }
        if (happenedAt.defined) {
          writer.writeString("happenedAt", happenedAt.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Two threads may compute the hash at the same time, but both get the same value. $hashCode is
    // written before the volatile flag, so a thread that sees the flag set also sees the hash.
    if (!$hashCodeMemoized) {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, so the first step gives 1000003
      // XOR the hash of id, and changing the field order changes the result.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= subjectId.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= content.hashCode();
      h *= 1000003;
      h ^= happenedAt.hashCode();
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
    if (o instanceof UpdateTeacherActivityInput) {
      UpdateTeacherActivityInput that = (UpdateTeacherActivityInput) o;
      // Compares wrappers, so a field left absent and a field explicitly set to null make two
      // objects unequal even though their getters both return null.
      return this.id.equals(that.id)
       && this.subjectId.equals(that.subjectId)
       && this.title.equals(that.title)
       && this.content.equals(that.content)
       && this.happenedAt.equals(that.happenedAt)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Every optional field starts absent and stays out of the request unless a setter is called.
     */
    private Input<String> subjectId = Input.absent();

    private Input<String> title = Input.absent();

    private Input<String> content = Input.absent();

    private Input<String> happenedAt = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      // id is not checked here. A missing id fails only at build(), and a later call overwrites an
      // earlier one.
      this.id = id;
      return this;
    }

    public Builder subjectId(String subjectId) {
      // fromNullable marks the field as set even for null, so passing null sends an explicit null
      // instead of omitting the field.
      this.subjectId = Input.fromNullable(subjectId);
      return this;
    }

    public Builder title(String title) {
      this.title = Input.fromNullable(title);
      return this;
    }

    public Builder content(String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder happenedAt(String happenedAt) {
      this.happenedAt = Input.fromNullable(happenedAt);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder subjectIdInput(Input<String> subjectId) {
      // Stores the wrapper as given, which lets Input.absent() reset a field that was set earlier.
      // A null wrapper is rejected at once.
      this.subjectId = Utils.checkNotNull(subjectId, "subjectId == null");
      return this;
    }

    public Builder titleInput(Input<String> title) {
      this.title = Utils.checkNotNull(title, "title == null");
      return this;
    }

    public Builder contentInput(Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder happenedAtInput(Input<String> happenedAt) {
      this.happenedAt = Utils.checkNotNull(happenedAt, "happenedAt == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateTeacherActivityInput build() {
      // Stops construction when id was never set or was set to null. The marshaller relies on this
      // when it writes id unconditionally.
      Utils.checkNotNull(id, "id == null");
      return new UpdateTeacherActivityInput(id, subjectId, title, content, happenedAt, clientMutationId);
    }
  }
}
