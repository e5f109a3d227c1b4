/*
 * Holds one task example detail read from a GraphQL response as an immutable value, along with its
 * tag classifications, its images and an optional video whose cover image is a separate Image1
 * type. The Mapper reads each field from a ResponseReader by its position in the static
 * $responseFields table and then calls the constructor. marshaller() walks the same table to write
 * the value back through a ResponseWriter, so reading and writing both depend on the index order
 * of that table. Builders, reached through builder() or toBuilder(), let callers copy a value with
 * some fields changed, and each nested type repeats this pattern of field table, accessors, cached
 * toString and hashCode, builder and mapper.
 */
package com.obviro.library.api.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.Utils;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.InspirationTypeEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances do not change after construction: every data field is final, and only the three
 * transient caches declared below are written later.
 */
public class BaseExampleFragment implements GraphqlFragment {
    /**
     * Each entry names a response field, and its fourth argument is the optional flag, so
     * __typename, id and type are required here while all the others may be absent. marshaller()
     * and Mapper.map address entries by index, so inserting or reordering an entry shifts every
     * later index, and both methods must be changed to match. id is declared as the ID custom
     * scalar rather than as a plain string.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("introduction", "introduction", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("guideContent", "guideContent", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("finishCondition", "finishCondition", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("coverAge", "coverAge", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("taskExamplesTagsClassifications", "taskExamplesTagsClassifications", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forList("images", "images", null, true, Collections.<ResponseField.Condition>emptyList()),
            ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * GraphQL text of the fragment on TaskExampleDetail. Its top-level names match
     * $responseFields, and its nested selections for tags, images, video and the video's image
     * match the field tables of TaskExamplesTagsClassification, Image, Video and Image1. An edit
     * to this text needs a matching edit in the corresponding table, and the reverse.
     */
    public static final String FRAGMENT_DEFINITION = "fragment BaseExampleFragment on TaskExampleDetail {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  introduction\n"
            + "  guideContent\n"
            + "  finishCondition\n"
            + "  coverAge\n"
            + "  type\n"
            + "  taskExamplesTagsClassifications {\n"
            + "    __typename\n"
            + "    tagName\n"
            + "  }\n"
            + "  images {\n"
            + "    __typename\n"
            + "    id\n"
            + "    url\n"
            + "    width\n"
            + "    height\n"
            + "    rotation\n"
            + "  }\n"
            + "  video {\n"
            + "    __typename\n"
            + "    id\n"
            + "    url\n"
            + "    duration\n"
            + "    image {\n"
            + "      __typename\n"
            + "      id\n"
            + "      url\n"
            + "      width\n"
            + "      height\n"
            + "      rotation\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * GraphQL type name reported in the response; it takes part in equals and hashCode like any
     * other field.
     */
    final String __typename;

    final String id;

    final String title;

    final String introduction;

    final String guideContent;

    final String finishCondition;

    final String coverAge;

    /**
     * Kept as the enum value; marshaller() writes it back as its raw string.
     */
    final InspirationTypeEnum type;

    /**
     * May be null. A list passed in by the builder's mutator overload can also hold null elements,
     * because that path carries null entries through unchanged.
     */
    final List<TaskExamplesTagsClassification> taskExamplesTagsClassifications;

    final List<Image> images;

    /**
     * Optional, but when present it always has a non-null cover image, because the Video
     * constructor rejects a null Image1.
     */
    final Video video;

