/*
 * Describes a GraphQL mutation that sends a CreateGrowthPlanGuideInput to the
 * createGrowthPlanGuide field and reads back the resulting guide's url and isActive. The
 * constructor or Builder wraps the input in Variables, the client sends QUERY_DOCUMENT with them,
 * and parse runs the reply through Data.Mapper, which goes down to CreateGrowthPlanGuide and then
 * GrowthPlanGuide. Every response class is immutable, caches toString and hashCode after the first
 * call, and pairs its marshaller with a $responseFields table whose order its Mapper reads in. All
 * selected fields are listed inline, so no fragment mapper takes part.
 */
package com.obviro.library.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.obviro.library.api.type.CreateGrowthPlanGuideInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UpdateGrowthPlanGuideStatusMutation implements Mutation<UpdateGrowthPlanGuideStatusMutation.Data, UpdateGrowthPlanGuideStatusMutation.Data, UpdateGrowthPlanGuideStatusMutation.Variables> {
  // Constant returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so editing
  // the document leaves it unchanged.
  public static final String OPERATION_ID = "4b23a7ff3ccfe80fd3456320851cf36dc7bbedef1be72081148a537ac47bdd7b";

  // Selects createGrowthPlanGuide with the $input variable and asks for __typename, url and
  // isActive. The $responseFields tables below list the same fields, and the mappers read only
  // what those tables list.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateGrowthPlanGuideStatusMutation($input:CreateGrowthPlanGuideInput!) {\n"
        + "  createGrowthPlanGuide(input:$input) {\n"
        + "    __typename\n"
        + "    growthPlanGuide {\n"
        + "      __typename\n"
        + "      url\n"
        + "      isActive\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // Matches the name written after the mutation keyword in QUERY_DOCUMENT.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateGrowthPlanGuideStatusMutation";
    }
  };

  private final UpdateGrowthPlanGuideStatusMutation.Variables variables;

  // Rejects a null input before wrapping it, so Variables built here always holds an object for
  // its marshaller to write.
  public UpdateGrowthPlanGuideStatusMutation(CreateGrowthPlanGuideInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateGrowthPlanGuideStatusMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Data is both the raw and the wrapped type in the Mutation signature, so the parsed object is
  // returned unchanged.
  @Override
  public UpdateGrowthPlanGuideStatusMutation.Data wrapData(UpdateGrowthPlanGuideStatusMutation.Data data) {
    return data;
  }

  @Override
  public UpdateGrowthPlanGuideStatusMutation.Variables variables() {
    return variables;
  }

  // A new mapper per call; nested mappers are created inside it, so separate parses share none.
  @Override
  public ResponseFieldMapper<UpdateGrowthPlanGuideStatusMutation.Data> responseFieldMapper() {
    return new UpdateGrowthPlanGuideStatusMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads the reply JSON from source, maps its data through responseFieldMapper(), and converts
  // custom scalars with the given adapters.
  @Override
  public Response<UpdateGrowthPlanGuideStatusMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateGrowthPlanGuideStatusMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Mutable holder whose input may be replaced or set to null; only build() checks it.
  public static final class Builder {
    private CreateGrowthPlanGuideInput input;

    Builder() {
    }

    public Builder input(CreateGrowthPlanGuideInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails with the given message when input was never set or was set to null; the constructor
     * then checks again.
     */
    public UpdateGrowthPlanGuideStatusMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateGrowthPlanGuideStatusMutation(input);
    }
  }

  // Exposes the single variable both as a typed field and, through valueMap(), under the key input
  // that QUERY_DOCUMENT declares as $input.
  public static final class Variables extends Operation.Variables {
    private final CreateGrowthPlanGuideInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateGrowthPlanGuideInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateGrowthPlanGuideInput input() {
      return input;
    }

    /**
     * Read-only view of the one-entry map, so callers cannot change the variables sent.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input object under "input". The null branch applies only if a null got past the
     * constructor checks.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  // Root of the parsed reply: the one optional createGrowthPlanGuide field.
  public static class Data implements Operation.Data {
    /**
     * The argument map marks input as a reference to the operation variable of that name rather
     * than a literal. The true flag makes the field optional, so Data may hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createGrowthPlanGuide", "createGrowthPlanGuide", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateGrowthPlanGuide createGrowthPlanGuide;

    /**
     * Cached on the first toString call. Because the fields are final, the cached text stays
     * accurate.
     */
    private transient volatile String $toString;

    /**
     * Written before the flag below, so any thread that sees the flag set reads the finished hash.
     * A race on the first call only recomputes the same number.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateGrowthPlanGuide createGrowthPlanGuide) {
      this.createGrowthPlanGuide = createGrowthPlanGuide;
    }

    public CreateGrowthPlanGuide createGrowthPlanGuide() {
      return this.createGrowthPlanGuide;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createGrowthPlanGuide != null ? createGrowthPlanGuide.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createGrowthPlanGuide=" + createGrowthPlanGuide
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
        return ((this.createGrowthPlanGuide == null) ? (that.createGrowthPlanGuide == null) : this.createGrowthPlanGuide.equals(that.createGrowthPlanGuide));
      }
      return false;
    }

    /**
     * With a null createGrowthPlanGuide, h is 1 * 1000003 ^ 0 = 1000003; otherwise it is 1000003
     * XOR the nested hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createGrowthPlanGuide == null) ? 0 : createGrowthPlanGuide.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.createGrowthPlanGuide = this.createGrowthPlanGuide;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateGrowthPlanGuide createGrowthPlanGuide;

      Builder() {
      }

      public Builder createGrowthPlanGuide(CreateGrowthPlanGuide createGrowthPlanGuide) {
        this.createGrowthPlanGuide = createGrowthPlanGuide;
        return this;
      }

      /**
       * Copies the current value into a builder, or starts empty when it is null, applies the
       * mutator, and rebuilds. Starting from empty, the mutator must set __typename, which
       * CreateGrowthPlanGuide.build() requires.
       */
      public Builder createGrowthPlanGuide(Mutator<CreateGrowthPlanGuide.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateGrowthPlanGuide.Builder builder = this.createGrowthPlanGuide != null ? this.createGrowthPlanGuide.toBuilder() : CreateGrowthPlanGuide.builder();
        mutator.accept(builder);
        this.createGrowthPlanGuide = builder.build();
        return this;
      }

      /**
       * No check, since the top-level field is optional.
       */
      public Data build() {
        return new Data(createGrowthPlanGuide);
      }
    }

    /**
     * Top of the parse chain. Its nested mapper is created once and reused for every object this
     * mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateGrowthPlanGuideStatusMutation.CreateGrowthPlanGuide.Mapper createGrowthPlanGuideFieldMapper = new UpdateGrowthPlanGuideStatusMutation.CreateGrowthPlanGuide.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // For a JSON null the ObjectReader is not called and null is stored, so Data then has no
        // payload.
        final CreateGrowthPlanGuide createGrowthPlanGuide = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateGrowthPlanGuide>() {
          @Override
          public CreateGrowthPlanGuide read(ResponseReader reader) {
            return createGrowthPlanGuideFieldMapper.map(reader);
          }
        });
        return new Data(createGrowthPlanGuide);
      }
    }
  }

  // Payload of createGrowthPlanGuide: a required __typename and an optional growthPlanGuide.
  public static class CreateGrowthPlanGuide {
    /**
     * Index 0 is __typename and index 1 is growthPlanGuide. The marshaller writes and the Mapper
     * reads in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("growthPlanGuide", "growthPlanGuide", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final GrowthPlanGuide growthPlanGuide;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Throws on a null __typename; a null growthPlanGuide is kept.
     */
    public CreateGrowthPlanGuide(String __typename, GrowthPlanGuide growthPlanGuide) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.growthPlanGuide = growthPlanGuide;
    }

    public String __typename() {
      return this.__typename;
    }

    public GrowthPlanGuide growthPlanGuide() {
      return this.growthPlanGuide;
    }

    /**
     * Writes __typename, then the nested guide through its own marshaller, or null when it is
     * absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], growthPlanGuide != null ? growthPlanGuide.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateGrowthPlanGuide{"
          + "__typename=" + __typename + ", "
          + "growthPlanGuide=" + growthPlanGuide
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateGrowthPlanGuide) {
        CreateGrowthPlanGuide that = (CreateGrowthPlanGuide) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.growthPlanGuide == null) ? (that.growthPlanGuide == null) : this.growthPlanGuide.equals(that.growthPlanGuide));
      }
      return false;
    }

    /**
     * Folds two fields as ((1000003 ^ hash(__typename)) * 1000003) ^ hash(growthPlanGuide), with
     * int overflow wrapping; a null guide adds 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (growthPlanGuide == null) ? 0 : growthPlanGuide.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.growthPlanGuide = this.growthPlanGuide;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private GrowthPlanGuide growthPlanGuide;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder growthPlanGuide(GrowthPlanGuide growthPlanGuide) {
        this.growthPlanGuide = growthPlanGuide;
        return this;
      }

      public Builder growthPlanGuide(Mutator<GrowthPlanGuide.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GrowthPlanGuide.Builder builder = this.growthPlanGuide != null ? this.growthPlanGuide.toBuilder() : GrowthPlanGuide.builder();
        mutator.accept(builder);
        this.growthPlanGuide = builder.build();
        return this;
      }

      /**
       * Only __typename is required before construction.
       */
      public CreateGrowthPlanGuide build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateGrowthPlanGuide(__typename, growthPlanGuide);
      }
    }

    /**
     * Reads __typename first, then the nested guide; a null type name makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateGrowthPlanGuide> {
      final UpdateGrowthPlanGuideStatusMutation.GrowthPlanGuide.Mapper growthPlanGuideFieldMapper = new UpdateGrowthPlanGuideStatusMutation.GrowthPlanGuide.Mapper();

      @Override
      public CreateGrowthPlanGuide map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GrowthPlanGuide growthPlanGuide = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GrowthPlanGuide>() {
          @Override
          public GrowthPlanGuide read(ResponseReader reader) {
            return growthPlanGuideFieldMapper.map(reader);
          }
        });
        return new CreateGrowthPlanGuide(__typename, growthPlanGuide);
      }
    }
  }

  // The guide as returned: a required __typename, with url and isActive both optional.
  public static class GrowthPlanGuide {
    /**
     * The marshaller and the Mapper rely on this index order: 0 is __typename, 1 is url, 2 is
     * isActive.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActive", "isActive", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    /**
     * A boxed Boolean, so a missing or null isActive stays null instead of becoming false.
     */
    final Boolean isActive;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GrowthPlanGuide(String __typename, String url, Boolean isActive) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.isActive = isActive;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public Boolean isActive() {
      return this.isActive;
    }

    /**
     * Writes the three scalars in table order. A null url or isActive is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          writer.writeBoolean($responseFields[2], isActive);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GrowthPlanGuide{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "isActive=" + isActive
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all three fields, counting two nulls as equal; a guide with isActive null therefore
     * differs from one with false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GrowthPlanGuide) {
        GrowthPlanGuide that = (GrowthPlanGuide) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.isActive == null) ? (that.isActive == null) : this.isActive.equals(that.isActive));
      }
      return false;
    }

    /**
     * h starts at 1, and for each field becomes h * 1000003 ^ fieldHash, with int wrap-around.
     * Boolean.TRUE adds 1231, Boolean.FALSE adds 1237, and a null url or isActive adds 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (isActive == null) ? 0 : isActive.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.url = this.url;
      builder.isActive = this.isActive;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String url;

      private Boolean isActive;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder isActive(Boolean isActive) {
        this.isActive = isActive;
        return this;
      }

      /**
       * Only __typename is checked; url and isActive may stay null.
       */
      public GrowthPlanGuide build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GrowthPlanGuide(__typename, url, isActive);
      }
    }

    /**
     * Reads the three scalars in table order. No nested mapper is needed, because the guide
     * selects no object fields.
     */
    public static final class Mapper implements ResponseFieldMapper<GrowthPlanGuide> {
      @Override
      public GrowthPlanGuide map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        final Boolean isActive = reader.readBoolean($responseFields[2]);
        return new GrowthPlanGuide(__typename, url, isActive);
      }
    }
  }
}
