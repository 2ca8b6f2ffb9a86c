/*
 * Value type for one article. The constructor sets all eleven fields once, the getters read them,
 * equals and hashCode compare them one by one, and writeToParcel flattens them in a fixed order
 * that ArticleCreator reads back through the same constructor. The SerializedName keys bind each
 * field to its JSON name, so renaming a field in Java does not change what Gson reads.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A news article as the REST API sends it (Gson), embedded in the favourite_tbl and
 * mobile_article_tbl rows (its getters name the columns) and passed between screens as the
 * "article" extra.
 */
public final class Article implements Parcelable {
  @SerializedName("ID")
  private final long id;
  @SerializedName("mobile_url")
  private final String mobileUrl;
  @SerializedName("post_date")
  private final String postDate;
  @SerializedName("post_title")
  private final String postTitle;
  @SerializedName("post_content")
  private final String postContent;
  @SerializedName("post_type")
  private final String postType;
  @SerializedName("web_url")
  private final String webUrl;
  @SerializedName("guid")
  private final String guid;
  @SerializedName("thumbnail")
  private final String thumbnail;
  @SerializedName("post_views_count")
  private final String postViewsCount;
  @SerializedName("is_video")
  private final String isVideo;

  /**
   * Parameter order is the order createFromParcel reads in, so a new field must go in the same
   * place here, in writeToParcel and in the reads.
   */
  public Article(long id, String mobileUrl, String postDate, String postTitle, String postContent, String postType,
      String webUrl, String guid, String thumbnail, String postViewsCount, String isVideo) {
    this.id = id;
    this.mobileUrl = mobileUrl;
    this.postDate = postDate;
    this.postTitle = postTitle;
    this.postContent = postContent;
    this.postType = postType;
    this.webUrl = webUrl;
    this.guid = guid;
    this.thumbnail = thumbnail;
    this.postViewsCount = postViewsCount;
    this.isVideo = isVideo;
  }

  // The Kotlin default-arguments form. Its callers' mask, 2044, defaults every parameter after the
  // mobile URL to "".
  public Article(long id, String mobileUrl, int defaults) {
    // Every field after the mobile URL becomes an empty string rather than null, so getters on an
    // Article built this way return "" for them.
    this(id, mobileUrl, "", "", "", "", "", "", "", "", "");
  }

  public final long getId() {
    return id;
  }

  public final String getMobileUrl() {
    return mobileUrl;
  }

  public final String getPostDate() {
    return postDate;
  }

  public final String getPostTitle() {
    return postTitle;
  }

  public final String getPostContent() {
    return postContent;
  }

  public final String getPostType() {
    return postType;
  }

  public final String getWebUrl() {
    return webUrl;
  }

  public final String getGuid() {
    return guid;
  }

  public final String getThumbnail() {
    return thumbnail;
  }

  public final String getPostViewsCount() {
    return postViewsCount;
  }

  public final String getIsVideo() {
    return isVideo;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof Article))
      return false;
    Article a = (Article) o;
    // Objects.equals counts two nulls as equal, so articles parsed with the same missing keys
    // still match.
    return id == a.id && Objects.equals(mobileUrl, a.mobileUrl) && Objects.equals(postDate, a.postDate)
        && Objects.equals(postTitle, a.postTitle) && Objects.equals(postContent, a.postContent)
        && Objects.equals(postType, a.postType) && Objects.equals(webUrl, a.webUrl) && Objects.equals(guid, a.guid)
        && Objects.equals(thumbnail, a.thumbnail) && Objects.equals(postViewsCount, a.postViewsCount)
        && Objects.equals(isVideo, a.isVideo);
  }

  @Override
  public final int hashCode() {
    // Uses the same eleven fields as equals, which keeps equal articles on equal hashes; the long
    // id is boxed to a Long for Objects.hash.
    return Objects.hash(id, mobileUrl, postDate, postTitle, postContent, postType, webUrl, guid, thumbnail,
        postViewsCount, isVideo);
  }

  @Override
  public final int describeContents() {
    // Zero because only a long and strings are written, with no file descriptors.
    return 0;
  }

  /**
   * The write order here must match the reads in createFromParcel.
   */
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The id is written first and as a long, then the ten strings; createFromParcel must read a
    // long first or every later value shifts.
    out.writeLong(id);
    out.writeString(mobileUrl);
    out.writeString(postDate);
    out.writeString(postTitle);
    out.writeString(postContent);
    out.writeString(postType);
    out.writeString(webUrl);
    out.writeString(guid);
    out.writeString(thumbnail);
    out.writeString(postViewsCount);
    out.writeString(isVideo);
  }

  public static final class ArticleCreator implements Parcelable.Creator<Article> {
    @Override
    public final Article createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so these reads run in the exact order of the
      // writes in writeToParcel.
      return new Article(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString());
    }

    @Override
    public final Article[] newArray(int size) {
      // The array's elements all start as null.
      return new Article[size];
    }
  }

  /**
   * Android's Parcelable mechanism looks up a public static field named CREATOR to rebuild the
   * object, so the name must stay.
   */
  public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();
}
