/*
 * Binds an Article into the list item. setItem stores the article, sets bit 0x1 and requests a
 * rebind; the constructor and invalidateAll set 0x2. executeBindings swaps the flags out under the
 * lock. When either bit is set, it writes the thumbnail, post title and post date into the image,
 * title and time views. With no item it passes null for each.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Article;
import location.BindingAdapters;

import com.google.android.material.imageview.ShapeableImageView;
import com.wellavio.sinardaily.BR;
import com.wellavio.sinardaily.R;

public final class ArticleListItemBindingImpl extends ArticleListItemBinding {

  /**
   * Slots 4 to 11 come from these ids. Slots 0 to 3 (card, image, time, title) have no entry here.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.img_container, 4);

    VIEWS_WITH_IDS.put(R.id.ic_play_ontop, 5);

    VIEWS_WITH_IDS.put(R.id.txt_article_title, 6);

    VIEWS_WITH_IDS.put(R.id.txt_article_time, 7);

    VIEWS_WITH_IDS.put(R.id.iv_eye, 8);

    VIEWS_WITH_IDS.put(R.id.ll_bookmark, 9);

    VIEWS_WITH_IDS.put(R.id.iv_bookmark, 10);

    VIEWS_WITH_IDS.put(R.id.ll_share, 11);
  }

  /**
   * The -1 stands only until the constructor replaces it with 0x2.
   */
  public long dirtyFlags = -1;

  public ArticleListItemBindingImpl(
      DataBindingComponent bindingComponent,
      View root) {

    // 12 slots cover indexes 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
  }

  private ArticleListItemBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {

    // @formatter:off
    super(bindingComponent, root,
        (CardView) bindings[0],
        (ImageView) bindings[5],
        (ShapeableImageView) bindings[1],
        (ImageView) bindings[10],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[11],
        (TextView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[7],
        (TextView) bindings[6]);
    // @formatter:on

    // Views without fields are still type-checked.
    RelativeLayout imageContainer = (RelativeLayout) bindings[4];
    ImageView eyeIcon = (ImageView) bindings[8];

    // The tags are cleared on card, image, title and time, the four views mapped without an id
    // entry.
    this.card.setTag(null);

    this.image.setTag(null);

    this.title.setTag(null);

    this.time.setTag(null);

    root.setTag(R.id.dataBinding, this);

    synchronized (this) {

      // 0x2 makes the first executeBindings call update all three views, even if no item has been
      // set.
      this.dirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public final void executeBindings() {

    long flags;

    synchronized (this) {

      // Reading and clearing in one locked step keeps a concurrent setItem bit for the next pass.
      flags = dirtyFlags;

      dirtyFlags = 0;
    }

    Article item = this.item;

    String time = null;

    String imageUrl = null;

    String title = null;

    // The mask 0x3 matches either setItem (0x1) or full invalidation (0x2); either one triggers
    // the same updates.
    if ((flags & (0x1L | 0x2L)) != 0) {

      if (item != null) {

        // Read only for a non-null item; otherwise time, imageUrl and title stay null.
        time = item.getPostDate();

        imageUrl = item.getThumbnail();

        title = item.getPostTitle();
      }
    }

    if ((flags & (0x1L | 0x2L)) != 0) {

      // A null item passes a null URL to loadImage.
      BindingAdapters.loadImage(this.image, imageUrl);

      // The title uses the library's TextViewBindingAdapter, while the time uses the app's
      // BindingAdapters.setText.
      TextViewBindingAdapter.setText(this.title, title);

      BindingAdapters.setText(this.time, time);
    }
  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized (this) {

      if (dirtyFlags != 0) {

        return true;
      }
    }

    return false;
  }

  @Override
  public final void setItem(Article item) {

    this.item = item;

    synchronized (this) {

      // OR keeps any pending 0x2 from construction or invalidateAll.
      dirtyFlags |= 0x1L;
    }

    // Observers hear about the item change before the rebind is queued.
    notifyPropertyChanged(BR.item);

    requestRebind();
  }

  @Override
  public final void invalidateAll() {

    synchronized (this) {

      dirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {

    // Only BR.item is handled; any other id returns false.
    if (BR.item == variableId) {

      setItem((Article) variable);

      return true;
    }

    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    // No fields are observed, so this never asks for a rebind.
    return false;
  }
}
