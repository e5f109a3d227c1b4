/*
 * Holds an immutable AccountCancellation selection of three required fields (__typename, status
 * and createdAt) and moves it between Apollo response data and Java objects. Mapper reads the
 * fields through a ResponseReader, and the constructor rejects any null. marshaller() writes the
 * fields back in the same RESPONSE_FIELDS order. Builder and toBuilder() assemble or copy an
 * instance, and equals, hashCode and toString cover all three fields, caching the last two per
 * instance.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.AccountCancellationStatusEnum;

import java.util.Collections;

public class AccountCancellationFragment implements GraphqlFragment {
  /**
   * Indices 0 to 2 are shared by marshaller() and Mapper, so reordering this array changes which
   * value each index writes or reads. The fourth argument, false, marks every field as
   * non-optional.
   */
  static final ResponseField[] RESPONSE_FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("createdAt", "createdAt", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL text for the same three fields, kept in step with RESPONSE_FIELDS.
   */
  public static final String FRAGMENT_DEFINITION = "fragment AccountCancellationFragment on AccountCancellation {\n"
  		+ "  __typename\n"
  		+ "  status\n"
  		+ "  createdAt\n"
  		+ "}";

  /**
   * Cache for hashCode(), read as valid only once $hashCodeMemoized is true, so a real hash of 0
   * is not mistaken for a value that was never computed.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  private transient volatile String $toString;

  final String __typename;

  final AccountCancellationStatusEnum status;

  final String createdAt;

  public AccountCancellationFragment(String __typename, AccountCancellationStatusEnum status,
      String createdAt) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.status = Utils.checkNotNull(status, "status == null");
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public AccountCancellationStatusEnum status() {
    return this.status;
  }

  public String createdAt() {
    return this.createdAt;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString(RESPONSE_FIELDS[0], __typename);
        // The enum goes out as its rawValue() string, the form that Mapper turns back into an enum
        // with safeValueOf.
        writer.writeString(RESPONSE_FIELDS[1], status.rawValue());
        writer.writeString(RESPONSE_FIELDS[2], createdAt);
      }
    };
  }

  @Override
  public String toString() {
    // Built lazily on the first call. The fields are final, so two threads that race here build
    // equal strings and either result can stay.
    if (this.$toString == null) {
      this.$toString = "AccountCancellationFragment{"
        + "__typename=" + __typename + ", "
        + "status=" + status + ", "
        + "createdAt=" + createdAt
        + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AccountCancellationFragment) {
      AccountCancellationFragment that = (AccountCancellationFragment) o;
      return this.__typename.equals(that.__typename)
       && this.status.equals(that.status)
       && this.createdAt.equals(that.createdAt);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in a field hash. For example, a __typename of
    // "a" (hash 97) turns 1000003 into 999970 before the next multiply. The hash is stored before
    // the flag is set, so a thread that sees the flag also sees the value.
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      h ^= this.createdAt.hashCode();
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    }
    return this.$hashCode;
  }

  /**
   * Creates a builder with all of the values of current instance
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .status(this.status)
      .createdAt(this.createdAt);
  }

  /**
   * Creates a builder for {@link AccountCancellationFragment}
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private AccountCancellationStatusEnum status;

    private String createdAt;

    Builder() {
    }

    public Builder __typename(String __typename) {
      this.__typename = __typename;
      return this;
    }

    public Builder status(AccountCancellationStatusEnum status) {
      this.status = status;
      return this;
    }

    public Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    /**
     * The setters accept null, so a missing field only surfaces here as a checkNotNull failure.
     */
    public AccountCancellationFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      Utils.checkNotNull(status, "status == null");
      Utils.checkNotNull(createdAt, "createdAt == null");
      return new AccountCancellationFragment(__typename, status, createdAt);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<AccountCancellationFragment> {
    public AccountCancellationFragment map(ResponseReader reader) {
      final String __typename = reader.readString(RESPONSE_FIELDS[0]);
      final AccountCancellationStatusEnum status;
      final String statusStr = reader.readString(RESPONSE_FIELDS[1]);
      // A missing status string becomes null, and the constructor then rejects it, as it does a
      // null __typename or createdAt.
      status = statusStr != null ? AccountCancellationStatusEnum.safeValueOf(statusStr) : null;

      final String createdAt = reader.readString(RESPONSE_FIELDS[2]);

      return new AccountCancellationFragment(__typename, status, createdAt);
    }
  }
}
