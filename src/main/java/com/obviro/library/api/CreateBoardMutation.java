/*
 * Builds the GraphQL mutation that sends one CreateBoardV1Input, and decodes the createBoardV1
 * result it returns, using the Apollo runtime contracts. A CreateBoardMutation is made through its
 * constructor or Builder. It wraps the input in Variables and hands Apollo the minified query
 * text, the variables and a Data.Mapper. On a response, parse delegates to
 * SimpleOperationResponseParser, which walks Data.Mapper into CreateBoardV1.Mapper and then into
 * Error.Mapper and PointRecord.Mapper, the last reading the shared PointRecordsFragment. Each
 * response type also has a marshaller that writes the same fields back in the same order, a
 * Builder and toBuilder for modified copies, and cached toString and hashCode values.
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
import com.obviro.library.api.fragment.PointRecordsFragment;
import com.obviro.library.api.type.CreateBoardV1Input;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * Nothing here changes after construction: variables is final, and queryDocument, name and
 * operationId return static constants. Only responseFieldMapper allocates, creating a fresh
 * Data.Mapper on each call.
 */
public final class CreateBoardMutation implements Mutation<CreateBoardMutation.Data, CreateBoardMutation.Data, CreateBoardMutation.Variables> {
  /**
   * Opaque identifier returned by operationId(); Apollo can send it in place of, or alongside,
   * QUERY_DOCUMENT when persisted queries are in use.
   */
  public static final String OPERATION_ID = "41f956aa009afbae728c22e0eccc5bc499cdf2c4dab77a779b394df9faf9f3fc";

  /**
   * Minified once, when the class loads. Every field selected here must have a matching
   * ResponseField in the nested $responseFields arrays, and the fragment body must match what
   * PointRecordsFragment.Mapper reads, or the mappers will not find the fields they read.
   * __typename is requested at every object level because each response type's constructor rejects
   * a null __typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateBoardMutation($input:CreateBoardV1Input!) {\n"
        + "  createBoardV1(input:$input) {\n"
        + "    __typename\n"
        + "    errors {\n"
        + "      __typename\n"
        + "      code\n"
        + "      message\n"
        + "    }\n"
        + "    shareUrl\n"
        + "    pointRecords {\n"
        + "      __typename\n"
        + "      ... PointRecordsFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment PointRecordsFragment on PointRecord {\n"
        + "  __typename\n"
        + "  rawBonusPoints\n"
        + "  bonusPoints\n"
        + "  category\n"
        + "  clazzId\n"
        + "  description\n"
        + "  gradeId\n"
        + "  teacherId\n"
        + "  termId\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateBoardMutation";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null input up front, so Variables.marshaller can later call input.marshaller()
   * without checking for null.
   */
  public CreateBoardMutation(CreateBoardV1Input input) {
    Utils.checkNotNull(input, "input == null");
    variables = new Variables(input);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON body from source and maps it through responseFieldMapper(). The one-argument
   * overload below passes ScalarTypeAdapters.DEFAULT for callers that register no custom scalar
   * adapters.
   */
  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw data type and the wrapped type in the Mutation signature, so no
   * conversion is needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Mutable, with nothing checked until build(); calling input more than once keeps only the last
   * value.
   */
  public static final class Builder {
    private CreateBoardV1Input input;

    Builder() {
    }

    public Builder input(CreateBoardV1Input input) {
      this.input = input;
      return this;
    }

    /**
     * Applies the same null check as the constructor, so build() and direct construction fail
     * alike when input is missing.
     */
    public CreateBoardMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateBoardMutation(input);
    }
  }

  /**
   * Holds the single $input variable twice: as a typed field and as an entry in an
   * insertion-ordered map. Both are filled once in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
  private final CreateBoardV1Input input;

  /**
   * Callers only ever see this map through the read-only view from valueMap(), so it keeps exactly
   * the one key "input".
   */
  private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

  Variables(CreateBoardV1Input input) {
    this.input = input;
    this.valueMap.put("input", input);
  }

  public CreateBoardV1Input input() {
    return input;
  }

  @Override
  public Map<String, Object> valueMap() {
    return Collections.unmodifiableMap(valueMap);
  }

