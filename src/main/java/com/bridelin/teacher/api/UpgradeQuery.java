/*
 * Builds a GraphQL query that asks the server's checkUpdate field for app upgrade information, and
 * maps the reply into immutable value objects. A caller creates the query through the constructor
 * or the Builder. Both paths null-check the three string inputs and pack all four inputs into
 * Variables, which exposes them as an ordered map and also writes them through an
 * InputFieldMarshaller. On the way back, Data.Mapper reads the checkUpdate object and hands it to
 * CheckUpdate.Mapper, which reads seven fields by position in CheckUpdate.$responseFields. The
 * marshallers write the same fields in the same positions. Data and CheckUpdate hold only final
 * fields, so they cache their toString and hashCode after the first call.
 */
package com.bridelin.teacher.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * App升级信息
 */
public final class UpgradeQuery implements Query<UpgradeQuery.Data, UpgradeQuery.Data, UpgradeQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query Upgrade($version_number: Int!, $platform: String!, $app_type: String!, $channel: String!) {\n"
      + "  checkUpdate(version_number: $version_number, platform: $platform, app_type: $app_type, channel: $channel) {\n"
      + "    __typename\n"
      + "    abandon\n"
      + "    description\n"
      + "    download_url\n"
      + "    version_number\n"
      + "    version_code\n"
      + "    update_type\n"
      + "  }\n"
      + "}";