    /**
     * Cache for toString(). It is transient, so Java serialization leaves it out, and volatile, so
     * a value written by one thread is visible to other threads.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true. A separate flag is needed
     * because 0 is itself a possible hash result.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been stored, so a reader that sees true also sees the finished
     * hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Every instance, whether it comes from the Mapper or from a Builder, passes through here, so
     * __typename, id and type are always non-null afterwards. The two lists and the video are
     * stored by reference, so the caller hands them over. Changing a list after passing it in
     * would alter this value after toString or hashCode may already have cached a result.
     */
    public BaseExampleFragment(@NotNull String __typename, @NotNull String id, @Nullable String title,
            @Nullable String introduction, @Nullable String guideContent, @Nullable String finishCondition,
            @Nullable String coverAge, @NotNull InspirationTypeEnum type,
            @Nullable List<TaskExamplesTagsClassification> taskExamplesTagsClassifications,
            @Nullable List<Image> images,
            @Nullable Video video) {
        // Utils.checkNotNull returns its argument, so the null check and the assignment happen in
        // one step.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.introduction = introduction;
        this.guideContent = guideContent;
        this.finishCondition = finishCondition;
        this.coverAge = coverAge;
        // type is required even though the Mapper passes null when the type string is missing, so
        // such a response fails here.
        this.type = Utils.checkNotNull(type, "type == null");
        this.taskExamplesTagsClassifications = taskExamplesTagsClassifications;
        this.images = images;
        this.video = video;
    }

    public
    @NotNull
    String __typename() {
        return this.__typename;
    }

    public
    @NotNull
    String id() {
        return this.id;
    }

    public
    @Nullable
    String title() {
        return this.title;
    }

    public
    @Nullable
    String introduction() {
        return this.introduction;
    }

    public
    @Nullable
    String guideContent() {
        return this.guideContent;
    }

    public
    @Nullable
    String finishCondition() {
        return this.finishCondition;
    }

    public
    @Nullable
    String coverAge() {
        return this.coverAge;
    }

