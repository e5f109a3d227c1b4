/*
 * Fetches one feed entry by its ID and maps the JSON response into immutable value objects: its
 * like state, likes, comments, type-specific metadata fragments and album page style. The query
 * object holds only the id variable, stored once in Variables. parse hands the response body to
 * SimpleOperationResponseParser, which starts at Data.Mapper. From there each mapper reads its own
 * $responseFields by index and passes nested objects and lists to child mappers: Data to Feed,
 * then to PersonalLike, LikeList, CommentList, Metadata with its three fragment readers, and
 * AlbumPageStyle with its Image list. Each value type mirrors this with a marshaller that writes
 * the same fields back, a Builder that checks the same required fields as its constructor, and
 * cached toString and hashCode values.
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
import com.obviro.library.api.fragment.CompanionFeedFragment;
import com.obviro.library.api.fragment.DetailHabitFeedFragment;
import com.obviro.library.api.fragment.GuardianFeedFragment;
import com.obviro.library.api.type.CustomType;
import com.obviro.library.api.type.FeedTypeEnum;
import com.obviro.library.api.type.FeedVisibleTypeEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class GuardianFeedQuery
  implements Query<GuardianFeedQuery.Data, GuardianFeedQuery.Data, GuardianFeedQuery.Variables>
{
  /**
   * Opaque identifier reported for this operation. operationId() returns the same text as a
   * separate literal instead of reading this constant, so a change to one must be repeated in the
   * other.
   */
  public static final String OPERATION_ID = "96952769e09c7f02d5d5b79828a1e89c6b877a4c8a7c9d67162f2cbf39fd0634";
  
  /**
   * The full query text, including every fragment it spreads. GuardianHabitFeedFragment,
   * MediaFragment, ImageFragment and VideoFragment are reached only through
   * DetailHabitFeedFragment, and GraphQL requires each spread fragment to be defined in the same
   * document. minify runs once, when the class is initialized, and queryDocument() returns that
   * result. The selections here must match the $responseFields arrays and fragment mappers,
   * because the response carries only the fields the document asked for.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GuardianFeedQuery($id:ID!) {\n  feed(id:$id) {\n    __typename\n    id\n    type\n    creatorName\n    createdAt\n    happenedAt\n    sensitiveWords\n    visibleType\n    personalLike {\n      __typename\n      isLiked\n      likeId\n    }\n    likeList {\n      __typename\n      id\n      creatorId\n      creatorName\n    }\n    commentList {\n      __typename\n      id\n      content\n      creatorId\n      creatorName\n      creatorAvatar\n      createdAt\n      targetName\n    }\n    metadata {\n      __typename\n      ... GuardianFeedFragment\n      ... DetailHabitFeedFragment\n      ... CompanionFeedFragment\n    }\n    albumPageStyle {\n      __typename\n      id\n      uri\n      images {\n        __typename\n        id\n        url\n        width\n        height\n        rotation\n      }\n    }\n  }\n}\nfragment GuardianFeedFragment on GuardianActivityFeed {\n  __typename\n  content\n  audio {\n    __typename\n    id\n    url\n    duration\n  }\n  video {\n    __typename\n    id\n    url\n    image {\n      __typename\n      id\n      url\n      rotation\n      width\n      height\n      rotation\n    }\n  }\n  images {\n    __typename\n    id\n    url\n    width\n    height\n    rotation\n  }\n  creator {\n    __typename\n    name\n    avatarUrl\n  }\n  child {\n    __typename\n    id\n    name\n    avatarUrl\n    role\n  }\n  title\n}\nfragment DetailHabitFeedFragment on HabitClockGuardianFeed {\n  __typename\n  ... GuardianHabitFeedFragment\n  habitClock {\n    __typename\n    id\n    title\n  }\n}\nfragment CompanionFeedFragment on CompanionFeed {\n  __typename\n  title\n  content\n  showHappenedAt\n  student {\n    __typename\n    id\n  }\n  creator {\n    __typename\n    avatarUrl\n    name\n  }\n  audio {\n    __typename\n    id\n    url\n    duration\n  }\n  images {\n    __typename\n    id\n    url\n    rotation\n    width\n    height\n  }\n  video {\n    __typename\n    id\n    url\n    duration\n    image {\n      __typename\n      id\n      url\n      width\n      height\n      rotation\n    }\n  }\n  companion {\n    __typename\n    id\n    backgroundColor\n    content\n    h5Url\n    image {\n      __typename\n      id\n      url\n      width\n      height\n      rotation\n    }\n    title\n  }\n  child {\n    __typename\n    avatarUrl\n    name\n    role\n  }\n}\nfragment GuardianHabitFeedFragment on HabitClockGuardianFeed {\n  __typename\n  id\n  title\n  content\n  isRead\n  medias {\n    __typename\n    ... MediaFragment\n  }\n  audio {\n    __typename\n    id\n    url\n    duration\n  }\n  child {\n    __typename\n    avatarUrl\n    name\n    role\n  }\n  creator {\n    __typename\n    avatarUrl\n    name\n  }\n  finishedNumber\n}\nfragment MediaFragment on MediaUnion {\n  __typename\n  ... ImageFragment\n  ... VideoFragment\n}\nfragment ImageFragment on Image {\n  __typename\n  id\n  rotation\n  url\n  width\n  height\n  students {\n    __typename\n    id\n  }\n}\nfragment VideoFragment on Video {\n  __typename\n  id\n  url\n  rotation\n  duration\n  students {\n    __typename\n    id\n  }\n  image {\n    __typename\n    id\n    rotation\n    url\n    width\n    height\n  }\n}");
  
  /**
   * A single shared instance returned by name() on every query object. It reports the operation
   * name exactly as written after the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName()
  {
    public String name()
    {
      return "GuardianFeedQuery";
    }
  };
  
  /**
   * The only per-instance state. It is built once in the constructor and never replaced, so
   * variables() always returns the same Variables object for a given query.
   */
  private final GuardianFeedQuery.Variables variables;
  
  /**
   * A null id throws right away with the message "id == null". No query object can therefore exist
   * without the value that the $id:ID! declaration in the document requires.
   */
  public GuardianFeedQuery(String id)
  {
    Utils.checkNotNull(id, "id == null");
    this.variables = new GuardianFeedQuery.Variables(id);
  }
  
  /**
   * Returns the same value as OPERATION_ID, written out again as a literal.
   */
  public String operationId()
  {
    return "96952769e09c7f02d5d5b79828a1e89c6b877a4c8a7c9d67162f2cbf39fd0634";
  }
  
  public String queryDocument()
  {
    return QUERY_DOCUMENT;
  }
  
  /**
   * Data is both the response data type and the wrapped type in the Query signature. No conversion
   * is needed, so the argument is returned unchanged.
   */
  public GuardianFeedQuery.Data wrapData(GuardianFeedQuery.Data data)
  {
    return data;
  }
  
  public GuardianFeedQuery.Variables variables()
  {
    return this.variables;
  }
  
  /**
   * Returns a new Data.Mapper on each call. Its field initializer creates a Feed.Mapper, which in
   * turn creates every child mapper, so each call builds a whole new set of mapper objects.
   */
  public ResponseFieldMapper<GuardianFeedQuery.Data> responseFieldMapper()
  {
    return new GuardianFeedQuery.Data.Mapper();
  }
  
  /**
   * Entry point for building the query fluently. The Builder's build() applies the same null check
   * on id as the constructor, so both routes reject a missing id.
   */
  public static Builder builder()
  {
    return new Builder();
  }
  
  public OperationName name()
  {
    return OPERATION_NAME;
  }
  
  /**
   * Hands the response body, this operation and the scalar adapters to
   * SimpleOperationResponseParser, which produces a Response wrapping Data. The ID fields are read
   * as custom types, so the adapters decide how they become Strings. Read failures surface as
   * IOException.
   */
  public Response<GuardianFeedQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
    throws IOException
  {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  /**
   * Delegates to the two-argument overload, passing ScalarTypeAdapters.DEFAULT instead of adapters
   * supplied by the caller.
   */
  public Response<GuardianFeedQuery.Data> parse(BufferedSource source)
    throws IOException
  {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Value object for the feed's albumPageStyle selection. __typename and id are required, and uri
   * and the image list may be null. Once built it does not change, apart from its lazily cached
   * toString and hash code.
   */
  public static class AlbumPageStyle
  {
    /**
     * The marshaller and the mapper both address these entries by index: 0 __typename, 1 id, 2
     * uri, 3 images. Reordering or inserting an entry without updating both breaks reading and
     * writing. The boolean argument marks a field as optional, so uri and images may be null but
     * __typename and id may not.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("uri", "uri", null, true, Collections.emptyList()), ResponseField.forList("images", "images", null, true, Collections.emptyList()) };
    
    /**
     * Null checks follow the optional flags in $responseFields: a null __typename or id throws,
     * while uri and images are stored as given, even when null. The images list is kept by
     * reference, not copied.
     */
    public AlbumPageStyle(String __typename, String id, String uri, List<Image> images)
    {
      this.__typename = ((String)Utils.checkNotNull(__typename, "__typename == null"));
      this.id = ((String)Utils.checkNotNull(id, "id == null"));
      this.uri = uri;
      this.images = images;
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public String id()
    {
      return this.id;
    }
    
    public String uri()
    {
      return this.uri;
    }
    
    public List<Image> images()
    {
      return this.images;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        // Writes each field with the same descriptor used to read it, in the same index order, so
        // a mapped object serializes back to the same shape. id goes through writeCustom because
        // it is declared with the ID custom type.
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(GuardianFeedQuery.AlbumPageStyle.$responseFields[0], GuardianFeedQuery.AlbumPageStyle.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.AlbumPageStyle.$responseFields[1], GuardianFeedQuery.AlbumPageStyle.this.id);
          writer.writeString(GuardianFeedQuery.AlbumPageStyle.$responseFields[2], GuardianFeedQuery.AlbumPageStyle.this.uri);
          writer.writeList(GuardianFeedQuery.AlbumPageStyle.$responseFields[3], GuardianFeedQuery.AlbumPageStyle.this.images, new ResponseWriter.ListWriter()
          {
            // Each Image element is written as a nested object by that Image's own marshaller, so
            // the element layout is defined in one place.
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter)
            {
              Iterator localIterator = list.iterator();
              for (;;)
              {
                if (!localIterator.hasNext()) {
                  return;
                }
                GuardianFeedQuery.Image image = (GuardianFeedQuery.Image)localIterator.next();
                listItemWriter.writeObject(image.marshaller());
              }
            }
          });
        }
      };
    }
    
    /**
     * The string is built on the first call and stored in $toString. Later calls return the stored
     * string without concatenating again.
     */
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("AlbumPageStyle{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "uri=" + this.uri + ", " + "images=" + this.images + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof AlbumPageStyle))
      {
        AlbumPageStyle that = (AlbumPageStyle)o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null. Optional fields use a null-aware check, so two instances that both have a null
        // uri still count as equal.
        return (this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && ((this.uri == null) ? that.uri == null : this.uri.equals(that.uri)) && ((this.images == null) ? that.images == null : this.images.equals(that.images));
      }
      return false;
    }
    
    /**
     * Mixes the fields in the same order as equals: multiply by 1000003, then xor in the field's
     * hash, with a null optional field adding 0. The first step gives h = 1 * 1000003 = 1000003,
     * which is then xored with __typename.hashCode(). Int overflow simply wraps around.
     * $hashCodeMemoized, not a zero check, marks the cache as filled, so a real hash of 0 is still
     * cached.
     */
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.uri == null ? 0 : this.uri.hashCode());
        h *= 1000003;
        h ^= (this.images == null ? 0 : this.images.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    /**
     * Copies every field, including the images list reference, into a new Builder. Changes made
     * through that builder yield a new instance rather than altering this one.
     */
    public Builder toBuilder()
    {
      return new Builder().__typename(this.__typename).id(this.id).uri(this.uri).images(this.images);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    /**
     * Mutable counterpart used for copy-and-modify. Setters accept null freely, and nothing is
     * validated until build().
     */
    public static final class Builder
    {
      private String __typename;
      private String id;
      private String uri;
      private List<GuardianFeedQuery.Image> images;
      
      Builder() {}
      
      public Builder __typename(String __typename)
      {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id(String id)
      {
        this.id = id;
        return this;
      }
      
      public Builder uri(String uri)
      {
        this.uri = uri;
        return this;
      }
      
      public Builder images(List<GuardianFeedQuery.Image> images)
      {
        this.images = images;
        return this;
      }
      
      /**
       * Edits the image list through per-item builders. Each current Image becomes a Builder, with
       * null items kept as null; the mutator edits that list in place; then each entry is rebuilt.
       * If images was null, the mutator receives an empty list, so even a no-op mutator leaves an
       * empty list instead of null. A rebuilt item without __typename, id or url throws from
       * Image.Builder.build().
       */
      public Builder images(Mutator<List<GuardianFeedQuery.Image.Builder>> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        List<GuardianFeedQuery.Image.Builder> builders = new ArrayList();
        if (this.images != null)
        {
          Iterator localIterator = this.images.iterator();
          for (;;)
          {
            if (!localIterator.hasNext()) {
              break;
            }
            GuardianFeedQuery.Image image = (GuardianFeedQuery.Image)localIterator.next();
            builders.add(image != null ? image.toBuilder() : null);
          }
        }
        // The mutator may add, remove or reorder builders, and the rebuilt list follows whatever
        // order it leaves. For example, removing the first of three builders gives a two-element
        // list.
        mutator.accept(builders);
        List<GuardianFeedQuery.Image> images = new ArrayList();
        Iterator localIterator = builders.iterator();
        for (;;)
        {
          if (!localIterator.hasNext())
          {
            this.images = images;
            return this;
          }
          GuardianFeedQuery.Image.Builder builder = (GuardianFeedQuery.Image.Builder)localIterator.next();
          images.add(builder != null ? builder.build() : null);
        }
      }
      
      /**
       * Checks only the fields the constructor requires, and the constructor checks them again.
       * The two sets of required fields must stay identical.
       */
      public AlbumPageStyle build()
      {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        return new AlbumPageStyle(this.__typename, this.id, this.uri, this.images);
      }
    }
    
    /**
     * Turns one albumPageStyle JSON object into an AlbumPageStyle. A single Image.Mapper is
     * created per Mapper and reused for every element of the images list.
     */
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.AlbumPageStyle>
    {
      final GuardianFeedQuery.Image.Mapper imageFieldMapper = new GuardianFeedQuery.Image.Mapper();
      
      public GuardianFeedQuery.AlbumPageStyle map(ResponseReader reader)
      {
        String __typename = reader.readString(GuardianFeedQuery.AlbumPageStyle.$responseFields[0]);
        // The ID custom-type value is cast to String. This depends on the scalar adapters
        // producing a String for ID; any other type fails the cast.
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.AlbumPageStyle.$responseFields[1]);
        String uri = reader.readString(GuardianFeedQuery.AlbumPageStyle.$responseFields[2]);
        // Each list element is read as a nested object and passed to imageFieldMapper. When the
        // response holds null for images, the stored list is null, which the constructor accepts
        // because the field is optional.
        List<GuardianFeedQuery.Image> images = reader.readList(GuardianFeedQuery.AlbumPageStyle.$responseFields[3], new ResponseReader.ListReader()
        {
          public GuardianFeedQuery.Image read(ResponseReader.ListItemReader listItemReader)
          {
            return (GuardianFeedQuery.Image)listItemReader.readObject(new ResponseReader.ObjectReader()
            {
              public GuardianFeedQuery.Image read(ResponseReader reader)
              {
                return GuardianFeedQuery.AlbumPageStyle.Mapper.this.imageFieldMapper.map(reader);
              }
            });
          }
        });
        // If the response lacked __typename or id, the constructor throws here instead of
        // returning a partly filled object.
        return new GuardianFeedQuery.AlbumPageStyle(__typename, id, uri, images);
      }
    }
    
    /**
     * Required field, never null once the constructor returns.
     */
    final String __typename;
    
    final String id;
    
    /**
     * Optional field, may be null.
     */
    final String uri;
    
    /**
     * Optional field. It may be null, and it is the list passed to the constructor, not a copy.
     */
    final List<Image> images;
    
    /**
     * $toString, $hashCode and $hashCodeMemoized are caches only. transient keeps them out of
     * serialized state, and volatile makes a value written by one thread visible to the others.
     */
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
  }
  
  /**
   * One image of an album page style. __typename, id and url are required Strings; width, height
   * and rotation are primitives, so they can never be null and default to zero when unset in a
   * builder.
   */
  public static class Image
  {
    /**
     * The marshaller and the mapper both rely on this index order: 0 __typename, 1 id, 2 url, 3
     * width, 4 height, 5 rotation. All six entries are marked required, matching the primitive
     * numeric fields.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("url", "url", null, false, Collections.emptyList()), ResponseField.forDouble("width", "width", null, false, Collections.emptyList()), ResponseField.forDouble("height", "height", null, false, Collections.emptyList()), ResponseField.forInt("rotation", "rotation", null, false, Collections.emptyList()) };
    
    public Image(String __typename, String id, String url, double width, double height, int rotation)
    {
      this.__typename = ((String)Utils.checkNotNull(__typename, "__typename == null"));
      this.id = ((String)Utils.checkNotNull(id, "id == null"));
      this.url = ((String)Utils.checkNotNull(url, "url == null"));
      this.width = width;
      this.height = height;
      this.rotation = rotation;
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public String id()
    {
      return this.id;
    }
    
    public String url()
    {
      return this.url;
    }
    
    public double width()
    {
      return this.width;
    }
    
    public double height()
    {
      return this.height;
    }
    
    public int rotation()
    {
      return this.rotation;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(GuardianFeedQuery.Image.$responseFields[0], GuardianFeedQuery.Image.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.Image.$responseFields[1], GuardianFeedQuery.Image.this.id);
          writer.writeString(GuardianFeedQuery.Image.$responseFields[2], GuardianFeedQuery.Image.this.url);
          // The writer takes wrapper types, so the primitive width, height and rotation are boxed
          // before being written.
          writer.writeDouble(GuardianFeedQuery.Image.$responseFields[3], Double.valueOf(GuardianFeedQuery.Image.this.width));
          writer.writeDouble(GuardianFeedQuery.Image.$responseFields[4], Double.valueOf(GuardianFeedQuery.Image.this.height));
          writer.writeInt(GuardianFeedQuery.Image.$responseFields[5], Integer.valueOf(GuardianFeedQuery.Image.this.rotation));
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("Image{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "url=" + this.url + ", " + "width=" + this.width + ", " + "height=" + this.height + ", " + "rotation=" + this.rotation + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof Image))
      {
        Image that = (Image)o;
        // The doubles are compared by their bit patterns through Double.doubleToLongBits. This
        // makes NaN equal to NaN and 0.0 unequal to -0.0, which matches Double.hashCode as used in
        // hashCode, so equal images always hash alike.
        return (this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && (this.url.equals(that.url)) && (Double.doubleToLongBits(this.width) == Double.doubleToLongBits(that.width)) && (Double.doubleToLongBits(this.height) == Double.doubleToLongBits(that.height)) && (this.rotation == that.rotation);
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        // Double.valueOf(width).hashCode() folds the upper and lower 32 bits of the double's bit
        // pattern into one int before it is xored in.
        h ^= Double.valueOf(this.width).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(this.height).hashCode();
        h *= 1000003;
        // rotation is xored in as its plain int value; for example, a rotation of 90 flips the
        // bits of 90 in h after the multiplication.
        h ^= this.rotation;
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public Builder toBuilder()
    {
      return new Builder().__typename(this.__typename).id(this.id).url(this.url).width(this.width).height(this.height).rotation(this.rotation);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    /**
     * width, height and rotation start at 0.0, 0.0 and 0. build() checks only the three String
     * fields, so an image built without the numbers gets zeros rather than an error.
     */
    public static final class Builder
    {
      private String __typename;
      private String id;
      private String url;
      private double width;
      private double height;
      private int rotation;
      
      Builder() {}
      
      public Builder __typename(String __typename)
      {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id(String id)
      {
        this.id = id;
        return this;
      }
      
      public Builder url(String url)
      {
        this.url = url;
        return this;
      }
      
      public Builder width(double width)
      {
        this.width = width;
        return this;
      }
      
      public Builder height(double height)
      {
        this.height = height;
        return this;
      }
      
      public Builder rotation(int rotation)
      {
        this.rotation = rotation;
        return this;
      }
      
      /**
       * Checks __typename, id and url in the same order as the constructor. The numeric fields
       * need no check because primitives cannot be null.
       */
      public Image build()
      {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.url, "url == null");
        return new Image(this.__typename, this.id, this.url, this.width, this.height, this.rotation);
      }
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.Image>
    {
      public GuardianFeedQuery.Image map(ResponseReader reader)
      {
        String __typename = reader.readString(GuardianFeedQuery.Image.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.Image.$responseFields[1]);
        String url = reader.readString(GuardianFeedQuery.Image.$responseFields[2]);
        // readDouble and readInt return boxed values, which are unboxed here into the primitive
        // locals passed to the constructor.
        double width = reader.readDouble(GuardianFeedQuery.Image.$responseFields[3]).doubleValue();
        double height = reader.readDouble(GuardianFeedQuery.Image.$responseFields[4]).doubleValue();
        int rotation = reader.readInt(GuardianFeedQuery.Image.$responseFields[5]).intValue();
        return new GuardianFeedQuery.Image(__typename, id, url, width, height, rotation);
      }
    }
    
    final String __typename;
    
    final String id;
    
    final String url;
    
    final double width;
    
    final double height;
    
    final int rotation;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
  }
  
  /**
   * One comment on the feed. id, content, creatorId, creatorName and createdAt are required, and
   * creatorAvatar and targetName may be null. createdAt is kept as the raw response string, with
   * no date parsing.
   */
  public static class CommentList
  {
    /**
     * Indices 1 and 3 (id and creatorId) are ID custom-type fields and use the custom-type read
     * and write calls; the rest are plain strings. Only indices 5 and 7, creatorAvatar and
     * targetName, are marked optional.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("content", "content", null, false, Collections.emptyList()), ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("creatorName", "creatorName", null, false, Collections.emptyList()), ResponseField.forString("creatorAvatar", "creatorAvatar", null, true, Collections.emptyList()), ResponseField.forString("createdAt", "createdAt", null, false, Collections.emptyList()), ResponseField.forString("targetName", "targetName", null, true, Collections.emptyList()) };
    
    /**
     * Each required string throws on null, using its field name in the message. creatorAvatar and
     * targetName are stored as given.
     */
    public CommentList(String __typename, String id, String content, String creatorId, String creatorName, String creatorAvatar, String createdAt, String targetName)
    {
      this.__typename = ((String)Utils.checkNotNull(__typename, "__typename == null"));
      this.id = ((String)Utils.checkNotNull(id, "id == null"));
      this.content = ((String)Utils.checkNotNull(content, "content == null"));
      this.creatorId = ((String)Utils.checkNotNull(creatorId, "creatorId == null"));
      this.creatorName = ((String)Utils.checkNotNull(creatorName, "creatorName == null"));
      this.creatorAvatar = creatorAvatar;
      this.createdAt = ((String)Utils.checkNotNull(createdAt, "createdAt == null"));
      this.targetName = targetName;
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public String id()
    {
      return this.id;
    }
    
    public String content()
    {
      return this.content;
    }
    
    public String creatorId()
    {
      return this.creatorId;
    }
    
    public String creatorName()
    {
      return this.creatorName;
    }
    
    public String creatorAvatar()
    {
      return this.creatorAvatar;
    }
    
    public String createdAt()
    {
      return this.createdAt;
    }
    
    public String targetName()
    {
      return this.targetName;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(GuardianFeedQuery.CommentList.$responseFields[0], GuardianFeedQuery.CommentList.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.CommentList.$responseFields[1], GuardianFeedQuery.CommentList.this.id);
          writer.writeString(GuardianFeedQuery.CommentList.$responseFields[2], GuardianFeedQuery.CommentList.this.content);
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.CommentList.$responseFields[3], GuardianFeedQuery.CommentList.this.creatorId);
          writer.writeString(GuardianFeedQuery.CommentList.$responseFields[4], GuardianFeedQuery.CommentList.this.creatorName);
          writer.writeString(GuardianFeedQuery.CommentList.$responseFields[5], GuardianFeedQuery.CommentList.this.creatorAvatar);
          writer.writeString(GuardianFeedQuery.CommentList.$responseFields[6], GuardianFeedQuery.CommentList.this.createdAt);
          writer.writeString(GuardianFeedQuery.CommentList.$responseFields[7], GuardianFeedQuery.CommentList.this.targetName);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("CommentList{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "content=" + this.content + ", " + "creatorId=" + this.creatorId + ", " + "creatorName=" + this.creatorName + ", " + "creatorAvatar=" + this.creatorAvatar + ", " + "createdAt=" + this.createdAt + ", " + "targetName=" + this.targetName + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof CommentList))
      {
        CommentList that = (CommentList)o;
        // The five required strings are compared with plain equals, which is valid because they
        // are never null. creatorAvatar and targetName use the null-aware form.
        return (this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && (this.content.equals(that.content)) && (this.creatorId.equals(that.creatorId)) && (this.creatorName.equals(that.creatorName)) && ((this.creatorAvatar == null) ? that.creatorAvatar == null : this.creatorAvatar.equals(that.creatorAvatar)) && (this.createdAt.equals(that.createdAt)) && ((this.targetName == null) ? that.targetName == null : this.targetName.equals(that.targetName));
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= this.creatorId.hashCode();
        h *= 1000003;
        h ^= this.creatorName.hashCode();
        h *= 1000003;
        // A null creatorAvatar or targetName adds 0 after its multiplication step. Two comments
        // that differ only by one being null and the other being empty may therefore hash
        // differently, while equals also tells them apart.
        h ^= (this.creatorAvatar == null ? 0 : this.creatorAvatar.hashCode());
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= (this.targetName == null ? 0 : this.targetName.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public Builder toBuilder()
    {
      // Copies all eight fields into a fresh Builder, preserving nulls in the optional ones.
      return new Builder().__typename(this.__typename).id(this.id).content(this.content).creatorId(this.creatorId).creatorName(this.creatorName).creatorAvatar(this.creatorAvatar).createdAt(this.createdAt).targetName(this.targetName);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    public static final class Builder
    {
      private String __typename;
      private String id;
      private String content;
      private String creatorId;
      private String creatorName;
      private String creatorAvatar;
      private String createdAt;
      private String targetName;
      
      Builder() {}
      
      public Builder __typename(String __typename)
      {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id(String id)
      {
        this.id = id;
        return this;
      }
      
      public Builder content(String content)
      {
        this.content = content;
        return this;
      }
      
      public Builder creatorId(String creatorId)
      {
        this.creatorId = creatorId;
        return this;
      }
      
      public Builder creatorName(String creatorName)
      {
        this.creatorName = creatorName;
        return this;
      }
      
      public Builder creatorAvatar(String creatorAvatar)
      {
        this.creatorAvatar = creatorAvatar;
        return this;
      }
      
      public Builder createdAt(String createdAt)
      {
        this.createdAt = createdAt;
        return this;
      }
      
      public Builder targetName(String targetName)
      {
        this.targetName = targetName;
        return this;
      }
      
      /**
       * Checks the six required fields in the same order as the constructor. creatorAvatar and
       * targetName may remain unset.
       */
      public CommentList build()
      {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.content, "content == null");
        Utils.checkNotNull(this.creatorId, "creatorId == null");
        Utils.checkNotNull(this.creatorName, "creatorName == null");
        Utils.checkNotNull(this.createdAt, "createdAt == null");
        return new CommentList(this.__typename, this.id, this.content, this.creatorId, this.creatorName, this.creatorAvatar, this.createdAt, this.targetName);
      }
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.CommentList>
    {
      public GuardianFeedQuery.CommentList map(ResponseReader reader)
      {
        String __typename = reader.readString(GuardianFeedQuery.CommentList.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.CommentList.$responseFields[1]);
        String content = reader.readString(GuardianFeedQuery.CommentList.$responseFields[2]);
        // creatorId is an ID custom type like id, so it is read with readCustomType and cast to
        // String.
        String creatorId = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.CommentList.$responseFields[3]);
        String creatorName = reader.readString(GuardianFeedQuery.CommentList.$responseFields[4]);
        String creatorAvatar = reader.readString(GuardianFeedQuery.CommentList.$responseFields[5]);
        String createdAt = reader.readString(GuardianFeedQuery.CommentList.$responseFields[6]);
        String targetName = reader.readString(GuardianFeedQuery.CommentList.$responseFields[7]);
        return new GuardianFeedQuery.CommentList(__typename, id, content, creatorId, creatorName, creatorAvatar, createdAt, targetName);
      }
    }
    
    final String __typename;
    
    final String id;
    
    final String content;
    
    final String creatorId;
    
    final String creatorName;
    
    final String creatorAvatar;
    
    final String createdAt;
    
    final String targetName;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
  }
  
  /**
   * Wrapper for the feed's metadata object, whose concrete GraphQL type varies. It keeps the
   * __typename and a Fragments holder with one slot for each fragment the query spreads on this
   * object.
   */
  public static class Metadata
  {
    /**
     * __typename is the only field listed directly. The fragment fields are read by
     * Fragments.Mapper from the same object, using its own descriptors.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
    
    public Metadata(String __typename, Fragments fragments)
    {
      this.__typename = ((String)Utils.checkNotNull(__typename, "__typename == null"));
      // Both arguments are required; even when no fragment matched, a Fragments instance with all
      // slots null is expected, not null.
      this.fragments = ((Fragments)Utils.checkNotNull(fragments, "fragments == null"));
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public Fragments fragments()
    {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(GuardianFeedQuery.Metadata.$responseFields[0], GuardianFeedQuery.Metadata.this.__typename);
          // Fragment data is written into the same object level as __typename, not under a nested
          // key, because the query spreads the fragments inline on metadata.
          GuardianFeedQuery.Metadata.this.fragments.marshaller().marshal(writer);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("Metadata{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof Metadata))
      {
        Metadata that = (Metadata)o;
        return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public Builder toBuilder()
    {
      return new Builder().__typename(this.__typename).fragments(this.fragments);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    public static final class Builder
    {
      private String __typename;
      private GuardianFeedQuery.Metadata.Fragments fragments;
      
      Builder() {}
      
      public Builder __typename(String __typename)
      {
        this.__typename = __typename;
        return this;
      }
      
      public Builder fragments(GuardianFeedQuery.Metadata.Fragments fragments)
      {
        this.fragments = fragments;
        return this;
      }
      
      /**
       * Starts from a builder of the current fragments, or from an empty Fragments builder if none
       * was set. After the mutator edits it, the rebuilt Fragments is stored.
       * Fragments.Builder.build() checks nothing, so this step cannot throw on missing fragments.
       */
      public Builder fragments(Mutator<GuardianFeedQuery.Metadata.Fragments.Builder> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianFeedQuery.Metadata.Fragments.Builder builder = this.fragments != null ? this.fragments.toBuilder() : GuardianFeedQuery.Metadata.Fragments.builder();
        mutator.accept(builder);
        this.fragments = builder.build();
        return this;
      }
      
      public Metadata build()
      {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.fragments, "fragments == null");
        return new Metadata(this.__typename, this.fragments);
      }
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.Metadata>
    {
      final GuardianFeedQuery.Metadata.Fragments.Mapper fragmentsFieldMapper = new GuardianFeedQuery.Metadata.Fragments.Mapper();
      
      public GuardianFeedQuery.Metadata map(ResponseReader reader)
      {
        String __typename = reader.readString(GuardianFeedQuery.Metadata.$responseFields[0]);
        // The same reader is passed down instead of a nested one, because the fragment fields sit
        // on the metadata object itself.
        GuardianFeedQuery.Metadata.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new GuardianFeedQuery.Metadata(__typename, fragments);
      }
    }
    
    final String __typename;
    
    /**
     * Never null after construction, though the fragments held inside it may be.
     */
    private final Fragments fragments;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Holds at most one parsed result per fragment type condition: GuardianFeedFragment for
     * GuardianActivityFeed, DetailHabitFeedFragment for HabitClockGuardianFeed, and
     * CompanionFeedFragment for CompanionFeed. After mapping, only the slot whose condition
     * matches the object's __typename is filled; the others stay null.
     */
    public static class Fragments
    {
      final GuardianFeedFragment guardianFeedFragment;
      final DetailHabitFeedFragment detailHabitFeedFragment;
      final CompanionFeedFragment companionFeedFragment;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(GuardianFeedFragment guardianFeedFragment, DetailHabitFeedFragment detailHabitFeedFragment, CompanionFeedFragment companionFeedFragment)
      {
        this.guardianFeedFragment = guardianFeedFragment;
        this.detailHabitFeedFragment = detailHabitFeedFragment;
        this.companionFeedFragment = companionFeedFragment;
      }
      
      public GuardianFeedFragment guardianFeedFragment()
      {
        return this.guardianFeedFragment;
      }
      
      public DetailHabitFeedFragment detailHabitFeedFragment()
      {
        return this.detailHabitFeedFragment;
      }
      
      public CompanionFeedFragment companionFeedFragment()
      {
        return this.companionFeedFragment;
      }
      
      public ResponseFieldMarshaller marshaller()
      {
        return new ResponseFieldMarshaller()
        {
          public void marshal(ResponseWriter writer)
          {
            // Each non-null fragment writes its own fields into the current object. Null slots are
            // skipped, so fragments that did not apply add nothing to the output.
            if (GuardianFeedQuery.Metadata.Fragments.this.guardianFeedFragment != null) {
              writer.writeFragment(GuardianFeedQuery.Metadata.Fragments.this.guardianFeedFragment.marshaller());
            }
            if (GuardianFeedQuery.Metadata.Fragments.this.detailHabitFeedFragment != null) {
              writer.writeFragment(GuardianFeedQuery.Metadata.Fragments.this.detailHabitFeedFragment.marshaller());
            }
            if (GuardianFeedQuery.Metadata.Fragments.this.companionFeedFragment != null) {
              writer.writeFragment(GuardianFeedQuery.Metadata.Fragments.this.companionFeedFragment.marshaller());
            }
          }
        };
      }
      
      public String toString()
      {
        if (this.$toString == null) {
          this.$toString = ("Fragments{guardianFeedFragment=" + this.guardianFeedFragment + ", " + "detailHabitFeedFragment=" + this.detailHabitFeedFragment + ", " + "companionFeedFragment=" + this.companionFeedFragment + "}");
        }
        return this.$toString;
      }
      
      public boolean equals(Object o)
      {
        if (o == this) {
          return true;
        }
        if ((o instanceof Fragments))
        {
          Fragments that = (Fragments)o;
          // All three slots are optional, so every comparison is null-aware. Two holders with the
          // same fragment filled and the other two slots null compare equal.
          return ((this.guardianFeedFragment == null) ? that.guardianFeedFragment == null : this.guardianFeedFragment.equals(that.guardianFeedFragment)) && ((this.detailHabitFeedFragment == null) ? that.detailHabitFeedFragment == null : this.detailHabitFeedFragment.equals(that.detailHabitFeedFragment)) && ((this.companionFeedFragment == null) ? that.companionFeedFragment == null : this.companionFeedFragment.equals(that.companionFeedFragment));
        }
        return false;
      }
      
      public int hashCode()
      {
        if (!this.$hashCodeMemoized)
        {
          int h = 1;
          h *= 1000003;
          // Each null slot adds 0 after its multiplication. For a holder with all three slots
          // null, the result is ((1000003 * 1000003) * 1000003) with int wrap-around at each step.
          h ^= (this.guardianFeedFragment == null ? 0 : this.guardianFeedFragment.hashCode());
          h *= 1000003;
          h ^= (this.detailHabitFeedFragment == null ? 0 : this.detailHabitFeedFragment.hashCode());
          h *= 1000003;
          h ^= (this.companionFeedFragment == null ? 0 : this.companionFeedFragment.hashCode());
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }
      
      public Builder toBuilder()
      {
        return new Builder().guardianFeedFragment(this.guardianFeedFragment).detailHabitFeedFragment(this.detailHabitFeedFragment).companionFeedFragment(this.companionFeedFragment);
      }
      
      public static Builder builder()
      {
        return new Builder();
      }
      
      public static final class Builder
      {
        private GuardianFeedFragment guardianFeedFragment;
        private DetailHabitFeedFragment detailHabitFeedFragment;
        private CompanionFeedFragment companionFeedFragment;
        
        Builder() {}
        
        public Builder guardianFeedFragment(GuardianFeedFragment guardianFeedFragment)
        {
          this.guardianFeedFragment = guardianFeedFragment;
          return this;
        }
        
        public Builder detailHabitFeedFragment(DetailHabitFeedFragment detailHabitFeedFragment)
        {
          this.detailHabitFeedFragment = detailHabitFeedFragment;
          return this;
        }
        
        public Builder companionFeedFragment(CompanionFeedFragment companionFeedFragment)
        {
          this.companionFeedFragment = companionFeedFragment;
          return this;
        }
        
        /**
         * No slot is required, so an all-null Fragments is valid. This is what mapping yields for
         * a metadata type that matches none of the three conditions.
         */
        public Fragments build()
        {
          return new Fragments(this.guardianFeedFragment, this.detailHabitFeedFragment, this.companionFeedFragment);
        }
      }
      
      public static final class Mapper
        implements ResponseFieldMapper<GuardianFeedQuery.Metadata.Fragments>
      {
        /**
         * Three descriptors, all keyed on __typename and each guarded by a type condition that
         * names the GraphQL type its fragment applies to. Index 0 guards GuardianFeedFragment, 1
         * DetailHabitFeedFragment and 2 CompanionFeedFragment, and map() uses exactly these
         * indices.
         */
        static final ResponseField[] $responseFields = { ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "GuardianActivityFeed" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "HabitClockGuardianFeed" }) })), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "CompanionFeed" }) })) };
        /**
         * One mapper per fragment type, created with this Mapper and reused for every metadata
         * object it reads.
         */
        final GuardianFeedFragment.Mapper guardianFeedFragmentFieldMapper = new GuardianFeedFragment.Mapper();
        final DetailHabitFeedFragment.Mapper detailHabitFeedFragmentFieldMapper = new DetailHabitFeedFragment.Mapper();
        final CompanionFeedFragment.Mapper companionFeedFragmentFieldMapper = new CompanionFeedFragment.Mapper();
        
        /**
         * Asks the reader for each fragment in turn. The reader runs the matching fragment mapper
         * only when the object's __typename satisfies that descriptor's type condition, and
         * otherwise returns null. For example, metadata with __typename CompanionFeed yields null
         * for the first two slots and a parsed CompanionFeedFragment for the third.
         */
        public GuardianFeedQuery.Metadata.Fragments map(ResponseReader reader)
        {
          GuardianFeedFragment guardianFeedFragment = (GuardianFeedFragment)reader.readFragment($responseFields[0], new ResponseReader.ObjectReader()
          {
            public GuardianFeedFragment read(ResponseReader reader)
            {
              return GuardianFeedQuery.Metadata.Fragments.Mapper.this.guardianFeedFragmentFieldMapper.map(reader);
            }
          });
          DetailHabitFeedFragment detailHabitFeedFragment = (DetailHabitFeedFragment)reader.readFragment($responseFields[1], new ResponseReader.ObjectReader()
          {
            public DetailHabitFeedFragment read(ResponseReader reader)
            {
              return GuardianFeedQuery.Metadata.Fragments.Mapper.this.detailHabitFeedFragmentFieldMapper.map(reader);
            }
          });
          CompanionFeedFragment companionFeedFragment = (CompanionFeedFragment)reader.readFragment($responseFields[2], new ResponseReader.ObjectReader()
          {
            public CompanionFeedFragment read(ResponseReader reader)
            {
              return GuardianFeedQuery.Metadata.Fragments.Mapper.this.companionFeedFragmentFieldMapper.map(reader);
            }
          });
          return new GuardianFeedQuery.Metadata.Fragments(guardianFeedFragment, detailHabitFeedFragment, companionFeedFragment);
        }
      }
    }
  }
  
  /**
   * One like on the feed. All four fields, including the liker's creatorId and creatorName, are
   * required, so none of them can be null once constructed.
   */
  public static class LikeList
  {
    /**
     * Order 0 __typename, 1 id, 2 creatorId, 3 creatorName. id and creatorId are ID custom types,
     * and all four entries are marked required.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forCustomType("creatorId", "creatorId", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("creatorName", "creatorName", null, false, Collections.emptyList()) };
    
    public LikeList(String __typename, String id, String creatorId, String creatorName)
    {
      this.__typename = ((String)Utils.checkNotNull(__typename, "__typename == null"));
      this.id = ((String)Utils.checkNotNull(id, "id == null"));
      this.creatorId = ((String)Utils.checkNotNull(creatorId, "creatorId == null"));
      this.creatorName = ((String)Utils.checkNotNull(creatorName, "creatorName == null"));
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public String id()
    {
      return this.id;
    }
    
    public String creatorId()
    {
      return this.creatorId;
    }
    
    public String creatorName()
    {
      return this.creatorName;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(GuardianFeedQuery.LikeList.$responseFields[0], GuardianFeedQuery.LikeList.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.LikeList.$responseFields[1], GuardianFeedQuery.LikeList.this.id);
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.LikeList.$responseFields[2], GuardianFeedQuery.LikeList.this.creatorId);
          writer.writeString(GuardianFeedQuery.LikeList.$responseFields[3], GuardianFeedQuery.LikeList.this.creatorName);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("LikeList{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "creatorId=" + this.creatorId + ", " + "creatorName=" + this.creatorName + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof LikeList))
      {
        LikeList that = (LikeList)o;
        // Every field is required, so each is compared with plain equals and no null-aware form is
        // needed.
        return (this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && (this.creatorId.equals(that.creatorId)) && (this.creatorName.equals(that.creatorName));
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.creatorId.hashCode();
        h *= 1000003;
        h ^= this.creatorName.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public Builder toBuilder()
    {
      return new Builder().__typename(this.__typename).id(this.id).creatorId(this.creatorId).creatorName(this.creatorName);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    public static final class Builder
    {
      private String __typename;
      private String id;
      private String creatorId;
      private String creatorName;
      
      Builder() {}
      
      public Builder __typename(String __typename)
      {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id(String id)
      {
        this.id = id;
        return this;
      }
      
      public Builder creatorId(String creatorId)
      {
        this.creatorId = creatorId;
        return this;
      }
      
      public Builder creatorName(String creatorName)
      {
        this.creatorName = creatorName;
        return this;
      }
      
      /**
       * Checks all four fields, so a builder with any of them unset throws instead of building.
       */
      public LikeList build()
      {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.creatorId, "creatorId == null");
        Utils.checkNotNull(this.creatorName, "creatorName == null");
        return new LikeList(this.__typename, this.id, this.creatorId, this.creatorName);
      }
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.LikeList>
    {
      public GuardianFeedQuery.LikeList map(ResponseReader reader)
      {
        String __typename = reader.readString(GuardianFeedQuery.LikeList.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.LikeList.$responseFields[1]);
        String creatorId = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.LikeList.$responseFields[2]);
        String creatorName = reader.readString(GuardianFeedQuery.LikeList.$responseFields[3]);
        return new GuardianFeedQuery.LikeList(__typename, id, creatorId, creatorName);
      }
    }
    
    final String __typename;
    
    final String id;
    
    final String creatorId;
    
    final String creatorName;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
  }
  
  /**
   * The current viewer's like state for the feed. isLiked is a required boolean, and likeId is an
   * optional ID that may be null.
   */
  public static class PersonalLike
  {
    /**
     * Order 0 __typename, 1 isLiked, 2 likeId. Only likeId is marked optional, matching the
     * primitive boolean for isLiked.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("isLiked", "isLiked", null, false, Collections.emptyList()), ResponseField.forCustomType("likeId", "likeId", null, true, CustomType.ID, Collections.emptyList()) };
    
    public PersonalLike(String __typename, boolean isLiked, String likeId)
    {
      this.__typename = ((String)Utils.checkNotNull(__typename, "__typename == null"));
      this.isLiked = isLiked;
      this.likeId = likeId;
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public boolean isLiked()
    {
      return this.isLiked;
    }
    
    public String likeId()
    {
      return this.likeId;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(GuardianFeedQuery.PersonalLike.$responseFields[0], GuardianFeedQuery.PersonalLike.this.__typename);
          // isLiked is boxed for the writer; likeId is written through the custom-type path, null
          // included.
          writer.writeBoolean(GuardianFeedQuery.PersonalLike.$responseFields[1], Boolean.valueOf(GuardianFeedQuery.PersonalLike.this.isLiked));
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.PersonalLike.$responseFields[2], GuardianFeedQuery.PersonalLike.this.likeId);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("PersonalLike{__typename=" + this.__typename + ", " + "isLiked=" + this.isLiked + ", " + "likeId=" + this.likeId + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof PersonalLike))
      {
        PersonalLike that = (PersonalLike)o;
        return (this.__typename.equals(that.__typename)) && (this.isLiked == that.isLiked) && ((this.likeId == null) ? that.likeId == null : this.likeId.equals(that.likeId));
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping isLiked always
        // changes the value xored into h at this step.
        h ^= Boolean.valueOf(this.isLiked).hashCode();
        h *= 1000003;
        h ^= (this.likeId == null ? 0 : this.likeId.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public Builder toBuilder()
    {
      return new Builder().__typename(this.__typename).isLiked(this.isLiked).likeId(this.likeId);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    /**
     * isLiked defaults to false when never set, and build() checks only __typename. A builder
     * given just a __typename therefore yields a not-liked state with a null likeId.
     */
    public static final class Builder
    {
      private String __typename;
      private boolean isLiked;
      private String likeId;
      
      Builder() {}
      
      public Builder __typename(String __typename)
      {
        this.__typename = __typename;
        return this;
      }
      
      public Builder isLiked(boolean isLiked)
      {
        this.isLiked = isLiked;
        return this;
      }
      
      public Builder likeId(String likeId)
      {
        this.likeId = likeId;
        return this;
      }
      
      public PersonalLike build()
      {
        Utils.checkNotNull(this.__typename, "__typename == null");
        return new PersonalLike(this.__typename, this.isLiked, this.likeId);
      }
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.PersonalLike>
    {
      public GuardianFeedQuery.PersonalLike map(ResponseReader reader)
      {
        String __typename = reader.readString(GuardianFeedQuery.PersonalLike.$responseFields[0]);
        // The boxed boolean from the reader is unboxed into the primitive local before
        // construction.
        boolean isLiked = reader.readBoolean(GuardianFeedQuery.PersonalLike.$responseFields[1]).booleanValue();
        String likeId = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.PersonalLike.$responseFields[2]);
        return new GuardianFeedQuery.PersonalLike(__typename, isLiked, likeId);
      }
    }
    
    final String __typename;
    
    final boolean isLiked;
    
    final String likeId;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
  }
  
  /**
   * The feed entry that the query returns, and the root of the mapped tree. It carries an ID, the
   * creator name and timestamps as raw strings, the list of sensitive words, enum-typed type and
   * visibleType, and the viewer's PersonalLike. It may also carry like and comment lists, Metadata
   * with its fragments, and an AlbumPageStyle.
   */
  public static class Feed
  {
    /**
     * Thirteen descriptors, indexed 0 to 12: __typename, id, type, creatorName, createdAt,
     * happenedAt, sensitiveWords, visibleType, personalLike, likeList, commentList, metadata,
     * albumPageStyle. The marshaller and the mapper both hard-code these indices. type and
     * visibleType are described as strings because the enums travel as their raw string values.
     */
    static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forString("creatorName", "creatorName", null, false, Collections.emptyList()), ResponseField.forString("createdAt", "createdAt", null, false, Collections.emptyList()), ResponseField.forString("happenedAt", "happenedAt", null, true, Collections.emptyList()), ResponseField.forList("sensitiveWords", "sensitiveWords", null, false, Collections.emptyList()), ResponseField.forString("visibleType", "visibleType", null, true, Collections.emptyList()), ResponseField.forObject("personalLike", "personalLike", null, false, Collections.emptyList()), ResponseField.forList("likeList", "likeList", null, true, Collections.emptyList()), ResponseField.forList("commentList", "commentList", null, true, Collections.emptyList()), ResponseField.forObject("metadata", "metadata", null, true, Collections.emptyList()), ResponseField.forObject("albumPageStyle", "albumPageStyle", null, true, Collections.emptyList()) };
    
    /**
     * Six arguments are required and throw on null: __typename, id, creatorName, createdAt,
     * sensitiveWords and personalLike. The other seven may be null. An empty sensitiveWords list
     * passes; only null is rejected.
     */
    public Feed(String __typename, String id, FeedTypeEnum type, String creatorName, String createdAt, String happenedAt, List<String> sensitiveWords, FeedVisibleTypeEnum visibleType, PersonalLike personalLike, List<LikeList> likeList, List<CommentList> commentList, Metadata metadata, AlbumPageStyle albumPageStyle)
    {
      this.__typename = ((String)Utils.checkNotNull(__typename, "__typename == null"));
      this.id = ((String)Utils.checkNotNull(id, "id == null"));
      this.type = type;
      this.creatorName = ((String)Utils.checkNotNull(creatorName, "creatorName == null"));
      this.createdAt = ((String)Utils.checkNotNull(createdAt, "createdAt == null"));
      this.happenedAt = happenedAt;
      this.sensitiveWords = ((List)Utils.checkNotNull(sensitiveWords, "sensitiveWords == null"));
      this.visibleType = visibleType;
      this.personalLike = ((PersonalLike)Utils.checkNotNull(personalLike, "personalLike == null"));
      this.likeList = likeList;
      this.commentList = commentList;
      this.metadata = metadata;
      this.albumPageStyle = albumPageStyle;
    }
    
    public String __typename()
    {
      return this.__typename;
    }
    
    public String id()
    {
      return this.id;
    }
    
    public FeedTypeEnum type()
    {
      return this.type;
    }
    
    public String creatorName()
    {
      return this.creatorName;
    }
    
    public String createdAt()
    {
      return this.createdAt;
    }
    
    public String happenedAt()
    {
      return this.happenedAt;
    }
    
    public List<String> sensitiveWords()
    {
      return this.sensitiveWords;
    }
    
    public FeedVisibleTypeEnum visibleType()
    {
      return this.visibleType;
    }
    
    public PersonalLike personalLike()
    {
      return this.personalLike;
    }
    
    public List<LikeList> likeList()
    {
      return this.likeList;
    }
    
    public List<CommentList> commentList()
    {
      return this.commentList;
    }
    
    public Metadata metadata()
    {
      return this.metadata;
    }
    
    public AlbumPageStyle albumPageStyle()
    {
      return this.albumPageStyle;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          writer.writeString(GuardianFeedQuery.Feed.$responseFields[0], GuardianFeedQuery.Feed.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField)GuardianFeedQuery.Feed.$responseFields[1], GuardianFeedQuery.Feed.this.id);
          // Enums are written as their rawValue string. A null enum writes null instead of being
          // dereferenced.
          writer.writeString(GuardianFeedQuery.Feed.$responseFields[2], GuardianFeedQuery.Feed.this.type != null ? GuardianFeedQuery.Feed.this.type.rawValue() : null);
          writer.writeString(GuardianFeedQuery.Feed.$responseFields[3], GuardianFeedQuery.Feed.this.creatorName);
          writer.writeString(GuardianFeedQuery.Feed.$responseFields[4], GuardianFeedQuery.Feed.this.createdAt);
          writer.writeString(GuardianFeedQuery.Feed.$responseFields[5], GuardianFeedQuery.Feed.this.happenedAt);
          // Each sensitive word is written as a plain string element, in list order.
          writer.writeList(GuardianFeedQuery.Feed.$responseFields[6], GuardianFeedQuery.Feed.this.sensitiveWords, new ResponseWriter.ListWriter()
          {
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter)
            {
              Iterator localIterator = list.iterator();
              for (;;)
              {
                if (!localIterator.hasNext()) {
                  return;
                }
                String sensitiveWords = (String)localIterator.next();
                listItemWriter.writeString(sensitiveWords);
              }
            }
          });
          writer.writeString(GuardianFeedQuery.Feed.$responseFields[7], GuardianFeedQuery.Feed.this.visibleType != null ? GuardianFeedQuery.Feed.this.visibleType.rawValue() : null);
          // personalLike is required, so its marshaller is taken without a null check, unlike
          // metadata and albumPageStyle below.
          writer.writeObject(GuardianFeedQuery.Feed.$responseFields[8], GuardianFeedQuery.Feed.this.personalLike.marshaller());
          // Like entries and comment entries are each written as nested objects through their own
          // marshallers, keeping list order.
          writer.writeList(GuardianFeedQuery.Feed.$responseFields[9], GuardianFeedQuery.Feed.this.likeList, new ResponseWriter.ListWriter()
          {
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter)
            {
              Iterator localIterator = list.iterator();
              for (;;)
              {
                if (!localIterator.hasNext()) {
                  return;
                }
                GuardianFeedQuery.LikeList likeList = (GuardianFeedQuery.LikeList)localIterator.next();
                listItemWriter.writeObject(likeList.marshaller());
              }
            }
          });
          writer.writeList(GuardianFeedQuery.Feed.$responseFields[10], GuardianFeedQuery.Feed.this.commentList, new ResponseWriter.ListWriter()
          {
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter)
            {
              Iterator localIterator = list.iterator();
              for (;;)
              {
                if (!localIterator.hasNext()) {
                  return;
                }
                GuardianFeedQuery.CommentList commentList = (GuardianFeedQuery.CommentList)localIterator.next();
                listItemWriter.writeObject(commentList.marshaller());
              }
            }
          });
          // When an optional nested object is absent, null is passed to writeObject instead of
          // calling marshaller() on a null reference.
          writer.writeObject(GuardianFeedQuery.Feed.$responseFields[11], GuardianFeedQuery.Feed.this.metadata != null ? GuardianFeedQuery.Feed.this.metadata.marshaller() : null);
          writer.writeObject(GuardianFeedQuery.Feed.$responseFields[12], GuardianFeedQuery.Feed.this.albumPageStyle != null ? GuardianFeedQuery.Feed.this.albumPageStyle.marshaller() : null);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("Feed{__typename=" + this.__typename + ", " + "id=" + this.id + ", " + "type=" + this.type + ", " + "creatorName=" + this.creatorName + ", " + "createdAt=" + this.createdAt + ", " + "happenedAt=" + this.happenedAt + ", " + "sensitiveWords=" + this.sensitiveWords + ", " + "visibleType=" + this.visibleType + ", " + "personalLike=" + this.personalLike + ", " + "likeList=" + this.likeList + ", " + "commentList=" + this.commentList + ", " + "metadata=" + this.metadata + ", " + "albumPageStyle=" + this.albumPageStyle + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof Feed))
      {
        Feed that = (Feed)o;
        // Compares all thirteen fields in descriptor order, with plain equals for the six required
        // ones and the null-aware form for the rest. Nested objects and lists fall back to their
        // own equals, so two feeds are equal only when their whole subtrees match.
        return (this.__typename.equals(that.__typename)) && (this.id.equals(that.id)) && ((this.type == null) ? that.type == null : this.type.equals(that.type)) && (this.creatorName.equals(that.creatorName)) && (this.createdAt.equals(that.createdAt)) && ((this.happenedAt == null) ? that.happenedAt == null : this.happenedAt.equals(that.happenedAt)) && (this.sensitiveWords.equals(that.sensitiveWords)) && ((this.visibleType == null) ? that.visibleType == null : this.visibleType.equals(that.visibleType)) && (this.personalLike.equals(that.personalLike)) && ((this.likeList == null) ? that.likeList == null : this.likeList.equals(that.likeList)) && ((this.commentList == null) ? that.commentList == null : this.commentList.equals(that.commentList)) && ((this.metadata == null) ? that.metadata == null : this.metadata.equals(that.metadata)) && ((this.albumPageStyle == null) ? that.albumPageStyle == null : this.albumPageStyle.equals(that.albumPageStyle));
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        // Thirteen rounds of multiply-and-xor over the same fields that equals compares, so equal
        // feeds hash alike. Nested objects return their own cached hashes, so a later hash of the
        // same tree does not recompute their fields.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.type == null ? 0 : this.type.hashCode());
        h *= 1000003;
        h ^= this.creatorName.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= (this.happenedAt == null ? 0 : this.happenedAt.hashCode());
        h *= 1000003;
        h ^= this.sensitiveWords.hashCode();
        h *= 1000003;
        h ^= (this.visibleType == null ? 0 : this.visibleType.hashCode());
        h *= 1000003;
        h ^= this.personalLike.hashCode();
        h *= 1000003;
        h ^= (this.likeList == null ? 0 : this.likeList.hashCode());
        h *= 1000003;
        h ^= (this.commentList == null ? 0 : this.commentList.hashCode());
        h *= 1000003;
        h ^= (this.metadata == null ? 0 : this.metadata.hashCode());
        h *= 1000003;
        h ^= (this.albumPageStyle == null ? 0 : this.albumPageStyle.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public Builder toBuilder()
    {
      return new Builder().__typename(this.__typename).id(this.id).type(this.type).creatorName(this.creatorName).createdAt(this.createdAt).happenedAt(this.happenedAt).sensitiveWords(this.sensitiveWords).visibleType(this.visibleType).personalLike(this.personalLike).likeList(this.likeList).commentList(this.commentList).metadata(this.metadata).albumPageStyle(this.albumPageStyle);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    /**
     * Mutable copy-and-modify form of Feed. Plain setters store values as given, and only build()
     * enforces the six required fields.
     */
    public static final class Builder
    {
      private String __typename;
      private String id;
      private FeedTypeEnum type;
      private String creatorName;
      private String createdAt;
      private String happenedAt;
      private List<String> sensitiveWords;
      private FeedVisibleTypeEnum visibleType;
      private GuardianFeedQuery.PersonalLike personalLike;
      private List<GuardianFeedQuery.LikeList> likeList;
      private List<GuardianFeedQuery.CommentList> commentList;
      private GuardianFeedQuery.Metadata metadata;
      private GuardianFeedQuery.AlbumPageStyle albumPageStyle;
      
      Builder() {}
      
      public Builder __typename(String __typename)
      {
        this.__typename = __typename;
        return this;
      }
      
      public Builder id(String id)
      {
        this.id = id;
        return this;
      }
      
      public Builder type(FeedTypeEnum type)
      {
        this.type = type;
        return this;
      }
      
      public Builder creatorName(String creatorName)
      {
        this.creatorName = creatorName;
        return this;
      }
      
      public Builder createdAt(String createdAt)
      {
        this.createdAt = createdAt;
        return this;
      }
      
      public Builder happenedAt(String happenedAt)
      {
        this.happenedAt = happenedAt;
        return this;
      }
      
      public Builder sensitiveWords(List<String> sensitiveWords)
      {
        this.sensitiveWords = sensitiveWords;
        return this;
      }
      
      public Builder visibleType(FeedVisibleTypeEnum visibleType)
      {
        this.visibleType = visibleType;
        return this;
      }
      
      public Builder personalLike(GuardianFeedQuery.PersonalLike personalLike)
      {
        this.personalLike = personalLike;
        return this;
      }
      
      public Builder likeList(List<GuardianFeedQuery.LikeList> likeList)
      {
        this.likeList = likeList;
        return this;
      }
      
      public Builder commentList(List<GuardianFeedQuery.CommentList> commentList)
      {
        this.commentList = commentList;
        return this;
      }
      
      public Builder metadata(GuardianFeedQuery.Metadata metadata)
      {
        this.metadata = metadata;
        return this;
      }
      
      public Builder albumPageStyle(GuardianFeedQuery.AlbumPageStyle albumPageStyle)
      {
        this.albumPageStyle = albumPageStyle;
        return this;
      }
      
      /**
       * Starts from the current value's builder or from a blank one. A blank PersonalLike.Builder
       * needs the mutator to set at least __typename, or build() throws.
       */
      public Builder personalLike(Mutator<GuardianFeedQuery.PersonalLike.Builder> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianFeedQuery.PersonalLike.Builder builder = this.personalLike != null ? this.personalLike.toBuilder() : GuardianFeedQuery.PersonalLike.builder();
        mutator.accept(builder);
        this.personalLike = builder.build();
        return this;
      }
      
      /**
       * Same per-item builder scheme as AlbumPageStyle.Builder.images. With two existing likes and
       * a mutator that removes the first, likeList becomes a new one-element list. With likeList
       * null and a no-op mutator, likeList becomes an empty list.
       */
      public Builder likeList(Mutator<List<GuardianFeedQuery.LikeList.Builder>> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        List<GuardianFeedQuery.LikeList.Builder> builders = new ArrayList();
        if (this.likeList != null)
        {
          Iterator localIterator = this.likeList.iterator();
          for (;;)
          {
            if (!localIterator.hasNext()) {
              break;
            }
            GuardianFeedQuery.LikeList item = (GuardianFeedQuery.LikeList)localIterator.next();
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<GuardianFeedQuery.LikeList> likeList = new ArrayList();
        Iterator localIterator = builders.iterator();
        for (;;)
        {
          if (!localIterator.hasNext())
          {
            this.likeList = likeList;
            return this;
          }
          GuardianFeedQuery.LikeList.Builder builder = (GuardianFeedQuery.LikeList.Builder)localIterator.next();
          likeList.add(builder != null ? builder.build() : null);
        }
      }
      
      /**
       * Converts each comment to its builder, lets the mutator edit the list, then rebuilds every
       * entry. A rebuilt comment that lacks any of its six required fields throws from
       * CommentList.Builder.build().
       */
      public Builder commentList(Mutator<List<GuardianFeedQuery.CommentList.Builder>> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        List<GuardianFeedQuery.CommentList.Builder> builders = new ArrayList();
        if (this.commentList != null)
        {
          Iterator localIterator = this.commentList.iterator();
          for (;;)
          {
            if (!localIterator.hasNext()) {
              break;
            }
            GuardianFeedQuery.CommentList item = (GuardianFeedQuery.CommentList)localIterator.next();
            builders.add(item != null ? item.toBuilder() : null);
          }
        }
        mutator.accept(builders);
        List<GuardianFeedQuery.CommentList> commentList = new ArrayList();
        Iterator localIterator = builders.iterator();
        for (;;)
        {
          if (!localIterator.hasNext())
          {
            this.commentList = commentList;
            return this;
          }
          GuardianFeedQuery.CommentList.Builder builder = (GuardianFeedQuery.CommentList.Builder)localIterator.next();
          commentList.add(builder != null ? builder.build() : null);
        }
      }
      
      /**
       * From a blank Metadata.Builder, the mutator must set both __typename and fragments, because
       * Metadata.Builder.build() checks both.
       */
      public Builder metadata(Mutator<GuardianFeedQuery.Metadata.Builder> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianFeedQuery.Metadata.Builder builder = this.metadata != null ? this.metadata.toBuilder() : GuardianFeedQuery.Metadata.builder();
        mutator.accept(builder);
        this.metadata = builder.build();
        return this;
      }
      
      /**
       * From a blank AlbumPageStyle.Builder, the mutator must set __typename and id, because those
       * are the fields its build() checks.
       */
      public Builder albumPageStyle(Mutator<GuardianFeedQuery.AlbumPageStyle.Builder> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianFeedQuery.AlbumPageStyle.Builder builder = this.albumPageStyle != null ? this.albumPageStyle.toBuilder() : GuardianFeedQuery.AlbumPageStyle.builder();
        mutator.accept(builder);
        this.albumPageStyle = builder.build();
        return this;
      }
      
      /**
       * Checks the six required fields in constructor order, so the first missing one decides the
       * exception message.
       */
      public Feed build()
      {
        Utils.checkNotNull(this.__typename, "__typename == null");
        Utils.checkNotNull(this.id, "id == null");
        Utils.checkNotNull(this.creatorName, "creatorName == null");
        Utils.checkNotNull(this.createdAt, "createdAt == null");
        Utils.checkNotNull(this.sensitiveWords, "sensitiveWords == null");
        Utils.checkNotNull(this.personalLike, "personalLike == null");
        return new Feed(this.__typename, this.id, this.type, this.creatorName, this.createdAt, this.happenedAt, this.sensitiveWords, this.visibleType, this.personalLike, this.likeList, this.commentList, this.metadata, this.albumPageStyle);
      }
    }
    
    /**
     * Holds one child mapper per nested object or list element type. Each is created with this
     * Mapper and reused for every object and list element it reads.
     */
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.Feed>
    {
      final GuardianFeedQuery.PersonalLike.Mapper personalLikeFieldMapper = new GuardianFeedQuery.PersonalLike.Mapper();
      final GuardianFeedQuery.LikeList.Mapper likeListFieldMapper = new GuardianFeedQuery.LikeList.Mapper();
      final GuardianFeedQuery.CommentList.Mapper commentListFieldMapper = new GuardianFeedQuery.CommentList.Mapper();
      final GuardianFeedQuery.Metadata.Mapper metadataFieldMapper = new GuardianFeedQuery.Metadata.Mapper();
      final GuardianFeedQuery.AlbumPageStyle.Mapper albumPageStyleFieldMapper = new GuardianFeedQuery.AlbumPageStyle.Mapper();
      
      public GuardianFeedQuery.Feed map(ResponseReader reader)
      {
        String __typename = reader.readString(GuardianFeedQuery.Feed.$responseFields[0]);
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)GuardianFeedQuery.Feed.$responseFields[1]);
        String typeStr = reader.readString(GuardianFeedQuery.Feed.$responseFields[2]);
        // A null raw string maps to a null type without calling safeValueOf. A non-null string is
        // converted by FeedTypeEnum.safeValueOf.
        FeedTypeEnum type = typeStr != null ? FeedTypeEnum.safeValueOf(typeStr) : null;
        String creatorName = reader.readString(GuardianFeedQuery.Feed.$responseFields[3]);
        String createdAt = reader.readString(GuardianFeedQuery.Feed.$responseFields[4]);
        String happenedAt = reader.readString(GuardianFeedQuery.Feed.$responseFields[5]);
        // Each element is read as a plain string. The field is marked required, and the
        // constructor rejects a null list.
        List<String> sensitiveWords = reader.readList(GuardianFeedQuery.Feed.$responseFields[6], new ResponseReader.ListReader()
        {
          public String read(ResponseReader.ListItemReader listItemReader)
          {
            return listItemReader.readString();
          }
        });
        String visibleTypeStr = reader.readString(GuardianFeedQuery.Feed.$responseFields[7]);
        // visibleType follows the same null-first conversion as type, using
        // FeedVisibleTypeEnum.safeValueOf.
        FeedVisibleTypeEnum visibleType = visibleTypeStr != null ? FeedVisibleTypeEnum.safeValueOf(visibleTypeStr) : null;
        // personalLike is read as a nested object through the shared personalLikeFieldMapper. A
        // null result makes the constructor below throw, because the field is required.
        GuardianFeedQuery.PersonalLike personalLike = (GuardianFeedQuery.PersonalLike)reader.readObject(GuardianFeedQuery.Feed.$responseFields[8], new ResponseReader.ObjectReader()
        {
          public GuardianFeedQuery.PersonalLike read(ResponseReader reader)
          {
            return GuardianFeedQuery.Feed.Mapper.this.personalLikeFieldMapper.map(reader);
          }
        });
        // likeList and commentList read each element as a nested object and pass it to the
        // matching shared mapper.
        List<GuardianFeedQuery.LikeList> likeList = reader.readList(GuardianFeedQuery.Feed.$responseFields[9], new ResponseReader.ListReader()
        {
          public GuardianFeedQuery.LikeList read(ResponseReader.ListItemReader listItemReader)
          {
            return (GuardianFeedQuery.LikeList)listItemReader.readObject(new ResponseReader.ObjectReader()
            {
              public GuardianFeedQuery.LikeList read(ResponseReader reader)
              {
                return GuardianFeedQuery.Feed.Mapper.this.likeListFieldMapper.map(reader);
              }
            });
          }
        });
        List<GuardianFeedQuery.CommentList> commentList = reader.readList(GuardianFeedQuery.Feed.$responseFields[10], new ResponseReader.ListReader()
        {
          public GuardianFeedQuery.CommentList read(ResponseReader.ListItemReader listItemReader)
          {
            return (GuardianFeedQuery.CommentList)listItemReader.readObject(new ResponseReader.ObjectReader()
            {
              public GuardianFeedQuery.CommentList read(ResponseReader reader)
              {
                return GuardianFeedQuery.Feed.Mapper.this.commentListFieldMapper.map(reader);
              }
            });
          }
        });
        // The nested metadata object goes to Metadata.Mapper, which reads __typename and then all
        // three fragments from that same object.
        GuardianFeedQuery.Metadata metadata = (GuardianFeedQuery.Metadata)reader.readObject(GuardianFeedQuery.Feed.$responseFields[11], new ResponseReader.ObjectReader()
        {
          public GuardianFeedQuery.Metadata read(ResponseReader reader)
          {
            return GuardianFeedQuery.Feed.Mapper.this.metadataFieldMapper.map(reader);
          }
        });
        GuardianFeedQuery.AlbumPageStyle albumPageStyle = (GuardianFeedQuery.AlbumPageStyle)reader.readObject(GuardianFeedQuery.Feed.$responseFields[12], new ResponseReader.ObjectReader()
        {
          public GuardianFeedQuery.AlbumPageStyle read(ResponseReader reader)
          {
            return GuardianFeedQuery.Feed.Mapper.this.albumPageStyleFieldMapper.map(reader);
          }
        });
        // The constructor repeats the required-field checks, so a response missing any of the six
        // required fields fails here rather than producing a partial Feed.
        return new GuardianFeedQuery.Feed(__typename, id, type, creatorName, createdAt, happenedAt, sensitiveWords, visibleType, personalLike, likeList, commentList, metadata, albumPageStyle);
      }
    }
    
    final String __typename;
    
    final String id;
    
    final FeedTypeEnum type;
    
    final String creatorName;
    
    final String createdAt;
    
    final String happenedAt;
    
    final List<String> sensitiveWords;
    
    final FeedVisibleTypeEnum visibleType;
    
    final PersonalLike personalLike;
    
    final List<LikeList> likeList;
    
    final List<CommentList> commentList;
    
    final Metadata metadata;
    
    final AlbumPageStyle albumPageStyle;
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
  }
  
  /**
   * Root of the response data, with a single optional feed field. Data may therefore hold a null
   * feed, and every method here handles that case.
   */
  public static class Data
    implements Operation.Data
  {
    /**
     * The feed field carries an argument map that describes feed(id:$id): the id argument refers
     * to the variable named id rather than a literal value. The outer map has one entry and the
     * inner map two, matching the sizes passed to UnmodifiableMapBuilder.
     */
    static final ResponseField[] $responseFields = { ResponseField.forObject("feed", "feed", new UnmodifiableMapBuilder(1).put("id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "id").build()).build(), true, Collections.emptyList()) };
    final GuardianFeedQuery.Feed feed;
    
    public Data(GuardianFeedQuery.Feed feed)
    {
      this.feed = feed;
    }
    
    public GuardianFeedQuery.Feed feed()
    {
      return this.feed;
    }
    
    public ResponseFieldMarshaller marshaller()
    {
      return new ResponseFieldMarshaller()
      {
        public void marshal(ResponseWriter writer)
        {
          // A null feed is written as a null object instead of calling marshaller() on it.
          writer.writeObject(GuardianFeedQuery.Data.$responseFields[0], GuardianFeedQuery.Data.this.feed != null ? GuardianFeedQuery.Data.this.feed.marshaller() : null);
        }
      };
    }
    
    public String toString()
    {
      if (this.$toString == null) {
        this.$toString = ("Data{feed=" + this.feed + "}");
      }
      return this.$toString;
    }
    
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      }
      if ((o instanceof Data))
      {
        Data that = (Data)o;
        // feed is optional, so the comparison is null-aware; two Data objects that both have a
        // null feed are equal.
        return this.feed == null ? that.feed == null : this.feed.equals(that.feed);
      }
      return false;
    }
    
    public int hashCode()
    {
      if (!this.$hashCodeMemoized)
      {
        int h = 1;
        h *= 1000003;
        // With a null feed the result is 1 * 1000003 xor 0 = 1000003. Otherwise the feed's own
        // cached hash is mixed in.
        h ^= (this.feed == null ? 0 : this.feed.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }
    
    public Builder toBuilder()
    {
      return new Builder().feed(this.feed);
    }
    
    public static Builder builder()
    {
      return new Builder();
    }
    
    public static final class Builder
    {
      private GuardianFeedQuery.Feed feed;
      
      Builder() {}
      
      public Builder feed(GuardianFeedQuery.Feed feed)
      {
        this.feed = feed;
        return this;
      }
      
      /**
       * From a blank Feed.Builder, the mutator must set all six of Feed's required fields, or
       * Feed.Builder.build() throws.
       */
      public Builder feed(Mutator<GuardianFeedQuery.Feed.Builder> mutator)
      {
        Utils.checkNotNull(mutator, "mutator == null");
        GuardianFeedQuery.Feed.Builder builder = this.feed != null ? this.feed.toBuilder() : GuardianFeedQuery.Feed.builder();
        mutator.accept(builder);
        this.feed = builder.build();
        return this;
      }
      
      /**
       * No checks are made, since feed is optional; an unset feed gives Data with a null feed.
       */
      public GuardianFeedQuery.Data build()
      {
        return new GuardianFeedQuery.Data(this.feed);
      }
    }
    
    public static final class Mapper
      implements ResponseFieldMapper<GuardianFeedQuery.Data>
    {
      final GuardianFeedQuery.Feed.Mapper feedFieldMapper = new GuardianFeedQuery.Feed.Mapper();
      
      /**
       * Reads the top-level feed object through the shared feedFieldMapper and wraps the result,
       * which may be null, in Data.
       */
      public GuardianFeedQuery.Data map(ResponseReader reader)
      {
        GuardianFeedQuery.Feed feed = (GuardianFeedQuery.Feed)reader.readObject(GuardianFeedQuery.Data.$responseFields[0], new ResponseReader.ObjectReader()
        {
          public GuardianFeedQuery.Feed read(ResponseReader reader)
          {
            return GuardianFeedQuery.Data.Mapper.this.feedFieldMapper.map(reader);
          }
        });
        return new GuardianFeedQuery.Data(feed);
      }
    }
    
    private transient volatile String $toString;
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;
  }
  
  /**
   * Fluent way to create the query. The id stays unchecked until build(), which rejects null
   * before calling the constructor.
   */
  public static final class Builder
  {
    private String id;
    
    Builder() {}
    
    public Builder id(String id)
    {
      this.id = id;
      return this;
    }
    
    public GuardianFeedQuery build()
    {
      Utils.checkNotNull(this.id, "id == null");
      return new GuardianFeedQuery(this.id);
    }
  }
  
  /**
   * Carries the id variable in two forms: the field returned by id(), and the map returned by
   * valueMap(). marshaller() writes the same value for the request.
   */
  public static final class Variables
    extends Operation.Variables
  {
    private final String id;
    /**
     * Transient, so it is not part of serialized state. LinkedHashMap keeps entries in insertion
     * order; here it holds a single id entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap();
    
    /**
     * Within this class it is created only by the GuardianFeedQuery constructor, after id has
     * passed the null check. The field and the map entry receive the same value.
     */
    Variables(String id)
    {
      this.id = id;
      this.valueMap.put("id", id);
    }
    
    public String id()
    {
      return this.id;
    }
    
    public Map<String, Object> valueMap()
    {
      // Returns a read-only view, so callers cannot add or replace variables. The view reads
      // through to the underlying map instead of copying it.
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    public InputFieldMarshaller marshaller()
    {
      return new InputFieldMarshaller()
      {
        public void marshal(InputFieldWriter writer)
          throws IOException
        {
          // id is written as the ID custom type, matching the $id:ID! declaration in the document,
          // rather than as a plain string.
          writer.writeCustom("id", CustomType.ID, GuardianFeedQuery.Variables.this.id);
        }
      };
    }
  }
}
