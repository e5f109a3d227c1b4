/*
 * Defines a GraphQL mutation that sends one RecruitMediaFlowInput and reads back a
 * recruitMediaFlow object holding a list of media entries. The constructor or Builder wraps the
 * input in Variables, whose marshaller writes it under the name "input" that QUERY_DOCUMENT
 * declares. On the way back, parse hands the response to SimpleOperationResponseParser with this
 * operation, and responseFieldMapper starts a chain of mappers: Data, then RecruitMediaFlow, then
 * MediaFlow, then Fragments, then MediaFragment. Each response class has final fields, a
 * marshaller that writes the same fields its Mapper reads, toString and hashCode that are cached
 * after first use, and a Builder with toBuilder for making edited copies.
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
import com.obviro.library.api.fragment.MediaFragment;
import com.obviro.library.api.type.RecruitMediaFlowInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The first two type arguments are both Data because wrapData returns its argument unchanged.
 */
public final class AppendMediaMutation implements Mutation<AppendMediaMutation.Data, AppendMediaMutation.Data, AppendMediaMutation.Variables> {
  /**
   * Fixed identifier handed to the client through operationId(); nothing in this class derives it
   * from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "5e3022528b5ec7ef42ae96eaef9d1e4fdfc0e83962d9655086ede4517bf7c9aa";

  /**
   * Minified once, when the class loads. The field names selected here must match the names in
   * each class's $responseFields, or the mappers find nothing to read. For example, Data reads
   * "recruitMediaFlow", and RecruitMediaFlow reads "__typename" and "mediaFlows". The Image and
   * Video spreads here match the type condition in Fragments.Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AppendMediaMutation($input:RecruitMediaFlowInput!) {\n"
        + "  recruitMediaFlow(input:$input) {\n"
        + "    __typename\n"
        + "    mediaFlows {\n"
        + "      __typename\n"
        + "      ... MediaFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment MediaFragment on MediaUnion {\n"
        + "  __typename\n"
        + "  ... ImageFragment\n"
        + "  ... VideoFragment\n"
        + "}\n"
        + "fragment ImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  rotation\n"
        + "  url\n"
        + "  width\n"
        + "  height\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}\n"
        + "fragment VideoFragment on Video {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  rotation\n"
        + "  duration\n"
        + "  students {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  image {\n"
        + "    __typename\n"
        + "    id\n"
        + "    rotation\n"
        + "    url\n"
        + "    width\n"
        + "    height\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance that every AppendMediaMutation returns from name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AppendMediaMutation";
    }
  };

  private final AppendMediaMutation.Variables variables;

  /**
   * A null input is rejected here, before anything is built. Variables is created once, so every
   * call to variables() returns the same object.
   */
  public AppendMediaMutation(RecruitMediaFlowInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new AppendMediaMutation.Variables(input);
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public AppendMediaMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call. The parser uses it to turn the response's data object into
   * Data.
   */
  public ResponseFieldMapper<AppendMediaMutation.Data> responseFieldMapper() {
    return new AppendMediaMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Use this overload when custom scalars need their own adapters. The overload below passes
   * ScalarTypeAdapters.DEFAULT instead.
   */
  @Override public Response<AppendMediaMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override public Response<Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Lets the input be supplied after construction. The null check waits until build(), and the
   * constructor then checks it again.
   */
  public static final class Builder {
    private RecruitMediaFlowInput input;

    Builder() {
    }

    public Builder input(RecruitMediaFlowInput input) {
      this.input = input;
      return this;
    }

    public AppendMediaMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new AppendMediaMutation(input);
    }
  }

  /**
   * Keeps the input in two places: the field feeds marshaller(), and valueMap holds it under the
   * key "input" for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final RecruitMediaFlowInput input;

    /**
     * Transient, so Java serialization skips it. It holds the single entry added in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(RecruitMediaFlowInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public RecruitMediaFlowInput input() {
      return input;
    }

    /**
     * Callers get a read-only view and cannot add or replace variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the input as a nested object using the input type's own marshaller. The key "input"
      // must match the $input variable in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * Only one field is read at this level. The argument map records that recruitMediaFlow's
     * "input" argument is a reference to the variable named "input", not a literal value. The true
     * flag marks the field as optional, so the object may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("recruitMediaFlow", "recruitMediaFlow", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no recruitMediaFlow object.
     */
    final RecruitMediaFlow recruitMediaFlow;

    /**
     * The cache fields are volatile so that a value computed on one thread is seen by others. If
     * two threads compute at once, both store the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(RecruitMediaFlow recruitMediaFlow) {
      this.recruitMediaFlow = recruitMediaFlow;
    }

    public RecruitMediaFlow recruitMediaFlow() {
      return this.recruitMediaFlow;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // A missing recruitMediaFlow is written as null rather than skipped.
          writer.writeObject($responseFields[0], recruitMediaFlow != null ? recruitMediaFlow.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "recruitMediaFlow=" + recruitMediaFlow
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
        // Null-safe comparison, because recruitMediaFlow is optional.
        return ((this.recruitMediaFlow == null) ? (that.recruitMediaFlow == null) : this.recruitMediaFlow.equals(that.recruitMediaFlow));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. For example, with a null recruitMediaFlow, h = 1 * 1000003
      // ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (recruitMediaFlow == null) ? 0 : recruitMediaFlow.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The new builder shares the same RecruitMediaFlow reference; nothing is copied deeply.
     */
    public Builder toBuilder() {
      return new Builder()
        .recruitMediaFlow(this.recruitMediaFlow);
    }

    public static final class Builder {
      private RecruitMediaFlow recruitMediaFlow;

      Builder() {
      }

      public Builder recruitMediaFlow(RecruitMediaFlow recruitMediaFlow) {
        this.recruitMediaFlow = recruitMediaFlow;
        return this;
      }

      /**
       * Edits in place through a nested builder. It starts from the current value's toBuilder(),
       * or from an empty builder when none is set, applies the mutator, and rebuilds. When it
       * starts empty, the mutator must set __typename, because RecruitMediaFlow.Builder.build()
       * requires it.
       */
      public Builder recruitMediaFlow(Mutator<RecruitMediaFlow.Builder> recruitMediaFlowBuilderMutator) {
        Utils.checkNotNull(recruitMediaFlowBuilderMutator, "mutator == null");
        RecruitMediaFlow.Builder recruitMediaFlowBuilder = this.recruitMediaFlow != null ? this.recruitMediaFlow.toBuilder() : RecruitMediaFlow.builder();
        recruitMediaFlowBuilderMutator.accept(recruitMediaFlowBuilder);
        this.recruitMediaFlow = recruitMediaFlowBuilder.build();
        return this;
      }

      public Data build() {
        return new Data(recruitMediaFlow);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper, created with this Mapper and reused for every read.
       */
      final RecruitMediaFlow.Mapper recruitMediaFlowFieldMapper = new RecruitMediaFlow.Mapper();

      public Data map(ResponseReader reader) {
        final RecruitMediaFlow recruitMediaFlow = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RecruitMediaFlow>() {
          public RecruitMediaFlow read(ResponseReader reader) {
            return recruitMediaFlowFieldMapper.map(reader);
          }
        });
        return new Data(recruitMediaFlow);
      }
    }
  }

