/*
 * Describes the GraphQL query PointEntranceOnProfileQuery for an Apollo client. Given a
 * kindergarten id, it fetches that kindergarten's __typename, id and showPointEntranceOnProfile
 * flag. The id is checked for null in both the constructor and the Builder, and it becomes the
 * single $id variable, which is written as the custom scalar CustomType.ID. parse() passes the
 * JSON reply to Apollo's parser, which walks Data.Mapper and then Kindergarten.Mapper using the
 * $responseFields tables; both the mappers and the marshallers depend on the order of those
 * tables. Data and Kindergarten are immutable with lazily cached toString and hashCode, and their
 * Builders and toBuilder() produce modified copies.
 */
package com.obviro.library.api;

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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PointEntranceOnProfileQuery implements Query<PointEntranceOnProfileQuery.Data, PointEntranceOnProfileQuery.Data, PointEntranceOnProfileQuery.Variables> {
  // Fixed identifier returned unchanged by operationId(). It is kept next to QUERY_DOCUMENT and is
  // not computed at run time, so the two are not checked against each other here.
  public static final String OPERATION_ID = "8927530e4eabd87b3d0042e12800e2e9d30350b09dc6224ce203b3453304fec5";

  // $id is declared ID!, that is, non-null. The three selected fields must match
  // Kindergarten.$responseFields entry for entry, because the mapper reads them by index.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query PointEntranceOnProfileQuery($id:ID!) {\n"
        + "  kindergarten(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    showPointEntranceOnProfile\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PointEntranceOnProfileQuery";
    }
  };

  private final PointEntranceOnProfileQuery.Variables variables;

  // The id string is the only input. null is refused because $id is non-null; no other check is
  // made, so an empty string is passed on as given.
  public PointEntranceOnProfileQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new PointEntranceOnProfileQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // Query data is returned unchanged, because the same class serves as both the raw and the
  // wrapped data type.
  @Override
  public PointEntranceOnProfileQuery.Data wrapData(PointEntranceOnProfileQuery.Data data) {
    return data;
  }

  @Override
  public PointEntranceOnProfileQuery.Variables variables() {
    return variables;
  }

  // Returns a new Data.Mapper on each call; it holds the Kindergarten.Mapper used for the single
  // nested object.
  @Override
  public ResponseFieldMapper<PointEntranceOnProfileQuery.Data> responseFieldMapper() {
    return new PointEntranceOnProfileQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Maps the data section of the JSON reply through responseFieldMapper(). The adapters are where
  // the CustomType.ID value read by Kindergarten.Mapper is converted.
  @Override
  public Response<PointEntranceOnProfileQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Uses ScalarTypeAdapters.DEFAULT, so the ID scalar goes through the library's built-in
  // adapters.
  @Override
  public Response<PointEntranceOnProfileQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Alternative to the constructor. id can be set or replaced freely, and build() repeats the null
  // check, so an unset id fails there.
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public PointEntranceOnProfileQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new PointEntranceOnProfileQuery(id);
    }
  }

  // Holds the single $id variable, both as a map entry and as a marshaller that writes it into the
  // request.
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Insertion-ordered map holding the one "id" entry, exposed through valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // The view is read-only, so callers cannot change the variables sent with the query.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as a custom scalar, so the adapter configured for CustomType.ID decides its
          // JSON form. id was checked for null when the query was built.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  // Root of the response: the kindergarten selected by $id, which may be null.
  public static class Data implements Operation.Data {
    /**
     * Passes argument id, bound to the variable id. The true flag marks the field as optional, so
     * a null kindergarten in the reply maps to a Data whose field is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("kindergarten", "kindergarten", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Kindergarten kindergarten;

    /**
     * Caches toString. It is volatile so that other threads see the finished string; a race only
     * builds equal text twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is kept because zero is a legitimate hash. hashCode writes $hashCode before
     * setting this flag, so a reader that sees true also sees the stored value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Kindergarten kindergarten) {
      this.kindergarten = kindergarten;
    }

    public Kindergarten kindergarten() {
      return this.kindergarten;
    }

    /**
     * Writes the value back out in response form, with a null kindergarten written as a null
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], kindergarten != null ? kindergarten.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "kindergarten=" + kindergarten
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
        // Compares the single field null-safely, so two Data instances both lacking a kindergarten
        // are equal.
        return ((this.kindergarten == null) ? (that.kindergarten == null) : this.kindergarten.equals(that.kindergarten));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: h = 1 * 1000003 = 1000003, then XOR with kindergarten's hash. When kindergarten
        // is null the hash is exactly 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (kindergarten == null) ? 0 : kindergarten.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current field into a Builder, so changes produce a new Data and leave this one
     * untouched.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.kindergarten = this.kindergarten;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Kindergarten kindergarten;

      Builder() {
      }

      public Builder kindergarten(Kindergarten kindergarten) {
        this.kindergarten = kindergarten;
        return this;
      }

      /**
       * Starts from the existing kindergarten's builder, or from an empty one, and applies the
       * mutator. build() throws unless both __typename and id are set, so a mutator that starts
       * from empty must supply both.
       */
      public Builder kindergarten(Mutator<Kindergarten.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Kindergarten.Builder builder = this.kindergarten != null ? this.kindergarten.toBuilder() : Kindergarten.builder();
        mutator.accept(builder);
        this.kindergarten = builder.build();
        return this;
      }

      public Data build() {
        return new Data(kindergarten);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on each map call.
       */
      final PointEntranceOnProfileQuery.Kindergarten.Mapper kindergartenFieldMapper = new PointEntranceOnProfileQuery.Kindergarten.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Kindergarten kindergarten = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Kindergarten>() {
          @Override
          public Kindergarten read(ResponseReader reader) {
            return kindergartenFieldMapper.map(reader);
          }
        });
        return new Data(kindergarten);
      }
    }
  }

  // The selected kindergarten: its concrete type name, its id, and a visibility flag that may be
  // null.
  public static class Kindergarten {
    /**
     * __typename and id are required and showPointEntranceOnProfile is optional. Entry 1 is built
     * with forCustomType, which is what makes the CustomTypeField casts in the mapper and the
     * marshaller valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showPointEntranceOnProfile", "showPointEntranceOnProfile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final Boolean showPointEntranceOnProfile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id must be non-null. The flag may be null, so callers have to treat null as
     * distinct from false.
     */
    public Kindergarten(String __typename, String id, Boolean showPointEntranceOnProfile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.showPointEntranceOnProfile = showPointEntranceOnProfile;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public Boolean showPointEntranceOnProfile() {
      return this.showPointEntranceOnProfile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast relies on index 1 being the entry built by forCustomType; reordering the
          // array would cause a ClassCastException here at run time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], showPointEntranceOnProfile);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Kindergarten{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "showPointEntranceOnProfile=" + showPointEntranceOnProfile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Kindergarten) {
        Kindergarten that = (Kindergarten) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.showPointEntranceOnProfile == null) ? (that.showPointEntranceOnProfile == null) : this.showPointEntranceOnProfile.equals(that.showPointEntranceOnProfile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Extends the Data scheme to three fields: for each of __typename, id and
      // showPointEntranceOnProfile in turn, multiply by 1000003 and then XOR in that field's hash,
      // or 0 when it is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (showPointEntranceOnProfile == null) ? 0 : showPointEntranceOnProfile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.showPointEntranceOnProfile = this.showPointEntranceOnProfile;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private Boolean showPointEntranceOnProfile;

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

      public Builder showPointEntranceOnProfile(Boolean showPointEntranceOnProfile) {
        this.showPointEntranceOnProfile = showPointEntranceOnProfile;
        return this;
      }

      /**
       * These checks mirror the constructor's, so a missing required field fails with the same
       * message whichever path builds the object.
       */
      public Kindergarten build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Kindergarten(__typename, id, showPointEntranceOnProfile);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Kindergarten> {
      @Override
      public Kindergarten map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Converted through the adapter registered for CustomType.ID and stored as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean showPointEntranceOnProfile = reader.readBoolean($responseFields[2]);
        // A null __typename or id makes the constructor throw, so mapping fails instead of
        // producing a partial Kindergarten.
        return new Kindergarten(__typename, id, showPointEntranceOnProfile);
      }
    }
  }
}