    public
    @NotNull
    InspirationTypeEnum type() {
        return this.type;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public
    @Nullable
    List<TaskExamplesTagsClassification> taskExamplesTagsClassifications() {
        return this.taskExamplesTagsClassifications;
    }

    public
    @Nullable
    List<Image> images() {
        return this.images;
    }

    public
    @Nullable
    Video video() {
        return this.video;
    }

    /**
     * The returned marshaller captures this instance and writes nothing until its caller invokes
     * marshal with a writer. Each call to marshal writes all eleven fields again.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // Fields are written in the index order of $responseFields, so each value is
                // paired with its own descriptor; the writer works from those descriptors.
                writer.writeString($responseFields[0], __typename);
                // id is declared as a custom scalar, so it goes through writeCustom, with the
                // table entry cast to CustomTypeField.
                writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                writer.writeString($responseFields[2], title);
                writer.writeString($responseFields[3], introduction);
                writer.writeString($responseFields[4], guideContent);
                writer.writeString($responseFields[5], finishCondition);
                writer.writeString($responseFields[6], coverAge);
                // type is never null after construction, so rawValue() is called directly to send
                // the enum as its raw string.
                writer.writeString($responseFields[7], type.rawValue());
                // Each tag is written as a nested object through its own marshaller. Every element
                // reached by this loop must be non-null, because marshaller() is called on it.
                writer.writeList($responseFields[8], taskExamplesTagsClassifications, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // The raw List handed to the callback is cast back to the element type,
                        // which is the type that was passed to writeList.
                        for (TaskExamplesTagsClassification $item : (List<TaskExamplesTagsClassification>) items) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
                // Images follow the same pattern as the tags, one nested object per element.
                writer.writeList($responseFields[9], images, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Image $item : (List<Image>) items) {
                            listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
                // video is optional, so a null video is passed as a null marshaller instead of
                // calling video.marshaller().
                writer.writeObject($responseFields[10], video != null ? video.marshaller() : null);
            }
        };
    }

    /**
     * Built on the first call and reused afterwards. Lists and the video print through their own
     * toString, so nested values appear inline, for example images=[Image{...}].
     */
    @Override
    public String toString() {
        // Concurrent first calls may each build the string, but they produce equal text from the
        // same final fields, so it does not matter which write lands last.
        if ($toString == null) {
            $toString = "BaseExampleFragment{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "title=" + title + ", "
                    + "introduction=" + introduction + ", "
                    + "guideContent=" + guideContent + ", "
                    + "finishCondition=" + finishCondition + ", "
                    + "coverAge=" + coverAge + ", "
                    + "type=" + type + ", "
                    + "taskExamplesTagsClassifications=" + taskExamplesTagsClassifications + ", "
                    + "images=" + images + ", "
                    + "video=" + video
                    + "}";
        }
        return $toString;
    }

    /**
     * Compares all eleven fields. Nullable fields count as equal when both sides are null, and
     * lists compare element by element through List.equals, which uses the nested types' own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Because the class is not final and the test is instanceof, an instance of a subclass can
        // compare equal to a BaseExampleFragment that has the same fields.
        if (o instanceof BaseExampleFragment) {
            BaseExampleFragment that = (BaseExampleFragment) o;
            return this.__typename.equals(that.__typename)
                    && this.id.equals(that.id)
                    && (this.title == null ? that.title == null : this.title.equals(that.title))
                    && (this.introduction == null ? that.introduction == null : this.introduction.equals(that.introduction))
                    && (this.guideContent == null ? that.guideContent == null : this.guideContent.equals(that.guideContent))
                    && (this.finishCondition == null ? that.finishCondition == null : this.finishCondition.equals(that.finishCondition))
                    && (this.coverAge == null ? that.coverAge == null : this.coverAge.equals(that.coverAge))
                    && this.type.equals(that.type)
                    && (this.taskExamplesTagsClassifications == null ? that.taskExamplesTagsClassifications == null : this.taskExamplesTagsClassifications.equals(that.taskExamplesTagsClassifications))
                    && (this.images == null ? that.images == null : this.images.equals(that.images))
                    && (this.video == null ? that.video == null : this.video.equals(that.video));
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 1000003 before each XOR so that
     * a field's position affects the result; null fields contribute 0. Starting from h = 1, the
     * first step gives 1000003 before the __typename hash is XORed in. int multiplication wraps
     * around on overflow, which does no harm because only equal hashes for equal values matter.
     */
    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            h *= 1000003;
            h ^= (title == null) ? 0 : title.hashCode();
            h *= 1000003;
            h ^= (introduction == null) ? 0 : introduction.hashCode();
            h *= 1000003;
            h ^= (guideContent == null) ? 0 : guideContent.hashCode();
            h *= 1000003;
            h ^= (finishCondition == null) ? 0 : finishCondition.hashCode();
            h *= 1000003;
            h ^= (coverAge == null) ? 0 : coverAge.hashCode();
            h *= 1000003;
            h ^= type.hashCode();
            h *= 1000003;
            h ^= (taskExamplesTagsClassifications == null) ? 0 : taskExamplesTagsClassifications.hashCode();
            h *= 1000003;
            h ^= (images == null) ? 0 : images.hashCode();
            h *= 1000003;
            h ^= (video == null) ? 0 : video.hashCode();
            // The hash is stored before the flag is set. Because both fields are volatile, a
            // thread that sees the flag as true reads this hash and not the initial 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Copies each field into a fresh Builder, so a caller can change a few values and build a new
     * instance. The lists and the video are passed by reference, not copied.
     */
    public Builder toBuilder() {
        return new Builder()
                .__typename(__typename)
                .id(id)
                .title(title)
                .introduction(introduction)
                .guideContent(guideContent)
                .finishCondition(finishCondition)
                .coverAge(coverAge)
                .type(type)
                .taskExamplesTagsClassifications(taskExamplesTagsClassifications)
                .images(images)
                .video(video);
    }

    /**
     * The new builder starts with every field unset, and build() fails unless __typename, id and
     * type are then supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder for one BaseExampleFragment. Setters return the builder for chaining and
     * check nothing, leaving validation to build().
     */
    public static final class Builder {
        private @NotNull String __typename;

        private @NotNull String id;

        private @Nullable String title;

        private @Nullable String introduction;

        private @Nullable String guideContent;

        private @Nullable String finishCondition;

        private @Nullable String coverAge;

        private @NotNull InspirationTypeEnum type;

        private @Nullable List<TaskExamplesTagsClassification> taskExamplesTagsClassifications;

        private @Nullable List<Image> images;

        private @Nullable Video video;

        /**
         * Package-private, so code outside this package gets builders through builder() or
         * toBuilder().
         */
        Builder() {
        }

        public Builder __typename(@NotNull String __typename) {
            this.__typename = __typename;
            return this;
        }

        public Builder id(@NotNull String id) {
            this.id = id;
            return this;
        }

        public Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder introduction(@Nullable String introduction) {
            this.introduction = introduction;
            return this;
        }

        public Builder guideContent(@Nullable String guideContent) {
            this.guideContent = guideContent;
            return this;
        }

        public Builder finishCondition(@Nullable String finishCondition) {
            this.finishCondition = finishCondition;
            return this;
        }

        public Builder coverAge(@Nullable String coverAge) {
            this.coverAge = coverAge;
            return this;
        }

        public Builder type(@NotNull InspirationTypeEnum type) {
            this.type = type;
            return this;
        }

        public Builder taskExamplesTagsClassifications(@Nullable List<TaskExamplesTagsClassification> taskExamplesTagsClassifications) {
            this.taskExamplesTagsClassifications = taskExamplesTagsClassifications;
            return this;
        }

        public Builder images(@Nullable List<Image> images) {
            this.images = images;
            return this;
        }

        public Builder video(@Nullable Video video) {
            this.video = video;
            return this;
        }

        /**
         * Lets a caller edit the tag list as builders. Each current element becomes a builder, the
         * mutator may change, add, remove or reorder them, and the result is rebuilt into a new
         * list that replaces the old one. Null elements stay null in both directions. Example: [A,
         * null] becomes [builder of A, null]; if the mutator appends a builder for B, the stored
         * list is [A', null, B'].
         */
        public Builder taskExamplesTagsClassifications(
                @Nullable Mutator<List<TaskExamplesTagsClassification.Builder>> mutator
        ) {
            // Although the parameter is annotated @Nullable, a null mutator is rejected here.
            Utils.checkNotNull(mutator, "mutator == null");
            List<TaskExamplesTagsClassification.Builder> list = new ArrayList<>();
            // When no list is set, the mutator receives an empty list, so afterwards the field
            // holds a non-null list, which may be empty.
            if (this.taskExamplesTagsClassifications != null) {
                for (TaskExamplesTagsClassification $item : this.taskExamplesTagsClassifications) {
                    list.add($item != null ? $item.toBuilder() : null);
                }
            }
            mutator.accept(list);
            // A new ArrayList receives the rebuilt items, so the previous list object is only
            // read, never modified.
            List<TaskExamplesTagsClassification> copy = new ArrayList<TaskExamplesTagsClassification>();
            for (TaskExamplesTagsClassification.Builder $item : list) {
                // build() runs each item's own null checks, so a builder the mutator added without
                // a __typename makes this whole call fail.
                copy.add(
                        $item != null
                                ? $item.build()
                                : null
                );
            }
            // Delegates to the plain setter, so both overloads store the list the same way.
            return taskExamplesTagsClassifications(copy);
        }

        /**
         * Same builder round trip as the tag-list overload, applied to images. Each Image builder
         * that reaches build() needs __typename, id and url, and any width, height or rotation
         * left unset comes out as zero.
         */
        public Builder images(@Nullable Mutator<List<Image.Builder>> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            List<Image.Builder> list = new ArrayList<>();
            if (this.images != null) {
                for (Image $item : this.images) {
                    list.add($item != null ? $item.toBuilder() : null);
                }
            }
            mutator.accept(list);
            List<Image> copy = new ArrayList<Image>();
            for (Image.Builder $item : list) {
                copy.add(
                        $item != null
                                ? $item.build()
                                : null
                );
            }
            return images(copy);
        }

        /**
         * Edits the video through a builder, starting from a copy of the current video or from a
         * blank Video.builder() when no video is set. From a blank builder, the mutator must
         * supply __typename, id, url and image, or builder.build() fails. On success the field
         * always ends up holding a non-null Video.
         */
        public Builder video(@Nullable Mutator<Video.Builder> mutator) {
            Utils.checkNotNull(mutator, "mutator == null");
            Video.Builder builder = this.video != null ? this.video.toBuilder() : Video.builder();
            mutator.accept(builder);
            return this.video(builder.build());
        }

        /**
         * Repeats the constructor's checks on the three required fields, so a missing one is
         * reported from build() before construction starts.
         */
        public BaseExampleFragment build() {
            Utils.checkNotNull(__typename, "__typename == null");
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(type, "type == null");
            return new BaseExampleFragment(__typename,
                    id,
                    title,
                    introduction,
                    guideContent,
                    finishCondition,
                    coverAge,
                    type,
                    taskExamplesTagsClassifications,
                    images,
                    video);
        }
    }

    /**
     * Reads one BaseExampleFragment from a ResponseReader. The three nested mappers are created
     * once per Mapper and reused for every list element and for the video.
     */
    public static final class Mapper implements ResponseFieldMapper<BaseExampleFragment> {
        final TaskExamplesTagsClassification.Mapper taskExamplesTagsClassificationFieldMapper = new TaskExamplesTagsClassification.Mapper();

        final Image.Mapper imageFieldMapper = new Image.Mapper();

        final Video.Mapper videoFieldMapper = new Video.Mapper();

        @Override
        public BaseExampleFragment map(ResponseReader reader) {
            // Fields are read by the same indices that the marshaller writes, so the table order
            // is the contract shared by the two directions.
            final String __typename = reader.readString($responseFields[0]);
            // The ID custom scalar is read into a String, matching the way marshaller() writes it
            // with writeCustom.
            final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            final String title = reader.readString($responseFields[2]);
            final String introduction = reader.readString($responseFields[3]);
            final String guideContent = reader.readString($responseFields[4]);
            final String finishCondition = reader.readString($responseFields[5]);
            final String coverAge = reader.readString($responseFields[6]);
            // type is read as a plain string and converted with InspirationTypeEnum.safeValueOf. A
            // missing string leaves type null, and the constructor then rejects it.
            final String typeStr = reader.readString($responseFields[7]);
            final InspirationTypeEnum type = typeStr != null ? InspirationTypeEnum.safeValueOf(typeStr) : null;
            // The list reader is invoked once per element, and each element is read as a nested
            // object through the shared tag mapper.
            final List<TaskExamplesTagsClassification> taskExamplesTagsClassifications = reader.readList($responseFields[8], new ResponseReader.ListReader<TaskExamplesTagsClassification>() {
                @Override
                public TaskExamplesTagsClassification read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<TaskExamplesTagsClassification>() {
                        @Override
                        public TaskExamplesTagsClassification read(ResponseReader reader) {
                            return taskExamplesTagsClassificationFieldMapper.map(reader);
                        }
                    });
                }
            });
            // Images are read the same way, one nested object per element, through the shared
            // imageFieldMapper.
            final List<Image> images = reader.readList($responseFields[9], new ResponseReader.ListReader<Image>() {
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
            // The video object is mapped with the shared video mapper, which in turn reads its
            // cover image through Image1.Mapper.
            final Video video = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Video>() {
                @Override
                public Video read(ResponseReader reader) {
                    return videoFieldMapper.map(reader);
                }
            });
            // The constructor's null checks run only after every field has been read.
            return new BaseExampleFragment(__typename, id, title, introduction, guideContent, finishCondition, coverAge, type, taskExamplesTagsClassifications, images, video);
        }
    }

