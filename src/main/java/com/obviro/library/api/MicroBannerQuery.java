/*
 * Builds and parses a GraphQL query that fetches one micro banner for an optional class id and
 * kindergarten id. A caller makes the query through the constructor or Builder, which wraps both
 * ids as Input values. Variables turns the defined ones into the value map and the marshalled
 * variables sent with QUERY_DOCUMENT. On reply, parse hands the body to
 * SimpleOperationResponseParser, which reads it through Data.Mapper and then MicroBanner.Mapper in
 * the order of each $responseFields array. Data and MicroBanner are immutable holders with cached
 * toString and hashCode, builders for changed copies, and marshallers that write them back with
 * the same field arrays.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 마이크로배너 정보를 리턴한다.
 */
public final class MicroBannerQuery implements Query<MicroBannerQuery.Data, MicroBannerQuery.Data, MicroBannerQuery.Variables> {
  /**
   * Fixed identifier handed out by operationId(); it is a constant and is not computed from the
   * query text at run time.
   */
  public static final String OPERATION_ID = "fe6bb787f61e7fb8236c8757206750d04c07663a6128de9150bac1ca076187a4";

  /**
   * Minified once at class load, so every query instance shares the same document string; the
   * argument kindergartenId is fed from the variable named kindId, and the selected fields match
   * MicroBanner.$responseFields one for one.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query MicroBannerQuery($clazzId:ID, $kindId:ID) {\n"
        + "  microBanner(clazzId:$clazzId, kindergartenId:$kindId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    buttonTitle\n"
        + "    title\n"
        + "    url\n"
        + "    href\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance; name() always returns the same literal, whatever the variables.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MicroBannerQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object for
   * the life of the query.
   */
  private final MicroBannerQuery.Variables variables;

