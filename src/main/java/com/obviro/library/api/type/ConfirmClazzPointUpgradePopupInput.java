/*
 * Holds two required ids, a class and a term, plus an optional client mutation id as an immutable
 * GraphQL input created through Builder. The marshaller writes both ids as ID custom scalars,
 * class first, and adds the mutation id string only when its Input is defined. equals and the
 * memoized hash combine all three fields, clazzId first.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class ConfirmClazzPointUpgradePopupInput implements InputType {
  private final String clazzId;

  private final String termId;

  /**
   * Kept as Input so an unset value is left out of the marshalled object while an explicit null is
   * sent.
   */
  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ConfirmClazzPointUpgradePopupInput(String clazzId, String termId, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.termId = termId;
    this.clientMutationId = clientMutationId;
  }

  public String clazzId() {
    return this.clazzId;
  }

  public String termId() {
    return this.termId;
  }

  public String clientMutationId() {
    return this.clientMutationId.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("clazzId", CustomType.ID, clazzId);
        writer.writeCustom("termId", CustomType.ID, termId);
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by multiplying by 1000003 then xoring its hash; the
    // result is stored before the volatile flag so concurrent callers never read an unset hash
    // marked as ready.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= clazzId.hashCode();
      h *= 1000003;
      h ^= termId.hashCode();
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
    if (o instanceof ConfirmClazzPointUpgradePopupInput) {
      ConfirmClazzPointUpgradePopupInput that = (ConfirmClazzPointUpgradePopupInput) o;
      return this.clazzId.equals(that.clazzId)
       && this.termId.equals(that.termId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String clazzId;

    private String termId;

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    public Builder termId(String termId) {
      this.termId = termId;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Accepts Input.absent() to clear a previously set value; a null wrapper is rejected with a
     * NullPointerException.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.<Input<String>>checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Both ids are checked before construction, clazzId first, so a builder missing both reports
     * clazzId == null.
     */
    public ConfirmClazzPointUpgradePopupInput build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      Utils.checkNotNull(termId, "termId == null");
      return new ConfirmClazzPointUpgradePopupInput(clazzId, termId, clientMutationId);
    }
  }
}
