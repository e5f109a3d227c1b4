/*
 * Carries a video ID, a cover image ID and an optional list of student IDs as an immutable GraphQL
 * input value built through its Builder. The marshaller writes both IDs as the ID custom scalar
 * and handles studentIds in three ways: left out when unset, written as null when set to null, or
 * written item by item as IDs. Equality and a cached hash use all three fields.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class VideoInput implements InputType {
  private final String id;

  private final String coverImageId;

  /**
   * Input separates an unset list from one explicitly set to null; the Builder starts it absent.
   */
  private final Input<List<String>> studentIds;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  VideoInput(String id, String coverImageId, Input<List<String>> studentIds) {
    this.id = id;
    this.coverImageId = coverImageId;
    this.studentIds = studentIds;
  }

  public String id() {
    return this.id;
  }

  public String coverImageId() {
    return this.coverImageId;
  }

  public List<String> studentIds() {
    // Returns null for both the unset and the explicit-null case; they differ only in the
    // marshalled output.
    return this.studentIds.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeCustom("coverImageId", CustomType.ID, coverImageId);
        if (studentIds.defined) {
          // A null ListWriter writes the field as null, so calling studentIds(null) sends
          // studentIds: null, whereas never calling it omits the field.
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
    // Cached on the first call; the student list is kept by reference, so later changes to it are
    // not reflected in the stored hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= coverImageId.hashCode();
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
    if (o instanceof VideoInput) {
      VideoInput that = (VideoInput) o;
      return ((this.id.equals(that.id)) && (this.coverImageId.equals(that.coverImageId)) && (this.studentIds.equals(that.studentIds)));
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    private String coverImageId;

    private Input<List<String>> studentIds = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder coverImageId(String coverImageId) {
      this.coverImageId = coverImageId;
      return this;
    }

    public Builder studentIds(List<String> studentIds) {
      this.studentIds = Input.fromNullable(studentIds);
      return this;
    }

    public Builder studentIdsInput(Input<List<String>> studentIds) {
      this.studentIds = Utils.<Input<List<String>>>checkNotNull(studentIds, "studentIds == null");
      return this;
    }

    public VideoInput build() {
      // Only the two IDs are required; studentIds may stay absent.
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(coverImageId, "coverImageId == null");
      return new VideoInput(id, coverImageId, studentIds);
    }
  }
}