    /**
     * One tag classification entry, with a required __typename and an optional tagName. It follows
     * the same builder, mapper and cached toString and hashCode pattern as the outer type.
     */
    public static class TaskExamplesTagsClassification {
        /**
         * Index 0 is required and index 1 is optional; marshaller and Mapper read and write by
         * these two indices.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("tagName", "tagName", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String tagName;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public TaskExamplesTagsClassification(@NotNull String __typename, @Nullable String tagName) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.tagName = tagName;
        }

        public
        @NotNull
        String __typename() {
            return this.__typename;
        }

        public
        @Nullable
        String tagName() {
            return this.tagName;
        }

        /**
         * Unlike the outer marshaller(), this is not an interface override; the outer marshaller
         * calls it once for each list element.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], tagName);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "TaskExamplesTagsClassification{"
                        + "__typename=" + __typename + ", "
                        + "tagName=" + tagName
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof TaskExamplesTagsClassification) {
                TaskExamplesTagsClassification that = (TaskExamplesTagsClassification) o;
                // tagName is nullable, so it is compared null-safely, while __typename, which is
                // never null after construction, uses equals directly.
                return this.__typename.equals(that.__typename)
                        && (this.tagName == null ? that.tagName == null : this.tagName.equals(that.tagName));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same fold as the outer type, over two fields: h becomes ((1 * 1000003) XOR hash of
            // __typename) * 1000003, then XOR the tagName hash, with 0 used for a null tagName.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (tagName == null) ? 0 : tagName.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            // Copies both fields into a new builder; editing that builder leaves this instance
            // unchanged.
            return new Builder()
                    .__typename(__typename)
                    .tagName(tagName);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull String __typename;

            private @Nullable String tagName;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder tagName(@Nullable String tagName) {
                this.tagName = tagName;
                return this;
            }

            /**
             * Only __typename is required, so tagName may stay null.
             */
            public TaskExamplesTagsClassification build() {
                Utils.checkNotNull(__typename, "__typename == null");
                return new TaskExamplesTagsClassification(__typename, tagName);
            }
        }

