/*
 * Represents a value of the InspirationUnion GraphQL type as its __typename plus a Fragments
 * holder, with one slot for each of the four member fragments. On reading, Mapper reads __typename
 * and then hands the same reader to Fragments.Mapper, which requests each slot under a type
 * condition for one concrete type. On writing, the outer marshaller writes __typename and then
 * Fragments writes each non-null slot as a fragment. Both classes are immutable and cache toString
 * and hashCode on first use. Builders, including a Mutator-based overload for the Fragments slot,
 * produce modified copies.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InspirationUnionFragment implements GraphqlFragment {
  /**
   * The four spreads name the member fragments. Their data comes back through Fragments, not
   * through this class's $responseFields.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment InspirationUnionFragment on InspirationUnion {\n"
      + "  __typename\n"
      + "  ... InspirationNotice\n"
      + "  ... InspirationTask\n"
      + "  ... InspirationActivity\n"
      + "  ... InspirationShare\n"
      + "}";

  /**
   * Only __typename is read directly at this level; the member fields are read by Fragments.Mapper
   * from the same reader.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final @NotNull String __typename;

  /**
   * Never null, although any or all of its four slots may be null.
   */
  private final @NotNull Fragments fragments;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public InspirationUnionFragment(@NotNull String __typename, @NotNull Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public @NotNull String __typename() {
    return this.__typename;
  }

  public @NotNull Fragments fragments() {
    return this.fragments;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // Fragments are written after __typename into the same writer, matching the order in which
        // Mapper.map reads them.
        fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "InspirationUnionFragment{"
        + "__typename=" + __typename + ", "
        + "fragments=" + fragments
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InspirationUnionFragment) {
      InspirationUnionFragment that = (InspirationUnionFragment) o;
      // Delegates to Fragments.equals, which compares the four slots pairwise.
      return this.__typename.equals(that.__typename)
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<InspirationUnionFragment> {
    /**
     * Created once for each outer Mapper and reused on every map call.
     */
    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public InspirationUnionFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Reads from the same reader as __typename, not from a nested object, because the fragment
      // fields sit at the same level of the response.
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new InspirationUnionFragment(__typename, fragments);
    }
  }

  /**
   * Neither the constructor nor Builder limits how many slots are set, so any combination is
   * accepted, including all null.
   */
  public static class Fragments {
    final @Nullable InspirationNotice inspirationNotice;

    final @Nullable InspirationTask inspirationTask;

    final @Nullable InspirationActivity inspirationActivity;

    final @Nullable InspirationShare inspirationShare;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(@Nullable InspirationNotice inspirationNotice,
        @Nullable InspirationTask inspirationTask, @Nullable InspirationActivity inspirationActivity,
        @Nullable InspirationShare inspirationShare) {
      this.inspirationNotice = inspirationNotice;
      this.inspirationTask = inspirationTask;
      this.inspirationActivity = inspirationActivity;
      this.inspirationShare = inspirationShare;
    }

    public @Nullable InspirationNotice inspirationNotice() {
      return this.inspirationNotice;
    }

    public @Nullable InspirationTask inspirationTask() {
      return this.inspirationTask;
    }

    public @Nullable InspirationActivity inspirationActivity() {
      return this.inspirationActivity;
    }

    public @Nullable InspirationShare inspirationShare() {
      return this.inspirationShare;
    }

    /**
     * The marshaller of each non-null slot is passed to writeFragment in the order Notice, Task,
     * Activity, Share. When all four slots are null, nothing is written beyond the outer
     * __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // only the fragment matching the concrete type is present
          if (inspirationNotice != null) {
            final ResponseFieldMarshaller inspirationNoticeMarshaller = inspirationNotice.marshaller();
            writer.writeFragment(inspirationNoticeMarshaller);
          }
          if (inspirationTask != null) {
            final ResponseFieldMarshaller inspirationTaskMarshaller = inspirationTask.marshaller();
            writer.writeFragment(inspirationTaskMarshaller);
          }
          if (inspirationActivity != null) {
            final ResponseFieldMarshaller inspirationActivityMarshaller = inspirationActivity.marshaller();
            writer.writeFragment(inspirationActivityMarshaller);
          }
          if (inspirationShare != null) {
            final ResponseFieldMarshaller inspirationShareMarshaller = inspirationShare.marshaller();
            writer.writeFragment(inspirationShareMarshaller);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "inspirationNotice=" + inspirationNotice + ", "
          + "inspirationTask=" + inspirationTask + ", "
          + "inspirationActivity=" + inspirationActivity + ", "
          + "inspirationShare=" + inspirationShare
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fragments) {
        Fragments that = (Fragments) o;
        // Each slot counts as equal when both are null or when their equals holds. For example, a
        // Task slot set on one side and null on the other makes the result false.
        return ((this.inspirationNotice == null) ? (that.inspirationNotice == null) : this.inspirationNotice.equals(that.inspirationNotice))
         && ((this.inspirationTask == null) ? (that.inspirationTask == null) : this.inspirationTask.equals(that.inspirationTask))
         && ((this.inspirationActivity == null) ? (that.inspirationActivity == null) : this.inspirationActivity.equals(that.inspirationActivity))
         && ((this.inspirationShare == null) ? (that.inspirationShare == null) : this.inspirationShare.equals(that.inspirationShare));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-by-1000003-then-XOR scheme as equals uses, applied to the four slots, with
        // a null slot adding 0. An all-null holder therefore gets a fixed value that comes from
        // the four multiplications alone.
        int h = 1;
        h *= 1000003;
        h ^= (inspirationNotice == null) ? 0 : inspirationNotice.hashCode();
        h *= 1000003;
        h ^= (inspirationTask == null) ? 0 : inspirationTask.hashCode();
        h *= 1000003;
        h ^= (inspirationActivity == null) ? 0 : inspirationActivity.hashCode();
        h *= 1000003;
        h ^= (inspirationShare == null) ? 0 : inspirationShare.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * Each entry pairs a fragment read with a type condition naming one concrete type. All four
       * share the name __typename, so only the condition tells them apart. Index order matches the
       * four reads in map and the Fragments constructor parameters.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"Notice"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"Task"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"Activity"}))),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"Share"})))
      };

      /**
       * Member mappers are built once with this Mapper and reused on every map call.
       */
      final InspirationNotice.Mapper inspirationNoticeFieldMapper = new InspirationNotice.Mapper();

      final InspirationTask.Mapper inspirationTaskFieldMapper = new InspirationTask.Mapper();

      final InspirationActivity.Mapper inspirationActivityFieldMapper = new InspirationActivity.Mapper();

      final InspirationShare.Mapper inspirationShareFieldMapper = new InspirationShare.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        // The ObjectReader runs only if the reader matches the condition against the response's
        // type; otherwise this slot receives null, so usually at most one of the four reads yields
        // a value.
        final InspirationNotice inspirationNotice = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<InspirationNotice>() {
              @Override
              public InspirationNotice read(ResponseReader reader) {
                return inspirationNoticeFieldMapper.map(reader);
              }
            });
        final InspirationTask inspirationTask = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<InspirationTask>() {
              @Override
              public InspirationTask read(ResponseReader reader) {
                return inspirationTaskFieldMapper.map(reader);
              }
            });
        final InspirationActivity inspirationActivity = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<InspirationActivity>() {
              @Override
              public InspirationActivity read(ResponseReader reader) {
                return inspirationActivityFieldMapper.map(reader);
              }
            });
        final InspirationShare inspirationShare = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<InspirationShare>() {
              @Override
              public InspirationShare read(ResponseReader reader) {
                return inspirationShareFieldMapper.map(reader);
              }
            });
        // Slot order in this call must match the constructor's parameter order, because all four
        // parameters have different types but sit side by side.
        return new Fragments(inspirationNotice, inspirationTask, inspirationActivity, inspirationShare);
      }
    }

    /**
     * Copies the four slot references, so the new builder starts with exactly the slots this
     * holder has.
     */
    public Builder toBuilder() {
      return new Builder()
          .inspirationNotice(this.inspirationNotice)
          .inspirationTask(this.inspirationTask)
          .inspirationActivity(this.inspirationActivity)
          .inspirationShare(this.inspirationShare);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable InspirationNotice inspirationNotice;

      private @Nullable InspirationTask inspirationTask;

      private @Nullable InspirationActivity inspirationActivity;

      private @Nullable InspirationShare inspirationShare;

      Builder() {

      }

      public Builder inspirationNotice(@Nullable InspirationNotice inspirationNotice) {
        this.inspirationNotice = inspirationNotice;
        return this;
      }

      public Builder inspirationTask(@Nullable InspirationTask inspirationTask) {
        this.inspirationTask = inspirationTask;
        return this;
      }

      public Builder inspirationActivity(@Nullable InspirationActivity inspirationActivity) {
        this.inspirationActivity = inspirationActivity;
        return this;
      }

      public Builder inspirationShare(@Nullable InspirationShare inspirationShare) {
        this.inspirationShare = inspirationShare;
        return this;
      }

      public Fragments build() {
        return new Fragments(inspirationNotice, inspirationTask, inspirationActivity, inspirationShare);
      }
    }
  }

  /**
   * Copies __typename and the same Fragments reference. The fragments(Mutator) overload can then
   * rebuild that holder without changing this instance.
   */
  public Builder toBuilder() {
    return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @NotNull String __typename;

    private @NotNull Fragments fragments;

    Builder() {

    }

    public Builder __typename(@NotNull String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder fragments(@NotNull Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    /**
     * Starts from a builder filled with the current Fragments, or an empty one if none is set,
     * lets the mutator edit it, and stores the rebuilt result. For example, if the current
     * Fragments has only inspirationTask and the mutator sets inspirationShare, the result has
     * both slots set, since nothing clears the other slot.
     */
    public Builder fragments(@NotNull Mutator<Fragments.Builder> fragmentsMutator) {
      Utils.checkNotNull(fragmentsMutator, "mutator == null");
      Fragments.Builder builder;
      if (this.fragments != null) {
        builder = this.fragments.toBuilder();
      } else {
        builder = Fragments.builder();
      }
      fragmentsMutator.accept(builder);
      this.fragments = builder.build();
      return this;
    }

    /**
     * Both checks are needed because Builder fields start null. Fragments must have been set
     * through one of the two fragments overloads before build is called.
     */
    public InspirationUnionFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new InspirationUnionFragment(__typename, fragments);
    }
  }
}
