/*
 * Immutable GraphQL input object holding a required id and nine optional fields: plain strings, an
 * enum role, a list of ID strings and several ID-typed strings. A Builder collects the values as
 * Input wrappers, and build() enforces the id before calling the package-private constructor.
 * marshaller() writes id, then writes each defined field in declaration order, converting values
 * per type: ID fields go through the ID scalar, role goes as its raw string, and clazzIds goes as
 * a nested list. equals and a cached hashCode compare the wrappers, so setting a field to null
 * differs from never setting it.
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
 * 修改老师资料
 */
public final class UpdateTeacherInput implements InputType {
  private final String id;

  /**
   * An absent wrapper is omitted from the request, and a defined wrapper with a null value is sent
   * as an explicit null.
   */
  private final Input<String> kindergartenId;

  private final Input<String> name;

  private final Input<String> nickname;

  private final Input<String> avatar;

  private final Input<String> phone;

  private final Input<RoleEnum> role;

  /**
   * [数组]班级ID
   */
  private final Input<List<String>> clazzIds;

  /**
   * 老师职位ID
   */
  private final Input<String> positionId;

  private final Input<String> clientMutationId;

  /**
   * Cached hash. It is valid because every field is final and the wrappers are never replaced.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UpdateTeacherInput(String id, Input<String> kindergartenId, Input<String> name,
      Input<String> nickname, Input<String> avatar, Input<String> phone, Input<RoleEnum> role,
      Input<List<String>> clazzIds, Input<String> positionId, Input<String> clientMutationId) {
    this.id = id;
    this.kindergartenId = kindergartenId;
    this.name = name;
    this.nickname = nickname;
    this.avatar = avatar;
    this.phone = phone;
    this.role = role;
    this.clazzIds = clazzIds;
    this.positionId = positionId;
    this.clientMutationId = clientMutationId;
  }

  public String id() {
    return this.id;
  }

  public String kindergartenId() {
    // Returns null both for a field never set and for one explicitly set to null; callers needing
    // the difference must keep the Input themselves.
    return this.kindergartenId.value;
  }

  public String name() {
    return this.name.value;
  }

  public String nickname() {
    return this.nickname.value;
  }

  public String avatar() {
    return this.avatar.value;
  }

  public String phone() {
    return this.phone.value;
  }

  public RoleEnum role() {
    return this.role.value;
  }

  /**
   * [数组]班级ID
   */
  public List<String> clazzIds() {
    return this.clazzIds.value;
  }