        /**
         * Reads the two fields by index. A missing __typename makes the constructor reject the
         * entry.
         */
        public static final class Mapper implements ResponseFieldMapper<TaskExamplesTagsClassification> {
            @Override
            public TaskExamplesTagsClassification map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String tagName = reader.readString($responseFields[1]);
                return new TaskExamplesTagsClassification(__typename, tagName);
            }
        }
    }

    /**
     * One element of the images list. The field table marks all six fields as required, and width,
     * height and rotation are primitives, so they always hold some value.
     */
    public static class Image {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        final double width;

        final double height;

        final int rotation;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the three strings are null-checked. The numeric fields are primitives and accept
         * any value, including negative numbers or NaN.
         */
        public Image(@NotNull String __typename, @NotNull String id, @NotNull String url, double width,
                double height,
                int rotation) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        public
        @NotNull
        String __typename() {
            return this.__typename;
        }

        public
        @NotNull
        String id() {
            return this.id;
        }

        public
        @NotNull
        String url() {
            return this.url;
        }

        public
        double width() {
            return this.width;
        }

        public
        double height() {
            return this.height;
        }

        public int rotation() {
            return this.rotation;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes the six fields in table order, with id again going through
                    // writeCustom as the ID scalar.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                    writer.writeDouble($responseFields[3], width);
                    writer.writeDouble($responseFields[4], height);
                    writer.writeInt($responseFields[5], rotation);
                }
            };
        }

        /**
         * width and height use Java's double formatting, so a width of 100 prints as width=100.0.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Image{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url + ", "
                        + "width=" + width + ", "
                        + "height=" + height + ", "
                        + "rotation=" + rotation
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
                // Doubles are compared by their bit patterns through doubleToLongBits, so NaN
                // equals NaN and 0.0 differs from -0.0. This keeps equals consistent with the
                // Double-based hash below.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
                        && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
                        && this.rotation == that.rotation;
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
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                // Double.hashCode is derived from the same bit pattern that equals compares, so
                // two equal images always share a hash.
                h ^= Double.valueOf(width).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(height).hashCode();
                h *= 1000003;
                // rotation is already an int, so it is XORed in directly.
                h ^= rotation;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Copies all six fields into a new builder, which is the starting point the images mutator
         * overload edits.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .id(id)
                    .url(url)
                    .width(width)
                    .height(height)
                    .rotation(rotation);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull String __typename;

            private @NotNull String id;

            private @NotNull String url;

            /**
             * Primitive builder fields start at zero, so width, height and rotation are 0 if never
             * set, and build() cannot tell that apart from an explicit 0.
             */
            private double width;

            private double height;

            private int rotation;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder url(@NotNull String url) {
                this.url = url;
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

            public Builder rotation(int rotation) {
                this.rotation = rotation;
                return this;
            }

            /**
             * Only the three strings are checked, because the numeric fields cannot be null.
             */
            public Image build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new Image(__typename, id, url, width, height, rotation);
            }
        }

        /**
         * Reads one image by the indices of Image's own table; the outer Mapper calls it once for
         * each list element.
         */
        public static final class Mapper implements ResponseFieldMapper<Image> {
            @Override
            public Image map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                final double width = reader.readDouble($responseFields[3]);
                final double height = reader.readDouble($responseFields[4]);
                final int rotation = reader.readInt($responseFields[5]);
                return new Image(__typename, id, url, width, height, rotation);
            }
        }
    }

    /**
     * Optional video attached to the example. It has a required id, url and duration, and a
     * required cover image of type Image1, which is read and written as its own nested object.
     */
    public static class Video {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("duration", "duration", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        final int duration;

        final Image1 image;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * image is required, so every Video carries a cover image, and marshaller, equals and
         * hashCode can use it without null checks.
         */
        public Video(@NotNull String __typename, @NotNull String id, @NotNull String url, int duration,
                     @NotNull Image1 image) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.duration = duration;
            this.image = Utils.checkNotNull(image, "image == null");
        }

        public
        @NotNull
        String __typename() {
            return this.__typename;
        }

        public
        @NotNull
        String id() {
            return this.id;
        }

        public
        @NotNull
        String url() {
            return this.url;
        }

        public int duration() {
            return this.duration;
        }

        public
        @NotNull
        Image1 image() {
            return this.image;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                    writer.writeInt($responseFields[3], duration);
                    // image is never null after construction, so its marshaller is called directly
                    // and written as a nested object.
                    writer.writeObject($responseFields[4], image.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Video{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url + ", "
                        + "duration=" + duration + ", "
                        + "image=" + image
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Video) {
                Video that = (Video) o;
                // duration compares as an int, and image compares through Image1.equals, so two
                // videos match only when their covers match field by field.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && this.duration == that.duration
                        && this.image.equals(that.image);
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
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                // duration is XORed in directly, and the image hash comes from Image1's own cached
                // hashCode.
                h ^= duration;
                h *= 1000003;
                h ^= image.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Passes the same Image1 instance to the builder, which has only final data fields, so the
         * copy and the original share it.
         */
        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .id(id)
                    .url(url)
                    .duration(duration)
                    .image(image);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull String __typename;

            private @NotNull String id;

            private @NotNull String url;

            private int duration;

            /**
             * Starts as null, so build() fails until image is set, either directly or through the
             * mutator overload.
             */
            private @NotNull Image1 image;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder url(@NotNull String url) {
                this.url = url;
                return this;
            }

            public Builder duration(int duration) {
                this.duration = duration;
                return this;
            }

            public Builder image(@NotNull Image1 image) {
                this.image = image;
                return this;
            }

            /**
             * Edits the cover image through an Image1 builder, starting from the current image or
             * from a blank one. From a blank builder, the mutator must set __typename, id and url,
             * or builder.build() fails, and any width, height or rotation left unset becomes 0.
             */
            public Builder image(@NotNull Mutator<Image1.Builder> mutator) {
                Utils.checkNotNull(mutator, "mutator == null");
                Image1.Builder builder = this.image != null ? this.image.toBuilder() : Image1.builder();
                mutator.accept(builder);
                return this.image(builder.build());
            }

            public Video build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                // Checks the nested image as well as the strings, matching the requirement in the
                // constructor.
                Utils.checkNotNull(image, "image == null");
                return new Video(__typename, id, url, duration, image);
            }
        }

        /**
         * Reads one Video. image1FieldMapper is created once and reused for every call to map.
         */
        public static final class Mapper implements ResponseFieldMapper<Video> {
            final Image1.Mapper image1FieldMapper = new Image1.Mapper();

            @Override
            public Video map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                final int duration = reader.readInt($responseFields[3]);
                // The cover image is read as a nested object, and the Video constructor rejects it
                // if this read produced null.
                final Image1 image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image1>() {
                    @Override
                    public Image1 read(ResponseReader reader) {
                        return image1FieldMapper.map(reader);
                    }
                });
                return new Video(__typename, id, url, duration, image);
            }
        }
    }

    /**
     * Cover image of a Video. It has the same six fields and field table as Image but is a
     * separate type, so an Image and an Image1 never compare equal, even with identical fields.
     */
    public static class Image1 {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("width", "width", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forDouble("height", "height", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("rotation", "rotation", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        final double width;

        final double height;

        final int rotation;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Same checks as Image: the three strings must be non-null, and the numbers accept any
         * value.
         */
        public Image1(@NotNull String __typename, @NotNull String id, @NotNull String url, double width,
                double height,
                int rotation) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
            this.width = width;
            this.height = height;
            this.rotation = rotation;
        }

        public
        @NotNull
        String __typename() {
            return this.__typename;
        }

        public
        @NotNull
        String id() {
            return this.id;
        }

        public
        @NotNull
        String url() {
            return this.url;
        }

        public
        double width() {
            return this.width;
        }

        public
        double height() {
            return this.height;
        }

        public int rotation() {
            return this.rotation;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes the six fields in table order; Video's marshaller calls this for the
                    // cover image.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                    writer.writeDouble($responseFields[3], width);
                    writer.writeDouble($responseFields[4], height);
                    writer.writeInt($responseFields[5], rotation);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Image1{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url + ", "
                        + "width=" + width + ", "
                        + "height=" + height + ", "
                        + "rotation=" + rotation
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Image1) {
                Image1 that = (Image1) o;
                // The bitwise double comparison, as in Image, keeps equals consistent with
                // hashCode.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url)
                        && Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)
                        && Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)
                        && this.rotation == that.rotation;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example of the last step: when rotation is 0, the final XOR leaves h equal to the
            // value after the height step multiplied by 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                h *= 1000003;
                h ^= Double.valueOf(width).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(height).hashCode();
                h *= 1000003;
                h ^= rotation;
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public Builder toBuilder() {
            return new Builder()
                    .__typename(__typename)
                    .id(id)
                    .url(url)
                    .width(width)
                    .height(height)
                    .rotation(rotation);
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private @NotNull String __typename;

            private @NotNull String id;

            private @NotNull String url;

            private double width;

            private double height;

            private int rotation;

            Builder() {
            }

            public Builder __typename(@NotNull String __typename) {
                this.__typename = __typename;
                return this;
            }

            public Builder id(@NotNull String id) {
                this.id = id;
                return this;
            }

            public Builder url(@NotNull String url) {
                this.url = url;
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

            public Builder rotation(int rotation) {
                this.rotation = rotation;
                return this;
            }

            /**
             * Numbers not set on the builder stay 0, and only the three strings are checked.
             */
            public Image1 build() {
                Utils.checkNotNull(__typename, "__typename == null");
                Utils.checkNotNull(id, "id == null");
                Utils.checkNotNull(url, "url == null");
                return new Image1(__typename, id, url, width, height, rotation);
            }
        }

        /**
         * Reads fields by the indices of Image1's own table, which matches the image selection
         * nested under video in FRAGMENT_DEFINITION.
         */
        public static final class Mapper implements ResponseFieldMapper<Image1> {
            @Override
            public Image1 map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                final double width = reader.readDouble($responseFields[3]);
                final double height = reader.readDouble($responseFields[4]);
                final int rotation = reader.readInt($responseFields[5]);
                return new Image1(__typename, id, url, width, height, rotation);
            }
        }
    }
}
