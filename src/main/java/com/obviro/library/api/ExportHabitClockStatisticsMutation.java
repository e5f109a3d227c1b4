/*
 * Defines a GraphQL mutation that sends one required input object to exportHabitClockStatistics
 * and reads back a type name and an export URL. A caller builds it through the constructor or
 * Builder, both of which reject a null input; Variables then exposes that input as a read-only
 * value map and as a marshaller that writes it under the name "input". Parsing goes through
 * Apollo's SimpleOperationResponseParser, which uses responseFieldMapper() to get a Data.Mapper;
 * that mapper hands the nested object to ExportHabitClockStatistics.Mapper. Data and
 * ExportHabitClockStatistics are immutable values that compute hashCode and toString once and
 * cache them, with builders for making edited copies.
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
import com.obviro.library.api.type.ExportHabitClockStatisticsInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

public final class ExportHabitClockStatisticsMutation implements Mutation<ExportHabitClockStatisticsMutation.Data, ExportHabitClockStatisticsMutation.Data, ExportHabitClockStatisticsMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It is a literal kept apart from QUERY_DOCUMENT, so
   * editing the document text does not change it.
   */
  public static final String OPERATION_ID = "20b13323f6f96bafdf6c58bcbe7ca0227b1d3ea122bb5bc55d896e5ae2a2c7ef";

  /**
   * Minified once when the class loads. The two fields selected inside the result object are the
   * ones ExportHabitClockStatistics.$responseFields reads, so a selection added here without a
   * matching ResponseField there is never read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation ExportHabitClockStatisticsMutation($input:ExportHabitClockStatisticsInput!) {\n"
        + "  exportHabitClockStatistics(input:$input) {\n"
        + "    __typename\n"
        + "    habitClockStatisticsUrl\n"
        + "  }\n"
        + "}");

  /**
   * A single anonymous instance shared by every mutation object; name() always returns the same
   * operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ExportHabitClockStatisticsMutation";
    }
  };

  private final ExportHabitClockStatisticsMutation.Variables variables;

  public ExportHabitClockStatisticsMutation(ExportHabitClockStatisticsInput input) {
    // Rejecting null here keeps Variables from ever holding a null input; otherwise the Variables
    // marshaller would fail later when it calls input.marshaller().
    Utils.checkNotNull(input, "input == null");
    variables = new ExportHabitClockStatisticsMutation.Variables(input);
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ExportHabitClockStatisticsMutation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new ExportHabitClockStatisticsMutation.Data.Mapper();
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Passes this operation to the parser so that the parser can get responseFieldMapper() and
    // wrapData() from it.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Uses the default scalar adapters, which is enough here because the response fields are read
    // with readString.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The input setter accepts null, so build() checks again and fails with the same message if
   * input was never set.
   */
  public static final class Builder {
    private ExportHabitClockStatisticsInput input;

    Builder() {
    }

    public Builder input(ExportHabitClockStatisticsInput input) {
      this.input = input;
      return this;
    }

    public ExportHabitClockStatisticsMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new ExportHabitClockStatisticsMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final ExportHabitClockStatisticsInput input;

    /**
     * LinkedHashMap keeps entries in the order they were added. valueMap() wraps it in an
     * unmodifiable view, so callers can read the map but cannot add to it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ExportHabitClockStatisticsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ExportHabitClockStatisticsInput input() {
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
          // Writes the input's own marshaller as a nested object under the key "input", which
          // matches the $input variable declared in QUERY_DOCUMENT.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Export habit clock statistics
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one nullable object field. Its arguments map binds the argument named input to the
     * operation variable named input. Both the marshaller and the Mapper use index 0, so the two
     * must stay aligned.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("exportHabitClockStatistics", "exportHabitClockStatistics", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The cached hash and string are volatile. Two threads may both compute them, but they get the
     * same result, so either write is correct.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final ExportHabitClockStatistics exportHabitClockStatistics;

    public Data(ExportHabitClockStatistics exportHabitClockStatistics) {
      this.exportHabitClockStatistics = exportHabitClockStatistics;
    }

    /**
     * exportHabitClockStatistics
     *
     * Export habit clock statistics
     */
    public ExportHabitClockStatistics exportHabitClockStatistics() {
      return this.exportHabitClockStatistics;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // A null result is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], exportHabitClockStatistics != null ? exportHabitClockStatistics.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "exportHabitClockStatistics=" + exportHabitClockStatistics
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
        // Compares the nullable field safely: two nulls count as equal, and a null never equals a
        // non-null value.
        return ((this.exportHabitClockStatistics == null) ? (that.exportHabitClockStatistics == null) : this.exportHabitClockStatistics.equals(that.exportHabitClockStatistics));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1, h becomes 1000003 and is then XORed with the field's hash. A null field
        // adds 0, so its hash is exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (exportHabitClockStatistics == null) ? 0 : exportHabitClockStatistics.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder().exportHabitClockStatistics(this.exportHabitClockStatistics);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private ExportHabitClockStatistics exportHabitClockStatistics;

      Builder() {
      }

      public Builder exportHabitClockStatistics(ExportHabitClockStatistics exportHabitClockStatistics) {
        this.exportHabitClockStatistics = exportHabitClockStatistics;
        return this;
      }

      public Builder exportHabitClockStatistics(Mutator<ExportHabitClockStatistics.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // The mutator edits a copy of the current value, or an empty builder if there is none.
        // When it starts empty, the mutator must set both fields, or builder.build() throws.
        ExportHabitClockStatistics.Builder builder = this.exportHabitClockStatistics != null ? this.exportHabitClockStatistics.toBuilder() : ExportHabitClockStatistics.builder();
        mutator.accept(builder);
        this.exportHabitClockStatistics = builder.build();
        return this;
      }

      public Data build() {
        return new Data(exportHabitClockStatistics);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is created per Data.Mapper and reused for every map call.
       */
      final ExportHabitClockStatistics.Mapper exportHabitClockStatisticsFieldMapper = new ExportHabitClockStatistics.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader it receives to the shared field
        // mapper.
        final ExportHabitClockStatistics exportHabitClockStatistics = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ExportHabitClockStatistics>() {
          @Override
          public ExportHabitClockStatistics read(ResponseReader reader) {
            return exportHabitClockStatisticsFieldMapper.map(reader);
          }
        });
        return new Data(exportHabitClockStatistics);
      }
    }
  }

  /**
   * Information about the exported data and it's URL
   */
  public static class ExportHabitClockStatistics {
    /**
     * Both fields are declared non-nullable (false), which matches the null checks in the
     * constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("habitClockStatisticsUrl", "habitClockStatisticsUrl", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    final String habitClockStatisticsUrl;

    public ExportHabitClockStatistics(String __typename,
        String habitClockStatisticsUrl) {
      // Both values are checked for null, so a response that lacks either field makes the Mapper
      // throw instead of producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.habitClockStatisticsUrl = Utils.checkNotNull(habitClockStatisticsUrl, "habitClockStatisticsUrl == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The URL of the exported file
     */
    public String habitClockStatisticsUrl() {
      return this.habitClockStatisticsUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], habitClockStatisticsUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ExportHabitClockStatistics{"
          + "__typename=" + __typename + ", "
          + "habitClockStatisticsUrl=" + habitClockStatisticsUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ExportHabitClockStatistics) {
        ExportHabitClockStatistics that = (ExportHabitClockStatistics) o;
        // No null guards are needed because the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.habitClockStatisticsUrl.equals(that.habitClockStatisticsUrl);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two rounds of multiply-then-XOR: h = (1000003 ^ hash(__typename)) * 1000003 ^
        // hash(habitClockStatisticsUrl). The multiply between fields means that swapping the two
        // values usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= habitClockStatisticsUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // Copies both current values so a caller can change one field and rebuild without touching
      // the other.
      return new Builder().__typename(this.__typename)
        .habitClockStatisticsUrl(this.habitClockStatisticsUrl);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String habitClockStatisticsUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * The URL of the exported file
       */
      public Builder habitClockStatisticsUrl(String habitClockStatisticsUrl) {
        this.habitClockStatisticsUrl = habitClockStatisticsUrl;
        return this;
      }

      public ExportHabitClockStatistics build() {
        // Checks before constructing so that a missing field fails with the field's own message.
        // The constructor would reject null as well.
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(habitClockStatisticsUrl, "habitClockStatisticsUrl == null");
        return new ExportHabitClockStatistics(__typename, habitClockStatisticsUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<ExportHabitClockStatistics> {
      @Override
      public ExportHabitClockStatistics map(ResponseReader reader) {
        // Reads by the same indices the marshaller writes, index 0 for __typename and index 1 for
        // the URL. Reordering $responseFields changes both sides together.
        final String __typename = reader.readString($responseFields[0]);
        final String habitClockStatisticsUrl = reader.readString($responseFields[1]);
        return new ExportHabitClockStatistics(__typename, habitClockStatisticsUrl);
      }
    }
  }
}
