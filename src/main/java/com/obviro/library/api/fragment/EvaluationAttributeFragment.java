/*
 * Holds one EvaluationAttribute object as selected by the EvaluationAttributeFragment GraphQL
 * fragment. It has a required __typename and six nullable scalars: id, evaluationCategoryId,
 * title, firstDomain, secondDomain and isFinished. Mapper reads them from a ResponseReader in
 * descriptor order, and marshaller() writes them back in that same order; both index the shared
 * $responseFields array. Instances are immutable: Builder and toBuilder() produce changed copies,
 * and toString and hashCode are computed once and then cached.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;

import java.util.Collections;

public class EvaluationAttributeFragment implements GraphqlFragment {
  /**
   * The index order here is the contract between Mapper and marshaller(): 0 __typename, 1 id, 2
   * evaluationCategoryId, 3 title, 4 firstDomain, 5 secondDomain, 6 isFinished. Inserting or
   * moving an entry means updating every index used in both.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("evaluationCategoryId", "evaluationCategoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("firstDomain", "firstDomain", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("secondDomain", "secondDomain", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isFinished", "isFinished", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Query text of this fragment; its selection set matches the seven descriptors one to one.
   */
  public static final String FRAGMENT_DEFINITION = "fragment EvaluationAttributeFragment on EvaluationAttribute {\n"
      + "  __typename\n"
      + "  id\n"
      + "  evaluationCategoryId\n"
      + "  title\n"
      + "  firstDomain\n"
      + "  secondDomain\n"
      + "  isFinished\n"
      + "}";

  final String __typename;

  final String id;

  final String evaluationCategoryId;

  final String title;

  final String firstDomain;

  final String secondDomain;

  /**
   * Kept as a boxed Boolean so a missing value stays null, which is distinct from false.
   */
  final Boolean isFinished;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked for null; the other six values are stored as given, nulls included.
   */
  public EvaluationAttributeFragment(String __typename, String id, String evaluationCategoryId, String title, String firstDomain, String secondDomain, Boolean isFinished) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.evaluationCategoryId = evaluationCategoryId;
    this.title = title;
    this.firstDomain = firstDomain;
    this.secondDomain = secondDomain;
    this.isFinished = isFinished;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String evaluationCategoryId() {
    return this.evaluationCategoryId;
  }

  public String title() {
    return this.title;
  }

  public String firstDomain() {
    return this.firstDomain;
  }

  public String secondDomain() {
    return this.secondDomain;
  }

  public Boolean isFinished() {
    return this.isFinished;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id goes through writeCustom with the ID custom type, so the descriptor has to be cast to
        // CustomTypeField.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], evaluationCategoryId);
        writer.writeString($responseFields[3], title);
        writer.writeString($responseFields[4], firstDomain);
        writer.writeString($responseFields[5], secondDomain);
        writer.writeBoolean($responseFields[6], isFinished);
      }
    };
  }

  @Override
  public String toString() {
    // Built once from final fields; a null field prints as the text null.
    if ($toString == null) {
      $toString = "EvaluationAttributeFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "evaluationCategoryId=" + evaluationCategoryId + ", "
        + "title=" + title + ", "
        + "firstDomain=" + firstDomain + ", "
        + "secondDomain=" + secondDomain + ", "
        + "isFinished=" + isFinished
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EvaluationAttributeFragment) {
      EvaluationAttributeFragment that = (EvaluationAttributeFragment) o;
      // Each nullable field is compared in a null-safe way: two nulls match, while a null and a
      // value do not.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.evaluationCategoryId == null) ? (that.evaluationCategoryId == null) : this.evaluationCategoryId.equals(that.evaluationCategoryId))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.firstDomain == null) ? (that.firstDomain == null) : this.firstDomain.equals(that.firstDomain))
       && ((this.secondDomain == null) ? (that.secondDomain == null) : this.secondDomain.equals(that.secondDomain))
       && ((this.isFinished == null) ? (that.isFinished == null) : this.isFinished.equals(that.isFinished));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed on the first call. With all six optional fields null, each XOR with 0 is a no-op,
    // so the result is (1000003 ^ t)·1000003⁶ in wrapping int arithmetic, where t is the
    // __typename hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (evaluationCategoryId == null) ? 0 : evaluationCategoryId.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (firstDomain == null) ? 0 : firstDomain.hashCode();
      h *= 1000003;
      h ^= (secondDomain == null) ? 0 : secondDomain.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false, so both differ from the 0 used
      // for null.
      h ^= (isFinished == null) ? 0 : isFinished.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Copies every field into a new Builder, so a caller can change one value and build a modified
   * instance.
   */
  public Builder toBuilder() {
    return new Builder()
      .__typename(this.__typename)
      .id(this.id)
      .evaluationCategoryId(this.evaluationCategoryId)
      .title(this.title)
      .firstDomain(this.firstDomain)
      .secondDomain(this.secondDomain)
      .isFinished(this.isFinished);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String __typename;

    private String id;

    private String evaluationCategoryId;

    private String title;

    private String firstDomain;

    private String secondDomain;

    private Boolean isFinished;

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

    public Builder evaluationCategoryId(String evaluationCategoryId) {
      this.evaluationCategoryId = evaluationCategoryId;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder firstDomain(String firstDomain) {
      this.firstDomain = firstDomain;
      return this;
    }

    public Builder secondDomain(String secondDomain) {
      this.secondDomain = secondDomain;
      return this;
    }

    public Builder isFinished(Boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }

    /**
     * Only __typename is required; any optional field left unset builds as null.
     */
    public EvaluationAttributeFragment build() {
      Utils.checkNotNull(__typename, "__typename == null");
      return new EvaluationAttributeFragment(__typename, id, evaluationCategoryId, title, firstDomain, secondDomain, isFinished);
    }
  }

  public static final class Mapper implements ResponseFieldMapper<EvaluationAttributeFragment> {
    @Override
    public EvaluationAttributeFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The ID custom type is read back as a String, mirroring the writeCustom call in
      // marshaller().
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String evaluationCategoryId = reader.readString($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String firstDomain = reader.readString($responseFields[4]);
      final String secondDomain = reader.readString($responseFields[5]);
      // Kept boxed, so a null from the reader passes straight through to the constructor.
      final Boolean isFinished = reader.readBoolean($responseFields[6]);
      return new EvaluationAttributeFragment(__typename, id, evaluationCategoryId, title, firstDomain, secondDomain, isFinished);
    }
  }
}
