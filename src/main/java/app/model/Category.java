/*
 * Holds one menu or category entry whose fields Gson fills from the JSON keys named in the
 * annotations, with value equality and Android Parcel support. All ten text fields are final, and
 * only the view-type int can change after construction. writeToParcel and
 * CategoryCreator.createFromParcel must agree on the same layout: ten strings in declaration
 * order, then a flag int, then the view-type name only when the flag is 1. Any field added here
 * must be written and read at the same position on both sides.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.threadcontext.AdjustableViewTypes;
import enums.EnumValues;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Category implements Parcelable {

  @SerializedName("menu_id")
  private final String menuId;
  @SerializedName("menu_parent")
  private final String menuParent;
  @SerializedName("menu_type")
  private final String menuType;
  @SerializedName("menu_sub_count")
  private final String menuSubCount;
  @SerializedName("menu_order")
  private final String menuOrder;
  @SerializedName("cat_id")
  private final String catId;
  @SerializedName("cat_parent")
  private final String catParent;
  @SerializedName("title")
  private final String title;
  @SerializedName("api")
  private final String api;
  @SerializedName("slug")
  private final String slug;

  // 0 means no view type is set
  public int adjustableCategoryViewType;

  public Category() {
    // Defaults menuId to "" rather than null because the main constructor rejects a null menuId
    // and hashCode calls menuId.hashCode() without a null check; every other field may stay null.
    this("", null, null, null, null, null, null, null, null, null, 0x0);
  }

  public Category(String menuId, String menuParent, String menuType, String menuSubCount, String menuOrder, String catId,
      String catParent, String title, String api, String slug, int adjustableCategoryViewType) {
    // Throws when menuId is null, so a parcel holding a null first string fails while it is being
    // read back.
    Intrinsics.checkNotNullParameter(menuId, "menu_id");
    this.menuId = menuId;
    this.menuParent = menuParent;
    this.menuType = menuType;
    this.menuSubCount = menuSubCount;
    this.menuOrder = menuOrder;
    this.catId = catId;
    this.catParent = catParent;
    this.title = title;
    this.api = api;
    this.slug = slug;
    this.adjustableCategoryViewType = adjustableCategoryViewType;
  }

  public final String getApi() {
    return api;
  }

  public final String getCatId() {
    return catId;
  }

  public final String getMenuId() {
    return menuId;
  }

  public final String getMenuParent() {
    return menuParent;
  }

  public final String getMenuSubCount() {
    return menuSubCount;
  }

  public final String getMenuType() {
    return menuType;
  }

  public final String getSlug() {
    return slug;
  }

  public final String getTitle() {
    return title;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof Category))
      return false;
    Category category = (Category) o;
    // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null never equals
    // a non-null value.
    if (!Intrinsics.areEqual(menuId, category.menuId))
      return false;
    if (!Intrinsics.areEqual(menuParent, category.menuParent))
      return false;
    if (!Intrinsics.areEqual(menuType, category.menuType))
      return false;
    if (!Intrinsics.areEqual(menuSubCount, category.menuSubCount))
      return false;
    if (!Intrinsics.areEqual(menuOrder, category.menuOrder))
      return false;
    if (!Intrinsics.areEqual(catId, category.catId))
      return false;
    if (!Intrinsics.areEqual(catParent, category.catParent))
      return false;
    if (!Intrinsics.areEqual(title, category.title))
      return false;
    if (!Intrinsics.areEqual(api, category.api))
      return false;
    if (!Intrinsics.areEqual(slug, category.slug))
      return false;
    // The view type is compared as a plain int, so 0 (unset) only equals another 0.
    return adjustableCategoryViewType == category.adjustableCategoryViewType;
  }

  @Override
  public final int hashCode() {
    // menuId seeds the hash unchecked; this relies on the constructor invariant that it is
    // non-null.
    int result = menuId.hashCode();
    // Each step multiplies the running result by 31 and adds the next field's hash, with null
    // contributing 0, so field order matters to the result.
    result = 31 * result + (menuParent == null ? 0 : menuParent.hashCode());
    result = 31 * result + (menuType == null ? 0 : menuType.hashCode());
    result = 31 * result + (menuSubCount == null ? 0 : menuSubCount.hashCode());
    result = 31 * result + (menuOrder == null ? 0 : menuOrder.hashCode());
    result = 31 * result + (catId == null ? 0 : catId.hashCode());
    result = 31 * result + (catParent == null ? 0 : catParent.hashCode());
    result = 31 * result + (title == null ? 0 : title.hashCode());
    result = 31 * result + (api == null ? 0 : api.hashCode());
    result = 31 * result + (slug == null ? 0 : slug.hashCode());
    // An unset view type (0) adds 0, and a set one goes through EnumValues.hashOf instead of using
    // the raw int.
    result = 31 * result + (adjustableCategoryViewType == 0x0 ? 0x0 : EnumValues.hashOf(adjustableCategoryViewType));
    return result;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.menuId);
    out.writeString(this.menuParent);
    out.writeString(this.menuType);
    out.writeString(this.menuSubCount);
    out.writeString(this.menuOrder);
    out.writeString(this.catId);
    out.writeString(this.catParent);
    out.writeString(this.title);
    out.writeString(this.api);
    out.writeString(this.slug);
    // The flag int keeps 0 distinct from a real view type: 0 is written alone, while 1 is followed
    // by the name string that the creator reads only when it sees a nonzero flag.
    if (adjustableCategoryViewType == 0x0) {
      out.writeInt(0x0);
    }
    else {
      out.writeInt(0x1);
      // The view type crosses the parcel as its name and is turned back into an int by
      // AdjustableViewTypes.valueOf on the reading side.
      out.writeString(AdjustableViewTypes.name(adjustableCategoryViewType));
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Category(menu_id=");
    sb.append(this.menuId);
    sb.append(", menu_parent=");
    sb.append(this.menuParent);
    sb.append(", menu_type=");
    sb.append(this.menuType);
    sb.append(", menu_sub_count=");
    sb.append(this.menuSubCount);
    sb.append(", menu_order=");
    sb.append(this.menuOrder);
    sb.append(", cat_id=");
    sb.append(this.catId);
    sb.append(", cat_parent=");
    sb.append(this.catParent);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", api=");
    sb.append(this.api);
    sb.append(", slug=");
    sb.append(this.slug);
    sb.append(", adjustableCategoryViewType=");
    sb.append(AdjustableViewTypes.toString(adjustableCategoryViewType));
    sb.append(')');
    return sb.toString();
  }

  public static final class CategoryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Java evaluates arguments left to right, so the ten readString calls and the flag readInt
      // consume values in exactly the order writeToParcel wrote them; the name string is read only
      // when the flag is nonzero.
      return new Category(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
          parcel.readString(), parcel.readInt() == 0x0 ? 0x0 : AdjustableViewTypes.valueOf(parcel.readString()));
    }

    @Override
    public final Object[] newArray(int size) {
      return new Category[size];
    }
  }

  /**
   * Android finds this static CREATOR field by name when it rebuilds a Category from a Parcel.
   */
  public static final Parcelable.Creator<Category> CREATOR = new CategoryCreator();
}
