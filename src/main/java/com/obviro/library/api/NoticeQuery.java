/*
 * Describes one GraphQL read operation for the Apollo client library: it holds a required id
 * variable, a fixed query document that selects one board with nested objects and lists, and a set
 * of value classes that mirror each selected object level. A response goes from parse to
 * SimpleOperationResponseParser, which uses the mapper from responseFieldMapper; Data.Mapper then
 * calls one nested Mapper per child object. Each value class keeps a static $responseFields table
 * whose order its Mapper, its marshaller and the query selection all share. The value classes
 * build their toString and hashCode lazily and then cache them.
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
import com.obviro.library.api.type.BoardEnum;
import com.obviro.library.api.type.BoardTagEnum;
import com.obviro.library.api.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

/**
 * The Query ties together the query document, the variables and the mapper. Data is used both as
 * the raw parsed type and as the wrapped type, which is why wrapData can hand back its argument
 * unchanged. The unchecked and rawtypes suppressions cover the raw List that the anonymous
 * ListWriter classes receive in each marshaller and cast item by item.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NoticeQuery implements Query<NoticeQuery.Data, NoticeQuery.Data, NoticeQuery.Variables> {
  // Fixed identifier handed back by operationId(); the client can send it in place of, or
  // alongside, the full query text. It has to stay in step with QUERY_DOCUMENT: if the selection
  // changes, this value no longer refers to the same text.
  public static final String OPERATION_ID = "210756790b65723438c59b12c9b216b0f6ca67193fd39eb8465ca85d639da319";

  // The query is minified once, when the class loads, and the result is shared by every instance.
  // The nesting and field order here match the $responseFields tables below, index by index.
  // Adding, removing or reordering a field therefore also means editing that class's table,
  // constructor, Mapper, marshaller, equals, hashCode and Builder, or reads and writes will land
  // on the wrong slots.
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query NoticeQuery($id:ID!) {\n"
        + "  board(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    type\n"
        + "    tag\n"
        + "    title\n"
        + "    content\n"
        + "    publishedAt\n"
        + "    creatorName\n"
        + "    creator {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    linkUrl\n"
        + "    linkTitle\n"
        + "    linkImageUrl\n"
        + "    shareUrl\n"
        + "    smsCount\n"
        + "    autoRemindMsg\n"
        + "    remindExpiration\n"
        + "    lastAutoRemindAt\n"
        + "    clazz {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    kindergartenLibrary {\n"
        + "      __typename\n"
        + "      subjectUrl\n"
        + "    }\n"
        + "    images {\n"
        + "      __typename\n"
        + "      id\n"
        + "      url\n"
        + "      rotation\n"
        + "      width\n"
        + "      height\n"
        + "    }\n"
        + "    confirmDetail {\n"
        + "      __typename\n"
        + "      confirmedStudents {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "        clazz {\n"
        + "          __typename\n"
        + "          id\n"
        + "          name\n"
        + "        }\n"
        + "      }\n"
        + "      unconfirmedStudents {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "        clazz {\n"
        + "          __typename\n"
        + "          id\n"
        + "          name\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  // A single shared instance whose name matches the operation name declared in QUERY_DOCUMENT, so
  // responses and logs can be linked back to this query.
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NoticeQuery";
    }
  };

  // Built once in the constructor and never replaced, so variables() always returns the same
  // object for a given query instance.
  private final NoticeQuery.Variables variables;

  // Fails at once on a null id, so an operation can never be sent without its required $id
  // argument. The Builder checks the same thing, so both ways of creating a query enforce the
  // rule.
  public NoticeQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new NoticeQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  // The identity is correct here because this query's data type and wrapped type are both
  // NoticeQuery.Data, so there is nothing to unwrap.
  @Override
  public NoticeQuery.Data wrapData(NoticeQuery.Data data) {
    return data;
  }

  @Override
  public NoticeQuery.Variables variables() {
    return variables;
  }

  // Each call returns a fresh Data.Mapper, which in turn creates one mapper per nested type once,
  // as fields. Parses therefore do not share mapper state.
  @Override
  public ResponseFieldMapper<NoticeQuery.Data> responseFieldMapper() {
    return new NoticeQuery.Data.Mapper();
  }

  // The Builder path is equivalent to the constructor; it only lets the id be set fluently before
  // build() runs the null check.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Reads a whole response from the source and returns a Response<Data>. The scalar adapters
  // decide how custom scalars such as the ID fields are decoded while the mappers run.
  @Override
  public Response<NoticeQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  // Falls back to ScalarTypeAdapters.DEFAULT, so a caller that registered custom scalar adapters
  // must use the two-argument overload for them to take effect.
  @Override
  public Response<NoticeQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  // Holds the id until build(); leaving it unset causes build() to fail the same way the
  // constructor does on null.
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Checks here as well as in the constructor so that the error shows up at the build() call
     * site, with the same "id == null" message.
     */
    public NoticeQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new NoticeQuery(id);
    }
  }

  // Keeps the single $id argument in two forms: the typed id() accessor, and a name-to-value map
  // that the client reads when it needs the variables as plain data.
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * The insertion order of the LinkedHashMap sets the order of the entries in valueMap().
     * Because the field is transient, a serialized copy would come back without its entries.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // The key "id" must match both the $id name in QUERY_DOCUMENT and the variableName in Data's
      // argument map; renaming it in one place alone would leave the board argument unresolved.
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    /**
     * Returns a read-only view over the internal map: callers cannot add or remove variables, but
     * they always see the one entry put in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables into the request body. This is separate from valueMap() so that the id
     * can be encoded through the custom scalar type instead of as a plain string.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as CustomType.ID, so whatever adapter is registered for that type in
          // ScalarTypeAdapters takes part in encoding the value.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  // Root of the response: it holds only the board field. A null board is allowed, because the
  // field table marks board as nullable.
  public static class Data implements Operation.Data {
    /**
     * The argument map says that board's "id" argument comes from the variable named "id" ({kind:
     * Variable, variableName: id}), not from a literal. When the response is read, this table
     * entry is what matches the board key in the JSON.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no board for the requested id; callers must check before
     * dereferencing.
     */
    final Board board;

    /**
     * Cache for toString(). Because the object's fields are final, a second thread that rebuilds
     * the same string at the same time only repeats the work; both results are equal.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. A thread that sees true through this volatile
     * read is therefore sure to see the finished hash, not the default 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Board board) {
      this.board = board;
    }

    public Board board() {
      return this.board;
    }

    /**
     * Builds the writer on each call. The nested board marshaller is created only when board is
     * not null, so an absent board is written as an explicit null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passing null as the marshaller writes board as null instead of skipping it, so a
          // read-back gives the same absent board.
          writer.writeObject($responseFields[0], board != null ? board.marshaller() : null);
        }
      };
    }

    /**
     * The string embeds board.toString(), which is itself cached, so the first call builds the
     * whole nested text once and later calls return the cached value.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "board=" + board
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when their boards are both null or are equal by Board.equals,
     * which compares every Board field and, through it, every nested object.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and XORs in the board's hash. Example: with a null board
     * the result is 1*1000003 ^ 0 = 1000003; with a board hashing to 5 it is 1000003 ^ 5 =
     * 1000006.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (board == null) ? 0 : board.hashCode();
        // The hash must be stored before the flag is set. Swapping these two lines would let
        // another thread see the flag as true while $hashCode still reads 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The new Builder holds the same Board reference, so build() on an untouched copy gives a Data
     * equal to this one.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.board = this.board;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Board is optional here, so build() has no null check and an empty Builder produces Data with
     * a null board.
     */
    public static final class Builder {
      private Board board;

      Builder() {
      }

      public Builder board(Board board) {
        this.board = board;
        return this;
      }

      /**
       * Edits the current board in place of replacing it: it starts from board.toBuilder() when a
       * board exists, or from an empty Board.Builder when none does, applies the mutator and
       * stores the rebuilt board.
       */
      public Builder board(Mutator<Board.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        // When board is null the fresh Builder has no __typename or id, so the mutator must set
        // both or builder.build() will fail its null checks.
        Board.Builder builder = this.board != null ? this.board.toBuilder() : Board.builder();
        mutator.accept(builder);
        this.board = builder.build();
        return this;
      }

      /**
       * Hands the stored board straight to the constructor; any earlier Board instance stays
       * unchanged, because a mutator call creates a new Board.
       */
      public Data build() {
        return new Data(board);
      }
    }

    /**
     * Turns a ResponseReader positioned on the response root into Data. It uses a single
     * Board.Mapper for the lifetime of this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call, which also keeps the child
       * mappers that Board.Mapper owns.
       */
      final NoticeQuery.Board.Mapper boardFieldMapper = new NoticeQuery.Board.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when a board object is present; when it is
        // absent, board stays null and Data is still built.
        final Board board = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Board>() {
          @Override
          public Board read(ResponseReader reader) {
            return boardFieldMapper.map(reader);
          }
        });
        return new Data(board);
      }
    }
  }

  // The board as the query selects it: scalar fields, enum-typed type and tag, and links to
  // Creator, Clazz, KindergartenLibrary, a list of Image and ConfirmDetail. Only __typename and id
  // are required; every other field may be null.
  public static class Board {
    /**
     * Each entry's nullable flag matches what the constructor enforces: only __typename and id are
     * marked non-null. The array index of each entry is used directly by marshaller() and
     * Mapper.map(), so the order here is a contract.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("tag", "tag", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("publishedAt", "publishedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("creatorName", "creatorName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("creator", "creator", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkUrl", "linkUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkTitle", "linkTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("linkImageUrl", "linkImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shareUrl", "shareUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("smsCount", "smsCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("autoRemindMsg", "autoRemindMsg", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remindExpiration", "remindExpiration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastAutoRemindAt", "lastAutoRemindAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("kindergartenLibrary", "kindergartenLibrary", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("confirmDetail", "confirmDetail", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Always set to the GraphQL type name sent by the server; the constructor rejects null here as
     * well as for id.
     */
    final String __typename;

    final String id;

    /**
     * Held as a BoardEnum although it is read and written as a string: Mapper converts the raw
     * text with safeValueOf, and marshaller writes rawValue() back out.
     */
    final BoardEnum type;

    final BoardTagEnum tag;

    final String title;

    final String content;

    final String publishedAt;

    final String creatorName;

    final Creator creator;

    final String linkUrl;

    final String linkTitle;

    final String linkImageUrl;

    final String shareUrl;

    /**
     * Boxed Integer rather than int so that a missing value stays null instead of becoming 0; the
     * same holds for remindExpiration and lastAutoRemindAt.
     */
    final Integer smsCount;

    final String autoRemindMsg;

    final Integer remindExpiration;

    final Integer lastAutoRemindAt;

    final Clazz clazz;

    final KindergartenLibrary kindergartenLibrary;

    final List<Image> images;

    final ConfirmDetail confirmDetail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the order of the $responseFields table. Both Builder.build() and
     * Mapper.map() call this constructor positionally, so reordering them demands matching edits
     * in both.
     */
    public Board(String __typename, String id, BoardEnum type, BoardTagEnum tag, String title, String content, String publishedAt, String creatorName, Creator creator, String linkUrl, String linkTitle, String linkImageUrl, String shareUrl, Integer smsCount, String autoRemindMsg, Integer remindExpiration, Integer lastAutoRemindAt, Clazz clazz, KindergartenLibrary kindergartenLibrary, List<Image> images, ConfirmDetail confirmDetail) {
      // __typename and id are checked here so that every path that creates a Board, whether
      // Builder or Mapper, fails at once on a null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.tag = tag;
      this.title = title;
      this.content = content;
      this.publishedAt = publishedAt;
      this.creatorName = creatorName;
      this.creator = creator;
      this.linkUrl = linkUrl;
      this.linkTitle = linkTitle;
      this.linkImageUrl = linkImageUrl;
      this.shareUrl = shareUrl;
      this.smsCount = smsCount;
      this.autoRemindMsg = autoRemindMsg;
      this.remindExpiration = remindExpiration;
      this.lastAutoRemindAt = lastAutoRemindAt;
      this.clazz = clazz;
      this.kindergartenLibrary = kindergartenLibrary;
      this.images = images;
      this.confirmDetail = confirmDetail;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public BoardEnum type() {
      return this.type;
    }

    public BoardTagEnum tag() {
      return this.tag;
    }

    public String title() {
      return this.title;
    }

    public String content() {
      return this.content;
    }

    public String publishedAt() {
      return this.publishedAt;
    }

    public String creatorName() {
      return this.creatorName;
    }

    public Creator creator() {
      return this.creator;
    }

    public String linkUrl() {
      return this.linkUrl;
    }

    public String linkTitle() {
      return this.linkTitle;
    }

    public String linkImageUrl() {
      return this.linkImageUrl;
    }

    public String shareUrl() {
      return this.shareUrl;
    }

    public Integer smsCount() {
      return this.smsCount;
    }

    public String autoRemindMsg() {
      return this.autoRemindMsg;
    }

    public Integer remindExpiration() {
      return this.remindExpiration;
    }

    public Integer lastAutoRemindAt() {
      return this.lastAutoRemindAt;
    }

    public Clazz clazz() {
      return this.clazz;
    }

    public KindergartenLibrary kindergartenLibrary() {
      return this.kindergartenLibrary;
    }

    public List<Image> images() {
      return this.images;
    }

    public ConfirmDetail confirmDetail() {
      return this.confirmDetail;
    }

    /**
     * Writes each field in table order, turning enums back into raw strings and delegating nested
     * objects and list items to their own marshallers. A null nested object is written as an
     * explicit null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast relies on index 1 being built by forCustomType; moving another entry into
          // that slot would throw ClassCastException here and in Mapper.map().
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A null enum is written as a null string, which keeps it symmetric with Mapper, where a
          // null string reads back as a null enum.
          writer.writeString($responseFields[2], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[3], tag != null ? tag.rawValue() : null);
          writer.writeString($responseFields[4], title);
          writer.writeString($responseFields[5], content);
          writer.writeString($responseFields[6], publishedAt);
          writer.writeString($responseFields[7], creatorName);
          writer.writeObject($responseFields[8], creator != null ? creator.marshaller() : null);
          writer.writeString($responseFields[9], linkUrl);
          writer.writeString($responseFields[10], linkTitle);
          writer.writeString($responseFields[11], linkImageUrl);
          writer.writeString($responseFields[12], shareUrl);
          writer.writeInt($responseFields[13], smsCount);
          writer.writeString($responseFields[14], autoRemindMsg);
          writer.writeInt($responseFields[15], remindExpiration);
          writer.writeInt($responseFields[16], lastAutoRemindAt);
          writer.writeObject($responseFields[17], clazz != null ? clazz.marshaller() : null);
          writer.writeObject($responseFields[18], kindergartenLibrary != null ? kindergartenLibrary.marshaller() : null);
          // The ListWriter receives the raw list and writes each element through that Image's own
          // marshaller.
          writer.writeList($responseFields[19], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Null elements within the list are written as null objects, so the list keeps its
                // length and its positions.
                listItemWriter.writeObject(item != null ? ((Image) item).marshaller() : null);
              }
            }
          });
          writer.writeObject($responseFields[20], confirmDetail != null ? confirmDetail.marshaller() : null);
        }
      };
    }

    /**
     * Lists every field in declaration order, calling each nested object's cached toString, so the
     * text for a large board is built only once per instance.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Board{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "tag=" + tag + ", "
          + "title=" + title + ", "
          + "content=" + content + ", "
          + "publishedAt=" + publishedAt + ", "
          + "creatorName=" + creatorName + ", "
          + "creator=" + creator + ", "
          + "linkUrl=" + linkUrl + ", "
          + "linkTitle=" + linkTitle + ", "
          + "linkImageUrl=" + linkImageUrl + ", "
          + "shareUrl=" + shareUrl + ", "
          + "smsCount=" + smsCount + ", "
          + "autoRemindMsg=" + autoRemindMsg + ", "
          + "remindExpiration=" + remindExpiration + ", "
          + "lastAutoRemindAt=" + lastAutoRemindAt + ", "
          + "clazz=" + clazz + ", "
          + "kindergartenLibrary=" + kindergartenLibrary + ", "
          + "images=" + images + ", "
          + "confirmDetail=" + confirmDetail
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all 21 fields with null-safe equality. Nested objects and the images list take part
     * through their own equals, so two boards are equal only if their whole trees match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Board) {
        Board that = (Board) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.tag == null) ? (that.tag == null) : this.tag.equals(that.tag))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.content == null) ? (that.content == null) : this.content.equals(that.content))
         && ((this.publishedAt == null) ? (that.publishedAt == null) : this.publishedAt.equals(that.publishedAt))
         && ((this.creatorName == null) ? (that.creatorName == null) : this.creatorName.equals(that.creatorName))
         && ((this.creator == null) ? (that.creator == null) : this.creator.equals(that.creator))
         && ((this.linkUrl == null) ? (that.linkUrl == null) : this.linkUrl.equals(that.linkUrl))
         && ((this.linkTitle == null) ? (that.linkTitle == null) : this.linkTitle.equals(that.linkTitle))
         && ((this.linkImageUrl == null) ? (that.linkImageUrl == null) : this.linkImageUrl.equals(that.linkImageUrl))
         && ((this.shareUrl == null) ? (that.shareUrl == null) : this.shareUrl.equals(that.shareUrl))
         && ((this.smsCount == null) ? (that.smsCount == null) : this.smsCount.equals(that.smsCount))
         && ((this.autoRemindMsg == null) ? (that.autoRemindMsg == null) : this.autoRemindMsg.equals(that.autoRemindMsg))
         && ((this.remindExpiration == null) ? (that.remindExpiration == null) : this.remindExpiration.equals(that.remindExpiration))
         && ((this.lastAutoRemindAt == null) ? (that.lastAutoRemindAt == null) : this.lastAutoRemindAt.equals(that.lastAutoRemindAt))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz))
         && ((this.kindergartenLibrary == null) ? (that.kindergartenLibrary == null) : this.kindergartenLibrary.equals(that.kindergartenLibrary))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && ((this.confirmDetail == null) ? (that.confirmDetail == null) : this.confirmDetail.equals(that.confirmDetail));
      }
      return false;
    }

    /**
     * Folds the 21 fields in declaration order, multiplying by 1000003 before XORing each field's
     * hash, with 0 standing for null. The int multiplication overflows and wraps silently, which
     * is expected. The order matters, so reordering fields changes every hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : tag.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : content.hashCode();
        h *= 1000003;
        h ^= (publishedAt == null) ? 0 : publishedAt.hashCode();
        h *= 1000003;
        h ^= (creatorName == null) ? 0 : creatorName.hashCode();
        h *= 1000003;
        h ^= (creator == null) ? 0 : creator.hashCode();
        h *= 1000003;
        h ^= (linkUrl == null) ? 0 : linkUrl.hashCode();
        h *= 1000003;
        h ^= (linkTitle == null) ? 0 : linkTitle.hashCode();
        h *= 1000003;
        h ^= (linkImageUrl == null) ? 0 : linkImageUrl.hashCode();
        h *= 1000003;
        h ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
        h *= 1000003;
        h ^= (smsCount == null) ? 0 : smsCount.hashCode();
        h *= 1000003;
        h ^= (autoRemindMsg == null) ? 0 : autoRemindMsg.hashCode();
        h *= 1000003;
        h ^= (remindExpiration == null) ? 0 : remindExpiration.hashCode();
        h *= 1000003;
        h ^= (lastAutoRemindAt == null) ? 0 : lastAutoRemindAt.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        h *= 1000003;
        h ^= (kindergartenLibrary == null) ? 0 : kindergartenLibrary.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (confirmDetail == null) ? 0 : confirmDetail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies field references only: the new Builder and this Board share the same images list and
     * nested objects, and the Builder's setters replace a reference instead of editing it.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.type = this.type;
      builder.tag = this.tag;
      builder.title = this.title;
      builder.content = this.content;
      builder.publishedAt = this.publishedAt;
      builder.creatorName = this.creatorName;
      builder.creator = this.creator;
      builder.linkUrl = this.linkUrl;
      builder.linkTitle = this.linkTitle;
      builder.linkImageUrl = this.linkImageUrl;
      builder.shareUrl = this.shareUrl;
      builder.smsCount = this.smsCount;
      builder.autoRemindMsg = this.autoRemindMsg;
      builder.remindExpiration = this.remindExpiration;
      builder.lastAutoRemindAt = this.lastAutoRemindAt;
      builder.clazz = this.clazz;
      builder.kindergartenLibrary = this.kindergartenLibrary;
      builder.images = this.images;
      builder.confirmDetail = this.confirmDetail;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable staging area for a Board. No field is checked until build(), so fields may be set in
     * any order.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private BoardEnum type;

      private BoardTagEnum tag;

      private String title;

      private String content;

      private String publishedAt;

      private String creatorName;

      private Creator creator;

      private String linkUrl;

      private String linkTitle;

      private String linkImageUrl;

      private String shareUrl;

      private Integer smsCount;

      private String autoRemindMsg;

      private Integer remindExpiration;

      private Integer lastAutoRemindAt;

      private Clazz clazz;

      private KindergartenLibrary kindergartenLibrary;

      private List<Image> images;

      private ConfirmDetail confirmDetail;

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

      public Builder type(BoardEnum type) {
        this.type = type;
        return this;
      }

      public Builder tag(BoardTagEnum tag) {
        this.tag = tag;
        return this;
      }

      public Builder title(String title) {
        this.title = title;
        return this;
      }

      public Builder content(String content) {
        this.content = content;
        return this;
      }

      public Builder publishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
        return this;
      }

      public Builder creatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
      }

      public Builder creator(Creator creator) {
        this.creator = creator;
        return this;
      }

      /**
       * Same pattern as the Data-level board mutator: edit the existing creator through its
       * toBuilder() or start empty, then rebuild. Starting empty means the mutator must supply
       * __typename.
       */
      public Builder creator(Mutator<Creator.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Creator.Builder builder = this.creator != null ? this.creator.toBuilder() : Creator.builder();
        mutator.accept(builder);
        this.creator = builder.build();
        return this;
      }

      public Builder linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
      }

      public Builder linkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
        return this;
      }

      public Builder linkImageUrl(String linkImageUrl) {
        this.linkImageUrl = linkImageUrl;
        return this;
      }

      public Builder shareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
      }

      public Builder smsCount(Integer smsCount) {
        this.smsCount = smsCount;
        return this;
      }

      public Builder autoRemindMsg(String autoRemindMsg) {
        this.autoRemindMsg = autoRemindMsg;
        return this;
      }

      public Builder remindExpiration(Integer remindExpiration) {
        this.remindExpiration = remindExpiration;
        return this;
      }

      public Builder lastAutoRemindAt(Integer lastAutoRemindAt) {
        this.lastAutoRemindAt = lastAutoRemindAt;
        return this;
      }

      public Builder clazz(Clazz clazz) {
        this.clazz = clazz;
        return this;
      }

      public Builder clazz(Mutator<Clazz.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public Builder kindergartenLibrary(KindergartenLibrary kindergartenLibrary) {
        this.kindergartenLibrary = kindergartenLibrary;
        return this;
      }

      public Builder kindergartenLibrary(Mutator<KindergartenLibrary.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        KindergartenLibrary.Builder builder = this.kindergartenLibrary != null ? this.kindergartenLibrary.toBuilder() : KindergartenLibrary.builder();
        mutator.accept(builder);
        this.kindergartenLibrary = builder.build();
        return this;
      }

      public Builder images(List<Image> images) {
        this.images = images;
        return this;
      }

      public Builder confirmDetail(ConfirmDetail confirmDetail) {
        this.confirmDetail = confirmDetail;
        return this;
      }

      public Builder confirmDetail(Mutator<ConfirmDetail.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ConfirmDetail.Builder builder = this.confirmDetail != null ? this.confirmDetail.toBuilder() : ConfirmDetail.builder();
        mutator.accept(builder);
        this.confirmDetail = builder.build();
        return this;
      }

      /**
       * Checks the two required fields here, before the constructor checks them again, so the
       * error points at build() and names the missing field.
       */
      public Board build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Board(__typename, id, type, tag, title, content, publishedAt, creatorName, creator, linkUrl, linkTitle, linkImageUrl, shareUrl, smsCount, autoRemindMsg, remindExpiration, lastAutoRemindAt, clazz, kindergartenLibrary, images, confirmDetail);
      }
    }

    /**
     * Reads one board object. It owns one mapper per nested object type, created once with this
     * Mapper and reused for each board it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Board> {
      final NoticeQuery.Creator.Mapper creatorFieldMapper = new NoticeQuery.Creator.Mapper();

      final NoticeQuery.Clazz.Mapper clazzFieldMapper = new NoticeQuery.Clazz.Mapper();

      final NoticeQuery.KindergartenLibrary.Mapper kindergartenLibraryFieldMapper = new NoticeQuery.KindergartenLibrary.Mapper();

      final NoticeQuery.Image.Mapper imageFieldMapper = new NoticeQuery.Image.Mapper();

      final NoticeQuery.ConfirmDetail.Mapper confirmDetailFieldMapper = new NoticeQuery.ConfirmDetail.Mapper();

      @Override
      public Board map(ResponseReader reader) {
        // A null __typename or id read here is not caught until the constructor call at the end,
        // so the other fields are read first and the failure surfaces on construction.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String typeStr = reader.readString($responseFields[2]);
        // A null string skips the conversion and yields a null enum; a non-null string is handed
        // to safeValueOf, and the same pattern follows for tag.
        final BoardEnum type = typeStr != null ? BoardEnum.safeValueOf(typeStr) : null;
        final String tagStr = reader.readString($responseFields[3]);
        final BoardTagEnum tag = tagStr != null ? BoardTagEnum.safeValueOf(tagStr) : null;
        final String title = reader.readString($responseFields[4]);
        final String content = reader.readString($responseFields[5]);
        final String publishedAt = reader.readString($responseFields[6]);
        final String creatorName = reader.readString($responseFields[7]);
        final Creator creator = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Creator>() {
          @Override
          public Creator read(ResponseReader reader) {
            return creatorFieldMapper.map(reader);
          }
        });
        final String linkUrl = reader.readString($responseFields[9]);
        final String linkTitle = reader.readString($responseFields[10]);
        final String linkImageUrl = reader.readString($responseFields[11]);
        final String shareUrl = reader.readString($responseFields[12]);
        final Integer smsCount = reader.readInt($responseFields[13]);
        final String autoRemindMsg = reader.readString($responseFields[14]);
        final Integer remindExpiration = reader.readInt($responseFields[15]);
        final Integer lastAutoRemindAt = reader.readInt($responseFields[16]);
        final Clazz clazz = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<Clazz>() {
          @Override
          public Clazz read(ResponseReader reader) {
            return clazzFieldMapper.map(reader);
          }
        });
        final KindergartenLibrary kindergartenLibrary = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<KindergartenLibrary>() {
          @Override
          public KindergartenLibrary read(ResponseReader reader) {
            return kindergartenLibraryFieldMapper.map(reader);
          }
        });
        // A nested reader: the ListReader handles each list element and hands it to an
        // ObjectReader, which delegates to the shared imageFieldMapper. A missing images field
        // leaves the list null.
        final List<Image> images = reader.readList($responseFields[19], new ResponseReader.ListReader<Image>() {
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
        final ConfirmDetail confirmDetail = reader.readObject($responseFields[20], new ResponseReader.ObjectReader<ConfirmDetail>() {
          @Override
          public ConfirmDetail read(ResponseReader reader) {
            return confirmDetailFieldMapper.map(reader);
          }
        });
        // All fields are ready, so the Board is assembled in one step; the constructor enforces
        // the __typename and id rules at this point.
        return new Board(__typename, id, type, tag, title, content, publishedAt, creatorName, creator, linkUrl, linkTitle, linkImageUrl, shareUrl, smsCount, autoRemindMsg, remindExpiration, lastAutoRemindAt, clazz, kindergartenLibrary, images, confirmDetail);
      }
    }
  }

  // The board's creator. Only __typename is required; id is nullable here, unlike the board's own
  // id.
  public static class Creator {
    /**
     * Two entries: index 0 is the type name and index 1 is the optional ID custom scalar; the
     * marshaller and Mapper rely on these indices.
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

    /**
     * Only __typename is checked; a null id is accepted and kept as is.
     */
    public Creator(String __typename, String id) {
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Creator{"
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
      if (o instanceof Creator) {
        Creator that = (Creator) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      return builder;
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

      /**
       * Builder and constructor check __typename together, so a Builder left without it always
       * fails here.
       */
      public Creator build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Creator(__typename, id);
      }
    }

    /**
     * Stateless: each map call reads the two fields in table order and builds a new Creator.
     */
    public static final class Mapper implements ResponseFieldMapper<Creator> {
      @Override
      public Creator map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Creator(__typename, id);
      }
    }
  }

  // Linked from Board through the clazz field. Its shape matches Creator, a required __typename
  // and an optional id, but it is a separate type, so a Clazz is never equal to a Creator.
  public static class Clazz {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz(String __typename, String id) {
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz{"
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
      if (o instanceof Clazz) {
        Clazz that = (Clazz) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      return builder;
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

      public Clazz build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz(__typename, id);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz> {
      @Override
      public Clazz map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Clazz(__typename, id);
      }
    }
  }

  // Holds a single optional subjectUrl string besides the required __typename; the board links to
  // it through kindergartenLibrary.
  public static class KindergartenLibrary {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subjectUrl", "subjectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String subjectUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public KindergartenLibrary(String __typename, String subjectUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.subjectUrl = subjectUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String subjectUrl() {
      return this.subjectUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], subjectUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "KindergartenLibrary{"
          + "__typename=" + __typename + ", "
          + "subjectUrl=" + subjectUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof KindergartenLibrary) {
        KindergartenLibrary that = (KindergartenLibrary) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.subjectUrl == null) ? (that.subjectUrl == null) : this.subjectUrl.equals(that.subjectUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (subjectUrl == null) ? 0 : subjectUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.subjectUrl = this.subjectUrl;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String subjectUrl;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder subjectUrl(String subjectUrl) {
        this.subjectUrl = subjectUrl;
        return this;
      }

      public KindergartenLibrary build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new KindergartenLibrary(__typename, subjectUrl);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<KindergartenLibrary> {
      @Override
      public KindergartenLibrary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String subjectUrl = reader.readString($responseFields[1]);
        return new KindergartenLibrary(__typename, subjectUrl);
      }
    }
  }

  // One image of the board. Unlike most nested types here, id, rotation, width and height are all
  // required, and the last three are stored as primitives.
  public static class Image {
    /**
     * rotation, width and height are marked non-null, in line with the primitive fields that back
     * them; url is the only optional value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    /**
     * Primitive int, so it cannot be null; an Image built through the Builder without a rotation
     * gets 0.
     */
    final int rotation;

    final double width;

    final double height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The primitive parameters cannot carry null, so only __typename and id need checks.
     */
    public Image(String __typename, String id, String url, int rotation, double width, double height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = url;
      this.rotation = rotation;
      this.width = width;
      this.height = height;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public int rotation() {
      return this.rotation;
    }

    public double width() {
      return this.width;
    }

    public double height() {
      return this.height;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
          writer.writeInt($responseFields[3], rotation);
          writer.writeDouble($responseFields[4], width);
          writer.writeDouble($responseFields[5], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "rotation=" + rotation + ", "
          + "width=" + width + ", "
          + "height=" + height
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
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && (this.rotation == that.rotation)
         && (this.width == that.width)
         && (this.height == that.height);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        // A primitive int is folded in directly as its own hash; for example, rotation 90 XORs in
        // 90.
        h ^= rotation;
        h *= 1000003;
        // Double.valueOf(...).hashCode() turns the double's bit pattern into an int, so width and
        // height affect the hash through their exact binary value.
        h ^= Double.valueOf(width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(height).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.url = this.url;
      builder.rotation = this.rotation;
      builder.width = this.width;
      builder.height = this.height;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The number fields default to 0 and 0.0, so build() succeeds without them; only __typename
     * and id are checked.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String url;

      private int rotation;

      private double width;

      private double height;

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

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder rotation(int rotation) {
        this.rotation = rotation;
        return this;
      }

      public Builder width(double width) {
        this.width = width;
        return this;
      }

      public Builder height(double height) {
        this.height = height;
        return this;
      }

      /**
       * Checks the two required strings; unset primitive fields silently stay 0.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new Image(__typename, id, url, rotation, width, height);
      }
    }

    /**
     * Reads the six fields in table order and builds an Image.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        // rotation, width and height arrive as boxed values and are unboxed when passed to the
        // constructor, so a null for any of them would throw NullPointerException at that call.
        final Integer rotation = reader.readInt($responseFields[3]);
        final Double width = reader.readDouble($responseFields[4]);
        final Double height = reader.readDouble($responseFields[5]);
        return new Image(__typename, id, url, rotation, width, height);
      }
    }
  }

  // Groups two student lists, confirmedStudents and unconfirmedStudents, each optional. Their
  // items use separate classes of the same shape.
  public static class ConfirmDetail {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("confirmedStudents", "confirmedStudents", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("unconfirmedStudents", "unconfirmedStudents", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<ConfirmedStudent> confirmedStudents;

    final List<UnconfirmedStudent> unconfirmedStudents;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list references as given, so later changes to a caller's list show through; only
     * __typename is checked.
     */
    public ConfirmDetail(String __typename, List<ConfirmedStudent> confirmedStudents, List<UnconfirmedStudent> unconfirmedStudents) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.confirmedStudents = confirmedStudents;
      this.unconfirmedStudents = unconfirmedStudents;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<ConfirmedStudent> confirmedStudents() {
      return this.confirmedStudents;
    }

    public List<UnconfirmedStudent> unconfirmedStudents() {
      return this.unconfirmedStudents;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list gets its own ListWriter that casts items to the right student class; a null
          // item is written as a null object, so positions are kept.
          writer.writeList($responseFields[1], confirmedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((ConfirmedStudent) item).marshaller() : null);
              }
            }
          });
          writer.writeList($responseFields[2], unconfirmedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(item != null ? ((UnconfirmedStudent) item).marshaller() : null);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConfirmDetail{"
          + "__typename=" + __typename + ", "
          + "confirmedStudents=" + confirmedStudents + ", "
          + "unconfirmedStudents=" + unconfirmedStudents
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConfirmDetail) {
        ConfirmDetail that = (ConfirmDetail) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.confirmedStudents == null) ? (that.confirmedStudents == null) : this.confirmedStudents.equals(that.confirmedStudents))
         && ((this.unconfirmedStudents == null) ? (that.unconfirmedStudents == null) : this.unconfirmedStudents.equals(that.unconfirmedStudents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (confirmedStudents == null) ? 0 : confirmedStudents.hashCode();
        h *= 1000003;
        h ^= (unconfirmedStudents == null) ? 0 : unconfirmedStudents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.confirmedStudents = this.confirmedStudents;
      builder.unconfirmedStudents = this.unconfirmedStudents;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private List<ConfirmedStudent> confirmedStudents;

      private List<UnconfirmedStudent> unconfirmedStudents;

      Builder() {
      }

      public Builder __typename(String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder confirmedStudents(List<ConfirmedStudent> confirmedStudents) {
        this.confirmedStudents = confirmedStudents;
        return this;
      }

      public Builder unconfirmedStudents(List<UnconfirmedStudent> unconfirmedStudents) {
        this.unconfirmedStudents = unconfirmedStudents;
        return this;
      }

      public ConfirmDetail build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ConfirmDetail(__typename, confirmedStudents, unconfirmedStudents);
      }
    }

    /**
     * Holds one mapper per student type, built once and reused for every item in both lists.
     */
    public static final class Mapper implements ResponseFieldMapper<ConfirmDetail> {
      final NoticeQuery.ConfirmedStudent.Mapper confirmedStudentFieldMapper = new NoticeQuery.ConfirmedStudent.Mapper();

      final NoticeQuery.UnconfirmedStudent.Mapper unconfirmedStudentFieldMapper = new NoticeQuery.UnconfirmedStudent.Mapper();

      @Override
      public ConfirmDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item goes through a ListItemReader to an ObjectReader and then to the student
        // mapper, the same pattern as images in Board.Mapper.
        final List<ConfirmedStudent> confirmedStudents = reader.readList($responseFields[1], new ResponseReader.ListReader<ConfirmedStudent>() {
              @Override
              public ConfirmedStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<ConfirmedStudent>() {
                  @Override
                  public ConfirmedStudent read(ResponseReader reader) {
                    return confirmedStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        final List<UnconfirmedStudent> unconfirmedStudents = reader.readList($responseFields[2], new ResponseReader.ListReader<UnconfirmedStudent>() {
              @Override
              public UnconfirmedStudent read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readObject(new ResponseReader.ObjectReader<UnconfirmedStudent>() {
                  @Override
                  public UnconfirmedStudent read(ResponseReader reader) {
                    return unconfirmedStudentFieldMapper.map(reader);
                  }
                });
              }
            });
        return new ConfirmDetail(__typename, confirmedStudents, unconfirmedStudents);
      }
    }
  }

  // A student in the confirmed list. Only __typename is required; its nested clazz uses Clazz1,
  // not the board-level Clazz.
  public static class ConfirmedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    /**
     * Clazz1 adds a name that the board-level Clazz does not have, which is why the two are
     * separate types even though both are reached through a clazz field.
     */
    final Clazz1 clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ConfirmedStudent(String __typename, String id, String name, String avatarUrl, Clazz1 clazz) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.clazz = clazz;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public Clazz1 clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          writer.writeObject($responseFields[4], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConfirmedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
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
      if (o instanceof ConfirmedStudent) {
        ConfirmedStudent that = (ConfirmedStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      builder.clazz = this.clazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

      private Clazz1 clazz;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder clazz(Clazz1 clazz) {
        this.clazz = clazz;
        return this;
      }

      /**
       * Builds on the existing Clazz1 through toBuilder() or on a fresh Builder, so the mutator
       * keeps earlier values; starting empty requires it to set __typename.
       */
      public Builder clazz(Mutator<Clazz1.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz1.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz1.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public ConfirmedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ConfirmedStudent(__typename, id, name, avatarUrl, clazz);
      }
    }

    /**
     * Reads the five fields in table order, delegating clazz to its own Clazz1 mapper held for
     * this mapper's lifetime.
     */
    public static final class Mapper implements ResponseFieldMapper<ConfirmedStudent> {
      final NoticeQuery.Clazz1.Mapper clazz1FieldMapper = new NoticeQuery.Clazz1.Mapper();

      @Override
      public ConfirmedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        final Clazz1 clazz = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Clazz1>() {
          @Override
          public Clazz1 read(ResponseReader reader) {
            return clazz1FieldMapper.map(reader);
          }
        });
        return new ConfirmedStudent(__typename, id, name, avatarUrl, clazz);
      }
    }
  }

  // The clazz of a confirmed student: required __typename, optional id and name. Its shape matches
  // Clazz2, but instances of the two never compare equal.
  public static class Clazz1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz1(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof limits equality to Clazz1, so a Clazz2 with the same three values still
      // compares unequal.
      if (o instanceof Clazz1) {
        Clazz1 that = (Clazz1) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Clazz1 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz1(__typename, id, name);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Clazz1> {
      @Override
      public Clazz1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Clazz1(__typename, id, name);
      }
    }
  }

  // A student in the unconfirmed list; its fields match ConfirmedStudent, but its clazz uses
  // Clazz2. Because it is a separate type, it never equals a ConfirmedStudent.
  public static class UnconfirmedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("clazz", "clazz", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    /**
     * Typed as Clazz2, so values cannot be passed straight between the two student lists without
     * rebuilding the nested object.
     */
    final Clazz2 clazz;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnconfirmedStudent(String __typename, String id, String name, String avatarUrl, Clazz2 clazz) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
      this.clazz = clazz;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String avatarUrl() {
      return this.avatarUrl;
    }

    public Clazz2 clazz() {
      return this.clazz;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
          writer.writeObject($responseFields[4], clazz != null ? clazz.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UnconfirmedStudent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "avatarUrl=" + avatarUrl + ", "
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
      if (o instanceof UnconfirmedStudent) {
        UnconfirmedStudent that = (UnconfirmedStudent) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl))
         && ((this.clazz == null) ? (that.clazz == null) : this.clazz.equals(that.clazz));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        h *= 1000003;
        h ^= (clazz == null) ? 0 : clazz.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
      builder.clazz = this.clazz;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

      private String avatarUrl;

      private Clazz2 clazz;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Builder avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
      }

      public Builder clazz(Clazz2 clazz) {
        this.clazz = clazz;
        return this;
      }

      public Builder clazz(Mutator<Clazz2.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Clazz2.Builder builder = this.clazz != null ? this.clazz.toBuilder() : Clazz2.builder();
        mutator.accept(builder);
        this.clazz = builder.build();
        return this;
      }

      public UnconfirmedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnconfirmedStudent(__typename, id, name, avatarUrl, clazz);
      }
    }

    /**
     * Mirrors ConfirmedStudent.Mapper, using a Clazz2 mapper created once with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<UnconfirmedStudent> {
      final NoticeQuery.Clazz2.Mapper clazz2FieldMapper = new NoticeQuery.Clazz2.Mapper();

      @Override
      public UnconfirmedStudent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        final Clazz2 clazz = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Clazz2>() {
          @Override
          public Clazz2 read(ResponseReader reader) {
            return clazz2FieldMapper.map(reader);
          }
        });
        return new UnconfirmedStudent(__typename, id, name, avatarUrl, clazz);
      }
    }
  }

  // The clazz of an unconfirmed student; __typename is required, while id and name may be null.
  public static class Clazz2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Clazz2(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Clazz2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof limits equality to Clazz2, so a Clazz1 with the same values is never equal to
      // it.
      if (o instanceof Clazz2) {
        Clazz2 that = (Clazz2) o;
        return ((this.__typename == null) ? (that.__typename == null) : this.__typename.equals(that.__typename))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (__typename == null) ? 0 : __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private String __typename;

      private String id;

      private String name;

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

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      public Clazz2 build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Clazz2(__typename, id, name);
      }
    }

    /**
     * Stateless reader that reads the three fields in table order and builds a Clazz2; a null
     * __typename fails at the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Clazz2> {
      @Override
      public Clazz2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Clazz2(__typename, id, name);
      }
    }
  }
}
