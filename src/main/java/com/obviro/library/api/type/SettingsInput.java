/*
 * Packages a user's settings update for a GraphQL request: one kindergarten ID, a list of teacher
 * IDs and an optional clientMutationId. The builder requires both ID fields before build()
 * succeeds. The marshaller writes kindergartenId and each teacher ID through the ID custom scalar,
 * and writes clientMutationId only when it is defined. Equality and the cached hash cover all
 * three fields.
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
 * 用户设置
 */
public final class SettingsInput implements InputType {
  private final String kindergartenId;

  private final List<String> teacherIds;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SettingsInput(String kindergartenId, List<String> teacherIds,
      Input<String> clientMutationId) {
    this.kindergartenId = kindergartenId;
    this.teacherIds = teacherIds;
    this.clientMutationId = clientMutationId;
  }

  /**
   * 幼儿园ID
   */
  public String kindergartenId() {
    return this.kindergartenId;
  }

  /**
   * 教师ID
   */
  public List<String> teacherIds() {
    return this.teacherIds;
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
        writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        // Each element is written as an ID. An empty list is sent as an empty list rather than
        // omitted.
        writer.writeList("teacherIds", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (String $item : teacherIds) {
              listItemWriter.writeCustom(CustomType.ID, $item);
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
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      // List.hashCode depends on element order, so the same IDs in a different order give a
      // different hash, and equals also returns false.
      h ^= teacherIds.hashCode();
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
    if (o instanceof SettingsInput) {
      SettingsInput that = (SettingsInput) o;
      // Equality is by value on all three fields, matching the hash above.
      return this.kindergartenId.equals(that.kindergartenId)
       && this.teacherIds.equals(that.teacherIds)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String kindergartenId;

    private List<String> teacherIds;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    /**
     * 幼儿园ID
     */
    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    /**
     * 教师ID
     */
    public Builder teacherIds(List<String> teacherIds) {
      // The list reference is kept, not copied.
      this.teacherIds = teacherIds;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // Passing null makes the field defined with a null value, so it is sent as null rather than
      // left out.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the clientMutationId with Input for clientMutationId
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public SettingsInput build() {
      // Both required fields fail here if unset. clientMutationId is optional and defaults to
      // absent.
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(teacherIds, "teacherIds == null");
      return new SettingsInput(kindergartenId, teacherIds, clientMutationId);
    }
  }
}
