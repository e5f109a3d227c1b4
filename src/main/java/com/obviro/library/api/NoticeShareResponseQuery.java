/*
 * Builds and parses one GraphQL query that fetches a single board by ID, with its counts, a detail
 * object holding two student lists, and reminder settings. A caller creates the query through the
 * constructor or the Builder, and either way the ID is wrapped in Variables. The client sends
 * QUERY_DOCUMENT with those variables, then parse hands the response to
 * SimpleOperationResponseParser, which runs Data.Mapper. That mapper calls Board.Mapper, which
 * calls ConfirmDetail.Mapper, which calls the two student mappers, and each reads fields in the
 * order of its own $responseFields array. Every response type is immutable, can be written back
 * out through its marshaller, and can be copied and edited through toBuilder and its Builder.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class NoticeShareResponseQuery implements Query<NoticeShareResponseQuery.Data, NoticeShareResponseQuery.Data, NoticeShareResponseQuery.Variables> {
  /**
   * Returned unchanged by operationId(); it is a fixed constant and is not computed from
   * QUERY_DOCUMENT anywhere in this class.
   */
  public static final String OPERATION_ID = "8213e6ccc6d96e1e2197d1a26de0b86ecdc0d5177ade084ee2758fb2827c6456";

  /**
   * Minified once when the class loads, so every queryDocument() call returns the same string. The
   * field names and nesting here must match the $responseFields arrays below, because the mappers
   * read by those descriptors and not by this text. $id is the only variable and is declared as a
   * non-null ID.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query NoticeShareResponseQuery($id:ID!) {\n"
        + "  board(boardId:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    type\n"
        + "    confirmedNumber\n"
        + "    totalNumber\n"
        + "    confirmDetail {\n"
        + "      __typename\n"
        + "      confirmedStudents {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "      unconfirmedStudents {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        avatarUrl\n"
        + "      }\n"
        + "    }\n"
        + "    smsCount\n"
        + "    remindExpiration\n"
        + "    autoRemindMsg\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared anonymous instance whose name() returns the same name that follows the query
   * keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "NoticeShareResponseQuery";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on each
   * call.
   */
  private final NoticeShareResponseQuery.Variables variables;

  /**
   * Rejects a null id before Variables is built, because the Variables constructor does no check
   * of its own. Example: new NoticeShareResponseQuery("42") gives a variables().valueMap() of
   * {id=42}.
   */
  public NoticeShareResponseQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new NoticeShareResponseQuery.Variables(id);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public NoticeShareResponseQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<NoticeShareResponseQuery.Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call, and each one creates its own chain of nested
    // mappers, so no mapper state is shared between calls.
    return new NoticeShareResponseQuery.Data.Mapper();
  }

  /**
   * The Builder reaches the same constructor, and its build() checks id before calling it.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<NoticeShareResponseQuery.Data> parse(
      final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Passes this operation to SimpleOperationResponseParser, which uses responseFieldMapper() to
    // turn the response body into Data. The given adapters are the ones available for reading
    // custom scalars such as the ID fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<NoticeShareResponseQuery.Data> parse(final BufferedSource source)
      throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT, so only the default adapters are available for the
    // ID custom type on this path.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public NoticeShareResponseQuery.Data wrapData(NoticeShareResponseQuery.Data data) {
    // Data is both the raw and the wrapped result type of this Query, so the value is returned
    // without conversion.
    return data;
  }

  /**
   * Root of the response, holding the single board object. The board may be null, because its
   * field descriptor is flagged optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the board field. Its response name and field name are both board, its boardId
     * argument is bound to the query variable named id rather than to a literal, and the true flag
     * marks it optional. Both the mapper and the marshaller use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("board", "board", new UnmodifiableMapBuilder<String, Object>(1)
        .put("boardId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Board board;

    /**
     * Cached toString text, built on the first call and reused after that. It is transient, so it
     * is left out of serialization, and volatile, so a value written by one thread is visible to
     * others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that reads true here also sees
     * the stored hash. Two threads may compute the hash at the same time, but they store the same
     * value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Board board) {
      this.board = board;
    }

    public Board board() {
      return this.board;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null board is written as null instead of calling its marshaller, which matches the
          // optional flag in $responseFields.
          writer.writeObject($responseFields[0], board != null ? board.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Nests Board's own toString, so the cached text includes the whole board down to the
      // student lists.
      if ($toString == null) {
        $toString = "Data{"
          + "board=" + board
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
        // A null board equals only another null board; otherwise Board.equals compares every board
        // field.
        return ((this.board == null) ? (that.board == null) : this.board.equals(that.board));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null board, h starts at 1, becomes 1000003 after the multiply, and XOR
      // with 0 leaves it at 1000003, which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (board == null) ? 0 : board.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NoticeShareResponseQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for each board it reads.
       */
      final Board.Mapper boardFieldMapper = new Board.Mapper();

      @Override
      public NoticeShareResponseQuery.Data map(ResponseReader reader) {
        // The ObjectReader passes the nested reader to the shared Board.Mapper, and the Data
        // constructor accepts the result as it is, including null.
        final Board board = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Board>() {
          @Override
          public Board read(ResponseReader reader) {
            return boardFieldMapper.map(reader);
          }
        });
        return new NoticeShareResponseQuery.Data(board);
      }
    }

    /**
     * Copies the board reference only, so the new builder starts from this instance's board
     * object.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.board = this.board;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private Board board;

      Builder() {
      }

      public Builder board(Board board) {
        this.board = board;
        return this;
      }

      /**
       * Edits the current board instead of replacing it. It starts from the board's builder, or an
       * empty builder if no board is set, lets the mutator change it, then rebuilds.
       * Board.Builder.build still rejects a null __typename, id, type or confirmDetail, so a
       * mutator that starts from an empty builder must set all four.
       */
      public Builder board(Mutator<Board.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Board.Builder builder = this.board != null ? this.board.toBuilder() : Board.builder();
        mutator.accept(builder);
        this.board = builder.build();
        return this;
      }

      /**
       * Does no checks, because board is optional, so an untouched builder yields Data with a null
       * board.
       */
      public NoticeShareResponseQuery.Data build() {
        return new NoticeShareResponseQuery.Data(board);
      }
    }
  }

  /**
   * The board object, with four required references, five int values and one optional string. Its
   * constructor, Builder.build and Mapper all follow the same rule: autoRemindMsg is the only
   * field that may be null.
   */
  public static class Board {
    /**
     * One descriptor per field, in the same order as QUERY_DOCUMENT. The Mapper reads and the
     * marshaller writes by these indexes, so reordering this array without updating both would
     * pair values with the wrong field. Only autoRemindMsg is flagged optional, id uses the ID
     * custom type, and confirmDetail is a nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("confirmedNumber", "confirmedNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("totalNumber", "totalNumber", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("confirmDetail", "confirmDetail", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("smsCount", "smsCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remindExpiration", "remindExpiration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("autoRemindMsg", "autoRemindMsg", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Held as an enum but read and written as a raw string, as the mapper and marshaller show.
     */
    final com.obviro.library.api.type.BoardEnum type;

    final int confirmedNumber;

    final int totalNumber;

    final ConfirmDetail confirmDetail;

    final int smsCount;

    final int remindExpiration;

    final String autoRemindMsg;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Board(String __typename, String id,
        com.obviro.library.api.type.BoardEnum type, int confirmedNumber, int totalNumber,
        ConfirmDetail confirmDetail, int smsCount, int remindExpiration,
        String autoRemindMsg) {
      // Each required reference is checked on entry, so a Board never holds null in __typename,
      // id, type or confirmDetail. The int fields cannot be null, and autoRemindMsg is left
      // unchecked because it is optional.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = Utils.checkNotNull(type, "type == null");
      this.confirmedNumber = confirmedNumber;
      this.totalNumber = totalNumber;
      this.confirmDetail = Utils.checkNotNull(confirmDetail, "confirmDetail == null");
      this.smsCount = smsCount;
      this.remindExpiration = remindExpiration;
      this.autoRemindMsg = autoRemindMsg;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public com.obviro.library.api.type.BoardEnum type() {
      return this.type;
    }

    public int confirmedNumber() {
      return this.confirmedNumber;
    }

    public int totalNumber() {
      return this.totalNumber;
    }

    public ConfirmDetail confirmDetail() {
      return this.confirmDetail;
    }

    public int smsCount() {
      return this.smsCount;
    }

    public int remindExpiration() {
      return this.remindExpiration;
    }

    public String autoRemindMsg() {
      return this.autoRemindMsg;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement"})
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the CustomTypeField that forCustomType
          // produced for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Writes the enum's raw string, the reverse of the Mapper's string read and safeValueOf
          // conversion.
          writer.writeString($responseFields[2], type.rawValue());
          writer.writeInt($responseFields[3], confirmedNumber);
          writer.writeInt($responseFields[4], totalNumber);
          // confirmDetail cannot be null after construction, so its marshaller is called without
          // the null check that Data uses for board.
          writer.writeObject($responseFields[5], confirmDetail.marshaller());
          writer.writeInt($responseFields[6], smsCount);
          writer.writeInt($responseFields[7], remindExpiration);
          // May write null, which matches the optional flag at index 8.
          writer.writeString($responseFields[8], autoRemindMsg);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Board{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "confirmedNumber=" + confirmedNumber + ", "
          + "totalNumber=" + totalNumber + ", "
          + "confirmDetail=" + confirmDetail + ", "
          + "smsCount=" + smsCount + ", "
          + "remindExpiration=" + remindExpiration + ", "
          + "autoRemindMsg=" + autoRemindMsg
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Board) {
        Board that = (Board) o;
        // Required references are compared directly with equals, because the constructor
        // guarantees they are non-null, and only autoRemindMsg needs a null guard. The
        // confirmDetail comparison goes on down into the student lists.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
         && this.confirmedNumber == that.confirmedNumber
         && this.totalNumber == that.totalNumber
         && this.confirmDetail.equals(that.confirmDetail)
         && this.smsCount == that.smsCount
         && this.remindExpiration == that.remindExpiration
         && ((this.autoRemindMsg == null) ? (that.autoRemindMsg == null) : this.autoRemindMsg.equals(that.autoRemindMsg));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields in the same order as equals, multiplying by 1000003 before each XOR, so
      // equal boards always get equal hashes. Int fields are XORed in as they are, and a null
      // autoRemindMsg adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= confirmedNumber;
        h *= 1000003;
        h ^= totalNumber;
        h *= 1000003;
        h ^= confirmDetail.hashCode();
        h *= 1000003;
        h ^= smsCount;
        h *= 1000003;
        h ^= remindExpiration;
        h *= 1000003;
        h ^= (autoRemindMsg == null) ? 0 : autoRemindMsg.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Board> {
      /**
       * Created once per Board.Mapper and reused for every board that mapper reads.
       */
      final ConfirmDetail.Mapper confirmDetailFieldMapper = new ConfirmDetail.Mapper();

      @Override
      public Board map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the ID custom type descriptor, using the same cast as the marshaller.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final com.obviro.library.api.type.BoardEnum type;
        String typeStr = reader.readString($responseFields[2]);
        // A missing type string is passed on as null, and the Board constructor then rejects it.
        // Any other string is converted through BoardEnum.safeValueOf.
        type = typeStr != null ? com.obviro.library.api.type.BoardEnum.safeValueOf(typeStr) : null;
        final int confirmedNumber = reader.readInt($responseFields[3]);
        final int totalNumber = reader.readInt($responseFields[4]);
        final ConfirmDetail confirmDetail = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<ConfirmDetail>() {
          @Override
          public ConfirmDetail read(ResponseReader reader) {
            return confirmDetailFieldMapper.map(reader);
          }
        });
        final int smsCount = reader.readInt($responseFields[6]);
        final int remindExpiration = reader.readInt($responseFields[7]);
        final String autoRemindMsg = reader.readString($responseFields[8]);
        // The arguments must follow the constructor's parameter order. Several neighbouring
        // parameters are all int, so swapping two of them would still compile.
        return new Board(__typename, id, type, confirmedNumber, totalNumber, confirmDetail, smsCount, remindExpiration, autoRemindMsg);
      }
    }

    /**
     * Copies every field by reference into a new builder, so calling build() on it with no changes
     * gives a Board equal to this one.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.type = this.type;
      builder.confirmedNumber = this.confirmedNumber;
      builder.totalNumber = this.totalNumber;
      builder.confirmDetail = this.confirmDetail;
      builder.smsCount = this.smsCount;
      builder.remindExpiration = this.remindExpiration;
      builder.autoRemindMsg = this.autoRemindMsg;
      return builder;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Mutable holder for the values of a Board; int fields default to 0 and references to null
     * until they are set.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private com.obviro.library.api.type.BoardEnum type;

      private int confirmedNumber;

      private int totalNumber;

      private ConfirmDetail confirmDetail;

      private int smsCount;

      private int remindExpiration;

      private String autoRemindMsg;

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

      public Builder type(com.obviro.library.api.type.BoardEnum type) {
        this.type = type;
        return this;
      }

      public Builder confirmedNumber(int confirmedNumber) {
        this.confirmedNumber = confirmedNumber;
        return this;
      }

      public Builder totalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
        return this;
      }

      public Builder confirmDetail(ConfirmDetail confirmDetail) {
        this.confirmDetail = confirmDetail;
        return this;
      }

      public Builder smsCount(int smsCount) {
        this.smsCount = smsCount;
        return this;
      }

      public Builder remindExpiration(int remindExpiration) {
        this.remindExpiration = remindExpiration;
        return this;
      }

      public Builder autoRemindMsg(String autoRemindMsg) {
        this.autoRemindMsg = autoRemindMsg;
        return this;
      }

      /**
       * Follows the same pattern as Data.Builder.board(Mutator): rebuild from the current detail,
       * or from an empty builder if none is set. ConfirmDetail.Builder.build requires only
       * __typename, so a mutator that starts empty must at least set that.
       */
      public Builder confirmDetail(Mutator<ConfirmDetail.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        ConfirmDetail.Builder builder = this.confirmDetail != null ? this.confirmDetail.toBuilder() : ConfirmDetail.builder();
        mutator.accept(builder);
        this.confirmDetail = builder.build();
        return this;
      }

      /**
       * Repeats the constructor's null checks before calling it. Example: setting only __typename,
       * id, type and confirmDetail builds a Board whose confirmedNumber, totalNumber, smsCount and
       * remindExpiration are all 0 and whose autoRemindMsg is null.
       */
      public Board build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(type, "type == null");
        Utils.checkNotNull(confirmDetail, "confirmDetail == null");
        return new Board(__typename, id, type, confirmedNumber, totalNumber, confirmDetail, smsCount, remindExpiration, autoRemindMsg);
      }
    }
  }

  /**
   * The board's detail object, holding a required __typename and two optional lists, one of
   * ConfirmedStudent and one of UnconfirmedStudent.
   */
  public static class ConfirmDetail {
    /**
     * Both lists are flagged optional, and the items of each are objects built by the matching
     * student Mapper.
     */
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

    public ConfirmDetail(String __typename,
        List<ConfirmedStudent> confirmedStudents,
        List<UnconfirmedStudent> unconfirmedStudents) {
      // Only __typename is checked. Either list may be null, and both list references are stored
      // as given.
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
        @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement"})
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter receives the list as a raw List, so it is cast back to its element
          // type, and each item is written as an object through its own marshaller. Every item
          // must be non-null here, because the loop calls marshaller() on each one.
          writer.writeList($responseFields[1], confirmedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (ConfirmedStudent $item : (List<ConfirmedStudent>) items) {
                itemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same as the list above, but for the unconfirmed list at index 2.
          writer.writeList($responseFields[2], unconfirmedStudents, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
              for (UnconfirmedStudent $item : (List<UnconfirmedStudent>) items) {
                itemWriter.writeObject($item.marshaller());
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
        // Lists are compared with List.equals, so both order and each element's equals matter. A
        // null list equals only another null list, never an empty one.
        return this.__typename.equals(that.__typename)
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
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null list adds 0, while an empty list adds 1 under the List.hashCode contract. This
        // keeps the hash consistent with equals, which treats null and empty as different.
        h ^= (confirmedStudents == null) ? 0 : confirmedStudents.hashCode();
        h *= 1000003;
        h ^= (unconfirmedStudents == null) ? 0 : unconfirmedStudents.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ConfirmDetail> {
      /**
       * Both student mappers are created once per ConfirmDetail.Mapper and reused for every list
       * item.
       */
      final ConfirmedStudent.Mapper confirmedStudentFieldMapper = new ConfirmedStudent.Mapper();

      final UnconfirmedStudent.Mapper unconfirmedStudentFieldMapper = new UnconfirmedStudent.Mapper();

      @Override
      public ConfirmDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called for each list element; it reads the element as an object and
        // hands it to the confirmed-student mapper.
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
        // Same shape as the list above, but for the unconfirmed list at index 2, using the other
        // mapper.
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

    /**
     * The list references are shared with this instance, not copied. The Mutator list methods
     * replace them with new lists rather than changing them.
     */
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

      /**
       * Turns the current list into builders, keeping null entries as null in their positions. It
       * then lets the mutator add, remove or edit them, and builds each one into a new ArrayList.
       * If the list was null it starts empty, so the result is never null: with a null list and a
       * mutator that does nothing, confirmedStudents becomes an empty list. Each non-null
       * builder's build() rejects a missing __typename.
       */
      public Builder confirmedStudents(Mutator<List<ConfirmedStudent.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<ConfirmedStudent.Builder> builders = new ArrayList<>();
        if (this.confirmedStudents != null) {
          for (ConfirmedStudent item : this.confirmedStudents) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<ConfirmedStudent> items = new ArrayList<>();
        for (ConfirmedStudent.Builder item : builders) {
          items.add(item != null ? item.build() : null);
        }
        this.confirmedStudents = items;
        return this;
      }

      /**
       * Works like confirmedStudents(Mutator), but for the unconfirmed list, with the same
       * handling of a null list and of null entries.
       */
      public Builder unconfirmedStudents(Mutator<List<UnconfirmedStudent.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<UnconfirmedStudent.Builder> builders = new ArrayList<>();
        if (this.unconfirmedStudents != null) {
          for (UnconfirmedStudent item : this.unconfirmedStudents) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<UnconfirmedStudent> items = new ArrayList<>();
        for (UnconfirmedStudent.Builder item : builders) {
          items.add(item != null ? item.build() : null);
        }
        this.unconfirmedStudents = items;
        return this;
      }

      /**
       * Either list may stay null here; only __typename is required, as in the constructor.
       */
      public ConfirmDetail build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ConfirmDetail(__typename, confirmedStudents, unconfirmedStudents);
      }
    }
  }

  /**
   * A required __typename plus a nullable id, name and avatarUrl, with the same layout and rules
   * as ConfirmedStudent. equals tests instanceof its own class, so an instance of one class never
   * equals an instance of the other, even when every field matches.
   */
  public static class UnconfirmedStudent {
    /**
     * Only __typename is required, and id uses the ID custom type, so it is read and written
     * through a cast to CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UnconfirmedStudent(String __typename,
        String id, String name,
        String avatarUrl) {
      // Only __typename is checked; the other three may be null, as their optional flags allow.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement"})
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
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
          + "avatarUrl=" + avatarUrl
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
        // __typename is non-null by construction, so it is compared directly, while the three
        // nullable fields use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: for __typename "T" (hash 84) with all other fields null, h becomes 1000003, then
      // 1000003 ^ 84 = 999959. Each later step multiplies by 1000003, wrapping on int overflow,
      // and XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UnconfirmedStudent> {
      @Override
      public UnconfirmedStudent map(ResponseReader reader) {
        // Reads the fields in $responseFields order and passes them straight to the constructor,
        // which rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new UnconfirmedStudent(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Copies all four references, so calling build() on the result with no changes gives an equal
     * instance.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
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

      /**
       * Checks __typename here as well, so a missing value fails at build time with the same
       * message the constructor uses.
       */
      public UnconfirmedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new UnconfirmedStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * Same layout, rules and behaviour as UnconfirmedStudent, used for the items of the confirmed
   * list.
   */
  public static class ConfirmedStudent {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("avatarUrl", "avatarUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String avatarUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ConfirmedStudent(String __typename,
        String id, String name,
        String avatarUrl) {
      // Only __typename is checked; a null id, name or avatarUrl is stored as it is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.avatarUrl = avatarUrl;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement"})
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], avatarUrl);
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
          + "avatarUrl=" + avatarUrl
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
        // Compares __typename directly and the three nullable fields with null guards, so two
        // instances with all-null optional fields are equal when their __typename matches.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.avatarUrl == null) ? (that.avatarUrl == null) : this.avatarUrl.equals(that.avatarUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same mixing as UnconfirmedStudent, so two instances of the two classes with
      // identical fields get the same hash even though they are not equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (avatarUrl == null) ? 0 : avatarUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ConfirmedStudent> {
      @Override
      public ConfirmedStudent map(ResponseReader reader) {
        // Reads the four fields in descriptor order, with id going through the ID custom type.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String avatarUrl = reader.readString($responseFields[3]);
        return new ConfirmedStudent(__typename, id, name, avatarUrl);
      }
    }

    /**
     * Copies every field reference into a fresh builder, so it can be edited without touching this
     * instance.
     */
    public Builder toBuilder() {
      Builder builder = new Builder();
      builder.__typename = this.__typename;
      builder.id = this.id;
      builder.name = this.name;
      builder.avatarUrl = this.avatarUrl;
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

      public ConfirmedStudent build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new ConfirmedStudent(__typename, id, name, avatarUrl);
      }
    }
  }

  /**
   * Holds the query's single variable, the board ID, both as a field and in an insertion-ordered
   * map.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Transient and filled only by the constructor; callers reach it only through the unmodifiable
     * view that valueMap() returns.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and does no check, because the query constructor validates id before
     * creating this object.
     */
    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return this.id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes id with the ID custom type, matching the $id:ID! declaration in QUERY_DOCUMENT.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Another way to build the query; id starts null and must be set before build() is called.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public NoticeShareResponseQuery build() {
      // Fails early with the same message the constructor would give.
      Utils.checkNotNull(id, "id == null");
      return new NoticeShareResponseQuery(id);
    }
  }
}
