/*
 * Defines a GraphQL query that fetches two lists of evaluations for one class id: finished
 * evaluations outside the current term and unfinished evaluations in the current term, both shaped
 * by EvaluationFragment. The query object holds the single clazz_id variable and exposes the
 * minified query text, its operation id and a response mapper. parse hands the response stream to
 * SimpleOperationResponseParser, which drives Data.Mapper. Data.Mapper reads each aliased list
 * item by item through FinishedEvaluation.Mapper or UnFinishedEvaluation.Mapper; each reads
 * __typename and then passes the same reader to its Fragments.Mapper, which reads the fragment
 * through EvaluationFragment.Mapper. The marshallers walk the same tree to write it back out, the
 * value classes cache toString and hashCode, and the builders allow copy-and-modify.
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
import com.obviro.library.api.fragment.EvaluationFragment;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The data type and the wrapped view type are both Data, so wrapData returns its argument
 * unchanged.
 */
public final class EvaluationsQuery implements Query<EvaluationsQuery.Data, EvaluationsQuery.Data, EvaluationsQuery.Variables> {
  /**
   * Constant identifier returned by operationId(); nothing here computes it from QUERY_DOCUMENT,
   * so editing the query text leaves this value as it is.
   */
  public static final String OPERATION_ID = "da2b98f11e8af55ecaf914d1b2cfff874ae87705639090eaca2c1335b5e610a2";

