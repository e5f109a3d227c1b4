/*
 * Describes one GraphQL query for the Apollo runtime: it asks the server for a popup window detail
 * chosen by platform, location and an optional student id, and turns the reply into immutable
 * value objects. A caller builds the query with the top-level Builder or the constructor, and
 * either path freezes the arguments in Variables. Apollo then sends QUERY_DOCUMENT with the values
 * written by Variables.marshaller(). On reply, parse hands the JSON to Data.Mapper, which reads
 * the single popupWindowDetail object through PopupWindowDetail.Mapper. Each response class keeps
 * a field table whose index order must stay in step with its marshaller and mapper, and each
 * caches its toString and hashCode results lazily.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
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
import com.obviro.library.api.type.PopupLocationEnum;
import com.obviro.library.api.type.PopupPlatformEnum;
import com.obviro.library.api.type.PopupStyleEnum;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData passes it through
 * unchanged.
 */
public final class HomePopupWindowQuery implements Query<HomePopupWindowQuery.Data, HomePopupWindowQuery.Data, HomePopupWindowQuery.Variables> {
  /**
   * Fixed identifier that operationId() hands to the runtime next to the query text from
   * queryDocument().
   */
  public static final String OPERATION_ID = "2186371ad4bddb2214205e6262dbea26f94e7fca8da52eae22032ab274d9d5d2";
  private final HomePopupWindowQuery.Variables variables;

