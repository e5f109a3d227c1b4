/*
 * Holds one response object selected by the DetailHabitFeedFragment GraphQL fragment. It carries a
 * required __typename, an optional nested habitClock with id and title, and the fields of the
 * spread GuardianHabitFeedFragment, wrapped in Fragments. Mapper reads a ResponseReader in a fixed
 * order: __typename, then habitClock through HabitClock.Mapper, then the spread fragment from the
 * same reader level through Fragments.Mapper. It hands all three to the constructor. marshaller()
 * writes them back in that same order. Instances are immutable: Builder and toBuilder() produce
 * changed copies, and toString and hashCode are computed on first use and cached in transient
 * volatile fields.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Arrays;
import java.util.Collections;

public class DetailHabitFeedFragment implements GraphqlFragment {
  /**
   * Field descriptors shared by Mapper and marshaller(): index 0 is the non-null __typename and
   * index 1 is the nullable habitClock object. The spread fragment has no entry here; its
   * descriptor lives in Fragments.Mapper.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("habitClock", "habitClock", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text of this fragment. The spread line is the part modelled by the fragments field, and
   * the habitClock block names the same three fields that HabitClock reads and writes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment DetailHabitFeedFragment on HabitClockGuardianFeed {\n"
      + "  __typename\n"
      + "  ... GuardianHabitFeedFragment\n"
      + "  habitClock {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "  }\n"
      + "}";

  final String __typename;

  /**
   * May be null when the response carries no habitClock, so equals, hashCode and marshaller() each
   * test for null before using it.
   */
  final HabitClock habitClock;

  /**
   * Never null, because both the constructor and Builder.build reject null, so equals and hashCode
   * call its methods without a guard.
   */
  final Fragments fragments;

  /**
   * Cached text for toString; it does not go out of date because every field it reads is final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Written only after $hashCode has been stored, and both are volatile, so a thread that sees
   * true also sees the finished hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Rejects a null __typename or fragments with a NullPointerException carrying the given message;
   * habitClock is stored as given, null included.
   */
  public DetailHabitFeedFragment(String __typename, HabitClock habitClock, Fragments fragments) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.habitClock = habitClock;
    this.fragments = Utils.checkNotNull(fragments, "fragments == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public HabitClock habitClock() {
    return this.habitClock;
  }

  public Fragments fragments() {
    return this.fragments;
  }

  /**
   * Returns a callback instead of writing at once. Each marshal call writes __typename, then
   * habitClock (null when absent), then runs the fragment's marshaller on the same writer, so the
   * spread fields land in this object rather than under a key of their own.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], habitClock != null ? habitClock.marshaller() : null);
        fragments.marshaller().marshal(writer);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "DetailHabitFeedFragment{"
        + "__typename=" + __typename + ", "
        + "habitClock=" + habitClock + ", "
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
    if (o instanceof DetailHabitFeedFragment) {
      DetailHabitFeedFragment that = (DetailHabitFeedFragment) o;
      return this.__typename.equals(that.__typename)
       && ((this.habitClock == null) ? (that.habitClock == null) : this.habitClock.equals(that.habitClock))
       && this.fragments.equals(that.fragments);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on the first call only. The result is h = ((1·1000003 ^ t)·1000003 ^ c)·1000003 ^
    // f, where t, c and f are the hashes of __typename, habitClock (0 when null) and fragments.
    // The int multiplications wrap around on overflow.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (habitClock == null) ? 0 : habitClock.hashCode();
      h *= 1000003;
      h ^= fragments.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies the current values into a new Builder; habitClock and fragments are passed by
   * reference, not rebuilt.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .habitClock(this.habitClock)
      .fragments(this.fragments);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private HabitClock habitClock;

    private Fragments fragments;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder habitClock(HabitClock habitClock) {
      this.habitClock = habitClock;
      return this;
    }

    /**
     * Edits habitClock within the builder. It starts from a copy of the current value, or from an
     * empty builder when none is set, lets the mutator change it, then rebuilds it. Starting
     * empty, the mutator has to set __typename, or HabitClock.Builder.build throws.
     */
    public Builder habitClock(Mutator<HabitClock.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      HabitClock.Builder builder = this.habitClock != null ? this.habitClock.toBuilder() : HabitClock.builder();
      mutator.accept(builder);
      this.habitClock = builder.build();
      return this;
    }

    public Builder fragments(Fragments fragments) {
      this.fragments = fragments;
      return this;
    }

    /**
     * Same copy, mutate and rebuild pattern for fragments. Starting from an empty Fragments
     * builder, the mutator has to set guardianHabitFeedFragment, or Fragments.Builder.build
     * throws.
     */
    public Builder fragments(Mutator<Fragments.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
      mutator.accept(builder);
      this.fragments = builder.build();
      return this;
    }

    /**
     * Repeats the constructor's checks so a missing __typename or fragments fails here with a
     * clear message; habitClock may stay null.
     */
    public DetailHabitFeedFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(fragments, "fragments == null");
      return new DetailHabitFeedFragment(__typename, habitClock, fragments);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<DetailHabitFeedFragment> {
    /**
     * These nested mappers keep no per-call state, so one instance of each is created with this
     * Mapper and reused on every map call.
     */
    final HabitClock.Mapper habitClockFieldMapper = new HabitClock.Mapper();

    final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

    @Override
    public DetailHabitFeedFragment map(ResponseReader reader) {
      // Reads in descriptor order. The fragments are read last from this same reader because the
      // spread's fields sit beside __typename in the response object, not nested inside another
      // field.
      final String __typename = reader.readString($responseFields[0]);
      final HabitClock habitClock = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<HabitClock>() {
        @Override
        public HabitClock read(ResponseReader reader) {
          return habitClockFieldMapper.map(reader);
        }
      });
      final Fragments fragments = fragmentsFieldMapper.map(reader);
      return new DetailHabitFeedFragment(__typename, habitClock, fragments);
    }
  }

  /**
   * Groups the fragments spread into DetailHabitFeedFragment; here that is a single, required
   * GuardianHabitFeedFragment.
   */
  public static class Fragments {
    final GuardianHabitFeedFragment guardianHabitFeedFragment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Fragments(GuardianHabitFeedFragment guardianHabitFeedFragment) {
      this.guardianHabitFeedFragment = Utils.checkNotNull(guardianHabitFeedFragment, "guardianHabitFeedFragment == null");
    }

    public GuardianHabitFeedFragment guardianHabitFeedFragment() {
      return this.guardianHabitFeedFragment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeFragment writes the inner fragment's fields into the enclosing object instead of
          // under a field name.
          writer.writeFragment(guardianHabitFeedFragment.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fragments{"
          + "guardianHabitFeedFragment=" + guardianHabitFeedFragment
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
        return this.guardianHabitFeedFragment.equals(that.guardianHabitFeedFragment);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field, the result is h = 1000003 ^ g, where g is the inner fragment's hash;
      // for example, a g of 0 gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= guardianHabitFeedFragment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .guardianHabitFeedFragment(this.guardianHabitFeedFragment);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private GuardianHabitFeedFragment guardianHabitFeedFragment;

      Builder() {
      }

      public Builder guardianHabitFeedFragment(GuardianHabitFeedFragment guardianHabitFeedFragment) {
        this.guardianHabitFeedFragment = guardianHabitFeedFragment;
        return this;
      }

      public Fragments build() {
        Utils.checkNotNull(guardianHabitFeedFragment, "guardianHabitFeedFragment == null");
        return new Fragments(guardianHabitFeedFragment);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Fragments> {
      /**
       * The fragment descriptor carries a type condition on HabitClockGuardianFeed, which
       * readFragment uses to decide whether GuardianHabitFeedFragment applies to the current
       * object.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[] {"HabitClockGuardianFeed"})))
      };

      final GuardianHabitFeedFragment.Mapper guardianHabitFeedFragmentFieldMapper = new GuardianHabitFeedFragment.Mapper();

      @Override
      public Fragments map(ResponseReader reader) {
        final GuardianHabitFeedFragment guardianHabitFeedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GuardianHabitFeedFragment>() {
          @Override
          public GuardianHabitFeedFragment read(ResponseReader reader) {
            return guardianHabitFeedFragmentFieldMapper.map(reader);
          }
        });
        // A null result from readFragment is rejected by the constructor's null check with a
        // NullPointerException.
        return new Fragments(guardianHabitFeedFragment);
      }
    }
  }

  public static class HabitClock {
    /**
     * Descriptors for the nested habitClock object: __typename is required, id uses the schema's
     * ID custom type, and title is a nullable string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HabitClock(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the CustomTypeField subtype that
          // forCustomType built, while the array is typed as plain ResponseField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HabitClock{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HabitClock) {
        HabitClock that = (HabitClock) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // XOR with 0 changes nothing, so with id and title both null the result is h = (1000003 ^
      // t)·1000003·1000003, where t is the __typename hash and the products wrap on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      /**
       * Only __typename is required; id and title may stay null.
       */
      public HabitClock build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new HabitClock(__typename, id, title);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<HabitClock> {
      @Override
      public HabitClock map(ResponseReader reader) {
        // Reads id through the custom-type path with the ID type and keeps it as a String.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new HabitClock(__typename, id, title);
      }
    }
  }
}