  /**
   * Both selections read the same evaluations field under different aliases with opposite
   * isFinished and isCurrentTerm literals; only clazzId comes from a variable. The alias names are
   * the response keys that Data.$responseFields reads, so renaming an alias here needs the same
   * change there. The text is minified once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
          "query EvaluationsQuery($clazz_id:ID!) {\n" +
                  "  finishedEvaluations: evaluations(clazzId:$clazz_id, isFinished: true, isCurrentTerm: false) {\n" +
                  "    __typename\n" +
                  "    ... EvaluationFragment\n" +
                  "  }\n" +
                  "  unFinishedEvaluations:evaluations(clazzId:$clazz_id, isFinished: false, isCurrentTerm: true) {\n" +
                  "    __typename\n" +
                  "    ... EvaluationFragment\n" +
                  "  }\n" +
                  "}\n" +
                  "fragment EvaluationFragment on Evaluation {\n" +
                  "  __typename\n" +
                  "  id\n" +
                  "  title\n" +
                  "  finishedAt\n" +
                  "  publishedAt\n" +
                  "  isPublished\n" +
                  "  isFinished\n" +
                  "  notifyTime\n" +
                  "  evaluatedAmount\n" +
                  "  unexpired\n" +
                  "  term {\n" +
                  "    __typename\n" +
                  "    name\n" +
                  "    semesterInfo\n" +
                  "  }\n" +
                  "  grade {\n" +
                  "    __typename\n" +
                  "    level\n" +
                  "    name\n" +
                  "  }\n" +
                  "}");

  /**
   * One shared anonymous instance, returned by every call to name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EvaluationsQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final EvaluationsQuery.Variables variables;

  /**
   * A null id is rejected before any Variables object exists. An empty string passes the check.
   */
  public EvaluationsQuery(String clazz_id) {
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    variables = new EvaluationsQuery.Variables(clazz_id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public EvaluationsQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a new Data.Mapper. That mapper creates its child mappers once and reuses
   * them for every list item it reads.
   */
  @Override
  public ResponseFieldMapper<EvaluationsQuery.Data> responseFieldMapper() {
    return new EvaluationsQuery.Data.Mapper();
  }

  @Override
  public EvaluationsQuery.Data wrapData(EvaluationsQuery.Data data) {
    return data;
  }

  /**
   * Uses the default scalar adapters, so a custom scalar without a default adapter needs the
   * two-argument overload.
   */
  @Override
  public Response<EvaluationsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parsing is delegated entirely, and this query supplies the response mapper and variables
   * through the Operation methods above.
   */
  @Override
  public Response<EvaluationsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
          throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds clazz_id twice: as a field for the accessor and the marshaller, and as an entry in
   * valueMap for callers that read variables by name.
   */
  public static final class Variables extends Operation.Variables {
    private final String clazz_id;

    /**
     * Transient, so it is not serialized with the object. The LinkedHashMap keeps insertion order,
     * and the constructor puts exactly one entry into it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String clazz_id) {
      this.clazz_id = clazz_id;
      this.valueMap.put("clazz_id", clazz_id);
    }

    public String clazz_id() {
      return clazz_id;
    }

    /**
     * Callers get a read-only view that cannot add or remove variables. The view is not a copy of
     * valueMap.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes clazz_id with the ID custom type, matching the $clazz_id:ID! declaration in the query
     * text. If a variable is added, this method and valueMap both need the new entry.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("clazz_id", CustomType.ID, clazz_id);
        }
      };
    }
  }

  /**
   * Lets callers set clazz_id to null at any time. The null check happens only in build().
   */
  public static final class Builder {
    private String clazz_id;

    Builder() {
    }

    public Builder clazz_id(String clazz_id) {
      this.clazz_id = clazz_id;
      return this;
    }

    /**
     * Checks before calling the constructor, which checks again, so a missing id fails with the
     * same message either way.
     */
    public EvaluationsQuery build() {
      Utils.checkNotNull(clazz_id, "clazz_id == null");
      return new EvaluationsQuery(clazz_id);
    }
  }

  /**
   * Root of the response tree. Both lists are declared optional in $responseFields, so either may
   * be null, and equals and hashCode handle that case.
   */
  public static class Data implements Operation.Data {
    /**
     * Each entry gives the alias as the response name and evaluations as the field name, plus the
     * arguments. clazzId is a map whose kind and variableName point at the clazz_id variable, and
     * the two booleans are literals. The true flag marks the list optional. The marshaller and
     * Mapper reach these entries by index, so index 0 must stay the finished list and index 1 the
     * unfinished one.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forList("finishedEvaluations",
              "evaluations",
              new UnmodifiableMapBuilder<String, Object>(3)
                      .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                              .put("kind", "Variable")
                              .put("variableName", "clazz_id")
                              .build())
                      .put("isFinished", true)
                      .put("isCurrentTerm", false)
                      .build(),
            true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("unFinishedEvaluations",
                    "evaluations",
                    new UnmodifiableMapBuilder<String, Object>(3)
                            .put("clazzId", new UnmodifiableMapBuilder<String, Object>(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "clazz_id")
                                    .build())
                            .put("isFinished", false)
                            .put("isCurrentTerm", true)
                            .build(),
                    true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<FinishedEvaluation> finishedEvaluations;

    final List<UnFinishedEvaluation> unFinishedEvaluations;

    /**
     * Built on the first toString call and reused afterwards. It is not rebuilt if a held list is
     * changed later.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a possible hash value and cannot mark "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<FinishedEvaluation> finishedEvaluations, List<UnFinishedEvaluation> unFinishedEvaluations) {
      this.finishedEvaluations = finishedEvaluations;
      this.unFinishedEvaluations = unFinishedEvaluations;
    }

    public List<FinishedEvaluation> finishedEvaluations() {
      return this.finishedEvaluations;
    }

    public List<UnFinishedEvaluation> unFinishedEvaluations() {
      return this.unFinishedEvaluations;
    }

    /**
     * Writes the two lists in $responseFields order. Each item is cast back to its class and
     * written through that item's own marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter gets a raw List, so each element is cast to FinishedEvaluation. An
          // element of any other type would fail with ClassCastException.
          writer.writeList($responseFields[0],
                  finishedEvaluations,
                  new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                      for (Object item : items) {
                        itemWriter.writeObject(((FinishedEvaluation)item).marshaller());
                      }
                    }
                  });
          writer.writeList($responseFields[1],
                  unFinishedEvaluations,
                  new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                      for (Object item : items) {
                        itemWriter.writeObject(((UnFinishedEvaluation)item).marshaller());
                      }
                    }
                  });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "finishedEvaluations=" + finishedEvaluations + ", "
          + "unFinishedEvaluations=" + unFinishedEvaluations
          + "}";
      }
      return $toString;
    }

    /**
     * Each list is compared null-safely and then with List.equals, which compares element by
     * element in order. Two Data objects with the same items in a different order are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationsQuery.Data) {
        EvaluationsQuery.Data that = (EvaluationsQuery.Data) o;
        return ((this.finishedEvaluations == null) ? (that.finishedEvaluations == null) : this.finishedEvaluations.equals(that.finishedEvaluations))
          && ((this.unFinishedEvaluations == null) ? (that.unFinishedEvaluations == null) : this.unFinishedEvaluations.equals(that.unFinishedEvaluations));
      }
      return false;
    }

    /**
     * The hash mixes both list hashes by multiplying by 1000003 and XOR-ing, with null counted as
     * 0. When both lists are null, h becomes 1000003, stays 1000003 after XOR with 0, and then
     * overflows on the second multiply: 1000003 * 1000003 = 1000006000009, which wraps to
     * -721379959.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (finishedEvaluations == null) ? 0 : finishedEvaluations.hashCode();
        h *= 1000003;
        h ^= (unFinishedEvaluations == null) ? 0 : unFinishedEvaluations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one child mapper per list type, created with this mapper and shared by every item it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<EvaluationsQuery.Data> {
      final EvaluationsQuery.FinishedEvaluation.Mapper finishedEvaluationFieldMapper = new EvaluationsQuery.FinishedEvaluation.Mapper();

      final EvaluationsQuery.UnFinishedEvaluation.Mapper unFinishedEvaluationFieldMapper = new EvaluationsQuery.UnFinishedEvaluation.Mapper();

      @Override
      public EvaluationsQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. readObject then opens that element as an
        // object and hands its reader to the FinishedEvaluation mapper.
        final List<FinishedEvaluation> finishedEvaluations = reader.readList($responseFields[0],
                new ResponseReader.ListReader<FinishedEvaluation>() {
                  @Override
                  public FinishedEvaluation read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<FinishedEvaluation>() {
                      @Override
                      public FinishedEvaluation read(ResponseReader reader) {
                        return finishedEvaluationFieldMapper.map(reader);
                      }
                    });
                  }
                });
        // Same steps as the finished list, but it reads through $responseFields[1] and builds
        // UnFinishedEvaluation items.
        final List<UnFinishedEvaluation> unFinishedEvaluations = reader.readList($responseFields[1],
                new ResponseReader.ListReader<UnFinishedEvaluation>() {
                  @Override
                  public UnFinishedEvaluation read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<UnFinishedEvaluation>() {
                      @Override
                      public UnFinishedEvaluation read(ResponseReader reader) {
                        return unFinishedEvaluationFieldMapper.map(reader);
                      }
                    });
                  }
                });
        return new EvaluationsQuery.Data(finishedEvaluations, unFinishedEvaluations);
      }
    }

    /**
     * The builder receives the same list objects, not copies. Setting a new list on the builder
     * leaves this Data unchanged, but mutating a shared list changes both.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.finishedEvaluations = this.finishedEvaluations;
      builder.unFinishedEvaluations = this.unFinishedEvaluations;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * build() performs no null checks, because both lists are optional.
     */
    public static final class Builder {
      private List<FinishedEvaluation> finishedEvaluations;

      private List<UnFinishedEvaluation> unFinishedEvaluations;

      Builder() {
      }

      public Builder finishedEvaluations(List<FinishedEvaluation> finishedEvaluations) {
        this.finishedEvaluations = finishedEvaluations;
        return this;
      }

      public Builder unFinishedEvaluations(List<UnFinishedEvaluation> unFinishedEvaluations) {
        this.unFinishedEvaluations = unFinishedEvaluations;
        return this;
      }

      /**
       * Converts each current item to its own builder and keeps null items as null. The mutator
       * can then edit, add, remove or reorder the builders, and each one is built into a new
       * ArrayList. With no list set, the mutator starts from an empty list, and the field ends up
       * as a non-null list. Example: with two items, a mutator that removes the first leaves a
       * one-item list. An item builder with no __typename makes the build step throw.
       */
      public Builder finishedEvaluations(Mutator<List<FinishedEvaluation.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<FinishedEvaluation.Builder> copy = new ArrayList<>();
        if (this.finishedEvaluations != null) {
          for (FinishedEvaluation $item : this.finishedEvaluations) {
            copy.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(copy);
        List<FinishedEvaluation> finishedEvaluations = new ArrayList<>();
        for (FinishedEvaluation.Builder $item : copy) {
          finishedEvaluations.add($item != null ? $item.build() : null);
        }
        this.finishedEvaluations = finishedEvaluations;
        return this;
      }

      /**
       * Same copy, mutate and rebuild steps as the finished-list overload, applied to the
       * unfinished list.
       */
      public Builder unFinishedEvaluations(Mutator<List<UnFinishedEvaluation.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<UnFinishedEvaluation.Builder> copy = new ArrayList<>();
        if (this.unFinishedEvaluations != null) {
          for (UnFinishedEvaluation $item : this.unFinishedEvaluations) {
            copy.add($item != null ? $item.toBuilder() : null);
          }
        }
        mutator.accept(copy);
        List<UnFinishedEvaluation> unFinishedEvaluations = new ArrayList<>();
        for (UnFinishedEvaluation.Builder $item : copy) {
          unFinishedEvaluations.add($item != null ? $item.build() : null);
        }
        this.unFinishedEvaluations = unFinishedEvaluations;
        return this;
      }

      /**
       * Passes both lists as they are, including null, to the constructor.
       */
      public EvaluationsQuery.Data build() {
        return new Data(finishedEvaluations, unFinishedEvaluations);
      }
    }
  }

  /**
   * One element of the finished list. Only __typename is read as a plain field; every evaluation
   * field lives in the fragment wrapper. Both values are required, and the constructor enforces
   * that.
   */
  public static class FinishedEvaluation {
    /**
     * Non-optional string field read from the same JSON object as the fragment fields.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FinishedEvaluation(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then lets the fragment marshaller write into the same writer. The
     * fragment fields therefore sit beside __typename in one object rather than in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FinishedEvaluation{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the fields directly, without null checks, because the constructor never lets them
     * be null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EvaluationsQuery.FinishedEvaluation) {
        EvaluationsQuery.FinishedEvaluation that = (EvaluationsQuery.FinishedEvaluation) o;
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

    /**
     * Reads __typename, then gives the same reader to the fragment mapper, so the fragment's
     * fields come from the object already being read.
     */
    public static final class Mapper implements ResponseFieldMapper<FinishedEvaluation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public EvaluationsQuery.FinishedEvaluation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final EvaluationsQuery.FinishedEvaluation.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new EvaluationsQuery.FinishedEvaluation(__typename, fragments);
      }
    }

    /**
     * Wraps the single EvaluationFragment spread into this selection. A second fragment spread in
     * the query would need another field here and another entry in the mapper.
     */
    public static class Fragments {
      final EvaluationFragment evaluationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EvaluationFragment evaluationFragment) {
        this.evaluationFragment = Utils.checkNotNull(evaluationFragment, "evaluationFragment == null");
      }

      public EvaluationFragment evaluationFragment() {
        return this.evaluationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = evaluationFragment.marshaller();
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "evaluationFragment=" + evaluationFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof EvaluationsQuery.FinishedEvaluation.Fragments) {
          EvaluationsQuery.FinishedEvaluation.Fragments that = (EvaluationsQuery.FinishedEvaluation.Fragments) o;
          return this.evaluationFragment.equals(that.evaluationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= evaluationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final EvaluationFragment.Mapper evaluationFragmentFieldMapper = new EvaluationFragment.Mapper();
        /**
         * The type condition names Evaluation, matching "on Evaluation" in the query text.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
                        ResponseField.Condition.typeCondition(new String[] {
                "Evaluation"
              })
            }))
        };

        /**
         * If readFragment yields null, the Fragments constructor rejects it. An item whose
         * fragment cannot be read therefore fails mapping instead of producing an empty wrapper.
         */
        @Override
        public EvaluationsQuery.FinishedEvaluation.Fragments map(ResponseReader reader) {
          final EvaluationFragment evaluationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EvaluationFragment>() {
            @Override
            public EvaluationFragment read(ResponseReader reader) {
              return evaluationFragmentFieldMapper.map(reader);
            }
          });
          return new EvaluationsQuery.FinishedEvaluation.Fragments(evaluationFragment);
        }
      }

      /**
       * Shares the fragment reference. The result can be rebuilt, but only when evaluationFragment
       * is set.
       */
      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.evaluationFragment = this.evaluationFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private EvaluationFragment evaluationFragment;

        Builder() {
        }

        public Builder evaluationFragment(EvaluationFragment evaluationFragment) {
          this.evaluationFragment = evaluationFragment;
          return this;
        }

        /**
         * Rejects a missing fragment here, so the mutator overload in the outer builder fails when
         * the mutator leaves it unset.
         */
        public EvaluationsQuery.FinishedEvaluation.Fragments build() {
          Utils.checkNotNull(evaluationFragment, "evaluationFragment == null");
          return new EvaluationsQuery.FinishedEvaluation.Fragments(evaluationFragment);
        }
      }
    }

    /**
     * Both values are copied by reference, and __typename and Fragments are not changed after
     * construction.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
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
       * Starts from the current fragments' builder, or from an empty one when none is set. The
       * mutator edits it, and it is rebuilt immediately, so a mutator that leaves
       * evaluationFragment null throws here rather than in build().
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder;
        if (this.fragments != null) {
          builder = this.fragments.toBuilder();
        } else {
          builder = Fragments.builder();
        }
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Both checks run before the constructor repeats them, so a missing value fails with the
       * same message either way.
       */
      public EvaluationsQuery.FinishedEvaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new FinishedEvaluation(__typename, fragments);
      }
    }
  }

  /**
   * Same shape and parsing as FinishedEvaluation, but a separate class. Its equals checks its own
   * type, so a finished and an unfinished item with identical content are never equal.
   */
  public static class UnFinishedEvaluation {
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnFinishedEvaluation(String __typename, Fragments fragments) {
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
          final ResponseFieldMarshaller $fieldMarshaller = fragments.marshaller();
          $fieldMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnFinishedEvaluation{"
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
      // The instanceof check is against this class only, so a FinishedEvaluation is never equal to
      // an UnFinishedEvaluation.
      if (o instanceof UnFinishedEvaluation) {
        UnFinishedEvaluation that = (UnFinishedEvaluation) o;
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

    /**
     * Reads __typename, then passes the same reader to the fragment mapper, as the finished-item
     * mapper does.
     */
    public static final class Mapper implements ResponseFieldMapper<UnFinishedEvaluation> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UnFinishedEvaluation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UnFinishedEvaluation(__typename, fragments);
      }
    }

    /**
     * Separate from FinishedEvaluation.Fragments, and its equals accepts only this type. Two
     * wrappers around the same fragment are therefore unequal across the two lists.
     */
    public static class Fragments {
      final EvaluationFragment evaluationFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(EvaluationFragment evaluationFragment) {
        this.evaluationFragment = Utils.checkNotNull(evaluationFragment, "evaluationFragment == null");
      }

      public EvaluationFragment evaluationFragment() {
        return this.evaluationFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller $fieldMarshaller = evaluationFragment.marshaller();
            writer.writeFragment($fieldMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "evaluationFragment=" + evaluationFragment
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
          return this.evaluationFragment.equals(that.evaluationFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= evaluationFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final EvaluationFragment.Mapper evaluationFragmentFieldMapper = new EvaluationFragment.Mapper();

        /**
         * Same type condition on Evaluation as the finished-list fragment field.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
                        ResponseField.Condition.typeCondition(new String[] {
                "Evaluation"
              })
            }))
        };

        /**
         * A null result from readFragment is rejected by the constructor, so mapping fails for
         * that item.
         */
        @Override
        public Fragments map(ResponseReader reader) {
          final EvaluationFragment evaluationFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<EvaluationFragment>() {
            @Override
            public EvaluationFragment read(ResponseReader reader) {
              return evaluationFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(evaluationFragment);
        }
      }

      /**
       * The copy shares the fragment reference with this object.
       */
      public Builder toBuilder() {
        Builder builder = new Builder();
        builder.evaluationFragment = this.evaluationFragment;
        return builder;
      }

      public static Builder builder() {
        return new Builder();
      }

      public static final class Builder {
        private EvaluationFragment evaluationFragment;

        Builder() {
        }

        public Builder evaluationFragment(EvaluationFragment evaluationFragment) {
          this.evaluationFragment = evaluationFragment;
          return this;
        }

        /**
         * Throws when no fragment was set, which also covers the outer builder's mutator overload.
         */
        public Fragments build() {
          Utils.checkNotNull(evaluationFragment, "evaluationFragment == null");
          return new Fragments(evaluationFragment);
        }
      }
    }

    /**
     * Both values are copied by reference, so the new builder starts with the same __typename and
     * Fragments object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.fragments = this.fragments;
      return builder;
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
       * Builds from the existing fragments or from a fresh builder, then rebuilds right after the
       * mutator runs. A missing fragment fails at this step.
       */
      public Builder fragments(Mutator<Fragments.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Fragments.Builder builder;
        if (this.fragments != null) {
          builder = this.fragments.toBuilder();
        } else {
          builder = Fragments.builder();
        }
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }

      /**
       * Requires both values. A builder made with builder() and never given __typename fails here.
       */
      public UnFinishedEvaluation build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new UnFinishedEvaluation(__typename, fragments);
      }
    }
  }
}
