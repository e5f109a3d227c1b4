/*
 * Describes a new order for homepage applications. sortedAppIds is the only required field, while
 * clazzId, hiddenAppKeys and clientMutationId are optional Inputs that the builder defaults to
 * absent. build() checks only sortedAppIds. The marshaller always writes the required list and
 * writes each optional field only when it is defined. Application IDs and clazzId go through the
 * ID custom scalar, but hidden keys are written as plain strings, and equality and the cached hash
 * cover all four fields.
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
 * 排序首页应用参数
 */
public final class SortHomepageApplicationsInput implements InputType {
  private final Input<String> clazzId;

  /**
   * This field is required and stored as given. Its element order is what the list writer below
   * sends.
   */
  private final List<String> sortedAppIds;

  private final Input<List<String>> hiddenAppKeys;

  private final Input<String> clientMutationId;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  SortHomepageApplicationsInput(Input<String> clazzId, List<String> sortedAppIds,
      Input<List<String>> hiddenAppKeys, Input<String> clientMutationId) {
    this.clazzId = clazzId;
    this.sortedAppIds = sortedAppIds;
    this.hiddenAppKeys = hiddenAppKeys;
    this.clientMutationId = clientMutationId;
  }

  public String clazzId() {
    return this.clazzId.value;
  }

  public List<String> sortedAppIds() {
    return this.sortedAppIds;
  }

  /**
   * Returns null both when the field was never set and when it was set to null.
   */
  public List<String> hiddenAppKeys() {
    return this.hiddenAppKeys.value;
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
        if (clazzId.defined) {
          // A defined null clazzId is sent as an explicit null.
          writer.writeCustom("clazzId", CustomType.ID, clazzId.value != null ? clazzId.value : null);
        }
        writer.writeList("sortedAppIds", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            // Items are written in list order, so each ID's position in sortedAppIds is the order
            // sent. An empty list is sent as an empty list.
            for (String $item : sortedAppIds) {
              listItemWriter.writeCustom(CustomType.ID, $item);
            }
          }
        });
        if (hiddenAppKeys.defined) {
          // There are three cases. An absent value omits the key. A defined null, for example from
          // hiddenAppKeys(null), passes null in place of a list writer. A non-null list sends each
          // key as a string.
          writer.writeList("hiddenAppKeys", hiddenAppKeys.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : hiddenAppKeys.value) {
                listItemWriter.writeString($item);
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
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= clazzId.hashCode();
      h *= 1000003;
      h ^= sortedAppIds.hashCode();
      h *= 1000003;
      h ^= hiddenAppKeys.hashCode();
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
    if (o instanceof SortHomepageApplicationsInput) {
      SortHomepageApplicationsInput that = (SortHomepageApplicationsInput) o;
      return this.clazzId.equals(that.clazzId)
       && this.sortedAppIds.equals(that.sortedAppIds)
       && this.hiddenAppKeys.equals(that.hiddenAppKeys)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    /**
     * With these absent defaults, an untouched builder produces an input whose optional keys are
     * all left out.
     */
    private Input<String> clazzId = Input.absent();

    private List<String> sortedAppIds;

    private Input<List<String>> hiddenAppKeys = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder clazzId(String clazzId) {
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    public Builder sortedAppIds(List<String> sortedAppIds) {
      this.sortedAppIds = sortedAppIds;
      return this;
    }

    public Builder hiddenAppKeys(List<String> hiddenAppKeys) {
      // Passing null marks the field defined with a null value, which the marshaller sends as
      // null. Leave the setter uncalled to omit the field.
      this.hiddenAppKeys = Input.fromNullable(hiddenAppKeys);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Sets the clazzId with Input for clazzId
     */
    public Builder clazzIdInput(Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    /**
     * Sets the hiddenAppKeys with Input for hiddenAppKeys
     */
    public Builder hiddenAppKeysInput(Input<List<String>> hiddenAppKeys) {
      // Call this with Input.absent() to reset the field after a plain setter call.
      this.hiddenAppKeys = Utils.checkNotNull(hiddenAppKeys, "hiddenAppKeys == null");
      return this;
    }

    /**
     * Sets the clientMutationId with Input for clientMutationId
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public SortHomepageApplicationsInput build() {
      // Only sortedAppIds is required. An instance with every optional field absent sends just the
      // sorted list.
      Utils.checkNotNull(sortedAppIds, "sortedAppIds == null");
      return new SortHomepageApplicationsInput(clazzId, sortedAppIds, hiddenAppKeys, clientMutationId);
    }
  }
}
