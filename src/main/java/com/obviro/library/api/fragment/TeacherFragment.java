/*
 * Holds one teacher record from a GraphQL response to the TeacherFragment selection, along with
 * its admin regions, kindergartens (each with a current term, a current product version and custom
 * term upgrade info) and its account cancellation. Reading runs from the top down:
 * TeacherFragment.Mapper reads the root fields by their position in $responseFields and passes
 * each nested object to that type's own Mapper, and the constructors reject nulls in required
 * fields. Writing runs the other way: each marshaller() emits the same fields in the same slot
 * order and turns enums back into strings with rawValue(). Every type offers toBuilder() and a
 * Builder for copy-with-changes, and caches its toString and hashCode on first use.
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
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum;
import com.obviro.library.api.type.KindergartenUpgradeInfoTypeEnum;
import com.obviro.library.api.type.RoleEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Value type for one teacher with final fields. Instances come from Mapper.map, from the public
 * constructor or from Builder.build, and all three paths end in the constructor's null checks on
 * the required fields.
 */
public class TeacherFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment this class models. Its root selection lists the same nine fields
   * in the same order as $responseFields. Its nested selections match the $responseFields arrays
   * of AdminRegion, Kindergarten, CurrentTerm, CurrentProductVersion and CustomTermUpgradeInfo
   * field for field. Changing a field here without also changing the matching array, constructor,
   * Mapper and marshaller leaves the model out of step with the selection. AccountCancellation is
   * selected only through the AccountCancellationFragment spread, which is why its own array holds
   * nothing but __typename.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TeacherFragment on Teacher {\n"
      + "  __typename\n"
      + "  id\n"
      + "  name\n"
      + "  nickname\n"
      + "  avatarUrl\n"
      + "  phone\n"
      + "  adminRegions {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    inviteRedirectUrl\n"
      + "  }\n"
      + "  kindergartens {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    clazzCount\n"
      + "    studentCount\n"
      + "    logo\n"
      + "    startDate\n"
      + "    endDate\n"
      + "    loginRole\n"
      + "    isMailboxOpen\n"
      + "    isDisabled\n"
      + "    isMaxcomputePro\n"
      + "    hasCameraThirdApp\n"
      + "    hasSearchFaceDb\n"
      + "    currentClazzsCount\n"
      + "    maxClazzLimitation\n"
      + "    currentTerm {\n"
      + "      __typename\n"
      + "      id\n"
      + "      semesterStatus\n"
      + "    }\n"
      + "    currentProductVersion {\n"
      + "      __typename\n"
      + "      paymentRecordId\n"
      + "      name\n"
      + "      expiredAt\n"
      + "      distanceEndTime\n"
      + "      isProbation\n"
      + "      number\n"
      + "      needReminder\n"
      + "      reminderContent\n"
      + "      reminderEndTime\n"
      + "      coEducationUseable\n"
      + "    }\n"
      + "    customTermUpgradeInfo {\n"
      + "      __typename\n"
      + "      desc\n"
      + "      type\n"
      + "    }\n"
      + "  }\n"
      + "  accountCancellation {\n"
      + "    __typename\n"
      + "    ... AccountCancellationFragment\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors indexed by position. Mapper.map reads, and marshaller() writes, slot 0
   * (__typename) through slot 8 (accountCancellation) by these indices, so reordering entries
   * breaks both directions at once. The fourth argument marks a field as optional. The four
   * entries that pass false (__typename, id, name, phone) are exactly the ones the constructor and
   * Builder.build check for null. id is declared as the custom scalar CustomType.ID, and the
   * Mapper casts what it reads to String.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("nickname", "nickname", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("phone", "phone", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("adminRegions", "adminRegions", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("kindergartens", "kindergartens", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("accountCancellation", "accountCancellation", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String name;

  final String nickname;

  final String avatarUrl;

  /**
   * Required in the descriptor table, so it is never null once an instance exists, unlike nickname
   * and avatarUrl.
   */
  final String phone;

  /**
   * Null when the response carried no list, which is different from an empty list. equals and
   * hashCode keep that difference, so a null list and an empty list never compare equal.
   */
  final List<AdminRegion> adminRegions;

  final List<Kindergarten> kindergartens;

  /**
   * Optional nested object. When present, its content is carried entirely by the
   * AccountCancellationFragment spread inside its Fragments wrapper.
   */
  final AccountCancellation accountCancellation;

  /**
   * Lazily built toString result. It is transient, so it is left out of serialization, and
   * volatile, so a value stored by one thread is seen by others. Two threads may both build it at
   * the same time, which only repeats the same concatenation and stores an identical string.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been written. Because both fields are volatile, a thread that
   * reads true here also sees the finished hash and never the default 0 of a computation still in
   * progress.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the arguments as given, so the lists are kept by reference, not copied. The cached
   * toString and hashCode reflect the list contents at the time they are first computed.
   * __typename, id, name and phone must be non-null, matching the non-optional descriptors. The
   * other five arguments may be null.
   */
  public TeacherFragment(String __typename, String id, String name,
      String nickname, String avatarUrl, String phone,
      List<AdminRegion> adminRegions, List<Kindergarten> kindergartens,
      AccountCancellation accountCancellation) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = Utils.checkNotNull(name, "name == null");
    this.nickname = nickname;
    this.avatarUrl = avatarUrl;
    // phone sits between two optional fields yet is required. A response whose phone is null
    // therefore fails here, not later when the value is read.
    this.phone = Utils.checkNotNull(phone, "phone == null");
    this.adminRegions = adminRegions;
    this.kindergartens = kindergartens;
    this.accountCancellation = accountCancellation;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String name() {
    return this.name;
  }

  public String nickname() {
    return this.nickname;
  }

  public String avatarUrl() {
    return this.avatarUrl;
  }

  public String phone() {
    return this.phone;
  }

  public List<AdminRegion> adminRegions() {
    return this.adminRegions;
  }

  public List<Kindergarten> kindergartens() {
    return this.kindergartens;
  }

  public AccountCancellation accountCancellation() {
    return this.accountCancellation;
  }

  /**
   * Returns a callback that writes this object's fields in the same slot order the Mapper reads
   * them. Nothing is written until the caller invokes marshal with a ResponseWriter, and the
   * fields are read through TeacherFragment.this at that moment.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TeacherFragment.this.__typename);
        // id goes through writeCustom with the ID descriptor, the counterpart of readCustomType in
        // the Mapper, so the writer can apply whatever adapter is registered for that scalar.
        writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], TeacherFragment.this.id);
        writer.writeString($responseFields[2], TeacherFragment.this.name);
        writer.writeString($responseFields[3], TeacherFragment.this.nickname);
        writer.writeString($responseFields[4], TeacherFragment.this.avatarUrl);
        writer.writeString($responseFields[5], TeacherFragment.this.phone);
        // Each list element is written as a nested object by its own marshaller. The ListWriter
        // receives a raw List, so the cast restores the element type before marshaller() is
        // called.
        writer.writeList($responseFields[6], TeacherFragment.this.adminRegions, new ResponseWriter.ListWriter() {
              public void write(List items, ResponseWriter.ListItemWriter writer) {
                for (Object item : items)
                  writer.writeObject(((TeacherFragment.AdminRegion)item).marshaller());
              }
            });
        writer.writeList($responseFields[7], TeacherFragment.this.kindergartens, new ResponseWriter.ListWriter() {
              public void write(List items, ResponseWriter.ListItemWriter writer) {
                for (Object item : items)
                  writer.writeObject(((TeacherFragment.Kindergarten)item).marshaller());
              }
            });
        // accountCancellation is optional, so a null value is passed to the writer as a null
        // marshaller rather than calling marshaller() on it.
        writer.writeObject($responseFields[8], (TeacherFragment.this.accountCancellation != null) ? TeacherFragment.this.accountCancellation.marshaller() : null);
      }
    };
  }

  /**
   * Built once and cached. Nested objects and lists contribute their own toString output, and each
   * nested type here caches its string in the same way.
   */
  public String toString() {
    if (this.$toString == null)
      this.$toString = "TeacherFragment{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", nickname=" + this.nickname + ", avatarUrl=" + this.avatarUrl + ", phone=" + this.phone + ", adminRegions=" + this.adminRegions + ", kindergartens=" + this.kindergartens + ", accountCancellation=" + this.accountCancellation + "}";
    return this.$toString;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof TeacherFragment) {
      TeacherFragment that = (TeacherFragment)o;
      // Value equality over all nine fields. Required fields are compared with equals directly
      // because the constructor guarantees they are non-null. Optional fields treat two nulls as
      // equal and a null against a non-null as different. The instanceof test makes a null
      // argument return false.
      return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name) && ((this.nickname == null) ? (that.nickname == null) : this.nickname.equals(that.nickname)) && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl)) && this.phone.equals(that.phone) && ((this.adminRegions == null) ? (that.adminRegions == null) : this.adminRegions.equals(that.adminRegions)) && ((this.kindergartens == null) ? (that.kindergartens == null) : this.kindergartens.equals(that.kindergartens)) && ((this.accountCancellation == null) ? (that.accountCancellation == null) : this.accountCancellation.equals(that.accountCancellation)));
    } 
    return false;
  }

  /**
   * Computed once, then served from $hashCode. Starting from 1, each field multiplies the running
   * value by 1000003 and then XORs in that field's hash, or 0 for a null optional field. int
   * multiplication wraps on overflow, and the scheme accepts that. For example, after the first
   * step h is 1 * 1000003 = 1000003, and __typename's hash is XORed into that. Fields are visited
   * in the same order and set as in equals, so equal objects get equal hashes.
   */
  public int hashCode() {
    if (!this.$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= (this.nickname == null) ? 0 : this.nickname.hashCode();
      h *= 1000003;
      h ^= (this.avatarUrl == null) ? 0 : this.avatarUrl.hashCode();
      h *= 1000003;
      h ^= this.phone.hashCode();
      h *= 1000003;
      h ^= (this.adminRegions == null) ? 0 : this.adminRegions.hashCode();
      h *= 1000003;
      h ^= (this.kindergartens == null) ? 0 : this.kindergartens.hashCode();
      h *= 1000003;
      h ^= (this.accountCancellation == null) ? 0 : this.accountCancellation.hashCode();
      // The hash is stored before the flag is raised. That order lets another thread that sees the
      // flag trust $hashCode.
      this.$hashCode = h;
      this.$hashCodeMemoized = true;
    } 
    return this.$hashCode;
  }

  /**
   * Copies every field into a new Builder so a caller can change a few values and build a new
   * instance. The lists and nested objects are shared with this instance, not copied.
   */
  public Builder toBuilder() {
    return (new Builder())
      .__typename(this.__typename)
      .id(this.id)
      .name(this.name)
      .nickname(this.nickname)
      .avatarUrl(this.avatarUrl)
      .phone(this.phone)
      .adminRegions(this.adminRegions)
      .kindergartens(this.kindergartens)
      .accountCancellation(this.accountCancellation);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area for a TeacherFragment. Setters accept null for any field. Required fields
   * are checked only when build() runs, so a builder may pass through incomplete states while it
   * is being filled.
   */
  public static final class Builder {
    private String __typename;

    private String id;

    private String name;

    private String nickname;

    private String avatarUrl;

    private String phone;

    private List<TeacherFragment.AdminRegion> adminRegions;

    private List<TeacherFragment.Kindergarten> kindergartens;

    private TeacherFragment.AccountCancellation accountCancellation;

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

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder avatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder adminRegions(List<TeacherFragment.AdminRegion> adminRegions) {
      this.adminRegions = adminRegions;
      return this;
    }

    public Builder kindergartens(List<TeacherFragment.Kindergarten> kindergartens) {
      this.kindergartens = kindergartens;
      return this;
    }

    public Builder accountCancellation(
        TeacherFragment.AccountCancellation accountCancellation) {
      this.accountCancellation = accountCancellation;
      return this;
    }

    /**
     * Edits the admin region list entry by entry. Existing regions become builders, the mutator
     * may change, add, remove or null out entries, and the result is rebuilt into a new ArrayList
     * that replaces the builder's reference. The list object held before the call is not modified.
     */
    public Builder adminRegions(
        Mutator<List<AdminRegion.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<AdminRegion.Builder> builderList = new ArrayList<AdminRegion.Builder>();

      // A null list is treated as empty here, so once the call returns adminRegions is always a
      // non-null list. For example, a null list combined with a mutator that adds nothing yields
      // an empty ArrayList, not null.
      if (this.adminRegions != null) {
        for (AdminRegion item : this.adminRegions) {
          // Null elements stay null in the builder list, so positions line up with the original
          // list when the mutator runs.
          builderList.add(item != null ? item.toBuilder() : null);
        }
      }
      // The mutator runs before any rebuilding. If it leaves a builder without __typename, id or
      // name, that entry's build() fails in the loop below, and the builder's list is not
      // replaced.
      mutator.accept(builderList);
      List<AdminRegion> itemList = new ArrayList<AdminRegion>();
      for (AdminRegion.Builder builderItem : builderList) {
        itemList.add(builderItem != null ? builderItem.build() : null);
      }
      // The rebuilt list replaces the field wholesale. Any earlier reference to the old list, for
      // example in an instance built before, is unaffected.
      this.adminRegions = itemList;
      return this;
    }

    /**
     * Same steps as the adminRegions mutator, applied to kindergartens. Existing entries become
     * builders, the mutator edits the list, each non-null builder is rebuilt, and a null list
     * turns into a new, possibly empty, list. A kindergarten builder left without __typename, id
     * or currentProductVersion fails in its build().
     */
    public Builder kindergartens(
        Mutator<List<Kindergarten.Builder>> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      List<Kindergarten.Builder> builderList = new ArrayList<Kindergarten.Builder>();

      if (this.kindergartens != null) {
        for (Kindergarten item : this.kindergartens) {
          builderList.add(item != null ? item.toBuilder() : null);
        }
      }
      mutator.accept(builderList);
      List<Kindergarten> itemList = new ArrayList<Kindergarten>();
      for (Kindergarten.Builder builderItem : builderList) {
        itemList.add(builderItem != null ? builderItem.build() : null);
      }
      this.kindergartens = itemList;
      return this;
    }

    /**
     * Edits the nested account cancellation instead of replacing it. An existing value is copied
     * into a builder; otherwise a fresh, empty builder is used. With a fresh builder the mutator
     * must set both __typename and fragments, because AccountCancellation's build() checks both.
     */
    public Builder accountCancellation(
        Mutator<AccountCancellation.Builder> mutator) {
      Utils.checkNotNull(mutator, "mutator == null");
      AccountCancellation.Builder builder = (this.accountCancellation != null) ? this.accountCancellation.toBuilder() : AccountCancellation.builder();
      mutator.accept(builder);
      // accountCancellation is non-null once this returns, even if it was null before the call.
      this.accountCancellation = builder.build();
      return this;
    }

    /**
     * Checks the same four required fields as the constructor, before calling it. nickname,
     * avatarUrl, both lists and accountCancellation may still be null.
     */
    public TeacherFragment build() {
      Utils.checkNotNull(this.__typename, "__typename == null");
      Utils.checkNotNull(this.id, "id == null");
      Utils.checkNotNull(this.name, "name == null");
      Utils.checkNotNull(this.phone, "phone == null");
      return new TeacherFragment(this.__typename, this.id, this.name, this.nickname, this.avatarUrl, this.phone, this.adminRegions, this.kindergartens, this.accountCancellation);
    }
  }

  /**
   * One entry in the teacher's kindergartens list. The schema requires __typename, id, clazzCount,
   * studentCount and currentProductVersion. The two counts are held as primitive ints, and every
   * other scalar is a nullable wrapper or reference.
   */
  public static class Kindergarten {
    /**
     * Slot order used by Kindergarten.Mapper and the marshaller: 0 to 2 are __typename, id and
     * name; 3 and 4 are the required counts; 5 to 8 are strings ending with loginRole; 9 to 13 are
     * flags; 14 and 15 are optional counts; 16 to 18 are nested objects. loginRole is declared
     * here as a plain string and becomes RoleEnum only in the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("clazzCount", "clazzCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("studentCount", "studentCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDate", "endDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("loginRole", "loginRole", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMailboxOpen", "isMailboxOpen", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDisabled", "isDisabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMaxcomputePro", "isMaxcomputePro", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasCameraThirdApp", "hasCameraThirdApp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasSearchFaceDb", "hasSearchFaceDb", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("currentClazzsCount", "currentClazzsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxClazzLimitation", "maxClazzLimitation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentTerm", "currentTerm", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("currentProductVersion", "currentProductVersion", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("customTermUpgradeInfo", "customTermUpgradeInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    /**
     * Primitive int because the field is required. There is no null state, so an unset builder
     * value becomes 0.
     */
    final int clazzCount;

    final int studentCount;

    final String logo;

    final String startDate;

    final String endDate;

    /**
     * Held as RoleEnum. On the wire it is the enum's rawValue() string, and the Mapper converts it
     * back with RoleEnum.safeValueOf.
     */
    final RoleEnum loginRole;

    /**
     * Boolean wrapper rather than boolean because the field is optional. null means the response
     * carried no value, and equals and hashCode keep that apart from false.
     */
    final Boolean isMailboxOpen;

    final Boolean isDisabled;

    final Boolean isMaxcomputePro;

    final Boolean hasCameraThirdApp;

    final Boolean hasSearchFaceDb;

    /**
     * Integer wrapper so that a missing value stays null, unlike clazzCount and studentCount,
     * which are required and held as int.
     */
    final Integer currentClazzsCount;

    final Integer maxClazzLimitation;

    final CurrentTerm currentTerm;

    final CurrentProductVersion currentProductVersion;

    final CustomTermUpgradeInfo customTermUpgradeInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, id and currentProductVersion are null-checked. The int counts cannot be
     * null at this point, so a missing required count has to surface while reading, before this
     * constructor runs.
     */
    public Kindergarten(String __typename, String id, String name,
        int clazzCount, int studentCount, String logo, String startDate,
        String endDate, RoleEnum loginRole, Boolean isMailboxOpen,
        Boolean isDisabled, Boolean isMaxcomputePro,
        Boolean hasCameraThirdApp, Boolean hasSearchFaceDb,
        Integer currentClazzsCount, Integer maxClazzLimitation,
        CurrentTerm currentTerm, CurrentProductVersion currentProductVersion,
        CustomTermUpgradeInfo customTermUpgradeInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.clazzCount = clazzCount;
      this.studentCount = studentCount;
      this.logo = logo;
      this.startDate = startDate;
      this.endDate = endDate;
      this.loginRole = loginRole;
      this.isMailboxOpen = isMailboxOpen;
      this.isDisabled = isDisabled;
      this.isMaxcomputePro = isMaxcomputePro;
      this.hasCameraThirdApp = hasCameraThirdApp;
      this.hasSearchFaceDb = hasSearchFaceDb;
      this.currentClazzsCount = currentClazzsCount;
      this.maxClazzLimitation = maxClazzLimitation;
      this.currentTerm = currentTerm;
      // currentProductVersion is required, which lets marshaller, equals and hashCode call its
      // methods without a null test.
      this.currentProductVersion = Utils.checkNotNull(currentProductVersion, "currentProductVersion == null");
      this.customTermUpgradeInfo = customTermUpgradeInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public int clazzCount() {
      return this.clazzCount;
    }

    public int studentCount() {
      return this.studentCount;
    }

    public String logo() {
      return this.logo;
    }

    public String startDate() {
      return this.startDate;
    }

    public String endDate() {
      return this.endDate;
    }

    public RoleEnum loginRole() {
      return this.loginRole;
    }

    public Boolean isMailboxOpen() {
      return this.isMailboxOpen;
    }

    public Boolean isDisabled() {
      return this.isDisabled;
    }

    public Boolean isMaxcomputePro() {
      return this.isMaxcomputePro;
    }

    public Boolean hasCameraThirdApp() {
      return this.hasCameraThirdApp;
    }

    public Boolean hasSearchFaceDb() {
      return this.hasSearchFaceDb;
    }

    public Integer currentClazzsCount() {
      return this.currentClazzsCount;
    }

    public Integer maxClazzLimitation() {
      return this.maxClazzLimitation;
    }

    public CurrentTerm currentTerm() {
      return this.currentTerm;
    }

    public CurrentProductVersion currentProductVersion() {
      return this.currentProductVersion;
    }

    public CustomTermUpgradeInfo customTermUpgradeInfo() {
      return this.customTermUpgradeInfo;
    }

    /**
     * Writes the nineteen Kindergarten fields in slot order. Primitive counts are boxed for
     * writeInt, loginRole is written as its raw string, and the two optional nested objects are
     * written as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(TeacherFragment.Kindergarten.$responseFields[0], TeacherFragment.Kindergarten.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)TeacherFragment.Kindergarten.$responseFields[1], TeacherFragment.Kindergarten.this.id);
          writer.writeString(TeacherFragment.Kindergarten.$responseFields[2], TeacherFragment.Kindergarten.this.name);
          // writeInt takes an Integer, so the primitive counts are boxed here. They are never
          // null, unlike currentClazzsCount and maxClazzLimitation, which are passed through as
          // stored.
          writer.writeInt(TeacherFragment.Kindergarten.$responseFields[3], Integer.valueOf(TeacherFragment.Kindergarten.this.clazzCount));
          writer.writeInt(TeacherFragment.Kindergarten.$responseFields[4], Integer.valueOf(TeacherFragment.Kindergarten.this.studentCount));
          writer.writeString(TeacherFragment.Kindergarten.$responseFields[5], TeacherFragment.Kindergarten.this.logo);
          writer.writeString(TeacherFragment.Kindergarten.$responseFields[6], TeacherFragment.Kindergarten.this.startDate);
          writer.writeString(TeacherFragment.Kindergarten.$responseFields[7], TeacherFragment.Kindergarten.this.endDate);
          // A null role is written as a null string. Otherwise the enum's rawValue() supplies the
          // string form that goes on the wire.
          writer.writeString(TeacherFragment.Kindergarten.$responseFields[8], (TeacherFragment.Kindergarten.this.loginRole != null) ? TeacherFragment.Kindergarten.this.loginRole.rawValue() : null);
          writer.writeBoolean(TeacherFragment.Kindergarten.$responseFields[9], TeacherFragment.Kindergarten.this.isMailboxOpen);
          writer.writeBoolean(TeacherFragment.Kindergarten.$responseFields[10], TeacherFragment.Kindergarten.this.isDisabled);
          writer.writeBoolean(TeacherFragment.Kindergarten.$responseFields[11], TeacherFragment.Kindergarten.this.isMaxcomputePro);
          writer.writeBoolean(TeacherFragment.Kindergarten.$responseFields[12], TeacherFragment.Kindergarten.this.hasCameraThirdApp);
          writer.writeBoolean(TeacherFragment.Kindergarten.$responseFields[13], TeacherFragment.Kindergarten.this.hasSearchFaceDb);
          writer.writeInt(TeacherFragment.Kindergarten.$responseFields[14], TeacherFragment.Kindergarten.this.currentClazzsCount);
          writer.writeInt(TeacherFragment.Kindergarten.$responseFields[15], TeacherFragment.Kindergarten.this.maxClazzLimitation);
          writer.writeObject(TeacherFragment.Kindergarten.$responseFields[16], (TeacherFragment.Kindergarten.this.currentTerm != null) ? TeacherFragment.Kindergarten.this.currentTerm.marshaller() : null);
          // No null check here; this relies on the constructor's guarantee that
          // currentProductVersion is set.
          writer.writeObject(TeacherFragment.Kindergarten.$responseFields[17], TeacherFragment.Kindergarten.this.currentProductVersion.marshaller());
          writer.writeObject(TeacherFragment.Kindergarten.$responseFields[18], (TeacherFragment.Kindergarten.this.customTermUpgradeInfo != null) ? TeacherFragment.Kindergarten.this.customTermUpgradeInfo.marshaller() : null);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "Kindergarten{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", clazzCount=" + this.clazzCount + ", studentCount=" + this.studentCount + ", logo=" + this.logo + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", loginRole=" + this.loginRole + ", isMailboxOpen=" + this.isMailboxOpen + ", isDisabled=" + this.isDisabled + ", isMaxcomputePro=" + this.isMaxcomputePro + ", hasCameraThirdApp=" + this.hasCameraThirdApp + ", hasSearchFaceDb=" + this.hasSearchFaceDb + ", currentClazzsCount=" + this.currentClazzsCount + ", maxClazzLimitation=" + this.maxClazzLimitation + ", currentTerm=" + this.currentTerm + ", currentProductVersion=" + this.currentProductVersion + ", customTermUpgradeInfo=" + this.customTermUpgradeInfo + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten)o;
        // clazzCount and studentCount are primitives and compared with ==. The nullable wrappers
        // use the null-safe pattern, so two nulls match. loginRole and the nested objects are
        // compared with equals, and currentProductVersion without a null guard because it is
        // required.
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) && this.clazzCount == that.clazzCount && this.studentCount == that.studentCount && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo)) && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate)) && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate)) && ((this.loginRole == null) ? (that.loginRole == null) : this.loginRole.equals(that.loginRole)) && ((this.isMailboxOpen == null) ? (that.isMailboxOpen == null) : this.isMailboxOpen.equals(that.isMailboxOpen)) && ((this.isDisabled == null) ? (that.isDisabled == null) : this.isDisabled.equals(that.isDisabled)) && ((this.isMaxcomputePro == null) ? (that.isMaxcomputePro == null) : this.isMaxcomputePro.equals(that.isMaxcomputePro)) && ((this.hasCameraThirdApp == null) ? (that.hasCameraThirdApp == null) : this.hasCameraThirdApp.equals(that.hasCameraThirdApp)) && ((this.hasSearchFaceDb == null) ? (that.hasSearchFaceDb == null) : this.hasSearchFaceDb.equals(that.hasSearchFaceDb)) && ((this.currentClazzsCount == null) ? (that.currentClazzsCount == null) : this.currentClazzsCount.equals(that.currentClazzsCount)) && ((this.maxClazzLimitation == null) ? (that.maxClazzLimitation == null) : this.maxClazzLimitation.equals(that.maxClazzLimitation)) && ((this.currentTerm == null) ? (that.currentTerm == null) : this.currentTerm.equals(that.currentTerm)) && this.currentProductVersion.equals(that.currentProductVersion) && ((this.customTermUpgradeInfo == null) ? (that.customTermUpgradeInfo == null) : this.customTermUpgradeInfo.equals(that.customTermUpgradeInfo)));
      } 
      return false;
    }

    /**
     * Same multiply-by-1000003-then-XOR scheme as the outer class, over all nineteen fields in
     * equals order. The int counts are XORed in as their own values: with clazzCount 12, the step
     * is the running value times 1000003, then XOR 12. Integer fields such as currentClazzsCount
     * contribute the same amount for the same number, because Integer.hashCode returns the int
     * value.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= this.clazzCount;
        h *= 1000003;
        h ^= this.studentCount;
        h *= 1000003;
        h ^= (this.logo == null) ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= (this.startDate == null) ? 0 : this.startDate.hashCode();
        h *= 1000003;
        h ^= (this.endDate == null) ? 0 : this.endDate.hashCode();
        h *= 1000003;
        h ^= (this.loginRole == null) ? 0 : this.loginRole.hashCode();
        h *= 1000003;
        h ^= (this.isMailboxOpen == null) ? 0 : this.isMailboxOpen.hashCode();
        h *= 1000003;
        h ^= (this.isDisabled == null) ? 0 : this.isDisabled.hashCode();
        h *= 1000003;
        h ^= (this.isMaxcomputePro == null) ? 0 : this.isMaxcomputePro.hashCode();
        h *= 1000003;
        h ^= (this.hasCameraThirdApp == null) ? 0 : this.hasCameraThirdApp.hashCode();
        h *= 1000003;
        h ^= (this.hasSearchFaceDb == null) ? 0 : this.hasSearchFaceDb.hashCode();
        h *= 1000003;
        h ^= (this.currentClazzsCount == null) ? 0 : this.currentClazzsCount.hashCode();
        h *= 1000003;
        h ^= (this.maxClazzLimitation == null) ? 0 : this.maxClazzLimitation.hashCode();
        h *= 1000003;
        h ^= (this.currentTerm == null) ? 0 : this.currentTerm.hashCode();
        h *= 1000003;
        h ^= this.currentProductVersion.hashCode();
        h *= 1000003;
        h ^= (this.customTermUpgradeInfo == null) ? 0 : this.customTermUpgradeInfo.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    /**
     * Copies all nineteen fields into a new Builder, sharing the nested objects with this
     * instance.
     */
    public Builder toBuilder() {
      return (new Builder())
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .clazzCount(this.clazzCount)
        .studentCount(this.studentCount)
        .logo(this.logo)
        .startDate(this.startDate)
        .endDate(this.endDate)
        .loginRole(this.loginRole)
        .isMailboxOpen(this.isMailboxOpen)
        .isDisabled(this.isDisabled)
        .isMaxcomputePro(this.isMaxcomputePro)
        .hasCameraThirdApp(this.hasCameraThirdApp)
        .hasSearchFaceDb(this.hasSearchFaceDb)
        .currentClazzsCount(this.currentClazzsCount)
        .maxClazzLimitation(this.maxClazzLimitation)
        .currentTerm(this.currentTerm)
        .currentProductVersion(this.currentProductVersion)
        .customTermUpgradeInfo(this.customTermUpgradeInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging area for Kindergarten. clazzCount and studentCount start at 0 and build()
     * does not check them, so a builder that never sets them produces a kindergarten whose counts
     * are 0.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private int clazzCount;

      private int studentCount;

      private String logo;

      private String startDate;

      private String endDate;

      private RoleEnum loginRole;

      private Boolean isMailboxOpen;

      private Boolean isDisabled;

      private Boolean isMaxcomputePro;

      private Boolean hasCameraThirdApp;

      private Boolean hasSearchFaceDb;

      private Integer currentClazzsCount;

      private Integer maxClazzLimitation;

      private TeacherFragment.CurrentTerm currentTerm;

      private TeacherFragment.CurrentProductVersion currentProductVersion;

      private TeacherFragment.CustomTermUpgradeInfo customTermUpgradeInfo;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder clazzCount(int clazzCount) {
        this.clazzCount = clazzCount;
        return this;
      }

      public Builder studentCount(int studentCount) {
        this.studentCount = studentCount;
        return this;
      }

      public Builder logo(String logo) {
        this.logo = logo;
        return this;
      }

      public Builder startDate(String startDate) {
        this.startDate = startDate;
        return this;
      }

      public Builder endDate(String endDate) {
        this.endDate = endDate;
        return this;
      }

      public Builder loginRole(RoleEnum loginRole) {
        this.loginRole = loginRole;
        return this;
      }

      public Builder isMailboxOpen(Boolean isMailboxOpen) {
        this.isMailboxOpen = isMailboxOpen;
        return this;
      }

      public Builder isDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
        return this;
      }

      public Builder isMaxcomputePro(Boolean isMaxcomputePro) {
        this.isMaxcomputePro = isMaxcomputePro;
        return this;
      }

      public Builder hasCameraThirdApp(Boolean hasCameraThirdApp) {
        this.hasCameraThirdApp = hasCameraThirdApp;
        return this;
      }

      public Builder hasSearchFaceDb(Boolean hasSearchFaceDb) {
        this.hasSearchFaceDb = hasSearchFaceDb;
        return this;
      }

      public Builder currentClazzsCount(Integer currentClazzsCount) {
        this.currentClazzsCount = currentClazzsCount;
        return this;
      }

      public Builder maxClazzLimitation(Integer maxClazzLimitation) {
        this.maxClazzLimitation = maxClazzLimitation;
        return this;
      }

      public Builder currentTerm(TeacherFragment.CurrentTerm currentTerm) {
        this.currentTerm = currentTerm;
        return this;
      }

      public Builder currentProductVersion(
          TeacherFragment.CurrentProductVersion currentProductVersion) {
        this.currentProductVersion = currentProductVersion;
        return this;
      }

      public Builder customTermUpgradeInfo(
          TeacherFragment.CustomTermUpgradeInfo customTermUpgradeInfo) {
        this.customTermUpgradeInfo = customTermUpgradeInfo;
        return this;
      }

      /**
       * Edits currentTerm through its own Builder, starting from a copy of the existing term, or
       * from a fresh builder when none is set. The mutator must leave __typename set, because
       * CurrentTerm's build() checks it.
       */
      public Builder currentTerm(
          Mutator<CurrentTerm.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CurrentTerm.Builder builder = (this.currentTerm != null) ? this.currentTerm.toBuilder() : CurrentTerm.builder();
        mutator.accept(builder);
        this.currentTerm = builder.build();
        return this;
      }

      /**
       * Same copy, mutate and rebuild pattern for the required currentProductVersion. A fresh
       * builder needs __typename, name and number set before its build() accepts it. The three
       * flags default to false if the mutator leaves them alone.
       */
      public Builder currentProductVersion(
          Mutator<CurrentProductVersion.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CurrentProductVersion.Builder builder = (this.currentProductVersion != null) ? this.currentProductVersion.toBuilder() : CurrentProductVersion.builder();
        mutator.accept(builder);
        this.currentProductVersion = builder.build();
        return this;
      }

      /**
       * Same pattern for customTermUpgradeInfo. Its build() requires only __typename, so desc and
       * type may stay null.
       */
      public Builder customTermUpgradeInfo(
          Mutator<CustomTermUpgradeInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CustomTermUpgradeInfo.Builder builder = (this.customTermUpgradeInfo != null) ? this.customTermUpgradeInfo.toBuilder() : CustomTermUpgradeInfo.builder();
        mutator.accept(builder);
        this.customTermUpgradeInfo = builder.build();
        return this;
      }

      /**
       * Checks __typename, id and currentProductVersion before construction. Every other field may
       * be left unset, with the int counts then at 0.
       */
      public Kindergarten build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.currentProductVersion, "currentProductVersion == null");
        return new Kindergarten(this.__typename, this.id, this.name, this.clazzCount, this.studentCount, this.logo, this.startDate, this.endDate, this.loginRole, this.isMailboxOpen, this.isDisabled, this.isMaxcomputePro, this.hasCameraThirdApp, this.hasSearchFaceDb, this.currentClazzsCount, this.maxClazzLimitation, this.currentTerm, this.currentProductVersion, this.customTermUpgradeInfo);
      }
    }

    /**
     * Reads one Kindergarten from a ResponseReader placed on a kindergarten object, field by field
     * in slot order, then builds it through the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      /**
       * Child mappers are created once per Mapper instance and reused for every kindergarten this
       * Mapper reads. They keep no state between calls.
       */
      final TeacherFragment.CurrentTerm.Mapper currentTermFieldMapper = new TeacherFragment.CurrentTerm.Mapper();

      final TeacherFragment.CurrentProductVersion.Mapper currentProductVersionFieldMapper = new TeacherFragment.CurrentProductVersion.Mapper();

      final TeacherFragment.CustomTermUpgradeInfo.Mapper customTermUpgradeInfoFieldMapper = new TeacherFragment.CustomTermUpgradeInfo.Mapper();

      public TeacherFragment.Kindergarten map(ResponseReader reader) {
        String __typename = reader.readString(TeacherFragment.Kindergarten.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)TeacherFragment.Kindergarten.$responseFields[1]);
        String name = reader.readString(TeacherFragment.Kindergarten.$responseFields[2]);
        // Required int fields are unboxed at once. A null from readInt would therefore throw a
        // NullPointerException here, during reading, rather than in the constructor.
        int clazzCount = reader.readInt(TeacherFragment.Kindergarten.$responseFields[3]).intValue();
        int studentCount = reader.readInt(TeacherFragment.Kindergarten.$responseFields[4]).intValue();
        String logo = reader.readString(TeacherFragment.Kindergarten.$responseFields[5]);
        String startDate = reader.readString(TeacherFragment.Kindergarten.$responseFields[6]);
        String endDate = reader.readString(TeacherFragment.Kindergarten.$responseFields[7]);
        String loginRole = reader.readString(TeacherFragment.Kindergarten.$responseFields[8]);
        // A null raw string stays null. Only a present value is passed to RoleEnum.safeValueOf.
        RoleEnum loginRole1 = (loginRole != null) ? RoleEnum.safeValueOf(loginRole) : null;
        Boolean isMailboxOpen = reader.readBoolean(TeacherFragment.Kindergarten.$responseFields[9]);
        Boolean isDisabled = reader.readBoolean(TeacherFragment.Kindergarten.$responseFields[10]);
        Boolean isMaxcomputePro = reader.readBoolean(TeacherFragment.Kindergarten.$responseFields[11]);
        Boolean hasCameraThirdApp = reader.readBoolean(TeacherFragment.Kindergarten.$responseFields[12]);
        Boolean hasSearchFaceDb = reader.readBoolean(TeacherFragment.Kindergarten.$responseFields[13]);
        Integer currentClazzsCount = reader.readInt(TeacherFragment.Kindergarten.$responseFields[14]);
        Integer maxClazzLimitation = reader.readInt(TeacherFragment.Kindergarten.$responseFields[15]);
        // Nested objects are read through ObjectReader callbacks. The reader hands over a child
        // reader for the nested object, and the matching child Mapper consumes it.
        TeacherFragment.CurrentTerm currentTerm = reader.readObject(TeacherFragment.Kindergarten.$responseFields[16], new ResponseReader.ObjectReader<TeacherFragment.CurrentTerm>() {
              public TeacherFragment.CurrentTerm read(ResponseReader reader) {
                return TeacherFragment.Kindergarten.Mapper.this.currentTermFieldMapper.map(reader);
              }
            });
        // currentProductVersion is required. If the reader yields null here, the Kindergarten
        // constructor rejects it.
        TeacherFragment.CurrentProductVersion currentProductVersion = reader.readObject(TeacherFragment.Kindergarten.$responseFields[17], new ResponseReader.ObjectReader<TeacherFragment.CurrentProductVersion>() {
              public TeacherFragment.CurrentProductVersion read(ResponseReader reader) {
                return TeacherFragment.Kindergarten.Mapper.this.currentProductVersionFieldMapper.map(reader);
              }
            });
        TeacherFragment.CustomTermUpgradeInfo customTermUpgradeInfo = reader.readObject(TeacherFragment.Kindergarten.$responseFields[18], new ResponseReader.ObjectReader<TeacherFragment.CustomTermUpgradeInfo>() {
              public TeacherFragment.CustomTermUpgradeInfo read(ResponseReader reader) {
                return TeacherFragment.Kindergarten.Mapper.this.customTermUpgradeInfoFieldMapper.map(reader);
              }
            });
        // Passes loginRole1, the converted enum, not the raw string read earlier.
        return new TeacherFragment.Kindergarten(__typename, id, name, clazzCount, studentCount, logo, startDate, endDate, loginRole1, isMailboxOpen, isDisabled, isMaxcomputePro, hasCameraThirdApp, hasSearchFaceDb, currentClazzsCount, maxClazzLimitation, currentTerm, currentProductVersion, customTermUpgradeInfo);
      }
    }
  }

  /**
   * Upgrade description attached to a kindergarten: a required __typename plus optional desc text
   * and an optional type enum.
   */
  public static class CustomTermUpgradeInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String desc;

    final KindergartenUpgradeInfoTypeEnum type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CustomTermUpgradeInfo(String __typename, String desc,
        KindergartenUpgradeInfoTypeEnum type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.desc = desc;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String desc() {
      return this.desc;
    }

    public KindergartenUpgradeInfoTypeEnum type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(TeacherFragment.CustomTermUpgradeInfo.$responseFields[0], TeacherFragment.CustomTermUpgradeInfo.this.__typename);
          writer.writeString(TeacherFragment.CustomTermUpgradeInfo.$responseFields[1], TeacherFragment.CustomTermUpgradeInfo.this.desc);
          // Mirrors the Mapper: a null type is written as a null string, otherwise as its
          // rawValue().
          writer.writeString(TeacherFragment.CustomTermUpgradeInfo.$responseFields[2], (TeacherFragment.CustomTermUpgradeInfo.this.type != null) ? TeacherFragment.CustomTermUpgradeInfo.this.type.rawValue() : null);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "CustomTermUpgradeInfo{__typename=" + this.__typename + ", desc=" + this.desc + ", type=" + this.type + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof CustomTermUpgradeInfo) {
        CustomTermUpgradeInfo that = (CustomTermUpgradeInfo)o;
        return (this.__typename.equals(that.__typename) && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc)) && ((this.type == null) ? (that.type == null) : this.type.equals(that.type)));
      } 
      return false;
    }

    /**
     * Three-field version of the shared hash scheme. A null desc or type contributes 0 at its
     * step, and the step's multiply still runs, so each field keeps its own position in the
     * result.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.desc == null) ? 0 : this.desc.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return (new Builder())
        .__typename(this.__typename)
        .desc(this.desc)
        .type(this.type);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String desc;

      private KindergartenUpgradeInfoTypeEnum type;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder desc(String desc) {
        this.desc = desc;
        return this;
      }

      public Builder type(KindergartenUpgradeInfoTypeEnum type) {
        this.type = type;
        return this;
      }

      /**
       * Only __typename is checked. A builder with nothing but __typename set builds an entry
       * whose desc and type are null.
       */
      public CustomTermUpgradeInfo build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        return new CustomTermUpgradeInfo(this.__typename, this.desc, this.type);
      }
    }

    /**
     * Reads __typename, desc and the raw type string in slot order.
     */
    public static final class Mapper implements ResponseFieldMapper<CustomTermUpgradeInfo> {
      public TeacherFragment.CustomTermUpgradeInfo map(ResponseReader reader) {
        String __typename = reader.readString(TeacherFragment.CustomTermUpgradeInfo.$responseFields[0]);
        String desc = reader.readString(TeacherFragment.CustomTermUpgradeInfo.$responseFields[1]);
        String type = reader.readString(TeacherFragment.CustomTermUpgradeInfo.$responseFields[2]);
        // Converts the raw type string with KindergartenUpgradeInfoTypeEnum.safeValueOf only when
        // it is present. A null string yields a null type, which the constructor accepts.
        KindergartenUpgradeInfoTypeEnum type1 = (type != null) ? KindergartenUpgradeInfoTypeEnum.safeValueOf(type) : null;
        return new TeacherFragment.CustomTermUpgradeInfo(__typename, desc, type1);
      }
    }
  }

  /**
   * Product version details of a kindergarten. __typename, name, number and the three flags
   * isProbation, needReminder and coEducationUseable are required, and the flags are held as
   * primitive booleans. paymentRecordId, expiredAt, distanceEndTime, reminderContent and
   * reminderEndTime may be null.
   */
  public static class CurrentProductVersion {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("paymentRecordId", "paymentRecordId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("expiredAt", "expiredAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("distanceEndTime", "distanceEndTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isProbation", "isProbation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("needReminder", "needReminder", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderContent", "reminderContent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderEndTime", "reminderEndTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("coEducationUseable", "coEducationUseable", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String paymentRecordId;

    final String name;

    final String expiredAt;

    final Integer distanceEndTime;

    final boolean isProbation;

    /**
     * Required enum. The Mapper converts it from its raw string, and the marshaller writes it back
     * with rawValue() without a null test.
     */
    final KindergartenCurrentProductVersionNumberEnum number;

    final boolean needReminder;

    final String reminderContent;

    final String reminderEndTime;

    final boolean coEducationUseable;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentProductVersion(String __typename, String paymentRecordId,
        String name, String expiredAt, Integer distanceEndTime,
        boolean isProbation, KindergartenCurrentProductVersionNumberEnum number,
        boolean needReminder, String reminderContent, String reminderEndTime,
        boolean coEducationUseable) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.paymentRecordId = paymentRecordId;
      this.name = Utils.checkNotNull(name, "name == null");
      this.expiredAt = expiredAt;
      this.distanceEndTime = distanceEndTime;
      this.isProbation = isProbation;
      // number must be non-null. Because the Mapper turns a null raw string into a null enum, a
      // response without a number fails here.
      this.number = Utils.checkNotNull(number, "number == null");
      this.needReminder = needReminder;
      this.reminderContent = reminderContent;
      this.reminderEndTime = reminderEndTime;
      this.coEducationUseable = coEducationUseable;
    }

    public String __typename() {
      return this.__typename;
    }

    public String paymentRecordId() {
      return this.paymentRecordId;
    }

    public String name() {
      return this.name;
    }

    public String expiredAt() {
      return this.expiredAt;
    }

    public Integer distanceEndTime() {
      return this.distanceEndTime;
    }

    public boolean isProbation() {
      return this.isProbation;
    }

    public KindergartenCurrentProductVersionNumberEnum number() {
      return this.number;
    }

    public boolean needReminder() {
      return this.needReminder;
    }

    public String reminderContent() {
      return this.reminderContent;
    }

    public String reminderEndTime() {
      return this.reminderEndTime;
    }

    public boolean coEducationUseable() {
      return this.coEducationUseable;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(TeacherFragment.CurrentProductVersion.$responseFields[0], TeacherFragment.CurrentProductVersion.this.__typename);
          // paymentRecordId goes through writeCustom with the ID descriptor. Unlike the root id,
          // it is optional, so a null value is passed along as is.
          writer.writeCustom((ResponseField.CustomTypeField)TeacherFragment.CurrentProductVersion.$responseFields[1], TeacherFragment.CurrentProductVersion.this.paymentRecordId);
          writer.writeString(TeacherFragment.CurrentProductVersion.$responseFields[2], TeacherFragment.CurrentProductVersion.this.name);
          writer.writeString(TeacherFragment.CurrentProductVersion.$responseFields[3], TeacherFragment.CurrentProductVersion.this.expiredAt);
          writer.writeInt(TeacherFragment.CurrentProductVersion.$responseFields[4], TeacherFragment.CurrentProductVersion.this.distanceEndTime);
          // Primitive flags are boxed with Boolean.valueOf because writeBoolean takes a Boolean.
          // They are never null, since booleans cannot be.
          writer.writeBoolean(TeacherFragment.CurrentProductVersion.$responseFields[5], Boolean.valueOf(TeacherFragment.CurrentProductVersion.this.isProbation));
          writer.writeString(TeacherFragment.CurrentProductVersion.$responseFields[6], TeacherFragment.CurrentProductVersion.this.number.rawValue());
          writer.writeBoolean(TeacherFragment.CurrentProductVersion.$responseFields[7], Boolean.valueOf(TeacherFragment.CurrentProductVersion.this.needReminder));
          writer.writeString(TeacherFragment.CurrentProductVersion.$responseFields[8], TeacherFragment.CurrentProductVersion.this.reminderContent);
          writer.writeString(TeacherFragment.CurrentProductVersion.$responseFields[9], TeacherFragment.CurrentProductVersion.this.reminderEndTime);
          writer.writeBoolean(TeacherFragment.CurrentProductVersion.$responseFields[10], Boolean.valueOf(TeacherFragment.CurrentProductVersion.this.coEducationUseable));
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "CurrentProductVersion{__typename=" + this.__typename + ", paymentRecordId=" + this.paymentRecordId + ", name=" + this.name + ", expiredAt=" + this.expiredAt + ", distanceEndTime=" + this.distanceEndTime + ", isProbation=" + this.isProbation + ", number=" + this.number + ", needReminder=" + this.needReminder + ", reminderContent=" + this.reminderContent + ", reminderEndTime=" + this.reminderEndTime + ", coEducationUseable=" + this.coEducationUseable + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof CurrentProductVersion) {
        CurrentProductVersion that = (CurrentProductVersion)o;
        // The three primitive flags are compared with ==, number with equals and no null guard
        // because the constructor requires it, and the optional strings and distanceEndTime with
        // the null-safe pattern.
        return (this.__typename.equals(that.__typename) && ((this.paymentRecordId == null) ? (that.paymentRecordId == null) : this.paymentRecordId.equals(that.paymentRecordId)) && this.name.equals(that.name) && ((this.expiredAt == null) ? (that.expiredAt == null) : this.expiredAt.equals(that.expiredAt)) && ((this.distanceEndTime == null) ? (that.distanceEndTime == null) : this.distanceEndTime.equals(that.distanceEndTime)) && this.isProbation == that.isProbation && this.number.equals(that.number) && this.needReminder == that.needReminder && ((this.reminderContent == null) ? (that.reminderContent == null) : this.reminderContent.equals(that.reminderContent)) && ((this.reminderEndTime == null) ? (that.reminderEndTime == null) : this.reminderEndTime.equals(that.reminderEndTime)) && this.coEducationUseable == that.coEducationUseable);
      } 
      return false;
    }

    /**
     * Primitive flags are boxed to use Boolean.hashCode, which is 1231 for true and 1237 for
     * false. So isProbation true means XOR 1231 at its step, and false means XOR 1237.
     * distanceEndTime contributes its int value through Integer.hashCode, or 0 when null.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.paymentRecordId == null) ? 0 : this.paymentRecordId.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.expiredAt == null) ? 0 : this.expiredAt.hashCode();
        h *= 1000003;
        h ^= (this.distanceEndTime == null) ? 0 : this.distanceEndTime.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.isProbation).hashCode();
        h *= 1000003;
        h ^= this.number.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.needReminder).hashCode();
        h *= 1000003;
        h ^= (this.reminderContent == null) ? 0 : this.reminderContent.hashCode();
        h *= 1000003;
        h ^= (this.reminderEndTime == null) ? 0 : this.reminderEndTime.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(this.coEducationUseable).hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return (new Builder())
        .__typename(this.__typename)
        .paymentRecordId(this.paymentRecordId)
        .name(this.name)
        .expiredAt(this.expiredAt)
        .distanceEndTime(this.distanceEndTime)
        .isProbation(this.isProbation)
        .number(this.number)
        .needReminder(this.needReminder)
        .reminderContent(this.reminderContent)
        .reminderEndTime(this.reminderEndTime)
        .coEducationUseable(this.coEducationUseable);
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging area for CurrentProductVersion. The three boolean flags default to false,
     * and build() checks only __typename, name and number, so unset flags build as false.
     */
    public static final class Builder {
      private String __typename;

      private String paymentRecordId;

      private String name;

      private String expiredAt;

      private Integer distanceEndTime;

      private boolean isProbation;

      private KindergartenCurrentProductVersionNumberEnum number;

      private boolean needReminder;

      private String reminderContent;

      private String reminderEndTime;

      private boolean coEducationUseable;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder paymentRecordId(String paymentRecordId) {
        this.paymentRecordId = paymentRecordId;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder expiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
        return this;
      }

      public Builder distanceEndTime(Integer distanceEndTime) {
        this.distanceEndTime = distanceEndTime;
        return this;
      }

      public Builder isProbation(boolean isProbation) {
        this.isProbation = isProbation;
        return this;
      }

      public Builder number(
          KindergartenCurrentProductVersionNumberEnum number) {
        this.number = number;
        return this;
      }

      public Builder needReminder(boolean needReminder) {
        this.needReminder = needReminder;
        return this;
      }

      public Builder reminderContent(String reminderContent) {
        this.reminderContent = reminderContent;
        return this;
      }

      public Builder reminderEndTime(String reminderEndTime) {
        this.reminderEndTime = reminderEndTime;
        return this;
      }

      public Builder coEducationUseable(boolean coEducationUseable) {
        this.coEducationUseable = coEducationUseable;
        return this;
      }

      /**
       * Checks the three required reference fields. The primitive flags need no check because they
       * always hold a value.
       */
      public CurrentProductVersion build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.name, "name == null");
        Utils.checkNotNull(this.number, "number == null");
        return new CurrentProductVersion(this.__typename, this.paymentRecordId, this.name, this.expiredAt, this.distanceEndTime, this.isProbation, this.number, this.needReminder, this.reminderContent, this.reminderEndTime, this.coEducationUseable);
      }
    }

    /**
     * Reads the eleven fields in slot order. The three required flags are unboxed immediately, so
     * a null from readBoolean would throw during reading rather than in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<CurrentProductVersion> {
      public TeacherFragment.CurrentProductVersion map(ResponseReader reader) {
        String __typename = reader.readString(TeacherFragment.CurrentProductVersion.$responseFields[0]);
        String paymentRecordId = (String)reader.readCustomType((ResponseField.CustomTypeField)TeacherFragment.CurrentProductVersion.$responseFields[1]);
        String name = reader.readString(TeacherFragment.CurrentProductVersion.$responseFields[2]);
        String expiredAt = reader.readString(TeacherFragment.CurrentProductVersion.$responseFields[3]);
        Integer distanceEndTime = reader.readInt(TeacherFragment.CurrentProductVersion.$responseFields[4]);
        boolean isProbation = reader.readBoolean(TeacherFragment.CurrentProductVersion.$responseFields[5]).booleanValue();
        String number = reader.readString(TeacherFragment.CurrentProductVersion.$responseFields[6]);
        // Null-safe enum conversion. A null result is then rejected by the constructor because
        // number is required.
        KindergartenCurrentProductVersionNumberEnum number1 = (number != null) ? KindergartenCurrentProductVersionNumberEnum.safeValueOf(number) : null;
        boolean needReminder = reader.readBoolean(TeacherFragment.CurrentProductVersion.$responseFields[7]).booleanValue();
        String reminderContent = reader.readString(TeacherFragment.CurrentProductVersion.$responseFields[8]);
        String reminderEndTime = reader.readString(TeacherFragment.CurrentProductVersion.$responseFields[9]);
        boolean coEducationUseable = reader.readBoolean(TeacherFragment.CurrentProductVersion.$responseFields[10]).booleanValue();
        return new TeacherFragment.CurrentProductVersion(__typename, paymentRecordId, name, expiredAt, distanceEndTime, isProbation, number1, needReminder, reminderContent, reminderEndTime, coEducationUseable);
      }
    }
  }

  /**
   * Current term of a kindergarten. Only __typename is required, so both id and semesterStatus may
   * be null.
   */
  public static class CurrentTerm {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("semesterStatus", "semesterStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Integer semesterStatus;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentTerm(String __typename, String id,
        Integer semesterStatus) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.semesterStatus = semesterStatus;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Integer semesterStatus() {
      return this.semesterStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(TeacherFragment.CurrentTerm.$responseFields[0], TeacherFragment.CurrentTerm.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)TeacherFragment.CurrentTerm.$responseFields[1], TeacherFragment.CurrentTerm.this.id);
          // semesterStatus is passed as an Integer, so an absent status is written as null.
          writer.writeInt(TeacherFragment.CurrentTerm.$responseFields[2], TeacherFragment.CurrentTerm.this.semesterStatus);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "CurrentTerm{__typename=" + this.__typename + ", id=" + this.id + ", semesterStatus=" + this.semesterStatus + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof CurrentTerm) {
        CurrentTerm that = (CurrentTerm)o;
        return (this.__typename.equals(that.__typename) && ((this.id == null) ? (that.id == null) : this.id.equals(that.id)) && ((this.semesterStatus == null) ? (that.semesterStatus == null) : this.semesterStatus.equals(that.semesterStatus)));
      } 
      return false;
    }

    /**
     * Traced example: h starts at 1, becomes 1000003 and takes __typename's hash. With id null,
     * the next step multiplies and XORs 0. Then semesterStatus contributes its int value, so a
     * status of 2 means a final multiply followed by XOR 2.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.semesterStatus == null) ? 0 : this.semesterStatus.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return (new Builder())
        .__typename(this.__typename)
        .id(this.id)
        .semesterStatus(this.semesterStatus);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Integer semesterStatus;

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

      public Builder semesterStatus(Integer semesterStatus) {
        this.semesterStatus = semesterStatus;
        return this;
      }

      /**
       * Only __typename is required. A builder holding just __typename builds a term with null id
       * and semesterStatus.
       */
      public CurrentTerm build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        return new CurrentTerm(this.__typename, this.id, this.semesterStatus);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CurrentTerm> {
      public TeacherFragment.CurrentTerm map(ResponseReader reader) {
        String __typename = reader.readString(TeacherFragment.CurrentTerm.$responseFields[0]);
        // id is the ID custom scalar, read as an Object and cast to String. Here it is optional,
        // so the cast may receive null, which is allowed.
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)TeacherFragment.CurrentTerm.$responseFields[1]);
        Integer semesterStatus = reader.readInt(TeacherFragment.CurrentTerm.$responseFields[2]);
        return new TeacherFragment.CurrentTerm(__typename, id, semesterStatus);
      }
    }
  }

  /**
   * Admin region entry in the teacher's adminRegions list. __typename, id and name are required;
   * inviteRedirectUrl is optional.
   */
  public static class AdminRegion {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inviteRedirectUrl", "inviteRedirectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String inviteRedirectUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdminRegion(String __typename, String id, String name,
        String inviteRedirectUrl) {
      // The three required fields are checked in declaration order, so the first missing one is
      // the one reported.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.inviteRedirectUrl = inviteRedirectUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String inviteRedirectUrl() {
      return this.inviteRedirectUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(TeacherFragment.AdminRegion.$responseFields[0], TeacherFragment.AdminRegion.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)TeacherFragment.AdminRegion.$responseFields[1], TeacherFragment.AdminRegion.this.id);
          writer.writeString(TeacherFragment.AdminRegion.$responseFields[2], TeacherFragment.AdminRegion.this.name);
          writer.writeString(TeacherFragment.AdminRegion.$responseFields[3], TeacherFragment.AdminRegion.this.inviteRedirectUrl);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "AdminRegion{__typename=" + this.__typename + ", id=" + this.id + ", name=" + this.name + ", inviteRedirectUrl=" + this.inviteRedirectUrl + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof AdminRegion) {
        AdminRegion that = (AdminRegion)o;
        // Required fields are compared directly with equals. Only inviteRedirectUrl needs the
        // null-safe comparison.
        return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.name.equals(that.name) && ((this.inviteRedirectUrl == null) ? (that.inviteRedirectUrl == null) : this.inviteRedirectUrl.equals(that.inviteRedirectUrl)));
      } 
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.inviteRedirectUrl == null) ? 0 : this.inviteRedirectUrl.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return (new Builder())
        .__typename(this.__typename)
        .id(this.id)
        .name(this.name)
        .inviteRedirectUrl(this.inviteRedirectUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String inviteRedirectUrl;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder inviteRedirectUrl(String inviteRedirectUrl) {
        this.inviteRedirectUrl = inviteRedirectUrl;
        return this;
      }

      /**
       * Same three required fields as the constructor, checked before it is called.
       */
      public AdminRegion build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.name, "name == null");
        return new AdminRegion(this.__typename, this.id, this.name, this.inviteRedirectUrl);
      }
    }

    /**
     * Reads the four fields in slot order. id goes through readCustomType with the ID descriptor
     * and is cast to String.
     */
    public static final class Mapper implements ResponseFieldMapper<AdminRegion> {
      public TeacherFragment.AdminRegion map(ResponseReader reader) {
        String __typename = reader.readString(TeacherFragment.AdminRegion.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)TeacherFragment.AdminRegion.$responseFields[1]);
        String name = reader.readString(TeacherFragment.AdminRegion.$responseFields[2]);
        String inviteRedirectUrl = reader.readString(TeacherFragment.AdminRegion.$responseFields[3]);
        return new TeacherFragment.AdminRegion(__typename, id, name, inviteRedirectUrl);
      }
    }
  }

  /**
   * Account cancellation state of a teacher, carried entirely by the AccountCancellationFragment
   * spread. The object itself holds only __typename and a Fragments wrapper, and both are
   * required.
   */
  public static class AccountCancellation {
    /**
     * Only __typename is a direct field. The spread's fields are read and written by
     * AccountCancellationFragment through Fragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AccountCancellation(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(TeacherFragment.AccountCancellation.$responseFields[0], TeacherFragment.AccountCancellation.this.__typename);
          // The fragment writes into the same writer after __typename, so its fields land in this
          // object, not in a nested one. This matches how the Mapper reads them from the same
          // reader.
          TeacherFragment.AccountCancellation.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "AccountCancellation{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
      return this.$toString;
    }

    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof AccountCancellation) {
        AccountCancellation that = (AccountCancellation)o;
        // Both fields are required, so they are compared with equals and no null guards.
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }

    public Builder toBuilder() {
      return (new Builder())
        .__typename(this.__typename)
        .fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private TeacherFragment.AccountCancellation.Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(
          TeacherFragment.AccountCancellation.Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(
          Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Starts from a copy of the existing Fragments, or from an empty builder. The mutator must
        // set accountCancellationFragment, or Fragments' build() fails.
        Fragments.Builder builder = (this.fragments != null) ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Requires both __typename and fragments. A builder that set only __typename fails here.
       */
      public AccountCancellation build() {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.fragments, "fragments == null");
        return new AccountCancellation(this.__typename, this.fragments);
      }
    }

    /**
     * Reads __typename, then passes the same reader to the Fragments mapper. There is no nested
     * readObject because the spread's fields sit beside __typename in the response object.
     */
    public static final class Mapper implements ResponseFieldMapper<AccountCancellation> {
      /**
       * Created once and reused for each account cancellation this Mapper reads.
       */
      final TeacherFragment.AccountCancellation.Fragments.Mapper fragmentsFieldMapper = new TeacherFragment.AccountCancellation.Fragments.Mapper();

      public TeacherFragment.AccountCancellation map(ResponseReader reader) {
        String __typename = reader.readString(TeacherFragment.AccountCancellation.$responseFields[0]);
        TeacherFragment.AccountCancellation.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new TeacherFragment.AccountCancellation(__typename, fragments);
      }
    }

    /**
     * Wrapper for the fragment spreads selected on AccountCancellation. It holds one required
     * AccountCancellationFragment.
     */
    public static class Fragments {
      final AccountCancellationFragment accountCancellationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AccountCancellationFragment accountCancellationFragment) {
        this.accountCancellationFragment = Utils.checkNotNull(accountCancellationFragment, "accountCancellationFragment == null");
      }

      public AccountCancellationFragment accountCancellationFragment() {
        return this.accountCancellationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // writeFragment gives the fragment's marshaller the current writer, so the fragment's
            // fields are added to the enclosing account cancellation object.
            writer.writeFragment(TeacherFragment.AccountCancellation.Fragments.this.accountCancellationFragment.marshaller());
          }
        };
      }

      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{accountCancellationFragment=" + this.accountCancellationFragment + "}";
        return this.$toString;
      }

      public boolean equals(Object o) {
        if (o == this)
          return true;
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.accountCancellationFragment.equals(that.accountCancellationFragment);
        } 
        return false;
      }

      /**
       * With a single field, the hash is 1 * 1000003 XOR the fragment's hash. For a fragment hash
       * of 5, the result is 1000003 ^ 5 = 1000006.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.accountCancellationFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }

      public Builder toBuilder() {
        return (new Builder())
          .accountCancellationFragment(this.accountCancellationFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private AccountCancellationFragment accountCancellationFragment;

        Builder() {
        }

        public Builder accountCancellationFragment(
            AccountCancellationFragment accountCancellationFragment) {
          this.accountCancellationFragment = accountCancellationFragment;
          return this;
        }

        /**
         * The fragment is required. A builder that never received one fails here, before the
         * constructor repeats the same check.
         */
        public Fragments build() {
          Utils.checkNotNull(this.accountCancellationFragment, "accountCancellationFragment == null");
          return new Fragments(this.accountCancellationFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Descriptor for the fragment spread. Its response and field names are both __typename,
         * and its type condition lists AccountCancellation as the only type the spread applies to.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "AccountCancellation" }) }))
        };

        final AccountCancellationFragment.Mapper accountCancellationFragmentFieldMapper = new AccountCancellationFragment.Mapper();

        public TeacherFragment.AccountCancellation.Fragments map(ResponseReader reader) {
          // The ObjectReader parses the spread's fields with the shared
          // AccountCancellationFragment mapper. If readFragment yields null, the Fragments
          // constructor below rejects it, because the fragment is required.
          AccountCancellationFragment accountCancellationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AccountCancellationFragment>() {
                public AccountCancellationFragment read(ResponseReader reader) {
                  return TeacherFragment.AccountCancellation.Fragments.Mapper.this.accountCancellationFragmentFieldMapper.map(reader);
                }
              });
          return new TeacherFragment.AccountCancellation.Fragments(accountCancellationFragment);
        }
      }
    }
  }

  /**
   * Entry point that turns a teacher object in a response into a TeacherFragment. It owns one
   * child mapper per nested type and reuses them across calls.
   */
  public static final class Mapper implements ResponseFieldMapper<TeacherFragment> {
    final TeacherFragment.AdminRegion.Mapper adminRegionFieldMapper = new TeacherFragment.AdminRegion.Mapper();

    final TeacherFragment.Kindergarten.Mapper kindergartenFieldMapper = new TeacherFragment.Kindergarten.Mapper();

    final TeacherFragment.AccountCancellation.Mapper accountCancellationFieldMapper = new TeacherFragment.AccountCancellation.Mapper();

    /**
     * Reads the nine root fields in slot order and hands each nested object to a child mapper. The
     * values are checked only when the constructor runs at the end, where a missing __typename,
     * id, name or phone fails.
     */
    public TeacherFragment map(ResponseReader reader) {
      String __typename = reader.readString(TeacherFragment.$responseFields[0]);
      // The ID scalar is read as an Object and cast to String, which matches the String type of
      // the id field.
      String id = (String)reader.readCustomType((ResponseField.CustomTypeField)TeacherFragment.$responseFields[1]);
      String name = reader.readString(TeacherFragment.$responseFields[2]);
      String nickname = reader.readString(TeacherFragment.$responseFields[3]);
      String avatarUrl = reader.readString(TeacherFragment.$responseFields[4]);
      String phone = reader.readString(TeacherFragment.$responseFields[5]);
      // The ListReader is called once per list item. Each item is read as an object and parsed
      // with the shared adminRegionFieldMapper.
      List<AdminRegion> adminRegions = reader.readList(TeacherFragment.$responseFields[6], new ResponseReader.ListReader<AdminRegion>() {
            public TeacherFragment.AdminRegion read(ResponseReader.ListItemReader reader) {
              return reader.readObject(new ResponseReader.ObjectReader<TeacherFragment.AdminRegion>() {
                    public TeacherFragment.AdminRegion read(ResponseReader reader) {
                      return TeacherFragment.Mapper.this.adminRegionFieldMapper.map(reader);
                    }
                  });
            }
          });
      // Same per-item pattern for kindergartens. Each item's reader is scoped to that
      // kindergarten, so Kindergarten.Mapper reads its nineteen slots from it.
      List<TeacherFragment.Kindergarten> kindergartens = reader.readList(TeacherFragment.$responseFields[7], new ResponseReader.ListReader<TeacherFragment.Kindergarten>() {
            public TeacherFragment.Kindergarten read(ResponseReader.ListItemReader reader) {
              return reader.readObject(new ResponseReader.ObjectReader<TeacherFragment.Kindergarten>() {
                    public TeacherFragment.Kindergarten read(ResponseReader reader) {
                      return TeacherFragment.Mapper.this.kindergartenFieldMapper.map(reader);
                    }
                  });
            }
          });
      // accountCancellation is optional. A present value is parsed by the AccountCancellation
      // mapper, which reads __typename and then the fragment spread from the same nested reader.
      TeacherFragment.AccountCancellation accountCancellation = reader.readObject(TeacherFragment.$responseFields[8], new ResponseReader.ObjectReader<TeacherFragment.AccountCancellation>() {
            public TeacherFragment.AccountCancellation read(ResponseReader reader) {
              return TeacherFragment.Mapper.this.accountCancellationFieldMapper.map(reader);
            }
          });
      // The lists and nested objects go into the constructor as returned by the reader, with no
      // copying or further checks.
      return new TeacherFragment(__typename, id, name, nickname, avatarUrl, phone, adminRegions, kindergartens, accountCancellation);
    }
  }
}