  /**
   * Result of recruitMediaFlow: a required __typename and an optional list of media entries.
   */
  public static class RecruitMediaFlow {
    /**
     * The marshaller uses these by position, index 0 for __typename and index 1 for mediaFlows, so
     * the order must not change. __typename is marked required (false); mediaFlows is optional
     * (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mediaFlows", "mediaFlows", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<MediaFlow> mediaFlows;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public RecruitMediaFlow(String __typename, List<MediaFlow> mediaFlows) {
      // __typename must be non-null. The list is stored as given, without copying.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mediaFlows = mediaFlows;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<MediaFlow> mediaFlows() {
      return this.mediaFlows;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter writes each element as a nested object through that element's own
          // marshaller.
          writer.writeList($responseFields[1], mediaFlows, new ResponseWriter.ListWriter() {
            public void write(List list, ResponseWriter.ListItemWriter writer) {
              for (MediaFlow item : (List<MediaFlow>) list) {
                writer.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RecruitMediaFlow{"
          + "__typename=" + __typename + ", "
          + "mediaFlows=" + mediaFlows
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecruitMediaFlow) {
        RecruitMediaFlow that = (RecruitMediaFlow) o;
        // __typename can be compared directly because the constructor guarantees it is non-null;
        // mediaFlows needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.mediaFlows == null) ? (that.mediaFlows == null) : this.mediaFlows.equals(that.mediaFlows));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes both fields in order: h = ((1 * 1000003) ^ hash(__typename)) * 1000003 ^
      // hash(mediaFlows), where a null list counts as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (mediaFlows == null) ? 0 : mediaFlows.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .mediaFlows(this.mediaFlows);
    }

    public static final class Builder {
      private String __typename;

      private List<MediaFlow> mediaFlows;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder mediaFlows(List<MediaFlow> mediaFlows) {
        this.mediaFlows = mediaFlows;
        return this;
      }

      /**
       * Each existing item becomes a builder, and null items stay null so positions are kept. The
       * mutator may then edit, add or remove builders. Each builder is built back into a new
       * ArrayList, so the list the builder held before is not changed.
       */
      public Builder mediaFlows(Mutator<List<MediaFlow.Builder>> mediaFlowsBuilderMutator) {
        Utils.checkNotNull(mediaFlowsBuilderMutator, "mutator == null");
        List<MediaFlow.Builder> $mediaFlowsBuilder = new ArrayList<>();
        if (this.mediaFlows != null) {
          for (MediaFlow item : this.mediaFlows) {
            $mediaFlowsBuilder.add(item != null ? item.toBuilder() : null);
          }
        }
        mediaFlowsBuilderMutator.accept($mediaFlowsBuilder);
        List<MediaFlow> newMediaFlows = new ArrayList<>();
        for (MediaFlow.Builder item : $mediaFlowsBuilder) {
          newMediaFlows.add(item != null ? item.build() : null);
        }
        this.mediaFlows = newMediaFlows;
        return this;
      }

