/*
 * Holds the arguments for an update mutation on a habit clock and turns them into GraphQL input
 * fields. Callers fill a Builder, and its build() checks the two required values before creating
 * the immutable object. The marshaller then always writes id and title, and writes each optional
 * field only when its Input is defined. Equality and a cached hash cover all six fields, so two
 * inputs built from the same values match.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateHabitClockInput implements InputType {
  private final String id;

  private final String title;

  /**
   * Optional fields are wrapped in Input so that "not given" (absent, left out of the request)
   * stays distinct from "given as null".
   */
  private final Input<String> description;

  private final Input<Integer> targetDays;

  private final Input<Integer> durationDays;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, filled on the first hashCode() call; it stays valid because every field it reads
   * is final.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, so objects come from Builder.build(), which has already rejected a null id or
   * title; marshal, hashCode and equals rely on that.
   */
  UpdateHabitClockInput(String id, String title, Input<String> description,
      Input<Integer> targetDays, Input<Integer> durationDays, Input<String> clientMutationId) {
    this.id = id;
    this.title = title;
    this.description = description;
    this.targetDays = targetDays;
    this.durationDays = durationDays;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  /**
   * Returns null both when the field was absent and when it was set to null, so this accessor
   * cannot tell the two cases apart.
   */
  public String description() {
    return this.description.value;
  }

  public Integer targetDays() {
    return this.targetDays.value;
  }

  public Integer durationDays() {
    return this.durationDays.value;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required values are written unconditionally; id goes out as the ID custom scalar rather
        // than as a plain string.
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeString("title", title);
        // Undefined optional fields are skipped so they stay out of the payload instead of being
        // sent as null.
        if (description.defined) {
          writer.writeString("description", description.value);
        }
        if (targetDays.defined) {
          writer.writeInt("targetDays", targetDays.value);
        }
        if (durationDays.defined) {
          writer.writeInt("durationDays", durationDays.value);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once: h starts at 1, and each step multiplies by 1000003 and xors in one field's
    // hash, so after the first step h is 1000003 ^ id.hashCode(); later calls return the stored
    // value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= targetDays.hashCode();
      h *= 1000003;
      h ^= durationDays.hashCode();
      h *= 1000003;
      h ^= clientMutationId.hashCode();
      $hashCode = h;
      // Set only after the hash is stored, so a thread that reads the volatile flag as true also
      // sees the finished value.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateHabitClockInput) {
      UpdateHabitClockInput that = (UpdateHabitClockInput) o;
      // Compares the same six fields that hashCode() mixes, which keeps equal objects on equal
      // hashes.
      return this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.description.equals(that.description)
       && this.targetDays.equals(that.targetDays)
       && this.durationDays.equals(that.durationDays)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    private String title;

    /**
     * Optional fields start absent, so a setter that is never called leaves its field out of the
     * request.
     */
    private Input<String> description = Input.absent();

    private Input<Integer> targetDays = Input.absent();

    private Input<Integer> durationDays = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder description(String description) {
      // fromNullable marks the field defined even for null, so passing null sends an explicit null
      // instead of omitting the field.
      this.description = Input.fromNullable(description);
      return this;
    }

    public Builder targetDays(Integer targetDays) {
      this.targetDays = Input.fromNullable(targetDays);
      return this;
    }

    public Builder durationDays(Integer durationDays) {
      this.durationDays = Input.fromNullable(durationDays);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder descriptionInput(Input<String> description) {
      // Takes a ready-made Input so a caller can choose absent or defined directly; a null wrapper
      // is rejected at once rather than failing later in marshal.
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder targetDaysInput(Input<Integer> targetDays) {
      this.targetDays = Utils.checkNotNull(targetDays, "targetDays == null");
      return this;
    }

    public Builder durationDaysInput(Input<Integer> durationDays) {
      this.durationDays = Utils.checkNotNull(durationDays, "durationDays == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateHabitClockInput build() {
      // Fails fast with the given message if a required value was never set; optional fields need
      // no check because they default to absent.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(title, "title == null");
      return new UpdateHabitClockInput(id, title, description, targetDays, durationDays, clientMutationId);
    }
  }
}
