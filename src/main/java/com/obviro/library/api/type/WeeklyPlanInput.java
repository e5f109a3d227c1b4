/*
 * Represents one week's plan as an immutable GraphQL input made of a week number and a list of
 * collection inputs. Its marshaller writes the week as an int and hands each collection to that
 * collection's own marshaller. UpdateTopicCollectionsInput writes each of these as one item of its
 * weeklyPlans list.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

public final class WeeklyPlanInput implements InputType {
  /**
   * 第几周
   */
  private final int week;

  /**
   * 个别化学习-素材
   */
  private final List<InspirationCollectionInput> collections;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  WeeklyPlanInput(int week, List<InspirationCollectionInput> collections) {
    this.week = week;
    this.collections = collections;
  }

  public int week() {
    return this.week;
  }

  public List<InspirationCollectionInput> collections() {
    return this.collections;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("week", week);
        writer.writeList("collections", new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (InspirationCollectionInput $item : collections) {
              // Null collections are written as null objects, keeping their positions in the list.
              listItemWriter.writeObject($item != null ? $item.marshaller() : null);
            }
          }
        });
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // The week is mixed in as its raw int value; the list contributes through its own hashCode.
      h ^= week;
      h *= 1000003;
      h ^= collections.hashCode();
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
    if (o instanceof WeeklyPlanInput) {
      WeeklyPlanInput that = (WeeklyPlanInput) o;
      return ((this.week == that.week) && (this.collections.equals(that.collections)));
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * A primitive defaulting to 0; build does not check it, so a builder that never calls week
     * produces week 0.
     */
    private int week;

    private List<InspirationCollectionInput> collections;

    Builder() {
    }

    public Builder week(int week) {
      this.week = week;
      return this;
    }

    public Builder collections(List<InspirationCollectionInput> collections) {
      this.collections = collections;
      return this;
    }

    public WeeklyPlanInput build() {
      // Only the list is checked for null; an empty list passes and is written as an empty
      // collections list.
      Utils.checkNotNull(collections, "collections == null");
      return new WeeklyPlanInput(week, collections);
    }
  }
}