      public RecruitMediaFlow build() {
        // Checked here so the failure names __typename before the constructor runs.
        Utils.checkNotNull(__typename, "__typename == null");
        return new RecruitMediaFlow(__typename, mediaFlows);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<RecruitMediaFlow> {
      final MediaFlow.Mapper mediaFlowFieldMapper = new MediaFlow.Mapper();

      public RecruitMediaFlow map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and passed to the shared MediaFlow.Mapper. The
        // resulting list keeps the response's order.
        final List<MediaFlow> mediaFlows = reader.readList($responseFields[1], new ResponseReader.ListReader<MediaFlow>() {
          public MediaFlow read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<MediaFlow>() {
              public MediaFlow read(ResponseReader reader) {
                return mediaFlowFieldMapper.map(reader);
              }
            });
          }
        });
        return new RecruitMediaFlow(__typename, mediaFlows);
      }
    }
  }

  /**
   * One media entry: its __typename plus the MediaFragment data, held in Fragments.
   */
  public static class MediaFlow {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both parts are required, so a media entry whose fragment could not be read is rejected here.
     */
    public MediaFlow(String __typename, Fragments fragments) {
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
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the same writer, next to __typename rather than
          // nested under a separate key. This mirrors how Fragments.Mapper reads them.
          final ResponseFieldMarshaller $fragmentsMarshaller = fragments.marshaller();
          $fragmentsMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MediaFlow{"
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
      if (o instanceof MediaFlow) {
        MediaFlow that = (MediaFlow) o;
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

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fragments(this.fragments);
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

      public Builder fragments(Mutator<Fragments.Builder> fragmentsBuilderMutator) {
        Utils.checkNotNull(fragmentsBuilderMutator, "mutator == null");
        Fragments.Builder fragmentsBuilder = this.fragments != null ? this.fragments.toBuilder() : Fragments.builder();
        fragmentsBuilderMutator.accept(fragmentsBuilder);
        this.fragments = fragmentsBuilder.build();
        return this;
      }

      public MediaFlow build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(fragments, "fragments == null");
        return new MediaFlow(__typename, fragments);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<MediaFlow> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      public MediaFlow map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads from the same reader as __typename, because the fragment's fields sit at the same
        // level in the response.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new MediaFlow(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data for one media entry; it is built only from MediaFragment.
     */
    public static class Fragments {
      final MediaFragment mediaFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(MediaFragment mediaFragment) {
        // A null fragment is rejected, so every Fragments instance carries a MediaFragment.
        this.mediaFragment = Utils.checkNotNull(mediaFragment, "mediaFragment == null");
      }

      public MediaFragment mediaFragment() {
        return this.mediaFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(mediaFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "mediaFragment=" + mediaFragment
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
          // No null check is needed because the constructor forbids a null mediaFragment.
          return this.mediaFragment.equals(that.mediaFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Produces 1000003 ^ mediaFragment.hashCode() and caches it on first call.
          h ^= mediaFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static Builder builder() {
        return new Builder();
      }

      public Builder toBuilder() {
        return new Builder()
          .mediaFragment(this.mediaFragment);
      }

      public static final class Builder {
        private MediaFragment mediaFragment;

        Builder() {
        }

        public Builder mediaFragment(MediaFragment mediaFragment) {
          this.mediaFragment = mediaFragment;
          return this;
        }

        public Fragments build() {
          Utils.checkNotNull(mediaFragment, "mediaFragment == null");
          return new Fragments(mediaFragment);
        }
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits the fragment to entries whose __typename is Image or Video,
         * matching the spreads in MediaFragment in QUERY_DOCUMENT.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[] {"Image","Video"})))
        };

        final MediaFragment.Mapper mediaFragmentFieldMapper = new MediaFragment.Mapper();

        public Fragments map(ResponseReader reader) {
          // The ObjectReader hands the current reader to MediaFragment.Mapper, which reads the
          // Image or Video fields. Whatever this returns goes through the non-null check in the
          // Fragments constructor.
          final MediaFragment mediaFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<MediaFragment>() {
            public MediaFragment read(ResponseReader reader) {
              return mediaFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(mediaFragment);
        }
      }
    }
  }
}