  /**
   * Both arguments must be non-null Input objects, though each may be absent; passing
   * Input.absent() for an id leaves it out of the request entirely.
   */
  public MicroBannerQuery(@NotNull Input<String> clazzId, @NotNull Input<String> kindId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(kindId, "kindId == null");
    variables = new MicroBannerQuery.Variables(clazzId, kindId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public MicroBannerQuery.Data wrapData(MicroBannerQuery.Data data) {
    return data;
  }

  @Override
  public MicroBannerQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MicroBannerQuery.Data> responseFieldMapper() {
    return new MicroBannerQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates the whole read to SimpleOperationResponseParser, which calls responseFieldMapper()
   * and then wrapData on the result.
   */
  @Override
  public Response<MicroBannerQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  @Override
  public Response<MicroBannerQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters, so ID values are read with whatever that default maps
    // CustomType.ID to.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start absent, so build() with no setter calls yields a query that sends no variables.
     */
    private @NotNull Input<String> clazzId = Input.absent();

    private @NotNull Input<String> kindId = Input.absent();

    Builder() {
    }

    /**
     * Wraps the string with Input.fromNullable, which marks it defined so Variables puts it in the
     * value map and writes it out.
     */
    public Builder clazzId(@NotNull String clazzId) {
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    public Builder kindId(@NotNull String kindId) {
      this.kindId = Input.fromNullable(kindId);
      return this;
    }

    /**
     * Takes a ready-made Input, the only way here to set an explicit absent or defined value
     * directly; a null Input fails in checkNotNull.
     */
    public Builder clazzIdInput(@NotNull Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    public Builder kindIdInput(@NotNull Input<String> kindId) {
      this.kindId = Utils.checkNotNull(kindId, "kindId == null");
      return this;
    }

    /**
     * Goes through the public constructor, so its null checks run again on the two Input fields.
     */
    public MicroBannerQuery build() {
      return new MicroBannerQuery(clazzId, kindId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds only the defined inputs, in insertion order; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull Input<String> clazzId;

    private final @NotNull Input<String> kindId;

    Variables(@NotNull Input<String> clazzId, @NotNull Input<String> kindId) {
      this.clazzId = clazzId;
      this.kindId = kindId;
      // An absent input adds no key, while a defined one adds its value even if that value is
      // null. Example: Builder().clazzId("c1").build() gives a map of just {clazzId=c1}.
      if (clazzId.defined) {
        this.valueMap.put("clazzId", clazzId.value);
      }
      if (kindId.defined) {
        this.valueMap.put("kindId", kindId.value);
      }
    }

    public @NotNull Input<String> clazzId() {
      return this.clazzId;
    }

    public @NotNull Input<String> kindId() {
      return this.kindId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wrapped read-only on each call so callers cannot add or remove variables behind the
      // query's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same defined-only set as valueMap, each as an ID custom scalar, so the map
          // and the marshalled output stay in step.
          if (Variables.this.clazzId.defined) {
            writer.writeCustom("clazzId", com.obviro.library.api.type.CustomType.ID, Variables.this.clazzId.value != null ? (String) Variables.this.clazzId.value : null);
          }
          if (Variables.this.kindId.defined) {
            writer.writeCustom("kindId", com.obviro.library.api.type.CustomType.ID, Variables.this.kindId.value != null ? (String) Variables.this.kindId.value : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable object field; its argument map ties kindergartenId to the kindId variable,
     * and index 0 is what the marshaller and Mapper both use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("microBanner", "microBanner", new UnmodifiableMapBuilder<String, Object>(2)
        .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
        .build())
        .put("kindergartenId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "kindId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no banner, which the optional flag in $responseFields allows.
     */
    final @Nullable MicroBannerQuery.MicroBanner microBanner;

    /**
     * Cache filled on first toString call; the fields are final, so it never goes stale.
     */
    private transient volatile String $toString;

    /**
     * Valid only once $hashCodeMemoized is true; a concurrent first call may compute it twice, but
     * both get the same number.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable MicroBannerQuery.MicroBanner microBanner) {
      this.microBanner = microBanner;
    }

    public @Nullable MicroBannerQuery.MicroBanner microBanner() {
      return this.microBanner;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null banner is written as a null object rather than skipped, keeping the field
          // present in the output.
          writer.writeObject($responseFields[0], microBanner != null ? microBanner.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "microBanner=" + microBanner
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MicroBannerQuery.Data) {
        MicroBannerQuery.Data that = (MicroBannerQuery.Data) o;
        // Two Data objects with null banners are equal; otherwise equality falls to
        // MicroBanner.equals.
        return ((this.microBanner == null) ? (that.microBanner == null) : this.microBanner.equals(that.microBanner));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs the banner hash. Example: a null banner
      // gives 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (microBanner == null) ? 0 : microBanner.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Returns a builder seeded with the current banner, so a copy can change it without touching
     * this instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .microBanner(microBanner);
    }

    public static final class Builder {
      private @Nullable MicroBannerQuery.MicroBanner microBanner;

      Builder() {
      }

      public Builder microBanner(@Nullable MicroBannerQuery.MicroBanner microBanner) {
        this.microBanner = microBanner;
        return this;
      }

      public Builder microBanner(@NotNull Mutator<MicroBannerQuery.MicroBanner.Builder> microBanner) {
        Utils.checkNotNull(microBanner, "mutator == null");
        // Edits a builder made from the current banner when there is one, else an empty builder,
        // then rebuilds, so unset fields keep their old values; an empty builder whose mutator
        // skips a required field fails in build().
        MicroBannerQuery.MicroBanner.Builder builder = this.microBanner != null ? this.microBanner.toBuilder() : MicroBannerQuery.MicroBanner.builder();
        microBanner.accept(builder);
        this.microBanner = builder.build();
        return this;
      }

      public Data build() {
        return new Data(microBanner);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MicroBannerQuery.Data> {
      /**
       * Created once per Mapper and reused for every banner that Mapper reads.
       */
      final MicroBannerQuery.MicroBanner.Mapper microBannerFieldMapper = new MicroBannerQuery.MicroBanner.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when the field holds an object; a null field
        // yields a null banner.
        final MicroBannerQuery.MicroBanner microBanner = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MicroBannerQuery.MicroBanner>() {
          @Override
          public MicroBannerQuery.MicroBanner read(ResponseReader reader) {
            return microBannerFieldMapper.map(reader);
          }
        });
        return new Data(microBanner);
      }
    }
  }

  public static class MicroBanner {
    /**
     * Every field is required; the array order fixes both the read order in Mapper and the write
     * order in the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("buttonTitle", "buttonTitle", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String buttonTitle;

    final @NotNull String title;

    final @NotNull String url;

    final @NotNull String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Each argument is checked, so a MicroBanner can never hold a null field whatever path built
     * it.
     */
    public MicroBanner(@NotNull String __typename, @NotNull String id, @NotNull String buttonTitle,
        @NotNull String title, @NotNull String url, @NotNull String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.buttonTitle = Utils.checkNotNull(buttonTitle, "buttonTitle == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.url = Utils.checkNotNull(url, "url == null");
      this.href = Utils.checkNotNull(href, "href == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String buttonTitle() {
      return this.buttonTitle;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @NotNull String url() {
      return this.url;
    }

    public @NotNull String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id is written through the ID custom scalar entry, so the cast to CustomTypeField
          // must match the forCustomType entry at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], buttonTitle);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], url);
          writer.writeString($responseFields[5], href);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily like Data's, listing all six fields in declaration order.
      if ($toString == null) {
        $toString = "MicroBanner{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "buttonTitle=" + buttonTitle + ", "
          + "title=" + title + ", "
          + "url=" + url + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MicroBannerQuery.MicroBanner) {
        MicroBannerQuery.MicroBanner that = (MicroBannerQuery.MicroBanner) o;
        // Compares all six fields with String.equals; none can be null, so no null guards are
        // needed.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.buttonTitle.equals(that.buttonTitle)
         && this.title.equals(that.title)
         && this.url.equals(that.url)
         && this.href.equals(that.href);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the six field hashes in fixed order, multiplying by 1000003 before each XOR, so
      // swapping two field values changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= buttonTitle.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies all six fields so a single setter can change one value while the others carry over.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(__typename)
        .id(id)
        .buttonTitle(buttonTitle)
        .title(title)
        .url(url)
        .href(href);
    }

    public static final class Builder {
      /**
       * Builder fields start null and are not checked in the setters; build() is where a missing
       * value is caught.
       */
      private @NotNull String __typename;

      private @NotNull String id;

      private @NotNull String buttonTitle;

      private @NotNull String title;

      private @NotNull String url;

      private @NotNull String href;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@NotNull String id) {
        this.id = id;
        return this;
      }

      public Builder buttonTitle(@NotNull String buttonTitle) {
        this.buttonTitle = buttonTitle;
        return this;
      }

      public Builder title(@NotNull String title) {
        this.title = title;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      public Builder href(@NotNull String href) {
        this.href = href;
        return this;
      }

      /**
       * Checks each field before construction so the error names the first missing field in
       * declaration order, starting with __typename.
       */
      public MicroBannerQuery.MicroBanner build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(buttonTitle, "buttonTitle == null");
        Utils.checkNotNull(title, "title == null");
        Utils.checkNotNull(url, "url == null");
        Utils.checkNotNull(href, "href == null");
        return new MicroBannerQuery.MicroBanner(__typename, id, buttonTitle, title, url, href);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MicroBannerQuery.MicroBanner> {
      @Override
      public MicroBannerQuery.MicroBanner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID is read as a custom scalar and assigned to a String, so the scalar adapter in use
        // must produce a String for CustomType.ID.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String buttonTitle = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String url = reader.readString($responseFields[4]);
        final String href = reader.readString($responseFields[5]);
        // Any required field missing from the response reaches the constructor as null and fails
        // there, which aborts the read of this banner.
        return new MicroBannerQuery.MicroBanner(__typename, id, buttonTitle, title, url, href);
      }
    }
  }
}
