/*
 * Sends the createTeacherActivity mutation with a CreateTeacherActivityInput and reads back the
 * new activity's id, the point records it produced and a lottery page URL. The input is checked to
 * be non-null and kept in Variables, which marshals it as the variable input. On reply, parse()
 * runs SimpleOperationResponseParser with Data.Mapper, which descends into
 * CreateTeacherActivity.Mapper. That mapper reads the created activity through
 * CreatedTeacherActivity.Mapper and each list item through PointRecord.Mapper, whose
 * Fragments.Mapper fills the shared PointRecordsFragment from the same reader. Each response type
 * is an immutable value with lazily cached toString and hashCode, and a Builder for making altered
 * copies.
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
import com.obviro.library.api.type.CreateTeacherActivityInput;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class CreateActivityMutation implements Mutation<CreateActivityMutation.Data, CreateActivityMutation.Data, CreateActivityMutation.Variables> {
  public static final String OPERATION_ID = "d5030e9de2d6c5fd3234e5a5f4230f4678fdc55080c35bfc33fdfc3201731551";

  /**
   * The PointRecordsFragment definition is carried after the mutation because the pointRecords
   * selection spreads that fragment. The fragment's field list must match what
   * PointRecordsFragment.Mapper reads. The text is minified once, at class load.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateActivityMutation($input: CreateTeacherActivityInput!) {\n"
        + "  createTeacherActivity(input: $input) {\n"
        + "    __typename\n"
        + "    createdTeacherActivity {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    pointRecords {\n"
        + "      __typename\n"
        + "      ... PointRecordsFragment\n"
        + "    }\n"
        + "    lotteryH5Url\n"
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
   * Shared by every instance; its text matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateActivityMutation";
    }
  };

  /**
   * Fixed at construction, so one operation object always sends the same input.
   */
  private final CreateActivityMutation.Variables variables;

  /**
   * A null input is rejected here, before any request or variable map is built.
   */
  public CreateActivityMutation(CreateTeacherActivityInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateActivityMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is already the result type, so it is returned as it is.
   */
  @Override
  public CreateActivityMutation.Data wrapData(CreateActivityMutation.Data data) {
    return data;
  }

  @Override
  public CreateActivityMutation.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh mapper, which creates its nested mappers once and reuses them across
   * the whole response.
   */
  @Override
  public ResponseFieldMapper<CreateActivityMutation.Data> responseFieldMapper() {
    return new CreateActivityMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses the response body from source, applying the given adapters to custom scalars such as
   * the ID of the created activity.
   */
  @Override
  public Response<CreateActivityMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same parse, but with ScalarTypeAdapters.DEFAULT as the adapters.
   */
  @Override
  public Response<CreateActivityMutation.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input() accepts null, so build() rechecks it and fails at build time when input was never set.
   */
  public static final class Builder {
    private CreateTeacherActivityInput input;

    Builder() {
    }

    public Builder input(CreateTeacherActivityInput input) {
      this.input = input;
      return this;
    }

    public CreateActivityMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateActivityMutation(input);
    }
  }

  /**
   * Carries the single operation variable. valueMap lists it under the key input and is transient,
   * so Java serialization skips it; valueMap() hands out a read-only view.
   */
  public static final class Variables extends Operation.Variables {
    private final CreateTeacherActivityInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CreateTeacherActivityInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CreateTeacherActivityInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller, which writes input through the input type's own
      // marshaller as the request's variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only top-level field, which is optional. Its input argument is described as a reference
     * to the operation variable named input.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createTeacherActivity", "createTeacherActivity", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This field is null when the response carries no object for it.
     */
    final CreateTeacherActivity createTeacherActivity;

    /**
     * The caches for toString and hashCode are filled on first use. Final fields keep them valid,
     * and volatile lets other threads see a stored value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateTeacherActivity createTeacherActivity) {
      this.createTeacherActivity = createTeacherActivity;
    }

    public CreateTeacherActivity createTeacherActivity() {
      return this.createTeacherActivity;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createTeacherActivity != null ? createTeacherActivity.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createTeacherActivity=" + createTeacherActivity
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
        return ((this.createTeacherActivity == null) ? (that.createTeacherActivity == null) : this.createTeacherActivity.equals(that.createTeacherActivity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with a null createTeacherActivity, h = 1 × 1000003 XOR 0 = 1000003;
      // otherwise the nested object's hash is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createTeacherActivity == null) ? 0 : createTeacherActivity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .createTeacherActivity(this.createTeacherActivity);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private CreateTeacherActivity createTeacherActivity;

      Builder() {
      }

      public Builder createTeacherActivity(CreateTeacherActivity createTeacherActivity) {
        this.createTeacherActivity = createTeacherActivity;
        return this;
      }

      /**
       * Starts from a copy of the current value's builder, or from a blank one when none is set,
       * so the existing object is left unchanged. The mutator edits that builder, and the rebuilt
       * object replaces the field.
       */
      public Builder createTeacherActivity(Mutator<CreateTeacherActivity.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreateTeacherActivity.Builder builder = this.createTeacherActivity != null ? this.createTeacherActivity.toBuilder() : CreateTeacherActivity.builder();
        mutator.accept(builder);
        this.createTeacherActivity = builder.build();
        return this;
      }

      public Data build() {
        return new Data(createTeacherActivity);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateTeacherActivity.Mapper createTeacherActivityFieldMapper = new CreateTeacherActivity.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested mapper runs only when the field holds an object; otherwise Data receives
        // null.
        final CreateTeacherActivity createTeacherActivity = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateTeacherActivity>() {
          @Override
          public CreateTeacherActivity read(ResponseReader reader) {
            return createTeacherActivityFieldMapper.map(reader);
          }
        });
        return new Data(createTeacherActivity);
      }
    }
  }

  public static class CreateTeacherActivity {
    /**
     * The descriptor order is the order in which the marshaller writes and the mapper reads. Only
     * __typename is required; the other three fields may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("createdTeacherActivity", "createdTeacherActivity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("pointRecords", "pointRecords", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lotteryH5Url", "lotteryH5Url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final CreatedTeacherActivity createdTeacherActivity;

    /**
     * Each record wraps a PointRecordsFragment. The list is null when the response has no list for
     * this field.
     */
    final List<PointRecord> pointRecords;

    final String lotteryH5Url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The list is stored exactly as given.
     */
    public CreateTeacherActivity(String __typename, CreatedTeacherActivity createdTeacherActivity, List<PointRecord> pointRecords, String lotteryH5Url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdTeacherActivity = createdTeacherActivity;
      this.pointRecords = pointRecords;
      this.lotteryH5Url = lotteryH5Url;
    }

    public String __typename() {
      return this.__typename;
    }

    public CreatedTeacherActivity createdTeacherActivity() {
      return this.createdTeacherActivity;
    }

    public List<PointRecord> pointRecords() {
      return this.pointRecords;
    }

    public String lotteryH5Url() {
      return this.lotteryH5Url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], createdTeacherActivity != null ? createdTeacherActivity.marshaller() : null);
          // Each item is cast to PointRecord and written as an object by its own marshaller, so
          // the list may hold only PointRecord instances.
          writer.writeList($responseFields[2], pointRecords, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((PointRecord) $item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[3], lotteryH5Url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateTeacherActivity{"
          + "__typename=" + __typename + ", "
          + "createdTeacherActivity=" + createdTeacherActivity + ", "
          + "pointRecords=" + pointRecords + ", "
          + "lotteryH5Url=" + lotteryH5Url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateTeacherActivity) {
        CreateTeacherActivity that = (CreateTeacherActivity) o;
        // __typename is compared directly because the constructor keeps it non-null, while the
        // other fields are compared null-aware. pointRecords uses List.equals, so the order of the
        // records matters.
        return this.__typename.equals(that.__typename)
         && ((this.createdTeacherActivity == null) ? (that.createdTeacherActivity == null) : this.createdTeacherActivity.equals(that.createdTeacherActivity))
         && ((this.pointRecords == null) ? (that.pointRecords == null) : this.pointRecords.equals(that.pointRecords))
         && ((this.lotteryH5Url == null) ? (that.lotteryH5Url == null) : this.lotteryH5Url.equals(that.lotteryH5Url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h = 1000003 XOR hash(__typename). Then, for each of
      // createdTeacherActivity, pointRecords and lotteryH5Url in turn, h is multiplied by 1000003
      // (int overflow wraps) and XORed with that field's hash, or 0 when it is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdTeacherActivity == null) ? 0 : createdTeacherActivity.hashCode();
        h *= 1000003;
        h ^= (pointRecords == null) ? 0 : pointRecords.hashCode();
        h *= 1000003;
        h ^= (lotteryH5Url == null) ? 0 : lotteryH5Url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .createdTeacherActivity(this.createdTeacherActivity)
        .pointRecords(this.pointRecords)
        .lotteryH5Url(this.lotteryH5Url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private CreatedTeacherActivity createdTeacherActivity;

      private List<PointRecord> pointRecords;

      private String lotteryH5Url;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder createdTeacherActivity(CreatedTeacherActivity createdTeacherActivity) {
        this.createdTeacherActivity = createdTeacherActivity;
        return this;
      }

      /**
       * Edits a copy of the current created activity, or a blank builder when none is set. The
       * rebuild fails if __typename is still missing.
       */
      public Builder createdTeacherActivity(Mutator<CreatedTeacherActivity.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        CreatedTeacherActivity.Builder builder = this.createdTeacherActivity != null ? this.createdTeacherActivity.toBuilder() : CreatedTeacherActivity.builder();
        mutator.accept(builder);
        this.createdTeacherActivity = builder.build();
        return this;
      }

      public Builder pointRecords(List<PointRecord> pointRecords) {
        this.pointRecords = pointRecords;
        return this;
      }

      public Builder lotteryH5Url(String lotteryH5Url) {
        this.lotteryH5Url = lotteryH5Url;
        return this;
      }

      public CreateTeacherActivity build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreateTeacherActivity(__typename, createdTeacherActivity, pointRecords, lotteryH5Url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreateTeacherActivity> {
      /**
       * Both nested mappers are built once per Mapper and reused for every record in the list.
       */
      final CreatedTeacherActivity.Mapper createdTeacherActivityFieldMapper = new CreatedTeacherActivity.Mapper();

      final PointRecord.Mapper pointRecordFieldMapper = new PointRecord.Mapper();

      @Override
      public CreateTeacherActivity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final CreatedTeacherActivity createdTeacherActivity = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CreatedTeacherActivity>() {
          @Override
          public CreatedTeacherActivity read(ResponseReader reader) {
            return createdTeacherActivityFieldMapper.map(reader);
          }
        });
        // Each list entry is read as an object and mapped to a PointRecord by the shared record
        // mapper.
        final List<PointRecord> pointRecords = reader.readList($responseFields[2], new ResponseReader.ListReader<PointRecord>() {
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
        final String lotteryH5Url = reader.readString($responseFields[3]);
        return new CreateTeacherActivity(__typename, createdTeacherActivity, pointRecords, lotteryH5Url);
      }
    }
  }

  public static class CreatedTeacherActivity {
    /**
     * id is read through the ID custom type, so its value passes through the scalar adapters
     * handed to parse().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreatedTeacherActivity(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the custom-type descriptor that
          // forCustomType built for id.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreatedTeacherActivity{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatedTeacherActivity) {
        CreatedTeacherActivity that = (CreatedTeacherActivity) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h = (1000003 XOR hash(__typename)) × 1000003, then XORed with the hash of
      // id, or with 0 when id is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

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

      public CreatedTeacherActivity build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new CreatedTeacherActivity(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<CreatedTeacherActivity> {
      @Override
      public CreatedTeacherActivity map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same cast lets the custom-type read return id as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CreatedTeacherActivity(__typename, id);
      }
    }
  }

  public static class PointRecord {
    /**
     * Only __typename is listed here. The record's other fields are read by Fragments.Mapper from
     * this same reader, not as a nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Never null, because the constructor and build() both reject a missing fragment.
     */
    final Fragments fragments;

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
          // The fragment's fields are written into the same object as __typename rather than into
          // a nested object.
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
      // Worked example: h = (1000003 XOR hash(__typename)) × 1000003 XOR hash(fragments), where
      // the hash of fragments is itself 1000003 XOR the fragment's hash.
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
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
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
       * Copies the current fragments into a builder, or starts from a blank one, applies the
       * mutator and stores the rebuilt value. The rebuild fails if no fragment has been set.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both checks run here, so a half-filled builder fails before construction.
       */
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
        // The same reader is passed on, so the fragment reads its fields from this record's own
        // object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new PointRecord(__typename, fragments);
      }
    }

    /**
     * Holds the fragment spread on each point record, and its single member is always set.
     */
    public static class Fragments {
      final PointRecordsFragment pointRecordsFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PointRecordsFragment pointRecordsFragment) {
        this.pointRecordsFragment = Utils.checkNotNull(pointRecordsFragment, "pointRecordsFragment == null");
      }

      public PointRecordsFragment pointRecordsFragment() {
        return this.pointRecordsFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing record object.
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
        // Worked example: h = 1 × 1000003 = 1000003, then XORed with the fragment's hash.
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
        return new Builder()
          .pointRecordsFragment(this.pointRecordsFragment);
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

        /**
         * Rejects a missing fragment, the same check the constructor makes.
         */
        public Fragments build() {
          Utils.checkNotNull(pointRecordsFragment, "pointRecordsFragment == null");
          return new Fragments(pointRecordsFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The descriptor carries a type condition on PointRecord, so the fragment is read only for
         * objects of that type. For any other type, readFragment gives null and the Fragments
         * constructor rejects it.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            ResponseField.Condition.typeCondition(new String[] {"PointRecord"})))
        };

        final PointRecordsFragment.Mapper pointRecordsFragmentFieldMapper = new PointRecordsFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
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
