/*
 * Carries the id of the item whose habit-clock statistics are to be exported, plus an optional
 * mutation id, as a GraphQL input object. A Builder collects the values, and build() refuses to
 * proceed without an id. marshaller() always writes id as a custom ID scalar but includes
 * clientMutationId only when its Input is defined. Equality and the lazily cached hash both depend
 * on the two fields together.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

/**
 * 导出习惯打卡数据入参
 */
public final class ExportHabitClockStatisticsInput implements InputType {
  private final String id;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so outside this package every instance comes from Builder.build(), which has
   * already rejected a null id.
   */
  ExportHabitClockStatisticsInput(String id, Input<String> clientMutationId) {
    this.id = id;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  /**
   * A unique identifier for the client performing the mutation.
   */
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
        writer.writeCustom("id", CustomType.ID, id);
        // An unset clientMutationId is omitted entirely, while one set to null through
        // clientMutationId(String) is still defined and goes out as an explicit null.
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
      h ^= id.hashCode();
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
    if (o instanceof ExportHabitClockStatisticsInput) {
      ExportHabitClockStatisticsInput that = (ExportHabitClockStatisticsInput) o;
      // A built instance never holds a null id, so calling equals on it directly does not throw
      // for objects made through Builder.
      return this.id.equals(that.id)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * A unique identifier for the client performing the mutation.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public ExportHabitClockStatisticsInput build() {
      // id is the only required field; if it is missing, build fails here with the message "id ==
      // null" before any object exists.
      Utils.checkNotNull(id, "id == null");
      return new ExportHabitClockStatisticsInput(id, clientMutationId);
    }
  }
}