  /**
   * Writes the variables as an object with one key, input, whose body comes from
   * CreateBoardV1Input's own marshaller. A new marshaller is created on every call.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeObject("input", input.marshaller());
      }
    };
  }
  }

  /**
   * Root of the response. Its only top-level field is createBoardV1, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map encodes input: $input as a reference to a variable rather than a literal
     * value, so Apollo resolves it from the operation's variables, for example when forming a
     * cache key. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createBoardV1", "createBoardV1", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateBoardV1 createBoardV1;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values. The flag is set only after
     * $hashCode is stored, so a thread that sees it true reads the stored hash. Concurrent first
     * calls may both compute the hash, but they arrive at the same number.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateBoardV1 createBoardV1) {
      this.createBoardV1 = createBoardV1;
    }

    public CreateBoardV1 createBoardV1() {
      return this.createBoardV1;
    }

    /**
     * Mirrors Mapper by writing createBoardV1 under the same ResponseField. It passes null instead
     * of a marshaller when the field is absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createBoardV1 != null ? createBoardV1.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createBoardV1=" + createBoardV1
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
        return ((this.createBoardV1 == null) ? (that.createBoardV1 == null) : this.createBoardV1.equals(that.createBoardV1));
      }
      return false;
    }

    /**
     * Worked example: with createBoardV1 null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
     * 1000003. Otherwise the child's hash is XORed into 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createBoardV1 == null) ? 0 : createBoardV1.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a new Builder, so a modified Data can be built without
     * touching this one.
     */
    public Builder toBuilder() {
      return new Builder().createBoardV1(this.createBoardV1);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateBoardV1 createBoardV1;

      Builder() {
      }

      public Builder createBoardV1(CreateBoardV1 createBoardV1) {
        this.createBoardV1 = createBoardV1;
        return this;
      }

      /**
       * Edits the nested object instead of replacing it. It starts from a copy of the current
       * value, or an empty builder when none is set, lets mutator change it, then rebuilds.
       * CreateBoardV1.Builder.build() throws if __typename was never set, so a mutator working on
       * an empty builder must set it.
       */
      public Builder createBoardV1(Mutator<CreateBoardV1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateBoardV1.Builder builder = this.createBoardV1 != null ? this.createBoardV1.toBuilder() : CreateBoardV1.builder();
        mutator.accept(builder);
        this.createBoardV1 = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createBoardV1);
      }
    }

    /**
     * Holds one CreateBoardV1.Mapper and reuses it for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateBoardV1.Mapper createBoardV1FieldMapper = new CreateBoardV1.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls back only when an object is present. Because the field is declared
        // optional, a null createBoardV1 in the response becomes a Data holding null.
        final CreateBoardV1 createBoardV1 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateBoardV1>() {
          @Override
          public CreateBoardV1 read(ResponseReader reader) {
            return createBoardV1FieldMapper.map(reader);
          }
        });
        return new Data(createBoardV1);
      }
    }
  }

  /**
   * One entry of the errors list inside createBoardV1. All three fields are required; the
   * constructor enforces this for the two reference fields.
   */
  public static class Error {
    /**
     * Order matters here: marshaller and Mapper address these entries by index, with 0, 1 and 2
     * meaning __typename, code and message.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int code;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * code is a primitive, so it cannot be null and needs no check. A null __typename or message
     * throws here.
     */
    public Error(String __typename, int code, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      this.message = Utils.checkNotNull(message, "message == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int code() {
      return this.code;
    }

    /**
     * 错误信息
     */
    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], code);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Error{"
          + "__typename=" + __typename + ", "
          + "code=" + code + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Error) {
        Error that = (Error) o;
        return ((this.__typename.equals(that.__typename)) && (this.code == that.code) && (this.message.equals(that.message)));
      }
      return false;
    }

    /**
     * Each field is mixed in by multiplying the running value by 1000003 and then XORing the
     * field's hash; int overflow simply wraps. For example, the code step takes h from the
     * __typename step, multiplies it by 1000003, then XORs code itself, so a code of 0 leaves that
     * product unchanged.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= code;
        h *= 1000003;
        h ^= message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).code(this.code).message(this.message);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private int code;

      private String message;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * code is a primitive int and build() does not check it, so a builder that never sets it
       * produces code 0.
       */
      public Builder code(int code) {
        this.code = code;
        return this;
      }

      public Builder message(String message) {
        this.message = message;
        return this;
      }

      public Error build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(message, "message == null");
        return new Error(__typename, code, message);
      }
    }

    /**
     * Stateless. It reads the three fields in $responseFields order and relies on the constructor
     * to reject a null __typename or message.
     */
    public static final class Mapper implements ResponseFieldMapper<Error> {
      @Override
      public Error map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int code = reader.readInt($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new Error(__typename, code, message);
      }
    }
  }

  /**
   * Payload of createBoardV1. __typename is required, while errors, shareUrl and pointRecords may
   * each be null.
   */
  public static class CreateBoardV1 {
    /**
     * Indexes 0 to 3 are used by position in marshaller and Mapper. Both list fields are nullable,
     * as the true flag marks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shareUrl", "shareUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pointRecords", "pointRecords", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Error> errors;

    /**
     * 创建榜后返回的分享链接
     */
    final String shareUrl;

    final List<PointRecord> pointRecords;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The three other arguments are stored by reference exactly as
     * passed.
     */
    public CreateBoardV1(String __typename, List<Error> errors,
        String shareUrl, List<PointRecord> pointRecords) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.errors = errors;
      this.shareUrl = shareUrl;
      this.pointRecords = pointRecords;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Error> errors() {
      return this.errors;
    }

    /**
     * 创建榜后返回的分享链接
     */
    public String shareUrl() {
      return this.shareUrl;
    }

    public List<PointRecord> pointRecords() {
      return this.pointRecords;
    }

    /**
     * Writes the four fields in $responseFields order. Each list item is written through its own
     * marshaller, so nested Error and PointRecord objects are serialised recursively.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error item : (List<Error>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[2], shareUrl);
          writer.writeList($responseFields[3], pointRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PointRecord item : (List<PointRecord>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateBoardV1{"
          + "__typename=" + __typename + ", "
          + "errors=" + errors + ", "
          + "shareUrl=" + shareUrl + ", "
          + "pointRecords=" + pointRecords
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBoardV1) {
        CreateBoardV1 that = (CreateBoardV1) o;
        // The three optional fields are compared null-safely; the required __typename is compared
        // directly.
        return ((this.__typename.equals(that.__typename)) && (this.errors == null ? that.errors == null : this.errors.equals(that.errors)) && (this.shareUrl == null ? that.shareUrl == null : this.shareUrl.equals(that.shareUrl)) && (this.pointRecords == null ? that.pointRecords == null : this.pointRecords.equals(that.pointRecords)));
      }
      return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme over four fields, with 0 used for each
     * null optional field.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= errors == null ? 0 : errors.hashCode();
        h *= 1000003;
        h ^= shareUrl == null ? 0 : shareUrl.hashCode();
        h *= 1000003;
        h ^= pointRecords == null ? 0 : pointRecords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new Builder shares the same list instances. The Mutator overloads below replace those
     * lists with fresh ones rather than editing them.
     */
    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).errors(this.errors).shareUrl(this.shareUrl).pointRecords(this.pointRecords);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<Error> errors;

      private String shareUrl;

      private List<PointRecord> pointRecords;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder errors(List<Error> errors) {
        this.errors = errors;
        return this;
      }

      /**
       * 创建榜后返回的分享链接
       */
      public Builder shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
      }

      public Builder pointRecords(List<PointRecord> pointRecords) {
        this.pointRecords = pointRecords;
        return this;
      }

      /**
       * Turns each current Error into a builder, keeping null entries as null, and lets mutator
       * add, remove, reorder or edit the builders. It then builds a fresh ArrayList. Afterwards
       * errors is non-null even if it was null before. For example, with errors null and a mutator
       * that adds one builder setting __typename and message, the result is a one-element list. A
       * builder missing __typename or message makes build() throw here.
       */
      public Builder errors(Mutator<List<Error.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final List<Error.Builder> builders = new ArrayList<>();
        final List<Error> collection = this.errors;
        if (collection != null) {
          for (Error item : collection) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        final List<Error> list = new ArrayList<>();
        for (Error.Builder item : builders) {
          list.add(item != null ? item.build() : null);
        }
        this.errors = list;
        return this;
      }

      /**
       * Applies the same rebuild steps as errors(Mutator) to PointRecord builders. Each non-null
       * builder must have __typename and fragments set, or build() throws.
       */
      public Builder pointRecords(Mutator<List<PointRecord.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        final List<PointRecord.Builder> builders = new ArrayList<>();
        final List<PointRecord> collection = this.pointRecords;
        if (collection != null) {
          for (PointRecord item : collection) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        final List<PointRecord> list = new ArrayList<>();
        for (PointRecord.Builder item : builders) {
          list.add(item != null ? item.build() : null);
        }
        this.pointRecords = list;
        return this;
      }

      /**
       * Only __typename is required; shareUrl and both lists stay null if never set.
       */
      public CreateBoardV1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateBoardV1(__typename, errors, shareUrl, pointRecords);
      }
    }

    /**
     * Keeps one child mapper per element type and reuses it for every list item.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateBoardV1> {
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      final PointRecord.Mapper pointRecordFieldMapper = new PointRecord.Mapper();

      @Override
      public CreateBoardV1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and handed to errorFieldMapper. A null errors field
        // is allowed because the field is declared optional.
        final List<Error> errors = reader.readList($responseFields[1], new ResponseReader.ListReader<Error>() {
          @Override
          public Error read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Error>() {
              @Override
              public Error read(ResponseReader reader) {
                return errorFieldMapper.map(reader);
              }
            });
          }
        });
        final String shareUrl = reader.readString($responseFields[2]);
        final List<PointRecord> pointRecords = reader.readList($responseFields[3], new ResponseReader.ListReader<PointRecord>() {
          @Override
          public PointRecord read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PointRecord>() {
              @Override
              public PointRecord read(ResponseReader reader) {
                return pointRecordFieldMapper.map(reader);
              }
            });
          }
        });
        return new CreateBoardV1(__typename, errors, shareUrl, pointRecords);
      }
    }
  }

  /**
   * One element of pointRecords. Its own selection holds only __typename; the remaining fields
   * come from the PointRecordsFragment spread and are kept in Fragments.
   */
  public static class PointRecord {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required, so every PointRecord carries a fragment.
     */
    public PointRecord(String __typename, Fragments fragments) {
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
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same writer right after __typename, giving one
          // flat object, which matches how Mapper reads it.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PointRecord{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PointRecord) {
        PointRecord that = (PointRecord) o;
        return ((this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(this.__typename).fragments(this.fragments);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private Fragments fragments;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder fragments(Fragments fragments) {
        this.fragments = fragments;
        return this;
      }

      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      public PointRecord build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new PointRecord(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PointRecord> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public PointRecord map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader rather than a nested one, because the fragment's fields sit in
        // the same object as __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PointRecord(__typename, fragments);
      }
    }

    /**
     * Groups the fragment data of a PointRecord. This selection spreads only PointRecordsFragment.
     */
    public static class Fragments {
      final PointRecordsFragment pointRecordsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PointRecordsFragment pointRecordsFragment) {
        this.pointRecordsFragment = Utils.checkNotNull(pointRecordsFragment, "pointRecordsFragment == null");
      }

      /**
       * 榜中记录片段
       */
      public PointRecordsFragment pointRecordsFragment() {
        return this.pointRecordsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // nesting them under a key.
            writer.writeFragment(pointRecordsFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "pointRecordsFragment=" + pointRecordsFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.pointRecordsFragment.equals(that.pointRecordsFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pointRecordsFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().pointRecordsFragment(this.pointRecordsFragment);
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private PointRecordsFragment pointRecordsFragment;

        Builder() {
        }

        public Builder pointRecordsFragment(PointRecordsFragment pointRecordsFragment) {
          this.pointRecordsFragment = pointRecordsFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(pointRecordsFragment, "pointRecordsFragment == null");
          return new Fragments(pointRecordsFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits the fragment to objects whose __typename is PointRecord;
         * __typename is the key checked against that condition.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {
              "PointRecord"
            })))
        };

        final PointRecordsFragment.Mapper pointRecordsFragmentFieldMapper = new PointRecordsFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Fragments requires a non-null value, so its constructor throws if readFragment yields
          // null.
          final PointRecordsFragment pointRecordsFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<PointRecordsFragment>() {
            @Override
            public PointRecordsFragment read(ResponseReader reader) {
              return pointRecordsFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(pointRecordsFragment);
        }
      }
    }
  }
}
