/*
 * Defines an Apollo GraphQL query that asks for one class's teacher activity AI info for a term,
 * namely its description, status and image URLs, and maps the JSON reply into immutable value
 * objects. The top-level object holds the operation id, the minified query text and a Variables
 * holder; the client sends these, then calls parse, which hands the body to Apollo's parser driven
 * by responseFieldMapper. Each reply level (Data, Clazz, TeacherActivityAiInfo, Image) pairs a
 * ResponseField table with a Mapper that reads fields in the table's order and a marshaller that
 * writes them back the same way. Builders let callers assemble or copy these objects; the query
 * Builder treats clazzId as optional and termId as required.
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
import com.obviro.library.api.type.TeacherActivityAiInfoStatusEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TeacherActivityAiInfoQuery implements Query<TeacherActivityAiInfoQuery.Data, TeacherActivityAiInfoQuery.Data, TeacherActivityAiInfoQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes it or checks it against
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "4c36cd6bc17b4799a77d3f134c5e5c6b5181420ef33b8abeeb01c45a95393001";

  /**
   * Minified once at class load. clazzId is an optional ID while termId is declared ID!, which is
   * why the constructor and builders insist on a non-null termId.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TeacherActivityAiInfoQuery($clazzId:ID, $termId:ID!) {\n"
        + "  clazz(id:$clazzId) {\n"
        + "    __typename\n"
        + "    teacherActivityAiInfo(termId:$termId) {\n"
        + "      __typename\n"
        + "      desc\n"
        + "      status\n"
        + "      images {\n"
        + "        __typename\n"
        + "        url\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared single instance returned by name(); its name matches the operation name inside
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TeacherActivityAiInfoQuery";
    }
  };

  private final TeacherActivityAiInfoQuery.Variables variables;

  /**
   * Both arguments are null-checked, so an omitted clazzId must be passed as Input.absent() rather
   * than null despite the annotation. The values are captured once into Variables and never change
   * afterwards.
   */
  public TeacherActivityAiInfoQuery(@Nullable Input<String> clazzId, @NotNull String termId) {
    Utils.checkNotNull(clazzId, "clazzId == null");
    Utils.checkNotNull(termId, "termId == null");
    variables = new TeacherActivityAiInfoQuery.Variables(clazzId, termId);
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
  public TeacherActivityAiInfoQuery.Data wrapData(TeacherActivityAiInfoQuery.Data data) {
    return data;
  }

  @Override
  public TeacherActivityAiInfoQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TeacherActivityAiInfoQuery.Data> responseFieldMapper() {
    // A fresh Mapper per call; it walks the reply from the root clazz field down through the
    // nested mappers.
    return new TeacherActivityAiInfoQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Builder path for callers; clazzId starts absent there, so only termId has to be set.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Response<TeacherActivityAiInfoQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads JSON from source and builds Data through responseFieldMapper, using the
    // given adapters for custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TeacherActivityAiInfoQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Falls back to the default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single root field: clazz takes its id argument from the clazzId variable and
     * may be null in the reply, as the true flag marks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("clazz", "clazz", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazzId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Clazz clazz;

    /**
     * Cached toString result; transient keeps it out of serialization and volatile makes a value
     * written by one thread visible to others. Concurrent first calls may each build it, but they
     * build equal strings from final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is written, so a reader that sees true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Clazz clazz) {
      this.clazz = clazz;
    }

    public @Nullable Clazz clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of a marshaller when clazz is absent.
          writer.writeObject($responseFields[0], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "clazz=" + clazz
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
        return ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once on first call. With clazz null: h = 1 * 1000003, then xor 0, giving 1000003;
      // otherwise the clazz hash is xored into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies the current clazz reference into a new builder, so calling build() on it with no
      // changes yields an equal Data.
      return new Builder().clazz(this.clazz);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable Clazz clazz;

      Builder() {
      }

      public Builder clazz(@Nullable Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Edits the nested object instead of replacing it: starts from a builder of the existing
       * clazz, or an empty one when none is set, lets the mutator change it, then rebuilds. From
       * an empty builder the mutator must set __typename or Clazz.build() throws.
       */
      public Builder clazz(@Nullable Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Data build() {
        return new Data(clazz);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Clazz.Mapper clazzFieldMapper = new Clazz.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader runs clazzFieldMapper on the nested reader for the clazz object; that
        // mapper instance is reused across calls.
        final Clazz clazz = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        return new Data(clazz);
      }
    }
  }

  public static class Clazz {
    /**
     * Index order matters: marshaller and Mapper address __typename as [0] and
     * teacherActivityAiInfo as [1]. The nested field takes its termId argument from the termId
     * variable and may be null; __typename may not.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("teacherActivityAiInfo", "teacherActivityAiInfo", new UnmodifiableMapBuilder<String, Object>(1)
        .put("termId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "termId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable TeacherActivityAiInfo teacherActivityAiInfo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(@NotNull String __typename, @Nullable TeacherActivityAiInfo teacherActivityAiInfo) {
      // __typename is required; a null here throws NullPointerException with the given message,
      // which is how a reply lacking it fails during mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.teacherActivityAiInfo = teacherActivityAiInfo;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable TeacherActivityAiInfo teacherActivityAiInfo() {
      return this.teacherActivityAiInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], teacherActivityAiInfo != null ? teacherActivityAiInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
          + "__typename=" + __typename + ", "
          + "teacherActivityAiInfo=" + teacherActivityAiInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return (this.__typename.equals(that.__typename))
         && ((this.teacherActivityAiInfo == null) ? (that.teacherActivityAiInfo == null) : this.teacherActivityAiInfo.equals(that.teacherActivityAiInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields in declaration order: h = ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
      // hash(teacherActivityAiInfo), with 0 for a null nested object and int overflow wrapping
      // silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (teacherActivityAiInfo == null) ? 0 : teacherActivityAiInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).teacherActivityAiInfo(this.teacherActivityAiInfo);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable TeacherActivityAiInfo teacherActivityAiInfo;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder teacherActivityAiInfo(@Nullable TeacherActivityAiInfo teacherActivityAiInfo) {
        this.teacherActivityAiInfo = teacherActivityAiInfo;
        return this;
      }

      public Builder teacherActivityAiInfo(@Nullable Mutator<TeacherActivityAiInfo.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // Same copy, mutate and rebuild pattern as Data.Builder; on a fresh TeacherActivityAiInfo
        // builder the mutator must set __typename before build() succeeds.
        TeacherActivityAiInfo.Builder builder = this.teacherActivityAiInfo != null ? this.teacherActivityAiInfo.toBuilder() : TeacherActivityAiInfo.builder();
        mutator.accept(builder);
        this.teacherActivityAiInfo = builder.build();
        return this;
      }

      public Clazz build() {
        // Checked before construction so a builder with no typename fails here with this message.
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, teacherActivityAiInfo);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      /**
       * Created once per Clazz.Mapper and reused for every nested object it maps.
       */
      final TeacherActivityAiInfo.Mapper teacherActivityAiInfoFieldMapper = new TeacherActivityAiInfo.Mapper();

      @Override
      public Clazz map(ResponseReader reader) {
        // Read first, matching $responseFields[0]; the Clazz constructor rejects a null result.
        final String __typename = reader.readString($responseFields[0]);
        final TeacherActivityAiInfo teacherActivityAiInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TeacherActivityAiInfo>() {
          @Override
          public TeacherActivityAiInfo read(ResponseReader reader) {
            return teacherActivityAiInfoFieldMapper.map(reader);
          }
        });
        return new Clazz(__typename, teacherActivityAiInfo);
      }
    }
  }

  public static class TeacherActivityAiInfo {
    /**
     * Four entries addressed by index in marshaller and Mapper; only __typename is required.
     * status is declared as a plain string field and converted to the enum in the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String desc;

    final @Nullable TeacherActivityAiInfoStatusEnum status;

    /**
     * Stored as given by the constructor or builder, without a copy; equality compares the lists
     * element by element in order.
     */
    final @Nullable List<Image> images;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public TeacherActivityAiInfo(@NotNull String __typename, @Nullable String desc,
        @Nullable TeacherActivityAiInfoStatusEnum status, @Nullable List<Image> images) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.desc = desc;
      this.status = status;
      this.images = images;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String desc() {
      return this.desc;
    }

    public @Nullable TeacherActivityAiInfoStatusEnum status() {
      return this.status;
    }

    public @Nullable List<Image> images() {
      return this.images;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], desc);
          // The enum is written as its raw string value, or null when no status is set.
          writer.writeString($responseFields[2], status != null ? status.rawValue() : null);
          // Each element is cast to Image and its marshaller called directly, so the list must
          // hold no null entries when marshalled.
          writer.writeList($responseFields[3], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext();) {
                Image _item = (Image) it.next();
                listItemWriter.writeObject(_item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TeacherActivityAiInfo{"
          + "__typename=" + __typename + ", "
          + "desc=" + desc + ", "
          + "status=" + status + ", "
          + "images=" + images
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TeacherActivityAiInfo) {
        TeacherActivityAiInfo that = (TeacherActivityAiInfo) o;
        return (this.__typename.equals(that.__typename))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply by 1000003 then xor, one per field in declaration order; any null
      // field contributes 0 to its round.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).desc(this.desc).status(this.status).images(this.images);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String desc;

      private @Nullable TeacherActivityAiInfoStatusEnum status;

      private @Nullable List<Image> images;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder desc(@Nullable String desc) {
        this.desc = desc;
        return this;
      }

      public Builder status(@Nullable TeacherActivityAiInfoStatusEnum status) {
        this.status = status;
        return this;
      }

      public Builder images(@Nullable List<Image> images) {
        this.images = images;
        return this;
      }

      /**
       * Turns each current Image into a builder, keeping nulls as nulls, lets the mutator add,
       * remove or edit entries, then builds each entry into a new list that replaces images. With
       * images unset the mutator starts from an empty list. Any builder lacking __typename or url
       * makes Image.build() throw.
       */
      public Builder images(@Nullable Mutator<List<Image.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Image.Builder> builders = new ArrayList<>();
        if (this.images != null) {
          for (Image item : this.images) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Image> result = new ArrayList<>();
        for (Image.Builder item : builders) {
          result.add(item != null ? item.build() : null);
        }
        this.images = result;
        return this;
      }

      public TeacherActivityAiInfo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new TeacherActivityAiInfo(__typename, desc, status, images);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<TeacherActivityAiInfo> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public TeacherActivityAiInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String desc = reader.readString($responseFields[1]);
        final String statusStr = reader.readString($responseFields[2]);
        // Conversion runs only for a non-null string; a missing status stays null and never
        // reaches safeValueOf.
        final TeacherActivityAiInfoStatusEnum status = statusStr != null ? TeacherActivityAiInfoStatusEnum.safeValueOf(statusStr) : null;
        // Each list item is read as an object and passed to imageFieldMapper, one shared
        // Image.Mapper for all items.
        final List<Image> images = reader.readList($responseFields[3], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        return new TeacherActivityAiInfo(__typename, desc, status, images);
      }
    }
  }

  public static class Image {
    /**
     * Both fields are required, so a reply image lacking a url fails in the Image constructor
     * during mapping.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(@NotNull String __typename, @NotNull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        return (this.__typename.equals(that.__typename))
         && (this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example of the mixing: h starts at 1, becomes 1000003, is xored with the typename hash,
      // multiplied by 1000003 again, then xored with the url hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @NotNull String url;

      Builder() {
      }

      public Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(@NotNull String url) {
        this.url = url;
        return this;
      }

      /**
       * Both checks run before construction, so a builder missing either field fails here.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(url, "url == null");
        return new Image(__typename, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered, so valueMap() lists clazzId before termId when both are present;
     * transient so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable Input<String> clazzId;

    private final @NotNull String termId;

    Variables(@Nullable Input<String> clazzId, @NotNull String termId) {
      this.clazzId = clazzId;
      this.termId = termId;
      // An absent Input leaves the key out entirely, while a defined Input adds it even when its
      // value is null. Example: clazzId absent and termId "t1" gives {termId=t1}; clazzId "c7"
      // gives {clazzId=c7, termId=t1}. The query constructor has already rejected a null Input, so
      // clazzId is dereferenced without a check.
      if (clazzId.defined) {
        this.valueMap.put("clazzId", clazzId.value);
      }
      this.valueMap.put("termId", termId);
    }

    public @Nullable Input<String> clazzId() {
      return this.clazzId;
    }

    public @NotNull String termId() {
      return this.termId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view: callers cannot change the variables through it, but it reflects
      // the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors valueMap: clazzId is written only when defined, as a custom ID scalar, and
          // termId always follows.
          if (clazzId.defined) {
            writer.writeCustom("clazzId", CustomType.ID, clazzId.value != null ? clazzId.value : null);
          }
          writer.writeCustom("termId", CustomType.ID, termId);
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts absent, so a query built without calling clazzId or clazzIdInput omits the variable.
     */
    private @Nullable Input<String> clazzId = Input.absent();

    private @NotNull String termId;

    Builder() {
    }

    public Builder clazzId(@Nullable String clazzId) {
      // Wrapping with fromNullable marks the input as defined even for null, so the variable is
      // then sent as an explicit null.
      this.clazzId = Input.fromNullable(clazzId);
      return this;
    }

    /**
     * Takes an Input directly, which allows resetting it to Input.absent(); a null Input is
     * rejected here.
     */
    public Builder clazzIdInput(@NotNull Input<String> clazzId) {
      this.clazzId = Utils.checkNotNull(clazzId, "clazzId == null");
      return this;
    }

    public Builder termId(@NotNull String termId) {
      this.termId = termId;
      return this;
    }

    public TeacherActivityAiInfoQuery build() {
      // termId has no default and the query text requires it, so build() throws if termId(String)
      // was never called.
      Utils.checkNotNull(termId, "termId == null");
      return new TeacherActivityAiInfoQuery(clazzId, termId);
    }
  }
}