  /**
   * All three arguments are checked before Variables is built. platform and location are required
   * by the query. studentId may be Input.absent() to leave the argument out, but the Input wrapper
   * itself must not be null.
   */
  public HomePopupWindowQuery(PopupPlatformEnum platform, PopupLocationEnum location, Input<String> studentId) {
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(location, "location == null");
    Utils.checkNotNull(studentId, "studentId == null");
    variables = new HomePopupWindowQuery.Variables(platform, location, studentId);
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public HomePopupWindowQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; that mapper creates its nested detail mapper along with it.
   */
  public ResponseFieldMapper<HomePopupWindowQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads a complete JSON response from source, using this query's responseFieldMapper for the
   * data part and the given adapters for custom scalars such as ID.
   */
  public Response<HomePopupWindowQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the two-argument form, using ScalarTypeAdapters.DEFAULT for callers that registered no
   * custom scalar adapters.
   */
  public Response<HomePopupWindowQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public HomePopupWindowQuery.Data wrapData(HomePopupWindowQuery.Data data) {
    return data;
  }

  /**
   * Immutable snapshot of the query arguments, exposed two ways: valueMap for lookups by variable
   * name, and marshaller for writing the JSON variables object.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order platform, location, studentId. transient leaves the
     * map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final PopupPlatformEnum platform;

    private final PopupLocationEnum location;

    private final Input<String> studentId;

    Variables(PopupPlatformEnum platform, PopupLocationEnum location, Input<String> studentId) {
      this.platform = platform;
      this.location = location;
      this.studentId = studentId;
      valueMap.put("platform", platform);
      valueMap.put("location", location);
      // An absent Input leaves the key out entirely, so no studentId is recorded. A defined Input
      // with a null value, as Builder.studentId(null) produces through Input.fromNullable, stores
      // the key with a null value instead.
      if (studentId.defined) {
        valueMap.put("studentId", studentId.value);
      }
    }

    public PopupPlatformEnum platform() {
      return platform;
    }

    public PopupLocationEnum location() {
      return location;
    }

    public Input<String> studentId() {
      return studentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or drop variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Enums go out as their raw schema strings rather than Java names. studentId follows the
      // same defined check as the value map, so both views of the variables agree on whether it is
      // present.
      return $writer ->  {
          $writer.writeString("platform", platform.rawValue());
          $writer.writeString("location", location.rawValue());
          if (studentId.defined) {
            // Written as the ID custom scalar, so the scalar adapters in use decide its JSON form.
            $writer.writeCustom("studentId", CustomType.ID, studentId.value != null ? studentId.value : null);
          }}
        ;
    }
  }

  /**
   * Root of the response. It holds the one top-level field, which may be null because its
   * descriptor below is marked nullable.
   */
  public static class Data implements Operation.Data {
    /**
     * Single field descriptor. Its argument map names the query variables that feed platform,
     * location and studentId, so the runtime resolves those arguments from Variables rather than
     * from literals. The true flag marks the field as nullable.
     */
    final static ResponseField[] $responseFields =  {
      ResponseField.forObject("popupWindowDetail", "popupWindowDetail", new UnmodifiableMapBuilder<String, Object>(3)
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
        .put("location", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "location")
        .build())
        .put("studentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "studentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final PopupWindowDetail popupWindowDetail;

    /**
     * Lazily filled caches, declared volatile so a value written by one thread is seen by others.
     * Two threads may both compute the value; the results match because every field they read is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(PopupWindowDetail popupWindowDetail) {
      this.popupWindowDetail = popupWindowDetail;
    }

    public PopupWindowDetail popupWindowDetail() {
      return this.popupWindowDetail;
    }

    /**
     * Writes a null object when no detail is present, and otherwise delegates to the detail's own
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], popupWindowDetail != null ? popupWindowDetail.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "popupWindowDetail=" + popupWindowDetail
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
        // Null-safe comparison, so two Data instances that both lack a detail are equal.
        return ((this.popupWindowDetail == null) ? (that.popupWindowDetail == null) : this.popupWindowDetail.equals(that.popupWindowDetail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with no detail, h = 1 * 1000003 ^ 0 = 1000003. The flag, not a zero check, marks
      // the cache as filled, so a real hash of 0 is still cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (popupWindowDetail == null) ? 0 : popupWindowDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current detail reference into a fresh builder. PopupWindowDetail is immutable, so
     * the copy and the original can share it without either changing the other.
     */
    public Builder toBuilder() {
      return new Builder()
        .popupWindowDetail(popupWindowDetail);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private PopupWindowDetail popupWindowDetail;

      Builder() {
      }

      public Builder popupWindowDetail(PopupWindowDetail popupWindowDetail) {
        this.popupWindowDetail = popupWindowDetail;
        return this;
      }

      /**
       * Edits the detail instead of replacing it. It starts from a builder of the current detail,
       * or an empty one if none is set, lets the mutator change it, then rebuilds. When it starts
       * empty, the mutator must set every required field, or build() throws on the first missing
       * one.
       */
      public Builder popupWindowDetail(Mutator<PopupWindowDetail.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PopupWindowDetail.Builder builder = this.popupWindowDetail != null
            ? this.popupWindowDetail.toBuilder()
            : PopupWindowDetail.builder();
        mutator.accept(builder);
        this.popupWindowDetail = builder.build();
        return this;
      }

      public Data build() {
        return new Data(popupWindowDetail);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final PopupWindowDetail.Mapper popupWindowDetailFieldMapper = new PopupWindowDetail.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is decoded by the detail mapper held in a field, so one mapper
        // instance serves every read made through this Data mapper.
        final PopupWindowDetail popupWindowDetail = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PopupWindowDetail>() {
          @Override
          public PopupWindowDetail read(ResponseReader reader) {
            return popupWindowDetailFieldMapper.map(reader);
          }
        });
        return new Data(popupWindowDetail);
      }
    }
  }

  /**
   * Display data for one popup, immutable once built.
   */
  public static class PopupWindowDetail {
    /**
     * Field descriptors, which marshaller and Mapper.map address by index 0 to 10, so inserting or
     * reordering an entry shifts every later index. Only startAt and endAt are marked nullable
     * (true); the rest are required. id is declared as the ID custom type.
     */
    final static ResponseField[] $responseFields =  {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("style", "style", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonTitle", "buttonTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasCloseButton", "hasCloseButton", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showBuyDate", "showBuyDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startAt", "startAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endAt", "endAt", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    final String name;

    final String href;

    /**
     * Held as PopupStyleEnum even though the wire carries a string; the mapper and the marshaller
     * convert between the two.
     */
    final PopupStyleEnum style;

    final String buttonTitle;

    final boolean hasCloseButton;

    final boolean showBuyDate;

    final String startAt;

    final String endAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Seven reference fields are checked for null, matching the non-nullable descriptors. startAt
     * and endAt are stored as given and may be null.
     */
    public PopupWindowDetail(String __typename, String id, String url, String name, String href,
        PopupStyleEnum style, String buttonTitle, boolean hasCloseButton, boolean showBuyDate,
        String startAt, String endAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.href = Utils.checkNotNull(href, "href == null");
      this.style = Utils.checkNotNull(style, "style == null");
      this.buttonTitle = Utils.checkNotNull(buttonTitle, "buttonTitle == null");
      this.hasCloseButton = hasCloseButton;
      this.showBuyDate = showBuyDate;
      this.startAt = startAt;
      this.endAt = endAt;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public String name() {
      return this.name;
    }

    public String href() {
      return this.href;
    }

    public PopupStyleEnum style() {
      return this.style;
    }

    public String buttonTitle() {
      return this.buttonTitle;
    }

    public boolean hasCloseButton() {
      return this.hasCloseButton;
    }

    public boolean showBuyDate() {
      return this.showBuyDate;
    }

    public String startAt() {
      return this.startAt;
    }

    public String endAt() {
      return this.endAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. Descriptor 1 is built
          // with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], href);
          // style is non-null by construction, so rawValue() is called without a check.
          writer.writeString($responseFields[5], style.rawValue());
          writer.writeString($responseFields[6], buttonTitle);
          writer.writeBoolean($responseFields[7], hasCloseButton);
          writer.writeBoolean($responseFields[8], showBuyDate);
          writer.writeString($responseFields[9], startAt);
          writer.writeString($responseFields[10], endAt);
        }
      };
    }

    @Override
    public String toString() {
      // Caching is sound because every field is final, so the string cannot go stale.
      if ($toString == null) {
        $toString = "PopupWindowDetail{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "name=" + name + ", "
          + "href=" + href + ", "
          + "style=" + style + ", "
          + "buttonTitle=" + buttonTitle + ", "
          + "hasCloseButton=" + hasCloseButton + ", "
          + "showBuyDate=" + showBuyDate + ", "
          + "startAt=" + startAt + ", "
          + "endAt=" + endAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PopupWindowDetail) {
        PopupWindowDetail that = (PopupWindowDetail) o;
        // Required fields compare directly because the constructor forbids null. Only startAt and
        // endAt need the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && this.name.equals(that.name)
         && this.href.equals(that.href)
         && this.style.equals(that.style)
         && this.buttonTitle.equals(that.buttonTitle)
         && this.hasCloseButton == that.hasCloseButton
         && this.showBuyDate == that.showBuyDate
         && ((this.startAt == null) ? (that.startAt == null) : this.startAt.equals(that.startAt))
         && ((this.endAt == null) ? (that.endAt == null) : this.endAt.equals(that.endAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in the next field, so field order matters.
      // Nullable fields contribute 0 when null, and the booleans use Boolean.hashCode (1231 for
      // true, 1237 for false).
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= href.hashCode();
        h *= 1000003;
        h ^= style.hashCode();
        h *= 1000003;
        h ^= buttonTitle.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(hasCloseButton).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(showBuyDate).hashCode();
        h *= 1000003;
        h ^= (startAt == null) ? 0 : startAt.hashCode();
        h *= 1000003;
        h ^= (endAt == null) ? 0 : endAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies every field, so calling build() on the untouched copy yields an object equal to this
     * one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .url(url)
        .name(name)
        .href(href)
        .style(style)
        .buttonTitle(buttonTitle)
        .hasCloseButton(hasCloseButton)
        .showBuyDate(showBuyDate)
        .startAt(startAt)
        .endAt(endAt);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private String name;

      private String href;

      private PopupStyleEnum style;

      private String buttonTitle;

      private boolean hasCloseButton;

      private boolean showBuyDate;

      private String startAt;

      private String endAt;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder href(String href) {
        this.href = href;
        return this;
      }

      public Builder style(PopupStyleEnum style) {
        this.style = style;
        return this;
      }

      public Builder buttonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
      }

      public Builder hasCloseButton(boolean hasCloseButton) {
        this.hasCloseButton = hasCloseButton;
        return this;
      }

      public Builder showBuyDate(boolean showBuyDate) {
        this.showBuyDate = showBuyDate;
        return this;
      }

      public Builder startAt(String startAt) {
        this.startAt = startAt;
        return this;
      }

      public Builder endAt(String endAt) {
        this.endAt = endAt;
        return this;
      }

      /**
       * Repeats the constructor's null checks on the seven required fields, so a missing one fails
       * here with its own message. The booleans default to false, and startAt and endAt default to
       * null when never set.
       */
      public PopupWindowDetail build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(name, "name == null");
        Utils.checkNotNull(href, "href == null");
        Utils.checkNotNull(style, "style == null");
        Utils.checkNotNull(buttonTitle, "buttonTitle == null");
        return new PopupWindowDetail(__typename, id, url, name, href, style, buttonTitle,
            hasCloseButton, showBuyDate, startAt, endAt);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PopupWindowDetail> {

      @Override
      public PopupWindowDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar comes back from the reader as Object and is cast to String. The descriptor
        // cast matches its forCustomType entry.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String href = reader.readString($responseFields[4]);
        final String styleStr = reader.readString($responseFields[5]);
        // A null style string leaves style null, which the constructor then rejects with its null
        // check like any other missing required field.
        final PopupStyleEnum style = styleStr != null ? PopupStyleEnum.safeValueOf(styleStr) : null;
        final String buttonTitle = reader.readString($responseFields[6]);
        final boolean hasCloseButton = reader.readBoolean($responseFields[7]);
        final boolean showBuyDate = reader.readBoolean($responseFields[8]);
        final String startAt = reader.readString($responseFields[9]);
        final String endAt = reader.readString($responseFields[10]);
        return new PopupWindowDetail(__typename, id, url, name, href, style, buttonTitle,
            hasCloseButton, showBuyDate, startAt, endAt);
      }
    }
  }

  /**
   * Fluent builder for the query. platform and location start null and must be set, while
   * studentId starts absent, so the argument is omitted unless set.
   */
  public static final class Builder {
    private PopupPlatformEnum platform;

    private PopupLocationEnum location;

    private Input<String> studentId = Input.absent();

    Builder() {
    }

    public Builder platform(PopupPlatformEnum platform) {
      this.platform = platform;
      return this;
    }

    public Builder location(PopupLocationEnum location) {
      this.location = location;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null sends an
     * explicit null studentId rather than leaving it out. Use studentIdInput(Input.absent()) to
     * omit it again.
     */
    public Builder studentId(String studentId) {
      this.studentId = Input.fromNullable(studentId);
      return this;
    }

    /**
     * Takes the Input as is, letting a caller choose between absent and defined explicitly; only
     * the wrapper must be non-null.
     */
    public Builder studentIdInput(Input<String> studentId) {
      this.studentId = Utils.checkNotNull(studentId, "studentId == null");
      return this;
    }

    /**
     * Checks the two required arguments so errors surface at build time. The constructor repeats
     * these checks for direct callers.
     */
    public HomePopupWindowQuery build() {
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(location, "location == null");
      return new HomePopupWindowQuery(platform, location, studentId);
    }
  }

  /**
   * Name reported by name(); it matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "HomePopupWindowQuery";
    }
  };

  /**
   * Minified once at class load. $studentId:ID has no !, so it is optional, matching the Input
   * wrapper. The selection set lists the same eleven fields as PopupWindowDetail.$responseFields,
   * and the two must stay in step, because the mapper reads only what the table names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query HomePopupWindowQuery($platform:PopupPlatformEnum!, $location:PopupLocationEnum!, $studentId:ID) {\n"
        + "  popupWindowDetail(platform:$platform, location:$location, studentId:$studentId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "    name\n"
        + "    href\n"
        + "    style\n"
        + "    buttonTitle\n"
        + "    hasCloseButton\n"
        + "    showBuyDate\n"
        + "    startAt\n"
        + "    endAt\n"
        + "  }\n"
        + "}"
  );
}
