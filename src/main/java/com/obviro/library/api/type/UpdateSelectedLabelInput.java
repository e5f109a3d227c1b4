/*
 * Holds the arguments for a mutation that applies a LabelActionEnum action to a label within a
 * kindergarten, and writes them as GraphQL input. Three values are required and the client
 * mutation id is optional. The Builder checks all three required values in build(). The marshaller
 * writes both ids as ID scalars, the action as its raw string, and the client id only if it is
 * defined. Equality and a cached hash cover all four fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class UpdateSelectedLabelInput implements InputType {
  private final String kindergartenId;

  private final String labelId;

  /**
   * Kept as the enum; it is turned into its wire string only inside marshal, through rawValue().
   */
  private final LabelActionEnum action;

  /**
   * Optional, so it is wrapped in Input to keep unset apart from an explicit null.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Reached only through Builder.build(), which guarantees that the three required fields are
   * non-null; action.rawValue() and the hash and equality code would throw on a null.
   */
  UpdateSelectedLabelInput(String kindergartenId, String labelId, LabelActionEnum action,
      Input<String> clientMutationId) {
    this.kindergartenId = kindergartenId;
    this.labelId = labelId;
    this.action = action;
    this.clientMutationId = clientMutationId;
  }

  public String kindergartenId() {
    return this.kindergartenId;
  }

  public String labelId() {
    return this.labelId;
  }

  public LabelActionEnum action() {
    return this.action;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId);
        writer.writeCustom("labelId", CustomType.ID, labelId);
        // Sends the enum's raw string form instead of the Java constant name.
        writer.writeString("action", action.rawValue());
        // Left out of the request entirely when undefined.
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Mixes the four fields in declaration order (multiply by 1000003, then xor), computes this
    // once and returns the stored value on later calls.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= labelId.hashCode();
      h *= 1000003;
      h ^= action.hashCode();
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
    if (o instanceof UpdateSelectedLabelInput) {
      UpdateSelectedLabelInput that = (UpdateSelectedLabelInput) o;
      return this.kindergartenId.equals(that.kindergartenId)
       && this.labelId.equals(that.labelId)
       && this.action.equals(that.action)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String kindergartenId;

    private String labelId;

    /**
     * No default, unlike clientMutationId, so build() fails if action() was never called.
     */
    private LabelActionEnum action;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder kindergartenId(String kindergartenId) {
      this.kindergartenId = kindergartenId;
      return this;
    }

    public Builder labelId(String labelId) {
      this.labelId = labelId;
      return this;
    }

    public Builder action(LabelActionEnum action) {
      this.action = action;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      // fromNullable makes even null a defined value, so null is sent explicitly rather than
      // omitted.
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateSelectedLabelInput build() {
      Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      Utils.checkNotNull(labelId, "labelId == null");
      // The checks run in order, so the first missing field is the one named in the failure.
      Utils.checkNotNull(action, "action == null");
      return new UpdateSelectedLabelInput(kindergartenId, labelId, action, clientMutationId);
    }
  }
}
