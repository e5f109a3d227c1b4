/*
 * Describes one GraphQL mutation that publishes a feed entry, carrying both its request variables
 * and typed models of its response. Callers fill the nested Builder, whose build() checks the five
 * required arguments and creates the operation, which wraps them in an immutable Variables object.
 * Variables exposes the arguments as an ordered map and writes them through an
 * InputFieldMarshaller, skipping optional arguments that were never set. On the way back,
 * Data.Mapper reads the publishFeed object by delegating to PublishFeed.Mapper, which hands each
 * list element to Photo.Mapper. Each response marshaller writes fields in the same index order its
 * mapper reads them.
 */
package com.bridelin.teacher.api;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.bridelin.teacher.api.type.CustomType;
import com.bridelin.teacher.api.type.PhotoInput;
import com.bridelin.teacher.api.type.feedTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class PublishFeedMutation implements Mutation<PublishFeedMutation.Data, PublishFeedMutation.Data, PublishFeedMutation.Variables> {
  /**
   * Holds the same text as QUERY_DOCUMENT: eleven declared variables, of which title, teacher_id,
   * clazz_id, happened_at and photos are marked non-null with ! and match the plain String and
   * List constructor parameters, while the rest map to Input wrappers.
   */
  public static final String OPERATION_DEFINITION = "mutation PublishFeed($title: String!, $content: String, $activity_id: ID, $teacher_id: ID!, $subject_id: ID, $clazz_id: ID!, $sent_type: String, $child_ids: [ID], $happened_at: String!, $photos: [PhotoInput]!, $type: feedTypeEnum) {\n"
      + "  publishFeed(title: $title, content: $content, activity_id: $activity_id, teacher_id: $teacher_id, subject_id: $subject_id, clazz_id: $clazz_id, sent_type: $sent_type, child_ids: $child_ids, happened_at: $happened_at, photos: $photos, type: $type) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    photos {\n"
      + "      __typename\n"
      + "      id\n"
      + "      url\n"
      + "    }\n"
      + "    type\n"
      + "  }\n"
      + "}";

  /**
   * This is the text queryDocument() hands out. The selection set (__typename, id, photos with
   * __typename, id and url, and type) must stay in step with the ResponseField arrays of
   * PublishFeed and Photo, since the mappers read only those fields.
   */
  public static final String QUERY_DOCUMENT = "mutation PublishFeed($title: String!, $content: String, $activity_id: ID, $teacher_id: ID!, $subject_id: ID, $clazz_id: ID!, $sent_type: String, $child_ids: [ID], $happened_at: String!, $photos: [PhotoInput]!, $type: feedTypeEnum) {\n"
      + "  publishFeed(title: $title, content: $content, activity_id: $activity_id, teacher_id: $teacher_id, subject_id: $subject_id, clazz_id: $clazz_id, sent_type: $sent_type, child_ids: $child_ids, happened_at: $happened_at, photos: $photos, type: $type) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    photos {\n"
      + "      __typename\n"
      + "      id\n"
      + "      url\n"
      + "    }\n"
      + "    type\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance is enough because the name is constant; name() returns it for every
   * operation instance.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PublishFeed";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the operation's arguments are fixed for
   * its lifetime.
   */
  private final PublishFeedMutation.Variables variables;

  /**
   * Checks only that each argument, including every Input wrapper, is non-null. An Input may still
   * be absent or hold a null value, and that distinction is resolved later by Variables.
   */
  public PublishFeedMutation(@Nonnull String title, @Nonnull Input<String> content,
      @Nonnull Input<String> activity_id, @Nonnull String teacher_id,
      @Nonnull Input<String> subject_id, @Nonnull String clazz_id,
      @Nonnull Input<String> sent_type, @Nonnull Input<List<String>> child_ids,
      @Nonnull String happened_at, @Nonnull List<PhotoInput> photos,
      @Nonnull Input<feedTypeEnum> type) {
    Utils.checkNotNull(title, "title == null");
    Utils.checkNotNull(content, "content == null");
    Utils.checkNotNull(activity_id, "activity_id == null");
    Utils.checkNotNull(teacher_id, "teacher_id == null");
    Utils.checkNotNull(subject_id, "subject_id == null");
    Utils.checkNotNull(clazz_id, "clazz_id == null");
    Utils.checkNotNull(sent_type, "sent_type == null");
    Utils.checkNotNull(child_ids, "child_ids == null");
    Utils.checkNotNull(happened_at, "happened_at == null");
    Utils.checkNotNull(photos, "photos == null");
    Utils.checkNotNull(type, "type == null");
    variables = new PublishFeedMutation.Variables(title, content, activity_id, teacher_id, subject_id, clazz_id, sent_type, child_ids, happened_at, photos, type);
  }

  @Override
  public String operationId() {
    return "d8659f988d61160cb0595cd6d8c58577348328cf12133c294af1f1d173435bf7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public PublishFeedMutation.Data wrapData(PublishFeedMutation.Data data) {
    return data;
  }

  @Override
  public PublishFeedMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PublishFeedMutation.Data> responseFieldMapper() {
    return new PublishFeedMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the arguments one at a time. Optional ones start as Input.absent(), so a builder that
   * never touches them leaves them out of the request. Required ones start null and are checked
   * only in build().
   */
  public static final class Builder {
    private @Nonnull String title;

    private Input<String> content = Input.absent();

    private Input<String> activity_id = Input.absent();

    private @Nonnull String teacher_id;

    private Input<String> subject_id = Input.absent();

    private @Nonnull String clazz_id;

    private Input<String> sent_type = Input.absent();

    private Input<List<String>> child_ids = Input.absent();

    private @Nonnull String happened_at;

    private @Nonnull List<PhotoInput> photos;

    private Input<feedTypeEnum> type = Input.absent();

    Builder() {
    }

    /**
     * No null check here; build() rejects a title that was never set or was set to null.
     */
    public Builder title(@Nonnull String title) {
      this.title = title;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so calling this with
     * null sends an explicit null instead of omitting the field. To omit the field, leave the
     * setter uncalled. The other nullable setters below behave the same way.
     */
    public Builder content(@Nullable String content) {
      this.content = Input.fromNullable(content);
      return this;
    }

    public Builder activity_id(@Nullable String activity_id) {
      this.activity_id = Input.fromNullable(activity_id);
      return this;
    }

    public Builder teacher_id(@Nonnull String teacher_id) {
      this.teacher_id = teacher_id;
      return this;
    }

    public Builder subject_id(@Nullable String subject_id) {
      this.subject_id = Input.fromNullable(subject_id);
      return this;
    }

    public Builder clazz_id(@Nonnull String clazz_id) {
      this.clazz_id = clazz_id;
      return this;
    }

    public Builder sent_type(@Nullable String sent_type) {
      this.sent_type = Input.fromNullable(sent_type);
      return this;
    }

    /**
     * A null list is sent as an explicit null, while an empty list is sent as a list with no
     * items.
     */
    public Builder child_ids(@Nullable List<String> child_ids) {
      this.child_ids = Input.fromNullable(child_ids);
      return this;
    }

    public Builder happened_at(@Nonnull String happened_at) {
      this.happened_at = happened_at;
      return this;
    }

    /**
     * Stored as given without a null check; a list that is missing is caught in build().
     */
    public Builder photos(@Nonnull List<PhotoInput> photos) {
      this.photos = photos;
      return this;
    }

    public Builder type(@Nullable feedTypeEnum type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    /**
     * The ...Input variants take a ready Input, so callers can pass Input.absent() to clear a
     * field. The wrapper itself must not be null, and that is checked at once rather than in
     * build().
     */
    public Builder contentInput(@Nonnull Input<String> content) {
      this.content = Utils.checkNotNull(content, "content == null");
      return this;
    }

    public Builder activity_idInput(@Nonnull Input<String> activity_id) {
      this.activity_id = Utils.checkNotNull(activity_id, "activity_id == null");
      return this;
    }

    public Builder subject_idInput(@Nonnull Input<String> subject_id) {
      this.subject_id = Utils.checkNotNull(subject_id, "subject_id == null");
      return this;
    }

    public Builder sent_typeInput(@Nonnull Input<String> sent_type) {
      this.sent_type = Utils.checkNotNull(sent_type, "sent_type == null");
      return this;
    }

    public Builder child_idsInput(@Nonnull Input<List<String>> child_ids) {
      this.child_ids = Utils.checkNotNull(child_ids, "child_ids == null");
      return this;
    }

    public Builder typeInput(@Nonnull Input<feedTypeEnum> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    /**
     * Only the five plain fields need checking: the Input fields start absent and their setters
     * never store null. Example: setting title, teacher_id, clazz_id and happened_at but not
     * photos fails here with the message photos == null.
     */
    public PublishFeedMutation build() {
      Utils.checkNotNull(title, "title == null");
      Utils.checkNotNull(teacher_id, "teacher_id == null");
      Utils.checkNotNull(clazz_id, "clazz_id == null");
      Utils.checkNotNull(happened_at, "happened_at == null");
      Utils.checkNotNull(photos, "photos == null");
      return new PublishFeedMutation(title, content, activity_id, teacher_id, subject_id, clazz_id, sent_type, child_ids, happened_at, photos, type);
    }
  }

  /**
   * Immutable holder of the arguments, built only by the outer constructor, which has already
   * checked every parameter.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull String title;

    private final Input<String> content;

    private final Input<String> activity_id;

    private final @Nonnull String teacher_id;

    private final Input<String> subject_id;

    private final @Nonnull String clazz_id;

    private final Input<String> sent_type;

    private final Input<List<String>> child_ids;

    private final @Nonnull String happened_at;

    private final @Nonnull List<PhotoInput> photos;

    private final Input<feedTypeEnum> type;

    /**
     * Transient, so it takes no part in Java serialization of this object. A LinkedHashMap keeps
     * the keys in the order they are put below.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String title, @Nonnull Input<String> content, @Nonnull Input<String> activity_id,
        @Nonnull String teacher_id, @Nonnull Input<String> subject_id, @Nonnull String clazz_id,
        @Nonnull Input<String> sent_type, @Nonnull Input<List<String>> child_ids,
        @Nonnull String happened_at, @Nonnull List<PhotoInput> photos,
        @Nonnull Input<feedTypeEnum> type) {
      this.title = title;
      this.content = content;
      this.activity_id = activity_id;
      this.teacher_id = teacher_id;
      this.subject_id = subject_id;
      this.clazz_id = clazz_id;
      this.sent_type = sent_type;
      this.child_ids = child_ids;
      this.happened_at = happened_at;
      this.photos = photos;
      this.type = type;
      // Required arguments always appear, and each optional one appears only when its Input is
      // defined. Example: a builder given only the five required values yields five keys in the
      // order title, teacher_id, clazz_id, happened_at, photos. Also calling content(null) adds
      // content right after title, mapped to null.
      this.valueMap.put("title", title);
      if (content.defined) {
        this.valueMap.put("content", content.value);
      }
      if (activity_id.defined) {
        this.valueMap.put("activity_id", activity_id.value);
      }
      this.valueMap.put("teacher_id", teacher_id);
      if (subject_id.defined) {
        this.valueMap.put("subject_id", subject_id.value);
      }
      this.valueMap.put("clazz_id", clazz_id);
      if (sent_type.defined) {
        this.valueMap.put("sent_type", sent_type.value);
      }
      if (child_ids.defined) {
        this.valueMap.put("child_ids", child_ids.value);
      }
      this.valueMap.put("happened_at", happened_at);
      this.valueMap.put("photos", photos);
      if (type.defined) {
        this.valueMap.put("type", type.value);
      }
    }

    public @Nonnull String title() {
      return title;
    }

    public Input<String> content() {
      return content;
    }

    public Input<String> activity_id() {
      return activity_id;
    }

    public @Nonnull String teacher_id() {
      return teacher_id;
    }

    public Input<String> subject_id() {
      return subject_id;
    }

    public @Nonnull String clazz_id() {
      return clazz_id;
    }

    public Input<String> sent_type() {
      return sent_type;
    }

    public Input<List<String>> child_ids() {
      return child_ids;
    }

    public @Nonnull String happened_at() {
      return happened_at;
    }

    public @Nonnull List<PhotoInput> photos() {
      return photos;
    }

    public Input<feedTypeEnum> type() {
      return type;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view so callers cannot change it; the map itself is filled
      // only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the constructor's rules. Required arguments are always written and optional
          // ones only when defined, so an absent argument is missing from the request rather than
          // sent as null.
          writer.writeString("title", title);
          if (content.defined) {
            writer.writeString("content", content.value);
          }
          if (activity_id.defined) {
            // Arguments declared as ID in the operation go through writeCustom with CustomType.ID
            // instead of writeString. A defined but null value is passed through as null.
            writer.writeCustom("activity_id", CustomType.ID, activity_id.value != null ? (String) activity_id.value : null);
          }
          writer.writeCustom("teacher_id", CustomType.ID, teacher_id);
          if (subject_id.defined) {
            writer.writeCustom("subject_id", CustomType.ID, subject_id.value != null ? (String) subject_id.value : null);
          }
          writer.writeCustom("clazz_id", CustomType.ID, clazz_id);
          if (sent_type.defined) {
            writer.writeString("sent_type", sent_type.value);
          }
          if (child_ids.defined) {
            // A defined but null list is written as a null list. Otherwise each element is written
            // as an ID, in list order.
            writer.writeList("child_ids", child_ids.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : child_ids.value) {
                  listItemWriter.writeCustom(CustomType.ID, $item);
                }
              }
            } : null);
          }
          writer.writeString("happened_at", happened_at);
          // photos is required, so the list is always written. Each PhotoInput supplies its own
          // marshaller for its object fields.
          writer.writeList("photos", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (PhotoInput $item : photos) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          if (type.defined) {
            // The enum is sent by its constant name, which matches how PublishFeed.Mapper reads
            // type back from a string.
            writer.writeString("type", type.value != null ? type.value.name() : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response, holding the single nullable publishFeed field.
   */
  public static class Data implements Operation.Data {
    /**
     * One field, publishFeed, whose argument map binds each of the eleven argument names to the
     * variable of the same name, mirroring the call in the query document. The true flag marks the
     * field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("publishFeed", "publishFeed", new UnmodifiableMapBuilder<String, Object>(11)
        .put("subject_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "subject_id")
        .build())
        .put("sent_type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sent_type")
        .build())
        .put("teacher_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "teacher_id")
        .build())
        .put("activity_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "activity_id")
        .build())
        .put("happened_at", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "happened_at")
        .build())
        .put("clazz_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "clazz_id")
        .build())
        .put("title", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "title")
        .build())
        .put("type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
        .build())
        .put("child_ids", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "child_ids")
        .build())
        .put("photos", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "photos")
        .build())
        .put("content", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "content")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable PublishFeed publishFeed;

    /**
     * Lazily filled caches, marked volatile so a value written by one thread is seen by others.
     * Two threads may both compute a value, and both get the same result because the fields it
     * derives from are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable PublishFeed publishFeed) {
      this.publishFeed = publishFeed;
    }

    public @Nullable PublishFeed publishFeed() {
      return this.publishFeed;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null publishFeed is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], publishFeed != null ? publishFeed.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "publishFeed=" + publishFeed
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
        return ((this.publishFeed == null) ? (that.publishFeed == null) : this.publishFeed.equals(that.publishFeed));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used rather than testing for zero, because zero can be a real hash.
      // Example: with publishFeed null, h is 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (publishFeed == null) ? 0 : publishFeed.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      return new Builder()
        .publishFeed(this.publishFeed);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nullable PublishFeed publishFeed;

      Builder() {
      }

      public Builder publishFeed(@Nullable PublishFeed publishFeed) {
        this.publishFeed = publishFeed;
        return this;
      }

      /**
       * Edits the nested object rather than replacing it. It starts from a builder copied from the
       * current value, or a fresh one if none is set, lets the mutator change it, then builds
       * again, so build() rejects the result if __typename or id is left unset.
       */
      public Builder publishFeed(@Nonnull Mutator<PublishFeed.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        PublishFeed.Builder builder;
        if (this.publishFeed != null) {
          builder = this.publishFeed.toBuilder();
        } else {
          builder = PublishFeed.builder();
        }
        mutator.accept(builder);
        this.publishFeed = builder.build();
        return this;
      }

      public Data build() {
        return new Data(publishFeed);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Kept as a field so that one PublishFeed mapper is reused on every map call.
       */
      final PublishFeed.Mapper publishFeedFieldMapper = new PublishFeed.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object at $responseFields[0] is decoded by the shared PublishFeed mapper. A
        // null result is accepted, since the Data constructor allows an absent publishFeed.
        final PublishFeed publishFeed = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PublishFeed>() {
          @Override
          public PublishFeed read(ResponseReader reader) {
            return publishFeedFieldMapper.map(reader);
          }
        });
        return new Data(publishFeed);
      }
    }
  }

  /**
   * Selected fields of the published feed: __typename and id are required, while photos and type
   * may be null.
   */
  public static class PublishFeed {
    /**
     * Array order is the contract between marshaller() and Mapper, which both address fields by
     * index: 0 __typename, 1 id, 2 photos, 3 type. The false and true flags mark whether each
     * field is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("photos", "photos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String id;

    final @Nullable List<Photo> photos;

    final @Nullable feedTypeEnum type;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PublishFeed(@Nonnull String __typename, @Nonnull String id, @Nullable List<Photo> photos,
        @Nullable feedTypeEnum type) {
      // Required fields are rejected through Utils.checkNotNull when null, and optional ones are
      // stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.photos = photos;
      this.type = type;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable List<Photo> photos() {
      return this.photos;
    }

    public @Nullable feedTypeEnum type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // Each list element is written through the Photo's own marshaller, and a null photos
          // list is passed to writeList as null.
          writer.writeList($responseFields[2], photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Photo) value).marshaller());
            }
          });
          // type goes out as the enum constant's name, or as null when it is unset.
          writer.writeString($responseFields[3], type != null ? type.name() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PublishFeed{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "photos=" + photos + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PublishFeed) {
        PublishFeed that = (PublishFeed) o;
        // Required fields are compared directly because the constructor keeps them non-null; for
        // the nullable ones, two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the four fields in declaration order, multiplying by 1000003 before each XOR, so the
      // same value in a different field gives a different hash. Null fields contribute 0, and int
      // overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // The photos list is passed by reference, not copied, so the new builder starts with the
      // same list object.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .photos(this.photos)
        .type(this.type);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nonnull String __typename;

      private @Nonnull String id;

      private @Nullable List<Photo> photos;

      private @Nullable feedTypeEnum type;

      Builder() {
      }

      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nonnull String id) {
        this.id = id;
        return this;
      }

      public Builder photos(@Nullable List<Photo> photos) {
        this.photos = photos;
        return this;
      }

      public Builder type(@Nullable feedTypeEnum type) {
        this.type = type;
        return this;
      }

      /**
       * Turns each existing Photo into a builder, keeping null elements as nulls in their
       * positions, lets the mutator add, remove or edit builders, then builds a fresh list. Even
       * when photos was null, the result is a new list, empty if the mutator adds nothing. A
       * builder that lacks a required field makes its build() fail here.
       */
      public Builder photos(@Nonnull Mutator<List<Photo.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Photo.Builder> builders = new ArrayList<>();
        if (this.photos != null) {
          for (Photo item : this.photos) {
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<Photo> copy = new ArrayList<>();
        for (Photo.Builder item : builders) {
          copy.add(item != null ? item.build() : null);
        }
        this.photos = copy;
        return this;
      }

      /**
       * photos and type may stay null; only the two required strings are checked.
       */
      public PublishFeed build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        return new PublishFeed(__typename, id, photos, type);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<PublishFeed> {
      /**
       * Reused for every element of the photos list.
       */
      final Photo.Mapper photoFieldMapper = new Photo.Mapper();

      @Override
      public PublishFeed map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each list item is read as an object and decoded by the shared Photo mapper.
        final List<Photo> photos = reader.readList($responseFields[2], new ResponseReader.ListReader<Photo>() {
          @Override
          public Photo read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Photo>() {
              @Override
              public Photo read(ResponseReader reader) {
                return photoFieldMapper.map(reader);
              }
            });
          }
        });
        final String typeStr = reader.readString($responseFields[3]);
        // type arrives as a string and is turned into feedTypeEnum through safeValueOf; a null
        // string stays null instead of being passed on. A missing __typename or id makes the
        // constructor reject the object.
        return new PublishFeed(__typename, id, photos, typeStr != null ? feedTypeEnum.safeValueOf(typeStr) : null);
      }
    }
  }

  /**
   * One photo in the response, with all three fields required.
   */
  public static class Photo {
    /**
     * Indexes 0 __typename, 1 id and 2 url are shared by marshaller() and Mapper. id is read and
     * written as the custom ID type, the others as plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String id;

    final @Nonnull String url;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Every field is checked, so a Photo never holds a null and equals, hashCode and toString need
     * no null branches.
     */
    public Photo(@Nonnull String __typename, @Nonnull String id, @Nonnull String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nonnull String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Photo{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Photo) {
        Photo that = (Photo) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as PublishFeed.hashCode but over three non-null fields. Example: the first
      // step sets h to 1000003 before folding in __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public Builder toBuilder() {
      // All three values are copied into a new builder, so editing it leaves this Photo unchanged.
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .url(this.url);
    }

    public static Builder builder() {
      return new Builder();
    }

    public static final class Builder {
      private @Nonnull String __typename;

      private @Nonnull String id;

      private @Nonnull String url;

      Builder() {
      }

      public Builder __typename(@Nonnull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Builder id(@Nonnull String id) {
        this.id = id;
        return this;
      }

      public Builder url(@Nonnull String url) {
        this.url = url;
        return this;
      }

      /**
       * All three fields are required, so each one left unset fails here with its own message.
       */
      public Photo build() {
        Utils.checkNotNull(__typename, "__typename == null");
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(url, "url == null");
        return new Photo(__typename, id, url);
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Photo> {
      @Override
      public Photo map(ResponseReader reader) {
        // No null handling here: a missing field is passed on to the constructor, whose checks
        // reject it.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Photo(__typename, id, url);
      }
    }
  }
}
