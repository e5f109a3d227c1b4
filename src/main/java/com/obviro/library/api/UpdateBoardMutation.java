/*
 * Describes a GraphQL mutation that sends one UpdateBoardInput and reads back an updateBoard
 * result holding an error list, a share URL and point records. A caller builds the operation from
 * an input, either directly or through Builder. Variables exposes that input as a one-entry
 * name-to-value map and as a marshaller that writes it under the key "input".
 * SimpleOperationResponseParser turns the response into Data by way of Data.Mapper, which hands
 * the nested objects to UpdateBoard.Mapper, Error.Mapper and PointRecord.Mapper.
 * PointRecord.Mapper in turn delegates to PointRecordsFragment.Mapper. Each result class is
 * immutable, caches its toString and hashCode, and writes its fields back in the order of its own
 * $responseFields array.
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
import com.obviro.library.api.type.UpdateBoardInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class UpdateBoardMutation implements Mutation<UpdateBoardMutation.Data, UpdateBoardMutation.Data, UpdateBoardMutation.Variables> {
  /**
   * Returned as-is by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the query text leaves this value unchanged.
   */
  public static final String OPERATION_ID = "c600abfaba12da1cac205e7d58ad8fac3fb6631c6639c7d1b94eefd74e0e3b6a";

  /**
   * Minified once, when the class loads. The selections must line up with the $responseFields
   * arrays below, because the mappers read fields by the names listed there. A field added here
   * without a matching array entry and mapper read is never picked up. The fragment definition is
   * appended because the pointRecords selection spreads it by name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateBoardMutation($input:UpdateBoardInput!) {\n"
        + "  updateBoard(input:$input) {\n"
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

  /**
   * A single shared instance, so name() returns the same object on every call; the string equals
   * the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "UpdateBoardMutation";
    }
  };

  private final UpdateBoardMutation.Variables variables;

  /**
   * A null input is rejected here, so on this path Variables never holds null and its marshaller
   * can call input.marshaller() without a check.
   */
  public UpdateBoardMutation(UpdateBoardInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateBoardMutation.Variables(input);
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
  public UpdateBoardMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateBoardMutation.Data> responseFieldMapper() {
    return new UpdateBoardMutation.Data.Mapper();
  }

  /**
   * Data is both the parsed and the wrapped type here, so the parsed value is passed through
   * unchanged.
   */
  @Override
  public UpdateBoardMutation.Data wrapData(UpdateBoardMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the response from source, using scalarTypeAdapters for custom scalars. This operation is
   * passed along so the parser can reach responseFieldMapper() and build Data from the data
   * section.
   */
  @Override
  public Response<UpdateBoardMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that falls back to the library's default scalar adapters.
   */
  @Override
  public Response<UpdateBoardMutation.Data> parse(BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static UpdateBoardMutation.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable alternative to the constructor. input may be set repeatedly, and the last value wins;
   * build() throws if input was never set or was set to null.
   */
  public static final class Builder {
    private UpdateBoardInput input;

    Builder() {
    }

    public Builder input(UpdateBoardInput input) {
      this.input = input;
      return this;
    }

    public UpdateBoardMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateBoardMutation(input);
    }
  }

  /**
   * Carries the operation's single variable, both for the request body and as a lookup map.
   */
  public static final class Variables extends Operation.Variables {
    private final UpdateBoardInput input;

    /**
     * Insertion-ordered map with the single key "input". As a transient field it is left out of
     * Java serialization, while the input field itself is not. valueMap() hands out a read-only
     * view of it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UpdateBoardInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UpdateBoardInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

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
   * Root of the parsed response, holding only the updateBoard object.
   */
  public static class Data implements Operation.Data {
    /**
     * A single object field. Its argument map binds the argument input to the operation variable
     * named input, as {kind: Variable, variableName: input}, rather than to a literal. The true
     * flag marks the field optional, so Data accepts a null updateBoard.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateBoard", "updateBoard", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no updateBoard object, so callers of updateBoard() must check
     * for it.
     */
    final UpdateBoard updateBoard;

    /**
     * Lazily filled cache. It is volatile so a value written by one thread is visible to others;
     * two threads may both build the string, but the final fields make the results identical.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept because 0 is a legitimate hash value and cannot itself mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateBoard updateBoard) {
      this.updateBoard = updateBoard;
    }

    public UpdateBoard updateBoard() {
      return this.updateBoard;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When updateBoard is absent, null is passed instead of a marshaller, so marshaller() is
          // never called on a null object.
          writer.writeObject($responseFields[0], updateBoard != null ? updateBoard.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateBoard=" + updateBoard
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
        // Null-safe comparison: two Data instances are equal when both updateBoard values are null
        // or the two objects are equal.
        return ((this.updateBoard == null) ? (that.updateBoard == null) : this.updateBoard.equals(that.updateBoard));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing the field's hash.
        // With a null updateBoard the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateBoard == null) ? 0 : updateBoard.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the reference rather than the object. UpdateBoard is immutable, so sharing it cannot
     * carry changes back into this Data.
     */
    public Builder toBuilder() {
      return new Builder().updateBoard(updateBoard);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private UpdateBoard updateBoard;

      Builder() {
      }

      public Builder updateBoard(UpdateBoard updateBoard) {
        this.updateBoard = updateBoard;
        return this;
      }

      /**
       * Starts from a builder of the current value, or from an empty one, lets the mutator edit
       * it, and then rebuilds. When starting empty, the mutator must set __typename, or
       * UpdateBoard.Builder.build() throws.
       */
      public Builder updateBoard(Mutator<UpdateBoard.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        UpdateBoard.Builder builder = this.updateBoard != null ? this.updateBoard.toBuilder() : UpdateBoard.builder();
        mutator.accept(builder);
        this.updateBoard = builder.build();
        return this;
      }

      /**
       * No null check, which matches the optional updateBoard field.
       */
      public Data build() {
        return new Data(updateBoard);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map() call.
       */
      final UpdateBoard.Mapper updateBoardFieldMapper = new UpdateBoard.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback adapts UpdateBoard.Mapper to the reader interface. The reader
        // passed to the callback is positioned on the nested updateBoard object, not on the root.
        final UpdateBoard updateBoard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateBoard>() {
          @Override
          public UpdateBoard read(ResponseReader reader) {
            return updateBoardFieldMapper.map(reader);
          }
        });
        return new Data(updateBoard);
      }
    }
  }

  /**
   * Payload of the mutation: server-side errors, a share URL and the resulting point records.
   */
  public static class UpdateBoard {
    /**
     * This order is the read order in Mapper and the write order in marshaller(). Only __typename
     * is marked non-optional (false), which matches the constructor's null check; errors, shareUrl
     * and pointRecords may each be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("errors", "errors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shareUrl", "shareUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pointRecords", "pointRecords", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * May be null. Entries are Error objects read from the nested errors list; the Mutator builder
     * keeps null entries as null.
     */
    final List<Error> errors;

    final String shareUrl;

    /**
     * May be null. Each entry wraps its record's data in PointRecord.Fragments rather than in
     * direct fields.
     */
    final List<PointRecord> pointRecords;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateBoard(String __typename, List<Error> errors,
        String shareUrl, List<PointRecord> pointRecords) {
      // Only __typename is enforced; the other three fields keep whatever they are given, null
      // included.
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

    public String shareUrl() {
      return this.shareUrl;
    }

    public List<PointRecord> pointRecords() {
      return this.pointRecords;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The raw list is cast back to Error, and each item is written through its own
          // marshaller. Entries must therefore be non-null, because each is asked for its
          // marshaller.
          writer.writeList($responseFields[1], errors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Error $item : (List<Error>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Written between the two lists so that the write order stays the same as the
          // $responseFields order.
          writer.writeString($responseFields[2], shareUrl);
          writer.writeList($responseFields[3], pointRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PointRecord $item : (List<PointRecord>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateBoard{"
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
      if (o instanceof UpdateBoard) {
        UpdateBoard that = (UpdateBoard) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // optional fields use null-safe checks, and the lists compare element by element through
        // List.equals.
        return this.__typename.equals(that.__typename)
         && ((this.errors == null) ? (that.errors == null) : this.errors.equals(that.errors))
         && ((this.shareUrl == null) ? (that.shareUrl == null) : this.shareUrl.equals(that.shareUrl))
         && ((this.pointRecords == null) ? (that.pointRecords == null) : this.pointRecords.equals(that.pointRecords));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data, folded over four fields in declaration order, with null fields
        // contributing 0. For example, with every optional field null, the result is ((1000003 ^
        // t) * 1000003 * 1000003) * 1000003, where t is the __typename hash; int overflow simply
        // wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (errors == null) ? 0 : errors.hashCode();
        h *= 1000003;
        h ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
        h *= 1000003;
        h ^= (pointRecords == null) ? 0 : pointRecords.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Shares the existing list references. The Mutator overloads later swap in new ArrayLists,
      // so edits made through them never touch the lists held by this object.
      return new Builder().__typename(__typename).errors(errors).shareUrl(shareUrl).pointRecords(pointRecords);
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

      public Builder shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
      }

      public Builder pointRecords(List<PointRecord> pointRecords) {
        this.pointRecords = pointRecords;
        return this;
      }

      /**
       * Turns each current Error into a builder, keeping nulls as null, and lets the mutator add,
       * remove or edit builders. It then builds every builder into a fresh list. A null errors
       * field starts the mutator from an empty list, and afterwards errors is never null. For
       * example, two errors and a mutator that removes index 0 leave a one-element list.
       * Error.Builder.build() throws if a builder lacks __typename or message.
       */
      public Builder errors(Mutator<List<Error.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Error.Builder> builders = new ArrayList<>();
        if (this.errors != null) {
          for (Error $item : this.errors) {
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Error> $result = new ArrayList<>();
        for (Error.Builder $item : builders) {
          $result.add($item != null ? $item.build() : null);
        }
        this.errors = $result;
        return this;
      }

      /**
       * Same round trip as the errors overload. A PointRecord.Builder must have both __typename
       * and fragments set by the time it is built, or build() throws.
       */
      public Builder pointRecords(Mutator<List<PointRecord.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<PointRecord.Builder> builders = new ArrayList<>();
        if (this.pointRecords != null) {
          for (PointRecord $item : this.pointRecords) {
            builders.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<PointRecord> $result = new ArrayList<>();
        for (PointRecord.Builder $item : builders) {
          $result.add($item != null ? $item.build() : null);
        }
        this.pointRecords = $result;
        return this;
      }

      /**
       * Only __typename is required; an UpdateBoard with null errors, shareUrl and pointRecords is
       * valid.
       */
      public UpdateBoard build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UpdateBoard(__typename, errors, shareUrl, pointRecords);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateBoard> {
      /**
       * The item mappers are created once per UpdateBoard.Mapper and reused for every list
       * element.
       */
      final Error.Mapper errorFieldMapper = new Error.Mapper();

      final PointRecord.Mapper pointRecordFieldMapper = new PointRecord.Mapper();

      @Override
      public UpdateBoard map(ResponseReader reader) {
        // The __typename read here goes straight to the constructor, which throws if the response
        // lacked it.
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader callback runs for each element of the errors list, and each element is
        // read as an object through Error.Mapper.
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
        // Each pointRecords element goes through PointRecord.Mapper, which reads __typename and
        // then the fragment fields from the same element reader.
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
        return new UpdateBoard(__typename, errors, shareUrl, pointRecords);
      }
    }
  }

  /**
   * One entry of the errors list. All three fields are marked non-optional (false).
   */
  public static class Error {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("code", "code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive int, so it is never null; a Builder that never sets it builds with 0.
     */
    final int code;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Error(String __typename, int code, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.code = code;
      // Like __typename, message is required, and a null value throws here.
      this.message = Utils.checkNotNull(message, "message == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int code() {
      return this.code;
    }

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
        return this.__typename.equals(that.__typename)
         && this.code == that.code
         && this.message.equals(that.message);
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
        // code is folded in as its own value, since an int is its own hash.
        h ^= code;
        h *= 1000003;
        h ^= message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().__typename(__typename).code(code).message(message);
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

      public Builder code(int code) {
        this.code = code;
        return this;
      }

      public Builder message(String message) {
        this.message = message;
        return this;
      }

      /**
       * Both string fields are checked up front, while code needs no check and keeps 0 if never
       * set.
       */
      public Error build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(message, "message == null");
        return new Error(__typename, code, message);
      }
    }

    /**
     * Reads the three fields in $responseFields order and relies on the constructor for the null
     * checks.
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
   * A single point record. Only __typename is a direct field; the record's data comes from
   * PointRecordsFragment, held in Fragments and read from the same response object.
   */
  public static class PointRecord {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: the constructor and Builder.build() both reject null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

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
          // The fragment's fields are written into the same writer right after __typename, not as
          // a nested object, because a fragment spread places its fields in the enclosing object.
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
        // Both fields are non-null by construction, so they are compared without null checks.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
      return new Builder().__typename(__typename).fragments(fragments);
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

      /**
       * Edits the current Fragments through its builder, or through an empty one. An empty start
       * must receive a pointRecordsFragment, or Fragments.Builder.build() throws.
       */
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
        // Uses the same reader that supplied __typename, so the fragment's fields come from the
        // same response object rather than from a nested one.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PointRecord(__typename, fragments);
      }
    }

    /**
     * Holds the named fragments spread into a point record selection, here only
     * PointRecordsFragment.
     */
    public static class Fragments {
      final PointRecordsFragment pointRecordsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PointRecordsFragment pointRecordsFragment) {
        // Required, so every Fragments instance carries fragment data, and
        // PointRecord.marshaller() can write it unconditionally.
        this.pointRecordsFragment = Utils.checkNotNull(pointRecordsFragment, "pointRecordsFragment == null");
      }

      public PointRecordsFragment pointRecordsFragment() {
        return this.pointRecordsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller write its fields into the current
            // object.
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
          return this.pointRecordsFragment.equals(that.pointRecordsFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Same fold as the other classes over one field: 1000003 ^ h, where h is the fragment's
          // hash.
          h ^= pointRecordsFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public Builder toBuilder() {
        return new Builder().pointRecordsFragment(pointRecordsFragment);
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
         * The type condition limits the fragment to objects whose __typename is PointRecord. This
         * condition matches the "on PointRecord" clause of the fragment in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"PointRecord"})}))
        };

        /**
         * Created once per Fragments.Mapper and reused for every point record read.
         */
        final PointRecordsFragment.Mapper pointRecordsFragmentFieldMapper = new PointRecordsFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The callback hands the reader to PointRecordsFragment.Mapper. A null result is then
          // rejected by the Fragments constructor.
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