  /**
   * 老师职位ID
   */
  public String positionId() {
    return this.positionId.value;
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
        // id is written without a check because build() guarantees it is not null.
        writer.writeCustom("id", CustomType.ID, id);
        if (kindergartenId.defined) {
          // kindergartenId uses the ID scalar type rather than writeString, so the ID type's
          // serialization applies.
          writer.writeCustom("kindergartenId", CustomType.ID, kindergartenId.value != null ? kindergartenId.value : null);
        }
        if (name.defined) {
          writer.writeString("name", name.value);
        }
        if (nickname.defined) {
          writer.writeString("nickname", nickname.value);
        }
        if (avatar.defined) {
          writer.writeString("avatar", avatar.value);
        }
        if (phone.defined) {
          writer.writeString("phone", phone.value);
        }
        if (role.defined) {
          // The enum is sent as its rawValue string, and a defined null role is sent as an
          // explicit null.
          writer.writeString("role", role.value != null ? role.value.rawValue() : null);
        }
        if (clazzIds.defined) {
          // A defined null list is written as a null field. A non-null list is written item by
          // item through the ListWriter callback, which the writer invokes later.
          writer.writeList("clazzIds", clazzIds.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element is written as an ID scalar, including any null element in the list.
              // An empty list produces an empty list field.
              for (String $item : clazzIds.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
        if (positionId.defined) {
          writer.writeCustom("positionId", CustomType.ID, positionId.value != null ? positionId.value : null);
        }
        if (clientMutationId.defined) {
          writer.writeString("clientMutationId", clientMutationId.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    // Concurrent first calls may each compute the same value. $hashCode is assigned before the
    // volatile flag, so a reader that sees the flag also sees the finished hash.
    if (!$hashCodeMemoized) {
      // Uses the fold h = (h * 1000003) ^ fieldHash across all ten fields in declaration order.
      // For example, the first step yields 1000003 XOR the hash of id, and that result is
      // multiplied again before kindergartenId is mixed in.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= kindergartenId.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= nickname.hashCode();
      h *= 1000003;
      h ^= avatar.hashCode();
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= role.hashCode();
      h *= 1000003;
      h ^= clazzIds.hashCode();
      h *= 1000003;
      h ^= positionId.hashCode();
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
    if (o instanceof UpdateTeacherInput) {
      UpdateTeacherInput that = (UpdateTeacherInput) o;
      // Wrapper equality means an absent phone and a phone set to null compare unequal, even
      // though phone() returns null for both. clazzIds compares through the wrapper's equals on
      // the lists.
      return this.id.equals(that.id)
       && this.kindergartenId.equals(that.kindergartenId)
       && this.name.equals(that.name)
       && this.nickname.equals(that.nickname)
       && this.avatar.equals(that.avatar)
       && this.phone.equals(that.phone)
       && this.role.equals(that.role)
       && this.clazzIds.equals(that.clazzIds)
       && this.positionId.equals(that.positionId)
       && this.clientMutationId.equals(that.clientMutationId);
    }
    return false;
  }

  public static final class Builder {
    private String id;

    /**
     * Optional fields default to absent, so a built object with only id set marshals to just the
     * id field.
     */
    private Input<String> kindergartenId = Input.absent();

    private Input<String> name = Input.absent();

    private Input<String> nickname = Input.absent();

    private Input<String> avatar = Input.absent();

    private Input<String> phone = Input.absent();

    private Input<RoleEnum> role = Input.absent();

    private Input<List<String>> clazzIds = Input.absent();

    private Input<String> positionId = Input.absent();

    private Input<String> clientMutationId = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      // Not validated here. A null or missing id surfaces only when build() runs, and a later call
      // overwrites an earlier one.
      this.id = id;
      return this;
    }

    public Builder kindergartenId(String kindergartenId) {
      // fromNullable makes the field defined even for null, so a null argument clears the value on
      // the server side of the request instead of omitting it.
      this.kindergartenId = Input.fromNullable(kindergartenId);
      return this;
    }

    public Builder name(String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = Input.fromNullable(nickname);
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = Input.fromNullable(avatar);
      return this;
    }

    public Builder phone(String phone) {
      this.phone = Input.fromNullable(phone);
      return this;
    }

    public Builder role(RoleEnum role) {
      this.role = Input.fromNullable(role);
      return this;
    }

    /**
     * [数组]班级ID
     */
    public Builder clazzIds(List<String> clazzIds) {
      // The list reference is stored as given and iterated at marshal time, so changes made to it
      // after build() show up in what is written.
      this.clazzIds = Input.fromNullable(clazzIds);
      return this;
    }

    /**
     * 老师职位ID
     */
    public Builder positionId(String positionId) {
      this.positionId = Input.fromNullable(positionId);
      return this;
    }

    public Builder clientMutationId(String clientMutationId) {
      this.clientMutationId = Input.fromNullable(clientMutationId);
      return this;
    }

    public Builder kindergartenIdInput(Input<String> kindergartenId) {
      // Accepts any wrapper, including Input.absent() to undo an earlier setter call. Only a null
      // wrapper is rejected, immediately rather than at build().
      this.kindergartenId = Utils.checkNotNull(kindergartenId, "kindergartenId == null");
      return this;
    }

    public Builder nameInput(Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public Builder nicknameInput(Input<String> nickname) {
      this.nickname = Utils.checkNotNull(nickname, "nickname == null");
      return this;
    }

    public Builder avatarInput(Input<String> avatar) {
      this.avatar = Utils.checkNotNull(avatar, "avatar == null");
      return this;
    }

    public Builder phoneInput(Input<String> phone) {
      this.phone = Utils.checkNotNull(phone, "phone == null");
      return this;
    }

    public Builder roleInput(Input<RoleEnum> role) {
      // Rejects a null wrapper at once. Input.absent() is accepted and leaves role out of the
      // request.
      this.role = Utils.checkNotNull(role, "role == null");
      return this;
    }

    /**
     * [数组]班级ID
     */
    public Builder clazzIdsInput(Input<List<String>> clazzIds) {
      this.clazzIds = Utils.checkNotNull(clazzIds, "clazzIds == null");
      return this;
    }

    /**
     * 老师职位ID
     */
    public Builder positionIdInput(Input<String> positionId) {
      this.positionId = Utils.checkNotNull(positionId, "positionId == null");
      return this;
    }

    public Builder clientMutationIdInput(Input<String> clientMutationId) {
      this.clientMutationId = Utils.checkNotNull(clientMutationId, "clientMutationId == null");
      return this;
    }

    public UpdateTeacherInput build() {
      // Fails before construction when id is null. This check is what makes the unconditional id
      // write in the marshaller valid.
      Utils.checkNotNull(id, "id == null");
      return new UpdateTeacherInput(id, kindergartenId, name, nickname, avatar, phone, role, clazzIds, positionId, clientMutationId);
    }
  }
}
