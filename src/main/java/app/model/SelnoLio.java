/*
 * Binds an Article to a long primary key, a menu id string and a separate long article id, with
 * value equality and Android Parcel support. All four fields are final and public. The parcel
 * layout is long key, menu id string, long article id, then whatever Article.writeToParcel writes,
 * and SelnoLioCreator reads the values back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SelnoLio implements Parcelable {
  public final long selnoLioPrimaryKey;
  public final String menuId;
  public final long articleId;
  public final Article article;

  /**
   * The first argument is stored as selnoLioPrimaryKey.
   */
  public SelnoLio(long selnoLioId, String menuId, long articleId, Article article) {
    // Only the article is required; menuId may be null, and it is written and read as a nullable
    // string.
    Intrinsics.checkNotNullParameter(article, "article");
    this.selnoLioPrimaryKey = selnoLioId;
    this.menuId = menuId;
    this.articleId = articleId;
    this.article = article;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof SelnoLio))
      return false;
    SelnoLio selnoLio = (SelnoLio) o;
    if (selnoLioPrimaryKey != selnoLio.selnoLioPrimaryKey)
      return false;
    if (!Intrinsics.areEqual(menuId, selnoLio.menuId))
      return false;
    if (articleId != selnoLio.articleId)
      return false;
    if (!Intrinsics.areEqual(article, selnoLio.article))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds each long by XORing its high and low 32 bits, and multiplies by 31 between fields.
    long j = selnoLioPrimaryKey;
    int result = ((int) (j ^ (j >>> 32))) * 31;
    // A null menuId contributes 0, so it hashes like an empty contribution rather than throwing.
    result += (menuId == null ? 0
                              : menuId.hashCode());
    result *= 31;
    j = articleId;
    // Example: key 0, null menuId and articleId 0 leave result at 0, so the hash equals the
    // article's hash.
    return article.hashCode() + (result + ((int) (j ^ (j >>> 32)))) * 31;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // The order of these writes is the contract that createFromParcel relies on.
    out.writeLong(selnoLioPrimaryKey);
    out.writeString(menuId);
    out.writeLong(articleId);
    article.writeToParcel(out, flags);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("SelnoLio(selnoLioPrimaryKey=");
    sb.append(selnoLioPrimaryKey);
    sb.append(", menu_id=");
    sb.append(menuId);
    sb.append(", article_id=");
    sb.append(articleId);
    sb.append(", article=");
    sb.append(article);
    sb.append(')');
    return sb.toString();
  }

  public static final class SelnoLioCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Left-to-right argument evaluation makes the reads match the write order, and the article
      // comes last because Article.CREATOR consumes the rest of this entry.
      return new SelnoLio(parcel.readLong(), parcel.readString(), parcel.readLong(), Article.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
      return new SelnoLio[size];
    }
  }

  public static final Parcelable.Creator<SelnoLio> CREATOR = new SelnoLioCreator();
}
