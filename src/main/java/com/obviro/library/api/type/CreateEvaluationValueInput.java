/*
 * Holds the arguments for a GraphQL mutation input that records evaluation values, and turns them
 * into request fields. A Builder collects the values, and build() rejects null required fields
 * before handing everything to the package-private constructor. marshaller() later writes each
 * field to an InputFieldWriter. The two optional fields are wrapped in Input, so an unset field
 * can be left out of the request while an explicit null is still sent. hashCode() caches its
 * result in two volatile fields that are shared across calls.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class CreateEvaluationValueInput implements InputType {
  private final List<EvaluationValueInput> evaluationValueInputs;

  private final String evaluationId;

  private final String evaluationCategoryId;

  private final String evaluationAttributeId;

  /**
   * Input wrapper: absent (defined false) when never set, while fromNullable(null) gives defined
   * true with a null value, which marshal writes as an explicit null.
   */
  private final Input<String> nextAttributeId;

  private final Input<String> clientMutationId;

  /**
   * Cached hash, read only once $hashCodeMemoized is true; it is assigned before that flag, so a
   * thread that sees the flag also sees the hash.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private, so instances come from Builder.build(), which guarantees the four required
   * references are non-null; equals and hashCode dereference them on that basis.
   */
  CreateEvaluationValueInput(List<EvaluationValueInput> evaluationValueInputs, String evaluationId,
      String evaluationCategoryId, String evaluationAttributeId, Input<String> nextAttributeId,
      Input<String> clientMutationId) {
    this.evaluationValueInputs = evaluationValueInputs;
    this.evaluationId = evaluationId;
    this.evaluationCategoryId = evaluationCategoryId;
    this.evaluationAttributeId = evaluationAttributeId;
    this.nextAttributeId = nextAttributeId;
    this.clientMutationId = clientMutationId;
  }

  public List<EvaluationValueInput> evaluationValueInputs() {
    return evaluationValueInputs;
  }

  public String evaluationId() {
    return evaluationId;
  }

  public String evaluationCategoryId() {
    return evaluationCategoryId;
  }

  public String evaluationAttributeId() {
    return evaluationAttributeId;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; the two cases
   * differ only in marshal, where only the defined one is written.
   */
  public String nextAttributeId() {
    return nextAttributeId.value;
  }

  public String clientMutationId() {
    return clientMutationId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The list is always written. Each element writes through its own marshaller, and a null
        // element becomes a null entry.
        writer.writeList("evaluationValueInputs", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (EvaluationValueInput $item : evaluationValueInputs) {
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });

        writer.writeCustom("evaluationId", CustomType.ID, evaluationId);
        writer.writeCustom("evaluationCategoryId", CustomType.ID, evaluationCategoryId);
        writer.writeCustom("evaluationAttributeId", CustomType.ID, evaluationAttributeId);
        // Skipped entirely when absent, so the server sees no key; a defined null writes the key
        // with a null value.
        if (nextAttributeId.defined) {
          writer.writeCustom("nextAttributeId", CustomType.ID, nextAttributeId.value != null ? nextAttributeId.value : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once: starting at 1, each field multiplies by 1000003 and then XORs in that field's
    // hash, so field order affects the result. Concurrent first calls may each compute it from the
    // same final fields.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= evaluationValueInputs.hashCode();
      h *= 1000003;
      h ^= evaluationId.hashCode();
      h *= 1000003;
      h ^= evaluationCategoryId.hashCode();
      h *= 1000003;
      h ^= evaluationAttributeId.hashCode();
      h *= 1000003;
      h ^= nextAttributeId.hashCode();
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
    if (o instanceof CreateEvaluationValueInput) {
      CreateEvaluationValueInput that = (CreateEvaluationValueInput) o;
      // Required fields are dereferenced directly because build() rejected null for them.
      return this.evaluationValueInputs.equals(that.evaluationValueInputs)
       && this.evaluationId.equals(that.evaluationId)
       && this.evaluationCategoryId.equals(that.evaluationCategoryId)
       && this.evaluationAttributeId.equals(that.evaluationAttributeId)
       && this.nextAttributeId.equals(that.nextAttributeId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private List<EvaluationValueInput> evaluationValueInputs;

    private String evaluationId;

    private String evaluationCategoryId;

    private String evaluationAttributeId;

    /**
     * Optional fields start absent, so a builder that never sets them produces an input whose
     * marshal omits them.
     */
    private Input<String> nextAttributeId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder evaluationValueInputs(List<EvaluationValueInput> evaluationValueInputs) {
      this.evaluationValueInputs = evaluationValueInputs;
      return this;
    }

    public Builder evaluationId(String evaluationId) {
      this.evaluationId = evaluationId;
      return this;
    }

    public Builder evaluationCategoryId(String evaluationCategoryId) {
      this.evaluationCategoryId = evaluationCategoryId;
      return this;
    }

    public Builder evaluationAttributeId(String evaluationAttributeId) {
      this.evaluationAttributeId = evaluationAttributeId;
      return this;
    }

    /**
     * Wraps with fromNullable, so passing null marks the field defined with a null value rather
     * than leaving it absent.
     */
    public Builder nextAttributeId(String nextAttributeId) {
      this.nextAttributeId = Input.fromNullable(nextAttributeId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateEvaluationValueInput#nextAttributeId} field.
     */
    public Builder nextAttributeIdInput(Input<String> nextAttributeId) {
      // Takes a prebuilt Input, such as Input.absent() to undo an earlier nextAttributeId(...)
      // call; a null wrapper itself is refused.
      this.nextAttributeId = Utils.checkNotNull(nextAttributeId, "nextAttributeId == null");
      return this;
    }

    /**
     * Sets the underlying value for {@link CreateEvaluationValueInput#clientMutationId} field.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public CreateEvaluationValueInput build() {
      // Only the four required fields are checked; each null one fails here with its name in the
      // message, before any instance exists.
      Utils.checkNotNull(evaluationValueInputs, "evaluationValueInputs == null");
      Utils.checkNotNull(evaluationId, "evaluationId == null");
      Utils.checkNotNull(evaluationCategoryId, "evaluationCategoryId == null");
      Utils.checkNotNull(evaluationAttributeId, "evaluationAttributeId == null");
      return new CreateEvaluationValueInput(evaluationValueInputs, evaluationId, evaluationCategoryId, evaluationAttributeId, nextAttributeId, clientMutationId);
    }
  }
}