  /**
   * Query text returned by queryDocument(). Its variable names must match the keys Variables puts
   * in its map and the names its marshaller writes. Its selected fields must match
   * CheckUpdate.$responseFields, in both names and set.
   */
  public static final String QUERY_DOCUMENT = "query Upgrade($version_number: Int!, $platform: String!, $app_type: String!, $channel: String!) {\n"
      + "  checkUpdate(version_number: $version_number, platform: $platform, app_type: $app_type, channel: $channel) {\n"
      + "    __typename\n"
      + "    abandon\n"
      + "    description\n"
      + "    download_url\n"
      + "    version_number\n"
      + "    version_code\n"
      + "    update_type\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance is returned by name(). The string matches the operation name written in
   * the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Upgrade";
    }
  };

  private final UpgradeQuery.Variables variables;

  /**
   * Only the three strings are checked, because version_number is a primitive long and cannot be
   * null. A null string is rejected here with the given message, before any Variables object
   * exists.
   */
  public UpgradeQuery(long version_number, @Nonnull String platform, @Nonnull String app_type,
      @Nonnull String channel) {
    Utils.checkNotNull(platform, "platform == null");
    Utils.checkNotNull(app_type, "app_type == null");
    Utils.checkNotNull(channel, "channel == null");
    variables = new UpgradeQuery.Variables(version_number, platform, app_type, channel);
  }

  @Override
  public String operationId() {
    // A fixed identifier string returned as-is on every call.
    return "23290f07bf0bafdf584e6023cd49334b912783c3a3ae7db5aa8115412fa7262f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpgradeQuery.Data wrapData(UpgradeQuery.Data data) {
    return data;
  }

  @Override
  public UpgradeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpgradeQuery.Data> responseFieldMapper() {
    // A fresh mapper is returned on each call. Each one holds its own nested CheckUpdate.Mapper.
    return new UpgradeQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("checkUpdate", "checkUpdate", new UnmodifiableMapBuilder<String, Object>(4)
        .put("app_type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "app_type")
        .build())
        .put("channel", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "channel")
        .build())
        .put("version_number", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "version_number")
        .build())
        .put("platform", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "platform")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final UpgradeQuery.CheckUpdate checkUpdate;

    /**
     * Cached string, filled on first toString(). Since checkUpdate is final, two threads racing
     * here build equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is kept because a computed hash may be 0. Checking $hashCode against 0 would
     * then recompute forever. The flag is written after $hashCode, so a thread that sees true
     * through the volatile read also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CheckUpdate checkUpdate) {
      this.checkUpdate = checkUpdate;
    }

    /**
     * App升级信息
     */
    public @Nullable CheckUpdate checkUpdate() {
      return this.checkUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null checkUpdate is written as an explicit null object rather than being left out.
          writer.writeObject($responseFields[0], checkUpdate != null ? checkUpdate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "checkUpdate=" + checkUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpgradeQuery.Data) {
        UpgradeQuery.Data that = (UpgradeQuery.Data) o;
        // Two Data objects with null checkUpdate are equal. When only one side is null, they are
        // unequal.
        return ((this.checkUpdate == null) ? (that.checkUpdate == null) : this.checkUpdate.equals(that.checkUpdate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with checkUpdate null, h = 1 * 1000003, then XOR 0, which gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (checkUpdate == null) ? 0 : checkUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The existing CheckUpdate reference is shared, which is safe because CheckUpdate is
      // immutable.
      return new Builder().checkUpdate(this.checkUpdate);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable CheckUpdate checkUpdate;

      Builder() {
      }

      public Builder checkUpdate(@Nullable CheckUpdate checkUpdate) {
        this.checkUpdate = checkUpdate;
        return this;
      }

      /**
       * The mutator edits a builder seeded from the current checkUpdate, or an empty one if there
       * is none. build() then requires __typename and download_url, so starting from empty fails
       * unless the mutator sets both.
       */
      public Builder checkUpdate(@Nonnull Mutator<CheckUpdate.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CheckUpdate.Builder builder = checkUpdate != null ? checkUpdate.toBuilder() : CheckUpdate.builder();
        mutator.accept(builder);
        this.checkUpdate = builder.build();
        return this;
      }

      public UpgradeQuery.Data build() {
        return new UpgradeQuery.Data(checkUpdate);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpgradeQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every map() call.
       */
      final UpgradeQuery.CheckUpdate.Mapper checkUpdateFieldMapper = new CheckUpdate.Mapper();

      @Override
      public UpgradeQuery.Data map(ResponseReader reader) {
        // The inner ObjectReader only forwards to the nested mapper. Which field to read comes
        // from $responseFields[0].
        final UpgradeQuery.CheckUpdate checkUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpgradeQuery.CheckUpdate>() {
          @Override
          public UpgradeQuery.CheckUpdate read(ResponseReader reader) {
            return checkUpdateFieldMapper.map(reader);
          }
        });
        return new UpgradeQuery.Data(checkUpdate);
      }
    }
  }

  public static class CheckUpdate {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("abandon", "abandon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("download_url", "download_url", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forLong("version_number", "version_number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("version_code", "version_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("update_type", "update_type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Boolean abandon;

    @Nullable
    final String description;

    @Nonnull
    final String download_url;

    @Nullable
    final Long version_number;

    @Nullable
    final String version_code;

    @Nullable
    final String update_type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CheckUpdate(@Nonnull String __typename, @Nullable Boolean abandon,
        @Nullable String description, @Nonnull String download_url, @Nullable Long version_number,
        @Nullable String version_code, @Nullable String update_type) {
      // __typename and download_url are rejected if null. A response without either therefore
      // fails in Mapper.map when this constructor is called. The other five fields may stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.abandon = abandon;
      this.description = description;
      this.download_url = Utils.checkNotNull(download_url, "download_url == null");
      this.version_number = version_number;
      this.version_code = version_code;
      this.update_type = update_type;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * 是否废弃
     */
    public @Nullable Boolean abandon() {
      return this.abandon;
    }

    /**
     * app升级提示信息
     */
    public @Nullable String description() {
      return this.description;
    }

    /**
     * app下载地址
     */
    public @Nonnull String download_url() {
      return this.download_url;
    }

    /**
     * 版本号
     */
    public @Nullable Long version_number() {
      return this.version_number;
    }

    /**
     * app版本号
     */
    public @Nullable String version_code() {
      return this.version_code;
    }

    /**
     * 升级类型
     */
    public @Nullable String update_type() {
      return this.update_type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each write uses the descriptor at the same index the Mapper reads from, so output and
          // input stay aligned. Null values of optional fields are passed through unchanged.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], abandon);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], download_url);
          writer.writeLong($responseFields[4], version_number);
          writer.writeString($responseFields[5], version_code);
          writer.writeString($responseFields[6], update_type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckUpdate{"
          + "__typename=" + __typename + ", "
          + "abandon=" + abandon + ", "
          + "description=" + description + ", "
          + "download_url=" + download_url + ", "
          + "version_number=" + version_number + ", "
          + "version_code=" + version_code + ", "
          + "update_type=" + update_type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckUpdate) {
        CheckUpdate that = (CheckUpdate) o;
        // __typename and download_url are compared directly because the constructor guarantees
        // they are non-null. The other five use null-safe comparison, where null equals only null.
        return this.__typename.equals(that.__typename)
         && ((this.abandon == null) ? (that.abandon == null) : this.abandon.equals(that.abandon))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && this.download_url.equals(that.download_url)
         && ((this.version_number == null) ? (that.version_number == null) : this.version_number.equals(that.version_number))
         && ((this.version_code == null) ? (that.version_code == null) : this.version_code.equals(that.version_code))
         && ((this.update_type == null) ? (that.update_type == null) : this.update_type.equals(that.update_type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field multiplies the running value by 1000003 and then XORs in its hash. Int
        // overflow wraps silently, which is harmless for a hash. Worked start: h = 1 * 1000003 =
        // 1000003, then XOR __typename.hashCode(). Null fields contribute 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (abandon == null) ? 0 : abandon.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= download_url.hashCode();
        h *= 1000003;
        h ^= (version_number == null) ? 0 : version_number.hashCode();
        h *= 1000003;
        h ^= (version_code == null) ? 0 : version_code.hashCode();
        h *= 1000003;
        h ^= (update_type == null) ? 0 : update_type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies all seven values. A builder taken from an existing instance therefore already
      // passes build()'s checks.
      return new Builder()
        .__typename(this.__typename)
        .abandon(this.abandon)
        .description(this.description)
        .download_url(this.download_url)
        .version_number(this.version_number)
        .version_code(this.version_code)
        .update_type(this.update_type);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nonnull String __typename;

      private @Nullable Boolean abandon;

      private @Nullable String description;

      private @Nonnull String download_url;

      private @Nullable Long version_number;

      private @Nullable String version_code;

      private @Nullable String update_type;

      Builder() {
      }

      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * 是否废弃
       */
      public Builder abandon(@Nullable Boolean abandon) {
        this.abandon = abandon;
        return this;
      }

      /**
       * app升级提示信息
       */
      public Builder description(@Nullable String description) {
        this.description = description;
        return this;
      }

      /**
       * app下载地址
       */
      public Builder download_url(@Nonnull String download_url) {
        this.download_url = download_url;
        return this;
      }

      /**
       * 版本号
       */
      public Builder version_number(@Nullable Long version_number) {
        this.version_number = version_number;
        return this;
      }

      /**
       * app版本号
       */
      public Builder version_code(@Nullable String version_code) {
        this.version_code = version_code;
        return this;
      }

      /**
       * 升级类型
       */
      public Builder update_type(@Nullable String update_type) {
        this.update_type = update_type;
        return this;
      }

      public CheckUpdate build() {
        // Checked here so a missing value fails before construction. The constructor repeats the
        // check for direct callers.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(download_url, "download_url == null");
        return new CheckUpdate(__typename, abandon, description, download_url, version_number, version_code, update_type);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpgradeQuery.CheckUpdate> {
      @Override
      public UpgradeQuery.CheckUpdate map(ResponseReader reader) {
        // Reads happen in array order. A missing non-null field surfaces in the constructor call
        // below, not at the read.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean abandon = reader.readBoolean($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String download_url = reader.readString($responseFields[3]);
        final Long version_number = reader.readLong($responseFields[4]);
        final String version_code = reader.readString($responseFields[5]);
        final String update_type = reader.readString($responseFields[6]);
        return new UpgradeQuery.CheckUpdate(__typename, abandon, description, download_url, version_number, version_code, update_type);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order: version_number, platform, app_type, channel. The
     * transient modifier keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final long version_number;

    private final @Nonnull String platform;

    private final @Nonnull String app_type;

    private final @Nonnull String channel;

    Variables(long version_number, @Nonnull String platform, @Nonnull String app_type,
        @Nonnull String channel) {
      this.version_number = version_number;
      this.platform = platform;
      this.app_type = app_type;
      this.channel = channel;
      // The long is autoboxed to Long for the map. The keys must equal the $ variable names in the
      // query text.
      this.valueMap.put("version_number", version_number);
      this.valueMap.put("platform", platform);
      this.valueMap.put("app_type", app_type);
      this.valueMap.put("channel", channel);
    }

    public long version_number() {
      return version_number;
    }

    public @Nonnull String platform() {
      return platform;
    }

    public @Nonnull String app_type() {
      return app_type;
    }

    public @Nonnull String channel() {
      return channel;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the values sent with the query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes straight from the fields rather than the map, using the same four names. Any
          // new variable must be added both here and to valueMap.
          writer.writeLong("version_number", version_number);
          writer.writeString("platform", platform);
          writer.writeString("app_type", app_type);
          writer.writeString("channel", channel);
        }
      };
    }
  }

  public static final class Builder {
    /**
     * A primitive field, so it defaults to 0 when version_number() is never called. build() does
     * not check it.
     */
    private long version_number;

    private @Nonnull String platform;

    private @Nonnull String app_type;

    private @Nonnull String channel;

    Builder() {
    }

    public Builder version_number(long version_number) {
      this.version_number = version_number;
      return this;
    }

    public Builder platform(@Nonnull String platform) {
      this.platform = platform;
      return this;
    }

    public Builder app_type(@Nonnull String app_type) {
      this.app_type = app_type;
      return this;
    }

    public Builder channel(@Nonnull String channel) {
      this.channel = channel;
      return this;
    }

    /**
     * Only the three strings are checked here. The UpgradeQuery constructor then checks them again
     * before creating Variables.
     */
    public UpgradeQuery build() {
      Utils.checkNotNull(platform, "platform == null");
      Utils.checkNotNull(app_type, "app_type == null");
      Utils.checkNotNull(channel, "channel == null");
      return new UpgradeQuery(version_number, platform, app_type, channel);
    }
  }
}
