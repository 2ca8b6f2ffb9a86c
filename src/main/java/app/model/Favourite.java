/*
 * Pairs an Article with a long key and carries the pair through Android Parcels. The parcel layout
 * is the key as a long, followed by whatever Article.writeToParcel writes. FavouriteCreator reads
 * the key first and then hands the same parcel to Article.CREATOR, so the two halves must stay in
 * this order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Favourite implements Parcelable {
  public final long favouritePrimaryKey;
  public final Article article;

  public Favourite(Article article) {
    // Gives the favourite a key of 0 when the caller has none to supply.
    this(0L, article);
  }

  public Favourite(long favouritePrimaryKey, Article article) {
    Intrinsics.checkNotNullParameter(article, "article");
    this.favouritePrimaryKey = favouritePrimaryKey;
    this.article = article;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof Favourite))
      return false;
    Favourite favourite = (Favourite) o;
    if (favouritePrimaryKey != favourite.favouritePrimaryKey)
      return false;
    if (!Intrinsics.areEqual(article, favourite.article))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    long j = favouritePrimaryKey;
    // Folds the 64-bit key into an int by XORing its high and low halves, multiplies that by 31
    // and adds the article's hash; for example, key 1 gives 31 plus the article hash.
    return article.hashCode() + ((int) (j ^ (j >>> 32))) * 31;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeLong(this.favouritePrimaryKey);
    // The article is written inline rather than as a nested Parcelable, so the reader must call
    // Article.CREATOR directly at the same position.
    this.article.writeToParcel(out, flags);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Favourite(favouritePrimaryKey=");
    sb.append(favouritePrimaryKey);
    sb.append(", article=");
    sb.append(article);
    sb.append(')');
    return sb.toString();
  }

  public static final class FavouriteCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new Favourite(parcel.readLong(), Article.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
      return new Favourite[size];
    }
  }

  public static final Parcelable.Creator<Favourite> CREATOR = new FavouriteCreator();
}
