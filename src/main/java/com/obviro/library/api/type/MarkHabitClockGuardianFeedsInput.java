/*
 * Immutable GraphQL input object holding a required habit clock ID and an optional client mutation
 * ID; callers assemble it with the nested Builder and the Apollo runtime serializes it through
 * marshaller(). The Builder starts the mutation ID as absent, so that field is left out of the
 * request unless one of its setters runs. build() refuses a missing habit clock ID. equals and
 * hashCode cover the same two fields, so equal inputs hash alike, and the hash is computed once
 * and then cached.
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

public final class MarkHabitClockGuardianFeedsInput implements InputType {
  private final @NotNull String habitClockId;

  /**
   * Kept in an Input so an unset value (absent, omitted when marshalled) stays distinct from an
   * explicit null (defined, written as null).
   */
  private final @NotNull Input<String> clientMutationId;

  private transient volatile int hashCode;

  /**
   * Set only after hashCode has been stored, and both are volatile, so a thread that sees true
   * also sees the hash; threads racing past a false flag just compute the same value.
   */
  private transient volatile boolean hashCodeMemoized;

  MarkHabitClockGuardianFeedsInput(@NotNull String habitClockId,
      @NotNull Input<String> clientMutationId) {
    this.habitClockId = habitClockId;
    this.clientMutationId = clientMutationId;
  }

  public @NotNull String habitClockId() {
    return this.habitClockId;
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
        // Always present, because build() checks it; written through the ID custom scalar rather
        // than as a plain string.
        writer.writeCustom("habitClockId", CustomType.ID, habitClockId);
        // Only a defined Input is written, so a Builder that never touched the mutation ID sends
        // no field at all, while clientMutationId(null) sends an explicit null.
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
      // Multiply-then-XOR mixing: if the first field hashes to 5, h becomes 1000003 ^ 5 = 1000006;
      // int overflow in later multiplications simply wraps.
      h *= 1000003;
      h ^= habitClockId.hashCode();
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
    if (o instanceof MarkHabitClockGuardianFeedsInput) {
      MarkHabitClockGuardianFeedsInput that = (MarkHabitClockGuardianFeedsInput) o;
      return this.habitClockId.equals(that.habitClockId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private @NotNull String habitClockId;

    private @NotNull Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder habitClockId(@NotNull String habitClockId) {
      this.habitClockId = habitClockId;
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

    public MarkHabitClockGuardianFeedsInput build() {
      // Required fields are checked here, not in the setters, so a null habit clock ID passed
      // earlier only surfaces when build() runs.
      Utils.checkNotNull(habitClockId, "habitClockId == null");
      return new MarkHabitClockGuardianFeedsInput(habitClockId, clientMutationId);
    }
  }
}
