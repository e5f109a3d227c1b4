/*
 * Holds a required id and an optional list of student ids as an immutable GraphQL input value,
 * created only through Builder because the constructor is package-private. The marshaller writes
 * both as ID custom scalars, and equality and a cached hash cover both fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class ClazzInput implements InputType {
  private final String id;

  /**
   * Wrapped in Input so the marshaller can tell an unset list, which is skipped, from one set to
   * null, which is sent as an explicit null.
   */
  private final Input<List<String>> studentIds;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  ClazzInput(String id, Input<List<String>> studentIds) {
    this.id = id;
    this.studentIds = studentIds;
  }

  public String id() {
    return this.id;
  }

  /**
   * Returns null both when the list was never set and when it was set to null; only the marshaller
   * sees the difference.
   */
  public List<String> studentIds() {
    return this.studentIds.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        if (studentIds.defined) {
          // A defined but null list writes studentIds as null; otherwise each element is written
          // as an ID item in list order.
          writer.writeList("studentIds", studentIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : studentIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Computed once; $hashCode is written before the volatile flag, so a thread that sees the flag
    // true also sees the stored hash, and a race only recomputes the same value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= studentIds.hashCode();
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
    if (o instanceof ClazzInput) {
      ClazzInput that = (ClazzInput) o;
      return this.id.equals(that.id)
       && this.studentIds.equals(that.studentIds);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    private Input<List<String>> studentIds = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder studentIds(List<String> studentIds) {
      this.studentIds = Input.fromNullable(studentIds);
      return this;
    }

    public Builder studentIdsInput(Input<List<String>> studentIds) {
      // Rejects a null wrapper with a NullPointerException; pass Input.absent() to leave the field
      // out again.
      this.studentIds = Utils.<Input<List<String>>>checkNotNull(studentIds, "studentIds == null");
      return this;
    }

    public ClazzInput build() {
      Utils.checkNotNull(id, "id == null");
      return new ClazzInput(id, studentIds);
    }
  }
}
