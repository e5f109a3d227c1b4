/*
 * Defines one GraphQL query for the Apollo client that asks homepageApplications for a required
 * clazzId and up to three optional filters, and turns the reply into immutable value objects. A
 * caller builds the query through Builder or the constructor, and Variables keeps the inputs and
 * serializes only those that are defined. The client sends QUERY_DOCUMENT or OPERATION_ID along
 * with those variables. parse then hands the reply to Data.Mapper, which reads the list and gives
 * each item to HomepageApplication.Mapper. The marshallers run the other way, writing a Data back
 * out in the same field order that the $responseFields arrays fix.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.HomepageApplicationTypeEnum;
import com.obviro.library.api.type.ThirdPartyApplicationTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomePageApplicationsQuery implements Query<HomePageApplicationsQuery.Data, HomePageApplicationsQuery.Data, HomePageApplicationsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). It stands for this exact query text, so it should
   * change together with QUERY_DOCUMENT whenever the selected fields or arguments change.
   */
  public static final String OPERATION_ID = "9a8f25edb1193d363f44ba94242c9e8dff3b3f8a46e155c182b496e88c8ffa90";

  /**
   * Built once when the class loads. The minifier compacts whitespace, so the text sent holds the
   * same selection set as the readable source here, and that set must list the same fields, in the
   * same order, as HomepageApplication.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HomePageApplicationsQuery($clazzId:ID!, $grade:Int, $isAdmin:String, $isSettings:Boolean) {\n"
        + "  homepageApplications(clazzId:$clazzId, grade:$grade, isAdmin:$isAdmin, isSettings:$isSettings) {\n"
        + "    __typename\n"
        + "    icon\n"
        + "    activityIcon\n"
        + "    id\n"
        + "    name\n"
        + "    type\n"
        + "    appId\n"
        + "    integrationType\n"
        + "    redirectUrl\n"
        + "    redDotCount\n"
        + "    defaultSort\n"
        + "    canHidden\n"
        + "    isHidden\n"
        + "    alwaysShow\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared single instance, so every query of this class reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HomePageApplicationsQuery";
    }
  };

  /**
   * Created once in the constructor and never replaced, so variables() always returns the same
   * object.
   */
  private final HomePageApplicationsQuery.Variables variables;

  public HomePageApplicationsQuery(@NotNull String clazzId, @Nullable Input<Integer> grade,
      @Nullable Input<String> isAdmin, @Nullable Input<Boolean> isSettings) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(grade, "grade == null");
    Utils.checkNotNull(isAdmin, "isAdmin == null");
    Utils.checkNotNull(isSettings, "isSettings == null");
    // Variables works out its value map from the defined flags right away, so the inputs are fixed
    // for the life of this query.
    variables = new HomePageApplicationsQuery.Variables(clazzId, grade, isAdmin, isSettings);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public HomePageApplicationsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<HomePageApplicationsQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Preferred entry point: the builder starts the three optional inputs as absent, so callers only
   * set what they need.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Delegates the whole JSON walk to Apollo's parser, which calls responseFieldMapper() and so
   * reaches Data.Mapper. The adapters decide how the custom ID scalar is decoded.
   */
  @Override
  public Response<HomePageApplicationsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that uses the default scalar adapters, which are enough unless the ID
   * type has been mapped to a custom Java type.
   */
  @Override
  public Response<HomePageApplicationsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Identity mapping, because the query's data type and its wrapped type are the same Data class.
   */
  @Override
  public HomePageApplicationsQuery.Data wrapData(HomePageApplicationsQuery.Data data) {
    return data;
  }

  /**
   * Mutable collector for the query inputs. Only clazzId is checked, and only when build() runs,
   * so setters may be called in any order.
   */
  public static final class Builder {
    private String clazzId;

    /**
     * Starting as absent means an unset filter is left out of both the value map and the
     * serialized variables, not sent as null.
     */
    private Input<Integer> grade = Input.absent();

    private Input<String> isAdmin = Input.absent();

    private Input<Boolean> isSettings = Input.absent();

    Builder() {
    }

    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = clazzId;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so grade(null) sends an
     * explicit null for the variable, while never calling the setter omits it. The same holds for
     * isAdmin and isSettings.
     */
    public Builder grade(@Nullable Integer grade) {
      this.grade = Input.fromNullable(grade);
      return this;
    }

    public Builder isAdmin(@Nullable String isAdmin) {
      this.isAdmin = Input.fromNullable(isAdmin);
      return this;
    }

    public Builder isSettings(@Nullable Boolean isSettings) {
      this.isSettings = Input.fromNullable(isSettings);
      return this;
    }

    /**
     * Takes a ready-made Input so a caller can pass Input.absent() again to undo an earlier
     * grade(...) call. Unlike grade(Integer), a null reference is rejected at once.
     */
    public Builder gradeInput(@NotNull Input<Integer> grade) {
      this.grade = Utils.checkNotNull(grade, "grade == null");
      return this;
    }

    public Builder isAdminInput(@NotNull Input<String> isAdmin) {
      this.isAdmin = Utils.checkNotNull(isAdmin, "isAdmin == null");
      return this;
    }

    public Builder isSettingsInput(@NotNull Input<Boolean> isSettings) {
      this.isSettings = Utils.checkNotNull(isSettings, "isSettings == null");
      return this;
    }

    /**
     * Fails with NullPointerException when clazzId was never set, since the query declares that
     * variable as required.
     */
    public HomePageApplicationsQuery build() {
      Utils.checkNotNull(clazzId, "clazzId == null");
      return new HomePageApplicationsQuery(clazzId, grade, isAdmin, isSettings);
    }
  }

  /**
   * Immutable holder for the four inputs. It exposes them twice, as a name-to-value map and as a
   * marshaller that writes the typed variables.
   */
  public static final class Variables extends Operation.Variables {
    private final String clazzId;

    private final Input<Integer> grade;

    private final Input<String> isAdmin;

    private final Input<Boolean> isSettings;

    /**
     * LinkedHashMap keeps insertion order, so clazzId always comes first and defined optional
     * values follow in declaration order. It is transient and filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String clazzId, @Nullable Input<Integer> grade,
        @Nullable Input<String> isAdmin, @Nullable Input<Boolean> isSettings) {
      this.clazzId = clazzId;
      this.grade = grade;
      this.isAdmin = isAdmin;
      this.isSettings = isSettings;
      // clazzId goes in unconditionally. For example, with grade absent and isAdmin set to "1",
      // the map ends up as {clazzId, isAdmin} with two entries.
      this.valueMap.put("clazzId", clazzId);
      // Only defined inputs are added, so an absent grade has no key at all, while a defined null
      // grade adds the key grade mapped to null.
      if (grade.defined) {
        valueMap.put("grade", grade.value);
      }
      if (isAdmin.defined) {
        valueMap.put("isAdmin", isAdmin.value);
      }
      if (isSettings.defined) {
        valueMap.put("isSettings", isSettings.value);
      }
    }

    public String clazzId() {
      return clazzId;
    }

    public Input<Integer> grade() {
      return grade;
    }

    public Input<String> isAdmin() {
      return isAdmin;
    }

    public Input<Boolean> isSettings() {
      return isSettings;
    }

    /**
     * Returns a read-only view over the internal map, so callers cannot add or remove variables
     * after construction.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same set of variables as valueMap, using the same defined-flag rule, but with
     * typed writer calls.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // clazzId is written as the ID custom scalar to match the $clazzId:ID! declaration in
          // the query, not as a plain string.
          writer.writeCustom("clazzId", CustomType.ID, clazzId);
          if (grade.defined) {
            writer.writeInt("grade", grade.value);
          }
          if (isAdmin.defined) {
            writer.writeString("isAdmin", isAdmin.value);
          }
          if (isSettings.defined) {
            writer.writeBoolean("isSettings", isSettings.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: a single nullable list of applications read from the
   * homepageApplications field.
   */
  public static class Data implements Operation.Data {
    /**
     * Lets tests or callers assemble a Data by hand, either from a ready list or by editing copies
     * of the current items.
     */
    public static final class Builder {
      private List<HomepageApplication> homepageApplications;

      Builder() {
      }

      public Builder homepageApplications(@Nullable List<HomepageApplication> homepageApplications) {
        this.homepageApplications = homepageApplications;
        return this;
      }

      /**
       * Turns each current item into its own Builder (null items stay null), lets the mutator
       * edit, add or remove builders, and then rebuilds every one. When no list was set it starts
       * from an empty list, so the result is never null. Example: two items, and a mutator that
       * removes one, leaves a one-item list.
       */
      public Builder homepageApplications(Mutator<List<HomepageApplication.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<HomepageApplication.Builder> builder = new ArrayList<>();
        if (this.homepageApplications != null) {
          for (HomepageApplication $item : this.homepageApplications) {
            builder.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        List<HomepageApplication> $result = new ArrayList<>();
        for (HomepageApplication.Builder $item: builder) {
          // build() on each item re-runs the not-null checks, so a mutator that clears id, name,
          // type or __typename makes this step throw.
          $result.add($item != null ? $item.build() : null);
        }
        this.homepageApplications = $result;
        return this;
      }

      /**
       * Builds with whatever list reference is held, which may be null.
       */
      public Data build() {
        return new Data(homepageApplications);
      }
    }

    /**
     * Reads the root object from a response. One item mapper is created per Data.Mapper and reused
     * for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final HomepageApplication.Mapper homepageApplicationFieldMapper = new HomepageApplication.Mapper();
      @Override
      public Data map(ResponseReader reader) {
        // readList walks the array and calls the list reader once per element, and each element is
        // read as a nested object by the shared item mapper. A null or missing list gives a null
        // homepageApplications.
        final List<HomepageApplication> homepageApplications = reader.readList($responseFields[0], new ResponseReader.ListReader<HomepageApplication>() {
                @Override
                public HomepageApplication read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<HomepageApplication>() {
                  @Override
                  public HomepageApplication read(ResponseReader reader) {
                    return homepageApplicationFieldMapper.map(reader);
                  }
                });
        }
        });
        return new Data(homepageApplications);
      }
    }

    /**
     * Describes the single root field, with its four arguments bound to the query variables of the
     * same names. The true flag marks the list as optional, matching the nullable getter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("homepageApplications", "homepageApplications", new UnmodifiableMapBuilder<String, Object>(4)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("grade", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "grade")
        .build())
        .put("isAdmin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isAdmin")
        .build())
        .put("isSettings", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isSettings")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds the list reference as given to the constructor, so Data keeps the caller's list
     * object.
     */
    final List<HomepageApplication> homepageApplications;

    /**
     * Cached string, built on first use. Since the field is final the cache stays valid, and
     * volatile lets other threads see it once it is written.
     */
    private transient volatile String $toString;

    /**
     * Cached hash paired with the memo flag below. Two threads that race may both compute it, but
     * they store the same value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null list is accepted and means the response had no list.
     */
    public Data(@Nullable List<HomepageApplication> homepageApplications) {
      this.homepageApplications = homepageApplications;
    }

    public @Nullable List<HomepageApplication> homepageApplications() {
      return this.homepageApplications;
    }

    /**
     * Writes the list back out under the same response field used for reading, one object per
     * element through that element's own marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], homepageApplications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element's marshaller call writes its fields inside the list item. The call is
              // made on the element directly, so list entries are expected to be non-null here.
              for (HomepageApplication $item : (List<HomepageApplication>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Computed once and reused. Later changes to the contents of a mutable list passed in will not
     * show in the cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "homepageApplications=" + homepageApplications
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality depends only on the list: two Data objects with null lists are equal, and
        // otherwise List.equals compares the elements in order.
        return ((this.homepageApplications == null) ? (that.homepageApplications == null) : this.homepageApplications.equals(that.homepageApplications));
      }
      return false;
    }

    /**
     * Memoized the same way as toString. With a null list: h = 1, times 1000003 gives 1000003, XOR
     * 0 leaves 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (homepageApplications == null) ? 0 : homepageApplications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new builder gets the same list reference, not a copy. The mutator overload replaces it
     * with a fresh list rather than editing the shared one.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.homepageApplications = this.homepageApplications;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }
  }

  /**
   * One application entry from the list. It is immutable: every field is final and checked or
   * copied in the constructor.
   */
  public static class HomepageApplication {
    /**
     * Mutable twin of HomepageApplication, used by toBuilder and by Data.Builder's mutator
     * overload to produce edited copies.
     */
    public static final class Builder {
      private String __typename;

      private String icon;

      private String activityIcon;

      private String id;

      private String name;

      private HomepageApplicationTypeEnum type;

      private String appId;

      private ThirdPartyApplicationTypeEnum integrationType;

      private String redirectUrl;

      /**
       * Primitive fields default to 0 and false, so a builder that never sets them still builds,
       * with those defaults.
       */
      private int redDotCount;

      private int defaultSort;

      private boolean canHidden;

      private boolean isHidden;

      private boolean alwaysShow;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder icon(@Nullable String icon) {
        this.icon = icon;
        return this;
      }

      public Builder activityIcon(@Nullable String activityIcon) {
        this.activityIcon = activityIcon;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder name(@NotNull String name) {
        this.name = name;
        return this;
      }

      public Builder type(@NotNull HomepageApplicationTypeEnum type) {
        this.type = type;
        return this;
      }

      public Builder appId(@Nullable String appId) {
        this.appId = appId;
        return this;
      }

      public Builder integrationType(@Nullable ThirdPartyApplicationTypeEnum integrationType) {
        this.integrationType = integrationType;
        return this;
      }

      public Builder redirectUrl(@Nullable String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
      }

      public Builder redDotCount(int redDotCount) {
        this.redDotCount = redDotCount;
        return this;
      }

      public Builder defaultSort(int defaultSort) {
        this.defaultSort = defaultSort;
        return this;
      }

      public Builder canHidden(boolean canHidden) {
        this.canHidden = canHidden;
        return this;
      }

      public Builder isHidden(boolean isHidden) {
        this.isHidden = isHidden;
        return this;
      }

      public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
      }

      /**
       * Only the four fields declared non-null in the schema are checked here. The optional
       * references may stay null and the primitives keep their defaults.
       */
      public HomepageApplication build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(name, "name == null");
        Utils.checkNotNull(type, "type == null");
        return new HomepageApplication(__typename, icon, activityIcon, id, name, type, appId, integrationType, redirectUrl, redDotCount, defaultSort, canHidden, isHidden, alwaysShow);
      }
    }

    /**
     * Reads one list element. The index used for each read must match the same field's position in
     * $responseFields and in marshaller().
     */
    public static final class Mapper implements ResponseFieldMapper<HomepageApplication> {
      @Override
      public HomepageApplication map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);

        final String icon = reader.readString($responseFields[1]);

        final String activityIcon = reader.readString($responseFields[2]);

        // id is read through the custom-type path, so its Java value comes from the scalar adapter
        // registered for CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);

        final String name = reader.readString($responseFields[4]);

        // The enum arrives as a raw string and is converted with safeValueOf. When it is null,
        // type is left null and the constructor then throws, because type is required.
        final HomepageApplicationTypeEnum type;
        String typeRawValue = reader.readString($responseFields[5]);
        if (typeRawValue != null) {
          type = HomepageApplicationTypeEnum.safeValueOf(typeRawValue);
        } else {
          type = null;
        }

        final String appId = reader.readString($responseFields[6]);

        // Same string-to-enum conversion as type, except that null is allowed here because
        // integrationType is optional.
        final ThirdPartyApplicationTypeEnum integrationType;
        String integrationTypeRawValue = reader.readString($responseFields[7]);
        if (integrationTypeRawValue != null) {
          integrationType = ThirdPartyApplicationTypeEnum.safeValueOf(integrationTypeRawValue);
        } else {
          integrationType = null;
        }

        final String redirectUrl = reader.readString($responseFields[8]);

        // Declared non-optional in $responseFields, so the reader's value is unboxed straight into
        // an int.
        final int redDotCount = reader.readInt($responseFields[9]);

        final int defaultSort = reader.readInt($responseFields[10]);

        final boolean canHidden = reader.readBoolean($responseFields[11]);

        final boolean isHidden = reader.readBoolean($responseFields[12]);

        final boolean alwaysShow = reader.readBoolean($responseFields[13]);

        return new HomepageApplication(__typename, icon, activityIcon, id, name, type, appId, integrationType, redirectUrl, redDotCount, defaultSort, canHidden, isHidden, alwaysShow);
      }
    }

    /**
     * Field metadata in the order that matches the query text. The boolean after the null
     * arguments marks a field as optional: true for icon, activityIcon, appId, integrationType and
     * redirectUrl. type and integrationType are declared as plain strings because the enum
     * conversion happens in Mapper and marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityIcon", "activityIcon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("appId", "appId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("integrationType", "integrationType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redirectUrl", "redirectUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("redDotCount", "redDotCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("defaultSort", "defaultSort", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("canHidden", "canHidden", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isHidden", "isHidden", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("alwaysShow", "alwaysShow", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String icon;

    final @Nullable String activityIcon;

    final @NotNull String id;

    final @NotNull String name;

    final @NotNull HomepageApplicationTypeEnum type;

    final @Nullable String appId;

    final @Nullable ThirdPartyApplicationTypeEnum integrationType;

    final @Nullable String redirectUrl;

    final int redDotCount;

    final int defaultSort;

    final boolean canHidden;

    final boolean isHidden;

    final boolean alwaysShow;

    /**
     * Same lazy string and hash caching as in Data. It stays valid because every field here is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The constructor enforces the same four non-null rules as Builder.build, so objects made by
     * Mapper, by Builder or directly all hold that invariant.
     */
    public HomepageApplication(@NotNull String __typename, @Nullable String icon,
        @Nullable String activityIcon, @NotNull String id, @NotNull String name,
        @NotNull HomepageApplicationTypeEnum type, @Nullable String appId,
        @Nullable ThirdPartyApplicationTypeEnum integrationType, @Nullable String redirectUrl,
        int redDotCount, int defaultSort, boolean canHidden, boolean isHidden, boolean alwaysShow) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.icon = icon;
      this.activityIcon = activityIcon;
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.appId = appId;
      this.integrationType = integrationType;
      this.redirectUrl = redirectUrl;
      this.redDotCount = redDotCount;
      this.defaultSort = defaultSort;
      this.canHidden = canHidden;
      this.isHidden = isHidden;
      this.alwaysShow = alwaysShow;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    public @Nullable String activityIcon() {
      return this.activityIcon;
    }

    /**
     * homepage application ID
     */
    public @NotNull String id() {
      return this.id;
    }

    /**
     * homepage application name
     */
    public @NotNull String name() {
      return this.name;
    }

    /**
     * homepage application type
     */
    public @NotNull HomepageApplicationTypeEnum type() {
      return this.type;
    }

    /**
     * homepage application appId
     */
    public @Nullable String appId() {
      return this.appId;
    }

    /**
     * third party application integration type
     */
    public @Nullable ThirdPartyApplicationTypeEnum integrationType() {
      return this.integrationType;
    }

    /**
     * homepage application redirect url
     */
    public @Nullable String redirectUrl() {
      return this.redirectUrl;
    }

    /**
     * homepage application red dot count
     */
    public int redDotCount() {
      return this.redDotCount;
    }

    /**
     * homepage application default sort
     */
    public int defaultSort() {
      return this.defaultSort;
    }

    /**
     * homepage application can hidden
     */
    public boolean canHidden() {
      return this.canHidden;
    }

    /**
     * homepage application is hidden
     */
    public boolean isHidden() {
      return this.isHidden;
    }

    /**
     * homepage application always show
     */
    public boolean alwaysShow() {
      return this.alwaysShow;
    }

    /**
     * Writes fields in $responseFields index order, converting enums back to their raw strings so
     * the output has the same shape Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], icon);
          writer.writeString($responseFields[2], activityIcon);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
          writer.writeString($responseFields[4], name);
          // type is never null after construction, so rawValue() is called without a check.
          writer.writeString($responseFields[5], type.rawValue());
          writer.writeString($responseFields[6], appId);
          // The optional enum becomes a null string when absent, the inverse of the null branch in
          // Mapper.
          writer.writeString($responseFields[7], integrationType != null ? integrationType.rawValue() : null);
          writer.writeString($responseFields[8], redirectUrl);
          writer.writeInt($responseFields[9], redDotCount);
          writer.writeInt($responseFields[10], defaultSort);
          writer.writeBoolean($responseFields[11], canHidden);
          writer.writeBoolean($responseFields[12], isHidden);
          writer.writeBoolean($responseFields[13], alwaysShow);
        }
      };
    }

    /**
     * Lists all fourteen fields in declaration order and is cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HomepageApplication{"
          + "__typename=" + __typename + ", "
          + "icon=" + icon + ", "
          + "activityIcon=" + activityIcon + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "appId=" + appId + ", "
          + "integrationType=" + integrationType + ", "
          + "redirectUrl=" + redirectUrl + ", "
          + "redDotCount=" + redDotCount + ", "
          + "defaultSort=" + defaultSort + ", "
          + "canHidden=" + canHidden + ", "
          + "isHidden=" + isHidden + ", "
          + "alwaysShow=" + alwaysShow
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HomepageApplication) {
        HomepageApplication that = (HomepageApplication) o;
        // Required fields are compared with equals directly because the constructor guarantees
        // they are non-null. Optional ones treat two nulls as equal, and primitives use ==.
        return this.__typename.equals(that.__typename)
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.activityIcon == null) ? (that.activityIcon == null) : this.activityIcon.equals(that.activityIcon))
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && this.type.equals(that.type)
         && ((this.appId == null) ? (that.appId == null) : this.appId.equals(that.appId))
         && ((this.integrationType == null) ? (that.integrationType == null) : this.integrationType.equals(that.integrationType))
         && ((this.redirectUrl == null) ? (that.redirectUrl == null) : this.redirectUrl.equals(that.redirectUrl))
         && this.redDotCount == that.redDotCount
         && this.defaultSort == that.defaultSort
         && this.canHidden == that.canHidden
         && this.isHidden == that.isHidden
         && this.alwaysShow == that.alwaysShow;
      }
      return false;
    }

    /**
     * Folds every field into h by multiplying by 1000003 and then XORing the field's hash, in
     * declaration order, so swapping two field values usually changes the result. Null optional
     * fields add 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (activityIcon == null) ? 0 : activityIcon.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (appId == null) ? 0 : appId.hashCode();
        h *= 1000003;
        h ^= (integrationType == null) ? 0 : integrationType.hashCode();
        h *= 1000003;
        h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
        h *= 1000003;
        // Ints are XORed directly as their own hash.
        h ^= redDotCount;
        h *= 1000003;
        h ^= defaultSort;
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so each flag changes the hash.
        h ^= Boolean.valueOf(canHidden).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isHidden).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(alwaysShow).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field into a fresh builder, so editing the builder and calling build() yields a
     * new object and leaves this one as it was.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.icon = this.icon;
      builder.activityIcon = this.activityIcon;
      builder.id = this.id;
      builder.name = this.name;
      builder.type = this.type;
      builder.appId = this.appId;
      builder.integrationType = this.integrationType;
      builder.redirectUrl = this.redirectUrl;
      builder.redDotCount = this.redDotCount;
      builder.defaultSort = this.defaultSort;
      builder.canHidden = this.canHidden;
      builder.isHidden = this.isHidden;
      builder.alwaysShow = this.alwaysShow;
      return builder;
    }

    /**
     * Starts an empty builder. __typename, id, name and type must all be set before build()
     * succeeds.
     */
    public static Builder builder() {
      return new Builder();
    }
  }
}
