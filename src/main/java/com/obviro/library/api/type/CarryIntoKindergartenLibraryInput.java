/*
 * Input for the carry-into-kindergarten-library mutation, holding a library subject id, an author
 * type, an origin id, an origin type, an ignoreCheck flag and an optional client mutation id.
 * Builder gathers the values, and build() requires the four identifying fields to be non-null,
 * while ignoreCheck falls back to false. The marshaller sends both ids as custom ID scalars and
 * both enums as their raw strings, and writes clientMutationId only if defined. equals and
 * hashCode cover all six fields, with the hash cached after its first computation.
 */
package com.obviro.library.api.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CarryIntoKindergartenLibraryInput implements InputType {
  private final String librarySubjectId;

  /**
   * Non-null once built; serialized through rawValue(), not name().
   */
  private final KindergartenLibraryAuthorEnum authorType;

  private final String originId;

  private final KindergartenLibraryOriginEnum originType;

  /**
   * Primitive, so it is always written and has no absent state; it is false unless the builder set
   * it.
   */
  private final boolean ignoreCheck;

  private final Input<String> clientMutationId;

  /**
   * Cache for hashCode; transient excludes it from Java serialization, and volatile makes a stored
   * value visible to other threads.
   */
  private transient volatile int $hashCode;
  private transient volatile boolean $hashCodeMemoized;

  CarryIntoKindergartenLibraryInput(String librarySubjectId, KindergartenLibraryAuthorEnum authorType, String originId, KindergartenLibraryOriginEnum originType, boolean ignoreCheck, Input<String> clientMutationId) {
    this.librarySubjectId = librarySubjectId;
    this.authorType = authorType;
    this.originId = originId;
    this.originType = originType;
    this.ignoreCheck = ignoreCheck;
    this.clientMutationId = clientMutationId;
  }

  public String librarySubjectId() {
    return this.librarySubjectId;
  }

  public KindergartenLibraryAuthorEnum authorType() {
    return this.authorType;
  }

  public String originId() {
    return this.originId;
  }

  public KindergartenLibraryOriginEnum originType() {
    return this.originType;
  }

  public boolean ignoreCheck() {
    return this.ignoreCheck;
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
        writer.writeCustom("librarySubjectId", CustomType.ID, CarryIntoKindergartenLibraryInput.this.librarySubjectId);
        // Enums go out as their raw strings, so the wire value is whatever rawValue() returns for
        // the chosen constant.
        writer.writeString("authorType", CarryIntoKindergartenLibraryInput.this.authorType.rawValue());
        writer.writeCustom("originId", CustomType.ID, CarryIntoKindergartenLibraryInput.this.originId);
        writer.writeString("originType", CarryIntoKindergartenLibraryInput.this.originType.rawValue());
        writer.writeBoolean("ignoreCheck", CarryIntoKindergartenLibraryInput.this.ignoreCheck);
        if (CarryIntoKindergartenLibraryInput.this.clientMutationId.defined) {
          writer.writeString("clientMutationId", (String) CarryIntoKindergartenLibraryInput.this.clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Six fields are folded in the same order that equals checks them: h starts at 1, and for each
    // field h is multiplied by 1000003, with int overflow wrapping, then XOR-ed with that field's
    // hash.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.librarySubjectId.hashCode();
      h *= 1000003;
      h ^= this.authorType.hashCode();
      h *= 1000003;
      h ^= this.originId.hashCode();
      h *= 1000003;
      h ^= this.originType.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.ignoreCheck).hashCode();
      h *= 1000003;
      h ^= this.clientMutationId.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CarryIntoKindergartenLibraryInput) {
      CarryIntoKindergartenLibraryInput that = (CarryIntoKindergartenLibraryInput) o;
      // Enum fields are compared with equals, which for enums is identity; these dereferences
      // cannot fail because build() rejected nulls.
      return (this.librarySubjectId.equals(that.librarySubjectId) && this.authorType
        .equals(that.authorType) && this.originId
        .equals(that.originId) && this.originType
        .equals(that.originType) && this.ignoreCheck == that.ignoreCheck &&

        this.clientMutationId.equals(that.clientMutationId));
    }
    return false;
  }

  public static final class Builder {
    private String librarySubjectId;

    private KindergartenLibraryAuthorEnum authorType;

    private String originId;

    private KindergartenLibraryOriginEnum originType;

    private boolean ignoreCheck;

    /**
     * Starts absent, so the field is omitted from the request unless a setter is called.
     */
    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder librarySubjectId(String librarySubjectId) {
      this.librarySubjectId = librarySubjectId;
      return this;
    }

    public Builder authorType(KindergartenLibraryAuthorEnum authorType) {
      this.authorType = authorType;
      return this;
    }

    public Builder originId(String originId) {
      this.originId = originId;
      return this;
    }

    public Builder originType(KindergartenLibraryOriginEnum originType) {
      this.originType = originType;
      return this;
    }

    public Builder ignoreCheck(boolean ignoreCheck) {
      this.ignoreCheck = ignoreCheck;
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    /**
     * Takes an Input as given, letting a caller pass Input.absent() to clear a value set earlier.
     */
    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    /**
     * Checks run in field order, so the first missing required value names the exception; nothing
     * is constructed if any check fails.
     */
    public CarryIntoKindergartenLibraryInput build() {
      Utils.checkNotNull(this.librarySubjectId, "librarySubjectId == null");
      Utils.checkNotNull(this.authorType, "authorType == null");
      Utils.checkNotNull(this.originId, "originId == null");
      Utils.checkNotNull(this.originType, "originType == null");
      return new CarryIntoKindergartenLibraryInput(this.librarySubjectId, this.authorType, this.originId, this.originType, this.ignoreCheck, this.clientMutationId);
    }
  }
}
